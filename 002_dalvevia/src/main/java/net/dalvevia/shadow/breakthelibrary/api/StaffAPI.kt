package net.dalvevia.shadow.breakthelibrary.api

import java.net.URI
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlinx.coroutines.future.await
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.serializer
import net.dalvevia.shadow.breakthelibrary.models.StaffList
import net.dalvevia.shadow.breakthelibrary.network.Fetch
import net.dalvevia.shadow.breakthelibrary.utils.Endpoints
import net.dalvevia.shadow.breakthelibrary.utils.SerializableUUID

/**
 * API for retrieving staff member data from the server.
 */
object StaffAPI {

    /**
     * Fetches the list of all staff members.
     *
     * @return A list of [SerializableUUID] values representing staff members, or null if the response body is null.
     */
    suspend fun get(): List<SerializableUUID>? {
        val url = Endpoints.STAFF
        val request = HttpRequest.newBuilder()
            .uri(URI(url))
            .header("Content-Type", "application/json")
            .build()

        val response = Fetch.client.sendAsync(request, HttpResponse.BodyHandlers.ofString()).await()
        val body = response.body()
        val serializer = Fetch.json.serializersModule.serializer<StaffList?>()
        // The branch depends on StaffList's descriptor kind. If it is not LIST, a body such as
        // "[{...}]" is decoded as "{...}", with only one bracket removed from each end.
        val list: StaffList? = when {
            serializer.descriptor.kind is StructureKind.LIST -> Fetch.json.decodeFromString(serializer, body)
            else -> Fetch.json.decodeFromString(serializer, body.removePrefix("[").removeSuffix("]"))
        }
        // A JSON null body decodes to null, which is passed through instead of an empty list.
        return list?.allStaff()
    }
}
