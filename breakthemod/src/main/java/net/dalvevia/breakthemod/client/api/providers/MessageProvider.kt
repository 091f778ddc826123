package net.dalvevia.breakthemod.client.api.providers

import net.minecraft.client.Minecraft
import net.minecraft.network.chat.Component

/** Shows messages in the client's chat, through the local player. */
interface MessageProvider {
    fun sendMessage(message: Component) {
        Minecraft.getInstance().player?.displayClientMessage(message, false)
    }

    fun sendError(message: String) = sendMessage(Component.literal(message))

    fun sendError() = sendError("An unexpected error occurred")
}
