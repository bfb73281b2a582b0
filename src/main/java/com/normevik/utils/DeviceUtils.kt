package com.normevik.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import com.galnevex.core.DeviceUtilsInterface
import java.net.NetworkInterface

/**
 * What the app needs to know of the device and its screen.
 */
class DeviceUtils(private val context: Context) : DeviceUtilsInterface {

    @get:SuppressLint("HardwareIds")
    override val deviceId: String?
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    // The Wi-Fi interface's hardware address, as "AA:BB:..."; null when the system hides it.
    override val macAddress: String?
        get() = runCatching {
            NetworkInterface.getNetworkInterfaces()?.toList()
                ?.firstOrNull { it.name.equals("wlan0", ignoreCase = true) }
                ?.hardwareAddress
                ?.joinToString(":") { "%02X".format(it) }
        }.getOrNull()

    @Suppress("DEPRECATION")
    override val serialNumber: String
        get() = Build.SERIAL

    override val isLandscapeMode: Boolean
        get() = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    override fun isTablet(): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    companion object {

        // Width and height of the screen in pixels.
        @Suppress("DEPRECATION")
        fun getDeviceBounds(context: Context): Pair<Int, Int> {
            val metrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            if (windowManager != null) windowManager.defaultDisplay.getMetrics(metrics) else metrics.setTo(context.resources.displayMetrics)
            return Pair(metrics.widthPixels, metrics.heightPixels)
        }

        // The view's width; a view not laid out yet is measured first.
        fun getViewWidth(view: View): Int {
            if (view.width > 0) return view.width
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            return view.measuredWidth
        }

        // The VERSION_CODES name of the running SDK level, such as "VANILLA_ICE_CREAM"; the level
        // itself when no code has that value.
        fun osCodeName(): String = Build.VERSION_CODES::class.java.fields.firstOrNull {
            runCatching { it.getInt(null) }.getOrNull() == Build.VERSION.SDK_INT
        }?.name ?: Build.VERSION.SDK_INT.toString()

        fun getNavigationBarHeight(context: Context): Int {
            val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        }
    }
}
