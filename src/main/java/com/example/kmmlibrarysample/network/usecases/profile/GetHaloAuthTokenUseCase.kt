/*
 * Requests a Halo auth token through ProfileRepository.getHaloAuthToken and passes its String
 * result to completion.
 */
package com.example.kmmlibrarysample.network.usecases.profile

import com.example.kmmlibrarysample.network.repository.ProfileRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetHaloAuthTokenUseCase {
    private val repository = ProfileRepository()

    operator fun invoke(deviceId: String?, deviceType: String?, tenantId: String?, accessToken: String, host: String?, completion: (String) -> Unit) {
        // Completion runs on a background thread, not the thread that called invoke.
        GlobalScope.launch {
            // Host moves to the first argument, and each nullable input becomes an empty string
            // via orEmpty; e.g. host null and deviceId "d1" give getHaloAuthToken("", "d1", ...).
            // accessToken is non-null and passed unchanged.
            completion(repository.getHaloAuthToken(host.orEmpty(), deviceId.orEmpty(), deviceType.orEmpty(), tenantId.orEmpty(), accessToken))
        }
    }
}
