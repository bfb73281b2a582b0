/*
 * Koin definition building the blocks-elements remote data source from three dependencies resolved
 * in the scope it is invoked with.
 */
package com.galnevex.network.mediakind

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.network.cloud.datasource.BlocksElementsRemoteDataSource
import com.galnevex.network.mediakind.calls.MenuApi
import com.galnevex.network.mediakind.dataSourceImpl.BlocksElementsRemoteDataSourceImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BlocksElementsRemoteDataSourceDefinition :
    ((Scope, DefinitionParameters) -> BlocksElementsRemoteDataSource) {
    /**
     * Each get fails if its type is unregistered; arguments are positional, so their order must
     * match the constructor's.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BlocksElementsRemoteDataSource =
        BlocksElementsRemoteDataSourceImpl(scope.get<MenuApi>(), scope.get<ClientConfigurationProvider>(), scope.get<PreferenceService>())
}
