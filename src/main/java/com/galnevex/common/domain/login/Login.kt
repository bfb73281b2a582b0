/*
 * Carries a login response with its optional product list and string properties.
 */
package com.galnevex.common.domain.login

import com.galnevex.common.domain.api.ResponseAttr

data class Login(val response: ResponseAttr,
                 val products: List<Product>?,
                 val properties: Map<String, String>? = HashMap()
)
