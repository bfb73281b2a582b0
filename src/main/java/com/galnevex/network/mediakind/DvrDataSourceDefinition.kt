/*
 * Koin definition function producing the DVR data source, constructed without any dependencies
 * from the scope.
 */
package com.galnevex.network.mediakind

import com.galnevex.network.cloud.datasource.DvrDataSource
import com.galnevex.network.mediakind.dataSourceImpl.DvrDataSourceImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DvrDataSourceDefinition :
    ((Scope, DefinitionParameters) -> DvrDataSource) {
    /**
     * Parameters are ignored; each call builds a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DvrDataSource =
        DvrDataSourceImpl()
}
