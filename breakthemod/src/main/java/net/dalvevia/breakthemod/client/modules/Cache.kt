/*
 * Polls MapAPI.getVisiblePlayers every five seconds on an IO coroutine launched in enable, only
 * while isModEnabled holds, and publishes the list in cachedPlayers for readers such as
 * NearbyEngine; disable cancels that loop before the base class turns the module off.
 */
package net.dalvevia.breakthemod.client.modules

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.dalvevia.breakthemod.client.api.module.BaseModule
import net.dalvevia.shadow.breakthelibrary.api.MapAPI
import net.dalvevia.shadow.breakthelibrary.models.PlayerMapReturn

/** Keeps the map's players, refreshed at a fixed interval while on the game's server. */
object Cache : BaseModule("Cache", "Caches the players shown on the map", hidden = true) {
    private const val REFRESH_MILLIS = 5_000L
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null

    /**
     * Volatile because the IO loop writes while other threads read; each refresh swaps in a whole
     * list rather than changing the old one.
     */
    @Volatile
    var cachedPlayers: List<PlayerMapReturn> = emptyList()
        private set

    override fun enable() {
        job = scope.launch {
            while (isActive) {
                // A failed call keeps the last list.
                if (isModEnabled()) MapAPI.getVisiblePlayers()?.let { cachedPlayers = it }
                delay(REFRESH_MILLIS)
            }
        }
    }

    override fun disable() {
        job?.cancel()
        super.disable()
    }
}
