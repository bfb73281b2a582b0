/*
 * Event with no data, passed to OnMKSourceLoadedListener.onSourceLoaded once the source is loaded.
 */
package com.mirovio.mkplayer.event.data

class MKPSourceLoadedEvent
