/*
 * Wraps a list of Version entries for reading or writing through kotlinx.serialization.
 */
package net.dalvevia.breakthemod.client.utils

import kotlinx.serialization.Serializable

/**
 * Generates the serializer that kotlinx.serialization needs to encode and decode this class.
 */
@Serializable
data class VersionFile(
    val versions: List<Version>
)
