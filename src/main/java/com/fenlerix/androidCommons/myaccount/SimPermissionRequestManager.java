/*
 * Declares a single boolean query for whether a permission request is required.
 */
package com.fenlerix.androidCommons.myaccount;

public interface SimPermissionRequestManager {
    boolean isPermissionRequired();
}
