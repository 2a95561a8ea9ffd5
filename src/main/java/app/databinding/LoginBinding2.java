/*
 * Binds the login offer screen to a theme and an offer view model. A theme change, either of the
 * whole object or of one of six properties, sets bits in dirtyFlags. executeBindings snapshots and
 * clears them and, for each group whose mask matches, reads a color, color list or drawable from
 * the theme. It applies that value to the title, subtitle, message, icon, action button or
 * divider. A full rebind also attaches three click listeners that forward to the view model's
 * primary, secondary and skip handlers, and sets the footer's underlined text.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.listeners.PositionClickListener;
import app.ui.listeners.TextViewUtils;
import app.binding.BindingTags;
import com.fenlerix.android.R;
import com.fenlerix.android.mobile.viewmodels.login.OrangeSelectionOfferViewModel;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

/**
 * Binds the login offer screen. dirtyFlags bits: 1 view model, 2 theme, 4/8/16/32/64/128 theme
 * fields 461/465/589/306/309/648, 256 full rebind. No mask in executeBindings includes bit 1, so a new view
 * model redraws nothing; it is read only when a view is clicked.
 */
public final class LoginBinding2 extends LoginBinding implements PositionClickListener.ClickCallback {

    /**
     * Maps three view ids to slots 8, 9 and 10 of the eleven-slot bindings array, so mapBindings
     * places those views there.
     */
    private static final SparseIntArray idToIndexMap = new SparseIntArray();

    static {
        idToIndexMap.put(R.id.guidelineLeft, 8);
        idToIndexMap.put(R.id.guidelineRight, 9);
        idToIndexMap.put(R.id.orange_best_community, 10);
    }

    private long dirtyFlags;
    /**
     * Each listener carries the position that onItemClick switches on: skip 3, back 1, next 2.
     */
    private final PositionClickListener skipCallback;
    private final PositionClickListener backCallback;
    private final PositionClickListener nextCallback;

    public LoginBinding2(DataBindingComponent byVer, View view) {
        this(byVer, view, ViewDataBinding.mapBindings(byVer, view, 11, null, idToIndexMap));
    }

    // bindings holds the views mapped from the layout, by index
    private LoginBinding2(DataBindingComponent byVer, View view, Object[] bindings) {
        super(byVer, view, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[7], (View) bindings[6]);
        // Overwritten by invalidateAll at the end of this constructor.
        this.dirtyFlags = -1;
        Guideline guideLeft = (Guideline) bindings[8];
        Guideline guideRight = (Guideline) bindings[9];
        TextView orangeBestCommunity = (TextView) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.message.setTag(null);
        this.icon.setTag(null);
        this.actionButton.setTag(null);
        this.footer.setTag(null);
        this.divider.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // The listeners exist before invalidateAll so the first bind, which carries bit 256, can
        // attach them.
        this.skipCallback = new PositionClickListener(this, 3);
        this.backCallback = new PositionClickListener(this, 1);
        this.nextCallback = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 256 is in every view mask in executeBindings, so a full rebind reapplies every
            // theme value and reattaches the listeners.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slot 0 is the offer view model and slot 1 the theme, matching the two setters'
        // updateRegistration calls. Other slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeLoginViewModel((OrangeSelectionOfferViewModel) obj, fieldId);
            case 1:
                return onChangeThemeResources((MapThemeResources) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoginViewModel(OrangeSelectionOfferViewModel loginViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThemeResources(MapThemeResources themeResources, int fieldId) {
        // Field 0 sets bit 2, which every theme mask includes, so a whole-theme change refreshes
        // all six theme-driven groups. Each named field sets one bit that reaches one mask: 461→4
        // (262), 465→8 (266), 589→16 (274), 306→32 (290), 309→64 (322), 648→128 (386).
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 461) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 465) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 589) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 306) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 309) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId != 648) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Variable 652 is the offer view model and 956 the theme. Any other id returns false.
        if (652 == variableId) {
            setLoginViewModel((OrangeSelectionOfferViewModel) variable);
        } else if (956 == variableId) {
            setThemeResources((MapThemeResources) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override  // app.databinding.LoginBinding
    public void setLoginViewModel(OrangeSelectionOfferViewModel loginViewModel) {
        // Registering slot 0 before storing the field changes which model's events reach
        // onChangeLoginViewModel.
        updateRegistration(0, loginViewModel);
        this.mLoginViewModel = loginViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(652);
        requestRebind();
    }

    @Override  // app.databinding.LoginBinding
    public void setThemeResources(MapThemeResources themeResources) {
        // Slot 1 follows the new theme. With null, the next bind falls back to null drawables and
        // color 0.
        updateRegistration(1, themeResources);
        this.mThemeResources = themeResources;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override // app.listeners.PositionClickListener.ClickCallback
    public final void onItemClick(int position) {
        OrangeSelectionOfferViewModel orangeSelectionOfferViewModel;
        OrangeSelectionOfferViewModel loginVMLocal;
        // Each case reads the field at click time, so the click reaches whichever model is set at
        // that moment. With none set, it does nothing.
        switch (position) {
            case 1:
                loginVMLocal = this.mLoginViewModel;
                if (loginVMLocal != null) {
                    loginVMLocal.onOfferPrimaryClick();
                    return;
                }
                return;
            case 2:
                loginVMLocal = this.mLoginViewModel;
                if (loginVMLocal != null) {
                    loginVMLocal.onOfferSecondaryClick();
                    return;
                }
                return;
            case 3:
                orangeSelectionOfferViewModel = this.mLoginViewModel;
                if (orangeSelectionOfferViewModel != null) {
                    orangeSelectionOfferViewModel.onOfferSkip();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlagsLocal;
        ColorStateList containedTextButton;
        int pageTitleTextColor;
        int dividerColor;
        Drawable iconDrawable;
        Drawable buttonBackground;
        ShapeDrawable backgroundDrawable = null;

        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MapThemeResources themeResources = this.mThemeResources;
        // 510 is every bit except 1, so a bind caused only by a new view model skips all theme
        // reads.
        if ((510 & dirtyFlagsLocal) != 0) {
            // Each theme value is fetched only when its own mask matches and the theme is present,
            // so a single property change calls one getter.
            if ((322 & dirtyFlagsLocal) != 0 && themeResources != null) {
                containedTextButton = themeResources.getGenericPrimaryButtonTextColors();
            } else {
                containedTextButton = null;
            }
            if ((262 & dirtyFlagsLocal) != 0 && themeResources != null) {
                iconDrawable = themeResources.getLoginOrangeDrawable();
            } else {
                iconDrawable = null;
            }
            if ((266 & dirtyFlagsLocal) != 0 && themeResources != null) {
                pageTitleTextColor = themeResources.getLoginPromptColor();
            } else {
                pageTitleTextColor = 0;
            }
            if ((290 & dirtyFlagsLocal) != 0 && themeResources != null) {
                buttonBackground = themeResources.getPrimaryButtonDisabledSmallBackground();
            } else {
                buttonBackground = null;
            }
            // Unlike the other groups, this one builds a drawable even without a theme, using
            // color 0. The shape is made from the icon view, radius 21.6f and the color, then set
            // as the title's background under mask 274.
            if ((274 & dirtyFlagsLocal) != 0) {
                int backgroundColor = 0;
                if (themeResources != null) {
                    backgroundColor = themeResources.getMyAccountOrangeButtonBackgroundColor();
                }
                backgroundDrawable = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.icon, 21.6f, backgroundColor);
            }
            if ((386 & dirtyFlagsLocal) != 0 && themeResources != null) {
                dividerColor = themeResources.getOnboardingSeparatorColor();
            } else {
                dividerColor = 0;
            }
        } else {
            dividerColor = 0;
            pageTitleTextColor = 0;
            buttonBackground = null;
            iconDrawable = null;
            containedTextButton = null;
        }
        if ((274 & dirtyFlagsLocal) != 0) {
            this.title.setBackground(backgroundDrawable);
        }
        if ((266 & dirtyFlagsLocal) != 0) {
            this.title.setTextColor(pageTitleTextColor);
            this.subtitle.setTextColor(pageTitleTextColor);
            // One color from getLoginPromptColor serves all three texts.
            this.message.setTextColor(pageTitleTextColor);
        }
        if ((256 & dirtyFlagsLocal) != 0) {
            // The title gets backCallback (position 1, onOfferPrimaryClick), the action button
            // gets nextCallback (2, onOfferSecondaryClick), and the footer gets skipCallback (3,
            // onOfferSkip).
            TextViewUtils.setClickListenerWithBeep(this.title, this.backCallback);
            TextViewUtils.setClickListenerWithBeep(this.actionButton, this.nextCallback);
            // The footer text comes from a string resource and is set only on a full rebind, so
            // theme changes leave it alone.
            TextViewUtils.setUnderlinedText(this.footer, this.footer.getResources().getString(R.string.mobistar_skip_account));
            TextViewUtils.setClickListenerWithBeep(this.footer, this.skipCallback);
        }
        if ((262 & dirtyFlagsLocal) != 0) {
            this.icon.setImageDrawable(iconDrawable);
        }
        if ((290 & dirtyFlagsLocal) != 0) {
            this.actionButton.setBackground(buttonBackground);
        }
        if ((322 & dirtyFlagsLocal) != 0) {
            this.actionButton.setTextColor(containedTextButton);
        }
        if ((386 & dirtyFlagsLocal) != 0) {
            // The divider color is wrapped in a ColorDrawable. With no theme it is color 0, which
            // is fully transparent.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
        }
    }
}
