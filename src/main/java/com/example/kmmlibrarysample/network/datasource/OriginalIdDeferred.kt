/*
 * Looks up package info for one id and turns it into a service plan, merging in the active
 * subscriptions and products lists given at construction.
 */
package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.domain.common.VOServicePlan
import com.example.kmmlibrarysample.entity.dto.ORDProductsResponseMessage
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.GetSvodPackageRequest

internal class OriginalIdDeferred(private val source: CatalogDataSource, private val id: String, private val activeSubscriptionsData: List<VOServicePlan>, private val productsData: List<ORDProductsResponseMessage>) {
    suspend operator fun invoke(): VOServicePlan? {
        // The package request is sent with both fields null; any API failure becomes null, so
        // callers see only a missing plan and no error detail.
        return when (val res = source.api.getPackagesInfo(id, GetSvodPackageRequest(null, null).toParam())) {
            is ResultAPI.Success -> res.value!!.toOrdActiveSubscriptionsDomain(activeSubscriptionsData, productsData)
            is ResultAPI.Failure -> null
        }
    }
}
