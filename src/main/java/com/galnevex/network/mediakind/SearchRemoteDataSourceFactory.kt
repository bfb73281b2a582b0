/*
 * Builds the search remote data source for the MEDIAKIND client by combining other data sources
 * and catch-up validation from the Koin scope with locale, configuration and MenuApi. Because it
 * depends on the AssetRemoteDataSource and RailsDataSource definitions, those must be resolvable
 * in the same scope when this runs.
 */
package com.galnevex.network.mediakind

import com.galnevex.common.domain.Client
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.ProvideLocale
import com.galnevex.network.cloud.datasource.AssetRemoteDataSource
import com.galnevex.network.cloud.datasource.RailsDataSource
import com.galnevex.network.cloud.datasource.SearchRemoteDataSource
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp
import com.galnevex.network.mediakind.calls.MenuApi
import com.galnevex.network.mediakind.dataSourceImpl.SearchRemoteDataSourceImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchRemoteDataSourceFactory : Function2<Scope, DefinitionParameters, SearchRemoteDataSource>  {
    override fun invoke(scope: Scope, it: DefinitionParameters): SearchRemoteDataSource {
        // Client.MEDIAKIND is passed as a constant between the scope lookups, and MenuApi is
        // resolved last.
        return SearchRemoteDataSourceImpl(scope.get<AssetRemoteDataSource>(),
            scope.get<RailsDataSource>(),
            scope.get<ValidateProgramCatchUp>(),
            scope.get<ProvideLocale>(),
            scope.get<ClientConfigurationProvider>(),
            Client.MEDIAKIND,
            scope.get<MenuApi>())
    }
}
