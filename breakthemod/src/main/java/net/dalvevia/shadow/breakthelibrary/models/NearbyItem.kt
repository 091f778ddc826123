/*
 * Serializable record pairing a typed target string with a search type and an integer radius.
 */
package net.dalvevia.shadow.breakthelibrary.models

import kotlinx.serialization.Serializable

@Serializable
data class NearbyItem(
    val targetType: NearbyType,
    val target: String,
    val searchType: NearbyType,
    val radius: Int
)
