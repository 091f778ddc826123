package net.dalvevia.shadow.breakthelibrary.models

import kotlinx.serialization.Serializable
import kotlin.uuid.Uuid

/**
 * One player shown on the map, as listed in the map's players.json.
 */
@Serializable
data class PlayerMapReturn(
    val name: String,
    val uuid: Uuid,
    val world: String,
    val x: Double,
    val y: Double,
    val z: Double
)
