/*
 * Binds one favorites list row, a swipeable item, to two observable sources: a theme model that
 * supplies colors and drawables, and an item model that supplies the favorite, its address lines
 * and its flags. Setters and field-change callbacks only OR bits into a shared dirtyFlags mask
 * under the object's lock, then request a rebind. executeBindings later snapshots and clears that
 * mask, recomputes only the values whose bits are set, and pushes them to the views. Three click
 * listeners on the row's containers route through onItemClick to delete, select or edit calls on
 * the item model.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.favorites.FavoriteBindings;
import app.favorites.ui.FavoriteItemViewModel;
import app.listeners.PositionClickListener;
import app.ui.listeners.TextViewUtils;
import app.binding.BindingTags;

import com.fenlerix.android.R;
import com.fenlerix.coyote.model.favorites.Favorite;

import ru.rambler.libs.swipe_layout.SwipeLayout;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public final class FavoriteResultBinding extends SwipeItemBinding implements PositionClickListener.ClickCallback {
    /**
     * Maps a layout id to its slot in the mapped-view array, so the view with
     * favorite_result_adress_layout lands in slot 14.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit mask of pending work. Bits 0x1 and 0x2 mark the two variables, 0x4 to 0x20000 mark their
     * observed fields, and 0x40000 marks a full rebind. Higher bits are only set on a local copy
     * during executeBindings.
     */
    private long dirtyFlags;
    private final ImageView iconView2;
    private final TextView titleText2;
    private final ImageView badgeIcon;
    private final TextView subtitleText2;
    private final LinearLayout detailsContainer;
    /**
     * Each listener carries a fixed id (1, 2 or 3) that onItemClick switches on to choose the
     * action.
     */
    private final PositionClickListener callbackThree;
    private final PositionClickListener callbackOne;
    private final PositionClickListener callbackTwo;

    public FavoriteResultBinding(DataBindingComponent component, View view) {
        // The views are mapped once and handed to the constructor below
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, FavoriteResultBinding.sViewsWithIds));
    }

    /**
     * Casts mapped views out of the 15-slot array. Slots 0, 1 and 4 to 11 go to the superclass,
     * and slots 2, 3, 7, 12 and 13 are kept here.
     */
    private FavoriteResultBinding(DataBindingComponent component, View view, final Object[] h2) {
        super(component, view, (FrameLayout)h2[1], null, (FrameLayout)h2[11], (ImageView)h2[10], (TextView)h2[8], (TextView)h2[9], (RelativeLayout)h2[4], (TextView)h2[6], (ImageView)h2[5], (SwipeLayout)h2[0]);
        // Starts with every bit set until invalidateAll narrows the mask to the full-rebind bit at
        // the end of the constructor.
        this.dirtyFlags = -1L;
        final LinearLayout linearLayout = (LinearLayout)h2[14];
        // Tags are cleared on each bound view so that only the root view carries the binding tag.
        this.leftContainer.setTag((Object)null);
        this.centerContainer.setTag((Object)null);
        this.iconView.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.contentLayout.setTag((Object)null);
        this.badgeText.setTag((Object)null);
        this.actionIcon.setTag((Object)null);
        (this.iconView2 = (ImageView)h2[12]).setTag((Object)null);
        (this.titleText2 = (TextView)h2[13]).setTag((Object)null);
        (this.badgeIcon = (ImageView)h2[2]).setTag((Object)null);
        (this.subtitleText2 = (TextView)h2[3]).setTag((Object)null);
        (this.detailsContainer = (LinearLayout)h2[7]).setTag((Object)null);
        this.swipeLayout.setTag((Object)null);
        // Links the root view back to this binding, so the binding can be looked up from the view.
        view.setTag(BindingTags.dataBinding, this);
        this.callbackThree = new PositionClickListener(this, 3);
        this.callbackOne = new PositionClickListener(this, 1);
        this.callbackTwo = new PositionClickListener(this, 2);
        // Forces the first executeBindings to push every value, because every mask tested there
        // includes 0x40000.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 262144 is 0x40000. Replacing the mask, rather than OR-ing into it, is enough here
            // because every bit test in executeBindings also matches 0x40000.
            this.dirtyFlags = 262144L;
        }
        this.requestRebind();
    }

    /**
     * Local field id 0 is the theme model and 1 is the item model, matching the ids passed to
     * updateRegistration in the two setters.
     */
    @Override
    protected final boolean onFieldChange(int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeItemViewModel((FavoriteItemViewModel)o, n2);
            }
            case 0: {
                return this.onChangeViewModel((MapThemeResources)o, n2);
            }
        }
    }

    @Override
    public final boolean setVariable(int n, final Object o) {
        // Variable id 956 selects the theme model and 266 selects the item model. Any other id is
        // reported as not handled by returning false.
        if (956 == n) {
            this.setViewModel((MapThemeResources)o);
        } else {
            if (266 != n) {
                return false;
            }
            this.setItemViewModel((FavoriteItemViewModel)o);
        }
        return true;
    }

    @Override
    public final void setItemViewModel(final FavoriteItemViewModel itemViewModel) {
        // Moves the change observation from the previous item model to this one under local id 1,
        // so its later field changes reach onChangeItemViewModel.
        this.updateRegistration(1, itemViewModel);
        this.itemViewModel = itemViewModel;
        synchronized (this) {
            // Bit 0x2 is included in every item-dependent mask, so swapping the item model
            // refreshes all item-derived views.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(266);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(final MapThemeResources viewModel) {
        // Observes the new theme model under local id 0. Bit 0x1 then causes every theme-derived
        // color and drawable to be fetched again.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    /**
     * A null item model makes the click do nothing. For example, a tap on leftContainer arrives as
     * id 1 and calls notifyDelete only if an item model is set.
     */
    @Override
    public final void onItemClick(final int n) {
        switch (n) {
            default: {
                break;
            }
            case 3: {
                final FavoriteItemViewModel itemViewModel = this.itemViewModel;
                final boolean b = itemViewModel != null;
                if (b) {
                    itemViewModel.notifyEdit();
                }
                break;
            }
            case 1: {
                final FavoriteItemViewModel itemViewModel2 = this.itemViewModel;
                final boolean b2 = itemViewModel2 != null;
                if (b2) {
                    itemViewModel2.notifyDelete();
                }
                break;
            }
            case 2: {
                final FavoriteItemViewModel itemViewModel3 = this.itemViewModel;
                final boolean b3 = itemViewModel3 != null;
                if (b3) {
                    itemViewModel3.notifySelect();
                }
                break;
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // The mask is copied and zeroed under the lock, so changes made while views are being
        // updated set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MapThemeResources viewModel = this.viewModel;
        final FavoriteItemViewModel itemViewModel = this.itemViewModel;
        int color;
        Drawable editFavoriteBackground;
        int searchDeleteColor;
        Drawable favoritesAddSelector;
        int color2;
        Drawable searchDeleteDrawable;
        int favoritesTitleColor;
        Drawable favoritesEditSelector;
        // 0x40F9F is the union of all the theme masks below. When none of those bits is set, every
        // theme value stays at its zero or null default and is not applied.
        if ((dirtyFlags & 0x40F9FL) != 0L) {
            // Each value is fetched only when its own field bit, the variable bit 0x1 or the full
            // bit 0x40000 is set. For example, field id 277 sets 0x100, which matches 0x40101 and
            // refreshes only the two description text colors.
            color = (dirtyFlags & 0x40101L) != 0L && viewModel != null
                    ? viewModel.getColor(R.color.FavoritesItemDescriptionColor) : 0;
            editFavoriteBackground = (dirtyFlags & 0x40005L) != 0L && viewModel != null
                    ? viewModel.getEditFavoriteBackground() : null;
            searchDeleteColor = (dirtyFlags & 0x40011L) != 0L && viewModel != null
                    ? viewModel.getSearchDeleteColor() : 0;
            favoritesAddSelector = (dirtyFlags & 0x40201L) != 0L && viewModel != null
                    ? viewModel.getFavoritesAddSelector() : null;
            color2 = (dirtyFlags & 0x40401L) != 0L && viewModel != null
                    ? viewModel.getColor(R.color.FavoritesItemDeleteButtonBackgroundColor) : 0;
            searchDeleteDrawable = (dirtyFlags & 0x40801L) != 0L && viewModel != null
                    ? viewModel.getSearchDeleteDrawable() : null;
            favoritesTitleColor = (dirtyFlags & 0x40081L) != 0L && viewModel != null
                    ? viewModel.getFavoritesTitleColor() : 0;
            favoritesEditSelector = (dirtyFlags & 0x40009L) != 0L && viewModel != null
                    ? viewModel.getFavoritesEditSelector() : null;
        } else {
            favoritesAddSelector = null;
            searchDeleteDrawable = null;
            editFavoriteBackground = null;
            favoritesEditSelector = null;
            color = 0;
            color2 = 0;
            searchDeleteColor = 0;
            favoritesTitleColor = 0;
        }
        boolean hasAddress;
        boolean editable;
        int iconVisibility;
        int detailsVisibility;
        String s;
        String s2;
        Favorite favorite;
        // 0x7F063 covers the item bits plus the theme bits 0x20 and 0x40, which influence the
        // editable background.
        if ((dirtyFlags & 0x7F063L) != 0L) {
            if ((dirtyFlags & 0x43002L) != 0L) {
                hasAddress = itemViewModel != null && itemViewModel.hasAddress();
                if (hasAddress) {
                    // Marks the chosen branch on the local mask. 0x1000000 lets visibleIndex be
                    // read below, but only when the item has an address.
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            } else {
                hasAddress = false;
            }
            if ((dirtyFlags & 0x48002L) != 0L) {
                final boolean addressEmpty = itemViewModel != null && itemViewModel.isAddressEmpty();
                if (addressEmpty) {
                    dirtyFlags |= 0x400000L | 0x4000000L;
                } else {
                    dirtyFlags |= 0x200000L | 0x2000000L;
                }
                // When the address is empty, the icon is shown (0 is View.VISIBLE) and the details
                // container is hidden (8 is View.GONE). A non-empty address does the reverse.
                iconVisibility = addressEmpty ? 0 : 8;
                detailsVisibility = addressEmpty ? 8 : 0;
            } else {
                iconVisibility = 0;
                detailsVisibility = 0;
            }
            // The mask includes theme bits 0x20 and 0x40, so a change to either background color
            // also re-evaluates which color applies.
            if ((dirtyFlags & 0x44063L) != 0L) {
                editable = itemViewModel != null && itemViewModel.isEditable();
                // the background color below depends on whether the item is editable
                if (editable) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            } else {
                editable = false;
            }
            // Bit 0x1 is in this mask as well, because the favorite icon is drawn with the theme
            // model.
            favorite = (dirtyFlags & 0x40003L) != 0L && itemViewModel != null ? itemViewModel.getFavorite() : null;
            s2 = (dirtyFlags & 0x50002L) != 0L && itemViewModel != null ? itemViewModel.getAddressLine1() : null;
            s = (dirtyFlags & 0x60002L) != 0L && itemViewModel != null ? itemViewModel.getAddressLine2() : null;
        } else {
            s2 = null;
            s = null;
            favorite = null;
            hasAddress = false;
            detailsVisibility = 0;
            editable = false;
            iconVisibility = 0;
        }
        int favoritesEvenBackgroundColor;
        int favoritesOddBackgroundColor;
        // Only the color for the branch picked above is fetched. An editable item sets 0x100000
        // and reads the odd color, a non-editable one sets 0x80000 and reads the even color.
        if ((dirtyFlags & 0x180000L) != 0L) {
            favoritesEvenBackgroundColor = (dirtyFlags & 0x80000L) != 0L && viewModel != null
                    ? viewModel.getFavoritesEvenBackgroundColor() : 0;
            favoritesOddBackgroundColor = (dirtyFlags & 0x100000L) != 0L && viewModel != null
                    ? viewModel.getFavoritesOddBackgroundColor() : 0;
        } else {
            favoritesEvenBackgroundColor = 0;
            favoritesOddBackgroundColor = 0;
        }
        // Without the hasAddress bit this stays 0, so a row without an address gets offset 0.
        final int visibleIndex = (dirtyFlags & 0x1000000L) != 0L && itemViewModel != null
                ? itemViewModel.getVisibleIndex() : 0;
        final long backgroundDirty = dirtyFlags & 0x44063L;
        final int backgroundColor;
        if (backgroundDirty != 0L) {
            backgroundColor = editable ? favoritesOddBackgroundColor : favoritesEvenBackgroundColor;
        } else {
            backgroundColor = 0;
        }
        final long offsetDirty = dirtyFlags & 0x43002L;
        // For example, with an address and a visibleIndex of 3 the swipe offset becomes 3. Without
        // an address it becomes 0.
        final int offset = offsetDirty != 0L && hasAddress ? visibleIndex : 0;
        if ((dirtyFlags & 0x40005L) != 0x0L) {
            this.leftContainer.setBackground(editFavoriteBackground);
        }
        // Click listeners are attached only on a full rebind, because they do not depend on either
        // model.
        if ((dirtyFlags & 0x40000L) != 0x0L) {
            TextViewUtils.setClickListenerWithBeep(this.leftContainer, this.callbackOne);
            TextViewUtils.setClickListenerWithBeep(this.centerContainer, this.callbackThree);
            TextViewUtils.setClickListenerWithBeep(this.contentLayout, this.callbackTwo);
        }
        if ((dirtyFlags & 0x40401L) != 0x0L) {
            // The color int is wrapped in a drawable before it is set as the background.
            ViewBindingAdapter.setBackground(this.centerContainer, Converters.convertColorToDrawable(color2));
        }
        if ((dirtyFlags & 0x40201L) != 0x0L) {
            this.iconView.setImageDrawable(favoritesAddSelector);
        }
        if ((dirtyFlags & 0x48002L) != 0x0L) {
            this.iconView.setVisibility(iconVisibility);
            this.detailsContainer.setVisibility(detailsVisibility);
        }
        if ((dirtyFlags & 0x50002L) != 0x0L) {
            TextViewBinding.setTextIfChanged(this.titleText, s2);
        }
        if ((dirtyFlags & 0x40101L) != 0x0L) {
            this.titleText.setTextColor(color);
            this.subtitleText.setTextColor(color);
        }
        if ((dirtyFlags & 0x60002L) != 0x0L) {
            TextViewBinding.setTextIfChanged(this.subtitleText, s);
        }
        if (backgroundDirty != 0L) {
            // A new ColorDrawable is built on each pass where the editable state or either
            // background color changed.
            this.contentLayout.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x40081L) != 0x0L) {
            this.badgeText.setTextColor(favoritesTitleColor);
        }
        if ((dirtyFlags & 0x40002L) != 0x0L) {
            FavoriteBindings.setFavoriteName(this.badgeText, favorite);
        }
        if ((dirtyFlags & 0x40003L) != 0x0L) {
            FavoriteBindings.setFavoriteIcon(this.actionIcon, viewModel, favorite);
        }
        if ((dirtyFlags & 0x40801L) != 0x0L) {
            this.iconView2.setImageDrawable(searchDeleteDrawable);
        }
        if ((dirtyFlags & 0x40011L) != 0x0L) {
            this.titleText2.setTextColor(searchDeleteColor);
            this.subtitleText2.setTextColor(searchDeleteColor);
        }
        if ((dirtyFlags & 0x40009L) != 0x0L) {
            this.badgeIcon.setImageDrawable(favoritesEditSelector);
        }
        // The swipe state is reset and left swiping is enabled only when the item has an address.
        // This runs when the address flag (0x1000) or the item changes.
        if ((dirtyFlags & 0x41002L) != 0x0L && this.swipeLayout != null) {
            this.swipeLayout.reset();
            this.swipeLayout.setLeftSwipeEnabled(hasAddress);
        }
        if (offsetDirty != 0L) {
            this.swipeLayout.setOffset(offset);
        }
    }

    /**
     * Maps theme field ids to bits 0x1 to 0x800. Field id 0 means the whole object changed. An
     * unknown id returns false, so no rebind is requested.
     */
    private boolean onChangeViewModel(final MapThemeResources mapThemeResources, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        } else if (fieldId == 225) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
        } else if (fieldId == 229) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
        } else if (fieldId == 831) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
        } else if (fieldId == 279) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
        } else if (fieldId == 278) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
        } else if (fieldId == 280) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
        } else if (fieldId == 277) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
        } else if (fieldId == 273) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
        } else if (fieldId == 274) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
        } else if (fieldId == 816) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Maps item field ids to bits 0x2 and 0x1000 to 0x20000. For example, id 15 sets 0x10000,
     * which only matches the address-line-1 mask 0x50002.
     */
    private boolean onChangeItemViewModel(final FavoriteItemViewModel favoriteItemViewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
        } else if (fieldId == 178) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
        } else if (fieldId == 630) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
        } else if (fieldId == 627) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
            }
        } else if (fieldId == 17) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000L;
            }
        } else if (fieldId == 15) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000L;
            }
        } else if (fieldId == 16) {
            synchronized (this) {
                this.dirtyFlags |= 0x20000L;
            }
        } else {
            return false;
        }
        return true;
    }

    static {
        // Only the view that carries a layout id is listed here. Slot 14 is later read in the
        // constructor as a LinearLayout.
        sViewsWithIds = new SparseIntArray();
        FavoriteResultBinding.sViewsWithIds.put(R.id.favorite_result_adress_layout, 14);
    }
}
