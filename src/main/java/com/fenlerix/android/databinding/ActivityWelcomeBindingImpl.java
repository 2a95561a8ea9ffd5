/*
 * Binds the welcome screen. On a full rebind it attaches click listeners to the offer and connect
 * buttons and sets the connect button's underlined label from two string resources. Clicks come in
 * through onCallbackClick with a source id and go to the current view model, which is read at
 * click time and skipped when it is null. Nothing is observed, so onFieldChange reports no change
 * for any notice.
 */
package com.fenlerix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fenlerix.android.R;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.mobile.viewmodels.welcome.WelcomeViewModel;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill slots 3 and 4 of the bindings array; slots 0 to 2 hold the root
        // layout, the offer button and the connect button, as cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 3);
        sViewsWithIds.put(R.id.horizontalDivider, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 observed fields: the view model is held as a plain value and is not
        // registered for change notices.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        this.connectButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.offerButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listeners are created once here and attached on the first full rebind; each one
        // calls back into this object through onCallbackClick.
        this.mCallback2 = new com.fenlerix.android.generated.callback.OnClickListener(this, 2);
        this.mCallback1 = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass attaches the listeners and the label.
        invalidateAll();
    }

    // dirty bits: 0x1 viewModel, 0x2 everything
    private long mDirtyFlags = 0xffffffffffffffffL;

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
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit that executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 1004; any other id returns false and leaves the state unchanged.
        if (1004 == variableId) {
            setViewModel((WelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x1 is set, and executeBindings acts on 0x2 alone, so a new view model changes no view. Clicks
     * still reach it because they read mViewModel at click time.
     */
    @Override
    public void setViewModel(@Nullable WelcomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1004);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so any bit set during this pass waits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners and the label are applied only on a full rebind, which the constructor
        // triggers through invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.connectButton.setOnClickListener(mCallback2);
            // The label joins the connect string and the offer string with " | " between them, and
            // the extension sets it as underlined text.
            DataBindingExtensions.setUnderlinedText(this.connectButton, this.connectButton.getResources().getString(R.string.welcome_btn_connect) + " | " +
                        this.connectButton.getResources().getString(R.string.login_operator_offer_btn));

            this.offerButton.setOnClickListener(mCallback1);
        }
    }

    // sourceId 1 is the offer button, 2 the connect button
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // A source id other than 1 or 2 does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // viewModel
                com.fenlerix.android.mobile.viewmodels.welcome.WelcomeViewModel viewModel = mViewModel;
                // Reading the field once into a local keeps the null check and the call on the
                // same object, even if setViewModel runs between them.
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.enableSkip();
                }
            }
        } else {
            // viewModel
            com.fenlerix.android.mobile.viewmodels.welcome.WelcomeViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.enableContinue();
            }
        }
    }
}
