package com.galnevex.core.usecases

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.home.menu.MenuResElement
import com.galnevex.common.domain.home.menu.MenuType
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.MenuElementsRepository
import com.galnevex.network.db.flowFlatMap

import kotlinx.coroutines.flow.Flow

/**
 * Common use case that retrieves the menu bar items.
 *
 * If a profile is logged in and the client doesn't ignore the settings icon replacement,
 * the settings item uses the logged profile's avatar as its image.
 * When store mode is active, the settings item is removed.
 *
 * Returns a flow with the list of bottom bar items.
 */
class GetBottomBarElementsUseCase(
        private val menuRepository: MenuElementsRepository,
        private val clientConfigurationProvider: ClientConfigurationProvider,
        private val preferenceService: PreferenceService
) : FlowUseCase<List<MenuResElement>, Unit>() {

    override suspend fun execute(params: Unit): Flow<List<MenuResElement>> {
        return menuRepository.getBottomBarElements().flowFlatMap {
            if (ProfileDomain.ProfileLogged.instance != null && !clientConfigurationProvider.ignoreSettingsIconReplacement()) {
                // Only the first SETTINGS item gets the avatar. If there is none, nothing changes.
                val settingsIcon = it.firstOrNull { menu ->
                    menu.menuType == MenuType.SETTINGS
                }
                // The item is changed in place, not copied. The !! throws if the logged profile's
                // image is null.
                settingsIcon?.customImage = ProfileDomain.ProfileLogged.instance?.image!!
            }

            // Store mode counts as off when the preference is unset. When it is on, the settings
            // item is removed even after taking the avatar.
            if (preferenceService.getPreference("STORE_MODE_IS_ACTIVE", false)) {
                it.filterNot {
                    it.menuType == MenuType.SETTINGS
                }
            } else {
                it
            }
        }
    }
}
