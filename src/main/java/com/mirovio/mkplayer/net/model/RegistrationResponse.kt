/*
 * Body of the registration answer, holding only an optional message text.
 */
package com.mirovio.mkplayer.net.model

data class RegistrationResponse(val message: String? = null)
