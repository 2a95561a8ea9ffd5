/*
 * Actions a map package row can request from its owner: select, download, cancel or update a
 * package.
 */
package com.fenlerix.androidCommons.viewModel.offlineMaps;

import com.fenlerix.coyote.services.offlineMaps.MapPackage;

public interface MapPackageVMActionExecutor {
    void select(MapPackage mapPackage);
    void download(MapPackage mapPackage);
    void cancel(MapPackage mapPackage);
    void update(MapPackage mapPackage);
}
