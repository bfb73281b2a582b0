/*
 * Creates a GetSimpleProgramUseCase wired to the ExtraInfoRepository and the
 * ValidateProgramCatchUp resolved from the Koin scope, and never reads the incoming definition
 * parameters.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetSimpleProgramUseCase
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSimpleProgramUseCaseFactory :
    (Scope, DefinitionParameters) -> GetSimpleProgramUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSimpleProgramUseCase {
        // ExtraInfoRepository is resolved before ValidateProgramCatchUp, matching the
        // constructor's positional order.
        return GetSimpleProgramUseCase(
            scope.get<ExtraInfoRepository>(ExtraInfoRepository::class, null, null),
            scope.get<ValidateProgramCatchUp>(ValidateProgramCatchUp::class, null, null)
        )
    }
}
