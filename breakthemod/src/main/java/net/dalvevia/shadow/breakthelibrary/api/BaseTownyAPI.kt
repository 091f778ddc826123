package net.dalvevia.shadow.breakthelibrary.api

/**
 * Base of [TownyAPI], with the client passed in as in [BaseMapAPI].
 */
open class BaseTownyAPI(val apiClient: BaseAPIClient)
