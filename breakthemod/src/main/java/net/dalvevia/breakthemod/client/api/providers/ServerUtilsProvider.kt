/*
 * Gives implementers a default check of ServerUtils.enabled, whether the joined server is the
 * game's.
 */
package net.dalvevia.breakthemod.client.api.providers

import net.dalvevia.breakthemod.client.utils.ServerUtils

interface ServerUtilsProvider {
    fun isModEnabled(): Boolean = ServerUtils.enabled
}
