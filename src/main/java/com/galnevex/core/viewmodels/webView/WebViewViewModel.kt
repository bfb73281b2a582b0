package com.galnevex.core.viewmodels.webView

import com.galnevex.core.usecases.GetRegisterUrlUseCase
import com.galnevex.core.viewmodels.ViewModalBase

/**
 * Web view screen; Koin builds it with the register url use case.
 */
class WebViewViewModel(
    private val getRegisterUrlUseCase: GetRegisterUrlUseCase
) : ViewModalBase()
