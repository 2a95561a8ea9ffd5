/*
 * Binds the guidance instruction bar to a theme model, an instruction model and a bar model. Theme
 * property changes recolor texts and the loading view. Instruction property changes set the
 * distance, primary and secondary texts, both icons, the lane text's navigation state, and the
 * visibility of the content, bottom and loading areas. Setters and onFieldChange only OR bits into
 * mDirtyFlags. executeBindings snapshots those bits, reads each value only when one of its bits is
 * set, and adds derived bits recording which branch a boolean took. It then writes just the views
 * whose masks match. A click on the root frame is forwarded to the bar model.
 */
package com.fenlerix.android.databinding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.icoyote.view.loading.LoadingView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.navigation.views.bar.GuidanceBarViewModel;
import com.fenlerix.navigation.views.bindingextensions.GuidanceBindingExtensions;
import com.fenlerix.navigation.views.instructions.GuidanceInstructionViewModel;

public class NavInstructionMobileBindingImpl extends NavInstructionMobileBinding implements OnClickListener.Listener {

    // dirty bits: 0x1 theme, 0x2 instruction, 0x4 bar, 0x8..0x40 theme colors,
    // 0x80..0x20000 instruction properties, 0x40000 first binding, higher bits derived
    private long mDirtyFlags = -1L;
    /**
     * Root frame of the layout; its click listener forwards to the bar model.
     */
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Created once with source id 1, and attached to mboundView0 only on the first binding pass.
     */
    @Nullable
    private final View.OnClickListener mCallback7;

    public NavInstructionMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed, so mapBindings finds all 10 views by their tags: index 0 is the
        // root frame, and 1 to 9 go to the superclass in its argument order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }
    private NavInstructionMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observation slots: 0 theme, 1 instruction, 2 bar.
        super(bindingComponent, root, 3
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (LoadingView) bindings[8]
            , (LinearLayout) bindings[7]
            , (AppCompatTextView) bindings[9]
            );
        this.distanceText.setTag(null);
        this.primaryText.setTag(null);
        this.iconImage.setTag(null);
        this.contentLayout.setTag(null);
        this.secondaryIcon.setTag(null);
        this.secondaryText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loadingView.setTag(null);
        this.bottomLayout.setTag(null);
        this.laneText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback7 = new OnClickListener(this, 1);
        // Sets only 0x40000, which every view-writing mask in executeBindings contains, so the
        // first pass reads every value, sets every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this assignment from interleaving with the read-and-clear in
        // executeBindings or with a setter's OR.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and leave every model and flag unchanged.
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (369 == variableId) {
            setInstructionViewModel((GuidanceInstructionViewModel) variable);
        }
        else if (352 == variableId) {
            setBarViewModel((GuidanceBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBarViewModel(@Nullable GuidanceBarViewModel BarViewModel) {
        updateRegistration(2, BarViewModel);
        this.mBarViewModel = BarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(352);
        requestRebind();
    }
    @Override
    public void setInstructionViewModel(@Nullable GuidanceInstructionViewModel InstructionViewModel) {
        // Slot 1 now observes the new instruction model. 0x2 is in every instruction mask, so the
        // next pass re-reads all of its values.
        updateRegistration(1, InstructionViewModel);
        this.mInstructionViewModel = InstructionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(369);
        requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeInstructionViewModel((GuidanceInstructionViewModel) object, fieldId);
            case 2 :
                return onChangeBarViewModel((GuidanceBarViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each theme field id maps to one color bit: 321 marks 0x8 (distance and primary text color),
     * 351 marks 0x10 (secondary text), 322 marks 0x20 (loading color) and 350 marks 0x40 (lane
     * text). fieldId 0 marks 0x1, which recomputes all four colors and the default icon fallback.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 321) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 351) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 322) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 350) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field ids map one-to-one to bits 0x80 to 0x20000. For example, 622 marks 0x400, which only
     * the distance text mask 0x40402 matches, while 118 marks 0x100, which lies in both the
     * content mask 0x40182 and the loading mask 0x58102. fieldId 0 marks 0x2, present in every
     * instruction mask.
     */
    private boolean onChangeInstructionViewModel(GuidanceInstructionViewModel InstructionViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 785) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 402) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 622) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 621) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 404) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 403) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 401) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 712) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 430) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 617) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBarViewModel(GuidanceBarViewModel BarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock; bits set during this pass land in the cleared field
        // and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        GuidanceInstructionViewModel instructionViewModel = mInstructionViewModel;
        int instructionDistanceTextColor;
        int reroutingTextColor;
        int guidanceBarLoadingColor;
        int topBarRemainingTextColor;
        // With no theme model each color stays 0. Each color is read only for its own theme bit,
        // 0x1 or 0x40000, matching the write masks further down.
        if ((dirtyFlags & 0x4027bL) != 0) {
            if ((dirtyFlags & 0x40009L) != 0 && themeViewModel != null) {
                instructionDistanceTextColor = themeViewModel.getColor(com.fenlerix.android.R.color.GuidanceBarInstructionDistanceColor);
            } else {
                instructionDistanceTextColor = 0;
            }
            reroutingTextColor = (dirtyFlags & 0x40041L) != 0 && themeViewModel != null
                    ? themeViewModel.getColor(com.fenlerix.android.R.color.GuidanceBarReroutingColor) : 0;
            if ((dirtyFlags & 0x40011L) != 0 && themeViewModel != null) {
                topBarRemainingTextColor = themeViewModel.getTopBarRemainingTextColor();
            } else {
                topBarRemainingTextColor = 0;
            }
            if ((dirtyFlags & 0x40021L) != 0 && themeViewModel != null) {
                guidanceBarLoadingColor = themeViewModel.getColor(com.fenlerix.android.R.color.GuidanceBarLoadingColor);
            } else {
                guidanceBarLoadingColor = 0;
            }
        } else {
            instructionDistanceTextColor = 0;
            reroutingTextColor = 0;
            guidanceBarLoadingColor = 0;
            topBarRemainingTextColor = 0;
        }
        Drawable instructionIcon = null;
        boolean farAway;
        Bitmap secondaryIconBitmap;
        boolean rerouting;
        String secondaryTextValue;
        String primaryTextValue;
        NavigationState navigationState;
        String distanceTextValue;
        int secondaryIconVisibility;
        // 0x7ff83 also holds the theme bit 0x1 because the instruction icon falls back to a theme
        // default.
        if ((dirtyFlags & 0x7ff83L) != 0) {
            long reroutingFlags = dirtyFlags & 0x58102L;
            // rerouting is read for 0x2, 0x100, 0x8000, 0x10000 or 0x40000 and recorded as bit
            // 0x100000 when true or 0x80000 when false; the false bit later lets
            // shouldTakeFullScreen be asked.
            if (reroutingFlags != 0) {
                if (instructionViewModel != null) {
                    rerouting = instructionViewModel.isRerouting();
                } else {
                    rerouting = false;
                }
                if (reroutingFlags != 0) {
                    dirtyFlags |= rerouting ? 1048576L : 524288L;
                }
            } else {
                rerouting = false;
            }
            secondaryIconBitmap = (dirtyFlags & 0x42002L) != 0 && instructionViewModel != null ? instructionViewModel.getSecondaryIcon() : null;
            secondaryTextValue = (dirtyFlags & 0x44002L) != 0 && instructionViewModel != null ? instructionViewModel.getSecondaryText() : null;
            primaryTextValue = (dirtyFlags & 0x40802L) != 0 && instructionViewModel != null ? instructionViewModel.getPrimaryText() : null;
            navigationState = (dirtyFlags & 0x60002L) != 0 && instructionViewModel != null ? instructionViewModel.getNavigationState() : null;
            long farAwayFlags = dirtyFlags & 0x40182L;
            // farAway uses mask 0x40182 and is recorded as 0x400000 when true or 0x200000 when
            // false; the true bit gates the full-screen query and the content visibility below.
            if (farAwayFlags != 0) {
                if (instructionViewModel != null) {
                    farAway = instructionViewModel.isFarAway();
                } else {
                    farAway = false;
                }
                if (farAwayFlags != 0) {
                    if (farAway) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                farAway = false;
            }
            distanceTextValue = (dirtyFlags & 0x40402L) != 0 && instructionViewModel != null ? instructionViewModel.getDistanceText() : null;
            // Also read on a theme change (0x1), because the icon view falls back to the theme's
            // default when this is null.
            if ((dirtyFlags & 0x40203L) != 0 && instructionViewModel != null) {
                instructionIcon = instructionViewModel.getIcon();
            }
            long secondaryIconFlags = dirtyFlags & 0x41002L;
            // Visible (0) when isSecondaryIconVisible is true, otherwise GONE (8), and the branch
            // is recorded as 0x4000000 or 0x2000000. A null model hides the icon.
            if (secondaryIconFlags != 0) {
                boolean secondaryIconShown;
                if (instructionViewModel != null) {
                    secondaryIconShown = instructionViewModel.isSecondaryIconVisible();
                } else {
                    secondaryIconShown = false;
                }
                if (secondaryIconFlags != 0) {
                    dirtyFlags |= secondaryIconShown ? 67108864L : 33554432L;
                }
                if (!secondaryIconShown) {
                    secondaryIconVisibility = 8;
                } else {
                    secondaryIconVisibility = 0;
                }
            } else {
                secondaryIconVisibility = 0;
            }
        } else {
            distanceTextValue = null;
            instructionIcon = null;
            primaryTextValue = null;
            secondaryIconBitmap = null;
            secondaryTextValue = null;
            navigationState = null;
            rerouting = false;
            farAway = false;
            secondaryIconVisibility = 0;
        }
        boolean fullScreen;
        boolean contentShown;
        // 0x480000 means not rerouting (0x80000) or far away (0x400000), so shouldTakeFullScreen
        // is asked only then; contentShown starts as its negation, and only when far away.
        if ((dirtyFlags & 0x480000L) != 0) {
            if (instructionViewModel != null) {
                fullScreen = instructionViewModel.shouldTakeFullScreen();
            } else {
                fullScreen = false;
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                contentShown = !fullScreen;
            } else {
                contentShown = false;
            }
        } else {
            fullScreen = false;
            contentShown = false;
        }
        // from here on fullScreen also covers rerouting
        long loadingFlags = dirtyFlags & 0x58102L;
        // Rerouting forces fullScreen true here. For example, rerouting true with the full-screen
        // query skipped gives fullScreen true, which sets bit 0x40000000 and so triggers the
        // isLoaded read below.
        if (loadingFlags != 0) {
            if (rerouting) {
                fullScreen = true;
            }
            if (loadingFlags != 0) {
                if (fullScreen) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        } else {
            fullScreen = false;
        }
        long contentFlags = dirtyFlags & 0x40182L;
        int contentLayoutVisibility;
        int bottomLayoutVisibility;
        // contentShown ends as farAway and not shouldTakeFullScreen, computed before rerouting was
        // merged in. For example, farAway true without full screen gives content VISIBLE (0) and
        // bottom GONE (8), while farAway false gives the reverse. The chosen branch is recorded in
        // the high bits.
        if (contentFlags != 0) {
            if (!farAway) {
                contentShown = false;
            }
            if (contentFlags != 0) {
                long contentFlag;
                long bottomFlag;
                if (contentShown) {
                    contentFlag = dirtyFlags | 0x10000000L;
                    bottomFlag = 4294967296L;
                } else {
                    contentFlag = dirtyFlags | 0x8000000L;
                    bottomFlag = 2147483648L;
                }
                dirtyFlags = contentFlag | bottomFlag;
            }
            contentLayoutVisibility = contentShown ? 0 : 8;
            bottomLayoutVisibility = contentShown ? 8 : 0;
        } else {
            contentLayoutVisibility = 0;
            bottomLayoutVisibility = 0;
        }
        boolean loadingShown;
        if ((dirtyFlags & 0x40000000L) != 0) {
            // isLoaded is asked only on the full-screen branch, and a null model counts as not
            // loaded.
            loadingShown = !(instructionViewModel != null ? instructionViewModel.isLoaded() : false);
        } else {
            loadingShown = false;
        }
        long loadingVisibilityFlags = dirtyFlags & 0x58102L;
        int loadingViewVisibility;
        // Loading is VISIBLE only when fullScreen (rerouting or shouldTakeFullScreen) holds and
        // the model is not loaded. For example, not rerouting, full screen requested and not
        // loaded gives 0, and any case without full screen gives GONE (8).
        if (loadingVisibilityFlags != 0) {
            if (!fullScreen) {
                loadingShown = false;
            }
            if (loadingVisibilityFlags != 0) {
                dirtyFlags |= loadingShown ? 16777216L : 8388608L;
            }
            if (!loadingShown) {
                loadingViewVisibility = 8;
            } else {
                loadingViewVisibility = 0;
            }
        } else {
            loadingViewVisibility = 0;
        }
        if ((dirtyFlags & 0x40402L) != 0) {
            TextViewBindingAdapter.setText(this.distanceText, distanceTextValue);
        }
        if ((dirtyFlags & 0x40009L) != 0) {
            this.distanceText.setTextColor(instructionDistanceTextColor);
            this.primaryText.setTextColor(instructionDistanceTextColor);
        }
        if ((dirtyFlags & 0x40802L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, primaryTextValue);
        }
        if ((dirtyFlags & 0x40203L) != 0) {
            // When the model gives no icon, the theme's default icon is used; if the theme model
            // is also null, a null drawable is set.
            this.iconImage.setImageDrawable(instructionIcon == null && themeViewModel != null ? themeViewModel.getDefaultInstructionIcon() : instructionIcon);
        }
        if ((dirtyFlags & 0x40182L) != 0) {
            // Whenever written, the two layouts get opposite visibilities.
            this.contentLayout.setVisibility(contentLayoutVisibility);
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
        }
        if ((dirtyFlags & 0x41002L) != 0) {
            this.secondaryIcon.setVisibility(secondaryIconVisibility);
        }
        if ((dirtyFlags & 0x42002L) != 0) {
            this.secondaryIcon.setImageBitmap(secondaryIconBitmap);
        }
        if ((dirtyFlags & 0x44002L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, secondaryTextValue);
        }
        if ((dirtyFlags & 0x40011L) != 0) {
            // The secondary text takes the theme's top-bar remaining color rather than the
            // instruction distance color.
            this.secondaryText.setTextColor(topBarRemainingTextColor);
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // The listener never changes, so it is attached on the first pass only.
            this.mboundView0.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x58102L) != 0) {
            this.loadingView.setVisibility(loadingViewVisibility);
        }
        if ((dirtyFlags & 0x40021L) != 0) {
            this.loadingView.setLoadingColor(guidanceBarLoadingColor);
        }
        if ((dirtyFlags & 0x40041L) != 0) {
            // The lane text takes the rerouting color from the theme and is then passed the
            // navigation state below.
            this.laneText.setTextColor(reroutingTextColor);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            GuidanceBindingExtensions.bindNavigationState(this.laneText, navigationState);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        boolean barViewModelJavaLangObjectNull = false;
        GuidanceBarViewModel barViewModel = mBarViewModel;

        barViewModelJavaLangObjectNull = (barViewModel) != (null);
        if (barViewModelJavaLangObjectNull) {
            barViewModel.onClicked();
        }
    }
}
