/*
 * Declares one no-argument destroy() method for implementers to provide.
 */
package com.fenlerix.android.automotive.androidauto.data;

public interface Destroyable {
    void destroy();
}
