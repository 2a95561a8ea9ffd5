/*
 * Binds an ItineraryViewModel primary section and a MapThemeResources theme to a layout with a
 * pager of itinerary items, a status line, an info panel, a loading view and three toggle icons.
 * The primary section is observed as local field 0 and the theme as local field 2; each of their
 * property ids sets its own dirtyFlags bit in onFieldChange. executeBindings snapshots and clears
 * those bits and reads only values whose masks match. It adds internal branch bits for computed
 * conditions, then updates each view under its own mask. Toggle clicks come back through three
 * PositionClickListener ids to onItemClick, which writes avoid settings onto the primary section.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.bindingadapters.PagerBindingAdapter;
import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import app.route.itinerary.ItineraryViewModel;
import app.routeoptions.RouteAvoidOptions;
import app.binding.BindingTags;
import alert.MapThemeResources;
import itinerary.messages.ItineraryInfo;

import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.loading.LoadingView;

import java.util.List;

public final class RouteDetailBinding2
        extends LoadingPagerBinding
        implements PositionClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Id-only views that mapBindings must still locate: slot 11 road_options and slot 12
     * centralView. Slot 12 is passed to the superclass.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Bit 0x1 primary section replaced, 0x8/0x10/0x20/0x40/0x80/0x100 its properties
     * 423/854/428/128/420/83. Bit 0x2 local field 1. Bit 0x4 theme replaced,
     * 0x200/0x400/0x800/0x1000 theme properties 752/759/758/761. Bit 0x2000 full invalidation.
     * Higher bits appear only in the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;
    private final TextView timeText;
    private final ConstraintLayout mboundView8;
    private final PositionClickListener thirdClickListener;
    private final PositionClickListener secondClickListener;
    private final PositionClickListener firstClickListener;

    static {
        VIEW_ID_MAP.put(R.id.road_options, 11);
        VIEW_ID_MAP.put(R.id.centralView, 12);
    }

    public RouteDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // Finds 13 views: slots 0 to 10 carry bindings, and 11 and 12 are located by id only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_ID_MAP));
    }

    private RouteDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] arrayOfObject) {
        // Most slots fill superclass view fields. Slot 0 (the RelativeLayout root), slot 5 (time
        // text) and slot 8 (info panel) are handled in this constructor.
        super(bindingComponent, root, (View) arrayOfObject[12], (ImageView) arrayOfObject[4], (TextView) arrayOfObject[9],
                (LoadingView) arrayOfObject[10], (ImageView) arrayOfObject[7], (ViewPager) arrayOfObject[6], null,
                (ImageView) arrayOfObject[1], (ImageView) arrayOfObject[3], (ImageView) arrayOfObject[2]);
        leftIcon.setTag((Object) null);
        titleText.setTag((Object) null);
        loadingView.setTag((Object) null);
        ((RelativeLayout) arrayOfObject[0]).setTag(null);
        this.timeText = ((TextView) arrayOfObject[5]);
        this.timeText.setTag((Object) null);
        this.mboundView8 = ((ConstraintLayout) arrayOfObject[8]);
        this.mboundView8.setTag((Object) null);
        rightIcon.setTag((Object) null);
        pager.setTag((Object) null);
        backIcon.setTag((Object) null);
        shareIcon.setTag((Object) null);
        closeIcon.setTag((Object) null);

        root.setTag(BindingTags.dataBinding, this);
        // Ids: 1 for the back icon, 3 for share and 2 for close, as wired in executeBindings.
        // onItemClick switches on these values.
        this.thirdClickListener = new PositionClickListener(this, 2);
        this.secondClickListener = new PositionClickListener(this, 3);
        this.firstClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2000. Every mask below includes it, so the next pass refreshes all views
            // and attaches the click listeners.
            dirtyFlags = 8192L;
        }
        requestRebind();
    }

    /**
     * Each id reads the primary section's road options and passes the negation of one allowed flag
     * to one avoid setter. A null section or null options makes the click do nothing. Example: id
     * 1 (back icon) negates isHighwayAllowed, the flag that also drives that icon's selected
     * state, so clicking it while selected calls setHighwaysAvoided(true).
     */
    @Override
    public void onItemClick(int paramInt) {
        ItineraryViewModel localItineraryViewModel;
        RouteAvoidOptions localRouteAvoidOptions;
        switch (paramInt) {
            default:
                return;
            case 3:
                localItineraryViewModel = this.primarySection;
                if ((localItineraryViewModel == null))
                    return;
                localRouteAvoidOptions = localItineraryViewModel.getRoadOptions();
                if (localRouteAvoidOptions == null)
                    return;
                localItineraryViewModel.setTollsAvoided(!localRouteAvoidOptions.isDirtRoadAllowed());
                return;
            case 2:
                localItineraryViewModel = this.primarySection;
                if ((localItineraryViewModel == null))
                    return;
                localRouteAvoidOptions = localItineraryViewModel.getRoadOptions();
                if (localRouteAvoidOptions == null)
                    return;
                localItineraryViewModel.setFerriesAvoided(!localRouteAvoidOptions.isTollRoadAllowed());
                return;
            case 1:
                localItineraryViewModel = this.primarySection;
                if ((localItineraryViewModel == null))
                    return;
                localRouteAvoidOptions = localItineraryViewModel.getRoadOptions();
                if (localRouteAvoidOptions == null)
                    return;
                localItineraryViewModel.setHighwaysAvoided(!localRouteAvoidOptions.isHighwayAllowed());
        }
    }

    @Override
    protected void executeBindings() {
        long l1;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so notifications raised while
            // views update are kept for the next pass.
            l1 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItineraryViewModel localItineraryViewModel = this.primarySection;
        MapThemeResources localFeatureResources = this.viewModel;
        Drawable drawable = null;
        int infoVisibility = 0;
        boolean computingRoute = false;
        int itemCount = 0;
        int rightIconVisibility = 0;
        boolean tollRoadAllowed = false;
        boolean dirtRoadAllowed = false;
        boolean highwayAllowed = false;
        List<ItineraryInfo> list = null;
        int statusVisibility = 0;
        String str = null;
        int pagerVisibility = 0;
        int selectedIndex = 0;
        // 0x21FD covers the primary section bits, the theme bit 0x4 and invalidation, but not 0x2
        // or the theme property bits. It gates every read from the primary section.
        if ((l1 & 0x21FDL) != 0L) {
            // Index and count feed both the pager position and the right icon. Mask 0x2095
            // includes theme bit 0x4 because setPagerIcon also takes the theme.
            if (((l1 & 0x2095L) != 0L) && (localItineraryViewModel != null)) {
                selectedIndex = localItineraryViewModel.getSelectedIndex();
                itemCount = localItineraryViewModel.getItemCount();
            }
            // computingRoute drives the right icon, the info panel and whether isRequestDone is
            // read. The bits OR'd into l1 record which branch was taken; of these, only 0x400000
            // (not computing) is tested later.
            if ((l1 & 0x2141L) != 0L) {
                if (localItineraryViewModel != null) {
                    computingRoute = localItineraryViewModel.isComputingRoute();
                }
                if ((l1 & 0x2041L) != 0L) {
                    if (computingRoute) {
                        l1 |= 131072L;
                    } else {
                        l1 |= 65536L;
                    }
                }
                if ((l1 & 0x2141L) != 0L) {
                    if (computingRoute) {
                        l1 |= 8388608L;
                    } else {
                        l1 |= 4194304L;
                    }
                }
                if (((l1 & 0x2041L) != 0L) &&
                        (!computingRoute)) {
                    // 8 is View.GONE, so the right icon is hidden while no route is being
                    // computed. Otherwise it keeps 0, View.VISIBLE.
                    rightIconVisibility = 8;
                }
            }
            // All three allowed flags stay false when either the section or its options are null,
            // which deselects all three toggle icons.
            if ((l1 & 0x2001L) != 0L) {
                RouteAvoidOptions localRouteAvoidOptions = null;

                if (localItineraryViewModel != null) {
                    localRouteAvoidOptions = localItineraryViewModel.getRoadOptions();
                }
                if (localRouteAvoidOptions != null) {
                    dirtRoadAllowed = localRouteAvoidOptions.isDirtRoadAllowed();
                    highwayAllowed = localRouteAvoidOptions.isHighwayAllowed();
                    tollRoadAllowed = localRouteAvoidOptions.isTollRoadAllowed();
                }
            }
            if (((l1 & 0x2025L) != 0L) &&
                    (localItineraryViewModel != null)) {
                list = localItineraryViewModel.getItems();
            }
            // A non-null status text shows the left icon and time text and hides the pager; a null
            // text does the reverse. Example: with text present, statusVisibility is 0 and
            // pagerVisibility is 8.
            if ((l1 & 0x2009L) != 0L) {
                if (localItineraryViewModel != null) {
                    str = localItineraryViewModel.getStatusText();
                }
                boolean hasStatus = str != null;
                boolean hasNoStatus = str == null;

                if ((l1 & 0x2009L) != 0L) {
                    if (hasStatus) {
                        l1 |= 524288L;
                    } else {
                        l1 |= 262144L;
                    }

                }

                if ((l1 & 0x2009L) != 0L) {
                    if (hasNoStatus) {
                        l1 |= 2097152L;
                    } else {
                        l1 |= 1048576L;
                    }

                }

                if (hasStatus) {
                    statusVisibility = 0;
                } else {
                    statusVisibility = 8;
                }

                if (hasNoStatus) {
                    pagerVisibility = 0;
                } else {
                    pagerVisibility = 8;
                }
            }
        }

        int backgroundColor = 0;
        int textColor = 0;
        int loadingColor = 0;
        // Theme values. Each stays 0 or null when the theme is null, and is still applied under
        // its mask.
        if ((l1 & 0x3EB5L) != 0L) {

            if (((l1 & 0x2804L) != 0L) &&
                    (localFeatureResources != null)) {
                backgroundColor = localFeatureResources.getRouteDetailInfoBackgroundColor();
            }
            if (((l1 & 0x2404L) != 0L) &&
                    (localFeatureResources != null)) {
                textColor = localFeatureResources.getRouteDetailInfoTextColor();
            }
            if (((l1 & 0x3004L) != 0L) &&
                    (localFeatureResources != null)) {
                loadingColor = localFeatureResources.getRouteDetailLoadingColor();
            }
            if (((l1 & 0x2204L) != 0L) &&
                    (localFeatureResources != null)) {
                drawable = localFeatureResources.getDrawable(R.drawable.route_detail_itinerary_error);
            }
        }
        boolean requestDone = false;
        // Reached only when bit 0x400000 is set, that is when the 0x2141 block ran and
        // computingRoute was false. While a route is computing, the request state is not queried.
        if (((l1 & 0x400000L) != 0L) && (localItineraryViewModel != null)) {
            requestDone = localItineraryViewModel.isRequestDone();
        }
        // the info panel is shown while a route is computed or once the request is done
        if ((l1 & 0x2141L) != 0L) {
            if (computingRoute) {
                requestDone = true;
            }
            if ((l1 & 0x2141L) != 0L) {
                if (requestDone) {
                    l1 |= 32768L;
                } else {
                    l1 |= 16384L;
                }
            }
            // Example: not computing and request not done gives infoVisibility 8, hiding the
            // panel; not computing and done keeps 0.
            if (!requestDone) {
                infoVisibility = 8;
            }
        }

        if ((l1 & 0x2204L) != 0L) {
            leftIcon.setImageDrawable(drawable);
        }
        // One mask, 0x2009 (invalidation, section replaced, or property 423), drives all four of
        // these views, so the status line and the pager switch together.
        if ((l1 & 0x2009L) != 0L) {
            leftIcon.setVisibility(statusVisibility);
            TextViewBinding.setTextIfChanged(timeText, str);
            timeText.setVisibility(statusVisibility);
            pager.setVisibility(pagerVisibility);
        }
        if ((l1 & 0x2404L) != 0L) {
            titleText.setTextColor(textColor);
            timeText.setTextColor(textColor);
        }
        if ((l1 & 0x3004L) != 0L) {
            loadingView.setLoadingColor(loadingColor);
        }
        if ((l1 & 0x2804L) != 0L) {
            // A new ColorDrawable is built each time the background color mask matches.
            mboundView8.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((l1 & 0x2141L) != 0L) {
            mboundView8.setVisibility(infoVisibility);
        }
        if ((l1 & 0x2041L) != 0L) {
            rightIcon.setVisibility(rightIconVisibility);
        }
        // setPagerIcon receives the index, count and theme together, so a change to any of their
        // bits re-runs it.
        if ((l1 & 0x2095L) != 0L) {
            PagerBindingAdapter.setPagerIcon(rightIcon, selectedIndex, itemCount, localFeatureResources);
        }
        // Mask 0x2011 leaves out 0x80 and the theme bit, so a property 420 change updates the
        // right icon but does not move the pager.
        if ((l1 & 0x2011L) != 0L) {
            pager.setCurrentItem(selectedIndex);
        }
        // setPagerItems receives the section as well as its list. Mask 0x2025 includes theme bit
        // 0x4, so a theme replacement also re-runs it.
        if ((l1 & 0x2025L) != 0L) {
            PagerBindingAdapter.setPagerItems(pager, localItineraryViewModel, list);
        }
        // Listeners are attached only on full invalidation, because the three listener objects are
        // final.
        if ((l1 & 0x2000L) != 0L) {
            backIcon.setOnClickListener(firstClickListener);
            shareIcon.setOnClickListener(secondClickListener);
            closeIcon.setOnClickListener(thirdClickListener);
        }
        // Selected states mirror the allowed flags: back icon for highway, share icon for dirt
        // road, close icon for toll road.
        if ((l1 & 0x2001L) != 0L) {
            backIcon.setSelected(highwayAllowed);
            shareIcon.setSelected(dirtRoadAllowed);
            closeIcon.setSelected(tollRoadAllowed);
        }
    }

    /**
     * Field 2 is the theme, and each known theme property sets its own bit. Field 1 is an
     * ItineraryViewModel whose only handled id is 0. Field 0, reached by falling out of the
     * switch, is the primary section. Unknown ids return false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        MapThemeResources localMapThemeResources;
        ItineraryViewModel localItineraryViewModel;
        switch (paramInt1) {
            default:
                return false;
            case 2:
                localMapThemeResources = (MapThemeResources) paramObject;
                if (paramInt2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                if (paramInt2 == 752) {
                    synchronized (this) {
                        this.dirtyFlags |= 512L;
                    }
                    return true;
                }
                if (paramInt2 == 759) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024L;
                    }
                    return true;
                }
                if (paramInt2 == 758) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x800L;
                    }
                    return true;
                }
                if (paramInt2 == 761) {
                    synchronized (this) {
                        this.dirtyFlags |= 4096L;
                    }
                    return true;
                }
                return false;
            case 1:
                localItineraryViewModel = (ItineraryViewModel) paramObject;
                if (paramInt2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 0:
        }
        localItineraryViewModel = (ItineraryViewModel) paramObject;
        if (paramInt2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        if (paramInt2 == 423) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (paramInt2 == 854) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (paramInt2 == 428) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (paramInt2 == 128) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (paramInt2 == 420) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        if (paramInt2 == 83) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 785 selects the primary section and 956 the theme. Id 789 stores the secondary section
     * directly, like setSecondarySection.
     */
    @Override
    public boolean setVariable(int paramInt, Object paramObject) {
        if (785 == paramInt) {
            setPrimarySection((ItineraryViewModel) paramObject);
            return true;
        }
        if (789 == paramInt) {
            this.secondarySection = (ItineraryViewModel) paramObject;
            return true;
        }
        if (956 == paramInt) {
            setViewModel((MapThemeResources) paramObject);
            return true;
        }
        return false;
    }

    /**
     * Registers under local field 0, so the section's notifications reach the final branch of
     * onFieldChange.
     */
    @Override
    public void setPrimarySection(ItineraryViewModel primarySection) {
        updateRegistration(0, primarySection);
        this.primarySection = primarySection;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(785);
        requestRebind();
    }

    /**
     * The theme uses local field 2, matching case 2 in onFieldChange.
     */
    @Override
    public void setViewModel(MapThemeResources viewModel) {
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    /**
     * The value is only stored. executeBindings never reads it, so no dirty bit is set and no
     * rebind is requested.
     */
    @Override
    public void setSecondarySection(ItineraryViewModel secondarySection) {
        this.secondarySection = secondarySection;
    }
}
