/*
 * Sends a single $groups query parameter when rights group ids are given; null yields an empty
 * list.
 */
package com.example.kmmlibrarysample.network.request

import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.network.request.common.Request

data class GetSeriesDetailRequest(
    val rightsGroupIDS: String?
) : Request() {

    override fun toParam(): List<Parameter> {
        val params = mutableListOf<Parameter>()
        rightsGroupIDS?.let { params.add(Parameter("\$groups", it)) }
        return params
    }
}
