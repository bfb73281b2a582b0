/*
 * Sets the tenant id through the login repository in the background, and reports the repository's
 * text result through completion.
 */
package com.example.kmmlibrarysample.network.usecases.login

import com.example.kmmlibrarysample.network.repository.LoginRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SetTenantIdUseCase {
    private val repository = LoginRepository()

    operator fun invoke(tenantId: String, completion: (String) -> Unit) {
        GlobalScope.launch {
            completion(repository.setTenantId(tenantId))
        }
    }
}
