package net.dalvevia.breakthemod.fabric;

import net.dalvevia.breakthemod.breakthemod;
import net.fabricmc.api.ModInitializer;

/**
 * Fabric loader calls onInitialize once at startup; setup happens in breakthemod.init.
 */
public final class BreakthemodFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        breakthemod.init();
    }
}
