/*
 * Binds one road book instruction row. A theme supplies the text and stripe colors, an item view
 * model supplies the distance, display text, road number and striping, and a drawable provider
 * supplies the icon. Setters and change callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and touches only the views whose masks
 * intersect them. The theme and item model are registered as observables in slots 0 and 1, so
 * their property changes arrive through onFieldChange; the provider is held without registration.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import eta.EtaTextFormatter;
import eta.ThemedImageProvider;
import app.measure.Distance2;
import roadbookdrawable.JalvenorDrawableProvider;
import app.viewmodel.ItemViewModel;

import com.fenlerix.android.R;

/**
 * Data binding for a road book instruction row.
 */
public final class JalveNorInstructionItemBinding extends IconTextBinding {
    // Dirty-flag bits of the bindings still to execute
    private long mDirtyFlags = -1L;

    private final RelativeLayout mboundView0;

    private final TextView valueView;

    private final TextView unitView;

    public JalveNorInstructionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five views are located in the layout; indices 1 and 2 go to the inherited icon and title
        // views, and 0, 3 and 4 to the root, value and unit views below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private JalveNorInstructionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        // The layout tags that mapBindings used to locate these views are cleared once each view
        // is captured.
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueView = (TextView) bindings[3];
        this.valueView.setTag(null);
        this.unitView = (TextView) bindings[4];
        this.unitView.setTag(null);
        setRootTag(root);
        // This runs after every view field is assigned, because the first executeBindings pass
        // reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x100 is in every mask except the stripe-color
                // one, and that mask is fed by bits added during the same pass, so this one bit
                // rebinds every view.
                mDirtyFlags = 0x100L;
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
        // Unknown ids leave variableSet false, which tells the caller that the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (956 == variableId) {
            setTheme((MapThemeResources) variable);
        }
        else if (353 == variableId) {
            setItemsModel((ItemViewModel) variable);
        }
        else if (735 == variableId) {
            // The provider is not passed to updateRegistration, so only a new assignment here
            // schedules a rebind, not a change inside it. Bit 0x4 reaches only the icon mask
            // 0x106.
            this.suggestionsModel = (JalvenorDrawableProvider) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(735);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(MapThemeResources Theme) {
        // Slot 0 must match case 0 in onFieldChange; registering replaces any listener on a
        // previously set theme.
        updateRegistration(0, Theme);
        this.theme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(956);
        super.requestRebind();
    }
    public void setItemsModel(ItemViewModel ItemsModel) {
        // Slot 1 pairs with case 1 of onFieldChange. Bit 0x2 reaches the stripe, text and icon
        // masks, because the icon provider is called with this model.
        updateRegistration(1, ItemsModel);
        this.itemsModel = ItemsModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((MapThemeResources) object, fieldId);
            case 1 :
                return onChangeItemsModel((ItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(MapThemeResources Theme, int fieldId) {
        // Id 0 signals a change of the whole object and is handled like a new theme. Ids 736 to
        // 739 map to bits 0x8 to 0x40, so only the views using that property are rebound: 0x8 and
        // 0x10 the stripe background, 0x20 the text color, 0x40 the title color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 736) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 737) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 738) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 739) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemsModel(ItemViewModel ItemsModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 627) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step, so a change flagged while the
            // bindings run is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int JalveNorInstructionsOddBackgroundColor = 0;
        int IterationTitleColor = 0;
        int IterationTextColor = 0;
        ThemedImageProvider Theme = theme;
        int JalveNorInstructionsEvenBackgroundColor = 0;
        ItemViewModel ItemsModel = itemsModel;
        Drawable SuggestionsModelProvideIconItemsModel = null;
        int JalveNorInstructionsBackgroundColor = 0;
        boolean ItemsModelEven = false;
        boolean ItemsModelUnitEmpty = false;
        String ItemsModelValue = null;
        int ItemsModelUnitVisibility = 0;
        JalvenorDrawableProvider SuggestionsModel = suggestionsModel;
        String ItemsModelUnit = null;
        Distance2 ItemsModelDistance = null;

        // Colors stay 0 when the theme is null, and setTextColor applies 0 as a fully transparent
        // color. The title color depends on bits 0x1 and 0x40, the text color on 0x1 and 0x20.
        if ((dirtyFlags & 0x161L) != 0) {
                if ((dirtyFlags & 0x141L) != 0) {
                        if (Theme != null) {
                            IterationTitleColor = Theme.getColor(R.color.IterationTitleColor);
                        }
                }
                if ((dirtyFlags & 0x121L) != 0) {
                        if (Theme != null) {
                            IterationTextColor = Theme.getColor(R.color.IterationTextColor);
                        }
                }
        }


        if ((dirtyFlags & 0x19fL) != 0) {
            if((dirtyFlags & 0x19bL) != 0) {

                if (ItemsModel != null) {
                    ItemsModelEven = ItemsModel.isStriped();
                }
                if((dirtyFlags & 0x19bL) != 0) {
                    // The choice is recorded as local bit 0x400 or 0x200 so the block below
                    // fetches only the theme color that will be used. For example, a striped row
                    // adds 0x400, loads the even color and leaves the odd color at 0.
                    if(ItemsModelEven) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        if((dirtyFlags & 0x102L) != 0) {

                    if (ItemsModel != null) {
                        // The road number feeds the unit view and the display text feeds the value
                        // view. With a null model the strings and the distance all stay null.
                        ItemsModelUnit = ItemsModel.getItem().getInstruction().getNextRoadNumber();
                        ItemsModelValue = ItemsModel.getItem().getInstruction().getDisplayText();
                        ItemsModelDistance = ItemsModel.getItem().getDistance();
                    }


                    // TextUtils.isEmpty treats null and an empty string alike, so a missing road
                    // number hides the unit view with GONE instead of leaving an empty gap.
                    ItemsModelUnitEmpty = TextUtils.isEmpty(ItemsModelUnit);
                if((dirtyFlags & 0x102L) != 0) {
                    if(ItemsModelUnitEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                        ItemsModelUnitVisibility = ItemsModelUnitEmpty ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x106L) != 0) {

                if (SuggestionsModel != null) {
                    // The icon depends on both the provider and the item model, hence mask 0x106.
                    // A null provider yields a null drawable, which clears the icon.
                    SuggestionsModelProvideIconItemsModel = SuggestionsModel.provideIcon(ItemsModel);
                }
        }
        if ((dirtyFlags & 0x600L) != 0) {


                if ((dirtyFlags & 0x400L) != 0) {
                        if (Theme != null) {
                            JalveNorInstructionsEvenBackgroundColor = Theme.getColor(R.color.JalveNorInstructionsEvenBackgroundColor);
                        }
                }
                if ((dirtyFlags & 0x200L) != 0) {
                        if (Theme != null) {
                            JalveNorInstructionsOddBackgroundColor = Theme.getColor(R.color.JalveNorInstructionsOddBackgroundColor);
                        }
                }
        }
        if((dirtyFlags & 0x19bL) != 0) {
            // Without a theme both candidate colors stay 0, so the background becomes transparent.
            JalveNorInstructionsBackgroundColor = ItemsModelEven ? JalveNorInstructionsEvenBackgroundColor : JalveNorInstructionsOddBackgroundColor;
        }

        if ((dirtyFlags & 0x121L) != 0) {
            // The text color is shared by titleView and unitView, while the title color set at the
            // end goes to valueView.
            this.titleView.setTextColor(IterationTextColor);
            this.unitView.setTextColor(IterationTextColor);
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // This is set only on a full rebind because no variable affects it. getDimension
                // returns pixels, which is why the unit is COMPLEX_UNIT_PX.
                this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.titleView.getResources().getDimension(R.dimen.jalvenor_instruction_item_value_size));
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // The formatter writes the distance into titleView and receives the unit size in
            // pixels, next to the value size applied above.
            EtaTextFormatter.applyDistanceSpan(this.titleView, ItemsModelDistance, this.titleView.getResources().getDimension(R.dimen.jalvenor_instruction_item_unit_size));
            TextViewBinding.setTextIfChanged(this.valueView, ItemsModelValue);
            TextViewBinding.setTextIfChanged(this.unitView, ItemsModelUnit);
            this.unitView.setVisibility(ItemsModelUnitVisibility);
        }
        if ((dirtyFlags & 0x106L) != 0) {
            this.iconView.setImageDrawable(SuggestionsModelProvideIconItemsModel);
        }
        if ((dirtyFlags & 0x19bL) != 0) {
            // A new ColorDrawable is created on each stripe rebind. The mask covers the theme, its
            // fields 736 and 737, the model and its field 627.
            this.mboundView0.setBackground(new ColorDrawable(JalveNorInstructionsBackgroundColor));
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.valueView.setTextColor(IterationTitleColor);
        }
    }

    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): itemsModel
        flag 2 (0x4L): suggestionsModel
        flag 7 (0x80L): itemsModel.even
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): itemsModel.even is false
        flag 10 (0x400L): itemsModel.even is true
        flag 11 (0x800L): itemsModel.unit is not empty
        flag 12 (0x1000L): itemsModel.unit is empty
    flag mapping end*/
}
