/*
 * Adds deviceType and tenantId as query parameters, each only when non-null. host stays on the
 * object and is never put in the list, so two nulls give an empty query.
 */
package com.example.kmmlibrarysample.network.request

import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.network.request.common.Request

data class GetLandingFileRequest(
    val host: String?,
    val deviceType: String? = null,
    val tenantId: String? = null
) : Request() {

    override fun toParam(): List<Parameter> {
        val params = mutableListOf<Parameter>()
        deviceType?.let { params.add(Parameter("deviceType", it)) }
        tenantId?.let { params.add(Parameter("tenantId", it)) }
        return params
    }
}
