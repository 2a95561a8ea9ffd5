/*
 * Binds one settings row from a menu item and a theme. Setters and change callbacks mark bits in
 * dirtyFlags and request a rebind. executeBindings snapshots and clears those bits, reads the
 * item's selected state and name and the theme's colors and drawables, and writes each view only
 * when its mask matches. A click on the row calls runOnBackground() on the current item.
 */
package app.databinding;

import alert.MapThemeResources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import app.menu3.MenuItem2;
import app.settings2.SettingIconFactory;
import app.ui.listeners.TextViewUtils;
import app.binding.BindingTags;
import com.fenlerix.android.R;
import com.fenlerix.coyote.model.settings.SettingItemType;

/**
 * Binds a settings row: background, click, icon, divider image, title text and title color, from a
 * MenuItem2 and a MapThemeResources. dirtyFlags bits: 1 item, 2 theme, 4/8/16/32 theme fields
 * 879/557/876/556, 64 full rebind. Bits 128 and 256 are set only on the local copy inside executeBindings.
 */
public final class SettingItemBinding extends MenuItemBaseBinding implements PositionClickListener.ClickCallback {

    private long dirtyFlags;
    /**
     * Created with position 1. onItemClick does not read the position.
     */
    private final PositionClickListener callback;
    private final ConstraintLayout rootLayout;

    public SettingItemBinding(DataBindingComponent byVer, View view) {
        this(byVer, view, ViewDataBinding.mapBindings(byVer, view, 4, null, null));
    }

    // bindings holds the views mapped from the layout, by index
    private SettingItemBinding(DataBindingComponent byVer, View view, Object[] bindings) {
        // Two observable slots for the base class. mapBindings returned four views: root layout,
        // icon, divider image and title.
        super(byVer, view, 2, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        // The -1 is replaced by invalidateAll below, which leaves only the full-rebind bit 64 set.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.dividerView.setTag(null);
        this.titleView.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        this.callback = new PositionClickListener(this, 1);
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
            // Bit 64 is in every view mask (65, 67, 79, 82, 98), so a full rebind writes every
            // view.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * localFieldId 0 is the item slot and 1 is the theme slot, the same slots the two setters pass
     * to updateRegistration. Any other slot reports no change.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeScoutStatus((MenuItem2) obj, fieldId);
            case 1:
                return onChangeScoutItem((MapThemeResources) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeScoutStatus(MenuItem2<SettingItemType> scoutStatus, int fieldId) {
        // Only field id 0 marks bit 1. Changes to other item properties are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Each theme field sets its own bit so that executeBindings refreshes only the views that read it. For
     * example, 876 sets 16, which is in mask 82 and so redraws only the divider image.
     */
    private boolean onChangeScoutItem(MapThemeResources scoutItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 879) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 557) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 876) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 556) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Variable 859 is the menu item and 956 the theme. Any other id returns false.
        if (859 == variableId) {
            setSettingItem((MenuItem2) variable);
        } else if (956 == variableId) {
            setSettingsViewModel((MapThemeResources) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setSettingItem(MenuItem2<SettingItemType> scoutStatus) {
        // Slot 0 registration moves to the new item before it is stored, so events from a replaced
        // item stop reaching onChangeScoutStatus.
        updateRegistration(0, scoutStatus);
        this.scoutStatus = scoutStatus;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(859);
        requestRebind();
    }

    public void setSettingsViewModel(MapThemeResources scoutItem) {
        updateRegistration(1, scoutItem);
        this.scoutItem = scoutItem;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override // app.listeners.PositionClickListener.ClickCallback
    public final void onItemClick(int position) {
        MenuItem2<SettingItemType> item = this.scoutStatus;
        // With no item, the click is dropped. The item is read at click time, not when the
        // listener was attached.
        if (item != null) {
            item.runOnBackground();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags2;
        Drawable draw;
        Drawable iconDrawable;
        boolean isEditable;
        String titleString;
        boolean titleIsEditable = false;
        synchronized (this) {
            // Snapshot and clear happen together under the lock, so bits set by a setter during
            // the bind survive for the next pass.
            flags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MenuItem2 menuItem = this.scoutStatus;
        MapThemeResources themeResources = this.scoutItem;
        // 79 = 64|8|4|2|1. isSelected is re-read when the item, the theme, or theme fields 879 or
        // 557 change, because all of these drive the row background below.
        if ((flags2 & 79) != 0) {
            if (menuItem != null) {
                isEditable = menuItem.isSelected();
            } else {
                isEditable = false;
            }
            if ((flags2 & 79) != 0) {
                if (isEditable) {
                    flags2 |= 256;
                } else {
                    flags2 |= 128;
                }
            }
            // The title needs only the item and a full rebind (65 = 64|1). A theme change leaves
            // the text alone, and a null item gives null text.
            if ((flags2 & 65) != 0 && menuItem != null) {
                titleIsEditable = true;
            }

            if (titleIsEditable) {
                titleString = menuItem.getName();
            } else {
                titleString = null;
            }
        } else {
            titleString = null;
            isEditable = false;
        }

        int titleColor = 0;

        if ((flags2 & 115) != 0) {
            if ((flags2 & 98) != 0 && themeResources != null) {
                // 98 = 64|32|2. The title color reads a fixed color resource through the theme and
                // refreshes on theme field 556 or a whole-theme change.
                titleColor = themeResources.getColor(R.color.MenuLineTextColor);
            }
            if ((flags2 & 82) != 0 && themeResources != null) {
                draw = themeResources.getSettingsNextPageSelector();
            } else {
                draw = null;
            }

            if ((flags2 & 67) != 0) {
                // 67 = 64|2|1. The icon is rebuilt from both inputs together and receives a null
                // theme or item when either is unset.
                iconDrawable = SettingIconFactory.createSettingIcon(themeResources, menuItem);
            } else {
                iconDrawable = null;
            }
        } else {
            draw = null;
            iconDrawable = null;
        }
        int rootLayoutBackgroundColor = 0;
        int rootLayoutColor = 0;
        // Only the color for the current selection is fetched: bit 256 when selected, 128 when
        // not.
        if ((flags2 & 384) != 0) {
            if ((flags2 & 256) != 0 && themeResources != null) {
                rootLayoutBackgroundColor = themeResources.getColor(R.color.SettingsPairedItemBackgroundColor);
            }
            if ((flags2 & 128) != 0 && themeResources != null) {
                rootLayoutColor = themeResources.getMenuBackgroundColor();
            }
        }
        if ((flags2 & 79) != 0) {
            // Example: a selected item with a theme sets 256, so rootLayoutColor becomes
            // SettingsPairedItemBackgroundColor. An unselected item keeps
            // getMenuBackgroundColor(). Without a theme, either case stays 0.
            if (isEditable) {
                rootLayoutColor = rootLayoutBackgroundColor;
            }
        } else {
            rootLayoutColor = 0;
        }
        // Field 557 alone sets bit 8, which reaches only this mask, so it redraws just the
        // background.
        if ((flags2 & 79) != 0) {
            this.rootLayout.setBackground(new ColorDrawable(rootLayoutColor));
        }
        if ((flags2 & 64) != 0) {
            // Attached only on a full rebind, and the same listener object is used every time.
            TextViewUtils.setClickListenerWithBeep(this.rootLayout, this.callback);
        }
        if ((flags2 & 67) != 0) {
            this.iconView.setImageDrawable(iconDrawable);
        }
        if ((flags2 & 82) != 0) {
            this.dividerView.setImageDrawable(draw);
        }
        if ((flags2 & 65) != 0) {
            TextViewBinding.setTextIfChanged(titleView, titleString);
        }
        if ((flags2 & 98) != 0) {
            this.titleView.setTextColor(titleColor);
        }
    }
}
