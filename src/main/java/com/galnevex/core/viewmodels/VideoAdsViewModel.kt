/*
 * Receives the live ad and ad info use cases and adds nothing to ViewModalBase.
 */
package com.galnevex.core.viewmodels

import com.galnevex.core.usecases.GetAdInfoUseCase
import com.galnevex.core.usecases.GetLiveAdUseCase

class VideoAdsViewModel(
    private val getLiveAdUseCase: GetLiveAdUseCase,
    private val getAdInfoUseCase: GetAdInfoUseCase
) : ViewModalBase()
