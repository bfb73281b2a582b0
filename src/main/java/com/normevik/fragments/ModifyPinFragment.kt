/*
 * Checks the new PIN locally, then chains two use cases: ComparePinUseCase checks the current
 * parental PIN and, only if it matches, UpdatePinUseCase stores the new one and the screen is
 * popped. Any use-case error goes to failed, which hides the loader and shows the generic error.
 */
package com.normevik.fragments

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.normevik.R
import com.normevik.databinding.FragmentModifyPinBinding
import com.galnevex.common.domain.settings.PinOptionType
import com.galnevex.core.usecases.ComparePinUseCase
import com.galnevex.core.usecases.UpdatePinUseCase
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Changes the account's parental PIN: the current PIN must match before the new one, typed twice,
 * is sent.
 */
class ModifyPinFragment : FragmentBase<FragmentModifyPinBinding>() {

    private val comparePinUseCase: ComparePinUseCase by inject()
    private val updatePinUseCase: UpdatePinUseCase by inject()

    override fun getResourceLayout(): Int = R.layout.fragment_modify_pin

    override fun bindViewModel() {
        binding.pinSave.setOnClickListener { modifyPin() }
    }

    override fun subscribe() {}

    private fun modifyPin() {
        val current = binding.currentPinInput.text.toString()
        val pin = binding.pinInput.text.toString()
        // Rejected before any request: a new PIN that is not exactly four characters long, such as
        // "123", or one that differs from the confirmation. The current PIN is not checked here
        // and is sent as typed.
        if (pin.length != PIN_LENGTH || pin != binding.pinConfirm.text.toString()) {
            showErrorMessage(R.string.pin_wrong)
            return
        }
        showLoading()
        lifecycleScope.launch {
            comparePinUseCase(current to PinOptionType.PARENTAL_PIN, { matches ->
                if (matches) {
                    // Started as a new coroutine from inside the compare callback. The loader
                    // stays up until the update answers.
                    lifecycleScope.launch {
                        updatePinUseCase(pin to PinOptionType.PARENTAL_PIN, {
                            hideLoading()
                            findNavController().popBackStack()
                        }, { failed() })
                    }
                } else {
                    hideLoading()
                    showErrorMessage(R.string.pin_wrong)
                }
            }, { failed() })
        }
    }

    private fun failed() {
        hideLoading()
        showErrorMessage(R.string.process_error)
    }

    private companion object {
        const val PIN_LENGTH = 4
    }
}
