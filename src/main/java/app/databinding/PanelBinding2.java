/*
 * Binds a top bar with a back button, a label and a cancel button, each command button paired with
 * a separator image. Four variables feed it: two Command objects, a label string, and a theme
 * object, which is the only one observed for field changes. Whether a command is set decides
 * whether its button and separator are visible, and a tap on a button runs that command's execute
 * through onItemClick. Setters and onFieldChange only set bits in dirtyFlags and request a rebind,
 * and executeBindings applies just the parts whose bits are set.
 */
package app.databinding;

import app.bindingadapters.TextViewBinding;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.TextViewUtils;
import app.binding.BindingTags;
import alert.MapThemeResources;
import app.listeners.PositionClickListener;
import asset.copy.Command;

public final class PanelBinding2 extends OnboardingImagesBinding implements PositionClickListener.ClickCallback {
    /**
     * Bits: 0x1 theme replaced or generic change, 0x2 primary command, 0x4 label, 0x8 secondary
     * command, 0x10 field 967, 0x20 field 966, 0x40 field 972, 0x80 field 573, 0x100 field 970,
     * 0x200 full refresh.
     */
    private long dirtyFlags = -1L;
    /**
     * These views are held here because the superclass receives null for both of its view
     * arguments. Slot 0 is the root, 1 the back image, 2 its separator, 3 the label, 4 the
     * separator before cancel, and 5 the cancel image.
     */
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    private final ImageView mboundView4;
    private final ImageView mboundView5;
    private final PositionClickListener mCallback500;
    private final PositionClickListener mCallback498;

    public PanelBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, null, null);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Id 2 goes with the cancel image and id 1 with the back image; onItemClick switches on
        // these ids.
        this.mCallback500 = new PositionClickListener(this, 2);
        this.mCallback498 = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 512 is bit 0x200, the full-refresh bit, which is also the only bit that attaches the
            // click listeners.
            this.dirtyFlags = 512L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only the theme in slot 0 is registered. The commands and label are plain values, so
        // changes inside a Command object do not cause a rebind.
        if (localFieldId != 0) {
            return false;
        }
        final MapThemeResources model = (MapThemeResources) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
        } else if (fieldId == 967) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
        } else if (fieldId == 966) {
            synchronized (this) {
                this.dirtyFlags |= 0x20;
            }
        } else if (fieldId == 972) {
            synchronized (this) {
                this.dirtyFlags |= 0x40;
            }
        } else if (fieldId == 573) {
            synchronized (this) {
                this.dirtyFlags |= 0x80;
            }
        } else {
            if (fieldId != 970) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x100;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Ids 632 and 637 take commands, 956 the theme, and 962 the label; any other id returns
        // false.
        if (632 == variableId) {
            this.setPrimaryItem((Command) variable);
        } else if (956 == variableId) {
            this.setStateModel((MapThemeResources) variable);
        } else if (962 == variableId) {
            this.setLabel((String) variable);
        } else {
            if (637 != variableId) {
                return false;
            }
            this.setSecondaryItem((Command) variable);
        }
        return true;
    }

    @Override
    public final void setPrimaryItem(@Nullable final Command primaryItem) {
        // There is no updateRegistration here: only reassigning the command marks bit 0x2.
        this.primaryItem = primaryItem;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(632);
        this.requestRebind();
    }

    @Override
    public final void setSecondaryItem(@Nullable final Command secondaryItem) {
        this.secondaryItem = secondaryItem;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(637);
        this.requestRebind();
    }

    @Override
    public final void setStateModel(@Nullable final MapThemeResources stateModel) {
        this.updateRegistration(0, stateModel);
        this.themeResources = stateModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    @Override
    public final void setLabel(@Nullable final String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(962);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(final int n) {
        // Ids other than 1 and 2 are ignored, and a null command makes the tap a no-op. The field
        // is read at tap time, so a command replaced after binding is the one that runs.
        if (n != 1) {
            if (n == 2) {
                final Command secondaryItem = this.secondaryItem;
                if (secondaryItem != null) {
                    secondaryItem.execute();
                }
            }
        } else {
            final Command primaryItem = this.primaryItem;
            if (primaryItem != null) {
                primaryItem.execute();
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Command primaryItem = this.primaryItem;
        final MapThemeResources stateModel = this.themeResources;
        final String label = this.label;
        final Command secondaryItem = this.secondaryItem;
        // The back button and its separator are only shown when a primary command is set
        final long primaryDirty = dirtyFlags & 0x202L;
        int primaryVisibility;
        // The value is VISIBLE (0) when a primary command is set and GONE (8) otherwise. For
        // example, setPrimaryItem(null) sets 0x2, which gives 8 for the back image and its
        // separator.
        if (primaryDirty != 0L) {
            final boolean hasPrimary = primaryItem != null;
            if (primaryDirty != 0L) {
                dirtyFlags |= hasPrimary ? 2048L : 1024L;
            }
            primaryVisibility = hasPrimary ? 0 : 8;
        } else {
            primaryVisibility = 0;
        }
        Drawable navPanelFooterBackground = null;
        Drawable searchSeparatorDrawable = null;
        Drawable searchBackSelector = null;
        Drawable searchCancelSelector = null;
        int menuTextColor = 0;
        // 0x3F1 is the union of the five theme masks. Each getter runs only when its own field
        // bit, a theme swap or a full refresh is set, and a null theme leaves nulls and 0.
        if ((0x3F1L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x211L) != 0L && stateModel != null) {
                navPanelFooterBackground = stateModel.getNavPanelFooterBackground();
            }
            if ((dirtyFlags & 0x241L) != 0L && stateModel != null) {
                searchSeparatorDrawable = stateModel.getSearchSeparatorDrawable();
            }
            if ((dirtyFlags & 0x221L) != 0L && stateModel != null) {
                searchBackSelector = stateModel.getSearchBackSelector();
            }
            if ((dirtyFlags & 0x301L) != 0L && stateModel != null) {
                searchCancelSelector = stateModel.getSearchCancelSelector();
            }
            if ((dirtyFlags & 0x281L) != 0L && stateModel != null) {
                menuTextColor = stateModel.getMenuTextColor();
            }
        }
        // The cancel button and its separator are only shown when a secondary command is set
        final long secondaryDirty = dirtyFlags & 0x208L;
        int secondaryVisibility;
        if (secondaryDirty != 0L) {
            final boolean hasSecondary = secondaryItem != null;
            if (secondaryDirty != 0L) {
                dirtyFlags |= hasSecondary ? 8192L : 4096L;
            }
            secondaryVisibility = hasSecondary ? 0 : 8;
        } else {
            secondaryVisibility = 0;
        }
        if ((dirtyFlags & 0x211L) != 0L) {
            this.mboundView0.setBackground(navPanelFooterBackground);
        }
        // Listeners are attached only during a full refresh.
        if ((dirtyFlags & 0x200L) != 0L) {
            TextViewUtils.setClickListenerWithBeep(this.mboundView1, this.mCallback498);
            TextViewUtils.setClickListenerWithBeep(this.mboundView5, this.mCallback500);
        }
        if ((dirtyFlags & 0x202L) != 0L) {
            this.mboundView1.setVisibility(primaryVisibility);
            this.mboundView2.setVisibility(primaryVisibility);
        }
        if ((dirtyFlags & 0x221L) != 0L) {
            this.mboundView1.setImageDrawable(searchBackSelector);
        }
        if ((dirtyFlags & 0x241L) != 0L) {
            this.mboundView2.setBackground(searchSeparatorDrawable);
            // Both separators share the one drawable read from the theme.
            this.mboundView4.setBackground(searchSeparatorDrawable);
        }
        if ((dirtyFlags & 0x204L) != 0L) {
            // The label is passed on unchanged, including when it is null.
            TextViewBinding.setTextIfChanged(this.mboundView3, label);
        }
        if ((dirtyFlags & 0x281L) != 0L) {
            this.mboundView3.setTextColor(menuTextColor);
        }
        if ((dirtyFlags & 0x208L) != 0L) {
            this.mboundView4.setVisibility(secondaryVisibility);
            this.mboundView5.setVisibility(secondaryVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            this.mboundView5.setImageDrawable(searchCancelSelector);
        }
    }
}
