/*
 * Names the two kinds of filter dialog: LIVE_TV and MOSAIC.
 */
package com.normevik.dialogs

enum class FilterDialogType {
    LIVE_TV,
    MOSAIC
}
