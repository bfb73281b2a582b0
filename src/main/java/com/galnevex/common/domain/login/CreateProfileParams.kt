/*
 * Carries a new profile's name, the only required field; every other field may be left null.
 */
package com.galnevex.common.domain.login

data class CreateProfileParams(
    val name: String,
    val type: String? = null,
    val pin: String? = null,
    val code: String? = null,
    val imageName: String? = null,
    val pr: Int? = null
)
