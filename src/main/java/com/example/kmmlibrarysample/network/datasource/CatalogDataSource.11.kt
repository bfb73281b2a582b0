package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.domain.common.VOExceptionObject
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.domain.response.VOBooleanResponse
import com.example.kmmlibrarysample.entity.domain.response.VOExceptionResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetServiceList
import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.helper.CacheStorage
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.GetActiveSubscriptionsPayload
import com.example.kmmlibrarysample.network.request.GetActiveSubscriptionsRequestMessage
import com.example.kmmlibrarysample.network.request.GetPackagesRequest
import com.example.kmmlibrarysample.network.request.GetProductsPayload
import com.example.kmmlibrarysample.network.request.GetProductsRequestMessage
import com.example.kmmlibrarysample.network.service.CatalogService
import com.example.kmmlibrarysample.storage.LocalStorageManager
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.datetime.Clock

class CatalogDataSource {

    private val api = CatalogService()
    private val liveDataSource = LiveDataSource()
    private val storageManager = LocalStorageManager()

    // Loads products, active subscriptions and the user's packages in parallel,
    // then resolves a service plan for every package id.
    suspend fun getOrdActiveSubscriptions(): ApiResponse = coroutineScope {
        // Copies the message and HTTP status from the exception; the description is always
        // "FAILURE".
        fun createErrorResponse(
            metadata: VOMetadata,
            e: MKApiException
        ): VOExceptionResponse {
            return VOExceptionResponse(
                metadata, VOExceptionObject(
                    message = e.message,
                    description = "FAILURE",
                    httpStatus = e.httpStatusCode,
                )
            )
        }

        val metadata = VOMetadata(
            name = "getActiveSubscriptions",
            timestamp = Clock.System.now().toEpochMilliseconds(),
        )
        // Stored values that are missing are sent as empty strings instead of stopping the
        // request.
        val tenantId = storageManager.getTenantId() ?: ""
        val host = storageManager.getExternalHost() ?: ""
        val user = storageManager.getApiUser() ?: ""
        val password = storageManager.getApiPassword() ?: ""
        val ssoAccessToken = storageManager.getSSOAccessToken() ?: ""
        val activeParams = GetActiveSubscriptionsPayload(
            getActiveSubscriptionsRequestMessage = GetActiveSubscriptionsRequestMessage(tenantId, user, password)
        )
        val payload = GetProductsPayload(
            getProductsRequestMessage = GetProductsRequestMessage(
                tenantId,
                user,
                password,
                "001",
            )
        )

        val getPackagesQuery = GetPackagesRequest(
            store = Controller.store,
            rightsGroup = Controller.bootstrap.rightsGroupIDS,
            null,
            null
        )

        val productsDef = async { getProducts(host, payload, ssoAccessToken) }
        val subsDef = async { getActiveSubscriptions(host, activeParams, ssoAccessToken) }
        val packagesDef = async { getUserSvodPackages(getPackagesQuery) }

        // All three calls run at once. A thrown exception, as opposed to a Failure result, cancels
        // the others and leaves coroutineScope.
        val productsResult = productsDef.await()
        val subsResult = subsDef.await()
        val packagesResult = packagesDef.await()

        // Results are checked in this order, so when several calls fail, the products error is the
        // one returned.
        val products = when (productsResult) {
            is ResultAPI.Success -> productsResult.value?.getProductsResponseMessage?.productsResponseMessage ?: emptyList()
            is ResultAPI.Failure -> return@coroutineScope createErrorResponse(metadata, productsResult.failure)
        }

        val subs = when (subsResult) {
            is ResultAPI.Success -> subsResult.value.getActiveSubscriptionsResponseMessage?.accountServiceMessage?.map { it.toDomain() } ?: emptyList()
            is ResultAPI.Failure -> return@coroutineScope createErrorResponse(metadata, subsResult.failure)
        }

        val packages = when (packagesResult) {
            is ResultAPI.Success -> packagesResult.value.items.orEmpty().mapNotNull { it.id }
            is ResultAPI.Failure -> return@coroutineScope createErrorResponse(metadata, packagesResult.failure)
        }

        val plans = packages.map { packageId ->
            async {
                // Any exception for one package yields null, so that package is dropped instead of
                // failing the whole list.
                runCatching {
                    val productMenu = Diion.getOriginal1Id(packageId).execute()
                    val isSubscriptionStatus = Diion.getOriginal1Id(packageId).executeOrNew().firstOrNull()?.isSubscriptionStatus

                    // Packages whose menu matches no loaded product give null and are left out; if
                    // several products match, only the first in products is used.
                    products.find { product -> product.id in productMenu }?.let { product ->
                        val expDateSub = subs.find { it.externalOfferId == product.id }?.expirationDate
                        product.toDomain(Controller.preferencesCountry, expDateSub, isSubscriptionStatus)
                    }
                }.getOrNull()
            }
        }.awaitAll().filterNotNull().toList()

        // plans keeps the order of packages, because awaitAll returns results in input order.
        VOGetServiceList(metadata, plans)
    }

    fun bssPurchasedFlow(
        id: String
    ): ApiResponse {
        CacheStorage.delete("play-options_$id")
        liveDataSource.clearChannelsCache()
        // This response is always true, whether or not the cache entries existed.
        return VOBooleanResponse(
            metadata = VOMetadata(
                name = "bssPurchasedFlow",
                timestamp = Clock.System.now().toEpochMilliseconds(),
            ),
            value = true
        )


    }


}
