/*
 * Declares the Koin dependency graph that binds shared domain interfaces to this app's
 * implementations. Definitions marked single are built once per container, while factory
 * definitions build a new object on every request. Most constructors take their arguments through
 * get(), so each resolution depends on the graph supplying those types.
 */
package com.normevik

import com.normevik.advertising.AdManager
import com.normevik.analytic.FacebookAnalyticsImpl
import com.normevik.analytic.FirebaseAnalyticsImpl
import com.normevik.utils.DeepLinkHelper
import com.normevik.utils.ErrorHelper
import com.normevik.utils.IntercomUtils
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.ConfigurationProviderInstance
import com.galnevex.common.domain.DefaultUserStatusValidator
import com.galnevex.common.domain.ErrorHelperProvider
import com.galnevex.common.domain.IntercomInterface
import com.galnevex.common.domain.ProvideBroadcast
import com.galnevex.common.domain.UserStatusValidator
import com.galnevex.common.domain.log.OMTVLoggerInterface
import com.galnevex.common.domain.styles.AppResource
import com.galnevex.common.domain.styles.ResourceProvider
import com.galnevex.core.UserInstalledAppsInterface
import com.galnevex.core.analytics.IFacebookAnalytics
import com.galnevex.core.analytics.IFirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val appModule = module {
    // The client provider is also registered as the global configuration provider
    single<ClientConfigurationProvider> {
        ClientProviderImpl(androidContext(), get()).also {
            // This runs once, on the first resolution of this single rather than when the module
            // loads, so the global instance is unset until something requests the provider.
            ConfigurationProviderInstance.setConfigurationProvider(it)
        }
    }
    factory<IntercomInterface> { IntercomUtils(get()) }
    factory<ErrorHelperProvider> { ErrorHelper(androidContext(), get()) }
    factory<ProvideBroadcast> { BroadcastProviderImpl() }
    factory<ResourceProvider> { RecourseProviderImpl(androidContext()) }
    factory<AppResource> { AppResource(get()) }
    factory<UserStatusValidator> { DefaultUserStatusValidator() }
    // Forwards the definition scope and the injection parameters, so any values a caller passes
    // with parametersOf reach the helper function.
    factory<OMTVLoggerInterface> { omtvLoggerDefinition(this, it) }
    factory<UserInstalledAppsInterface> { userInstalledAppsDefinition(this, it) }
    single { DeepLinkHelper(androidContext(), get(), get()) }
    single<IFirebaseAnalytics> { FirebaseAnalyticsImpl() }
    // Being a single, one instance and its injected dependency are shared by every consumer.
    single<IFacebookAnalytics> { FacebookAnalyticsImpl(get()) }
    single<AdManager> {AdManager(get())}
}
