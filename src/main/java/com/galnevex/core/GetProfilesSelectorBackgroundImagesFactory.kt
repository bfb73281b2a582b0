/*
 * Builds a GetProfilesSelectorBackgroundImagesUseCase for the Koin container by resolving its only
 * dependency, a ProfilesSelectorBackgroundImagesRepository, from the scope passed in.
 */
package com.galnevex.core

import com.galnevex.core.usecases.GetProfilesSelectorBackgroundImagesUseCase
import com.galnevex.network.cloud.repository.ProfilesSelectorBackgroundImagesRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetProfilesSelectorBackgroundImagesFactory : Function2<Scope, DefinitionParameters, GetProfilesSelectorBackgroundImagesUseCase> {
    /**
     * Each call constructs a new use case, and Koin throws here if the scope has no definition for
     * the repository.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): GetProfilesSelectorBackgroundImagesUseCase {
        return GetProfilesSelectorBackgroundImagesUseCase(
            scope.get(ProfilesSelectorBackgroundImagesRepository::class))
    }
}
