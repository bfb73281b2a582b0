/*
 * A purchase PIN change with a required new PIN and an optional current PIN.
 */
package com.galnevex.common.domain.login

data class UpdatePurchasePinRequest(
    val currentPin: String? = null,
    val newPin: String
)
