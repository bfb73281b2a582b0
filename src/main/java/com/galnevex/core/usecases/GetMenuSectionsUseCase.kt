/*
 * Supplies the menu sections and adjusts each list the repository emits to the store-mode
 * preference, which counts as off when unset.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.home.menu.MenuElement
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.MenuElementsRepository
import com.galnevex.network.db.flowFlatMap
import kotlinx.coroutines.flow.Flow

class GetMenuSectionsUseCase(
    private val menuRepository: MenuElementsRepository,
    private val preferenceService: PreferenceService,
) : FlowUseCase<List<MenuElement>, Unit>() {

    override suspend fun execute(params: Unit): Flow<List<MenuElement>> = menuRepository.getMenuElements().flowFlatMap {
        // This is read on every emission, so a later menu emission reflects a changed store mode.
        if (preferenceService.getPreference("STORE_MODE_IS_ACTIVE", false)) {
            // In store mode every SETTINGS element is removed and one EXIT_STORE element is added
            // at the end. Otherwise the list passes through unchanged.
            it.filterNot { menuElement -> menuElement.type == MenuSectionTypes.SETTINGS.value }.toMutableList().apply {
                add(MenuElement(MenuSectionTypes.EXIT_STORE.value))
            }
        } else {
            it
        }
    }
}
