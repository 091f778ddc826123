/*
 * Serializable float position whose constructor takes x, z, then y, so positional calls must
 * follow that order.
 */
package net.dalvevia.shadow.breakthelibrary.models

import kotlinx.serialization.Serializable

@Serializable
data class WarpLocation(val x: Float, val z: Float, val y: Float)
