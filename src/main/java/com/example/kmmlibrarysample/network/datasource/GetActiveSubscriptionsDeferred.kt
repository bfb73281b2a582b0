/*
 * Captures the arguments for an active-subscriptions request so the call can be built now and run
 * later as a suspend invocation. It returns the API's ResultAPI unchanged, reaching through the
 * data source's api property.
 */
package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.dto.ORDGetActiveSubscriptions
import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.GetActiveSubscriptionsPayload

internal class GetActiveSubscriptionsDeferred(
    private val source: CatalogDataSource,
    private val host: String,
    private val bodyActiveSubscriptions: GetActiveSubscriptionsPayload,
    private val accessToken: String,
) {
    suspend operator fun invoke(): ResultAPI<ORDGetActiveSubscriptions, MKApiException> {
        return source.api.getORDSubscriptions(host, bodyActiveSubscriptions, accessToken)
    }
}
