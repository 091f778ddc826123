package net.dalvevia.breakthemod.client.commands

import com.mojang.brigadier.context.CommandContext
import net.dalvevia.breakthemod.client.api.BaseCommand
import net.dalvevia.breakthemod.client.api.engine.NearbyEngine
import net.dalvevia.breakthemod.client.modules.Cache
import net.dalvevia.breakthemod.client.utils.Config
import net.dalvevia.breakthemod.client.utils.ServerUtils
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.minecraft.client.MinecraftClient
import net.minecraft.text.Text

class Debug
constructor() : BaseCommand() {
    init {
        name = "btmdbg"
    }
    override fun execute(ctx: CommandContext<FabricClientCommandSource>): Int {
        // With debug mode off nothing is printed; both paths return 0, so the result never tells
        // them apart.
        if(!Config.dbg) return 0
        val world = MinecraftClient.getInstance().world;
        // Outside a world, world is null and this prints "playersnull", since the list is appended
        // with no separator.
        sendMessage(Text.literal("players"+world?.players))
        sendMessage(Text.literal("Nearby engine state: Running(${Config.radar}), Players(${NearbyEngine.players})"))
        sendMessage(Text.literal("Server status: isEmc(${ServerUtils.isEarthMc}), enabled(${ServerUtils.enabled})"))
        sendMessage(Text.literal("Cache size: ${Cache.cachedPlayers.size}"))
        return 0
    }
}
