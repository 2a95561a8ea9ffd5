/*
 * Binds a panel of three included alert thumbnail layouts and two spacers to an alert container
 * view model, a theme view model and a display helper. Setters and change callbacks OR bits into
 * one shared dirty mask under the object's lock. executeBindings takes and clears that mask, reads
 * the container's three alerts and presence flags, and pushes only the affected values into the
 * child bindings and spacer visibilities before running the children's own bindings. Each
 * thumbnail gets a click action whose source id comes back through onExecute as showAlert with
 * index 0, 1 or 2.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.generated.callback.VoidAction;
import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;

/**
 * Implements VoidAction.Listener so that the three callbacks built in the constructor report
 * thumbnail clicks to onExecute.
 */
public class AlertThumbnailPanelMobileBindingImpl extends AlertThumbnailPanelMobileBinding implements VoidAction.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six view slots: index 0 is the root LinearLayout, 1 and 2 are the spacers, and 3 to 5
        // are the included thumbnail bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // All three includes hang off the view at index 0 and fill binding slots 3, 4 and 5, which
        // the private constructor casts to AlertThumbnailMobileBinding.
        sIncludes.setIncludes(0, 
            new String[] {"alert_thumbnail_mobile", "alert_thumbnail_mobile", "alert_thumbnail_mobile"},
            new int[] {3, 4, 5},
            new int[] {R.layout.alert_thumbnail_mobile,
                R.layout.alert_thumbnail_mobile,
                R.layout.alert_thumbnail_mobile});
        // No extra views are looked up by id; every view used here is either bound or included.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final Space mboundView1;
    @NonNull
    private final Space mboundView2;
    // click callbacks of the three thumbnails
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback1;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback3;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback2;

    /**
     * Maps the six view slots from the inflated tree, then delegates to the private constructor
     * that wires them up.
     */
    public AlertThumbnailPanelMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AlertThumbnailPanelMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observation slots; onFieldChange handles exactly cases 0 to 7.
        super(bindingComponent, root, 8
            , (AlertThumbnailMobileBinding) bindings[3]
            , (AlertThumbnailMobileBinding) bindings[4]
            , (AlertThumbnailMobileBinding) bindings[5]
            , (LinearLayout) bindings[0]
            );
        // Links each included binding to this one as its container, so that their changes reach
        // this binding.
        setContainedBinding(this.firstThumbnail);
        setContainedBinding(this.secondThumbnail);
        setContainedBinding(this.thirdThumbnail);
        this.panelLayout.setTag(null);
        this.mboundView1 = (Space) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Space) bindings[2];
        this.mboundView2.setTag(null);
        // Tagging the root with this binding lets the data binding library find the binding again
        // from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source ids 1, 2 and 3 must match the cases in onExecute; the order of construction does
        // not matter.
        mCallback3 = new VoidAction(this, 3);
        mCallback1 = new VoidAction(this, 1);
        mCallback2 = new VoidAction(this, 2);
        // Must run after the callbacks exist, because the first executeBindings pass (bit 0x2000)
        // hands them to the thumbnails.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x2000 is in every primary mask tested in
                // executeBindings, so any other pending bits are already covered.
                mDirtyFlags = 0x2000L;
        }
        // The children are invalidated as well, so their own bindings rerun in full on the next
        // pass.
        firstThumbnail.invalidateAll();
        secondThumbnail.invalidateAll();
        thirdThumbnail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding's own mask is non-zero or if any of the three children
        // still has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstThumbnail.hasPendingBindings()) {
            return true;
        }
        if (secondThumbnail.hasPendingBindings()) {
            return true;
        }
        if (thirdThumbnail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown variable id, telling the caller that this layout does not
        // use that variable.
        boolean variableSet = true;
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (36 == variableId) {
            setDisplayHelper((AlertDisplayHelper) variable);
        }
        else if (32 == variableId) {
            setContainerViewModel((AlertContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Moves observation slot 2 to the new theme model; its later changes arrive as
        // onFieldChange case 2.
        updateRegistration(2, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            // Bit 0x4 feeds only mask 0x2004, which pushes the theme to all three thumbnails.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setDisplayHelper(@Nullable AlertDisplayHelper DisplayHelper) {
        // The display helper is not observed, so only calling this setter again refreshes it; bit
        // 0x100 drives mask 0x2100.
        this.mDisplayHelper = DisplayHelper;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setContainerViewModel(@Nullable AlertContainerViewModel ContainerViewModel) {
        // Slot 5 observes the container; its property changes reach onChangeContainerViewModel.
        updateRegistration(5, ContainerViewModel);
        this.mContainerViewModel = ContainerViewModel;
        synchronized(this) {
            // Bit 0x20 is in every container-derived mask, so all alerts, presence flags, prefixes
            // and spacers are recomputed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed down so the included thumbnails share this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        firstThumbnail.setLifecycleOwner(lifecycleOwner);
        secondThumbnail.setLifecycleOwner(lifecycleOwner);
        thirdThumbnail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot map: 0 third alert, 1 second thumbnail, 2 theme, 3 second alert, 4 first alert, 5
        // container, 6 third thumbnail, 7 first thumbnail. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerViewModelThirdAlert((AlertViewModel) object, fieldId);
            case 1 :
                return onChangeSecondThumbnail((AlertThumbnailMobileBinding) object, fieldId);
            case 2 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 3 :
                return onChangeContainerViewModelSecondAlert((AlertViewModel) object, fieldId);
            case 4 :
                return onChangeContainerViewModelFirstAlert((AlertViewModel) object, fieldId);
            case 5 :
                return onChangeContainerViewModel((AlertContainerViewModel) object, fieldId);
            case 6 :
                return onChangeThirdThumbnail((AlertThumbnailMobileBinding) object, fieldId);
            case 7 :
                return onChangeFirstThumbnail((AlertThumbnailMobileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerViewModelThirdAlert(AlertViewModel ContainerViewModelThirdAlert, int fieldId) {
        // Only a whole-object change counts; it sets the same bit 0x1 that a third-alert change on
        // the container sets, so the third alert is re-fetched and re-pushed.
        if (fieldId == com.fenlerix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == com.fenlerix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerViewModel(AlertContainerViewModel ContainerViewModel, int fieldId) {
        // A whole-object change marks everything container-derived. Each specific field id marks a
        // narrower bit: 20, 22 and 24 reuse the bits of the first, second and third alert (0x10,
        // 0x8, 0x1), so only that alert is re-fetched.
        if (fieldId == com.fenlerix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 372) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 371) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 385) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 373) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other field id is ignored and no rebind is requested.
        return false;
    }
    private boolean onChangeFirstThumbnail(AlertThumbnailMobileBinding FirstThumbnail, int fieldId) {
        // A whole-object change of the first child marks bit 0x80 and returns true so a rebind is
        // scheduled.
        if (fieldId == com.fenlerix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondThumbnail(AlertThumbnailMobileBinding SecondThumbnail, int fieldId) {
        if (fieldId == com.fenlerix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdThumbnail(AlertThumbnailMobileBinding ThirdThumbnail, int fieldId) {
        if (fieldId == com.fenlerix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerViewModelSecondAlert(AlertViewModel ContainerViewModelSecondAlert, int fieldId) {
        if (fieldId == com.fenlerix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerViewModelFirstAlert(AlertViewModel ContainerViewModelFirstAlert, int fieldId) {
        if (fieldId == com.fenlerix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so changes made while bindings run set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so that a setter running concurrently cannot change
        // them mid-pass.
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        AlertDisplayHelper displayHelper = mDisplayHelper;
        AlertContainerViewModel containerViewModel = mContainerViewModel;
        AlertViewModel containerViewModelFirstAlert = null;
        boolean containerViewModelHasFirstAlert;
        boolean containerViewModelHasSelectedAlert;
        boolean containerViewModelHasNoSelectedAlert;
        AlertViewModel containerViewModelThirdAlert;
        boolean containerViewModelHasThirdAlert;
        AlertViewModel containerViewModelSecondAlert;

        // 0x3e39 is the union of every bit that affects a container-derived value; if none is set,
        // all derived locals fall back to null or false.
        if ((dirtyFlags & 0x3e39L) != 0) {
            if ((dirtyFlags & 0x2e20L) != 0) {
                // A null container yields false for every presence flag and null for every alert.
                if (containerViewModel != null) {
                    containerViewModelHasFirstAlert = containerViewModel.hasFirstAlert();
                }
                else {
                    containerViewModelHasFirstAlert = false;
                }
                // Derived bits record which branch of hasFirstAlert was taken: 0x20000 (present)
                // enables the hasSecondAlert read for the first spacer, and 0x1000000 (absent)
                // enables it for the first prefix.
                if ((dirtyFlags & 0x2620L) != 0) {
                    if (containerViewModelHasFirstAlert) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x2e20L) != 0) {
                    if (containerViewModelHasFirstAlert) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            else {
                containerViewModelHasFirstAlert = false;
            }
            if ((dirtyFlags & 0x2021L) != 0) {
                if (containerViewModel != null) {
                    containerViewModelThirdAlert = containerViewModel.getThirdAlert();
                }
                else {
                    containerViewModelThirdAlert = null;
                }
                // Re-registers slot 0 on the current third alert so its changes arrive as case 0;
                // passing null stops observing the old one.
                updateRegistration(0, containerViewModelThirdAlert);
            }
            else {
                containerViewModelThirdAlert = null;
            }
            long thirdAlertFlags = dirtyFlags & 0x3220L;
            if (thirdAlertFlags != 0) {
                if (containerViewModel != null) {
                    containerViewModelHasThirdAlert = containerViewModel.hasThirdAlert();
                }
                else {
                    containerViewModelHasThirdAlert = false;
                }
                if (thirdAlertFlags != 0) {
                    // Bit 0x200000 (third alert present) triggers the hasFirstAlert re-read below,
                    // which the second spacer depends on.
                    if (containerViewModelHasThirdAlert) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            else {
                containerViewModelHasThirdAlert = false;
            }
            if ((dirtyFlags & 0x2028L) != 0) {
                if (containerViewModel != null) {
                    containerViewModelSecondAlert = containerViewModel.getSecondAlert();
                }
                else {
                    containerViewModelSecondAlert = null;
                }
                // Slot 3 follows the current second alert object in the same way.
                updateRegistration(3, containerViewModelSecondAlert);
            }
            else {
                containerViewModelSecondAlert = null;
            }
            // When the container is null the first alert stays null from its initializer.
            if ((dirtyFlags & 0x2030L) != 0) {
                if (containerViewModel != null) {
                    containerViewModelFirstAlert = containerViewModel.getFirstAlert();
                }
                updateRegistration(4, containerViewModelFirstAlert);
            }
            if ((dirtyFlags & 0x2820L) != 0) {
                if (containerViewModel != null) {
                    containerViewModelHasSelectedAlert = containerViewModel.hasSelectedAlert();
                }
                else {
                    containerViewModelHasSelectedAlert = false;
                }
                // The inverse is kept because the first thumbnail and the prefix expression both
                // take "no alert selected".
                containerViewModelHasNoSelectedAlert = !containerViewModelHasSelectedAlert;
            }
            else {
                containerViewModelHasSelectedAlert = false;
                containerViewModelHasNoSelectedAlert = false;
            }
        }
        else {
            containerViewModelFirstAlert = null;
            containerViewModelSecondAlert = null;
            containerViewModelThirdAlert = null;
            containerViewModelHasFirstAlert = false;
            containerViewModelHasSelectedAlert = false;
            containerViewModelHasNoSelectedAlert = false;
            containerViewModelHasThirdAlert = false;
        }
        // Example: only bit 0x1000 set, so 0x2e20 misses and hasFirstAlert is false; 0x3220 hits
        // and the third alert is present, so bit 0x200000 is set and hasFirstAlert is re-read
        // here.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (containerViewModel != null) {
                containerViewModelHasFirstAlert = containerViewModel.hasFirstAlert();
            }
            if ((dirtyFlags & 0x2620L) != 0) {
                if (containerViewModelHasFirstAlert) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x2e20L) != 0) {
                if (containerViewModelHasFirstAlert) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }

        // the second spacer is shown only when both the first and the third alert are present
        long secondSpacerFlags = dirtyFlags & 0x3220L;
        // 8 is View.GONE and 0 is View.VISIBLE; the first spacer starts hidden.
        int firstSpacerVisibility = 8;
        int secondSpacerVisibility;
        // Example: first and third alerts present gives 0 (visible); a missing third alert gives 8
        // (hidden) whatever the first is.
        if (secondSpacerFlags != 0) {
            boolean showSecondSpacer;
            if (containerViewModelHasThirdAlert) {
                showSecondSpacer = containerViewModelHasFirstAlert;
            }
            else {
                showSecondSpacer = false;
            }
            if (secondSpacerFlags != 0) {
                dirtyFlags |= showSecondSpacer ? 0x8000L : 0x4000L;
            }
            if (!showSecondSpacer) {
                secondSpacerVisibility = 8;
            }
            else {
                secondSpacerVisibility = 0;
            }
        }
        else {
            // When the mask misses, this value is unused, because setVisibility below is guarded
            // by the same mask.
            secondSpacerVisibility = 0;
        }
        boolean containerViewModelHasSecondAlert;
        // hasSecondAlert is needed only when the first alert is present (first spacer) or absent
        // (first prefix), which bits 0x20000 and 0x1000000 mark.
        if ((dirtyFlags & 0x1020000L) != 0) {
            if (containerViewModel != null) {
                containerViewModelHasSecondAlert = containerViewModel.hasSecondAlert();
            }
            else {
                containerViewModelHasSecondAlert = false;
            }
            // Bit 0x800000 (second present, first absent) later triggers a fresh read of
            // hasSelectedAlert for the prefix.
            if ((dirtyFlags & 0x1000000L) != 0) {
                if (containerViewModelHasSecondAlert) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        else {
            containerViewModelHasSecondAlert = false;
        }

        // the first spacer is shown only when both the first and the second alert are present
        long firstSpacerFlags = dirtyFlags & 0x2620L;
        // Example: first and second alerts present makes the first spacer visible (0); otherwise
        // it keeps the default 8.
        if (firstSpacerFlags != 0) {
            boolean showFirstSpacer;
            if (containerViewModelHasFirstAlert) {
                showFirstSpacer = containerViewModelHasSecondAlert;
            }
            else {
                showFirstSpacer = false;
            }
            if (firstSpacerFlags != 0) {
                dirtyFlags |= showFirstSpacer ? 0x80000L : 0x40000L;
            }
            if (showFirstSpacer) {
                firstSpacerVisibility = 0;
            }
        }
        else {
            firstSpacerVisibility = 0;
        }
        // Ensures the prefix expression sees the real selection state even when mask 0x2820
        // missed.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (containerViewModel != null) {
                containerViewModelHasSelectedAlert = containerViewModel.hasSelectedAlert();
            }
            containerViewModelHasNoSelectedAlert = !containerViewModelHasSelectedAlert;
        }

        // first thumbnail prefix: hasFirstAlert ? true : (hasSecondAlert ? !hasSelectedAlert : false)
        long firstPrefixFlags = dirtyFlags & 0x2e20L;
        // Examples: first alert present gives true; first absent, second present and nothing
        // selected gives true; first absent and something selected, or no second alert, gives
        // false.
        boolean firstThumbnailPrefixShow = firstPrefixFlags != 0
                ? (!containerViewModelHasFirstAlert
                        ? ((dirtyFlags & 0x1000000L) != 0 && containerViewModelHasSecondAlert ? containerViewModelHasNoSelectedAlert : false)
                        : true)
                : false;

        if ((dirtyFlags & 0x2100L) != 0) {
            // The same display helper goes to all three thumbnails.
            this.firstThumbnail.setDisplayHelper(displayHelper);
            this.secondThumbnail.setDisplayHelper(displayHelper);
            thirdThumbnail.setDisplayHelper(displayHelper);
        }
        if ((dirtyFlags & 0x2030L) != 0) {
            this.firstThumbnail.setAlertViewModel(containerViewModelFirstAlert);
        }
        // Click actions are final, so they are pushed only on a full refresh (bit 0x2000).
        if ((dirtyFlags & 0x2000L) != 0) {
            this.firstThumbnail.setClickAction(mCallback1);
            this.secondThumbnail.setClickAction(mCallback2);
            thirdThumbnail.setClickAction(mCallback3);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            this.firstThumbnail.setThemeViewModel(themeViewModel);
            this.secondThumbnail.setThemeViewModel(themeViewModel);
            thirdThumbnail.setThemeViewModel(themeViewModel);
        }
        if (firstPrefixFlags != 0) {
            this.firstThumbnail.setPrefixShow(firstThumbnailPrefixShow);
        }
        if ((dirtyFlags & 0x2820L) != 0) {
            this.firstThumbnail.setHasNoSelectedAlert(containerViewModelHasNoSelectedAlert);
        }
        if ((dirtyFlags & 0x2028L) != 0) {
            this.secondThumbnail.setAlertViewModel(containerViewModelSecondAlert);
        }
        if ((dirtyFlags & 0x2220L) != 0) {
            // The second thumbnail shows its prefix exactly when a first alert exists.
            this.secondThumbnail.setPrefixShow(containerViewModelHasFirstAlert);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            thirdThumbnail.setAlertViewModel(containerViewModelThirdAlert);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // The third thumbnail's prefix follows hasThirdAlert directly.
            thirdThumbnail.setPrefixShow(containerViewModelHasThirdAlert);
        }
        if ((dirtyFlags & 0x2620L) != 0) {
            this.mboundView1.setVisibility(firstSpacerVisibility);
        }
        if ((dirtyFlags & 0x3220L) != 0) {
            this.mboundView2.setVisibility(secondSpacerVisibility);
        }
        // The children's bindings run after all their inputs are set, inside this same pass.
        executeBindingsOn(firstThumbnail);
        executeBindingsOn(secondThumbnail);
        executeBindingsOn(thirdThumbnail);
    }

    /**
     * sourceId is the id a callback was built with: 1 to 3 map to alert index 0 to 2. The
     * container is read once, so a null container, or an unknown id, makes the click do nothing.
     */
    @Override
    public final void onExecute(int sourceId) {
        // localize variables for thread safety
        AlertContainerViewModel containerViewModel = mContainerViewModel;
        // containerViewModel != null
        boolean containerViewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 3: {
                // containerViewModel != null
                containerViewModelJavaLangObjectNull = (containerViewModel) != (null);
                // containerViewModel != null
                if (containerViewModelJavaLangObjectNull) {


                    // Example: tapping the third thumbnail fires mCallback3 with id 3, which lands
                    // here as showAlert(2).
                    containerViewModel.showAlert(2);
                }
                break;
            }
            case 1: {
                // containerViewModel != null
                containerViewModelJavaLangObjectNull = (containerViewModel) != (null);
                // containerViewModel != null
                if (containerViewModelJavaLangObjectNull) {


                    containerViewModel.showAlert(0);
                }
                break;
            }
            case 2: {
                // containerViewModel != null
                containerViewModelJavaLangObjectNull = (containerViewModel) != (null);
                // containerViewModel != null
                if (containerViewModelJavaLangObjectNull) {


                    containerViewModel.showAlert(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
