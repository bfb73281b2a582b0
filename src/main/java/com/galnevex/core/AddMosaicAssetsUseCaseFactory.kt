/*
 * Builds an AddMosaicAssetsUseCase for Koin by resolving its single constructor dependency from
 * the scope by inferred type. The definition parameters are ignored.
 */
package com.galnevex.core

import com.galnevex.core.usecases.AddMosaicAssetsUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AddMosaicAssetsUseCaseFactory : Function2<Scope, DefinitionParameters, AddMosaicAssetsUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): AddMosaicAssetsUseCase = AddMosaicAssetsUseCase(scope.get())
}
