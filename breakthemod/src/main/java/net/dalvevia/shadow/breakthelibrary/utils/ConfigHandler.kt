/*
 * Holds one shared Config, a default instance until setup replaces it.
 */
package net.dalvevia.shadow.breakthelibrary.utils

object ConfigHandler {

    var cfg:Config = Config()

    fun setup(conf: Config) {
        cfg = conf
    }
}
