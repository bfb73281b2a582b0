/*
 * Wraps the common response envelope and converts it into a domain result, a login result with no
 * payload, or an ApiException.
 */
package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName
import com.galnevex.common.domain.login.Login
import com.galnevex.network.mediakind.domain.exceptions.ApiException
import com.galnevex.common.domain.api.BaseResponseApi as DomainBaseResponseApi
import com.galnevex.common.domain.api.ResponseAttr as DomainResponseAttr

data class BaseResponseApi (
     @SerializedName("response")
     var response: ResponseAttr?
) {

    /**
     * A missing envelope or status becomes an empty status string, while msg may stay null;
     * toApiException instead uses empty strings for both.
     */
    fun toDomain(): DomainBaseResponseApi = DomainBaseResponseApi(DomainResponseAttr(response?.msg, response?.status ?: ""))

    fun toLoginDomain(): Login = Login(DomainResponseAttr(response?.msg, response?.status ?: ""), null)

    fun toApiException(): ApiException = ApiException(response?.msg ?: "", response?.code ?: "")
}
