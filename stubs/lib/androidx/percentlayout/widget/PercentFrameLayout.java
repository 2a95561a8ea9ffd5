package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/*
 * Stand-in for androidx.percentlayout.widget.PercentFrameLayout (androidx.percentlayout:percentlayout,
 * not served by the registry here); written from the app's calls. A FrameLayout whose children may
 * give their size as a percentage of it: this stand-in reads no percentage attributes and lays its
 * children out as a plain FrameLayout does.
 */
public class PercentFrameLayout extends FrameLayout {
    public PercentFrameLayout(Context context) {
        super(context);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
