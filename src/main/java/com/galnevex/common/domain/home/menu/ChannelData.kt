/*
 * Wraps a mutable channel id, empty by default, in a Serializable holder.
 */
package com.galnevex.common.domain.home.menu

import java.io.Serializable

data class ChannelData(
    var id: String = ""
) : Serializable
