/*
 * Builds the app's navigation menus from the CMS menu read at the URL held in the client
 * configuration. Both methods fetch the menu again each time their flow is collected and emit a
 * single list.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.home.menu.MenuElement
import com.galnevex.common.domain.home.menu.MenuResElement
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.home.menu.MenuType
import com.galnevex.network.cloud.repository.MenuElementsRepository
import com.galnevex.network.mediakind.calls.MenuApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The menu is the list of sections of the CMS views file, in its order; the bottom bar shows the
 * live TV, guide and settings sections it holds.
 */
class MenuElementsRepositoryImpl(
    private val menuApi: MenuApi,
    private val clientConfigurationProvider: ClientConfigurationProvider
) : MenuElementsRepository {

    override suspend fun getMenuElements(): Flow<List<MenuElement>> = flow {
        // Sections without a name are skipped. The name serves as both id and route, and also as
        // the title when there is no default title.
        emit(menuApi.getCoroutineMenu(clientConfigurationProvider.cmsUrlMenu).mapNotNull { section ->
            section.name?.let { name -> MenuElement(name, section.defaultTitle ?: name, name, false) }
        })
    }

    override suspend fun getBottomBarElements(): Flow<List<MenuResElement>> = flow {
        // Only the three matched section names produce an entry, so a menu without them gives an
        // empty bar. A missing title becomes an empty string.
        emit(menuApi.getCoroutineMenu(clientConfigurationProvider.cmsUrlMenu).mapNotNull { section ->
            when (section.name) {
                MenuSectionTypes.LIVE_TV.value -> MenuType.LIVE_TV
                MenuSectionTypes.EPG.value -> MenuType.EPG
                MenuSectionTypes.SETTINGS.value -> MenuType.SETTINGS
                else -> null
            }?.let { MenuResElement(it, section.defaultTitle.orEmpty()) }
        })
    }
}
