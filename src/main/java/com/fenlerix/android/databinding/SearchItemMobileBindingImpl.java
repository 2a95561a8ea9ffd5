/*
 * Binds one search-result row to two observable models, a search result and a theme, writing text,
 * colors, icons, visibility, backgrounds and click handlers onto the row's views. Setters and
 * property-change callbacks only set bits in a shared dirty mask and ask for a rebind.
 * executeBindings later takes and clears that mask under a lock and recomputes only the values
 * whose bits are set. Low bits mark the two objects and their individual properties, 0x100000
 * marks a full invalidation, and bits from 0x200000 up are set only inside executeBindings to
 * record which way a boolean went. Clicks on three views come back through onCallbackClick and are
 * forwarded to the current search result.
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
 * Acts as its own click target: each OnClickListener made in the constructor carries an id from 1
 * to 3, and onCallbackClick switches on that id.
 */
public class SearchItemMobileBindingImpl extends SearchItemMobileBinding implements OnClickListener.Listener {

    /**
     * Maps layout ids to slots in the bindings array for views that carry no binding tag; only the
     * linear layout is found this way.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 14 is the last of the 15 slots passed to mapBindings, and the constructor hands it
        // to the base class as a LinearLayout.
        sViewsWithIds.put(R.id.linearLayout, 14);
    }
    // views
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView8;
    // variables
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Click listeners use id 1 for the favorite action, 2 for the content layout and 3 for the
     * secondary action; they are attached only on a full invalidation.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * mapBindings walks the inflated tree into a 15-slot array, and the private constructor then
     * casts each slot to its view type.
     */
    public SearchItemMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private SearchItemMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class how many observable objects this binding can register,
        // matching slots 0 and 1 that updateRegistration uses for the search result and the theme.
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
        // Clearing the tags removes the binding markers left on the layout's views once the views
        // have been located.
        this.favoriteActionView.setTag(null);
        this.secondaryActionView.setTag(null);
        this.distanceText.setTag(null);
        this.resultIcon.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.contentLayout.setTag(null);
        this.addressText.setTag(null);
        this.detailText.setTag(null);
        this.nameText.setTag(null);
        this.swipeLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        // Marks everything dirty so the first pass fills all views and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100000 is included in every mask tested in executeBindings, so this one bit
                // forces every value to be recomputed and every view setter to run; it also
                // replaces any bits already pending.
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change that arrived after the last pass, means
            // the views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 837 and 938 select the two variables this layout takes; any other id changes nothing
        // and returns false, so callers can tell the variable was not accepted.
        boolean variableSet = true;
        if (837 == variableId) {
            setSearchResult((SearchResultViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeModel((MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchResult(@Nullable SearchResultViewModel SearchResult) {
        // Re-registering slot 0 moves the change listener from the old object to the new one, so
        // later changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, SearchResult);
        this.mSearchResult = SearchResult;
        synchronized(this) {
            // Bit 0x1 is part of every search-result mask, so replacing the object rereads all of
            // its properties on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(837);
        super.requestRebind();
    }
    public void setThemeModel(@Nullable MobileThemeViewModel ThemeModel) {
        // Slot 1 is the theme's registration slot, so its property changes are routed to
        // onChangeThemeModel.
        updateRegistration(1, ThemeModel);
        this.mThemeModel = ThemeModel;
        synchronized(this) {
            // Bit 0x2 is part of every theme mask, so a new theme model recolors all themed views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true result tells the base class
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchResult((SearchResultViewModel) object, fieldId);
            case 1 :
                return onChangeThemeModel((MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchResult(SearchResultViewModel SearchResult, int fieldId) {
        // Field id 0 is treated like replacing the whole object and sets the same bit 0x1. Each
        // other recognised id sets one bit that gates only the values depending on it, and unknown
        // ids return false so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 929) {
            // 0x4 appears only in the icon-visibility mask 0x100005, so this change rereads just
            // that value.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 603) {
            synchronized(this) {
                    // 0x8 feeds name, query, favorite type and the name-match test through masks
                    // 0x10c01b, 0x10c00b and 0x10801b.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 274) {
            synchronized(this) {
                    // 0x10 is in 0x10c01b and 0x10801b but not in 0x10c00b, so the name setter
                    // reruns but the match-based name color is not recomputed or written.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    // 0x20 drives the address text and its visibility.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 222) {
            synchronized(this) {
                    // 0x40 drives the visibility of the info block.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 220) {
            synchronized(this) {
                    // 0x80 drives the distance text.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 221) {
            synchronized(this) {
                    // 0x100 drives the details text.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeModel(MobileThemeViewModel ThemeModel, int fieldId) {
        // As with the search result, id 0 counts as replacing the theme and sets 0x2; each other
        // id sets one bit in the 0x200 to 0x80000 range.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 805) {
            synchronized(this) {
                    // 0x200 and 0x400 both lie inside 0x100603, so either one recomputes the
                    // even/odd row background.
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
                    // 0x800 drives the favorite action background.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 800) {
            synchronized(this) {
                    // 0x1000 drives the favorite action icon.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 825) {
            synchronized(this) {
                    // 0x2000 drives the action text color of two labels.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 813) {
            synchronized(this) {
                    // 0x4000 is in 0x10c00b but not in the theme block mask 0x1fb81b, so the name
                    // color is updated through the name-match path alone.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 828) {
            synchronized(this) {
                    // 0x8000 is in both 0x10c00b and 0x10801b, so it recolors the name and also
                    // reruns the name setter.
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 824) {
            synchronized(this) {
                    // 0x10000 drives the address text color.
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 826) {
            synchronized(this) {
                    // 0x20000 drives the color shared by the distance and detail texts.
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 809) {
            synchronized(this) {
                    // 0x40000 drives the secondary action background color.
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 810) {
            synchronized(this) {
                    // 0x80000 drives the secondary action icon.
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a change that lands during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are read once into locals so that a setter running meanwhile cannot swap
        // them halfway through the pass.
        SearchResultViewModel searchResult = mSearchResult;
        MobileThemeViewModel themeModel = mThemeModel;
        Drawable resultIconDrawable = null;
        boolean even;
        int addressVisibility;
        boolean searchResultNotNull;
        String favoriteActionText;
        String details;
        String searchQuery;
        String name;
        boolean nameMatches;
        int iconVisibility;
        String address;
        int infoVisibility;
        boolean swipeEnabled;
        Favorite.FavoriteType favType;
        String distance;

        // 0x10c7ff is the union of every search-result mask; when none match, the else branch
        // gives each derived value a default and nothing is read. Example: only field 221 changed,
        // so dirty is 0x100; this test passes, only the details read under 0x100101 runs, the
        // theme block is skipped, and only detailText is updated.
        if ((dirtyFlags & 0x10c7ffL) != 0) {

            // Even/odd also depends on two theme bits, 0x200 and 0x400, because the background it
            // selects comes from the theme.
            if ((dirtyFlags & 0x100603L) != 0) {
                    // read searchResult.even
                    even = searchResult != null ? searchResult.isEven() : false;
                if(even) {
                        // These bits, 0x40000000 for even and 0x20000000 for odd, later decide
                        // which of the two theme background colors is fetched; the other stays 0.
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            else {
                even = false;
            }

            if ((dirtyFlags & 0x100021L) != 0) {
                    // read searchResult.address
                    address = searchResult != null ? searchResult.getAddress() : null;
                    // A null address counts as not empty, so the view stays visible with null
                    // text; only an empty string hides it. Example: "" gives GONE.
                    boolean addressEmpty = address != null ? address.isEmpty() : false;
                if(addressEmpty) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                    addressVisibility = addressEmpty ? View.GONE : View.VISIBLE;
            }
            else {
                address = null;
                // This default is never applied, because the address setters run under the same
                // 0x100021 mask that guards the read above.
                addressVisibility = 0;
            }

            if ((dirtyFlags & 0x100001L) != 0) {
                boolean isFavorite;
                // With no search result, swiping is disabled and the favorite label falls back to
                // the add-favorite string.
                if (searchResult != null) {
                    // read searchResult.swipeEnabled
                    swipeEnabled = searchResult.isSwipeEnabled();
                    searchResultNotNull = true;
                    // read searchResult.favorite
                    isFavorite = searchResult.isFavorite();
                }
                else {
                    swipeEnabled = false;
                    searchResultNotNull = false;
                    isFavorite = false;
                }
                if(isFavorite) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
                // Looks the string up through the resources of the label that shows it. Example:
                // isFavorite true gives edit_favorite, false gives search_history_add_favorite.
                favoriteActionText = mboundView3.getResources().getString(isFavorite ? R.string.edit_favorite : R.string.search_history_add_favorite);
            }
            else {
                favoriteActionText = null;
                swipeEnabled = false;
                searchResultNotNull = false;
            }

                // read searchResult.details
                details = (dirtyFlags & 0x100101L) != 0 && searchResult != null ? searchResult.getDetails() : null;

            // Name and query are read together because both the name setter and the match test
            // need the pair.
            if ((dirtyFlags & 0x10c01bL) != 0) {
                if (searchResult != null) {
                    // read searchResult.searchQuery
                    searchQuery = searchResult.getSearchQuery();
                    // read searchResult.name
                    name = searchResult.getName();
                }
                else {
                    searchQuery = null;
                    name = null;
                }
                // The match test runs only under 0x10c00b; when it is skipped, nameMatches stays
                // false, but nameColorFlags uses the same mask, so no color is written from it.
                if ((dirtyFlags & 0x10c00bL) != 0) {
                    nameMatches = StringUtils.matches(name, searchQuery);
                    if(nameMatches) {
                            // 0x10000000 selects the highlighted color and 0x8000000 the plain
                            // name color in the block that follows the theme reads.
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                else {
                    nameMatches = false;
                }
            }
            else {
                searchQuery = null;
                name = null;
                nameMatches = false;
            }

            if ((dirtyFlags & 0x100041L) != 0) {
                    // read searchResult.infoVisible
                    boolean infoVisible = searchResult != null ? searchResult.isInfoVisible() : false;
                if(infoVisible) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
                    // Opposite sense to the address and icon: true shows the info block and false
                    // hides it.
                    infoVisibility = infoVisible ? View.VISIBLE : View.GONE;
            }
            else {
                infoVisibility = 0;
            }

            if ((dirtyFlags & 0x100005L) != 0) {
                    // read searchResult.iconHidden
                    boolean iconHidden = searchResult != null ? searchResult.isIconHidden() : false;
                if(iconHidden) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
                    // A null search result leaves the icon visible; only a true isIconHidden hides
                    // it.
                    iconVisibility = iconHidden ? View.GONE : View.VISIBLE;
            }
            else {
                iconVisibility = 0;
            }

                // read searchResult.favoriteType
                favType = (dirtyFlags & 0x10801bL) != 0 && searchResult != null ? searchResult.getFavoriteType() : null;

                // read searchResult.distance
                distance = (dirtyFlags & 0x100081L) != 0 && searchResult != null ? searchResult.getDistance() : null;
        }
        else {
            favoriteActionText = null;
            details = null;
            searchQuery = null;
            name = null;
            address = null;
            favType = null;
            distance = null;
            addressVisibility = 0;
            even = false;
            searchResultNotNull = false;
            nameMatches = false;
            iconVisibility = 0;
            infoVisibility = 0;
            swipeEnabled = false;
        }

        Drawable favoriteActionBackground;
        Drawable favoriteActionIcon;
        Drawable secondaryActionIcon;
        int actionTextColor;
        int distanceColor;
        int nameTextColor;
        int addressTextColor;
        int secondaryActionBackgroundColor;
        // 0x1fb81b covers the theme bits for icons, backgrounds and colors plus the name bits 0x8
        // and 0x10, since nameTextColor is also passed to the name setter. Each value is then
        // fetched only if its own mask matches, and is otherwise null or 0.
        if ((dirtyFlags & 0x1fb81bL) != 0) {
                favoriteActionBackground = (dirtyFlags & 0x100802L) != 0 && themeModel != null ? themeModel.getFavoriteActionBackground() : null;
                favoriteActionIcon = (dirtyFlags & 0x101002L) != 0 && themeModel != null ? themeModel.getFavoriteActionIcon() : null;
                secondaryActionIcon = (dirtyFlags & 0x180002L) != 0 && themeModel != null ? themeModel.getSecondaryActionIcon() : null;
                actionTextColor = (dirtyFlags & 0x102002L) != 0 && themeModel != null ? themeModel.getActionTextColor() : 0;
                // This color is looked up by resource through the theme and later applied to both
                // the distance and detail texts.
                distanceColor = (dirtyFlags & 0x120002L) != 0 && themeModel != null ? themeModel.getColor(R.color.SearchResultDistanceColor) : 0;
            if ((dirtyFlags & 0x100003L) != 0) {
                // The icon depends on both objects, so replacing either one (0x1 or 0x2) or a full
                // invalidation recomputes it.
                resultIconDrawable = SearchResultHelper.getResultIcon(resultIcon.getContext(), themeModel, searchResult);
            }
                nameTextColor = (dirtyFlags & 0x10801bL) != 0 && themeModel != null ? themeModel.getNameTextColor() : 0;
                addressTextColor = (dirtyFlags & 0x110002L) != 0 && themeModel != null ? themeModel.getAddressTextColor() : 0;
                secondaryActionBackgroundColor = (dirtyFlags & 0x140002L) != 0 && themeModel != null ? themeModel.getSecondaryActionBackgroundColor() : 0;
        }
        else {
            favoriteActionBackground = null;
            resultIconDrawable = null;
            secondaryActionIcon = null;
            favoriteActionIcon = null;
            nameTextColor = 0;
            distanceColor = 0;
            addressTextColor = 0;
            actionTextColor = 0;
            secondaryActionBackgroundColor = 0;
        }

        // colors that depend on flags set while reading the search result
        int evenBackgroundColor;
        int highlightedNameTextColor;
        int oddBackgroundColor;
        // These colors depend on branch bits set while reading the search result, so this block
        // must come after it; when the needed branch bit is absent, the color stays 0.
        if ((dirtyFlags & 0x78000000L) != 0) {
                evenBackgroundColor = (dirtyFlags & 0x40000000L) != 0 && themeModel != null ? themeModel.getEvenBackgroundColor() : 0;
                highlightedNameTextColor = (dirtyFlags & 0x10000000L) != 0 && themeModel != null ? themeModel.getHighlightedNameTextColor() : 0;
                oddBackgroundColor = (dirtyFlags & 0x20000000L) != 0 && themeModel != null ? themeModel.getOddBackgroundColor() : 0;
            if ((dirtyFlags & 0x8000000L) != 0 && themeModel != null) {
                // When the name does not match, the plain color is fetched again here, because a
                // change that only sets 0x4000 skips the theme block and would otherwise leave
                // nameTextColor at 0.
                nameTextColor = themeModel.getNameTextColor();
            }
        }
        else {
            highlightedNameTextColor = 0;
            oddBackgroundColor = 0;
            evenBackgroundColor = 0;
        }

        long nameColorFlags = dirtyFlags & 0x10c00bL;
        int nameColor;
        if (nameColorFlags != 0) {
            // Example: a match picks the highlighted color fetched under 0x10000000, and no match
            // picks the plain color fetched above.
            nameColor = nameMatches ? highlightedNameTextColor : nameTextColor;
        }
        else {
            nameColor = 0;
        }
        long backgroundFlags = dirtyFlags & 0x100603L;
        int backgroundColor;
        if (backgroundFlags != 0) {
            // The even flag picks between the two background colors, and only the picked one was
            // fetched.
            backgroundColor = even ? evenBackgroundColor : oddBackgroundColor;
        }
        else {
            backgroundColor = 0;
        }

        if ((dirtyFlags & 0x100802L) != 0) {
                this.favoriteActionView.setBackground(favoriteActionBackground);
        }
        if ((dirtyFlags & 0x100000L) != 0) {
                // These run only on a full invalidation; each click reads the current search
                // result at that moment, so replacing the search result needs no reattaching.
                this.favoriteActionView.setOnClickListener(mCallback1);
                this.secondaryActionView.setOnClickListener(mCallback3);
                this.contentLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x140002L) != 0) {
                // A new ColorDrawable is built on every pass that touches this color.
                this.secondaryActionView.setBackground(new ColorDrawable(secondaryActionBackgroundColor));
        }
        if ((dirtyFlags & 0x100081L) != 0) {
                TextViewBindingAdapter.setText(this.distanceText, distance);
        }
        if ((dirtyFlags & 0x120002L) != 0) {
                this.distanceText.setTextColor(distanceColor);
                this.detailText.setTextColor(distanceColor);
        }
        if ((dirtyFlags & 0x100003L) != 0) {
                this.resultIcon.setImageDrawable(resultIconDrawable);
        }
        if ((dirtyFlags & 0x100005L) != 0) {
                this.resultIcon.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
                this.mboundView12.setImageDrawable(secondaryActionIcon);
        }
        if ((dirtyFlags & 0x102002L) != 0) {
                this.mboundView13.setTextColor(actionTextColor);
                this.mboundView3.setTextColor(actionTextColor);
        }
        if ((dirtyFlags & 0x101002L) != 0) {
                this.mboundView2.setImageDrawable(favoriteActionIcon);
        }
        if ((dirtyFlags & 0x100001L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView3, favoriteActionText);
                // The swipe layout's one-letter call runs only when a search result is present,
                // and before swipe enabling is applied.
                if (searchResultNotNull) {
                    this.swipeLayout.m();
                }
                this.swipeLayout.setSwipeEnabled(swipeEnabled);
        }
        if ((dirtyFlags & 0x100041L) != 0) {
                this.mboundView8.setVisibility(infoVisibility);
        }
        if ((dirtyFlags & 0x100021L) != 0) {
                TextViewBindingAdapter.setText(this.addressText, address);
                this.addressText.setVisibility(addressVisibility);
        }
        if ((dirtyFlags & 0x110002L) != 0) {
                this.addressText.setTextColor(addressTextColor);
        }
        if ((dirtyFlags & 0x100101L) != 0) {
                TextViewBindingAdapter.setText(this.detailText, details);
        }
        if (nameColorFlags != 0) {
                this.nameText.setTextColor(nameColor);
        }
        if ((dirtyFlags & 0x10801bL) != 0) {
                // Runs whenever the name, query, favorite type or plain name color may have
                // changed; the extension gets the raw query and type rather than the computed
                // match result.
                DataBindingExtensions.setSearchResultName(this.nameText, name, searchQuery, nameTextColor, favType);
        }
        if (backgroundFlags != 0) {
                // With no theme model, the color is 0, which gives a fully transparent drawable.
                this.swipeLayout.setBackground(new ColorDrawable(backgroundColor));
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // searchResult
        SearchResultViewModel searchResult = mSearchResult;
        // searchResult != null
        boolean searchResultJavaLangObjectNull = false;

        // sourceId is the id given to each listener in the constructor: 1 is the favorite action
        // view, 2 the content layout and 3 the secondary action view. The search result was read
        // into a local once, so a concurrent setter cannot null it between the check and the call;
        // with no search result, a click does nothing.
        switch(sourceId) {
            case 1: {
                // searchResult != null
                searchResultJavaLangObjectNull = (searchResult) != (null);
                if (searchResultJavaLangObjectNull) {
                    searchResult.onFavoriteActionClicked();
                }
                break;
            }
            case 2: {
                // searchResult != null
                searchResultJavaLangObjectNull = (searchResult) != (null);
                if (searchResultJavaLangObjectNull) {
                    searchResult.onItemClicked();
                }
                break;
            }
            case 3: {
                // searchResult != null
                searchResultJavaLangObjectNull = (searchResult) != (null);
                if (searchResultJavaLangObjectNull) {
                    searchResult.onSecondaryActionClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
