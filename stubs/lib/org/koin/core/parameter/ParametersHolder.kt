// Stand-in for Koin 3's org.koin.core.parameter.ParametersHolder, which the code names while the
// build uses Koin 2.2.3: there the same class is DefinitionParameters (get, getOrNull, componentN).
package org.koin.core.parameter

typealias ParametersHolder = DefinitionParameters
