package net.dalvevia.shadow.breakthelibrary.models

import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so decoding fails if either is missing.
 */
@Serializable
data class MapReturn(
    val max: Int,
    val players: List<PlayerMapReturn>
)
