/*
 * Builds a GetLastWatchedEpisodeUseCase over the BookmarkRepository resolved from the Koin scope,
 * the same dependency that GetNextEpisodeUseCaseFactory supplies.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetLastWatchedEpisodeUseCase
import com.galnevex.network.cloud.repository.BookmarkRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetLastWatchedEpisodeUseCaseFactory :
    (Scope, DefinitionParameters) -> GetLastWatchedEpisodeUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetLastWatchedEpisodeUseCase {
        // Only the scope is used, and the definition parameters never reach the use case.
        return GetLastWatchedEpisodeUseCase(
            scope.get<BookmarkRepository>(BookmarkRepository::class, null, null)
        )
    }
}
