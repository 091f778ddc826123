/*
 * Serializable pact timing record; no field has a default, so decoding needs all three keys.
 */
package net.dalvevia.shadow.breakthelibrary.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("stats")
@Serializable
data class PactStats(
    val createdAt: Long,
    val expiresAt: Long,
    val duration: Int
)
