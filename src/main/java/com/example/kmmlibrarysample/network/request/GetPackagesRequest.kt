/*
 * Every field is optional. The query lists storeId, $groups, $skip and $top in that order, each
 * only when non-null, then the extras; with all of them null and no extras, the list is empty.
 */
package com.example.kmmlibrarysample.network.request

import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.network.request.common.Request

data class GetPackagesRequest(
    val store: String?,
    val rightsGroupIDS: String?,
    val skip: Int? = null,
    val top: Int? = null,
    val parameters: List<Parameter> = emptyList()
) : Request() {

    override fun toParam(): List<Parameter> {
        val params = mutableListOf<Parameter>()
        store?.let { params.add(Parameter("storeId", it)) }
        rightsGroupIDS?.let { params.add(Parameter("\$groups", it)) }
        skip?.let { params.add(Parameter("\$skip", it.toString())) }
        top?.let { params.add(Parameter("\$top", it.toString())) }
        params.addAll(parameters)
        return params
    }
}
