/*
 * Binds a route detail panel's views to a route model and a theme model, like the other variant,
 * but keeps the root layout itself and colors it with a plain drawable. The setters and
 * onFieldChange set bits in mDirtyFlags under a lock and request a rebind. executeBindings then
 * takes and clears the bits, calls only the getters whose bits are set, and updates the matching
 * views. Bits above 0x1000 are derived during a pass from the downloading, error and loading
 * outcomes.
 */
package com.fenlerix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;

/**
 * Differs from the other variant: the parent's container slot gets null, and the root
 * RelativeLayout is held privately as rootLayout.
 */
public class RouteDetailInfoMobileBindingLandImpl extends RouteDetailInfoMobileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // centralView has an id but no binding expression, so it is located by id and placed in
        // slot 8 of the 9-slot array.
        sViewsWithIds.put(R.id.centralView, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Shows the route error message and is visible only while an error exists; its text color
     * comes from the theme.
     */
    @NonNull
    private final android.widget.TextView timeText;
    /**
     * Visible while downloading or loading, and filled with the theme background color.
     */
    @NonNull
    private final android.widget.LinearLayout itineraryContainer;
    /**
     * Receives only the theme's loading color.
     */
    @NonNull
    private final com.fenlerix.android.icoyote.view.loading.LoadingView loadingView;
    /**
     * Only its text color is bound here; its text is left alone.
     */
    @NonNull
    private final android.widget.TextView distanceText;

    /**
     * mapBindings fills 9 slots: bound views through their layout tags, and centralView through
     * sViewsWithIds.
     */
    public RouteDetailInfoMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RouteDetailInfoMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing null for container means this class never touches the inherited container field.
        // Its background work goes to rootLayout instead.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , null
            );
        this.firstImage.setTag(null);
        // Slot 0 is the root view, kept here instead of being handed to the parent.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);
        this.itineraryContainer = (android.widget.LinearLayout) bindings[5];
        this.itineraryContainer.setTag(null);
        this.loadingView = (com.fenlerix.android.icoyote.view.loading.LoadingView) bindings[6];
        this.loadingView.setTag(null);
        this.distanceText = (android.widget.TextView) bindings[7];
        this.distanceText.setTag(null);
        this.secondImage.setTag(null);
        this.pager.setTag(null);
        // Marks the root with this binding so later lookups on that view return this instance.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1000, which every mask below contains, so
        // the first pass fills every view.
        invalidateAll();
    }

    /**
     * Assigns 0x1000 outright, since a full refresh covers all finer bits, then schedules a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, even one whose scheduled rebind has not yet run.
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

    /**
     * Id 784 selects the route model and 938 the theme model. Values are cast unchecked, so a
     * non-null value of the wrong type throws ClassCastException, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (784 == variableId) {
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

    /**
     * Moves the listener to the new model under local field 0 and sets 0x1, which every route mask
     * includes.
     */
    @Override
    public void setRouteDetailViewModel(@Nullable com.fenlerix.navigation.models.route.RouteDetailViewModel RouteDetailViewModel) {
        updateRegistration(0, RouteDetailViewModel);
        this.mRouteDetailViewModel = RouteDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(784);
        requestRebind();
    }
    /**
     * Bit 0x2 also appears in 0x104b and 0x1013, so changing the theme re-runs the itinerary
     * indicator and setItineraries as well.
     */
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    /**
     * Slot 0 is the route model and slot 1 the theme, as registered by the setters; a false result
     * requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRouteDetailViewModel((com.fenlerix.navigation.models.route.RouteDetailViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each route property id maps to one bit. Example: id 424 sets 0x4, which only mask 0x1005
     * uses, so only the error-driven views are redone.
     */
    private boolean onChangeRouteDetailViewModel(com.fenlerix.navigation.models.route.RouteDetailViewModel RouteDetailViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 424) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 849) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 429) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 408) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 421) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 407) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Ids 752, 746, 753 and 755 gate the background color, error drawable, text color and loading
     * color through bits 0x100 to 0x800.
     */
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 752) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 746) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 753) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 755) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Derives route values, then theme values, then applies them; each view call runs only when
     * its mask shows an input changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means later changes set new bits for the next
        // pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenlerix.navigation.models.route.RouteDetailViewModel routeDetailViewModel = mRouteDetailViewModel;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = mThemeViewModel;
        // Starts VISIBLE and is switched to GONE only below, so it needs no else branch.
        int itineraryContainerVisibility = View.VISIBLE;
        boolean itineraryContainerShown = true;
        int routeDetailViewModelCurrentIndex;
        boolean routeDetailViewModelDownloading;
        int routeDetailViewModelItineraryCount;
        int secondImageVisibility;
        int pagerVisibility;
        java.lang.String routeDetailViewModelError;
        java.util.List<com.fenlerix.androidCommons.navigation.ItineraryViewModel> routeDetailViewModelItineraries;
        int errorVisibility;

        // With no route bit and no 0x1000, no route getter is called and the locals take defaults.
        if ((dirtyFlags & 0x10ffL) != 0) {
            if ((dirtyFlags & 0x104bL) != 0 && routeDetailViewModel != null) {
                routeDetailViewModelCurrentIndex = routeDetailViewModel.getCurrentItineraryIndex();
                routeDetailViewModelItineraryCount = routeDetailViewModel.getItineraryCount();
            } else {
                routeDetailViewModelCurrentIndex = 0;
                routeDetailViewModelItineraryCount = 0;
            }
            if ((dirtyFlags & 0x10a1L) != 0) {
                if (routeDetailViewModel != null) {
                    // read routeDetailViewModel.downloading
                    routeDetailViewModelDownloading = routeDetailViewModel.isDownloading();
                } else {
                    routeDetailViewModelDownloading = false;
                }
                // These outcome bits live only in the local dirtyFlags and steer later steps of
                // this pass, such as the isLoading() read.
                if ((dirtyFlags & 0x1021L) != 0) {
                    dirtyFlags |= routeDetailViewModelDownloading ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x10a1L) != 0) {
                    dirtyFlags |= routeDetailViewModelDownloading ? 0x400000L : 0x200000L;
                }
                // Not downloading gives GONE and downloading gives VISIBLE, provided 0x1021 is
                // set.
                secondImageVisibility = ((dirtyFlags & 0x1021L) != 0 && !routeDetailViewModelDownloading) ? View.GONE : View.VISIBLE;
            } else {
                routeDetailViewModelDownloading = false;
                secondImageVisibility = 0;
            }
            // A null message, or a null model, shows the pager and hides the first image and
            // timeText. Any message shows those two and hides the pager.
            if ((dirtyFlags & 0x1005L) != 0) {
                if (routeDetailViewModel != null) {
                    // read routeDetailViewModel.error
                    routeDetailViewModelError = routeDetailViewModel.getErrorMessage();
                } else {
                    routeDetailViewModelError = null;
                }
                boolean routeDetailViewModelErrorMissing = routeDetailViewModelError == null;
                boolean routeDetailViewModelErrorPresent = routeDetailViewModelError != null;
                if ((dirtyFlags & 0x1005L) != 0) {
                    dirtyFlags |= routeDetailViewModelErrorMissing ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x1005L) != 0) {
                    dirtyFlags |= routeDetailViewModelErrorPresent ? 0x100000L : 0x80000L;
                }
                pagerVisibility = routeDetailViewModelErrorMissing ? View.VISIBLE : View.GONE;
                errorVisibility = routeDetailViewModelErrorPresent ? View.VISIBLE : View.GONE;
            } else {
                pagerVisibility = 0;
                errorVisibility = 0;
                routeDetailViewModelError = null;
            }
            // Read only when 0x1013 is set and the model exists; otherwise null is passed on.
            if ((dirtyFlags & 0x1013L) != 0 && routeDetailViewModel != null) {
                // read routeDetailViewModel.itineraries
                routeDetailViewModelItineraries = routeDetailViewModel.getItineraries();
            } else {
                routeDetailViewModelItineraries = null;
            }
        } else {
            routeDetailViewModelCurrentIndex = 0;
            routeDetailViewModelItineraryCount = 0;
            secondImageVisibility = 0;
            routeDetailViewModelDownloading = false;
            pagerVisibility = 0;
            errorVisibility = 0;
            routeDetailViewModelError = null;
            routeDetailViewModelItineraries = null;
        }

        int themeViewModelBackgroundColor;
        int themeViewModelTextColor;
        android.graphics.drawable.Drawable themeViewModelErrorDrawable;
        int themeViewModelLoadingColor;
        // No rounded drawable is made here. The background color is read only when 0x1102 is set
        // and the theme exists, else it is 0.
        if ((dirtyFlags & 0x1f5bL) != 0) {
            if ((dirtyFlags & 0x1102L) != 0 && themeViewModel != null) {
                themeViewModelBackgroundColor = themeViewModel.getColor(R.color.RouteDetailInfoBackgroundColor);
            } else {
                themeViewModelBackgroundColor = 0;
            }
            if ((dirtyFlags & 0x1402L) != 0 && themeViewModel != null) {
                themeViewModelTextColor = themeViewModel.getTextColor();
            } else {
                themeViewModelTextColor = 0;
            }
            themeViewModelLoadingColor = (dirtyFlags & 0x1802L) != 0 && themeViewModel != null ? themeViewModel.getLoadingColor() : 0;
            themeViewModelErrorDrawable = (dirtyFlags & 0x1202L) != 0 && themeViewModel != null ? themeViewModel.getDrawable(R.drawable.route_detail_itinerary_error) : null;
        } else {
            themeViewModelBackgroundColor = 0;
            themeViewModelTextColor = 0;
            themeViewModelLoadingColor = 0;
            themeViewModelErrorDrawable = null;
        }

        // only read when not downloading
        boolean routeDetailViewModelLoading = (dirtyFlags & 0x200000L) != 0 && routeDetailViewModel != null ? routeDetailViewModel.isLoading() : false;
        // Downloading keeps the container shown. Otherwise isLoading() decides, and it is read
        // only via 0x200000, which is set when not downloading; for example, not downloading and
        // not loading gives GONE.
        if ((dirtyFlags & 0x10a1L) != 0) {
            if (!routeDetailViewModelDownloading) {
                itineraryContainerShown = routeDetailViewModelLoading;
            }
            if ((dirtyFlags & 0x10a1L) != 0) {
                dirtyFlags |= itineraryContainerShown ? 0x10000L : 0x8000L;
            }
            if (!itineraryContainerShown) {
                itineraryContainerVisibility = View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1202L) != 0) {
            // The error drawable comes from the theme; its visibility is handled by the error
            // step.
            this.firstImage.setImageDrawable(themeViewModelErrorDrawable);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            this.firstImage.setVisibility(errorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, routeDetailViewModelError);
            this.timeText.setVisibility(errorVisibility);
            this.pager.setVisibility(pagerVisibility);
        }
        // Both views get separate ColorDrawable instances of the same color, created anew on each
        // run.
        if ((dirtyFlags & 0x1102L) != 0) {
            this.rootLayout.setBackground(new android.graphics.drawable.ColorDrawable(themeViewModelBackgroundColor));
            this.itineraryContainer.setBackground(new android.graphics.drawable.ColorDrawable(themeViewModelBackgroundColor));
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            this.timeText.setTextColor(themeViewModelTextColor);
            this.distanceText.setTextColor(themeViewModelTextColor);
        }
        if ((dirtyFlags & 0x10a1L) != 0) {
            this.itineraryContainer.setVisibility(itineraryContainerVisibility);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            this.loadingView.setLoadingColor(themeViewModelLoadingColor);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            this.secondImage.setVisibility(secondImageVisibility);
        }
        // The theme is passed along with index and count, which is why 0x104b includes bit 0x2.
        if ((dirtyFlags & 0x104bL) != 0) {
            com.fenlerix.android.mobile.view.routedetail.MobileRouteDetailBindingAdapter.setItineraryIndicator(this.secondImage, routeDetailViewModelCurrentIndex, routeDetailViewModelItineraryCount, themeViewModel);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            // A null route model gives page 0.
            this.pager.setCurrentItem(routeDetailViewModelCurrentIndex);
        }
        if ((dirtyFlags & 0x1013L) != 0) {
            // Receives the model and its list; both are null when no route model is set.
            com.fenlerix.navigation.views.bindingextensions.RouteDetailsBindingExtensions.setItineraries(this.pager, routeDetailViewModel, routeDetailViewModelItineraries);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
