/*
 * Serializable place record with a name, optional x/z coordinates, a wilderness flag and optional
 * town and nation references.
 */
package net.dalvevia.shadow.breakthelibrary.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import net.dalvevia.shadow.breakthelibrary.BreakTheLibrary

@Serializable
data class Location(
    val name: String = "",
    val location: Coordinates? = null,
    val isWilderness: Boolean = false,
    val town: Reference? = null,
    val nation: Reference? = null
) {
    override fun toString(): String {
        // Returns JSON text from the shared BreakTheLibrary encoder instead of the data-class
        // default form.
        return BreakTheLibrary.json.encodeToString(this)
    }


    /**
     * Missing axes decode as 0.0.
     */
    @Serializable
    data class Coordinates(
        val x: Double = 0.0,
        val z: Double = 0.0
    )
}
