/*
 * Builds the navigation action from asking for password recovery to the email-sent screen,
 * carrying one flag in a Bundle under from_recover_pass.
 */
package com.normevik.fragments.passwordRecovery

import android.os.Bundle
import androidx.navigation.NavDirections
import com.normevik.R

class AskPasswordRecoveryFragmentDirections private constructor() {
  private data class ActionAskPasswordRecoveryFragmentToEmailSentFragment(
    val fromRecoverPass: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_askPasswordRecoveryFragment_to_emailSentFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The flag is always written, as false when the caller passes nothing.
      result.putBoolean("from_recover_pass", this.fromRecoverPass)
      return result
    }
  }

  public companion object {
    /**
     * The default matches the data class, so a bare call sends from_recover_pass as false.
     */
    public fun actionAskPasswordRecoveryFragmentToEmailSentFragment(fromRecoverPass: Boolean = false):
        NavDirections = ActionAskPasswordRecoveryFragmentToEmailSentFragment(fromRecoverPass)
  }
}
