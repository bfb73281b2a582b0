/*
 * Koin definitions for a logger and for the installed-apps provider, plus that provider, which
 * asks the package manager for launcher activities and turns each app into a rail element.
 */
package com.normevik

import android.content.Intent
import com.galnevex.common.domain.home.menu.BlockElementTypes
import com.galnevex.common.domain.log.OMTVLoggerInterface
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.core.UserInstalledAppsInterface
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
 * Lambda that Koin runs to build the logger implementation.
 */
val omtvLoggerDefinition: Definition<OMTVLoggerInterface> = { OMTVLoggerInterfaceImpl() }

/**
 * androidContext() gives the Android Context registered with Koin when it was started.
 */
val userInstalledAppsDefinition: Definition<UserInstalledAppsInterface> = { UserInstalledApps(androidContext()) }

/**
 * The apps of the device that have a launcher entry, as the elements of a rail.
 */
class UserInstalledApps(private val context: android.content.Context) : UserInstalledAppsInterface {
    override fun getUserInstalledApps(blockElementTypes: BlockElementTypes): List<AbstractMediaElement> {
        val packageManager = context.packageManager
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Flag 0 asks for no extra match options; the app's own package is dropped, and an app
        // with several launcher activities is kept once, by its first entry.
        return packageManager.queryIntentActivities(launcher, 0)
            .filter { it.activityInfo.packageName != context.packageName }
            .distinctBy { it.activityInfo.packageName }
            .map {
                // The label serves as both title and display name, and the package name as both id
                // and redirect URL; the list is then sorted by lower-cased title.
                val label = it.loadLabel(packageManager).toString()
                AbstractMediaElement(
                    title = label,
                    id = it.activityInfo.packageName,
                    displayName = label,
                    redirectUrl = it.activityInfo.packageName,
                    contentRow = blockElementTypes
                )
            }
            .sortedBy { it.title.lowercase() }
    }
}
