/*
 * Describes one menu entry, including whether kids may open it.
 */
package com.galnevex.common.domain.home.menu

data class MenuElement(
        val id: String,
        val title: String,
        val type: String,
        val kidsAllowed: Boolean) {

    /**
     * Builds a type-only entry with an empty id and title, not allowed for kids.
     */
    constructor(type: String) : this("", "", type, false)
}
