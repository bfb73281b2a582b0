/*
 * A store by id and name; isDefault marks the default one.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class VOStore(
    val id: String? = null,
    val name: String? = null,
    val isDefault: Boolean? = null,
)
