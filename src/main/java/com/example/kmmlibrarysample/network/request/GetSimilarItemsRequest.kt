/*
 * Sends $groups when rights group ids are present, storeId always, then $skip and $top only when
 * non-null; both default to null, so paging is sent only if the caller asks.
 */
package com.example.kmmlibrarysample.network.request

import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.network.request.common.Request

data class GetSimilarItemsRequest(
    val rightsGroupIDS: String?,
    val storeId: String,
    val skip: Int? = null,
    val top: Int? = null
) : Request() {

    override fun toParam(): List<Parameter> {
        val params = mutableListOf<Parameter>()
        rightsGroupIDS?.let { params.add(Parameter("\$groups", it)) }
        params.add(Parameter("storeId", storeId))
        skip?.let { params.add(Parameter("\$skip", it.toString())) }
        top?.let { params.add(Parameter("\$top", it.toString())) }
        return params
    }
}
