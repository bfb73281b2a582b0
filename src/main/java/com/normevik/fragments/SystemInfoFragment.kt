/*
 * Shows a system information screen as label/value rows built from account info and the stored
 * in-home status. onViewCreated asks the view model to load the account info. subscribe observes
 * the result, and each emission rebuilds every row, attaches the adapter and sets the version
 * header. The injected PreferenceService is shared by the adapter and the in-home status lookup.
 */
package com.normevik.fragments

import android.os.Bundle
import android.view.View
import com.normevik.R
import com.normevik.adapters.SystemInfoAdapter
import com.normevik.databinding.FragmentSystemInfoBinding
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.login.AccountInfo
import com.galnevex.common.domain.login.InHomeStatusType
import com.galnevex.core.viewmodels.setting.SystemInfoViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SystemInfoFragment : FragmentBase<FragmentSystemInfoBinding>() {

    companion object {
        fun newInstance() = SystemInfoFragment()
    }

    override fun getResourceLayout(): Int = R.layout.fragment_system_info
    private val preferences by inject<PreferenceService>()
    private val viewModel by viewModel<SystemInfoViewModel>()
    /**
     * Because this is a property initializer, reading preferences here resolves the injected
     * service when the fragment is constructed.
     */
    private val adapter = SystemInfoAdapter(preferences)

    override fun bindViewModel() {
        binding.appResource = appResource
    }

    override fun subscribe() {
        viewModel.accountInfo.observe(viewLifecycleOwner) {
            configureAccountInfoList(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load is requested each time the view is created, for example after returning from
        // the back stack.
        viewModel.getAccountInfo()
        showViewDefaultToolbar(R.string.system_information)
    }

    private fun configureAccountInfoList(account: AccountInfo) {
        // The order of these adds is the order of the rows on screen.
        val items = arrayListOf<Pair<String, String>>()
        // Missing account fields, and rows with no source, show this abbreviation.
        val none = getString(R.string.not_available_abbreviation)
        // The header version is a fixed literal appended after the localized label and a space.
        val versionText = resources.getString(R.string.version) + " 1.10.8.2"

        items.add(getString(R.string.account_id) to (account.accountId ?: none))
        items.add(getString(R.string.in_home_status) to getInHomeStatusText())
        items.add(getString(R.string.app_version) to "1.10.8.2")
        items.add(getString(R.string.shell_version) to none)
        items.add(getString(R.string.player_version) to "1.18.4")
        items.add(getString(R.string.client_id) to none)
        items.add(getString(R.string.device) to (account.deviceId ?: none))
        items.add(getString(R.string.channel_map) to (account.channelMap ?: none))

        binding.version.text = versionText
        // The same adapter instance is reattached on every emission before its items are replaced.
        binding.eventsList.adapter = adapter
        adapter.setItems(items)
    }

    private fun getInHomeStatusText(): String {
        // A null status, or any type other than the two listed, falls through to the unknown text.
        return when(preferences.getProfileIpStatus()?.getInHomeDisplayStatus()) {
            InHomeStatusType.IN_HOME -> getString(R.string.in_home)
            InHomeStatusType.OUT_OF_HOME -> getString(R.string.out_of_home)
            else -> getString(R.string.in_home_status_unknown)
        }
    }

}
