package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.domain.ResultResponse
import com.example.kmmlibrarysample.entity.domain.common.VOExceptionObject
import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.response.ApiResponse
import com.example.kmmlibrarysample.entity.domain.response.VOExceptionResponse
import com.example.kmmlibrarysample.entity.domain.response.VOGetPackageItemsResponse
import com.example.kmmlibrarysample.entity.domain.response.VOResponse
import com.example.kmmlibrarysample.entity.domain.response.VOServiceSubscriptionInfoResponse
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.GetActiveSubscriptionsPayload
import com.example.kmmlibrarysample.network.request.GetActiveSubscriptionsRequestMessage
import com.example.kmmlibrarysample.network.request.GetProductsPayload
import com.example.kmmlibrarysample.network.request.GetProductsRequestMessage
import com.example.kmmlibrarysample.network.request.ORDCancelSubsPayload
import com.example.kmmlibrarysample.network.request.ORDRemoveSubscriptionRequestMessage
import com.example.kmmlibrarysample.network.request.common.Request
import com.example.kmmlibrarysample.network.service.CatalogService
import com.example.kmmlibrarysample.storage.LocalStorageManager
import kotlinx.datetime.Clock

 /**
  * Each operation returns an ApiResponse instead of throwing. Service failures become a
  * VOExceptionResponse with errorType "FAILURE" and the service's message and HTTP status.
  */
 class CatalogDataSource {

    private val api = CatalogService()
    private val storageManager = LocalStorageManager()

    suspend fun getOrdPackageInfo(packageId: String, request: Request): ApiResponse {
        // The timestamp is taken before any network call, so it marks when the request started.
        val meta = VOMetadata(
            message = "getPackageInfo",
            timestamp = Clock.System.now().toEpochMilliseconds()
        )
        val param = request.toParam()

        val packagesInfo = api.getPackagesInfo(packageId = packageId, param = param)
        // A failed info call returns here, before the stored settings are read or the actions call
        // is made, so one failure costs only one request.
        if (packagesInfo is ResultAPI.Failure) return VOExceptionResponse(meta, VOExceptionObject(errorType = "FAILURE", errorMessage = packagesInfo.failure.message, httpStatusCode = packagesInfo.failure.httpStatusCode))

        // A missing stored value becomes an empty string and is sent as is, with no check before
        // the external calls.
        val tenantId = storageManager.getTenantId().orEmpty()
        val externalHost = storageManager.getExternalHost().orEmpty()
        val apiUsername = storageManager.getApiUser().orEmpty()
        val apiPassword = storageManager.getApiPassword().orEmpty()
        val ssoAccessToken = storageManager.getSSOAccessToken().orEmpty()

        val packagesActions = api.getPackagesActions(packageId)
        if (packagesActions is ResultAPI.Failure) return VOExceptionResponse(meta, VOExceptionObject(errorType = "FAILURE", errorMessage = packagesActions.failure.message, httpStatusCode = packagesActions.failure.httpStatusCode))

        return VOServiceSubscriptionInfoResponse(
            meta = meta,
            data = (packagesInfo as ResultAPI.Success).value.let { packageInfo ->
                // Not purchased: offer the available products; purchased: list the active subscriptions
                if ((packagesActions as ResultAPI.Success).value.isPurchased != true) {
                    val productRequest = GetProductsRequestMessage(tenantId, apiUsername, apiPassword, "001")
                    val requestMessage = GetProductsPayload(productRequest)

                    val products =
                        api.getORDProducts(externalHost, requestMessage, ssoAccessToken)
                    // A failed products call, or a missing response message or list, gives empty
                    // pricing rather than an error, so the package info is still returned.
                    val mappedPricing = if (products is ResultAPI.Success) products.value.getProductsResponseMessage?.productsResponseMessage ?: emptyList() else emptyList()
                    packageInfo.toOrdPackageDomain(packagesActions.value, mappedPricing)
                } else {
                    val subsRequest = GetActiveSubscriptionsPayload(GetActiveSubscriptionsRequestMessage(tenantId, apiUsername, apiPassword))
                    val subscriptions = api.getORDSubscriptions(externalHost, subsRequest, ssoAccessToken)
                    // As with products, a failed or empty subscriptions call gives an empty list,
                    // not an exception response.
                    val mappedSubscriptions = if (subscriptions is ResultAPI.Success) subscriptions.value.getActiveSubscriptionsResponseMessage?.accountServiceMessage?.map { it.toDomain() } ?: emptyList() else emptyList()
                    packageInfo.toOrdPurchasedPackageDomain(packagesActions.value, mappedSubscriptions)
                }
            }
        )
    }

    suspend fun getPackageItems(packageId: String, request: Request): ApiResponse {
        val meta = VOMetadata(
            message = "GetUnifiedList",
            timestamp = Clock.System.now().toEpochMilliseconds()
        )
        val param = request.toParam()
        val packageInfo = api.getPackageItems( packageId = packageId, param = param)
        // This when has no else branch, so it relies on ResultAPI having only Success and Failure
        // here.
        return when (packageInfo) {
            is ResultAPI.Failure -> {
                VOExceptionResponse(
                    meta = meta,
                    data = VOExceptionObject(
                        errorType = "FAILURE",
                        errorMessage = packageInfo.failure.message,
                        httpStatusCode = packageInfo.failure.httpStatusCode
                    )
                )
            }

            is ResultAPI.Success -> {
                VOGetPackageItemsResponse(
                    meta = meta,
                    data = packageInfo.value.map { it.toDomain() }
                )
            }
        }
    }

    suspend fun cancelORDSubscription(packageId: String): ApiResponse {
        val meta = VOMetadata(
            message = "CancelSubscription",
            timestamp = Clock.System.now().toEpochMilliseconds()
        )
        val externalHost = storageManager.getExternalHost().orEmpty()
        val apiUsername = storageManager.getApiUser().orEmpty()
        val apiPassword = storageManager.getApiPassword().orEmpty()
        val tenantId = storageManager.getTenantId().orEmpty()
        val ssoAccessToken = storageManager.getSSOAccessToken().orEmpty()
       val cancelRequest =  ORDCancelSubsPayload(ORDRemoveSubscriptionRequestMessage(tenantId, apiUsername, apiPassword, packageId, "PRODUCT"))
        val result = api.cancelORDSubscription(externalHost, cancelRequest, ssoAccessToken)
        return when (result) {
            is ResultAPI.Failure -> {
                VOExceptionResponse(
                    meta = meta,
                    data = VOExceptionObject(
                        errorType = "FAILURE",
                        errorMessage = result.failure.message,
                        httpStatusCode = result.failure.httpStatusCode
                    )
                )
            }

            is ResultAPI.Success -> {
                val responseMessage = result.value.removeSubscriptionResponseMessage
                VOResponse(
                    meta = meta,
                    data = ResultResponse(status = if (responseMessage?.message == "SUCCESS") "SUCCESS" else "FAILURE")
                )
            }
        }
    }
}
