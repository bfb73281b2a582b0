/*
 * Wraps a lookup of PurchaseStateChangedEventFlow as a no-argument function; the component only
 * serves to reach its Koin instance, and the object comes from the root scope rather than any
 * fragment scope.
 */
package com.normevik.fragments.infopages

import android.content.ComponentCallbacks
import com.galnevex.core.viewmodels.sharedFlow.PurchaseStateChangedEventFlow
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the purchase-state event flow from the root Koin scope.
 */
public class SeriesInfoPageFragmentPurchaseStateFlowProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<PurchaseStateChangedEventFlow> {

    /**
     * Koin throws here if no definition matches the class and qualifier.
     */
    override fun invoke(): PurchaseStateChangedEventFlow =
        callbacks.getKoin().scopeRegistry.rootScope.get(PurchaseStateChangedEventFlow::class, qualifier, parameters)
}
