package com.example.kmmlibrarysample.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs an action once after a delay. resetTimer waits the given time again before the same action.
 */
class TimerJob {
    private val scope = CoroutineScope(Dispatchers.Default)
    private var job: Job? = null
    private var action: (() -> Unit)? = null

    fun startTimer(delayMs: Long, action: () -> Unit) {
        this.action = action
        schedule(delayMs)
    }

    fun resetTimer(delayMs: Long) {
        if (action != null) schedule(delayMs)
    }

    fun stopTimer() {
        job?.cancel()
        job = null
    }

    private fun schedule(delayMs: Long) {
        job?.cancel()
        job = scope.launch {
            delay(delayMs)
            action?.invoke()
        }
    }
}
