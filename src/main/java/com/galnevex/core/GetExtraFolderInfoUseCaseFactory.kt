/*
 * Builds a GetExtraFolderInfoUseCase for Koin, taking its single ExtraInfoRepository dependency
 * from the calling scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetExtraFolderInfoUseCase
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetExtraFolderInfoUseCaseFactory : Function2<Scope, DefinitionParameters, GetExtraFolderInfoUseCase> {
    /**
     * The parameters argument is never read; each call constructs a fresh use case around whatever
     * repository the scope returns.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetExtraFolderInfoUseCase {
        return GetExtraFolderInfoUseCase(scope.get<ExtraInfoRepository>())
    }
}
