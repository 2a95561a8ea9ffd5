package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.viewmodels.notificationpermission.NotificationPermissionViewModel;
import app.binding.BindingTags;
import app.listeners.PositionClickListener;
import alert.MapThemeResources;
import app.ui.listeners.TextViewUtils;

/**
 * Binds the notification permission screen; only the theme is observed, and the model is used only
 * when the button is clicked.
 */
public final class NotificationPermissionBindingImpl extends NotificationPermissionBinding implements PositionClickListener.ClickCallback {

    private static final SparseIntArray sViewsWithIds;

    static {
        // The image and the text are located by id; they get no fields and are not bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.location_image, 3);
        sViewsWithIds.put(R.id.location_text, 4);
    }
    private final PositionClickListener clickHandler;

    public NotificationPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 to 2 are tagged views, 3 and 4 the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private NotificationPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the button, 0 the root layout and 1 the message text.
        super(bindingComponent, root, (Button) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        ImageView locationImage = (ImageView) bindings[3];
        TextView locationText = (TextView) bindings[4];
        this.permissionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.messageView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Callback id 1 is the permission button's only click source.
        clickHandler = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask tested in executeBindings, so it rebinds all views and
                // attaches the click listener.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((MapThemeResources) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole theme changed and sets 0x1, which every view mask includes; three
     * other field ids set 0x4, 0x8 and 0x10.
     */
    private boolean onChangeTheme(MapThemeResources Theme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 647) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 306) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 309) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (625 == variableId) {
            setViewModel((NotificationPermissionViewModel) variable);
        }
        else if (957 == variableId) {
            setItem((MapThemeResources) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(NotificationPermissionViewModel Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(625);
        super.requestRebind();
    }
    @Override
    public void setItem(MapThemeResources Theme) {
        // Registers under local id 0 so theme field changes reach onChangeTheme.
        updateRegistration(0, Theme);
        this.theme = Theme;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(957);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so changes during the pass schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int themeTextPrimary = 0;
         MapThemeResources themeModel = this.theme;
        Drawable themeButtonPrimaryBackground = null;
        ColorStateList themeButtonPrimaryTextColor;
        Drawable themeBackground;

        // 0x3d = 0x20 | 0x10 | 0x8 | 0x4 | 0x1, every bit that touches the theme.
        if ((dirtyFlags & 0x3dL) != 0) {
            // Each value uses its own mask: 0x31 button text, 0x25 message, 0x21 background, 0x29
            // button background.
            themeButtonPrimaryTextColor = (dirtyFlags & 0x31L) != 0 && themeModel != null ? themeModel.getButtonPrimaryTextColor() : null;
            if ((dirtyFlags & 0x25L) != 0 && themeModel != null) {
                themeTextPrimary = themeModel.getTextPrimaryColor();
            }
            themeBackground = (dirtyFlags & 0x21L) != 0 && themeModel != null ? themeModel.getBackgroundDrawable() : null;
            if ((dirtyFlags & 0x29L) != 0 && themeModel != null) {
                themeButtonPrimaryBackground = themeModel.getButtonPrimaryBackground();
            }
        } else {
            themeBackground = null;
            themeButtonPrimaryTextColor = null;
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.permissionButton.setBackground(themeButtonPrimaryBackground);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full rebind, since it does not depend on the theme.
            TextViewUtils.setClickListenerWithBeep(this.permissionButton, this.clickHandler);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.permissionButton.setTextColor(themeButtonPrimaryTextColor);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.rootLayout.setBackground(themeBackground);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.messageView.setTextColor(themeTextPrimary);
        }
    }

    @Override
    public final void onClick(int callbackArg_0) {
        boolean modelJavaLangObjectNull = false;
         NotificationPermissionViewModel model = this.model;

        modelJavaLangObjectNull = (model) != (null);
        // A click before a model is set does nothing.
        if (modelJavaLangObjectNull) {

            model.requestPermission();
        }
    }
    /**
     * All bits set until the constructor's invalidateAll resets them to 0x20.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
