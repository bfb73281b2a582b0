/*
 * Supplies Koin with a GetProfileFavouriteUseCase built from the ChannelRepository found in the
 * supplied scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetProfileFavouriteUseCase
import com.galnevex.network.cloud.repository.ChannelRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetProfileFavouriteFactory : Function2<Scope, DefinitionParameters, GetProfileFavouriteUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetProfileFavouriteUseCase {
        // If no ChannelRepository definition is reachable from this scope, Koin throws and nothing
        // is constructed.
        return GetProfileFavouriteUseCase(scope.get(ChannelRepository::class))
    }

}
