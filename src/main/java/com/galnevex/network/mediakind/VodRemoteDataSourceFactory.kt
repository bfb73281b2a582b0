/*
 * Builds the VOD remote data source for the MEDIAKIND client from the VOD and channel APIs and the
 * client configuration, resolving each into a local before calling the constructor.
 */
package com.galnevex.network.mediakind

import com.galnevex.common.domain.Client
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.network.cloud.datasource.VodRemoteDataSource
import com.galnevex.network.mediakind.calls.ChannelsApi
import com.galnevex.network.mediakind.calls.VodApi
import com.galnevex.network.mediakind.dataSourceImpl.VodRemoteDataSourceImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VodRemoteDataSourceFactory: Function2<Scope, DefinitionParameters, VodRemoteDataSource> {
    override fun invoke(scope: Scope, it: DefinitionParameters): VodRemoteDataSource {
        // Dependencies are resolved before construction, in this order
        val vodApi = scope.get<VodApi>()
        val provider = scope.get<ClientConfigurationProvider>()
        val channelsApi = scope.get<ChannelsApi>()
        // The constructor order differs from the resolution order: channelsApi goes second and the
        // provider third, so reordering the locals changes only the lookup order, not which
        // argument each value fills.
        return VodRemoteDataSourceImpl(
            vodApi,
            channelsApi,
            provider,
            Client.MEDIAKIND
        )
    }
}
