package net.dalvevia.shadow.breakthelibrary.models

import kotlinx.serialization.Serializable
import net.dalvevia.shadow.breakthelibrary.utils.SerializableUUID
import net.dalvevia.shadow.breakthelibrary.utils.SerializableUUIDSerializer

/**
 * Represents a mystery master with a name, UUID, and change value
 * @param name The name of the mystery master
 * @param uuid The unique identifier of the mystery master
 * @param change The change value of the mystery master
 */
@Serializable
data class MysteryMaster(
    val name: String?,
    @Serializable(with = SerializableUUIDSerializer::class)
    val uuid: SerializableUUID?,
    val change: String?
)
