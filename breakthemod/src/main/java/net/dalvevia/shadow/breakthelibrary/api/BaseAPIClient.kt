/*
 * Turns Java HttpClient calls into suspend functions returning APIResult. getRequest and both
 * postRequest overloads funnel into send, which builds the request, awaits it and sorts the status
 * code into Success or Error. One HttpClient and one IO scope serve each instance, and future runs
 * suspend code on that scope for Java callers.
 */
package net.dalvevia.shadow.breakthelibrary.api

import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.concurrent.CompletableFuture
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.future.await
import kotlinx.coroutines.future.future
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer
import net.dalvevia.shadow.breakthelibrary.models.APIResult

/**
 * Sends JSON requests and decodes 2xx answers with [json]; every other outcome, a failed
 * connection or an undecodable body included, comes back as an [APIResult.Error].
 */
open class BaseAPIClient(val json: Json) {
    private val client = HttpClient.newHttpClient()
    /**
     * SupervisorJob keeps one failed future from cancelling the scope and the other futures
     * running on it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun <T> getRequest(url: String, deserializer: DeserializationStrategy<T>): APIResult<T> =
        send(url, HttpRequest.BodyPublishers.noBody(), "GET", deserializer)

    /**
     * Looks the serializer for T up in json's serializers module, so types registered there
     * resolve too, and sends the object as its JSON text.
     */
    suspend inline fun <reified T> postRequest(url: String, body: JsonObject): APIResult<T> =
        postRequest(url, body.toString(), json.serializersModule.serializer<T>())

    suspend fun <T> postRequest(url: String, body: String, deserializer: DeserializationStrategy<T>): APIResult<T> =
        send(url, HttpRequest.BodyPublishers.ofString(body), "POST", deserializer)

    /** Runs [block] on the client's scope, for callers that can't call suspend functions. */
    fun <T> future(block: suspend CoroutineScope.() -> T): CompletableFuture<T> = scope.future(block = block)

    private suspend fun <T> send(
        url: String,
        body: HttpRequest.BodyPublisher,
        method: String,
        deserializer: DeserializationStrategy<T>,
    ): APIResult<T> = try {
        // A malformed url throws here and, through the catch below, ends as an Error with status
        // 0.
        val request = HttpRequest.newBuilder(URI(url))
            .header("Content-Type", "application/json")
            .method(method, body)
            .build()
        val response = client.sendAsync(request, HttpResponse.BodyHandlers.ofString()).await()
        // Every 2xx body must decode: a 204 with an empty body fails in decodeFromString and comes
        // back as an Error with status 0, not as a Success.
        if (response.statusCode() in 200..299) {
            APIResult.Success(json.decodeFromString(deserializer, response.body()), response.statusCode())
        } else {
            // The raw body becomes the message; a 404 gives Error(body, 404) without any decoding.
            APIResult.Error(response.body(), response.statusCode())
        }
    } catch (e: CancellationException) {
        // This clause must come before catch (Exception), which would otherwise turn a cancelled
        // coroutine into an ordinary Error and let the caller go on as if the call had merely
        // failed.
        throw e
    } catch (e: Exception) {
        // No answer, or one that does not decode: status code 0.
        APIResult.Error(e.message ?: e.toString(), 0)
    }
}
