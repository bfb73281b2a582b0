/*
 * Builds a RailsRepositoryImpl behind the RailsRepository type from seven Koin-resolved
 * collaborators. It uses the same types, in the same order, as
 * RailsOnlySubscribedRepositoryFactory, and only the implementation class differs. Each invocation
 * constructs a new instance.
 */
package com.galnevex.network.cloud

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.network.cloud.datasource.ExtraInfoDataSource
import com.galnevex.network.cloud.datasource.RailsDataSource
import com.galnevex.network.cloud.datasourceImpl.RailsRepositoryImpl
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.RailsRepository
import com.galnevex.network.cloud.repository.VodRepository
import com.galnevex.network.db.datasource.RailsElementsInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RailsRepositoryFactory : (Scope, DefinitionParameters) -> RailsRepository {
    /**
     * Resolution happens only when Koin calls invoke, so every listed type must be resolvable from
     * this scope at that moment.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RailsRepository = RailsRepositoryImpl(
		
			scope.get<RailsDataSource>(),
			
			scope.get<ExtraInfoDataSource>(),
			
			scope.get<RailsElementsInterface>(),
			
			scope.get<PreferenceService>(),
			
			scope.get<ChannelRepository>(),
			
			scope.get<ClientConfigurationProvider>(),
			
			scope.get<VodRepository>(),
			
		)
}
