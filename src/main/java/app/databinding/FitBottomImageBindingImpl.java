/*
 * Binds a layout holding a FitBottomImageView and a label to a MapThemeResources item for colors
 * and an IconViewModel for the image. The item is registered for change events in setItem, and the
 * view model's icon LiveData is registered during each binding pass, so both mark bits in
 * mDirtyFlags. executeBindings clears the bits and sets the root background, the image and the
 * label color only for the parts whose inputs changed.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import alert.MapThemeResources;
import app.binding.BindingTags;
import livedata2.DrawableLiveData;
import app.icon3.IconViewModel;

import com.fenlerix.android.R;
import com.fenlerix.android.view.FitBottomImageView;

public final class FitBottomImageBindingImpl extends BottomImageBinding {

    /**
     * Lists views that have an id but no binding expression, so mapBindings puts the guideline in
     * slot 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 3);
    }
    private final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 item, 0x2 icon LiveData value, 0x4 view model, 0x8 and 0x10 item fields 53 and 58,
     * 0x20 full refresh.
     */
    private long mDirtyFlags = -1L;

    public FitBottomImageBindingImpl(DataBindingComponent b, View root) {
        // Four slots: the root layout, the image, the label and the guideline.
        this(b, root, ViewDataBinding.mapBindings(b, root, 4, null, sViewsWithIds));
    }

    private FitBottomImageBindingImpl(DataBindingComponent b, View root, Object[] bindings) {
        super(b, root, (FitBottomImageView) bindings[1]
            , (TextView) bindings[2]
            );
        Guideline guideline = (Guideline) bindings[3];
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        image.setTag(null);
        label.setTag(null);

        root.setTag(BindingTags.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask tested in executeBindings, so this forces a full pass.
            mDirtyFlags = 1L << 5;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item from setItem; slot 1 is the icon LiveData registered in
        // executeBindings.
        switch (localFieldId) {
        case 0 :
            return onChangeItem((MapThemeResources) object, fieldId);
        case 1 :
            return onChangeViewModelIcon((DrawableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(MapThemeResources ItemObj, int fieldId) {
        // Field 53 redraws the background, 58 the label color, and fieldId 0 redraws both.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(DrawableLiveData ViewModelIconObj, int fieldId) {
        // Only fieldId 0 marks the image dirty; any other id is ignored.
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
        if (956 == variableId) {
            setItem((MapThemeResources) variable);
        }
        else if (1028 == variableId) {
            setViewModel((IconViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(MapThemeResources Item) {
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }
    @Override
    public void setViewModel(IconViewModel ViewModel) {
        // Nothing is registered here; the icon LiveData is looked up and registered in
        // executeBindings once bit 0x4 is seen.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1028);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapThemeResources item = this.item;
        Drawable viewModelIconValue = null;
        int itemTitleColor = 0;
        int itemStrokeColor = 0;
        IconViewModel viewModel = this.viewModel;
        LiveData viewModelIcon = null;

        if ((dirtyFlags & 0x39L) != 0) {

                    if ((dirtyFlags & 0x29L) != 0) {
                        if (item != null) {
                            // read item.strokeColor
                            itemStrokeColor = item.getAlertProgressBackgroundColor();
                        }
                    }

                    if ((dirtyFlags & 0x31L) != 0) {
                        if (item != null) {
                            // read item.titleColor
                            itemTitleColor = item.getAlertTitleTextColor();
                        }
                    }
            }
        if ((dirtyFlags & 0x26L) != 0) {

                    // Re-fetching the LiveData on each view model change and re-registering slot 1
                    // moves observation to the current LiveData; with no view model the slot gets
                    // null and the image is set to null.
                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.getIcon();
                    }
                    updateLiveDataRegistration(1, viewModelIcon);
                    if (viewModelIcon != null) {
                        viewModelIconValue = (Drawable) viewModelIcon.getValue();
                    }
            }
        if ((dirtyFlags & 0x29L) != 0) {

            // A new ColorDrawable is built on each pass, and with no item the color is 0.
            this.rootLayout.setBackground(new ColorDrawable(itemStrokeColor));
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.image.setImageDrawable(viewModelIconValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.label.setTextColor(itemTitleColor);
        }
    }

}
