/*
 * Lists the bottom-bar menu kinds that MenuResElement refers to.
 */
package com.galnevex.common.domain.home.menu

enum class MenuType {
    LIVE_TV,
    EPG,
    DVR,
    SETTINGS
}
