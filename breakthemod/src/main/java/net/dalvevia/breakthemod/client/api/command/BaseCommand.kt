package net.dalvevia.breakthemod.client.api.command

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import java.util.Locale
import java.util.concurrent.CompletableFuture
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import net.dalvevia.breakthemod.client.api.providers.LoggingProvider
import net.dalvevia.breakthemod.client.api.providers.MessageProvider
import net.dalvevia.breakthemod.client.api.providers.ServerUtilsProvider
import net.dalvevia.breakthemod.client.utils.Config
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.minecraft.client.Minecraft

/**
 * Base class for client commands.
 *
 * It provides shared integration with the command dispatcher and a shared
 * coroutine scope for commands that run asynchronous work.
 */
abstract class BaseCommand(
    val name: String,
    val description: String,
    val usageSuffix: String = "",
) : LoggingProvider(name),
    MessageProvider,
    ServerUtilsProvider {
    /**
     * Installed in every command's scope. Because the parent is a SupervisorJob, one failing
     * launch is reported here without cancelling other commands' work. Exceptions from async are
     * kept in the Deferred and do not reach this handler.
     */
    private val handler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(
                context: CoroutineContext,
                exception: Throwable,
            ) {
                // The player always gets this message. The exception is passed to error only in
                // dev mode.
                sendError("Unexpected error occurred ${exception.message} while running $name")
                if (Config.config.dev) {
                    error("Unexpected error occurred while running", exception)
                }
            }
        }

    /** Shared coroutine scope for long-running or asynchronous command work. */
    val scope = CoroutineScope(CommandScope.scope.coroutineContext + handler)

    /** Human-readable usage string including command literal */
    val usage: String
        get() = "/$name $usageSuffix"

    /**
     * With name "pay", usageSuffix "<amount>" and description "Sends money", this gives "pay
     * <amount>: Sends money". An empty suffix leaves "pay : Sends money".
     */
    val commandDescription: String
        get() = "$name $usageSuffix: $description"

    /**
     * Executes the command logic.
     *
     * @param ctx Brigadier command context for the execution.
     * @return Command return value (uses Brigadier conventions).
     */
    protected abstract fun execute(ctx: CommandContext<FabricClientCommandSource>): Int

    /**
     * Wraps execution; syntax exceptions are rethrown, any other `Exception` is
     * reported to the player, logged and yields 1.
     */
    protected fun run(ctx: CommandContext<FabricClientCommandSource>): Int =
        try {
            execute(ctx)
        } catch (e: CommandSyntaxException) {
            // This must stay before the general catch, because CommandSyntaxException is an
            // Exception. Rethrowing lets Brigadier show its own parse error instead of the generic
            // one.
            throw e
        } catch (e: Exception) {
            sendError()
            error("Unexpected error has occurred while running $name", e)
            1
        }

    /** Registers a simple literal command node. */
    open fun register(dispatcher: CommandDispatcher<FabricClientCommandSource>) {
        dispatcher.register(
            LiteralArgumentBuilder.literal<FabricClientCommandSource>(name).executes {
                // When the mod is disabled, the command returns 0 and execute is never called.
                if (!isModEnabled()) 0 else run(it)
            },
        )
    }

    /**
     * Registers a command that expects a single typed argument.
     *
     * @param argName Name of the argument.
     * @param argType Brigadier `ArgumentType` for parsing.
     * @param suggestions Optional suggestions provider.
     */
    open fun <T> register(
        dispatcher: CommandDispatcher<FabricClientCommandSource>,
        argName: String,
        argType: ArgumentType<T>,
        suggestions: SuggestionProvider<FabricClientCommandSource>? = null,
    ) {
        val base = LiteralArgumentBuilder.literal<FabricClientCommandSource>(name)
        val arg = RequiredArgumentBuilder.argument<FabricClientCommandSource, T>(argName, argType)
        suggestions?.let { arg.suggests(it) }
        arg.executes { if (!isModEnabled()) 0 else run(it) }
        // The literal itself has no executes, so typing the bare command without the argument is
        // not runnable.
        dispatcher.register(base.then(arg))
    }

    class CommandSuggestions(
        val allSuggestions: Collection<String>,
    ) : SuggestionProvider<FabricClientCommandSource> {
        /**
         * Provides basic prefix-matching suggestions.
         */
        override fun getSuggestions(
            context: CommandContext<FabricClientCommandSource>?,
            builder: SuggestionsBuilder,
        ): CompletableFuture<Suggestions> {
            // Only the typed text is lowercased and candidates are compared as stored. Typed "AB"
            // matches "abc" but never "Abc". Empty input matches every candidate.
            allSuggestions
                .filter { it.startsWith(builder.remaining.lowercase(Locale.getDefault())) }
                .forEach { builder.suggest(it) }
            return builder.buildFuture()
        }
    }

    companion object {
        /** Convenience accessor for the Minecraft client instance. */
        @JvmStatic
        protected val client: Minecraft
            get() = Minecraft.getInstance()
    }
}
