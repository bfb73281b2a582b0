/*
 * Builds a RailsOnlySubscribedRepositoryImpl behind the RailsRepository type, taking all seven of
 * its collaborators from the Koin scope passed in. The object's function type matches a Koin
 * definition, and every invocation constructs a new instance.
 */
package com.galnevex.network.cloud

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.network.cloud.datasource.ExtraInfoDataSource
import com.galnevex.network.cloud.datasource.RailsDataSource
import com.galnevex.network.cloud.datasourceImpl.RailsOnlySubscribedRepositoryImpl
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.RailsRepository
import com.galnevex.network.cloud.repository.VodRepository
import com.galnevex.network.db.datasource.RailsElementsInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RailsOnlySubscribedRepositoryFactory : (Scope, DefinitionParameters) -> RailsRepository {
    /**
     * Each scope.get throws a Koin exception when its type has no definition. The arguments are
     * positional, so their order must follow the constructor's.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RailsRepository = RailsOnlySubscribedRepositoryImpl(
		
			scope.get<RailsDataSource>(),
			
			scope.get<ExtraInfoDataSource>(),
			
			scope.get<RailsElementsInterface>(),
			
			scope.get<PreferenceService>(),
			
			scope.get<ChannelRepository>(),
			
			scope.get<ClientConfigurationProvider>(),
			
			scope.get<VodRepository>(),
			
		)
}
