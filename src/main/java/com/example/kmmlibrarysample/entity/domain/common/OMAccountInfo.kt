/*
 * Account and device details with access tokens; every field is optional text, so missing JSON
 * keys decode as null.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class OMAccountInfo(
    val accountID: String? = null,
    val deviceName: String? = null,
    val accessToken: String? = null,
    val deviceId: String? = null,
    val userGroup: String? = null,
    val mkAccessToken: String? = null,
    val inHomeStatus: String? = null,
)
