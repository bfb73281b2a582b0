/*
 * Resolves a PreferenceService from the root scope of the Koin instance reached through the given
 * ComponentCallbacks, running the lookup on each call to invoke, with the optional qualifier and
 * parameter supplier passed through unchanged.
 */
package com.normevik.fragments.infopages

import android.content.ComponentCallbacks
import com.galnevex.common.domain.PreferenceService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PreferenceServiceProvider(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val function: Function0<ParametersHolder>?
) : Function0<PreferenceService> {
  public override fun invoke(): PreferenceService =
      callbacks.getKoin().scopeRegistry.rootScope.get(PreferenceService::class, qualifier,
          function)
}
