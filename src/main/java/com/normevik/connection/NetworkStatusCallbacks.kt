/*
 * Receives transition events between Wi-Fi, mobile data and no connection reported by
 * NetworkStatusHelper.
 */
package com.normevik.connection

interface NetworkStatusCallbacks {
    fun onMobileDataConnected()

    fun onWifiToNoConnection()

    fun onChangeNetworkType()

    fun onMobileDataToNoConnection()

    fun onNoConnectionToWifi()

    fun onNoConnectionToMobileData()

    fun onMobileDataToWifi()
}
