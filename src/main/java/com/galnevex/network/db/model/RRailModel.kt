package com.galnevex.network.db.model

import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.asset.AssetResponse

/**
 * A rail's assets as the CMS answered them for url, kept until ttl.
 */
class RRailModel(
    val url: String,
    val response: AssetResponse?,
    expiresIn: Long = DateUtils.getTimeToLiveToCurrentDate(TIME_TO_LIVE),
) : Expirable(expiresIn) {
    companion object {
        const val TIME_TO_LIVE = 10L
    }
}
