/*
 * Binds the landscape form of the remote-db-sync layout to a theme view model, colouring the root
 * background, the status text and the title text. Theme property changes set one dirty bit each
 * under the object lock; executeBindings snapshots and clears the bits, then fetches and applies
 * only the values whose bits are set. Bit 0x20 stands for a full rebind and is part of every mask,
 * so the invalidateAll call in the constructor fills all three values on the first pass. The
 * RemoteDbSyncViewModel setter stores nothing, so what this layout shows depends on the theme view
 * model alone.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.galrerio.RemoteDbSyncViewModel;

public class ActivityRemoteDbSyncBindingLandImpl extends ActivityRemoteDbSyncBinding  {

    /**
     * Slots 3 to 5 of the view array are found by view id: the two guidelines and the loading
     * animation, which the constructor passes to the superclass.
     */
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        viewIdIndexes.put(R.id.left_guideline, 3);
        viewIdIndexes.put(R.id.right_guideline, 4);
        viewIdIndexes.put(R.id.loading_animation_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // bits of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    /**
     * mapBindings fills a six-slot array; slot 0 holds the root layout, 1 the title text and 2 the
     * status text.
     */
    public ActivityRemoteDbSyncBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent dBC, @NonNull View root) {
        this(dBC, root, mapBindings(dBC, root, 6, null, viewIdIndexes));
    }
    private ActivityRemoteDbSyncBindingLandImpl(androidx.databinding.DataBindingComponent dBC, View root, Object[] data) {
        // Slot count 2 lets the base class observe the theme view model at slot 0 and the sync
        // view model at slot 1, matching onFieldChange.
        super(dBC, root, 2
            , (androidx.constraintlayout.widget.Guideline) data[3]
            , (com.airbnb.lottie.LottieAnimationView) data[5]
            , (androidx.constraintlayout.widget.Guideline) data[4]
            , (android.widget.TextView) data[2]
            , (android.widget.TextView) data[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) data[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        // Registers this binding on the root view so it can be looked up again from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x20, the bit every mask in executeBindings tests.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        switch (index) {
            case 0 :
                return onChangeThemeViewModel((MobileThemeViewModel) localFieldObject, fieldId);
            case 1 :
                return onChangeRemoteDbSyncViewModel((RemoteDbSyncViewModel) localFieldObject, fieldId);
        }
        return false;
    }
    /**
     * Each theme property id gets its own bit: 637 sets 0x4 for the background, 644 sets 0x8 for
     * the title colour and 642 sets 0x10 for the note colour, while id 0 sets 0x1, which every
     * mask includes.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel object, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 637) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 644) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 642) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemoteDbSyncViewModel(RemoteDbSyncViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 1004 returns true even though setViewModel keeps nothing, so callers see the variable
        // as accepted.
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (1004 == variableId) {
            setViewModel((RemoteDbSyncViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel) {
        // Moves observer slot 0 to the new theme view model, so its property changes reach
        // onChangeThemeViewModel.
        updateRegistration(0, themeViewModel);
        this.themeViewModel = themeViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RemoteDbSyncViewModel remoteDbSyncViewModel) {
        // this layout binds nothing from the view model
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock means a change during the pass
        // leaves new bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable themeViewModelOnboardingBackgroundDrawable = null;
        int themeViewModelOnboardingNoteTextColor = 0;
        int themeViewModelOnboardingTitleTextColor = 0;

        MobileThemeViewModel themeViewModelnull = themeViewModel;

        // Example: property 642 sets 0x10, which matches only 0x3d and 0x31, so just the note
        // colour is read and the status text recoloured.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                // A null theme view model leaves the drawable null and both colours 0, and those
                // values are still applied below.
                if (themeViewModelnull != null) {
                    themeViewModelOnboardingBackgroundDrawable = themeViewModelnull.getOnboardingBackgroundDrawable();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (themeViewModelnull != null) {
                    themeViewModelOnboardingNoteTextColor = themeViewModelnull.getColor(R.color.OnboardingPageNoteColor);
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (themeViewModelnull != null) {
                    themeViewModelOnboardingTitleTextColor = themeViewModelnull.getOnboardingTitleTextColor();
                }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.rootLayout.setBackground(themeViewModelOnboardingBackgroundDrawable);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.statusText.setTextColor(themeViewModelOnboardingNoteTextColor);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.titleText.setTextColor(themeViewModelOnboardingTitleTextColor);
        }
    }
}
