/*
 * Fills a three-row speed limit layout of three text views and three icons. Each text and icon
 * pair is fed by one entry of items, at index 0, 1 or 2, together with the value currently
 * selected in the SpeedLimitDeclarationViewModel2. Theme resources supply the one drawable shown
 * on all three icons. The theme object and the view model's selectedItem LiveData are observed
 * through slots 0 and 1. Their changes and the three setters set bits in mDirtyFlags, and
 * executeBindings refreshes the text and visibility group or the drawable group, depending on
 * which bits are set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.R;
import com.fenlerix.android.app.speedLimitdeclaration.bindingextensions.SpeedLimitDeclarationBindingExtensions;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;

import app.binding.BindingTags;
import alert.MapThemeResources;
import speedlimit.SpeedLimitItem;

import java.util.List;

public final class SpeedLimitDeclarationBindingImpl extends SpeedLimitSignBinding {

        /**
         * Bits are 0x1 theme resources, 0x2 selected item, 0x4 speedLimitViewModel, 0x8 items and
         * 0x10 full pass. The constructor's invalidateAll replaces the initial -1 with 0x10.
         */
        private long mDirtyFlags = -1L;
    public SpeedLimitDeclarationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 covers the root in slot 0 and six views in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private SpeedLimitDeclarationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.speedText.setTag(null);
        this.unitText.setTag(null);
        this.limitText.setTag(null);
        this.signIcon.setTag(null);
        this.warningIcon.setTag(null);
        this.cameraIcon.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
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
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // Slot 0 is the theme resources registered in setThemeResources, and slot 1 the
        // selectedItem LiveData registered in executeBindings.
        switch (index) {
            case 0 :
                return onChangeViewModel((MapThemeResources) localFieldObject, fieldId);
            case 1 :
                return onChangeSpeedLimitViewModelSelectedItem((LiveData<SpeedLimitItem>) localFieldObject, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MapThemeResources viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeedLimitViewModelSelectedItem(LiveData<SpeedLimitItem> speedLimitViewModelSelectedItem, int fieldId) {
        // A change of the LiveData value arrives with fieldId 0 and sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 956 sets the theme resources, 940 the view model and 418 the items list; other ids
        // return false.
        if (956 == variableId) {
            setThemeResources((MapThemeResources) variable);
        }
        else if (940 == variableId) {
            setSpeedLimitViewModel((SpeedLimitDeclarationViewModel2) variable);
        }
        else if (418 == variableId) {
            setItems((List<SpeedLimitItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItems(List<SpeedLimitItem> items) {
        // The list itself is not observed: changing its contents in place triggers no rebind, and
        // only calling this setter again does.
        this.items = items;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(418);
        requestRebind();
    }
    @Override
    public void setSpeedLimitViewModel(SpeedLimitDeclarationViewModel2 speedLimitViewModel) {
        // The view model is not registered here; its selectedItem LiveData is registered during
        // executeBindings.
        this.speedLimitViewModel = speedLimitViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(940);
        requestRebind();
    }
    @Override
    public void setThemeResources(MapThemeResources viewModel) {
        // Registers the theme object in slot 0 before storing it in itemModel, so its later
        // changes set bit 0x1.
        updateRegistration(0, viewModel);
        this.itemModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        MapThemeResources viewModel = this.itemModel;
        // speedLimitViewModel
        SpeedLimitDeclarationViewModel2 speedLimitViewModel = this.speedLimitViewModel;
        // items
        List<SpeedLimitItem> items = this.items;
        // viewModel.getDrawable(R.drawable.ic_check_sl_dark)
        Drawable viewModelDrawableIcCheckSlDark = null;
        SpeedLimitItem itemsItem0 = null;
        SpeedLimitItem itemsItem1 = null;
        SpeedLimitItem itemsItem2 = null;
        // speedLimitViewModel.selectedItem.getValue()
        SpeedLimitItem speedLimitViewModelSelectedItemGetValue = null;

        // 0x11 means a theme change or a full pass. A null theme leaves the drawable null, which
        // clears all three icons below.
        if ((dirtyFlags & 0x11L) != 0 && viewModel != null) {
                viewModelDrawableIcCheckSlDark = viewModel.getDrawable(R.drawable.ic_check_sl_dark);
        }
        // 0x1e joins the full-pass, items, view model and selected-item bits, because all six text
        // and visibility bindings depend on these together.
        if ((dirtyFlags & 0x1eL) != 0) {
                LiveData<SpeedLimitItem> speedLimitViewModelSelectedItem = null;
                if (speedLimitViewModel != null) {
                    speedLimitViewModelSelectedItem = speedLimitViewModel.getSelectedItem();
                }
                // Moves the slot-1 observer to the current view model's selectedItem, so later
                // value changes set bit 0x2. A null view model passes null.
                updateLiveDataRegistration(1, speedLimitViewModelSelectedItem);
                if (items != null) {
                    // getFromList returns null for a missing index, so a two-entry list leaves
                    // itemsItem2 null and the third row is bound with a null item.
                    itemsItem1 = ViewDataBinding.getFromList(items, 1);
                    itemsItem0 = ViewDataBinding.getFromList(items, 0);
                    itemsItem2 = ViewDataBinding.getFromList(items, 2);
                }
                if (speedLimitViewModelSelectedItem != null) {
                    // Reads the value at bind time, and a LiveData with no value yet gives null.
                    speedLimitViewModelSelectedItemGetValue = speedLimitViewModelSelectedItem.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1eL) != 0) {
            // Each row's text and icon get the item at the row's index plus the same selected
            // value; for example, row 1 uses itemsItem1 for unitText and warningIcon.
            SpeedLimitDeclarationBindingExtensions.bindSpeedLimitText(this.speedText, speedLimitViewModel, itemsItem0, speedLimitViewModelSelectedItemGetValue);
            SpeedLimitDeclarationBindingExtensions.bindSpeedLimitText(this.unitText, speedLimitViewModel, itemsItem1, speedLimitViewModelSelectedItemGetValue);
            SpeedLimitDeclarationBindingExtensions.bindSpeedLimitText(this.limitText, speedLimitViewModel, itemsItem2, speedLimitViewModelSelectedItemGetValue);
            SpeedLimitDeclarationBindingExtensions.setImageVisibility(this.signIcon, itemsItem0, speedLimitViewModelSelectedItemGetValue);
            SpeedLimitDeclarationBindingExtensions.setImageVisibility(this.warningIcon, itemsItem1, speedLimitViewModelSelectedItemGetValue);
            SpeedLimitDeclarationBindingExtensions.setImageVisibility(this.cameraIcon, itemsItem2, speedLimitViewModelSelectedItemGetValue);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // All three icons share one drawable taken from the theme.
            this.signIcon.setImageDrawable(viewModelDrawableIcCheckSlDark);
            this.warningIcon.setImageDrawable(viewModelDrawableIcCheckSlDark);
            this.cameraIcon.setImageDrawable(viewModelDrawableIcCheckSlDark);
        }
    }
}
