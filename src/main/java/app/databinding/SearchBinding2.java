/*
 * Binds a search screen to three models: a SearchPresenter for search state and result items, a
 * MapThemeResources for colors and drawables, and a SearchItemBinderHolder whose item binder
 * renders each result row. The presenter, the theme and the result list fetched during binding are
 * observed. Their callbacks and the setters set bits in dirtyFlags and lead to a rebind.
 * executeBindings snapshots and clears the bits, computes the values whose masks match, then
 * writes only the views under those same masks. Bit 0x20000, set by invalidateAll, is in every
 * mask, and that pass also installs the click and touch handlers.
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
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.binding.BindingTags;
import app.databinding.lists.SearchListBindings;
import app.listeners.PositionClickListener;
import app.models.SearchPresenter;
import app.models.SearchResultItem;
import search.ui.SearchItemBinder;
import search.ui.SearchItemBinderHolder;
import com.fenlerix.android.jump.activity.search.SearchBindingExtensions;
import app.ui.listeners.TextViewUtils;

import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.icoyote.view.loading.LoadingView;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.navigation.views.search.SearchBar;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public final class SearchBinding2 extends SearchBinding implements PositionClickListener.ClickCallback {
    /**
     * Places the search_bar view at slot 15 and status at slot 16 of the 17-slot array mapBindings
     * returns.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    private final LinearLayout historyLayout;
    private final ImageView errorIcon;
    private final Button retryButton;
    private final LoadingView loadingView;
    private final LinearLayout emptyLayout;
    private final ImageView noResultImage;
    /**
     * Pending-change bits: one per observed property or object, bit 8 for the search model, and
     * 0x20000 for everything. Every access after construction holds the lock on this.
     */
    private long dirtyFlags=-1;
    /**
     * Position 1: onItemClick turns it into presenter.onBackClicked; it is set on icon.
     */
    private final PositionClickListener iconClickListener;
    /**
     * Position 2: onItemClick turns it into presenter.retrySearch; it is set on retryButton.
     */
    private final PositionClickListener retryListener;

    static {
        viewIdsMap.put(com.appsflyer.R.id.search_bar, 15);
        viewIdsMap.put(R.id.status, 16);
    }

    public SearchBinding2(DataBindingComponent component, View view) {
        // Resolves the root and its child views into a 17-slot array for the private constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 17, (ViewDataBinding.IncludedLayouts)null, viewIdsMap));
    }

    // Takes the views found by mapBindings, indexed as in the layout
    private SearchBinding2(DataBindingComponent component, View view, Object[] objects) {
        // Views at slots 4, 2, 9, 14, 15, 12, 1, 5 and 3 go to the base class and the others are
        // kept here; slot 0, the root ConstraintLayout, only has its tag reset.
        super(component, view, (ImageView)objects[4], (TextView)objects[2], (TextView)objects[9], (ListView)objects[14], (SearchBar)objects[15], (TextView)objects[12], (FrameLayout)objects[1], (LinearLayout)objects[5], (LinearLayout)objects[3]);
        this.icon.setTag((Object)null);
        this.title.setTag((Object)null);
        ((ConstraintLayout)objects[0]).setTag((Object)null);
        this.historyLayout = (LinearLayout)objects[10];
        this.historyLayout.setTag((Object)null);
        this.errorIcon = (ImageView)objects[11];
        this.errorIcon.setTag((Object)null);
        this.retryButton = (Button)objects[13];
        this.retryButton.setTag((Object)null);
        this.loadingView = (LoadingView)objects[6];
        this.loadingView.setTag((Object)null);
        this.emptyLayout = (LinearLayout)objects[7];
        this.emptyLayout.setTag((Object)null);
        this.noResultImage = (ImageView)objects[8];
        this.noResultImage.setTag((Object)null);
        this.subtitle.setTag((Object)null);
        this.resultsList.setTag((Object)null);
        this.emptyText.setTag((Object)null);
        this.container.setTag((Object)null);
        this.header.setTag((Object)null);
        this.footer.setTag((Object)null);
        // Stores this binding on the root view under the BindingTags.dataBinding key.
        view.setTag(BindingTags.dataBinding, this);
        this.iconClickListener = new PositionClickListener(this, 1);
        this.retryListener = new PositionClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20000 rather than ORing it: every mask in executeBindings includes that
            // bit, so no pending bit is lost by overwriting.
            this.dirtyFlags = 131072L;
        }
        this.requestRebind();
    }

    /**
     * Slots are 0 for the result list, 1 for the presenter and 2 for the theme. Each known
     * property id ORs in one bit and returns true to request a rebind; unknown ids return false.
     * Presenter property 721 reuses bit 1, the list bit, so it refetches the items and rebinds the
     * adapter just as a change inside the list does. For example, theme fieldId 809 sets 65536,
     * which mask 0x30004 turns into a new retry-button background.
     */
    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int fieldId) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                final ObservableArrayList items = (ObservableArrayList)o;
                // A change reported by the observed list arrives with fieldId 0 and sets bit 1.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                final SearchPresenter searchPresenter = (SearchPresenter)o;
                // fieldId 0 means the whole presenter changed. Bit 2 is the bit setPresenter uses,
                // so every presenter-derived value is recomputed.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                if (fieldId == 377) {
                    synchronized (this) {
                        dirtyFlags |= 16L;
                    }
                    return true;
                }
                if (fieldId == 411) {
                    synchronized (this) {
                        dirtyFlags |= 32L;
                    }
                    return true;
                }
                if (fieldId == 623) {
                    synchronized (this) {
                        dirtyFlags |= 64L;
                    }
                    return true;
                }
                if (fieldId == 404) {
                    synchronized (this) {
                        dirtyFlags |= 128L;
                    }
                    return true;
                }
                if (fieldId == 721) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                final MapThemeResources mapThemeResources = (MapThemeResources)o;
                // fieldId 0 sets bit 4, the bit setViewModel uses, so every themed value is
                // recomputed.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                if (fieldId == 810) {
                    synchronized (this) {
                        dirtyFlags |= 256L;
                    }
                    return true;
                }
                if (fieldId == 945) {
                    synchronized (this) {
                        dirtyFlags |= 512L;
                    }
                    return true;
                }
                if (fieldId == 834) {
                    synchronized (this) {
                        dirtyFlags |= 1024L;
                    }
                    return true;
                }
                if (fieldId == 845) {
                    synchronized (this) {
                        dirtyFlags |= 2048L;
                    }
                    return true;
                }
                if (fieldId == 966) {
                    synchronized (this) {
                        dirtyFlags |= 4096L;
                    }
                    return true;
                }
                if (fieldId == 761) {
                    synchronized (this) {
                        dirtyFlags |= 8192L;
                    }
                    return true;
                }
                if (fieldId == 824) {
                    synchronized (this) {
                        dirtyFlags |= 16384L;
                    }
                    return true;
                }
                if (fieldId == 818) {
                    synchronized (this) {
                        dirtyFlags |= 32768L;
                    }
                    return true;
                }
                if (fieldId == 809) {
                    synchronized (this) {
                        dirtyFlags |= 65536L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * Ids 1027, 825 and 956 match the ids the setters pass to notifyPropertyChanged; any other id
     * returns false.
     */
    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (1027 == n) {
            this.setSearchModel((SearchItemBinderHolder)o);
            return true;
        }
        if (825 == n) {
            this.setPresenter((SearchPresenter)o);
            return true;
        }
        if (956 == n) {
            this.setViewModel((MapThemeResources)o);
            return true;
        }
        return false;
    }

    @Override
    public final void setPresenter(final SearchPresenter presenter) {
        // Slot-1 observation follows the new presenter. Bit 2 refreshes every presenter-derived
        // value and the history header.
        this.updateRegistration(1, presenter);
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(825);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(final MapThemeResources viewModel) {
        // Slot-2 observation follows the new theme. Bit 4 refreshes every themed value and the
        // history header.
        this.updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    @Override
    public final void setSearchModel(final SearchItemBinderHolder searchModel) {
        // Stored without updateRegistration, so changes inside the holder are not observed; only
        // calling this setter again (bit 8) rebinds the adapter with a new item binder.
        this.searchModel = searchModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(1027);
        this.requestRebind();
    }

    /**
     * Dispatches by listener position: 1 calls onBackClicked and 2 calls retrySearch. With no
     * presenter, or with any other position, the click does nothing.
     */
    @Override
    public final void onItemClick(final int n) {
        if (n == 1) {
            final SearchPresenter presenter = this.presenter;
            final boolean b = presenter != null;
            if (b) {
                presenter.onBackClicked();
            }
        } else if (n == 2) {
            final SearchPresenter presenter = this.presenter;
            final boolean b2 = presenter != null;
            if (b2) {
                presenter.retrySearch();
            }
        }
    }

    /**
     * Works in two phases: compute each value whose mask matches the snapshot, then write each
     * view under the same mask. Because every write is guarded like this, the zero and null
     * defaults of skipped values never reach a view.
     */
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears under the lock. A change arriving during the work below sets fresh
        // bits and triggers another rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchItemBinderHolder searchModel = this.searchModel;
        SearchPresenter presenter = this.presenter;
        MapThemeResources viewModel = this.viewModel;
        // The item binder is read only when the adapter will be rebound, under mask 0x2000B: the
        // list, the presenter, the search model, or a full rebind.
        SearchItemBinder itemBinder = (dirtyFlags & 0x2000BL) != 0L && searchModel != null ? searchModel.itemBinder : null;
        int headerVisibility = 0;
        int historyVisibility;
        int emptyVisibility;
        int titleVisibility;
        ObservableArrayList<SearchResultItem> list;
        SearchErrorCode errorCode;
        // 0x200FF is the union of the presenter-side masks, including bits 1 and 8 for the list
        // and the search model.
        if ((dirtyFlags & 0x200FFL) != 0x0L) {
            long n3;
            // 0x20082 covers fieldId 404 (bit 128). historyLayout is VISIBLE (0) while isError is
            // true and GONE (8) otherwise, including when no presenter is set.
            if ((dirtyFlags & 0x20082L) != 0x0L) {
                boolean error;
                if (presenter != null) {
                    error = presenter.isError();
                } else {
                    error = false;
                }
                if ((dirtyFlags & 0x20082L) != 0x0L) {
                    if (error) {
                        n3 = 33554432L;
                    } else {
                        n3 = 16777216L;
                    }
                    dirtyFlags |= n3;
                }
                if (error) {
                    historyVisibility = 0;
                } else {
                    historyVisibility = 8;
                }
            } else {
                historyVisibility = 0;
            }

            // 0x20042 covers fieldId 623 (bit 64); emptyLayout shows only when isNoResults is
            // true.
            if ((dirtyFlags & 0x20042L) != 0x0L) {
                boolean noResults;
                if (presenter != null) {
                    noResults = presenter.isNoResults();
                } else {
                    noResults = false;
                }
                if ((dirtyFlags & 0x20042L) != 0x0L) {
                    if (noResults) {
                        n3 = 2097152L;
                    } else {
                        n3 = 1048576L;
                    }
                    dirtyFlags |= n3;
                }
                if (noResults) {
                    emptyVisibility = 0;
                } else {
                    emptyVisibility = 8;
                }
            } else {
                emptyVisibility = 0;
            }

            // The error code is refreshed only when the presenter is replaced or on a full rebind.
            // With no presenter it is null and is still passed to bindErrorCode.
            if ((dirtyFlags & 0x20002L) != 0x0L && presenter != null) {
                errorCode = presenter.getErrorCode();
            } else {
                errorCode = null;
            }

            // 0x20012 covers fieldId 377 (bit 16). The title is hidden while connected and shown
            // otherwise, so with no presenter it shows.
            if ((dirtyFlags & 0x20012L) != 0x0L) {
                boolean connected;
                if (presenter != null) {
                    connected = presenter.isConnected();
                } else {
                    connected = false;
                }
                if ((dirtyFlags & 0x20012L) != 0x0L) {
                    if (connected) {
                        n3 = 524288L;
                    } else {
                        n3 = 262144L;
                    }
                    dirtyFlags |= n3;
                }
                if (connected) {
                    titleVisibility = 8;
                } else {
                    titleVisibility = 0;
                }
            } else {
                titleVisibility = 0;
            }

            // Fetches the list and moves the slot-0 observation to it, so later list changes set
            // bit 1 through onFieldChange. This registration happens here because the list is only
            // known once the presenter has been read.
            if ((dirtyFlags & 0x2000BL) != 0x0L) {
                if (presenter != null) {
                    list = presenter.getItems();
                } else {
                    list = null;
                }
                this.updateRegistration(0, list);
            } else {
                list = null;
            }

            // 0x20022 covers fieldId 411 (bit 32). headerVisibility starts at 0 and becomes 8 only
            // when not searching, so the header shows during a search.
            if ((dirtyFlags & 0x20022L) != 0x0L) {
                boolean searching;
                if (presenter != null) {
                    searching = presenter.isSearching();
                } else {
                    searching = false;
                }
                if ((dirtyFlags & 0x20022L) != 0x0L) {
                    if (searching) {
                        n3 = 8388608L;
                    } else {
                        n3 = 4194304L;
                    }
                    dirtyFlags |= n3;
                }
                if (!searching) {
                    headerVisibility = 8;
                }
            }
        } else {
            errorCode = null;
            list = null;
            historyVisibility = 0;
            titleVisibility = 0;
            emptyVisibility = 0;
        }

        Drawable noResultDrawable;
        int loadingColor;
        Drawable errorIconDrawable;
        int searchEvenRowColor;
        Drawable titleBackground;
        Drawable footerBackground;
        int searchNameColor;
        Drawable searchBackSelector;
        int retryBackgroundColor;
        // 0x3FF06 is the union of the theme masks: bits 0x100 through 0x10000 for single
        // properties, bit 4 for a new theme, plus bit 2 and 0x20000.
        if ((dirtyFlags & 0x3FF06L) != 0x0L) {
            // Bit 0x4000 is fieldId 824; this drawable fills noResultImage.
            if ((dirtyFlags & 0x24004L) != 0x0L && viewModel != null) {
                noResultDrawable = viewModel.getDrawable(R.drawable.search_no_result);
            } else {
                noResultDrawable = null;
            }

            // Bit 0x2000 is fieldId 761; this color goes to loadingView.
            if ((dirtyFlags & 0x22004L) != 0x0L && viewModel != null) {
                loadingColor = viewModel.getRouteDetailLoadingColor();
            } else {
                loadingColor = 0;
            }

            // Bit 0x8000 is fieldId 818; this drawable fills errorIcon.
            if ((dirtyFlags & 0x28004L) != 0x0L && viewModel != null) {
                errorIconDrawable = viewModel.getDrawable(R.drawable.search_error);
            } else {
                errorIconDrawable = null;
            }

            // Bit 0x100 is fieldId 810; this color becomes the container background.
            if ((dirtyFlags & 0x20104L) != 0x0L && viewModel != null) {
                searchEvenRowColor = viewModel.getSearchEvenRowColor();
            } else {
                searchEvenRowColor = 0;
            }

            // Bit 0x200 is fieldId 945. A drawable with Corner.BOTTOM is built from
            // SearchSubBarColor; without a theme, color 0 is passed but a drawable is still
            // created and set on the title.
            if ((dirtyFlags & 0x20204L) != 0x0L) {
                int color;
                if (viewModel != null) {
                    color = viewModel.getColor(R.color.SearchSubBarColor);
                } else {
                    color = 0;
                }
                titleBackground = RoundedRectDrawableUtils.createRoundRectDrawableForView(title, 12.0f, RoundedRectDrawableUtils.Corner.BOTTOM, color);
            } else {
                titleBackground = null;
            }

            // Bit 0x800 is fieldId 845. The footer gets the same kind of drawable, built from
            // QuickBarItemBackground.
            if ((dirtyFlags & 0x20804L) != 0x0L) {
                int color2;
                if (viewModel != null) {
                    color2 = viewModel.getColor(R.color.QuickBarItemBackground);
                } else {
                    color2 = 0;
                }
                footerBackground = RoundedRectDrawableUtils.createRoundRectDrawableForView(footer, 12.0f, RoundedRectDrawableUtils.Corner.BOTTOM, color2);
            } else {
                footerBackground = null;
            }

            // Bit 0x400 is fieldId 834; this one color is applied to title, subtitle and
            // emptyText.
            if ((dirtyFlags & 0x20404L) != 0x0L && viewModel != null) {
                searchNameColor = viewModel.getSearchNameColor();
            } else {
                searchNameColor = 0;
            }

            // Bit 0x1000 is fieldId 966; this selector becomes the back icon's image.
            if ((dirtyFlags & 0x21004L) != 0x0L && viewModel != null) {
                searchBackSelector = viewModel.getSearchBackSelector();
            } else {
                searchBackSelector = null;
            }

            // Bit 0x10000 is fieldId 809; this color becomes the retry button's background.
            if ((dirtyFlags & 0x30004L) != 0x0L && viewModel != null) {
                retryBackgroundColor = viewModel.getColor(R.color.SearchBackgroundButtonRetry);
            } else {
                retryBackgroundColor = 0;
            }
        } else {
            titleBackground = null;
            searchEvenRowColor = 0;
            loadingColor = 0;
            noResultDrawable = null;
            searchBackSelector = null;
            searchNameColor = 0;
            retryBackgroundColor = 0;
            errorIconDrawable = null;
            footerBackground = null;
        }

        // Runs only on a full rebind: installs the back and retry listeners and the list's touch
        // feedback once per invalidateAll.
        if ((dirtyFlags & 0x20000L) != 0x0L) {
            this.icon.setOnClickListener(iconClickListener);
            TextViewUtils.setClickListenerWithBeep(retryButton, retryListener);
            TextViewUtils.setTouchFeedback(resultsList);
        }

        if ((dirtyFlags & 0x21004L) != 0x0L) {
            this.icon.setImageDrawable(searchBackSelector);
        }

        if ((dirtyFlags & 0x20204L) != 0x0L) {
            title.setBackground(titleBackground);
        }

        if ((dirtyFlags & 0x20404L) != 0x0L) {
            title.setTextColor(searchNameColor);
            subtitle.setTextColor(searchNameColor);
            emptyText.setTextColor(searchNameColor);
        }

        if ((dirtyFlags & 0x20012L) != 0x0L) {
            title.setVisibility(titleVisibility);
        }

        if ((dirtyFlags & 0x20082L) != 0x0L) {
            historyLayout.setVisibility(historyVisibility);
        }

        if ((dirtyFlags & 0x28004L) != 0x0L) {
            errorIcon.setImageDrawable(errorIconDrawable);
        }

        if ((dirtyFlags & 0x30004L) != 0x0L) {
            // A new ColorDrawable is created on each matching rebind.
            retryButton.setBackground(new ColorDrawable(retryBackgroundColor));
        }

        if ((dirtyFlags & 0x22004L) != 0x0L) {
            loadingView.setLoadingColor(loadingColor);
        }

        if ((dirtyFlags & 0x20042L) != 0x0L) {
            emptyLayout.setVisibility(emptyVisibility);
        }

        if ((dirtyFlags & 0x24004L) != 0x0L) {
            noResultImage.setImageDrawable(noResultDrawable);
        }

        if ((dirtyFlags & 0x2000BL) != 0x0L) {
            // Rebinds the ListView adapter with the current item binder and list. This is reached
            // on list changes, presenter property 721, a new presenter or search model, or a full
            // rebind.
            BindingCollectionAdapters.setAdapter(resultsList, BindingCollectionAdapters.toItemBinding(itemBinder), Integer.valueOf(2), list, null, 0, null, null);
        }

        if ((dirtyFlags & 0x20006L) != 0x0L) {
            // 0x20006 reruns this whenever the presenter or the theme is replaced, since the
            // history header takes both.
            SearchListBindings.addHistoryHeader(resultsList, viewModel, presenter);
        }

        if ((dirtyFlags & 0x20002L) != 0x0L) {
            SearchBindingExtensions.bindErrorCode(emptyText, errorCode);
        }

        if ((dirtyFlags & 0x20104L) != 0x0L) {
            // The even-row color reaches the container as a background through the data binding
            // converters.
            ViewBindingAdapter.setBackground(container, Converters.convertColorToDrawable(searchEvenRowColor));
        }

        if ((dirtyFlags & 0x20022L) != 0x0L) {
            header.setVisibility(headerVisibility);
        }

        if ((dirtyFlags & 0x20804L) != 0x0L) {
            footer.setBackground(footerBackground);
        }
    }
}
