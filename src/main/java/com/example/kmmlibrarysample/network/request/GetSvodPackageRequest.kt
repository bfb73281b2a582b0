/*
 * Sends $skip and $top only when non-null, then appends the extra parameters; with both null and
 * no extras the query is empty.
 */
package com.example.kmmlibrarysample.network.request

import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.network.request.common.Request

data class GetSvodPackageRequest(
    val skip: Int?,
    val top: Int?,
    val parameters: List<Parameter> = emptyList()
) : Request() {

    override fun toParam(): List<Parameter> {
        val params = mutableListOf<Parameter>()
        skip?.let { params.add(Parameter("\$skip", it.toString())) }
        top?.let { params.add(Parameter("\$top", it.toString())) }
        params.addAll(parameters)
        return params
    }
}
