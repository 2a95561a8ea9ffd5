/*
 * Binds one swipeable search-result row to a SearchResultItem presenter and a MapThemeResources
 * theme. The setters store a variable and mark its dirty bit. Property changes reported by either
 * observable arrive in onFieldChange, which maps each field id to a bit of its own.
 * executeBindings takes a snapshot of the flags, clears them, and updates only the views whose
 * masks overlap that snapshot, calling only the presenter and theme getters those views need. Taps
 * on the three clickable areas come back through onItemClick, which forwards them to the presenter
 * according to the listener id.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;
import com.fenlerix.coyote.model.favorites.Favorite;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.binding.BindingTags;
import app.drawables.ItemDrawables;
import app.listeners.PositionClickListener;
import app.models.SearchResultItem;
import app.ui.listeners.TextViewUtils;
import ru.rambler.libs.swipe_layout.SwipeLayout;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public final class FavoriteItemBinding2 extends SwipeCardBinding implements PositionClickListener.ClickCallback {
    /**
     * Maps the linearLayout id to slot 14 of the 15-entry array that mapBindings fills; no field
     * in this class keeps that view.
     */
    private static final SparseIntArray viewIndexes;
    /**
     * Dirty bits: 1 and 2 mean the presenter or the theme was replaced, 4 to 256 are presenter
     * fields, 512 to 524288 are theme fields, and 1048576 is a full rebind. The initial -1 is
     * overwritten when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final ImageView actionIcon;
    private final TextView actionLabel;
    private final ImageView favoriteIcon;
    private final TextView favoriteLabel;
    private final LinearLayout distanceLayout;
    /**
     * Each listener carries the id that onItemClick switches on: 2 for the actions row, 3 for the
     * content container and 1 for the container.
     */
    private final PositionClickListener actionsRowClickListener;
    private final PositionClickListener contentClickListener;
    private final PositionClickListener containerClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.linearLayout, 14);
    }

    public FavoriteItemBinding2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects 15 views from the inflated layout into an array that the private
        // constructor unpacks by index.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, null, viewIndexes));
    }

    private FavoriteItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 0, 1, 4, 5, 6, 7, 9, 10 and 11 fill the base-class view fields; slots 2, 3, 8, 12
        // and 13 are kept in fields of this class, and slot 14 is not kept.
        super(dataBindingComponent, view, (FrameLayout) bindings[1], (FrameLayout) bindings[11], (TextView) bindings[9],
                (ImageView) bindings[5], (LinearLayout) bindings[4], (TextView) bindings[7], (TextView) bindings[10],
                (TextView) bindings[6], (SwipeLayout) bindings[0]);
        // Each bound view's tag is cleared once the view has been found; the root view is then
        // tagged with this binding.
        this.container.setTag(null);
        this.contentContainer.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        ImageView imageView = (ImageView) bindings[12];
        this.actionIcon = imageView;
        imageView.setTag(null);
        TextView textView2 = (TextView) bindings[13];
        this.actionLabel = textView2;
        textView2.setTag(null);
        ImageView imageView2 = (ImageView) bindings[2];
        this.favoriteIcon = imageView2;
        imageView2.setTag(null);
        TextView textView3 = (TextView) bindings[3];
        this.favoriteLabel = textView3;
        textView3.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[8];
        this.distanceLayout = linearLayout2;
        linearLayout2.setTag(null);
        this.actionsRow.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.hintView.setTag(null);
        this.swipeLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        this.actionsRowClickListener = new PositionClickListener(this, 2);
        this.contentClickListener = new PositionClickListener(this, 3);
        this.containerClickListener = new PositionClickListener(this, 1);
        // A full rebind means the first executeBindings pass sets every view and installs the
        // click listeners.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until an executeBindings pass clears the flags, and
            // becomes true again after any setter call or field change.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so only the full-rebind bit remains; every view-update
            // mask in executeBindings includes that bit, so every view refreshes.
            this.dirtyFlags = 1048576L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId 0 is the presenter and 1 is the theme, as registered by setPresenter and
        // setTheme; fieldId 0 means the whole object changed. Returning true asks for a rebind,
        // while unknown ids return false and leave the flags alone.
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            } else if (fieldId == 948) {
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            } else if (fieldId == 601) {
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            } else if (fieldId == 270) {
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
                return true;
            } else if (fieldId == 14) {
                synchronized (this) {
                    this.dirtyFlags |= 32L;
                }
                return true;
            } else if (fieldId == 218) {
                synchronized (this) {
                    this.dirtyFlags |= 64L;
                }
                return true;
            } else if (fieldId == 216) {
                synchronized (this) {
                    this.dirtyFlags |= 128L;
                }
                return true;
            } else if (fieldId == 217) {
                synchronized (this) {
                    this.dirtyFlags |= 256L;
                }
                return true;
            }
        } else if (localFieldId == 1) {
            // Each theme field id gets one bit; for example field 832 sets bit 131072, which
            // recolors only titleView and valueView.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            } else if (fieldId == 811) {
                synchronized (this) {
                    this.dirtyFlags |= 512L;
                }
                return true;
            } else if (fieldId == 810) {
                synchronized (this) {
                    this.dirtyFlags |= 1024L;
                }
                return true;
            } else if (fieldId == 804) {
                synchronized (this) {
                    this.dirtyFlags |= 2048L;
                }
                return true;
            } else if (fieldId == 806) {
                synchronized (this) {
                    this.dirtyFlags |= 4096L;
                }
                return true;
            } else if (fieldId == 831) {
                synchronized (this) {
                    this.dirtyFlags |= 8192L;
                }
                return true;
            } else if (fieldId == 819) {
                synchronized (this) {
                    this.dirtyFlags |= 16384L;
                }
                return true;
            } else if (fieldId == 834) {
                synchronized (this) {
                    this.dirtyFlags |= 32768L;
                }
                return true;
            } else if (fieldId == 830) {
                synchronized (this) {
                    this.dirtyFlags |= 65536L;
                }
                return true;
            } else if (fieldId == 832) {
                synchronized (this) {
                    this.dirtyFlags |= 131072L;
                }
                return true;
            } else if (fieldId == 815) {
                synchronized (this) {
                    this.dirtyFlags |= 262144L;
                }
                return true;
            } else if (fieldId == 816) {
                synchronized (this) {
                    this.dirtyFlags |= 524288L;
                }
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // 843 selects the presenter and 956 the theme; any other id returns false without storing
        // anything.
        if (843 == variableId) {
            setPresenter((SearchResultItem) obj);
        } else if (956 != variableId) {
            return false;
        } else {
            setTheme((MapThemeResources) obj);
        }
        return true;
    }

    public final void setPresenter(SearchResultItem searchResultItem) {
        // Registers the new object as local field 0 so that its property changes reach
        // onFieldChange.
        updateRegistration(0, searchResultItem);
        this.presenter = searchResultItem;
        synchronized (this) {
            // Bit 1 is part of every presenter-driven mask, so replacing the presenter refreshes
            // all of those views.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(843);
        requestRebind();
    }

    public final void setTheme(MapThemeResources mapThemeResources) {
        updateRegistration(1, mapThemeResources);
        this.viewModel = mapThemeResources;
        synchronized (this) {
            // Bit 2 is part of every theme mask, including the row-color and hint-color masks, so
            // a new theme restyles the whole row.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override // app.listeners.PositionClickListener.ClickCallback
    public final void onItemClick(int action) {
        SearchResultItem searchResultItem;
        if (action != 1) {
            if (action != 2) {
                if (action == 3 && (searchResultItem = this.presenter) != null) {
                    searchResultItem.saveFavorite();
                }
            } else {
                SearchResultItem searchResultItem2 = this.presenter;
                if (searchResultItem2 != null) {
                    searchResultItem2.onItemClicked();
                }
            }
        } else {
            SearchResultItem searchResultItem3 = this.presenter;
            if (searchResultItem3 != null) {
                searchResultItem3.onSelected();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        long j2;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass.
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchResultItem searchResultItem = this.presenter;
        MapThemeResources mapThemeResources = this.viewModel;
        Drawable itemDrawable = null;
        boolean oddRow;
        String secondaryText;
        boolean swipeEnabled;
        int resetSwipe;
        String favoriteText;
        boolean highlightName;
        int distanceVisibility;
        Favorite.FavoriteType favoriteType;
        int iconVisibility;
        String distanceUnit;
        String searchText;
        int secondaryTextVisibility;
        String name;
        String query;
        // Outer gate: every presenter getter is skipped when none of the bits those getters depend
        // on are set; in that case every value falls to null, 0 or false, and the view updates
        // below are skipped by their own masks.
        if ((j2 & 1099775L) != 0) {
            // The row color reacts to presenter replacement, theme replacement, or theme fields
            // 811 and 810. The isFirst result is recorded as local bit 1073741824 when true or
            // 536870912 when false, and that bit later picks the odd or even row color. A null
            // presenter counts as false and so gets the even color.
            long j3 = j2 & 1050115L;
            if (j3 != 0) {
                if (searchResultItem != null) {
                    oddRow = searchResultItem.isFirst();
                } else {
                    oddRow = false;
                }
                if (j3 != 0) {
                    if (oddRow) {
                        j2 |= 1073741824L;
                    } else {
                        j2 |= 536870912L;
                    }
                }
            } else {
                oddRow = false;
            }
            // Subtitle part, driven by presenter replacement or presenter field 14. An empty
            // string hides the subtitle with 8 (GONE), but null counts as non-empty and leaves it
            // at 0 (VISIBLE) with no text.
            long j4 = j2 & 1048609L;
            if (j4 != 0) {
                if (searchResultItem != null) {
                    secondaryText = searchResultItem.getSecondaryText();
                } else {
                    secondaryText = null;
                }
                boolean empty;
                if (secondaryText != null) {
                    empty = secondaryText.isEmpty();
                } else {
                    empty = false;
                }
                if (j4 != 0) {
                    j2 |= empty ? 4194304L : 2097152L;
                }
                if (empty) {
                    secondaryTextVisibility = 8;
                } else {
                    secondaryTextVisibility = 0;
                }
            } else {
                secondaryText = null;
                secondaryTextVisibility = 0;
            }
            // Swipe and favorite-label part, refreshed only on presenter replacement or a full
            // rebind. Any non-null presenter sets resetSwipe to 1, so the swipe layout is reset
            // before its enabled state is applied. With no presenter, swiping is disabled and the
            // label uses the add-favorite string.
            long j5 = j2 & 1048577L;
            if (j5 != 0) {
                boolean historyItem;
                if (searchResultItem != null) {
                    swipeEnabled = searchResultItem.hasFavorite();
                    resetSwipe = 1;
                    historyItem = searchResultItem.isHistoryItem();
                } else {
                    swipeEnabled = false;
                    resetSwipe = 0;
                    historyItem = false;
                }
                if (j5 != 0) {
                    j2 |= historyItem ? 4294967296L : 2147483648L;
                }
                // isHistoryItem true picks the edit-favorite string and false the add-to-favorites
                // string; the string is looked up even when there is no presenter.
                favoriteText = this.favoriteLabel.getResources()
                        .getString(historyItem ? R.string.edit_favorite : R.string.search_history_add_favorite);
            } else {
                favoriteText = null;
                swipeEnabled = false;
                resetSwipe = 0;
            }
            // Presenter field 217 (bit 256) refreshes this value, which is later written into
            // valueView.
            if ((j2 & 1048833L) != 0 && searchResultItem != null) {
                query = searchResultItem.getDistanceUnit();
            } else {
                query = null;
            }
            // Name and query are read whenever the hint text or its color may change: presenter
            // fields 601 and 270, theme fields 819 and 834, or replacement of either object.
            if ((j2 & 1097755L) != 0) {
                if (searchResultItem != null) {
                    searchText = searchResultItem.getQuery();
                    name = searchResultItem.getName();
                } else {
                    searchText = null;
                    name = null;
                }
                long j6 = j2 & 1097739L;
                if (j6 != 0) {
                    // Objects.equals treats two nulls as equal. Equal name and query set local bit
                    // 268435456, which later selects the highlight color; otherwise bit 134217728
                    // selects the name color.
                    highlightName = java.util.Objects.equals(name, searchText);
                    if (j6 != 0) {
                        if (highlightName) {
                            j2 |= 268435456L;
                        } else {
                            j2 |= 134217728L;
                        }
                    }
                } else {
                    highlightName = false;
                }
            } else {
                searchText = null;
                name = null;
                highlightName = false;
            }
            // Presenter field 218 (bit 64) drives the distance row: isDistanceVisible false gives
            // 8 (GONE) and true gives 0 (VISIBLE), and with no presenter the row is hidden.
            long j7 = j2 & 1048641L;
            if (j7 != 0) {
                boolean distanceVisible;
                if (searchResultItem != null) {
                    distanceVisible = searchResultItem.isDistanceVisible();
                } else {
                    distanceVisible = false;
                }
                if (j7 != 0) {
                    j2 |= distanceVisible ? 67108864L : 33554432L;
                }
                if (!distanceVisible) {
                    distanceVisibility = 8;
                } else {
                    distanceVisibility = 0;
                }
            } else {
                distanceVisibility = 0;
            }
            // Presenter field 948 (bit 4): a suggestion hides the icon with 8, and anything else
            // shows it with 0.
            long j8 = j2 & 1048581L;
            if (j8 != 0) {
                boolean selected;
                if (searchResultItem != null) {
                    selected = searchResultItem.isSuggestion();
                } else {
                    selected = false;
                }
                if (j8 != 0) {
                    j2 |= selected ? 16777216L : 8388608L;
                }
                if (selected) {
                    iconVisibility = 8;
                } else {
                    iconVisibility = 0;
                }
            } else {
                iconVisibility = 0;
            }
            // The favorite type is used only by TextViewUtils.setFavoriteText, which is gated by
            // the same mask 1081371.
            if ((j2 & 1081371L) != 0 && searchResultItem != null) {
                favoriteType = searchResultItem.getFavoriteType();
            } else {
                favoriteType = null;
            }
            // Presenter field 216 (bit 128) refreshes the text that is later written into
            // titleView.
            if ((j2 & 1048705L) != 0 && searchResultItem != null) {
                distanceUnit = searchResultItem.getDistanceText();
            } else {
                distanceUnit = null;
            }
        } else {
            searchText = null;
            name = null;
            favoriteText = null;
            query = null;
            secondaryText = null;
            favoriteType = null;
            distanceUnit = null;
            secondaryTextVisibility = 0;
            swipeEnabled = false;
            distanceVisibility = 0;
            highlightName = false;
            oddRow = false;
            resetSwipe = 0;
            iconVisibility = 0;
        }
        int distanceColor;
        Drawable favoriteBackground;
        int addressColor;
        int actionTextColor;
        int deleteBackgroundColor;
        Drawable deleteDrawable;
        Drawable favoriteDrawable;
        int nameColor;
        // Theme gate: each getter below runs only when its own mask matches, and each theme result
        // defaults to null or 0 while no theme is set.
        if ((j2 & 2078747L) != 0) {
            // Each theme field bit maps to one property: 804 the container selector, 806 the
            // favorite icon, 816 the delete icon, 831 the action text color, 832 the distance
            // color, 830 the address color and 815 the content background color.
            if ((j2 & 1050626L) != 0 && mapThemeResources != null) {
                favoriteBackground = mapThemeResources.getSearchFavSelector();
            } else {
                favoriteBackground = null;
            }
            if ((j2 & 1052674L) != 0 && mapThemeResources != null) {
                favoriteDrawable = mapThemeResources.getSearchFavDrawable();
            } else {
                favoriteDrawable = null;
            }
            if ((j2 & 1572866L) != 0 && mapThemeResources != null) {
                deleteDrawable = mapThemeResources.getSearchDeleteDrawable();
            } else {
                deleteDrawable = null;
            }
            if ((j2 & 1056770L) != 0 && mapThemeResources != null) {
                actionTextColor = mapThemeResources.getSearchDeleteColor();
            } else {
                actionTextColor = 0;
            }
            if ((j2 & 1179650L) != 0 && mapThemeResources != null) {
                distanceColor = mapThemeResources.getColor(R.color.SearchResultDistanceColor);
            } else {
                distanceColor = 0;
            }
            // The row icon depends on both objects, so it is rebuilt when either one is replaced;
            // ItemDrawables receives both even when one of them is null.
            if ((j2 & 1048579L) != 0) {
                itemDrawable = ItemDrawables.getItemDrawable(this.iconView.getContext(), mapThemeResources, searchResultItem);
            }
            // First source of nameColor, which setFavoriteText uses; it is computed for the same
            // changes that rebuild the hint text.
            if ((j2 & 1081371L) != 0 && mapThemeResources != null) {
                nameColor = mapThemeResources.getSearchNameColor();
            } else {
                nameColor = 0;
            }
            if ((j2 & 1114114L) != 0 && mapThemeResources != null) {
                addressColor = mapThemeResources.getSearchAddressColor();
            } else {
                addressColor = 0;
            }
            if ((j2 & 1310722L) != 0 && mapThemeResources != null) {
                deleteBackgroundColor = mapThemeResources.getSearchDeleteBackgroundColor();
            } else {
                deleteBackgroundColor = 0;
            }
        } else {
            favoriteBackground = null;
            itemDrawable = null;
            deleteDrawable = null;
            favoriteDrawable = null;
            distanceColor = 0;
            actionTextColor = 0;
            deleteBackgroundColor = 0;
            nameColor = 0;
            addressColor = 0;
        }
        int oddRowColor;
        int highlightColor;
        int evenRowColor;
        // Bits 134217728 to 1073741824 exist only in this local copy, set above from isFirst and
        // from the name/query comparison, and each one fetches only the theme color its branch
        // will use. When the name differs from the query, nameColor is fetched again here. That
        // fills it even if only theme field 819 changed, because the earlier nameColor mask lacks
        // that field's bit 16384.
        if ((j2 & 2013265920L) != 0) {
            oddRowColor = (j2 & 1073741824L) != 0 && mapThemeResources != null ? mapThemeResources.getSearchOddRowColor() : 0;
            highlightColor = (j2 & 268435456L) != 0 && mapThemeResources != null ? mapThemeResources.getSearchHighlightTextColor() : 0;
            evenRowColor = (j2 & 536870912L) != 0 && mapThemeResources != null ? mapThemeResources.getSearchEvenRowColor() : 0;
            if ((j2 & 134217728L) != 0 && mapThemeResources != null) {
                nameColor = mapThemeResources.getSearchNameColor();
            }
        } else {
            evenRowColor = 0;
            highlightColor = 0;
            oddRowColor = 0;
        }
        long j9 = j2 & 1097739L;
        // Example: a name and a query that are both "Home" give highlightColor, and any other pair
        // gives nameColor; when this mask does not match, the value stays 0 and is not applied.
        int hintColor = j9 != 0 ? highlightName ? highlightColor : nameColor : 0;
        long j10 = j2 & 1050115L;
        // isFirst true picks oddRowColor and false picks evenRowColor; the result becomes
        // swipeLayout's background at the end of the pass.
        int rowColor = j10 != 0 ? oddRow ? oddRowColor : evenRowColor : 0;
        if ((j2 & 1050626L) != 0) {
            this.container.setBackground(favoriteBackground);
        }
        // bit 1048576 is only set by invalidateAll(): one-time listener setup
        if ((j2 & 1048576L) != 0) {
            this.container.setOnClickListener(this.containerClickListener);
            this.contentContainer.setOnClickListener(this.contentClickListener);
            this.actionsRow.setOnClickListener(this.actionsRowClickListener);
        }
        if ((j2 & 1310722L) != 0) {
            // Theme field 815 colors the content container; Converters wraps the int color in a
            // ColorDrawable.
            ViewBindingAdapter.setBackground(this.contentContainer, Converters.convertColorToDrawable(deleteBackgroundColor));
        }
        // titleView carries the distance and valueView its unit; both take the distance
        // color.
        if ((j2 & 1048705L) != 0) {
            TextViewBinding.setTextIfChanged(this.titleView, distanceUnit);
        }
        if ((j2 & 1179650L) != 0) {
            this.titleView.setTextColor(distanceColor);
            this.valueView.setTextColor(distanceColor);
        }
        if ((j2 & 1048579L) != 0) {
            this.iconView.setImageDrawable(itemDrawable);
        }
        if ((j2 & 1048581L) != 0) {
            this.iconView.setVisibility(iconVisibility);
        }
        if ((j2 & 1572866L) != 0) {
            this.actionIcon.setImageDrawable(deleteDrawable);
        }
        if ((j2 & 1056770L) != 0) {
            // Theme field 831 colors both the action label and the favorite label.
            this.actionLabel.setTextColor(actionTextColor);
            this.favoriteLabel.setTextColor(actionTextColor);
        }
        if ((j2 & 1052674L) != 0) {
            this.favoriteIcon.setImageDrawable(favoriteDrawable);
        }
        if ((j2 & 1048577L) != 0) {
            TextViewBinding.setTextIfChanged(this.favoriteLabel, favoriteText);
            SwipeLayout layout = this.swipeLayout;
            // The reset comes before setSwipeEnabled, so each presenter replacement starts from
            // the layout's reset state.
            if (resetSwipe != 0) {
                layout.reset();
            }
            this.swipeLayout.setSwipeEnabled(swipeEnabled);
        }
        if ((j2 & 1048641L) != 0) {
            this.distanceLayout.setVisibility(distanceVisibility);
        }
        if ((j2 & 1048609L) != 0) {
            TextViewBinding.setTextIfChanged(this.subtitleView, secondaryText);
            this.subtitleView.setVisibility(secondaryTextVisibility);
        }
        if ((j2 & 1114114L) != 0) {
            this.subtitleView.setTextColor(addressColor);
        }
        if ((j2 & 1048833L) != 0) {
            TextViewBinding.setTextIfChanged(this.valueView, query);
        }
        if (j9 != 0) {
            this.hintView.setTextColor(hintColor);
        }
        // hintView gets its color above and its text here from TextViewUtils.setFavoriteText,
        // which also receives the name, the query, nameColor and the favorite type.
        if ((j2 & 1081371L) != 0) {
            TextViewUtils.setFavoriteText(this.hintView, name, searchText, nameColor, favoriteType);
        }
        if (j10 != 0) {
            // A new ColorDrawable is built on each row-color change.
            this.swipeLayout.setBackground(new ColorDrawable(rowColor));
        }
    }
}
