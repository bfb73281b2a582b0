/*
 * Builds the schedule remote data source for the MEDIAKIND client, resolving its API, preferences,
 * configuration and EPG use case from the Koin scope, while the client value is fixed in code
 * rather than read from the scope.
 */
package com.galnevex.network.mediakind

import com.example.kmmlibrarysample.network.usecases.live.GetEpgUseCase
import com.galnevex.common.domain.Client
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.network.cloud.datasource.ScheduleRemoteDataSource
import com.galnevex.network.mediakind.calls.ChannelsApi
import com.galnevex.network.mediakind.dataSourceImpl.ScheduleRemoteDataSourceImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ScheduleRemoteDataSourceFactory: Function2<Scope, DefinitionParameters, ScheduleRemoteDataSource> {
    /**
     * Dependencies are resolved in argument order, ChannelsApi first, and the first one that
     * cannot be resolved aborts the call.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): ScheduleRemoteDataSource
            = ScheduleRemoteDataSourceImpl(scope.get<ChannelsApi>(),
        scope.get<PreferenceService>(),
        Client.MEDIAKIND,
        scope.get<ClientConfigurationProvider>(),
        scope.get<GetEpgUseCase>())
}
