/*
 * Prefixes each log line with the owner's name in brackets and writes it to the shared Breakthemod
 * logger. Debug lines are written only while Breakthemod.debug is true. The exception overload
 * also prints the stack trace to standard error.
 */
package net.dalvevia.breakthemod.client.api.providers

import net.dalvevia.breakthemod.Breakthemod
import net.dalvevia.shadow.breakthelibrary.models.APIResult

open class LoggingProvider(private val name: String) {
    fun error(message: String, e: Throwable) {
        Breakthemod.logger.error("[$name] $message: ${e.message}", e)
        e.printStackTrace(System.err)
    }

    fun error(e: APIResult.Error) {
        Breakthemod.logger.error("[$name] Received unexpected error from the api, with status code ${e.statusCode} and message ${e.message}.")
    }

    fun info(message: String) {
        Breakthemod.logger.info("[$name] $message")
    }

    fun debug(message: String) {
        if (Breakthemod.debug) {
            Breakthemod.logger.debug("[$name] $message")
        }
    }

    fun warn(message: String) {
        Breakthemod.logger.warn("[$name] $message")
    }

    // Logs the result if it is an error and hands it back unchanged.
    fun <T> APIResult<T>.error(): APIResult<T> {
        when (this) {
            is APIResult.Error -> error(this)
            is APIResult.Success -> Unit
        }
        return this
    }
}
