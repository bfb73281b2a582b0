/*
 * storeId is always sent first, $groups follows only when rights group ids are non-null, and the
 * caller's extra parameters are appended unchanged.
 */
package com.example.kmmlibrarysample.network.request

import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.network.request.common.Request

data class GetPayPerViewEventsRequest(
    val store: String,
    val rightsGroupIDS: String?,
    val parameters: List<Parameter> = emptyList()
) : Request() {

    override fun toParam(): List<Parameter> {
        val params = mutableListOf<Parameter>()
        params.add(Parameter("storeId", store))
        rightsGroupIDS?.let { params.add(Parameter("\$groups", it)) }
        params.addAll(parameters)
        return params
    }
}
