/*
 * Supplies Koin with a GetExtraInfoVodGiftUseCase built from two scope lookups.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetExtraInfoVodGiftUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetExtraInfoVodGiftUseCaseFactory : Function2<Scope, DefinitionParameters, GetExtraInfoVodGiftUseCase> {
    /**
     * Each scope.get() takes its type from the constructor parameter in that position, so
     * reordering those parameters changes which bindings are requested.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): GetExtraInfoVodGiftUseCase = GetExtraInfoVodGiftUseCase(scope.get(), scope.get())
}
