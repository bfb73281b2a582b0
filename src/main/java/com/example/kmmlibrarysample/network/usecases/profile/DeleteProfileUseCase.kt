/*
 * Deletes a profile by passing the profileId from DeleteProfileParams to
 * ProfileRepository.deleteProfile and handing its String result to onSuccess.
 */
package com.example.kmmlibrarysample.network.usecases.profile

import com.example.kmmlibrarysample.network.repository.ProfileRepository
import com.galnevex.common.domain.login.DeleteProfileParams
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeleteProfileUseCase {
    /**
     * Each instance constructs its own ProfileRepository.
     */
    private val repository = ProfileRepository()

    operator fun invoke(deleteProfileParams: DeleteProfileParams, onSuccess: (String) -> Unit) {
        // onSuccess gets the answer, a failure's too, on a background thread.
        GlobalScope.launch {
            // Only profileId is read from the params object.
            onSuccess(repository.deleteProfile(deleteProfileParams.profileId))
        }
    }
}
