package com.galnevex.network.mediakind.duplexNotifications

/**
 * The emergency alert short codes: EAN opens a level 1 alert, EAT and EOM close it, Level2 is
 * shown as a dialog.
 */
enum class EASAlertType {
    EAN,
    EAT,
    EOM,
    Level2
}
