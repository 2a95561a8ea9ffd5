/*
 * Fills a menu row from a MenuItem2 and a theme model: the icon from both, the name from the item,
 * and the background and text colors from the theme. Setters and onFieldChange record changes as
 * bits in dirtyFlags. executeBindings consumes those bits and touches only the affected views. The
 * row's click listener is attached on a full refresh, and a click runs the item that is bound at
 * that moment.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import alert.MapThemeResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenlerix.coyote.model.menu.MenuItemType;
import app.binding.BindingTags;
import app.listeners.PositionClickListener;
import menu.MenuIconProvider;
import app.menu3.MenuItem2;

/**
 * Binds a MenuItem2 and an MapThemeResources onto a menu row. Bits: 0x1 MapThemeResources
 * replaced, 0x2 MenuItem2 replaced, 0x4 and 0x8 MapThemeResources properties 538 and 549, 0x10
 * full refresh.
 */
public final class MenuItemBinding3 extends ItemCardBinding implements PositionClickListener.ClickCallback {
    /**
     * Calls back onItemClick. It is created once in the constructor and reused across rebinds.
     */
    private final PositionClickListener clickListener;
    private long dirtyFlags = -1L;

    public MenuItemBinding3(DataBindingComponent dataBindingComponent, View view) {
        // Maps three tagged views: index 0 is the row LinearLayout, 1 the ImageView and 2 the
        // TextView.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private MenuItemBinding3(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 2, (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        this.iconView.setTag(null);
        ((LinearLayout) this.dividerView).setTag(null);
        this.titleView.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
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
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // For the item, only field id 0 (the whole-object change) counts. Any other item property
        // returns false and causes no rebind. For the theme, field 0 maps to its replacement bit
        // 0x1.
        boolean z = true;
        if (i != 0) {
            if (i != 1) {
                z = false;
            } else {
                MenuItem2 menuItem2 = (MenuItem2) obj;
                if (i2 != 0) {
                    z = false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                }
            }
            return z;
        }
        MapThemeResources accountStatusModel = (MapThemeResources) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else if (i2 == 538) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        } else if (i2 != 549) {
            z = false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
        }
        return z;
    }

    @Override
    public final boolean setVariable(int variableIndex, Object variable) {
        if (956 == variableIndex) {
            setSpeedLimit((MapThemeResources) variable);
        } else if (552 != variableIndex) {
            return false;
        } else {
            setMenuItem((MenuItem2) variable);
        }
        return true;
    }

    public final void setMenuItem(MenuItem2<MenuItemType> menuItem) {
        // Moves the change listener to the new item on slot 1, stores the item, then queues a
        // rebind with bit 0x2 so the icon and name are refreshed.
        updateRegistration(1, menuItem);
        this.scoutStatus = menuItem;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(552);
        requestRebind();
    }

    public final void setSpeedLimit(MapThemeResources accountStatusModel) {
        // Uses slot 0 and bit 0x1. A new theme refreshes the icon, background and text colors but
        // not the name.
        updateRegistration(0, accountStatusModel);
        this.scoutItem = accountStatusModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void onItemClick(int i) {
        // The position argument is ignored. The field is read at click time, so the click acts on
        // whatever item is bound now. A null item makes the click do nothing.
        MenuItem2<MenuItemType> menuItem2 = this.scoutStatus;
        if (menuItem2 != null) {
            menuItem2.runOnBackground();
        }
    }

    @Override
    protected final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MapThemeResources accountStatusModel = this.scoutItem;
        MenuItem2<MenuItemType> menuItem = this.scoutStatus;
        String fallbackName = null;
        Drawable menuIcon = null;
        Drawable menuItemBackground;
        ColorStateList colorStateList;
        if ((0x1fL & j) != 0L) {
            // The background follows theme replacement, property 538 or a full refresh (mask
            // 0x15). A null theme gives a null background.
            menuItemBackground = (j & 0x15L) != 0L && accountStatusModel != null
                    ? accountStatusModel.getMenuItemBackground() : null;
            colorStateList = (j & 0x19L) != 0L && accountStatusModel != null
                    ? accountStatusModel.getMenuLineTextColors() : null;
        } else {
            menuItemBackground = null;
            colorStateList = null;
        }
        // 0x13 makes the icon depend on both models. Example: j = 0x1 (new theme) recomputes the
        // icon and leaves str null, but the text is not set because j & 0x12 is zero.
        long j3 = j & 0x13L;
        String str;
        if (j3 != 0L) {
            menuIcon = MenuIconProvider.menuIcon(accountStatusModel, menuItem);
            str = (j & 0x12L) != 0L && menuItem != null ? menuItem.getName() : fallbackName;
        } else {
            str = null;
        }
        if (j3 != 0L) {
            this.iconView.setImageDrawable(menuIcon);
        }
        if ((0x15L & j) != 0L) {
            ((LinearLayout) this.dividerView).setBackground(menuItemBackground);
        }
        // Only the full-refresh bit attaches the listener. It is therefore set once per
        // invalidateAll, not on each model change.
        if ((16 & j) != 0) {
            ((LinearLayout) this.dividerView).setOnClickListener(this.clickListener);
        }
        // 18 is 0x12, a subset of 0x13, so str has been computed whenever this runs.
        if ((j & 18) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
        // 25 is 0x19: text colors follow property 549, a replaced MapThemeResources, or a full
        // refresh.
        if ((j & 25) != 0) {
            this.titleView.setTextColor(colorStateList);
        }
    }
}
