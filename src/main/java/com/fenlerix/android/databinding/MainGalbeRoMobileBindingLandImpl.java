/*
 * Drives a main screen layout from a content ConstraintLayout, two speed panels, a background view
 * and two included layouts. It takes four observed models plus a page controller and an alert
 * model. Setters and onFieldChange OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings takes and clears the bits, reads only the values whose masks match and
 * pushes them to views. It then sets the included bindings' variables and runs their bindings in
 * the same pass. Swipes on the speed panels and clicks on the background return through generated
 * callbacks that turn pages on the controller or pass the click to the navigation model.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.generated.callback.VoidAction;
import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;
import com.fenlerix.android.jump.view.component.scout.ExpertScoutInfo;
import com.fenlerix.android.jump.view.component.speedpanel.ExpertSpeedPanel;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel;
import com.fenlerix.navigation.viewmodels.expert.NavigationGalbeRoViewModel;
import com.fenlerix.navigation.views.nav.speedpanel.NavSpeedPanel;

import eu.rennorex.android.gesture.SwipeGestureDataBindingExtensions;

public class MainGalbeRoMobileBindingLandImpl extends MainGalbeRoMobileBinding implements VoidAction.Listener, OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots: 0 is the root, 1 to 3 are tagged views, 4 and 5 are the two included
        // layouts, and 6 to 9 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"alert_container_mobile", "lane_assist_mobile"},
            new int[] {4, 5},
            new int[] {R.layout.alert_container_mobile,
                R.layout.lane_assist_mobile});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_margin_guideline, 6);
        sViewsWithIds.put(R.id.horizontal_middle_guideline, 7);
        sViewsWithIds.put(R.id.expert_scout_info, 8);
        sViewsWithIds.put(R.id.display_mode_container, 9);
    }
    /**
     * This view is the click target, and its background and visibility follow the navigation and
     * theme models.
     */
    @NonNull
    private final View mBackgroundView;
    @Nullable
    private final View.OnClickListener mCallbackClick3;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallbackAction5;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallbackAction1;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallbackAction4;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallbackAction2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public MainGalbeRoMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slot array once; the private constructor unpacks it, including
        // mBackgroundView at index 2, which the superclass does not take.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MainGalbeRoMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots: 0 and 5 are the included bindings, 1 to 3 are the ValtaRex,
        // navigation and theme models, and 4 is the top bar model; onFieldChange switches on the
        // same numbers.
        super(bindingComponent, root, 6
            , (ViewDataBinding) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[9]
            , (ExpertScoutInfo) bindings[8]
            , (ExpertSpeedPanel) bindings[1]
            , (Guideline) bindings[7]
            , (ValtaRexMobileBinding) bindings[5]
            , null
            , null
            , (NavSpeedPanel) bindings[3]
            , (Guideline) bindings[6]
            );
        // Marking the include as contained ties its rebinds to this parent; the view tags
        // mapBindings relied on are cleared once the views are captured.
        setContainedBinding(this.includedBinding);
        this.contentLayout.setTag(null);
        this.speedPanel.setTag(null);
        setContainedBinding(this.valtaRexBinding);
        this.mBackgroundView = (View) bindings[2];
        this.mBackgroundView.setTag(null);
        this.navSpeedPanel.setTag(null);
        setRootTag(root);
        // Each callback carries the source id that the two _internalCallback methods switch on: 1
        // and 2 for speedPanel swipes, 4 and 5 for navSpeedPanel swipes, and 3 for the background
        // click.
        mCallbackAction5 = new VoidAction(this, 5);
        mCallbackClick3 = new OnClickListener(this, 3);
        mCallbackAction1 = new VoidAction(this, 1);
        mCallbackAction4 = new VoidAction(this, 4);
        mCallbackAction2 = new VoidAction(this, 2);
        // invalidateAll comes after every callback exists, so the pass it schedules never hands a
        // null callback to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is the full-refresh bit: every mask in executeBindings except 0x180000
                // includes it, and the one-time wiring of callbacks and alerts depends on it
                // alone.
                mDirtyFlags = 0x4000L;
        }
        // Children are invalidated as well, so their views refresh when executeBindingsOn runs
        // them.
        includedBinding.invalidateAll();
        valtaRexBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent may still have a child with work pending, so both included bindings are
        // asked before this reports none.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (valtaRexBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // An unknown id returns false, so the caller can see that the variable was not
            // accepted.
            if (435 == variableId) {
                setValtaRexViewModel((ValtaRexViewModel) variable);
            }
            else if (245 == variableId) {
                setNavigationViewModel((NavigationGalbeRoViewModel) variable);
            }
            else if (474 == variableId) {
                setMainPageController((MainPagesController) variable);
            }
            else if (938 == variableId) {
                setThemeViewModel((MobileThemeViewModel) variable);
            }
            else if (37 == variableId) {
                setAlertViewModel((AlertGlobalPanelViewModel) variable);
            }
            else if (955 == variableId) {
                setTopBarStateViewModel((TopBarStateViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAlertViewModel(@Nullable AlertGlobalPanelViewModel AlertViewModel) {
        // This model is not registered for observation, so only calling this setter again sets
        // 0x80 and pushes the model to the alert container.
        this.mAlertViewModel = AlertViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setValtaRexViewModel(@Nullable ValtaRexViewModel ValtaRexViewModel) {
        // Slot 1 observes the model; a replacement sets 0x2, which re-pushes it to valtaRexBinding
        // and re-reads isVisible for navSpeedPanel.
        updateRegistration(1, ValtaRexViewModel);
        this.mValtaRexViewModel = ValtaRexViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(435);
        super.requestRebind();
    }
    @Override
    public void setNavigationViewModel(@Nullable NavigationGalbeRoViewModel NavigationViewModel) {
        updateRegistration(2, NavigationViewModel);
        this.mNavigationViewModel = NavigationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }
    @Override
    public void setMainPageController(@Nullable MainPagesController Controller) {
        // The swipe callbacks read mController when they fire, so a new controller takes effect on
        // the next swipe without any view update.
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(474);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Slot 3 observes the theme; a replacement sets 0x8, which re-reads the dark mode color
        // and, through the compass branch, the background drawable.
        updateRegistration(3, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setTopBarStateViewModel(@Nullable TopBarStateViewModel TopBarStateViewModel) {
        this.mTopBarStateViewModel = TopBarStateViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both children get the same owner, so anything they observe through it follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
        valtaRexBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((ViewDataBinding) object, fieldId);
            case 1 :
                return onChangeValtaRexViewModel((ValtaRexViewModel) object, fieldId);
            case 2 :
                return onChangeNavigationViewModel((NavigationGalbeRoViewModel) object, fieldId);
            case 3 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 4 :
                return onChangeTopBarStateViewModel((TopBarStateViewModel) object, fieldId);
            case 5 :
                return onChangeValtaRexViewModelBinding((ValtaRexMobileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(ViewDataBinding IncludedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValtaRexViewModel(ValtaRexViewModel ValtaRexViewModel, int fieldId) {
        // 0 maps to the same bit as the setter; 436 gets its own bit, 0x100, which only re-runs
        // the visibility read for navSpeedPanel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 436) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationViewModel(NavigationGalbeRoViewModel NavigationViewModel, int fieldId) {
        // 130 (0x200) feeds the background drawable through the 0x720c mask, and 616 (0x400) feeds
        // only nav data visibility through 0x4404. For example, a 616 change leaves only 0x400, so
        // the drawable branch is skipped and only mBackgroundView's visibility is reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 616) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // 242 (0x800) re-reads only the dark mode color; 934 and 933 (0x1000, 0x2000) re-run the
        // compass choice and rebuild the background drawable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 242) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 934) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 933) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBarStateViewModel(TopBarStateViewModel TopBarStateViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValtaRexViewModelBinding(ValtaRexMobileBinding ValtaRexViewModelBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change that arrives mid-pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ValtaRexViewModel valtaRexViewModel = mValtaRexViewModel;
        NavigationGalbeRoViewModel navigationViewModel = mNavigationViewModel;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        AlertGlobalPanelViewModel alertViewModel = mAlertViewModel;
        int valtaRexViewModelVisibility = 0;
        boolean navigationViewModelCompassModeEnabled = false;
        int navigationViewModelNavDataVisibility = 0;
        int themeViewModelOptimizedDarkModeColor = 0;
        Drawable themeViewModelOdmDrawable = null;
        Drawable themeViewModelOdmCompassDrawable = null;
        Drawable backgroundDrawable = null;

        // This runs on 0x4000, 0x100 or 0x2; a null model counts as not visible, which hides
        // navSpeedPanel with GONE.
        if ((dirtyFlags & 0x4102L) != 0) {
            boolean valtaRexViewModelVisible = false;
            if (valtaRexViewModel != null) {
                valtaRexViewModelVisible = valtaRexViewModel.isVisible();
            }
            if (valtaRexViewModelVisible) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            valtaRexViewModelVisibility = valtaRexViewModelVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x760cL) != 0) {
            // The compass flag is read whenever the background drawable must be rebuilt; a null
            // navigation model counts as compass mode off.
            if ((dirtyFlags & 0x720cL) != 0) {
                if (navigationViewModel != null) {
                    navigationViewModelCompassModeEnabled = navigationViewModel.isCompassModeEnabled();
                }
                // selects which of the two theme drawables gets read below
                if (navigationViewModelCompassModeEnabled) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // True shows mBackgroundView; false or a null model hides it with GONE, so it takes no
            // layout space.
            if ((dirtyFlags & 0x4404L) != 0) {
                boolean navigationViewModelNavDataVisible = false;
                if (navigationViewModel != null) {
                    navigationViewModelNavDataVisible = navigationViewModel.isNavDataVisible();
                }
                if (navigationViewModelNavDataVisible) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                navigationViewModelNavDataVisibility = navigationViewModelNavDataVisible ? View.VISIBLE : View.GONE;
            }
        }
        // With a null theme the color stays 0, giving contentLayout a transparent background.
        if ((dirtyFlags & 0x4808L) != 0) {
            if (themeViewModel != null) {
                themeViewModelOptimizedDarkModeColor = themeViewModel.getOptimizedDarkModeColor();
            }
        }
        // At most one of the two bits was set above, so at most one getter runs: compass on reads
        // getOdmDrawable, compass off reads getOdmCompassDrawable.
        if ((dirtyFlags & 0x180000L) != 0) {
            if ((dirtyFlags & 0x100000L) != 0 && themeViewModel != null) {
                themeViewModelOdmDrawable = themeViewModel.getOdmDrawable();
            }
            if ((dirtyFlags & 0x80000L) != 0 && themeViewModel != null) {
                themeViewModelOdmCompassDrawable = themeViewModel.getOdmCompassDrawable();
            }
        }
        // A null theme leaves both drawables null, so setBackground clears mBackgroundView's
        // background.
        if ((dirtyFlags & 0x720cL) != 0) {
            backgroundDrawable = navigationViewModelCompassModeEnabled ? themeViewModelOdmDrawable : themeViewModelOdmCompassDrawable;
        }

        // The alert model is set before executeBindingsOn below, so the child binds it in this
        // same pass.
        if ((dirtyFlags & 0x4080L) != 0) {
            ((AlertContainerMobileBinding) this.includedBinding).setViewModel(alertViewModel);
        }
        // The callbacks are final, so wiring them once on a full refresh is enough: each panel
        // gets a page-back action first and a page-forward action second.
        if ((dirtyFlags & 0x4000L) != 0) {
            ((AlertContainerMobileBinding) this.includedBinding).setAlertsEnabled(true);
            SwipeGestureDataBindingExtensions.setSwipeActions(this.speedPanel, mCallbackAction1, mCallbackAction2);
            this.mBackgroundView.setOnClickListener(mCallbackClick3);
            SwipeGestureDataBindingExtensions.setSwipeActions(this.navSpeedPanel, mCallbackAction4, mCallbackAction5);
        }
        if ((dirtyFlags & 0x4808L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(themeViewModelOptimizedDarkModeColor));
        }
        if ((dirtyFlags & 0x4002L) != 0) {
            this.valtaRexBinding.setViewModel(valtaRexViewModel);
        }
        if ((dirtyFlags & 0x720cL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mBackgroundView, backgroundDrawable);
        }
        if ((dirtyFlags & 0x4404L) != 0) {
            this.mBackgroundView.setVisibility(navigationViewModelNavDataVisibility);
        }
        if ((dirtyFlags & 0x4102L) != 0) {
            this.navSpeedPanel.setVisibility(valtaRexViewModelVisibility);
        }
        // Children run last so that they see the variables set above.
        executeBindingsOn(includedBinding);
        executeBindingsOn(valtaRexBinding);
    }

    @Override
    public final void _internalCallbackOnExecute(int sourceId) {
        // Each action reads mController when it fires, and a null controller makes the swipe do
        // nothing; ids 1 and 4 go back a page, and 2 and 5 go forward.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                MainPagesController controller = mController;
                if (controller != null) {
                    controller.showPreviousPage();
                }
                break;
            }
            case 5: {
                MainPagesController controller = mController;
                if (controller != null) {
                    controller.showNextPage();
                }
                break;
            }
            case 2: {
                MainPagesController controller = mController;
                if (controller != null) {
                    controller.showNextPage();
                }
                break;
            }
            case 4: {
                MainPagesController controller = mController;
                if (controller != null) {
                    controller.showPreviousPage();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        NavigationGalbeRoViewModel navigationViewModel = mNavigationViewModel;
        // Only id 3 is a click callback, so sourceId is not checked; a null navigation model
        // ignores the click.
        if (navigationViewModel != null) {
            navigationViewModel.onBackgroundClick();
        }
    }
}
