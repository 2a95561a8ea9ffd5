/*
 * Declares the layout binding for an alert tile. It holds the title TextView and three @Bindable
 * model fields, and leaves the setters to the implementing class, which observes the models and
 * writes the views.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.UserEventAlertViewModel;

public abstract class MainDrasaTroItemMobileBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleView;
  @Bindable
  protected MobileThemeViewModel themeViewModel;
  @Bindable
  protected UserEventAlertViewModel userEventViewModel;
  @Bindable
  protected DrasaTroViewModel alertViewModel;

   /**
    * _localFieldCount tells ViewDataBinding how many observed slots to allocate; the implementing
    * class passes 4.
    */
   protected MainDrasaTroItemMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
       TextView titleView) {
     super(_bindingComponent, _root, _localFieldCount);
     this.titleView = titleView;
  }

  public abstract void setAlertViewModel(@Nullable DrasaTroViewModel alertViewModel);

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);

  public abstract void setUserEventViewModel(@Nullable UserEventAlertViewModel userEventViewModel);

}
