/*
 * Builds the query from a rights group and a store: $groups is added only when rightGroupId is
 * non-null, and storeId is always added after it.
 */
package com.example.kmmlibrarysample.network.request

import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.network.request.common.Request

data class GetAllHubsRequest(
    val rightGroupId: String?,
    val store: String
) : Request() {

    override fun toParam(): List<Parameter> {
        val params = mutableListOf<Parameter>()
        rightGroupId?.let { params.add(Parameter("\$groups", it)) }
        params.add(Parameter("storeId", store))
        return params
    }
}
