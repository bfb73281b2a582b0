/*
 * Pairs a bookmark with an optional asset and optional live info, and both default to null when
 * absent.
 */
package com.galnevex.common.domain.asset

import com.galnevex.common.domain.bookmark.Bookmark
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.LiveInfo

data class BookmarkInfo(val bookmark: Bookmark,
                        val asset: IAsset? = null,
                        val liveInfo: LiveInfo? = null)
