/*
 * A kotlinx.serialization data holder whose properties are all nullable and default to null, so an
 * instance can be built or decoded from any subset of fields.
 */
package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.Serializable

/**
 * Each default makes its property optional to the generated serializer, so a missing key decodes
 * to null instead of failing.
 */
@Serializable
data class ORDContactMessage(
    val ageGroup: String? = null,
    val alertNotificationEmail: Boolean? = null,
    val alertNotificationPush: Boolean? = null,
    val allowTracking: Boolean? = null,
    val alternateUserName: String? = null,
    val contactCreateDate: Long? = null,
    val contactCreateDateString: String? = null,
    val contactID: String? = null,
    val emailIsVerified: Boolean? = null,
    val firstName: String? = null,
    val isAccessProfile: Boolean? = null,
    val isAgeGroupSet: Boolean? = null,
    val isPasswordExists: Boolean? = null,
    val isPrimaryContact: Boolean? = null,
    val isVIP: Boolean? = null,
    val lastName: String? = null,
    val main: Boolean? = null,
    val mobileNumber: String? = null,
    val nickName: String? = null,
    val parentalControl: Boolean? = null,
    val pin: Boolean? = null,
)
