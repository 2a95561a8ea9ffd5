/*
 * Binds a scout model and a theme model onto a scout panel layout in which the title and the map
 * icon go to private views rather than to the base class fields. Setters and onFieldChange() only
 * record what changed as bits in mDirtyFlags and ask for a rebind. executeBindings() later takes
 * and clears those bits under the lock, reads just the model values those bits need and writes
 * only the views they affect. All of this depends on slot 0 being the scout model and slot 1 the
 * theme model.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.scout.ScoutInformationViewModel;
import com.fenlerix.navigation.views.bindingextensions.MapDataBindingExtensions;

public class MainNavScoutInfoMobileBindingImpl extends MainNavScoutInfoMobileBinding {
    /**
     * Mapped view 1. It receives the scout title, alpha and text color, the role titleText plays
     * in MainNavScoutInfoMobileBindingLandImpl.
     */
    @NonNull
    private final TextView finalLineText;
    /**
     * Bits 1 and 2 mean the scout or theme model was replaced. Bits 4 to 64 are scout fields, 128
     * to 1024 are theme fields and 2048 forces a full rebind. 16384 and 32768 are only ever added
     * to the local copy inside executeBindings().
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout stepInto;
    /**
     * Mapped view 5. It shows the map icon derived from the scout icon type and the theme, and it
     * fades with the disabled state.
     */
    @NonNull
    private final ImageView trajToDestination;

    public MainNavScoutInfoMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private MainNavScoutInfoMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1 for the two models. Null is
        // passed for titleText and mapIcon because this layout keeps those roles in private views.
        super(bindingComponent, root, 2, null, (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[2], null);
        // invalidateAll() below overwrites this, leaving only bit 2048.
        this.mDirtyFlags = -1;
        this.stepInto = (LinearLayout) bindings[0];
        this.stepInto.setTag(null);
        this.finalLineText = (TextView) bindings[1];
        this.finalLineText.setTag(null);
        this.trajToDestination = (ImageView) bindings[5];
        this.trajToDestination.setTag(null);
        this.distanceText.setTag(null);
        this.unitText.setTag(null);
        this.iconImage.setTag(null);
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
        // Slot 0 must match the localFieldId that onFieldChange treats as the scout model.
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
            // 3603 is bits 1, 2, 16, 512, 1024 and 2048, so the icon is redone when either model
            // is replaced, the active flag changes or one of the two icon theme fields changes.
            // The result is recorded as bit 32768 or 16384 so that only the drawable to be shown
            // is fetched below.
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
            // 2053 is bits 1, 4 and 2048. A disabled scout dims the views to 0.25 alpha, and
            // anything else, including a null model, gives 1.0.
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
            // Each read has its own mask. For example, a title change alone sets bit 8, and 8 &
            // 2057 = 8, so only the title is read while distance and icon type stay null and 0 and
            // their views are not written.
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
        // 2499 covers every bit that may need a theme value. The background uses 2178 (bits 2, 128
        // and 2048) and the text color uses 2306 (bits 2, 256 and 2048).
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
        // Entered only after the active block ran, since that is the sole place 16384 or 32768
        // gets set. For example, theme field 501 sets bit 1024; if the scout model reports active,
        // bit 32768 is added and only getScoutActiveIcon() is called.
        if ((dirtyFlags & 49152) != 0) {
            inactiveIcon = (dirtyFlags & 16384) != 0 && themeViewModel != null ? themeViewModel.getScoutInactiveIcon() : null;
            scoutIcon = (dirtyFlags & 32768) != 0 && themeViewModel != null ? themeViewModel.getScoutActiveIcon() : null;
        } else {
            scoutIcon = null;
            inactiveIcon = null;
        }
        // An inactive scout swaps in the inactive drawable. An iconFlags value of 0 means no icon
        // input changed, so iconImage is left untouched.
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
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.finalLineText.setAlpha(alpha);
                this.trajToDestination.setAlpha(alpha);
                this.distanceText.setAlpha(alpha);
                this.unitText.setAlpha(alpha);
                this.iconImage.setAlpha(alpha);
            }
        }
        if ((dirtyFlags & 2057) != 0) {
            TextViewBindingAdapter.setText(this.finalLineText, title);
        }
        if ((dirtyFlags & 2306) != 0) {
            this.finalLineText.setTextColor(textColor);
            this.distanceText.setTextColor(textColor);
            this.unitText.setTextColor(textColor);
        }
        if ((dirtyFlags & 2115) != 0) {
            // Mask 2115 includes bit 2 because the theme model is handed to the extension along
            // with the icon type.
            MapDataBindingExtensions.setMapIcon(this.trajToDestination, iconType, themeViewModel);
        }
        if ((dirtyFlags & 2081) != 0) {
            TextViewBindingAdapter.setText(this.distanceText, distance);
        }
        if (iconFlags != 0) {
            this.iconImage.setImageDrawable(scoutIcon);
        }
    }
}
