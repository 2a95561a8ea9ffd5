/*
 * Binds a favorite shortcut item to a shortcut view model, a theme view model and two plain
 * drawables; the item is a clickable container holding an icon and a text. Setters and property
 * notifications from the two observed models OR bits into mDirtyFlags under a lock and request a
 * rebind. executeBindings takes and clears the bits, reads the matching getters and updates only
 * the views whose masks match. isFavoriteSet chooses which drawable the icon shows and whether the
 * text is visible, while the text's ETA and traffic styling come through helper adapters. Clicks
 * and long clicks go back to the shortcut view model.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.generated.callback.OnLongClickListener;
import com.fenlerix.android.jump.activity.utils.EtaBindingExtensionsKt;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.quickbar.MobileQuickBarBindingAdapterKt;
import com.fenlerix.androidCommons.viewModel.nav.FavoriteShortcutViewModel;
import com.fenlerix.coyote.utils.TrafficLevelComputer;
import com.fenlerix.utils.commons.Duration;

/**
 * Implements both listener interfaces so the single click callback and the single long-click
 * callback built in the constructor land here.
 */
public class FavoriteShortcutMobileBindingImpl extends FavoriteShortcutMobileBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    // each bit marks a variable or a property that has to be rebound
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView0 is the clickable container and this image shows one of the two drawables.
     * mboundView2 below carries visibility, ETA and traffic level.
     */
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnLongClickListener mCallback2;

    /**
     * mapBindings collects the 3 tagged views; the null id map means no untagged views with ids
     * are kept.
     */
    public FavoriteShortcutMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private FavoriteShortcutMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: 0 for the shortcut model and 1 for the theme.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Lets the binding be retrieved from the root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnLongClickListener(this, 2);
        // Replaces the initial all-ones flags with the full-bind bit 0x100 and schedules the first
        // bind.
        invalidateAll();
    }

    /**
     * 0x100 is in every view mask in executeBindings, so all views are rebound; it alone triggers
     * attaching the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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

    /**
     * Ids 273, 938, 315 and 13 go to their typed setters; any other id returns false, so the
     * caller knows the value was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (273 == variableId) {
            setShortcutViewModel((FavoriteShortcutViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (315 == variableId) {
            setIconDrawable((Drawable) variable);
        }
        else if (13 == variableId) {
            setBackgroundDrawable((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model in slot 0 so its notifications reach onChangeShortcutViewModel. Bit 0x1
     * is in every shortcut-dependent mask, so replacing the model refreshes everything it drives.
     */
    @Override
    public void setShortcutViewModel(@Nullable FavoriteShortcutViewModel ShortcutViewModel) {
        updateRegistration(0, ShortcutViewModel);
        this.mShortcutViewModel = ShortcutViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(273);
        requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }
    /**
     * The drawables get no observer registration. Bit 0x4, like 0x8 for the background drawable,
     * matches only the icon mask 0x11d, so only the ImageView is updated.
     */
    @Override
    public void setIconDrawable(@Nullable Drawable IconDrawable) {
        this.mIconDrawable = IconDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(315);
        requestRebind();
    }
    @Override
    public void setBackgroundDrawable(@Nullable Drawable BackgroundDrawable) {
        this.mBackgroundDrawable = BackgroundDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShortcutViewModel((FavoriteShortcutViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means all properties changed and matches replacing the model. 853 sets 0x10 for
     * the favorite flag, 147 sets 0x20 for the ETA and 151 sets 0x40 for the traffic level. Other
     * ids return false.
     */
    private boolean onChangeShortcutViewModel(FavoriteShortcutViewModel ShortcutViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 853) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * 689 sets 0x80, which only the background selector mask 0x182 contains.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 689) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, then fetches and applies only the values
     * whose masks match.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ShortcutViewModelFavoriteIsSet = false;
        FavoriteShortcutViewModel ShortcutViewModel = mShortcutViewModel;
        TrafficLevelComputer.TrafficLevel ShortcutViewModelTrafficLevel = null;
        int ShortcutViewModelFavoriteIsSet1ViewVISIBLEViewGONE = 0;
        MobileThemeViewModel ThemeViewModel = mThemeViewModel;
        Drawable ThemeViewModelQuickBarSelectableBackground = null;
        Duration ShortcutViewModelEta = null;
        Drawable iconDrawable = mIconDrawable;
        Drawable backgroundDrawable = mBackgroundDrawable;

        if ((dirtyFlags & 0x17fL) != 0) {

                // The favorite flag drives both the icon choice (mask 0x11d, which either drawable
                // bit also hits) and the text visibility (mask 0x111). With no shortcut model it
                // stays false.
                if ((dirtyFlags & 0x11dL) != 0) {
                            if (ShortcutViewModel != null) {
                                ShortcutViewModelFavoriteIsSet = ShortcutViewModel.isFavoriteSet();
                            }
                    if((dirtyFlags & 0x11dL) != 0) {
                        if(ShortcutViewModelFavoriteIsSet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if ((dirtyFlags & 0x111L) != 0) {
                         if(ShortcutViewModelFavoriteIsSet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // Visibility defaults to 0, which equals View.VISIBLE, and becomes GONE only
                    // when no favorite is set, so a missing model also hides the text.
                    if ((dirtyFlags & 0x111L) != 0 && !ShortcutViewModelFavoriteIsSet) {
                        ShortcutViewModelFavoriteIsSet1ViewVISIBLEViewGONE = View.GONE;
                    }
                }

                // The traffic level mask 0x143 also holds theme bit 0x2 because the traffic level
                // adapter receives the theme as well.
                if ((dirtyFlags & 0x143L) != 0) {
                            if (ShortcutViewModel != null) {
                                ShortcutViewModelTrafficLevel = ShortcutViewModel.getTrafficLevel();
                            }
                }

                if ((dirtyFlags & 0x121L) != 0) {
                        if (ShortcutViewModel != null) {
                            ShortcutViewModelEta = ShortcutViewModel.getEta();
                        }
                }
        }

        // Since 0x182 lies inside 0x1c3, the selector drawable is read only on a theme
        // replacement, a change to field 689 or a full bind. Without a theme the background is set
        // to null.
        if ((dirtyFlags & 0x1c3L) != 0 && (dirtyFlags & 0x182L) != 0) {

                if(ThemeViewModel != null) {
                    ThemeViewModelQuickBarSelectableBackground = ThemeViewModel.getQuickBarItemSelectorDrawable();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.mboundView0.setBackground(ThemeViewModelQuickBarSelectableBackground);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners are attached only on a full bind.
            DataBindingExtensions.setOnClickListener(this.mboundView0, mCallback1);
            DataBindingExtensions.setOnLongClickListener(this.mboundView0, mCallback2);
        }
        if ((dirtyFlags & 0x11dL) != 0) {
            // Example: with isFavoriteSet true the icon shows iconDrawable. When it is false,
            // including when no model is set, the icon shows backgroundDrawable.
            this.mboundView1.setImageDrawable(ShortcutViewModelFavoriteIsSet ? iconDrawable : backgroundDrawable);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.mboundView2.setVisibility(ShortcutViewModelFavoriteIsSet1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // Writes the ETA into the same TextView whose visibility is set above, sized from the
            // number and unit dimension resources.
            EtaBindingExtensionsKt.setEta(this.mboundView2, ShortcutViewModelEta, null, this.mboundView2.getResources().getDimension(com.fenlerix.android.R.dimen.duration_text_number_size), this.mboundView2.getResources().getDimension(com.fenlerix.android.R.dimen.duration_text_unit_size), null);
        }
        if ((dirtyFlags & 0x143L) != 0) {
            // Applies traffic level styling to that TextView, passing the theme, which may be
            // null.
            MobileQuickBarBindingAdapterKt.setTrafficLevel(this.mboundView2, ShortcutViewModelTrafficLevel, ThemeViewModel);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // Only one click listener exists, so sourceId is not examined. The model is read at click
        // time, and a click with no model does nothing.
        FavoriteShortcutViewModel ShortcutViewModel = mShortcutViewModel;
        if(ShortcutViewModel != null) {
            ShortcutViewModel.onClick();
        }
    }
    @Override
    public final boolean onCallbackLongClick(int sourceId , View callbackArg_0) {
        // Returns the model's result, so the model decides whether the long click is consumed.
        // With no model, false is returned and the event is not consumed.
        FavoriteShortcutViewModel ShortcutViewModel = mShortcutViewModel;
        if(ShortcutViewModel != null) {
            return ShortcutViewModel.onLongClick();
        }
        return false;
    }
}
