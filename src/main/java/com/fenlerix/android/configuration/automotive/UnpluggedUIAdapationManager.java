/*
 * Answers getUnpluggedMessageId with the fixed string resource mirrorlink_not_activated from the
 * frontend R class.
 */
package com.fenlerix.android.configuration.automotive;

import com.fenlerix.android.frontend.R;

public class UnpluggedUIAdapationManager implements UIAdaptationManager {

    @Override
    public final int getUnpluggedMessageId() {
        return R.string.mirrorlink_not_activated;
    }
}
