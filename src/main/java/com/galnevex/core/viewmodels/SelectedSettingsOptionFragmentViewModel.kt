package com.galnevex.core.viewmodels

/**
 * Base of the settings screens' view models; the state comes from ViewModalBase.
 */
open class SelectedSettingsOptionFragmentViewModel : ViewModalBase()
