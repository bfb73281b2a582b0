/*
 * Holds a household's fields, each nullable, including its parental PIN and username.
 */
package com.galnevex.common.domain.login

data class Household(
    val id: String? = null,
    val name: String? = null,
    val status: String? = null,
    val externalId: String? = null,
    val parentalPin: String? = null,
    val username: String? = null
)
