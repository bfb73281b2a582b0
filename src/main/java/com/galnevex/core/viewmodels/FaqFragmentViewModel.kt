/*
 * Gives its screen a FAQ use case; the class declares no methods or data.
 */
package com.galnevex.core.viewmodels

import com.galnevex.core.usecases.GetFaqUseCase

class FaqFragmentViewModel(
    private val getFaqUseCase: GetFaqUseCase
) : ViewModalBase()
