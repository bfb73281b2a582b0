/*
 * Checks the recovery code and sets a new password, taking the email from the view model shared
 * with the earlier recovery screens. changePassword first checks the inputs locally, then calls
 * the validation use case. Only if validation reports success does it call the change use case, in
 * a nested coroutine. Every failure, whether a false result or a use case's error callback, ends
 * in showOutcome(false). showOutcome hides the loader shown before the calls and navigates to the
 * success or the error screen.
 */
package com.normevik.fragments.passwordRecovery

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.normevik.R
import com.normevik.databinding.FragmentValidateCodeBinding
import com.normevik.fragments.FragmentBase
import com.galnevex.core.usecases.ChangePasswordRecoveryUseCase
import com.galnevex.core.usecases.ValidateCodePasswordRecoveryUseCase
import com.galnevex.core.viewmodels.PasswordRecoveryViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The last step of password recovery: the code the email brought and the new password, typed
 * twice. The code is checked, then the password changed for the recovery's email; the outcome
 * screen follows.
 */
class ValidateCodeFragment : FragmentBase<FragmentValidateCodeBinding>() {

    private val viewModel: PasswordRecoveryViewModel by sharedViewModel()
    private val validateCodePasswordRecoveryUseCase: ValidateCodePasswordRecoveryUseCase by inject()
    private val changePasswordRecoveryUseCase: ChangePasswordRecoveryUseCase by inject()

    override fun getResourceLayout(): Int = R.layout.fragment_validate_code

    override fun bindViewModel() {
        binding.validateCodeButton.setOnClickListener { changePassword() }
    }

    override fun subscribe() {}

    private fun changePassword() {
        // Empty if the shared view model never received an email; the use cases then get an empty
        // string.
        val mail = viewModel.email.value.orEmpty()
        // The code is trimmed but the password is not, so spaces count as part of the password.
        val code = binding.validateCodeInput.text.toString().trim()
        val password = binding.newPasswordInput.text.toString()
        // For example, a code of only spaces trims to empty and shows the process error without
        // any call.
        if (code.isEmpty() || password.isEmpty()) {
            showErrorMessage(R.string.process_error)
            return
        }
        // Checked only once both values are non-empty; a mismatch stops before the loader is
        // shown.
        if (password != binding.repeatPasswordInput.text.toString()) {
            showErrorMessage(R.string.passwords_do_not_match)
            return
        }
        showLoading()
        lifecycleScope.launch {
            validateCodePasswordRecoveryUseCase(mail to code, { validated ->
                if (validated.success) {
                    lifecycleScope.launch {
                        // Reached only after validation succeeded, and reuses the same email and
                        // code.
                        changePasswordRecoveryUseCase(Triple(mail, code, password), { changed ->
                            showOutcome(changed.success)
                        }, { showOutcome(false) })
                    }
                } else {
                    showOutcome(false)
                }
            }, { showOutcome(false) })
        }
    }

    /**
     * Every path through changePassword after showLoading ends here, so the loader is always
     * hidden.
     */
    private fun showOutcome(success: Boolean) {
        hideLoading()
        // Navigates by destination id rather than by an action.
        findNavController().navigate(
            if (success) R.id.passwordChangeSuccessFragment else R.id.passwordChangeErrorFragment
        )
    }
}
