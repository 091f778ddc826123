// STAND-IN for the Minecraft client (not served here; Mojang names): only the members this project and the host stand-in call.
package net.minecraft.commands

interface CommandBuildContext
