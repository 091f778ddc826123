/*
 * Serializable model of a place: optional name, horizontal coordinates, a wilderness flag, and the
 * town and nation it belongs to, each identified by name and UUID.
 */
package net.dalvevia.breakthemod.client.api.types

import kotlinx.serialization.Serializable
import net.dalvevia.shadow.breakthelibrary.utils.SerializableUUID
import net.dalvevia.shadow.breakthelibrary.utils.SerializableUUIDSerializer

/**
 * Every field defaults to null, so decoding succeeds when keys are missing.
 */
@Serializable
data class Location(
    val name: String? = null,
    val location: Coordinates? = null,
    val isWilderness: Boolean? = null,
    val town: Town? = null,
    val nation: Nation? = null,
) {
    /**
     * The uuid is read and written through SerializableUUIDSerializer.
     */
    @Serializable
    data class Town(
        val name: String? = null,
        @Serializable(with = SerializableUUIDSerializer::class)
        val uuid: SerializableUUID? = null,
    )

    @Serializable
    data class Nation(
        val name: String? = null,
        @Serializable(with = SerializableUUIDSerializer::class)
        val uuid: SerializableUUID? = null,
    )

    /**
     * Holds only x and z, with no height.
     */
    @Serializable
    data class Coordinates(
        val x: Double? = null,
        val z: Double? = null,
    )
}
