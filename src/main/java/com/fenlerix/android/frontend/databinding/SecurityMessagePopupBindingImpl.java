/*
 * Shows a popup whose text and icon follow two LiveData values of a view model, and whose message,
 * icon and container each call the view model's dismiss when clicked. Setters and LiveData
 * callbacks set bits in mDirtyFlags. executeBindings re-reads only the values whose bits are set
 * and registers the LiveData, so later changes come back through onFieldChange. Clicks go through
 * listeners created once in the constructor, each carrying an id that handleClick switches on.
 */
package com.fenlerix.android.frontend.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.viewmodels.securitymessage.SecurityMessagePopupViewModel;

public class SecurityMessagePopupBindingImpl extends SecurityMessagePopupBinding implements com.fenlerix.android.frontend.generated.callback.OnClickListener.Listener {

    /**
     * Bits: 0x1 message, 0x2 drawable, 0x4 view model, 0x8 full refresh. The constructor's
     * invalidateAll replaces the initial -1 with 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView messageView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mMessageClickListener;
    @Nullable
    private final android.view.View.OnClickListener mContainerClickListener;
    @Nullable
    private final android.view.View.OnClickListener mIconClickListener;

    public SecurityMessagePopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root frame, the container, the icon and the message text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private SecurityMessagePopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the message LiveData and 1 for the drawable LiveData.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.messageView = (android.widget.TextView) bindings[3];
        this.messageView.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Tagging the root lets the binding be found again from its view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mMessageClickListener = new com.fenlerix.android.frontend.generated.callback.OnClickListener(this, 3);
        // Each listener's id is the callbackId passed back to handleClick: 1 for the container, 2
        // for the icon and 3 for the message. They are created once and reused.
        mContainerClickListener = new com.fenlerix.android.frontend.generated.callback.OnClickListener(this, 1);
        mIconClickListener = new com.fenlerix.android.frontend.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 843 is the only accepted id; other ids return false.
        if (843 == variableId) {
            setViewModel((com.fenlerix.android.viewmodels.securitymessage.SecurityMessagePopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenlerix.android.viewmodels.securitymessage.SecurityMessagePopupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 forces both the message and the drawable to be re-read from the new view
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(843);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDrawable((com.fenlerix.androidCommons.livedata.DrawableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelMessage, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the bit; the drawable
        // handler follows the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDrawable(com.fenlerix.androidCommons.livedata.DrawableLiveData ViewModelDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a value change during binding sets
            // new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelDrawable = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMessage = null;
        com.fenlerix.android.viewmodels.securitymessage.SecurityMessagePopupViewModel viewModel = mViewModel;
        java.lang.String viewModelMessageGet = null;
        android.graphics.drawable.Drawable viewModelDrawableGet = null;

        // 0xf covers every bit. 0xd is message, view model and full refresh; 0xe is drawable, view
        // model and full refresh.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // read ViewModel.message
                    if (viewModel != null) {
                        viewModelMessage = viewModel.getMessage();
                    }
                    // Slot 0 observes the message. With no view model, null is registered and the
                    // text is later set to null.
                    updateLiveDataRegistration(0, viewModelMessage);

                    // read ViewModel.message.getValue()
                    if (viewModelMessage != null) {
                        viewModelMessageGet = viewModelMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read ViewModel.drawable
                    if (viewModel != null) {
                        viewModelDrawable = viewModel.getDrawable();
                    }
                    // Slot 1 observes the drawable. A null view model or LiveData leaves the icon
                    // with a null drawable.
                    updateLiveDataRegistration(1, viewModelDrawable);

                    // read ViewModel.drawable.getValue()
                    if (viewModelDrawable != null) {
                        viewModelDrawableGet = (Drawable) viewModelDrawable.getValue();
                    }
            }
        }
        // The click listeners never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.messageView.setOnClickListener(mMessageClickListener);
            this.icon.setOnClickListener(mIconClickListener);
            this.container.setOnClickListener(mContainerClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, viewModelMessageGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.icon.setImageDrawable(viewModelDrawableGet);
        }
    }
    // callbacks
    @Override
    public final void handleClick(int callbackId, android.view.View callbackArg_0) {
        // every clickable part of the popup dismisses it
        switch(callbackId) {
            case 1: {
                SecurityMessagePopupViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // The view model is read at click time, so a later setViewModel needs no new
                // listeners. A click while no view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dismiss();
                }
                break;
            }
            case 2: {
                SecurityMessagePopupViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dismiss();
                }
                break;
            }
            case 3: {
                SecurityMessagePopupViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dismiss();
                }
                break;
            }
        }
    }
}
