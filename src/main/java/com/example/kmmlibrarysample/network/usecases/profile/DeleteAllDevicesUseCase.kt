/*
 * Deletes every device in deviceList through the profile repository in a single call, then passes
 * the text result to completion.
 */
package com.example.kmmlibrarysample.network.usecases.profile

import com.example.kmmlibrarysample.network.repository.ProfileRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeleteAllDevicesUseCase {
    private val repository = ProfileRepository()

    operator fun invoke(deviceList: List<String>, completion: (String) -> Unit) {
        GlobalScope.launch {
            completion(repository.deleteAllDevices(deviceList))
        }
    }
}
