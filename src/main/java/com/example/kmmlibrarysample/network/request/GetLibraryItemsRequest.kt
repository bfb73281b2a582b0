/*
 * Builds a paged library query with no store parameter: $orderBy, $skip and $top are sent when
 * non-null, and purchaseTypes and language are combined into pivots.
 */
package com.example.kmmlibrarysample.network.request

import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.network.request.common.Request

data class GetLibraryItemsRequest(
    val orderBy: String? = null,
    val purchaseTypes: String? = null,
    val skip: Int?,
    val top: Int?,
    val language: String? = null
) : Request() {

    override fun toParam(): List<Parameter> {
        val params = mutableListOf<Parameter>()
        orderBy?.let { params.add(Parameter("\$orderBy", it)) }
        skip?.let { params.add(Parameter("\$skip", it.toString())) }
        // pivots joins purchaseTypes and then language, so "Rent" and "en" give "Rent,en"; when
        // both are null or empty, no pivots parameter is sent.
        top?.let { params.add(Parameter("\$top", it.toString())) }
        // Filters are sent together as one comma-separated pivots value.
        listOfNotNull(purchaseTypes, language).filter { it.isNotEmpty() }.joinToString(",")
            .takeIf { it.isNotEmpty() }?.let { params.add(Parameter("pivots", it)) }
        return params
    }
}
