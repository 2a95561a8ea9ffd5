/*
 * Binds a scout information model, a mobile theme model, a display-settings object and two
 * arc-settings objects onto the views of one layout: text views, images, two ArcProgress arcs and
 * two plain views. Setters and observed property changes only set bits in one dirty-flag word and
 * request a rebind. executeBindings later takes and clears that word, fetches only the model
 * values whose input bits are set, and pushes them into the views. Every view update is guarded by
 * a mask that joins its input bits with the invalidate-all bit 0x40000, so one full invalidation
 * refreshes everything. Both models are registered as observables under local ids 0 and 1, so
 * their property changes return through onFieldChange.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenlerix.android.R;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.jump.view.component.scout.ScoutBindingExtensions;
import com.fenlerix.android.mobile.view.scout.MobileScoutBindingExtensions;

/**
 * Keeps the views that the base type does not hold as named fields, together with the
 * pending-change word. The word is read and written only inside synchronized(this) blocks, so a
 * setter and a bind pass never interleave on it.
 */
public class MainExpertScoutInfoMobileBindingImpl extends MainExpertScoutInfoMobileBinding  {

    /**
     * Lets mapBindings find the two guidelines by view id and place them in slots 11 and 12, after
     * slots 0–10, which hold the other views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.expert_scout_distance_guideline, 11);
        sViewsWithIds.put(R.id.expert_scout_count_guideline, 12);
    }
    /**
     * ArcProgress from slot 1. It receives the speed-arc settings, the expert-scout background
     * colour and the speed value.
     */
    @NonNull
    private final eu.rennorex.android.view.ArcProgress mboundView3;
    /**
     * ArcProgress from slot 2. It receives the alert-arc settings and the alert distance.
     */
    @NonNull
    private final eu.rennorex.android.view.ArcProgress mboundView4;
    /**
     * Plain views from slots 3 and 4. Both are painted with the same expert-mode background
     * colour.
     */
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    /**
     * Uses one bit per input: 0x1 information model, 0x2 theme, 0x4 display settings, 0x8 speed
     * arc, 0x10 alert arc, 0x20–0x400 single information properties, 0x800–0x20000 single theme
     * properties, and 0x40000 everything. The starting value -1L keeps hasPendingBindings true
     * until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    /**
     * Walks the inflated root to collect the views into a 13-slot array, then hands that array to
     * the private constructor.
     */
    public MainExpertScoutInfoMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private MainExpertScoutInfoMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 2 is the number of observed objects and matches the local ids 0 and 1 used
        // by updateRegistration. The null argument is a view this layout does not provide.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[5]
            );
        // Mapping is done, so each bound view's tag is reset to null; from here on the views are
        // reached through fields.
        this.speedText.setTag(null);
        this.coyoteImage.setTag(null);
        this.distanceText.setTag(null);
        this.starsView.setTag(null);
        this.coyoteIndicatorImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (eu.rennorex.android.view.ArcProgress) bindings[1];
        this.mboundView3.setTag(null);
        this.mboundView4 = (eu.rennorex.android.view.ArcProgress) bindings[2];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[3];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[4];
        this.mboundView6.setTag(null);
        this.maskImage.setTag(null);
        // Stores this binding on the root under the library's dataBinding id, so code that holds
        // only the root view can get back to it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the all-views bit and schedules the first pass, so the views are filled even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them. 0x40000 is part of every guard mask in
        // executeBindings, so this single bit makes the next pass recompute and push every value.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass still has work to do, including the initial -1L.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends a variable id to its typed setter. A null variable is passed through as is, and an
        // object of the wrong type fails at the cast with ClassCastException. An unknown id
        // returns false and changes nothing.
        boolean variableSet = true;
        if (795 == variableId) {
            setInformationViewModel((com.fenlerix.androidCommons.viewModel.scout.ScoutInformationViewModel) variable);
        }
        else if (789 == variableId) {
            setDisplayInfoSettings((com.fenlerix.androidCommons.view.component.scout.ScoutDisplayInfoSettings) variable);
        }
        else if (939 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (787 == variableId) {
            setSpeedArcSettings((com.fenlerix.android.jump.view.component.scout.ScoutArcProgressSettings) variable);
        }
        else if (791 == variableId) {
            setAlertArcSettings((com.fenlerix.android.jump.view.component.scout.ScoutArcProgressSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpeedArcSettings(@Nullable com.fenlerix.android.jump.view.component.scout.ScoutArcProgressSettings SpeedArcSettings) {
        // Only marks bit 0x8. The settings are read at the next pass, where mask 0x4080a hands
        // them to mboundView3's applySettings along with the theme's expert-scout colours.
        this.mSpeedArcSettings = SpeedArcSettings;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(787);
        super.requestRebind();
    }
    @Override
    public void setDisplayInfoSettings(@Nullable com.fenlerix.androidCommons.view.component.scout.ScoutDisplayInfoSettings DisplayInfoSettings) {
        // Bit 0x4 is part of masks 0x40025 and 0x40045 only, so speed and distance text are
        // re-read just to repeat the two ScoutBindingExtensions calls. The text views themselves
        // are not touched.
        this.mDisplayInfoSettings = DisplayInfoSettings;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(789);
        super.requestRebind();
    }
    @Override
    public void setAlertArcSettings(@Nullable com.fenlerix.android.jump.view.component.scout.ScoutArcProgressSettings AlertArcSettings) {
        // Bit 0x10 passes mask 0x4081a, which fetches the expert-scout colours, and mask 0x40812,
        // which re-applies the settings to mboundView4.
        this.mAlertArcSettings = AlertArcSettings;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(791);
        super.requestRebind();
    }
    @Override
    public void setInformationViewModel(@Nullable com.fenlerix.androidCommons.viewModel.scout.ScoutInformationViewModel InformationViewModel) {
        // Makes this instance the object observed under local id 0, so its later property changes
        // arrive through onFieldChange. With null, every later read falls back to null, 0 or
        // false.
        updateRegistration(0, InformationViewModel);
        this.mInformationViewModel = InformationViewModel;
        synchronized(this) {
            // 0x1 is part of every mask that reads the information model, so swapping the model
            // refreshes all values taken from it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(795);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // The theme is observed under local id 1. Bit 0x2 is part of every theme mask and also of
        // the stars mask, because setStars takes the theme as well.
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(939);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local id its source was registered under: 0 is the information
        // model and 1 the theme. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInformationViewModel((com.fenlerix.androidCommons.viewModel.scout.ScoutInformationViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns one property id into one dirty bit, so only values that depend on it are fetched
     * again. fieldId 0 marks 0x1, the same as replacing the model. For example, id 790 sets 0x40,
     * which passes masks 0x40041, 0x40241 and 0x40045: the distance text and alert arc refresh
     * while speed is left alone. Unknown ids return false.
     */
    private boolean onChangeInformationViewModel(com.fenlerix.androidCommons.viewModel.scout.ScoutInformationViewModel InformationViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 786) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 790) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 306) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 796) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 793) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1025) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same scheme for the theme. For example, id 242 sets 0x1000, which only mask 0x41002
     * checks, so just the expert-mode background colour is fetched and painted on mboundView5 and
     * mboundView6.
     */
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 249) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 242) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 251) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 499) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 250) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 502) {
            // Bits 0x10000 and 0x20000 belong to mask 0x70403, so these two theme properties
            // refresh the indicator drawable even though visibility itself comes from the
            // information model.
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 501) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits in one locked step. A change arriving during the pass
        // sets fresh bits, and the next pass picks them up instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 unless the dimmed branch runs. That branch and the setAlpha calls share mask
        // 0x40081, so the 0 is never pushed to a view.
        float coyoteViewVisibilityFloat10f00000f2f5f = 0f;
        // Each field is read once into a local, so the whole pass uses one set of inputs even if a
        // setter replaces a field meanwhile.
        com.fenlerix.androidCommons.viewModel.scout.ScoutInformationViewModel InformationViewModel = mInformationViewModel;
        com.fenlerix.androidCommons.view.component.scout.ScoutDisplayInfoSettings DisplayInfoSettings = mDisplayInfoSettings;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel = mThemeViewModel;
        com.fenlerix.android.jump.view.component.scout.ScoutArcProgressSettings SpeedArcSettings = mSpeedArcSettings;
        com.fenlerix.android.jump.view.component.scout.ScoutArcProgressSettings AlertArcSettings = mAlertArcSettings;
        java.lang.String informationViewModelDistanceText;
        java.lang.String informationViewModelSubtitleText;
        boolean coyoteViewVisibilityIsTrue;
        java.lang.String informationViewModelSpeedText;
        int informationViewModelMStars;

        // 0x707e7 is the union of every mask that reads the information model. When none of its
        // bits is set, the else branch gives every value its default.
        if ((dirtyFlags & 0x707e7L) != 0) {
            // A getter runs only when one of its inputs changed, and a null model yields null, 0
            // or false. Example: with only 0x20 set, only getSpeedText runs. The unread distance,
            // stars and subtitle are harmless because every view that uses them has a mask that
            // 0x20 does not pass.
            informationViewModelDistanceText = ((dirtyFlags & 0x40245L) != 0 && InformationViewModel != null) ? InformationViewModel.getDistanceText() : null;
            informationViewModelSpeedText = ((dirtyFlags & 0x40025L) != 0 && InformationViewModel != null) ? InformationViewModel.getSpeedText() : null;
            informationViewModelMStars = ((dirtyFlags & 0x40103L) != 0 && InformationViewModel != null) ? InformationViewModel.getStars() : 0;
            informationViewModelSubtitleText = ((dirtyFlags & 0x40241L) != 0 && InformationViewModel != null) ? InformationViewModel.getSubtitleText() : null;
            // Mask 0x70403 covers the model, its property bit 0x400, the theme and the theme's two
            // indicator properties, all of which can change the indicator image.
            if ((dirtyFlags & 0x70403L) != 0) {
                coyoteViewVisibilityIsTrue = (InformationViewModel != null) ? InformationViewModel.isCoyoteViewVisible() : false;
                // selects which of the two theme drawables is read below
                if (coyoteViewVisibilityIsTrue) {
                        // Bits above 0x40000 live only in this local copy and are never stored
                        // back. Here a visible coyote marks 0x400000, so the radius drawable is
                        // fetched.
                        dirtyFlags |= 0x400000L;
                }
                else {
                        // A hidden coyote, or no model at all, marks 0x200000, so the distance
                        // drawable is fetched instead.
                        dirtyFlags |= 0x200000L;
                }
            }
            else {
                coyoteViewVisibilityIsTrue = false;
            }
            if ((dirtyFlags & 0x40081L) != 0) {
                boolean informationViewModelDimmed = (InformationViewModel != null) ? InformationViewModel.isDimmed() : false;
                dirtyFlags |= informationViewModelDimmed ? 0x100000L : 0x80000L;
                // A dimmed model fades the five views to a quarter of full opacity. An undimmed or
                // null model leaves them fully opaque at 1.
                coyoteViewVisibilityFloat10f00000f2f5f = (informationViewModelDimmed) ? 0.25f : 1f;
            }
        }
        else {
            coyoteViewVisibilityIsTrue = false;
            informationViewModelMStars = 0;
            informationViewModelSpeedText = null;
            informationViewModelDistanceText = null;
            informationViewModelSubtitleText = null;
        }

        Drawable colorFromModelThemeViewModelGetDrawableThemeViewModelExpertScoutCoyote;
        Drawable colorFromModelThemeViewModelGetDrawableThemeViewModelExpertScoutMask;
        int colorFromModelThemeViewModelExpertScoutColorsBackgroundColor;
        int colorFromModelThemeViewModelExpertModeBackgroundColor;
        int colorFromModelThemeViewModelMapScoutColor;
        com.fenlerix.android.jump.activity.utils.ExpertScoutColors colorFromModelThemeViewModelExpertScoutColors;
        // 0x4f91b joins every mask that reads the theme. With no theme every colour is 0, and a
        // ColorDrawable of 0 is fully transparent.
        if ((dirtyFlags & 0x4f91bL) != 0) {
            colorFromModelThemeViewModelMapScoutColor = ((dirtyFlags & 0x44002L) != 0 && ThemeViewModel != null) ? ThemeViewModel.getMapScoutColor() : 0;
            colorFromModelThemeViewModelExpertModeBackgroundColor = ((dirtyFlags & 0x41002L) != 0 && ThemeViewModel != null) ? ThemeViewModel.getExpertModeBackgroundColor() : 0;
            // Drawables are asked from the theme by resource id. A theme swap (0x2) or theme
            // property 250 (0x8000) fetches the coyote image again; property 251 (0x2000) does the
            // same for the mask.
            colorFromModelThemeViewModelGetDrawableThemeViewModelExpertScoutCoyote = ((dirtyFlags & 0x48002L) != 0 && ThemeViewModel != null) ? ThemeViewModel.getDrawable(R.drawable.expert_scout_coyote) : null;
            colorFromModelThemeViewModelGetDrawableThemeViewModelExpertScoutMask = ((dirtyFlags & 0x42002L) != 0 && ThemeViewModel != null) ? ThemeViewModel.getDrawable(R.drawable.expert_scout_mask) : null;
            // The colour object is shared by both arcs and by the arc background, so it is fetched
            // when the speed arc (0x8), the alert arc (0x10), the theme or theme property 249
            // (0x800) changed.
            if ((dirtyFlags & 0x4081aL) != 0) {
                colorFromModelThemeViewModelExpertScoutColors = (ThemeViewModel != null) ? ThemeViewModel.getExpertScoutColors() : null;
                colorFromModelThemeViewModelExpertScoutColorsBackgroundColor = ((dirtyFlags & 0x40802L) != 0 && colorFromModelThemeViewModelExpertScoutColors != null) ? colorFromModelThemeViewModelExpertScoutColors.getBackgroundColor() : 0;
            }
            else {
                colorFromModelThemeViewModelExpertScoutColorsBackgroundColor = 0;
                colorFromModelThemeViewModelExpertScoutColors = null;
            }
        }
        else {
            colorFromModelThemeViewModelMapScoutColor = 0;
            colorFromModelThemeViewModelExpertScoutColorsBackgroundColor = 0;
            colorFromModelThemeViewModelExpertModeBackgroundColor = 0;
            colorFromModelThemeViewModelGetDrawableThemeViewModelExpertScoutCoyote = null;
            colorFromModelThemeViewModelGetDrawableThemeViewModelExpertScoutMask = null;
            colorFromModelThemeViewModelExpertScoutColors = null;
        }

        Drawable themeViewModelMapScoutCoyoteDistanceDrawable;
        Drawable coyoteViewVisibilityIsTrueThemeViewModelGetMapScoutCoyoteRadiusDrawableThemeViewModelGetMapScoutCoyoteDistanceDrawable;
        // This block is entered only through the branch bits set above, and only one of them is
        // set per pass, so the theme is asked for exactly one indicator drawable.
        if ((dirtyFlags & 0x600000L) != 0) {
            themeViewModelMapScoutCoyoteDistanceDrawable = ((dirtyFlags & 0x200000L) != 0 && ThemeViewModel != null) ? ThemeViewModel.getMapScoutCoyoteDistanceDrawable() : null;
            coyoteViewVisibilityIsTrueThemeViewModelGetMapScoutCoyoteRadiusDrawableThemeViewModelGetMapScoutCoyoteDistanceDrawable = ((dirtyFlags & 0x400000L) != 0 && ThemeViewModel != null) ? ThemeViewModel.getMapScoutCoyoteRadiusDrawable() : null;
        }
        else {
            themeViewModelMapScoutCoyoteDistanceDrawable = null;
            coyoteViewVisibilityIsTrueThemeViewModelGetMapScoutCoyoteRadiusDrawableThemeViewModelGetMapScoutCoyoteDistanceDrawable = null;
        }
        // A hidden coyote puts the distance drawable into the chosen slot, while a visible one
        // keeps the radius drawable. Example: model present with visibility false and theme
        // present, so 0x200000 is set, getMapScoutCoyoteDistanceDrawable runs, and its result
        // reaches coyoteIndicatorImage.
        if ((dirtyFlags & 0x70403L) != 0) {
            if (!coyoteViewVisibilityIsTrue) {
                coyoteViewVisibilityIsTrueThemeViewModelGetMapScoutCoyoteRadiusDrawableThemeViewModelGetMapScoutCoyoteDistanceDrawable = themeViewModelMapScoutCoyoteDistanceDrawable;
            }
        }
        else {
            coyoteViewVisibilityIsTrueThemeViewModelGetMapScoutCoyoteRadiusDrawableThemeViewModelGetMapScoutCoyoteDistanceDrawable = null;
        }

        if ((dirtyFlags & 0x40081L) != 0) {
            // Alpha is applied only when the build SDK level is 11 or higher. Below that, dimming
            // is skipped and the views keep their current opacity.
            if(getBuildSdkInt() >= 11) {

                        this.speedText.setAlpha(coyoteViewVisibilityFloat10f00000f2f5f);
                        this.coyoteImage.setAlpha(coyoteViewVisibilityFloat10f00000f2f5f);
                        this.distanceText.setAlpha(coyoteViewVisibilityFloat10f00000f2f5f);
                        this.starsView.setAlpha(coyoteViewVisibilityFloat10f00000f2f5f);
                        this.coyoteIndicatorImage.setAlpha(coyoteViewVisibilityFloat10f00000f2f5f);
            }
        }
        if ((dirtyFlags & 0x40021L) != 0) {
            // The speed view's text depends only on the model and its property 786, not on the
            // display settings.
            TextViewBindingAdapter.setText((TextView) this.speedText, informationViewModelSpeedText);
        }
        // Both texts share the theme's map scout colour, fetched under theme property 499
        // (0x4000).
        if ((dirtyFlags & 0x44002L) != 0) {
            ((TextView) this.speedText).setTextColor(colorFromModelThemeViewModelMapScoutColor);
            this.distanceText.setTextColor(colorFromModelThemeViewModelMapScoutColor);
        }
        if ((dirtyFlags & 0x48002L) != 0) {
            this.coyoteImage.setImageDrawable(colorFromModelThemeViewModelGetDrawableThemeViewModelExpertScoutCoyote);
        }
        if ((dirtyFlags & 0x40041L) != 0) {
            // The plain distance text is set first. When the subtitle mask also passes, the styled
            // call below runs after it.
            TextViewBindingAdapter.setText(this.distanceText, informationViewModelDistanceText);
        }
        if ((dirtyFlags & 0x40241L) != 0) {
            TextView view = this.distanceText;
            // getDimension turns the s20 resource into pixels for the current display before it is
            // passed on, followed by a trailing 0f.
            DataBindingExtensions.setStyledText(view, informationViewModelDistanceText, informationViewModelSubtitleText, view.getResources().getDimension(R.dimen.s20), 0f);
        }
        if ((dirtyFlags & 0x40103L) != 0) {
            // The theme may be null here, so setStars receives it as is along with the star count,
            // which defaults to 0.
            MobileScoutBindingExtensions.setStars(this.starsView, informationViewModelMStars, ThemeViewModel);
        }
        if ((dirtyFlags & 0x70403L) != 0) {
            // Receives the radius or distance drawable chosen above, or null when there is no
            // theme.
            this.coyoteIndicatorImage.setImageDrawable(coyoteViewVisibilityIsTrueThemeViewModelGetMapScoutCoyoteRadiusDrawableThemeViewModelGetMapScoutCoyoteDistanceDrawable);
        }
        if ((dirtyFlags & 0x40802L) != 0) {
            // A new ColorDrawable is made on every change. A missing theme or colour object gives
            // colour 0, a transparent background.
            this.mboundView3.setBackground(new ColorDrawable(colorFromModelThemeViewModelExpertScoutColorsBackgroundColor));
        }
        if ((dirtyFlags & 0x4080aL) != 0) {
            // Both settings and colours may be null when their sources are unset.
            this.mboundView3.applySettings(SpeedArcSettings, colorFromModelThemeViewModelExpertScoutColors);
        }
        if ((dirtyFlags & 0x40025L) != 0) {
            // Reruns when the speed text or the display settings change, through bits 0x20, 0x1
            // and 0x4.
            ScoutBindingExtensions.setSpeed(this.mboundView3, informationViewModelSpeedText, DisplayInfoSettings);
        }
        if ((dirtyFlags & 0x40812L) != 0) {
            // Shares the colour object with the speed arc but takes its own alert settings.
            this.mboundView4.applySettings(AlertArcSettings, colorFromModelThemeViewModelExpertScoutColors);
        }
        if ((dirtyFlags & 0x40045L) != 0) {
            // Uses the same distance string as the text view together with the display settings.
            ScoutBindingExtensions.setAlertDistance(this.mboundView4, informationViewModelDistanceText, DisplayInfoSettings);
        }
        if ((dirtyFlags & 0x41002L) != 0) {
            // The two views get separate ColorDrawable instances of the same colour.
            this.mboundView5.setBackground(new ColorDrawable(colorFromModelThemeViewModelExpertModeBackgroundColor));
            this.mboundView6.setBackground(new ColorDrawable(colorFromModelThemeViewModelExpertModeBackgroundColor));
        }
        if ((dirtyFlags & 0x42002L) != 0) {
            ((ImageView) this.maskImage).setImageDrawable(colorFromModelThemeViewModelGetDrawableThemeViewModelExpertScoutMask);
        }
    }
}
