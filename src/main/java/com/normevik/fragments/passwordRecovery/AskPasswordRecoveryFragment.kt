/*
 * Collects an email address for password recovery and hands it to a view model shared with
 * EmailSentFragment. Typing enables the get-code button. Its click, or the keyboard's Done action,
 * checks the address and calls either remember or askPasswordRecovery, depending on client
 * configuration. The view model's state drives the loading indicator and error feedback, and a
 * non-null email value triggers navigation to the email-sent screen. When dynamic content is on,
 * configured styles restyle the input and button, and errors also flash the input red.
 */
package com.normevik.fragments.passwordRecovery

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.normevik.R
import com.normevik.databinding.FragmentAskPasswordRecoveryBinding
import com.normevik.fragments.FragmentBase
import com.normevik.platform.hideKeyboard
import com.galnevex.common.domain.isEmailValid
import com.galnevex.core.viewmodels.PasswordRecoveryViewModel
import com.galnevex.core.viewmodels.ViewState
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AskPasswordRecoveryFragment : FragmentBase<FragmentAskPasswordRecoveryBinding>() {
    /**
     * Koin's sharedViewModel scopes this to the host activity, so EmailSentFragment sees the same
     * email and state.
     */
    private val viewModel: PasswordRecoveryViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears any email left in the shared view model by an earlier request, because the email
        // observer below navigates away on any non-null value.
        viewModel.resetMail()
        addListeners()
        if (clientConfigurationProvider.isAppManagerDynamicContent()) {
            applyStyles()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs after onViewCreated, so the button text set here replaces the uppercased send
        // text from applyStyles.
        loadTexts()
    }

    private fun loadTexts() {
        binding.apply {
            passwordRecoveryTitle.text =
                resources.getString(R.string.recover_password_title)
            passwordRecoveryDescription.text =
                resources.getString(R.string.recover_password_description)
            userEt.hint = resources.getString(R.string.email_text)
            getCodeButton.text = resources.getString(R.string.recover_password_get_code)
        }
    }

    override fun subscribe() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state == ViewState.LOADING) {
                showLoading()
            } else if (state == ViewState.ERROR) {
                showError()
            }
            // Separately from the error branch above, every state other than LOADING hides the
            // loading indicator.
            if (state is ViewState.LOADING) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        viewModel.email.observe(viewLifecycleOwner) {
            it?.let {
                // The true argument marks the next screen as reached from a recovery request.
                val action =
                    AskPasswordRecoveryFragmentDirections.actionAskPasswordRecoveryFragmentToEmailSentFragment(
                        true
                    )
                findNavController().navigate(action)
            }
        }
    }

    private fun applyStyles() {
        binding.apply {
            styles.applyButtonStyle(getCodeButton)
            userEt.background = styles.backgroundInputStyle()
            userEt.setTextColor(appResource.getColor(resources.getString(styles.textColorEditText)))
            getCodeButton.text = resources.getText(R.string.send).toString().uppercase()
        }
    }

    private fun addListeners() {
        binding.getCodeButton.setOnClickListener {
            val mail = binding.userEt.text.toString()
            if (mail.isEmailValid()) {
                // Only when both flags are set does the address go to remember; if either is off,
                // it goes through askPasswordRecovery.
                if (clientConfigurationProvider.isPasswordRecoveryEnabled() && clientConfigurationProvider.isPasswordRememberEnabled()) {
                    viewModel.remember(mail)
                } else {
                    viewModel.askPasswordRecovery(mail)
                }
            } else {
                showErrorMessage(R.string.email_not_valid)
            }
        }

        binding.userEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                requireActivity().hideKeyboard()
                // Reuses the button's click handler, so the Done key validates and submits exactly
                // like a tap.
                binding.getCodeButton.performClick()
                true
            } else {
                false
            }
        }

        binding.userEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Null or empty text disables the button and any character enables it; the address
                // format is checked only on click.
                binding.getCodeButton.isEnabled = !s.isNullOrEmpty()
            }
        })

        binding.toolbarBackButton.backButtonToolbar.let {
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                // Clears the shared view model before leaving, so a later visit starts fresh.
                viewModel.resetValues()
                navigator.goToLogin(null, true)
            }
        }
    }

    override fun bindViewModel() {

    }

    private fun showError() {
        if (clientConfigurationProvider.isAppManagerDynamicContent()) {
            setEtEmailWrong()
        }
        showErrorMessage(R.string.email_not_valid)
    }

    override fun getResourceLayout() = R.layout.fragment_ask_password_recovery

    /**
     * With the default 2000 ms, halfTime is 1000: the text turns red with a faint red tint (alpha
     * 20 of 255) for 1000 ms, then fades back to the original color over the next 1000 ms.
     */
    private fun setEtEmailWrong(errorColor: Int = R.color.red, duration: Int = 2000) {
        val halfTime = duration.toLong() / 2
        val red = ContextCompat.getColor(requireContext(), errorColor)
        // Captured before recoloring so the animation has a color to return to.
        val original: Int = binding.userEt.getCurrentTextColor()
        binding.userEt.setTextColor(red)
        binding.userEt.backgroundTintList = ColorStateList.valueOf(red).withAlpha(20)
        val anim = ValueAnimator.ofObject(ArgbEvaluator(), red, original)
        anim.duration = halfTime // anim duration
        anim.addUpdateListener { animator ->
            val value = animator.animatedValue
            binding.userEt.setTextColor(value as Int)
            binding.userEt.backgroundTintList = ColorStateList.valueOf(value).withAlpha(20)
        }
        anim.startDelay = halfTime
        anim.start()
    }
}
