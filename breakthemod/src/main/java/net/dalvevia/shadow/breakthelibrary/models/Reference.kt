package net.dalvevia.shadow.breakthelibrary.models

import kotlinx.serialization.Serializable
import kotlin.uuid.Uuid

/**
 * The API's reference object for a player, town or nation.
 */
@Serializable
data class Reference(
    val name: String,
    val uuid: Uuid
)
