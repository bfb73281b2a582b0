package com.galnevex.common.domain

/**
 * An action button: what it does, its label and its icon (a drawable id).
 */
data class SimpleAction(
    val id: SimpleActionTypes,
    val title: String,
    val icon: Int
)
