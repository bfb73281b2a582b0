package com.galnevex.common.domain.api

/**
 * The status that every call of the service answers with.
 */
data class BaseResponseApi(
    val response: ResponseAttr = ResponseAttr()
) {
    fun isSuccess(): Boolean = response.isSuccess()
}
