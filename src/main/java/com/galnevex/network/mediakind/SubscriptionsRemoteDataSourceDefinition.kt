/*
 * Koin definition that builds the subscriptions remote data source with the preference service,
 * resolved from the invoking scope, as its only dependency.
 */
package com.galnevex.network.mediakind

import com.galnevex.common.domain.PreferenceService
import com.galnevex.network.cloud.datasource.SubscriptionsRemoteDataSource
import com.galnevex.network.mediakind.dataSourceImpl.SubscriptionsRemoteDataSourceImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubscriptionsRemoteDataSourceDefinition :
    ((Scope, DefinitionParameters) -> SubscriptionsRemoteDataSource) {
    /**
     * Parameters are ignored; the call fails if no PreferenceService is registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SubscriptionsRemoteDataSource =
        SubscriptionsRemoteDataSourceImpl(scope.get<PreferenceService>())
}
