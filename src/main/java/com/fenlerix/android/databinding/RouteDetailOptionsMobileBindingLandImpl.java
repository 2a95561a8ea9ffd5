/*
 * Binds a route-options panel: a RelativeLayout root holding a GridLayout with three included
 * option image views (highway, toll and dirt road, in that slot order) and an included auto-accept
 * button bar. A RouteDetailViewModel and a MobileThemeViewModel come in through setVariable or
 * their setters. Each change to them, to the three option models they expose, or to one of their
 * observed properties sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits under the lock, fetches only the values whose bits are set, and pushes
 * them into the root and the child bindings before running the children's own pending bindings.
 * The two button-bar callbacks come back through onExecute to the route view model's validate or
 * cancel handler.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.generated.callback.VoidAction;
import com.fenlerix.android.jump.bindingextensions.AnimationBindingExtensions;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.navigation.models.route.RouteDetailViewModel;
import com.fenlerix.navigation.models.route.RouteOptionViewModel;
import com.fenlerix.utils.commons.Duration;

/**
 * Implements VoidAction.Listener so the two callback objects built in the constructor can report
 * clicks to onExecute, each identified by its numeric id.
 */
public class RouteDetailOptionsMobileBindingLandImpl extends RouteDetailOptionsMobileBinding implements com.fenlerix.android.generated.callback.VoidAction.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    static {
        // Six binding slots: slot 0 is the root, whose include fills slot 5 with the button bar;
        // slot 1 is the GridLayout, whose three includes of the same option layout fill slots 2, 3
        // and 4.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"skinned_auto_accept_button_bar_mobile"}, new int[]{5}, new int[]{com.fenlerix.android.R.layout.skinned_auto_accept_button_bar_mobile});
        sIncludes.setIncludes(1, new String[]{"route_detail_option_image_view_mobile", "route_detail_option_image_view_mobile", "route_detail_option_image_view_mobile"}, new int[]{2, 3, 4}, new int[]{com.fenlerix.android.R.layout.route_detail_option_image_view_mobile, com.fenlerix.android.R.layout.route_detail_option_image_view_mobile, com.fenlerix.android.R.layout.route_detail_option_image_view_mobile});
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * mboundView1, mboundView2 and mboundView3 hold the option bindings from slots 2, 3 and 4. On
     * a full pass executeBindings labels them highway, toll and dirt road.
     */
    @Nullable
    private final RouteDetailOptionImageViewMobileBinding mboundView1;
    @Nullable
    private final RouteDetailOptionImageViewMobileBinding mboundView2;
    @Nullable
    private final RouteDetailOptionImageViewMobileBinding mboundView3;
    // listeners
    @Nullable
    private final com.fenlerix.utils.VoidAction mValidateCallback;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCancelCallback;

    /**
     * mapBindings walks the inflated root and fills the six-slot array that the private
     * constructor casts into fields.
     */
    public RouteDetailOptionsMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }
    private RouteDetailOptionsMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 matches the observed slots 0 to 5 switched on in
        // onFieldChange; bindings[5] is handed to the base class as autoAcceptButtonBar.
        super(bindingComponent, root, 6
            , (com.fenlerix.android.databinding.SkinnedAutoAcceptButtonBarMobileBinding) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tags left on the root and grid views once their slots are mapped.
        this.mboundView0.setTag(null);
        ((GridLayout) bindings[1]).setTag(null);
        this.mboundView1 = (RouteDetailOptionImageViewMobileBinding) bindings[2];
        // Registers each included binding as a child of this one, including the button bar from
        // the base class.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (RouteDetailOptionImageViewMobileBinding) bindings[3];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (RouteDetailOptionImageViewMobileBinding) bindings[4];
        setContainedBinding(this.mboundView3);
        setContainedBinding(this.autoAcceptButtonBar);
        // Stores this binding on the root view under the dataBinding id, so it can be looked up
        // from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mValidateCallback = new com.fenlerix.android.generated.callback.VoidAction(this, 2);
        this.mCancelCallback = new com.fenlerix.android.generated.callback.VoidAction(this, 1);
        // Schedules the first full bind; the callbacks must already exist here because that pass
        // hands them to the button bar.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20000 rather than OR-ing them in. Every mask in executeBindings
     * includes this bit, so the next pass refreshes every value and also applies the fixed labels
     * and button settings that only this bit triggers. The children are invalidated too, so they
     * redraw fully.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        this.mboundView1.invalidateAll();
        this.mboundView2.invalidateAll();
        this.mboundView3.invalidateAll();
        this.autoAcceptButtonBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or any of the four children does,
     * checking this binding first.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (autoAcceptButtonBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to all four children so they share one lifecycle with this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
        this.autoAcceptButtonBar.setLifecycleOwner(lifecycleOwner);
    }

    // field ids are the values of the generated BR class, 0 meaning all properties
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slot ids match the updateRegistration calls: 0 is the route model, 1 the highway
        // option, 2 the theme, 3 the button bar, 4 the dirt road option and 5 the toll option. A
        // true result tells the base class the change was handled and a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeRouteDetailViewModel((com.fenlerix.navigation.models.route.RouteDetailViewModel) object, fieldId);
            case 1 :
                return onChangeRouteDetailViewModelHighwayOption((com.fenlerix.navigation.models.route.RouteOptionViewModel) object, fieldId);
            case 2 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 3 :
                return onChangeAutoAcceptButtonBar((com.fenlerix.android.databinding.SkinnedAutoAcceptButtonBarMobileBinding) object, fieldId);
            case 4 :
                return onChangeRouteDetailViewModelDirtRoadOption((com.fenlerix.navigation.models.route.RouteOptionViewModel) object, fieldId);
            case 5 :
                return onChangeRouteDetailViewModelTollOption((com.fenlerix.navigation.models.route.RouteOptionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means any property changed, so it sets 0x1, which re-reads all three options and
     * the visibility. Id 410 sets only 0x40, which matches just the visibility mask 0x20041.
     */
    private boolean onChangeRouteDetailViewModel(com.fenlerix.navigation.models.route.RouteDetailViewModel RouteDetailViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 410) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change in the highway option object sets 0x2, so executeBindings re-reads getHighwayOption
     * and passes it to mboundView1 again. The dirt road and toll handlers below do the same with
     * 0x10 and 0x20.
     */
    private boolean onChangeRouteDetailViewModelHighwayOption(com.fenlerix.navigation.models.route.RouteOptionViewModel RouteDetailViewModelHighwayOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 sets 0x4, which refreshes every theme value and passes the theme to all children again.
     * Each other id sets one bit that matches one value. For example, 756 sets 0x80, which only
     * the background-colour mask 0x20084 tests, so only the root background is redrawn.
     */
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 756) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 748) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 749) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 773) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 774) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 742) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 743) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 741) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 770) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 760) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutoAcceptButtonBar(com.fenlerix.android.databinding.SkinnedAutoAcceptButtonBarMobileBinding AutoAcceptButtonBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouteDetailViewModelDirtRoadOption(com.fenlerix.navigation.models.route.RouteOptionViewModel RouteDetailViewModelDirtRoadOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouteDetailViewModelTollOption(com.fenlerix.navigation.models.route.RouteOptionViewModel RouteDetailViewModelTollOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only the two known variable ids are accepted. Any other id returns false and leaves state
     * untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (779 == variableId) {
            setRouteDetailViewModel((com.fenlerix.navigation.models.route.RouteDetailViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRouteDetailViewModel(@Nullable com.fenlerix.navigation.models.route.RouteDetailViewModel RouteDetailViewModel) {
        // Moves observation in slot 0 to the new model before storing it, so later property
        // changes on it reach onChangeRouteDetailViewModel.
        updateRegistration(0, RouteDetailViewModel);
        this.mRouteDetailViewModel = RouteDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable itself was replaced, then schedules
        // the pass that reads 0x1.
        notifyPropertyChanged(779);
        requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Same order as the route setter, using slot 2 and bit 0x4 for the theme.
        updateRegistration(2, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and resets them in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so a setter running meanwhile cannot swap a model
        // halfway through the pass.
        com.fenlerix.navigation.models.route.RouteDetailViewModel routeDetailViewModel = mRouteDetailViewModel;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = mThemeViewModel;
        int routeDetailViewModelVisibility = 0;
        RouteOptionViewModel routeDetailViewModelHighwayOption = null;
        RouteOptionViewModel routeDetailViewModelDirtRoadOption = null;
        RouteOptionViewModel routeDetailViewModelTollOption = null;
        Drawable themeViewModelHighwayIcon = null;
        Drawable themeViewModelHighwaySelectedIcon = null;
        Drawable themeViewModelTollIcon = null;
        Drawable themeViewModelTollSelectedIcon = null;
        Drawable themeViewModelDirtRoadIcon = null;
        Drawable themeViewModelDirtRoadSelectedIcon = null;
        // With a null theme these stay 0, so the background becomes a transparent ColorDrawable
        // and the tints get ColorStateList.valueOf(0); icons stay null.
        int themeViewModelBackgroundColor = 0;
        int themeViewModelMiddleColor = 0;
        int themeViewModelForegroundColor = 0;
        int themeViewModelValidateColor = 0;

        // 0x20073 is 0x20000, 0x40, 0x20, 0x10, 0x2 and 0x1: the union of the four route masks
        // below. Route values are skipped when none of those bits is set.
        if ((dirtyFlags & 0x20073L) != 0) {

            if ((dirtyFlags & 0x20003L) != 0) {
                    if (routeDetailViewModel != null) {
                        routeDetailViewModelHighwayOption = routeDetailViewModel.getHighwayOption();
                    }
                    // Re-registers slot 1 on every read, so observation follows whichever option
                    // object the model now returns. With a null model the slot is given null.
                    updateRegistration(1, routeDetailViewModelHighwayOption);
            }
            if ((dirtyFlags & 0x20011L) != 0) {
                    if (routeDetailViewModel != null) {
                        routeDetailViewModelDirtRoadOption = routeDetailViewModel.getDirtRoadOption();
                    }
                    updateRegistration(4, routeDetailViewModelDirtRoadOption);
            }
            if ((dirtyFlags & 0x20021L) != 0) {
                    if (routeDetailViewModel != null) {
                        routeDetailViewModelTollOption = routeDetailViewModel.getTollOption();
                    }
                    updateRegistration(5, routeDetailViewModelTollOption);
            }
            // For example, when the model raises property 410, only 0x40 is set. This block and
            // the animated visibility call then run alone. areOptionsVisible true gives VISIBLE;
            // false, or a null model, gives INVISIBLE, which keeps the panel's space in the
            // layout.
            if ((dirtyFlags & 0x20041L) != 0) {
                    boolean routeDetailViewModelOptionsVisible = false;
                    if (routeDetailViewModel != null) {
                        routeDetailViewModelOptionsVisible = routeDetailViewModel.areOptionsVisible();
                    }
                    dirtyFlags |= routeDetailViewModelOptionsVisible ? 0x80000L : 0x40000L;
                    routeDetailViewModelVisibility = routeDetailViewModelOptionsVisible ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // 0x3ff84 is 0x20000 and 0x4 plus the ten single-property bits from 0x80 through 0x10000,
        // so it is the union of the theme masks below.
        if ((dirtyFlags & 0x3ff84L) != 0) {

            if ((dirtyFlags & 0x22004L) != 0) {
                    if (themeViewModel != null) {
                        themeViewModelDirtRoadSelectedIcon = themeViewModel.getDirtRoadSelectedIcon();
                    }
            }
            if ((dirtyFlags & 0x20084L) != 0) {
                    if (themeViewModel != null) {
                        // The background and validate colours come from getColor with a resource
                        // id rather than from a dedicated getter like the middle and foreground
                        // colours.
                        themeViewModelBackgroundColor = themeViewModel.getColor(com.fenlerix.android.R.color.RouteDetailOptionBackgroundColor);
                    }
            }
            if ((dirtyFlags & 0x24004L) != 0) {
                    if (themeViewModel != null) {
                        themeViewModelMiddleColor = themeViewModel.getMiddleColor();
                    }
            }
            if ((dirtyFlags & 0x20804L) != 0) {
                    if (themeViewModel != null) {
                        themeViewModelTollSelectedIcon = themeViewModel.getTollSelectedIcon();
                    }
            }
            if ((dirtyFlags & 0x20404L) != 0) {
                    if (themeViewModel != null) {
                        themeViewModelTollIcon = themeViewModel.getTollIcon();
                    }
            }
            if ((dirtyFlags & 0x21004L) != 0) {
                    if (themeViewModel != null) {
                        themeViewModelDirtRoadIcon = themeViewModel.getDirtRoadIcon();
                    }
            }
            if ((dirtyFlags & 0x20104L) != 0) {
                    if (themeViewModel != null) {
                        themeViewModelHighwayIcon = themeViewModel.getHighwayIcon();
                    }
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                    if (themeViewModel != null) {
                        themeViewModelValidateColor = themeViewModel.getColor(com.fenlerix.android.R.color.RouteDetailOptionValidateColor);
                    }
            }
            if ((dirtyFlags & 0x28004L) != 0) {
                    if (themeViewModel != null) {
                        themeViewModelForegroundColor = themeViewModel.getForegroundColor();
                    }
            }
            if ((dirtyFlags & 0x20204L) != 0) {
                    if (themeViewModel != null) {
                        themeViewModelHighwaySelectedIcon = themeViewModel.getHighwaySelectedIcon();
                    }
            }
        }
        // A new ColorDrawable is built each time the background bit is set; the old drawable is
        // simply replaced.
        if ((dirtyFlags & 0x20084L) != 0) {
            this.mboundView0.setBackground(new ColorDrawable(themeViewModelBackgroundColor));
        }
        if ((dirtyFlags & 0x20041L) != 0) {
            // Visibility changes are animated over 300 ms rather than applied directly.
            AnimationBindingExtensions.setVisibilityAnimated(this.mboundView0, routeDetailViewModelVisibility, Duration.ofMillis(300L));
        }
        if ((dirtyFlags & 0x20104L) != 0) {
            this.mboundView1.setIcon(themeViewModelHighwayIcon);
        }
        if ((dirtyFlags & 0x20204L) != 0) {
            this.mboundView1.setSelectedIcon(themeViewModelHighwaySelectedIcon);
        }
        if ((dirtyFlags & 0x20003L) != 0) {
            this.mboundView1.setOption(routeDetailViewModelHighwayOption);
        }
        // Runs only on a full invalidation because none of these values depends on a variable. It
        // sets the three labels from resources, wires the accept slot to the cancel callback with
        // cancel text and disables it, and wires the enabled ignore slot to the validate callback
        // with validate text.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.mboundView1.setLabel(getRoot().getResources().getString(R.string.route_option_highway));
            this.mboundView2.setLabel(getRoot().getResources().getString(R.string.route_option_toll));
            this.mboundView3.setLabel(getRoot().getResources().getString(R.string.route_option_dirtroad));
            this.autoAcceptButtonBar.setAcceptAction(mCancelCallback);
            this.autoAcceptButtonBar.setAcceptText(getRoot().getResources().getString(R.string.cancel));
            this.autoAcceptButtonBar.setEnabled(false);
            this.autoAcceptButtonBar.setIgnoreAction(mValidateCallback);
            this.autoAcceptButtonBar.setIgnoreEnabled(true);
            this.autoAcceptButtonBar.setIgnoreText(getRoot().getResources().getString(R.string.route_option_validate));
        }
        // The children receive the theme object itself on 0x4 or a full pass. Single-property
        // theme bits only push the one derived value.
        if ((dirtyFlags & 0x20004L) != 0) {
            this.mboundView1.setThemeViewModel(themeViewModel);
            this.mboundView2.setThemeViewModel(themeViewModel);
            this.mboundView3.setThemeViewModel(themeViewModel);
            this.autoAcceptButtonBar.setThemeViewModel(themeViewModel);
        }
        if ((dirtyFlags & 0x20404L) != 0) {
            this.mboundView2.setIcon(themeViewModelTollIcon);
        }
        if ((dirtyFlags & 0x20804L) != 0) {
            this.mboundView2.setSelectedIcon(themeViewModelTollSelectedIcon);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
            this.mboundView2.setOption(routeDetailViewModelTollOption);
        }
        if ((dirtyFlags & 0x21004L) != 0) {
            this.mboundView3.setIcon(themeViewModelDirtRoadIcon);
        }
        if ((dirtyFlags & 0x22004L) != 0) {
            this.mboundView3.setSelectedIcon(themeViewModelDirtRoadSelectedIcon);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            this.mboundView3.setOption(routeDetailViewModelDirtRoadOption);
        }
        if ((dirtyFlags & 0x24004L) != 0) {
            // The middle colour is wrapped in a single-state ColorStateList for the countdown, and
            // the validate colour is wrapped the same way below for the ignore tint.
            this.autoAcceptButtonBar.setCountdownColor(ColorStateList.valueOf(themeViewModelMiddleColor));
        }
        if ((dirtyFlags & 0x28004L) != 0) {
            this.autoAcceptButtonBar.setProgressTextColor(themeViewModelForegroundColor);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            this.autoAcceptButtonBar.setIgnoreTint(ColorStateList.valueOf(themeViewModelValidateColor));
        }
        // The children run their pending bindings immediately after receiving values, so one pass
        // updates the whole panel.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(autoAcceptButtonBar);
    }
    // callback impls
    @Override
    public final void onExecute(int callbackId) {
        // Only ids 2 (validate) and 1 (cancel) act; any other id is ignored. With a null route
        // model, a click does nothing.
        switch(callbackId) {
            case 2: {
                // localize variables for thread safety
                com.fenlerix.navigation.models.route.RouteDetailViewModel routeDetailViewModel = mRouteDetailViewModel;

                boolean routeDetailViewModelJavaLangObjectNull = false;

                routeDetailViewModelJavaLangObjectNull = (routeDetailViewModel) != (null);
                if (routeDetailViewModelJavaLangObjectNull) {

                    routeDetailViewModel.onValidateClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.fenlerix.navigation.models.route.RouteDetailViewModel routeDetailViewModel = mRouteDetailViewModel;

                boolean routeDetailViewModelJavaLangObjectNull = false;

                routeDetailViewModelJavaLangObjectNull = (routeDetailViewModel) != (null);
                if (routeDetailViewModelJavaLangObjectNull) {

                    routeDetailViewModel.onCancelClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
