/*
 * Koin definition function that constructs a ClearChannelsUseCase from five repositories taken out
 * of the given scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.ClearChannelsUseCase
import com.galnevex.network.cloud.repository.BlocksElementsRepository
import com.galnevex.network.cloud.repository.CategoryRepository
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import com.galnevex.network.cloud.repository.RailsRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClearChannelsUseCaseFactory : Function2<Scope, DefinitionParameters, ClearChannelsUseCase> {
    /**
     * The five get calls follow the constructor's parameter order and must keep matching it; if
     * any repository lacks a definition, Koin throws before the use case exists.
     */
    override fun invoke(scope: Scope, holder: DefinitionParameters) = ClearChannelsUseCase(
        scope.get<ChannelRepository>(),
        scope.get<CategoryRepository>(),
        scope.get<ProgramRepository>(),
        scope.get<BlocksElementsRepository>(),
        scope.get<RailsRepository>()
    )
}
