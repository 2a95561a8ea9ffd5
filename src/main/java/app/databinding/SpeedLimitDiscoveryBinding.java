/*
 * Binds a speed-limit discovery onboarding panel to a MapThemeResources theme and a Command. The
 * theme supplies the root background, the icon, the label colour, and the button's background and
 * text colours; a tap on the button runs the current command. Setters and theme property callbacks
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * the lock and updates only the views whose bits are set, with 64 meaning everything.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;

import alert.MapThemeResources;
import app.listeners.PositionClickListener;
import asset.copy.Command;
import app.binding.BindingTags;

public final class SpeedLimitDiscoveryBinding extends ButtonPanelBinding implements PositionClickListener.ClickCallback {
    /**
     * Two views are found by id, into slots 4 and 5. No layouts are included, so mapBindings gets
     * null for the includes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 theme replaced, 2 command replaced, 4, 8, 16 and 32 individual theme properties, 64
     * full invalidate. -1 stands until the constructor's invalidateAll sets 64.
     */
    private long mDirtyFlags = -1;
    private final PositionClickListener mDismissListener;
    private final ConstraintLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.level_crossing_discovery_text, 4);
        sViewsWithIds.put(R.id.speed_limit_guideline, 5);
    }

    public SpeedLimitDiscoveryBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private SpeedLimitDiscoveryBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Views this layout lacks are passed as null to the ButtonPanelBinding constructor. The
        // button, icon and label come from slots 3, 2 and 1.
        super(dataBindingComponent, view, null, null, (Button) objArr[3], (ImageView) objArr[2], (TextView) objArr[1], null, null);
        // Views mapped from the layout that this binding does not keep.
        TextView discoveryText = (TextView) objArr[4];
        Guideline speedLimitGuideline = (Guideline) objArr[5];
        this.secondaryButton.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.mRootLayout = (ConstraintLayout) objArr[0];
        this.mRootLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Position 1 is the only one used, and onItemClick ignores its argument.
        this.mDismissListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is in every mask in executeBindings, including the one that attaches the dismiss
            // listener, so the first pass sets up every view.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // Only slot 0 is observed: the theme registered in setViewModel.
        if (i != 0) {
            return false;
        }
        return onChangeViewModel((MapThemeResources) obj, i2);
    }

    private boolean onChangeViewModel(MapThemeResources mapThemeResources, int i) {
        // Id 0 sets 1, which is in every theme mask. Then 647 sets 4 (label colour), 633 sets 8
        // (icon), 306 sets 16 (button background) and 309 sets 32 (button text colours).
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i == 647) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (i == 633) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (i == 306) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (i != 309) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (1032 == i) {
            setCommand((Command) obj);
        } else if (957 != i) {
            return false;
        } else {
            setViewModel((MapThemeResources) obj);
        }
        return true;
    }

    @Override
    public final void setViewModel(MapThemeResources mapThemeResources) {
        updateRegistration(0, mapThemeResources);
        this.viewModel = mapThemeResources;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(957);
        requestRebind();
    }

    @Override
    public final void setCommand(Command command) {
        // The command is not registered for observation, and bit 2 is in no mask in
        // executeBindings. It is read only when the button is tapped, so a new command takes
        // effect without any view update.
        this.command = command;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1032);
        requestRebind();
    }

    @Override
    public final void onItemClick(int i) {
        boolean z = true;
        // Read at tap time; a null command makes the tap a no-op.
        Command command2 = this.command;
        if (command2 == null) {
            z = false;
        }
        if (z) {
            command2.execute();
        }
    }

    @Override
    protected final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int labelColor = 0;
        MapThemeResources mapThemeResources = this.viewModel;
        Drawable buttonBackground = null;
        Drawable iconDrawable;
        ColorStateList colorStateList;
        Drawable rootBackground;
        // 125 is 64, 32, 16, 8, 4 and 1 together: every bit except the command's 2. For example, a
        // change to property 633 sets 8; then 8 & 73 is non-zero, so only the icon drawable is
        // fetched and set.
        if ((j & 125) != 0) {
            if ((j & 73) == 0 || mapThemeResources == null) {
                iconDrawable = null;
            } else {
                iconDrawable = mapThemeResources.getDrawable(R.drawable.onboarding_speed_limit_discovery);
            }
            if ((j & 97) == 0 || mapThemeResources == null) {
                colorStateList = null;
            } else {
                colorStateList = mapThemeResources.getGenericPrimaryButtonTextColors();
            }
            if ((j & 69) != 0 && mapThemeResources != null) {
                labelColor = mapThemeResources.getOnboardingTitleColor();
            }
            if ((j & 65) == 0 || mapThemeResources == null) {
                rootBackground = null;
            } else {
                rootBackground = mapThemeResources.getOnboardingBackgroundGradient();
            }
            if ((j & 81) != 0 && mapThemeResources != null) {
                buttonBackground = mapThemeResources.getPrimaryButtonDisabledSmallBackground();
            }
        } else {
            colorStateList = null;
            iconDrawable = null;
            rootBackground = null;
        }
        if ((81 & j) != 0) {
            this.secondaryButton.setBackground(buttonBackground);
        }
        if ((64 & j) != 0) {
            // The dismiss listener is attached only on a full invalidate, since its mask is 64
            // alone.
            this.secondaryButton.setOnClickListener(this.mDismissListener);
        }
        if ((97 & j) != 0) {
            this.secondaryButton.setTextColor(colorStateList);
        }
        if ((j & 73) != 0) {
            this.icon.setImageDrawable(iconDrawable);
        }
        if ((j & 69) != 0) {
            this.label.setTextColor(labelColor);
        }
        if ((j & 65) != 0) {
            this.mRootLayout.setBackground(rootBackground);
        }
    }
}
