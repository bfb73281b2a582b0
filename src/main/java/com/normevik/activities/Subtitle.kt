package com.normevik.activities

/**
 * A subtitle track the player offers.
 */
data class Subtitle(val id: String, val label: String)
