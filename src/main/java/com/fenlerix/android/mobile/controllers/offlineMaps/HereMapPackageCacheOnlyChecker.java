/*
 * Decides by depth-first recursion whether a map package tree holds no installed package.
 */
package com.fenlerix.android.mobile.controllers.offlineMaps;

import com.fenlerix.coyote.services.offlineMaps.MapPackage;
import com.fenlerix.coyote.services.offlineMaps.MapPackageStatus;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HereMapPackageCacheOnlyChecker implements MapPackageCacheOnlyChecker {

    private static Logger logger = LoggerFactory.getLogger(HereMapPackageCacheOnlyChecker.class);

    @Override
    public boolean isCacheOnly(MapPackage mapPackage) {
        // An installed node ends the search at once with false, and its children are not examined.
        if (mapPackage.getStatus() == MapPackageStatus.INSTALLED) {
            logger.debug("Package installed found "+mapPackage.getId()+" "+mapPackage.getName());
            return false;
        }
        else {
            // A node that is not installed counts as cache-only when it has no children (null or
            // empty) or when every child subtree is cache-only. Example: an uninstalled parent
            // with one installed grandchild gives false, and an uninstalled leaf gives true.
            List<MapPackage> children = mapPackage.getChildren();
            if (children != null) {
                for (MapPackage child : children) {
                    if (!isCacheOnly(child)) {
                        return false;
                    }
                }
            }
            return true;
        }
    }
}
