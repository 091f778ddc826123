/*
 * Defines a client command that, when debug mode is on, prints the level's player list, radar
 * setting, server detection flags and player cache size to chat.
 */
package net.dalvevia.breakthemod.client.commands

import com.mojang.brigadier.context.CommandContext
import net.dalvevia.breakthemod.client.api.command.BaseCommand
import net.dalvevia.breakthemod.client.api.engine.NearbyEngine
import net.dalvevia.breakthemod.client.modules.Cache
import net.dalvevia.breakthemod.client.utils.Config
import net.dalvevia.breakthemod.client.utils.ServerUtils
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.minecraft.client.Minecraft
import net.minecraft.network.chat.Component

class Debug : BaseCommand("btmdbg", "Shows the mod's debug state") {
    override fun execute(ctx: CommandContext<FabricClientCommandSource>): Int {
        // Outside debug mode the command returns early and prints nothing; both paths return 0.
        if(!Config.dbg) return 0
        val world = Minecraft.getInstance().level
        // level is null when no world is loaded, so this then prints "playersnull".
        sendMessage(Component.literal("players"+world?.players()))
        // "Running" reports the Config.radar setting, not a flag read from NearbyEngine itself.
        sendMessage(Component.literal("Nearby engine state: Running(${Config.radar}), Players(${NearbyEngine.players})"))
        sendMessage(Component.literal("Server status: isEmc(${ServerUtils.isEarthMc}), enabled(${ServerUtils.enabled})"))
        sendMessage(Component.literal("Cache size: ${Cache.cachedPlayers.size}"))
        return 0
    }
}
