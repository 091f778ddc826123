// STAND-IN for the Fabric loader and Fabric API (not served here): only the members this project and the host stand-in call.
package net.fabricmc.api

fun interface ModInitializer {
    fun onInitialize()
}
