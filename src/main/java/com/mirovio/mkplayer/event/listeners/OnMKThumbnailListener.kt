/*
 * Callback given the thumbnail image playlists once thumbnails are available; the same list type
 * is its event type.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.thumbnail.model.MKPImageMediaPlaylist

interface OnMKThumbnailListener : MKEventListener<MutableList<MKPImageMediaPlaylist>> {
    fun onThumbnailAvailable(resolutionList: MutableList<MKPImageMediaPlaylist>)
}
