package com.galnevex.common.domain.login

/**
 * A page (from offset) of the orders of one type, such as "ONE TIME SERVICE PLAN".
 */
data class UserOrderHistoryRequest(
    val offset: Int,
    val type: String
)
