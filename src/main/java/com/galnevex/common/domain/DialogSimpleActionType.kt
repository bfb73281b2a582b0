/*
 * Names two kinds of simple dialog action, NEGATIVE and DEFAULT.
 */
package com.galnevex.common.domain

enum class DialogSimpleActionType {
    NEGATIVE, DEFAULT
}
