/*
 * Empty marker interface: it declares no methods, so implementing it only tags a type.
 */
package com.fenlerix.android.securitymessage;

public interface SecurityMessageMarker {}
