/*
 * Gives the profile selector its background-images use case; the class declares nothing else.
 */
package com.galnevex.core.viewmodels

import com.galnevex.core.usecases.GetProfilesSelectorBackgroundImagesUseCase

class ProfilesSelectorBackgroundImagesViewModel(
    private val getProfilesSelectorBackgroundImagesUseCase: GetProfilesSelectorBackgroundImagesUseCase
) : ViewModalBase()
