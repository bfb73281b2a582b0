package com.galnevex.common.domain

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Global access to the client configuration for code that Koin does not build.
 */
object ConfigurationProviderInstance : KoinComponent {

    var configurationProvider: ClientConfigurationProvider? = null
        private set

    @get:JvmName("preferenceServiceValue")
    val preferenceService: PreferenceService by inject()

    fun setConfigurationProvider(provider: ClientConfigurationProvider) {
        configurationProvider = provider
    }

    fun getPreferenceService(): PreferenceService = preferenceService
}
