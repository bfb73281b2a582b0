/*
 * Builds an AddNewRecordingUseCase for Koin from the scope's DvrRepository, the same dependency
 * type that the edit and delete recording factories use.
 */
package com.galnevex.core

import com.galnevex.core.usecases.AddNewRecordingUseCase
import com.galnevex.network.cloud.repository.DvrRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddNewRecordingUseCaseFactory : (Scope, DefinitionParameters) -> AddNewRecordingUseCase {
    /**
     * Definition parameters are not read, and a new use case is made on each call.
     */
    override fun invoke(factory: Scope, it: DefinitionParameters): AddNewRecordingUseCase =
        AddNewRecordingUseCase(
            factory.get<DvrRepository>(),
        )
}
