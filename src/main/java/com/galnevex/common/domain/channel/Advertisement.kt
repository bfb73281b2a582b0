/*
 * An ad's slot, source address and external id, with alias getters that read those same three
 * fields.
 */
package com.galnevex.common.domain.channel

import java.io.Serializable

data class Advertisement(
    val type: AdvertisementTypes = AdvertisementTypes.UNKNOWN,
    val src: String = "",
    val externalId: String = ""
) : Serializable {
    val advertisementTypes: AdvertisementTypes
        get() = type
    val url: String
        get() = src
    val adVideoInfoId: String
        get() = externalId
}
