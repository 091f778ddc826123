/*
 * Serializable record that maps each string key to a list of UUIDs and carries an Instant
 * timestamp.
 */
package net.dalvevia.breakthemod.client.utils

import kotlinx.serialization.Serializable
import kotlin.time.Instant
import kotlin.uuid.Uuid

@Serializable
data class StaffCacheFile(val staff: Map<String, List<Uuid>>, val timestamp: Instant)
