/*
 * Binds an onboarding overlay screen: a MapThemeResources object supplies colors, drawables and
 * backgrounds, and an OnboardingNavigationModel decides the confirm button label and the subtext
 * visibility and receives the two button clicks. Setters and change callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock and touches only the views whose bits are set. Bit 1024 means everything, so the
 * first pass after construction or invalidateAll also attaches the click listeners and the fixed
 * subtext string.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.binding.BindingTags;
import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import app.onboarding6.OnboardingNavigationModel;
import com.fenlerix.android.R;

public final class OnboardingOverlayBinding extends SpeedLimitModificationBinding implements PositionClickListener.ClickCallback {

    /**
     * Routes clicks from the two PositionClickListener instances built in the constructor. Id 1
     * (on confirmButton) advances with next() and id 2 (on permanentButton) calls goBack(). Other
     * ids, or a null model, do nothing. The model is read into a local once so the null check and
     * the call see the same reference.
     */
    @Override
    public void onItemClick(int id) {
        boolean onboardingModelJavaLangObjectNull = false;
        if (id == 1) {
            OnboardingNavigationModel onboardingModel = speedLimitData;
            boolean onboardingModelJavaLangObjectNull1 = false;
            if (onboardingModel != null) {
                onboardingModelJavaLangObjectNull1 = true;
            }
            if (onboardingModelJavaLangObjectNull1) {
                onboardingModel.next();
            }
        } else if (id == 2) {
            OnboardingNavigationModel onboardingModel = speedLimitData;
            if (onboardingModel != null) {
                onboardingModelJavaLangObjectNull = true;
            }
            if (onboardingModelJavaLangObjectNull) {
                onboardingModel.goBack();
            }
        }
    }

    /**
     * Pending-change bits: 1 is the theme object replaced and 2 the navigation model replaced. 4
     * to 256 are single theme properties 644, 647, 646, 311, 312, 306 and 309, in that order. 512
     * is navigation property 284 and 1024 is a full rebind.
     */
    private long dirtyFlags;

    @NonNull
    private final TextView subtextView;

    @NonNull
    private final PositionClickListener ignoreClickListener;
    @NonNull
    private final PositionClickListener overlayClickListener;


    /**
     * mapBindings walks the inflated view tree and fills a 7-slot array of views by binding index,
     * which the private constructor then casts.
     */
    public OnboardingOverlayBinding(DataBindingComponent data, View view) {
        this(data, view, ViewDataBinding.mapBindings(data, view, 7, null, null));
    }

    private OnboardingOverlayBinding(DataBindingComponent data, View view, Object[] bindings) {
        super(data, view,
            (Button) bindings[6],
            (ConstraintLayout) bindings[0],
            (TextView) bindings[3],
            (ImageView) bindings[1],
            (Button) bindings[5],
            (TextView) bindings[2]);
        // Starting with all bits set makes any check before invalidateAll see pending work;
        // invalidateAll below replaces this with the single full-rebind bit.
        this.dirtyFlags = -1L;
        // The tags used to locate views during mapBindings are cleared, then the root view stores
        // this binding under BindingTags.dataBinding so it can be found from the view.
        this.permanentButton.setTag(null);
        this.rootLayout.setTag(null);
        this.temporaryButton.setTag(null);
        this.iconView.setTag(null);
        this.confirmButton.setTag(null);
        this.subtextView = (TextView) bindings[4];
        this.subtextView.setTag(null);
        this.titleView.setTag(null);
        view.setTag(BindingTags.dataBinding, this);

        // The integer given to each listener is the id onItemClick receives, so these values must
        // match the branches there.
        this.ignoreClickListener = new PositionClickListener(this, 1);
        this.overlayClickListener = new PositionClickListener(this, 2);

        // The listeners above must already exist, because this first full pass attaches them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the full-rebind bit, counts as pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since bit 1024 alone already makes every mask in
            // executeBindings match.
            this.dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration: slot 0 holds the
        // theme object and slot 1 the navigation model. Returning true marks the change as
        // relevant so the base class schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MapThemeResources) object, fieldId);
            case 1:
                return onChangeSpeedLimitData((OnboardingNavigationModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable is not used by this layout.
        if (957 == variableId) {
            setViewModel((MapThemeResources) variable);
        } else if (670 == variableId) {
            setSpeedLimitData((OnboardingNavigationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSpeedLimitData(@Nullable OnboardingNavigationModel speedLimitData) {
        // Moves the change listener from the previous model to the new one in slot 1, so later
        // property changes on the new model reach onChangeSpeedLimitData.
        updateRegistration(1, speedLimitData);
        this.speedLimitData = speedLimitData;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Uses the same id 670 that setVariable maps to this setter.
        notifyPropertyChanged(670);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MapThemeResources viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(957);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        // Bits are copied and cleared in one locked step. A change arriving while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MapThemeResources viewModel = this.viewModel;
        OnboardingNavigationModel onboardingNavigationModel = this.speedLimitData;
        boolean laterAvailable = false;
        Drawable imageDrawable;
        ColorStateList confirmTextColor;
        int subtextColor;
        ColorStateList permanentTextColor;
        Drawable primaryButtonBackground;
        Drawable secondaryButtonBackground;
        int titleColor;
        Drawable dialogBackground;
        // 0x5fd covers the full bit and every theme bit. Each getter below runs only if its own
        // property bit, bit 1 or bit 1024 is set, and yields 0 or null with no theme. Example:
        // property 646 fires, dirty becomes 16, and only 16 & 0x411 matches. So only
        // getOnboardingSubtextColor is read, and only temporaryButton and subtextView are
        // recolored.
        if ((dirtyFlagsLocal & 0x5fdL) != 0L) {
            imageDrawable = (dirtyFlagsLocal & 0x405L) != 0L && viewModel != null ? viewModel.getDrawable(R.drawable.onboarding_overlay_permission) : null;
            subtextColor = (dirtyFlagsLocal & 0x411L) != 0L && viewModel != null ? viewModel.getOnboardingSubtextColor() : 0;
            permanentTextColor = (dirtyFlagsLocal & 0x501L) != 0L && viewModel != null ? viewModel.getGenericPrimaryButtonTextColors() : null;
            primaryButtonBackground = (dirtyFlagsLocal & 0x481L) != 0L && viewModel != null ? viewModel.getPrimaryButtonDisabledSmallBackground() : null;
            secondaryButtonBackground = (dirtyFlagsLocal & 0x421L) != 0L && viewModel != null ? viewModel.getGenericSecondaryButtonBackground() : null;
            titleColor = (dirtyFlagsLocal & 0x409L) != 0L && viewModel != null ? viewModel.getOnboardingTitleColor() : 0;
            dialogBackground = (dirtyFlagsLocal & 0x401L) != 0L && viewModel != null ? viewModel.getOnboardingBackgroundGradient() : null;
            confirmTextColor = (dirtyFlagsLocal & 0x441L) != 0L && viewModel != null ? viewModel.getGenericSecondaryButtonTextColors() : null;
        } else {
            subtextColor = 0;
            titleColor = 0;
            confirmTextColor = null;
            imageDrawable = null;
            primaryButtonBackground = null;
            secondaryButtonBackground = null;
            permanentTextColor = null;
            dialogBackground = null;
        }
        String confirmText;
        int subtextVisibility;
        // 0x602 means navigation model replaced, property 284, or a full rebind. 0x402 leaves out
        // 284, so a 284 change refreshes only the confirm label through isFinal and not the
        // subtext visibility.
        if ((dirtyFlagsLocal & 0x602L) != 0L) {
            long visibilityFlags = dirtyFlagsLocal & 0x402L;
            if (visibilityFlags != 0L) {
                boolean subtextVisible;
                // With no navigation model the subtext is hidden.
                if (onboardingNavigationModel != null) {
                    subtextVisible = onboardingNavigationModel.isDismissible();
                } else {
                    subtextVisible = false;
                }
                if (visibilityFlags != 0L) {
                    dirtyFlagsLocal |= subtextVisible ? 4096L : 2048L;
                }
                if (!subtextVisible) {
                    subtextVisibility = View.GONE;
                } else {
                    subtextVisibility = View.VISIBLE;
                }
            } else {
                // This 0 is never applied, because the setVisibility call below checks the same
                // 0x402 mask.
                subtextVisibility = 0;
            }
            if (onboardingNavigationModel != null) {
                laterAvailable = onboardingNavigationModel.isFinal();
            }
            if ((dirtyFlagsLocal & 0x602L) != 0L) {
                dirtyFlagsLocal |= laterAvailable ? 16384L : 8192L;
            }
            // isFinal true selects the later string, otherwise the ignore string. With no model,
            // laterAvailable stays false.
            confirmText = this.confirmButton.getResources().getString(laterAvailable ? R.string.later : R.string.onboarding_ignore_button);
        } else {
            subtextVisibility = 0;
            confirmText = null;
        }
        // Each view write below uses the same mask that gated its value above, so a view is
        // written only when its value was freshly computed.
        if ((dirtyFlagsLocal & 0x481L) != 0L) {
            this.permanentButton.setBackground(primaryButtonBackground);
        }
        // Runs only on a full rebind, since the listeners and the fixed temporaryButton string
        // depend on neither variable.
        if ((dirtyFlagsLocal & 0x400L) != 0L) {
            this.permanentButton.setOnClickListener(this.overlayClickListener);
            TextViewBinding.setTextIfChanged(this.temporaryButton, this.temporaryButton.getResources().getString(R.string.onboarding_overlay_permission_subtext));
            this.confirmButton.setOnClickListener(this.ignoreClickListener);
        }
        if ((dirtyFlagsLocal & 0x501L) != 0L) {
            this.permanentButton.setTextColor(permanentTextColor);
        }
        if ((dirtyFlagsLocal & 0x401L) != 0L) {
            this.rootLayout.setBackground(dialogBackground);
        }
        if ((dirtyFlagsLocal & 0x411L) != 0L) {
            // temporaryButton and subtextView share the onboarding subtext color.
            this.temporaryButton.setTextColor(subtextColor);
            this.subtextView.setTextColor(subtextColor);
        }
        if ((dirtyFlagsLocal & 0x405L) != 0L) {
            this.iconView.setImageDrawable(imageDrawable);
        }
        if ((dirtyFlagsLocal & 0x421L) != 0L) {
            this.confirmButton.setBackground(secondaryButtonBackground);
        }
        if ((dirtyFlagsLocal & 0x602L) != 0L) {
            TextViewBinding.setTextIfChanged(this.confirmButton, confirmText);
        }
        if ((dirtyFlagsLocal & 0x441L) != 0L) {
            this.confirmButton.setTextColor(confirmTextColor);
        }
        if ((dirtyFlagsLocal & 0x402L) != 0L) {
            this.subtextView.setVisibility(subtextVisibility);
        }
        if ((dirtyFlagsLocal & 0x409L) != 0L) {
            this.titleView.setTextColor(titleColor);
        }
    }

    /**
     * fieldId 0 means the whole object changed and sets bit 1, so every theme-derived value is
     * recomputed. Each listed property id sets its own bit. An unlisted id returns false and
     * schedules nothing.
     */
    private boolean onChangeViewModel(MapThemeResources mapThemeResources, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 644) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 647) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 646) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 311) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 312) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 306) {
            synchronized (this) {
                dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId != 309) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 256;
            }
            return true;
        }
    }

    /**
     * A whole-object change sets bit 2, which also refreshes subtext visibility. Property 284 sets
     * bit 512, which reaches only the confirm label.
     */
    private boolean onChangeSpeedLimitData(OnboardingNavigationModel onboardingNavigationModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 284) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 512;
            }
            return true;
        }
    }
}
