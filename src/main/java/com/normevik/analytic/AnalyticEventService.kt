/*
 * Builds a device, network and session payload and sends it to the analytics repository, but only
 * for logged-in users. It can also install a process-wide crash handler that records a crash
 * event, sends the payload and then passes the crash on to the previous default handler. The crash
 * handler is active only after handleCrashes has been called.
 */
package com.normevik.analytic

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.normevik.R
import com.normevik.utils.DeviceUtils
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.analytic.AnalyticEventSave
import com.galnevex.common.domain.analytic.AnalyticEventSend
import com.galnevex.common.domain.analytic.AnalyticEventType
import com.galnevex.common.domain.analytic.IAnalytic
import com.galnevex.common.domain.exceptions.OfflineException
import com.galnevex.network.cloud.repository.AnalyticRepository
import java.net.Inet4Address
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class AnalyticEventService(
    private val context: Context,
    private val clientConfigurationProvider: ClientConfigurationProvider,
    private val analyticRepository: AnalyticRepository,
    internal val mkAnalytic: IAnalytic,
    private val preferenceService: PreferenceService
) : IAnalyticsEventService {

    /**
     * Null when the service is not a ConnectivityManager; the connection type and IP address then
     * come out null.
     */
    private val cm: ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    private val notAvailable = "N/A"
    private val clientType = "EXAMPLE"


    /**
     * Captured when this object is constructed, not when handleCrashes runs, so a handler
     * installed between those two moments is not chained.
     */
    internal var defaultHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    /**
     * An OfflineException, or one whose direct cause is an OfflineException, is dropped
     * completely: nothing is logged or saved, and the previous handler is not called.
     */
    private var uncaughtException: ((Thread, Throwable) -> Unit)? = { t: Thread, e: Throwable ->
        if (e !is OfflineException && e.cause !is OfflineException) {
            Timber.e("UncaughtException: $e")
            e.printStackTrace()

            // Record and send the crash, then give the previous handler a chance to run
            GlobalScope.launch {
                try {
                    mkAnalytic.saveCrashEvent(
                        AnalyticEventSave(
                            eventName = AnalyticEventType.CRASH.eventName
                        )
                    )

                    sendAnalytic()
                } catch (ex: Exception) {
                    Timber.e("Crash analytic not recorded: $ex")
                }

                // The previous handler runs only after the save and send attempt plus 5000 ms, on
                // a GlobalScope coroutine rather than the crashing thread; if it is null, nothing
                // else happens.
                delay(5000)

                defaultHandler?.uncaughtException(t, e)
            }
        }
    }

    /**
     * Builds a fresh payload on each call, so the network fields reflect the moment of sending.
     * Repository exceptions reach the caller; the crash path catches them.
     */
    override suspend fun sendAnalytic() {
        if (preferenceService.isLoggedIn()) {
            Timber.d("AnalyticEventService_analyticEventSend " + generateUserAgent())
            analyticRepository.sendAnalytics(generateSendEventParameters())
        }
    }

    /**
     * Replaces the default handler for all threads; the existing default was already saved in
     * defaultHandler at construction.
     */
    override fun handleCrashes() {
        Thread.setDefaultUncaughtExceptionHandler(
            uncaughtException?.let {
                Thread.UncaughtExceptionHandler { thread: Thread, ex: Throwable ->
                    it(
                        thread,
                        ex
                    )
                }
            }
        )
    }

    private fun generateSendEventParameters(): AnalyticEventSend {

        return AnalyticEventSend(
            getConnectionType(),
            getAppSessionId(),
            userAgent = generateUserAgent(),
            versionName = "1.10.8.2",
            serverVersion = notAvailable,
            appCode = "1.18.4",
            ipAddress = getIPAddress()
        )
    }


    /**
     * Wi-Fi is checked first, so a network with both transports reports "wifi". Other transports,
     * or no active network, give null.
     */
    private fun getConnectionType(): String? {
        var result: String? = null

        val networkCapabilities = cm?.getNetworkCapabilities(cm.activeNetwork)
        result = if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
            return "wifi"
        } else if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) {
            return "cellular"
        } else {
            null
        }

        return result
    }

    /**
     * Returns the first IPv4 address of the active link, skipping IPv6 addresses, or null when
     * there is no link information.
     */
    private fun getIPAddress(): String? {
        var result: String? = null
        val links = cm?.getLinkProperties(cm.activeNetwork)
        if (links != null && links.linkAddresses != null) {
            result = links.linkAddresses.firstOrNull { it.address is Inet4Address }?.address?.hostAddress
        }
        return result
    }

    private fun generateUserAgent(): String {
        val osName: String = DeviceUtils.osCodeName()
        return "${context.getString(R.string.app_name)}/1.10.8.2 ($osName v${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL}) ${clientConfigurationProvider.deviceType}; ${Build.PRODUCT}; $clientType"
    }

    /**
     * Created once and stored under APP_SESSION_ID, so later calls return the same id until that
     * preference is removed.
     */
    private fun getAppSessionId(): String {
        var sessionId = preferenceService.getPreference("APP_SESSION_ID")
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString()
            preferenceService.savePreference("APP_SESSION_ID", sessionId)
        }
        return sessionId!!
    }

}
