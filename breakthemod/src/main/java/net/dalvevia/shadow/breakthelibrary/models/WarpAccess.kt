/*
 * Enum with exactly two access values: RESIDENT and NATION.
 */
package net.dalvevia.shadow.breakthelibrary.models

enum class WarpAccess {
    RESIDENT, NATION
}
