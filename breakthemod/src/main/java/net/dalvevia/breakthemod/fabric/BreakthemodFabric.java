package net.dalvevia.breakthemod.fabric;

import net.dalvevia.breakthemod.Breakthemod;
import net.fabricmc.api.ModInitializer;

/**
 * Fabric loader calls onInitialize once at startup; setup happens in Breakthemod.init.
 */
public final class BreakthemodFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        Breakthemod.init();
    }
}
