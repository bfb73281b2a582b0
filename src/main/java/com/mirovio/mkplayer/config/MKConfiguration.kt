package com.mirovio.mkplayer.config

/**
 * Common base of the player configuration objects.
 */
abstract class MKConfiguration
