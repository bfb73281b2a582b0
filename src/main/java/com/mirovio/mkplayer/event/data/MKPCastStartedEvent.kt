/*
 * Carries the name of the cast device, which may be null, to OnMKCastStartedListener.
 */
package com.mirovio.mkplayer.event.data

data class MKPCastStartedEvent(val deviceName: String?)
