/*
 * Lets the user pick a profile type, adult or kids, from a fixed two-item list built here rather
 * than loaded. bindViewModel fills the adapter with items whose ids are ADULT and KIDS and whose
 * label fills every language slot. A click passes the id to chooseType, which writes it on the
 * profile, sends an update through the shared view model only when the profile has an id, and pops
 * back. subscribe observes nothing.
 */
package com.normevik.fragments

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.R
import com.normevik.adapters.PlaybackOptionsAdapter
import com.normevik.databinding.FragmentProfileTypesBinding
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.common.domain.login.UpdateProfileParams
import com.galnevex.common.domain.section.LanguageVariant
import com.galnevex.common.domain.settings.PlaybackOptionItem
import com.galnevex.core.viewmodels.ProfileFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The kind of a profile: adult or kids (a kids profile sees the kids' sections). An existing
 * profile is updated at once; a profile being created keeps the type until it is saved.
 */
class ProfileTypesFragment : FragmentBase<FragmentProfileTypesBinding>() {

    private val viewModel: ProfileFragmentViewModel by sharedViewModel()

    /**
     * Read lazily from profile_to_edit; if the entry is missing or of another type, a new
     * ProfileDomain() is used.
     */
    private val profileToEdit: ProfileDomain by lazy {
        arguments?.getSerializable(PROFILE_TO_EDIT) as? ProfileDomain ?: ProfileDomain()
    }

    private val typesAdapter = PlaybackOptionsAdapter(
        onOptionClicked = { option -> chooseType(option.id) },
        category = PROFILE_TYPE
    )

    override fun getResourceLayout(): Int = R.layout.fragment_profile_types

    override fun bindViewModel() {
        binding.sectionTitle.setText(R.string.profile_type)
        binding.sectionsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.sectionsRecycler.adapter = typesAdapter
        // The labels come from string resources, while the ids stay ADULT or KIDS whatever the
        // label shows.
        typesAdapter.setItems(mutableListOf(
            typeItem(ADULT, getString(R.string.profile_type_adult)),
            typeItem(KIDS, getString(R.string.profile_type_kids))
        ))
    }

    /**
     * Nothing to observe, because the list is fixed.
     */
    override fun subscribe() {}

    private fun typeItem(type: String, name: String) =
        PlaybackOptionItem(type, LanguageVariant(name, name, name, name, name, name, name))

    private fun chooseType(type: String) {
        // The type is always set on the profile, and the update is sent only when the id is
        // non-empty.
        profileToEdit.type = type
        if (profileToEdit.id.isNotEmpty()) {
            viewModel.updateProfile(UpdateProfileParams(profileToEdit.id, type = type))
        }
        // Returns at once, without waiting for the update.
        findNavController().popBackStack()
    }

    /**
     * PROFILE_TYPE is the adapter's category, and ADULT and KIDS are the values sent as type.
     */
    private companion object {
        const val PROFILE_TO_EDIT = "profile_to_edit"
        const val PROFILE_TYPE = "PROFILE_TYPE"
        const val ADULT = "ADULT"
        const val KIDS = "KIDS"
    }
}
