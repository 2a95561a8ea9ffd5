/*
 * ListView that notifies TwoStateListener adapters as they are swapped. The outgoing adapter gets
 * onOpened and is forgotten; the incoming one, if it implements the interface, gets onClosed.
 * Setting the same adapter again calls onOpened and then onClosed on it.
 */
package com.fenlerix.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A listview that updates its adapter in order to reset the TwoState adapter (if this one implements {@link TwoStateListener})
 */
public class AutoPositionResetListView extends ListView {

    /**
     * The current adapter, held only when it implements TwoStateListener.
     */
    private TwoStateListener positionResetter;

    public AutoPositionResetListView(Context context) {
        super(context);
    }

    public AutoPositionResetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPositionResetListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (positionResetter != null) {
            positionResetter.onOpened();
            positionResetter = null;
        }
        if (adapter instanceof TwoStateListener) {
            positionResetter = (TwoStateListener) adapter;
            positionResetter.onClosed();
        }
    }

}
