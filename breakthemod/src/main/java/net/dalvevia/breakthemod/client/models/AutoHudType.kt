/*
 * Defines three serializable constants, which kotlinx.serialization encodes by their names.
 */
package net.dalvevia.breakthemod.client.models

import kotlinx.serialization.Serializable

@Serializable
enum class AutoHudType {
    None,
    MapHud,
    PermHud
}
