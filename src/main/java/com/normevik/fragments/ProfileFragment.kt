/*
 * Edits one ProfileDomain object, profileToEdit, which the sub-screens receive as a navigation
 * argument and which the shared ProfileFragmentViewModel keeps as the opened profile.
 * bindViewModel registers the argument profile with the view model and wires the buttons.
 * subscribe copies avatar changes from the view model into the profile and its image, mirrors
 * infoStatus in the loader, and closes the screen on the create, update or delete event. Saving
 * sends parameters built from the profile's current fields; deleting goes through a confirmation
 * dialog.
 */
package com.normevik.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.normevik.R
import com.normevik.databinding.DialogDeleteProfileBinding
import com.normevik.databinding.FragmentProfileBinding
import com.galnevex.common.domain.ProfileUtilProvider
import com.galnevex.common.domain.login.CreateProfileParams
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.common.domain.login.UpdateProfileParams
import com.galnevex.core.event.observeEvent
import com.galnevex.core.viewmodels.ProfileFragmentViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * One profile, to create (profile_create) or to edit (profile_edition): its name and avatar, and
 * the ways to its type, allowed content, PIN and parental rating. Saving creates or updates it;
 * an edited profile can be deleted. The screen closes once the server has answered.
 */
class ProfileFragment : FragmentBase<FragmentProfileBinding>() {

    private val viewModel: ProfileFragmentViewModel by sharedViewModel()
    private val profileUtilProvider: ProfileUtilProvider by inject()

    private val argumentProfile: ProfileDomain? by lazy { arguments?.getSerializable(PROFILE_TO_EDIT) as? ProfileDomain }

    /**
     * The profile of the arguments; back from the avatars, which come here without arguments, the
     * one kept by the shared view model.
     */
    private val profileToEdit: ProfileDomain by lazy { argumentProfile ?: viewModel.profile.value ?: ProfileDomain() }

    private val isCreate: Boolean by lazy {
        // Elvis binds tighter than or, so this reads as (flag or false) or empty id. A profile
        // without an id counts as new even when profile_create is false: a flag of false with an
        // id of "" gives true.
        arguments?.getBoolean(PROFILE_CREATE) ?: false || profileToEdit.id.isEmpty()
    }

    override fun getResourceLayout(): Int = R.layout.fragment_profile

    override fun bindViewModel() {
        // Only a profile that arrived in the arguments replaces the view model's. Coming back
        // without arguments keeps the profile already held there, so the avatar chosen on the
        // avatars screen is kept.
        argumentProfile?.let { viewModel.setOpenedProfile(it) }
        with(binding) {
            profileName.setText(profileToEdit.name)
            profileDelete.isVisible = !isCreate
            profileAvatar.setOnClickListener {
                findNavController().navigate(ProfileFragmentDirections.actionProfileInSettingsToAvatarsFragment())
            }
            profileTypes.setOnClickListener {
                findNavController().navigate(ProfileFragmentDirections.actionFromProfileToProfileTypes(profileToEdit))
            }
            profileAllowedContent.setOnClickListener {
                findNavController().navigate(ProfileFragmentDirections.actionFromProfileToProfileAllowedContent(profileToEdit))
            }
            profilePin.setOnClickListener {
                findNavController().navigate(
                    ProfileFragmentDirections.actionFromProfileToPinEdition(profileToEdit, profileToEdit.name)
                )
            }
            profileParentalRating.setOnClickListener {
                findNavController().navigate(ProfileFragmentDirections.actionFromProfileToParentalRating())
            }
            profileSave.setOnClickListener { save() }
            profileDelete.setOnClickListener { confirmDelete() }
        }
    }

    override fun subscribe() {
        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            profile?.imageName?.let {
                profileToEdit.imageName = it
                binding.profileAvatar.setImageResource(profileUtilProvider.defineImageIdSource(it))
            }
        }
        viewModel.infoStatus.observe(viewLifecycleOwner) { busy ->
            if (busy) showLoading() else hideLoading()
        }
        // Any of these three events closes the screen, which also hides the loader.
        viewModel.stateCreate.observeEvent(viewLifecycleOwner) { close() }
        viewModel.stateUpdate.observeEvent(viewLifecycleOwner) { close() }
        viewModel.stateDelete.observeEvent(viewLifecycleOwner) { close() }
    }

    private fun save() {
        val name = binding.profileName.text.toString().trim()
        // A blank name such as "  " trims to empty and is rejected with the generic error.
        if (name.isEmpty()) {
            showErrorMessage(R.string.process_error)
            return
        }
        if (isCreate) {
            viewModel.createProfile(
                CreateProfileParams(name, profileToEdit.type, profileToEdit.pin, profileToEdit.code, profileToEdit.imageName, profileToEdit.pr?.toIntOrNull())
            )
        } else {
            // The update sends the new name with the profile's current rating, type and image. The
            // PIN is not among these fields; for an existing profile the PIN screen sends it on
            // its own.
            viewModel.updateProfile(
                UpdateProfileParams(profileToEdit.id, name, profileToEdit.pr?.toIntOrNull(), profileToEdit.type, profileToEdit.imageName)
            )
        }
    }

    // Asks before deleting the profile (dialog_delete_profile); only Delete deletes it.
    private fun confirmDelete() {
        val dialog = Dialog(requireContext())
        val dialogBinding = DialogDeleteProfileBinding.inflate(layoutInflater, null, false)
        // With a transparent window background, only the layout's own drawing shows around the
        // content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(dialogBinding.root)
        dialogBinding.title.text = profileToEdit.name
        dialogBinding.message.setText(R.string.delete_profile_question)
        dialogBinding.btCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btAccept.setOnClickListener {
            dialog.dismiss()
            viewModel.deleteProfile(profileToEdit)
        }
        dialog.show()
    }

    private fun close() {
        hideLoading()
        // popBackStack returns false when there is nothing to pop, and the activity is then
        // finished instead.
        if (!findNavController().popBackStack()) activity?.finish()
    }

    private companion object {
        const val PROFILE_CREATE = "profile_create"
        const val PROFILE_TO_EDIT = "profile_to_edit"
    }
}
