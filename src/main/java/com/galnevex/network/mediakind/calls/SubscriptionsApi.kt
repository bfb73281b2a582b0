package com.galnevex.network.mediakind.calls

/**
 * Retrofit service the data sources are built with; their calls go through the library's use
 * cases, so it declares no requests.
 */
interface SubscriptionsApi
