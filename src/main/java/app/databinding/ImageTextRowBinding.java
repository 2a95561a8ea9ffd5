/*
 * Shows a row whose title color, two icon drawables and background color come from a theme
 * resources object. The background choice depends on whether the bound item model is editable.
 * Setters and change callbacks record which inputs changed as bits in dirtyFlags. executeBindings
 * snapshots and clears those bits, then recomputes and applies only the values whose input bits
 * are set. A tap on the root layout calls notifyDone on the item model when one is present.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.favorites.ui.FavoriteItemViewModel;
import app.listeners.PositionClickListener;
import app.ui.listeners.TextViewUtils;
import app.binding.BindingTags;

/**
 * Binding for a row with a title and two icons.
 * The row background depends on the editable state of the icon item, and a click on the row notifies it.
 * Colors and icons come from the MapThemeResources instance.
 */
public final class ImageTextRowBinding extends IconLabelBinding implements PositionClickListener.ClickCallback {
    // Bits of the bindings that still have to be executed
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final PositionClickListener clickListener;

    public ImageTextRowBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, null));
    }

    private ImageTextRowBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
                                final Object[] bindings) {
        super(_bindingComponent, _root,
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[1]);

        this.titleView.setTag(null);
        this.firstIconView.setTag(null);
        this.secondIconView.setTag(null);
        // Slot 0 of the mapped views is the row's root layout, which receives the background and
        // the click listener.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        _root.setTag(BindingTags.dataBinding, this);
        clickListener = new PositionClickListener(this, 1);
        // Setting bit 128 alone makes the first pass apply every value and attach the listener.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object _notUsedObservable, final int fieldId) {
        // Local field 1 is the item model from setIconItem and local field 0 is the theme from
        // setSearchItem.
        switch (localFieldId) {
            case 1: {
                return this.onChangeIconItem((FavoriteItemViewModel) _notUsedObservable, fieldId);
            }
            case 0: {
                return this.onChangeItem((MapThemeResources) _notUsedObservable, fieldId);
            }
        }

        return false;
    }

    private boolean onChangeIconItem(final FavoriteItemViewModel model, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeItem(final MapThemeResources model, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (279 == fieldId) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else if (278 == fieldId) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        } else if (11 == fieldId) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        } else if (280 == fieldId) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        } else if (273 == fieldId) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }

        return false;
    }

    @Override
    public final boolean setVariable(final int bindIndex, final Object object) {
        // Id 956 sets the theme and id 266 sets the item model; any other id returns false.
        if (956 == bindIndex) {
            this.setSearchItem((MapThemeResources) object);
        } else {
            if (266 != bindIndex) return false;
            this.setIconItem((FavoriteItemViewModel) object);
        }

        return true;
    }

    @Override
    public final void setIconItem(@Nullable final FavoriteItemViewModel model) {
        // Local field 1 lets change notifications from the item model reach onChangeIconItem.
        this.updateRegistration(1, model);
        this.iconItem = model;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(266);
        requestRebind();
    }

    @Override
    public final void setSearchItem(@Nullable final MapThemeResources model) {
        // Local field 0 lets the theme's notifications reach onChangeItem, including the
        // per-property ids.
        this.updateRegistration(0, model);
        this.item = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void onItemClick(int _notUsedPosition) {
        final FavoriteItemViewModel iconModel = this.iconItem;
        final boolean iconModelNonNullability = iconModel != null;

        // Without an item model the tap is ignored.
        if (iconModelNonNullability) {
            iconModel.notifyDone();
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        int onlineTextColor;
        int onlineColor;
        Drawable addDrawable;
        Drawable removeDrawable;
        int addSelector;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final MapThemeResources model = this.item;
        final FavoriteItemViewModel iconModel = this.iconItem;
        // oddRow stays false when there is no item model, which selects the even background below.
        boolean oddRow = false;

        // 241 is bits 1, 0x10, 0x20, 0x40 and 128. Each value then uses its own narrower mask, so
        // with flags 0x20 alone only the title color is read and both icons keep their earlier
        // drawables.
        if ((241L & dirtyFlags) != 0L) {
            onlineTextColor = 0;
            if ((dirtyFlags & 161L) != 0L && model != null) {
                onlineTextColor = model.getFavoritesTitleColor();
            }
            addDrawable = null;
            if ((dirtyFlags & 145L) != 0L && model != null) {
                addDrawable = model.getFavoritesAddEmptySelector();
            }
            removeDrawable = null;
            if ((dirtyFlags & 193L) != 0L && model != null) {
                removeDrawable = model.getFavoritesAddSelector();
            }
        } else {
            removeDrawable = null;
            addDrawable = null;
            onlineTextColor = 0;
        }

        // 143 is bits 1, 2, 4, 8 and 128, which are the inputs that can change the background.
        if ((143L & dirtyFlags) != 0L) {
            if (iconModel != null) {
                oddRow = iconModel.isEditable();
            }

            if ((dirtyFlags & 143L) != 0L) {
                // Bits 512 and 256 exist only in this local copy. They pick which theme color is
                // read next: the odd color for an editable item, the even color otherwise.
                dirtyFlags |= oddRow ? 512L : 256L;
            }
        }

        if ((dirtyFlags & 768L) != 0L) {
            onlineColor = 0;
            if ((dirtyFlags & 256L) != 0L && model != null) {
                onlineColor = model.getFavoritesEvenBackgroundColor();
            }
            addSelector = 0;
            if ((dirtyFlags & 512L) != 0L && model != null) {
                addSelector = model.getFavoritesOddBackgroundColor();
            }
        } else {
            addSelector = 0;
            onlineColor = 0;
        }

        // For a non-editable item, the even color read into onlineColor replaces addSelector. For
        // an editable item, addSelector keeps the odd color. Example: after invalidateAll with an
        // editable item the flags become 128 | 512, so the background is
        // getFavoritesOddBackgroundColor.
        if ((dirtyFlags & 143L) != 0L) {
            if (!oddRow) {
                addSelector = onlineColor;
            }
        } else {
            addSelector = 0;
        }

        if ((161L & dirtyFlags) != 0L) {
            this.titleView.setTextColor(onlineTextColor);
        }
        if ((dirtyFlags & 193L) != 0L) {
            this.firstIconView.setImageDrawable(removeDrawable);
        }
        if ((dirtyFlags & 145L) != 0L) {
            this.secondIconView.setImageDrawable(addDrawable);
        }
        if ((dirtyFlags & 143L) != 0L) {
            // With no theme the color stays 0, so the row gets a fully transparent color drawable.
            this.rootLayout.setBackground(new ColorDrawable(addSelector));
        }
        if ((dirtyFlags & 128L) != 0L) {
            // The listener is attached only on a full pass (bit 128), and later partial passes
            // keep it.
            TextViewUtils.setClickListenerWithBeep(this.rootLayout, this.clickListener);
        }
    }
}
