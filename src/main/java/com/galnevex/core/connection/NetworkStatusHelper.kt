/*
 * Publishes as LiveData whether the device has working internet. While the LiveData has active
 * observers, it registers a ConnectivityManager callback for unmetered Ethernet, Wi-Fi or VPN
 * networks that have internet capability. Each network event starts a check through the internet
 * resolver on an IO coroutine, and the result is posted as Connected or Disconnected. Registration
 * happens in onActive and unregistration in onInactive, so those two calls must come in pairs.
 */
package com.galnevex.core.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import com.galnevex.common.domain.internetResolver.InternetResolverInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NetworkStatusHelper(
    private val internetResolverInterface: InternetResolverInterface,
    private val context: Context
) : LiveData<NetworkStatus>() {
    /**
     * Resolved lazily from the injected context the first time onActive runs.
     */
    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    /**
     * Replaced on every onActive, and it must be the same instance that onInactive unregisters,
     * because LiveData calls onActive before onInactive.
     */
    private lateinit var connectivityManagerCallback: ConnectivityManager.NetworkCallback

    override fun onActive() {
        super.onActive()
        connectivityManagerCallback = getConnectivityManagerCallback()
        val networkRequestBuilder = NetworkRequest.Builder().apply {
            addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            // Any one of the listed transports can match, but both capabilities are required, so
            // metered networks get no callbacks.
            addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        }.build()
        connectivityManager.registerNetworkCallback(networkRequestBuilder, connectivityManagerCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
    }

    /**
     * The posted status comes from the resolver's check, not from the event type, so an
     * onAvailable event can still post Disconnected.
     */
    fun checkAgain() {
        CoroutineScope(Dispatchers.IO).launch {
            if (internetResolverInterface.checkConnection())
                withContext(Dispatchers.Main) {
                    postValue(NetworkStatus.Connected)
                }
            else
                withContext(Dispatchers.Main) {
                    postValue(NetworkStatus.Disconnected)
                }
        }
    }

    fun checkAgain(networkCapabilities: NetworkCapabilities) {
        CoroutineScope(Dispatchers.IO).launch {
            if (internetResolverInterface.checkConnection())
                withContext(Dispatchers.Main) {
                    postValue(NetworkStatus.Connected)
                }
            else
                withContext(Dispatchers.Main) {
                    postValue(NetworkStatus.Disconnected)
                }
        }
    }

    private fun getConnectivityManagerCallback() =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // Capabilities can be null for a network the manager no longer tracks, so the
                // check then falls back to the no-argument overload. Both paths ask the resolver
                // again.
                connectivityManager.getNetworkCapabilities(network)
                    ?.let { checkAgain(it) } ?: checkAgain()
            }

            override fun onLost(network: Network) {
                connectivityManager.getNetworkCapabilities(network)
                    ?.let { checkAgain(it) } ?: checkAgain()
                super.onLost(network)
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                checkAgain(networkCapabilities)
            }
        }
}
