/*
 * Assembles a GetCompleteSearchUseCase for Koin from six dependencies resolved out of the given
 * scope. They are three search use cases, the channel use case, the catch-up validator and the
 * client configuration provider.
 */
package com.galnevex.core

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.core.usecases.GetChannelUseCase
import com.galnevex.core.usecases.GetCompleteSearchUseCase
import com.galnevex.core.usecases.GetSearchChannelUseCase
import com.galnevex.core.usecases.GetSearchResultsUseCase
import com.galnevex.core.usecases.GetSearchVodUseCase
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCompleteSearchFactory : Function2<Scope, DefinitionParameters, GetCompleteSearchUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetCompleteSearchUseCase {
        // Every dependency is resolved before the constructor runs. If any one of these types has
        // no definition visible from the scope, the whole call throws and no use case is built.
        return GetCompleteSearchUseCase(
            scope.get(GetSearchResultsUseCase::class),
            scope.get(GetSearchChannelUseCase::class),
            scope.get(GetChannelUseCase::class),
            scope.get(GetSearchVodUseCase::class),
            scope.get(ValidateProgramCatchUp::class),
            scope.get(ClientConfigurationProvider::class),
        )
    }
}
