package com.galnevex.common.domain.device

import java.io.Serializable

/**
 * A device registered to the account; type is one of DevicesTypes.
 */
data class DeviceItem(
    val id: String = "",
    val name: String = "",
    val type: String = "",
    val lastUse: Long? = null
) : Serializable
