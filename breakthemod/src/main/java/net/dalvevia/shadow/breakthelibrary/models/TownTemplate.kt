/*
 * Serializable Template made of boolean flags, each defaulting to true, so flags missing from
 * decoded input or omitted at construction stay enabled.
 */
package net.dalvevia.shadow.breakthelibrary.models

import kotlinx.serialization.Serializable

@Serializable
data class TownTemplate(
    val timestamps: Boolean = true,
    val status: Boolean = true,
    val stats: Boolean = true,
    val residents: Boolean = true,
    val coordinates: Boolean = true,
    val ranks: Boolean = true,
    val warps: Boolean = true
) : Template()
