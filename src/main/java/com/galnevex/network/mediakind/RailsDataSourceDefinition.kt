/*
 * Koin definition building the rails data source from the MEDIAKIND client constant, the client
 * configuration provider, the preference service and the channel repository.
 */
package com.galnevex.network.mediakind

import com.galnevex.common.domain.Client
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.network.cloud.datasource.RailsDataSource
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.mediakind.dataSourceImpl.RailsDataSourceImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RailsDataSourceDefinition :
    ((Scope, DefinitionParameters) -> RailsDataSource) {
    /**
     * Only the last three come from the scope; their positional order must match the constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RailsDataSource =
        RailsDataSourceImpl(Client.MEDIAKIND, scope.get<ClientConfigurationProvider>(), scope.get<PreferenceService>(), scope.get<ChannelRepository>())
}
