/*
 * Creates a GetProfileRatingUseCase for Koin from the scope's ChannelRepository. The rating and
 * favourite factories all resolve that same repository type.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetProfileRatingUseCase
import com.galnevex.network.cloud.repository.ChannelRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetProfileRatingFactory : Function2<Scope, DefinitionParameters, GetProfileRatingUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetProfileRatingUseCase {
        // scope.get throws if ChannelRepository is not defined in this scope.
        return GetProfileRatingUseCase(scope.get(ChannelRepository::class))
    }

}
