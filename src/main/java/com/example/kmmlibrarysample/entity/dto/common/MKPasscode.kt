package com.example.kmmlibrarysample.entity.dto.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A PIN of the household (parental, purchase...), stored as a hash.
 */
@Serializable
data class MKPasscode(
    @SerialName("PasscodeType")
    val passcodeType: String? = null,
    @SerialName("Passcode")
    val passcode: String? = null,
)
