/*
 * Koin definition function that builds a GetDvrInfoUseCase from a DvrRepository and a
 * ChannelRepository resolved in the invoking scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetDvrInfoUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.DvrRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetDvrInfoUseCaseFactory : (Scope, DefinitionParameters) -> GetDvrInfoUseCase {
    override fun invoke(factory: Scope, params: DefinitionParameters) : GetDvrInfoUseCase {
        // Each call makes a new instance, and the build fails if either lookup fails.
        return GetDvrInfoUseCase(factory.get<DvrRepository>(), factory.get<ChannelRepository>())
    }
}
