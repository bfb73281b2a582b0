/*
 * Requests an OAuth access token through ProfileRepository.getOAuthAccessToken and passes its
 * String result to completion.
 */
package com.example.kmmlibrarysample.network.usecases.profile

import com.example.kmmlibrarysample.entity.EnvType
import com.example.kmmlibrarysample.network.repository.ProfileRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetOAuthAccessTokenUseCase {
    private val repository = ProfileRepository()

    operator fun invoke(authCode: String?, tenantId: String?, locale: String?, authHost: String?, type: EnvType, completion: (String) -> Unit) {
        // Completion runs on a background thread, not the thread that called invoke.
        GlobalScope.launch {
            // The repository order differs from invoke's: authHost, tenantId, authCode, locale,
            // then type. Each nullable value becomes an empty string via orEmpty, e.g. a null
            // locale is sent as "". type is passed unchanged.
            completion(repository.getOAuthAccessToken(authHost.orEmpty(), tenantId.orEmpty(), authCode.orEmpty(), locale.orEmpty(), type))
        }
    }
}
