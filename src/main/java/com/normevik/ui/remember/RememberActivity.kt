/*
 * Runs the password-reminder screen, where the user types an email and asks for a reminder to be
 * sent. Each edit of the email field is pushed to the view model, and the send button calls its
 * remember action. The view model's enable flag switches the button on and off. Its failure and
 * success events drive the outcome: error toasts or a broadcast plus red text on failure, and a
 * success toast followed by a return to login on success.
 */
package com.normevik.ui.remember

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import com.normevik.R
import com.normevik.activities.ActivityBase
import com.normevik.databinding.ActivityRememberBinding
import com.normevik.utils.LocalBroadcastComponent
import com.normevik.utils.bindImageFromUrl
import com.galnevex.core.event.EventObserver
import com.galnevex.core.viewmodels.remember.RememberViewModel
import com.galnevex.network.cloud.domain.UpdatePasswordException
import org.koin.androidx.viewmodel.ext.android.viewModel

class RememberActivity : ActivityBase<ActivityRememberBinding>(){

    private val viewModel: RememberViewModel by viewModel()


    override fun initializeView() {
        applyStylesButtons()

        setToolbarLogo()

        // Background and text colour of the email field come from the shared styles object, so
        // this screen follows the configured theme.
        binding.etEmail.background = styles.backgroundInputStyle()
        binding.etEmail.setTextColor(appResource.getColor(applicationContext.getString(styles.textColorEditText)))

    }

    private fun setToolbarLogo(){
        // The chained safe calls yield null if the toolbar string or its image lookup is missing,
        // and the logo is only bound when a non-empty URL results.
        val imageUrl = this@RememberActivity.applicationContext?.getString(R.string.toolbar)?.let { appResource.getImage(it) }
        if (imageUrl.isNullOrEmpty().not()){
            bindImageFromUrl(binding.toolbar.imageToolbar.toolbarLogo, imageUrl)
        }
    }
    private fun applyStylesButtons(){
        styles.apply {
            applyButtonStyle(binding.btSend)
            applyBackgroundActivity(window)
        }
    }

    override fun bindViewModel() {
        binding.etEmail.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The whole current text is sent after every edit, so the view model always holds
                // what the field shows.
                viewModel.setUsername(s.toString())
            }
        })

        binding.btSend.setOnClickListener {
            viewModel.remember()
        }

    }

    override fun loadTexts() {
    }

    override fun subscribe() {

        viewModel.enableButton.observe(this) {
            // The `!!` throws if the view model ever posts a null value.
            binding.btSend.isEnabled = it!!
        }
        viewModel.failureEvent.observe(this, EventObserver{
            when(it){
                is UpdatePasswordException -> onThrowRemember(it.code, it.message)
                else -> onFailureRemember()
            }
        })

        viewModel.successEvent.observe(this, EventObserver {
            this.onSuccessRemember()
        })

    }

    private fun onSuccessRemember(){
        showSuccessToast(resources.getString(R.string.email_sent))
        // The 2000 ms delay lets the success toast show before leaving, and onBackPressed here is
        // the override below that opens login.
        Handler().postDelayed({ onBackPressed() }, 2000L)
    }

    private fun onFailureRemember() {
        showErrorToast(resources.getString(R.string.invalid_user))
        setErrorColor()
    }

    private fun onThrowRemember(code: String?, message: String?) {
        // A null code is sent as an empty string, while the message is passed through as is.
        LocalBroadcastComponent.sendBroadcastMessage("INTENT_ERROR", code ?: "", message)
        setErrorColor()
    }

    private fun setErrorColor(){
        // Both hint and text turn red so the error shows whether or not the field is empty;
        // nothing shown here resets them.
        val red = resources.getColor(R.color.red)
        binding.etEmail.setHintTextColor(red)
        binding.etEmail.setTextColor(red)
    }

    override fun getResourceLayout(): Int {
        return R.layout.activity_remember
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back never calls super; it always goes to login with a slide-out animation.
        navigator.goToLogin(null, true)
        this@RememberActivity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right)
    }

    companion object {
        fun getIntent(context: Context) =
            Intent(context, RememberActivity::class.java)

    }

}
