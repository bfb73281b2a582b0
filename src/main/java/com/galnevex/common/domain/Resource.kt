package com.galnevex.common.domain

import java.io.Serializable

/**
 * A named value of the configuration (a colour, an image or an environment).
 */
data class Resource(
    val id: String,
    val postKey: String,
    // The resource's content, as the configuration gives it (an environment's JSON)
    val value: String = ""
) : Serializable
