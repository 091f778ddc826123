// STAND-IN: a small local replacement for the game's web API and map (a game's server, not
// rebuilt here). It answers the three map calls from a JSON data file, on 127.0.0.1 only.
package standin.webapi

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.math.hypot
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** Usage: `main <port> <data file>`; port 0 takes a free one. Prints the base URL. */
fun main(args: Array<String>) {
    val server = start(args[0].toInt(), File(args[1]).readText())
    println("http://127.0.0.1:${server.address.port}")
}

/** Starts the server on [port] (0 for a free one) with the towns and players of [data]. */
fun start(port: Int, data: String): HttpServer {
    val root = Json.parseToJsonElement(data).jsonObject
    val towns = root.getValue("towns").jsonArray.map { it.jsonObject }
    val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    server.createContext("/") { exchange ->
        val path = exchange.requestURI.path
        val post = exchange.requestMethod == "POST"
        val query by lazy { Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject.getValue("query").jsonArray }
        val answer: JsonElement? = when {
            !post && path.endsWith("/tiles/players.json") ->
                buildJsonObject { put("max", root.getValue("max")); put("players", root.getValue("players")) }
            post && path.endsWith("/location") -> JsonArray(query.map { point ->
                val (x, z) = point.jsonArray.map { it.jsonPrimitive.double }
                location(towns.firstOrNull { it.holds(x, z) }, x, z)
            })
            post && path.endsWith("/nearby") -> JsonArray(query.map { nearby(towns, it.jsonObject) })
            else -> null
        }
        val bytes = (answer?.toString() ?: "{\"message\":\"Not found\"}").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
    server.start()
    return server
}

private fun JsonObject.number(key: String) = getValue(key).jsonPrimitive.double

private fun JsonObject.holds(x: Double, z: Double) =
    x in number("minX")..number("maxX") && z in number("minZ")..number("maxZ")

private fun JsonObject.centre() = Pair((number("minX") + number("maxX")) / 2, (number("minZ") + number("maxZ")) / 2)

private fun JsonObject.reference() = buildJsonObject { put("name", getValue("name")); put("uuid", getValue("uuid")) }

private fun location(town: JsonObject?, x: Double, z: Double) = buildJsonObject {
    put("location", buildJsonObject { put("x", x); put("z", z) })
    put("isWilderness", town == null)
    if (town != null) {
        put("town", town.reference())
        put("nation", town.getValue("nation"))
    }
}

/** Other towns, or their nations, whose centre lies within the radius of the target town's centre. */
private fun nearby(towns: List<JsonObject>, item: JsonObject): JsonArray {
    val text = { key: String -> item.getValue(key).jsonPrimitive.content }
    val target = towns.firstOrNull { text("targetType") == "TOWN" && it.getValue("name").jsonPrimitive.content == text("target") }
        ?: return JsonArray(emptyList())
    val (cx, cz) = target.centre()
    val near = towns.filter { it !== target && it.centre().let { (x, z) -> hypot(x - cx, z - cz) } <= item.number("radius") }
    return JsonArray(if (text("searchType") == "NATION") near.map { it.getValue("nation") }.distinct() else near.map { it.reference() })
}
