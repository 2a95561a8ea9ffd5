/*
 * Single-method contract that resets the application, given its destination manager API.
 */
package com.fenlerix.android.app.settings;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.library.DestinationManagerAPI;

public interface Resetter {
    void reset(CoyoteApplication app, DestinationManagerAPI destinationAPI);
}
