package com.galnevex.core.clientUseCases

import com.galnevex.common.domain.home.menu.MenuSectionTypes

/** Picks the section a profile opens on from its type; a type that names no section opens HOME. */
open class DefaultCheckProfileTypeUseCase {

    open suspend operator fun invoke(
        profileId: String,
        onSuccess: (MenuSectionTypes) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        try {
            onSuccess(MenuSectionTypes.values().firstOrNull { it.value.equals(profileId, ignoreCase = true) } ?: MenuSectionTypes.HOME)
        } catch (e: Exception) {
            onFailure(e)
        }
    }
}
