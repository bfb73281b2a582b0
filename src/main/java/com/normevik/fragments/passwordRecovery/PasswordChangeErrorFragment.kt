/*
 * Shows the screen reached when a password change fails and sends the user back to login. The
 * fragment shares PasswordRecoveryViewModel with the rest of the recovery flow, because Koin's
 * sharedViewModel scopes it to the hosting activity. It shows the base loading indicator while the
 * shared state is LOADING. The back button and the back-to-login button both reset the shared
 * values, open login and then finish the activity.
 */
package com.normevik.fragments.passwordRecovery

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.normevik.R
import com.normevik.databinding.FragmentPasswordChangeErrorBinding
import com.normevik.fragments.FragmentBase
import com.galnevex.core.viewmodels.PasswordRecoveryViewModel
import com.galnevex.core.viewmodels.ViewState
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Displays the password change error message and takes the user back to the Login page
 */
class PasswordChangeErrorFragment : FragmentBase<FragmentPasswordChangeErrorBinding>() {

    override fun getResourceLayout() = R.layout.fragment_password_change_error

    private val viewModel: PasswordRecoveryViewModel by sharedViewModel()

    override fun bindViewModel() {
    }

    override fun subscribe() {
        // Observing with viewLifecycleOwner ties the observer to this view, so it stops when the
        // view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ViewState.LOADING -> showLoading()
                else -> hideLoading()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addListeners()
    }

    /**
     * Fragment has no such callback, so this runs only when something calls it directly.
     */
    fun onBackPressed() {
        viewModel.resetValues()
        navigator.goToLogin(null, true)
        // Finishing keeps this activity off the back stack once login has opened.
        activity?.finish()
    }

    private fun addListeners() {
        binding.backToLoginButton.setOnClickListener {
            viewModel.resetValues()
            navigator.goToLogin(null, true)
            activity?.finish()
        }
    }

}
