package com.galnevex.common.domain

/**
 * The actions an info page or the EPG offers for an event.
 */
sealed class SimpleActionTypes {
    /** The action's name, e.g. "DeleteRecording". */
    val value: String get() = javaClass.simpleName

    object Info : SimpleActionTypes()
    object StartOver : SimpleActionTypes()
    object CatchUp : SimpleActionTypes()
    object Record : SimpleActionTypes()
    object Recording : SimpleActionTypes()
    object DeleteRecording : SimpleActionTypes()
    object Upcoming : SimpleActionTypes()
    object MyTv : SimpleActionTypes()
}
