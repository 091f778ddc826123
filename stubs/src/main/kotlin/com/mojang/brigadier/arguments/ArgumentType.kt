// STAND-IN for Brigadier (not served here): only the members this project and the host stand-in call.
package com.mojang.brigadier.arguments

import com.mojang.brigadier.exceptions.CommandSyntaxException

fun interface ArgumentType<T> {
    /** Turns the typed text into the argument's value, or throws [CommandSyntaxException]. */
    @Throws(CommandSyntaxException::class)
    fun parse(input: String): T
}
