/*
 * Koin factory that builds ProfilesSelectorBackgroundImagesViewModel with its single use case
 * taken from the given scope; the definition parameters are not read.
 */
package com.galnevex.core

import com.galnevex.core.viewmodels.ProfilesSelectorBackgroundImagesViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfilesSelectorBackgroundImagesViewModelFactory :
    (Scope, DefinitionParameters) -> ProfilesSelectorBackgroundImagesViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): ProfilesSelectorBackgroundImagesViewModel =
        ProfilesSelectorBackgroundImagesViewModel(
            getProfilesSelectorBackgroundImagesUseCase = scope.get()
        )
}
