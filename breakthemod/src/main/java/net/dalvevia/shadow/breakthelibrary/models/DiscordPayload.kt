package net.dalvevia.shadow.breakthelibrary.models

import kotlinx.serialization.Serializable

/**
 * Payload describing who should be notified.
 *
 * Polymorphic over its subtypes ([DiscordPayloadDiscord] or [DiscordPayloadMinecraft]).
 *
 * @property type the [Target] variant carried by the payload.
 */
@Serializable
sealed interface DiscordPayload {
    /**
     * Nullable here, though both subtypes declare it non-null with defaults.
     */
    val type: Target?
}
