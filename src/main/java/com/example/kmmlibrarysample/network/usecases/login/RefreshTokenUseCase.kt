/*
 * Refreshes the token through the login repository in the background, and passes the text outcome
 * to completion.
 */
package com.example.kmmlibrarysample.network.usecases.login

import com.example.kmmlibrarysample.network.repository.LoginRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RefreshTokenUseCase {
    private val repository = LoginRepository()

    operator fun invoke(completion: (String) -> Unit) {
        GlobalScope.launch {
            completion(repository.refreshToken())
        }
    }
}
