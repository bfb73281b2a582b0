/*
 * Gives the profile selector its profile list, profile setting and profile helper dependencies;
 * the class declares no methods or state of its own.
 */
package com.galnevex.core.viewmodels

import com.galnevex.core.usecases.GetProfileListUseCase
import com.galnevex.core.usecases.SetProfileUseCase
import com.galnevex.common.domain.ProfileUtilProvider

class ProfileSelectorActivityViewModel(
    private val getProfileListUseCase: GetProfileListUseCase,
    private val setProfileUseCase: SetProfileUseCase,
    private val profileUtilProvider: ProfileUtilProvider
) : ViewModalBase()
