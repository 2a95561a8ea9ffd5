/*
 * Marker interface with no members; its consumer casts it to the concrete mobile checker.
 */
package com.fenlerix.android.mobile.securitymessage

interface CarglassSecurityMessageChecker
