/*
 * The id and name of one subcategory. MKSubcategoriesResponse turns each of these into a pivot
 * value.
 */
package com.example.kmmlibrarysample.entity.dto.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MKSubcategories(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Name")
    val name: String? = null,
)
