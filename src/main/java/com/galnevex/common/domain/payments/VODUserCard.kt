package com.galnevex.common.domain.payments

/**
 * A prepaid card for VOD purchases and what is left on it.
 */
data class VODUserCard(
    val id: String = "",
    val name: String = "",
    val balance: Double = 0.0,
    val currency: String? = null
)
