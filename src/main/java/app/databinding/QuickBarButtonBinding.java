/*
 * Binds one button's background, text color and click action to a theme resource object and a menu
 * item. Setters and observable field changes OR bits into dirtyFlags. executeBindings snapshots
 * and clears those bits and updates only the button properties they cover. A click goes through a
 * PositionClickListener to onItemClick, which runs the current menu item's background action.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.listeners.PositionClickListener;
import app.menu3.MenuItem2;
import app.ui.listeners.TextViewUtils;
import app.binding.BindingTags;

import com.fenlerix.coyote.model.menu.MenuItemType;

public final class QuickBarButtonBinding extends SimpleTextBinding implements PositionClickListener.ClickCallback {

    /**
     * Bits: 1 theme object replaced, 4 and 8 its fields 904 and 905, 2 menu item replaced, 16 full
     * rebind.
     */
    private long dirtyFlags = -1;
    private final PositionClickListener clickListener;

    public QuickBarButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private QuickBarButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (Button) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 lies in every mask executeBindings tests (29, 21, 25, 16), so this forces a full
            // pass.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((MapThemeResources) object, fieldId);
            case 1:
                return onChangeTextModel((MenuItem2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(MapThemeResources Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 904) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 905) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextModel(MenuItem2 TextModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (956 == variableId) {
            setViewModel((MapThemeResources) variable);
        }
        else if (552 == variableId) {
            // Unchecked cast: a MenuItem2 with any type argument is accepted here.
            setMenuItemType((MenuItem2<MenuItemType>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMenuItemType(MenuItem2<MenuItemType> MenuItemType) {
        // Bit 2 drives no view in executeBindings; onItemClick reads this field at click time.
        updateRegistration(1, MenuItemType);
        this.textModel = MenuItemType;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(552);
        super.requestRebind();
    }

    public void setViewModel(MapThemeResources ViewModel) {
        updateRegistration(0, ViewModel);

        this.item = ViewModel;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(956);
        super.requestRebind();
    }

    @Override
    public void onItemClick(int listener) {
        boolean modelJavaLangObjectNull = false;
        // The listener id is ignored because only one listener exists. A null item makes the click
        // do nothing.
        MenuItem2 textModel = this.textModel;
        modelJavaLangObjectNull = (textModel != null ? true : false);
        if (modelJavaLangObjectNull) {
            textModel.runOnBackground();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking the snapshot and clearing under the lock means a change made during this pass
        // gets its own rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MapThemeResources viewModel = this.item;

        Drawable labelGetBackgroundAndroidDrawableDrawable = null;
        ColorStateList labelTextColor = null;

        if ((dirtyFlags & 29) != 0) {


            // 21 = 16 + 4 + 1, which covers a full rebind, theme replaced, or field 904. With a
            // null theme object the background is set to null.
            if ((dirtyFlags & 21) != 0) {

                    if (viewModel != null) {
                        labelGetBackgroundAndroidDrawableDrawable = viewModel.getSignoutButtonBackground();
                    }
            }
            // 25 = 16 + 8 + 1, so field 905 refreshes only the text color.
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    labelTextColor = viewModel.getSignoutTextColors();
                }
            }
        }
        if ((dirtyFlags & 21) != 0) {
            ((Button) this.label).setBackground(labelGetBackgroundAndroidDrawableDrawable);
        }
        // The click listener is attached only on a full rebind.
        if ((dirtyFlags & 16) != 0) {
            TextViewUtils.setClickListenerWithBeep((Button) this.label, this.clickListener);
        }
        if ((dirtyFlags & 25) != 0) {
            ((Button) this.label).setTextColor(labelTextColor);
        }
    }
}
