/*
 * Creates a GetNextEpisodeUseCase with the BookmarkRepository resolved from the Koin scope it is
 * invoked with.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetNextEpisodeUseCase
import com.galnevex.network.cloud.repository.BookmarkRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetNextEpisodeUseCaseFactory :
    (Scope, DefinitionParameters) -> GetNextEpisodeUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetNextEpisodeUseCase {
        // The definition parameters are not consulted, and a missing BookmarkRepository definition
        // makes Koin throw.
        return GetNextEpisodeUseCase(
            scope.get<BookmarkRepository>(BookmarkRepository::class, null, null),
        )
    }
}
