/*
 * Sets pin under the PARENTAL kind through SettingsRepository.setPin on a GlobalScope coroutine;
 * completion receives the String reply after invoke has already returned.
 */
package com.example.kmmlibrarysample.network.usecases.settings

import com.example.kmmlibrarysample.network.repository.SettingsRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SetParentalPinUseCase {
    private val repository = SettingsRepository()

    private companion object {
        const val PARENTAL = "PARENTAL"
    }

    operator fun invoke(pin: String, completion: (String) -> Unit) {
        GlobalScope.launch {
            completion(repository.setPin(PARENTAL, pin))
        }
    }
}
