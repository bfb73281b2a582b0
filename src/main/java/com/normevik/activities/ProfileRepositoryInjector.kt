/*
 * Works as a function that returns the ProfileRepository registered in Koin's root scope; each
 * call looks it up again through the component's Koin handle, passing the qualifier and parameters
 * held since construction.
 */
package com.normevik.activities

import android.content.ComponentCallbacks

import com.galnevex.network.cloud.repository.ProfileRepository

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProfileRepositoryInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :() -> ProfileRepository {

    override fun invoke(): ProfileRepository {
        return callbacks.getKoin().scopeRegistry.rootScope.get(ProfileRepository::class, qualifier, parameters)

    }
}
