/*
 * Declares an interface with no members, so any class may implement it.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio;

public interface GalreRioDisplayer {

}
