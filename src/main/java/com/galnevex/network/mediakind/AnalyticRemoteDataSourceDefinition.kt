/*
 * Koin definition function building the analytics remote data source with no dependencies.
 */
package com.galnevex.network.mediakind

import com.galnevex.network.cloud.datasource.AnalyticRemoteDataSource
import com.galnevex.network.mediakind.dataSourceImpl.AnalyticRemoteDataSourceImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AnalyticRemoteDataSourceDefinition :
    ((Scope, DefinitionParameters) -> AnalyticRemoteDataSource) {
    /**
     * Scope and parameters go unused; every invocation constructs a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AnalyticRemoteDataSource =
        AnalyticRemoteDataSourceImpl()
}
