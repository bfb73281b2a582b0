/*
 * Wraps a lookup of UISkinMobileManager as a no-argument function that reaches Koin through the
 * component and resolves from the root scope, not a fragment scope.
 */
package com.normevik.fragments.infopages

import android.content.ComponentCallbacks
import com.normevik.skin.UISkinMobileManager
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the UISkinMobileManager from the root Koin scope.
 */
public class SeriesInfoPageFragmentUiSkinMobileManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<UISkinMobileManager> {

    /**
     * The qualifier and parameters are forwarded as given; a missing definition makes Koin throw.
     */
    override fun invoke(): UISkinMobileManager =
        callbacks.getKoin().scopeRegistry.rootScope.get(UISkinMobileManager::class, qualifier, parameters)
}
