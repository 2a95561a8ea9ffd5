package com.fenlerix.android.mobile.viewmodels.phoneRegistration

/**
 * An empty singleton object with no members and no state.
 */
object DialingCodeFlagHelper
