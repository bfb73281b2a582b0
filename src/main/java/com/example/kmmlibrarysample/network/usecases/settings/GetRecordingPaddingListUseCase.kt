/*
 * Fetches the recording padding choices from a SettingsRepository in a GlobalScope coroutine and
 * passes the String reply to completion once it arrives.
 */
package com.example.kmmlibrarysample.network.usecases.settings

import com.example.kmmlibrarysample.network.repository.SettingsRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetRecordingPaddingListUseCase {
    private val repository = SettingsRepository()

    operator fun invoke(completion: (String) -> Unit) {
        GlobalScope.launch {
            completion(repository.getRecordingPaddingList())
        }
    }
}
