/*
 * Event with no data, passed to OnMKUnmutedListener.onUnmute when audio is unmuted.
 */
package com.mirovio.mkplayer.event.data

class MKPUnmutedEvent
