/*
 * A ListView that reports itself in touch mode only while a finger is down, deriving that state
 * from its own touch events, and holds a selection index that callers store and read back.
 */
package com.fenlerix.android.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class PreferenceListView extends ListView {

    /**
     * -1 means no selection has been stored yet.
     */
    private int storedSelection = -1;
    private boolean touching;

    public PreferenceListView(final Context context) {
        this(context, null);
    }

    public PreferenceListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public PreferenceListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public final int getStoredSelection() {
        return this.storedSelection;
    }

    @Override
    public final boolean isInTouchMode() {
        // Returns the flag kept by onTouchEvent instead of the window's touch mode, so it is false
        // before the first touch.
        return this.touching;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        // Any action other than UP or CANCEL, such as DOWN or MOVE, counts as touching;
        // onTouchModeChanged fires only when the flag flips, not on every MOVE.
        final boolean t = (event.getAction() & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_UP
                && (event.getAction() & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_CANCEL;
        if (t != this.touching) {
            this.touching = t;
            this.onTouchModeChanged(t);
        }
        return super.onTouchEvent(event);
    }

    public void setStoredSelection(final int storedSelection) {
        this.storedSelection = storedSelection;
    }
}
