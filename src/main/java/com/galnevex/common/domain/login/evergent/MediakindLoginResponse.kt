/*
 * Gson fills these fields from the JSON keys accessToken, tokenExpires and apiMessage, and all
 * three are nullable because any of them may be missing.
 */
package com.galnevex.common.domain.login.evergent

import com.google.gson.annotations.SerializedName

data class MediakindLoginResponse(
        @SerializedName("accessToken")
        val accessToken: String?,
        @SerializedName("tokenExpires")
        val tokenExpires: String?,
        @SerializedName("apiMessage")
        val apiMessage: String?)
