/*
 * Binds an alert confirmation panel layout to an acknowledger view model, a theme view model and a
 * panel view model, and turns their changes into view updates. Setters and onFieldChange only
 * record what changed as bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the object lock, then recomputes only the values whose bit masks match.
 * Five LiveData values taken from the panel view model are observed as local fields and
 * re-registered each time they are read. Four numbered click callbacks route taps on the root and
 * the three images back into the view models.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.R;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.alertconfirmation.MicroPhoneStateAnimationView;
import com.fenlerix.android.mobile.view.alertconfirmation.MobileAlertConfirmationPanel;
import com.fenlerix.android.view.alerting.AlertConfirmationAcknowledgerHelperKt;
import com.fenlerix.androidCommons.livedata.DrawableLiveData;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationAcknowledgerViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.ConfirmationAnimationListener;
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService;

/**
 * Implements OnClickListener.Listener so the OnClickListener instances built in the constructor
 * can call back into onCallbackClick with their number.
 */
public class MainAlertConfirmationPanelMobileBindingLandImpl extends MainAlertConfirmationPanelMobileBinding implements OnClickListener.Listener {

    //region Fields
    @Nullable
    private static final SparseIntArray sViewIdsToIndex;

    /**
     * Views held only by this class, not by the base binding: slot 0 is the root, slot 10 the
     * status text and slot 6 the panel layout.
     */
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final ConstraintLayout panelLayout;

    /**
     * Created once in the constructor with callback numbers 2, 1, 3 and 4. They are attached only
     * on a full rebind, when bit 0x100000 is set.
     */
    @Nullable
    private final View.OnClickListener ignoreClickListener;
    @Nullable
    private final View.OnClickListener acknowledgeClickListener;
    @Nullable
    private final View.OnClickListener muteClickListener;
    @Nullable
    private final View.OnClickListener dismissClickListener;

    /**
     * One bit per thing to rebind. 0x1 to 0x80 are the eight observed local fields: 0
     * acknowledger, 1 reject animation, 2 icon, 3 timeout animation, 4 theme, 5 accept animation,
     * 6 panel and 7 microphone state. 0x100 to 0x80000 are single properties of the three view
     * models, and 0x100000 forces everything. It starts at -1 (all bits set) and is read and
     * written only inside synchronized (this).
     */
    private long mDirtyFlags = -1;

    static {
        // Maps the feeback_container view to slot 11 of the bindings array so mapBindings can find
        // it even though it carries no binding expression.
        sViewIdsToIndex = new SparseIntArray();
        sViewIdsToIndex.put(R.id.feeback_container, 11);
    }
    //endregion

    //region Constructor
    public MainAlertConfirmationPanelMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the 12 views of the layout in one pass and hands them on as an array indexed by
        // binding slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewIdsToIndex));
    }

    // The layout views are mapped once and handed over by their binding index
    private MainAlertConfirmationPanelMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Passes 8 as the local field count, matching the field indices 0 to 7 handled in
        // onFieldChange, together with the nine views the base binding exposes.
        super(bindingComponent, root, 8, (ImageView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (MicroPhoneStateAnimationView) bindings[3], (ConstraintLayout) bindings[1], (FrameLayout) bindings[11], (ImageView) bindings[8], (ImageView) bindings[7], (ImageView) bindings[9]);

        // Clears the tags that mapBindings relied on, so none of the bound views keeps them after
        // construction.
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.microphoneView.setTag(null);
        this.container.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);

        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        statusText = (TextView) bindings[10];
        statusText.setTag(null);
        panelLayout = (ConstraintLayout) bindings[6];
        panelLayout.setTag(null);

        // Stores this binding on the root view under the library's dataBinding tag id, which is
        // how an existing binding is looked up from its root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        ignoreClickListener = new OnClickListener(this, 2);
        acknowledgeClickListener = new OnClickListener(this, 1);
        muteClickListener = new OnClickListener(this, 3);
        dismissClickListener = new OnClickListener(this, 4);

        // Sets the full-rebind bit and schedules the first executeBindings, so every view is bound
        // at least once.
        invalidateAll();
    }
    //endregion

    //region ViewDataBinding Interface
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial -1 and the 0x100000 written by
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100000 (1048576) is part of every mask that executeBindings tests except
            // 0x2000000. The next pass therefore recomputes every value and also attaches the
            // click listeners.
            mDirtyFlags = 1048576;
        }
        // Only schedules the work; executeBindings runs later and consumes the bits.
        requestRebind();
    }
    //endregion

    //region Binding Property
    @Override
    protected boolean onFieldChange(int index, Object object, int bindingIndex) {
        // index is the local field id given to updateRegistration or updateLiveDataRegistration,
        // and bindingIndex is the property that changed. Each known pair ORs in one bit and
        // returns true to request a rebind; unknown pairs return false and change nothing.
        // Example: property 132 of the panel sets 0x80000, which falls only in 0x180341 and
        // 0x180141, so just the visibility section and the statusText and panelLayout visibility
        // are redone.
        switch (index) {
            case 0: {
                AlertConfirmationAcknowledgerViewModel retrievedValue = (AlertConfirmationAcknowledgerViewModel) object;
                // bindingIndex 0 sets the same bit as replacing the variable through its setter.
                // Property 2 (0x100) feeds only the acknowledged check behind the visibility
                // section, and property 30 (0x200) feeds only the status text resource.
                if (bindingIndex == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                } else if (bindingIndex == 2) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                } else if (bindingIndex == 30) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                } else {
                    return false;
                }
            }
            case 1: {
                // For the LiveData fields only bindingIndex 0 is handled.
                LiveData retrievedValue = (LiveData) object;
                if (bindingIndex == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                } else {
                    return false;
                }
            }
            case 2: {
                DrawableLiveData retrievedValue = (DrawableLiveData) object;
                if (bindingIndex == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                } else {
                    return false;
                }
            }
            case 3: {
                LiveData retrievedValue = (LiveData) object;
                if (bindingIndex == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                } else {
                    return false;
                }
            }
            case 4: {
                MobileThemeViewModel retrievedValue = (MobileThemeViewModel) object;
                // Each theme property bit reaches only the mask of the value it feeds: 27 the
                // background, 28 and 29 the container drawable, 58 the text color, and 41, 42 and
                // 43 the first, second and third image drawables.
                if (bindingIndex == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                } else if (bindingIndex == 27) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                } else if (bindingIndex == 29) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                    return true;
                } else if (bindingIndex == 28) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                    }
                    return true;
                } else if (bindingIndex == 58) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                    }
                    return true;
                } else if (bindingIndex == 42) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000L;
                    }
                    return true;
                } else if (bindingIndex == 41) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8000L;
                    }
                    return true;
                } else if (bindingIndex == 43) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10000L;
                    }
                    return true;
                } else {
                    return false;
                }
            }
            case 5: {
                LiveData retrievedValue = (LiveData) object;
                if (bindingIndex == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                } else {
                    return false;
                }
            }
            case 6: {
                AlertConfirmationPanelViewModel retrievedValue = (AlertConfirmationPanelViewModel) object;
                // Panel property 47 feeds getTitle, 681 feeds getQuestionLabel, and 132 feeds the
                // confirmation visibility check.
                if (bindingIndex == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                } else if (bindingIndex == 47) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20000L;
                    }
                    return true;
                } else if (bindingIndex == 681) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40000L;
                    }
                    return true;
                } else if (bindingIndex == 132) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80000L;
                    }
                    return true;
                } else {
                    return false;
                }
            }
            case 7: {
                LiveData retrievedValue = (LiveData) object;
                if (bindingIndex == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                } else {
                    return false;
                }
            }
            default:
                return false;
        }
    }
    //endregion

    //region Setter setVariable
    @Override
    public boolean setVariable(int bindingIndex, @Nullable Object value) {
        // Routes a value by binding id: 1 to the acknowledger, 938 to the theme and 134 to the
        // panel. Any other id returns false and the value is ignored.
        boolean bindId = false;
        if (1 == bindingIndex) {
            setAcknowledgerViewModel((AlertConfirmationAcknowledgerViewModel) value);
            bindId = true;
        } else if (938 == bindingIndex) {
            setTheme((MobileThemeViewModel) value);
            bindId = true;
        } else if (134 == bindingIndex) {
            setPanelViewModel((AlertConfirmationPanelViewModel) value);
            bindId = true;
        }
        return bindId;
    }

    @Override
    public void setAcknowledgerViewModel(@Nullable AlertConfirmationAcknowledgerViewModel value) {
        // Moves the observer from the previous object to this one under local field 0 before
        // storing it, so later property changes of this object reach onFieldChange.
        updateRegistration(0, value);
        super.acknowledgerViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under id 1 and then schedules executeBindings; the
        // views are updated there, not here.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setPanelViewModel(@Nullable AlertConfirmationPanelViewModel value) {
        // Same sequence as setAcknowledgerViewModel, using local field 6, bit 0x40 and id 134.
        updateRegistration(6, value);
        super.panelViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(134);
        requestRebind();
    }

    @Override
    public void setTheme(@Nullable MobileThemeViewModel value) {
        // Same sequence, using local field 4, bit 0x10 and id 938.
        updateRegistration(4, value);
        super.theme = value;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }
    //endregion

    //region OnClickListener.Listener
    @Override
    public final void onCallbackClick(int number, View view) {
        // number is the id each OnClickListener was built with. 1 comes from rootLayout and calls
        // acknowledge, 2 from secondImage and calls cancelConfirmation, 3 from firstImage and
        // calls startConfirmation, and 4 from thirdImage and calls acknowledgeConfirmation. Each
        // case reads the current view model once and does nothing when it is null.
        switch (number) {
            case 1: {
                AlertConfirmationAcknowledgerViewModel localAcknowledgerViewModel = this.acknowledgerViewModel;
                boolean viewModelNotNull = localAcknowledgerViewModel != null;
                if (viewModelNotNull) {
                    localAcknowledgerViewModel.acknowledge();
                }
                break;
            }
            case 2: {
                AlertConfirmationPanelViewModel localPanelViewModel = this.panelViewModel;
                boolean viewModelNotNull = localPanelViewModel != null;
                if (viewModelNotNull) {
                    localPanelViewModel.cancelConfirmation();
                }
                break;
            }
            case 3: {
                AlertConfirmationPanelViewModel localPanelViewModel = this.panelViewModel;
                boolean viewModelNotNull = localPanelViewModel != null;
                if (viewModelNotNull) {
                    localPanelViewModel.startConfirmation();
                }
                break;
            }
            case 4: {
                AlertConfirmationPanelViewModel localPanelViewModel = this.panelViewModel;
                boolean viewModelNotNull = localPanelViewModel != null;
                if (viewModelNotNull) {
                    localPanelViewModel.acknowledgeConfirmation();
                }
                break;
            }
        }
    }
    //endregion

    //region Dispatch
    @Override
    protected void executeBindings() {
        // Every value starts at null, 0 or false. These defaults are what the views receive when
        // the view model that supplies a value is null.
        long dirtyFlags = 0;
        Drawable firstViewDrawable = null;
        Drawable microphoneViewBackground = null;
        Drawable containerDrawable = null;
        int vehicleDetailsTitleColor = 0;
        int alertBackground = 0;
        boolean isChoicePanelVisible = false;
        boolean secondViewVisibility = false;
        int statusTextStringRes = 0;
        int secondImageVisibility = 0;
        int statusTextVisibility = 0;
        String alertTitle = null;
        String alertDetailMessage = null;
        ConfirmationAnimationListener listener = null;
        Drawable thirdViewDrawable = null;
        ConfirmationAnimationListener secondImageAnimation = null;
        ConfirmationAnimationListener thirdImageAnimation = null;
        AlertingConfirmationService.AlertMicroPhoneState alertMicroPhoneState = null;
        Drawable secondViewDrawable = null;

        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // views are being updated sets a fresh bit and causes another pass, rather than being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Reads each variable once, so the whole pass works on the same three objects.
        AlertConfirmationAcknowledgerViewModel localAcknowledgerViewModel = acknowledgerViewModel;
        MobileThemeViewModel localThemeViewModel = theme;
        AlertConfirmationPanelViewModel localPanelViewModel = panelViewModel;

        // 0x180341 is the union of the two acknowledger-dependent masks below: visibility 0x180141
        // and status text 0x100201.
        boolean dirtyFlagsNotZero = (0x180341L & dirtyFlags) != 0;
        if (dirtyFlagsNotZero) {

            dirtyFlagsNotZero = (dirtyFlags & 0x180141L) != 0;
            if (dirtyFlagsNotZero) {
                // The acknowledged state is read only here, and a null acknowledger counts as not
                // acknowledged.
                secondViewVisibility = localAcknowledgerViewModel != null ? localAcknowledgerViewModel.isAcknowledged() : false;


                // Bits above 0x100000 exist only in this local copy. 0x2000000 marks not
                // acknowledged and later decides whether the panel's confirmation visibility must
                // be read.
                dirtyFlagsNotZero = (dirtyFlags & 0x180141L) != 0;
                if (dirtyFlagsNotZero) {
                    if (secondViewVisibility) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            }

            dirtyFlagsNotZero = (dirtyFlags & 0x100201L) != 0;
            if (dirtyFlagsNotZero) {
                // A null acknowledger passes a null choice to choiceToStringRes, and the returned
                // resource id is applied to statusText further down.
                statusTextStringRes = AlertConfirmationAcknowledgerHelperKt.choiceToStringRes(localAcknowledgerViewModel != null ? localAcknowledgerViewModel.getCurrentChoice() : null);
            }
        }

        // 0x11fc10 is the union of the six theme-driven masks. Each of them combines the theme bit
        // 0x10, the full-rebind bit and one or two theme property bits.
        dirtyFlagsNotZero = (dirtyFlags & 0x11fc10L) != 0;
        if (dirtyFlagsNotZero) {

            dirtyFlagsNotZero = (dirtyFlags & 0x108010L) != 0;
            if (dirtyFlagsNotZero) {
                if (localThemeViewModel != null) {
                    // Without a theme the drawable stays null, which clears the image on
                    // firstImage.
                    firstViewDrawable = localThemeViewModel.getDrawable(R.drawable.alert_icon_confirm_maybe);
                }
            }

            dirtyFlagsNotZero = (dirtyFlags & 0x100410L) != 0;
            if (dirtyFlagsNotZero) {
                if (localThemeViewModel != null) {
                    // Without a theme the color stays 0, and the root then gets a ColorDrawable of
                    // 0, which is fully transparent.
                    alertBackground = localThemeViewModel.getAlertConfirmationBackgroundColor();
                }
            }

            dirtyFlagsNotZero = (dirtyFlags & 0x101810L) != 0;
            if (dirtyFlagsNotZero) {
                int localThemeAlertConfirmationBorderColor = 0;
                int localThemeAlertConfirmationInsideColor = 0;

                if (localThemeViewModel != null) {
                    localThemeAlertConfirmationBorderColor = localThemeViewModel.getAlertConfirmationBorderColor();
                    localThemeAlertConfirmationInsideColor = localThemeViewModel.getAlertConfirmationInsideColor();
                }
                // Rebuilt whenever its mask matches, even without a theme, in which case both
                // colors are 0. The fixed arguments 7.7f, 2.9f and Corner.ALL are the same for
                // every theme.
                containerDrawable = RoundedRectDrawableUtils.createStrokedRoundRectDrawableForView(this.container, 7.7f, RoundedRectDrawableUtils.Corner.ALL, localThemeAlertConfirmationInsideColor, 2.9f, localThemeAlertConfirmationBorderColor);
            }

            dirtyFlagsNotZero = (dirtyFlags & 0x104010L) != 0;
            if (dirtyFlagsNotZero) {
                if (localThemeViewModel != null) {
                    secondViewDrawable = localThemeViewModel.getDrawable(R.drawable.alert_icon_confirm_no);
                }
            }

            dirtyFlagsNotZero = (dirtyFlags & 0x102010L) != 0;
            if (dirtyFlagsNotZero) {
                if (localThemeViewModel != null) {
                    // One color is shared by titleText, messageText and statusText.
                    vehicleDetailsTitleColor = localThemeViewModel.getAlertTitleTextColor();
                }
            }

            dirtyFlagsNotZero = (dirtyFlags & 0x110010L) != 0;
            if (dirtyFlagsNotZero) {
                if (localThemeViewModel != null) {
                    thirdViewDrawable = localThemeViewModel.getDrawable(R.drawable.alert_icon_confirm_yes);
                }
            }
        }

        // 0x1600ee is the union of the panel-driven masks: panel bit 0x40, the five LiveData bits
        // 0x2, 0x4, 0x8, 0x20 and 0x80, properties 47 and 681, and the full-rebind bit.
        dirtyFlagsNotZero = (dirtyFlags & 0x1600eeL) != 0;
        if (dirtyFlagsNotZero) {
            dirtyFlagsNotZero = (dirtyFlags & 0x120040L) != 0;
            if (dirtyFlagsNotZero) {
                if (localPanelViewModel != null) {
                    alertTitle = localPanelViewModel.getTitle();
                }
            }

            dirtyFlagsNotZero = (dirtyFlags & 0x140040L) != 0;
            if (dirtyFlagsNotZero) {
                if (localPanelViewModel != null) {
                    alertDetailMessage = localPanelViewModel.getQuestionLabel();
                }
            }

            dirtyFlagsNotZero = (dirtyFlags & 0x100042L) != 0;
            if (dirtyFlagsNotZero) {
                LiveData<ConfirmationAnimationListener> rejectAnimationLiveData = null;
                if (localPanelViewModel != null) {
                    rejectAnimationLiveData = localPanelViewModel.getRejectAnimation();
                }

                // After each LiveData is read, it is registered under local field 1, so the
                // binding watches the current instance instead of the old one. A new value from it
                // sets bit 0x2 and reruns only this block and firstImage's animation. A null panel
                // registers null and yields a null listener.
                updateLiveDataRegistration(1, rejectAnimationLiveData);

                if (rejectAnimationLiveData != null) {
                    listener = rejectAnimationLiveData.getValue();
                }
            }

            dirtyFlagsNotZero = (dirtyFlags & 0x100044L) != 0;
            if (dirtyFlagsNotZero) {
                LiveData iconLiveData = null;
                if (localPanelViewModel != null) {
                    iconLiveData = localPanelViewModel.getIcon();
                }
                // Same pattern under field 2 (bit 0x4); the value is cast to Drawable and shown by
                // icon.
                updateLiveDataRegistration(2, iconLiveData);

                if (iconLiveData != null) {
                    microphoneViewBackground = (Drawable) iconLiveData.getValue();
                }
            }

            dirtyFlagsNotZero = (dirtyFlags & 0x100048L) != 0;
            if (dirtyFlagsNotZero) {
                LiveData<ConfirmationAnimationListener> timeoutAnimationLiveData = null;
                if (localPanelViewModel != null) {
                    timeoutAnimationLiveData = localPanelViewModel.getTimeoutAnimation();
                }

                // Same pattern under field 3 (bit 0x8), feeding thirdImage's animation.
                updateLiveDataRegistration(3, timeoutAnimationLiveData);
                if (timeoutAnimationLiveData != null) {
                    thirdImageAnimation = timeoutAnimationLiveData.getValue();
                }
            }

            dirtyFlagsNotZero = (dirtyFlags & 0x100060L) != 0;
            if (dirtyFlagsNotZero) {
                LiveData<ConfirmationAnimationListener> acceptAnimationLiveData = null;
                if (localPanelViewModel != null) {
                    acceptAnimationLiveData = localPanelViewModel.getAcceptAnimation();
                }
                // Same pattern under field 5 (bit 0x20), feeding secondImage's animation.
                updateLiveDataRegistration(5, acceptAnimationLiveData);

                if (acceptAnimationLiveData != null) {
                    secondImageAnimation = acceptAnimationLiveData.getValue();
                }
            }

            dirtyFlagsNotZero = (dirtyFlags & 0x1000c0L) != 0;
            if (dirtyFlagsNotZero) {
                LiveData<AlertingConfirmationService.AlertMicroPhoneState> microphoneStateLiveDataVal = null;
                if (localPanelViewModel != null) {
                    microphoneStateLiveDataVal = localPanelViewModel.getMicrophoneStateLiveData();
                }
                // Same pattern under field 7 (bit 0x80), feeding microphoneView.
                updateLiveDataRegistration(7, microphoneStateLiveDataVal);

                if (microphoneStateLiveDataVal != null) {
                    alertMicroPhoneState = microphoneStateLiveDataVal.getValue();
                }
            }
        }

        dirtyFlagsNotZero = (dirtyFlags & 0x2000000L) != 0;
        if (dirtyFlagsNotZero) {
            // Reached only when not acknowledged. The flag becomes the negation of
            // isConfirmationVisible, and a null panel view model gives true.
            isChoicePanelVisible = !(localPanelViewModel != null ? localPanelViewModel.isConfirmationVisible() : false);
        }

        dirtyFlagsNotZero = (dirtyFlags & 0x180141L) != 0;
        if (dirtyFlagsNotZero) {
            // Acknowledged forces the flag to true. Acknowledged gives true; not acknowledged with
            // the confirmation visible gives false; not acknowledged with it hidden gives true.
            // True shows statusText and sets panelLayout to GONE, and false does the reverse.
            if (secondViewVisibility) {
                isChoicePanelVisible = true;
            }

            dirtyFlagsNotZero = (dirtyFlags & 0x180141L) != 0;
            if (dirtyFlagsNotZero) {
                if (isChoicePanelVisible) {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
                }
            }

            secondImageVisibility = isChoicePanelVisible ? View.GONE : View.VISIBLE;
            statusTextVisibility = isChoicePanelVisible ? View.VISIBLE : View.GONE;
        }

        // Sharing a mask with its LiveData means a new icon value on its own updates the image.
        if ((dirtyFlags & 0x100044L) != 0) {
            this.icon.setImageDrawable(microphoneViewBackground);
        }

        if ((dirtyFlags & 0x140040L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, alertDetailMessage);
        }
        if ((dirtyFlags & 0x102010L) != 0) {
            this.titleText.setTextColor(vehicleDetailsTitleColor);
            this.messageText.setTextColor(vehicleDetailsTitleColor);
            statusText.setTextColor(vehicleDetailsTitleColor);
        }

        if ((dirtyFlags & 0x120040L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, alertTitle);
        }

        // microphoneView receives the latest state, or null when the panel view model or the
        // LiveData value is missing.
        if ((dirtyFlags & 0x1000c0L) != 0) {
            this.microphoneView.setMicroPhoneAnimation(alertMicroPhoneState);
        }

        if ((dirtyFlags & 0x101810L) != 0) {
            this.container.setBackground(containerDrawable);
        }
        // The listeners read the view models at tap time, so they are attached only on a full
        // rebind and need no update when a variable changes.
        if ((dirtyFlags & 0x100000L) != 0) {
            firstImage.setOnClickListener(muteClickListener);
            secondImage.setOnClickListener(ignoreClickListener);
            thirdImage.setOnClickListener(dismissClickListener);
            rootLayout.setOnClickListener(acknowledgeClickListener);
        }

        if ((dirtyFlags & 0x108010L) != 0) {
            this.firstImage.setImageDrawable(firstViewDrawable);
        }
        if ((dirtyFlags & 0x100042L) != 0) {
            // Each image gets its listener through
            // MobileAlertConfirmationPanel.setConfirmationAnimation: firstImage the reject one,
            // secondImage the accept one and thirdImage the timeout one. Null is passed on when
            // the LiveData or its value is absent.
            MobileAlertConfirmationPanel.setConfirmationAnimation(firstImage, listener);
        }

        if ((dirtyFlags & 0x104010L) != 0) {
            this.secondImage.setImageDrawable(secondViewDrawable);
        }
        if ((dirtyFlags & 0x100060L) != 0) {
            MobileAlertConfirmationPanel.setConfirmationAnimation(secondImage, secondImageAnimation);
        }

        if ((dirtyFlags & 0x110010L) != 0) {
            this.thirdImage.setImageDrawable(thirdViewDrawable);
        }
        if ((dirtyFlags & 0x100048L) != 0) {
            MobileAlertConfirmationPanel.setConfirmationAnimation(thirdImage, thirdImageAnimation);
        }

        if ((dirtyFlags & 0x100410L) != 0) {
            // A new ColorDrawable is created on every matching pass.
            rootLayout.setBackground(new ColorDrawable(alertBackground));
        }

        if ((dirtyFlags & 0x100201L) != 0) {
            // Uses the same mask as the computation, so the resource id set here is always the one
            // just computed.
            statusText.setText(statusTextStringRes);
        }

        if ((dirtyFlags & 0x180141L) != 0) {
            // statusText and panelLayout always receive opposite visibilities from the same flag.
            statusText.setVisibility(statusTextVisibility);
            panelLayout.setVisibility(secondImageVisibility);
        }

    }
    //endregion
}
