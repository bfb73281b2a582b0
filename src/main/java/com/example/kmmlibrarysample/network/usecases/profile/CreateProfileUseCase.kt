/*
 * Creates a profile from the values fixed at construction, passing them to
 * ProfileRepository.createProfile in a launched coroutine and handing its String result to
 * completion.
 */
package com.example.kmmlibrarysample.network.usecases.profile

import com.example.kmmlibrarysample.network.repository.ProfileRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * An instance is bound to one set of profile values; build a new instance to create a different
 * profile.
 */
class CreateProfileUseCase(
    private val name: String?,
    private val type: String?,
    private val pin: String?,
    private val code: String?,
    private val pr: Int?,
) {
    private val repository = ProfileRepository()

    operator fun invoke(completion: (String) -> Unit) {
        // Completion runs on a background thread, not the thread that called invoke.
        GlobalScope.launch {
            completion(repository.createProfile(name, type, pin, code, pr))
        }
    }
}
