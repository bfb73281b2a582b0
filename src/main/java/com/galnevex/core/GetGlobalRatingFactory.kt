/*
 * Gives Koin a GetGlobalRatingUseCase backed by the scope's ChannelRepository, the same dependency
 * used by the profile rating and set rating factories.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetGlobalRatingUseCase
import com.galnevex.network.cloud.repository.ChannelRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetGlobalRatingFactory : Function2<Scope, DefinitionParameters, GetGlobalRatingUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetGlobalRatingUseCase {
        return GetGlobalRatingUseCase(scope.get(ChannelRepository::class))
    }

}
