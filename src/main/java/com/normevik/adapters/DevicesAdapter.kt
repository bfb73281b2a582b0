/*
 * Lists the account's devices through DeviceViewHolder, inflated from holder_device and given the
 * device click listener and the preference service; this class only creates holders.
 */
package com.normevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.normevik.R
import com.normevik.holders.DeviceViewHolder
import com.normevik.platform.BaseRecyclerAdapter
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.device.DeviceItem

/**
 * The account's devices; a click on a device's remove action calls deviceClickListener.
 */
class DevicesAdapter(
    private val deviceClickListener: (DeviceItem) -> Unit,
    private val configurationService: PreferenceService,
    private val removeDefaultCallback: (DeviceItem, Int) -> Unit
) : BaseRecyclerAdapter<DeviceItem, DeviceViewHolder>() {

    /**
     * Each new holder shares the same listener and preference service.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder =
        DeviceViewHolder(
            deviceClickListener,
            configurationService,
            LayoutInflater.from(parent.context).inflate(R.layout.holder_device, parent, false)
        )
}
