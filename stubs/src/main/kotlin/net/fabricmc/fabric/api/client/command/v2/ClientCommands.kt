// STAND-IN for the Fabric loader and Fabric API (not served here): only the members this project and the host stand-in call.
package net.fabricmc.fabric.api.client.command.v2

import com.mojang.brigadier.CommandDispatcher
import net.fabricmc.fabric.api.event.Event
import net.minecraft.commands.CommandBuildContext

interface FabricClientCommandSource

fun interface ClientCommandRegistrationCallback {
    fun register(dispatcher: CommandDispatcher<FabricClientCommandSource>, registryAccess: CommandBuildContext)

    companion object {
        @JvmField
        val EVENT = Event<ClientCommandRegistrationCallback> { listeners ->
            ClientCommandRegistrationCallback { dispatcher, access -> listeners.forEach { it.register(dispatcher, access) } }
        }
    }
}
