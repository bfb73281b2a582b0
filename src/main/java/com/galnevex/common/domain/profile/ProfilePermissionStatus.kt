/*
 * Whether the permission named by code is granted to the profile.
 */
package com.galnevex.common.domain.profile

data class ProfilePermissionStatus(
    val code: PermissionTypes,
    val granted: Boolean
)
