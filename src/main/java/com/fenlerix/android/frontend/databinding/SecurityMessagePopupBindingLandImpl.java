/*
 * Keeps a message text view, an icon and a container in step with a popup view model. The text and
 * the drawable come from two LiveData fields on that model, and a tap on any of the three views
 * asks the model to dismiss. Setters and LiveData change callbacks only set bits in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed. Click listeners are attached on the full-invalidate pass
 * and lead back to handleClick with a source id from 1 to 3.
 */
package com.fenlerix.android.frontend.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

/**
 * Implements the click Listener itself, so the three per-view listener objects share one
 * handleClick and are told apart by their id.
 */
public class SecurityMessagePopupBindingLandImpl extends SecurityMessagePopupBinding implements com.fenlerix.android.frontend.generated.callback.OnClickListener.Listener {

    /**
     * Held here because only the icon and the container are handed to the superclass constructor.
     */
    @NonNull
    private final TextView messageView;
    /**
     * Pending-change bits, described in the flag mapping at the end. It starts as all ones, but
     * the constructor's invalidateAll replaces that with 0x8 before any binding runs.
     */
    private long dirtyFlags = -1L;
    /**
     * One listener per clickable view, each carrying its source id into handleClick: 3 for the
     * message, 2 for the icon, 1 for the container.
     */
    @Nullable
    private final android.view.View.OnClickListener callback3;
    @Nullable
    private final android.view.View.OnClickListener callback2;
    @Nullable
    private final android.view.View.OnClickListener callback1;

    public SecurityMessagePopupBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views from the layout, indices 0 to 3, which the private
        // constructor then casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private SecurityMessagePopupBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed LiveData fields, matching the local field ids 0 and 1
        // used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.messageView = (android.widget.TextView) bindings[3];
        this.messageView.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);

        // Stores this binding on the root view under the dataBinding id, so it can be looked up
        // again from that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        callback3 = new com.fenlerix.android.frontend.generated.callback.OnClickListener(this, 3);
        callback2 = new com.fenlerix.android.frontend.generated.callback.OnClickListener(this, 2);
        callback1 = new com.fenlerix.android.frontend.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the listeners and reads
        // both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 lies in both the 0xd and 0xe masks, so on its
                // own it forces the message, the drawable and the listeners to be rebound.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 843 returns false, telling the caller that the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 843: viewModel variable id
        if (843 == variableId) {
            setViewModel((com.fenlerix.android.viewmodels.securitymessage.SecurityMessagePopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots used in executeBindings: 0 is the message
        // LiveData and 1 is the drawable.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelDrawable((com.fenlerix.androidCommons.livedata.DrawableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(LiveData ViewModelMessage, int fieldId) {
        // Only fieldId 0 marks the message dirty with bit 0x1. Any other id is ignored and
        // reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDrawable(com.fenlerix.androidCommons.livedata.DrawableLiveData ViewModelDrawable, int fieldId) {
        // As for the message, only fieldId 0 counts here, and it sets the drawable bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.fenlerix.android.viewmodels.securitymessage.SecurityMessagePopupViewModel ViewModel) {
        // A new model sets bit 0x4, which lies in both the 0xd and 0xe masks. Both LiveData are
        // therefore re-read and re-registered from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(843);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change arriving during the update then
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelMessageEGet = null;
        com.fenlerix.android.viewmodels.securitymessage.SecurityMessagePopupViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelDrawableEGet = null;

        // 0xf covers every bit this class sets. The inner masks split the work: 0xd is message,
        // model or all, and 0xe is drawable, model or all.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.message
                LiveData<String> viewModelMessage = null;
                if (viewModel != null) {
                    viewModelMessage = viewModel.getMessage();
                }
                // Registering slot 0 even with null moves observation to the new LiveData, or to
                // none. Later emissions then reach onChangeViewModelMessage through onFieldChange.
                updateLiveDataRegistration(0, viewModelMessage);

                // A null model or a null LiveData leaves the text null, and that null is still
                // written to the view below.
                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageEGet = viewModelMessage.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.drawable
                LiveData viewModelDrawable = null;
                if (viewModel != null) {
                    viewModelDrawable = viewModel.getDrawable();
                }
                // Same as slot 0, for the drawable. A missing model or LiveData leaves the icon
                // drawable null.
                updateLiveDataRegistration(1, viewModelDrawable);

                if (viewModelDrawable != null) {
                    // read viewModel.drawable.getValue()
                    viewModelDrawableEGet = (Drawable) viewModelDrawable.getValue();
                }
            }
        }
        // Listeners are set only when the invalidate-all bit is present, that is after
        // construction or invalidateAll, not on each model change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.messageView.setOnClickListener(callback3);
            this.icon.setOnClickListener(callback2);
            this.container.setOnClickListener(callback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, viewModelMessageEGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.icon.setImageDrawable(viewModelDrawableEGet);
        }
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.fenlerix.android.viewmodels.securitymessage.SecurityMessagePopupViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Every source id does the same thing: a tap on the container (1), the icon (2) or the
        // message (3) calls dismiss if a model is set. With no model, the tap does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dismiss();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dismiss();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dismiss();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel.drawable
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
