/*
 * Binds three models to the views of an alert confirmation panel and sends taps on its icons and
 * feedback area back to those models. The three models are an acknowledger view model, a
 * MapThemeResources object and an alert confirmation view model. Setters and observed property or
 * LiveData changes OR bits into mDirtyFlags, and requestRebind later runs executeBindings. That
 * method snapshots and clears the bits, then recomputes and writes only the view values whose
 * masks they hit. The bit set by invalidateAll is part of every mask that writes to a view, so it
 * forces a full pass; the constructor calls it, so the first pass also attaches the click
 * listeners.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import alert.MapThemeResources;
import alert.snackbar.AlertConfirmationMessages;
import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import com.fenlerix.android.R;
import com.fenlerix.android.mobile.view.alertconfirmation.MicroPhoneStateAnimationView;
import com.fenlerix.android.mobile.view.alertconfirmation.MobileAlertConfirmationPanel;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationAcknowledgerViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertDismissable;
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService;
import app.binding.BindingTags;
import livedata2.DrawableLiveData;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

/**
 * Implements ClickCallback so the four PositionClickListener instances built in the constructor
 * can all report taps to onItemClick, each tagged with its own source id.
 */
public final class AlertConfirmationPanelBinding extends AlertConfirmationBinding implements PositionClickListener.ClickCallback {

    /**
     * Maps a view id to a slot of the bindings array that mapBindings fills; views found through
     * their binding tags fill the other slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feeback_container, 11);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it before any
     * rebind. Low bits mark a changed model, property or LiveData; the higher bits from 0x200000
     * up are set only inside executeBindings, for the pending and visibility branch taken.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout feedbackContainer;
    private final TextView alertTitle;
    private final ConstraintLayout layoutContent;

    /**
     * Tapping iconRight leads here: onItemClick with id 2 calls startListening on the alert state.
     */
    private final PositionClickListener mCallback2;

    /**
     * Tapping iconLeft leads here: onItemClick with id 3 calls cancelAnswer on the alert state.
     */
    private final PositionClickListener mCallback3;

    /**
     * Tapping iconExtra leads here: onItemClick with id 4 calls acceptAnswer on the alert state.
     */
    private final PositionClickListener mCallback4;

    /**
     * Tapping the feedback container leads here: onItemClick with id 1 calls reschedulePending on
     * the acknowledger.
     */
    private final PositionClickListener mCallback1;

    public AlertConfirmationPanelBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and returns an array of 12 slots, which the private
        // constructor casts into the typed view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private AlertConfirmationPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the slots it declares fields for; the casts must match the view
        // types in the layout, or construction throws ClassCastException.
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (MicroPhoneStateAnimationView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            );
        // Clears the tag each view carried so mapBindings could find it, leaving the tag free for
        // other use.
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.micAnimation.setTag(null);
        this.container.setTag(null);
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.iconExtra.setTag(null);

        this.feedbackContainer = (FrameLayout) bindings[0];
        this.feedbackContainer.setTag(null);
        this.alertTitle = (TextView) bindings[10];
        this.alertTitle.setTag(null);
        this.layoutContent = (ConstraintLayout) bindings[6];
        this.layoutContent.setTag(null);

        // Stores this binding on the root view under the BindingTags.dataBinding key, so code
        // holding only the view can get it back.
        root.setTag(BindingTags.dataBinding, this);
        // The number given to each listener is the sourceId that onItemClick later switches on.
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback1 = new PositionClickListener(this, 1);
        // Forces the first executeBindings to compute every value and attach the listeners, even
        // before any model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use, so a change
        // made on another thread is seen.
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
            // Assigns rather than ORs, because this one bit is part of every view-writing mask in
            // executeBindings and so already covers all earlier bits.
            mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                {
                    AlertConfirmationAcknowledgerViewModel androidDataBindingLibraryVariableBinding = (AlertConfirmationAcknowledgerViewModel) object;
                    // Acknowledger changes: field 2 (0x100) reruns isPending and the visibility
                    // pair, and field 30 (0x200) reruns the alertTitle text.
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags |= 0x1L;
                        }
                        return true;
                    }
                    else if (fieldId == 2) {
                        synchronized(this) {
                            mDirtyFlags |= 0x100L;
                        }
                        return true;
                    }
                    else if (fieldId == 30) {
                        synchronized(this) {
                            mDirtyFlags |= 0x200L;
                        }
                        return true;
                    }
                    return false;
                }
            case 1 :
                {
                    LiveData<AlertDismissable> androidDataBindingLibraryVariableBinding = (LiveData<AlertDismissable>) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags |= 0x2L;
                        }
                        return true;
                    }
                    return false;
                }
            case 2 :
                {
                    DrawableLiveData androidDataBindingLibraryVariableBinding = (DrawableLiveData) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags |= 0x4L;
                        }
                        return true;
                    }
                    return false;
                }
            case 3 :
                {
                    LiveData<AlertDismissable> androidDataBindingLibraryVariableBinding = (LiveData<AlertDismissable>) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags |= 0x8L;
                        }
                        return true;
                    }
                    return false;
                }
            case 4 :
                {
                    // Theme changes: 27 feeds the feedback background, 28 and 29 the container
                    // background, 58 the three text colors, and 41, 42 and 43 the left, right and
                    // extra icon drawables.
                    MapThemeResources androidDataBindingLibraryVariableBinding = (MapThemeResources) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags |= 0x10L;
                        }
                        return true;
                    }
                    else if (fieldId == 27) {
                        synchronized(this) {
                            mDirtyFlags |= 0x400L;
                        }
                        return true;
                    }
                    else if (fieldId == 29) {
                        synchronized(this) {
                            mDirtyFlags |= 0x800L;
                        }
                        return true;
                    }
                    else if (fieldId == 28) {
                        synchronized(this) {
                            mDirtyFlags |= 0x1000L;
                        }
                        return true;
                    }
                    else if (fieldId == 58) {
                        synchronized(this) {
                            mDirtyFlags |= 0x2000L;
                        }
                        return true;
                    }
                    else if (fieldId == 42) {
                        synchronized(this) {
                            mDirtyFlags |= 0x4000L;
                        }
                        return true;
                    }
                    else if (fieldId == 41) {
                        synchronized(this) {
                            mDirtyFlags |= 0x8000L;
                        }
                        return true;
                    }
                    else if (fieldId == 43) {
                        synchronized(this) {
                            mDirtyFlags |= 0x10000L;
                        }
                        return true;
                    }
                    return false;
                }
            case 5 :
                {
                    LiveData<AlertDismissable> androidDataBindingLibraryVariableBinding = (LiveData<AlertDismissable>) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags |= 0x20L;
                        }
                        return true;
                    }
                    return false;
                }
            case 6 :
                {
                    // Alert state changes: 47 feeds messageText, 687 feeds titleText, and 129
                    // reruns the title or content visibility.
                    AlertConfirmationViewModel androidDataBindingLibraryVariableBinding = (AlertConfirmationViewModel) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags |= 0x40L;
                        }
                        return true;
                    }
                    else if (fieldId == 47) {
                        synchronized(this) {
                            mDirtyFlags |= 0x20000L;
                        }
                        return true;
                    }
                    else if (fieldId == 687) {
                        synchronized(this) {
                            mDirtyFlags |= 0x40000L;
                        }
                        return true;
                    }
                    else if (fieldId == 129) {
                        synchronized(this) {
                            mDirtyFlags |= 0x80000L;
                        }
                        return true;
                    }
                    return false;
                }
            case 7 :
                {
                    LiveData<AlertingConfirmationService.AlertMicroPhoneState> androidDataBindingLibraryVariableBinding = (LiveData<AlertingConfirmationService.AlertMicroPhoneState>) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags |= 0x80L;
                        }
                        return true;
                    }
                    return false;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by variable id to the typed setters, which use the same ids in
        // notifyPropertyChanged. An unknown id returns false and changes nothing; a value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setAcknowledgerViewModel((AlertConfirmationAcknowledgerViewModel) variable);
        }
        else if (956 == variableId) {
            setAlertInfo((MapThemeResources) variable);
        }
        else if (131 == variableId) {
            setAlertState((AlertConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAcknowledgerViewModel(AlertConfirmationAcknowledgerViewModel AcknowledgerViewModel) {
        // Moves the observer in slot 0 from the previous model to the new one, so its later
        // property changes reach onFieldChange; a null model leaves the slot unwatched.
        updateRegistration(0, AcknowledgerViewModel);
        this.mAcknowledgerViewModel = AcknowledgerViewModel;
        synchronized(this) {
            // Sets only the model's base bit; every mask that depends on this model includes that
            // bit, so all of its derived values are recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public void setAlertState(AlertConfirmationViewModel alertState) {
        // Slot 6 observes the alert state itself; its LiveData members get their own slots when
        // executeBindings registers them.
        updateRegistration(6, alertState);
        this.mAlertState = alertState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(131);
        requestRebind();
    }
    @Override
    public void setAlertInfo(MapThemeResources alertInfo) {
        // Slot 4 watches the theme object, whose property ids 27 to 58 select which colors or
        // drawables to redo.
        updateRegistration(4, alertInfo);
        this.mAlertInfo = alertInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        // Reads the model field when the tap happens rather than when the listener was built, so a
        // model set later is still used. A tap before any model is set does nothing.
        boolean realtimeFactory1 = false;
        AlertConfirmationAcknowledgerViewModel realtimeFactory2 = null;
        AlertConfirmationViewModel androidDataBindingRealtimeFactory3 = null;
        AlertConfirmationViewModel androidDataBindingRealtimeFactory2 = null;
        AlertConfirmationViewModel androidDataBindingRealtimeFactory1 = null;
        switch(sourceId) {
            case 1: 
                {
                    realtimeFactory2 = this.mAcknowledgerViewModel;
                    realtimeFactory1 = (realtimeFactory2) != (null);
                    if(realtimeFactory1) {
                        realtimeFactory2.reschedulePending();
                    }

                    break;
                }
            case 2: 
                {
                    androidDataBindingRealtimeFactory3 = this.mAlertState;
                    realtimeFactory1 = (androidDataBindingRealtimeFactory3) != (null);
                    if(realtimeFactory1) {
                        androidDataBindingRealtimeFactory3.startListening();
                    }

                    break;
                }
            case 3: 
                {
                    androidDataBindingRealtimeFactory2 = this.mAlertState;
                    realtimeFactory1 = (androidDataBindingRealtimeFactory2) != (null);
                    if(realtimeFactory1) {
                        androidDataBindingRealtimeFactory2.cancelAnswer();
                    }

                    break;
                }
            case 4: 
                {
                    androidDataBindingRealtimeFactory1 = this.mAlertState;
                    realtimeFactory1 = (androidDataBindingRealtimeFactory1) != (null);
                    if(realtimeFactory1) {
                        androidDataBindingRealtimeFactory1.acceptAnswer();
                    }

                    break;
                }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock so that a change arriving during this pass
        // sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each model is read once into a local so the whole pass uses the same objects even if a
        // setter runs meanwhile.
        AlertConfirmationAcknowledgerViewModel acknowledgerViewModel = this.mAcknowledgerViewModel;
        MapThemeResources alertInfo = this.mAlertInfo;
        AlertConfirmationViewModel alertState = this.mAlertState;
        boolean acknowledgerPending;
        int userChoiceMessage;

        if ((dirtyFlags & 0x180341L) != 0) {
            // Pending state is needed when the acknowledger, its property 2, the alert state or
            // its property 129 changed, because the visibility below depends on all of them.
            long pendingFlags = dirtyFlags & 0x180141L;
            if (pendingFlags != 0) {
                if (acknowledgerViewModel != null) {
                    acknowledgerPending = acknowledgerViewModel.isPending();
                } else {
                    acknowledgerPending = false;
                }
                if (pendingFlags != 0) {
                    // Records which branch was taken; the not-pending bit 0x2000000 is what later
                    // makes the question label decide visibility.
                    if (acknowledgerPending) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                acknowledgerPending = false;
            }
            if ((dirtyFlags & 0x100201L) != 0) {
                // With no acknowledger, null is passed as the user choice, and the returned
                // resource id is later given to alertTitle.setText.
                userChoiceMessage = AlertConfirmationMessages.getMessageResource(
                        acknowledgerViewModel != null ? acknowledgerViewModel.getUserChoice() : null);
            } else {
                userChoiceMessage = 0;
            }
        } else {
            userChoiceMessage = 0;
            acknowledgerPending = false;
        }

        Drawable maybeIcon;
        Drawable background;
        Drawable noIcon;
        int titleTextColor;
        Drawable yesIcon;
        int feedbackBackgroundColor;
        // Theme values are fetched only for the properties that changed. With a null theme every
        // drawable stays null and every color stays 0, which is a transparent ARGB value.
        if ((dirtyFlags & 0x11fc10L) != 0) {
            maybeIcon = (dirtyFlags & 0x108010L) != 0 && alertInfo != null
                    ? alertInfo.getDrawable(R.drawable.alert_icon_confirm_maybe) : null;
            if ((dirtyFlags & 0x100410L) != 0 && alertInfo != null) {
                feedbackBackgroundColor = alertInfo.getAlertConfirmationBackgroundColor();
            } else {
                feedbackBackgroundColor = 0;
            }
            if ((dirtyFlags & 0x101810L) != 0) {
                // Border and inside colors are read together because a single drawable uses both,
                // so a change to either property 28 or 29 rebuilds the whole container background.
                int borderColor;
                int insideColor;
                if (alertInfo != null) {
                    borderColor = alertInfo.getAlertConfirmationBorderColor();
                    insideColor = alertInfo.getAlertConfirmationInsideColor();
                } else {
                    insideColor = 0;
                    borderColor = 0;
                }
                background = RoundedRectDrawableUtils.createStrokedRoundRectDrawableForView(this.container, 7.7f,
                        RoundedRectDrawableUtils.Corner.ALL, insideColor, 2.9f, borderColor);
            } else {
                background = null;
            }
            noIcon = (dirtyFlags & 0x104010L) != 0 && alertInfo != null
                    ? alertInfo.getDrawable(R.drawable.alert_icon_confirm_no) : null;
            if ((dirtyFlags & 0x102010L) != 0 && alertInfo != null) {
                titleTextColor = alertInfo.getAlertTitleTextColor();
            } else {
                titleTextColor = 0;
            }
            yesIcon = (dirtyFlags & 0x110010L) != 0 && alertInfo != null
                    ? alertInfo.getDrawable(R.drawable.alert_icon_confirm_yes) : null;
        } else {
            yesIcon = null;
            maybeIcon = null;
            background = null;
            noIcon = null;
            titleTextColor = 0;
            feedbackBackgroundColor = 0;
        }

        AlertDismissable extraIconState;
        AlertingConfirmationService.AlertMicroPhoneState microPhoneState;
        AlertDismissable leftIconState;
        String messageLabel;
        String questionLabel;
        Drawable iconDrawable;
        AlertDismissable rightIconState;
        // This branch covers the alert state, its properties 47 and 687, and its five LiveData
        // slots.
        if ((dirtyFlags & 0x1600eeL) != 0) {
            messageLabel = (dirtyFlags & 0x120040L) != 0 && alertState != null ? alertState.getAlertText() : null;
            questionLabel = (dirtyFlags & 0x140040L) != 0 && alertState != null ? alertState.getQuestionLabel() : null;
            if ((dirtyFlags & 0x100042L) != 0) {
                LiveData<AlertDismissable> leftIconStateData;
                if (alertState != null) {
                    // Registering the LiveData in slot 1 means a new value later sets bit 0x2
                    // without the alert state itself changing. Registering null when the state is
                    // null stops watching the old LiveData.
                    leftIconStateData = alertState.getAnswerOptions();
                } else {
                    leftIconStateData = null;
                }
                updateLiveDataRegistration(1, leftIconStateData);
                if (leftIconStateData != null) {
                    // getValue is null before the LiveData holds a value, and that null is passed
                    // on to the icon view.
                    leftIconState = leftIconStateData.getValue();
                } else {
                    leftIconState = null;
                }
            } else {
                leftIconState = null;
            }
            if ((dirtyFlags & 0x100044L) != 0) {
                LiveData iconData;
                if (alertState != null) {
                    iconData = alertState.getIcon();
                } else {
                    iconData = null;
                }
                updateLiveDataRegistration(2, iconData);
                if (iconData != null) {
                    // The raw LiveData is cast to Drawable, so a value of any other type throws
                    // ClassCastException here.
                    iconDrawable = (Drawable) iconData.getValue();
                } else {
                    iconDrawable = null;
                }
            } else {
                iconDrawable = null;
            }
            if ((dirtyFlags & 0x100048L) != 0) {
                LiveData<AlertDismissable> extraIconStateData;
                if (alertState != null) {
                    extraIconStateData = alertState.getStatus();
                } else {
                    extraIconStateData = null;
                }
                updateLiveDataRegistration(3, extraIconStateData);
                if (extraIconStateData != null) {
                    extraIconState = extraIconStateData.getValue();
                } else {
                    extraIconState = null;
                }
            } else {
                extraIconState = null;
            }
            if ((dirtyFlags & 0x100060L) != 0) {
                LiveData<AlertDismissable> rightIconStateData;
                if (alertState != null) {
                    rightIconStateData = alertState.getCancelOptions();
                } else {
                    rightIconStateData = null;
                }
                updateLiveDataRegistration(5, rightIconStateData);
                if (rightIconStateData != null) {
                    rightIconState = rightIconStateData.getValue();
                } else {
                    rightIconState = null;
                }
            } else {
                rightIconState = null;
            }
            if ((dirtyFlags & 0x1000c0L) != 0) {
                LiveData<AlertingConfirmationService.AlertMicroPhoneState> microPhoneStateData;
                if (alertState != null) {
                    microPhoneStateData = alertState.getMicrophoneState();
                } else {
                    microPhoneStateData = null;
                }
                updateLiveDataRegistration(7, microPhoneStateData);
                if (microPhoneStateData != null) {
                    microPhoneState = microPhoneStateData.getValue();
                } else {
                    microPhoneState = null;
                }
            } else {
                microPhoneState = null;
            }
        } else {
            leftIconState = null;
            iconDrawable = null;
            questionLabel = null;
            extraIconState = null;
            messageLabel = null;
            rightIconState = null;
            microPhoneState = null;
        }

        boolean contentHidden;
        if ((dirtyFlags & 0x2000000L) != 0) {
            // Only on the not-pending branch: the content shows when the alert state has a
            // non-null question label. A null state or a null label hides it.
            contentHidden = !(alertState != null ? alertState.getQuestionLabel() != null : false);
        } else {
            contentHidden = false;
        }
        long visibilityFlags = dirtyFlags & 0x180141L;
        int titleVisibility;
        int contentVisibility;
        if (visibilityFlags != 0) {
            // A pending acknowledgement always replaces the question content with the title
            if (acknowledgerPending) {
                contentHidden = true;
            }
            if (visibilityFlags != 0) {
                if (contentHidden) {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
                }
            }
            // 8 and 0 are View.GONE and View.VISIBLE; the title and the content always get
            // opposite values, so exactly one of them shows.
            contentVisibility = contentHidden ? 8 : 0;
            titleVisibility = contentHidden ? 0 : 8;
        } else {
            // These zeros are never applied, since the visibility write below uses the same mask
            // that leads into this else branch.
            titleVisibility = 0;
            contentVisibility = 0;
        }

        if ((dirtyFlags & 0x100044L) != 0) {
            this.icon.setImageDrawable(iconDrawable);
        }
        if ((dirtyFlags & 0x140040L) != 0) {
            // setTextIfChanged receives the view and the new label; this write runs only when the
            // state or its property 687 changed.
            TextViewBinding.setTextIfChanged(this.titleText, questionLabel);
        }
        if ((dirtyFlags & 0x102010L) != 0) {
            // A single theme color is applied to all three text views, so they change together
            // when property 58 changes.
            this.titleText.setTextColor(titleTextColor);
            this.messageText.setTextColor(titleTextColor);
            this.alertTitle.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x120040L) != 0) {
            TextViewBinding.setTextIfChanged(this.messageText, messageLabel);
        }
        if ((dirtyFlags & 0x1000c0L) != 0) {
            this.micAnimation.setMicroPhoneAnimation(microPhoneState);
        }
        if ((dirtyFlags & 0x101810L) != 0) {
            this.container.setBackground(background);
        }
        // Only a full pass attaches listeners; they never need replacing, because each one reads
        // the current model when tapped.
        if ((dirtyFlags & 0x100000L) != 0) {
            this.iconLeft.setOnClickListener(mCallback3);
            this.iconRight.setOnClickListener(mCallback2);
            this.iconExtra.setOnClickListener(mCallback4);
            this.feedbackContainer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x108010L) != 0) {
            this.iconLeft.setImageDrawable(maybeIcon);
        }
        if ((dirtyFlags & 0x100042L) != 0) {
            // Runs when the alert state or the LiveData from getAnswerOptions changed, passing
            // iconLeft and that LiveData's current value.
            MobileAlertConfirmationPanel.pulseAndNotify(this.iconLeft, leftIconState);
        }
        if ((dirtyFlags & 0x104010L) != 0) {
            this.iconRight.setImageDrawable(noIcon);
        }
        if ((dirtyFlags & 0x100060L) != 0) {
            MobileAlertConfirmationPanel.pulseAndNotify(this.iconRight, rightIconState);
        }
        if ((dirtyFlags & 0x110010L) != 0) {
            this.iconExtra.setImageDrawable(yesIcon);
        }
        if ((dirtyFlags & 0x100048L) != 0) {
            MobileAlertConfirmationPanel.pulseAndNotify(this.iconExtra, extraIconState);
        }
        if ((dirtyFlags & 0x100410L) != 0) {
            // The theme color is wrapped in a color drawable; with no theme it is 0, giving a
            // transparent background.
            ViewBindingAdapter.setBackground(this.feedbackContainer, Converters.convertColorToDrawable(feedbackBackgroundColor));
        }
        if ((0x100201L & dirtyFlags) != 0) {
            // Takes a string resource id, not text, computed from the acknowledger's user choice
            // above.
            this.alertTitle.setText(userChoiceMessage);
        }
        if ((dirtyFlags & 0x180141L) != 0) {
            // Applied together so the title and content swap in one pass, with no frame in which
            // both or neither are visible.
            this.alertTitle.setVisibility(titleVisibility);
            this.layoutContent.setVisibility(contentVisibility);
        }
    }
}
