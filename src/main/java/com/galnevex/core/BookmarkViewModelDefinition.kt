/*
 * Assembles a BookmarkViewModel for Koin from the bookmark write and read use cases and the client
 * configuration provider, resolved from the scope in that order.
 */
package com.galnevex.core

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.core.usecases.DoBookmarkUseCase
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.viewmodels.bookmarks.BookmarkViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BookmarkViewModelDefinition : Function2<Scope, DefinitionParameters, BookmarkViewModel> {
    /**
     * The write and read use cases are separate types, so each is resolved through its own
     * definition in the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BookmarkViewModel = BookmarkViewModel(
            scope.get<DoBookmarkUseCase>(),
            scope.get<GetBookmarkUseCase>(),
            scope.get<ClientConfigurationProvider>()
    )

}
