package net.dalvevia.shadow.breakthelibrary

import kotlinx.serialization.json.Json

/**
 * Core library singleton holding the shared JSON serialization configuration.
 */
object BreakTheLibrary {
    /**
     * Shared JSON configuration for serialization/deserialization.
     *
     * Configuration:
     * - ignoreUnknownKeys: Allows parsing JSON with extra fields not defined in models
     * - prettyPrint: Formats JSON output for readability
     * - coerceInputValues: Replaces invalid input values (such as null for non-null properties) with defaults
     */
    val json = Json {
        // APIClient is built with this same instance, so changing any flag here also changes how
        // APIClient serializes.
        ignoreUnknownKeys = true
        prettyPrint = true
        coerceInputValues = true
    }
}
