package net.dalvevia.shadow.breakthelibrary.api

/**
 * Base of [ServerAPI], with the client passed in as in [BaseMapAPI].
 */
open class BaseServerAPI(val apiClient: BaseAPIClient)
