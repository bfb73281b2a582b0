/*
 * Builds a paged, store-scoped layout query. $groups is sent when present and storeId always;
 * $skip, $top and itemsPerRow follow only when non-null; showType, when given, is sent as the
 * pivots value.
 */
package com.example.kmmlibrarysample.network.request

import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.network.request.common.Request

data class GetCategoryLayoutPageRequest(
    val rightsGroupIDS: String?,
    val storeId: String,
    val showType: String? = null,
    val skip: Int? = null,
    val top: Int? = null,
    val itemsPerRow: Int? = null
) : Request() {

    override fun toParam(): List<Parameter> {
        val params = mutableListOf<Parameter>()
        rightsGroupIDS?.let { params.add(Parameter("\$groups", it)) }
        params.add(Parameter("storeId", storeId))
        skip?.let { params.add(Parameter("\$skip", it.toString())) }
        top?.let { params.add(Parameter("\$top", it.toString())) }
        // showType gets exactly one "ShowType|" prefix: "Movie" and "ShowType|Movie" both give
        // pivots "ShowType|Movie". An empty showType still yields the non-empty "ShowType|" and is
        // sent.
        itemsPerRow?.let { params.add(Parameter("itemsPerRow", it.toString())) }
        // Filters are sent together as one comma-separated pivots value.
        listOfNotNull(showType?.let { "ShowType|" + it.removePrefix("ShowType|") }).filter { it.isNotEmpty() }.joinToString(",")
            .takeIf { it.isNotEmpty() }?.let { params.add(Parameter("pivots", it)) }
        return params
    }
}
