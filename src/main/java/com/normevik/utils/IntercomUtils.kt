/*
 * Controls the Intercom messenger launcher and user identity, and each method does nothing when
 * the client configuration has Intercom disabled. configureIntercom registers the user by ID,
 * sends the username as the email attribute and shows the launcher. showIntercom and hideIntercom
 * only toggle launcher visibility, and logoutIntercom ends the Intercom session.
 */
package com.normevik.utils

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.IntercomInterface
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

class IntercomUtils(private val clientConfigurationProvider: ClientConfigurationProvider) :
    IntercomInterface {
    override fun showIntercom() {
        if(clientConfigurationProvider.intercomEnabled){
            Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE)
            // The same bottom padding is set here and in configureIntercom, so the launcher sits
            // at the same offset either way.
            Intercom.client().setBottomPadding(400)
        }
    }

    override fun hideIntercom() {
        if(clientConfigurationProvider.intercomEnabled){
            Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
        }
    }

    override fun configureIntercom(id: String, username: String) {
        if(clientConfigurationProvider.intercomEnabled){
            val user = Registration.create().withUserId(id)
            Intercom.client().registerIdentifiedUser(user)
            Intercom.client().updateUser(UserAttributes.Builder().withEmail(username).build())
            Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE)
            Intercom.client().setBottomPadding(400)
        }
    }

    override fun logoutIntercom() {
        if(clientConfigurationProvider.intercomEnabled){
            Intercom.client().logout()
        }
    }
}
