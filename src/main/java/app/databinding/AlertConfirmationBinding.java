/*
 * Declares the abstract binding for an alert-confirmation layout. It holds final references to
 * eight views and three bound variables: a theme-resource object, a confirmation state model and
 * an acknowledger model. Values for those variables come in through three abstract setters, which
 * a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.view.alertconfirmation.MicroPhoneStateAnimationView;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationAcknowledgerViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationViewModel;

import alert.MapThemeResources;

public abstract class AlertConfirmationBinding extends ViewDataBinding {

    protected MapThemeResources mAlertInfo;
    protected AlertConfirmationViewModel mAlertState;
    protected AlertConfirmationAcknowledgerViewModel mAcknowledgerViewModel;
    public final ImageView icon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView messageText;
    public final MicroPhoneStateAnimationView micAnimation;
    public final ConstraintLayout container;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final ImageView iconExtra;

    protected AlertConfirmationBinding(Object _bindingComponent, View _root, ImageView icon, AppCompatTextView titleText, AppCompatTextView messageText, MicroPhoneStateAnimationView micAnimation, ConstraintLayout container, ImageView iconLeft, ImageView iconRight, ImageView iconExtra) {
        // The third argument tells ViewDataBinding how many local observable-field slots to
        // allocate, so eight slots are reserved for objects a subclass may observe.
        super(_bindingComponent, _root, 8);
        this.icon = icon;
        this.titleText = titleText;
        this.messageText = messageText;
        this.micAnimation = micAnimation;
        this.container = container;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconExtra = iconExtra;
    }

    /**
     * The setters are abstract, so this class never assigns mAlertInfo, mAlertState or
     * mAcknowledgerViewModel itself.
     */
    public abstract void setAcknowledgerViewModel(AlertConfirmationAcknowledgerViewModel acknowledgerViewModel);

    public abstract void setAlertState(AlertConfirmationViewModel alertState);

    public abstract void setAlertInfo(MapThemeResources alertInfo);
}
