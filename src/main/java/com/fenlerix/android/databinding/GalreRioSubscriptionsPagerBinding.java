/*
 * Holds the single RecyclerView of a subscriptions pager layout along with four bindable
 * references: a canvas view provider, a subscription category, a view model and a theme view
 * model. The class only declares these fields and assigns none of the bindable ones itself.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.ui.galrerio.GalreRioCanvasOneViewProvider;
import com.fenlerix.android.mobile.viewmodels.galrerio.SubscriptionCategory;
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel;

public abstract class GalreRioSubscriptionsPagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected GalreRioCanvasOneViewProvider mCanvasOneViewProvider;

  @Bindable
  protected SubscriptionCategory mCategory;

  @Bindable
  protected GalreRioViewModel mViewModel;

  @Bindable
  protected MobileThemeViewModel mThemeViewModel;

  protected GalreRioSubscriptionsPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    // The RecyclerView is fixed at construction, while the bindable fields start out null.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
