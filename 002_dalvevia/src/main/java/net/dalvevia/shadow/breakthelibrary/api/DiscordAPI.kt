package net.dalvevia.shadow.breakthelibrary.api

import java.net.URI
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlinx.coroutines.future.await
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import net.dalvevia.shadow.breakthelibrary.models.DiscordPayload
import net.dalvevia.shadow.breakthelibrary.models.DiscordResponse
import net.dalvevia.shadow.breakthelibrary.network.Fetch
import net.dalvevia.shadow.breakthelibrary.utils.Endpoints

/**
 * Client for communicating with the Discord API endpoint.
 *
 * This object handles the submission of [DiscordPayload] batches to the server
 * and manages the deserialization of the returned [DiscordResponse] objects.
 */
object DiscordAPI {

    /**
     * JSON configuration used for serializing the request payloads.
     *
     * @property encodeDefaults Set to `true` to ensure fields with default values are included in the JSON.
     * @property classDiscriminatorMode Set to [ClassDiscriminatorMode.NONE] to omit the class discriminator in JSON objects.
     */
    val json = Json {
        encodeDefaults = true
        classDiscriminatorMode = ClassDiscriminatorMode.NONE
    }

    /**
     * Fetches Discord information for a list of payloads.
     *
     * @param query A list of [DiscordPayload] objects to send.
     * @return A list of [DiscordResponse] objects, or null if the response body is null.
     */
    suspend fun getDiscord(
        query: List<DiscordPayload>
    ): List<DiscordResponse>? {
        // The body has the shape {"query":[{...},{...}]}, one object per payload in input order.
        // An empty list sends {"query":[]}.
        val body = buildJsonObject {
            put("query", JsonArray(query.map {
                // This encodes with this object's json rather than Fetch.json, so fields left at
                // their defaults are always sent. .jsonObject throws if a payload encodes to
                // something other than an object.
                json.encodeToJsonElement(DiscordPayload.serializer(), it).jsonObject
            }))
        }

        // Every call prints the full request body to standard output.
        println(body.toString())

        val req = HttpRequest.newBuilder()
            .uri(URI(Endpoints.DISCORD))
            .header("Content-Type", "application/json")
            .POST(HttpRequest.BodyPublishers.ofString(body.toString()))
            .build()

        // await suspends the coroutine without blocking a thread. The status code is never read,
        // so an error response body is decoded the same way as a successful one.
        val resp = Fetch.client.sendAsync(
            req,
            HttpResponse.BodyHandlers.ofString()
        ).await()

        val respJson = resp.body()
        val ser = ListSerializer(DiscordResponse.serializer()).nullable

        // The descriptor of a nullable ListSerializer has kind LIST, so the body is decoded as a
        // JSON array. A literal null body yields null, and an empty or malformed body makes
        // decodeFromString throw.
        return if (ser.descriptor.kind is StructureKind.LIST) {
            Fetch.json.decodeFromString(ser, respJson)
        } else if ((List::class == String::class)){
            (respJson as List<DiscordResponse>?)
        } else {
            val respJson = respJson.removePrefix("[").removeSuffix("]")
            Fetch.json.decodeFromString(ser, respJson)
        }
    }
}
