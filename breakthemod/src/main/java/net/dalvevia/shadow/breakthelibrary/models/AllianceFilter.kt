package net.dalvevia.shadow.breakthelibrary.models

/**
 * An enum representing the Filter to apply to get alliances
 */
public enum class AllianceFilter {

    /**
     * A filter for the size of the alliance.
     */
    SIZE,

    /**
     * A filter for the number of towns in the alliance.
     */
    TOWNS,

    /**
     * A filter for the number of residents in the alliance.
     */
    RESIDENTS,

    /**
     * A filter for the balance of the alliance.
     */
    BALANCE
}
