/*
 * Builds query parameters for a dated store request in a fixed order. $groups comes first when
 * present, then storeId and date always, then featureId, $orderBy, $skip and $top when non-null,
 * and finally the caller's extra parameters.
 */
package com.example.kmmlibrarysample.network.request

import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.network.request.common.Request

data class GetCatchupLibraryRequest(
    val rightsGroupIDS: String?,
    val storeId: String,
    val date: String,
    val featureId: String?,
    val orderBy: String?,
    val skip: Int?,
    val top: Int?,
    val parameters: List<Parameter> = emptyList()
) : Request() {

    override fun toParam(): List<Parameter> {
        val params = mutableListOf<Parameter>()
        rightsGroupIDS?.let { params.add(Parameter("\$groups", it)) }
        params.add(Parameter("storeId", storeId))
        params.add(Parameter("date", date))
        featureId?.let { params.add(Parameter("featureId", it)) }
        orderBy?.let { params.add(Parameter("\$orderBy", it)) }
        // A null skip or top leaves its parameter out; skip 20 with top 10 adds "$skip" = "20" and
        // "$top" = "10".
        skip?.let { params.add(Parameter("\$skip", it.toString())) }
        top?.let { params.add(Parameter("\$top", it.toString())) }
        params.addAll(parameters)
        return params
    }
}
