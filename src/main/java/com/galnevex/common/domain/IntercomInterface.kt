/*
 * Declares the calls that configure, log out, show and hide Intercom.
 */
package com.galnevex.common.domain

interface IntercomInterface {
    fun configureIntercom(id: String, username: String)

    fun logoutIntercom()

    fun showIntercom()

    fun hideIntercom()
}
