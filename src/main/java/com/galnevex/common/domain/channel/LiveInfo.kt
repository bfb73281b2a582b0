/*
 * Holds the playback details for one media item in a Serializable data class whose fields can all
 * be changed.
 */
package com.galnevex.common.domain.channel

import java.io.Serializable

data class LiveInfo(

    var mediaUid: String?,
    var isLive: Boolean = true,
    var token: String?,
    var guardTimeUI: Int = 0,
    var positionBookmark: Int = 0,
    var peekTo: Long = 0,
    var eas2Level: Int = -1,
    var serviceGrouping: Int? = null
) : Serializable {
    /**
     * Every secondary constructor sets isLive to false, unlike the primary default of true.
     */
    constructor() : this(
        "",
        false,
        "",
        0
    )

    constructor(arg: String) : this(
        arg,
        false,
        ""
    )

    constructor(arg: String, guardTimeUI: Int) : this(
        arg,
        false,
        "",
        guardTimeUI
    )

    constructor(arg: String, token: String?) : this(
        arg,
        false,
        token
    )

    /**
     * positionBookmark is passed by name because guardTimeUI sits before it in position order.
     */
    constructor(arg: String, token: String?, positionBookmark: Int) : this(
        arg,
        false,
        token,
        positionBookmark = positionBookmark
    )

}
