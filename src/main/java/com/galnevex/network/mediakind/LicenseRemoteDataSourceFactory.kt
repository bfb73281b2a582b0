/*
 * Creates the license remote data source from the channel and program repositories, the payment
 * data source and preferences, all resolved from the Koin scope. It receives no API or client
 * configuration object, only these four collaborators.
 */
package com.galnevex.network.mediakind

import com.galnevex.common.domain.PreferenceService
import com.galnevex.network.cloud.datasource.LicenseRemoteDataSource
import com.galnevex.network.cloud.datasource.PaymentRepositoryDataSource
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import com.galnevex.network.mediakind.dataSourceImpl.LicenseRemoteDataSourceImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LicenseRemoteDataSourceFactory : Function2<Scope, DefinitionParameters, LicenseRemoteDataSource> {
    /**
     * Arguments resolve left to right, with the two repositories first.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): LicenseRemoteDataSource = LicenseRemoteDataSourceImpl(
        scope.get<ChannelRepository>(),
        scope.get<ProgramRepository>(),
        scope.get<PaymentRepositoryDataSource>(),
        scope.get<PreferenceService>())
}
