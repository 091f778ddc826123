package net.dalvevia.breakthemod.client.api.engine

import kotlin.math.hypot
import net.dalvevia.breakthemod.client.modules.Cache
import net.dalvevia.breakthemod.client.utils.Config
import net.dalvevia.shadow.breakthelibrary.models.PlayerMapReturn
import net.minecraft.client.Minecraft

object NearbyEngine {
    private const val RADIUS = 500.0

    /** While the radar is on, the cached map players within [RADIUS] blocks, the local player left out. */
    val players: List<PlayerMapReturn>
        get() {
            val self = Minecraft.getInstance().player
            if (!Config.radar || self == null) return emptyList()
            return Cache.cachedPlayers.filter { it.name != self.name.string && hypot(it.x - self.x, it.z - self.z) <= RADIUS }
        }
}
