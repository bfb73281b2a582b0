/*
 * Holds named string codes for a removed device and for reaching the device limit.
 */
package com.galnevex.common.domain.login.evergent

object HttpStatusCodeTypes {
    const val DEVICE_REMOVED: String = "401"
    const val MAX_TERMINALS: String = "601LimitDevice"
}
