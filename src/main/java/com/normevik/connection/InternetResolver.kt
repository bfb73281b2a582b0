/*
 * Reports whether the device can reach the internet. It asks the connectivity service for the
 * active network and checks that the network has the internet capability. A missing service,
 * network or capability set gives false.
 */
package com.normevik.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.galnevex.common.domain.internetResolver.InternetResolverInterface

/**
 * Whether the active network reaches the internet, as the system reports it.
 */
class InternetResolver(private val context: Context) : InternetResolverInterface {
    override fun checkConnection(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
