/*
 * Lets a user change their password, either through native old, new and confirm fields or through
 * an embedded single-sign-on web page. initializeView picks the layout from clientProvider flags,
 * bindViewModel pushes each field's text into NewPasswordViewModel, and the button calls
 * changePassword. subscribe reacts to the view model's button state, failure and success events,
 * and account info. In web mode, checkEvergentWebViewVisibility stores selectedEnvironment and
 * requests a token, and when accountInfo later delivers it, loadEvergentChangePassword signs a
 * parameter map and loads the page. When extended requirements are on, three flags shared between
 * the new-password listener and enableNextButtonIfProceed also gate the button.
 */
package com.normevik.ui.newPassword

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.webkit.WebSettings
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.normevik.R
import com.normevik.activities.ActivityBase
import com.normevik.databinding.ActivityNewPasswordBinding
import com.normevik.utils.LocalBroadcastComponent
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.IntercomInterface
import com.galnevex.common.domain.cms.EnvironmentItem
import com.galnevex.common.domain.cms.toEnvironmentItem
import com.galnevex.common.domain.containsSpecialCharacters
import com.galnevex.common.domain.containsUpperCase
import com.galnevex.common.domain.extensions.ifNullOrEmptyDefault
import com.galnevex.common.domain.generateHmac
import com.galnevex.common.domain.hide
import com.galnevex.common.domain.show
import com.galnevex.core.event.EventObserver
import com.galnevex.core.viewmodels.newPassword.NewPasswordViewModel
import com.galnevex.core.webviewclients.EvergentWebViewClient
import com.galnevex.network.cloud.domain.UpdatePasswordException
import com.galnevex.network.cloud.utils.buildUri
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewPasswordActivity : ActivityBase<ActivityNewPasswordBinding>() {

    companion object {
        /**
         * Preference key under which onSuccessNewPassword stores the new password text.
         */
        const val PASSWORD = "password"

        /**
         * Builds a plain explicit intent with no extras; the web flow returns its outcome as the
         * "is_password_changed" result extra.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, NewPasswordActivity::class.java)
        }
    }

    /**
     * Injected through Koin; hidden in initializeView and shown again on every back press.
     */
    private val intercomInterface : IntercomInterface by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate runs, so the value is already in place for anything the
        // base class does during creation.
        isChromecastOnActivity = false
        super.onCreate(savedInstanceState)
    }

    /**
     * New password success response
     * Saves the new password to preferences
     */
    private fun onSuccessNewPassword() {
        // The password saved is read from the new-password field at success time, not taken from
        // the view model.
        preferenceService.savePreference(PASSWORD, binding.etNewPassword.text.toString())
        // With custom messages the activity finishes right after the message; otherwise it stays
        // open with a toast. setSuccessColor runs in both branches.
        if (clientProvider.hasCustomMessageSB())
            showMessage(R.string.password_udapted).also {
                finish()
            }
        else
            showSuccessToast(resources.getString(R.string.password_udapted))
        setSuccessColor()
    }

    /**
     * Reached only for UpdatePasswordException, carrying that exception's code and message.
     */
    private fun onFailureNewPassword(code: String?, message: String?) {
        if (clientProvider.hasCustomMessageSB()) {
            // A null message falls back to the generic user_error string.
            showErrorMessage(message ?: resources.getString(R.string.user_error))
        } else {
            // Otherwise the error goes out as a local broadcast tagged "INTENT_ERROR"; a null code
            // becomes an empty string, and the message passes as it is.
            LocalBroadcastComponent.sendBroadcastMessage("INTENT_ERROR", code.orEmpty(), message)
        }
        setErrorColor()
    }

    /**
     * New password throw response
     * Shows an error message
     */
    private fun onThrowNewPassword() {
        // Any failure other than UpdatePasswordException ends here with the generic user_error
        // text.
        if (clientProvider.hasCustomMessageSB())
            showErrorMessage(R.string.user_error)
        else
            showErrorToast(resources.getString(R.string.user_error))
        setErrorColor()
    }

    override fun getResourceLayout(): Int {
        return R.layout.activity_new_password
    }

    override fun initializeView() {
        // Web reset hides both toolbars; the native path shows the logo and, only when its flag is
        // set, the requirements layout.
        if (clientProvider.hasWebViewPasswordReset()) {
            hideViewDefaultToolbar()
            binding.titleToolbar.root.hide()
        } else {
            setToolbarLogo()
            if (clientProvider.hasPasswordRecoveryRequirements()) {
                showPasswordRequirementsLayout()
            }
        }
        applyStylesButtons()
        intercomInterface.hideIntercom()
        // Runs last and checks a separate login flag, so it can switch to the web view whichever
        // branch above was taken.
        checkEvergentWebViewVisibility()
    }

    private fun setToolbarLogo() {
        // The logo loads only when a context exists and the image lookup yields a non-empty URL.
        applicationContext?.let { context ->
            appResource.getImage(context.getString(R.string.toolbar))?.let { url ->
                if (url.isNotEmpty()) {
                    binding.titleToolbar.imageToolbar.toolbarLogo.bindImageFromUrl(
                        url
                    )
                }
            }
        }
    }

    private fun applyStylesButtons() {
        styles.applyButtonStyle(binding.btResetPassword)
    }

    override fun loadTexts() {
    }

    override fun bindViewModel() {
        binding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                viewModel.setNewPasswordRepeat(p0.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        })
        binding.etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                viewModel.setNewPassword(p0.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Only changes to the new-password field re-run the requirement check, so
            // enableNextButtonIfProceed sees a change in the confirm field only on the next
            // new-password edit.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                //Extended password requirements
                if (clientProvider.hasPasswordRecoveryRequirements()) extendedRequirementsListener(
                    p0?.toString() ?: ""
                )
            }

        })
        binding.etOldPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                viewModel.setOldPassword(p0.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        // changePassword works from the values the three watchers have already pushed into the
        // view model.
        binding.btResetPassword.setOnClickListener {
            viewModel.changePassword()
        }
    }

    override fun subscribe() {
        // This observer and enableNextButtonIfProceed both write isEnabled, so whichever runs last
        // decides the button state.
        viewModel.enableButton.observe(this) { enable ->
            binding.btResetPassword.isEnabled = enable
        }
        viewModel.failureEvent.observe(this, EventObserver { exc ->
            if (exc is UpdatePasswordException) {
                onFailureNewPassword(exc.code, exc.message)
            } else onThrowNewPassword()
        })
        viewModel.successEvent.observe(this, EventObserver { _ ->
            onSuccessNewPassword()
        })
        // The page loads only when the token is non-null and checkEvergentWebViewVisibility has
        // set selectedEnvironment; each later emission carrying a token loads it again.
        viewModel.accountInfo.observe(this){accountInfo->
            accountInfo.evergentToken?.let {
                selectedEnvironment?.let { environmentItem ->
                    loadEvergentChangePassword(environmentItem, it)
                }
            }

        }
    }

    /**
     * Created lazily by Koin on first access from bindViewModel, subscribe or
     * checkEvergentWebViewVisibility.
     */
    private val viewModel: NewPasswordViewModel by viewModel()

    override fun onBackPressed() {
        intercomInterface.showIntercom()
        // Back first walks the web view's history and leaves the activity only when there is none
        // left.
        if (binding.changePasswordWebview.canGoBack()) {
            binding.changePasswordWebview.goBack();
        } else {
            super.onBackPressed()
        }
    }

    private fun setErrorColor() {
        // One colour goes to both the hint and the text of all three fields; setSuccessColor does
        // the same with white.
        val errorColor = resources.getColor(R.color.red)
        binding.etOldPassword.setHintTextColor(errorColor)
        binding.etNewPassword.setHintTextColor(errorColor)
        binding.etConfirmPassword.setHintTextColor(errorColor)

        binding.etOldPassword.setTextColor(errorColor)
        binding.etNewPassword.setTextColor(errorColor)
        binding.etConfirmPassword.setTextColor(errorColor)
    }

    private fun setSuccessColor() {
        val errorColor = resources.getColor(R.color.white)
        binding.etOldPassword.setHintTextColor(errorColor)
        binding.etNewPassword.setHintTextColor(errorColor)
        binding.etConfirmPassword.setHintTextColor(errorColor)

        binding.etOldPassword.setTextColor(errorColor)
        binding.etNewPassword.setTextColor(errorColor)
        binding.etConfirmPassword.setTextColor(errorColor)
    }

    /***
     * Extended requirements for new password
     * Shows back button toolbar and the new password requirements.
     */
    private fun showPasswordRequirementsLayout() {
        showViewDefaultToolbar("Account")
        binding.requirementsLayout.root.show()
        binding.toolbarBackButton.root.show()
        binding.tvDescription.hide()
        binding.titleToolbar.loginBarLayout.hide()
        binding.tvWelcome.text = getString(R.string.reset_password)
        binding.btResetPassword.text = getString(R.string.save_new_password)

        // Clones the current constraints, pins the old-password field's top straight under
        // tvWelcome with zero margin now that tvDescription is hidden, and applyTo writes the
        // result back.
        val set = ConstraintSet()
        set.clone(binding.constraintContainer)
        set.connect(
            binding.etOldPasswordLayout.id,
            ConstraintSet.TOP,
            binding.tvWelcome.id,
            ConstraintSet.BOTTOM,
            0
        )

        set.applyTo(binding.constraintContainer)
    }

    /**
     * Written by extendedRequirementsListener and read by enableNextButtonIfProceed; starting
     * false keeps the button off until the first check passes.
     */
    private var firstRequirementEnabled = false
    private var secondRequirementEnabled = false
    private var thirdRequirementEnabled = false

    /**
     * Runs three independent checks, and each one sets its flag and tints its dot with the accent
     * colour when met or the light text colour when not. For example, "Abc" has length 3, so the
     * first flag is false and the button stays disabled whatever the other two checks return.
     */
    private fun extendedRequirementsListener(sequence: String) {
        val requirementDotColor = binding.requirementsLayout.firstRequirementDot.run {
            // Inclusive threshold: exactly 8 characters already passes.
            if (sequence.length >= 8) {
                firstRequirementEnabled = true
                ContextCompat.getColor(
                    binding.requirementsLayout.root.context,
                    R.color.colorAccent
                )
            } else {
                firstRequirementEnabled = false
                ContextCompat.getColor(
                    binding.requirementsLayout.root.context,
                    R.color.lightTextColor
                )
            }
        }
        binding.requirementsLayout.firstRequirementDot.setColorFilter(requirementDotColor)

        val requirementDot2Color = binding.requirementsLayout.secondRequirementDot.run {
            if (sequence.containsUpperCase()) {
                secondRequirementEnabled = true
                ContextCompat.getColor(
                    binding.requirementsLayout.root.context,
                    R.color.colorAccent
                )
            } else {
                secondRequirementEnabled = false
                ContextCompat.getColor(
                    binding.requirementsLayout.root.context,
                    R.color.lightTextColor
                )
            }
        }
        binding.requirementsLayout.secondRequirementDot.setColorFilter(requirementDot2Color)

        val requirementDot3Color = binding.requirementsLayout.thirdRequirementDot.run {
            if (sequence.containsSpecialCharacters()) {
                thirdRequirementEnabled = true
                ContextCompat.getColor(
                    binding.requirementsLayout.root.context,
                    R.color.colorAccent
                )
            } else {
                thirdRequirementEnabled = false
                ContextCompat.getColor(
                    binding.requirementsLayout.root.context,
                    R.color.lightTextColor
                )
            }
        }
        binding.requirementsLayout.thirdRequirementDot.setColorFilter(requirementDot3Color)

        enableNextButtonIfProceed()
    }

    private fun enableNextButtonIfProceed() {
        // Needs both new and confirm fields to be non-empty plus all three flags; the two fields
        // are not compared with each other here.
        binding.btResetPassword.isEnabled =
            (!binding.etNewPassword.text.isNullOrEmpty() && !binding.etConfirmPassword.text.isNullOrEmpty()
                    && firstRequirementEnabled && secondRequirementEnabled && thirdRequirementEnabled)
    }

    private fun checkEvergentWebViewVisibility() {
        // Re-read from preferences on each initializeView; it stays null when nothing is stored or
        // the conversion yields null.
        selectedEnvironment = preferenceService.getEnvironment()?.value?.toEnvironmentItem()
        // Web mode needs both the login flag and a non-empty SSOChangePasswordUrl; the native
        // layout is hidden and the token request starts, with the answer arriving later through
        // accountInfo.
        if (clientProvider.hasEvergentLogin()) {
            if (!selectedEnvironment?.SSOChangePasswordUrl.isNullOrEmpty()) {
                binding.changePasswordWebview.visibility = View.VISIBLE
                binding.changePasswordLayout.visibility = View.GONE
                binding.toolbarBackButton.toolbarTitle.visibility = View.GONE
                binding.toolbarBackButton.toolbarLogoImg.visibility = View.VISIBLE
                selectedEnvironment?.let {
                    viewModel.getEvergentToken()
                }
            }
        }
    }

    /**
     * Set by checkEvergentWebViewVisibility and read in the accountInfo observer before loading
     * the page.
     */
    private var selectedEnvironment: EnvironmentItem? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadEvergentChangePassword(
        it: EnvironmentItem,
        evergentToken: String
    ) {
        // mutableMapOf keeps insertion order, so Gson serializes these five entries in this order
        // for signing; locale falls back to "en" when the language is null or empty.
        val parametersMap = mutableMapOf(
            "accessToken" to evergentToken,
            "tenantId" to it.tenantId,
            "callbackUri" to "https://client-gateway.example/htmlapp/client/index.html",
            "country" to "tn",
            "locale" to provideLocale.getLanguage(this).ifNullOrEmptyDefault("en")
        )
        // The HMAC is taken over the JSON of the five entries before "key" is added, so the key
        // never signs itself.
        val hashKey =
            generateHmac(
                Gson().toJson(parametersMap).toString(),
                clientProvider.loginHashSalt()
            )
        parametersMap["key"] = hashKey
        // JavaScript is enabled and caching is turned off for the change-password page.
        binding.changePasswordWebview.settings.apply {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        // The client gets callbackUri and a callback that returns RESULT_OK with
        // "is_password_changed" set to true and then closes the activity.
        binding.changePasswordWebview.webViewClient =
            EvergentWebViewClient(
                parametersMap["callbackUri"].orEmpty(),
                {
                    setResult(RESULT_OK, Intent().putExtra("is_password_changed", true))
                    finish()
                })
        // All six entries, key included, are appended by buildUri to SSOChangePasswordUrl, with an
        // empty base when that URL is null.
        binding.changePasswordWebview.loadUrl(
            buildUri(
                it.SSOChangePasswordUrl.orEmpty(),
                parametersMap
            ).toString()
        )
    }
}
