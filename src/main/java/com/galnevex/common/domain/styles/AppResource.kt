package com.galnevex.common.domain.styles

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * The skin's colours and images by resource name.
 */
class AppResource(private val context: Context) {

    // The colour of that name, transparent when the app has none.
    fun getColor(name: String): Int {
        val id = context.resources.getIdentifier(name, "color", context.packageName)
        return if (id == 0) 0 else ContextCompat.getColor(context, id)
    }

    // A URI that image loaders open, such as "android.resource://<package>/drawable/<name>".
    fun getImage(name: String): String {
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        return if (id == 0) "" else "android.resource://${context.packageName}/drawable/$name"
    }
}
