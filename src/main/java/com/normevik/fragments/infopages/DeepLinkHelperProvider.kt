/*
 * Resolves a DeepLinkHelper from the root scope of the Koin instance reached through the given
 * ComponentCallbacks, running the lookup each time invoke is called, with the optional qualifier
 * and parameters passed through.
 */
package com.normevik.fragments.infopages

import android.content.ComponentCallbacks
import com.normevik.utils.DeepLinkHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DeepLinkHelperProvider(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val function: Function0<ParametersHolder>?
) : Function0<DeepLinkHelper> {
  public override fun invoke(): DeepLinkHelper =
      callbacks.getKoin().scopeRegistry.rootScope.get(DeepLinkHelper::class, qualifier,
          function)
}
