/*
 * Static checks for whether a package may be installed or removed: it must have the matching
 * status, no operation in progress, and no ancestor with an operation in progress.
 */
package com.fenlerix.coyote.services.offlineMaps;

public class MapPackageHelper {
  private MapPackageHelper() {}

  public static boolean isInstallable(MapPackage iMapPackage) {
    return iMapPackage.getStatus()==MapPackageStatus.NOT_INSTALLED
            && iMapPackage.getOperation()==MapPackageOperation.NONE
            && !hasBusyAncestor(iMapPackage);
  }

  public static boolean isRemovable(MapPackage selected) {
    return selected.getStatus()==MapPackageStatus.INSTALLED
            && selected.getOperation()==MapPackageOperation.NONE
            && !hasBusyAncestor(selected);
  }

  /**
   * Walks the parents recursively; the root's null parent ends the walk with false.
   */
  public static boolean hasBusyAncestor(MapPackage mapPackage) {
    MapPackage parent = mapPackage.getParent();
    if(parent == null) {
      return false;
    }
    return parent.getOperation()!=MapPackageOperation.NONE
            || hasBusyAncestor(parent);
  }

}
