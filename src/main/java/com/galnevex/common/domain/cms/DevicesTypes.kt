/*
 * Keeps the device type names as constants, so callers share one spelling of each name.
 */
package com.galnevex.common.domain.cms

object DevicesTypes {
    const val DEVICE_GENERAL_ANDROID = "android"
    const val DEVICE_MOBILE = "mobile"
    const val DEVICE_TABLET = "tablet"
    const val DEVICE_ANDROID_TV = "android_tv"
    const val DEVICE_TV = "tv"
    const val DEVICE_SET_TOP_BOX = "stb"
    const val DEVICE_WEB = "web"
}
