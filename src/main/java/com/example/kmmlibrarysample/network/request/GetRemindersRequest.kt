/*
 * storeId is always sent and $orderBy only when non-null. Here $top comes before $skip, both only
 * when non-null, and the extra parameters are appended last.
 */
package com.example.kmmlibrarysample.network.request

import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.network.request.common.Request

data class GetRemindersRequest(
    val storeId: String,
    val orderBy: String?,
    val top: Int?,
    val skip: Int?,
    val parameters: List<Parameter> = emptyList()
) : Request() {

    override fun toParam(): List<Parameter> {
        val params = mutableListOf<Parameter>()
        params.add(Parameter("storeId", storeId))
        orderBy?.let { params.add(Parameter("\$orderBy", it)) }
        top?.let { params.add(Parameter("\$top", it.toString())) }
        skip?.let { params.add(Parameter("\$skip", it.toString())) }
        params.addAll(parameters)
        return params
    }
}
