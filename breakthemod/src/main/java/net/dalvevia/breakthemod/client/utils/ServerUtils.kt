package net.dalvevia.breakthemod.client.utils

import net.minecraft.client.Minecraft

object ServerUtils {
    /** The host of the current server's address, port aside, ends in earthmc.net. */
    val isEarthMc: Boolean
        get() = Minecraft.getInstance().currentServer?.ip?.substringBefore(':')?.lowercase()?.endsWith("earthmc.net") == true

    /** The mod acts only on the game's server. */
    val enabled: Boolean
        get() = isEarthMc
}
