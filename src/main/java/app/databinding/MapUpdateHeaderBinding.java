/*
 * Abstract data-binding base for a header layout with an icon and two text views. It holds a
 * SubscriptionMenuItem and a MapThemeResources theme as variables for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.account.SubscriptionMenuItem;
import alert.MapThemeResources;

public abstract class MapUpdateHeaderBinding extends ViewDataBinding {
   public final ImageView icon;
   protected SubscriptionMenuItem settingsModel;
   protected MapThemeResources viewModel;
   public final TextView titleView;
   public final TextView subtitleView;

   protected MapUpdateHeaderBinding(Object bindingComponent, View root, ImageView icon, TextView titleView, TextView subtitleView) {
      // Reserves two slots for observable-field registrations.
      super(bindingComponent, root, 2);
      this.icon = icon;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }
}
