/*
 * Provides the DialingCodeProvider as a DialingCodeResolver combining the container's
 * RouteController with a new StreamDialingCodeSorter.
 */
package com.fenlerix.android.mobile.app

import app.dialing.DialingCodeProvider
import app.dialing.DialingCodeResolver
import app.dialing.StreamDialingCodeSorter
import app.route.RouteController
import org.koin.core.definition.Definition

val DialingCodeProviderDefinition: Definition<DialingCodeProvider> = {
    DialingCodeResolver(
        get<RouteController>(),
        StreamDialingCodeSorter()
    )
}
