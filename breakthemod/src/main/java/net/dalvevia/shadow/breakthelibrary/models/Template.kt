/*
 * Serializable abstract base with no members, which TownTemplate extends.
 */
package net.dalvevia.shadow.breakthelibrary.models

import kotlinx.serialization.Serializable

@Serializable
abstract class Template
