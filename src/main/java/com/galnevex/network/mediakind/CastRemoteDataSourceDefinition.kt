/*
 * Koin definition building the cast remote data source with the client fixed to MEDIAKIND rather
 * than resolved from the scope.
 */
package com.galnevex.network.mediakind

import com.galnevex.common.domain.Client
import com.galnevex.network.cloud.datasource.CastRemoteDataSource
import com.galnevex.network.mediakind.dataSourceImpl.CastRemoteDataSourceImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CastRemoteDataSourceDefinition :
    ((Scope, DefinitionParameters) -> CastRemoteDataSource) {
    /**
     * Nothing is read from scope or parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CastRemoteDataSource = CastRemoteDataSourceImpl(Client.MEDIAKIND)
}
