/*
 * Binds the route detail panel's views to two observable models: a route model with download,
 * error and itinerary state, and a theme model with colors and drawables. The setters and
 * onFieldChange record what changed as bits in mDirtyFlags, under a lock on this binding, and ask
 * for a rebind. executeBindings later takes and clears those bits, calls only the model getters
 * that the set bits cover, and pushes the results into the views. Low bits stand for the two
 * models and their watched properties, and 0x1000 stands for a full refresh. Higher bits are
 * derived within one pass from the downloading, error and loading outcomes.
 */
package com.fenlerix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;

/**
 * Unlike the Land variant, this class passes the root RelativeLayout (bindings[0]) to the parent
 * as container and gives it a drawable built with Corner.BOTTOM.
 */
public class RouteDetailInfoMobileBindingImpl extends RouteDetailInfoMobileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are located by id, and centralView lands
        // in slot 8; that is why mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.centralView, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView timeText;
    /**
     * Shown while the route is downloading or loading and hidden otherwise; it is also filled with
     * the theme background color.
     */
    @NonNull
    private final android.widget.LinearLayout itineraryContainer;
    /**
     * Only its loading color is bound, taken from the theme.
     */
    @NonNull
    private final com.fenlerix.android.icoyote.view.loading.LoadingView loadingView;
    /**
     * Only its text color is bound; this class never sets its text.
     */
    @NonNull
    private final android.widget.TextView distanceText;

    /**
     * mapBindings walks root and fills the 9-slot array. Bound views are found through their
     * layout tags, and the centralView slot is filled from sViewsWithIds.
     */
    public RouteDetailInfoMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 2 gives one observer slot to the route model (0) and one to the
     * theme model (1), matching the updateRegistration calls.
     */
    private RouteDetailInfoMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it.
        this.firstImage.setTag(null);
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
        this.container.setTag(null);
        // Tags the root with this binding so that later lookups on the same root view return this
        // instance.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x1000, which every mask in
        // executeBindings includes, so the first pass sets every bound view.
        invalidateAll();
    }

    /**
     * Assigns 0x1000 rather than OR-ing it in, because a full refresh already covers any finer
     * bits. requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including one from a setter whose rebind has not run yet.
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
     * Routes variable id 784 to setRouteDetailViewModel and 938 to setThemeViewModel through an
     * unchecked cast, so a non-null value of the wrong type throws ClassCastException. Any other
     * id returns false and changes nothing.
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
     * updateRegistration(0, ...) moves the property listener from the old route model to the new
     * one, so its changes reach onFieldChange as local field 0. Bit 0x1 appears in every route
     * mask, so the next pass recomputes every route-derived value.
     */
    @Override
    public void setRouteDetailViewModel(@Nullable com.fenlerix.navigation.models.route.RouteDetailViewModel RouteDetailViewModel) {
        updateRegistration(0, RouteDetailViewModel);
        this.mRouteDetailViewModel = RouteDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own listeners that variable 784 was replaced, before the rebind is
        // scheduled.
        notifyPropertyChanged(784);
        requestRebind();
    }
    /**
     * Bit 0x2 is in every theme mask and also in 0x104b and 0x1013. A new theme therefore also
     * re-runs setItineraryIndicator and setItineraries.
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
     * localFieldId is the slot given to updateRegistration: 0 for the route model and 1 for the
     * theme. True means the change affects this layout and a rebind is due; false means it is
     * ignored.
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
     * Gives each watched route property id its own bit, and id 0 (the whole object changed) reuses
     * 0x1. For example, id 408 sets 0x20. That bit lies only in masks 0x1021 and 0x10a1, so just
     * the second image and the itinerary container visibility are redone.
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
        // Any other property id leaves the flags alone and returns false, so no rebind follows.
        return false;
    }
    /**
     * Theme ids 752, 746, 753 and 755 set bits 0x100, 0x200, 0x400 and 0x800. These gate the
     * background color, error drawable, text color and loading color.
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
     * Works in three phases: derive route values, derive theme values, then apply them to views.
     * Each step is gated by the mask of bits that can change its result.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving during this pass sets fresh
        // bits, which the next pass picks up instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The models are read once into locals, so the whole pass uses one pair even if a setter
        // swaps a model meanwhile.
        com.fenlerix.navigation.models.route.RouteDetailViewModel routeDetailViewModel = mRouteDetailViewModel;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = mThemeViewModel;
        // Starts true so that, while downloading, the container stays visible without the loading
        // flag being read.
        boolean itineraryContainerShown = true;
        int routeDetailViewModelCurrentIndex;
        boolean routeDetailViewModelDownloading;
        int routeDetailViewModelItineraryCount;
        int secondImageVisibility;
        int pagerVisibility;
        java.lang.String routeDetailViewModelError;
        java.util.List<com.fenlerix.androidCommons.navigation.ItineraryViewModel> routeDetailViewModelItineraries;
        int errorVisibility;

        // 0x10ff is 0x1000 plus all eight route bits. When none is set, no route getter runs and
        // the locals take defaults.
        if ((dirtyFlags & 0x10ffL) != 0) {
            // Index and count are read together; a null model gives 0 and 0.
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
                // These extra bits record the downloading outcome for later steps of this pass.
                // They exist only in the local copy, because mDirtyFlags was already cleared.
                if ((dirtyFlags & 0x1021L) != 0) {
                    dirtyFlags |= routeDetailViewModelDownloading ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x10a1L) != 0) {
                    dirtyFlags |= routeDetailViewModelDownloading ? 0x400000L : 0x200000L;
                }
                // While this mask is set, the second image is GONE when not downloading and
                // VISIBLE while downloading; for example, isDownloading() true gives VISIBLE.
                secondImageVisibility = ((dirtyFlags & 0x1021L) != 0 && !routeDetailViewModelDownloading) ? View.GONE : View.VISIBLE;
            } else {
                routeDetailViewModelDownloading = false;
                secondImageVisibility = 0;
            }
            // A null message, including one from a null model, shows the pager and hides the first
            // image and the time text. A non-null message does the reverse.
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
                routeDetailViewModelError = null;
                errorVisibility = 0;
            }
            // The list is read only for bits 0x1000, 0x10 or either model bit, and with a null
            // model it stays null.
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
            pagerVisibility = 0;
            routeDetailViewModelError = null;
            routeDetailViewModelDownloading = false;
            errorVisibility = 0;
            routeDetailViewModelItineraries = null;
        }

        int themeViewModelBackgroundColor;
        android.graphics.drawable.Drawable containerBackground;
        int themeViewModelTextColor;
        int themeViewModelLoadingColor;
        android.graphics.drawable.Drawable themeViewModelErrorDrawable;
        // 0x1f5b covers 0x1000, both model bits, the four theme property bits and some route bits.
        // The inner checks use only theme masks.
        if ((dirtyFlags & 0x1f5bL) != 0) {
            if ((dirtyFlags & 0x1102L) != 0) {
                if (themeViewModel != null) {
                    // With a null theme the color falls back to 0, yet the drawable below is still
                    // built, from container, 8.0F, Corner.BOTTOM and that color.
                    themeViewModelBackgroundColor = themeViewModel.getColor(R.color.RouteDetailInfoBackgroundColor);
                } else {
                    themeViewModelBackgroundColor = 0;
                }
                containerBackground = com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils.createRoundRectDrawableForView(container, 8.0F, com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils.Corner.BOTTOM, themeViewModelBackgroundColor);
            } else {
                themeViewModelBackgroundColor = 0;
                containerBackground = null;
            }
            if ((dirtyFlags & 0x1402L) != 0 && themeViewModel != null) {
                themeViewModelTextColor = themeViewModel.getTextColor();
            } else {
                themeViewModelTextColor = 0;
            }
            // Each of these defaults to 0 or null when the theme is null or its bit is clear.
            themeViewModelLoadingColor = (dirtyFlags & 0x1802L) != 0 && themeViewModel != null ? themeViewModel.getLoadingColor() : 0;
            themeViewModelErrorDrawable = (dirtyFlags & 0x1202L) != 0 && themeViewModel != null ? themeViewModel.getDrawable(R.drawable.route_detail_itinerary_error) : null;
        } else {
            themeViewModelErrorDrawable = null;
            themeViewModelBackgroundColor = 0;
            containerBackground = null;
            themeViewModelTextColor = 0;
            themeViewModelLoadingColor = 0;
        }

        // only read when not downloading
        boolean routeDetailViewModelLoading = (dirtyFlags & 0x200000L) != 0 && routeDetailViewModel != null ? routeDetailViewModel.isLoading() : false;
        // The container is shown while downloading, and otherwise only while isLoading() is true.
        // That getter is reached only through 0x200000, which is set just when not downloading.
        // Example: not downloading and not loading gives GONE.
        int itineraryContainerVisibility;
        if ((dirtyFlags & 0x10a1L) != 0) {
            if (!routeDetailViewModelDownloading) {
                itineraryContainerShown = routeDetailViewModelLoading;
            }
            if ((dirtyFlags & 0x10a1L) != 0) {
                dirtyFlags |= itineraryContainerShown ? 0x10000L : 0x8000L;
            }
            itineraryContainerVisibility = itineraryContainerShown ? View.VISIBLE : View.GONE;
        } else {
            itineraryContainerVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1202L) != 0) {
            // Sets the error drawable; the image's visibility follows the error state in the next
            // step.
            this.firstImage.setImageDrawable(themeViewModelErrorDrawable);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            this.firstImage.setVisibility(errorVisibility);
            // With no error the text is set to null while the view is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, routeDetailViewModelError);
            this.timeText.setVisibility(errorVisibility);
            this.pager.setVisibility(pagerVisibility);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            this.timeText.setTextColor(themeViewModelTextColor);
            this.distanceText.setTextColor(themeViewModelTextColor);
        }
        if ((dirtyFlags & 0x1102L) != 0) {
            // Creates a new ColorDrawable on each run, while container gets the drawable built in
            // the theme phase.
            this.itineraryContainer.setBackground(new android.graphics.drawable.ColorDrawable(themeViewModelBackgroundColor));
            this.container.setBackground(containerBackground);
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
        if ((dirtyFlags & 0x104bL) != 0) {
            // The indicator also takes the theme, which is why 0x104b includes bit 0x2.
            com.fenlerix.android.mobile.view.routedetail.MobileRouteDetailBindingAdapter.setItineraryIndicator(this.secondImage, routeDetailViewModelCurrentIndex, routeDetailViewModelItineraryCount, themeViewModel);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            // The pager page follows the model's current index, and a null model gives page 0.
            this.pager.setCurrentItem(routeDetailViewModelCurrentIndex);
        }
        if ((dirtyFlags & 0x1013L) != 0) {
            // Receives the model and its list, both null when no route model is set.
            com.fenlerix.navigation.views.bindingextensions.RouteDetailsBindingExtensions.setItineraries(this.pager, routeDetailViewModel, routeDetailViewModelItineraries);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
