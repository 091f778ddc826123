/*
 * Enum of the three nearby kinds: TOWN, COORDINATE and NATION.
 */
package net.dalvevia.shadow.breakthelibrary.models

enum class NearbyType {
    TOWN, COORDINATE, NATION

}
