/*
 * Holds a count and player references; absent keys decode to zero and an empty list.
 */
package net.dalvevia.shadow.breakthelibrary.models

import kotlinx.serialization.Serializable

@Serializable
data class OnlineReturn(
    val count: Int = 0,
    val players: List<Reference> = emptyList()
)
