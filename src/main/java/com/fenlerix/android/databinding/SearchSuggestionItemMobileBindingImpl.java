/*
 * Binds one search suggestion row to a search result view model and a theme view model. Setters
 * and change callbacks only set dirty bits and request a rebind; executeBindings takes the bits,
 * reads just the values they cover, and writes text, colors, the icon and the row background. The
 * background is chosen in two steps: containsResult decides which of two theme colors applies, and
 * only that one is fetched. A click anywhere on the row goes to the bound result's onItemClick.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.coyote.maps.viewmodel.search.SearchResultViewModel;

public class SearchSuggestionItemMobileBindingImpl extends SearchSuggestionItemMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    // listeners
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;

    public SearchSuggestionItemMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four slots, all from tagged views; no views are located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private SearchSuggestionItemMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: 0 is the search result, 1 the theme model, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.searchItemLeftIcon.setTag(null);
        this.searchItemPrimaryContent.setTag(null);
        this.searchItemSecondaryContent.setTag(null);
        this.searchSuggestionItemContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        itemClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to fill every view and attach the row click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every guard mask in executeBindings, so assigning it alone
                // makes every write run.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 837 routes to the search result and 938 to the theme model; other ids return false and
        // change nothing.
        boolean variableSet = true;
        if (837 == variableId) {
            setSearchResult((com.fenlerix.coyote.maps.viewmodel.search.SearchResultViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchResult(@Nullable com.fenlerix.coyote.maps.viewmodel.search.SearchResultViewModel SearchResult) {
        // Moves the observer to the new result so its property changes reach onChangeSearchResult;
        // with a null result the next pass leaves the primary and secondary text values null.
        updateRegistration(0, SearchResult);
        this.mSearchResult = SearchResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(837);
        super.requestRebind();
    }
    public void setThemeModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeModel) {
        // Registers the theme as local field 1; bit 0x2 is in every theme-derived mask.
        updateRegistration(1, ThemeModel);
        this.mThemeModel = ThemeModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchResult((com.fenlerix.coyote.maps.viewmodel.search.SearchResultViewModel) object, fieldId);
            case 1 :
                return onChangeThemeModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchResult(com.fenlerix.coyote.maps.viewmodel.search.SearchResultViewModel SearchResult, int fieldId) {
        // Id 603 sets 0x4, refreshing the highlighted primary text; id 14 sets 0x8, refreshing the
        // secondary text and its visibility; id 0 marks the whole result dirty. containsResult has
        // no bit of its own, so the background follows it only when the result is replaced or a
        // background color changes.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 603: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 14: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeThemeModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeModel, int fieldId) {
        // 805 sets 0x10 and 804 sets 0x20, both feeding the row background; 834 sets 0x40 for the
        // left icon, 813 sets 0x80 for the secondary text color, 828 sets 0x100 for the highlight
        // color, 824 sets 0x200 for the primary text color; id 0 sets 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 805: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 804: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 834: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 813: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 828: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 824: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change during the pass schedules another
        // one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenlerix.coyote.maps.viewmodel.search.SearchResultViewModel searchResult = mSearchResult;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeModel = mThemeModel;
        boolean searchResultContainsResult;
        int secondaryContentVisibility;
        String searchResultName;
        String searchResultSecondaryContent;
        String searchResultPrimaryContent;
        if ((dirtyFlags & 0x53fL) != 0) {
            // Example: a full rebind with containsResult true adds 0x4000, so only
            // getSearchAlternateBackgroundColor is read later; false adds 0x2000 and only
            // getSearchBackgroundColor is read.
            long backgroundFlags = dirtyFlags & 0x433L;
            if (backgroundFlags != 0) {
                if (searchResult != null) {
                    searchResultContainsResult = searchResult.containsResult();
                } else {
                    searchResultContainsResult = false;
                }
                if (backgroundFlags != 0) {
                    // selects which theme background color is read below
                    if (searchResultContainsResult) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                searchResultContainsResult = false;
            }
            long secondaryContentFlags = dirtyFlags & 0x409L;
            if (secondaryContentFlags != 0) {
                if (searchResult != null) {
                    searchResultSecondaryContent = searchResult.getSecondaryContent();
                } else {
                    searchResultSecondaryContent = null;
                }
                // A null secondary content counts as not empty and stays VISIBLE with null text;
                // only an empty string gives GONE.
                boolean empty;
                if (searchResultSecondaryContent != null) {
                    empty = searchResultSecondaryContent.isEmpty();
                } else {
                    empty = false;
                }
                if (secondaryContentFlags != 0) {
                    dirtyFlags |= empty ? 0x1000L : 0x800L;
                }
                secondaryContentVisibility = empty ? View.GONE : View.VISIBLE;
            } else {
                searchResultSecondaryContent = null;
                secondaryContentVisibility = 0;
            }
            // Name and primary content are read together because setHighlightedText takes both;
            // with a null result both stay null.
            if ((dirtyFlags & 0x507L) != 0 && searchResult != null) {
                searchResultPrimaryContent = searchResult.getPrimaryContent();
                searchResultName = searchResult.getName();
            } else {
                searchResultName = null;
                searchResultPrimaryContent = null;
            }
        } else {
            searchResultName = null;
            searchResultSecondaryContent = null;
            searchResultPrimaryContent = null;
            secondaryContentVisibility = 0;
            searchResultContainsResult = false;
        }
        Drawable themeModelSearchItemIcon;
        int themeModelSearchTextColor;
        int themeModelSearchBarTextColor;
        int themeModelSearchLabelColor;
        if ((dirtyFlags & 0x7c7L) != 0) {
            // The highlight color mask 0x507 also holds the result bits, because
            // setHighlightedText takes text and color in one call and needs the real color
            // whenever the text is rewritten. A null theme gives 0 colors and a null icon.
            themeModelSearchTextColor = (dirtyFlags & 0x507L) != 0 && themeModel != null ? themeModel.getSearchTextColor() : 0;
            themeModelSearchBarTextColor = (dirtyFlags & 0x602L) != 0 && themeModel != null ? themeModel.getSearchBarTextColor() : 0;
            themeModelSearchLabelColor = (dirtyFlags & 0x482L) != 0 && themeModel != null ? themeModel.getSearchLabelColor() : 0;
            themeModelSearchItemIcon = (dirtyFlags & 0x442L) != 0 && themeModel != null ? themeModel.getSearchItemIcon() : null;
        } else {
            themeModelSearchItemIcon = null;
            themeModelSearchTextColor = 0;
            themeModelSearchBarTextColor = 0;
            themeModelSearchLabelColor = 0;
        }
        int themeModelBackgroundColor;
        int themeModelAlternateBackgroundColor;
        if ((dirtyFlags & 0x6000L) != 0) {
            // Only the color picked by the 0x2000 or 0x4000 bit added above is read; the other
            // stays 0 and is not used.
            themeModelBackgroundColor = (dirtyFlags & 0x2000L) != 0 && themeModel != null ? themeModel.getSearchBackgroundColor() : 0;
            themeModelAlternateBackgroundColor = (dirtyFlags & 0x4000L) != 0 && themeModel != null ? themeModel.getSearchAlternateBackgroundColor() : 0;
        } else {
            themeModelAlternateBackgroundColor = 0;
            themeModelBackgroundColor = 0;
        }
        long backgroundFlags = dirtyFlags & 0x433L;
        // Example: containsResult false under bit 0x2000 gives the regular search background
        // color; a pass without background bits leaves the container untouched.
        int containerBackgroundColor = backgroundFlags != 0 ? searchResultContainsResult ? themeModelAlternateBackgroundColor : themeModelBackgroundColor : 0;
        if ((dirtyFlags & 0x442L) != 0) {
            this.searchItemLeftIcon.setImageDrawable(themeModelSearchItemIcon);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            TextViewBindingAdapter.setText(this.searchItemSecondaryContent, searchResultSecondaryContent);
            // Visibility is written with the text, so an empty string is hidden.
            this.searchItemSecondaryContent.setVisibility(secondaryContentVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.searchItemPrimaryContent.setTextColor(themeModelSearchBarTextColor);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            this.searchItemSecondaryContent.setTextColor(themeModelSearchLabelColor);
        }
        if ((dirtyFlags & 0x507L) != 0) {
            // The primary text is drawn from both the name and the primary content, highlighted
            // with the theme's search text color.
            DataBindingExtensions.setHighlightedText(this.searchItemPrimaryContent, searchResultName, searchResultPrimaryContent, themeModelSearchTextColor);
        }
        if (backgroundFlags != 0) {
            this.searchSuggestionItemContainer.setBackground(new ColorDrawable(containerBackgroundColor));
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Attached only on a full rebind; clicks come back through onCallbackClick.
            this.searchSuggestionItemContainer.setOnClickListener(itemClickListener);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // searchResult != null
        boolean searchResultJavaLangObjectNull = false;
        // There is one listener, id 1, so sourceId is not checked; the result is read at click
        // time, and a click with none bound does nothing.
        com.fenlerix.coyote.maps.viewmodel.search.SearchResultViewModel searchResult = mSearchResult;

        searchResultJavaLangObjectNull = (searchResult) != (null);
        if (searchResultJavaLangObjectNull) {
            searchResult.onItemClick();
        }
    }
    // dirty flags; bit 0x400 forces a full rebind
    private  long mDirtyFlags = -1L;
}
