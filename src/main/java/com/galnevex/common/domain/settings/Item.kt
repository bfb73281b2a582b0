package com.galnevex.common.domain.settings

import java.io.Serializable

/**
 * One option of a setting's list.
 */
data class Item(
    val value: String?,
    val name: String?
) : Serializable
