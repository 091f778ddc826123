// STAND-IN for the Minecraft client (not served here; Mojang names): only the members this project and the host stand-in call.
package net.minecraft.client.player

import net.minecraft.network.chat.Component

open class AbstractClientPlayer(val name: Component, val x: Double, val z: Double) {
    override fun toString() = "${javaClass.simpleName}['$name', x=$x, z=$z]"
}

/** The player at this client; the chat lines shown to it are kept in [chat] and printed. */
class LocalPlayer(name: Component, x: Double, z: Double) : AbstractClientPlayer(name, x, z) {
    val chat = mutableListOf<String>()

    fun displayClientMessage(message: Component, overlay: Boolean) {
        chat += message.string
        println("[chat] $message")
    }
}
