package com.normevik

import com.galnevex.common.domain.home.menu.MenuType

/**
 * The bottom bar's item for each menu type.
 */
object MenuResResources {
    fun getId(menuType: MenuType): Int = when (menuType) {
        MenuType.LIVE_TV -> R.id.live_tv
        MenuType.EPG -> R.id.epg
        // The recordings are a tab of the live TV section.
        MenuType.DVR -> R.id.live_tv
        MenuType.SETTINGS -> R.id.settings
    }
}
