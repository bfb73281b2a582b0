/*
 * Supplies the active subscriptions data source as a Koin definition function, so the container
 * can build it on request.
 */
package com.galnevex.network.mediakind

import com.galnevex.network.cloud.repository.ActiveSubscriptionsDataSource
import com.galnevex.network.mediakind.dataSourceImpl.ActiveSubscriptionsDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ActiveSubscriptionsDataSourceFactory : (Scope, DefinitionParameters) -> ActiveSubscriptionsDataSource {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): ActiveSubscriptionsDataSource {
        // Scope and parameters are ignored; each call returns a new instance.
        return ActiveSubscriptionsDataSourceImpl()
    }
}
