/*
 * Assembles a GetCombinedProgramInfoUseCase for Koin from three repositories resolved in the
 * requesting scope: extra info, channels and programs.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetCombinedProgramInfoUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCombinedProgramInfoUseCaseFactory :
    (Scope, DefinitionParameters) -> GetCombinedProgramInfoUseCase {
    /**
     * The lookups run left to right and are passed by position in that same order, so any
     * reordering must still match the constructor. A missing definition makes get throw.
     */
    override fun invoke(factory: Scope, it: DefinitionParameters): GetCombinedProgramInfoUseCase =
        GetCombinedProgramInfoUseCase(
            factory.get<ExtraInfoRepository>(), factory.get<ChannelRepository>(), factory.get<ProgramRepository>(),
        )
}
