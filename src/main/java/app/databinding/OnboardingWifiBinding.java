/*
 * Binds a wifi onboarding screen. A theme object supplies the background gradient, title color,
 * image and button colors, while a TurnOffWifiViewModel decides whether the action button is
 * enabled and receives its click. The two objects are observed in separate registration slots, 0
 * for the theme and 1 for the view model, and each of their field changes sets its own bit in
 * dirtyFlags. executeBindings snapshots and clears those bits, computes only the values whose
 * masks match, and writes them under the same masks. The click listener is attached only on a full
 * refresh.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.TextViewUtils;
import com.fenlerix.android.R;
import app.binding.BindingTags;
import alert.MapThemeResources;
import app.wifi.TurnOffWifiViewModel;
import app.listeners.PositionClickListener;

public final class OnboardingWifiBinding extends RouteCardBinding implements PositionClickListener.ClickCallback {
    /**
     * Maps a layout view that has no binding expression to slot 4, so mapBindings still returns
     * it.
     */
    private static final SparseIntArray VIEW_ID_MAP;
    /**
     * Bits: 0x1 theme replaced or generic change, 0x2 view model replaced or generic change, 0x4
     * field 994, 0x8 field 647, 0x10 field 306, 0x20 field 309, 0x40 field 1047, 0x80 full
     * refresh.
     */
    private long dirtyFlags = -1L;
    private final PositionClickListener clickListener;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        OnboardingWifiBinding.VIEW_ID_MAP.put(R.id.turn_off_wifi_text, 4);
    }

    public OnboardingWifiBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots: 0 is the root layout, 1 the image, 2 the title, 3 the button, and 4 the text
        // view taken from VIEW_ID_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, OnboardingWifiBinding.VIEW_ID_MAP));
    }

    private OnboardingWifiBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (Button) bindings[3], (TextView) bindings[2], (ImageView) bindings[1]);
        final TextView textView = (TextView) bindings[4];
        this.root.setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        this.clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 events come from the theme object and slot 1 events from the wifi view model.
        // Unknown field ids return false, so no rebind is requested.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                final MapThemeResources model = (MapThemeResources)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                }
                else if (fieldId == 994) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                }
                else if (fieldId == 647) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                }
                else if (fieldId == 306) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                }
                else {
                    if (fieldId != 309) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                }
                return true;
            }
            case 1: {
                final TurnOffWifiViewModel turnOffWifiViewModel = (TurnOffWifiViewModel)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                }
                else {
                    if (fieldId != 1047) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                }
                return true;
            }
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Variable id 957 takes the theme and 995 the view model. Passing another type for either
        // makes the cast throw ClassCastException.
        if (957 == variableId) {
            this.setStyleProvider((MapThemeResources)variable);
        }
        else {
            if (995 != variableId) {
                return false;
            }
            this.setWifiViewModel((TurnOffWifiViewModel)variable);
        }
        return true;
    }

    @Override
    public final void setStyleProvider(@Nullable final MapThemeResources model) {
        this.updateRegistration(0, model);
        this.styleProvider = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(957);
        this.requestRebind();
    }

    @Override
    public final void setWifiViewModel(@Nullable final TurnOffWifiViewModel viewModel) {
        // Using slot 1 keeps the view model's observation apart from the theme's slot 0, so a
        // field id reported by either source sets a different bit.
        this.updateRegistration(1, viewModel);
        this.wifiViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(995);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(final int n) {
        // The field is read at click time, so whichever view model is current then gets
        // onContinue. With none set, the click does nothing.
        final TurnOffWifiViewModel viewModel = this.wifiViewModel;
        if (viewModel != null) {
            viewModel.onContinue();
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MapThemeResources model = this.styleProvider;
        final TurnOffWifiViewModel viewModel = this.wifiViewModel;
        boolean buttonEnabled = false;
        Drawable imageDrawable;
        Drawable buttonBackground;
        ColorStateList buttonTextColor;
        int textColor;
        Drawable background;
        // 0xBD is the union of the five theme masks below. For example, a change to field 647 sets
        // 0x8; only 0x89 matches, so textColor is read and the other four stay null, and the same
        // masks skip their setters further down.
        if ((dirtyFlags & 0xBDL) != 0L) {
            imageDrawable = (dirtyFlags & 0x85L) != 0L && model != null ? model.getDrawable(R.drawable.onboarding_turn_off_wifi) : null;
            buttonTextColor = (dirtyFlags & 0xA1L) != 0L && model != null ? model.getGenericPrimaryButtonTextColors() : null;
            textColor = (dirtyFlags & 0x89L) != 0L && model != null ? model.getOnboardingTitleColor() : 0;
            // 0x81 contains no field bit, so the gradient is reread only when the theme object is
            // replaced or on a full refresh.
            background = (dirtyFlags & 0x81L) != 0L && model != null ? model.getOnboardingBackgroundGradient() : null;
            buttonBackground = (dirtyFlags & 0x91L) != 0L && model != null ? model.getPrimaryButtonRegisterBackground() : null;
        } else {
            textColor = 0;
            background = null;
            buttonBackground = null;
            buttonTextColor = null;
            imageDrawable = null;
        }
        // 0xC2 covers a full refresh, a view model swap, or field 1047. isWifiConnected returning
        // true leaves the button disabled; a missing view model leaves buttonEnabled false, which
        // the negation turns into enabled.
        final long enabledDirty = dirtyFlags & 0xC2L;
        if (enabledDirty != 0L) {
            if (viewModel != null) {
                buttonEnabled = viewModel.isWifiConnected();
            }
            // The button is enabled only while the view model does not report it as disabled
            buttonEnabled = !buttonEnabled;
        }
        if ((dirtyFlags & 0x81L) != 0L) {
            this.root.setBackground(background);
        }
        if ((dirtyFlags & 0x91L) != 0L) {
            this.actionButton.setBackground(buttonBackground);
        }
        if (enabledDirty != 0L) {
            this.actionButton.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            // The listener object never changes, so it only needs to be attached on a full
            // refresh.
            TextViewUtils.setClickListenerWithBeep(this.actionButton, this.clickListener);
        }
        if ((dirtyFlags & 0xA1L) != 0L) {
            this.actionButton.setTextColor(buttonTextColor);
        }
        if ((dirtyFlags & 0x89L) != 0L) {
            // With no theme, textColor is 0, which gives the title a fully transparent color.
            this.titleView.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x85L) != 0L) {
            this.iconView.setImageDrawable(imageDrawable);
        }
    }
}
