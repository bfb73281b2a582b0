package com.galnevex.common.domain

import com.galnevex.common.domain.login.Login
import com.galnevex.common.domain.login.UserStatus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A login whose properties mark the account as limited gives Limited; otherwise the status stored
 * from the last subscription check, Normal when none was stored.
 */
class DefaultUserStatusValidator : UserStatusValidator, KoinComponent {

    private val preferenceService: PreferenceService by inject()

    override fun validateStatus(login: Login): UserStatus {
        val status = login.properties?.get(USER_STATUS_PROPERTY)
        if (status.equals(LIMITED, ignoreCase = true)) return UserStatus.Limited
        return preferenceService.userStatus ?: UserStatus.Normal
    }

    private companion object {
        const val USER_STATUS_PROPERTY = "userStatus"
        const val LIMITED = "limited"
    }
}
