package net.dalvevia.shadow.breakthelibrary.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Simple Wrapper class for the identifier objects that get send from the api.
 */
@OptIn(ExperimentalUuidApi::class)
@Serializable
public data class AllianceIdentifier(
    public val uuid: Uuid,
    public val name: String,
    @SerialName("short_name")
    public val shortName: String
)
