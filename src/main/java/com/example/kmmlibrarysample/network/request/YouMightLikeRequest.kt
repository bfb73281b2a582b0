/*
 * Builds a store-scoped recommendation query: storeId first, then $orderBy, $skip and $top when
 * non-null, then the extras, and last the language as pivots.
 */
package com.example.kmmlibrarysample.network.request

import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.network.request.common.Request

data class YouMightLikeRequest(
    val store: String,
    val orderBy: String?,
    val language: String?,
    val skip: Int?,
    val top: Int?,
    val parameters: List<Parameter> = emptyList()
) : Request() {

    override fun toParam(): List<Parameter> {
        val params = mutableListOf<Parameter>()
        params.add(Parameter("storeId", store))
        orderBy?.let { params.add(Parameter("\$orderBy", it)) }
        // Skip and top become decimal strings only when present; a null value omits the parameter
        // entirely.
        skip?.let { params.add(Parameter("\$skip", it.toString())) }
        top?.let { params.add(Parameter("\$top", it.toString())) }
        // The extras are appended unchanged, so they may repeat a built-in name. A non-empty
        // language such as "en" then adds pivots "en".
        params.addAll(parameters)
        // Filters are sent together as one comma-separated pivots value.
        listOfNotNull(language).filter { it.isNotEmpty() }.joinToString(",")
            .takeIf { it.isNotEmpty() }?.let { params.add(Parameter("pivots", it)) }
        return params
    }
}
