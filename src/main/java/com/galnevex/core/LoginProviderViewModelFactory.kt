/*
 * Gives Koin a builder for LoginProviderViewModel that fetches the register URL and login cookie
 * use cases from the scope.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetRegisterUrlUseCase
import com.galnevex.core.usecases.SetLoginCookieUseCase
import com.galnevex.core.viewmodels.webView.LoginProviderViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginProviderViewModelFactory :
    Function2<Scope, DefinitionParameters, LoginProviderViewModel> {

    override fun invoke(scope: Scope, params: DefinitionParameters): LoginProviderViewModel {
        // Both use cases are passed positionally, so their order must follow the constructor's
        // parameters.
        return LoginProviderViewModel(
            scope.get<GetRegisterUrlUseCase>(),
            scope.get<SetLoginCookieUseCase>()
        )
    }
}
