package com.zenvario

/**
 * A date range's client attributes (the X- attributes of its manifest tag), by name.
 */
class ZenvaRioExtras : HashMap<String, String>()
