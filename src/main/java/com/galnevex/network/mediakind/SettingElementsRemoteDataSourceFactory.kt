/*
 * Constructs the settings-elements remote data source by resolving SettingsApi and
 * ClientConfigurationProvider from the Koin scope, in that order, and passing both to
 * SettingElementsRemoteDataSourceImpl.
 */
package com.galnevex.network.mediakind

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.network.cloud.datasource.SettingElementsRemoteDataSource
import com.galnevex.network.mediakind.calls.SettingsApi
import com.galnevex.network.mediakind.dataSourceImpl.SettingElementsRemoteDataSourceImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingElementsRemoteDataSourceFactory: Function2<Scope, DefinitionParameters, SettingElementsRemoteDataSource> {
    /**
     * Nothing is cached here; every invocation asks the scope again and returns a fresh
     * implementation.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): SettingElementsRemoteDataSource =
        SettingElementsRemoteDataSourceImpl(
        scope.get<SettingsApi>(),
        scope.get<ClientConfigurationProvider>(),
    )
}
