// Stand-in for Koin 3's org.koin.core.component.KoinScopeComponent, which the code names while the
// build uses Koin 2.2.3: there the same interface (scope, closeScope) is in org.koin.core.scope.
package org.koin.core.component

typealias KoinScopeComponent = org.koin.core.scope.KoinScopeComponent
