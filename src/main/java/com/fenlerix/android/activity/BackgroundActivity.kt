package com.fenlerix.android.activity

/**
 * Marker interface for background activities.
 */
interface BackgroundActivity
