/*
 * Binds one device of the user's device list into a row with a type icon, a name and an action
 * label. If the device is the current one, the label reads as the current session and does nothing
 * on click. Otherwise it becomes a remove action that passes the item to onItemClick.
 */
package com.normevik.holders

import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.normevik.R
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.cms.DevicesTypes
import com.galnevex.common.domain.device.DeviceItem

open class DeviceViewHolder(
    private val onItemClick: (DeviceItem) -> Unit,
    private val preferenceService: PreferenceService,
    containerView: View
) :
    BaseViewHolder<DeviceItem>(containerView) {

    override fun bind(item: DeviceItem) {
        containerView.findViewById<ImageView>(R.id.device_icon).setImageResource(mapTypeToDrawable(item.type))
        containerView.findViewById<TextView>(R.id.device_title).text = item.name
        val deviceActionView = containerView.findViewById<TextView>(R.id.device_action)
        if(checkCurrentDevice(item)) {
            deviceActionView.setText(R.string.current_session)
            // An empty listener replaces any remove listener left from an earlier bind of this
            // recycled holder.
            deviceActionView.setOnClickListener {  }
            deviceActionView.visibility = View.VISIBLE
            deviceActionView.setTextColor((ContextCompat.getColor(containerView.context,R.color.lightTextColor)))
        } else{
            deviceActionView.setText(R.string.remove)
            deviceActionView.setTextColor((ContextCompat.getColor(containerView.context,R.color.remove_text_color)))
            deviceActionView.setOnClickListener { onItemClick(item)  }
            // Set-top boxes never get a visible remove action.
            deviceActionView.visibility = if(item.type != DevicesTypes.DEVICE_SET_TOP_BOX) View.VISIBLE else View.GONE
        }

    }


    /**
     * Unknown or null types fall back to the mobile icon, and Android TV shares the TV icon.
     */
    fun mapTypeToDrawable(type: String?) = when (type) {
        DevicesTypes.DEVICE_MOBILE -> R.drawable.ic_device_mobile
        DevicesTypes.DEVICE_WEB -> R.drawable.ic_device_laptop
        DevicesTypes.DEVICE_TV -> R.drawable.ic_device_tv
        DevicesTypes.DEVICE_TABLET -> R.drawable.ic_device_tablet
        DevicesTypes.DEVICE_ANDROID_TV -> R.drawable.ic_device_tv
        else -> R.drawable.ic_device_mobile
    }
    /**
     * The "current_device" preference comes first, with ANDROID_ID as the fallback. The ids
     * compare without regard to case, so "AB12" matches "ab12". If the lookup throws, the id
     * becomes "" and the row is treated as another device unless its id is also "".
     */
    private fun checkCurrentDevice(device: DeviceItem): Boolean{
        var currentDeviceId: String? = ""
        try {
            currentDeviceId = preferenceService.getPreference("current_device") ?: Settings.Secure.getString(containerView.context.contentResolver, Settings.Secure.ANDROID_ID )
        } catch (e: Exception) {
            currentDeviceId = ""
        }
        return device.id.equals(currentDeviceId, true)
    }
}
