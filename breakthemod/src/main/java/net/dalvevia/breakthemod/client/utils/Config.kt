package net.dalvevia.breakthemod.client.utils

import java.io.File
import kotlinx.serialization.Serializable
import net.dalvevia.shadow.breakthelibrary.BreakTheLibrary
import net.dalvevia.shadow.breakthelibrary.utils.Config as ApiConfig

/**
 * The mod's settings, read from config/breakthemod.json under the game directory; no file gives
 * the defaults.
 */
object Config {
    @Serializable
    data class Settings(
        val dev: Boolean = false,
        val radar: Boolean = false,
        val api: ApiConfig = ApiConfig()
    )

    var config = Settings()

    /** The debug switch, the same as [Settings.dev]. */
    val dbg: Boolean
        get() = config.dev

    val radar: Boolean
        get() = config.radar

    fun load() {
        val file = File("config/breakthemod.json")
        config = if (file.exists()) BreakTheLibrary.json.decodeFromString(file.readText()) else Settings()
    }
}
