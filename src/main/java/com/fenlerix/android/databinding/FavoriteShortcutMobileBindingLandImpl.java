/*
 * Binds one favorite shortcut item in a landscape layout made of a LinearLayout root, an ImageView
 * and a duration TextView. Setters and view-model change callbacks only OR bits into dirtyFlags
 * and call requestRebind. executeBindings later snapshots and clears those bits under the lock,
 * then touches only the views whose input bits are set. The shortcut view model drives the icon
 * choice, the duration text, its visibility and its traffic color. The theme view model supplies
 * the root background and is also passed to the traffic color adapter. Clicks and long clicks on
 * the root reach the shortcut view model through two callback objects that are fixed at
 * construction.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.jump.activity.utils.EtaBindingExtensionsKt;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.quickbar.MobileQuickBarBindingAdapterKt;
import com.fenlerix.androidCommons.viewModel.nav.FavoriteShortcutViewModel;
import com.fenlerix.coyote.utils.TrafficLevelComputer;
import com.fenlerix.utils.commons.Duration;

/**
 * Implements both generated listener interfaces so the callback objects built in the constructor
 * route back into onCallbackClick and onCallbackLongClick on this instance.
 */
public class FavoriteShortcutMobileBindingLandImpl extends FavoriteShortcutMobileBinding implements com.fenlerix.android.generated.callback.OnLongClickListener.Listener, com.fenlerix.android.generated.callback.OnClickListener.Listener {

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView durationText;
    /**
     * Long-click callback built with id 2. onCallbackLongClick ignores the id, since this layout
     * has a single long-click target.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback6;
    /**
     * Click callback built with id 1, forwarded to onCallbackClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FavoriteShortcutMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three views into an array indexed 0 to 2, and the private
        // constructor reads that array by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // The views are mapped before the super constructor runs and handed over here
    private FavoriteShortcutMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 is the number of observable registration slots. setShortcutViewModel uses slot 0
        // and setThemeViewModel uses slot 1, and these must match the cases in onFieldChange.
        super(bindingComponent, root, 2);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each mapped view has its tag cleared. The root is then tagged under R.id.dataBinding
        // with this binding, so the binding can be found from the view.
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.durationText = (android.widget.TextView) bindings[2];
        this.durationText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback6 = new com.fenlerix.android.generated.callback.OnLongClickListener(this, 2);
        this.mCallback5 = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        // Queues the first full bind. Until it runs, no view reflects any variable.
        invalidateAll();
    }

    /**
     * Assigns the flag rather than ORing it. Every mask tested in executeBindings includes 0x100,
     * so this one bit forces every view to rebind, and any bits it overwrites are already covered
     * by that full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports true while a change has been recorded that executeBindings has not yet consumed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter. An id this layout doesn't declare returns
     * false and leaves all state untouched. A value of the wrong type for a known id fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (273 == variableId) {
            setShortcutViewModel((com.fenlerix.androidCommons.viewModel.nav.FavoriteShortcutViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (315 == variableId) {
            setIconDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (13 == variableId) {
            setBackgroundDrawable((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShortcutViewModel(@Nullable com.fenlerix.androidCommons.viewModel.nav.FavoriteShortcutViewModel ShortcutViewModel) {
        // Moves observation slot 0 from the previous view model to this one, so its later property
        // changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ShortcutViewModel);
        this.mShortcutViewModel = ShortcutViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(273);
        requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }
    @Override
    public void setIconDrawable(@Nullable android.graphics.drawable.Drawable IconDrawable) {
        this.mIconDrawable = IconDrawable;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(315);
        requestRebind();
    }
    @Override
    public void setBackgroundDrawable(@Nullable android.graphics.drawable.Drawable BackgroundDrawable) {
        this.mBackgroundDrawable = BackgroundDrawable;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    /**
     * Routes a property change from a registered view model to the handler for its slot. Returning
     * true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShortcutViewModel((com.fenlerix.androidCommons.viewModel.nav.FavoriteShortcutViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShortcutViewModel(com.fenlerix.androidCommons.viewModel.nav.FavoriteShortcutViewModel ShortcutViewModel, int fieldId) {
        // Field id 0 means the whole object reported a change, so it sets the same bit as
        // replacing the view model. Each other known id sets its own bit (0x10, 0x20 or 0x40).
        // Unknown ids return false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 853) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Uses the same scheme for the theme: 0 sets 0x2, and field 689 sets 0x80, which feeds
        // only the root background mask 0x182.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 689) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copies the variables into locals once, so every view updated in this pass sees the same
        // values.
        FavoriteShortcutViewModel shortcutViewModel = mShortcutViewModel;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        Drawable iconDrawable = mIconDrawable;
        Drawable backgroundDrawable = mBackgroundDrawable;
        boolean shortcutViewModelFavoriteSet = false;
        int durationTextVisibility = 0;
        Drawable backgroundDrawableIconDrawable = null;
        TrafficLevelComputer.TrafficLevel shortcutViewModelTrafficLevel = null;
        Duration shortcutViewModelEta = null;
        Drawable themeViewModelQuickBarItemSelectorDrawable = null;

        // Mask 0x17f covers bits 0x1 to 0x40 plus 0x100, which is everything that can need a
        // shortcut view model value. For example, setIconDrawable sets only 0x4. That bit falls in
        // 0x11d, so favoriteSet is re-read for the icon, while visibility, ETA and traffic color
        // are left alone.
        if ((dirtyFlags & 0x17fL) != 0) {
            if ((dirtyFlags & 0x11dL) != 0) {
                // A null shortcut view model leaves favoriteSet false. The duration is then hidden
                // and the image view gets backgroundDrawable.
                if (shortcutViewModel != null) {
                    // read shortcutViewModel.favoriteSet
                    shortcutViewModelFavoriteSet = shortcutViewModel.isFavoriteSet();
                }
                if ((dirtyFlags & 0x11dL) != 0) {
                    if (shortcutViewModelFavoriteSet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x111L) != 0) {
                    if (shortcutViewModelFavoriteSet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // the duration is only shown for a set favorite
                if ((dirtyFlags & 0x111L) != 0 && !shortcutViewModelFavoriteSet) {
                    durationTextVisibility = View.GONE;
                }
            }
            // Mask 0x143 includes the theme bit 0x2 because bindTrafficLevelTextColor takes both
            // the traffic level and the theme. A new theme therefore re-reads the level and
            // reapplies the color.
            if ((dirtyFlags & 0x143L) != 0 && shortcutViewModel != null) {
                // read shortcutViewModel.trafficLevel
                shortcutViewModelTrafficLevel = shortcutViewModel.getTrafficLevel();
            }
            if ((dirtyFlags & 0x121L) != 0 && shortcutViewModel != null) {
                // read shortcutViewModel.eta
                shortcutViewModelEta = shortcutViewModel.getEta();
            }
        }

        if ((dirtyFlags & 0x1c3L) != 0) {
            if ((dirtyFlags & 0x182L) != 0 && themeViewModel != null) {
                // read themeViewModel.quickBarItemSelectorDrawable
                themeViewModelQuickBarItemSelectorDrawable = themeViewModel.getQuickBarItemSelectorDrawable();
            }
        }

        // When favoriteSet is true the image view shows iconDrawable; otherwise it shows
        // backgroundDrawable. Either drawable may be null.
        if ((dirtyFlags & 0x11dL) != 0) {
            // read favoriteSet ? iconDrawable : backgroundDrawable
            backgroundDrawableIconDrawable = shortcutViewModelFavoriteSet ? iconDrawable : backgroundDrawable;
        }

        if ((dirtyFlags & 0x182L) != 0) {
            this.rootLayout.setBackground(themeViewModelQuickBarItemSelectorDrawable);
        }
        // The callbacks are final, so the listeners are attached only on a full invalidate rather
        // than on every pass.
        if ((dirtyFlags & 0x100L) != 0) {
            DataBindingExtensions.setOnClickListener(this.rootLayout, mCallback5);
            DataBindingExtensions.setOnLongClickListener(this.rootLayout, mCallback6);
        }
        if ((dirtyFlags & 0x11dL) != 0) {
            this.iconView.setImageDrawable(backgroundDrawableIconDrawable);
        }
        // durationTextVisibility stays 0, which is View.VISIBLE, unless a favorite is not set.
        if ((dirtyFlags & 0x111L) != 0) {
            this.durationText.setVisibility(durationTextVisibility);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // The ETA is drawn with two text sizes from dimension resources, one for the number
            // and one for the unit.
            EtaBindingExtensionsKt.setEtaDifference(this.durationText, shortcutViewModelEta, null,
                    this.durationText.getResources().getDimension(com.fenlerix.android.R.dimen.duration_text_number_size),
                    this.durationText.getResources().getDimension(com.fenlerix.android.R.dimen.duration_text_unit_size), null);
        }
        if ((dirtyFlags & 0x143L) != 0) {
            MobileQuickBarBindingAdapterKt.bindTrafficLevelTextColor(this.durationText, shortcutViewModelTrafficLevel, themeViewModel);
        }
    }

    /**
     * Returns the view model's onLongClick result. When no view model is bound it returns false,
     * so the long press is not consumed.
     */
    @Override
    public final boolean onCallbackLongClick(int callbackId, android.view.View view) {
        boolean shortcutViewModelNotNullShortcutViewModelOnLongClickResult = false;
        // shortcutViewModel != null
        boolean shortcutViewModelNotNull = false;
        // shortcutViewModel.onLongClick()
        boolean shortcutViewModelOnLongClickResult = false;
        com.fenlerix.androidCommons.viewModel.nav.FavoriteShortcutViewModel shortcutViewModel = mShortcutViewModel;
        shortcutViewModelNotNull = shortcutViewModel != null;
        if (shortcutViewModelNotNull) {
            shortcutViewModelOnLongClickResult = shortcutViewModel.onLongClick();
        }
        shortcutViewModelNotNullShortcutViewModelOnLongClickResult = shortcutViewModelOnLongClickResult;
        return shortcutViewModelNotNullShortcutViewModelOnLongClickResult;
    }
    /**
     * Does nothing when no shortcut view model is bound. callbackId is not checked because only
     * one click callback exists.
     */
    @Override
    public final void onCallbackClick(int callbackId, android.view.View view) {
        com.fenlerix.androidCommons.viewModel.nav.FavoriteShortcutViewModel shortcutViewModel = mShortcutViewModel;
        // shortcutViewModel != null
        boolean shortcutViewModelJavaLangObjectNull = false;

        shortcutViewModelJavaLangObjectNull = (shortcutViewModel) != (null);
        if (shortcutViewModelJavaLangObjectNull) {
            shortcutViewModel.onClick();
        }
    }
    /**
     * This initializer runs after the super constructor returns. The constructor's final
     * invalidateAll call then replaces this value with 0x100.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
