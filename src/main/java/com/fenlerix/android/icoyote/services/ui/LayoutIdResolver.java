/*
 * Maps a requested layout resource id to the layout resource id to use.
 */
package com.fenlerix.android.icoyote.services.ui;

import android.support.annotation.LayoutRes;

public interface LayoutIdResolver {

    @LayoutRes
    int resolveLayoutId(int layoutId);

}
