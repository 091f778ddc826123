// STAND-IN for the Minecraft client (not served here; Mojang names): only the members this project and the host stand-in call.
package net.minecraft.client.multiplayer

import net.minecraft.client.player.AbstractClientPlayer

class ClientLevel(private val players: List<AbstractClientPlayer>) {
    fun players(): List<AbstractClientPlayer> = players
}

/** A server entry; [ip] is the address as typed, with an optional port. */
class ServerData(@JvmField val ip: String)
