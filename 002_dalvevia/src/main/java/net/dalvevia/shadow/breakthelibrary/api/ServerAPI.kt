package net.dalvevia.shadow.breakthelibrary.api

import java.net.URI
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlinx.coroutines.future.await
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.serializer
import net.dalvevia.shadow.breakthelibrary.models.ServerInfo
import net.dalvevia.shadow.breakthelibrary.network.Fetch
import net.dalvevia.shadow.breakthelibrary.utils.Endpoints

/**
 * API client for fetching general server information.
 */
object ServerAPI {

    /**
     * Fetches information about the server.
     *
     * @return A [ServerInfo] object containing server metadata.
     */
    suspend fun getServer(): ServerInfo? {
        // No method is set on the builder, so this sends a GET with no body.
        val url = Endpoints.APIURL
        val request = HttpRequest.newBuilder()
            .uri(URI(url))
            .header("Content-Type", "application/json")
            .build()

        val response = Fetch.client.sendAsync(request, HttpResponse.BodyHandlers.ofString()).await()
        val body = response.body()
        val serializer = Fetch.json.serializersModule.serializer<ServerInfo>()
        // Non-list responses have any surrounding brackets stripped before decoding
        return when {
            // ServerInfo's descriptor kind decides the branch. On the else path only one leading
            // "[" and one trailing "]" are removed, so "[{...}]" decodes as "{...}".
            serializer.descriptor.kind is StructureKind.LIST -> Fetch.json.decodeFromString(serializer, body)
            else -> Fetch.json.decodeFromString(serializer, body.removePrefix("[").removeSuffix("]"))
        }
    }
}
