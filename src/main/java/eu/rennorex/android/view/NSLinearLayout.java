/*
 * An abstract LinearLayout whose constructors each call initView once the superclass is built,
 * with null attributes from the one-argument form. setContentView inflates a layout resource into
 * a given root.
 */
package eu.rennorex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Base LinearLayout whose subclasses set up their content in {@link #initView}.
 */
public abstract class NSLinearLayout extends LinearLayout implements INSLifeCycleView {

    public NSLinearLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public NSLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public NSLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    protected abstract void initView(Context context, AttributeSet attrs);

    public void setContentView(Context context, int layout, ViewGroup root) {
        // View.inflate attaches the inflated layout to root when root is non-null; the returned
        // view is discarded here.
        inflate(context, layout, root);
    }
}
