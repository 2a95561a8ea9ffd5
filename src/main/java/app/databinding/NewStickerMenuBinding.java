/*
 * Binds one menu row: an icon, a divider that acts as the click target, a title and an included
 * sticker layout. The row takes its text and its "enabled" LiveData from an UpdatingMapsItem, and
 * its drawables and text colors from a MapThemeResources. Setters and observed changes set bits in
 * mDirtyFlags under synchronized(this). executeBindings takes and clears those bits and applies
 * only the views whose mask matches. A click on the divider calls back into onItemClick, which
 * acts on whatever item is current at that moment. LiveData updates arrive only after a lifecycle
 * owner has been set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import alert.MapThemeResources;
import app.account.UpdatingMapsItem;
import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import com.fenlerix.android.R;

public final class NewStickerMenuBinding extends ItemCardBinding implements PositionClickListener.ClickCallback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Created once with id 1 and attached to the divider only on a full pass; it calls onItemClick
     * on this binding.
     */
    private final PositionClickListener mCallback1;
    /**
     * The bits are 0x1 item, 0x2 theme, 0x4 enabled LiveData, 0x8, 0x10 and 0x20 theme properties
     * 538, 550 and 549, and 0x40 full pass. Starting at -1 sets every bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final app.databinding.ImageBaseBinding menuNewSticker;

    static {
        // Four slots: 0 is the ConstraintLayout root, 1 the icon, 2 the title and 3 the include.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[] {"menu_new_sticker_mobile"}, new int[] {3},
            new int[] {R.layout.menu_new_sticker_mobile});
    }

    public NewStickerMenuBinding(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, null));
    }

    // The views are mapped once and handed on to the superclass.
    private NewStickerMenuBinding(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root, final Object[] bindings) {
        // The 3 is the local observable slot count, matching the three cases handled in
        // onFieldChange.
        super(bindingComponent, root, 3,
            (ImageView) bindings[1],
            (ConstraintLayout) bindings[0],
            (TextView) bindings[2]);
        this.menuNewSticker = (app.databinding.ImageBaseBinding) bindings[3];
        this.setContainedBinding(this.menuNewSticker);
        this.iconView.setTag(null);
        this.dividerView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback1 = new PositionClickListener(this,1);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work is reported if any own bit is set or if the included sticker binding has
        // its own work.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.menuNewSticker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in every mask in executeBindings, so it forces every branch. It replaces the other bits
            // instead of adding to them.
            this.mDirtyFlags = 64L;
        }
        // The include is invalidated too, so executeBindingsOn refreshes it fully at the end of
        // the next pass.
        this.menuNewSticker.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot numbers must match those passed to updateRegistration and
        // updateLiveDataRegistration in the setters and executeBindings.
        switch (localFieldId) {
            case 0: {
                return this.onChangeMenuItem((UpdatingMapsItem) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModel((MapThemeResources) object, fieldId);
            }
            case 2: {
                return this.onChangeMenuItemUpdating((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The owner is also forwarded to the include. Without an owner, the LiveData registered in
        // slot 2 is never observed, so the visibility would not follow later value changes.
        super.setLifecycleOwner(lifecycleOwner);
        this.menuNewSticker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // The ids match the ones passed to notifyPropertyChanged; an unknown id returns false.
        if (558 == variableId) {
            this.setMenuItem((UpdatingMapsItem) variable);
        } else if (956 == variableId) {
            this.setViewModel((MapThemeResources) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeMenuItem(final UpdatingMapsItem menuItem, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(final MapThemeResources viewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 538) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 550) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 549) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMenuItemUpdating(final androidx.lifecycle.LiveData<Boolean> menuItemUpdating, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final void setMenuItem(@Nullable final UpdatingMapsItem menuItem) {
        // Slot 0 now watches the new item and no longer the old one. The item is stored in the
        // superclass field scoutStatus and cast back when read.
        this.updateRegistration(0, menuItem);
        this.scoutStatus = menuItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(558);
        this.requestRebind();
    }

    public final void setViewModel(@Nullable final MapThemeResources viewModel) {
        // The theme is kept in the superclass field scoutItem and observed through slot 1.
        this.updateRegistration(1, viewModel);
        this.scoutItem = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        // The bits are snapshotted and cleared under the lock, so changes made during the pass
        // schedule a new one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final UpdatingMapsItem menuItem = (UpdatingMapsItem) this.scoutStatus;
        final MapThemeResources viewModel = this.scoutItem;
        String menuItemName = null;
        android.graphics.drawable.Drawable iconDrawableUpdate = null;
        int visibility = 0;
        Drawable iconDrawableDefaut = null;
        androidx.lifecycle.LiveData<Boolean> menuItemUpdating = null;
        boolean updating = false;
        android.content.res.ColorStateList menuLineTextColors = null;
        // 0x45 is 0x40|0x4|0x1: a new item, a new enabled value or a full pass. The name is read
        // only under 0x41, so a LiveData-only change (0x4) leaves the title text alone.
        final long dirtyFlagsGroup1 = dirtyFlags & 0x45L;
        if (dirtyFlagsGroup1 != 0L) {
            if ((dirtyFlags & 0x41L) != 0x0L && menuItem != null) {
                menuItemName = menuItem.getName();
            }
            if (menuItem != null) {
                menuItemUpdating = menuItem.getEnabled();
            }
            // The registration is refreshed on each such pass. With no item it registers null,
            // which drops the observer on the old LiveData.
            this.updateLiveDataRegistration(2, menuItemUpdating);
            final Boolean boxedUpdating = (menuItemUpdating != null) ? menuItemUpdating.getValue() : null;
            // safeUnbox turns a null value into false. For example, an item whose LiveData has no
            // value yet gives updating false and visibility 8.
            updating = ViewDataBinding.safeUnbox(boxedUpdating);
            if (dirtyFlagsGroup1 != 0x0L) {
                if (updating) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if (!updating) {
                // 8 is View.GONE, and the default 0 is View.VISIBLE, so the sticker include is
                // shown only while updating is true.
                visibility = 8;
            }
        }
        // 0x7a is 0x40|0x20|0x10|0x8|0x2. Each theme value below is fetched only when its own
        // narrower mask matches, and stays null if the theme is null.
        final long dirtyFlagsGroup2 = dirtyFlags & 0x7aL;
        if (dirtyFlagsGroup2 != 0L) {
            // 0x52 is 0x40|0x10|0x2. For example, property 550 alone gives 0x10, so only the icon
            // drawable is refetched and applied.
            if ((dirtyFlags & 0x52L) != 0x0L && viewModel != null) {
                iconDrawableUpdate = viewModel.getMenuUpdateSelector();
            }
            // 0x4a is 0x40|0x8|0x2, for the divider background.
            if ((dirtyFlags & 0x4aL) != 0x0L && viewModel != null) {
                iconDrawableDefaut = viewModel.getMenuItemBackground();
            }
            // 0x62 is 0x40|0x20|0x2, for the title text colors.
            if ((dirtyFlags & 0x62L) != 0x0L && viewModel != null) {
                menuLineTextColors = viewModel.getMenuLineTextColors();
            }
        }
        if (dirtyFlagsGroup1 != 0L) {
            this.menuNewSticker.getRoot().setVisibility(visibility);
        }
        if ((dirtyFlags & 0x52L) != 0x0L) {
            this.iconView.setImageDrawable(iconDrawableUpdate);
        }
        if ((dirtyFlags & 0x4aL) != 0x0L) {
            this.dividerView.setBackground(iconDrawableDefaut);
        }
        if ((dirtyFlags & 0x40L) != 0x0L) {
            this.dividerView.setOnClickListener(mCallback1);
        }
        // On an item or full pass with a null item, the name is null and is passed to the text
        // adapter as is.
        if ((dirtyFlags & 0x41L) != 0x0L) {
            TextViewBinding.setTextIfChanged(titleView, menuItemName);
        }
        if ((dirtyFlags & 0x62L) != 0x0L) {
            this.titleView.setTextColor(menuLineTextColors);
        }
        // Runs the include's pending work, including the visibility set on its root above.
        ViewDataBinding.executeBindingsOn(this.menuNewSticker);
    }

    @Override
    public void onItemClick(int i){
        // The item is read at click time rather than when the listener was built, so a later
        // setMenuItem takes effect; with no item the click does nothing.
        UpdatingMapsItem menuItem = (UpdatingMapsItem) scoutStatus;
        if (menuItem != null) {
            menuItem.runOnBackground();
        }
    }
}
