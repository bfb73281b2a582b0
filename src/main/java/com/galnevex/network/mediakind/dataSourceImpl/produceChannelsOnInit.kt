/*
 * Builds an environment configuration from stored tokens and the saved environment, and records
 * the tenant id on the data source. It then runs the init request, whose reply
 * InitResponseCallback turns into a ResponseAttr. The producer suspends in awaitClose until that
 * callback closes the channel.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.entity.EnvironmentConfiguration
import com.example.kmmlibrarysample.network.usecases.InitUseCase
import com.galnevex.common.domain.api.ResponseAttr
import com.galnevex.common.domain.cms.toEnvironmentItem
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

internal suspend fun ProducerScope<ResponseAttr>.produceChannelsOnInit(
    impl: ChannelRemoteDataSourceImpl
) {
    // This stays null, and the tenant id stays empty, when no environment is saved or reading it
    // throws. Init still runs with these values.
    var jsonItem: EnvironmentConfiguration? = null
    var cacheKey: String = ""

    try {
        var authToken =
            impl.preferenceService.getPreference("token", "")
        var expiry =
            impl.preferenceService.getPreference("token_expiration", "")
        var refreshToken =
            impl.preferenceService.getPreference("token_refresh", "")

        impl.preferenceService.getEnvironment()?.let {
            val environmentItem = (it.value).toEnvironmentItem()
            // Use the environment's own tokens unless a stored session and an SSO url are both present
            if(authToken.isEmpty() || environmentItem.SSOUrl.isNullOrEmpty()) {
                // The environment's tokens replace the stored ones only when neither Microsoft nor
                // Halo login is configured. Otherwise the stored values are kept, even if they are
                // empty.
                if(!impl.clientConfigurationProvider.hasMicrosoftLogin() && !impl.clientConfigurationProvider.hasHaloLogin()) {
                    authToken = environmentItem.AuthToken
                    expiry = environmentItem.TokenExpiration
                    refreshToken = environmentItem.RefreshToken
                }
            }
            cacheKey = environmentItem.tenantId
            jsonItem = EnvironmentConfiguration(
                id = it.id,
                host = environmentItem.host,
                authToken = authToken,
                refreshToken = refreshToken,
                tokenExpiry = expiry,
                playerUrl = environmentItem.playerUrl,
                cmsURL = impl.clientConfigurationProvider.cmsUrl,
                originHeader = environmentItem.originHeader,
                hasProfile = impl.clientConfigurationProvider.hasProfile()
            ).apply {
                // The device-type flag is read from preferences and defaults to false.
                fireTv = impl.preferenceService.getPreference("DEVICE_TYPE", false)
            }
        }

    } catch (ex: Exception) {
        Timber.e(ex)
    }
    val tenantId = cacheKey
    impl.setTenantId(tenantId)
    InitUseCase().invoke(
        environment = jsonItem,
        deviceType = impl.clientConfigurationProvider.deviceType,
        configFile = impl.clientConfigurationProvider.cmsUrlConfig,
        observer = impl.websocket,
        completion = InitResponseCallback(impl, this)
    )
    // Without this wait, the producer would return before the asynchronous init reply arrives.
    awaitClose()
}
