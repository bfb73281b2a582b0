package com.galnevex.common.domain

import java.io.Serializable

/**
 * A named value of the configuration (a colour, an image or an environment).
 */
data class Resource(
    val id: String,
    val postKey: String
) : Serializable {
    val value: String
        get() = postKey
}
