/*
 * Reads a list of subcategories and offers it as a single category pivot. The JSON key is the
 * lowercase "subcategories" and has no SerialName. Because the list defaults to empty, a reply
 * without that key decodes to no subcategories.
 */
package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOPivot
import com.example.kmmlibrarysample.entity.domain.common.VOPivotValue
import com.example.kmmlibrarysample.entity.dto.common.MKSubcategories
import kotlinx.serialization.Serializable

/**
 * The subcategories of a category, offered as one category filter.
 */
@Serializable
data class MKSubcategoriesResponse(
    val subcategories: List<MKSubcategories> = emptyList(),
) {
    fun toDomain(type: String = "Category"): VOPivot = VOPivot(
        id = "category",
        name = type,
        type = type,
        values = subcategories.map { VOPivotValue(id = it.id, name = it.name) },
    )
}
