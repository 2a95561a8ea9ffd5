/*
 * Binds a route detail panel: a pager of itinerary items with left and right icons, a status text,
 * an info container with a title and a loading view. Most values come from the secondary itinerary
 * section, and the colors and icon come from the theme object. Both are watched through registered
 * listeners that set one dirty bit per property. executeBindings reads only the inputs whose masks
 * match, records the branches it takes in higher bits, and then applies visibility, text, colors,
 * backgrounds and pager state to the matching views.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.icoyote.view.loading.LoadingView;

import java.util.List;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.route.itinerary.ItineraryViewModel;
import itinerary.messages.ItineraryInfo;
import app.bindingadapters.PagerBindingAdapter;

public final class RouteDetailBinding extends LoadingPagerBinding {
    /**
     * Only centralView is found by id, into slot 8; every other view is found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.centralView, 8);
    }

    /**
     * Bits 0x1 to 0x1000 track inputs and their properties, 0x2000 is the full refresh that every
     * mask includes, and bits from 0x4000 up record branch outcomes. All bits are set until
     * invalidateAll runs.
     */
    private long dirtyFlags = -1;
    private final TextView titleText3;
    private final LinearLayout infoContainer;
    private final LoadingView loadingView;
    private final TextView titleText;

    public RouteDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: container 0, left icon 1, status text 2, pager 3, right icon 4, info
        // container 5, loading view 6, title 7, central view 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private RouteDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views that this layout lacks are passed to the base class as null.
        super(bindingComponent, root, (View) bindings[8], (ImageView) bindings[1], null, null, (ImageView) bindings[4], (ViewPager) bindings[3], (RelativeLayout) bindings[0], null, null, null);
        this.leftIcon.setTag(null);
        this.titleText3 = (TextView) bindings[2];
        this.titleText3.setTag(null);
        this.infoContainer = (LinearLayout) bindings[5];
        this.infoContainer.setTag(null);
        this.loadingView = (LoadingView) bindings[6];
        this.loadingView.setTag(null);
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);
        this.rightIcon.setTag(null);
        this.pager.setTag(null);
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only the full-refresh bit is set; since it is in every mask, the next pass
                // recomputes every view.
                dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local ids: 0 primary section, 1 secondary section, 2 theme view model.
                return onChangePrimarySection((ItineraryViewModel) object, fieldId);
            case 1 :
                return onChangeSecondarySection((ItineraryViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((MapThemeResources) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrimarySection(ItineraryViewModel PrimarySection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondarySection(ItineraryViewModel SecondarySection, int fieldId) {
        // Field 0 means the section changed as a whole; each named property below sets its own
        // bit, so only the views that depend on it are redone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        // status text
        else if (fieldId == 423) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        // selected index
        else if (fieldId == 854) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        // items
        else if (fieldId == 428) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        // request done
        else if (fieldId == 128) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        // item count
        else if (fieldId == 420) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        // computing route
        else if (fieldId == 83) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MapThemeResources ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        // info background color
        else if (fieldId == 758) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        // icon
        else if (fieldId == 752) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        // info text color
        else if (fieldId == 759) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        // loading color
        else if (fieldId == 761) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids this layout does not declare return false, so the caller knows the value was not
        // taken.
        if (785 == variableId) {
            setPrimarySection((ItineraryViewModel) variable);
        }
        else if (789 == variableId) {
            setSecondarySection((ItineraryViewModel) variable);
        }
        else if (956 == variableId) {
            setViewModel((MapThemeResources) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSecondarySection(@Nullable ItineraryViewModel SecondarySection) {
        // Registering under local id 1 routes later property changes of this section to
        // onChangeSecondarySection.
        updateRegistration(1, SecondarySection);
        this.secondarySection = SecondarySection;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(789);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MapThemeResources ViewModel) {
        // Registering under local id 2 routes later theme changes to onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(956);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // this.primarySection is not read here, and bit 0x1 appears in no mask.
        ItineraryViewModel secondarySection = this.secondarySection;
        MapThemeResources viewModel = this.viewModel;
        boolean infoVisible = true;
        int sectionSelectedIndex;
        boolean secondarySectionRequestDone;
        int sectionItemCount;
        int rightIconVisibility;
        int pagerVisibility;
        String secondarySectionStatusText;
        List<ItineraryInfo> secondarySectionItems;
        int statusVisibility;

        // 0x21fe covers the section, its properties, the view model bit and full refresh. If none
        // of them is set, the defaults in the else branch are used and nothing is read from the
        // section.
        if ((dirtyFlags & 0x21feL) != 0) {
            // 0x2096 is full refresh, item count, selected index, view model or section; a null
            // section gives index 0 and count 0.
            if ((dirtyFlags & 0x2096L) != 0 && secondarySection != null) {
                sectionSelectedIndex = secondarySection.getSelectedIndex();
                sectionItemCount = secondarySection.getItemCount();
            } else {
                sectionSelectedIndex = 0;
                sectionItemCount = 0;
            }
            // 0x2142 is full refresh, computing route (0x100), request done (0x40) or section
            // (0x2), which covers everything that decides the right icon and the info container.
            if ((dirtyFlags & 0x2142L) != 0) {
                if (secondarySection != null) {
                    secondarySectionRequestDone = secondarySection.isRequestDone();
                } else {
                    secondarySectionRequestDone = false;
                }
                // bits above 0x2000 record the branch taken for each condition
                if ((dirtyFlags & 0x2042L) != 0) {
                    dirtyFlags |= secondarySectionRequestDone ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x2142L) != 0) {
                    if (secondarySectionRequestDone) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE: the right icon is hidden while the request
                // is not done, and a null section counts as not done.
                if ((dirtyFlags & 0x2042L) != 0 && !secondarySectionRequestDone) {
                    rightIconVisibility = 8;
                } else {
                    rightIconVisibility = 0;
                }
            } else {
                secondarySectionRequestDone = false;
                rightIconVisibility = 0;
            }
            // 0x200a is full refresh, status text (0x8) or section (0x2).
            long statusDirtyFlags = dirtyFlags & 0x200aL;
            if (statusDirtyFlags != 0) {
                if (secondarySection != null) {
                    secondarySectionStatusText = secondarySection.getStatusText();
                } else {
                    secondarySectionStatusText = null;
                }
                boolean statusTextMissing = secondarySectionStatusText == null;
                boolean statusTextPresent = secondarySectionStatusText != null;
                if (statusDirtyFlags != 0) {
                    dirtyFlags |= statusTextMissing ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x200aL) != 0) {
                    dirtyFlags |= statusTextPresent ? 0x200000L : 0x100000L;
                }
                // Exactly one side shows: a null status text shows the pager and hides the left
                // icon and status text, and a non-null text does the reverse.
                pagerVisibility = statusTextMissing ? 0 : 8;
                statusVisibility = statusTextPresent ? 0 : 8;
            } else {
                pagerVisibility = 0;
                secondarySectionStatusText = null;
                statusVisibility = 0;
            }
            // A null section gives null items.
            if ((dirtyFlags & 0x2026L) != 0 && secondarySection != null) {
                secondarySectionItems = secondarySection.getItems();
            } else {
                secondarySectionItems = null;
            }
        } else {
            sectionSelectedIndex = 0;
            sectionItemCount = 0;
            rightIconVisibility = 0;
            pagerVisibility = 0;
            secondarySectionStatusText = null;
            secondarySectionRequestDone = false;
            statusVisibility = 0;
            secondarySectionItems = null;
        }

        int viewModelRouteDetailInfoBackgroundColor;
        Drawable infoBackgroundDrawable;
        int viewModelRouteDetailInfoTextColor;
        int viewModelRouteDetailLoadingColor;
        Drawable viewModelRouteDetailIcon;
        // Each theme value is read only when its own mask (0x2204, 0x2804, 0x3004, 0x2404) matches
        // and the view model is non-null; otherwise it is 0 or null.
        if ((dirtyFlags & 0x3eb6L) != 0) {
            if ((dirtyFlags & 0x2204L) != 0) {
                if (viewModel != null) {
                    viewModelRouteDetailInfoBackgroundColor = viewModel.getRouteDetailInfoBackgroundColor();
                } else {
                    viewModelRouteDetailInfoBackgroundColor = 0;
                }
                // The container drawable uses an 8.0F radius at the bottom corners in the info
                // background color, which is 0 without a view model.
                infoBackgroundDrawable = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.container, 8.0F, RoundedRectDrawableUtils.Corner.BOTTOM, viewModelRouteDetailInfoBackgroundColor);
            } else {
                viewModelRouteDetailInfoBackgroundColor = 0;
                infoBackgroundDrawable = null;
            }
            if ((dirtyFlags & 0x2804L) != 0 && viewModel != null) {
                viewModelRouteDetailInfoTextColor = viewModel.getRouteDetailInfoTextColor();
            } else {
                viewModelRouteDetailInfoTextColor = 0;
            }
            viewModelRouteDetailLoadingColor = (dirtyFlags & 0x3004L) != 0 && viewModel != null ? viewModel.getRouteDetailLoadingColor() : 0;
            viewModelRouteDetailIcon = (dirtyFlags & 0x2404L) != 0 && viewModel != null
                    ? viewModel.getDrawable(R.drawable.route_detail_itinerary_error) : null;
        } else {
            viewModelRouteDetailIcon = null;
            viewModelRouteDetailInfoBackgroundColor = 0;
            infoBackgroundDrawable = null;
            viewModelRouteDetailInfoTextColor = 0;
            viewModelRouteDetailLoadingColor = 0;
        }

        // only read when the request is not done yet
        boolean secondarySectionComputingRoute = (dirtyFlags & 0x400000L) != 0 && secondarySection != null ? secondarySection.isComputingRoute() : false;
        long infoDirtyFlags = dirtyFlags & 0x2142L;
        int infoVisibility;
        // The info container shows when the request is done, and otherwise only while the route is
        // computing. For example, not done and not computing gives infoVisible false and
        // visibility 8, as does a null section.
        if (infoDirtyFlags != 0) {
            if (!secondarySectionRequestDone) {
                infoVisible = secondarySectionComputingRoute;
            }
            if (infoDirtyFlags != 0) {
                dirtyFlags |= infoVisible ? 0x20000L : 0x10000L;
            }
            infoVisibility = infoVisible ? 0 : 8;
        } else {
            infoVisibility = 0;
        }

        if ((dirtyFlags & 0x2404L) != 0) {
            this.leftIcon.setImageDrawable(viewModelRouteDetailIcon);
        }
        if ((dirtyFlags & 0x200aL) != 0) {
            // The left icon shares the status visibility with the status text.
            this.leftIcon.setVisibility(statusVisibility);
            TextViewBinding.setTextIfChanged(this.titleText3, secondarySectionStatusText);
            this.titleText3.setVisibility(statusVisibility);
            this.pager.setVisibility(pagerVisibility);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            this.titleText3.setTextColor(viewModelRouteDetailInfoTextColor);
            this.titleText.setTextColor(viewModelRouteDetailInfoTextColor);
        }
        if ((dirtyFlags & 0x2204L) != 0) {
            // The info container gets a plain color while the outer container gets the rounded
            // drawable built above.
            this.infoContainer.setBackground(new ColorDrawable(viewModelRouteDetailInfoBackgroundColor));
            this.container.setBackground(infoBackgroundDrawable);
        }
        if ((dirtyFlags & 0x2142L) != 0) {
            this.infoContainer.setVisibility(infoVisibility);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.loadingView.setLoadingColor(viewModelRouteDetailLoadingColor);
        }
        if ((dirtyFlags & 0x2042L) != 0) {
            this.rightIcon.setVisibility(rightIconVisibility);
        }
        if ((dirtyFlags & 0x2096L) != 0) {
            // The view model is passed too, so a theme change (0x4 is in 0x2096) also redraws the
            // pager icon.
            PagerBindingAdapter.setPagerIcon(this.rightIcon, sectionSelectedIndex, sectionItemCount, viewModel);
        }
        if ((dirtyFlags & 0x2012L) != 0) {
            // Index 0 is used when the section is null.
            this.pager.setCurrentItem(sectionSelectedIndex);
        }
        if ((dirtyFlags & 0x2026L) != 0) {
            PagerBindingAdapter.setPagerItems(this.pager, secondarySection, secondarySectionItems);
        }
    }

    @Override
    public void setPrimarySection(@Nullable ItineraryViewModel PrimarySection) {
        // Only stores the value: no registration, dirty bit or rebind request follows.
        this.primarySection = PrimarySection;
    }
}
