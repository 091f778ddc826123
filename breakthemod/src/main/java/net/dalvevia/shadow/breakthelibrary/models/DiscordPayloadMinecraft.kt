package net.dalvevia.shadow.breakthelibrary.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import net.dalvevia.shadow.breakthelibrary.utils.SerializableUUID
import net.dalvevia.shadow.breakthelibrary.utils.SerializableUUIDSerializer

/**
 * Payload addressed to a Minecraft player.
 *
 * @property target Player uuid.
 * @property type Defaults to [Target.Minecraft].
 */
@Serializable
data class DiscordPayloadMinecraft(
    @Serializable(SerializableUUIDSerializer::class)
    val target: SerializableUUID,
    @SerialName("type")
    override val type: Target = Target.Minecraft,
) : DiscordPayload
