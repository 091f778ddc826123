package net.dalvevia.shadow.breakthelibrary.api

import net.dalvevia.shadow.breakthelibrary.BreakTheLibrary

/**
 * API client singleton using the library's shared JSON configuration.
 */
object APIClient : BaseAPIClient(BreakTheLibrary.json)
