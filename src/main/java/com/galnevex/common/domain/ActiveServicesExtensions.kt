/*
 * Parses a comma-separated service list into ActiveServices flags.
 */
package com.galnevex.common.domain

import com.galnevex.common.domain.channel.ActiveServices

fun String.toActiveServices(): ActiveServices {
    // Trimming lets entries spaced after commas still match exactly.
    val services = split(",").map { it.trim() }
    return ActiveServices(
        isCatchupActive = ActiveServices.CATCHUP in services,
        isStartOverActive = ActiveServices.START_OVER in services
    )
}
