/*
 * Binds a forecast panel's views to a theme view model, which supplies drawables and a text color,
 * a forecast view model, which supplies text, visibility, an offset, an image and click targets,
 * and an interaction controller behind touch and layout-change listeners. Setters and observed
 * property changes only record work as bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits, derives just the values whose masks match, and writes them into the
 * views. Every mask includes bit 17 (0x20000), so invalidateAll makes all guarded updates run, and
 * mDirtyFlags is only touched inside synchronized(this).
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

public class MainNavForecastMobileBindingLandImpl extends MainNavForecastMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    /**
     * Only forecast_background_layout is found by id; it lands in slot 12, is handed to the
     * superclass, and is never tagged or bound in this class.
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
     * The root's current layout-change listener, retained so that it can be removed when a new
     * interaction controller is bound.
     */
    private ForecastLayoutChangeListener mLayoutChangeListener;
    /**
     * Click listener for leftIcon, built once in the constructor with source id 1 and dispatching
     * to onCallbackClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    /**
     * mapBindings scans root into 13 slots, with slot 12 supplied through sViewsWithIds; the
     * private constructor then casts the slots to views.
     */
    public MainNavForecastMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    /**
     * Here titleText comes from slot 8, headerLayout from 7, iconImage from 10, valueText from 9
     * and arrowImage from 11. The count 2 given to super matches observer slots 0 and 1, used for
     * the theme and forecast view models.
     */
    private MainNavForecastMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // Each located view has its tag cleared once it has been found.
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
        // Links root to this binding so that it can later be fetched from the view.
        setRootTag(root);
        // listeners
        mCallback = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind so the views are filled in even when no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, so the all-ones starting value and any pending bits
                // collapse to bit 17, which every mask in executeBindings includes.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a setter, a field change or invalidateAll has run since the last
        // executeBindings.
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
        // Id 938 is the theme view model, 406 the interaction controller and 612 the forecast view
        // model; other ids yield false with no change. The cast throws ClassCastException if a
        // known id receives the wrong type.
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
        // The theme object takes observer slot 0, replacing any earlier occupant, so its property
        // changes arrive in onFieldChange as localFieldId 0.
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            // Every theme mask and 0x20003 contain bit 0, so a new theme reloads all drawables and
            // the color and also calls refreshTheme.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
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
        // Observer slot 1. Because bit 1 is in every forecast mask, a new view model causes every
        // forecast value and the firstBadge click target to be refreshed.
        updateRegistration(1, NavForecastViewModel);
        this.mNavForecastViewModel = NavForecastViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(612);
        super.requestRebind();
    }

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
     * Field 0 means the whole object changed and sets bit 0; every other known field sets one bit.
     * For example, field 606 sets 0x80, and only mask 0x20081 holds it, so only getMainTextColor
     * runs and only the two text colors are set.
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
     * For example, field 885 sets 0x800; only mask 0x20802 contains it, so isAlertHidden is the
     * only getter called and only rightIcon's visibility is updated.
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
        // The bits are read and reset under the same lock, so a bit set concurrently after this
        // point survives for the next pass.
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

        // The variables are read once up front, so a setter running meanwhile cannot mix old and
        // new objects within this pass.
        themeViewModel = mThemeViewModel;
        interactionController = mInteractionController;
        navForecastViewModel = mNavForecastViewModel;

        // 0x201fb spans bits 0, 1, 3–8 and 17. If the theme view model is null, the drawables stay
        // null and the color stays 0, and those are still written to the views.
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
        // 0x3fe03 spans bits 0, 1 and 9–17, and each inner block applies its own mask. If the
        // forecast view model is null, every boolean is false; for example, containerVisibility
        // becomes INVISIBLE.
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
                    // INVISIBLE, unlike GONE, keeps forecastContainer's space in the layout while
                    // it is hidden.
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
                    // setValue returns the same object, so firstBadge gets the single shared
                    // listener pointing at the current view model; clickListener stays null if
                    // there is none.
                    clickListener = mClickListener.setValue(navForecastViewModel);
                }
                if ((dirtyFlags & 0x22002L) != 0 && navForecastViewModel != null) {
                    panelOffset = navForecastViewModel.getPanelOffset();
                }
                if ((dirtyFlags & 0x30002L) != 0 && navForecastViewModel != null) {
                    unitText = navForecastViewModel.getUnitText();
                }
        }
        // Each write below reuses the mask of the value it applies, so it runs exactly when that
        // value was recomputed in this pass.
        if ((dirtyFlags & 0x28002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, processedDistance);
        }
        // titleText and valueText share one color.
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
        // Needed only on full invalidation, because mCallback is fixed and looks up the view model
        // when clicked.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.leftIcon.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            this.leftIcon.setImageDrawable(processedBottomFlag);
        }
        if ((dirtyFlags & 0x20802L) != 0) {
            this.rightIcon.setVisibility(alertHiddenVisibility);
        }
        // Passing null here removes firstBadge's click listener when no forecast view model is
        // set.
        if ((dirtyFlags & 0x20002L) != 0) {
            this.firstBadge.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
            this.firstBadge.setImageDrawable(processedTopFlag);
        }
        // A null image keeps secondBadge's previous bitmap instead of clearing it.
        if ((dirtyFlags & 0x20402L) != 0) {
            if (alertImage != null) {
                this.secondBadge.setImageBitmap(alertImage);
            }
        }
        // After a new interaction controller or a full invalidation, secondBadge gets a fresh
        // touch listener that replaces its previous one.
        if ((dirtyFlags & 0x20004L) != 0) {
            this.secondBadge.setOnTouchListener(new ForecastTouchListener(interactionController));
            // Layout-change listeners accumulate on a view, so the previous one is detached before
            // the replacement is added.
            if (mLayoutChangeListener != null) {
                this.mRootLayout.removeOnLayoutChangeListener(mLayoutChangeListener);
            }
            mLayoutChangeListener = new ForecastLayoutChangeListener(interactionController);
            this.mRootLayout.addOnLayoutChangeListener(mLayoutChangeListener);
        }
        // refreshTheme runs when the theme (bit 0) or forecast view model (bit 1) is replaced, or
        // on full invalidation, but not for single theme field changes.
        if ((dirtyFlags & 0x20003L) != 0 && navForecastViewModel != null) {
            navForecastViewModel.refreshTheme();
        }
        // The root is shown only when hasNoAlerts returned true; otherwise it is GONE.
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
         * Holds the view model given to setValue; executeBindings attaches this listener only
         * after setting a non-null one.
         */
        private NavForecastViewModel value;
        public OnClickListenerImpl setValue(NavForecastViewModel value) {
            this.value = value;
            return this;
        }
        /**
         * Forwards the clicked view to resetForecast on the held view model.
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
