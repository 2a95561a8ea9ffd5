/*
 * Binds an alert confirmation panel layout to three observable inputs: an acknowledger view model,
 * a panel view model and a theme view model. Setters and change callbacks never touch views. They
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, recomputes only the values whose masks intersect them, and pushes the results into the
 * views. Observed objects are registered under local field ids 0 to 7, which onFieldChange maps
 * back to per-property dirty bits. Clicks on the root and on the three choice images go through
 * numbered callbacks into onCallbackClick, which forwards them to whichever view models are
 * current.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.alertconfirmation.MobileAlertConfirmationPanel;
import com.fenlerix.android.view.alerting.AlertConfirmationAcknowledgerHelperKt;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationAcknowledgerViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.ConfirmationAnimationListener;
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService;

/**
 * Implements the click Listener so each of the four OnClickListener instances built in the
 * constructor calls back into onCallbackClick, passing the source number it was created with.
 */
public class MainAlertConfirmationPanelMobileBindingImpl extends MainAlertConfirmationPanelMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    /**
     * Lists views that have an id but no bound expression; feeback_container is placed at slot 11
     * of the bindings array so it can be handed to the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feeback_container, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Shows the acknowledgement confirm text; executeBindings always gives it the opposite
     * visibility of mboundView6.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Toggled between VISIBLE and GONE in executeBindings, always opposite to mboundView10.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * mCallback3 and mCallback4 go on firstImage and thirdImage, mCallback1 on the root
     * FrameLayout and mCallback2 on secondImage; the number each is built with is the sourceId
     * that onCallbackClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the inflated root and collects 12 views into an array whose indices match
     * the casts in the private constructor below.
     */
    public MainAlertConfirmationPanelMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private MainAlertConfirmationPanelMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, matching local field ids 0 to 7 used by
        // updateRegistration, updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.fenlerix.android.mobile.view.alertconfirmation.MicroPhoneStateAnimationView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            );
        // Clears the binding tags that mapBindings read from the inflated views to locate them,
        // now that each view is held in a field.
        this.icon.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        this.microphoneView.setTag(null);
        this.container.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view
        // alone.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback3 = new com.fenlerix.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.fenlerix.android.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.fenlerix.android.generated.callback.OnClickListener(this, 2);
        // Runs last because the first executeBindings it schedules attaches the four click
        // callbacks, which must already be assigned.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, replacing the all-ones field initializer; 0x100000 appears in every
     * mask tested in executeBindings, so the next pass refreshes every view and reattaches the
     * click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a change has been recorded that executeBindings has not yet applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter; any other id returns false so the caller knows
     * this binding has no such variable, and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAcknowledgerViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationAcknowledgerViewModel) variable);
        }
        else if (938 == variableId) {
            setTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (134 == variableId) {
            setPanelViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration replaces whatever object was observed under local id 0, so later property
     * changes on the new view model arrive in onFieldChange case 0; bit 0x1 is part of the
     * visibility and confirm-text masks.
     */
    @Override
    public void setAcknowledgerViewModel(@Nullable com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationAcknowledgerViewModel AcknowledgerViewModel) {
        updateRegistration(0, AcknowledgerViewModel);
        this.mAcknowledgerViewModel = AcknowledgerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Observed under local id 6; bit 0x40 feeds the title, question label, every LiveData read and
     * the visibility mask, so replacing the panel view model rewires all of them on the next pass.
     */
    @Override
    public void setPanelViewModel(@Nullable com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel PanelViewModel) {
        updateRegistration(6, PanelViewModel);
        this.mPanelViewModel = PanelViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    /**
     * Observed under local id 4; bit 0x10 is in every theme-dependent mask, so a new theme
     * re-reads all colors and drawables.
     */
    @Override
    public void setTheme(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme) {
        updateRegistration(4, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    /**
     * localFieldId says which observed object changed and fieldId which of its properties; a true
     * return means a dirty bit was set and a rebind is needed, while unknown ids return false and
     * are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAcknowledgerViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationAcknowledgerViewModel) object, fieldId);
            case 1 :
                return onChangePanelViewModelMaybeAnimation((androidx.lifecycle.LiveData<com.fenlerix.androidCommons.viewModel.alerting.ConfirmationAnimationListener>) object, fieldId);
            case 2 :
                return onChangePanelViewModelIconLiveData((com.fenlerix.androidCommons.livedata.DrawableLiveData) object, fieldId);
            case 3 :
                return onChangePanelViewModelYesAnimation((androidx.lifecycle.LiveData<com.fenlerix.androidCommons.viewModel.alerting.ConfirmationAnimationListener>) object, fieldId);
            case 4 :
                return onChangeTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 5 :
                return onChangePanelViewModelNoAnimation((androidx.lifecycle.LiveData<com.fenlerix.androidCommons.viewModel.alerting.ConfirmationAnimationListener>) object, fieldId);
            case 6 :
                return onChangePanelViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel) object, fieldId);
            case 7 :
                return onChangePanelViewModelMicroPhoneStateLiveData((androidx.lifecycle.LiveData<com.fenlerix.coyote.services.alerting.AlertingConfirmationService.AlertMicroPhoneState>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and reuses the setter's bit; 2 sets 0x100, which
     * only the visibility mask 0x180141 tests, and 30 sets 0x200, which only the confirm-text mask
     * 0x100201 tests.
     */
    private boolean onChangeAcknowledgerViewModel(com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationAcknowledgerViewModel AcknowledgerViewModel, int fieldId) {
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
    /**
     * A LiveData reports every value change as fieldId 0, so each LiveData handler below has a
     * single branch and its own bit.
     */
    private boolean onChangePanelViewModelMaybeAnimation(androidx.lifecycle.LiveData<com.fenlerix.androidCommons.viewModel.alerting.ConfirmationAnimationListener> PanelViewModelMaybeAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelViewModelIconLiveData(com.fenlerix.androidCommons.livedata.DrawableLiveData PanelViewModelIconLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelViewModelYesAnimation(androidx.lifecycle.LiveData<com.fenlerix.androidCommons.viewModel.alerting.ConfirmationAnimationListener> PanelViewModelYesAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each theme property id gets its own bit so only its views are refreshed. For example,
     * fieldId 42 sets 0x4000, which intersects only 0x104010 among the inner masks, so the next
     * pass re-reads just the no drawable and resets secondImage. Ids 28 and 29 both lead to the
     * container background, 27 to the root color, and 58 to the text color.
     */
    private boolean onChangeTheme(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme, int fieldId) {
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
    private boolean onChangePanelViewModelNoAnimation(androidx.lifecycle.LiveData<com.fenlerix.androidCommons.viewModel.alerting.ConfirmationAnimationListener> PanelViewModelNoAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 47 sets 0x20000 (title, mask 0x120040), 681 sets 0x40000 (question label, mask
     * 0x140040), and 132 sets 0x80000, which only the visibility mask 0x180141 tests.
     */
    private boolean onChangePanelViewModel(com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel PanelViewModel, int fieldId) {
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
        else if (fieldId == 681) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is tested only by mask 0x1000C0, which re-reads the microphone state and updates
     * microphoneView.
     */
    private boolean onChangePanelViewModelMicroPhoneStateLiveData(androidx.lifecycle.LiveData<com.fenlerix.coyote.services.alerting.AlertingConfirmationService.AlertMicroPhoneState> PanelViewModelMicroPhoneStateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes values only for groups whose mask intersects the dirty bits, then applies them;
     * locals keep their defaults (false, 0, null) when their group is skipped or the source object
     * is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means any change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlertConfirmationAcknowledgerViewModel acknowledgerViewModel = mAcknowledgerViewModel;
        MobileThemeViewModel theme = mTheme;
        AlertConfirmationPanelViewModel panelViewModel = mPanelViewModel;
        boolean acknowledgerViewModelVisible = false;
        int acknowledgerViewModelConfirmTextId = 0;
        Drawable themeConfirmMaybeDrawable = null;
        Drawable themeConfirmNoDrawable = null;
        Drawable themeConfirmYesDrawable = null;
        Drawable containerBackground = null;
        int themeCyBackgroundV2Color = 0;
        int themePanelTextColor = 0;
        String panelViewModelTitle = null;
        String panelViewModelQuestionLabel = null;
        Drawable panelViewModelIconLiveDataGetValue = null;
        ConfirmationAnimationListener panelViewModelMaybeAnimationGetValue = null;
        ConfirmationAnimationListener panelViewModelYesAnimationGetValue = null;
        ConfirmationAnimationListener panelViewModelNoAnimationGetValue = null;
        AlertingConfirmationService.AlertMicroPhoneState panelViewModelMicroPhoneStateLiveDataGetValue = null;
        boolean showAcknowledgement = false;
        int acknowledgementVisibility = 0;
        int choicesVisibility = 0;

        // The outer mask is the union of the two inner masks, so the whole acknowledger block is
        // skipped when neither is dirty.
        if ((dirtyFlags & 0x180341L) != 0) {
            if ((dirtyFlags & 0x180141L) != 0) {
                // With no acknowledger view model, visible stays false, and the branch below falls
                // through to the panel's choice state.
                if (acknowledgerViewModel != null) {
                    acknowledgerViewModelVisible = acknowledgerViewModel.isVisible();
                }
                if (acknowledgerViewModelVisible) {
                    // These branch bits are local to this pass; 0x2000000 later gates reading
                    // isChoiceDisplayed, so the panel is asked only when the acknowledger is
                    // hidden.
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x100201L) != 0) {
                // A null acknowledger passes a null choice to choiceToStringRes; the resulting
                // resource id is applied to mboundView10 further down.
                acknowledgerViewModelConfirmTextId = AlertConfirmationAcknowledgerHelperKt.choiceToStringRes(acknowledgerViewModel != null ? acknowledgerViewModel.getSelectedChoice() : null);
            }
        }
        if ((dirtyFlags & 0x11FC10L) != 0) {
            // With a null theme each drawable stays null, and the later setImageDrawable call
            // clears that image.
            if ((dirtyFlags & 0x108010L) != 0 && theme != null) {
                themeConfirmMaybeDrawable = theme.getDrawable(R.drawable.alert_icon_confirm_maybe);
            }
            if ((dirtyFlags & 0x100410L) != 0 && theme != null) {
                themeCyBackgroundV2Color = theme.cyBackgroundV2Color();
            }
            if ((dirtyFlags & 0x101810L) != 0) {
                int themeAlertPanelBackgroundStrokeColor = 0;
                int themeAlertPanelBackgroundColor = 0;
                if (theme != null) {
                    themeAlertPanelBackgroundStrokeColor = theme.getAlertPanelBackgroundStrokeColor();
                    themeAlertPanelBackgroundColor = theme.getAlertPanelBackgroundColor();
                }
                // Unlike the other theme reads, this drawable is built even when theme is null,
                // using colors of 0; radius 7.7 and stroke width 2.9 are fixed.
                containerBackground = RoundedRectDrawableUtils.createStrokedRoundRectDrawableForView(this.container, 7.7F, RoundedRectDrawableUtils.Corner.ALL, themeAlertPanelBackgroundColor, 2.9F, themeAlertPanelBackgroundStrokeColor);
            }
            if ((dirtyFlags & 0x104010L) != 0 && theme != null) {
                themeConfirmNoDrawable = theme.getDrawable(R.drawable.alert_icon_confirm_no);
            }
            if ((dirtyFlags & 0x102010L) != 0 && theme != null) {
                themePanelTextColor = theme.getPanelTextColor();
            }
            if ((dirtyFlags & 0x110010L) != 0 && theme != null) {
                themeConfirmYesDrawable = theme.getDrawable(R.drawable.alert_icon_confirm_yes);
            }
        }
        if ((dirtyFlags & 0x1600EEL) != 0) {
            if ((dirtyFlags & 0x120040L) != 0 && panelViewModel != null) {
                panelViewModelTitle = panelViewModel.getTitle();
            }
            if ((dirtyFlags & 0x140040L) != 0 && panelViewModel != null) {
                panelViewModelQuestionLabel = panelViewModel.getQuestionLabel();
            }
            // updateLiveDataRegistration points observer slot 1 at the current panel's LiveData,
            // or drops it when null, so a replaced panel view model stops feeding the old stream;
            // the value read is whatever the LiveData holds now, possibly null.
            if ((dirtyFlags & 0x100042L) != 0) {
                LiveData<ConfirmationAnimationListener> panelViewModelMaybeAnimation = null;
                if (panelViewModel != null) {
                    panelViewModelMaybeAnimation = panelViewModel.getMaybeAnimation();
                }
                // The binding library observes LiveData only once a lifecycle owner has been set
                // on the binding; until then only this direct getValue read updates the view.
                updateLiveDataRegistration(1, panelViewModelMaybeAnimation);
                if (panelViewModelMaybeAnimation != null) {
                    panelViewModelMaybeAnimationGetValue = panelViewModelMaybeAnimation.getValue();
                }
            }
            if ((dirtyFlags & 0x100044L) != 0) {
                LiveData<?> panelViewModelIconLiveData = null;
                if (panelViewModel != null) {
                    panelViewModelIconLiveData = panelViewModel.getIcon();
                }
                updateLiveDataRegistration(2, panelViewModelIconLiveData);
                if (panelViewModelIconLiveData != null) {
                    // getIcon is read as an untyped LiveData here, so its value is cast to
                    // Drawable before being set on the icon view.
                    panelViewModelIconLiveDataGetValue = (Drawable) panelViewModelIconLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x100048L) != 0) {
                LiveData<ConfirmationAnimationListener> panelViewModelYesAnimation = null;
                if (panelViewModel != null) {
                    panelViewModelYesAnimation = panelViewModel.getYesAnimation();
                }
                updateLiveDataRegistration(3, panelViewModelYesAnimation);
                if (panelViewModelYesAnimation != null) {
                    panelViewModelYesAnimationGetValue = panelViewModelYesAnimation.getValue();
                }
            }
            if ((dirtyFlags & 0x100060L) != 0) {
                LiveData<ConfirmationAnimationListener> panelViewModelNoAnimation = null;
                if (panelViewModel != null) {
                    panelViewModelNoAnimation = panelViewModel.getNoAnimation();
                }
                updateLiveDataRegistration(5, panelViewModelNoAnimation);
                if (panelViewModelNoAnimation != null) {
                    panelViewModelNoAnimationGetValue = panelViewModelNoAnimation.getValue();
                }
            }
            if ((dirtyFlags & 0x1000C0L) != 0) {
                LiveData<AlertingConfirmationService.AlertMicroPhoneState> panelViewModelMicroPhoneStateLiveData = null;
                if (panelViewModel != null) {
                    panelViewModelMicroPhoneStateLiveData = panelViewModel.getMicroPhoneState();
                }
                // The microphone state is passed to microphoneView even when null, for example
                // when the panel view model is absent.
                updateLiveDataRegistration(7, panelViewModelMicroPhoneStateLiveData);
                if (panelViewModelMicroPhoneStateLiveData != null) {
                    panelViewModelMicroPhoneStateLiveDataGetValue = panelViewModelMicroPhoneStateLiveData.getValue();
                }
            }
        }
        // only evaluated when the acknowledger is not visible
        if ((dirtyFlags & 0x2000000L) != 0) {
            // A null panel view model counts as no choice displayed, so showAcknowledgement
            // becomes true.
            showAcknowledgement = !(panelViewModel != null ? panelViewModel.isChoiceDisplayed() : false);
        }
        if ((dirtyFlags & 0x180141L) != 0) {
            // A visible acknowledger forces the acknowledgement on. Example: visible false and
            // isChoiceDisplayed true give showAcknowledgement false, so choices show and the text
            // hides; visible true always shows the text.
            if (acknowledgerViewModelVisible) {
                showAcknowledgement = true;
            }
            if (showAcknowledgement) {
                dirtyFlags |= 0x400000L;
                dirtyFlags |= 0x1000000L;
            } else {
                dirtyFlags |= 0x200000L;
                dirtyFlags |= 0x800000L;
            }
            // The two visibilities are exact opposites, so exactly one of mboundView10 and
            // mboundView6 is shown after each pass.
            choicesVisibility = showAcknowledgement ? View.GONE : View.VISIBLE;
            acknowledgementVisibility = showAcknowledgement ? View.VISIBLE : View.GONE;
        }
        // Mask 0x100044 covers a new panel view model, a new icon value and full invalidation.
        if ((dirtyFlags & 0x100044L) != 0) {
                this.icon.setImageDrawable(panelViewModelIconLiveDataGetValue);
        }
        if ((dirtyFlags & 0x140040L) != 0) {
                TextViewBindingAdapter.setText(this.messageText, panelViewModelQuestionLabel);
        }
        // One theme color is applied to the message, title and acknowledgement texts together.
        if ((dirtyFlags & 0x102010L) != 0) {
                this.messageText.setTextColor(themePanelTextColor);
                this.titleText.setTextColor(themePanelTextColor);
                this.mboundView10.setTextColor(themePanelTextColor);
        }
        if ((dirtyFlags & 0x120040L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, panelViewModelTitle);
        }
        if ((dirtyFlags & 0x1000c0L) != 0) {
                this.microphoneView.setMicroPhoneAnimation(panelViewModelMicroPhoneStateLiveDataGetValue);
        }
        if ((dirtyFlags & 0x101810L) != 0) {
                this.container.setBackground(containerBackground);
        }
        // Only full invalidation sets 0x100000, so the listeners are attached on the first pass
        // and after each invalidateAll, not on ordinary changes.
        if ((dirtyFlags & 0x100000L) != 0) {
                this.firstImage.setOnClickListener(mCallback3);
                this.thirdImage.setOnClickListener(mCallback4);
                this.mboundView0.setOnClickListener(mCallback1);
                this.secondImage.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x108010L) != 0) {
                this.firstImage.setImageDrawable(themeConfirmMaybeDrawable);
        }
        if ((dirtyFlags & 0x100042L) != 0) {
                // Animation listeners come from the panel view model's LiveData and may be null;
                // they are applied after each image's drawable so both settle in the same pass.
                MobileAlertConfirmationPanel.setConfirmationAnimation(this.firstImage, panelViewModelMaybeAnimationGetValue);
        }
        if ((dirtyFlags & 0x104010L) != 0) {
                this.secondImage.setImageDrawable(themeConfirmNoDrawable);
        }
        if ((dirtyFlags & 0x100060L) != 0) {
                MobileAlertConfirmationPanel.setConfirmationAnimation(this.secondImage, panelViewModelNoAnimationGetValue);
        }
        if ((dirtyFlags & 0x110010L) != 0) {
                this.thirdImage.setImageDrawable(themeConfirmYesDrawable);
        }
        if ((dirtyFlags & 0x100048L) != 0) {
                MobileAlertConfirmationPanel.setConfirmationAnimation(this.thirdImage, panelViewModelYesAnimationGetValue);
        }
        if ((dirtyFlags & 0x100410L) != 0) {
                // A new ColorDrawable is created each time the theme or property 27 changes; with
                // a null theme the color is 0.
                this.mboundView0.setBackground(new ColorDrawable(themeCyBackgroundV2Color));
        }
        if ((dirtyFlags & 0x100201L) != 0) {
                // Passes a string resource id, so the text comes from resources rather than from a
                // String value.
                this.mboundView10.setText(acknowledgerViewModelConfirmTextId);
        }
        // Applied last, using values computed in the acknowledgement block above under the same
        // mask.
        if ((dirtyFlags & 0x180141L) != 0) {
                this.mboundView10.setVisibility(acknowledgementVisibility);
                this.mboundView6.setVisibility(choicesVisibility);
        }
    }

    /**
     * Reads each view model field once into a local, so a setter running concurrently cannot swap
     * it between the null check and the call; a click with no view model set does nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean panelViewModelJavaLangObjectNull = false;
        boolean acknowledgerViewModelJavaLangObjectNull = false;
        com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationAcknowledgerViewModel acknowledgerViewModel = mAcknowledgerViewModel;
        com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel panelViewModel = mPanelViewModel;

        switch(sourceId) {
            // sourceId 3 is firstImage, 4 thirdImage and 2 secondImage, matching the listeners
            // attached in executeBindings.
            case 3: {
                panelViewModelJavaLangObjectNull = (panelViewModel) != (null);
                if (panelViewModelJavaLangObjectNull) {
                    panelViewModel.onMaybeClicked();
                }
                break;
            }
            case 4: {
                panelViewModelJavaLangObjectNull = (panelViewModel) != (null);
                if (panelViewModelJavaLangObjectNull) {
                    panelViewModel.onYesClicked();
                }
                break;
            }
            // A click anywhere on the root FrameLayout cancels the acknowledger, not the panel.
            case 1: {
                acknowledgerViewModelJavaLangObjectNull = (acknowledgerViewModel) != (null);
                if (acknowledgerViewModelJavaLangObjectNull) {
                    acknowledgerViewModel.cancel();
                }
                break;
            }
            case 2: {
                panelViewModelJavaLangObjectNull = (panelViewModel) != (null);
                if (panelViewModelJavaLangObjectNull) {
                    panelViewModel.onNoClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
