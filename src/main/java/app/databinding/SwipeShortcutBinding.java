/*
 * Binds a swipeable quick-bar row whose look comes from theme resources. Its two favorite
 * shortcuts are child bindings fed by a favorites panel model, and its menu icon follows a
 * LiveData enabled flag. Setters and onFieldChange set bits in dirtyFlags and request a rebind;
 * executeBindings copies and clears the bits, reapplies only the values whose masks match, then
 * runs both child bindings. Clicks and swipes arrive through position-coded listeners that call
 * back into onItemClick and onExecute, which forward to the panel model or the page navigator. The
 * child bindings share invalidation, pending checks and the lifecycle owner with this binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import alert.MapThemeResources;
import app.favorites.FavoriteViewState;
import app.listeners.PositionClickListener;
import app.listeners.PositionExecutable;
import app.pages.PageNavigator;
import app.status.EnabledProvider;
import app.ui.listeners.TextViewUtils;
import com.fenlerix.android.view.swipe.NSSwipeLinearLayout;
import app.binding.BindingTags;
import favorites.FavoritesQuickPanelViewModel;
import settings.binding.AdvancedSettingsViewModel;

public final class SwipeShortcutBinding extends QuickActionsBinding implements PositionClickListener.ClickCallback, PositionExecutable.ExecuteCallback {
    /**
     * Sized for the 12 binding slots; the static block fills in the two shortcut includes during
     * class initialization, before any constructor hands it to mapBindings.
     */
    private static final IncludedLayouts FLAGS_LAYOUT_INCLUDES = new IncludedLayouts(12);
    /**
     * Bits: 1 theme, 2 enabled LiveData, 4 status model field, 8 panel model, 16 right favorite
     * state, 32 left favorite state, 64 navigator, 128 action model. 256 to 524288 are single
     * theme properties and 1048576 is full invalidation. 2097152 and 4194304 are set only on the
     * local copy in executeBindings to choose between the two menu icons.
     */
    private long dirtyFlags;
    private final ImageView iconView;
    private final AlertIconBindingBase favoriteShortcutOne;
    private final AlertIconBindingBase favoriteShortcutTwo;
    private final AppCompatTextView labelView;
    private final PositionClickListener clickListenerFirst;
    private final PositionClickListener clickListenerSecond;
    private final PositionExecutable swipeLeftListener;
    private final PositionClickListener clickListenerThird;
    private final PositionExecutable swipeRightListener;
    private final NSSwipeLinearLayout swipeLayout;

    public SwipeShortcutBinding(DataBindingComponent dataBindingComponent, View view){
        // mapBindings walks the view tree once and returns 12 slots: views at 0 to 9 and the two
        // included shortcut bindings at 10 and 11.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, FLAGS_LAYOUT_INCLUDES, null));
    }

    private SwipeShortcutBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, null, (ImageView) mapBindings[9], (ImageView) mapBindings[7], (ImageView) mapBindings[1], (ImageView) mapBindings[2], (LinearLayout) mapBindings[3], null, (ImageView) mapBindings[6], null, null, (ImageView) mapBindings[8]);
        this.dirtyFlags = -1;
        volumeSwitch.setTag(null);
        leadingIcon.setTag(null);
        swipeLayout = (NSSwipeLinearLayout) mapBindings[0];
        swipeLayout.setTag(null);
        favoriteShortcutOne = (AlertIconBindingBase) mapBindings[10];
        // setContainedBinding makes this binding the parent of the shortcut, so a rebind request
        // from the child goes through this binding.
        setContainedBinding(favoriteShortcutOne);
        favoriteShortcutTwo = (AlertIconBindingBase) mapBindings[11];
        setContainedBinding(favoriteShortcutTwo);
        iconView = (ImageView) mapBindings[4];
        iconView.setTag(null);
        labelView = (AppCompatTextView) mapBindings[5];
        labelView.setTag(null);
        audioAlertsIcon.setTag(null);
        voiceButton.setTag(null);
        actionIcon.setTag(null);
        pinOnMap.setTag(null);
        volumeCard.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Each listener carries the id that comes back in onItemClick or onExecute: 5 starts
        // navigation, 3 dismisses the panel, 4 stops navigation, 1 shows the previous page and 2
        // the next. They are built before invalidateAll so the first executeBindings pass can
        // attach them.
        this.clickListenerFirst = new PositionClickListener(this, 5);
        this.clickListenerSecond = new PositionClickListener(this, 3);
        this.swipeLeftListener = new PositionExecutable(this, 1);
        this.clickListenerThird = new PositionClickListener(this, 4);
        this.swipeRightListener = new PositionExecutable(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or either included shortcut binding still has its
        // own.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.favoriteShortcutOne.hasPendingBindings()) {
            return true;
        }else if (this.favoriteShortcutTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1048576 is the full-invalidation bit. The masks tested in executeBindings all
            // include it, apart from the two menu-icon bits, which are derived from one that does,
            // so the next pass reapplies everything. The children are invalidated too because
            // their bindings run at the end of that pass.
            this.dirtyFlags = 1048576;
        }
        this.favoriteShortcutOne.invalidateAll();
        this.favoriteShortcutTwo.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            boolean z = false;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                return false;
                            }
                            FavoriteViewState favoriteViewState = (FavoriteViewState) obj;
                            if (i2 == 0) {
                                synchronized (this) {
                                    this.dirtyFlags |= 32;
                                }
                                z = true;
                            }
                            return z;
                        }
                        FavoriteViewState favoriteViewState2 = (FavoriteViewState) obj;
                        if (i2 == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 16;
                            }
                            z = true;
                        }
                        return z;
                    }
                    FavoritesQuickPanelViewModel favoritesQuickPanelViewModel = (FavoritesQuickPanelViewModel) obj;
                    if (i2 == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8;
                        }
                    } else if (i2 == 386) {
                        synchronized (this) {
                            this.dirtyFlags |= 32;
                        }
                    } else if (i2 != 1048) {
                        return false;
                    } else {
                        synchronized (this) {
                            this.dirtyFlags |= 16;
                        }
                    }
                    return true;
                }
                AdvancedSettingsViewModel advancedSettingsViewModel = (AdvancedSettingsViewModel) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    z = true;
                }
                return z;
            }
            LiveData liveData = (LiveData) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                z = true;
            }
            return z;
        }
        MapThemeResources mapThemeResources = (MapThemeResources) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else if (i2 == 696) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
        } else if (i2 == 692) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
        } else if (i2 == 972) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
        } else if (i2 == 808) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
        } else if (i2 == 693) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
        } else if (i2 == 697) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
        } else if (i2 == 688) {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
        } else if (i2 == 691) {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
        } else if (i2 == 689) {
            synchronized (this) {
                this.dirtyFlags |= 65536;
            }
        } else if (i2 == 694) {
            synchronized (this) {
                this.dirtyFlags |= 131072;
            }
        } else if (i2 == 695) {
            synchronized (this) {
                this.dirtyFlags |= 262144;
            }
        } else if (i2 != 690) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 524288;
            }
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.favoriteShortcutOne.setLifecycleOwner(lifecycleOwner);
        this.favoriteShortcutTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (474 == i) {
            setNavigationModel((PageNavigator) obj);
        } else if (956 == i) {
            setSettingsModel((MapThemeResources) obj);
        } else if (973 == i) {
            this.mStatusModel = (AdvancedSettingsViewModel) obj;
        } else if (698 == i) {
            setAlertModel((FavoritesQuickPanelViewModel) obj);
        } else if (523 != i) {
            return false;
        } else {
            setActionModel((EnabledProvider) obj);
        }
        return true;
    }

    @Override
    public final void setNavigationModel(PageNavigator pageNavigator) {
        this.mNavigationModel = pageNavigator;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(474);
        requestRebind();
    }

    @Override
    public final void setActionModel(EnabledProvider enabledProvider) {
        this.mActionModel = enabledProvider;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(523);
        requestRebind();
    }

    @Override
    public final void setAlertModel(FavoritesQuickPanelViewModel favoritesQuickPanelViewModel) {
        updateRegistration(3, favoritesQuickPanelViewModel);
        this.mAlertModel = favoritesQuickPanelViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(698);
        requestRebind();
    }

    @Override
    public final void setSettingsModel(MapThemeResources mapThemeResources) {
        updateRegistration(0, mapThemeResources);
        this.mSettingsModel = mapThemeResources;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void onItemClick(int i) {
        boolean z = true;
        if (i != 3) {
            if (i != 4) {
                if (i == 5) {
                    FavoritesQuickPanelViewModel favoritesQuickPanelViewModel = this.mAlertModel;
                    if (favoritesQuickPanelViewModel == null) {
                        z = false;
                    }
                    if (z) {
                        favoritesQuickPanelViewModel.startNavigation();
                        return;
                    }
                    return;
                }
                return;
            }
            FavoritesQuickPanelViewModel favoritesQuickPanelViewModel2 = this.mAlertModel;
            if (favoritesQuickPanelViewModel2 == null) {
                z = false;
            }
            if (z) {
                favoritesQuickPanelViewModel2.stopNavigation();
            }
        } else {
            FavoritesQuickPanelViewModel favoritesQuickPanelViewModel3 = this.mAlertModel;
            if (favoritesQuickPanelViewModel3 == null) {
                z = false;
            }
            if (z) {
                favoritesQuickPanelViewModel3.dismissPanel();
            }
        }
    }

    @Override
    public final void onExecute(int i) {
        boolean z = false;
        if (i != 1) {
            if (i == 2) {
                PageNavigator pageNavigator = this.mNavigationModel;
                if (pageNavigator != null) {
                    z = true;
                }
                if (z) {
                    pageNavigator.showNextPage();
                }
            }
        } else {
            PageNavigator pageNavigator2 = this.mNavigationModel;
            if (pageNavigator2 != null) {
                z = true;
            }
            if (z) {
                pageNavigator2.showPreviousPage();
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long j;
        Drawable drawable;
        Drawable drawable2;
        int i;
        Drawable drawable3;
        Drawable drawable4;
        Drawable drawable5;
        Drawable drawable6;
        Drawable drawable7;
        FavoriteViewState favoriteViewState;
        FavoriteViewState favoriteViewState2;
        LiveData<Boolean> liveData;
        Boolean bool;
        Drawable drawable8;
        Drawable drawable9;
        Drawable drawable10;
        Drawable drawable11;
        Drawable drawable12;
        boolean z = false;
        // Copying and clearing the bits under the lock means changes that arrive while the views
        // are being updated set fresh bits and get a later pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MapThemeResources mapThemeResources = this.mSettingsModel;
        FavoritesQuickPanelViewModel favoritesQuickPanelViewModel = this.mAlertModel;
        EnabledProvider enabledProvider = this.mActionModel;
        // 0x1ffc01 is the union of bit 1, full invalidation and the ten single-property theme bits
        // from 1024 to 524288, so the theme is queried only when one of them is set. Each getter
        // below runs only for its own property bit, bit 1 or full invalidation, and yields null or
        // 0 with no theme. The setters near the end test the same masks.
        if ((0x1ffc01L & j) != 0) {
            if ((0x100401L & j) == 0 || mapThemeResources == null) {
                drawable = null;
            } else {
                drawable = mapThemeResources.getSearchSeparatorDrawable();
            }
            if ((0x180001L & j) == 0 || mapThemeResources == null) {
                drawable2 = null;
            } else {
                drawable2 = mapThemeResources.getFavoriteSelector();
            }
            if ((0x102001L & j) == 0 || mapThemeResources == null) {
                i = 0;
            } else {
                i = mapThemeResources.getColor(com.fenlerix.android.R.color.QuickBarSearchTextColor);
            }
            if ((0x101001L & j) == 0 || mapThemeResources == null) {
                drawable3 = null;
            } else {
                drawable3 = mapThemeResources.getSearchSelector();
            }
            if ((0x104001L & j) == 0 || mapThemeResources == null) {
                drawable4 = null;
            } else {
                drawable4 = mapThemeResources.getAddHomeSelector();
            }
            if ((0x108001L & j) == 0 || mapThemeResources == null) {
                drawable5 = null;
            } else {
                drawable5 = mapThemeResources.getHomeSelector();
            }
            if ((0x120001L & j) == 0 || mapThemeResources == null) {
                drawable6 = null;
            } else {
                drawable6 = mapThemeResources.getWorkSelector();
            }
            if ((0x100801L & j) == 0 || mapThemeResources == null) {
                drawable7 = null;
            } else {
                drawable7 = mapThemeResources.getQuickBarItemBackground();
            }
            if ((0x110001L & j) == 0 || mapThemeResources == null) {
                drawable8 = null;
            } else {
                drawable8 = mapThemeResources.getAddWorkSelector();
            }
            if ((j & 0x140001L) == 0 || mapThemeResources == null) {
                drawable9 = null;
            } else {
                drawable9 = mapThemeResources.getQuickBarItemSelector();
            }
        } else {
            drawable = null;
            drawable6 = null;
            drawable8 = null;
            drawable3 = null;
            drawable2 = null;
            drawable4 = null;
            drawable5 = null;
            drawable7 = null;
            drawable9 = null;
            i = 0;
        }
        // Bit 8 (new panel model) or 16 re-reads the right controller, and 8 or 32 the left one.
        // updateRegistration moves the field 4 or 5 observer to whatever object is returned, which
        // may be null.
        if ((j & 1048632) != 0) {
            if ((j & 1048600) != 0) {
                if (favoritesQuickPanelViewModel != null) {
                    favoriteViewState2 = favoritesQuickPanelViewModel.getRightFavoriteController();
                } else {
                    favoriteViewState2 = null;
                }
                updateRegistration(4, favoriteViewState2);
            } else {
                favoriteViewState2 = null;
            }
            if ((j & 1048616) != 0) {
                if (favoritesQuickPanelViewModel != null) {
                    favoriteViewState = favoritesQuickPanelViewModel.getLeftFavoriteController();
                } else {
                    favoriteViewState = null;
                }
                updateRegistration(5, favoriteViewState);
            } else {
                favoriteViewState = null;
            }
        } else {
            favoriteViewState2 = null;
            favoriteViewState = null;
        }
        // 0x100383 covers the theme object, the LiveData value, the action model, theme properties
        // 696 and 692, and full invalidation, all of which can change the menu icon.
        long j2 = j & 0x100383L;
        if (j2 != 0) {
            if (enabledProvider != null) {
                liveData = enabledProvider.getEnabled();
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(1, liveData);
            if (liveData != null) {
                bool = liveData.getValue();
            } else {
                bool = null;
            }
            // safeUnbox turns a missing provider, missing LiveData or null value into false. The
            // result is recorded in the local bits, 0x400000 for true and 0x200000 for false, so
            // only the matching drawable is fetched: getMenuIconDrawable when true,
            // getNewMenuIconDrawable when false.
            z = ViewDataBinding.safeUnbox(bool);
            if (j2 != 0) {
                j = z ? j | 0x400000L : j | 0x200000L;
            }
        }
        if ((0x600000L & j) != 0) {
            drawable10 = (j & 0x200000L) != 0 && mapThemeResources != null ? mapThemeResources.getNewMenuIconDrawable() : null;
            drawable11 = (j & 0x400000L) != 0 && mapThemeResources != null ? mapThemeResources.getMenuIconDrawable() : null;
        } else {
            drawable10 = null;
            drawable11 = null;
        }
        long j3 = j & 0x100383L;
        if (j3 != 0) {
            drawable12 = z ? drawable11 : drawable10;
        } else {
            drawable12 = null;
        }
        if ((j & 0x140001L) != 0) {
            volumeSwitch.setBackground(drawable9);
        }
        // Only a full invalidation reattaches the click and swipe listeners, since they never
        // change after construction.
        if ((0x100000L & j) != 0) {
            TextViewUtils.setClickListenerWithBeep(volumeSwitch, clickListenerFirst);
            swipeLayout.setSwipeLeftAction(swipeLeftListener);
            swipeLayout.setSwipeRightAction(swipeRightListener);
            TextViewUtils.setClickListenerWithBeep(audioAlertsIcon, clickListenerSecond);
            TextViewUtils.setClickListenerWithBeep(actionIcon, clickListenerThird);
        }
        if ((0x180001L & j) != 0) {
            volumeSwitch.setImageDrawable(drawable2);
        }
        if ((0x100401L & j) != 0) {
            leadingIcon.setBackground(drawable);
            voiceButton.setBackground(drawable);
            pinOnMap.setBackground(drawable);
            volumeCard.setBackground(drawable);
        }
        if ((0x104001L & j) != 0) {
            favoriteShortcutOne.setOverlayDrawable(drawable4);
        }
        if ((0x108001L & j) != 0) {
            favoriteShortcutOne.setIconDrawable(drawable5);
        }
        if ((1048616 & j) != 0) {
            favoriteShortcutOne.setAlertDisplay(favoriteViewState);
        }
        if ((1048577 & j) != 0) {
            favoriteShortcutOne.setPanelState(mapThemeResources);
            favoriteShortcutTwo.setPanelState(mapThemeResources);
        }
        if ((0x110001L & j) != 0) {
            favoriteShortcutTwo.setOverlayDrawable(drawable8);
        }
        if ((0x120001L & j) != 0) {
            favoriteShortcutTwo.setIconDrawable(drawable6);
        }
        if ((1048600 & j) != 0) {
            favoriteShortcutTwo.setAlertDisplay(favoriteViewState2);
        }
        if ((0x101001L & j) != 0) {
            iconView.setImageDrawable(drawable3);
        }
        if ((j & 0x102001L) != 0) {
            labelView.setTextColor(i);
        }
        if (j3 != 0) {
            audioAlertsIcon.setImageDrawable(drawable12);
        }
        if ((0x100801L & j) != 0) {
            actionIcon.setBackground(drawable7);
        }
        // The shortcuts' variables were set above, so their own pending bindings run now, in the
        // same pass, instead of on a later frame.
        ViewDataBinding.executeBindingsOn(this.favoriteShortcutOne);
        ViewDataBinding.executeBindingsOn(this.favoriteShortcutTwo);
    }

    @Override
    public final void setStatusModel(AdvancedSettingsViewModel advancedSettingsViewModel) {
        this.mStatusModel = advancedSettingsViewModel;
    }

    static {
        // Registers the same included layout twice under the root in slot 0, with the child
        // bindings placed in slots 10 and 11.
        FLAGS_LAYOUT_INCLUDES.setIncludes(0, new String[]{"favorite_shortcut_mobile", "favorite_shortcut_mobile"}, new int[]{10, 11}, new int[]{com.fenlerix.android.R.layout.favorite_shortcut_mobile, com.fenlerix.android.R.layout.favorite_shortcut_mobile});
    }
}
