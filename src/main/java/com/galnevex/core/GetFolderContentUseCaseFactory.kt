/*
 * Builds a GetFolderContentUseCase around the ChannelRepository resolved from the given Koin
 * scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetFolderContentUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetFolderContentUseCaseFactory : (Scope, DefinitionParameters) -> GetFolderContentUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetFolderContentUseCase {
        // The lookup and the construction happen in one expression, and the definition parameters
        // are never read.
        return GetFolderContentUseCase(scope.get<ChannelRepository>(ChannelRepository::class, null, null))
    }
}
