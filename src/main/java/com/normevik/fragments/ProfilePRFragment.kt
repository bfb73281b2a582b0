/*
 * Lets the user pick a parental rating level for a profile from a list loaded through the shared
 * ProfileFragmentViewModel. subscribe observes the ratings, turns each into a list item whose id
 * is its level as text, and then requests them. A click parses that id back to an Int and hands it
 * to chooseLevel. chooseLevel writes the level on the profile, sends an update only when the
 * profile has an id, and pops back to the previous screen.
 */
package com.normevik.fragments

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.R
import com.normevik.adapters.PlaybackOptionsAdapter
import com.normevik.databinding.FragmentProfilePrBinding
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.common.domain.login.UpdateProfileParams
import com.galnevex.common.domain.section.LanguageVariant
import com.galnevex.common.domain.settings.PlaybackOptionItem
import com.galnevex.core.viewmodels.ProfileFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The content a profile may watch: the parental ratings, one of which becomes the profile's
 * level. An existing profile is updated at once; a profile being created keeps the level until it
 * is saved.
 */
class ProfilePRFragment : FragmentBase<FragmentProfilePrBinding>() {

    /**
     * Shared with the host activity, so the ratings and the update go through the instance the
     * activity's other screens use.
     */
    private val viewModel: ProfileFragmentViewModel by sharedViewModel()

    /**
     * Read from the arguments under profile_to_edit on first use; if the entry is missing or of
     * another type, a new ProfileDomain() is used instead.
     */
    private val profileToEdit: ProfileDomain by lazy {
        arguments?.getSerializable(PROFILE_TO_EDIT) as? ProfileDomain ?: ProfileDomain()
    }

    /**
     * A rating's id is its level as text, and an id that isn't a whole number is ignored because
     * toIntOrNull gives null. For example, id "12" calls chooseLevel(12), while "PG" does nothing.
     */
    private val ratingsAdapter = PlaybackOptionsAdapter(
        onOptionClicked = { option -> option.id.toIntOrNull()?.let { chooseLevel(it) } },
        category = PROFILE_PR
    )

    override fun getResourceLayout(): Int = R.layout.fragment_profile_pr

    override fun bindViewModel() {
        binding.sectionTitle.setText(R.string.allowed_content)
        binding.sectionsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.sectionsRecycler.adapter = ratingsAdapter
    }

    override fun subscribe() {
        // Each emission replaces the whole list, and the rating's name fills all seven
        // LanguageVariant slots.
        viewModel.ratings.observe(viewLifecycleOwner) { ratings ->
            ratingsAdapter.setItems(ratings.map { rating ->
                PlaybackOptionItem(
                    rating.level.toString(),
                    LanguageVariant(rating.name, rating.name, rating.name, rating.name, rating.name, rating.name, rating.name)
                )
            }.toMutableList())
        }
        // Requests the ratings once the observer is in place.
        viewModel.getRatings()
    }

    private fun chooseLevel(level: Int) {
        // The level is always stored on the profile as text, but only a profile with a non-empty
        // id is sent to the view model, with pr as an Int.
        profileToEdit.pr = level.toString()
        if (profileToEdit.id.isNotEmpty()) {
            viewModel.updateProfile(UpdateProfileParams(profileToEdit.id, pr = level))
        }
        // Goes back whether or not an update was sent, without waiting for its result.
        findNavController().popBackStack()
    }

    private companion object {
        const val PROFILE_TO_EDIT = "profile_to_edit"
        const val PROFILE_PR = "PROFILE_PR"
    }
}
