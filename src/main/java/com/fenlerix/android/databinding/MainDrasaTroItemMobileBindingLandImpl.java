/*
 * Keeps a tile's background, icon, title text and title color in step with three models, and sends
 * root clicks to the alert model. Setters and property callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, reads only
 * the model values it needs, and applies each view whose mask matches. Slots 0 to 2 observe the
 * three models, and slot 3 observes the icon LiveData chosen during executeBindings. The click
 * path reads the current model fields at click time, not values cached by a binding pass.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.R;

import com.fenlerix.android.generated.callback.OnClickListener;

/**
 * Binds one declaration tile: a background view, an icon and a title driven by the theme and the
 * user event alert. A click on the root passes the alert to the alert view model. Each change sets
 * a bit in mDirtyFlags, and executeBindings refreshes only the views whose mask has a set bit.
 */
public class MainDrasaTroItemMobileBindingLandImpl extends MainDrasaTroItemMobileBinding implements OnClickListener.Listener {

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final ImageView mboundView3;
    // click listener of the root view
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings collects the layout's tagged views into an array. The private constructor casts
     * its indices as: 0 the root, 1 the background view, 2 the title and 3 the icon.
     */
    public MainDrasaTroItemMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private MainDrasaTroItemMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is four, one per observation slot 0 to 3, matching the four cases
        // in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleView.setTag(null);
        // Storing this binding under the dataBinding id lets the library find it again from the
        // root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // This call comes last because the pass it requests touches every view field and the click
        // listener, so they must already be assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Any set bit counts as pending, including the full-pass bit 0x80.
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Bit 0x80 alone makes every mask in executeBindings match, e.g. 0x80
            // & 0x92 != 0, so earlier bits are not needed.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not declare returns false, so the caller can tell the variable
        // was ignored. A value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (35 == variableId) {
            setAlertViewModel((com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (997 == variableId) {
            setUserEventViewModel((com.fenlerix.androidCommons.viewModel.declaration.UserEventAlertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlertViewModel(@Nullable com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel AlertViewModel) {
        // Slot 0 is pointed at the new model before the model is stored, so its later property
        // changes reach onChangeAlertViewModel and set bit 0x1.
        updateRegistration(0, AlertViewModel);
        this.mAlertViewModel = AlertViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs outer observers of this binding. requestRebind only
        // schedules executeBindings and does not run it here.
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // This uses slot 1. Bit 0x2 reruns both color reads, so both the rounded background and
        // the title color are reapplied.
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    public void setUserEventViewModel(@Nullable com.fenlerix.androidCommons.viewModel.declaration.UserEventAlertViewModel UserEventAlertViewModel) {
        // This uses slot 2. Bit 0x4 reruns the alert model, label and icon reads, and with them
        // bindTouchFeedback, the title text and the icon image.
        updateRegistration(2, UserEventAlertViewModel);
        this.mUserEventAlertViewModel = UserEventAlertViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observation slot N to its handler. Returning true marks this
        // binding as needing a rebind, while an unknown slot or property returns false and changes
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeAlertViewModel((com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 2 :
                return onChangeUserEventAlertViewModel((com.fenlerix.androidCommons.viewModel.declaration.UserEventAlertViewModel) object, fieldId);
            case 3 :
                return onChangeUserEventAlertViewModelAlertModelIconState((androidx.lifecycle.LiveData<com.fenlerix.androidCommons.viewModel.declaration.AlertIconState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlertViewModel(com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel object, int fieldId) {
        // Field id 0 is the all-properties id, so the model's own bit is set and every view that
        // depends on it is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 177) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserEventAlertViewModel(com.fenlerix.androidCommons.viewModel.declaration.UserEventAlertViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 432) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is registered in executeBindings rather than in a setter, so it follows whatever LiveData the
     * current user event model returns.
     */
    private boolean onChangeUserEventAlertViewModelAlertModelIconState(androidx.lifecycle.LiveData<com.fenlerix.androidCommons.viewModel.declaration.AlertIconState> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives during this
        // pass sets fresh bits and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel alertViewModel = mAlertViewModel;
        java.lang.CharSequence userEventAlertViewModelString = null;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = mThemeViewModel;
        com.fenlerix.androidCommons.viewModel.declaration.UserEventAlertViewModel userEventAlertViewModel = mUserEventAlertViewModel;
        int themeViewModelColorBackgroundOutlinedOwnUserEventAlertTile = 0;
        androidx.lifecycle.LiveData<com.fenlerix.androidCommons.viewModel.declaration.AlertIconState> userEventAlertViewModelAlertModelIconState = null;
        int themeViewModelColorForegroundOutlinedOwnUserEventAlertTile = 0;
        com.fenlerix.coyote.services.declaration.UserEventAlertModel userEventAlertViewModelAlertModel = null;
        android.graphics.drawable.Drawable userEventAlertViewModelAlertModelIconStateDrawable = null;
        com.fenlerix.androidCommons.viewModel.declaration.AlertIconState userEventAlertViewModelAlertModelIconStateGetValue = null;

        // 0xb2 is the union of the two theme masks below. For example, a title color change alone
        // (0x20) enters here, skips the 0x92 block and reads only the title color.
        if ((dirtyFlags & 0xb2L) != 0) {


            if ((dirtyFlags & 0x92L) != 0) {

                    if (themeViewModel != null) {
                        // read the tile color
                        themeViewModelColorBackgroundOutlinedOwnUserEventAlertTile = themeViewModel.getColor(com.fenlerix.android.R.color.DeclarationTileColor);
                    }
            }
                if ((dirtyFlags & 0xa2L) != 0) {

                        if (themeViewModel != null) {
                            // read the tile title color
                            themeViewModelColorForegroundOutlinedOwnUserEventAlertTile = themeViewModel.getColor(com.fenlerix.android.R.color.DeclarationTileTitleColor);
                        }
                }
        }
        // 0xcd = 0x80|0x40|0x08|0x04|0x01 covers every user event read. Bit 0x1 is included
        // because the alert model is passed to bindTouchFeedback together with the alert view
        // model.
        if ((dirtyFlags & 0xcdL) != 0) {


            // 0x85 re-reads the alert model when the alert model or the user event model changes,
            // or on a full pass. This matches the bindTouchFeedback mask below.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (userEventAlertViewModel != null) {
                        // read userEventAlertViewModel.alertModel
                        userEventAlertViewModelAlertModel = userEventAlertViewModel.getAlertModel();
                    }
            }

                if ((dirtyFlags & 0xc4L) != 0) {

                        if (userEventAlertViewModel != null) {
                            // read userEventAlertViewModel.label
                            userEventAlertViewModelString = userEventAlertViewModel.getLabel();
                        }
                }
                if ((dirtyFlags & 0x8cL) != 0) {

                        if (userEventAlertViewModel != null) {
                            // read userEventAlertViewModel.iconState
                            userEventAlertViewModelAlertModelIconState = userEventAlertViewModel.getIconState();
                        }

                        // Slot 3 is re-registered on every icon pass so it follows the LiveData of
                        // the current user event model. When that model is null, null is passed
                        // and the icon ends up with a null drawable.
                        updateLiveDataRegistration(3, userEventAlertViewModelAlertModelIconState);


                        if (userEventAlertViewModelAlertModelIconState != null) {
                            // read userEventAlertViewModel.iconState.value
                            userEventAlertViewModelAlertModelIconStateGetValue = userEventAlertViewModelAlertModelIconState.e();
                        }
                        if (userEventAlertViewModelAlertModelIconStateGetValue != null) {
                            // read userEventAlertViewModel.iconState.value.drawable
                            userEventAlertViewModelAlertModelIconStateDrawable = userEventAlertViewModelAlertModelIconStateGetValue.getDrawable();
                        }
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Set only on the full pass from invalidateAll, since the listener object never changes.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // Either argument may be null here when its model has not been set.
            com.fenlerix.android.icoyote.view.declaration.DrasaTroBindingExtensions.bindTouchFeedback(this.mboundView0, alertViewModel, userEventAlertViewModelAlertModel);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // Without a theme model, the color passed here stays 0. 10f is passed as the final
            // argument.
            com.fenlerix.android.bindingextensions.DataBindingExtensions.setRoundedBackground(this.mboundView1, themeViewModelColorBackgroundOutlinedOwnUserEventAlertTile, 10f);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            this.mboundView3.setImageDrawable(userEventAlertViewModelAlertModelIconStateDrawable);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, userEventAlertViewModelString);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // Without a theme model, the text color is set to 0.
            this.titleView.setTextColor(themeViewModelColorForegroundOutlinedOwnUserEventAlertTile);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // userEventViewModel
        com.fenlerix.androidCommons.viewModel.declaration.UserEventAlertViewModel userEventViewModel = mUserEventAlertViewModel;
        // alertViewModel
        com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel alertViewModel = mAlertViewModel;
        // userEventViewModel != null
        boolean userEventViewModelJavaLangObjectNull = false;
        // alertViewModel != null
        boolean alertViewModelJavaLangObjectNull = false;



        userEventViewModelJavaLangObjectNull = (userEventViewModel) != (null);
        alertViewModelJavaLangObjectNull = (alertViewModel) != (null);
        // sourceId is not checked because mCallback1 is the only callback. The click is dropped
        // unless both models are set, and the alert model is read from the user event model at the
        // moment of the click.
        if ((alertViewModelJavaLangObjectNull) && (userEventViewModelJavaLangObjectNull)) {
            alertViewModel.onUserEventAlertChanged(userEventViewModel.getAlertModel());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): alertViewModel
        flag 1 (0x2L): themeViewModel
        flag 2 (0x4L): userEventAlertViewModel
        flag 3 (0x8L): userEventAlertViewModel.iconState
        flag 4 (0x10L): themeViewModel tile color
        flag 5 (0x20L): themeViewModel tile title color
        flag 6 (0x40L): userEventAlertViewModel.label
        flag 7 (0x80L): all bindings
    flag mapping end*/
}
