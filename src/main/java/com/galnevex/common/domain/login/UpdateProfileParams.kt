/*
 * A profile update for id, where name, pr, type, imageName and pin all default to null.
 */
package com.galnevex.common.domain.login

data class UpdateProfileParams(
    val id: String,
    val name: String? = null,
    val pr: Int? = null,
    val type: String? = null,
    val imageName: String? = null,
    val pin: String? = null
)
