/*
 * Creates the live-filter remote data source from the Koin scope it is given, and has the
 * Function2 shape of a Koin definition lambda so the object can stand where such a lambda is
 * expected.
 */
package com.galnevex.network.mediakind

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.network.cloud.datasource.ILiveFilterRemoteDataSource
import com.galnevex.network.db.datasource.EpgFilterInterface
import com.galnevex.network.mediakind.calls.MenuApi
import com.galnevex.network.mediakind.dataSourceImpl.LiveFilterRemoteDataSource

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LiveFilterRemoteDataSourceFactory : Function2<Scope, DefinitionParameters, ILiveFilterRemoteDataSource> {
    /**
     * Each call builds a new instance; a type with no definition in the scope makes Koin throw
     * before construction.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters):
            ILiveFilterRemoteDataSource = LiveFilterRemoteDataSource(
        scope.get<EpgFilterInterface>(),
        scope.get<MenuApi>(),
        scope.get<ClientConfigurationProvider>(),
    )
}
