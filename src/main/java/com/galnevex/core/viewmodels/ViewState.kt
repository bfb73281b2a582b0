/*
 * Singleton screen states that view models post to observers.
 */
package com.galnevex.core.viewmodels

abstract class ViewState {
    data object IDLE : ViewState()
    data object LOADING : ViewState()
    data object SUCCESS : ViewState()
    data object LOG_OUT : ViewState()
    data object ERROR : ViewState() {
        /**
         * This allows callers to write ERROR(throwable), but the throwable is ignored and the same
         * object is returned.
         */
        operator fun invoke(error: Throwable): ViewState = this
    }
    data object FAILED : ViewState()
}
