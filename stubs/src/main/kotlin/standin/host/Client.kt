// STAND-IN for the host (the Fabric loader in the Minecraft client, not served here): loads the mod
// from its fabric.mod.json, fires client command registration and runs typed commands.
package standin.host

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.exceptions.CommandSyntaxException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.minecraft.client.Minecraft
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.client.multiplayer.ServerData
import net.minecraft.client.player.LocalPlayer
import net.minecraft.network.chat.Component

object Source : FabricClientCommandSource

/** Usage: `main <server address> <player name> <x> <z>`, then one command a line on stdin. */
fun main(args: Array<String>) {
    val dispatcher = startClient(args[0], args[1], args[2].toDouble(), args[3].toDouble())
    generateSequence(::readLine).filter { it.isNotBlank() }.forEach { line ->
        try {
            println("result: ${dispatcher.execute(line.trim().removePrefix("/"), Source)}")
        } catch (e: CommandSyntaxException) {
            println("syntax error: ${e.message}")
        }
    }
}

/**
 * Puts the client in a world on [server] as [name] at ([x], [z]), creates each `main` entrypoint
 * of fabric.mod.json and calls onInitialize, then fires client command registration.
 */
fun startClient(server: String, name: String, x: Double, z: Double): CommandDispatcher<FabricClientCommandSource> {
    val client = Minecraft.getInstance()
    val player = LocalPlayer(Component.literal(name), x, z)
    client.player = player
    client.level = ClientLevel(listOf(player))
    client.currentServer = ServerData(server)
    val modJson = Json.parseToJsonElement(Thread.currentThread().contextClassLoader.getResource("fabric.mod.json")!!.readText()).jsonObject
    for (entrypoint in modJson.getValue("entrypoints").jsonObject.getValue("main").jsonArray) {
        (Class.forName(entrypoint.jsonPrimitive.content).getDeclaredConstructor().newInstance() as ModInitializer).onInitialize()
    }
    val dispatcher = CommandDispatcher<FabricClientCommandSource>()
    ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, object : net.minecraft.commands.CommandBuildContext {})
    return dispatcher
}
