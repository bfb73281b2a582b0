package com.normevik.skin

import android.content.Context
import com.galnevex.common.domain.PreferenceService
import com.normevik.R

/**
 * The drawables of the skin the user's operator chose (preference SKIN): a drawable named
 * "<name>_<skin>" replaces the app's own "<name>" when the app has it.
 */
class UISkinMobileManager(private val context: Context, private val preferenceService: PreferenceService) {

    val thumbnail: Int
        @JvmName("thumbnailRes") get() = skinned("thumbnail_default", R.drawable.thumbnail_default)

    fun getThumbnail(): Int = thumbnail

    val logoMenuIcon: Int
        get() = skinned("logo_splash", R.drawable.logo_splash)

    private fun skinned(name: String, default: Int): Int {
        val skin = preferenceService.getPreference(PreferenceService.SKIN)
        if (skin.isNullOrEmpty()) return default
        val id = context.resources.getIdentifier("${name}_${skin.lowercase()}", "drawable", context.packageName)
        return if (id != 0) id else default
    }
}
