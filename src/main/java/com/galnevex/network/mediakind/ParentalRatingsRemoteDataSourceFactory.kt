/*
 * Supplies the parental-ratings remote data source, which, unlike the other factories here,
 * receives no API object, only the client configuration and preference service taken from the Koin
 * scope.
 */
package com.galnevex.network.mediakind

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.network.cloud.datasource.ParentalRatingsRemoteDataSource
import com.galnevex.network.mediakind.dataSourceImpl.ParentalRatingsRemoteDataSourceImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ParentalRatingsRemoteDataSourceFactory : Function2<Scope, DefinitionParameters, ParentalRatingsRemoteDataSource> {
    /**
     * Configuration is resolved before preferences, matching the order of the constructor's
     * parameters.
     */
    override operator fun invoke(scope: Scope, it: DefinitionParameters): ParentalRatingsRemoteDataSource =
        ParentalRatingsRemoteDataSourceImpl(
            scope.get<ClientConfigurationProvider>(),
            scope.get<PreferenceService>(),
        )
}
