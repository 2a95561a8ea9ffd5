/*
 * Drives a search screen from three inputs: a SearchPresenter supplies state flags, an error code
 * and an observable list of results, MapThemeResources supplies colours and drawables, and a
 * SearchItemBinderHolder supplies how each result row is bound. Setters and observer callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings takes the bits, recomputes
 * the values behind each set bit and pushes them to the views, the ListView adapter and the
 * history header. The item list, the presenter and the theme resources are observed through slots
 * 0, 1 and 2, so single property changes refresh only the views that depend on them. Clicks on the
 * back icon and the retry button come back through onItemClick.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;

import app.ui.listeners.TextViewUtils;
import app.listeners.PositionClickListener;
import app.databinding.lists.SearchListBindings;
import app.binding.BindingTags;
import alert.MapThemeResources;
import app.models.SearchPresenter;
import app.models.SearchResultItem;
import com.fenlerix.android.jump.activity.search.SearchBindingExtensions;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.icoyote.view.loading.LoadingView;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.navigation.views.search.SearchBar;
import search.ui.SearchItemBinder;
import search.ui.SearchItemBinderHolder;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public final class SearchViewBindingImpl extends SearchBinding implements PositionClickListener.ClickCallback {

    /**
     * Links two views found by resource id rather than by layout tag to binding slots 15 and 16,
     * which mapBindings fills.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static
    {
        VIEWS_WITH_IDS.put(com.appsflyer.R.id.search_bar, 15);
        VIEWS_WITH_IDS.put(com.fenlerix.android.R.id.status, 16);
    }


    private final LinearLayout errorContainer;
    private final ImageView errorIcon;
    private final Button searchLoadingRetryButton;
    private final LoadingView searchLoadingView;
    private final LinearLayout noResultsContainer;
    private final ImageView searchResultsEmptyIcon;
    private final PositionClickListener mCallback1;
    private final PositionClickListener mCallback2;
        private long mDirtyFlags = -1L;
    public SearchViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 covers binding slots 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, VIEWS_WITH_IDS));
    }
    private SearchViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (ListView) bindings[14]
            , (SearchBar) bindings[15]
            , (TextView) bindings[12]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            );
        // Each captured view drops its layout tag, and the root keeps this binding under
        // BindingTags.dataBinding.
        this.icon.setTag(null);
        this.title.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.errorContainer = (LinearLayout) bindings[10];
        this.errorContainer.setTag(null);
        this.errorIcon = (ImageView) bindings[11];
        this.errorIcon.setTag(null);
        this.searchLoadingRetryButton = (Button) bindings[13];
        this.searchLoadingRetryButton.setTag(null);
        this.searchLoadingView = (LoadingView) bindings[6];
        this.searchLoadingView.setTag(null);
        this.noResultsContainer = (LinearLayout) bindings[7];
        this.noResultsContainer.setTag(null);
        this.searchResultsEmptyIcon = (ImageView) bindings[8];
        this.searchResultsEmptyIcon.setTag(null);
        this.subtitle.setTag(null);
        this.resultsList.setTag(null);
        this.emptyText.setTag(null);
        this.container.setTag(null);
        this.header.setTag(null);
        this.footer.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 131072 is 0x20000, the bit included in every mask below, so the next pass recomputes
            // and reapplies everything, including the listener setup.
            mDirtyFlags = 131072L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // Slots match the updateRegistration calls: 0 is the presenter's item list, 1 the
        // presenter and 2 the theme resources.
        switch (index) {
            case 0 :
                return onChangePresenterItems((ObservableArrayList<SearchResultItem>) localFieldObject, fieldId);
            case 1 :
                return onChangePresenter((SearchPresenter) localFieldObject, fieldId);
            case 2 :
                return onChangeViewModel((MapThemeResources) localFieldObject, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterItems(ObservableArrayList<SearchResultItem> presenterItems, int fieldId) {
        // fieldId 0 covers any change to the list. It sets the same bit that presenter property
        // 721 uses.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    /**
     * Each presenter property id gets its own bit, so only the views using that property are
     * refreshed. 377 drives the title visibility, 411 the header, 623 the no-results block and 404
     * the error block, while 721 shares bit 0x1 with the item list and rebinds the adapter.
     */
    private boolean onChangePresenter(SearchPresenter presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        else if (fieldId == 377) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        else if (fieldId == 411) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        else if (fieldId == 623) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        else if (fieldId == 404) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        else if (fieldId == 721) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    /**
     * Theme property ids map to bits 0x100 to 0x10000, each tied to one colour or drawable in
     * executeBindings. Bit 0x4 stands for a change of the whole object and refreshes all of them.
     */
    private boolean onChangeViewModel(MapThemeResources viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        else if (fieldId == 810) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        else if (fieldId == 945) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
            return true;
        }
        else if (fieldId == 834) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
            return true;
        }
        else if (fieldId == 845) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
            return true;
        }
        else if (fieldId == 966) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
            return true;
        }
        else if (fieldId == 761) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
            return true;
        }
        else if (fieldId == 824) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
            return true;
        }
        else if (fieldId == 818) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
            return true;
        }
        else if (fieldId == 809) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 1027, 825 and 956 route to the three setters, and any other id returns false.
        if (1027 == variableId) {
            setSearchModel((SearchItemBinderHolder) variable);
        }
        else if (825 == variableId) {
            setPresenter((SearchPresenter) variable);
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
    public void setPresenter(SearchPresenter presenter) {
        // The presenter is registered in slot 1 before being stored, so its property changes
        // arrive through onChangePresenter, and the previous presenter is no longer listened to.
        updateRegistration(1, presenter);
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(825);
        requestRebind();
    }
    @Override
    public void setViewModel(MapThemeResources viewModel) {
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }
    @Override
    public void setSearchModel(SearchItemBinderHolder model) {
        // The search model is not observed, so a new item binder inside it is applied only when a
        // pass runs with a bit from mask 0x2000b set.
        this.searchModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1027);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change raised during this pass sets
        // fresh bits and is handled by a later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchItemBinderHolder model = this.searchModel;
        SearchPresenter presenter = this.presenter;
        MapThemeResources viewModel = this.viewModel;
        SearchItemBinder modelItemBinder = null;
        // Each visibility below is written under the same mask that later applies it, and a null
        // presenter yields GONE, so these VISIBLE defaults never reach a view.
        int presenterSearchingVisibility = View.VISIBLE;
        int presenterErrorVisibility = View.VISIBLE;
        int presenterNoResultsVisibility = View.VISIBLE;
        int presenterSubBarVisibility = View.VISIBLE;
        ObservableArrayList<SearchResultItem> presenterItems = null;
        SearchErrorCode presenterErrorCode = null;
        Drawable roundRectQuickBarItemBackground = null;
        Drawable roundRectSearchSubBarColor = null;
        Drawable viewModelDrawableSearchError = null;
        Drawable viewModelDrawableSearchNoResult = null;
        Drawable viewModelBackDrawable = null;
        int viewModelResultsBackgroundColor = 0;
        int viewModelTextColor = 0;
        int viewModelBackgroundButtonRetry = 0;
        int viewModelLoadingColor = 0;

        // 0x2000b joins the full-pass, searchModel, presenter and item-list bits, all of which
        // affect the adapter. A null model leaves the item binder null.
        if ((dirtyFlags & 0x2000bL) != 0 && model != null) {
            // read model.itemBinder
            modelItemBinder = model.itemBinder;
        }
        if ((dirtyFlags & 0x200ffL) != 0) {
            if ((dirtyFlags & 0x20082L) != 0) {
                boolean presenterError = false;
                if (presenter != null) {
                    presenterError = presenter.isError();
                }
                dirtyFlags |= presenterError ? 0x2000000L : 0x1000000L;
                // With a null presenter the error block is hidden.
                presenterErrorVisibility = presenterError ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x20042L) != 0) {
                boolean presenterNoResults = false;
                if (presenter != null) {
                    presenterNoResults = presenter.isNoResults();
                }
                dirtyFlags |= presenterNoResults ? 0x200000L : 0x100000L;
                presenterNoResultsVisibility = presenterNoResults ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x20002L) != 0 && presenter != null) {
                // read presenter.errorCode
                presenterErrorCode = presenter.getErrorCode();
            }
            if ((dirtyFlags & 0x20012L) != 0) {
                boolean presenterSubBarHidden = false;
                if (presenter != null) {
                    // The title is hidden while isConnected() is true and shown otherwise; for
                    // example, false gives View.VISIBLE.
                    presenterSubBarHidden = presenter.isConnected();
                }
                dirtyFlags |= presenterSubBarHidden ? 0x80000L : 0x40000L;
                presenterSubBarVisibility = presenterSubBarHidden ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x2000bL) != 0) {
                if (presenter != null) {
                    // read presenter.items
                    presenterItems = presenter.getItems();
                }
                // Moves the slot-0 listener to the presenter's current list, so adding or removing
                // results later sets bit 0x1 and rebinds the adapter.
                updateRegistration(0, presenterItems);
            }
            if ((dirtyFlags & 0x20022L) != 0) {
                boolean presenterSearching = false;
                if (presenter != null) {
                    presenterSearching = presenter.isSearching();
                }
                dirtyFlags |= presenterSearching ? 0x800000L : 0x400000L;
                presenterSearchingVisibility = presenterSearching ? View.VISIBLE : View.GONE;
            }
        }
        // 0x3ff06 is the union of the full-pass, presenter, whole-theme and per-property theme
        // bits. Without any of them, no theme value is read.
        if ((dirtyFlags & 0x3ff06L) != 0) {
            if ((dirtyFlags & 0x24004L) != 0 && viewModel != null) {
                viewModelDrawableSearchNoResult = viewModel.getDrawable(com.fenlerix.android.R.drawable.search_no_result);
            }
            if ((dirtyFlags & 0x22004L) != 0 && viewModel != null) {
                viewModelLoadingColor = viewModel.getRouteDetailLoadingColor();
            }
            if ((dirtyFlags & 0x28004L) != 0 && viewModel != null) {
                viewModelDrawableSearchError = viewModel.getDrawable(com.fenlerix.android.R.drawable.search_error);
            }
            if ((dirtyFlags & 0x20104L) != 0 && viewModel != null) {
                viewModelResultsBackgroundColor = viewModel.getSearchEvenRowColor();
            }
            if ((dirtyFlags & 0x20204L) != 0) {
                int viewModelSearchSubBarColor = viewModel != null ? viewModel.getColor(com.fenlerix.android.R.color.SearchSubBarColor) : 0;
                // Even with a null viewModel, a bottom-rounded drawable is built for the title,
                // using colour 0.
                roundRectSearchSubBarColor = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.title, 12.0F, RoundedRectDrawableUtils.Corner.BOTTOM, viewModelSearchSubBarColor);
            }
            if ((dirtyFlags & 0x20804L) != 0) {
                int viewModelQuickBarItemBackground = viewModel != null ? viewModel.getColor(com.fenlerix.android.R.color.QuickBarItemBackground) : 0;
                roundRectQuickBarItemBackground = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.footer, 12.0F, RoundedRectDrawableUtils.Corner.BOTTOM, viewModelQuickBarItemBackground);
            }
            if ((dirtyFlags & 0x20404L) != 0 && viewModel != null) {
                viewModelTextColor = viewModel.getSearchNameColor();
            }
            if ((dirtyFlags & 0x21004L) != 0 && viewModel != null) {
                viewModelBackDrawable = viewModel.getSearchBackSelector();
            }
            if ((dirtyFlags & 0x30004L) != 0 && viewModel != null) {
                viewModelBackgroundButtonRetry = viewModel.getColor(com.fenlerix.android.R.color.SearchBackgroundButtonRetry);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20000L) != 0) {
            // Bit 0x20000 is set only by invalidateAll, so listeners and touch feedback are
            // attached on full passes, not on each change.
            this.icon.setOnClickListener(mCallback1);
            TextViewUtils.setClickListenerWithBeep(this.searchLoadingRetryButton, mCallback2);
            TextViewUtils.setTouchFeedback(this.resultsList);
        }
        if ((dirtyFlags & 0x21004L) != 0) {
            this.icon.setImageDrawable(viewModelBackDrawable);
        }
        if ((dirtyFlags & 0x20204L) != 0) {
            this.title.setBackground(roundRectSearchSubBarColor);
        }
        if ((dirtyFlags & 0x20404L) != 0) {
            this.title.setTextColor(viewModelTextColor);
            this.subtitle.setTextColor(viewModelTextColor);
            this.emptyText.setTextColor(viewModelTextColor);
        }
        if ((dirtyFlags & 0x20012L) != 0) {
            // The title's visibility follows the presenter's connection state, not the theme.
            this.title.setVisibility(presenterSubBarVisibility);
        }
        if ((dirtyFlags & 0x20082L) != 0) {
            this.errorContainer.setVisibility(presenterErrorVisibility);
        }
        if ((dirtyFlags & 0x28004L) != 0) {
            this.errorIcon.setImageDrawable(viewModelDrawableSearchError);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            // A new ColorDrawable is created on each pass that sets this mask, and a null
            // viewModel gives colour 0.
            this.searchLoadingRetryButton.setBackground(new ColorDrawable(viewModelBackgroundButtonRetry));
        }
        if ((dirtyFlags & 0x22004L) != 0) {
            this.searchLoadingView.setLoadingColor(viewModelLoadingColor);
        }
        if ((dirtyFlags & 0x20042L) != 0) {
            this.noResultsContainer.setVisibility(presenterNoResultsVisibility);
        }
        if ((dirtyFlags & 0x24004L) != 0) {
            this.searchResultsEmptyIcon.setImageDrawable(viewModelDrawableSearchNoResult);
        }
        if ((dirtyFlags & 0x2000bL) != 0) {
            // The adapter is rebuilt from the model's item binder and the presenter's current
            // list. A null model or presenter passes null for the matching argument.
            BindingCollectionAdapters.setAdapter(this.resultsList, BindingCollectionAdapters.toItemBinding(modelItemBinder), Integer.valueOf(2),
                    presenterItems, null, 0, null, null);
        }
        if ((dirtyFlags & 0x20006L) != 0) {
            // The history header depends on both objects, so mask 0x20006 reruns it when either
            // the presenter or the theme changes.
            SearchListBindings.addHistoryHeader(this.resultsList, viewModel, presenter);
        }
        if ((dirtyFlags & 0x20002L) != 0) {
            // The error code is reread only under 0x20002, so emptyText updates when the whole
            // presenter changes or on a full pass, not on a single property event.
            SearchBindingExtensions.bindErrorCode(this.emptyText, presenterErrorCode);
        }
        if ((dirtyFlags & 0x20104L) != 0) {
            // Converters.convertColorToDrawable wraps the colour in a ColorDrawable for the
            // container background.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(viewModelResultsBackgroundColor));
        }
        if ((dirtyFlags & 0x20022L) != 0) {
            this.header.setVisibility(presenterSearchingVisibility);
        }
        if ((dirtyFlags & 0x20804L) != 0) {
            this.footer.setBackground(roundRectQuickBarItemBackground);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId) {
        // sourceId comes from the PositionClickListener built in the constructor. The presenter is
        // read once into a local, and a null presenter makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                SearchPresenter presenter1 = this.presenter;
                if(presenter1 != null) {
                    presenter1.onBackClicked();
                }
                break;
            }
            case 2: {
                SearchPresenter presenter2 = this.presenter;
                if(presenter2 != null) {
                    presenter2.retrySearch();
                }
                break;
            }
        }
    }
}
