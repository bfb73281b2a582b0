/*
 * Holds the account and device ids and the tokens. Only accessToken is non-null, and it defaults
 * to empty.
 */
package com.galnevex.common.domain.login

import java.io.Serializable

data class AccountInfo(
    val accountId: String? = null,
    val deviceId: String? = null,
    val channelMap: String? = null,
    val accessToken: String = "",
    val evergentToken: String? = null
) : Serializable
