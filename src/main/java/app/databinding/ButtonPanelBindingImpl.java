/*
 * Binds a panel with an icon, two text views, a container and a confirm button to a
 * GpsSharingViewModel presenter and a MapThemeResources theme. Both objects are registered for
 * change events, which mark bits in mDirtyFlags just as setPresenter and setViewModel do;
 * executeBindings clears those bits and updates only the views whose inputs changed. The icon is
 * picked from the presenter's enabled state but loaded from the theme, so a change to either
 * object redraws it. Clicks on the confirm button come back through onItemClick and call the
 * presenter's requestSettingsChange.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.binding.BindingTags;
import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import app.onboarding3.GpsSharingViewModel;
import app.ui.listeners.TextViewUtils;

import com.fenlerix.android.R;

public final class ButtonPanelBindingImpl extends ActionButtonBinding implements PositionClickListener.ClickCallback {

    /**
     * Bits: 0x1 presenter, 0x2 theme, 0x4 presenter field 316, 0x8/0x10/0x20/0x40/0x80 theme
     * fields 453/454/647/309/306, 0x100 full refresh. 0x200 and 0x400 are never stored here;
     * executeBindings adds them to its local copy to record which icon branch was taken.
     */
    private long mDirtyFlags = -1L;

    /**
     * A single listener built in the constructor with source id 1 and reused; it forwards clicks
     * to onItemClick.
     */
    private final PositionClickListener enableSharingButtonCallback;

    public ButtonPanelBindingImpl(DataBindingComponent b, View root) {
        // Five bound views are mapped from the layout and handed to the base class.
        this(b, root, ViewDataBinding.mapBindings(b, root, 5, null, null));
    }

    private ButtonPanelBindingImpl(DataBindingComponent b, View root, Object[] bindings) {
        super(b, root, (Button) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        confirmButton.setTag(null);
        container.setTag(null);
        icon.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);

        root.setTag(BindingTags.dataBinding, this);

        // Must exist before invalidateAll, because the first binding pass attaches it to the
        // confirm button.
        enableSharingButtonCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 passes every mask in executeBindings except the icon-drawable one, which is
            // reached through the branch bit the enabled check adds, so this forces a full pass.
            mDirtyFlags = 1L << 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the presenter and slot 1 the theme, matching the updateRegistration calls in
        // the setters.
        switch (localFieldId) {
        case 0 :
            return onChangePresenter((GpsSharingViewModel) object, fieldId);
        case 1 :
            return onChangeViewModel((MapThemeResources) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(GpsSharingViewModel PresenterObj, int fieldId) {
        // fieldId 0 is a whole-object change; 316 marks 0x4, which only feeds the icon recompute.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 316) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MapThemeResources ViewModelObj, int fieldId) {
        // Ids 453 and 454 only trigger the icon recompute, 647 the subtitle color, 309 the button
        // text colors and 306 the button background.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 453) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 454) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 647) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 309) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 306) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (317 == variableId) {
            setPresenter((GpsSharingViewModel) variable);
        }
        else if (957 == variableId) {
            setViewModel((MapThemeResources) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(GpsSharingViewModel Presenter) {
        // Registers the presenter in slot 0 so its change events reach onChangePresenter.
        updateRegistration(0, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }
    @Override
    public void setViewModel(MapThemeResources ViewModel) {
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(957);
        requestRebind();
    }

    /**
     * sourceId is not checked, since this class creates only the one listener; with no presenter
     * set a click does nothing.
     */
    @Override
    public final void onItemClick(int sourceId) {
        // localize variables for thread safety
        GpsSharingViewModel presenter = this.presenter;

        boolean presenterJavaLangObjectNull = (presenter != null);
        if (presenterJavaLangObjectNull) {

            presenter.requestSettingsChange();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterEnableSharingText = null;
        MapThemeResources viewModel = this.viewModel;
        Drawable presenterEnabledIcon = null;
        boolean presenterEnabled = false;
        java.lang.String presenterAllowAccessText = null;
        GpsSharingViewModel presenter = this.presenter;
        ColorStateList viewModelGenericPrimaryButtonTextColors = null;
        int viewModelOnboardingSubtitleTextColor = 0;
        Drawable viewModelOnboardingBackgroundGradient = null;
        Drawable presenterDisabledIcon = null;
        Drawable presenterIcon = null;
        Drawable viewModelPrimaryButtonDisabledSmallBackground = null;

        if ((dirtyFlags & 0x11fL) != 0) {
                // enabled stays false when there is no presenter, which selects the refused icon.
                if (presenter != null) {
                    // read presenter.enabled
                    presenterEnabled = presenter.isEnabled();
                }
                // Records the chosen branch as 0x400 when enabled or 0x200 when not, so the next
                // block loads only the drawable that will be shown. Example: theme field 453
                // fires, 0x8 passes 0x11f, isEnabled returns true, 0x400 is added and only
                // location_permission_icon is loaded.
                if((dirtyFlags & 0x11fL) != 0) {
                    if(presenterEnabled) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Both texts are re-read only when the presenter is replaced or on a full refresh,
                // not on field 316.
                if ((dirtyFlags & 0x101L) != 0 && presenter != null) {
                    presenterEnableSharingText = presenter.getEnableSharingText();
                    presenterAllowAccessText = presenter.getAllowAccessText();
                }
            }

        if ((dirtyFlags & 0x1e2L) != 0) {
                if ((dirtyFlags & 0x142L) != 0 && viewModel != null) {
                    viewModelGenericPrimaryButtonTextColors = viewModel.getGenericPrimaryButtonTextColors();
                }
                if ((dirtyFlags & 0x122L) != 0 && viewModel != null) {
                    viewModelOnboardingSubtitleTextColor = viewModel.getOnboardingTitleColor();
                }
                if ((dirtyFlags & 0x102L) != 0 && viewModel != null) {
                    viewModelOnboardingBackgroundGradient = viewModel.getOnboardingBackgroundGradient();
                }
                if ((dirtyFlags & 0x182L) != 0 && viewModel != null) {
                    viewModelPrimaryButtonDisabledSmallBackground = viewModel.getPrimaryButtonDisabledSmallBackground();
                }
            }

        if ((dirtyFlags & 0x600L) != 0) {
                // The drawables come from the theme, so with no theme the icon is null whatever
                // the presenter state.
                if ((dirtyFlags & 0x400L) != 0 && viewModel != null) {
                    presenterEnabledIcon = viewModel.getDrawable(R.drawable.location_permission_icon);
                }
                if ((dirtyFlags & 0x200L) != 0 && viewModel != null) {
                    presenterDisabledIcon = viewModel.getDrawable(R.drawable.location_permission_refused_icon);
                }
            }

        if ((dirtyFlags & 0x11fL) != 0) {

                    // presenter.enabled ? location_permission_icon : location_permission_refused_icon
                    presenterIcon = presenterEnabled ? presenterEnabledIcon : presenterDisabledIcon;
            }

        if ((dirtyFlags & 0x142L) != 0) {

            this.confirmButton.setTextColor(viewModelGenericPrimaryButtonTextColors);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.confirmButton.setBackground(viewModelPrimaryButtonDisabledSmallBackground);
        }
        // The click listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x100L) != 0) {

            TextViewUtils.setClickListenerWithBeep(this.confirmButton, this.enableSharingButtonCallback);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            this.container.setBackground(viewModelOnboardingBackgroundGradient);
        }
        if ((dirtyFlags & 0x11fL) != 0) {

            this.icon.setImageDrawable(presenterIcon);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            TextViewBinding.setTextIfChanged(this.titleView, presenterEnableSharingText);
            TextViewBinding.setTextIfChanged(this.subtitleView, presenterAllowAccessText);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            this.subtitleView.setTextColor(viewModelOnboardingSubtitleTextColor);
        }
    }

}
