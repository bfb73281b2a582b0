package com.mirovio.mkplayer.event.listeners

/**
 * Common type of every player listener; T is the event the listener receives. A listener is
 * registered with MKPlayer.addEventListener and picked out by its interface when an event fires.
 */
interface MKEventListener<T>
