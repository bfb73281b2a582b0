package com.galnevex.common.domain.payments

/**
 * The payment method the account has on file, if any.
 */
data class PaymentUserMethod(
    val type: PaymentType? = null,
    val description: String? = null
)
