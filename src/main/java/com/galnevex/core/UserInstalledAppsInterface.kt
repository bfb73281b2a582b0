/*
 * Declares a source that lists the user's installed apps as media elements for one block type.
 */
package com.galnevex.core

import com.galnevex.common.domain.home.menu.BlockElementTypes
import com.galnevex.common.domain.media.AbstractMediaElement

interface UserInstalledAppsInterface {
    fun getUserInstalledApps(blockElementTypes: BlockElementTypes): List<AbstractMediaElement>
}
