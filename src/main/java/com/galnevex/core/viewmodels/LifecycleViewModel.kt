package com.galnevex.core.viewmodels

import androidx.lifecycle.ViewModel

/**
 * A view model whose screen keeps its own state; it tells whether the screen's titles are shown
 * in capitals.
 */
abstract class LifecycleViewModel : ViewModel() {
    abstract fun toUpperCase(): Boolean
}
