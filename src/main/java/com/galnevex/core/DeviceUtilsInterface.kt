/*
 * Contract for device identity and form-factor queries, where the tablet and folded checks default
 * to false.
 */
package com.galnevex.core

interface DeviceUtilsInterface {
    val deviceId: String?
    val macAddress: String?
    val serialNumber: String
    val isLandscapeMode: Boolean

    fun isTablet(): Boolean = false
    fun isFolded(): Boolean = false
}
