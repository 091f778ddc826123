package net.dalvevia.shadow.breakthelibrary.api

import java.util.UUID
import net.dalvevia.shadow.breakthelibrary.models.Reference
import net.dalvevia.shadow.breakthelibrary.models.Resident
import net.dalvevia.shadow.breakthelibrary.network.Fetch
import net.dalvevia.shadow.breakthelibrary.utils.Endpoints

/**
 * Player API operations
 * 
 * Provides methods to fetch specific players and all players from the players endpoint.
 */
object PlayerAPI {
    /**
     * Fetches player details by player name
     * 
     * The response list is unwrapped before decoding, so a single player is expected.
     *
     * @param name name of the player to fetch
     * @return Resident object containing player details, or null
     */
    suspend fun getPlayer(name: String): Resident? {
        val url = Endpoints.PLAYERS
        // The name is wrapped in a one-element list, the same body shape getPlayers sends, making
        // this a batch lookup of size one.
        return Fetch.postRequest<Resident?>(url, listOf(name))
    }

    /**
     * Fetches player details by player ID
     * 
     * The response list is unwrapped before decoding, so a single player is expected.
     *
     * @param uuid UUID of the player to fetch
     * @return Resident object containing player details, or null
     */
    suspend fun getPlayer(uuid: UUID): Resident? {
        val url = Endpoints.PLAYERS
        // The UUID goes out as its string form in the same list body a name uses, so nothing in
        // the request marks which kind of identifier it is.
        return Fetch.postRequest<Resident?>(url, listOf(uuid.toString()))
    }

    /**
     * Fetches multiple players by player names
     * 
     * This method fetches details for multiple players based on their names.
     *
     * @param names List of names of the players to fetch
     * @return List of Resident objects containing player details, or null
     */
    suspend fun getPlayers(names: List<String>): List<Resident>? {
        val url = Endpoints.PLAYERS
        // The names are sent as given, so empty lists and duplicates are not filtered here.
        return Fetch.postRequest<List<Resident>?>(url, names)
    }

    /**
     * Fetches all players
     * 
     * This method fetches references to all players in the system.
     *
     * @return List of Reference objects for all players, or null
     */
    suspend fun getAllPlayers(): List<Reference>? {
        val url = Endpoints.PLAYERS
        // This uses the same URL as the lookups but as a GET with no body, and it yields Reference
        // entries rather than full Resident records.
        return Fetch.getRequest<List<Reference>?>(url)
    }
}
