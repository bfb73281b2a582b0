/*
 * Serializable coupon code and its discount, both optional and null by default.
 */
package com.galnevex.common.domain.channel

import java.io.Serializable

data class CouponInfo(
    val code: String? = null,
    val discount: Double? = null
) : Serializable
