/*
 * Both storeId and channelMapId are non-null and always sent in that order, followed by the
 * caller's extra parameters unchanged.
 */
package com.example.kmmlibrarysample.network.request

import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.network.request.common.Request

data class GetTrendingChannelsRequest(
    val store: String,
    val channelMapId: String,
    val parameters: List<Parameter> = emptyList()
) : Request() {

    override fun toParam(): List<Parameter> {
        val params = mutableListOf<Parameter>()
        params.add(Parameter("storeId", store))
        params.add(Parameter("channelMapId", channelMapId))
        params.addAll(parameters)
        return params
    }
}
