package com.normevik.activities

/**
 * A video rendition the player offers, by the id the player knows it by.
 */
data class Quality(val id: String, val label: String)
