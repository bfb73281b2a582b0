package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.helper.Controller
import kotlinx.serialization.Serializable

/**
 * The configured location state before the first IP check, and the third-party address that
 * confirms the in-home state ({accountId}, {tenantId} placeholders).
 */
@Serializable
data class MKInHomeDetection(
    val inHomeStatus: String? = null,
    val inCountryStatus: String? = null,
    val url3PP: String? = null,
) {
    fun setDefaultIpStatus() {
        Controller.inHome = inHomeStatus
        Controller.inCountry = inCountryStatus
        Controller.url3PP = url3PP
    }
}
