/*
 * Names the response property key that signals the device limit.
 */
package com.galnevex.common.domain.login.evergent

object ResponsePropertyTypes {
    const val DEVICE_LIMIT: String = "limitDevice"
}
