package com.example.kmmlibrarysample.network.usecases.profile

import com.example.kmmlibrarysample.network.repository.ProfileRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Selects the account's profile of this name; type, pin and code are the app's own. */
class SetProfileUseCase(
    private val name: String?,
    private val type: String?,
    private val pin: String?,
    private val code: String?,
) {
    private val repository = ProfileRepository()

    operator fun invoke(completion: (String) -> Unit) {
        // Completion runs on a background thread, not the thread that called invoke.
        GlobalScope.launch {
            completion(repository.setProfile(name))
        }
    }
}
