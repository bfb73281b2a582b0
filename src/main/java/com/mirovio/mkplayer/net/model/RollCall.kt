/*
 * Answer to the roll call: a result text and an optional response with playback details.
 */
package com.mirovio.mkplayer.net.model

data class RollCall(val result: String? = null, val response: RollCallResponse? = null)
