package com.normevik.ui.liveTv

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.normevik.R
import com.normevik.databinding.FragmentLiveTvBinding
import com.normevik.fragments.EpgFragment
import com.normevik.fragments.FragmentBase
import com.normevik.fragments.LiveFragment
import com.normevik.ui.dvr.RecordingsFragment
import com.normevik.utils.RemoteControlUtils
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.ConfigurationProviderInstance
import com.galnevex.common.domain.home.menu.MenuType

/**
 * The live TV section: where the account records, its recordings, then the channel list and the
 * programme guide as tabs. The tab shown first is the one set through setInitialResource before the
 * section opens (the channel list unless asked otherwise); it is used once.
 */
class LiveTvFragment : FragmentBase<FragmentLiveTvBinding>() {

    override fun getResourceLayout(): Int = R.layout.fragment_live_tv

    override fun bindViewModel() {}

    override fun subscribe() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            context?.getString(R.string.toolbar)?.let { appResource.getImage(it) }?.let { logo ->
                if (logo.isNotEmpty()) liveToolbar.toolbarLogo.bindImageFromUrl(logo)
            }
            // The guide's page selects the bar's guide section as soon as it is made, so the pager must not
            // lay it out on the way to another tab: the recordings come first and a tab jumps to its page.
            val tabs = TABS.filter { it != MenuType.DVR || clientConfigurationProvider.dvrEnable() }
            viewPager.adapter = object : FragmentStateAdapter(this@LiveTvFragment) {
                override fun getItemCount(): Int = tabs.size

                override fun createFragment(position: Int): Fragment = when (tabs[position]) {
                    MenuType.EPG -> EpgFragment.newInstance()
                    MenuType.DVR -> RecordingsFragment()
                    else -> LiveFragment.newInstance()
                }
            }
            TabLayoutMediator(tabLayout, viewPager, true, false) { tab, position ->
                tab.setText(
                    when (tabs[position]) {
                        MenuType.EPG -> R.string.bottom_epg
                        MenuType.DVR -> R.string.recordings
                        else -> R.string.bottom_live_tv
                    }
                )
            }.attach()
            liveSearchButton.setOnClickListener { navigator.goToSearchAll() }
            liveFilterButton.visibility = View.GONE
            setupCastButton(castButton)
            RemoteControlUtils.setupDefaultRemoteControl(
                liveRemoteControl,
                findNavController(),
                ConfigurationProviderInstance.preferenceService
            )
            viewPager.setCurrentItem(tabs.indexOf(initialResource).coerceAtLeast(0), false)
            initialResource = MenuType.LIVE_TV
        }
        setCheckedNavigation(R.id.live_tv)
    }

    companion object {
        private val TABS = listOf(MenuType.DVR, MenuType.LIVE_TV, MenuType.EPG)
        private var initialResource: MenuType = MenuType.LIVE_TV

        fun setInitialResource(menuType: MenuType) {
            initialResource = menuType
        }
    }
}
