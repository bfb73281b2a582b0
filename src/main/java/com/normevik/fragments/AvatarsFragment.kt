/*
 * Offers the unused avatars in a three-column grid and applies the tapped one to the profile held
 * by the shared ProfileFragmentViewModel, then navigates to the profile screen. bindViewModel
 * builds the adapter and asks the view model for the avatars. subscribe shows only the avatars
 * flagged available. Because the view model is shared, the profile screen reads the new avatar
 * from the same instance.
 */
package com.normevik.fragments

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.normevik.R
import com.normevik.adapters.ProfileSelectorAdapter
import com.normevik.databinding.FragmentAvatarsBinding
import com.galnevex.common.domain.ProfileUtilProvider
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.core.viewmodels.ProfileFragmentViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The avatars a profile may take; the one tapped becomes the edited profile's avatar and the
 * profile screen comes back.
 */
class AvatarsFragment : FragmentBase<FragmentAvatarsBinding>() {

    private val viewModel: ProfileFragmentViewModel by sharedViewModel()
    private val profileUtilProvider: ProfileUtilProvider by inject()

    /**
     * Set in bindViewModel. The avatars observer uses it, so it must be set before the first list
     * arrives.
     */
    private lateinit var avatarsAdapter: ProfileSelectorAdapter

    override fun getResourceLayout(): Int = R.layout.fragment_avatars

    override fun bindViewModel() {
        binding.sectionTitle.setText(R.string.choose_avatar)
        avatarsAdapter = ProfileSelectorAdapter(clientConfigurationProvider, isSettings = true) { avatar ->
            val imageName = avatar.imageName.orEmpty()
            viewModel.updateAvatar(profileUtilProvider.defineImageIdSource(imageName), imageName)
            findNavController().navigate(AvatarsFragmentDirections.actionAvatarsFragmentToProfileInSettings())
        }
        binding.sectionsRecycler.layoutManager = GridLayoutManager(requireContext(), COLUMNS)
        binding.sectionsRecycler.adapter = avatarsAdapter
        // No used images are passed, so every image the provider returns for an empty list is
        // offered. The view model receives each one as a profile that carries only the image name.
        viewModel.getAvatars(profileUtilProvider.getUnusedImages(emptyList()).map { ProfileDomain(imageName = it) })
    }

    // The avatars that no profile of the account has taken.
    override fun subscribe() {
        viewModel.avatars.observe(viewLifecycleOwner) { avatars ->
            avatarsAdapter.setItems(avatars.filter { it.available }.toMutableList())
        }
    }

    private companion object {
        const val COLUMNS = 3
    }
}
