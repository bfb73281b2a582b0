/*
 * The payment kinds a user's method may have: credit card or VOD card.
 */
package com.galnevex.common.domain.payments

enum class PaymentType {
    CREDIT_CARD,
    VOD_CARD
}
