/*
 * Success callback for clearing local channels that takes no action.
 */
package com.galnevex.core.viewmodels.infopages

internal object ClearLocalChannelsSuccessHandler : (Unit) -> Unit {
    override fun invoke(unit: Unit) {}
}
