/*
 * Binds one search result row. The item supplies the name, query, secondary text and whether it is
 * first; the theme supplies the colors, the row backgrounds and the place icon. Setters and change
 * callbacks OR bits into mDirtyFlags and schedule a rebind, and executeBindings snapshots and
 * clears them, then rebinds only the views whose masks match. The item is kept in the inherited
 * extra field and the theme in styleProvider, registered in slots 0 and 1. Clicks on the container
 * go through a PositionClickListener back to onItemClick.
 */
package app.databinding;

import alert.MapThemeResources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.listeners.PositionClickListener;
import app.models.SearchResultItem;
import app.ui.listeners.TextViewUtils;
import app.bindingadapters.TextViewBinding;

/**
 * Data binding for a search result row.
 */
public final class ListItemBinding extends ImageTextBinding implements PositionClickListener.ClickCallback {
    // Dirty-flag bits of the bindings still to execute
    private long mDirtyFlags = -1L;

    /**
     * The listener is created once in the constructor and attached on the first full rebind, so
     * swapping items never needs a new listener.
     */
    private final PositionClickListener mCallback5;

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are located in the layout and handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        this.icon.setTag(null);
        this.label.setTag(null);
        ((TextView) this.divider).setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // This is built after the views are assigned and before invalidateAll, because the first
        // full rebind attaches it to the container.
        mCallback5 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 is in every mask except the row-color one, which is fed by bits added
                // in the same pass. This single bit therefore rebinds every view and attaches the
                // click listener.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, meaning the variable does not belong to this layout.
        if (843 == variableId) {
            setItem((SearchResultItem) variable);
        }
        else if (956 == variableId) {
            setTheme((MapThemeResources) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(SearchResultItem Item) {
        updateRegistration(0, Item);
        // The item is stored in the inherited extra field, which onItemClick also reads.
        this.extra = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(843);
        super.requestRebind();
    }
    public void setTheme(MapThemeResources Theme) {
        updateRegistration(1, Theme);
        this.styleProvider = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(956);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((SearchResultItem) object, fieldId);
            case 1 :
                return onChangeTheme((MapThemeResources) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(SearchResultItem Item, int fieldId) {
        // Id 0 is a whole-object change and marks every item-dependent view. Field 601 sets 0x4,
        // used only by the name and query mask 0x507. Field 14 sets 0x8, used only by the
        // secondary text mask 0x409.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 601) {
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
    private boolean onChangeTheme(MapThemeResources Theme, int fieldId) {
        // Each theme field maps to one bit so that only the matching view is recolored. Fields 811
        // and 810 feed the row background, 840 the icon, 819 the highlight color, 834 the name
        // color and 830 the address color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 811) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 810) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 840) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 819) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 834) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 830) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step keeps any change flagged during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int oddRowColor = 0;
        SearchResultItem Item = (SearchResultItem) this.extra;
        String ItemSecondaryText = null;
        MapThemeResources Theme = this.styleProvider;
        int searchAddressColor = 0;
        int rowBackgroundColor = 0;
        int ItemSecondaryTextVisibility = 0;
        Drawable searchPlaceIconDrawable = null;
        boolean ItemSecondaryTextEmpty = false;
        int searchNameColor = 0;
        boolean ItemFirst = false;
        int searchHighlightTextColor = 0;
        int evenRowColor = 0;
        String ItemQuery = null;
        String ItemName = null;

        if ((dirtyFlags & 0x53fL) != 0) {


                if ((dirtyFlags & 0x433L) != 0) {
                        if (Item != null) {
                            // A null item counts as not first, so it gets the odd row color.
                            ItemFirst = Item.isFirst();
                        }
                    if((dirtyFlags & 0x433L) != 0) {
                        // The result is stored as local bit 0x4000 or 0x2000 so that only the row
                        // color actually used is fetched. For example, a first item adds 0x4000,
                        // loads the even color and leaves the odd color at 0.
                        if(ItemFirst) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                }
        if((dirtyFlags & 0x409L) != 0) {

                    if (Item != null) {
                        ItemSecondaryText = Item.getSecondaryText();
                    }


                    // A null secondary text counts as non-empty and leaves the label visible; only
                    // an empty string hides it with GONE.
                    ItemSecondaryTextEmpty = ItemSecondaryText != null ? ItemSecondaryText.isEmpty() : false;
                if((dirtyFlags & 0x409L) != 0) {
                    if(ItemSecondaryTextEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                        ItemSecondaryTextVisibility = ItemSecondaryTextEmpty ? View.GONE : View.VISIBLE;
            }
        // Name and query are reloaded together because highlightMatches needs both. The mask also
        // holds theme bits 0x2 and 0x100, since the name color is an argument of the same call.
        if((dirtyFlags & 0x507L) != 0) {

                    if (Item != null) {
                        ItemQuery = Item.getQuery();
                        ItemName = Item.getName();
                    }
            }
        }
        if ((dirtyFlags & 0x7c7L) != 0) {

                if ((dirtyFlags & 0x507L) != 0) {
                        if (Theme != null) {
                            searchNameColor = Theme.getSearchNameColor();
                        }
                }
                if ((dirtyFlags & 0x602L) != 0) {
                        if (Theme != null) {
                            searchAddressColor = Theme.getSearchAddressColor();
                        }
                }
                if ((dirtyFlags & 0x482L) != 0) {
                        if (Theme != null) {
                            searchHighlightTextColor = Theme.getSearchHighlightTextColor();
                        }
                }
                if ((dirtyFlags & 0x442L) != 0) {
                        if (Theme != null) {
                            searchPlaceIconDrawable = Theme.getSearchPlaceIconDrawable();
                        }
                }
        }
        if ((dirtyFlags & 0x6000L) != 0) {

                if ((dirtyFlags & 0x2000L) != 0) {
                        if (Theme != null) {
                            oddRowColor = Theme.getSearchOddRowColor();
                        }
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                        if (Theme != null) {
                            evenRowColor = Theme.getSearchEvenRowColor();
                        }
                }
        }
        if ((dirtyFlags & 0x433L) != 0) {
                // Without a theme both row colors stay 0, so the background becomes transparent.
                rowBackgroundColor = ItemFirst ? evenRowColor : oddRowColor;
        }

        if ((dirtyFlags & 0x442L) != 0) {
                this.icon.setImageDrawable(searchPlaceIconDrawable);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            TextViewBinding.setTextIfChanged(this.label, ItemSecondaryText);
            this.label.setVisibility(ItemSecondaryTextVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.label.setTextColor(searchAddressColor);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            ((TextView) this.divider).setTextColor(searchHighlightTextColor);
        }
        if ((dirtyFlags & 0x507L) != 0) {
            // The view stored as divider shows the name. highlightMatches gets the name, the query
            // to mark and the name color, after that view's text color was set from the highlight
            // color just above.
            TextViewUtils.highlightMatches((TextView) this.divider, ItemName, ItemQuery, searchNameColor);
        }
        if ((dirtyFlags & 0x433L) != 0) {
            this.container.setBackground(new ColorDrawable(rowBackgroundColor));
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // The listener is attached only on a full rebind; it looks up the item at click time,
            // so later item changes need no new listener.
            this.container.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void onItemClick(int position) {
        // localize variables for thread safety
        boolean ItemJavaLangObjectNull = false;
        // The item is read from extra at click time, not captured at bind time, so the click acts
        // on the item currently bound. With no item the click does nothing.
        SearchResultItem item = (SearchResultItem) this.extra;


        ItemJavaLangObjectNull = (item) != (null);
        if (ItemJavaLangObjectNull) {
            item.onItemClicked();
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): theme
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): item secondary text is not empty
        flag 12 (0x1000L): item secondary text is empty
        flag 13 (0x2000L): item.first is false
        flag 14 (0x4000L): item.first is true
    flag mapping end*/
}
