/*
 * Binds the scout panel layout rooted in a ConstraintLayout, filling every view field of the base
 * class, including titleText and mapIcon. Setters and onFieldChange() OR bits into mDirtyFlags
 * under the instance lock and lead to requestRebind(). executeBindings() then consumes those bits
 * to decide which model getters to call and which views to update. Slot 0 holds the scout model
 * and slot 1 the theme model for change tracking.
 */
package com.fenlerix.android.databinding;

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

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.scout.ScoutInformationViewModel;
import com.fenlerix.navigation.views.bindingextensions.MapDataBindingExtensions;

public class MainNavScoutInfoMobileBindingLandImpl extends MainNavScoutInfoMobileBinding {
    /**
     * Pending-change bits. Bits 1 and 2 mean the scout or theme model was swapped or changed as a
     * whole, 4 to 64 are scout fields, 128 to 1024 are theme fields and 2048 forces a full rebind.
     * Zero means the views are current.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout stepInto;

    public MainNavScoutInfoMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private MainNavScoutInfoMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here titleText (index 1) and mapIcon (index 5) exist and go to the base class. The value
        // 2 is the number of observed model slots.
        super(bindingComponent, root, 2, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[5]);
        // invalidateAll() below replaces this with bit 2048 alone.
        this.mDirtyFlags = -1;
        this.stepInto = (ConstraintLayout) bindings[0];
        this.stepInto.setTag(null);
        this.titleText.setTag(null);
        this.distanceText.setTag(null);
        this.unitText.setTag(null);
        this.iconImage.setTag(null);
        this.mapIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2048 is part of every mask in executeBindings(), so this forces a full rebind.
            this.mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            ScoutInformationViewModel viewModel = (ScoutInformationViewModel) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            } else if (fieldId == 306) {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            } else if (fieldId == 786) {
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            } else if (fieldId == 1025) {
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            } else if (fieldId == 790) {
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            } else if (fieldId != 796) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            }
        } else if (localFieldId != 1) {
            return false;
        } else {
            MobileThemeViewModel mobileThemeViewModel = (MobileThemeViewModel) obj;
            // A whole-object change of the theme marks bit 2. That bit alone refreshes the
            // background, the text color, the scout icon and the map icon, but not the alpha,
            // title or distance.
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            } else if (fieldId == 498) {
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            } else if (fieldId == 499) {
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            } else if (fieldId == 502) {
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            } else if (fieldId != 501) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (795 == variableId) {
            setScoutInformationViewModel((ScoutInformationViewModel) variable);
        } else if (939 != variableId) {
            return false;
        } else {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        return true;
    }

    @Override
    public void setScoutInformationViewModel(@Nullable ScoutInformationViewModel scoutInformationViewModel) {
        // Must use slot 0, the slot onFieldChange reads as the scout model.
        updateRegistration(0, scoutInformationViewModel);
        this.scoutInformationViewModel = scoutInformationViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(795);
        requestRebind();
    }

    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel) {
        // Listens to the new theme model in slot 1, matching the branch onFieldChange takes for
        // localFieldId 1.
        updateRegistration(1, themeViewModel);
        this.themeViewModel = themeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(939);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        float alpha = 0.0f;
        ScoutInformationViewModel scoutInformationViewModel = this.scoutInformationViewModel;
        MobileThemeViewModel themeViewModel = this.themeViewModel;
        boolean active;
        String distance;
        int iconType;
        String title;
        if ((dirtyFlags & 3711) != 0) {
            // Theme bits 512 and 1024 sit in 3603 beside scout bits 1 and 16, so a theme icon
            // update also rereads isActive() from the scout model.
            if ((dirtyFlags & 3603) != 0) {
                if (scoutInformationViewModel != null) {
                    active = scoutInformationViewModel.isActive();
                } else {
                    active = false;
                }
                if ((dirtyFlags & 3603) != 0) {
                    if (active) {
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 16384;
                    }
                }
            } else {
                active = false;
            }
            // Dimming follows only bit 1, bit 4 (field 306) or bit 2048. A disabled model gives
            // alpha 0.25, and an enabled or absent one gives 1.0.
            if ((dirtyFlags & 2053) != 0) {
                boolean disabled;
                if (scoutInformationViewModel != null) {
                    disabled = scoutInformationViewModel.isDisabled();
                } else {
                    disabled = false;
                }
                if ((dirtyFlags & 2053) != 0) {
                    dirtyFlags |= disabled ? 8192 : 4096;
                }
                if (disabled) {
                    alpha = 0.25f;
                } else {
                    alpha = 1.0f;
                }
            }
            // With a null scout model, distance and title become null and iconType becomes 0. The
            // views still receive these values when their masks match.
            distance = (dirtyFlags & 2081) != 0 && scoutInformationViewModel != null ? scoutInformationViewModel.getDistance() : null;
            title = (dirtyFlags & 2057) != 0 && scoutInformationViewModel != null ? scoutInformationViewModel.getTitle() : null;
            iconType = (dirtyFlags & 2115) != 0 && scoutInformationViewModel != null ? scoutInformationViewModel.getIconType() : 0;
        } else {
            iconType = 0;
            active = false;
            distance = null;
            title = null;
        }
        Drawable background;
        int textColor;
        if ((dirtyFlags & 2499) != 0) {
            background = (dirtyFlags & 2178) != 0 && themeViewModel != null
                    ? themeViewModel.getThemedDrawable(com.fenlerix.android.R.drawable.map_scout_background) : null;
            textColor = (dirtyFlags & 2306) != 0 && themeViewModel != null ? themeViewModel.getScoutTextColor() : 0;
        } else {
            textColor = 0;
            background = null;
        }
        Drawable inactiveIcon;
        Drawable scoutIcon;
        // Only one of the two drawable bits is set in any pass, so at most one icon getter runs.
        if ((dirtyFlags & 49152) != 0) {
            inactiveIcon = (dirtyFlags & 16384) != 0 && themeViewModel != null ? themeViewModel.getScoutInactiveIcon() : null;
            scoutIcon = (dirtyFlags & 32768) != 0 && themeViewModel != null ? themeViewModel.getScoutActiveIcon() : null;
        } else {
            scoutIcon = null;
            inactiveIcon = null;
        }
        // iconFlags reuses mask 3603, so the image is set exactly when the active flag was
        // evaluated.
        long iconFlags = dirtyFlags & 3603;
        if (iconFlags != 0) {
            if (!active) {
                scoutIcon = inactiveIcon;
            }
        } else {
            scoutIcon = null;
        }
        if ((dirtyFlags & 2178) != 0) {
            this.stepInto.setBackground(background);
        }
        if ((dirtyFlags & 2053) != 0) {
            // View.setAlpha() exists from API 11 on. The five views dimmed here include titleText
            // and mapIcon.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.titleText.setAlpha(alpha);
                this.distanceText.setAlpha(alpha);
                this.unitText.setAlpha(alpha);
                this.iconImage.setAlpha(alpha);
                this.mapIcon.setAlpha(alpha);
            }
        }
        if ((dirtyFlags & 2057) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 2306) != 0) {
            this.titleText.setTextColor(textColor);
            this.distanceText.setTextColor(textColor);
            this.unitText.setTextColor(textColor);
        }
        if ((dirtyFlags & 2081) != 0) {
            TextViewBindingAdapter.setText(this.distanceText, distance);
        }
        if (iconFlags != 0) {
            this.iconImage.setImageDrawable(scoutIcon);
        }
        // Runs last, after the scout icon. The theme model is handed over too, which is why mask
        // 2115 includes bit 2.
        if ((dirtyFlags & 2115) != 0) {
            MapDataBindingExtensions.setMapIcon(this.mapIcon, iconType, themeViewModel);
        }
    }
}
