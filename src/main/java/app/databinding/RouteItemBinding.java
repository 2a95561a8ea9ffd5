/*
 * Binds one search-result row, with an icon, a highlighted name, an optional secondary line and a
 * row background chosen by whether the item is first, to a result item (slot 0) and a theme (slot
 * 1). Observed changes set bits in mDirtyFlags; executeBindings snapshots and clears them and then
 * recomputes only the values whose masks match. The root row forwards clicks through a
 * PositionClickListener to onItemClick, which notifies the current item. Derived bits record
 * branch results inside a pass: 0x800/0x1000 mark a non-empty or empty secondary text, and
 * 0x2000/0x4000 mark a non-first or first row.
 */
package app.databinding;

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

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import app.models.SearchResultItem;
import app.binding.BindingTags;
import app.ui.listeners.TextViewUtils;

public final class RouteItemBinding extends RoutesListItemBinding implements PositionClickListener.ClickCallback {

    /**
     * Bits: 0x1 item, 0x2 theme, 0x4 and 0x8 item fields, 0x10–0x200 single theme fields, 0x400
     * full invalidation; higher bits exist only inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * The single click listener, created once with id 1 and this as callback, and attached on full
     * invalidation.
     */
    @Nullable
    private final PositionClickListener mCallback1;

    public RouteItemBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // Maps four views: 0 row layout, 1 icon, 2 name text, 3 secondary text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private RouteItemBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[0]);
        this.iconView.setTag((Object) null);
        this.secondaryTextView.setTag((Object) null);
        this.nameTextView.setTag((Object) null);
        this.rowLayout.setTag((Object) null);
        root.setTag(BindingTags.dataBinding, this);
        // Created after the view setup; it reports clicks back to onItemClick.
        this.mCallback1 = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces pending bits with 0x400, which every primary mask contains, so all views refresh
     * and the click listener is attached.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024L;
        }
        this.requestRebind();
    }

    /**
     * Slot 1 is the theme and slot 0 the result item, matching the setters' updateRegistration
     * calls.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 1: {
                return this.onChangeViewModel((MapThemeResources) object, fieldId);
            }
            case 0: {
                return this.onChangeRouteItem((SearchResultItem) object, fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets 0x2 for everything theme-driven. Each other id sets one bit used by one
     * output: 811 and 810 feed the background (0x433), 840 the icon (0x442), 819 the name color
     * (0x482), 834 the highlight color passed with the name (0x507), and 830 the secondary color
     * (0x602).
     */
    private boolean onChangeViewModel(final MapThemeResources viewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 811) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 810) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 840) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 819) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 834) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 830) {
            synchronized ( this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 sets 0x1 for all item outputs. 601 sets 0x4, which re-reads only the name and
     * query (0x507), and 14 sets 0x8, which re-reads only the secondary text (0x409).
     */
    private boolean onChangeRouteItem(final SearchResultItem routeItem, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 601) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 14) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Ids 843 and 956 are consumed; other ids return false and the value is ignored.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (843 == variableId) {
            this.setRouteItem((SearchResultItem) variable);
        }
        else if (956 == variableId) {
            this.setViewModel((MapThemeResources) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Moves observation to the new item in slot 0 before storing it; a null item drops
     * observation, and the row then shows empty values.
     */
    public void setRouteItem(@Nullable final SearchResultItem routeItem) {
        this.updateRegistration(0, routeItem);
        this.routeItem = routeItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(843);
        this.requestRebind();
    }

    /**
     * Moves observation to the new theme in slot 1, then sets 0x2 and asks for a rebind.
     */
    public void setViewModel(@Nullable final MapThemeResources viewModel) {
        this.updateRegistration(1, viewModel);
        this.theme = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    /**
     * The position is ignored. The click is forwarded to whichever item is bound at click time,
     * and nothing happens when none is bound.
     */
    @Override
    public void onItemClick(final int position) {
        final SearchResultItem routeItem = this.routeItem;
        final boolean routeItemJavaLangObjectNull = routeItem != null;
        if (routeItemJavaLangObjectNull) {
            routeItem.onItemClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Drawable searchPlaceIconDrawable = null;
        String routeItemSecondaryText = null;
        boolean routeItemFirst = false;
        int themeSearchHighlightTextColor = 0;
        int viewVISIBLEViewGONERouteItemSecondaryTextIsEmpty = 0;
        int themeSearchAddressColor = 0;
        int themeSearchNameColor = 0;
        String routeItemQuery = null;
        MapThemeResources mapThemeResources = null;
        String routeItemName = null;
        // Snapshot and clear under the lock so updates made during the pass are not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final SearchResultItem routeItem = this.routeItem;
        mapThemeResources = this.theme;

        if ((dirtyFlags & 0x53fL) != 0x0L) {
            if ((dirtyFlags & 0x433L) != 0x0L) {
                // A null item counts as not first.
                if (routeItem != null) {
                    routeItemFirst = routeItem.isFirst();
                }
                if ((dirtyFlags & 0x433L) != 0x0L) {
                    if (routeItemFirst) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x409L) != 0x0L) {
                if (routeItem != null) {
                    routeItemSecondaryText = routeItem.getSecondaryText();
                }
                final boolean routeItemJavaLangObjectNullRouteItemSecondaryTextRoutItem2 = routeItemSecondaryText != null;
                // Only a non-null empty string hides the line. For example, "" gives 8
                // (View.GONE), while null gives 0 and leaves the view visible with no text.
                final boolean routeItemSecondaryTextIsEmpty = routeItemJavaLangObjectNullRouteItemSecondaryTextRoutItem2 ? routeItemSecondaryText.isEmpty() : false;
                if ((dirtyFlags & 0x409L) != 0x0L) {
                    if (routeItemSecondaryTextIsEmpty) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if (routeItemSecondaryTextIsEmpty) {
                    viewVISIBLEViewGONERouteItemSecondaryTextIsEmpty = 8;
                }
                else {
                    viewVISIBLEViewGONERouteItemSecondaryTextIsEmpty = 0;
                }
            }
            // Name and query are read together because they are passed together to the
            // highlighter.
            if ((dirtyFlags & 0x507L) != 0x0L && routeItem != null) {
                routeItemQuery = routeItem.getQuery();
                routeItemName = routeItem.getName();
            }
        }
        int oddColorEvenColorThemeBoolFalseThemeSearchEvenR = 0;
        int themeBoolFalseSearchRowColorJavaLangObjectNullThemeSear = 0;
        if ((dirtyFlags & 0x7c7L) != 0x0L) {
            // With a null theme, colors stay 0 and the icon drawable stays null.
            if ((dirtyFlags & 0x507L) != 0x0L && mapThemeResources != null) {
                themeSearchNameColor = mapThemeResources.getSearchNameColor();
            }
            if ((dirtyFlags & 0x602L) != 0x0L && mapThemeResources != null) {
                themeSearchAddressColor = mapThemeResources.getSearchAddressColor();
            }
            if ((dirtyFlags & 0x482L) != 0x0L && mapThemeResources != null) {
                themeSearchHighlightTextColor = mapThemeResources.getSearchHighlightTextColor();
            }
            if ((dirtyFlags & 0x442L) != 0x0L && mapThemeResources != null) {
                searchPlaceIconDrawable = mapThemeResources.getSearchPlaceIconDrawable();
            }
        }
        // The first row uses the odd-row color and every other row the even-row color; each color
        // is fetched only for the branch chosen above.
        if ((dirtyFlags & 0x6000L) != 0x0L) {
            if ((dirtyFlags & 0x2000L) != 0x0L && mapThemeResources != null) {
                oddColorEvenColorThemeBoolFalseThemeSearchEvenR = mapThemeResources.getSearchEvenRowColor();
            }
            if ((dirtyFlags & 0x4000L) != 0x0L && mapThemeResources != null) {
                themeBoolFalseSearchRowColorJavaLangObjectNullThemeSear = mapThemeResources.getSearchOddRowColor();
            }
        }
        if ((dirtyFlags & 0x433L) != 0x0L) {
            // Example: a second row has isFirst false, sets 0x2000, fetches the even-row color and
            // copies it into the value applied to the background.
            if (!routeItemFirst) {
                themeBoolFalseSearchRowColorJavaLangObjectNullThemeSear = oddColorEvenColorThemeBoolFalseThemeSearchEvenR;
            }
        }
        else {
            themeBoolFalseSearchRowColorJavaLangObjectNullThemeSear = 0;
        }
        if ((dirtyFlags & 0x442L) != 0x0L) {
            this.iconView.setImageDrawable(searchPlaceIconDrawable);
        }
        if ((dirtyFlags & 0x409L) != 0x0L) {
            TextViewBinding.setTextIfChanged(this.secondaryTextView, routeItemSecondaryText);
            this.secondaryTextView.setVisibility(viewVISIBLEViewGONERouteItemSecondaryTextIsEmpty);
        }
        if ((dirtyFlags & 0x602L) != 0x0L) {
            this.secondaryTextView.setTextColor(themeSearchAddressColor);
        }
        // The name view's base color comes from the highlight color; the name color is passed
        // separately to highlightMatches below.
        if ((dirtyFlags & 0x482L) != 0x0L) {
            this.nameTextView.setTextColor(themeSearchHighlightTextColor);
        }
        if ((dirtyFlags & 0x507L) != 0x0L) {
            // Both name and query are passed so the matching part of the name can be styled with
            // the name color; either may be null.
            TextViewUtils.highlightMatches(this.nameTextView, routeItemName, routeItemQuery, themeSearchNameColor);
        }
        if ((dirtyFlags & 0x433L) != 0x0L) {
            this.rowLayout.setBackground(new ColorDrawable(themeBoolFalseSearchRowColorJavaLangObjectNullThemeSear));
        }
        if ((dirtyFlags & 0x400L) != 0x0L) {
            // Attached only on full invalidation because the listener instance never changes.
            this.rowLayout.setOnClickListener(this.mCallback1);
        }
    }
}
