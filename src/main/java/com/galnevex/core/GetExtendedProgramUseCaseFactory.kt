/*
 * Assembles a GetExtendedProgramUseCase from the ExtraInfoRepository and ValidateProgramCatchUp in
 * the Koin scope, using the same two dependencies in the same order as
 * GetSimpleProgramUseCaseFactory.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetExtendedProgramUseCase
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetExtendedProgramUseCaseFactory :
    (Scope, DefinitionParameters) -> GetExtendedProgramUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetExtendedProgramUseCase {
        // The definition parameters are ignored, and both lookups are unqualified and run in
        // argument order.
        return GetExtendedProgramUseCase(
            scope.get<ExtraInfoRepository>(ExtraInfoRepository::class, null, null),
            scope.get<ValidateProgramCatchUp>(ValidateProgramCatchUp::class, null, null)
        )
    }
}
