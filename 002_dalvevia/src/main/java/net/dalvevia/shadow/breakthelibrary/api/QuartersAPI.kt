package net.dalvevia.shadow.breakthelibrary.api

import java.net.URI
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.UUID
import kotlinx.coroutines.future.await
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.serializer
import net.dalvevia.shadow.breakthelibrary.models.Quarter
import net.dalvevia.shadow.breakthelibrary.models.Reference
import net.dalvevia.shadow.breakthelibrary.network.Fetch
import net.dalvevia.shadow.breakthelibrary.utils.Endpoints

/**
 * API for interacting with server quarter data.
 *
 * This includes fetching all quarters or querying specific quarters by their UUIDs.
 */
object QuartersAPI {

    /**
     * Fetches all quarters from the server.
     *
     * @return A list of [Reference] objects or null if the response body is null.
     */
    suspend fun getAllQuarters(): List<Reference>? {
        val url = Endpoints.QUARTERS
        val request = HttpRequest.newBuilder()
            .uri(URI(url))
            .header("Content-Type", "application/json")
            .build()

        // await suspends without blocking a thread, and a failed send rethrows here.
        val response = Fetch.client.sendAsync(request, HttpResponse.BodyHandlers.ofString()).await()
        val body = response.body()
        val serializer = Fetch.json.serializersModule.serializer<List<Reference>?>()
        return when {
            // A list serializer's descriptor kind stays LIST even when it is nullable, so this
            // branch decodes the body unchanged. A JSON null body yields null.
            serializer.descriptor.kind is StructureKind.LIST -> Fetch.json.decodeFromString(serializer, body)
            else -> Fetch.json.decodeFromString(serializer, body.removePrefix("[").removeSuffix("]"))
        }
    }

    /**
     * Queries specific quarters by their UUIDs.
     *
     * @param quarters The list of [UUID] values representing the quarters to retrieve.
     * @return A list of [Quarter] objects matching the query, or null if the response body is null.
     */
    suspend fun getQuarter(quarters: List<UUID>): List<Quarter>? {
        val url = Endpoints.QUARTERS

        // Turns the UUIDs into plain strings through the list's toString, so [a, b] becomes "a, b"
        // and then ["a", "b"]. An empty list gives one empty string, not an empty array.
        val list = quarters.toString()
            .removePrefix("[")
            .removeSuffix("]")
            .split(",")
            .map { it.trim().toString().removeSurrounding("\"") }

        // The request body has the shape {"query": ["a", "b"]}.
        val jsonBody = buildJsonObject {
            put("query", JsonArray(list.map { JsonPrimitive(it) }))
        }

        // Setting POST is what separates this call from getAllQuarters, which sends GET to the
        // same endpoint.
        val request = HttpRequest.newBuilder()
            .uri(URI(url))
            .header("Content-Type", "application/json")
            .POST(HttpRequest.BodyPublishers.ofString(jsonBody.toString()))
            .build()

        val response = Fetch.client.sendAsync(request, HttpResponse.BodyHandlers.ofString()).await()
        val body = response.body()
        val serializer = Fetch.json.serializersModule.serializer<List<Quarter>?>()
        return when {
            serializer.descriptor.kind is StructureKind.LIST -> Fetch.json.decodeFromString(serializer, body)
            else -> Fetch.json.decodeFromString(serializer, body.removePrefix("[").removeSuffix("]"))
        }
    }
}
