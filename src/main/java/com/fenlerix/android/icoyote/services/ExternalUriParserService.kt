/*
 * Declares three parsers, each turning an optional Android Intent into an optional external
 * navigation request, so callers must handle null on both sides.
 */
package com.fenlerix.android.icoyote.services

import android.content.Intent

import com.fenlerix.android.service.externalnavigation.ExternalNavigationRequest

interface ExternalUriParserService {

    fun parseNavigationIntent(intent: Intent?): ExternalNavigationRequest?

    fun parseSecondaryIntent(intent: Intent?): ExternalNavigationRequest?

    fun parseTertiaryIntent(intent: Intent?): ExternalNavigationRequest?
}
