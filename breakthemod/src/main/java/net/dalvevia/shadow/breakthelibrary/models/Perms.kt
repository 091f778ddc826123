/*
 * Holds permission settings as boolean lists plus a Flags value, which can be serialized and is
 * printed as JSON.
 */
package net.dalvevia.shadow.breakthelibrary.models

import kotlinx.serialization.Serializable
import net.dalvevia.shadow.breakthelibrary.BreakTheLibrary

@Serializable
data class Perms(
    val build:List<Boolean> = emptyList(),
    val destroy:List<Boolean> = emptyList(),
    val switchPerm:List<Boolean> = emptyList(),
    val itemUse:List<Boolean> = emptyList(),
    val switch:List<Boolean> = emptyList(),
    val flags: Flags = Flags()
){
    override fun toString():String{
        // Uses the shared BreakTheLibrary json instance, so string templates and logging show the
        // encoded JSON form.
        return BreakTheLibrary.json.encodeToString(Perms.serializer(),this)
    }
}
