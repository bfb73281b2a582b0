/*
 * Koin definition building the payment data source around the Gson instance resolved from the
 * invoking scope.
 */
package com.galnevex.network.mediakind

import com.google.gson.Gson
import com.galnevex.network.cloud.datasource.PaymentRepositoryDataSource
import com.galnevex.network.mediakind.dataSourceImpl.PaymentDataSourceImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin [org.koin.core.definition.Definition] for [PaymentRepositoryDataSource].
 */
internal object PaymentRepositoryDataSourceDefinition :
    Function2<Scope, DefinitionParameters, PaymentRepositoryDataSource> {
    /**
     * Gson is resolved from Koin rather than built here, so its configuration is whatever the
     * registered instance carries.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentRepositoryDataSource =
        PaymentDataSourceImpl(scope.get<Gson>())
}
