/*
 * Points the navigation layer's cache at a "here/" subfolder inside the app directory that the
 * wrapped CoyoteEnvironment supplies.
 */
package com.fenlerix.navigation.app;

import com.fenlerix.android.app.CoyoteEnvironment;
import com.fenlerix.coyote.maps.app.NavigationEnvironment;

import java.io.File;

public class NavigationCoyoteEnvironment implements NavigationEnvironment {
    private final CoyoteEnvironment coyoteEnvironment;

    public NavigationCoyoteEnvironment(CoyoteEnvironment coyoteEnvironment) {
        this.coyoteEnvironment = coyoteEnvironment;
    }

    @Override
    public File getCacheDirectory() {
        // Each call builds a new File; nothing here creates the folder on disk.
        return new File(coyoteEnvironment.getCoyoteDir(),"here/");
    }
}
