/*
 * Gives its screen a categories use case and a live-info use case; the class declares no methods
 * or data.
 */
package com.galnevex.core.viewmodels

import com.galnevex.core.usecases.GetCategoriesUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase

class MyTvActivityViewModel(
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val getLiveInfoUseCase: GetLiveInfoUseCase
) : ViewModalBase()
