/*
 * Declares an empty interface that has no members of its own.
 */
package com.fenlerix.android.icoyote.services.geocontent

interface GeoContentApiFacade
