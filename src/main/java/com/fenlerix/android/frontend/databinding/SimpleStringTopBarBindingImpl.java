/*
 * Drives a top bar of a back button, a title and an action button from four plain fields rather
 * than LiveData, so onFieldChange never reports a change. Each setter stores its value, sets one
 * dirty bit and requests a rebind. executeBindings snapshots and clears those bits and recomputes
 * only the affected view properties. A null action hides its button, dimmed fades and disables
 * both buttons, and taps go through handleClick by source id to the action current at tap time.
 */
package com.fenlerix.android.frontend.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.fenlerix.android.frontend.generated.callback.OnClickListener;
import com.fenlerix.utils.VoidAction;

public class SimpleStringTopBarBindingImpl extends SimpleStringTopBarBinding implements com.fenlerix.android.frontend.generated.callback.OnClickListener.Listener {

    /**
     * Back button from binding slot 1. Its listener carries source id 1.
     */
    @NonNull
    private final TextView backButton;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;

    /**
     * Action button from binding slot 3. Its listener carries source id 2.
     */
    @NonNull
    private final TextView actionButton;
    @Nullable
    private final android.view.View.OnClickListener actionClickListener;

    @NonNull
    private final TextView titleView;

    public SimpleStringTopBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 4 views: the LinearLayout at 0, the back button at 1, the title at 2
        // and the action button at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private SimpleStringTopBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed. That is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        backButton = (TextView) bindings[1];
        backButton.setTag(null);
        actionButton = (TextView) bindings[3];
        actionButton.setTag(null);
        titleView = ((TextView) bindings[2]);
        titleView.setTag(null);

        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        // listeners
        backClickListener = new OnClickListener(this, 1);
        actionClickListener = new OnClickListener(this, 2);
        // Sets the invalidate-all bit, so the first pass applies every property and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is part of every mask in executeBindings (0x11, 0x12, 0x14, 0x18 and 0x10),
            // so this one assignment refreshes the whole bar.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. action and dimmed are assigned inline here rather than through
        // setters, but follow the same steps: store, set a bit, notify, rebind.
        boolean variableSet = true;
        // variable ids: 631 backAction, 944 title, 635 action, 82 dimmed
        if (631 == variableId) {
            setBackAction((VoidAction) variable);
        } else if (944 == variableId) {
            setTitle((String) variable);
        } else if (635 == variableId) {
            this.action = (VoidAction) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(635);
            super.requestRebind();
        } else if (82 == variableId) {
            // For id 82 the value must be a non-null Boolean, because unboxing null throws
            // NullPointerException.
            this.dimmed = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(82);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBackAction(@Nullable VoidAction BackAction) {
        this.backAction = BackAction;
        synchronized (this) {
            // Bit 0x1 makes executeBindings recompute the back button's visibility.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(631);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            // Bit 0x2 makes executeBindings rewrite the title text.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(944);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float buttonAlpha = 0.0f;
        boolean backButtonVisible = false;
        int backButtonVisibility = 0;
        VoidAction backActionGet = null;
        java.lang.String titleGet = null;
        VoidAction ViewModelAction = action;
        int actionButtonVisibility = 0;
        boolean ViewModelDimmed = dimmed;
        boolean dimmedContainerViewEnabled = false;

        // A present back action shows the back button (VISIBLE). A null one removes the button
        // from layout (GONE).
        if ((dirtyFlags & 0x11L) != 0) {
            // read backAction
            backActionGet = backAction;

            // read backAction != null
            backButtonVisible = (backActionGet) != (null);
            if ((dirtyFlags & 0x11L) != 0) {
                if (backButtonVisible) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read backAction != null ? View.VISIBLE : View.GONE
            backButtonVisibility = ((backButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // read title
            titleGet = title;
        }
        // Same rule for the extra action: non-null shows its button, null hides it with GONE.
        if ((dirtyFlags & 0x14L) != 0) {

            // read action != null
            boolean actionButtonVisible = (ViewModelAction) != (null);
            if ((dirtyFlags & 0x14L) != 0) {
                if (actionButtonVisible) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }


            // read action != null ? View.VISIBLE : View.GONE
            actionButtonVisibility = ((actionButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Dimmed gives alpha 0.3 and disabled buttons, otherwise alpha 1.0 and enabled buttons.
        // Example: setVariable(82, true) sets 0x8, so this block runs with buttonAlpha 0.3 and
        // enabled false.
        if ((dirtyFlags & 0x18L) != 0) {

            // read !dimmed
            dimmedContainerViewEnabled = !ViewModelDimmed;
            if ((dirtyFlags & 0x18L) != 0) {
                if (ViewModelDimmed) {
                    dirtyFlags |= 0x100L;
                    buttonAlpha = 0.3f;
                } else {
                    dirtyFlags |= 0x80L;
                    buttonAlpha = 1.0f;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Alpha is applied only when getBuildSdkInt reports 11 or higher. The enabled state is
            // set on any version.
            if (getBuildSdkInt() >= 11) {
                this.backButton.setAlpha(buttonAlpha);
                this.actionButton.setAlpha(buttonAlpha);
            }
            this.backButton.setEnabled(dimmedContainerViewEnabled);
            this.actionButton.setEnabled(dimmedContainerViewEnabled);
        }
        // Both click listeners are attached through DataBindingExtensions only on the
        // invalidate-all pass.
        if ((dirtyFlags & 0x10L) != 0) {

            com.fenlerix.android.bindingextensions.DataBindingExtensions.setOnClickListener(this.backButton, backClickListener);
            com.fenlerix.android.bindingextensions.DataBindingExtensions.setOnClickListener(this.actionButton, actionClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.backButton.setVisibility(backButtonVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.actionButton.setVisibility(actionButtonVisibility);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // backAction
        VoidAction backAction = this.backAction;
        // action
        VoidAction ViewModelAction = action;
        // backAction != null
        boolean backButtonVisible = false;
        // action != null
        boolean actionButtonVisible = false;


        // The fields are read at tap time, so an action set after the last rebind is still run. A
        // null action makes the tap a no-op.
        switch (sourceId) {
            case 1: {
                // backAction != null
                backButtonVisible = (backAction) != (null);
                if (backButtonVisible) {


                    backAction.execute();
                }
                break;
            }
            case 2: {
                // action != null
                actionButtonVisible = (ViewModelAction) != (null);
                if (actionButtonVisible) {


                    ViewModelAction.execute();
                }
                break;
            }
        }
    }
    /**
     * Pending-change bits, described in the mapping below. This initializer runs after the
     * superclass constructor but before the constructor body, whose invalidateAll then sets it to
     * 0x10.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backAction
        flag 1 (0x2L): title
        flag 2 (0x4L): action
        flag 3 (0x8L): dimmed
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): backAction == null
        flag 6 (0x40L): backAction != null
        flag 7 (0x80L): !dimmed
        flag 8 (0x100L): dimmed
        flag 9 (0x200L): action == null
        flag 10 (0x400L): action != null
    flag mapping end*/
}
