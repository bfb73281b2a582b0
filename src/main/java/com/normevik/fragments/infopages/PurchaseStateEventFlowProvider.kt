/*
 * Resolves the PurchaseStateChangedEventFlow from the Koin root scope reached through the given
 * ComponentCallbacks, running the lookup on each call to invoke, with the optional qualifier and
 * parameter supplier passed through unchanged. Holders of this provider share whatever instance
 * Koin returns.
 */
package com.normevik.fragments.infopages

import android.content.ComponentCallbacks
import com.galnevex.core.viewmodels.sharedFlow.PurchaseStateChangedEventFlow
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PurchaseStateEventFlowProvider(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val function: Function0<ParametersHolder>?
) : Function0<PurchaseStateChangedEventFlow> {
  public override fun invoke(): PurchaseStateChangedEventFlow =
      callbacks.getKoin().scopeRegistry.rootScope.get(PurchaseStateChangedEventFlow::class,
          qualifier, function)
}
