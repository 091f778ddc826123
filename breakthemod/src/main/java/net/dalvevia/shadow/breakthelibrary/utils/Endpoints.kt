/*
 * Builds request URLs from ConfigHandler's Config. Most append a fixed path to the API or alliance
 * base, while the staff and map URLs are used exactly as configured, so URLs read before setup
 * reflect a default Config.
 */
package net.dalvevia.shadow.breakthelibrary.utils

// Every endpoint is read from the current config on each access
object Endpoints {
    val api_url: String
        get() = ConfigHandler.cfg.apiUrl
    val alliance_url: String
        get() = ConfigHandler.cfg.allianceApiUrl

    /**
     * Joining is literal, so a base of x gives x/players, and a base ending in "/" keeps that
     * slash.
     */
    val PLAYERS: String
        get() = api_url + "/players"
    val TOWNS: String
        get() = api_url + "/towns"
    val NATIONS: String
        get() = api_url + "/nations"
    val LOCATION: String
        get() = api_url + "/location"
    val NEARBY: String
        get() = api_url + "/nearby"
    val PURSUITS: String
        get() = api_url + "/pursuits"
    val MM: String
        get() = api_url + "/mm"
    val STAFF: String
        get() = ConfigHandler.cfg.staffUrl
    val MAP: String
        get() = ConfigHandler.cfg.mapUrl

    /**
     * Derived from MAP, so this follows mapUrl rather than the API base.
     */
    val MAP_API: String
        get() = MAP + "/tiles/players.json"

    /**
     * The alliance base itself serves as this endpoint.
     */
    val ALLIANCES_API: String
        get() = alliance_url
    val ALLIANCES_STATS: String
        get() = alliance_url + "/stats"
    val ALLIANCES_TOP: String
        get() = alliance_url + "/top"
    val ALLIANCE_NATION_MEMBERSHIP: String
        get() = alliance_url + "/nation-membership"
}
