/*
 * Binds a swipeable favorites row to two observable models: a theme-resource object that supplies
 * colors, drawables and icons, and a per-item view model that supplies the favorite, its address
 * lines, its flags and its list index. Property changes on either model are turned into bits in a
 * shared dirty mask. requestRebind later runs executeBindings, which reads only the values whose
 * bits are set and pushes them into the views. Clicks on the three row areas come back through
 * onItemClick as source ids 1 to 3 and are forwarded to delete, select or edit on the item view
 * model. The dirty mask is read and written only under the instance lock, so setters may be called
 * from any thread.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;
import com.fenlerix.coyote.model.favorites.Favorite;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.ui.listeners.TextViewUtils;
import app.favorites.FavoriteBindings;
import app.favorites.ui.FavoriteItemViewModel;

import ru.rambler.libs.swipe_layout.SwipeLayout;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

/**
 * Row binding built on SwipeItemBinding: the superclass holds the shared row views and model
 * fields, and this class adds the extra views, the click routing and the mask-driven rebind logic.
 */
public final class FavoriteResultItemBinding extends SwipeItemBinding implements app.listeners.PositionClickListener.ClickCallback {

    /**
     * Maps view ids that have no binding expression to their slot in the bindings array; only the
     * address layout goes here, at slot 14 of 15.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favorite_result_adress_layout, 14);
    }

    /**
     * One bit per watched input: 0x1 and 0x2 for replacing the theme or item model, 0x4 to 0x800
     * for theme properties, 0x1000 to 0x20000 for item properties, and 0x40000 for a full rebind.
     * Bits from 0x80000 upward are set only inside executeBindings to record branches. Starting at
     * -1 sets every bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;
    private final TextView distanceText;
    private final ImageView leftIcon;
    private final ImageView rightIcon;
    private final TextView subtitleText3;
    private final LinearLayout detailsLayout;
    /**
     * Click listeners are created once and reused; each carries the source id that onItemClick
     * switches on.
     */
    private final app.listeners.PositionClickListener mCallback2;
    private final app.listeners.PositionClickListener mCallback3;
    private final app.listeners.PositionClickListener mCallback1;

    public FavoriteResultItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 15-slot array: slots 0 to 13 with the
        // tagged views and slot 14 with the id listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    /**
     * Slots 1, 11, 10, 8, 9, 4, 6, 5 and 0 go to the superclass views in its parameter order, and
     * the null stands for a superclass view this layout lacks; the rest are kept here.
     */
    private FavoriteResultItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , null
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (ru.rambler.libs.swipe_layout.SwipeLayout) bindings[0]
            );
        // Clearing each view's tag removes the marker mapBindings used to find it, so the tags are
        // free for other uses.
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.contentLayout.setTag(null);
        this.badgeText.setTag(null);
        this.actionIcon.setTag(null);
        this.distanceText = (android.widget.TextView) bindings[12];
        this.distanceText.setTag(null);
        this.leftIcon = (android.widget.ImageView) bindings[13];
        this.leftIcon.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[2];
        this.rightIcon.setTag(null);
        this.subtitleText3 = (android.widget.TextView) bindings[3];
        this.subtitleText3.setTag(null);
        this.detailsLayout = (android.widget.LinearLayout) bindings[7];
        this.detailsLayout.setTag(null);
        this.swipeLayout.setTag(null);
        // Stores this binding on the root view, so code holding only the row view can get its
        // binding back.
        root.setTag(app.binding.BindingTags.dataBinding, this);
        this.mCallback2 = new app.listeners.PositionClickListener(this, 2);
        this.mCallback3 = new app.listeners.PositionClickListener(this, 3);
        this.mCallback1 = new app.listeners.PositionClickListener(this, 1);
        // Must come after the callbacks are assigned, because the first rebind attaches them to
        // the containers.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the full-rebind bit alone; every mask tested in
                // executeBindings includes 0x40000, so each view gets updated.
                mDirtyFlags = 262144;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((alert.MapThemeResources) object, fieldId);
            case 1 :
                return onChangeItemViewModel((app.favorites.ui.FavoriteItemViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated ids of the observed properties
    private boolean onChangeViewModel(alert.MapThemeResources ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 229) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 831) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 279) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 280) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 277) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 273) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 815) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 816) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for the item model: fieldId 0 sets 0x2, and ids 178, 630, 627, 17, 15 and 16 set
     * 0x1000 up to 0x20000 in that order. Unknown ids return false and leave the mask untouched.
     */
    private boolean onChangeItemViewModel(app.favorites.ui.FavoriteItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 630) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 627) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (956 == variableId) {
            setViewModel((alert.MapThemeResources) variable);
        }
        else if (266 == variableId) {
            setItemViewModel((app.favorites.ui.FavoriteItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItemViewModel(app.favorites.ui.FavoriteItemViewModel ItemViewModel) {
        // Moves the change listener from the old item model to the new one before the field is
        // replaced, so later property changes on the new object reach onFieldChange slot 1.
        updateRegistration(1, ItemViewModel);
        this.itemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The setters don't apply values straight away; setting the object bit and requesting a
        // rebind defers the view work to executeBindings.
        notifyPropertyChanged(266);
        requestRebind();
    }
    @Override
    public final void setViewModel(alert.MapThemeResources ViewModel) {
        // Theme model uses listener slot 0; a null model clears the registration, and
        // executeBindings then leaves every theme value at its default of 0 or null.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // itemViewModel
                app.favorites.ui.FavoriteItemViewModel itemViewModel = this.itemViewModel;
                // itemViewModel != null
                boolean itemViewModelJavaLangObjectNull = false;



                itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {




                    itemViewModel.notifySelect();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // itemViewModel
                app.favorites.ui.FavoriteItemViewModel itemViewModel = this.itemViewModel;
                // itemViewModel != null
                boolean itemViewModelJavaLangObjectNull = false;



                itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {




                    itemViewModel.notifyEdit();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // itemViewModel
                app.favorites.ui.FavoriteItemViewModel itemViewModel = this.itemViewModel;
                // itemViewModel != null
                boolean itemViewModelJavaLangObjectNull = false;



                itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {




                    itemViewModel.notifyDelete();
                }
                break;
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in one locked step means a change that arrives during the
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so one pass sees the same model objects even if a
        // setter runs at the same moment.
        MapThemeResources viewModel = this.viewModel;
        FavoriteItemViewModel itemViewModel = this.itemViewModel;
        int viewModelFavoritesItemDescriptionColor = 0;
        Drawable viewModelEditFavoriteBackground = null;
        int viewModelSearchDeleteColor = 0;
        Drawable viewModelFavoritesAddSelector = null;
        Drawable viewModelSearchDeleteDrawable = null;
        int viewModelFavoritesTitleColor = 0;
        int viewModelSearchDeleteBackgroundColor = 0;
        Drawable viewModelFavoritesEditSelector = null;
        boolean itemViewModelHasAddress = false;
        boolean itemViewModelIsAddressEmpty = false;
        boolean itemViewModelIsEditable = false;
        int ItemViewModelAddressEmptyViewVISIBLEViewGONE = 0;
        int intItemViewModelAddressEmptyViewVISIBLEViewGONE = 0;
        Favorite itemViewModelFavorite = null;
        String itemViewModelAddressLine1 = null;
        String itemViewModelAddressLine2 = null;
        int viewModelFavoritesEvenBackgroundColor = 0;
        int viewModelFavoritesOddBackgroundColor = 0;
        int itemViewModelVisibleIndex = 0;
        int itemViewModelIsEditableViewModelFavoritesOddBackgroundColorViewModelFavoritesEvenBackgroundColor = 0;

        // 0x40f9f joins the theme object bit, the item object bit, the full-rebind bit and the
        // theme property bits used below; 0x20 and 0x40 aren't included because they only feed the
        // background choice at 0x44063.
        if ((dirtyFlags & 0x40f9fL) != 0) {

                // Each read is guarded by its own mask, for example 0x40101 is the full-rebind
                // bit, the theme object bit and property bit 0x100, so a change to another theme
                // property skips this getColor call.
                if ((dirtyFlags & 0x40101L) != 0 && viewModel != null) {
                    // read viewModel.getColor(R.color.FavoritesItemDescriptionColor)
                    viewModelFavoritesItemDescriptionColor = viewModel.getColor(R.color.FavoritesItemDescriptionColor);
                }
                if ((dirtyFlags & 0x40005L) != 0 && viewModel != null) {
                    // read viewModel.getEditFavoriteBackground()
                    viewModelEditFavoriteBackground = viewModel.getEditFavoriteBackground();
                }
                if ((dirtyFlags & 0x40011L) != 0 && viewModel != null) {
                    // read viewModel.getSearchDeleteColor()
                    viewModelSearchDeleteColor = viewModel.getSearchDeleteColor();
                }
                if ((dirtyFlags & 0x40201L) != 0 && viewModel != null) {
                    // read viewModel.getFavoritesAddSelector()
                    viewModelFavoritesAddSelector = viewModel.getFavoritesAddSelector();
                }
                if ((dirtyFlags & 0x40801L) != 0 && viewModel != null) {
                    // read viewModel.getSearchDeleteDrawable()
                    viewModelSearchDeleteDrawable = viewModel.getSearchDeleteDrawable();
                }
                if ((dirtyFlags & 0x40081L) != 0 && viewModel != null) {
                    // read viewModel.getFavoritesTitleColor()
                    viewModelFavoritesTitleColor = viewModel.getFavoritesTitleColor();
                }
                if ((dirtyFlags & 0x40401L) != 0 && viewModel != null) {
                    // read viewModel.getSearchDeleteBackgroundColor()
                    viewModelSearchDeleteBackgroundColor = viewModel.getSearchDeleteBackgroundColor();
                }
                if ((dirtyFlags & 0x40009L) != 0 && viewModel != null) {
                    // read viewModel.getFavoritesEditSelector()
                    viewModelFavoritesEditSelector = viewModel.getFavoritesEditSelector();
                }
        }

        // Item-side block; 0x7f063 also covers theme bits 0x1, 0x20 and 0x40 because the editable
        // branch chooses between two theme colors.
        if ((dirtyFlags & 0x7f063L) != 0) {

                if ((dirtyFlags & 0x43002L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.hasAddress()
                            itemViewModelHasAddress = itemViewModel.hasAddress();
                        }
                        // record the branch taken so that only the matching dependent values are read below
                        if(itemViewModelHasAddress) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                }
                // isAddressEmpty drives two opposite visibilities: when the address is empty the
                // icon is VISIBLE and the details layout GONE, and the reverse when it is not
                // empty. A null item counts as not empty.
                if((dirtyFlags & 0x48002L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.isAddressEmpty()
                            itemViewModelIsAddressEmpty = itemViewModel.isAddressEmpty();
                        }
                        if(itemViewModelIsAddressEmpty) {
                                dirtyFlags |= 0x400000L;
                                    dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                                    dirtyFlags |= 0x2000000L;
                        }
                        // read itemViewModel.isAddressEmpty() ? View.VISIBLE : View.GONE
                        ItemViewModelAddressEmptyViewVISIBLEViewGONE = ((itemViewModelIsAddressEmpty) ? (View.VISIBLE) : (View.GONE));
                        // read itemViewModel.isAddressEmpty() ? View.GONE : View.VISIBLE
                        intItemViewModelAddressEmptyViewVISIBLEViewGONE = ((itemViewModelIsAddressEmpty) ? (View.GONE) : (View.VISIBLE));
                }
                // isEditable is read again when theme bits 0x20 or 0x40 change, so a theme color
                // change reapplies the background through the same branch.
                if((dirtyFlags & 0x44063L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.isEditable()
                            itemViewModelIsEditable = itemViewModel.isEditable();
                        }
                        // Only one of the two branch bits is set, so the next stage reads only the
                        // color this row will use.
                        if(itemViewModelIsEditable) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                }
                // The favorite depends on both objects (0x40003), since the icon binding below
                // also takes the theme model.
                if ((dirtyFlags & 0x40003L) != 0 && itemViewModel != null) {
                    // read itemViewModel.getFavorite()
                    itemViewModelFavorite = itemViewModel.getFavorite();
                }
                if ((dirtyFlags & 0x50002L) != 0 && itemViewModel != null) {
                    // read itemViewModel.getAddressLine1()
                    itemViewModelAddressLine1 = itemViewModel.getAddressLine1();
                }
                if ((dirtyFlags & 0x60002L) != 0 && itemViewModel != null) {
                    // read itemViewModel.getAddressLine2()
                    itemViewModelAddressLine2 = itemViewModel.getAddressLine2();
                }
        }

        // Reads the even color for a non-editable row (0x80000) and the odd color for an editable
        // one (0x100000); the other color stays 0.
        if ((dirtyFlags & 0x180000L) != 0) {

                if ((dirtyFlags & 0x80000L) != 0 && viewModel != null) {
                    // read viewModel.getFavoritesEvenBackgroundColor()
                    viewModelFavoritesEvenBackgroundColor = viewModel.getFavoritesEvenBackgroundColor();
                }
                if ((dirtyFlags & 0x100000L) != 0 && viewModel != null) {
                    // read viewModel.getFavoritesOddBackgroundColor()
                    viewModelFavoritesOddBackgroundColor = viewModel.getFavoritesOddBackgroundColor();
                }
        }
        // The index is read only when the hasAddress branch bit was set to true above.
        if ((dirtyFlags & 0x1000000L) != 0 && itemViewModel != null) {
            // read itemViewModel.getVisibleIndex()
            itemViewModelVisibleIndex = itemViewModel.getVisibleIndex();
        }
        // Example: an editable row takes the odd color, a non-editable row the even one; with a
        // null theme model the chosen value stays 0, which gives a transparent ColorDrawable.
        if ((dirtyFlags & 0x44063L) != 0) {
            // read itemViewModel.isEditable() ? viewModel.getFavoritesOddBackgroundColor() : viewModel.getFavoritesEvenBackgroundColor()
            itemViewModelIsEditableViewModelFavoritesOddBackgroundColorViewModelFavoritesEvenBackgroundColor = ((itemViewModelIsEditable) ? (viewModelFavoritesOddBackgroundColor) : (viewModelFavoritesEvenBackgroundColor));
        }
        // read itemViewModel.hasAddress() ? itemViewModel.getVisibleIndex() : 0
        if ((dirtyFlags & 0x43002L) == 0 || !itemViewModelHasAddress) {
            itemViewModelVisibleIndex = 0;
        }

        if ((dirtyFlags & 0x40005L) != 0) {
            this.leftContainer.setBackground(viewModelEditFavoriteBackground);
        }
        // Listeners are attached only on a full rebind, which is why the constructor calls
        // invalidateAll after creating the callbacks.
        if ((dirtyFlags & 0x40000L) != 0) {
            TextViewUtils.setClickListenerWithBeep(this.leftContainer, mCallback1);
            TextViewUtils.setClickListenerWithBeep(this.rightContainer, mCallback3);
            TextViewUtils.setClickListenerWithBeep(this.contentLayout, mCallback2);
        }
        if ((dirtyFlags & 0x40401L) != 0) {
            // Converters.convertColorToDrawable wraps the theme color int in a ColorDrawable for
            // the right container background.
            ViewBindingAdapter.setBackground(this.rightContainer, Converters.convertColorToDrawable(viewModelSearchDeleteBackgroundColor));
        }
        if ((dirtyFlags & 0x40201L) != 0) {
            this.iconView.setImageDrawable(viewModelFavoritesAddSelector);
        }
        // Both visibilities are written together so the icon and the details layout are never both
        // VISIBLE or both GONE after a pass.
        if ((dirtyFlags & 0x48002L) != 0) {
            this.iconView.setVisibility(ItemViewModelAddressEmptyViewVISIBLEViewGONE);
            this.detailsLayout.setVisibility(intItemViewModelAddressEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50002L) != 0) {
            // Written through setTextIfChanged, which receives the same text each time the 0x50002
            // mask hits.
            TextViewBinding.setTextIfChanged(this.titleText, itemViewModelAddressLine1);
        }
        if ((dirtyFlags & 0x40101L) != 0) {
            this.titleText.setTextColor(viewModelFavoritesItemDescriptionColor);
            this.subtitleText.setTextColor(viewModelFavoritesItemDescriptionColor);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            TextViewBinding.setTextIfChanged(this.subtitleText, itemViewModelAddressLine2);
        }
        if ((dirtyFlags & 0x44063L) != 0) {
            // A new ColorDrawable is made on each pass that hits 0x44063, instead of changing the
            // color of the current background.
            this.contentLayout.setBackground(new ColorDrawable(itemViewModelIsEditableViewModelFavoritesOddBackgroundColorViewModelFavoritesEvenBackgroundColor));
        }
        if ((dirtyFlags & 0x40081L) != 0) {
            this.badgeText.setTextColor(viewModelFavoritesTitleColor);
        }
        if ((dirtyFlags & 0x40002L) != 0) {
            // Updated when the item model itself changes (0x40002); replacing the theme model
            // alone leaves the name unchanged.
            FavoriteBindings.setFavoriteName(this.badgeText, itemViewModelFavorite);
        }
        if ((dirtyFlags & 0x40003L) != 0) {
            // The icon takes both models, so it is rebound when either object is replaced
            // (0x40003).
            FavoriteBindings.setFavoriteIcon(this.actionIcon, viewModel, itemViewModelFavorite);
        }
        if ((dirtyFlags & 0x40011L) != 0) {
            // Both text views share the search-delete color from theme bit 0x10.
            this.distanceText.setTextColor(viewModelSearchDeleteColor);
            this.subtitleText3.setTextColor(viewModelSearchDeleteColor);
        }
        if ((dirtyFlags & 0x40801L) != 0) {
            this.leftIcon.setImageDrawable(viewModelSearchDeleteDrawable);
        }
        if ((dirtyFlags & 0x40009L) != 0) {
            this.rightIcon.setImageDrawable(viewModelFavoritesEditSelector);
        }
        // 0x41002 is a subset of 0x43002, so hasAddress was already read in this pass; the layout
        // is reset first, then left swipe is allowed only for rows that have an address.
        if ((dirtyFlags & 0x41002L) != 0) {
            SwipeLayout swipe = this.swipeLayout;
            if (swipe != null) {
                swipe.reset();
                swipe.setLeftSwipeEnabled(itemViewModelHasAddress);
            }
        }
        if ((dirtyFlags & 0x43002L) != 0) {
            // Gets the visible index for rows with an address and 0 otherwise, as derived at the
            // hasAddress step.
            this.swipeLayout.setOffset(itemViewModelVisibleIndex);
        }
    }

}
