package net.dalvevia.breakthemod.client.api.command

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Internal singleton that owns the module-wide coroutine scope used by command
 * implementations.
 */
internal object CommandScope {
    /**
     * Shared coroutine scope for commands.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
