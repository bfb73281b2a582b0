package com.galnevex.common.domain

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object PriceUtils {
    /**
     * The price with two decimals and the currency's symbol, such as "$4.99"; an unknown currency
     * code is written after the amount.
     */
    fun getFormattedPrice(price: String?, currency: String?): String {
        val amount = price?.toDoubleOrNull() ?: return price.orEmpty()
        val code = currency?.trim().orEmpty()
        val known = runCatching { Currency.getInstance(code) }.getOrNull()
        return if (known != null) {
            NumberFormat.getCurrencyInstance(Locale.getDefault()).apply { this.currency = known }.format(amount)
        } else {
            String.format(Locale.getDefault(), "%.2f %s", amount, code).trim()
        }
    }
}
