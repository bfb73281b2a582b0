/*
 * Holds one source's analytics values: constructor arguments seed cdnProvider, title and
 * customData1 to customData5, and the remaining custom fields start null for later assignment. The
 * customData map is rebuilt from all thirty fields on every read, so later assignments show up in
 * it and null fields are dropped. cdnProvider can be changed only through setCdnProvider.
 */
package com.mirovio.mkplayer.config

/**
 * Player analytics data of one source. The named values fill the first custom data fields.
 */
class MKPAnalyticsConfiguration(
    val cdnId: String? = null,
    val clientBuildVersion: String? = null,
    val userId: String? = null,
    val sessionId: String? = null,
    val customerUserId: String? = null,
    val playerName: String? = null,
    val videoTitle: String? = null,
    val videoId: String? = null
) {
    /**
     * Copies cdnId at construction; setCdnProvider then changes cdnProvider while cdnId keeps its
     * original value.
     */
    private var provider: String? = cdnId
    val cdnProvider: String?
        get() = provider
    val title: String?
        get() = videoTitle
    /**
     * Not one of the thirty custom fields, so it never appears in customData.
     */
    var experimentName: String? = null

    /**
     * Seeding is fixed: playerName, clientBuildVersion, userId, sessionId and customerUserId
     * become fields 1 to 5; with only playerName = "tv" set, customData is {customData1=tv}.
     */
    var customData1: String? = playerName
    var customData2: String? = clientBuildVersion
    var customData3: String? = userId
    var customData4: String? = sessionId
    var customData5: String? = customerUserId
    /**
     * Fields 6 to 30 have no constructor source.
     */
    var customData6: String? = null
    var customData7: String? = null
    var customData8: String? = null
    var customData9: String? = null
    var customData10: String? = null
    var customData11: String? = null
    var customData12: String? = null
    var customData13: String? = null
    var customData14: String? = null
    var customData15: String? = null
    var customData16: String? = null
    var customData17: String? = null
    var customData18: String? = null
    var customData19: String? = null
    var customData20: String? = null
    var customData21: String? = null
    var customData22: String? = null
    var customData23: String? = null
    var customData24: String? = null
    var customData25: String? = null
    var customData26: String? = null
    var customData27: String? = null
    var customData28: String? = null
    var customData29: String? = null
    var customData30: String? = null

    /** The custom data fields that are set, by field name. */
    val customData: Map<String, String>
        get() = listOf(
            customData1, customData2, customData3, customData4, customData5, customData6,
            customData7, customData8, customData9, customData10, customData11, customData12,
            customData13, customData14, customData15, customData16, customData17, customData18,
            customData19, customData20, customData21, customData22, customData23, customData24,
            customData25, customData26, customData27, customData28, customData29, customData30
        ).withIndex().filter { it.value != null }.associate { "customData${it.index + 1}" to it.value!! }

    /**
     * Passing null clears the provider.
     */
    fun setCdnProvider(cdnName: String?) {
        provider = cdnName
    }
}
