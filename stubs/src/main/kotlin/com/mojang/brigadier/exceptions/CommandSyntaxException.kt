// STAND-IN for Brigadier (not served here): only the members this project and the host stand-in call.
package com.mojang.brigadier.exceptions

class CommandSyntaxException(message: String) : Exception(message)
