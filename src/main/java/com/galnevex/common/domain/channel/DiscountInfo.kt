/*
 * Serializable discount with optional percentage, amount and end date, all null by default.
 */
package com.galnevex.common.domain.channel

import java.io.Serializable

data class DiscountInfo(
    val percentage: Double? = null,
    val amount: Double? = null,
    val endDate: Long? = null
) : Serializable
