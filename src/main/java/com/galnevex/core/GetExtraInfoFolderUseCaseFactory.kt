/*
 * Supplies GetExtraInfoFolderUseCase with the ExtraInfoRepository resolved from the Koin scope,
 * without using the definition parameters.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetExtraInfoFolderUseCase
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetExtraInfoFolderUseCaseFactory :
    (Scope, DefinitionParameters) -> GetExtraInfoFolderUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetExtraInfoFolderUseCase {
        // The lookup is by type alone, so the scope must define an unqualified ExtraInfoRepository
        // or Koin throws.
        return GetExtraInfoFolderUseCase(
            scope.get<ExtraInfoRepository>(ExtraInfoRepository::class, null, null)
        )
    }
}
