/*
 * Serializable group of boolean flags, each defaulting to true, that extends Template.
 */
package net.dalvevia.shadow.breakthelibrary.models

import kotlinx.serialization.Serializable

@Serializable
data class NationTemplate(
    val timestamps: Boolean = true,
    val status: Boolean = true,
    val stats: Boolean = true,
    val coordinates: Boolean = true,
    val ranks: Boolean = true,
    val pactData: Boolean = true,
    val pacts: Boolean = true,
    val embargoes: Boolean = true
) : Template()
