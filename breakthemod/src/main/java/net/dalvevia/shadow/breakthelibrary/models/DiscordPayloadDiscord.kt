package net.dalvevia.shadow.breakthelibrary.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Payload addressed to a Discord user.
 *
 * @property target Discord user id as a string.
 * @property type Defaults to [Target.Discord].
 */
@Serializable
data class DiscordPayloadDiscord(
    val target: String,
    @SerialName("type")
    override val type: Target = Target.Discord,
) : DiscordPayload
