/*
 * Builds a paged store query: $orderBy when non-null, then storeId, then $skip and $top, always
 * sent because both are non-null here, then the extra parameters.
 */
package com.example.kmmlibrarysample.network.request

import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.network.request.common.Request

data class GetFavoritesRequest(
    val orderBy: String?,
    val store: String,
    val skip: Int,
    val top: Int,
    val parameters: List<Parameter> = emptyList()
) : Request() {

    override fun toParam(): List<Parameter> {
        val params = mutableListOf<Parameter>()
        orderBy?.let { params.add(Parameter("\$orderBy", it)) }
        params.add(Parameter("storeId", store))
        params.add(Parameter("\$skip", skip.toString()))
        params.add(Parameter("\$top", top.toString()))
        params.addAll(parameters)
        return params
    }
}
