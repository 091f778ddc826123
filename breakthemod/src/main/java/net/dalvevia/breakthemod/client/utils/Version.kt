/*
 * Serializable record holding a version string, the latest and release flags, and an mcVer string.
 */
package net.dalvevia.breakthemod.client.utils

import kotlinx.serialization.Serializable

@Serializable
data class Version(val version: String, val latest: Boolean, val release: Boolean, val mcVer: String)
