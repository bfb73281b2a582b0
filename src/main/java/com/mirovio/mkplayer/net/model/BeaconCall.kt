/*
 * Answer to a beacon call: a result text and an optional response with the next interval.
 */
package com.mirovio.mkplayer.net.model

data class BeaconCall(val result: String? = null, val response: BeaconResponse? = null)
