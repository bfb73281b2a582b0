/*
 * Assembles the login remote data source from two MEDIAKIND APIs, login and payments, plus the
 * preference, client configuration, broadcast and Intercom services pulled from the Koin scope.
 */
package com.galnevex.network.mediakind

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.IntercomInterface
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.ProvideBroadcast
import com.galnevex.network.cloud.datasource.LoginRemoteDataSource
import com.galnevex.network.mediakind.calls.LoginApi
import com.galnevex.network.mediakind.calls.PaymentsApi
import com.galnevex.network.mediakind.dataSourceImpl.LoginRemoteDataSourceImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginRemoteDataSourceFactory: Function2<Scope, DefinitionParameters, LoginRemoteDataSource> {
    /**
     * LoginApi is resolved first and PaymentsApi last; any missing definition throws from
     * scope.get and stops the login data source from being created, so all six bindings must be
     * declared.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): LoginRemoteDataSource  = LoginRemoteDataSourceImpl(
            scope.get<LoginApi>(),
            scope.get<PreferenceService>(),
            scope.get<ClientConfigurationProvider>(),
            scope.get<ProvideBroadcast>(),
            scope.get<IntercomInterface>(),
            scope.get<PaymentsApi>()
        )
}
