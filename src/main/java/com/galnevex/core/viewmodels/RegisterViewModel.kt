/*
 * Gives registration its terms-of-use, send-confirmation and resend-confirmation use cases; the
 * class declares no methods or state of its own.
 */
package com.galnevex.core.viewmodels

import com.galnevex.core.usecases.GetTermsOfUseUseCase
import com.galnevex.core.usecases.ResendConfirmationEmailUseCase
import com.galnevex.core.usecases.SendConfirmationEmailUseCase

class RegisterViewModel(
    private val getTermsOfUseUseCase: GetTermsOfUseUseCase,
    private val sendConfirmationEmailUseCase: SendConfirmationEmailUseCase,
    private val resendConfirmationEmailUseCase: ResendConfirmationEmailUseCase
) : ViewModalBase()
