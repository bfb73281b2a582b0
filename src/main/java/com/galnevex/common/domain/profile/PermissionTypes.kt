/*
 * Permission codes a profile can hold; PROFILE_IS_ADMIN is the only one.
 */
package com.galnevex.common.domain.profile

enum class PermissionTypes {
    PROFILE_IS_ADMIN
}
