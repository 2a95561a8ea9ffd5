/*
 * A deprecated abstract FrameLayout. Each of its constructors calls initView once the superclass
 * is built, and the one-argument form passes null attributes. It also offers a data-binding
 * inflate helper and empty lifecycle hooks that subclasses may override.
 */
package eu.rennorex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base FrameLayout whose subclasses set up their content in {@link #initView}.
 */
@Deprecated
public abstract class NSFrameLayout extends FrameLayout implements INSLifeCycleView {



    public NSFrameLayout(Context context) {
        super(context);
        // initView runs during construction, before subclass field initializers, so a subclass
        // field with an initializer is reassigned after initView sets it.
        initView(context, null);
    }

    /**
     * Inflates through DataBindingUtil with the given parent and attach flag, and returns the
     * generated binding as whatever binding type the caller expects.
     */
    public <T extends ViewDataBinding> T inflateBinding(Context context, int layoutId, ViewGroup parent, boolean attachToRoot) {
        final LayoutInflater li =LayoutInflater.from(context);
        return DataBindingUtil.inflate(li, layoutId, parent, attachToRoot);
    }

    public NSFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public NSFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    protected abstract void initView(Context context, AttributeSet attrs);

    public void onShow() {
    }

    public void onHide() {
    }

    public void onRelease() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
