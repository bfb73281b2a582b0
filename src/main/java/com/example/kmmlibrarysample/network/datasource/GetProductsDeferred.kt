/*
 * Holds the host, payload and token for a products request and passes them to getORDProducts when
 * invoked, returning its ResultAPI unchanged.
 */
package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.dto.ORDGetProducts
import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.GetProductsPayload

internal class GetProductsDeferred(private val source: CatalogDataSource, private val host: String, private val bodyProducts: GetProductsPayload, private val accessToken: String) {
    suspend operator fun invoke(): ResultAPI<ORDGetProducts, MKApiException> {
        return source.api.getORDProducts(host, bodyProducts, accessToken)
    }
}
