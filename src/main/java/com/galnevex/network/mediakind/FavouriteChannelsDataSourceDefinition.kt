/*
 * Koin definition that builds the favourite-channels data source from the MEDIAKIND client
 * constant and the client configuration provider taken from the scope.
 */
package com.galnevex.network.mediakind

import com.galnevex.common.domain.Client
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.network.cloud.datasource.FavouriteChannelsDataSource
import com.galnevex.network.mediakind.dataSourceImpl.FavouriteChannelsRemoteDataSourceImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FavouriteChannelsDataSourceDefinition :
    ((Scope, DefinitionParameters) -> FavouriteChannelsDataSource) {
    /**
     * Only the configuration provider is resolved from Koin; parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FavouriteChannelsDataSource =
        FavouriteChannelsRemoteDataSourceImpl(Client.MEDIAKIND, scope.get<ClientConfigurationProvider>())
}
