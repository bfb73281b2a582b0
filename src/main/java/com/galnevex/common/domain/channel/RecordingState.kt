/*
 * Recording action kept in Program.savedState, which the custom copy carries over.
 */
package com.galnevex.common.domain.channel

enum class RecordingState {
    CREATE,
    EDIT,
    CANCEL,
    DELETE
}
