/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.fenlerix.android.mobile.sos;

class SOSCallRepository {}
