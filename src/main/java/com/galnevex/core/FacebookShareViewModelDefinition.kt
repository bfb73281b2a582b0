/*
 * Builds the share view model around the ConfigurationInterface found in the supplied Koin scope.
 */
package com.galnevex.core

import com.galnevex.core.viewmodels.FacebookShareViewModel
import com.galnevex.network.db.datasource.ConfigurationInterface

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The second argument is unused, so callers need not pass any definition parameters.
 */
val FacebookShareViewModelDefinition: Function2<Scope, DefinitionParameters, FacebookShareViewModel> = { scope, _ ->
    FacebookShareViewModel(scope.get<ConfigurationInterface>())
}
