/*
 * Binds one menu preference row: a title text, a value text and a next-page icon. Data comes from
 * a MenuPreference.MenuState item and a MapThemeResources view model. Setters and change callbacks
 * only OR bits into dirtyFlags under a lock and ask for a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose masks match. Bit 0x100 belongs to every mask,
 * so invalidateAll refreshes the whole row.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.TextViewBinding;
import alert.MapThemeResources;
import app.binding.BindingTags;

import com.fenlerix.android.R;
import com.fenlerix.android.preference.MenuPreference;

public final class MenuPreferenceItemBinding extends MenuPreferenceBinding {
  /**
   * Maps views found by id rather than by binding tag to their slot in the array that mapBindings
   * fills.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();
  private final AppCompatTextView titleText4;

  /**
   * Starts with every bit set; the constructor then calls invalidateAll, which replaces this with
   * 0x100.
   */
  private long dirtyFlags = -1L;

  static {
    // Puts the guideline in slot 4 of the 5-slot array built in the first constructor.
    viewIds.put(R.id.preference_value_guideline, 4);
  }

  public MenuPreferenceItemBinding(DataBindingComponent bindings, View view) {
    this(bindings, view, mapBindings(bindings, view, 5, (ViewDataBinding.IncludedLayouts)null, viewIds));
  }

  private MenuPreferenceItemBinding(DataBindingComponent bindings, View view, Object[] bindingsObjects) {
    // Slots 1 and 2 become the superclass fields iconImage and titleText; titleText shows the
    // item's value, not its title.
    super(bindings, view, ((ImageView) bindingsObjects[1]), ((AppCompatTextView) bindingsObjects[2]));
    final Guideline valueGuideline = (Guideline) bindingsObjects[4];
    ((ConstraintLayout) bindingsObjects[0]).setTag(null);
    this.titleText4 = ((AppCompatTextView) bindingsObjects[3]);
    this.titleText4.setTag(null); 
    this.iconImage.setTag(null); 
    this.titleText.setTag(null); 
    view.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x100 is in every mask checked in executeBindings, so the next pass refreshes every view, whatever
      // was pending.
      dirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
    switch (index) {
      case 0 :
        return onChangeMenuItem((MenuPreference.MenuState) localFieldObject, fieldId);
      case 1 :
        return onChangeViewModel((MapThemeResources) localFieldObject, fieldId);
    }
    return false;
  }
  /**
   * Index 0 was registered by setMenuItem. Field id 0 sets the same bit as replacing the item, so
   * all item-driven views refresh.
   */
  private boolean onChangeMenuItem(MenuPreference.MenuState menuItemTv, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    // value
    else if (fieldId == 1023) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    // title
    else if (fieldId == 962) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    // enabled
    else if (fieldId == 233) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Index 1 was registered by setViewModel. Field id 0 sets bit 0x2, the same bit as replacing the
   * view model.
   */
  private boolean onChangeViewModel(MapThemeResources menuViewModelTv, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    // settings next page selector
    else if (fieldId == 876) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    // value text color
    else if (fieldId == 873) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 124) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      // menuItem
      case 560 : {
        setMenuItem((MenuPreference.MenuState) variable);
        return true;
      }
      // viewModel
      case 956 : {
        setViewModel((MapThemeResources) variable);
        return true;
      }
    }
    return false;
  }

  @Override
  public void setMenuItem(MenuPreference.MenuState menuItem) {
    // Registers the item in slot 0, so its property changes arrive at onFieldChange with index 0.
    updateRegistration(0, menuItem);
    this.menuItem = menuItem;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(560);
    super.requestRebind();
  }
  @Override
  public void setViewModel(MapThemeResources viewModel) {
    updateRegistration(1, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(956);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared inside the lock, so a change arriving mid-pass sets new
    // bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final MenuPreference.MenuState menuItem = this.menuItem;
    final MapThemeResources viewModel = this.viewModel;
    String menuItemValue = null;
    String menuItemTitle = null;
    int menuItemEnabledTitleTextColor = 0;
    int titleTextColor = 0;
    int menuViewModelColorProviderSettingsTextColor = 0;
    Drawable menuViewModelSettingsNextPageSelector = null;
    boolean menuItemEnabled = false;

    // For example, a title change sets only 0x8. Then 0x8 & 0x19f is nonzero, 0x8 & 0x193 is zero
    // and 0x8 & 0x1f3 is zero, so only the title is read and only titleText4 is updated.
    if ((dirtyFlags & 0x19fL) != 0) {
      if ((dirtyFlags & 0x193L) != 0) {
        if (menuItem != null) {
          // read menuItem.enabled
          menuItemEnabled = menuItem.isEnabled();
        }
        if((dirtyFlags & 0x193L) != 0) {
          if(menuItemEnabled) {
            dirtyFlags |= 0x400L;
          }
          else {
            dirtyFlags |= 0x200L;
          }
        }
        // With a null item, menuItemEnabled stays false, so the title gets the disabled colour.
        menuItemEnabledTitleTextColor = getColorFromResource(this.titleText4,
            ((menuItemEnabled) ? (R.color.SettingsItemTitleTextColor) : (R.color.SettingsItemTitleTextColorDisabled)));
      }
      if ((dirtyFlags & 0x109L) != 0) {
        if (menuItem != null) {
          // read menuItem.title
          menuItemTitle = menuItem.getTitle();
        }
      }
      if ((dirtyFlags & 0x105L) != 0) {
        if (menuItem != null) {
          // read menuItem.value
          menuItemValue = menuItem.getValue();
        }
      }
    }
    // Mask 0x1f3 covers the view-model bits and also 0x10 and 0x1, because the title colour
    // computed above is applied in this group.
    if ((dirtyFlags & 0x1f3L) != 0) {
      if ((dirtyFlags & 0x142L) != 0) {
        // A null view model leaves the colour at 0 and the drawable at null, and these values are
        // still applied below.
        if (viewModel != null) {
          menuViewModelColorProviderSettingsTextColor = viewModel.getColor(R.color.SettingsMenuValueTextColor);
        }
      }
      if ((dirtyFlags & 0x193L) != 0) {
        titleTextColor = 0 + menuItemEnabledTitleTextColor;
      }
      if ((dirtyFlags & 0x122L) != 0) {
        if (viewModel != null) {
          // read viewModel.settingsNextPageSelector
          menuViewModelSettingsNextPageSelector = viewModel.getSettingsNextPageSelector();
        }
      }
    }
    if ((dirtyFlags & 0x109L) != 0) {
      // setTextIfChanged is used for both texts so the unchanged text is not reset when other bits
      // are dirty.
      TextViewBinding.setTextIfChanged(this.titleText4, menuItemTitle);
    }
    if ((dirtyFlags & 0x193L) != 0) {
      this.titleText4.setTextColor(titleTextColor);
    }
    if ((dirtyFlags & 0x122L) != 0) {
      this.iconImage.setImageDrawable(menuViewModelSettingsNextPageSelector);
    }
    if ((dirtyFlags & 0x105L) != 0) {
      TextViewBinding.setTextIfChanged(this.titleText, menuItemValue);
    }
    if ((dirtyFlags & 0x142L) != 0) {
      this.titleText.setTextColor(menuViewModelColorProviderSettingsTextColor);
    }
  }
}
