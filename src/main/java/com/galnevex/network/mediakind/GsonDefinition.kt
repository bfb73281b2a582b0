/*
 * Koin definition that hands out a Gson built by createGson for the MEDIAKIND client.
 */
package com.galnevex.network.mediakind

import com.google.gson.Gson
import com.galnevex.common.domain.Client
import com.galnevex.network.mediakind.serializer.createGson

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GsonDefinition : ((Scope, DefinitionParameters) -> Gson) {
    /**
     * Scope and parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Gson =
        createGson(Client.MEDIAKIND)
}
