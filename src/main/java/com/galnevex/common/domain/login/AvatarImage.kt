/*
 * Pairs an avatar's numeric id and image name with an available flag, true by default.
 */
package com.galnevex.common.domain.login

import java.io.Serializable

data class AvatarImage(
    val id: Int,
    val imageName: String,
    val available: Boolean = true
) : Serializable
