/*
 * Updates a profile by unpacking UpdateProfileParams into ProfileRepository.updateProfile and
 * passing its String result to onSuccess.
 */
package com.example.kmmlibrarysample.network.usecases.profile

import com.example.kmmlibrarysample.network.repository.ProfileRepository
import com.galnevex.common.domain.login.UpdateProfileParams
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UpdateProfileUseCase {
    private val repository = ProfileRepository()

    operator fun invoke(updateProfileParams: UpdateProfileParams, onSuccess: (String) -> Unit) {
        // onSuccess gets the answer, a failure's too, on a background thread.
        GlobalScope.launch {
            with(updateProfileParams) {
                // Inside with, id, name, type, pin, pr and imageName are read from the params
                // object and passed in this order.
                onSuccess(repository.updateProfile(id, name, type, pin, pr, imageName))
            }
        }
    }
}
