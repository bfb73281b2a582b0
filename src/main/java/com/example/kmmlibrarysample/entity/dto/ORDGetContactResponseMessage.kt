/*
 * Carries account, billing, verification and contact data plus a response code and message; every
 * property is nullable and defaults to null, so input missing any key still decodes.
 */
package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.Serializable

@Serializable
data class ORDGetContactResponseMessage(
    val accountType: String? = null,
    val accountRegistrationDate: Long? = null,
    val billingAddress: ORDBillingAddress? = null,
    val responseCode: String? = null,
    val message: String? = null,
    val channelPartnerID: String? = null,
    val contactMessage: List<ORDContactMessage>? = null,
    val cpCustomerID: String? = null,
    val spAccountID: String? = null,
    val verificationStatus: Boolean? = null,
    val country: String? = null,
    val isProfileComplete: Boolean? = null,
    val isMobileVerified: Boolean? = null,
    val lastLoginTime: Long? = null,
)
