// STAND-IN for the Fabric loader and Fabric API (not served here): only the members this project and the host stand-in call.
package net.fabricmc.fabric.api.event

/** Listeners register here; the host calls [invoker], which hands the call to every listener. */
class Event<T>(private val invokerFactory: (List<T>) -> T) {
    private val listeners = mutableListOf<T>()

    fun register(listener: T) {
        listeners += listener
    }

    fun invoker(): T = invokerFactory(listeners.toList())
}
