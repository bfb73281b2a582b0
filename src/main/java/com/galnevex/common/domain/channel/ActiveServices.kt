/*
 * Catch-up and start-over availability of a channel. stovService and cuService read and write the
 * same two flags under other names.
 */
package com.galnevex.common.domain.channel

import java.io.Serializable

data class ActiveServices(
    var isCatchupActive: Boolean = false,
    var isStartOverActive: Boolean = false
) : Serializable {
    var stovService: Boolean
        get() = isStartOverActive
        set(value) { isStartOverActive = value }
    var cuService: Boolean
        get() = isCatchupActive
        set(value) { isCatchupActive = value }

    // Stored form, such as "catchup,startover".
    fun toStringList(): String = listOfNotNull(
        CATCHUP.takeIf { isCatchupActive },
        START_OVER.takeIf { isStartOverActive }
    ).joinToString(",")

    /**
     * The tokens of toStringList: with both flags set the result is "catchup,startover", and with
     * neither it is "".
     */
    companion object {
        const val CATCHUP = "catchup"
        const val START_OVER = "startover"
    }
}
