/*
 * A reminder paired with an insert flag, which defaults to true.
 */
package com.galnevex.common.domain.reminder

data class ReminderParams(
    val reminder: ReminderElement,
    val insert: Boolean = true
)
