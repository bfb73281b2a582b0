/*
 * The help screen's view model; its screen state comes from ViewModalBase.
 */
package com.galnevex.core.viewmodels

import com.galnevex.core.usecases.GetHelpOptionsUseCase

class HelpFragmentViewModel(
    private val getHelpOptionsUseCase: GetHelpOptionsUseCase
) : ViewModalBase()
