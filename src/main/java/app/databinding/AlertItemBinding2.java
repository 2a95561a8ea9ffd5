/*
 * Binds one row, made of a title, two icons and a clickable root layout, to two observable
 * variables. The first is a theme-resources item that supplies colors and drawables. The second is
 * an icon-item view model that supplies an editable flag and receives clicks. Setters and
 * property-change callbacks only set bits in a shared dirty mask under the object's lock.
 * executeBindings later takes and clears that mask and updates just the views whose bits are set.
 */
package app.databinding;

import alert.MapThemeResources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.favorites.ui.FavoriteItemViewModel;
import app.listeners.PositionClickListener;
import app.ui.listeners.TextViewUtils;

public final class AlertItemBinding2 extends IconLabelBinding implements PositionClickListener.ClickCallback {

    /**
     * Bit mask of pending work: 0x1 item replaced, 0x2 icon item replaced or changed, 0x4 to 0x40
     * single item properties, and 0x80 full rebind. Bits 0x100 and 0x200 are only ever set on the
     * local copy in executeBindings. The mask starts with every bit set until the constructor's
     * invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout root;
    // listeners
    private final PositionClickListener mCallback1;

    public AlertItemBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Looks up the four tagged views under root into an array, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private AlertItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is the title text, indexes 3 and 1 are the two icon images, and index 0 is the
        // root layout.
        super(bindingComponent, root
            , (TextView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[1]);
        // The tags were only needed to find the views during mapBindings, so they are cleared
        // here.
        this.titleView.setTag(null);
        this.firstIconView.setTag(null);
        this.secondIconView.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Schedules the first full bind, which is also the only kind of pass that attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask, because 0x80 alone already satisfies every
                // view's test in executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave the binding untouched and return false, marking the variable as not
        // belonging to this layout.
        if (956 == variableId) {
            setSearchItem((MapThemeResources) variable);
        }
        else if (266 == variableId) {
            setIconItem((FavoriteItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchItem(@androidx.annotation.Nullable MapThemeResources Item) {
        // Registers the item as local field 0 so its property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 is in every item-dependent mask, so a new item refreshes the title color,
            // both icons and the background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(956);
        super.requestRebind();
    }
    @Override
    public void setIconItem(@androidx.annotation.Nullable FavoriteItemViewModel IconItem) {
        // Registered as local field 1, so its changes are routed to onChangeIconItem.
        updateRegistration(1, IconItem);
        this.iconItem = IconItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration, and true means a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((MapThemeResources) object, fieldId);
            case 1 :
                return onChangeIconItem((FavoriteItemViewModel) object, fieldId);
        }
        return false;
    }
    
    // Marks the bindings that depend on the changed property of the item as dirty.
    private boolean onChangeItem(MapThemeResources Item, int fieldId) {
        // fieldId 0 means any property may have changed, so it sets the same bit as replacing the
        // item. Each other id sets one bit; for example, 279 gives 0x4, which only the background
        // mask 0x8f contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 279) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 280) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 273) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconItem(FavoriteItemViewModel IconItem, int fieldId) {
        // Only fieldId 0 counts; other property ids of the icon item return false and schedule
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the mask and zeroing it in one locked step means changes arriving during this
        // pass set fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapThemeResources item = this.item;
        FavoriteItemViewModel iconItem = this.iconItem;
        // These locals keep 0 or null when item or iconItem is null, so the views then get color 0
        // and no drawable.
        int favoritesOddBackgroundColorItem1 = 0;
        boolean iconItemEditable = false;
        int favoritesTitleColorItem4 = 0;
        Drawable favoritesSecondIconDrawableItem5 = null;
        Drawable favoritesFirstIconDrawableItem6 = null;
        int favoritesEvenBackgroundColorItem2 = 0;
        int favoritesOddBackgroundColorItem3 = 0;

        if ((dirtyFlags & 0xf1L) != 0) {

                if ((dirtyFlags & 0xa1L) != 0) {
                        if (item != null) {
                            // read item.favoritesTitleColor
                            favoritesTitleColorItem4 = item.getFavoritesTitleColor();
                        }
                }
                if ((dirtyFlags & 0x91L) != 0) {
                        if (item != null) {
                            // read item.favoritesSecondIconDrawable
                            favoritesSecondIconDrawableItem5 = item.getFavoritesAddEmptySelector();
                        }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (item != null) {
                            // read item.favoritesFirstIconDrawable
                            favoritesFirstIconDrawableItem6 = item.getFavoritesAddSelector();
                        }
                }

        }

        if (((dirtyFlags & 0x8fL) != 0)) {

                if (iconItem != null) {
                    // read iconItem.editable
                    iconItemEditable = iconItem.isEditable();
                }
                if ((dirtyFlags & 0x8fL) != 0) {
                    // Records in the local mask which background color the branch needs: 0x200
                    // when editable, 0x100 otherwise. Only that one color is read below.
                    if (iconItemEditable) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
        }

        if ((dirtyFlags & 0x300L) != 0) {

                if ((dirtyFlags & 0x100L) != 0) {
                        if (item != null) {
                            // read item.favoritesEvenBackgroundColor
                            favoritesEvenBackgroundColorItem2 = item.getFavoritesEvenBackgroundColor();
                        }
                }
                if ((dirtyFlags & 0x200L) != 0) {
                        if (item != null) {
                            // read item.favoritesOddBackgroundColor
                            favoritesOddBackgroundColorItem3 = item.getFavoritesOddBackgroundColor();
                        }
                }

        }

        // Example: setIconItem alone sets 0x2, which falls only in 0x8f. Editable is read, say
        // true, so 0x200 is added and the odd color is read. Only the background changes, while
        // the title and icons keep their values.
        if (((dirtyFlags & 0x8fL) != 0)) {

                // read (iconItem.editable) ? (item.favoritesOddBackgroundColor) : (item.favoritesEvenBackgroundColor)
                favoritesOddBackgroundColorItem1 = ((iconItemEditable) ? (favoritesOddBackgroundColorItem3) : (favoritesEvenBackgroundColorItem2));
        }

        if ((dirtyFlags & 0xa1L) != 0) {
            this.titleView.setTextColor(favoritesTitleColorItem4);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.firstIconView.setImageDrawable(favoritesFirstIconDrawableItem6);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.secondIconView.setImageDrawable(favoritesSecondIconDrawableItem5);
        }
        if ((dirtyFlags & 0x8fL) != 0) {
            // A new ColorDrawable is created on every pass that reaches this line.
            this.root.setBackground(new ColorDrawable(favoritesOddBackgroundColorItem1));
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Guarded by 0x80 alone, so the listener is attached on full rebinds only, not on
            // ordinary variable changes.
            TextViewUtils.setClickListenerWithBeep(this.root, this.mCallback1);
        }
    }
    // callback impls
    @Override
    public void onItemClick(int position) {
        // iconItem != null
        boolean iconItemJavaLangObjectNull = false;
        // iconItem
        FavoriteItemViewModel iconItem = this.iconItem;

        // The position argument is not used, and a click with no icon item bound does nothing.
        iconItemJavaLangObjectNull = (iconItem) != (null);
        if (iconItemJavaLangObjectNull) {
            iconItem.notifyDone();
        }
    }
}
