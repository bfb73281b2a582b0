/*
 * Constructs a CheckParentalRatingAssetUseCase that depends only on the PreferenceService from the
 * Koin scope, with no repository, unlike most factories here.
 */
package com.galnevex.core

import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.usecases.CheckParentalRatingAssetUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CheckParentalRatingAssetUseCaseFactory: (Scope, DefinitionParameters) -> CheckParentalRatingAssetUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckParentalRatingAssetUseCase {
        return CheckParentalRatingAssetUseCase(scope.get<PreferenceService>())
    }
}
