/*
 * Declares a notification-permission binding made of a button, its root layout and a message view.
 * A subclass binds a theme and a NotificationPermissionViewModel to it through the two abstract
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;

import com.fenlerix.android.mobile.viewmodels.notificationpermission.NotificationPermissionViewModel;

public abstract class NotificationPermissionBinding extends ViewDataBinding {

  public final Button permissionButton;
  public final ConstraintLayout rootLayout;
  public final TextView messageView;

  protected MapThemeResources item;
  protected NotificationPermissionViewModel viewModel;

  protected NotificationPermissionBinding(
      Object _bindingComponent,
      View _root,
      Button permissionButton,
      ConstraintLayout rootLayout,
      TextView messageView) {
    // Reserves one observable slot that the subclass can register for onFieldChange.
    super(_bindingComponent, _root, 1);
    this.permissionButton = permissionButton;
    this.rootLayout = rootLayout;
    this.messageView = messageView;
  }

  public abstract void setItem(MapThemeResources item);

  public abstract void setViewModel(NotificationPermissionViewModel viewModel);

}
