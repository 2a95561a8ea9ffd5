/*
 * Declares an empty interface with no methods.
 */
package com.fenlerix.android.mobile.viewmodels.myaccount;

public interface SimPermissionRequestManager {
}
