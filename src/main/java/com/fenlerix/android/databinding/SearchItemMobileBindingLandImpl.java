/*
 * Binds one search-result row layout to a SearchResultViewModel and a MobileThemeViewModel, and
 * forwards taps on three of its views back to the result view model. The setters and onFieldChange
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes those bits,
 * recomputes just the values whose masks they hit and writes only those values to the views. Low
 * bits record which variable or property changed. Bit 0x100000 means everything is stale. Higher
 * bits are set only in the local copy during one pass, to remember which branch a boolean took so
 * that only the theme colour for that branch is fetched.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenlerix.android.R;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.coyote.maps.viewmodel.search.SearchResultViewModel;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.navigation.views.search.SearchResultHelper;
import com.fenlerix.utils.StringUtils;

import ru.rambler.libs.swipe_layout.SwipeLayout;

/**
 * Also acts as the target of the three generated click listeners, which call back into
 * onCallbackClick with their source id.
 */
public class SearchItemMobileBindingLandImpl extends SearchItemMobileBinding implements OnClickListener.Listener {

    /**
     * Maps the linearLayout view id to binding slot 14, so mapBindings locates that view by id.
     * Slot 14 is then handed to the base class as its linearLayout field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 14);
    }
    // views
    @NonNull
    private final TextView mSecondaryActionText;
    /**
     * These five views exist only in this binding and are kept here rather than in the base class.
     * Each is read from a fixed slot of the mapBindings array.
     */
    @NonNull
    private final ImageView mSecondaryActionIcon;
    @NonNull
    private final ImageView mFavoriteActionIcon;
    @NonNull
    private final TextView mFavoriteActionText;
    @NonNull
    private final LinearLayout mDistanceLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Each listener is created with its own source id (1, 2 or 3), which is how onCallbackClick
     * tells apart the favourite, result and secondary-action taps.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public SearchItemMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the number of slots mapBindings fills. It must cover index 14 used by
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private SearchItemMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable slots: the result view model uses slot 0 and the theme view
        // model uses slot 1, matching the ids given to updateRegistration.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[11]
            , (TextView) bindings[9]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (SwipeLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find each view, leaving the tags free once the
        // views are bound.
        this.favoriteActionLayout.setTag(null);
        this.secondaryActionLayout.setTag(null);
        this.distanceText.setTag(null);
        this.resultIcon.setTag(null);
        this.mSecondaryActionText = (TextView) bindings[12];
        this.mSecondaryActionText.setTag(null);
        this.mSecondaryActionIcon = (ImageView) bindings[13];
        this.mSecondaryActionIcon.setTag(null);
        this.mFavoriteActionIcon = (ImageView) bindings[2];
        this.mFavoriteActionIcon.setTag(null);
        this.mFavoriteActionText = (TextView) bindings[3];
        this.mFavoriteActionText.setTag(null);
        this.mDistanceLayout = (LinearLayout) bindings[8];
        this.mDistanceLayout.setTag(null);
        this.resultLayout.setTag(null);
        this.addressText.setTag(null);
        this.distanceUnitText.setTag(null);
        this.nameText.setTag(null);
        this.swipeLayout.setTag(null);
        // Stores this binding on the root view under the library's dataBinding id, so code holding
        // only the root can get this instance back.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Runs after the listeners are created, because the first bind attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100000 is part of every mask tested in executeBindings. A full invalidate
                // therefore recomputes and applies every value, including the click listeners,
                // which are attached only under this bit.
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits set by setters, onFieldChange or invalidateAll can be present here,
            // because branch bits live only in executeBindings' local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails with ClassCastException at the cast.
        if (837 == variableId) {
            setViewModel((SearchResultViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SearchResultViewModel ViewModel) {
        // Moves observation of slot 0 to the new object, so its later property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask, so replacing the view model refreshes all text,
            // visibility, icon and swipe state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(837);
        requestRebind();
    }
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Slot 1 must match the theme case in onFieldChange.
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            // Bit 0x2 is in every theme mask, so a new theme repaints all colours, drawables and
            // the result icon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots without a case return false, which means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchResultViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SearchResultViewModel ViewModel, int fieldId) {
        // Field id 0 signals that the whole object changed, so it sets the same bit as replacing
        // the view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 929) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 603) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 274) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 222) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 220) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 221) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Theme properties map to bits 0x200 through 0x80000. For example, 824 sets 0x10000, which
        // only the address colour mask 0x110002 contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 805) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 804) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 798) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 800) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 825) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 813) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 828) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 824) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 826) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 809) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 810) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving while views are
            // being updated sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchResultViewModel viewModel = mViewModel;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        Drawable resultIconDrawable = null;
        boolean viewModelAlternateBackground;
        int addressVisibility;
        boolean viewModelNotNull;
        String favoriteActionLabel;
        String viewModelGetDistanceUnit;
        String viewModelGetLastFilter;
        String viewModelGetName;
        boolean nameMatchesFilter;
        int iconVisibility;
        String viewModelGetFullAddress;
        int distanceVisibility;
        boolean viewModelSwipeEnabled;
        Favorite.FavoriteType viewModelGetFavoriteType;
        String viewModelGetDistance;

        // The outer mask is the union of every view-model group below. When none of its bits is
        // set, every derived value takes its null or zero default and none of these groups'
        // setters run.
        if ((dirtyFlags & 0x10c7ffL) != 0) {
            // Example: theme property 805 sets 0x200, which this mask contains.
            // useAlternateBackground is read and 0x40000000 or 0x20000000 is added to the local
            // flags, so the branch-bit step fetches only the alternate or the normal row colour
            // for the swipe background.
            long alternateBackgroundDirtyFlags = dirtyFlags & 0x100603L;
            if (alternateBackgroundDirtyFlags != 0) {
                if (viewModel != null) {
                    viewModelAlternateBackground = viewModel.useAlternateBackground();
                } else {
                    viewModelAlternateBackground = false;
                }
                if (alternateBackgroundDirtyFlags != 0) {
                    if (viewModelAlternateBackground) {
                        dirtyFlags |= 0x40000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            } else {
                viewModelAlternateBackground = false;
            }
            long addressDirtyFlags = dirtyFlags & 0x100021L;
            // The icon stays GONE unless the icon group below runs and finds the icon not hidden.
            iconVisibility = View.GONE;
            if (addressDirtyFlags != 0) {
                if (viewModel != null) {
                    viewModelGetFullAddress = viewModel.getFullAddress();
                } else {
                    viewModelGetFullAddress = null;
                }
                boolean addressEmpty;
                // A null address counts as not empty, so the address view stays visible with null
                // text. Only an empty string hides it.
                if (viewModelGetFullAddress != null) {
                    addressEmpty = viewModelGetFullAddress.isEmpty();
                } else {
                    addressEmpty = false;
                }
                if (addressDirtyFlags != 0) {
                    dirtyFlags |= addressEmpty ? 4194304L : 2097152L;
                }
                if (addressEmpty) {
                    addressVisibility = View.GONE;
                } else {
                    addressVisibility = View.VISIBLE;
                }
            } else {
                viewModelGetFullAddress = null;
                addressVisibility = 0;
            }
            // With no view model, swiping is disabled and the label falls back to the
            // add-favourite string.
            long favoriteDirtyFlags = dirtyFlags & 0x100001L;
            if (favoriteDirtyFlags != 0) {
                boolean viewModelIsFavorite;
                if (viewModel != null) {
                    viewModelSwipeEnabled = viewModel.isSwipeEnabled();
                    viewModelNotNull = true;
                    viewModelIsFavorite = viewModel.isFavorite();
                } else {
                    viewModelSwipeEnabled = false;
                    viewModelNotNull = false;
                    viewModelIsFavorite = false;
                }
                if (favoriteDirtyFlags != 0) {
                    dirtyFlags |= viewModelIsFavorite ? 4294967296L : 2147483648L;
                }
                // Picks between the two string resources according to isFavorite. The resources
                // come from the favourite text view's context.
                favoriteActionLabel = mFavoriteActionText.getResources().getString(viewModelIsFavorite ? R.string.edit_favorite : R.string.search_history_add_favorite);
            } else {
                favoriteActionLabel = null;
                viewModelSwipeEnabled = false;
                viewModelNotNull = false;
            }
            viewModelGetDistanceUnit = (dirtyFlags & 0x100101L) != 0 && viewModel != null ? viewModel.getDistanceUnit() : null;
            // This mask also contains theme bits 0x4000 and 0x8000 and view-model bit 0x10,
            // because both the name colour and setSearchResultName use the name and the last
            // filter.
            if ((dirtyFlags & 0x10c01bL) != 0) {
                if (viewModel != null) {
                    viewModelGetLastFilter = viewModel.getLastFilter();
                    viewModelGetName = viewModel.getName();
                } else {
                    viewModelGetLastFilter = null;
                    viewModelGetName = null;
                }
                // The match test leaves out 0x10. A change only under that bit re-runs
                // setSearchResultName but keeps the name's current text colour.
                long nameMatchDirtyFlags = dirtyFlags & 0x10c00bL;
                if (nameMatchDirtyFlags != 0) {
                    // A match sets branch bit 0x10000000, which later selects the highlight
                    // colour. A mismatch sets 0x8000000, which selects the plain result text
                    // colour.
                    nameMatchesFilter = StringUtils.areEqual(viewModelGetName, viewModelGetLastFilter);
                    if (nameMatchDirtyFlags != 0) {
                        if (nameMatchesFilter) {
                            dirtyFlags |= 0x10000000L;
                        }
                        else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                } else {
                    nameMatchesFilter = false;
                }
            } else {
                viewModelGetLastFilter = null;
                viewModelGetName = null;
                nameMatchesFilter = false;
            }
            long distanceDirtyFlags = dirtyFlags & 0x100041L;
            if (distanceDirtyFlags != 0) {
                boolean viewModelDistanceVisible;
                if (viewModel != null) {
                    viewModelDistanceVisible = viewModel.isDistanceVisible();
                } else {
                    viewModelDistanceVisible = false;
                }
                if (distanceDirtyFlags != 0) {
                    dirtyFlags |= viewModelDistanceVisible ? 67108864L : 33554432L;
                }
                // A null view model reads as not visible, so the distance block is hidden.
                if (!viewModelDistanceVisible) {
                    distanceVisibility = View.GONE;
                } else {
                    distanceVisibility = View.VISIBLE;
                }
            } else {
                distanceVisibility = 0;
            }
            long iconDirtyFlags = dirtyFlags & 0x100005L;
            if (iconDirtyFlags != 0) {
                boolean viewModelIconHidden;
                if (viewModel != null) {
                    viewModelIconHidden = viewModel.isIconHidden();
                } else {
                    viewModelIconHidden = false;
                }
                if (iconDirtyFlags != 0) {
                    dirtyFlags |= viewModelIconHidden ? 16777216L : 8388608L;
                }
                // Example: if isIconHidden returns true, the GONE set above is kept and applied.
                // If it returns false, the icon is shown.
                if (!viewModelIconHidden) {
                    iconVisibility = View.VISIBLE;
                }
            } else {
                iconVisibility = 0;
            }
            if ((dirtyFlags & 0x10801bL) != 0 && viewModel != null) {
                viewModelGetFavoriteType = viewModel.getFavoriteType();
            } else {
                viewModelGetFavoriteType = null;
            }
            if ((dirtyFlags & 0x100081L) != 0 && viewModel != null) {
                viewModelGetDistance = viewModel.getDistance();
            } else {
                viewModelGetDistance = null;
            }
        } else {
            favoriteActionLabel = null;
            viewModelGetDistanceUnit = null;
            viewModelGetLastFilter = null;
            viewModelGetName = null;
            viewModelGetFullAddress = null;
            viewModelGetFavoriteType = null;
            viewModelGetDistance = null;
            addressVisibility = 0;
            viewModelAlternateBackground = false;
            viewModelNotNull = false;
            nameMatchesFilter = false;
            iconVisibility = 0;
            distanceVisibility = 0;
            viewModelSwipeEnabled = false;
        }
        int distanceTextColor;
        int searchResultTextColor;
        int addressTextColor;
        Drawable favoriteActionBackground;
        Drawable favoriteActionIcon;
        Drawable secondaryActionIcon;
        int secondaryActionBackgroundColor;
        int actionTextColor;
        if ((dirtyFlags & 0x1fb81bL) != 0) {
            // Each theme value is fetched only when its own mask hits and a theme is bound.
            // Otherwise it is null or 0. The apply step below uses the same mask, so a value
            // skipped here is never written to a view.
            if ((dirtyFlags & 0x100802L) != 0 && themeViewModel != null) {
                favoriteActionBackground = themeViewModel.getFavoriteActionBackground();
            } else {
                favoriteActionBackground = null;
            }
            if ((dirtyFlags & 0x101002L) != 0 && themeViewModel != null) {
                favoriteActionIcon = themeViewModel.getFavoriteActionIcon();
            } else {
                favoriteActionIcon = null;
            }
            if ((dirtyFlags & 0x180002L) != 0 && themeViewModel != null) {
                secondaryActionIcon = themeViewModel.getSecondaryActionIcon();
            } else {
                secondaryActionIcon = null;
            }
            if ((dirtyFlags & 0x102002L) != 0 && themeViewModel != null) {
                actionTextColor = themeViewModel.getActionTextColor();
            } else {
                actionTextColor = 0;
            }
            if ((dirtyFlags & 0x120002L) != 0 && themeViewModel != null) {
                distanceTextColor = themeViewModel.getThemeColor(R.color.SearchResultDistanceColor);
            } else {
                distanceTextColor = 0;
            }
            if ((dirtyFlags & 0x100003L) != 0) {
                // The result icon depends on both view models, so it is recomputed when either one
                // is replaced or on a full bind. Both may be null when passed in.
                resultIconDrawable = SearchResultHelper.getResultIcon(this.resultIcon.getContext(), themeViewModel, viewModel);
            }
            if ((dirtyFlags & 0x10801bL) != 0 && themeViewModel != null) {
                searchResultTextColor = themeViewModel.getSearchResultTextColor();
            } else {
                searchResultTextColor = 0;
            }
            addressTextColor = (dirtyFlags & 0x110002L) != 0 && themeViewModel != null ? themeViewModel.getAddressTextColor() : 0;
            if ((dirtyFlags & 0x140002L) != 0 && themeViewModel != null) {
                secondaryActionBackgroundColor = themeViewModel.getSecondaryActionBackgroundColor();
            } else {
                secondaryActionBackgroundColor = 0;
            }
        } else {
            favoriteActionBackground = null;
            resultIconDrawable = null;
            secondaryActionIcon = null;
            favoriteActionIcon = null;
            searchResultTextColor = 0;
            distanceTextColor = 0;
            addressTextColor = 0;
            actionTextColor = 0;
            secondaryActionBackgroundColor = 0;
        }
        int alternateRowBackgroundColor;
        int nameTextColor;
        int swipeBackgroundColor;
        // Reads only the theme colours picked by the branch bits set above, and only when a theme
        // is bound.
        if ((dirtyFlags & 0x78000000L) != 0) {
            alternateRowBackgroundColor = (dirtyFlags & 0x40000000L) != 0 && themeViewModel != null ? themeViewModel.getAlternateRowBackgroundColor() : 0;
            nameTextColor = (dirtyFlags & 0x10000000L) != 0 && themeViewModel != null ? themeViewModel.getHighlightTextColor() : 0;
            if ((dirtyFlags & 0x20000000L) != 0 && themeViewModel != null) {
                swipeBackgroundColor = themeViewModel.getRowBackgroundColor();
            } else {
                swipeBackgroundColor = 0;
            }
            if ((dirtyFlags & 0x8000000L) != 0 && themeViewModel != null) {
                // The mismatch colour is fetched again here because the earlier read at mask
                // 0x10801b may not have run. Example: theme property 813 sets only 0x4000, so the
                // earlier read yields 0, and this line supplies the real colour before the name is
                // coloured.
                searchResultTextColor = themeViewModel.getSearchResultTextColor();
            }
        } else {
            nameTextColor = 0;
            swipeBackgroundColor = 0;
            alternateRowBackgroundColor = 0;
        }
        // a name equal to the last filter keeps the highlight color
        long nameColorDirtyFlags = dirtyFlags & 0x10c00bL;
        // Example: theme property 828 sets 0x8000. The name group re-runs the match. On a mismatch
        // the name gets the plain result colour; on a match it gets the highlight colour read
        // earlier.
        if (nameColorDirtyFlags != 0) {
            if (!nameMatchesFilter) {
                nameTextColor = searchResultTextColor;
            }
        } else {
            nameTextColor = 0;
        }
        long swipeBackgroundDirtyFlags = dirtyFlags & 0x100603L;
        // When the row is alternate, the alternate row colour replaces the normal row colour read
        // under 0x20000000. Without a theme, either way the colour is 0, which Android treats as
        // fully transparent.
        if (swipeBackgroundDirtyFlags != 0) {
            if (viewModelAlternateBackground) {
                swipeBackgroundColor = alternateRowBackgroundColor;
            }
        } else {
            swipeBackgroundColor = 0;
        }
            if ((dirtyFlags & 0x100802L) != 0) {
                this.favoriteActionLayout.setBackground(favoriteActionBackground);
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                // Listeners are attached only on a full bind. Each one reads mViewModel at tap
                // time, so later setViewModel calls take effect without attaching them again.
                this.favoriteActionLayout.setOnClickListener(mCallback1);
                this.secondaryActionLayout.setOnClickListener(mCallback3);
                this.resultLayout.setOnClickListener(mCallback2);
            }
            if ((dirtyFlags & 0x140002L) != 0) {
                // A new ColorDrawable is built on every change rather than recolouring the
                // existing background.
                this.secondaryActionLayout.setBackground(new ColorDrawable(secondaryActionBackgroundColor));
            }
            if ((dirtyFlags & 0x100081L) != 0) {
                TextViewBindingAdapter.setText(this.distanceText, viewModelGetDistance);
            }
            if ((dirtyFlags & 0x120002L) != 0) {
                this.distanceText.setTextColor(distanceTextColor);
                this.distanceUnitText.setTextColor(distanceTextColor);
            }
            if ((dirtyFlags & 0x100003L) != 0) {
                this.resultIcon.setImageDrawable(resultIconDrawable);
            }
            if ((dirtyFlags & 0x100005L) != 0) {
                this.resultIcon.setVisibility(iconVisibility);
            }
            if ((dirtyFlags & 0x102002L) != 0) {
                this.mSecondaryActionText.setTextColor(actionTextColor);
                this.mFavoriteActionText.setTextColor(actionTextColor);
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                this.mSecondaryActionIcon.setImageDrawable(secondaryActionIcon);
            }
            if ((dirtyFlags & 0x101002L) != 0) {
                this.mFavoriteActionIcon.setImageDrawable(favoriteActionIcon);
            }
            if ((dirtyFlags & 0x100001L) != 0) {
                TextViewBindingAdapter.setText(this.mFavoriteActionText, favoriteActionLabel);
                // viewModelNotNull is true only when the favourite group ran with a bound view
                // model. With no view model, only the swipe switch below is applied.
                if (viewModelNotNull) {
                    this.swipeLayout.m();
                }
                this.swipeLayout.setSwipeEnabled(viewModelSwipeEnabled);
            }
            if ((dirtyFlags & 0x100041L) != 0) {
                this.mDistanceLayout.setVisibility(distanceVisibility);
            }
            if ((dirtyFlags & 0x100021L) != 0) {
                TextViewBindingAdapter.setText(this.addressText, viewModelGetFullAddress);
                this.addressText.setVisibility(addressVisibility);
            }
            if ((dirtyFlags & 0x110002L) != 0) {
                this.addressText.setTextColor(addressTextColor);
            }
            if ((dirtyFlags & 0x100101L) != 0) {
                TextViewBindingAdapter.setText(this.distanceUnitText, viewModelGetDistanceUnit);
            }
            // Uses the same mask as the name match, so the colour is written only when
            // nameTextColor was actually derived in this pass.
            if (nameColorDirtyFlags != 0) {
                this.nameText.setTextColor(nameTextColor);
            }
            if ((dirtyFlags & 0x10801bL) != 0) {
                // Receives the name, the last filter, the plain result colour and the favourite
                // type together. Any of these may be null or 0 when no view model or theme is
                // bound.
                DataBindingExtensions.setSearchResultName(this.nameText, viewModelGetName, viewModelGetLastFilter, searchResultTextColor, viewModelGetFavoriteType);
            }
            if (swipeBackgroundDirtyFlags != 0) {
                this.swipeLayout.setBackground(new ColorDrawable(swipeBackgroundColor));
            }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // Source ids match those given to mCallback1 to mCallback3. A tap while no view model is
        // bound is ignored.
        switch(sourceId) {
            case 1: {
                SearchResultViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onFavoriteActionClicked();
                }
                break;
            }
            case 2: {
                SearchResultViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onResultClicked();
                }
                break;
            }
            case 3: {
                SearchResultViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSecondaryActionClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
