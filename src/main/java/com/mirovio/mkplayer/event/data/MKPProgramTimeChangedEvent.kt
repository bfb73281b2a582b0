/*
 * Start and end times of the current program, passed to
 * OnMKProgramTimeChangedListener.onProgramTimeChanged.
 */
package com.mirovio.mkplayer.event.data

data class MKPProgramTimeChangedEvent(val currentProgramStartTime: Double, val currentProgramEndTime: Double)
