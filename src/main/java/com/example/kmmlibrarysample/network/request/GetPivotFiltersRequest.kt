/*
 * Sends responseType, $groups, $skip and $top in that order, each only when non-null, with no
 * storeId; the extras come last, and a skip of 0 is still sent as "0".
 */
package com.example.kmmlibrarysample.network.request

import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.network.request.common.Request

data class GetPivotFiltersRequest(
    val responseType: String? = null,
    val rightsGroupIDS: String?,
    val skip: Int? = null,
    val top: Int? = null,
    val parameters: List<Parameter> = emptyList()
) : Request() {

    override fun toParam(): List<Parameter> {
        val params = mutableListOf<Parameter>()
        responseType?.let { params.add(Parameter("responseType", it)) }
        rightsGroupIDS?.let { params.add(Parameter("\$groups", it)) }
        skip?.let { params.add(Parameter("\$skip", it.toString())) }
        top?.let { params.add(Parameter("\$top", it.toString())) }
        params.addAll(parameters)
        return params
    }
}
