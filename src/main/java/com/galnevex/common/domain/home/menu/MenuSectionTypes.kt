/*
 * Lists the kinds of menu section, each tied to the string value it stands for and an optional hub
 * value.
 */
package com.galnevex.common.domain.home.menu

/**
 * hubValue is null unless an entry passes one.
 */
enum class MenuSectionTypes(val value: String, val hubValue: String? = null) {
    HOME("HOME"),
    EPG("EPG"),
    SETTINGS("SETTINGS"),
    CAROUSEL("CAROUSEL"),
    LIST("LIST"),
    PROMO("PROMO"),
    MYTV("MYTV"),
    MY_CONTENT("MY_CONTENT"),
    VOD("VOD"),
    SVOD("SVOD"),
    PROFILE("PROFILE"),
    PROFILES_SELECTOR_BACKGROUND_IMAGES("PROFILES_SELECTOR_BACKGROUND_IMAGES"),
    /**
     * The value is "LIVETV" with no underscore, unlike the constant's name.
     */
    LIVE_TV("LIVETV"),
    /**
     * TVOD shares the value "VOD" with VOD, so the value alone does not tell the two apart.
     */
    TVOD("VOD"),
    APPS_AND_GAMES("APPS_AND_GAMES"),
    SEARCH("SEARCH"),
    ADULT_CONTENT("ADULT_CONTENT"),
    SUBSCRIPTIONS("SUBSCRIPTIONS"),
    NOTIFICATIONS("NOTIFICATIONS"),
    SYSTEM("SYSTEM"),
    SUBSCRIPTIONS_PACKAGES("SUBSCRIPTIONS_PACKAGES"),
    VOD_CARDS_PACKAGES("VOD_CARDS_PACKAGES"),
    PACKAGES_CATALOG("PACKAGES_CATALOG"),
    LOGO("LOGO"),
    BOX("BOX"),
    DVR("DVR"),
    HUB("HUB"),
    FILTER_JUMP("FILTER_JUMP"),
    EXIT_STORE("EXIT_STORE"),
    /**
     * The only entry with a hub value.
     */
    APPS("APPS", "Apps")
}
