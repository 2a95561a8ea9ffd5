package com.fenlerix.android.tracking

/**
 * Marker interface for new user specifier tracking
 */
interface NewUserSpecifier
