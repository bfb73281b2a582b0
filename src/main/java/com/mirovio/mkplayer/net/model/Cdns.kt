/*
 * Wrapper for the list of CDNs serving a program; defaults to an empty list.
 */
package com.mirovio.mkplayer.net.model

data class Cdns(val cdn: List<Cdn> = emptyList())
