/*
 * The ad states a player reports to its screen: opened or closed.
 */
package com.normevik.players.manager

enum class AdControlState {
    AD_OPENED,
    AD_CLOSED,
}
