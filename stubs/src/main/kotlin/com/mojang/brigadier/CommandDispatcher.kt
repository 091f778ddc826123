// STAND-IN for Brigadier (not served here): only the members this project and the host stand-in call.
package com.mojang.brigadier

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException

fun interface Command<S> {
    @Throws(CommandSyntaxException::class)
    fun run(context: CommandContext<S>): Int
}

/** Parses a typed line: a literal, then at most one typed argument, and runs that node's command. */
class CommandDispatcher<S> {
    private val roots = mutableMapOf<String, LiteralArgumentBuilder<S>>()

    fun register(command: LiteralArgumentBuilder<S>): LiteralArgumentBuilder<S> {
        roots[command.literal] = command
        return command
    }

    @Throws(CommandSyntaxException::class)
    fun execute(input: String, source: S): Int {
        val words = input.trim().split(Regex("\\s+"), limit = 2)
        val literal = roots[words[0]] ?: throw CommandSyntaxException("Unknown command: ${words[0]}")
        if (words.size == 1) {
            val command = literal.command ?: throw CommandSyntaxException("Incomplete command: ${words[0]}")
            return command.run(CommandContext(source, emptyMap()))
        }
        val argument = literal.argument ?: throw CommandSyntaxException("Unexpected argument: ${words[1]}")
        val command = argument.command ?: throw CommandSyntaxException("Incomplete command: $input")
        return command.run(CommandContext(source, mapOf(argument.name to argument.type.parse(words[1]))))
    }
}
