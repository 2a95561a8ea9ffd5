package com.fenlerix.android.mobile.activity.galrerio

/**
 * Allow to show Canvas.
 */
interface CanvasDisplayer
