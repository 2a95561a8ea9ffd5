/*
 * Keeps a row layout with two images and a label in step with two Command items, a label string
 * and a MapThemeResources style model. Setters and model callbacks only OR bits into mDirtyFlags
 * and request a rebind; executeBindings later snapshots those bits and updates only the views
 * whose mask matches. The style model is observed through registration slot 0, so its field
 * changes arrive in onFieldChange, while the commands and the label are plain fields read at bind
 * time. Clicks on the two images come back through onItemClick with ids 1 and 2 and run the
 * matching command.
 */
package app.databinding;

import app.bindingadapters.TextViewBinding;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import asset.copy.Command;
import app.listeners.PositionClickListener;
import app.binding.BindingTags;
import app.ui.listeners.TextViewUtils;

public final class ConsentItemBinding extends OnboardingImagesBinding implements PositionClickListener.ClickCallback {

    /**
     * Root ConstraintLayout; its background comes from the style model.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Label view: its text comes from label and its color from the style model.
     */
    @NonNull
    private final TextView mboundView3;

    /**
     * Listener with id 1, set on primaryImage; onItemClick turns that id into running primaryItem.
     */
    @Nullable
    private final PositionClickListener mCallback38;

    /**
     * Listener with id 2, set on secondaryImage; onItemClick turns that id into running
     * secondaryItem.
     */
    @Nullable
    private final PositionClickListener mCallback39;

    /**
     * Pending-update bits. 1 means the style model was replaced or reported field 0, 2 the primary
     * item, 4 the label, 8 the secondary item, 16/32/64/128 single style fields, and 256 a full
     * rebind. Every read and write holds the lock on this.
     */
    private long mDirtyFlags;

    /**
     * Maps the four tagged views of the inflated layout into an array: index 0 is the root layout,
     * 1 and 2 the images, 3 the label.
     */
    public ConsentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ConsentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] objects) {
        // The superclass receives the two ImageViews, which this class later reads back as
        // primaryImage and secondaryImage.
        super(bindingComponent, root, (ImageView) objects[1], (ImageView) objects[2]);

        this.mDirtyFlags = -1L;

        ConstraintLayout l = (ConstraintLayout) objects[0];
        mboundView0 = l;
        // Drops the view tags once each view is held in a field.
        mboundView0.setTag(null);
        primaryImage.setTag(null);

        TextView t = (TextView) objects[3];
        mboundView3 = t;
        mboundView3.setTag(null);

        secondaryImage.setTag(null);

        // Stores this binding on the root view under the data-binding tag key so it can be fetched
        // from the view.
        root.setTag(BindingTags.dataBinding, this);

        // The ids must match the case labels in onItemClick: 2 runs the secondary command, 1 the
        // primary.
        mCallback39 = new PositionClickListener(this, 2);
        mCallback38 = new PositionClickListener(this, 1);

        // Replaces the -1 set above with only bit 256, so the first pass applies every property
        // and attaches the click listeners.
        invalidateAll();

        return;
    }

    /**
     * Reports pending work while any dirty bit is still set, including bits added since the last
     * executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            if (dirtyFlags != 0) {
                final boolean pending = true;
                return pending;
            }
            final boolean idle = false;
            return idle;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = (long) 256.0;
        }
        super.requestRebind();

        return;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                final MapThemeResources changedModel = (MapThemeResources) object;
                switch (fieldId) {
                    // Field id 0 sets the same bit as replacing the model, which refreshes every
                    // style-derived value.
                    case 0: {
                        synchronized (this) {
                            this.mDirtyFlags |= (long) 1.0;
                        }
                        return true;
                    }
                    case 967: {
                        synchronized (this) {
                            this.mDirtyFlags |= (long) 16.0;
                        }
                        return true;
                    }
                    case 966: {
                        synchronized (this) {
                            this.mDirtyFlags |= (long) 32.0;
                        }
                        return true;
                    }
                    case 970: {
                        synchronized (this) {
                            this.mDirtyFlags |= (long) 64.0;
                        }
                        return true;
                    }
                    case 573: {
                        synchronized (this) {
                            this.mDirtyFlags |= (long) 128.0;
                        }
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (632 == variableId) {
            setPrimaryItem((Command) variable);
        } else if (956 == variableId) {
            setStateModel((MapThemeResources) variable);
        } else if (962 == variableId) {
            setLabel((String) variable);
        } else {
            if (637 != variableId) {
                return false;
            }
            setSecondaryItem((Command) variable);
        }
        return true;
    }

    @Override
    public final void setPrimaryItem(final @Nullable Command o) {
        this.primaryItem = o;
        synchronized (this) {
            this.mDirtyFlags |= (long) 2.0;
        }
        super.notifyPropertyChanged(632);
        super.requestRebind();

        return;
    }

    @Override
    public final void setSecondaryItem(final @Nullable Command o) {
        this.secondaryItem = o;
        synchronized (this) {
            this.mDirtyFlags |= (long) 8.0;
        }
        super.notifyPropertyChanged(637);
        super.requestRebind();

        return;
    }

    @Override
    public final void setStateModel(final @Nullable MapThemeResources o) {
        super.updateRegistration(0, o);
        synchronized (this) {
            this.themeResources = o;
            this.mDirtyFlags |= (long) 1.0;
        }
        super.notifyPropertyChanged(956);
        super.requestRebind();

        return;
    }

    @Override
    public final void setLabel(final @Nullable String text) {
        this.label = text;
        synchronized (this) {
            this.mDirtyFlags |= (long) 4.0;
        }
        super.notifyPropertyChanged(962);
        super.requestRebind();

        return;
    }

    @Override
    public final void onItemClick(final int callbackId) {
        switch (callbackId) {
            case 1: {
                final Command command = this.primaryItem;
                if (command != null) {
                    command.execute();
                }
                break;
            }
            case 2: {
                final Command command = this.secondaryItem;
                if (command != null) {
                    command.execute();
                }
                break;
            }
        }

        return;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Each bit of the dirty mask selects the view properties to refresh.
        final Command primary = this.primaryItem;
        final MapThemeResources style = this.themeResources;
        final String text = this.label;
        final Command secondary = this.secondaryItem;
        // 0x102 combines the primary item bit and the full rebind bit. Example:
        // setPrimaryItem(null) leaves dirtyFlags = 2, so primaryFlags = 2 and hasPrimary = 0. The
        // image then gets visibility 8 (GONE); a non-null command gives 0 (VISIBLE).
        final long primaryFlags = dirtyFlags & 0x102L;
        int hasSecondary = 1;
        int primaryVisibility;
        if (primaryFlags != 0) {
            int hasPrimary;
            if (primary != null) {
                hasPrimary = 1;
            } else {
                hasPrimary = 0;
            }
            if (primaryFlags != 0) {
                dirtyFlags |= hasPrimary != 0 ? 1024L : 512L;
            }
            if (hasPrimary == 0) {
                primaryVisibility = 8;
            } else {
                primaryVisibility = 0;
            }
        } else {
            primaryVisibility = 0;
        }

        Drawable drawable = null;
        int textColor;
        Drawable background;
        Drawable secondaryDrawable;
        Drawable primaryDrawable;
        // 0x1f1 joins bit 1, the four single-field bits 16 to 128, and 256. Each value below is
        // read only when its own mask matches and the model is non-null; otherwise it falls back
        // to null or 0.
        if ((0x1f1L & dirtyFlags) != 0) {
            background = (dirtyFlags & 0x111L) != 0 && style != null ? style.getNavPanelFooterBackground() : null;
            primaryDrawable = (dirtyFlags & 0x121L) != 0 && style != null ? style.getSearchBackSelector() : null;
            secondaryDrawable = (dirtyFlags & 0x141L) != 0 && style != null ? style.getSearchCancelSelector() : drawable;
            textColor = (dirtyFlags & 0x181L) != 0 && style != null ? style.getMenuTextColor() : 0;
        } else {
            primaryDrawable = null;
            secondaryDrawable = null;
            background = null;
            textColor = 0;
        }
        // 0x108 combines the secondary item bit and the full rebind bit. hasSecondary starts at 1
        // and drops to 0 for a null command, which hides the image with 8.
        final long secondaryFlags = dirtyFlags & 0x108L;
        int secondaryVisibility;
        if (secondaryFlags != 0) {
            if (secondary == null) {
                hasSecondary = 0;
            }
            if (secondaryFlags != 0) {
                dirtyFlags |= hasSecondary != 0 ? 4096L : 2048L;
            }
            secondaryVisibility = hasSecondary != 0 ? 0 : 8;
        } else {
            secondaryVisibility = 0;
        }
        // Listeners are attached only on a full rebind, since the two callback objects never
        // change after construction.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewUtils.setClickListenerWithBeep(primaryImage, this.mCallback38);
            TextViewUtils.setClickListenerWithBeep(secondaryImage, this.mCallback39);
        }
        if ((0x102L & dirtyFlags) != 0) {
            this.primaryImage.setVisibility(primaryVisibility);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.primaryImage.setImageDrawable(primaryDrawable);
        }
        if ((0x141L & dirtyFlags) != 0) {
            this.secondaryImage.setImageDrawable(secondaryDrawable);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.secondaryImage.setVisibility(secondaryVisibility);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            mboundView0.setBackground(background);
        }
        if ((0x104L & dirtyFlags) != 0) {
            TextViewBinding.setTextIfChanged(this.mboundView3, text);
        }
        // With a null style model this still applies color 0 whenever bit 1, 128 or 256 is set.
        if ((dirtyFlags & 0x181L) != 0) {
            this.mboundView3.setTextColor(textColor);
        }

        return;
    }
}
