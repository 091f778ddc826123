/*
 * Kotlinx-serializable data pairing an integer max with a list of player entries.
 */
package net.dalvevia.shadow.breakthelibrary.models

import kotlinx.serialization.Serializable

@Serializable
data class MapReturn(
    val max: Int,
    val players: List<PlayerMapReturn>
)
