/*
 * Binds a battery panel layout to two observed models: a MenuItemViewModel that supplies back and
 * close availability, a title and a numeric state code, and a MapThemeResources that supplies
 * drawables and colors. Setters and property callbacks set bits in dirtyFlags and lead to a
 * rebind. executeBindings later snapshots and clears those bits, fetches just the values whose
 * masks match, and writes only the views they affect. Bit 0x800, set by invalidateAll, is part of
 * every mask, so a full invalidation rewrites every view and attaches the click listeners. Both
 * click listeners route back through onItemClick to the menu model's back and close actions.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.binding.BindingTags;
import app.listeners.PositionClickListener;
import app.menu3.MenuItemViewModel;
import app.ui.listeners.TextViewUtils;

import com.fenlerix.android.R;
import com.fenlerix.android.view.ColorizableProgressBar;

public final class BatteryStatusBinding extends SpeedPanelBindingBase implements PositionClickListener.ClickCallback {
    /**
     * Maps the layout's batteryView id to slot 6, so mapBindings places that view at index 6 of
     * the array it returns.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    private final LinearLayout batteryLayout;
    private final TextView percentText;
    private final ColorizableProgressBar batteryProgress;
    private final ImageView levelIcon;
    /**
     * Pending-change bits: one per observed property or object, plus 0x800 for everything. The
     * field starts with all bits set, and the constructor's invalidateAll replaces that with
     * 0x800; every later access holds the lock on this.
     */
    private long dirtyFlags=-1;
    /**
     * Carries position 1 to onItemClick, which turns it into invokeBack; executeBindings attaches
     * it to navPanel.
     */
    private final PositionClickListener openListener;
    /**
     * Carries position 2, which onItemClick turns into invokeClose; executeBindings attaches it to
     * offerSpeedPanel.
     */
    private final PositionClickListener closeListener;

    static {
        viewIdsMap.put(R.id.batteryView, 6);
    }

    public BatteryStatusBinding(DataBindingComponent component, View view) {
        // Resolves the root and its child views into a 7-slot array before handing off to the
        // private constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, (ViewDataBinding.IncludedLayouts)null, viewIdsMap));
    }

    // Takes the views found by mapBindings, indexed as in the layout
    private BatteryStatusBinding(DataBindingComponent component, View view, Object[] objects) {
        // The ImageViews at slots 1 and 5 go to the base class; the remaining slots are kept in
        // this class.
        super(component, view, (ImageView)objects[1], (ImageView)objects[5]);
        // Resets the tag of each bound view, since mapBindings has already resolved it.
        this.navPanel.setTag((Object)null);
        this.offerSpeedPanel.setTag((Object)null);
        this.batteryLayout = (LinearLayout)objects[0];
        this.batteryLayout.setTag((Object)null);
        this.percentText = (TextView)objects[2];
        this.percentText.setTag((Object)null);
        this.batteryProgress = (ColorizableProgressBar)objects[3];
        this.batteryProgress.setTag((Object)null);
        this.levelIcon = (ImageView)objects[4];
        this.levelIcon.setTag((Object)null);
        // Stores this binding on the root view under the BindingTags.dataBinding key so it can be
        // found again from the view.
        view.setTag(BindingTags.dataBinding, this);
        // The positions 2 and 1 must match the cases in onItemClick.
        this.closeListener = new PositionClickListener(this, 2);
        this.openListener = new PositionClickListener(this, 1);
        // Queues the first bind of every view.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, the full-invalidation bit included, means executeBindings still has
            // work to do.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x800 is part of every mask in executeBindings, so it
            // already covers any other pending bit.
            this.dirtyFlags = 2048L;
        }
        this.requestRebind();
    }

    /**
     * Called when an object registered through updateRegistration reports a change. n is its slot
     * (0 for the menu model, 1 for the theme), and fieldId is the property id, where 0 means the
     * whole object changed. Each known pair ORs in its own bit and returns true so a rebind
     * follows; unknown ids return false and leave the views alone. For example, a theme change
     * with fieldId 573 sets 256, which executeBindings tests with mask 0x902 to refresh the text
     * color.
     */
    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int fieldId) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                final MenuItemViewModel menuItemViewModel = (MenuItemViewModel)o;
                // fieldId 0 sets bit 1, the same bit setViewModel uses, so every value read from
                // this model is recomputed.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                if (fieldId == 631) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                if (fieldId == 962) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                    return true;
                }
                if (fieldId == 87) {
                    synchronized (this) {
                        dirtyFlags |= 16L;
                    }
                    return true;
                }
                if (fieldId == 636) {
                    synchronized (this) {
                        dirtyFlags |= 32L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                final MapThemeResources mapThemeResources = (MapThemeResources)o;
                // fieldId 0 sets bit 2, the same bit setSpeedPanelViewModel uses, so every themed
                // value is recomputed.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                if (fieldId == 967) {
                    synchronized (this) {
                        dirtyFlags |= 64L;
                    }
                    return true;
                }
                if (fieldId == 966) {
                    synchronized (this) {
                        dirtyFlags |= 128L;
                    }
                    return true;
                }
                if (fieldId == 573) {
                    synchronized (this) {
                        dirtyFlags |= 256L;
                    }
                    return true;
                }
                if (fieldId == 470) {
                    synchronized (this) {
                        dirtyFlags |= 512L;
                    }
                    return true;
                }
                if (fieldId == 970) {
                    synchronized (this) {
                        dirtyFlags |= 1024L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * Sets a variable by id. 536 and 956 match the ids the setters pass to notifyPropertyChanged,
     * and any other id returns false. An object of the wrong type fails with a ClassCastException.
     */
    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (536 == n) {
            this.setViewModel((MenuItemViewModel)o);
            return true;
        }
        if (956 == n) {
            this.setSpeedPanelViewModel((MapThemeResources)o);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(final MenuItemViewModel batteryPanelViewModel) {
        // Moves the slot-0 observation to this model, so its property changes reach onFieldChange
        // case 0.
        this.updateRegistration(0, batteryPanelViewModel);
        this.viewModel = batteryPanelViewModel;
        synchronized (this) {
            // Bit 1 marks every value read from this model as stale.
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(536);
        this.requestRebind();
    }

    @Override
    public final void setSpeedPanelViewModel(final MapThemeResources speedPanelViewModel) {
        // Moves the slot-1 observation to this theme, so its property changes reach onFieldChange
        // case 1.
        this.updateRegistration(1, speedPanelViewModel);
        this.speedPanelViewModel = speedPanelViewModel;
        synchronized (this) {
            // Bit 2 marks every theme-derived value as stale, and also the bar color, which
            // depends on the theme.
            dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    /**
     * Dispatches clicks by the position given to each PositionClickListener: 1 calls invokeBack
     * and 2 calls invokeClose. With no model set, or with any other position, the click does
     * nothing.
     */
    @Override
    public final void onItemClick(final int n) {
        if (n == 1) {
            final MenuItemViewModel batteryPanelViewModel = this.viewModel;
            final boolean b = batteryPanelViewModel != null;
            if (b) {
                batteryPanelViewModel.invokeBack();
            }
        } else if (n == 2) {
            final MenuItemViewModel batteryPanelViewModel = this.viewModel;
            final boolean b2 = batteryPanelViewModel != null;
            if (b2) {
                batteryPanelViewModel.invokeClose();
            }
        }
    }

    /**
     * Works in two phases: first it computes each value whose mask matches the snapshot, then it
     * writes each view under that same mask. Because every write is guarded by the mask of the
     * value it uses, the zero and null defaults of skipped values never reach a view.
     */
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears under the lock, then works outside it. A change arriving meanwhile
        // sets new bits and triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MenuItemViewModel batteryPanelViewModel = this.viewModel;
        MapThemeResources speedPanelViewModel = this.speedPanelViewModel;
        int visibility;
        int visibility2;
        String s;
        int progress;
        // 0x83F is the union of the masks that read the menu model: bits 1, 4, 8, 16 and 32, plus
        // 2 because the progress mask includes it, plus 0x800. If none of these is set, all
        // model-derived values keep their defaults.
        if ((0x83FL & dirtyFlags) != 0x0L) {
            long n;
            // 0x805 is 0x800, 4 and 1: a full rebind, fieldId 631, or a new model.
            if ((dirtyFlags & 0x805L) != 0x0L) {
                boolean hasBackAction;
                if (batteryPanelViewModel != null) {
                    hasBackAction = batteryPanelViewModel.hasBackAction();
                } else {
                    hasBackAction = false;
                }
                if ((dirtyFlags & 0x805L) != 0x0L) {
                    if (hasBackAction) {
                        n = 32768L;
                    } else {
                        n = 16384L;
                    }
                    dirtyFlags |= n;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so navPanel shows only when the model
                // reports a back action; with no model it is hidden.
                if (hasBackAction) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }
            } else {
                visibility = 0;
            }

            // 0x821 adds fieldId 636 (bit 32). The close control shows only when hasCloseAction is
            // true, and it is hidden with no model.
            if ((dirtyFlags & 0x821L) != 0x0L) {
                boolean hasCloseAction;
                if (batteryPanelViewModel != null) {
                    hasCloseAction = batteryPanelViewModel.hasCloseAction();
                } else {
                    hasCloseAction = false;
                }
                if ((dirtyFlags & 0x821L) != 0x0L) {
                    if (hasCloseAction) {
                        n = 8192L;
                    } else {
                        n = 4096L;
                    }
                    dirtyFlags |= n;
                }
                if (hasCloseAction) {
                    visibility2 = 0;
                } else {
                    visibility2 = 8;
                }
            } else {
                visibility2 = 0;
            }

            // 0x809 covers fieldId 962 (bit 8); the title becomes percentText's text.
            if ((dirtyFlags & 0x809L) != 0x0L) {
                if (batteryPanelViewModel != null) {
                    s = batteryPanelViewModel.getTitle();
                } else {
                    s = null;
                }
            } else {
                s = null;
            }

            // 0x813 covers fieldId 87 (bit 16), a new model, and also a new theme (bit 2), because
            // the bar color chosen below depends on both the code and the theme.
            if ((dirtyFlags & 0x813L) != 0x0L) {
                if (batteryPanelViewModel != null) {
                    progress = batteryPanelViewModel.getStateCode();
                } else {
                    progress = 0;
                }
            } else {
                progress = 0;
            }
        } else {
            visibility = 0;
            visibility2 = 0;
            s = null;
            progress = 0;
        }
        Drawable drawable4;
        int menuTextColor;
        Drawable searchBackSelector;
        Drawable searchCancelSelector;
        Drawable drawable;
        // 0xFD3 gathers the theme-reading masks. Each getter below is guarded by its own property
        // bit plus bit 2 and 0x800, and it falls back to null or 0 when no theme is set.
        if ((dirtyFlags & 0xFD3L) != 0x0L) {
            // Bit 64 is fieldId 967; this background goes to batteryLayout.
            if ((dirtyFlags & 0x842L) != 0x0L && speedPanelViewModel != null) {
                drawable = speedPanelViewModel.getNavPanelFooterBackground();
            } else {
                drawable = null;
            }

            // Bit 256 is fieldId 573; this color goes to percentText.
            if ((dirtyFlags & 0x902L) != 0x0L && speedPanelViewModel != null) {
                menuTextColor = speedPanelViewModel.getMenuTextColor();
            } else {
                menuTextColor = 0;
            }

            // Bit 128 is fieldId 966; this selector becomes navPanel's image.
            if ((dirtyFlags & 0x882L) != 0x0L && speedPanelViewModel != null) {
                searchBackSelector = speedPanelViewModel.getSearchBackSelector();
            } else {
                searchBackSelector = null;
            }

            // Bit 1024 is fieldId 970; this selector becomes offerSpeedPanel's image.
            if ((dirtyFlags & 0xC02L) != 0x0L && speedPanelViewModel != null) {
                searchCancelSelector = speedPanelViewModel.getSearchCancelSelector();
            } else {
                searchCancelSelector = null;
            }

            // Bit 512 is fieldId 470; the battery_empty drawable later becomes levelIcon's
            // background, not its image content.
            if ((dirtyFlags & 0xA02L) != 0x0L) {
                if (speedPanelViewModel != null) {
                    drawable4 = speedPanelViewModel.getDrawable(R.drawable.battery_empty);
                } else {
                    drawable4 = null;
                }
            } else {
                drawable4 = null;
            }
        } else {
            drawable = null;
            menuTextColor = 0;
            drawable4 = null;
            searchBackSelector = null;
            searchCancelSelector = null;
        }

        // Runs only on a full rebind. It attaches the two click listeners through TextViewUtils
        // and sets the bar's background color to 0, so these steps happen once per invalidateAll
        // rather than on every change.
        if ((dirtyFlags & 0x800L) != 0x0L) {
            TextViewUtils.setClickListenerWithBeep(this.navPanel, this.openListener);
            TextViewUtils.setClickListenerWithBeep(this.offerSpeedPanel, closeListener);
            batteryProgress.setBackgroundProgressBarColor(0);
        }

        if ((dirtyFlags & 0x882L) != 0x0L) {
            this.navPanel.setImageDrawable(searchBackSelector);
        }

        if ((dirtyFlags & 0x805L) != 0x0L) {
            this.navPanel.setVisibility(visibility);
        }

        if ((dirtyFlags & 0xC02L) != 0x0L) {
            this.offerSpeedPanel.setImageDrawable(searchCancelSelector);
        }

        if ((dirtyFlags & 0x821L) != 0x0L) {
            this.offerSpeedPanel.setVisibility(visibility2);
        }

        if ((dirtyFlags & 0x842L) != 0x0L) {
            this.batteryLayout.setBackground(drawable);
        }

        if ((dirtyFlags & 0x809L) != 0x0L) {
            TextViewBinding.setTextIfChanged(percentText, s);
        }

        if ((dirtyFlags & 0x902L) != 0x0L) {
            percentText.setTextColor(menuTextColor);
        }

        // Written only for bit 16, bit 1 or 0x800, so a theme change alone recolors the bar
        // without resetting its progress.
        if ((dirtyFlags & 0x811L) != 0x0L) {
            batteryProgress.setProgress(progress);
        }

        // The color band follows the state code: below 15 is low, below 40 is medium, and anything
        // else is good. For example, 14 is low, 15 and 39 are medium, and 40 is good. Without a
        // theme the color is left unchanged; with no model the code is 0, which picks the low
        // color.
        if ((dirtyFlags & 0x813L) != 0x0L) {
            final ColorizableProgressBar batteryProgress = this.batteryProgress;
            if (speedPanelViewModel != null) {
                if (progress < 15) {
                    batteryProgress.setProgressBarColor(speedPanelViewModel.getColor(R.color.LowBatteryProgressBarColor));
                } else if (progress < 40) {
                    batteryProgress.setProgressBarColor(speedPanelViewModel.getColor(R.color.MediumBatteryProgressBarColor));
                } else {
                    batteryProgress.setProgressBarColor(speedPanelViewModel.getColor(R.color.GoodBatteryProgressBarColor));
                }
            }
        }

        if ((dirtyFlags & 0xA02L) != 0x0L) {
            levelIcon.setBackground(drawable4);
        }
    }
}
