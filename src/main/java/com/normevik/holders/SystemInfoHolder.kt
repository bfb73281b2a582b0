/*
 * Binds a label/value row of system information. When the REMOTE_CONTROL_CODE preference is true,
 * the "Account ID" row gets a hidden tap counter, and enough taps save SHOUlD_SHOW_REMOTE_CONTROL
 * as true.
 */
package com.normevik.holders

import com.normevik.databinding.HolderSystemInfoBinding
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.PreferenceService
import timber.log.Timber

class SystemInfoHolder(
    private val binding: HolderSystemInfoBinding,
    private val preferences: PreferenceService
) : BaseViewHolder<Pair<String, String>>(binding.root) {

    /**
     * The count is kept on the holder across binds. With targetCount 7, the check at targetCount -
     * 2 fires on the sixth tap, after five taps have raised the count from 0 to 5.
     */
    private var tapCount: Int = 0
    private val tapRow = "Account ID"
    private val targetCount: Int = 7

    override fun bind(item: Pair<String, String>) {
        if (preferences.getPreference("REMOTE_CONTROL_CODE", false)) {
            if (item.first == tapRow) {
                binding.root.setOnClickListener {
                    if (tapCount == targetCount - 2) {
                        Timber.d("SHOULD_SHOW_REMOTE_CONTROL ACTIVATED")
                        preferences.savePreference("SHOUlD_SHOW_REMOTE_CONTROL", true)
                        // Further taps are ignored once the remote control is unlocked
                        it.setOnClickListener { }
                    } else {
                        tapCount += 1
                    }
                }
            }
        }
        binding.label.text = item.first
        binding.optionValue.text = item.second
    }
}
