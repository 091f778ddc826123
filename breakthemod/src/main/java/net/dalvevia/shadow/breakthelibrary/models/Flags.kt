package net.dalvevia.shadow.breakthelibrary.models

import kotlinx.serialization.Serializable

/**
 * Absent flags decode as false.
 */
@Serializable
data class Flags(
    val pvp: Boolean = false,
    val explosion: Boolean = false,
    val fire: Boolean = false,
    val mobs: Boolean = false
)
