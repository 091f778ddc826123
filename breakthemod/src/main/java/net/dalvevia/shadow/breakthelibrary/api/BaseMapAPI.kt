/*
 * Wraps map endpoints behind the client passed to the constructor: each suspend method builds a
 * GET request or JSON body, sends it through that client and reshapes the decoded reply. Each
 * Java-named method runs the matching suspend call through APIClient.future and returns a
 * CompletableFuture. The nearby lookup and the single-point location variant reduce list replies
 * to one entry.
 */
package net.dalvevia.shadow.breakthelibrary.api

import java.util.concurrent.CompletableFuture

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement

import net.dalvevia.shadow.breakthelibrary.BreakTheLibrary
import net.dalvevia.shadow.breakthelibrary.models.APIResult
import net.dalvevia.shadow.breakthelibrary.models.Location
import net.dalvevia.shadow.breakthelibrary.models.MapReturn
import net.dalvevia.shadow.breakthelibrary.models.NearbyItem
import net.dalvevia.shadow.breakthelibrary.models.PlayerMapReturn
import net.dalvevia.shadow.breakthelibrary.models.Reference
import net.dalvevia.shadow.breakthelibrary.utils.Endpoints

open class BaseMapAPI(val apiClient: BaseAPIClient) {

    /**
     * Returns only the players field of the map reply, or null when getOrNull yields no result.
     */
    open suspend fun getVisiblePlayers(): List<PlayerMapReturn>? {
        return apiClient.getRequest(Endpoints.MAP_API, MapReturn.serializer()).getOrNull()?.players
    }

    open suspend fun getLocation(query: Collection<Pair<Double, Double>>): APIResult<List<Location>> {
        // Each pair becomes a two-number array, so [(1.0, 2.0)] is sent as {"query":[[1.0,2.0]]}.
        val requestBody = buildJsonObject {
            put("query", JsonArray(query.map { (x, y) ->
                JsonArray(listOf(JsonPrimitive(x), JsonPrimitive(y)))
            }))
        }
        return apiClient.postRequest<List<Location>>(Endpoints.LOCATION, requestBody)
    }

    /**
     * A null or empty outer list gives a Success with null data, while an Error result passes
     * through unchanged.
     */
    open suspend fun getNearby(query: NearbyItem): APIResult<List<Reference>?> {
        // The single item is encoded with the shared BreakTheLibrary.json and wrapped in a
        // one-element query array.
        val requestBody = buildJsonObject {
            put("query", JsonArray(listOf(BreakTheLibrary.json.encodeToJsonElement(query))))
        }
        // The endpoint answers with one list per query item; only the first one is returned.
        return when (val result = apiClient.postRequest(
            Endpoints.NEARBY,
            requestBody.toString(),
            ListSerializer(ListSerializer(Reference.serializer()).nullable).nullable
        )) {
            is APIResult.Success -> APIResult.Success(result.data?.firstOrNull(), result.statusCode)
            is APIResult.Error -> result
        }
    }

    fun getVisiblePlayersJava(): CompletableFuture<List<PlayerMapReturn>?> =
        APIClient.future { getVisiblePlayers() }

    fun getLocationJava(query: Collection<Pair<Double, Double>>): CompletableFuture<APIResult<List<Location>>> =
        APIClient.future { getLocation(query) }

    fun getLocationJava(query: Pair<Double, Double>): CompletableFuture<APIResult<Location>> =
        APIClient.future {
            // Sends the pair as a one-element query and keeps the first Location with the same
            // status code, and errors pass through unchanged.
            when (val result = getLocation(listOf(query))) {
                is APIResult.Success -> APIResult.Success(result.data[0], result.statusCode)
                is APIResult.Error -> result
            }
        }

    fun getNearbyJava(query: NearbyItem): CompletableFuture<APIResult<List<Reference>?>> =
        APIClient.future { getNearby(query) }
}
