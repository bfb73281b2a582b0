package com.normevik

import android.content.Context
import com.galnevex.common.domain.styles.ResourceProvider

/**
 * The app's string and bool resources by name; an unknown string is the empty text, an unknown
 * flag null.
 */
class RecourseProviderImpl(private val context: Context) : ResourceProvider {
    override fun getText(name: String): String {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id == 0) "" else context.getString(id)
    }

    override fun getBoolean(name: String): Boolean? {
        val id = context.resources.getIdentifier(name, "bool", context.packageName)
        return if (id == 0) null else context.resources.getBoolean(id)
    }
}
