/*
 * Confirms that a recovery email was sent and lets the user resend it or move on. It shares
 * PasswordRecoveryViewModel with the ask screen: the stored email is reused for resending, state
 * drives the loading indicator, and both emailSent and the shownMessage event show the
 * confirmation. When the fragment is opened with from_recover_pass true, it asks the view model to
 * raise shownMessage so the confirmation appears on arrival. With dynamic content on, the layout
 * is restyled and Continue finishes the activity instead of going to code validation.
 */
package com.normevik.fragments.passwordRecovery

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.normevik.R
import com.normevik.activities.ActivityBase
import com.normevik.databinding.FragmentEmailSentBinding
import com.normevik.fragments.FragmentBase
import com.galnevex.core.event.observeEventAndUnsubscribe
import com.galnevex.core.viewmodels.PasswordRecoveryViewModel
import com.galnevex.core.viewmodels.ViewState
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EmailSentFragment : FragmentBase<FragmentEmailSentBinding>() {
    private val viewModel: PasswordRecoveryViewModel by sharedViewModel()
    /**
     * Read lazily from the fragment arguments; a missing bundle or key gives false.
     */
    private val fromRecoverPass: Boolean by lazy { arguments?.getBoolean("from_recover_pass") ?: false }

    override fun getResourceLayout() = R.layout.fragment_email_sent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addListeners()
        if (clientConfigurationProvider.isAppManagerDynamicContent()) {
            applyStyles()
        }
        if (fromRecoverPass)
            viewModel.setShownMessage()
    }

    override fun subscribe() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is ViewState.LOADING) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        viewModel.emailSent.observe(viewLifecycleOwner) {
            it?.let {
                showEmailSentOk()
            }
        }
        // This fires alongside the emailSent observer above, so both paths end in the same
        // confirmation messages.
        viewModel.shownMessage.observeEventAndUnsubscribe(viewLifecycleOwner) {
            showEmailSentOk()
        }
    }

    private fun addListeners() {
        binding.continueButton.setOnClickListener {
            if (clientConfigurationProvider.isAppManagerDynamicContent()) {
                // In dynamic-content mode the flow ends here and control goes back to whatever
                // started the activity, rather than to code validation.
                activity?.finish()
            } else {
                findNavController().navigate(EmailSentFragmentDirections.actionEmailSentFragmentToValidateCodeFragment())
            }
        }

        binding.tvSendEmailAgain.setOnClickListener {
            // Does nothing if the shared view model holds no email.
            viewModel.email.value?.let {
                // Same rule as the ask screen: only both flags together route the resend through
                // remember.
                if (clientConfigurationProvider.isPasswordRecoveryEnabled() && clientConfigurationProvider.isPasswordRememberEnabled()) {
                    viewModel.remember(it)
                } else {
                    viewModel.askPasswordRecovery(it, true)
                }
            }
        }

        binding.toolbarBackButton.backButtonToolbar.let {
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                // Pops back to the previous screen, which is normally the ask screen, while
                // keeping the shared view model state.
                it.findNavController().popBackStack()
            }
        }
    }

    private fun applyStyles() {
        binding.apply {
            ivEmailSent.visibility = View.GONE
            tvCodeSentTitle.apply {
                textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                setText(R.string.email_confirmation_title)
            }
            tvEmailReview.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            continueButton.apply {
                styles.applyButtonStyle(this)
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToBottom = binding.llTextsContainer.id
                    bottomToTop = -1
                    topMargin = resources.getDimension(R.dimen.email_sent_button_margin_top).toInt()
                    // Resolves to the button's text, since the layout params have no text
                    // property.
                    text = resources.getText(R.string.go_back_to_login)
                }
            }
        }
    }

    /**
     * Shows the email_sent message and then a titled one with a tick icon. The context must be an
     * ActivityBase, or the cast throws.
     */
    private fun showEmailSentOk() {
        (context as ActivityBase<*>).showMessage(R.string.email_sent)
        (context as ActivityBase<*>).showMessageWithTitle(
            R.string.email_sent,
            R.string.email_confirmation_new_email_sent,
            R.drawable.ic_tic_white
        )
    }

    override fun bindViewModel() {

    }

}
