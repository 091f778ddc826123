package net.dalvevia.shadow.breakthelibrary.models

import kotlinx.serialization.Serializable

/**
 * Who a [DiscordPayload] is addressed to; encoded by constant name.
 */
@Serializable
enum class Target {
    Discord, Minecraft
}
