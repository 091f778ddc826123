package net.dalvevia.shadow.breakthelibrary.utils

import kotlinx.serialization.Serializable

/**
 * The addresses [Endpoints] reads. No public staff or alliance address is known: set them.
 */
@Serializable
data class Config(
    val apiUrl: String = "https://api.earthmc.net/v3/aurora",
    val mapUrl: String = "https://map.earthmc.net",
    val staffUrl: String = "",
    val allianceApiUrl: String = ""
)
