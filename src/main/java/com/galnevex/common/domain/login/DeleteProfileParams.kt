/*
 * Names the profile to delete by its id alone.
 */
package com.galnevex.common.domain.login

data class DeleteProfileParams(
    val profileId: String
)
