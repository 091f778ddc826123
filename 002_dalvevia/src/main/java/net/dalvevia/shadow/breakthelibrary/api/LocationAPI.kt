package net.dalvevia.shadow.breakthelibrary.api

import java.net.URI
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlinx.coroutines.future.await
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import net.dalvevia.shadow.breakthelibrary.models.Location
import net.dalvevia.shadow.breakthelibrary.models.MapReturn
import net.dalvevia.shadow.breakthelibrary.models.PlayerMapReturn
import net.dalvevia.shadow.breakthelibrary.network.Fetch
import net.dalvevia.shadow.breakthelibrary.utils.Endpoints

/**
 * Client for fetching location information and player map data.
 *
 * This object provides methods to retrieve location information for coordinates
 * and to fetch the visible players from the map endpoint.
 */
object LocationAPI {
    /**
     * Fetches location information for a list of coordinate pairs.
     *
     * @param query A list of [Pair] objects representing coordinates.
     * @return A list of [Location] objects for the provided coordinates, or null if the response body is null.
     */
    suspend fun getLocation(
        query: List<Pair<Double, Double>>
    ): List<Location>? {

        // Each pair becomes a two-element array. For example, listOf(1.5 to -2.0) sends
        // {"query":[[1.5,-2.0]]}.
        val body = buildJsonObject {
            put("query", JsonArray(query.map { (x, y) ->
                JsonArray(listOf(JsonPrimitive(x), JsonPrimitive(y)))
            }))
        }

        val req = HttpRequest.newBuilder()
            .uri(URI(Endpoints.LOCATION))
            .header("Content-Type", "application/json")
            .POST(HttpRequest.BodyPublishers.ofString(body.toString()))
            .build()

        val resp = Fetch.client.sendAsync(req, HttpResponse.BodyHandlers.ofString()).await()

        val respJson = resp.body()
        val ser = ListSerializer(Location.serializer()).nullable

        // A JSON array body decodes to the list, a literal null yields null, and an empty or
        // malformed body throws.
        return if (ser.descriptor.kind is StructureKind.LIST) {
            Fetch.json.decodeFromString(ser, respJson)
        } else if ((List::class == String::class)){
            (respJson as List<Location>?)
        } else {
            val respJson = respJson.removePrefix("[").removeSuffix("]")
            Fetch.json.decodeFromString(ser, respJson)
        }
    }

    /**
     * Fetches the list of currently visible players from the map endpoint.
     *
     * @return A list of [PlayerMapReturn] objects or null if the response body is null.
     */
    suspend fun getVisiblePlayers(): List<PlayerMapReturn?>? {

        // No method is set, so the builder sends a GET with no body.
        val req = HttpRequest.newBuilder()
            .uri(URI(Endpoints.MAP))
            .header("Content-Type", "application/json")
            .build()

        val resp = Fetch.client.sendAsync(req, HttpResponse.BodyHandlers.ofString()).await()

        val respJson = resp.body()
        val ser = MapReturn.serializer().nullable

        val mapReturn = if (ser.descriptor.kind is StructureKind.LIST) {
            Fetch.json.decodeFromString(ser, respJson)
        } else if ((MapReturn::class == String::class)){
            (respJson as MapReturn?)
        } else {
            // Only one leading "[" and one trailing "]" are removed, and the rest is decoded as a
            // single MapReturn.
            val respJson = respJson.removePrefix("[").removeSuffix("]")
            Fetch.json.decodeFromString(ser, respJson)
        }

        // This is null when the body decodes to null. The list itself may contain null entries.
        return mapReturn?.players
    }

}
