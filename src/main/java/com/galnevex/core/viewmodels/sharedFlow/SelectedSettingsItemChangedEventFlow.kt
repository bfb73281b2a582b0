/*
 * Relays the selected settings menu; a replay of one hands each new collector the latest
 * selection.
 */
package com.galnevex.core.viewmodels.sharedFlow

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SelectedSettingsItemChangedEventFlow {

    private val _events = MutableSharedFlow<String>(replay = 1)
    val events = _events.asSharedFlow()

    suspend fun emit(selectedMenu: String) {
        _events.emit(selectedMenu)
    }

}
