// Compatibility alias for Koin: the code imports the 3.0 name of the 3.1 class.
package org.koin.core.parameter

typealias DefinitionParameters = ParametersHolder
