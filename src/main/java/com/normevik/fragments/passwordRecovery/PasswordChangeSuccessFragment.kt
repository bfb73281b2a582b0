/*
 * Shows the screen reached when a password change succeeds and sends the user back to login. The
 * fragment works with the same activity-scoped PasswordRecoveryViewModel as the rest of the
 * recovery flow. It shows the base loading indicator while the shared state is LOADING. The back
 * button and the back-to-login button each reset the view model, open login and then finish the
 * activity.
 */
package com.normevik.fragments.passwordRecovery

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.normevik.R
import com.normevik.databinding.FragmentPasswordChangeSuccessBinding
import com.normevik.fragments.FragmentBase
import com.galnevex.core.viewmodels.PasswordRecoveryViewModel
import com.galnevex.core.viewmodels.ViewState
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * PasswordChangeSuccessFragment shows the user that the password change was successful
 * and takes them back to the Login page
 */
class PasswordChangeSuccessFragment : FragmentBase<FragmentPasswordChangeSuccessBinding>() {
    override fun getResourceLayout() = R.layout.fragment_password_change_success

    private val viewModel: PasswordRecoveryViewModel by sharedViewModel()

    override fun bindViewModel() {
    }

    override fun subscribe() {
        // The observer is bound to the view lifecycle, so loading updates stop once this view is
        // gone.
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
     * This is not a Fragment override, so it runs only when something calls it.
     */
    fun onBackPressed() {
        viewModel.resetValues()
        navigator.goToLogin(null, true)
        activity?.finish()
    }

    private fun addListeners() {
        // The steps match onBackPressed. Values are reset before navigating so the next use of the
        // shared view model does not see this attempt's data.
        binding.backToLoginButton.setOnClickListener {
            viewModel.resetValues()
            navigator.goToLogin(null, true)
            activity?.finish()
        }
    }
}
