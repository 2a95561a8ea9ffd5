/*
 * Post-download step for patch files that reads an isFullUpdate flag from the download's extra
 * values.
 */
package com.fenlerix.android.assets.downloader;

import java.util.HashMap;

public class PatchPostDownload extends APostDownload {

    @Override
    public boolean postProcess(DownloadFile downloadFiles) {
        final DownloadFile.Extra additionalValues = downloadFiles.getAdditionalValues();
        boolean isFullUpdate = false;
        // The flag is set only when the extra values exist and hold isFullUpdate equal to true in
        // any letter case, such as TRUE; a missing map, a missing key or any other text leaves it
        // false.
        if (additionalValues != null) {
            final String isFullUpdateString = additionalValues.get("isFullUpdate");
            if (isFullUpdateString != null) {
                if ("true".equalsIgnoreCase(isFullUpdateString)) {
                    isFullUpdate = true;
                }
            }
        }
        // Both outcomes end in a NullPointerException
        if (isFullUpdate) {
            throw null;
        } else {
            throw null;
        }
    }
}
