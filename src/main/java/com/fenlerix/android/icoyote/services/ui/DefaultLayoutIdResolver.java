/*
 * Identity resolver that returns the layout id it receives unchanged.
 */
package com.fenlerix.android.icoyote.services.ui;

import android.support.annotation.LayoutRes;

public class DefaultLayoutIdResolver implements LayoutIdResolver {

    @Override
    @LayoutRes
    public final int resolveLayoutId(int layoutId) {
        return layoutId;
    }

}
