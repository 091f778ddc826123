/*
 * Singleton BaseServerAPI that sends its requests through the shared APIClient.
 */
package net.dalvevia.shadow.breakthelibrary.api

object ServerAPI : BaseServerAPI(APIClient)
