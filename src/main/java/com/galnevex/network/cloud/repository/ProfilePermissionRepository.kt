/*
 * Contract that checks a permission code for a profile and returns a ProfilePermissionStatus
 * without suspending.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.common.domain.profile.PermissionTypes
import com.galnevex.common.domain.profile.ProfilePermissionStatus

interface ProfilePermissionRepository {
    /**
     * extras is untyped and nullable.
     */
    fun checkProfileDomain(code: PermissionTypes, profile: ProfileDomain, extras: Any?): ProfilePermissionStatus
}
