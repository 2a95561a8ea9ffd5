/*
 * Six request kinds, each constant's ordinal fixed by its declaration order.
 */
package com.fenlerix.android.service.externalnavigation

internal enum class RequestType {
    ADDRESS,
    ID,
    TYPE,
    LATLON,
    MY_STATS,
    MY_OFFERS
}
