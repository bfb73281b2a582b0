/*
 * Koin definition building the extra-info data source from the channels and subscriptions APIs and
 * the preference service, with the client fixed to MEDIAKIND.
 */
package com.galnevex.network.mediakind

import com.galnevex.common.domain.Client
import com.galnevex.common.domain.PreferenceService
import com.galnevex.network.cloud.datasource.ExtraInfoDataSource
import com.galnevex.network.mediakind.calls.ChannelsApi
import com.galnevex.network.mediakind.calls.SubscriptionsApi
import com.galnevex.network.mediakind.dataSourceImpl.ExtraInfoRemoteDataSourceImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExtraInfoDataSourceDefinition :
    ((Scope, DefinitionParameters) -> ExtraInfoDataSource) {
    /**
     * Arguments are positional, so this order of APIs, client constant, then preference service
     * must match the constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExtraInfoDataSource =
        ExtraInfoRemoteDataSourceImpl(scope.get<ChannelsApi>(), scope.get<SubscriptionsApi>(), Client.MEDIAKIND, scope.get<PreferenceService>())
}
