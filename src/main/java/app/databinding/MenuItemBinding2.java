/*
 * Binds one menu row: a root layout used as the clickable, themed background, an icon and a title.
 * A theme item and a menu item each register a listener, and their property changes set bits that
 * executeBindings reads to decide which views to update. The icon needs both inputs, the title
 * only the menu item, and the colors only the theme. A click runs the menu item's background
 * action.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import app.menu3.MenuItem2;
import alert.MapThemeResources;
import menu.MenuIconProvider;

import com.fenlerix.coyote.model.menu.MenuItemType;

public final class MenuItemBinding2 extends ItemCardBinding implements PositionClickListener.ClickCallback {
    private long dirtyFlags = -1;
    /**
     * Created once in the constructor and attached to the root layout only on a full refresh.
     */
    private final PositionClickListener mCallback5;

    public MenuItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped by binding tag; no include or id table is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private MenuItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots for the item (local id 0) and the scout status (local id
        // 1).
        super(bindingComponent, root, 2, (ImageView)bindings[1], (LinearLayout)bindings[0], (TextView)bindings[2]);
        this.iconView.setTag(null);
        ((LinearLayout) this.dividerView).setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This binding is given to the listener as its click callback.
        this.mCallback5 = new PositionClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 16 is bit 0x10, the full-refresh bit found in every mask below; it alone also
                // re-attaches the click listener.
                dirtyFlags = 16L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((MapThemeResources) object, fieldId);
            case 1 :
                return onChangeScoutStatus((MenuItem2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(MapThemeResources Item, int fieldId) {
        // Bits: 0x1 item as a whole, 0x4 background drawable, 0x8 text colors; 0x2 is the status.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // background drawable
        else if (fieldId == 538) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        // text colors
        else if (fieldId == 549) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScoutStatus(MenuItem2 ScoutStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids this layout does not declare return false, so the caller knows the value was not
        // taken.
        if (956 == variableId) {
            setItem((MapThemeResources) variable);
        }
        else if (552 == variableId) {
            setScoutStatus((MenuItem2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScoutStatus(@Nullable MenuItem2<MenuItemType> ScoutStatus) {
        // Registering under local id 1 routes later changes of this status to onChangeScoutStatus.
        updateRegistration(1, ScoutStatus);
        this.scoutStatus = ScoutStatus;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(552);
        super.requestRebind();
    }
    public void setItem(@Nullable MapThemeResources Item) {
        updateRegistration(0, Item);
        this.scoutItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(956);
        super.requestRebind();
    }

    @Override
    public void onItemClick(int id) {
        // Reads the field at click time, so the latest status is used even before a rebind. A
        // click with no status does nothing, and the id is not used.
        MenuItem2 status = this.scoutStatus;
        boolean scoutStatusNonNull = (status != null);
        if (scoutStatusNonNull) {
            status.runOnBackground();
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            MapThemeResources item = this.scoutItem;
            MenuItem2 scoutStatus = this.scoutStatus;
        String scoutStatusName = null;
        Drawable dividerMenuBackgroundDrawable = null;
        ColorStateList itemMenuLineTextColors = null;
        Drawable scoutStatus_statusIcon = null;

        // 0x15 is full refresh, background drawable (0x4) or item (0x1); a text color change (0x8)
        // alone skips this read.
        if ((dirtyFlags & 0x15L) != 0) {

                if (item != null) {
                    // read item.menuBackgroundDrawable
                    dividerMenuBackgroundDrawable = item.getMenuItemBackground();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                if (item != null) {
                    // read item.menuLineTextColors
                    itemMenuLineTextColors = item.getMenuLineTextColors();
                }
        }
            // The icon depends on both inputs, so 0x13 joins the item (0x1) and status (0x2) bits.
            // MenuIconProvider is called even when either input is null.
            if ((dirtyFlags & 0x13L) != 0) {
                scoutStatus_statusIcon = MenuIconProvider.menuIcon(item, scoutStatus);
            }
            // Only the status and full-refresh bits (0x12) affect the title, and the name stays
            // null when there is no status.
            if ((dirtyFlags & 0x12L) != 0) {

                    if (scoutStatus != null) {
                        // read scoutStatus.name
                        scoutStatusName = scoutStatus.getName();
                    }
            }
        if ((dirtyFlags & 0x13L) != 0) {
            this.iconView.setImageDrawable(scoutStatus_statusIcon);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ((LinearLayout) this.dividerView).setBackground(dividerMenuBackgroundDrawable);
        }
        // The listener never changes, so it is set only on the full refresh that follows
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            ((LinearLayout) this.dividerView).setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null name is passed through when no status is set.
            TextViewBinding.setTextIfChanged(this.titleView, scoutStatusName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.titleView.setTextColor(itemMenuLineTextColors);
        }
    }
}
