// STAND-IN for the Minecraft client (not served here; Mojang names): only the members this project and the host stand-in call.
package net.minecraft.client

import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.client.multiplayer.ServerData
import net.minecraft.client.player.LocalPlayer

/** The game state the host sets: the world, the local player and the server joined, if any. */
class Minecraft private constructor() {
    @JvmField
    var level: ClientLevel? = null

    @JvmField
    var player: LocalPlayer? = null

    var currentServer: ServerData? = null

    companion object {
        private val instance = Minecraft()

        @JvmStatic
        fun getInstance() = instance
    }
}
