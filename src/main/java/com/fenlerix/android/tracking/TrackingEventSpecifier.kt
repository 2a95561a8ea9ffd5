/*
 * Exposes the current EventSpecifier read-only to tracking code.
 */
package com.fenlerix.android.tracking

interface TrackingEventSpecifier {
    val eventSpecifier: EventSpecifier
}
