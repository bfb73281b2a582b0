package com.example.kmmlibrarysample.helper

import com.example.kmmlibrarysample.entity.DeeplinkSection

/**
 * Deep links into the app: "<domain>?section=<section>&type=<type>&externalId=<id>", the form the
 * app's navigator reads.
 */
object AssetHelper {
    private const val DEEPLINK_DOMAIN = "app://mediakind"

    fun createDeeplink(action: DeeplinkSection, itemType: String?, id: String): String =
        "$DEEPLINK_DOMAIN?section=${action.value}&type=${itemType.orEmpty()}&externalId=$id"

    /**
     * A notification's click action is either a link, kept as it is, or "<type>/<id>", which opens
     * the item's info page.
     */
    fun createDeeplinkNotifications(customClickAction: String?): String? = when {
        customClickAction.isNullOrEmpty() -> null
        customClickAction.contains("://") -> customClickAction
        customClickAction.contains("/") -> createDeeplink(
            DeeplinkSection.APPINFO,
            customClickAction.substringBefore("/"),
            customClickAction.substringAfter("/"),
        )
        else -> createDeeplink(DeeplinkSection.APPINFO, null, customClickAction)
    }
}
