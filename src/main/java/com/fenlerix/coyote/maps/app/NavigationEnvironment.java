/*
 * Exposes a single accessor that returns a cache directory as a File.
 */
package com.fenlerix.coyote.maps.app;

import java.io.File;

public interface NavigationEnvironment {
    File getCacheDirectory();
}
