/*
 * Builds a SetRatingUseCase for Koin on top of the ChannelRepository resolved from the given
 * scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.SetRatingUseCase
import com.galnevex.network.cloud.repository.ChannelRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SetRatingFactory : Function2<Scope, DefinitionParameters, SetRatingUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): SetRatingUseCase {
        // Each call resolves the repository again, so whether the instance is shared depends on
        // how ChannelRepository is registered.
        return SetRatingUseCase(scope.get(ChannelRepository::class))
    }

}
