package net.dalvevia.shadow.breakthelibrary.api

import java.util.UUID
import net.dalvevia.shadow.breakthelibrary.models.Reference
import net.dalvevia.shadow.breakthelibrary.models.Town
import net.dalvevia.shadow.breakthelibrary.network.Fetch
import net.dalvevia.shadow.breakthelibrary.utils.Endpoints

object TownAPI {

    // Single town, one request
    suspend fun getTown(name: String): Town? {
        return Fetch.postRequest<Town>(Endpoints.TOWNS, listOf(name))
    }

    // Single town, one request
    suspend fun getTown(uuid: UUID): Town? {
        // The UUID is sent as its string form in a one-element list, the same body shape as a name
        // lookup.
        return Fetch.postRequest<Town>(Endpoints.TOWNS, listOf(uuid.toString()))
    }

    // Several towns by name, one request
    suspend fun getTowns(names: List<String>): List<Town>? {
        return Fetch.postRequest<List<Town>>(Endpoints.TOWNS, names)
    }

    // For the complete list of all towns returns a reference object per town
    suspend fun getAllTowns(): List<Reference>? {
        // A GET on the same endpoint returns every town as a Reference, while POST with
        // identifiers returns Town objects.
        return Fetch.getRequest<List<Reference>>(Endpoints.TOWNS)
    }
}
