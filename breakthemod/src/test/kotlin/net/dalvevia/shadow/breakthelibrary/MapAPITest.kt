/*
 * Checks the library's map calls, the raw client and the APIResult helpers against a local HTTP
 * server serving sample data. Each test starts its own server and points ConfigHandler at it, so a
 * test that stops its server early does not affect the others.
 */
package net.dalvevia.shadow.breakthelibrary

import com.sun.net.httpserver.HttpServer
import java.io.File
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import net.dalvevia.shadow.breakthelibrary.api.APIClient
import net.dalvevia.shadow.breakthelibrary.api.MapAPI
import net.dalvevia.shadow.breakthelibrary.models.APIResult
import net.dalvevia.shadow.breakthelibrary.models.Flags
import net.dalvevia.shadow.breakthelibrary.models.Location
import net.dalvevia.shadow.breakthelibrary.models.MapReturn
import net.dalvevia.shadow.breakthelibrary.models.NearbyItem
import net.dalvevia.shadow.breakthelibrary.models.NearbyType
import net.dalvevia.shadow.breakthelibrary.models.PactStats
import net.dalvevia.shadow.breakthelibrary.models.Perms
import net.dalvevia.shadow.breakthelibrary.utils.Config
import net.dalvevia.shadow.breakthelibrary.utils.ConfigHandler

class MapAPITest {
    private lateinit var server: HttpServer
    private lateinit var base: String

    @BeforeTest
    fun startStandIn() {
        server = standin.webapi.start(0, File("../../stubs/sample-data.json").readText())
        base = "http://127.0.0.1:${server.address.port}"
        // Must run before any MapAPI call, so that the calls reach this test's server.
        ConfigHandler.setup(Config(apiUrl = "$base/api", mapUrl = "$base/map"))
    }

    @AfterTest
    fun stopStandIn() = server.stop(0)

    @Test
    fun visiblePlayers() {
        val players = runBlocking { MapAPI.getVisiblePlayers() }!!
        // The order follows the sample data; Steve at z -20 is also where BreakthemodTest places
        // the local player.
        assertEquals(listOf("Steve", "Alex", "Notch", "Herobrine"), players.map { it.name })
        assertEquals(-20.0, players[0].z)
    }

    @Test
    fun locationOfTownAndWilderness() {
        // Two points in one call, destructured into two results: x 100 lies in Ashford of
        // Northmark, and x 300 in the wilderness, which has no town but still echoes its
        // coordinates.
        val (town, wild) = runBlocking { MapAPI.getLocation(listOf(100.0 to 0.0, 300.0 to 0.0)) }.getOrNull()!!
        assertEquals("Ashford", town.town?.name)
        assertEquals("Northmark", town.nation?.name)
        assertFalse(town.isWilderness)
        assertTrue(wild.isWilderness)
        assertNull(wild.town)
        assertEquals(300.0, wild.location?.x)
    }

    @Test
    fun nearbyTownsAndNations() = runBlocking {
        val towns = MapAPI.getNearby(NearbyItem(NearbyType.TOWN, "Ashford", NearbyType.TOWN, 450)).getOrNull()!!
        assertEquals(listOf("Brindle", "Corrow"), towns.map { it.name })
        // Same town and radius as above; only the third argument, NATION instead of TOWN, switches
        // the answer to nations.
        val nations = MapAPI.getNearby(NearbyItem(NearbyType.TOWN, "Ashford", NearbyType.NATION, 450)).getOrNull()!!
        assertEquals(listOf("Northmark", "Southreach"), nations.map { it.name })
    }

    @Test
    fun javaWrapper() {
        // The Java variant takes a single pair and returns a future; get blocks until the future
        // completes, and the status code comes back with the result.
        val result = MapAPI.getLocationJava(100.0 to 0.0).get()
        assertEquals("Ashford", result.getOrNull()?.town?.name)
        assertEquals(200, result.statusCode)
    }

    @Test
    fun errorsComeBackAsResults() = runBlocking {
        val missing = APIClient.getRequest("$base/nothing", MapReturn.serializer())
        // An unknown path gives a 404 Error rather than an exception, and 404 counts as severe.
        assertTrue(missing is APIResult.Error && missing.statusCode == 404 && missing.isSevere)
        assertTrue(APIResult.Error("", 500).isSevere)
        // 429 is not severe, while 404 and 500 are.
        assertFalse(APIResult.Error("", 429).isSevere)
        // A server that does not answer: the map call gives null instead of throwing.
        server.stop(0)
        assertNull(MapAPI.getVisiblePlayers())
    }

    @Test
    fun resultCombinators() {
        val ok: APIResult<Int> = APIResult.Success(2, 200)
        val err: APIResult<Int> = APIResult.Error("boom", 500)
        assertEquals(4, ok.mapSuccess { it * 2 }.getOrNull())
        // mapSuccess on an Error skips the mapping and keeps the status code 500.
        assertEquals(500, err.mapSuccess { it * 2 }.statusCode)
        assertEquals("wrapped boom", err.mapError { APIResult.Error("wrapped ${it.message}", it.statusCode) }.getErrorMessage())
        // mapError leaves a Success as it is, equal to the original.
        assertEquals(ok, ok.mapError { APIResult.Error("x", 1) })
        val seen = mutableListOf<String>()
        ok.onSuccess { seen += "ok $it" }.onError { seen += "error" }
        err.onSuccess { seen += "ok" }.onError { seen += "error ${it.message}" }
        assertEquals(listOf("ok 2", "error boom"), seen)
        assertEquals(2, ok.getOrElse { 0 })
        // getOrElse hands the Error to the fallback, and 500 - 493 gives 7.
        assertEquals(7, err.getOrElse { it.statusCode - 493 })
        assertEquals("Received data 2 with status code 200 from the api.", ok.toString())
        assertEquals("Received error boom with status code 500 from the api.", err.toString())
    }

    @Test
    fun modelsEncodeAsTheirCommentsSay() {
        val location = Location(name = "here", location = Location.Coordinates(1.0, 2.0))
        assertEquals(location, BreakTheLibrary.json.decodeFromString<Location>(location.toString()))
        // toString gives pretty-printed JSON with four-space indents, which decodes back to an
        // equal Location.
        assertTrue(location.toString().startsWith("{\n    \"name\": \"here\""))
        val perms = Perms(build = listOf(true), flags = Flags(pvp = true))
        assertEquals(perms, BreakTheLibrary.json.decodeFromString<Perms>(perms.toString()))
        assertFailsWith<SerializationException> {
            // Numeric createdAt and expiresAt values are rejected for PactStats.
            BreakTheLibrary.json.decodeFromString<PactStats>("""{"createdAt": 1, "expiresAt": 2}""")
        }
    }
}
