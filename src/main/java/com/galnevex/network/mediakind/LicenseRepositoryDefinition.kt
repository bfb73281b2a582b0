/*
 * Koin definition building the license repository from a license remote data source, a
 * database-layer license interface and the pay-per-view repository, all resolved from the invoking
 * scope.
 */
package com.galnevex.network.mediakind

import com.galnevex.network.cloud.datasource.LicenseRemoteDataSource
import com.galnevex.network.cloud.repository.LicenseRepository
import com.galnevex.network.cloud.repository.PayPerViewRepository
import com.galnevex.network.db.datasource.LicenseInterface
import com.galnevex.network.mediakind.dataSourceImpl.LicenseRepositoryImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LicenseRepositoryDefinition :
    ((Scope, DefinitionParameters) -> LicenseRepository) {
    /**
     * Arguments are positional, so their order must match the constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LicenseRepository = LicenseRepositoryImpl(
        scope.get<LicenseRemoteDataSource>(),
        scope.get<LicenseInterface>(),
        scope.get<PayPerViewRepository>(),
    )
}
