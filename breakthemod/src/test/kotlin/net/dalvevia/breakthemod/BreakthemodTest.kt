/*
 * Runs the mod as a client would. Before all tests, a local HTTP server serves sample data, a
 * config file points the API and map addresses at it, and startClient joins an earthmc.net address
 * as Steve at (100, -20). Tests type commands into the returned dispatcher and read Steve's chat.
 * The client, Config.config and the chat are shared, so tests restore settings in finally blocks,
 * and the chat is cleared before each test.
 */
package net.dalvevia.breakthemod

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException
import com.sun.net.httpserver.HttpServer
import java.io.File
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlin.time.Instant
import kotlin.uuid.Uuid
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import net.dalvevia.breakthemod.client.api.command.BaseCommand
import net.dalvevia.breakthemod.client.api.engine.NearbyEngine
import net.dalvevia.breakthemod.client.api.module.BaseModule
import net.dalvevia.breakthemod.client.modules.Cache
import net.dalvevia.breakthemod.client.utils.Config
import net.dalvevia.breakthemod.client.utils.StaffCacheFile
import net.dalvevia.breakthemod.client.utils.Version
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.minecraft.client.Minecraft
import net.minecraft.client.multiplayer.ServerData
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.BeforeAll
import standin.host.Source
import standin.host.startClient

/** The mod as the host joins it: fabric.mod.json entrypoint, then command registration. */
class BreakthemodTest {
    companion object {
        private lateinit var server: HttpServer
        private lateinit var dispatcher: CommandDispatcher<FabricClientCommandSource>

        @JvmStatic
        @BeforeAll
        fun startClientOnStandIn() {
            server = standin.webapi.start(0, File("../../stubs/sample-data.json").readText())
            val base = "http://127.0.0.1:${server.address.port}"
            File("config").mkdirs()
            // Written before startClient because the mod's init reads config/breakthemod.json
            // relative to the working directory; dev and radar are on, so debug output and
            // NearbyEngine are active.
            File("config/breakthemod.json").writeText(
                """{"dev": true, "radar": true, "api": {"apiUrl": "$base/api", "mapUrl": "$base/map"}}""",
            )
            // The port is dropped before the earthmc.net check, so the mod counts as enabled and
            // Cache starts fetching.
            dispatcher = startClient("play.earthmc.net:25565", "Steve", 100.0, -20.0)
            // Cache fills on an IO coroutine, so this waits for its first refresh.
            waitFor { Cache.cachedPlayers.isNotEmpty() }
        }

        @JvmStatic
        @AfterAll
        fun stopStandIn() = server.stop(0)

        private fun waitFor(condition: () -> Boolean) {
            // Checks up to 100 times and sleeps 50 ms after each miss, so it waits about 5 seconds
            // at most; it never fails by itself and leaves that to the assertions that follow.
            repeat(100) { if (!condition()) Thread.sleep(50) }
        }
    }

    private val client = Minecraft.getInstance()
    private val chat get() = client.player!!.chat

    @BeforeTest
    fun clearChat() = chat.clear()

    /**
     * The body runs with the Probe as receiver, so it can reach members such as scope; every Probe
     * registers the literal probe and replaces the one registered before it.
     */
    private class Probe(
        private val body: Probe.(CommandContext<FabricClientCommandSource>) -> Int,
    ) : BaseCommand("probe", "test command", "<n>") {
        override fun execute(ctx: CommandContext<FabricClientCommandSource>) = body(ctx)
    }

    @Test
    fun startLoadsSettingsEnablesCacheAndRegistersDebug() {
        assertTrue(Config.radar)
        assertTrue(Cache.enabled)
        assertEquals(0, dispatcher.execute("btmdbg", Source))
    }

    @Test
    fun debugCommand() {
        assertEquals(0, dispatcher.execute("btmdbg", Source))
        assertEquals("players[LocalPlayer['Steve', x=100.0, z=-20.0]]", chat[0])
        assertTrue(chat[1].startsWith("Nearby engine state: Running(true), Players([PlayerMapReturn(name=Alex"))
        // Four players, the same as the sample data's list in MapAPITest.
        assertEquals(listOf("Server status: isEmc(true), enabled(true)", "Cache size: 4"), chat.drop(2))

        chat.clear()
        // With dev off, and below with a server that is not earthmc.net, btmdbg still returns 0
        // but writes no chat line, as the final check shows.
        Config.config = Config.config.copy(dev = false)
        try {
            assertEquals(0, dispatcher.execute("btmdbg", Source))
        } finally {
            Config.config = Config.config.copy(dev = true)
        }
        val joined = client.currentServer
        client.currentServer = ServerData("mc.example.org")
        try {
            assertEquals(0, dispatcher.execute("btmdbg", Source))
        } finally {
            client.currentServer = joined
        }
        assertEquals(emptyList(), chat)
    }

    @Test
    fun baseCommandRunsReportsAndRethrows() {
        // Any exception other than CommandSyntaxException makes the command return 1 and send the
        // default error message to chat.
        val throwing = Probe { throw IllegalStateException("boom") }
        throwing.register(dispatcher)
        assertEquals(1, dispatcher.execute("probe", Source))
        assertEquals(listOf("An unexpected error occurred"), chat)

        Probe { throw CommandSyntaxException("bad") }.register(dispatcher)
        // A CommandSyntaxException is not caught; it propagates out of dispatcher.execute.
        assertFailsWith<CommandSyntaxException> { dispatcher.execute("probe", Source) }

        // Once the argument is registered, probe 42 returns the parsed 42, and the bare literal is
        // rejected as a syntax error.
        Probe { it.getArgument("n", Int::class.java) }.register(dispatcher, "n", ArgumentType { it.toInt() })
        assertEquals(42, dispatcher.execute("probe 42", Source))
        assertFailsWith<CommandSyntaxException> { dispatcher.execute("probe", Source) }

        chat.clear()
        // An exception thrown later on the command's scope reaches the chat with its message and
        // the command's name; waitFor covers the delay.
        Probe { scope.launch { throw IllegalStateException("late") }; 0 }.register(dispatcher)
        assertEquals(0, dispatcher.execute("probe", Source))
        waitFor { chat.isNotEmpty() }
        assertEquals(listOf("Unexpected error occurred late while running probe"), chat)

        assertEquals("/probe <n>", throwing.usage)
        assertEquals("probe <n>: test command", throwing.commandDescription)
    }

    @Test
    fun suggestionsMatchTheLowercasedPrefix() {
        val suggestions = BaseCommand.CommandSuggestions(listOf("abc", "Abd", "xyz"))
        // AB is lowercased to ab, so abc matches and Abd, which keeps its capital, is left out.
        val matched = suggestions.getSuggestions(null, com.mojang.brigadier.suggestion.SuggestionsBuilder("AB")).get()
        assertEquals(listOf("abc"), matched.list)
    }

    @Test
    fun modulesEnableOnceAndStayOffWhenEnableThrows() {
        var enables = 0
        val module = object : BaseModule("probe", "test module") {
            override fun enable() {
                enables++
            }
        }
        module.register()
        // The second register must not call enable again.
        module.register()
        assertEquals(1, enables)
        assertTrue(module.enabled)
        module.disable()
        assertFalse(module.enabled)

        val broken = object : BaseModule("broken", "test module") {
            override fun enable() = throw IllegalStateException("no")
        }
        // An enable that throws leaves the module off, and register does not pass the exception
        // on.
        broken.register()
        assertFalse(broken.enabled)
    }

    @Test
    fun nearbyEngineKeepsOthersWithinRadiusWhileRadarIsOn() {
        // Steve is the local player; Herobrine is thousands of blocks away.
        assertEquals(listOf("Alex", "Notch"), NearbyEngine.players.map { it.name })
        // With radar off the list is empty, even though the cache still holds players.
        Config.config = Config.config.copy(radar = false)
        try {
            assertEquals(emptyList(), NearbyEngine.players)
        } finally {
            Config.config = Config.config.copy(radar = true)
        }
    }

    @Test
    fun modModelsEncodeAsTheirCommentsSay() {
        val cache = StaffCacheFile(mapOf("admin" to listOf(Uuid.random())), Instant.fromEpochSeconds(1_700_000_000))
        // A StaffCacheFile must come through an encode and decode round trip unchanged.
        assertEquals(cache, Json.decodeFromString<StaffCacheFile>(Json.encodeToString(cache)))
        assertFailsWith<SerializationException> {
            Json.decodeFromString<Version>("""{"version": "1.0", "latest": true, "release": true}""")
        }
    }
}
