/*
 * A LinearLayout whose single-argument addView inserts each child at index 0, so the most recently
 * added child comes first.
 */
package android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutInsert extends LinearLayout {
    public LinearLayoutInsert(Context context) {
        super(context);
    }

    @SuppressWarnings("unused")
    public LinearLayoutInsert(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unused")
    public LinearLayoutInsert(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addView(View child) {
        // Only this overload prepends; the other addView overloads keep the default position.
        super.addView(child, 0);
    }
}
