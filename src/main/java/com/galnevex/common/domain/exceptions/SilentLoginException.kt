package com.galnevex.common.domain.exceptions

import com.galnevex.common.domain.login.UserStatus

/**
 * The silent login ended with an account status that does not allow normal use.
 */
class SilentLoginException(val status: UserStatus) : Exception("Silent login refused: $status")
