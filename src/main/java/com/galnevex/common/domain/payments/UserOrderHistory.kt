/*
 * One past order: its ids, name, date, price and currency, each of which may be null.
 */
package com.galnevex.common.domain.payments

data class UserOrderHistory(
    val orderId: String? = null,
    val productId: String? = null,
    val productName: String? = null,
    val date: Long? = null,
    val price: Double? = null,
    val currency: String? = null
)
