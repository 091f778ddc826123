// STAND-IN for Brigadier (not served here): only the members this project and the host stand-in call.
package com.mojang.brigadier.suggestion

import com.mojang.brigadier.context.CommandContext
import java.util.concurrent.CompletableFuture

fun interface SuggestionProvider<S> {
    fun getSuggestions(context: CommandContext<S>?, builder: SuggestionsBuilder): CompletableFuture<Suggestions>
}

class Suggestions(val list: List<String>)

/** Collects suggestions for [remaining], the part of the argument typed so far. */
class SuggestionsBuilder(val remaining: String) {
    private val suggestions = mutableListOf<String>()

    fun suggest(text: String): SuggestionsBuilder = apply { suggestions += text }

    fun buildFuture(): CompletableFuture<Suggestions> = CompletableFuture.completedFuture(Suggestions(suggestions.toList()))
}
