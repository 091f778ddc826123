/*
 * Singleton BaseTownyAPI that sends its requests through the shared APIClient.
 */
package net.dalvevia.shadow.breakthelibrary.api

object TownyAPI : BaseTownyAPI(APIClient)
