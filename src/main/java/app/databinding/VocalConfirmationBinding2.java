/*
 * Binds the vocal confirmation screen to a theme and a permission view model. The theme colors the
 * background, the message text and the confirm button, and a confirm click asks the view model to
 * continue. Only the theme is observed, in slot 0, and each of its known fields maps to its own
 * dirty bit. The view model is read at click time, so setting it repaints nothing. executeBindings
 * takes and clears dirtyFlags, then applies each themed value only when its mask is hit.
 */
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

import app.listeners.PositionClickListener;
import com.fenlerix.android.R;
import com.fenlerix.android.mobile.viewmodels.vocalconfirmation.VocalConfirmationPermissionViewModel;
import app.binding.BindingTags;
import alert.MapThemeResources;
import app.ui.listeners.TextViewUtils;

public final class VocalConfirmationBinding2 extends VocalConfirmationBinding implements PositionClickListener.ClickCallback {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private final PositionClickListener clickListener;
    // Bit mask of the bindings that still have to be re-evaluated
    private long dirtyFlags;

    static {
        // The image and text views have no binding tags and are found by id into slots 3 and 4;
        // slots 0 to 2 hold the root, the message text and the confirm button.
        viewIdMap.put(R.id.vocal_confirmation_image, 3);
        viewIdMap.put(R.id.vocal_confirmation_text, 4);
    }

    public VocalConfirmationBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIdMap));
    }

    private VocalConfirmationBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (Button) objArr[2], (TextView) objArr[1]);
        this.dirtyFlags = -1;
        ImageView confirmationImage = (ImageView) objArr[3];
        TextView confirmationText = (TextView) objArr[4];
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is the full-refresh bit and belongs to every mask in executeBindings; it alone
            // installs the click listener.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 marks the whole theme (bit 1), while 647, 309 and 306 mark bits 4, 8 and 16
        // for the title color, the button text colors and the button background; other ids return
        // false.
        if (localFieldId != 0) {
            return false;
        }
        MapThemeResources theme = (MapThemeResources) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 647) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 309) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 306) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // The theme arrives under id 957 here and the view model under 1030; unknown ids return
        // false.
        if (957 == i) {
            setRouteDetail((MapThemeResources) obj);
        } else if (1030 != i) {
            return false;
        } else {
            setViewModel((VocalConfirmationPermissionViewModel) obj);
        }
        return true;
    }

    @Override
    public final void setRouteDetail(MapThemeResources theme) {
        updateRegistration(0, theme);
        this.routeDetail = theme;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(957);
        requestRebind();
    }

    @Override
    public final void setViewModel(VocalConfirmationPermissionViewModel vocalConfirmationPermissionViewModel) {
        this.viewModel = vocalConfirmationPermissionViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(1030);
        requestRebind();
    }

    @Override
    public final void onItemClick(int i) {
        // The position id is ignored because only one listener exists, and a null view model makes
        // the click do nothing.
        VocalConfirmationPermissionViewModel vocalConfirmationPermissionViewModel = this.viewModel;
        boolean hasViewModel = false;
        if (vocalConfirmationPermissionViewModel != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            vocalConfirmationPermissionViewModel.requestToContinue();
        }
    }

    @Override
    protected final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int titleColor = 0;
        MapThemeResources theme = this.routeDetail;
        ColorStateList colorStateList = null;
        Drawable buttonBackground;
        Drawable backgroundDrawable;
        if ((61 & j) != 0) {
            // Example: theme field 309 sets bit 8, so mask 41 matches and only the button text
            // colors are fetched and set, while masks 37, 33 and 49 stay clear.
            colorStateList = (41 & j) != 0 && theme != null ? theme.getGenericPrimaryButtonTextColors() : null;
            if ((j & 37) != 0 && theme != null) {
                titleColor = theme.getOnboardingTitleColor();
            }
            backgroundDrawable = (33 & j) != 0 && theme != null ? theme.getOnboardingBackgroundGradient() : null;
            // A null theme yields null drawables and color 0, which are still applied and clear
            // the previous look.
            buttonBackground = (49 & j) != 0 && theme != null ? theme.getPrimaryButtonDisabledSmallBackground() : null;
        } else {
            buttonBackground = null;
            backgroundDrawable = null;
        }
        if ((41 & j) != 0) {
            this.confirmButton.setTextColor(colorStateList);
        }
        if ((49 & j) != 0) {
            this.confirmButton.setBackground(buttonBackground);
        }
        if ((j & 32) != 0) {
            // The listener is installed only on a full refresh, so later theme changes leave it in
            // place.
            TextViewUtils.setClickListenerWithBeep(this.confirmButton, this.clickListener);
        }
        if ((j & 33) != 0) {
            this.rootLayout.setBackground(backgroundDrawable);
        }
        if ((j & 37) != 0) {
            this.messageText.setTextColor(titleColor);
        }
    }
}
