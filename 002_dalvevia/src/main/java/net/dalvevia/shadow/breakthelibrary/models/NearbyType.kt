package net.dalvevia.shadow.breakthelibrary.models

/**
 * One enum types both the target and the searched-for kind in NearbyItem.
 */
enum class NearbyType {
    TOWN,
    NATION
}
