// STAND-IN for the Minecraft client (not served here; Mojang names): only the members this project and the host stand-in call.
package net.minecraft.network.chat

class Component private constructor(val string: String) {
    override fun toString() = string

    companion object {
        @JvmStatic
        fun literal(text: String) = Component(text)
    }
}
