package net.dalvevia.breakthemod

import net.dalvevia.breakthemod.client.commands.Debug
import net.dalvevia.breakthemod.client.modules.Cache
import net.dalvevia.breakthemod.client.utils.Config
import net.dalvevia.shadow.breakthelibrary.utils.ConfigHandler
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The mod's entry, started by the Fabric entry point: loads the settings, hands the API addresses
 * to the library, registers the modules and the client commands.
 */
object Breakthemod {
    val logger: Logger = LoggerFactory.getLogger("breakthemod")

    /** The debug switch, the settings' `dev`. */
    val debug: Boolean
        get() = Config.config.dev

    @JvmStatic
    fun init() {
        Config.load()
        ConfigHandler.setup(Config.config.api)
        Cache.register()
        ClientCommandRegistrationCallback.EVENT.register { dispatcher, _ -> Debug().register(dispatcher) }
    }
}
