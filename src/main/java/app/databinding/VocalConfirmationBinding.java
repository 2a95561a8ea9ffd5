/*
 * Abstract binding base for a confirmation layout with a button and a message text; it stores a
 * theme resource object and a permission view model, both set through setters that the generated
 * subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import com.fenlerix.android.mobile.viewmodels.vocalconfirmation.VocalConfirmationPermissionViewModel;

public abstract class VocalConfirmationBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final TextView messageText;
    protected MapThemeResources routeDetail;
    protected VocalConfirmationPermissionViewModel viewModel;

    public abstract void setRouteDetail(MapThemeResources resourceManager);

    public abstract void setViewModel(VocalConfirmationPermissionViewModel vocalConfirmationPermissionViewModel);

    protected VocalConfirmationBinding(Object obj, View view, Button appCompatButton, TextView typefaceTextView) {
        // One observer slot is reserved, so the subclass can watch one of the two values for
        // property changes.
        super(obj, view, 1);
        this.confirmButton = appCompatButton;
        this.messageText = typefaceTextView;
    }
}
