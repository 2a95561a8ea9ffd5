/*
 * Identifies pages: offline maps download and update, login home, and map.
 */
package com.fenlerix.coyote.pages;

public enum PageId {
    OfflineMapsDownload,
    OfflineMapsUpdate,
    LoginHome,
    Map
}
