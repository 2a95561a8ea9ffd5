/*
 * Binds a menu row's icon image, second image, label and ConstraintLayout to a
 * MenuMapUpdateViewModel and a MobileThemeViewModel. The menu model gives the label text, the
 * second image's visibility and the click target; the theme model gives both drawables, the row
 * background and the label colour. Changes are only marked as bits in mDirtyFlags, followed by a
 * rebind request. executeBindings then consumes the bits, calling just the selected getters and
 * updating just the affected views.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.menu.MenuMapUpdateViewModel;

public class MenuItemMapUpdateMobileBindingLandImpl extends MenuItemMapUpdateMobileBinding implements OnClickListener.Listener {

    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * View at mapped index 2; the base constructor takes only indexes 0, 1 and 3, so this
     * reference is held here.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * Bit layout: 0x1 and 0x2 for the menu and theme models being set or notifying field 0, 0x4
     * for menu field 982, 0x8/0x10/0x20/0x40 for theme fields 539/551/552/550, and 0x80 for
     * invalidateAll, which the constructor calls to replace the -1 start value.
     */
    private long mDirtyFlags = -1L;

    public MenuItemMapUpdateMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private MenuItemMapUpdateMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
        );
        this.iconImage.setTag(null);
        this.mboundView1 = (ImageView) bindings[2];
        this.mboundView1.setTag(null);
        this.menuItemLayout.setTag(null);
        this.labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Overwrites all pending bits with 0x80, which is part of every mask used when binding, so all
     * seven view updates run on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Untyped setter: id 560 selects the menu model and 938 the theme model. Unknown ids leave
     * everything unchanged and return false. A mismatched type raises ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (560 == variableId) {
            setMenuViewModel((MenuMapUpdateViewModel) variable);
        } else if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registering before storing moves observation from the old model to the new one under local
     * id 0; with null, nothing is observed. Bit 0x1 covers the label text and the second image's
     * visibility, not the theme views.
     */
    public void setMenuViewModel(@Nullable MenuMapUpdateViewModel MenuViewModel) {
        updateRegistration(0, MenuViewModel);
        this.mMenuViewModel = MenuViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(560);
        super.requestRebind();
    }

    /**
     * Registers under local id 1 and sets 0x2, which is in all four theme masks, so every
     * theme-driven view is refreshed.
     */
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    /**
     * localFieldId tells which observed object changed. The boolean result reports whether a dirty
     * bit was set, which is what prompts the base class to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMenuViewModel((MenuMapUpdateViewModel) object, fieldId);
            case 1:
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Apart from field 0, only field 982 matters here. Its bit 0x4 touches only the second image's
     * visibility, and getName is not called for it.
     */
    private boolean onChangeMenuViewModel(MenuMapUpdateViewModel MenuViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 982) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A field-level theme change refreshes one view: 539 the background, 551 the icon image, 552
     * the second image, 550 the label colour. Field 0 acts like setting the theme model again.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 551) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 552) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 550) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Swapping the bits out under the lock lets updates made during binding queue another pass.
     * Worked case: setMenuViewModel alone leaves 0x1. 0x1 & 0x85 and 0x1 & 0x81 are nonzero while
     * 0x1 & 0xfa is 0, so the name and visibility flag are read, no theme getter runs, and only
     * the visibility and label text are written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String menuViewModelName = null;
        boolean menuViewModelNbUpdatesVisible = false;
        MenuMapUpdateViewModel menuViewModel = mMenuViewModel;
        Drawable themeViewModelLogoBlackBigImageDrawable = null;
        Drawable themeViewModelRippleBackgroundColor = null;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        Drawable themeViewModelLogoResourceImageDrawable = null;
        ColorStateList themeViewModelTextTertiaryColor = null;
        int menuViewModelNbUpdatesVisibility = 0;

        if ((dirtyFlags & 0x85L) != 0) {
            if ((dirtyFlags & 0x81L) != 0) {
                if (menuViewModel != null) {
                    // read menuViewModel.name
                    menuViewModelName = menuViewModel.getName();
                }
            }
            // A missing menu model leaves the flag false, so the second image is set to GONE
            // rather than VISIBLE.
            if (menuViewModel != null) {
                // read menuViewModel.nbUpdatesVisible
                menuViewModelNbUpdatesVisible = menuViewModel.isNbUpdatesVisible();
            }
            if((dirtyFlags & 0x85L) != 0) {
                if(menuViewModelNbUpdatesVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read menuViewModel.nbUpdatesVisible ? View.VISIBLE : View.GONE
            menuViewModelNbUpdatesVisibility = menuViewModelNbUpdatesVisible ? View.VISIBLE : View.GONE;
        }
        // Entered for any theme bit or 0x80. Each inner mask then picks one getter, and a null
        // theme model leaves that local null for the write below.
        if ((dirtyFlags & 0xfaL) != 0) {
            if ((dirtyFlags & 0x92L) != 0) {
                if (themeViewModel != null) {
                    // read themeViewModel.logoBlackBigImageDrawable
                    themeViewModelLogoBlackBigImageDrawable = themeViewModel.getLogoBlackBigImageDrawable();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                if (themeViewModel != null) {
                    // read themeViewModel.logoResourceImageDrawable
                    themeViewModelLogoResourceImageDrawable = themeViewModel.getLogoResourceImageDrawable();
                }
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                if (themeViewModel != null) {
                    // read themeViewModel.rippleBackgroundColor
                    themeViewModelRippleBackgroundColor = themeViewModel.getRippleBackgroundColor();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (themeViewModel != null) {
                    // read themeViewModel.textTertiaryColor
                    themeViewModelTextTertiaryColor = themeViewModel.getTextTertiaryColor();
                }
            }
        }

        // Each write is guarded by the same mask as the read that fills its local, so a view is
        // written only in a pass that computed its value.
        if ((dirtyFlags & 0xa2L) != 0) {
            this.mboundView1.setImageDrawable(themeViewModelLogoResourceImageDrawable);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.mboundView1.setVisibility(menuViewModelNbUpdatesVisibility);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            this.iconImage.setImageDrawable(themeViewModelLogoBlackBigImageDrawable);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            this.menuItemLayout.setBackground(themeViewModelRippleBackgroundColor);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.menuItemLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, menuViewModelName);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.labelText.setTextColor(themeViewModelTextTertiaryColor);
        }
    }

    /**
     * The model is looked up per click, not captured, so a later setMenuViewModel redirects clicks
     * without touching the listener. A null model makes the click a no-op, and sourceId is ignored
     * since there is one callback.
     */
    @Override
    public final void onCallbackClick(int sourceId, View view) {
        // menuViewModel != null
        boolean menuViewModelNotNull = false;
        MenuMapUpdateViewModel menuViewModel = mMenuViewModel;

        menuViewModelNotNull = (menuViewModel) != (null);
        if (menuViewModelNotNull) {
            menuViewModel.onItemClicked();
        }
    }

}
