package app.scope

/**
 * The Koin component of the library (getKoin, and the get/inject extensions of
 * org.koin.core.component), under the name the code imports it by.
 */
typealias KoinComponent = org.koin.core.component.KoinComponent
