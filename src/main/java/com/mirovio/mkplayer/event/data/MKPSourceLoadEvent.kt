/*
 * Event with no data, passed to OnMKSourceLoadListener.onSourceLoad when loading a source.
 */
package com.mirovio.mkplayer.event.data

class MKPSourceLoadEvent
