package com.galnevex.core.viewmodels

import android.net.Uri

/** Whether the info pages offer sharing, and the link they share. */
sealed class FacebookSharing {
    data class Available(val uri: Uri) : FacebookSharing()
    object Disabled : FacebookSharing()
}
