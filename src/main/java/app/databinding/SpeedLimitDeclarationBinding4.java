/*
 * Binds a row of three speed limit choices. Each of three text views and three icons is paired
 * with the item at index 0, 1 or 2 of an items list and handed, together with the view model's
 * selected item, to SpeedLimitDeclarationBindingExtensions. The theme supplies one drawable that
 * all three icons share. Setters and observed changes OR bits into mDirtyFlags and request a
 * rebind. executeBindings consumes those bits and refreshes the item views when the list, view
 * model or selection changed, and the icon drawables when the theme changed.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.R;
import com.fenlerix.android.app.speedLimitdeclaration.bindingextensions.SpeedLimitDeclarationBindingExtensions;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;

import java.util.List;

import alert.MapThemeResources;
import app.binding.BindingTags;
import eta.ThemedImageProvider;
import speedlimit.SpeedLimitItem;

public final class SpeedLimitDeclarationBinding4 extends SpeedLimitSignBinding {
  /**
   * Bits: 0x1 theme, 0x2 selected-item LiveData, 0x4 view model, 0x8 items list, 0x10 full
   * refresh. Starting at -1 marks everything dirty until invalidateAll sets 0x10.
   */
  private long mDirtyFlags = -1L;
  
  public SpeedLimitDeclarationBinding4(DataBindingComponent paramDataBindingComponent, View paramView) {
    // mapBindings collects 7 tagged views; the null id map means no view is found by id.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 7, null, null));
  }
  
  private SpeedLimitDeclarationBinding4(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings) {
    // Index 0 is the root ConstraintLayout, indexes 1, 3 and 5 are the texts, and indexes 2, 4 and
    // 6 are the icons that the base class keeps.
    super(paramDataBindingComponent, paramView, (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[5], (ImageView)bindings[2], (ImageView)bindings[4], (ImageView)bindings[6]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.speedText.setTag(null);
    this.unitText.setTag(null);
    this.limitText.setTag(null);
    this.signIcon.setTag(null);
    this.warningIcon.setTag(null);
    this.cameraIcon.setTag(null);
    paramView.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x10 is in both masks 0x11 and 0x1E, so one full pass refreshes texts, visibilities and
      // drawables.
      this.mDirtyFlags = 16L;
    } 
    requestRebind();
  }
  
  @Override
  protected final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    boolean bool2;
    boolean bool1 = false;
    switch (paramInt1) {
      default:
        return false;
      case 1:
        bool2 = bool1;
        if (paramInt2 == 0)
          synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            bool2 = true;
          }  
        return bool2;
      case 0:
        break;
    } 
    bool2 = bool1;
    if (paramInt2 == 0)
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        bool2 = true;
      }  
    return bool2;
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    if (956 == paramInt) {
      setThemeResources((MapThemeResources)paramObject);
    } else if (940 == paramInt) {
      setSpeedLimitViewModel((SpeedLimitDeclarationViewModel2)paramObject);
    } else {
      if (418 != paramInt)
        return false; 
      setItems((List<SpeedLimitItem>)paramObject);
    } 
    return true;
  }
  
  @Override
  public final void setItems(List<SpeedLimitItem> paramList) {
    this.items = paramList;
    synchronized (this) {
      this.mDirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(418);
    requestRebind();
  }
  
  @Override
  public final void setSpeedLimitViewModel(SpeedLimitDeclarationViewModel2 paramSpeedLimitDeclarationViewModel2) {
    // The view model itself is not observed; its selected-item LiveData is registered in
    // executeBindings instead.
    this.speedLimitViewModel = paramSpeedLimitDeclarationViewModel2;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(940);
    requestRebind();
  }
  
  @Override
  public final void setThemeResources(MapThemeResources paramMapThemeResources) {
    // Observed in slot 0, so a whole-object change of the theme sets 0x1 through onFieldChange.
    updateRegistration(0, paramMapThemeResources);
    // Stored in itemModel, which executeBindings reads as a ThemedImageProvider.
    this.itemModel = paramMapThemeResources;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(956);
    requestRebind();
  }
  
  @Override
  protected final void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    ThemedImageProvider themedImageProvider = this.itemModel;
    SpeedLimitDeclarationViewModel2 speedLimitDeclarationViewModel2 = this.speedLimitViewModel;
    List<SpeedLimitItem> list = this.items;
    // 0x11 means the theme or a full refresh is dirty.
    long themeFlags = 0x11L & l;
    Drawable drawable;
    if (themeFlags != 0L && themedImageProvider != null) {
      drawable = themedImageProvider.getDrawable(R.drawable.ic_check_sl_dark);
    } else {
      drawable = null;
    } 
    // 0x1E covers selection, view model, items or a full refresh. The LiveData is re-registered on
    // each such pass, so switching view models moves the observer to the new one.
    long itemFlags = l & 0x1EL;
    SpeedLimitItem firstItem;
    SpeedLimitItem secondItem;
    SpeedLimitItem thirdItem;
    SpeedLimitItem selectedItem;
    if (itemFlags != 0L) {
      LiveData<SpeedLimitItem> liveData;
      if (speedLimitDeclarationViewModel2 != null) {
        liveData = speedLimitDeclarationViewModel2.getSelectedItem();
      } else {
        liveData = null;
      } 
      updateLiveDataRegistration(1, liveData);
      if (list != null) {
        // getFromList returns null for an index outside the list. For example, a two-item list
        // gives a null thirdItem, which is passed on to the third text and icon.
        secondItem = ViewDataBinding.getFromList(list, 1);
        firstItem = ViewDataBinding.getFromList(list, 0);
        thirdItem = ViewDataBinding.getFromList(list, 2);
      } else {
        secondItem = null;
        firstItem = null;
        thirdItem = null;
      } 
      if (liveData != null) {
        selectedItem = liveData.getValue();
      } else {
        selectedItem = null;
      } 
    } else {
      selectedItem = null;
      firstItem = null;
      secondItem = null;
      thirdItem = null;
    } 
    // Each view gets its own item plus the shared selected item, so one selection change refreshes
    // all six views.
    if (itemFlags != 0L) {
      SpeedLimitDeclarationBindingExtensions.bindSpeedLimitText(this.speedText, speedLimitDeclarationViewModel2, firstItem, selectedItem);
      SpeedLimitDeclarationBindingExtensions.bindSpeedLimitText(this.unitText, speedLimitDeclarationViewModel2, secondItem, selectedItem);
      SpeedLimitDeclarationBindingExtensions.bindSpeedLimitText(this.limitText, speedLimitDeclarationViewModel2, thirdItem, selectedItem);
      SpeedLimitDeclarationBindingExtensions.setImageVisibility(this.signIcon, firstItem, selectedItem);
      SpeedLimitDeclarationBindingExtensions.setImageVisibility(this.warningIcon, secondItem, selectedItem);
      SpeedLimitDeclarationBindingExtensions.setImageVisibility(this.cameraIcon, thirdItem, selectedItem);
    } 
    // All three icons receive the same themed drawable; with no theme it is null.
    if (themeFlags != 0L) {
      this.signIcon.setImageDrawable(drawable);
      this.warningIcon.setImageDrawable(drawable);
      this.cameraIcon.setImageDrawable(drawable);
    } 
  }
}
