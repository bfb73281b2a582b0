/*
 * Builds a store-scoped query: $groups is added only when rights group ids are present, and it is
 * followed by storeId, which is always sent.
 */
package com.example.kmmlibrarysample.network.request

import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.network.request.common.Request

data class GetAllEventsRequest(
    val rightsGroupIDS: String?,
    val storeId: String
) : Request() {

    override fun toParam(): List<Parameter> {
        val params = mutableListOf<Parameter>()
        rightsGroupIDS?.let { params.add(Parameter("\$groups", it)) }
        params.add(Parameter("storeId", storeId))
        return params
    }
}
