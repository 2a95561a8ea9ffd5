/*
 * Binds a navigation forecast panel's views to three inputs: a theme view model that supplies
 * drawables and a text color, a forecast view model that supplies text, visibility, an offset, an
 * image and click targets, and an interaction controller that backs touch and layout-change
 * listeners. Setters and observed field changes only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits, recomputes only the values whose
 * masks match, and pushes them into the views. Bit 17 (0x20000) is part of every mask, so
 * invalidateAll makes every guarded update run in one pass, and every read or write of mDirtyFlags
 * happens inside synchronized(this).
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.forecast.NavForecastViewModel;
import com.fenlerix.coyote.services.forecast.NavForecastInteractionController;

import touch.ForecastTouchListener;

import layout.ForecastLayoutChangeListener;

public class MainNavForecastMobileBindingImpl extends MainNavForecastMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    /**
     * Only R.id.forecast_background_layout is looked up by id. mapBindings puts it in slot 12,
     * which is passed to the superclass as is and is neither tagged nor bound anywhere in this
     * class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forecast_background_layout, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    @NonNull
    private final android.widget.ImageView mMiddleImage;
    // listeners
    private OnClickListenerImpl mClickListener;
    /**
     * Layout-change listener currently attached to mRootLayout, kept so that executeBindings can
     * remove it before it attaches one built for a new interaction controller.
     */
    private ForecastLayoutChangeListener mLayoutChangeListener;
    /**
     * Click listener for leftIcon, created once in the constructor with source id 1; clicks come
     * back through onCallbackClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    /**
     * mapBindings walks root and fills a 13-slot array; slot 12 comes from sViewsWithIds, and the
     * private constructor casts every slot to its view type.
     */
    public MainNavForecastMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    /**
     * The 2 given to super is the number of observed objects, matching observer slot 0 (theme) and
     * slot 1 (forecast) used by updateRegistration; the interaction controller is never observed.
     */
    private MainNavForecastMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // Each located view has its tag cleared once it has been found; mRootLayout and
        // mMiddleImage get the same treatment below.
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        this.iconImage.setTag(null);
        this.valueText.setTag(null);
        this.arrowImage.setTag(null);
        this.forecastContainer.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.firstBadge.setTag(null);
        this.secondBadge.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mMiddleImage = (android.widget.ImageView) bindings[3];
        this.mMiddleImage.setTag(null);
        // Associates root with this binding so the binding can later be retrieved from the view.
        setRootTag(root);
        // listeners
        mCallback = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind with every update enabled, so the views get their initial
        // values even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: any pending bits, including the field's initial all-ones value,
        // are replaced by bit 17 alone, which every executeBindings mask contains.
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * True from any setter, field change or invalidateAll until executeBindings clears
     * mDirtyFlags.
     */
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
        // 938 selects the theme view model, 406 the interaction controller and 612 the forecast
        // view model; any other id returns false and changes nothing. A value of the wrong type
        // for a known id throws ClassCastException at the cast.
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (406 == variableId) {
            setInteractionController((NavForecastInteractionController) variable);
        }
        else if (612 == variableId) {
            setNavForecastViewModel((NavForecastViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Puts the new theme object in observer slot 0, replacing any object held there before, so
        // its property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            // Bit 0 is in all six theme masks and in 0x20003, so a new theme view model reloads
            // every drawable and the text color and also triggers refreshTheme.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    /**
     * This object is not observed, so only a call to this setter (bit 2) rebuilds the secondBadge
     * touch listener and the root layout-change listener.
     */
    @Override
    public void setInteractionController(@Nullable NavForecastInteractionController InteractionController) {
        this.mInteractionController = InteractionController;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(406);
        super.requestRebind();
    }
    @Override
    public void setNavForecastViewModel(@Nullable NavForecastViewModel NavForecastViewModel) {
        // Observer slot 1. Bit 1 is in every forecast mask, so setting a new view model recomputes
        // every forecast-derived value and resets the firstBadge click target.
        updateRegistration(1, NavForecastViewModel);
        this.mNavForecastViewModel = NavForecastViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(612);
        super.requestRebind();
    }

    /**
     * Returns true only when the changed field maps to a dirty bit; an unknown slot or field id
     * returns false and sets nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeNavForecastViewModel((NavForecastViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for the whole object and sets bit 0, which refreshes every theme value;
     * each other known id sets one bit. For example, field 608 sets 0x40, which only mask 0x20041
     * contains, so only the chevron is reloaded onto arrowImage and rightIcon.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 611) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 604) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 610) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 608) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 606) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 605) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for the forecast view model. For example, field 93 sets 0x8000; of the forecast
     * masks only 0x28002 contains it, so getDistanceText is the only getter called and only
     * titleText's text is set.
     */
    private boolean onChangeNavForecastViewModel(NavForecastViewModel NavForecastViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 887) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 293) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 885) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 883) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * sourceId is not checked because mCallback, id 1, is the only callback created here. The
     * field is copied to a local so the null check and the call use the same reference, and a
     * click is ignored while no forecast view model is set.
     */
    @Override
    public final void onCallbackClick(int sourceId, android.view.View view) {
        com.fenlerix.androidCommons.viewModel.forecast.NavForecastViewModel navForecastViewModel = mNavForecastViewModel;
        if (navForecastViewModel != null) {
            navForecastViewModel.onLeftIconClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under one lock, so bits that another thread sets after
        // this point stay in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String processedDistance = null;
        int turnAngle = 0;
        android.graphics.drawable.Drawable processedTopFlag = null;
        android.graphics.drawable.Drawable processedChevron = null;
        boolean alertHidden = false;
        int alertHiddenVisibility = 0;
        int mainTextColor = 0;
        boolean noAlerts = false;
        int rootVisibility = 0;
        android.graphics.Bitmap alertImage = null;
        android.graphics.drawable.Drawable processedDistanceLine = null;
        int panelOffset = 0;
        android.graphics.drawable.Drawable processedBottomFlag = null;
        com.fenlerix.android.jump.activity.utils.BaseThemeViewModel themeViewModel = null;
        boolean visible = false;
        int containerVisibility = 0;
        java.lang.String unitText = null;
        android.graphics.drawable.Drawable processedMiddle = null;
        com.fenlerix.coyote.services.forecast.NavForecastInteractionController interactionController = null;
        OnClickListenerImpl clickListener = null;
        com.fenlerix.androidCommons.viewModel.forecast.NavForecastViewModel navForecastViewModel = null;

        // Each variable is read once, so the whole pass works on one consistent set even if a
        // setter replaces a variable meanwhile.
        themeViewModel = mThemeViewModel;
        interactionController = mInteractionController;
        navForecastViewModel = mNavForecastViewModel;

        // 0x201fb covers theme bits 0 and 3–8, along with bits 1 and 17. With a null theme view
        // model the drawables stay null and the color stays 0, and those defaults are still
        // applied below.
        if ((dirtyFlags & 0x201fbL) != 0) {
                if ((dirtyFlags & 0x20041L) != 0 && themeViewModel != null) {
                    processedChevron = themeViewModel.themeDrawable(com.fenlerix.android.R.drawable.forecast_map_element_chevron);
                }
                if ((dirtyFlags & 0x20021L) != 0 && themeViewModel != null) {
                    processedMiddle = themeViewModel.themeDrawable(com.fenlerix.android.R.drawable.nav_forecast_middle);
                }
                if ((dirtyFlags & 0x20009L) != 0 && themeViewModel != null) {
                    processedTopFlag = themeViewModel.themeDrawable(com.fenlerix.android.R.drawable.nav_forecast_top_flag);
                }
                if ((dirtyFlags & 0x20081L) != 0 && themeViewModel != null) {
                    mainTextColor = themeViewModel.getMainTextColor(com.fenlerix.android.R.color.NavForecastGuidanceTextColor);
                }
                if ((dirtyFlags & 0x20011L) != 0 && themeViewModel != null) {
                    processedBottomFlag = themeViewModel.themeDrawable(com.fenlerix.android.R.drawable.nav_forecast_bottom);
                }
                if ((dirtyFlags & 0x20101L) != 0 && themeViewModel != null) {
                    processedDistanceLine = themeViewModel.themeDrawable(com.fenlerix.android.R.drawable.guidance_focus_distance_line);
                }
        }
        // 0x3fe03 covers forecast bits 9–16 along with bits 0, 1 and 17, and each inner block
        // checks its own mask. With a null forecast view model the booleans stay false, so, for
        // example, rootVisibility becomes GONE.
        if ((dirtyFlags & 0x3fe03L) != 0) {
                if ((dirtyFlags & 0x20802L) != 0) {
                    if (navForecastViewModel != null) {
                        alertHidden = navForecastViewModel.isAlertHidden();
                    }
                    if ((dirtyFlags & 0x20802L) != 0) {
                        if (alertHidden) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    alertHiddenVisibility = alertHidden ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x28002L) != 0 && navForecastViewModel != null) {
                    processedDistance = navForecastViewModel.getDistanceText();
                }
                if ((dirtyFlags & 0x20402L) != 0 && navForecastViewModel != null) {
                    alertImage = navForecastViewModel.getImage();
                }
                if ((dirtyFlags & 0x21002L) != 0) {
                    if (navForecastViewModel != null) {
                        visible = navForecastViewModel.isVisible();
                    }
                    if ((dirtyFlags & 0x21002L) != 0) {
                        if (visible) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    // A hidden container becomes INVISIBLE rather than GONE, so forecastContainer
                    // keeps its space in the layout.
                    containerVisibility = visible ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                }
                if ((dirtyFlags & 0x20202L) != 0) {
                    if (navForecastViewModel != null) {
                        noAlerts = navForecastViewModel.hasNoAlerts();
                    }
                    if ((dirtyFlags & 0x20202L) != 0) {
                        if (noAlerts) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    rootVisibility = noAlerts ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x24002L) != 0 && navForecastViewModel != null) {
                    turnAngle = navForecastViewModel.getTurnAngle();
                }
                if ((dirtyFlags & 0x20002L) != 0 && navForecastViewModel != null) {
                    // the click listener is created once and reused for every view model
                    if (mClickListener == null) {
                        mClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same instance, so firstBadge keeps the one shared
                    // listener, now pointing at the current view model; with a null view model
                    // clickListener stays null.
                    clickListener = mClickListener.setValue(navForecastViewModel);
                }
                if ((dirtyFlags & 0x22002L) != 0 && navForecastViewModel != null) {
                    panelOffset = navForecastViewModel.getPanelOffset();
                }
                if ((dirtyFlags & 0x30002L) != 0 && navForecastViewModel != null) {
                    unitText = navForecastViewModel.getUnitText();
                }
        }
        // Each view update uses the same mask as the value it applies, so it runs exactly when
        // that value was recomputed in this pass.
        if ((dirtyFlags & 0x28002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, processedDistance);
        }
        // One color goes to both titleText and valueText.
        if ((dirtyFlags & 0x20081L) != 0) {
            this.titleText.setTextColor(mainTextColor);
            this.valueText.setTextColor(mainTextColor);
        }
        if ((dirtyFlags & 0x24002L) != 0) {
            this.headerLayout.setVisibility(turnAngle);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            this.iconImage.setImageDrawable(processedDistanceLine);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, unitText);
        }
        if ((dirtyFlags & 0x20041L) != 0) {
            this.arrowImage.setImageDrawable(processedChevron);
            this.rightIcon.setImageDrawable(processedChevron);
        }
        if ((dirtyFlags & 0x21002L) != 0) {
            this.forecastContainer.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x22002L) != 0) {
            com.fenlerix.android.jump.view.component.ForecastLayoutDataBindingExtensions.bindViewY(this.forecastContainer, panelOffset);
        }
        // Set only on full invalidation: mCallback never changes and looks up the current view
        // model at click time.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.leftIcon.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            this.leftIcon.setImageDrawable(processedBottomFlag);
        }
        if ((dirtyFlags & 0x20802L) != 0) {
            this.rightIcon.setVisibility(alertHiddenVisibility);
        }
        // When no forecast view model is set, this passes null and removes firstBadge's click
        // listener.
        if ((dirtyFlags & 0x20002L) != 0) {
            this.firstBadge.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
            this.firstBadge.setImageDrawable(processedTopFlag);
        }
        // A null image leaves secondBadge's earlier bitmap in place rather than clearing it.
        if ((dirtyFlags & 0x20402L) != 0) {
            if (alertImage != null) {
                this.secondBadge.setImageBitmap(alertImage);
            }
        }
        // Runs after a new interaction controller or a full invalidation; the new touch listener
        // replaces secondBadge's old one, because a view holds a single touch listener.
        if ((dirtyFlags & 0x20004L) != 0) {
            this.secondBadge.setOnTouchListener(new ForecastTouchListener(interactionController));
            // A view can hold several layout-change listeners, so the old one is removed first;
            // otherwise the listener for the previous controller would stay active.
            if (mLayoutChangeListener != null) {
                this.mRootLayout.removeOnLayoutChangeListener(mLayoutChangeListener);
            }
            mLayoutChangeListener = new ForecastLayoutChangeListener(interactionController);
            this.mRootLayout.addOnLayoutChangeListener(mLayoutChangeListener);
        }
        // Runs after a new theme (bit 0) or forecast view model (bit 1) is set, or on full
        // invalidation; field-level theme changes do not reach it.
        if ((dirtyFlags & 0x20003L) != 0 && navForecastViewModel != null) {
            navForecastViewModel.refreshTheme();
        }
        // The whole panel is VISIBLE only when hasNoAlerts returned true, and GONE otherwise.
        if ((dirtyFlags & 0x20202L) != 0) {
            this.mRootLayout.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
            this.mMiddleImage.setImageDrawable(processedMiddle);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * executeBindings attaches this listener only after setValue has been called with a
         * non-null view model.
         */
        private NavForecastViewModel value;
        public OnClickListenerImpl setValue(NavForecastViewModel value) {
            this.value = value;
            return this;
        }
        /**
         * Passes the clicked view to resetForecast on the view model most recently given to
         * setValue.
         */
        @Override
        public void onClick(android.view.View view) {
            this.value.resetForecast(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeViewModel
        flag 1 (0x2L): navForecastViewModel
        flag 2 (0x4L): interactionController
        flag 3 (0x8L): themeViewModel field 611 (top flag drawable)
        flag 4 (0x10L): themeViewModel field 604 (bottom drawable)
        flag 5 (0x20L): themeViewModel field 610 (middle drawable)
        flag 6 (0x40L): themeViewModel field 608 (chevron drawable)
        flag 7 (0x80L): themeViewModel field 606 (text color)
        flag 8 (0x100L): themeViewModel field 605 (distance line drawable)
        flag 9 (0x200L): navForecastViewModel field 887 (root visibility)
        flag 10 (0x400L): navForecastViewModel field 293 (image)
        flag 11 (0x800L): navForecastViewModel field 885 (right icon visibility)
        flag 12 (0x1000L): navForecastViewModel field 883 (container visibility)
        flag 13 (0x2000L): navForecastViewModel field 96 (panel offset)
        flag 14 (0x4000L): navForecastViewModel field 95 (header visibility)
        flag 15 (0x8000L): navForecastViewModel field 93 (distance text)
        flag 16 (0x10000L): navForecastViewModel field 94 (unit text)
        flag 17 (0x20000L): invalidate all
    flag mapping end*/
}
