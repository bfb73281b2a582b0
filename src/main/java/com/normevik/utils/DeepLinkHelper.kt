/*
 * Opens a deep link URL and records an analytics event describing the launched third-party app.
 * toDeepLink starts the analytics save on an IO coroutine and then opens the link at once, so
 * navigation never waits for the save. The event includes a user-agent string built from the app
 * name, a fixed version, OS code name and release, device maker and model, configured device type,
 * product and a fixed client type.
 */
package com.normevik.utils

import android.content.Context
import android.os.Build
import com.normevik.R
import com.normevik.platform.deeplinkToUrl
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.analytic.AnalyticEventSave
import com.galnevex.common.domain.analytic.AnalyticEventType
import com.galnevex.common.domain.analytic.IAnalytic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeepLinkHelper(
    private val context: Context,
    private val mkAnalytic: IAnalytic,
    private val clientConfigurationProvider: ClientConfigurationProvider
) {
    private val clientType: String = "EPAM"

    fun toDeepLink(url: String, title: String) {
        // The scope is created per call and not tied to any lifecycle, so the save can outlive the
        // caller.
        CoroutineScope(Dispatchers.IO).launch() {
            mkAnalytic.saveAppLaunchEvent(
                setAnalyticsParametersForLaunchAppEvent(url, title)
            )
        }
        context.deeplinkToUrl(url)
    }

    private fun setAnalyticsParametersForLaunchAppEvent(appUrl: String, appName: String) =
        AnalyticEventSave(
            event = AnalyticEventType.APP_LAUNCHED.eventName,
            type = "thirdPartyAppLaunched",
            appUrl = appUrl,
            appName = appName,
            userAgent = this.generateUserAgent(),
            category = "performance:response",
        )

    private fun generateUserAgent(): String {
        // OS code name taken from the VERSION_CODES field at the current SDK level
        val osName = DeviceUtils.osCodeName()
        val deviceType = "${clientConfigurationProvider.deviceType}"

        return "${context.getString(R.string.app_name)}/1.10.8.2 "+
                "(" +
                "$osName v${Build.VERSION.RELEASE}; " +
                "${Build.MANUFACTURER} " +
                "${Build.MODEL}" +
                ") $deviceType; ${Build.PRODUCT}; $clientType"
    }
}
