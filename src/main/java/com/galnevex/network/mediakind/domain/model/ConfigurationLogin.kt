/*
 * Login configuration: a register URI and a login toggle, each readable under a camel-case or
 * alternate key.
 */
package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName

data class ConfigurationLogin(
    @SerializedName(value = "registerUri", alternate = ["register_uri"]) val registerUri: String = "",
    @SerializedName(value = "toggleLogin", alternate = ["toggle"]) val toggleLogin: Boolean = false
)
