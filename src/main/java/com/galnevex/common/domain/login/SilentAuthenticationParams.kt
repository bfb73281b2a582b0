/*
 * Device serial number and MAC address, either possibly null, for silent authentication.
 */
package com.galnevex.common.domain.login

data class SilentAuthenticationParams(
    val serialNumber: String?,
    val macAddress: String?
)
