/*
 * Gives its screen the terms-and-conditions use case; the class declares nothing else.
 */
package com.galnevex.core.viewmodels

import com.galnevex.core.usecases.GetTermsAndConditionsUseCase

class TermsAndConditionsFragmentViewModel(
    private val getTermsAndConditionsUseCase: GetTermsAndConditionsUseCase
) : ViewModalBase()
