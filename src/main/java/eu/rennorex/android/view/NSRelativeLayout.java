/*
 * An abstract RelativeLayout whose three constructors each call initView with only the context,
 * once the superclass is built. Attributes are not passed on, so subclasses cannot read them in
 * that hook.
 */
package eu.rennorex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Base RelativeLayout whose subclasses set up their content in {@link #initView}.
 */
public abstract class NSRelativeLayout extends RelativeLayout implements INSLifeCycleView {

    public NSRelativeLayout(Context context) {
        super(context);
        initView(context);
    }

    public NSRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NSRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected abstract void initView(Context context);
}
