/*
 * Builds a WebViewViewModel for Koin, whose only dependency is GetRegisterUrlUseCase, resolved
 * from the current scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetRegisterUrlUseCase
import com.galnevex.core.viewmodels.webView.WebViewViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WebViewViewModelDefinition : Function2<Scope, DefinitionParameters, WebViewViewModel> {
    /**
     * The definition parameters are ignored, and the use case is looked up with no qualifier, so
     * only its default binding can satisfy it.
     */
    override operator fun invoke(
      scope: Scope,
      parameters: DefinitionParameters
    ): WebViewViewModel = WebViewViewModel(
        scope.get(GetRegisterUrlUseCase::class,
                null, null)
    )
}
