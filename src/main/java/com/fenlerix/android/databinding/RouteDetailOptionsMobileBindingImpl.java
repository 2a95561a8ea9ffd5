/*
 * Binds a route-options screen to a RouteDetailViewModel and a MobileThemeViewModel. The screen is
 * a RelativeLayout root holding a LinearLayout of three included option views (highway, toll, dirt
 * road) and an included accept/ignore button bar. The setters and onFieldChange only record what
 * changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits, re-reads only the getters whose bits are set, pushes the results into the root and
 * the included bindings, and then runs those bindings. The route model's three option objects are
 * watched in their own observer slots, which are re-pointed whenever the route model changes, and
 * button-bar clicks return through onExecute.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.generated.callback.VoidAction;
import com.fenlerix.android.jump.bindingextensions.AnimationBindingExtensions;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.navigation.models.route.RouteDetailViewModel;
import com.fenlerix.navigation.models.route.RouteOptionViewModel;
import com.fenlerix.utils.commons.Duration;

/**
 * Implements VoidAction.Listener so the two callbacks it creates report clicks back to onExecute
 * with their source id.
 */
public class RouteDetailOptionsMobileBindingImpl extends RouteDetailOptionsMobileBinding implements VoidAction.Listener {

    /**
     * Tells mapBindings where includes go: the view at slot 0 gets one include stored at slot 5,
     * and the view at slot 1 gets three stored at slots 2, 3 and 4; 6 is the total number of
     * slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // the button bar is included in the root, the three option views in the LinearLayout
        sIncludes.setIncludes(0, 
            new String[] {"skinned_auto_accept_button_bar_mobile"},
            new int[] {5},
            new int[] {R.layout.skinned_auto_accept_button_bar_mobile});
        // The same layout is used three times, so the three option bindings differ only by the
        // label, icons and option object that executeBindings gives each.
        sIncludes.setIncludes(1, 
            new String[] {"route_detail_option_image_view_mobile", "route_detail_option_image_view_mobile", "route_detail_option_image_view_mobile"},
            new int[] {2, 3, 4},
            new int[] {R.layout.route_detail_option_image_view_mobile, R.layout.route_detail_option_image_view_mobile, R.layout.route_detail_option_image_view_mobile});
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Despite the naming, mboundView1, mboundView2 and mboundView3 are the option bindings from
     * slots 2, 3 and 4, not the LinearLayout at slot 1.
     */
    @Nullable
    private final RouteDetailOptionImageViewMobileBinding mboundView1;
    @Nullable
    private final RouteDetailOptionImageViewMobileBinding mboundView2;
    @Nullable
    private final RouteDetailOptionImageViewMobileBinding mboundView3;
    // callbacks
    @Nullable
    private final com.fenlerix.utils.VoidAction mcallback12;
    @Nullable
    private final com.fenlerix.utils.VoidAction mcallback11;

    /**
     * One bit per observed value: 0x1 route model, 0x2/0x20/0x10 first/second/third option, 0x4
     * theme, 0x40 saving, 0x80 through 0x10000 single theme properties, 0x20000 full refresh. Read
     * and written only while holding this object's lock; the -1 is replaced by invalidateAll in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public RouteDetailOptionsMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 6-slot array using sIncludes; the private
        // constructor then picks views and included bindings out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }
    private RouteDetailOptionsMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 holds the included button bar binding.
        super(bindingComponent, root, 6
            , (SkinnedAutoAcceptButtonBarMobileBinding) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tag removes the marker left on the view; the root's tag is set again below
        // to point at this binding.
        this.mboundView0.setTag(null);
        LinearLayout view1 = (LinearLayout) bindings[1];
        view1.setTag(null);
        this.mboundView1 = (RouteDetailOptionImageViewMobileBinding) bindings[2];
        // Registering each included binding as contained makes it part of this binding, so its
        // rebind requests go through this one.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (RouteDetailOptionImageViewMobileBinding) bindings[3];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (RouteDetailOptionImageViewMobileBinding) bindings[4];
        setContainedBinding(this.mboundView3);
        setContainedBinding(this.autoAcceptButtonBar);
        // Storing this binding under the dataBinding tag lets it be looked up from the root view
        // later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mcallback12 = new VoidAction(this, 2);
        mcallback11 = new VoidAction(this, 1);
        // Marks everything dirty so the first executeBindings binds the constants, theme and route
        // values in one pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops pending bits without losing work, because 0x20000 is
        // part of every mask tested in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // The included bindings are invalidated too, so their own values are re-applied on the
        // next pass.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        autoAcceptButtonBar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding's own bits, or any of the four included bindings, still
     * have work.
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
     * Passes the same owner to every included binding so all of them follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        autoAcceptButtonBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a variable by id: 779 is the id setRouteDetailViewModel announces and 938 the one
     * setThemeViewModel announces. Any other id is ignored and reported as false, telling the
     * caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (779 == variableId) {
            setRouteDetailViewModel((RouteDetailViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRouteDetailViewModel(@Nullable RouteDetailViewModel RouteDetailViewModel) {
        // Observer slot 0 makes this model's property changes arrive at onFieldChange case 0; bit
        // 0x1 then makes executeBindings re-read the three options and the saving flag.
        updateRegistration(0, RouteDetailViewModel);
        this.mRouteDetailViewModel = RouteDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(779);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Slot 2 watches the theme; bit 0x4 is in every theme mask, so a new theme re-reads all
        // colors and drawables and is passed to all four included bindings.
        updateRegistration(2, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    /**
     * Dispatches a change by observer slot: 0 route model, 1/5/4 first/second/third option, 2
     * theme, 3 button bar. Returning true asks for a rebind; false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRouteDetailViewModel((RouteDetailViewModel) object, fieldId);
            case 1 :
                return onChangeRouteDetailViewModelFirstOption((RouteOptionViewModel) object, fieldId);
            case 2 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 3 :
                return onChangeRouteDetailViewModelValidateAutoAcceptViewModel((SkinnedAutoAcceptButtonBarMobileBinding) object, fieldId);
            case 4 :
                return onChangeRouteDetailViewModelThirdOption((RouteOptionViewModel) object, fieldId);
            case 5 :
                return onChangeRouteDetailViewModelSecondOption((RouteOptionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and marks everything derived from it; 410 marks
     * only 0x40, which drives the saving visibility.
     */
    private boolean onChangeRouteDetailViewModel(RouteDetailViewModel RouteDetailViewModel, int fieldId) {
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
     * Only fieldId 0 counts here; any other field change on the option causes no rebind.
     */
    private boolean onChangeRouteDetailViewModelFirstOption(RouteOptionViewModel RouteDetailViewModelFirstOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each theme property id sets its own bit so only that value is re-read. For example, fieldId
     * 756 sets 0x80, which matches mask 0x20084, so only the background color is fetched and the
     * root background replaced.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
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
        else if (fieldId == 760) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 770) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouteDetailViewModelValidateAutoAcceptViewModel(SkinnedAutoAcceptButtonBarMobileBinding RouteDetailViewModelValidateAutoAcceptViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouteDetailViewModelThirdOption(RouteOptionViewModel RouteDetailViewModelThirdOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouteDetailViewModelSecondOption(RouteOptionViewModel RouteDetailViewModelSecondOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in phases: read every value whose bit is set into locals, apply them to views, then
     * run the included bindings. Values whose bits are clear keep their defaults and are never
     * applied, because each apply step tests the same mask as its read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so a setter running meanwhile cannot swap a model
        // halfway through the pass.
        RouteDetailViewModel routeDetailViewModel = mRouteDetailViewModel;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        RouteOptionViewModel routeDetailViewModelFirstOption = null;
        RouteOptionViewModel routeDetailViewModelSecondOption = null;
        RouteOptionViewModel routeDetailViewModelThirdOption = null;
        int androidViewVisibility = 0;
        Drawable themeViewModelHighwayDrawable = null;
        Drawable themeViewModelHighwaySelectedDrawable = null;
        Drawable themeViewModelTollDrawable = null;
        Drawable themeViewModelTollSelectedDrawable = null;
        Drawable themeViewModelDirtRoadDrawable = null;
        Drawable themeViewModelDirtRoadSelectedDrawable = null;
        int themeViewModelBackgroundColor = 0;
        int themeViewModelValidateColor = 0;
        int themeViewModelButtonBarBackgroundColor = 0;
        int themeViewModelButtonBarProgressColor = 0;

        // 0x20073 covers the route model (0x1), its three options (0x2, 0x20, 0x10), saving (0x40)
        // and full refresh.
        if ((dirtyFlags & 0x20073L) != 0) {
            if ((dirtyFlags & 0x20003L) != 0) {
                if (routeDetailViewModel != null) {
                    routeDetailViewModelFirstOption = routeDetailViewModel.getFirstOption();
                }
                // Re-pointing slot 1 at the option just read keeps the watcher on the current
                // first option; with a null route model the slot is given null.
                updateRegistration(1, routeDetailViewModelFirstOption);
            }
            if ((dirtyFlags & 0x20011L) != 0) {
                if (routeDetailViewModel != null) {
                    routeDetailViewModelThirdOption = routeDetailViewModel.getThirdOption();
                }
                updateRegistration(4, routeDetailViewModelThirdOption);
            }
            if ((dirtyFlags & 0x20021L) != 0) {
                if (routeDetailViewModel != null) {
                    routeDetailViewModelSecondOption = routeDetailViewModel.getSecondOption();
                }
                updateRegistration(5, routeDetailViewModelSecondOption);
            }
            // Example: a route model whose isSaving is true gives VISIBLE; a null route model
            // leaves the flag false and gives INVISIBLE.
            if ((dirtyFlags & 0x20041L) != 0) {
                boolean routeDetailViewModelSaving = false;
                if (routeDetailViewModel != null) {
                    routeDetailViewModelSaving = routeDetailViewModel.isSaving();
                }
                if ((dirtyFlags & 0x20041L) != 0) {
                    if (routeDetailViewModelSaving) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // visible while saving
                androidViewVisibility = ((routeDetailViewModelSaving) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        // 0x3ff84 is the theme bit 0x4, every theme property bit from 0x80 to 0x10000, and full
        // refresh. Each getter inside runs only if its own bit or the theme bit is set and the
        // theme is not null.
        if ((dirtyFlags & 0x3ff84L) != 0) {
            if ((dirtyFlags & 0x22004L) != 0 && themeViewModel != null) {
                themeViewModelDirtRoadSelectedDrawable = themeViewModel.getDirtRoadSelectedDrawable();
            }
            if ((dirtyFlags & 0x20084L) != 0 && themeViewModel != null) {
                themeViewModelBackgroundColor = themeViewModel.getColor(R.color.RouteDetailOptionBackgroundColor);
            }
            if ((dirtyFlags & 0x24004L) != 0 && themeViewModel != null) {
                themeViewModelButtonBarBackgroundColor = themeViewModel.getButtonBarBackgroundColor();
            }
            if ((dirtyFlags & 0x20804L) != 0 && themeViewModel != null) {
                themeViewModelTollSelectedDrawable = themeViewModel.getTollSelectedDrawable();
            }
            if ((dirtyFlags & 0x20404L) != 0 && themeViewModel != null) {
                themeViewModelTollDrawable = themeViewModel.getTollDrawable();
            }
            if ((dirtyFlags & 0x21004L) != 0 && themeViewModel != null) {
                themeViewModelDirtRoadDrawable = themeViewModel.getDirtRoadDrawable();
            }
            if ((dirtyFlags & 0x20104L) != 0 && themeViewModel != null) {
                themeViewModelHighwayDrawable = themeViewModel.getHighwayDrawable();
            }
            if ((dirtyFlags & 0x28004L) != 0 && themeViewModel != null) {
                themeViewModelValidateColor = themeViewModel.getColor(R.color.RouteDetailOptionValidateColor);
            }
            if ((dirtyFlags & 0x30004L) != 0 && themeViewModel != null) {
                themeViewModelButtonBarProgressColor = themeViewModel.getButtonBarProgressColor();
            }
            if ((dirtyFlags & 0x20204L) != 0 && themeViewModel != null) {
                themeViewModelHighwaySelectedDrawable = themeViewModel.getHighwaySelectedDrawable();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20084L) != 0) {
            // A new ColorDrawable is made on each apply; a null theme leaves the color at 0, which
            // is transparent.
            this.mboundView0.setBackground(new ColorDrawable(themeViewModelBackgroundColor));
        }
        if ((dirtyFlags & 0x20041L) != 0) {
            // The whole root fades to the computed visibility over 300 ms instead of switching at
            // once.
            AnimationBindingExtensions.fadeVisibilityAnimated(this.mboundView0, androidViewVisibility, Duration.ofMillis(300L));
        }
        if ((dirtyFlags & 0x20104L) != 0) {
            // Option views pair with theme drawables by position: first with highway, second with
            // toll, third with dirt road, each with a normal and a selected icon.
            this.mboundView1.setIcon(themeViewModelHighwayDrawable);
        }
        if ((dirtyFlags & 0x20204L) != 0) {
            this.mboundView1.setSelectedIcon(themeViewModelHighwaySelectedDrawable);
        }
        if ((dirtyFlags & 0x20003L) != 0) {
            this.mboundView1.setOption(routeDetailViewModelFirstOption);
        }
        // 0x20000 is only set by invalidateAll: constant values bound once
        if ((dirtyFlags & 0x20000L) != 0) {
            // Labels and button-bar texts are resolved through the root view's resources on each
            // full refresh.
            this.mboundView1.setLabel(getRoot().getResources().getString(R.string.route_option_highway));
            this.mboundView2.setLabel(getRoot().getResources().getString(R.string.route_option_toll));
            this.mboundView3.setLabel(getRoot().getResources().getString(R.string.route_option_dirtroad));
            // The accept action gets the source-1 callback and the ignore action the source-2
            // callback; onExecute maps 1 to cancelOptions and 2 to saveOptions.
            this.autoAcceptButtonBar.setAcceptAction(mcallback11);
            this.autoAcceptButtonBar.setTitle(getRoot().getResources().getString(R.string.cancel));
            this.autoAcceptButtonBar.setEnabled(false);
            this.autoAcceptButtonBar.setIgnoreAction(mcallback12);
            this.autoAcceptButtonBar.setHighlighted(true);
            this.autoAcceptButtonBar.setSubtitle(getRoot().getResources().getString(R.string.route_option_validate));
        }
        if ((dirtyFlags & 0x20004L) != 0) {
            // The same theme object goes to all four included bindings whenever the theme or
            // full-refresh bit is set.
            this.mboundView1.setTheme(themeViewModel);
            this.mboundView2.setTheme(themeViewModel);
            this.mboundView3.setTheme(themeViewModel);
            this.autoAcceptButtonBar.setViewModel(themeViewModel);
        }
        if ((dirtyFlags & 0x20404L) != 0) {
            this.mboundView2.setIcon(themeViewModelTollDrawable);
        }
        if ((dirtyFlags & 0x20804L) != 0) {
            this.mboundView2.setSelectedIcon(themeViewModelTollSelectedDrawable);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
            this.mboundView2.setOption(routeDetailViewModelSecondOption);
        }
        if ((dirtyFlags & 0x21004L) != 0) {
            this.mboundView3.setIcon(themeViewModelDirtRoadDrawable);
        }
        if ((dirtyFlags & 0x22004L) != 0) {
            this.mboundView3.setSelectedIcon(themeViewModelDirtRoadSelectedDrawable);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            this.mboundView3.setOption(routeDetailViewModelThirdOption);
        }
        if ((dirtyFlags & 0x24004L) != 0) {
            // ColorStateList.valueOf wraps the single color so it applies in every view state.
            this.autoAcceptButtonBar.setBackgroundTint(ColorStateList.valueOf(themeViewModelButtonBarBackgroundColor));
        }
        if ((dirtyFlags & 0x28004L) != 0) {
            this.autoAcceptButtonBar.setTextTint(ColorStateList.valueOf(themeViewModelValidateColor));
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            this.autoAcceptButtonBar.setProgressColor(themeViewModelButtonBarProgressColor);
        }
        // The included bindings run last, after their setters above, so they bind with the new
        // values in this same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(autoAcceptButtonBar);
    }
    // Listener Stub Implementations
    @Override
    public final void onExecute(int sourceId) {
        // Runs on click and reads mRouteDetailViewModel at that moment. It acts on whichever model
        // is bound then and does nothing if none is.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                RouteDetailViewModel routeDetailViewModel = mRouteDetailViewModel;
                if (routeDetailViewModel != null) {
                    routeDetailViewModel.saveOptions();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                RouteDetailViewModel routeDetailViewModel = mRouteDetailViewModel;
                if (routeDetailViewModel != null) {
                    routeDetailViewModel.cancelOptions();
                }
                break;
            }
        }
    }
}
