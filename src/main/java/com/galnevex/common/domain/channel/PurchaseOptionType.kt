/*
 * Three purchase option kinds, each carrying a capitalized string value.
 */
package com.galnevex.common.domain.channel

enum class PurchaseOptionType (val value: String) {

    RENT("Rent"),
    PURCHASE("Purchase"),
    SUBSCRIPTION("Subscription")

}
