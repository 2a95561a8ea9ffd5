/*
 * Pushes colors, drawables and click handlers from a theme object onto the six views of the
 * dual-SIM onboarding screen, and routes the skip and continue buttons to the presenter. Setters
 * and change callbacks only set bits in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the same lock, then updates only the views whose bits are set.
 * The presenter is read at click time rather than bound to a view, so its bit (1) appears in no
 * mask in executeBindings.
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

import alert.MapThemeResources;
import app.listeners.PositionClickListener;
import app.binding.BindingTags;
import com.fenlerix.android.R;
import app.state.observe.OperatorOfferPresenter;

/**
 * Binds the dual-SIM onboarding layout to an OperatorOfferPresenter and a MapThemeResources. Dirty
 * bits: 1 is the view model, 2 the theme object, 4 to 256 single theme fields, and 512 a full
 * rebind.
 */
public final class DualSimOnboardingBinding extends AutoAcceptBinding implements PositionClickListener.ClickCallback {

    private final TextView descriptionText;
    /**
     * Guarded by synchronized(this). The value -1 marks every bit dirty during construction, and
     * invalidateAll then replaces it with 512.
     */
    private long dirtyFlags;

    /**
     * Ids 1 and 2 come back as sourceId in onItemClick, which is how one callback tells the skip
     * button from the continue button.
     */
    private final PositionClickListener skipClickListener = new PositionClickListener(this, 1);
    private final PositionClickListener continueClickListener = new PositionClickListener(this, 2);

    public DualSimOnboardingBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects the layout's views into a six-slot array that the private
        // constructor casts into the view fields.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, null));
    }

    private DualSimOnboardingBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (Button) objArr[5],
                (ImageView) objArr[1],
                (Button) objArr[4],
                (TextView) objArr[2],
                (ConstraintLayout) objArr[0]);
        this.dirtyFlags = -1L;
        this.startButton.setTag(null);
        this.iconImage.setTag(null);
        this.cancelButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.descriptionText = (TextView) objArr[3];
        this.descriptionText.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because every mask tested in executeBindings
            // contains 512, so all views and both click listeners are refreshed.
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Variable id 224 carries the presenter and 957 the theme. Any other id returns false so
        // the caller knows this layout does not use it.
        if (224 == variableId) {
            setAddressInfo((OperatorOfferPresenter) obj);
        } else {
            if (957 != variableId) {
                return false;
            }
            setRouteInfo((MapThemeResources) obj);
        }
        return true;
    }

    @Override
    public void setAddressInfo(OperatorOfferPresenter viewModel) {
        // Slot 0 routes the presenter's change notifications to onFieldChange with localFieldId 0,
        // replacing any earlier registration in that slot.
        updateRegistration(0, viewModel);
        this.addressInfo = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(224);
        requestRebind();
    }

    @Override
    public void setRouteInfo(MapThemeResources theme) {
        // Bit 2 is in every mask in executeBindings except the click-listener one, so a new theme
        // refreshes every themed view.
        updateRegistration(1, theme);
        this.routeInfo = theme;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(957);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeTheme((MapThemeResources) obj, fieldId);
        }
        return onChangeViewModel((OperatorOfferPresenter) obj, fieldId);
    }

    private boolean onChangeViewModel(OperatorOfferPresenter viewModel, int fieldId) {
        // Only fieldId 0, a change of the whole object, schedules work. Individual presenter
        // properties are ignored because no view reads them.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeTheme(MapThemeResources theme, int fieldId) {
        // Each theme field id sets its own bit so that one property change refreshes just the view
        // using it. For example, field 641 sets 4, and only mask 518 (512+4+2) matches, so only
        // the icon drawable is reloaded. An unknown id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 641) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 647) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 646) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 311) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 312) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 306) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId != 309) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
    }

    @Override
    public void onItemClick(int sourceId) {
        // The presenter is read when the click happens, so a click is dropped while it is null and
        // otherwise reaches whichever presenter is set at that moment.
        if (sourceId == 1) {
            OperatorOfferPresenter viewModel = this.addressInfo;
            if (viewModel != null) {
                viewModel.onSkipClicked();
            }
        } else if (sourceId == 2) {
            OperatorOfferPresenter viewModel = this.addressInfo;
            if (viewModel != null) {
                viewModel.onContinueClicked();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        Drawable dualSimDrawable;
        int descriptionTextColor;
        Drawable skipBackground;
        ColorStateList continueTextColor;
        int titleTextColor;
        Drawable rootBackground;
        ColorStateList skipTextColor;
        Drawable continueBackground;
        synchronized (this) {
            // Reading and zeroing the flags inside the lock means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MapThemeResources theme = this.routeInfo;
        // 1022 is every bit from 2 to 512, so theme values are fetched only when something
        // theme-related is dirty. Each getter runs only if its own mask matches. A null theme
        // yields null drawables and color 0, which are still applied to the views.
        if ((1022 & j) != 0) {
            dualSimDrawable = (j & 518) != 0 && theme != null
                    ? theme.getDrawable(R.drawable.onboarding_dual_sim) : null;
            descriptionTextColor = (j & 530) != 0 && theme != null ? theme.getOnboardingSubtextColor() : 0;
            skipBackground = (j & 546) != 0 && theme != null ? theme.getGenericSecondaryButtonBackground() : null;
            continueTextColor = (j & 770) != 0 && theme != null ? theme.getGenericPrimaryButtonTextColors() : null;
            titleTextColor = (j & 522) != 0 && theme != null ? theme.getOnboardingTitleColor() : 0;
            rootBackground = (j & 514) != 0 && theme != null ? theme.getOnboardingBackgroundGradient() : null;
            skipTextColor = (j & 578) != 0 && theme != null ? theme.getGenericSecondaryButtonTextColors() : null;
            continueBackground = (j & 642) != 0 && theme != null ? theme.getPrimaryButtonDisabledSmallBackground() : null;
        } else {
            titleTextColor = 0;
            descriptionTextColor = 0;
            dualSimDrawable = null;
            skipBackground = null;
            continueBackground = null;
            continueTextColor = null;
            skipTextColor = null;
            rootBackground = null;
        }
        if ((642 & j) != 0) {
            this.startButton.setBackground(continueBackground);
        }
        // Listeners never change, so they are attached only on a full rebind.
        if ((512 & j) != 0) {
            this.startButton.setOnClickListener(this.continueClickListener);
            this.cancelButton.setOnClickListener(this.skipClickListener);
        }
        if ((770 & j) != 0) {
            this.startButton.setTextColor(continueTextColor);
        }
        if ((518 & j) != 0) {
            this.iconImage.setImageDrawable(dualSimDrawable);
        }
        if ((546 & j) != 0) {
            this.cancelButton.setBackground(skipBackground);
        }
        if ((578 & j) != 0) {
            this.cancelButton.setTextColor(skipTextColor);
        }
        if ((522 & j) != 0) {
            this.titleText.setTextColor(titleTextColor);
        }
        // Mask 514 is only the theme object or a full rebind, because no single theme field maps
        // to the root background.
        if ((j & 514) != 0) {
            this.rootLayout.setBackground(rootBackground);
        }
        if ((j & 530) != 0) {
            this.descriptionText.setTextColor(descriptionTextColor);
        }
    }
}
