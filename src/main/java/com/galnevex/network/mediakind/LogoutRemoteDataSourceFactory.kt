/*
 * Assembles the logout remote data source from four collaborators resolved from the Koin scope, so
 * a Gson definition has to exist in the same graph alongside the logout API, client configuration
 * and Intercom bindings.
 */
package com.galnevex.network.mediakind

import com.google.gson.Gson
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.IntercomInterface
import com.galnevex.network.cloud.datasource.LogoutRemoteDataSource
import com.galnevex.network.mediakind.calls.LogoutApi
import com.galnevex.network.mediakind.dataSourceImpl.LogoutRemoteDataSourceImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LogoutRemoteDataSourceFactory: Function2<Scope, DefinitionParameters, LogoutRemoteDataSource> {
        /**
         * Resolution follows argument order, LogoutApi through Gson; a failure at any step leaves
         * nothing constructed.
         */
        override fun invoke(scope: Scope, it: DefinitionParameters): LogoutRemoteDataSource = LogoutRemoteDataSourceImpl(
            scope.get<LogoutApi>(),
            scope.get<ClientConfigurationProvider>(),
            scope.get<IntercomInterface>(),
            scope.get<Gson>()

        )
    }
