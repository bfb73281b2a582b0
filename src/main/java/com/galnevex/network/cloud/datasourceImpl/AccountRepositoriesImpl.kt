/*
 * Gathers five small account-side repositories. Logout and subscription settings go to remote
 * sources, the latter mapping each item to domain. The login token is read from stored
 * preferences, and the cache cleaner empties the local channel, schedule and rail stores. The
 * admin check is decided from client configuration and the profile list passed in.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.common.domain.profile.PermissionTypes
import com.galnevex.common.domain.profile.ProfilePermissionStatus
import com.galnevex.common.domain.settings.Settings
import com.galnevex.network.cloud.datasource.LogoutRemoteDataSource
import com.galnevex.network.cloud.datasource.SettingElementsRemoteDataSource
import com.galnevex.network.cloud.repository.CookiesWebRepository
import com.galnevex.network.cloud.repository.DabataseCleanerRepository
import com.galnevex.network.cloud.repository.LogoutRepository
import com.galnevex.network.cloud.repository.ProfilePermissionRepository
import com.galnevex.network.cloud.repository.SubscriptionSettingsRepository
import com.galnevex.network.db.datasource.ChannelLocalInterface
import com.galnevex.network.db.datasource.ChannelSubscribedInterface
import com.galnevex.network.db.datasource.RailsElementsInterface
import com.galnevex.network.db.datasource.ScheduleInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class LogoutRepositoryImpl(private val remote: LogoutRemoteDataSource) : LogoutRepository {
    /**
     * Returns the remote flow as is, with no mapping or error handling.
     */
    override suspend fun doLogout(token: String): Flow<BaseResponseApi> = remote.doLogout(token)
}

/**
 * The login token the service set as a cookie, as the cookie interceptor stored it.
 */
class CookiesWebRepositoryImpl(private val preferenceService: PreferenceService) : CookiesWebRepository {
    /**
     * A missing preference gives an empty string, never null.
     */
    override fun getLoginTokenFromCookie(): String = preferenceService.getPreference("token").orEmpty()
}

/**
 * Empties the device's caches: channels, subscribed channels, EPG events and rails.
 */
class DabataseCleanerRepositoryImpl(
    private val channels: ChannelLocalInterface,
    private val subscribedChannels: ChannelSubscribedInterface,
    private val schedule: ScheduleInterface,
    private val rails: RailsElementsInterface
) : DabataseCleanerRepository {
    /**
     * The flow is cold, so nothing is removed until it is collected. The removals run in this
     * order, and if one throws, the later stores are left intact and Unit is not emitted.
     */
    override suspend fun clearAll(): Flow<Unit> = flow {
        channels.removeAll()
        channels.removeAllChannelsForPlayer()
        subscribedChannels.removeAllChannelsSubscribed()
        schedule.removeAll()
        rails.removeAll()
        emit(Unit)
    }

    /**
     * Only the rails store is emptied; channels, subscriptions and schedule stay.
     */
    override suspend fun clearRails(): Flow<Unit> = flow {
        rails.removeAll()
        emit(Unit)
    }
}

/**
 * A profile is the admin when it is the first of the account's profiles (given as extras); on a
 * client without profile types every profile is.
 */
class ProfilePermissionRepositoryImpl(
    private val clientConfigurationProvider: ClientConfigurationProvider
) : ProfilePermissionRepository {
    override fun checkProfileDomain(code: PermissionTypes, profile: ProfileDomain, extras: Any?): ProfilePermissionStatus =
        when (code) {
            // Example: with profile types enabled and extras [P1, P2], P1 gets true and P2 false.
            // Extras that are not a list, or whose first item is not a ProfileDomain, are compared
            // as null.
            PermissionTypes.PROFILE_IS_ADMIN -> ProfilePermissionStatus(
                code,
                !clientConfigurationProvider.hasProfileTypes() ||
                    ((extras as? List<*>)?.firstOrNull() as? ProfileDomain)?.id == profile.id
            )
        }
}

/**
 * The settings of the CMS subscriptions section.
 */
class SubscriptionSettingsRepositoryImpl(private val remote: SettingElementsRemoteDataSource) : SubscriptionSettingsRepository {
    /**
     * Only the SUBSCRIPTIONS section is asked for, and each emitted list is mapped item by item.
     */
    override suspend fun getSettings(): Flow<List<Settings>> =
        remote.getSettingElements(MenuSectionTypes.SUBSCRIPTIONS).map { settings -> settings.map { it.toDomain() } }
}
