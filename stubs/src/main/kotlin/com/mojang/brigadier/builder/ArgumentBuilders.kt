// STAND-IN for Brigadier (not served here): only the members this project and the host stand-in call.
package com.mojang.brigadier.builder

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.suggestion.SuggestionProvider

class LiteralArgumentBuilder<S>(val literal: String) {
    var command: Command<S>? = null
        private set
    var argument: RequiredArgumentBuilder<S, *>? = null
        private set

    fun executes(command: Command<S>): LiteralArgumentBuilder<S> = apply { this.command = command }

    /**
     * This keeps only the last argument given and replaces any earlier one, unlike Brigadier,
     * where each then call adds another child node.
     */
    fun then(argument: RequiredArgumentBuilder<S, *>): LiteralArgumentBuilder<S> = apply { this.argument = argument }

    companion object {
        @JvmStatic
        fun <S> literal(name: String) = LiteralArgumentBuilder<S>(name)
    }
}

class RequiredArgumentBuilder<S, T>(val name: String, val type: ArgumentType<T>) {
    var command: Command<S>? = null
        private set
    var suggestionsProvider: SuggestionProvider<S>? = null
        private set

    fun executes(command: Command<S>): RequiredArgumentBuilder<S, T> = apply { this.command = command }

    fun suggests(provider: SuggestionProvider<S>?): RequiredArgumentBuilder<S, T> = apply { suggestionsProvider = provider }

    companion object {
        @JvmStatic
        fun <S, T> argument(name: String, type: ArgumentType<T>) = RequiredArgumentBuilder<S, T>(name, type)
    }
}
