/*
 * Builds the argument-free navigation action from the email-sent screen to code validation.
 */
package com.normevik.fragments.passwordRecovery

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.normevik.R

class EmailSentFragmentDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections passes an empty Bundle.
     */
    public fun actionEmailSentFragmentToValidateCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_emailSentFragment_to_validateCodeFragment)
  }
}
