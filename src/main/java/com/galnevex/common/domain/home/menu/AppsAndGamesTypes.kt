/*
 * Names the kinds of app rail, each with a value spelled like its constant.
 */
package com.galnevex.common.domain.home.menu

enum class AppsAndGamesTypes(val value: String) {
    MY_APPS("MY_APPS"),
    GOOGLE_APPS("GOOGLE_APPS"),
    UNIVISION_APPS("UNIVISION_APPS")
}
