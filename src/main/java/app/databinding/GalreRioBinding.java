/*
 * Binds a product list for one subscription category plus a loading indicator. The products map
 * and the loading flag are LiveData taken from the view model and observed in slots 0 and 1. They
 * are re-registered on each pass that reads them, while the theme is observed in slot 2. Every
 * change sets a bit in dirtyFlags and requests a rebind, and executeBindings reads only the
 * sources behind the set bits and writes the affected views.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.android.mobile.models.onboarding.products.old.OldProduct;
import com.fenlerix.android.mobile.viewmodels.galrerio.SubscriptionCategory;
import com.fenlerix.android.mobile.viewmodels.galrerio.old.OldGalreRioViewModel;
import com.fenlerix.android.icoyote.view.loading.LoadingView;

import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import alert.MapThemeResources;
import app.galrerio.onboarding.GalreRioPagerBindings;
import app.binding.BindingTags;

public final class GalreRioBinding extends GalreRioListBinding {
  private final LoadingView loadingView;

  /**
   * Pending-change bits, guarded by this object's lock: 0x1 products value, 0x2 loading value, 0x4
   * theme, 0x8 view model, 0x10 adapter, 0x20 category, 0x40 theme property 761, and 0x80 full
   * rebind.
   */
  private long dirtyFlags;

  public GalreRioBinding(final DataBindingComponent collector,
      final View root) {
    this(collector, root, mapBindings(collector, root, 3, null, null));
  }

  // Receives the views already mapped from the layout.
  private GalreRioBinding(final DataBindingComponent collector, final View root,
      final Object[] views) {
    super(collector, root, (RecyclerView) views[2]);
    this.dirtyFlags = -1L;
    ((ConstraintLayout)views[0]).setTag(null);
    (this.loadingView = (LoadingView)views[1]).setTag(null);
    this.recyclerView.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 128 is 0x80, which is present in every mask in executeBindings, so the next pass refreshes
      // all views.
      this.dirtyFlags = 128L;
    }
    this.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final OldGalreRioViewModel galreRioViewModel = this.viewModel2;
    final GalreRioPagerBindings adapter = this.adapter;
    final SubscriptionCategory subscriptionCategory = this.category;
    final MapThemeResources viewModel = this.viewModel;
    OnItemBind productItemBinder = null;
    Map<SubscriptionCategory, List<OldProduct>> value;
    int loadingVisibility;
    int listVisibility;
    if ((0xBBL & dirtyFlags) != 0x0L) {
      // A new view model makes updateLiveDataRegistration move slot 0 to its LiveData, so updates
      // from the old one stop. The adapter and category bits are included because the list needs
      // the current map whenever either changes.
      if ((dirtyFlags & 0xB9L) != 0x0L) {
        LiveData<Map<SubscriptionCategory, List<OldProduct>>> liveData;
        if (galreRioViewModel != null) {
          liveData = galreRioViewModel.getProductsByCategory();
        }
        else {
          liveData = null;
        }
        this.updateLiveDataRegistration(0, liveData);
        if (liveData != null) {
          value = liveData.getValue();
        }
        else {
          value = null;
        }
      }
      else {
        value = null;
      }
      final long loadingDirty = dirtyFlags & 0x8AL;
      if (loadingDirty != 0x0L) {
        LiveData<Boolean> liveData2;
        if (galreRioViewModel != null) {
          liveData2 = galreRioViewModel.getProductsLoading();
        }
        else {
          liveData2 = null;
        }
        this.updateLiveDataRegistration(1, liveData2);
        // safeUnbox turns a null LiveData or null value into false, so without loading state the
        // list shows and the indicator hides.
        final boolean checkedValue = ViewDataBinding.safeUnbox((liveData2 != null) ? liveData2.getValue() : null);
        if (loadingDirty != 0x0L) {
          if (checkedValue) {
            dirtyFlags |= 0x200L;
            dirtyFlags |= 2048L;
          }
          else {
            dirtyFlags |= 0x100L;
            dirtyFlags |= 1024L;
          }
        }
        // The loading indicator is shown while products load, the list otherwise.
        listVisibility = checkedValue ? 8 : 0;
        // 8 and 0 are View.GONE and View.VISIBLE.
        loadingVisibility = checkedValue ? 0 : 8;
      }
      else {
        // These defaults are never written, because the visibility writes use the same 0x8A bits,
        // which are zero here.
        listVisibility = 0;
        loadingVisibility = 0;
      }
    }
    else {
      value = null;
      listVisibility = 0;
      loadingVisibility = 0;
    }
    final long productsDirty = 0xB9L & dirtyFlags;
    List products;
    if (productsDirty != 0x0L) {
      productItemBinder = adapter != null ? adapter.getProductItemBinder() : null;
      // Only the list for the bound category is taken from the map. A category missing from the
      // map gives a null list.
      products = value != null ? value.get(subscriptionCategory) : null;
    }
    else {
      products = null;
    }
    final long colorDirty = 0xC4L & dirtyFlags;
    final int loadingColor = colorDirty != 0x0L && viewModel != null ? viewModel.getRouteDetailLoadingColor() : 0;
    if ((dirtyFlags & 0x8AL) != 0x0L) {
      this.loadingView.setVisibility(loadingVisibility);
      this.recyclerView.setVisibility(listVisibility);
    }
    if (colorDirty != 0x0L) {
      this.loadingView.setLoadingColor(loadingColor);
    }
    if (productsDirty != 0x0L) {
      // The adapter's item binder and the category's list are passed to the recycler view
      // together, and the other arguments are null.
      BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(productItemBinder), products, null, null, null, null);
    }
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Slots 0 and 1 are the two LiveData, where field id 0 means a new value. Slot 2 is the theme,
    // where 0 means the whole object and 761 one property. Anything else returns false and
    // schedules nothing.
    if (localFieldId == 0) {
      final LiveData liveData = (LiveData)object;
      if (fieldId == 0) {
        synchronized (this) {
          this.dirtyFlags |= 0x1L;
          return true;
        }
      }
      return false;
    }
    if (localFieldId == 1) {
      final LiveData liveData2 = (LiveData)object;
      if (fieldId == 0) {
        synchronized (this) {
          this.dirtyFlags |= 0x2L;
          return true;
        }
      }
      return false;
    }
    if (localFieldId != 2) {
      return false;
    }
    final MapThemeResources mapThemeResources = (MapThemeResources)object;
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
        return true;
      }
    }
    if (fieldId == 761) {
      synchronized (this) {
        this.dirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }

  public void setProducts(final MapThemeResources viewModel) {
    this.updateRegistration(2, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
    }
    this.notifyPropertyChanged(957);
    this.requestRebind();
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    // The view model, adapter and category are stored without observation, so only their bit and a
    // rebind follow. Id 957 goes through setProducts.
    if (991 == variableId) {
      this.viewModel2 = (OldGalreRioViewModel)variable;
      synchronized (this) {
        this.dirtyFlags |= 0x8L;
      }
      this.notifyPropertyChanged(991);
      this.requestRebind();
    }
    else if (1027 == variableId) {
      this.adapter = (GalreRioPagerBindings)variable;
      synchronized (this) {
        this.dirtyFlags |= 0x10L;
      }
      this.notifyPropertyChanged(1027);
      this.requestRebind();
    }
    else if (119 == variableId) {
      this.category = (SubscriptionCategory)variable;
      synchronized (this) {
        this.dirtyFlags |= 0x20L;
      }
      this.notifyPropertyChanged(119);
      this.requestRebind();
    }
    else {
      if (957 != variableId) {
        return false;
      }
      this.setProducts((MapThemeResources)variable);
    }
    return true;
  }
}
