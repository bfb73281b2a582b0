/*
 * Publishes internet reachability as LiveData and reports transitions between Wi-Fi, mobile data
 * and no connection to an optional listener. While the LiveData is observed, a system network
 * callback is registered. Each availability, loss or capability change runs checkAgain, which asks
 * the resolver on an IO coroutine and posts Available or Unavailable on the main thread.
 * Transition events compare the transport code from getActualConnectionType against
 * lastConnectionState. onActive seeds that state, and the loss and capability handlers update it
 * while holding a lock on the helper. onInactive clears the listener, so setCallbacks must be
 * called again after each reactivation.
 */
package com.normevik.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import com.galnevex.common.domain.internetResolver.InternetResolverInterface
import com.galnevex.core.connection.NetworkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NetworkStatusHelper(
    private val internetResolverInterface: InternetResolverInterface,
    private val context: Context
) : LiveData<NetworkStatus>() {
    /**
     * Every use goes through a safe call, so events are dropped while no listener is set.
     */
    private var networkStatusCallbacks: NetworkStatusCallbacks? = null
    fun setCallbacks(callbacks: NetworkStatusCallbacks?) {
        this.networkStatusCallbacks = callbacks
    }

    /**
     * A new instance is built and registered in each onActive, and onInactive unregisters that
     * same instance.
     */
    private lateinit var connectivityManagerCallback: NetworkCallback
    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    override fun onActive() {
        super.onActive()
        connectivityManagerCallback = getConnectivityManagerCallback()
        // Adding several transports matches a network that has any one of them, provided it also
        // offers internet capability.
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(networkRequest, connectivityManagerCallback)
        // Seeds the state from the current default network so the first later change has something
        // to compare against; with no active network this is -1.
        lastConnectionState =
            getActualConnectionType(connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork))
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
        networkStatusCallbacks = null
    }

    private var checkJob: Job? = null

    fun checkAgain() {
        checkJob?.cancel()
        checkJob = CoroutineScope(Dispatchers.IO).launch {
            if (internetResolverInterface.checkConnection()) {
                // LiveData.value may only be assigned on the main thread, hence the switch for
                // both outcomes.
                withContext(Dispatchers.Main) {
                    value = NetworkStatus.Available
                }
            } else {
                withContext(Dispatchers.Main) {
                    value = NetworkStatus.Unavailable
                }
            }
        }
    }

    fun checkIfActiveNetworkCellular() {
        CoroutineScope(Dispatchers.IO).launch {
            // The 400 ms wait after onLost gives the default network time to settle before it is
            // read.
            delay(400)
            // Shares the helper's lock with onCapabilitiesChanged so their reads and writes of
            // lastConnectionState do not interleave.
            synchronized(this@NetworkStatusHelper) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

                if (networkCapabilities != null) {
                    // Only a fallback to cellular is reported here; a Wi-Fi default after the loss
                    // raises no event.
                    if (getActualConnectionType(networkCapabilities) == 0) {
                        networkStatusCallbacks?.onMobileDataConnected()
                        networkStatusCallbacks?.onChangeNetworkType()
                    }
                } else {
                    // With no default network, the previous code picks the event: 1 gives
                    // Wi-Fi-to-none, 0 gives mobile-to-none, and -1 or null gives nothing.
                    if (lastConnectionState == 1) {
                        networkStatusCallbacks?.onWifiToNoConnection()
                    } else if (lastConnectionState == 0) {
                        networkStatusCallbacks?.onMobileDataToNoConnection()
                    }
                }
                // Stores -1 when nothing is active, which onCapabilitiesChanged later reads as the
                // no-connection state.
                lastConnectionState =
                    getActualConnectionType(networkCapabilities)
            }
        }
    }

    /**
     * Holds the last transport code (1, 0 or -1) and stays null until onActive seeds it.
     */
    private var lastConnectionState: Int? = null

    /**
     * Returns 1 for Wi-Fi, 0 for mobile data and -1 when there is no usable connection.
     */
    private fun getActualConnectionType(networkCapabilities: NetworkCapabilities?): Int {
        // A network with both Wi-Fi and cellular transports yields 1 because Wi-Fi is checked
        // first; a network with only VPN or Ethernet yields -1.
        var connectionType = -1
        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                connectionType = 1
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                connectionType = 0
            }
        }
        return connectionType
    }

    /**
     * Suppresses events for the first capability change only; it is never reset, so later
     * activations report from their first change.
     */
    private var firstTime = true
    private fun getConnectivityManagerCallback(): NetworkCallback {
        return object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                checkAgain()
                // Fires for every newly available matching network, without comparing it with the
                // stored type.
                networkStatusCallbacks?.onChangeNetworkType()
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                checkAgain()
                // Loss events are reported only through the delayed default-network check.
                checkIfActiveNetworkCellular()
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                checkAgain()

                synchronized(this@NetworkStatusHelper) {
                    if (!firstTime) {
                        // Example: stored 0 and new 1 calls onMobileDataToWifi, while stored 1 and
                        // new 0 reports nothing from this branch.
                        if (lastConnectionState != getActualConnectionType(networkCapabilities)) {
                            if (lastConnectionState == 0) {
                                if (getActualConnectionType(networkCapabilities) == 1) {
                                    networkStatusCallbacks?.onMobileDataToWifi()
                                }
                            } else if (lastConnectionState == -1) {
                                if (getActualConnectionType(networkCapabilities) == 0) {
                                    networkStatusCallbacks?.onNoConnectionToMobileData()
                                } else if (getActualConnectionType(networkCapabilities) == 1) {
                                    networkStatusCallbacks?.onNoConnectionToWifi()
                                }
                            }
                        }
                    }
                    firstTime = false
                    // Events can fire for a non-default network, but only the default network's
                    // type becomes the stored state.
                    if (connectivityManager.activeNetwork == network) {
                        lastConnectionState = getActualConnectionType(networkCapabilities)
                    }
                }
            }
        }
    }
}
