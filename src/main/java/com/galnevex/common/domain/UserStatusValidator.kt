/*
 * Derives a UserStatus from a Login; implementers supply the rule.
 */
package com.galnevex.common.domain

import com.galnevex.common.domain.login.Login
import com.galnevex.common.domain.login.UserStatus

interface UserStatusValidator {
    fun validateStatus(login: Login): UserStatus
}
