/*
 * Binds a menu row. A sticker item supplies the title, a download-active LiveData and the click
 * action, while a theme resource object supplies the icon drawable, row background and title text
 * colors. Setters and change callbacks OR bits into a locked dirty mask, and executeBindings
 * snapshots it, re-reads only what the set bits need and updates the views. An included layout
 * with its own binding is shown only while the LiveData holds true. That binding is invalidated,
 * checked, executed and given the lifecycle owner together with this one.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import alert.MapThemeResources;
import app.account.UpdatingMapsItem;
import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import app.binding.BindingTags;
import com.fenlerix.android.R;

public final class MenuStickerBinding extends ItemCardBinding
    implements PositionClickListener.ClickCallback {
      /**
       * Records the one included layout; it is filled in by the static block at the end.
       */
      private static final ViewDataBinding.IncludedLayouts includes;
      private long dirtyFlags = 0xffffffffffffffffL;
      private final ImageBaseBinding mboundView0;
      private final PositionClickListener mboundView1androidOnClick;
    
      public MenuStickerBinding(DataBindingComponent bindingComponent, View root) {
          // Four binding slots: 0 is the root row, 1 the icon, 2 the title and 3 the included
          // layout's binding.
          this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, null));
      }

      private MenuStickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
          // 3 is the number of observable slots: 0 for the sticker item, 1 for the theme and 2 for
          // the LiveData.
          super(bindingComponent, root, 3,
                (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
      this.mboundView0 = (app.databinding.ImageBaseBinding) bindings[3];
      // Links the included binding to this one as its parent binding.
      setContainedBinding(this.mboundView0);
      this.iconView.setTag(null);
      ((ConstraintLayout) this.dividerView).setTag(null);
      this.titleView.setTag(null);
      root.setTag(BindingTags.dataBinding, this);
      // listeners
      this.mboundView1androidOnClick = new PositionClickListener(this, 1);
      invalidateAll();
  }
      
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // This binding also counts as pending while the included binding has unapplied changes of its
    // own.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }
      
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is the full-refresh bit. Every update test in executeBindings includes it, and it
        // alone installs the click listener.
        dirtyFlags = 0x40L;
    }
    // The included binding is invalidated too, so a full refresh reaches its views.
    mboundView0.invalidateAll();
    requestRebind();
  }
      
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeStickerViewModel((UpdatingMapsItem) object, fieldId);
        case 1 :
            return onChangeDeclarationStyleViewModel((MapThemeResources) object, fieldId);
        case 2 :
            // Slot 2 holds the LiveData registered in executeBindings; a change in its value sets
            // 0x4 so visibility is recomputed.
            return onChangeStickerViewModelDownloadingActive((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStickerViewModel(UpdatingMapsItem StickerViewModel, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    return false;
  }
  /**
   * Theme ids 538, 550 and 549 each map to one bit (0x8, 0x10, 0x20), which re-reads just the row
   * background, the icon or the title colors; other ids are ignored.
   */
  private boolean onChangeDeclarationStyleViewModel(MapThemeResources DeclarationStyleViewModel, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }

    if (fieldId == 538) {
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
    }

    if (fieldId == 550) {
        synchronized(this) {
          dirtyFlags |= 0x10L;
        }
        return true;
    }

    if (fieldId == 549) {
        synchronized(this) {
          dirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeStickerViewModelDownloadingActive(LiveData<Boolean> StickerViewModelDownloadingActive, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Forwarded so the included binding observes with the same lifecycle owner as this one.
      mboundView0.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean setVariable(int variableId, Object objectValue) {
    boolean isBound = false;
    // Variable ids: 558 is the sticker item and 956 the theme; any other id returns false and sets
    // nothing.
    if (558 == variableId) {
      setStickerViewModel((UpdatingMapsItem) objectValue);
      isBound = true;
    }
    else if (956 == variableId) {
      setDeclarationStyleViewModel((MapThemeResources) objectValue);
      isBound = true;
    }
    return isBound;
  }
  public void setStickerViewModel(UpdatingMapsItem StickerViewModel) {
    updateRegistration(0, StickerViewModel);
    // The item is stored in scoutStatus, which executeBindings and onItemClick cast back to
    // UpdatingMapsItem.
    this.scoutStatus = StickerViewModel;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(558);
      super.requestRebind();
  }
  public void setDeclarationStyleViewModel(MapThemeResources DeclarationStyleViewModel) {
    updateRegistration(1, DeclarationStyleViewModel);
    this.scoutItem = DeclarationStyleViewModel;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(956);
      super.requestRebind();
  }
      
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen under one lock, so changes made during this pass set new bits for
    // the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
        // field stickerViewModel
        UpdatingMapsItem sticker_view_model = (UpdatingMapsItem) this.scoutStatus;
        // field declarationStyleViewModel
        MapThemeResources declaration_style_view_model = this.scoutItem;
        // the included layout is gone while no download is active
        int mboundView0Visibility = 0;
        // field declarationStyleViewModel.menuLineTextColors
        ColorStateList declarationStyleViewModelMenuLineTextColors = null;
        // field declarationStyleViewModel.menuUpdateSelector
        Drawable declarationStyleViewModelMenuUpdateSelector = null;
        // field declarationStyleViewModel.menuItemBackground
        Drawable declarationStyleViewModelMenuItemBackground = null;
        // field stickerViewModel.name
        String stickerViewModelName = null;
        // field stickerViewModel.downloadingActiveLiveData
        LiveData<Boolean> stickerViewModelDownloadingActiveLiveData = null;
        // field stickerViewModel.downloadingActiveLiveData.getValue() == true
        boolean stickerViewModelDownloadingActiveLiveDataGetValueTrue = false;

        // Any change to the item or its LiveData, or a full refresh, recomputes visibility. The
        // name is re-read only on 0x41, so a LiveData-only change skips it.
        if ((dirtyFlags & 0x45L) != 0) {
                    if((dirtyFlags & 0x41L) != 0) {

                            // read field stickerViewModel.name
                            stickerViewModelName = sticker_view_model == null ? null : sticker_view_model.getName();
                    }

                            // read field stickerViewModel.downloadingActiveLiveData
                            stickerViewModelDownloadingActiveLiveData = sticker_view_model == null ? null : sticker_view_model.getEnabled();
                    // Re-registers slot 2 against whatever LiveData the current item returns from
                    // getEnabled(), replacing any earlier one; it is null when there is no item.
                    updateLiveDataRegistration(2, stickerViewModelDownloadingActiveLiveData);

                            // read stickerViewModel.downloadingActiveLiveData.getValue() == true
                            stickerViewModelDownloadingActiveLiveDataGetValueTrue = androidx.databinding.ViewDataBinding.safeUnbox(stickerViewModelDownloadingActiveLiveData != null ? stickerViewModelDownloadingActiveLiveData.getValue() : null);
                    if((dirtyFlags & 0x45L) != 0) {
                            dirtyFlags |= stickerViewModelDownloadingActiveLiveDataGetValueTrue ? 0x100L : 0x80L;
                    }
                    // safeUnbox gives false for a null LiveData or a null value. So no item, or a
                    // value not yet set, hides the included layout (8, View.GONE), and only true
                    // keeps it at 0, View.VISIBLE.
                    if (!stickerViewModelDownloadingActiveLiveDataGetValueTrue) {
                            mboundView0Visibility = 8;
                    }
        }
        // Theme reads: 0x7a covers the full-refresh bit, theme replacement (0x2) and the three
        // property bits. A null theme yields null drawables and colors.
        if ((dirtyFlags & 0x7aL) != 0) {
                    if((dirtyFlags & 0x52L) != 0) {

                            // read declarationStyleViewModel.menuUpdateSelector
                            declarationStyleViewModelMenuUpdateSelector = declaration_style_view_model == null ? null : declaration_style_view_model.getMenuUpdateSelector();
                    }
                    if((dirtyFlags & 0x4aL) != 0) {

                            // read declarationStyleViewModel.menuItemBackground
                            declarationStyleViewModelMenuItemBackground = declaration_style_view_model == null ? null : declaration_style_view_model.getMenuItemBackground();
                    }
                    if((dirtyFlags & 0x62L) != 0) {

                            // read declarationStyleViewModel.menuLineTextColors
                            declarationStyleViewModelMenuLineTextColors = declaration_style_view_model == null ? null : declaration_style_view_model.getMenuLineTextColors();
                    }
        }
        if ((dirtyFlags & 0x45L) != 0) {

                    this.mboundView0.getRoot().setVisibility(mboundView0Visibility);
        }
        if ((dirtyFlags & 0x52L) != 0) {

                    this.iconView.setImageDrawable(declarationStyleViewModelMenuUpdateSelector);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

                    ((ConstraintLayout) this.dividerView).setBackground(declarationStyleViewModelMenuItemBackground);
        }
        // The click listener is set only on a full refresh. It reads the item at click time, so
        // replacing the item needs no new listener.
        if ((0x40L & dirtyFlags) != 0) {

                    ((ConstraintLayout) this.dividerView).setOnClickListener(mboundView1androidOnClick);
        }
        if ((dirtyFlags & 0x41L) != 0) {

                    TextViewBinding.setTextIfChanged(this.titleView, stickerViewModelName);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                    this.titleView.setTextColor(declarationStyleViewModelMenuLineTextColors);
        }
        // Applies the included binding's pending updates within this same pass, after this row's
        // own views.
        executeBindingsOn(mboundView0);
  }
  @Override
  public void onItemClick(int sourceCallback) {
      // localize variables for thread safety
      // stickerViewModel
      UpdatingMapsItem stickerViewModel = (UpdatingMapsItem) this.scoutStatus;
      // stickerViewModel != null
      boolean stickerViewModelJavaLangObjectNull = false;



      stickerViewModelJavaLangObjectNull = (stickerViewModel) != (null);
      if (stickerViewModelJavaLangObjectNull) {


          stickerViewModel.runOnBackground();
      }
  }
    static {
        // Sized for the four binding slots. The included layout is recorded at root position 0,
        // with its binding at index 3.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0,
            new String[] {"menu_new_sticker_mobile"},
            new int[] {3},
            new int[] {com.fenlerix.android.R.layout.menu_new_sticker_mobile});
    }
}
