/*
 * Creates the asset remote data source backed by ChannelRemoteDataSourceImpl, the largest of these
 * factories: it gathers two MEDIAKIND APIs, preferences, the device repository, configuration,
 * broadcast and locale providers, the subscriptions data source and the web-socket observer from
 * the Koin scope. The client is fixed to MEDIAKIND in code.
 */
package com.galnevex.network.mediakind

import com.galnevex.common.domain.Client
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.ProvideBroadcast
import com.galnevex.common.domain.ProvideLocale
import com.galnevex.network.cloud.datasource.AssetRemoteDataSource
import com.galnevex.network.cloud.datasource.SubscriptionsRemoteDataSource
import com.galnevex.network.cloud.repository.DeviceRepository
import com.galnevex.network.mediakind.calls.ChannelsApi
import com.galnevex.network.mediakind.calls.SubscriptionsApi
import com.galnevex.network.mediakind.dataSourceImpl.ChannelRemoteDataSourceImpl
import com.galnevex.network.mediakind.duplexNotifications.AppWebSocketObserver

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChannelRemoteDataSourceFactory: Function2<Scope, DefinitionParameters, AssetRemoteDataSource> {
    /**
     * The declared return type is the AssetRemoteDataSource interface, not the implementation;
     * Client.MEDIAKIND sits eighth in the argument list, between the locale provider and the
     * subscriptions data source.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): AssetRemoteDataSource  = ChannelRemoteDataSourceImpl(
        scope.get<ChannelsApi>(),
        scope.get<SubscriptionsApi>(),
        scope.get<PreferenceService>(),
        scope.get<DeviceRepository>(),
        scope.get<ClientConfigurationProvider>(),
        scope.get<ProvideBroadcast>(),
        scope.get<ProvideLocale>(),
        Client.MEDIAKIND,
        scope.get<SubscriptionsRemoteDataSource>(),
        scope.get<AppWebSocketObserver>(),
    )

}
