/*
 * Carries the account id, device id and channel map of an account answer and copies them
 * unchanged, nulls included, into the domain AccountInfo.
 */
package com.galnevex.network.mediakind.domain.model

import com.galnevex.common.domain.login.AccountInfo
import com.google.gson.annotations.SerializedName

data class AccountInfoResponse(
    @SerializedName("accountId") val accountId: String? = null,
    @SerializedName("deviceId") val deviceId: String? = null,
    @SerializedName("channelMap") val channelMap: String? = null
) {
    fun toDomain(): AccountInfo = AccountInfo(accountId, deviceId, channelMap)
}
