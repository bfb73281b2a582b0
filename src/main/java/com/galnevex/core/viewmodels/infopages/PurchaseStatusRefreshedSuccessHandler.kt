/*
 * Success callback for a purchase-status refresh that does nothing.
 */
package com.galnevex.core.viewmodels.infopages

internal object PurchaseStatusRefreshedSuccessHandler : (Unit) -> Unit {
    override fun invoke(unit: Unit) {}
}
