/*
 * Connects the web help layout to its binding. The constructor locates eleven views through
 * mapBindings and sViewIds, hands them to the base class and requests a first rebind. The only
 * view work in executeBindings is making the WebView long-clickable with the shared
 * ConsumingLongClickListener instance, and that happens only when bit 0x2, set by invalidateAll,
 * is present. setVariable stores the theme view model, but the theme changes no view here.
 */
package com.fenlerix.android.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenlerix.android.frontend.R;
import com.fenlerix.androidCommons.activity.utils.ThemeViewModel;

import app.ui.listeners.ConsumingLongClickListener;

public class ActivityWebhelpBindingImpl extends ActivityWebhelpBinding  {

    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // Slots 2 to 10 of the mapBindings array come from these ids; slot 0 holds the FrameLayout
        // root and slot 1 the WebView.
        sViewIds.put(R.id.top_bar, 2);
        sViewIds.put(R.id.help_title, 3);
        sViewIds.put(R.id.mode_btn, 4);
        sViewIds.put(R.id.webview_loading, 5);
        sViewIds.put(R.id.loading_bar, 6);
        sViewIds.put(R.id.loading_message, 7);
        sViewIds.put(R.id.skip_button, 8);
        sViewIds.put(R.id.bottom_shadow, 9);
        sViewIds.put(R.id.closeButton, 10);
    }

    public ActivityWebhelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewIds));
    }
    private ActivityWebhelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room for the theme view model as local field 0, the only
        // id onFieldChange handles.
        super(bindingComponent, root, 1
            , (ImageView) bindings[9]
            , (ImageButton) bindings[10]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[7]
            , (ImageButton) bindings[4]
            , (Button) bindings[8]
            , (LinearLayout) bindings[2]
            , (WebView) bindings[1]
            , (RelativeLayout) bindings[5]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.webView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so setting it is what causes the
                // long-click setup to run on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 938 only stores the reference: it sets no dirty bit, registers no observer and
        // requests no rebind. Any other id returns false.
        if (938 == variableId) {
            this.mThemeViewModel = (ThemeViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((ThemeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1, a bit executeBindings never tests, so the return value only reports
     * that the change was recognised.
     */
    private boolean onChangeThemeViewModel(ThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view is made long-clickable before the listener is attached; this block runs on
        // every full rebind and not on theme changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.webView.setLongClickable(true);
            this.webView.setOnLongClickListener(ConsumingLongClickListener.instance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
