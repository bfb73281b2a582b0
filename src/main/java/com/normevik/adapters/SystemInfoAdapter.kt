/*
 * Shows label and value pairs; binding is done by SystemInfoHolder, which gets the preferences
 * given to this adapter.
 */
package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.databinding.HolderSystemInfoBinding
import com.normevik.holders.SystemInfoHolder
import com.normevik.platform.BaseRecyclerAdapter
import com.galnevex.common.domain.PreferenceService

/**
 * The system information rows, label and value.
 */
class SystemInfoAdapter(
    private val preferences: PreferenceService
) : BaseRecyclerAdapter<Pair<String, String>, SystemInfoHolder>() {

    /**
     * Each holder is handed the same PreferenceService instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SystemInfoHolder =
        SystemInfoHolder(HolderSystemInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false), preferences)
}
