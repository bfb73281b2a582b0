/*
 * Answer to the registration call: a result text and an optional response message.
 */
package com.mirovio.mkplayer.net.model

data class RegistrationCall(val result: String? = null, val response: RegistrationResponse? = null)
