/*
 * Binds a profile screen layout whose only data-driven part is an included top bar, which receives
 * a close action, the theme view model and a fixed title. Only the theme view model is observed;
 * the profile activity is just stored, so only replacing it triggers a rebind. Dirty bits are 0x1
 * for the theme, 0x2 for the activity and 0x4 for a full rebind, and executeBindings forwards the
 * values to the top bar and then runs that binding's own pending work.
 */
package com.fenlerix.android.frontend.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenlerix.android.jump.activity.ProfileActivity;
import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.utils.VoidAction;

public class ProfilInformationBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root (index 0) holds one include whose binding is placed in slot 1 and becomes
        // topBar.
        sIncludes.setIncludes(0, new String[] {"simple_string_top_bar"}, new int[] {1}, new int[] {2131427623});
        sViewsWithIds = new SparseIntArray();
        // Five id-only views fill slots 2 to 6, which the constructor reads into the title,
        // subtitle and three spinners.
        sViewsWithIds.put(2131296537, 2);
        sViewsWithIds.put(2131297177, 3);
        sViewsWithIds.put(2131297175, 4);
        sViewsWithIds.put(2131297176, 5);
        sViewsWithIds.put(2131296611, 6);
    }
    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Nullable
    private final SimpleStringTopBarBinding topBar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Spinner genderSpinner;
    @NonNull
    public final Spinner typeSpinner;
    @NonNull
    public final Spinner categorySpinner;
    // variables
    @Nullable
    private ThemeViewModel themeViewModel;
    @Nullable
    private ProfileActivity profileActivity;
    // listeners
    private ProfilInformationBinding$VoidActionImpl voidAction;

    public ProfilInformationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used only by the theme view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[2];
        this.subtitleText = (TextView) bindings[6];
        this.topBar = (SimpleStringTopBarBinding) bindings[1];
        setContainedBinding(this.topBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.genderSpinner = (Spinner) bindings[4];
        this.typeSpinner = (Spinner) bindings[5];
        this.categorySpinner = (Spinner) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces a full rebind; the top bar is invalidated too so its own views
                // refresh, and hasPendingBindings likewise counts the top bar's pending work.
                mDirtyFlags = 0x4L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (810 == variableId) {
            setThemeViewModel((ThemeViewModel) variable);
        }
        else if (536 == variableId) {
            setProfileActivity((ProfileActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setThemeViewModel(@Nullable ThemeViewModel themeViewModel) {
        updateRegistration(0, themeViewModel);
        this.themeViewModel = themeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(810);
        super.requestRebind();
    }
    public final void setProfileActivity(@Nullable ProfileActivity profileActivity) {
        // No updateRegistration here, so changes inside the activity are not observed and only
        // calling this setter again marks bit 0x2.
        this.profileActivity = profileActivity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(536);
        super.requestRebind();
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(int fieldId) {
        // Only a whole-object change (field id 0) on the theme is handled, mapping to the same bit
        // 0x1 as replacing it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileActivity profileActivity = this.profileActivity;
        ThemeViewModel themeViewModel = this.themeViewModel;
        VoidAction closeAction = null;

        // 0x6 joins the activity bit and the full-rebind bit. One VoidActionImpl is created lazily
        // and reused, so withActivity retargets the same object earlier passes returned; with a
        // null activity closeAction stays null and the top bar gets a null back action.
        if ((dirtyFlags & 0x6L) != 0) {

                    if (profileActivity != null) {
                        // closes the profile activity
                        closeAction = ((voidAction == null) ? (voidAction = new ProfilInformationBinding$VoidActionImpl()) : voidAction).withActivity(profileActivity);
                    }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            topBar.setOnBackAction(closeAction);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            topBar.setThemeViewModel(themeViewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The title is a constant, so it is set only on a full rebind.
            topBar.setTitle("##config");
        }

        // Runs the top bar's pending bindings after its inputs were pushed, so it picks them up in
        // this pass.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
