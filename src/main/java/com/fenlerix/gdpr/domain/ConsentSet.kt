package com.fenlerix.gdpr.domain

import mapdata.MapPackage2

/**
 * Whether this consent record was given by a user: the default record, stored until then and
 * again after a clear, has customer id (path) "0"; a consent is only ever written for a non-empty
 * customer id other than "0" (SyncConsentOnChangeUseCaseImpl).
 */
fun MapPackage2.isConsentSet(): Boolean = path != "0" && path.isNotEmpty()
