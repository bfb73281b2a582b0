package com.normevik.notifications

import com.galnevex.common.domain.PreferenceService
import org.koin.dsl.module

/**
 * For clients without push notifications: the device's token is kept, and nothing is registered
 * with the service.
 */
class FCMConnectorDisableImpl(private val preferenceService: PreferenceService) : NotificationsInterface {
    override suspend fun performFCMToken(token: String) {
        preferenceService.savePreference("FCM_TOKEN", token)
    }

    override suspend fun registerFCMToken() = Unit
}

val fcmNotificationDisableModule = module {
    factory<NotificationsInterface> { FCMConnectorDisableImpl(get()) }
}
