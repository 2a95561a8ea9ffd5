/*
 * Forwards each adapter data change notification to the page indicator view's m method.
 */
package com.rd;

import android.database.DataSetObserver;

final class b_2 extends DataSetObserver {
    final PageIndicatorView a;

    b_2(PageIndicatorView view) {
        this.a = view;
    }

    @Override
    public final void onChanged() {
        this.a.m();
    }
}
