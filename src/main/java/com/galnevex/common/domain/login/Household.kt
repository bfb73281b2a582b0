package com.galnevex.common.domain.login

data class Household(
    val id: String? = null,
    val name: String? = null,
    val status: String? = null
)
