/*
 * Contract for the menu elements and the bottom bar elements, each delivered as a Flow of a list.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.home.menu.MenuElement
import com.galnevex.common.domain.home.menu.MenuResElement
import kotlinx.coroutines.flow.Flow

interface MenuElementsRepository {
    suspend fun getMenuElements(): Flow<List<MenuElement>>

    suspend fun getBottomBarElements(): Flow<List<MenuResElement>>
}
