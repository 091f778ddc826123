/*
 * Holds a client module's name, description and enabled flag, and mixes in logging, messaging and
 * server helpers. register runs the subclass's enable hook and sets the flag only if that hook
 * returns normally, while disable only clears the flag.
 */
package net.dalvevia.breakthemod.client.api.module

import net.dalvevia.breakthemod.client.api.providers.LoggingProvider
import net.dalvevia.breakthemod.client.api.providers.MessageProvider
import net.dalvevia.breakthemod.client.api.providers.ServerUtilsProvider
import net.minecraft.client.Minecraft

abstract class BaseModule(
    val name: String,
    val description: String,
    val hidden: Boolean = false,
) : LoggingProvider(name), MessageProvider, ServerUtilsProvider {
    var enabled: Boolean = false
        protected set

    companion object {
        @JvmStatic
        protected val client: Minecraft
            get() = Minecraft.getInstance()
    }

    open fun disable() {
        enabled = false
    }

    fun register() {
        if (enabled) return

        try {
            enable()
            enabled = true
        } catch (t: Exception) {
            // A failed enable is logged under the module's name and leaves the flag false, so a
            // later register call tries again.
            error("Unexpected exception occurred", t)
            enabled = false
        }
    }

    fun getModuleDescription(): String = "$name: $description"

    protected abstract fun enable()
}
