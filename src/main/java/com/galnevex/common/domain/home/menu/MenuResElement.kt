package com.galnevex.common.domain.home.menu

/**
 * An item of the bottom bar; customImage (a drawable id) replaces its icon, as the profile's avatar
 * does for SETTINGS.
 */
data class MenuResElement(
    val menuType: MenuType,
    val title: String = "",
    var customImage: Int? = null
)
