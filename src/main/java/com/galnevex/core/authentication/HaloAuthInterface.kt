/*
 * Authentication contract covering setup, teardown, login with a String success callback, and
 * logout.
 */
package com.galnevex.core.authentication

interface HaloAuthInterface {
    fun init()
    fun onDestroy()
    fun login(onLoginSuccess: (String) -> Unit)
    fun logout()
    fun getUserInfo()
}
