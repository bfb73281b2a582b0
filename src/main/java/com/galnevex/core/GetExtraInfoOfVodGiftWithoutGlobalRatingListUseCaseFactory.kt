/*
 * Creates a GetExtraInfoOfVodGiftWithoutGlobalRatingListUseCase as a Koin definition.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetExtraInfoOfVodGiftWithoutGlobalRatingListUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetExtraInfoOfVodGiftWithoutGlobalRatingListUseCaseFactory : Function2<Scope, DefinitionParameters,
        GetExtraInfoOfVodGiftWithoutGlobalRatingListUseCase> {
    /**
     * One lookup is resolved from the scope, with its type inferred from the use case's only
     * constructor parameter. The DefinitionParameters are accepted to match Koin's signature but
     * never used.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): GetExtraInfoOfVodGiftWithoutGlobalRatingListUseCase = GetExtraInfoOfVodGiftWithoutGlobalRatingListUseCase(
        scope.get()
    )
}
