/*
 * Reads the PIN kind, the profile and an optional title from the arguments. save checks the two
 * inputs, stores the PIN according to its kind and pops back at once, without waiting for any
 * server answer. The adult PIN goes to the preferences. The parental PIN is written onto the
 * profile object passed in and, for a profile that has an id, sent through the shared view model.
 */
package com.normevik.fragments

import androidx.navigation.fragment.findNavController
import com.normevik.R
import com.normevik.databinding.FragmentPinEditionBinding
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.common.domain.login.UpdateProfileParams
import com.galnevex.common.domain.settings.PinOptionType
import com.galnevex.core.viewmodels.ProfileFragmentViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Sets a PIN, typed twice: a profile's parental PIN (saved on the profile, at once when the profile
 * exists) or the adult-content PIN (saved on the device).
 */
class PinEditionFragment : FragmentBase<FragmentPinEditionBinding>() {

    private val viewModel: ProfileFragmentViewModel by sharedViewModel()
    private val preferences: PreferenceService by inject()

    /**
     * Null when the arguments hold no profile. A parental PIN is then checked but stored nowhere.
     */
    private val profileToEdit: ProfileDomain? by lazy { arguments?.getSerializable("profile_to_edit") as? ProfileDomain }
    /**
     * Falls back to PARENTAL_PIN when the argument is missing or is not a PinOptionType.
     */
    private val pinType: PinOptionType by lazy {
        arguments?.getSerializable("profile_pin_type") as? PinOptionType ?: PinOptionType.PARENTAL_PIN
    }

    override fun getResourceLayout(): Int = R.layout.fragment_pin_edition

    override fun bindViewModel() {
        // A title from the arguments is used first; otherwise the default title depends on
        // pinType.
        binding.pinTitle.text = arguments?.getString("profile_title")
            ?: getString(if (pinType == PinOptionType.ADULT_PIN) R.string.adult_pin_title else R.string.content_pin_title)
        binding.pinSave.setOnClickListener { save() }
    }

    override fun subscribe() {}

    private fun save() {
        val pin = binding.pinInput.text.toString()
        if (pin.length != PIN_LENGTH || pin != binding.pinConfirm.text.toString()) {
            showErrorMessage(R.string.pin_wrong)
            return
        }
        when (pinType) {
            PinOptionType.ADULT_PIN -> preferences.savePreference(ADULT_PIN_PREFERENCE, pin)
            PinOptionType.PARENTAL_PIN -> profileToEdit?.let { profile ->
                profile.pin = pin
                if (profile.id.isNotEmpty()) viewModel.updateProfile(UpdateProfileParams(profile.id, pin = pin))
            }
        }
        findNavController().popBackStack()
    }

    private companion object {
        const val PIN_LENGTH = 4
        const val ADULT_PIN_PREFERENCE = "PARENTAL_PIN"
    }
}
