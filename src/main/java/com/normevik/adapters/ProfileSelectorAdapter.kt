/*
 * Binds each profile row: the name and whether it shows, an image picked by priority, and a
 * content description. It then sends taps to onProfileClick. The holder is inner, so it reads the
 * adapter's flags and click handler directly. The image lookup by name goes through a
 * Koin-injected ProfileUtilProvider.
 */
package com.normevik.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.normevik.R
import com.normevik.databinding.HolderProfileBinding
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.ProfileUtilProvider
import com.galnevex.common.domain.login.ProfileDomain
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The account's profiles, with the "add more" tile last when the list has one; a tap hands the
 * profile to onProfileClick. In the settings list (isSettings) the names are always shown.
 */
class ProfileSelectorAdapter(
    private val clientConfigurationProvider: ClientConfigurationProvider,
    private val isSettings: Boolean = false,
    private val isUserList: Boolean = false,
    onClickClosure: (ProfileDomain) -> Unit = {},
    private val onProfileClick: (ProfileDomain) -> Unit = onClickClosure
) : BaseRecyclerAdapter<ProfileDomain, ProfileSelectorAdapter.Holder>(), KoinComponent {

    // Resolved by Koin on first access, which happens only when a row needs an image by name.
    private val profileUtilProvider: ProfileUtilProvider by inject()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(HolderProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class Holder(private val binding: HolderProfileBinding) : BaseViewHolder<ProfileDomain>(binding.root) {
        override fun bind(item: ProfileDomain) {
            binding.profileName.text = item.name
            // An empty name hides the label only outside the settings and user lists; in those
            // lists the label stays visible even with no text.
            binding.profileName.visibility =
                if (item.name.isNotEmpty() || isSettings || isUserList) View.VISIBLE else View.GONE
            // The first matching case wins. The add tile always gets the plus icon, then a logged
            // profile's non-zero resource id is used as is, then the name is resolved, else the
            // default thumbnail. For example, a logged profile with image 0 and an imageName falls
            // through to the provider.
            val image = when {
                item.addMore -> R.drawable.ic_plus
                item is ProfileDomain.ProfileLogged && item.image != 0 -> item.image
                !item.imageName.isNullOrEmpty() -> profileUtilProvider.defineImageIdSource(item.imageName!!)
                else -> R.drawable.thumbnail_default
            }
            binding.profileImage.setImageResource(image)
            binding.profileImage.contentDescription =
                if (item.addMore) binding.root.context.getString(R.string.add_profile) else item.name
            binding.root.setOnClickListener { onProfileClick(item) }
        }
    }
}
