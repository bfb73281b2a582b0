/*
 * Builds a GetExtraInfoProgramUseCase from two dependencies that Koin resolves, an
 * ExtraInfoRepository and a ValidateProgramCatchUp.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetExtraInfoProgramUseCase
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetExtraInfoProgramUseCaseFactory: (Scope, DefinitionParameters) -> GetExtraInfoProgramUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetExtraInfoProgramUseCase {
        // Both are resolved before construction, so if either binding is missing Koin throws and
        // no use case is created.
        return GetExtraInfoProgramUseCase(scope.get<ExtraInfoRepository>(), scope.get<ValidateProgramCatchUp>())
    }
}
