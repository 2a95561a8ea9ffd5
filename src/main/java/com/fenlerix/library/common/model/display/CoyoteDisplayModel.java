/*
 * Immutable, serializable wrapper that turns a raw integer display mode into one of four alert
 * display modes. Unknown codes fall back to UNDEFINED.
 */
package com.fenlerix.library.common.model.display;

import java.io.Serializable;

public class CoyoteDisplayModel implements Serializable {
    private static final long serialVersionUID = -5865729776344967875L;

    public enum CoyoteDisplayMode {
        UNDEFINED,
        ZONE,           //zone alert mode
        ROAD,           //road alert mode
        GUIDANCE_FORECAST  //guidance forecast alert mode
    }

    private final CoyoteDisplayMode mMode;

    /**
     * Codes follow declaration order: 0 is UNDEFINED, 1 ZONE, 2 ROAD, 3 GUIDANCE_FORECAST. Any
     * other value, such as -1 or 4, also gives UNDEFINED, so the constructor never fails.
     */
    public CoyoteDisplayModel(int displayMode) {
        switch (displayMode) {
            case 0:
                mMode = CoyoteDisplayMode.UNDEFINED;
                break;
            case 1:
                mMode = CoyoteDisplayMode.ZONE;
                break;
            case 2:
                mMode = CoyoteDisplayMode.ROAD;
                break;
            case 3:
                mMode = CoyoteDisplayMode.GUIDANCE_FORECAST;
                break;
            default:
                mMode = CoyoteDisplayMode.UNDEFINED;
        }
    }

    public CoyoteDisplayMode getMode() {
        return mMode;
    }
}
