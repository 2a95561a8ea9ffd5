/*
 * Binds one search-suggestion row (icon, title, subtitle and container) to a SearchResultViewModel
 * and a MobileThemeViewModel. Setters and property-change callbacks OR bits into mDirtyFlags under
 * the instance lock and then request a rebind. executeBindings takes a snapshot of those bits,
 * clears them, and updates only the views whose mask overlaps the snapshot. Bit 0x1 marks a
 * replaced search result and 0x2 a replaced theme; bits 0x4 to 0x200 mark single properties, and
 * 0x400 marks a full refresh. Bits 0x800 to 0x4000 are set only inside executeBindings, to record
 * which branch a condition took. Clicks on the container reach onCallbackClick through mCallback1.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.coyote.maps.viewmodel.search.SearchResultViewModel;

public class SearchSuggestionItemMobileBindingLandImpl extends SearchSuggestionItemMobileBinding implements OnClickListener.Listener {

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * One listener with source id 1, created once in the constructor, that forwards clicks to
     * onCallbackClick; it is attached to containerLayout only when bit 0x400 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SearchSuggestionItemMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views from the inflated root: index 0 is the container, 1 the
        // icon, 2 the title and 3 the subtitle, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private SearchSuggestionItemMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: slot 0 for the search result and slot 1 for the theme, the same ids
        // that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.containerLayout.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag id, so the binding
        // can be found again from the view.
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, because 0x400 alone is enough: every mask tested
                // in executeBindings, except the branch-only 0x6000, contains 0x400.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock, so a change that arrives during
            // the bind sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchResultViewModel searchResult = mSearchResult;
        MobileThemeViewModel mobileThemeViewModel = mThemeModel;
        boolean searchResultIsFirst;
        int secondLineVisibility;
        String searchResultName;
        String searchResultSecondLine;
        String searchResultQuery;

        // 0x53f is the union of the masks that need the search result (0x433, 0x409, 0x507);
        // without one of those bits, no getter on the result is called.
        if ((dirtyFlags & 0x53fL) != 0) {
            // The row color depends on result replacement (0x1), theme replacement (0x2), theme
            // properties 805 (0x10) and 804 (0x20), or a full refresh.
            long rowColorFlags = dirtyFlags & 0x433L;
            if (rowColorFlags != 0) {
                if (searchResult != null) {
                    searchResultIsFirst = searchResult.isFirst();
                } else {
                    searchResultIsFirst = false;
                }
                if (rowColorFlags != 0) {
                    // Records the branch: 0x4000 means the odd-row color is needed and 0x2000 the
                    // even-row color, so that only one of the two theme getters runs below.
                    if (searchResultIsFirst) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                searchResultIsFirst = false;
            }
            // 0x409 covers result replacement, the result's property 14 (0x8), and a full refresh.
            long secondLineFlags = dirtyFlags & 0x409L;
            if (secondLineFlags != 0) {
                if (searchResult != null) {
                    searchResultSecondLine = searchResult.getSecondLine();
                } else {
                    searchResultSecondLine = null;
                }
                boolean secondLineEmpty;
                if (searchResultSecondLine != null) {
                    secondLineEmpty = searchResultSecondLine.isEmpty();
                } else {
                    // A null second line counts as not empty, so the subtitle stays VISIBLE and is
                    // given null text.
                    secondLineEmpty = false;
                }
                if (secondLineFlags != 0) {
                    dirtyFlags |= secondLineEmpty ? 0x1000L : 0x800L;
                }
                // hide the second line when it is empty
                if (secondLineEmpty) {
                    secondLineVisibility = View.GONE;
                } else {
                    secondLineVisibility = View.VISIBLE;
                }
            } else {
                searchResultSecondLine = null;
                secondLineVisibility = View.VISIBLE;
            }
            // 0x507 covers result or theme replacement, result property 603 (0x4), theme property
            // 828 (0x100), and a full refresh; name and query are read together because the
            // highlight call needs both.
            if ((dirtyFlags & 0x507L) != 0 && searchResult != null) {
                searchResultQuery = searchResult.getQuery();
                searchResultName = searchResult.getName();
            } else {
                searchResultName = null;
                searchResultQuery = null;
            }
        } else {
            searchResultName = null;
            searchResultSecondLine = null;
            searchResultQuery = null;
            secondLineVisibility = View.VISIBLE;
            searchResultIsFirst = false;
        }

        Drawable mobileThemeViewModelSearchPlaceIconDrawable;
        int mobileThemeViewModelSearchResultNameColor;
        int mobileThemeViewModelSearchResultAddressColor;
        int mobileThemeViewModelSearchHighlightTextColor;
        // 0x7c7 is the union of the four theme masks below; each value is fetched only when its
        // own mask hits and the theme is non-null, so otherwise 0 or null reaches the view.
        if ((dirtyFlags & 0x7c7L) != 0) {
            mobileThemeViewModelSearchResultNameColor = (dirtyFlags & 0x507L) != 0 && mobileThemeViewModel != null ? mobileThemeViewModel.getSearchResultNameColor() : 0;
            mobileThemeViewModelSearchResultAddressColor = (dirtyFlags & 0x602L) != 0 && mobileThemeViewModel != null ? mobileThemeViewModel.getSearchResultAddressColor() : 0;
            mobileThemeViewModelSearchHighlightTextColor = (dirtyFlags & 0x482L) != 0 && mobileThemeViewModel != null ? mobileThemeViewModel.getSearchHighlightTextColor() : 0;
            mobileThemeViewModelSearchPlaceIconDrawable = (dirtyFlags & 0x442L) != 0 && mobileThemeViewModel != null ? mobileThemeViewModel.getSearchPlaceIconDrawable() : null;
        } else {
            mobileThemeViewModelSearchPlaceIconDrawable = null;
            mobileThemeViewModelSearchResultNameColor = 0;
            mobileThemeViewModelSearchResultAddressColor = 0;
            mobileThemeViewModelSearchHighlightTextColor = 0;
        }

        int mobileThemeViewModelSearchResultEvenRowColor;
        int mobileThemeViewModelSearchResultOddRowColor;
        // Bits 0x2000 and 0x4000 exist only if the row-color branch above ran, so the row colors
        // are fetched only then.
        if ((dirtyFlags & 0x6000L) != 0) {
            mobileThemeViewModelSearchResultEvenRowColor = (dirtyFlags & 0x2000L) != 0 && mobileThemeViewModel != null ? mobileThemeViewModel.getSearchResultEvenRowColor() : 0;
            mobileThemeViewModelSearchResultOddRowColor = (dirtyFlags & 0x4000L) != 0 && mobileThemeViewModel != null ? mobileThemeViewModel.getSearchResultOddRowColor() : 0;
        } else {
            mobileThemeViewModelSearchResultOddRowColor = 0;
            mobileThemeViewModelSearchResultEvenRowColor = 0;
        }

        long rowColorFlags = dirtyFlags & 0x433L;
        // read searchResult.isFirst() ? mobileThemeViewModel.searchResultOddRowColor : mobileThemeViewModel.searchResultEvenRowColor
        int rowColor = rowColorFlags != 0 ? (searchResultIsFirst ? mobileThemeViewModelSearchResultOddRowColor : mobileThemeViewModelSearchResultEvenRowColor) : 0;

        if ((dirtyFlags & 0x442L) != 0) {
            this.iconView.setImageDrawable(mobileThemeViewModelSearchPlaceIconDrawable);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, searchResultSecondLine);
            this.subtitleView.setVisibility(secondLineVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.subtitleView.setTextColor(mobileThemeViewModelSearchResultAddressColor);
        }
        // This runs before setHighlightedText when both masks hit, so the base text color is in
        // place before the highlighted name is applied.
        if ((dirtyFlags & 0x482L) != 0) {
            this.titleView.setTextColor(mobileThemeViewModelSearchHighlightTextColor);
        }
        if ((dirtyFlags & 0x507L) != 0) {
            // The name color from the theme is passed in with the name and query;
            // DataBindingExtensions.setHighlightedText decides how they combine.
            DataBindingExtensions.setHighlightedText(this.titleView, searchResultName, searchResultQuery, mobileThemeViewModelSearchResultNameColor);
        }
        if (rowColorFlags != 0) {
            this.containerLayout.setBackground(new ColorDrawable(rowColor));
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Only bit 0x400 attaches the listener; the setters and property callbacks never set
            // it, so this happens on the bind after invalidateAll.
            this.containerLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the search result, 1 for the
        // theme.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchResult((com.fenlerix.coyote.maps.viewmodel.search.SearchResultViewModel) object, fieldId);
            case 1 :
                return onChangeThemeModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets the same bit as replacing the whole result, which refreshes every
     * result-dependent view; a true return reports that a bind is needed, and unknown ids return
     * false.
     */
    private boolean onChangeSearchResult(com.fenlerix.coyote.maps.viewmodel.search.SearchResultViewModel SearchResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 603) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps theme property ids to bits: 805 and 804 feed the row color, 834 the icon, 813 the
     * highlight color, 828 the name color and 824 the address color.
     */
    private boolean onChangeThemeModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 805) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 804) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 834) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 813) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 828) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 824) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // updateRegistration moves observation slot 0 from the previous result to the new one; it
        // runs before the field is stored.
        updateRegistration(0, SearchResult);
        this.mSearchResult = SearchResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(837);
        requestRebind();
    }
    public void setThemeModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeModel) {
        updateRegistration(1, ThemeModel);
        this.mThemeModel = ThemeModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // searchResult != null
        boolean searchResultJavaLangObjectNull = false;
        // searchResult
        com.fenlerix.coyote.maps.viewmodel.search.SearchResultViewModel searchResult = mSearchResult;

        // A click is ignored while no search result is bound.
        searchResultJavaLangObjectNull = (searchResult) != (null);
        if (searchResultJavaLangObjectNull) {
            searchResult.select();
        }
    }
}
