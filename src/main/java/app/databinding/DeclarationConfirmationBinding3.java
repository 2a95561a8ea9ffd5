/*
 * Keeps an alert's confirmation button bar, background panel and page views in step with two
 * observable models. A theme resource object supplies drawables and colors, and an alert view
 * model supplies the valid, declarable, both-directions and held states. Setters and
 * property-change callbacks only OR bits into a dirty mask under a lock and request a rebind.
 * executeBindings later takes and clears that mask, re-reads only what the set bits need, and then
 * pushes the results onto the views. Button taps arrive through onExecute and reach the alert view
 * model only when one is set.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewpager.widget.ViewPager;

import alert.MapThemeResources;
import alert.icon.DrasaTroViewModel;
import app.listeners.PositionExecutable;
import app.sos.theme.ViewPagerSetup;
import app.binding.BindingTags;
import com.fenlerix.android.R;
import com.fenlerix.android.view.AutoAcceptButtonBar;

/**
 * Binds an DrasaTroViewModel and MapThemeResources to the auto-accept button bar, the
 * percent frame layout, and the view pager with its indicator. The four PositionExecutable
 * listeners call back into onExecute with their id.
 */
public final class DeclarationConfirmationBinding3 extends AlertBarBinding
    implements PositionExecutable.ExecuteCallback {
      /**
       * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x8000, the
       * full-refresh bit that also triggers the one-time button-bar wiring.
       */
      private long dirtyFlags = 0xffffffffffffffffL;
      private final PercentFrameLayout percentFrameLayout;
      private final ViewPager viewPager;
      private final FrameLayout viewPagerIndicator;
      /**
       * Each listener carries an id that onExecute switches on: 4 and 2 are the right and left
       * taps, and 3 and 1 are the right and left auto-accept callbacks, so these ids must match
       * the cases there.
       */
      private final PositionExecutable rightCallback;
      private final PositionExecutable leftCallback;
      private final PositionExecutable mboundView2androidRightAutoAccept;
      private final PositionExecutable mboundView2androidLeftAutoAccept;
    
      public DeclarationConfirmationBinding3(DataBindingComponent bindingComponent, View root) {
          // mapBindings collects four tagged views with no included layouts and no id-only views.
          // The private constructor reads them by position: 0 is the panel, 1 the pager, 2 the
          // indicator and 3 the button bar.
          this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
      }

      private DeclarationConfirmationBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
          super(bindingComponent, root, (com.fenlerix.android.view.AutoAcceptButtonBar) bindings[3]);
      this.autoAcceptBar.setTag(null);
      this.percentFrameLayout = (androidx.percentlayout.widget.PercentFrameLayout) bindings[0];
      this.percentFrameLayout.setTag(null);
      this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[1];
      this.viewPager.setTag(null);
      this.viewPagerIndicator = (android.widget.FrameLayout) bindings[2];
      this.viewPagerIndicator.setTag(null);
      // Stores this binding on the root view under BindingTags.dataBinding, so code holding only
      // the view can get back to its binding.
      root.setTag(BindingTags.dataBinding, this);
      // listeners
      this.rightCallback = new PositionExecutable(this, 4);
            this.leftCallback = new PositionExecutable(this, 2);
            this.mboundView2androidRightAutoAccept = new PositionExecutable(this, 3);
            this.mboundView2androidLeftAutoAccept =new PositionExecutable(this, 1);
      // Must come last: it sets the full-refresh bit after every view and listener above is
      // assigned, so the first executeBindings finds them all ready.
      invalidateAll();
  }
      
  @Override
  public boolean hasPendingBindings() {
    // Pending means at least one dirty bit is still set; the read takes the same lock that setters
    // and change callbacks use to write the mask.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
      
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask rather than ORing into it, because 0x8000 alone is enough: every
        // view-update test in executeBindings includes that bit.
        dirtyFlags = 0x8000L;
    }
    requestRebind();
  }
      
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, 0 for the theme resources and 1 for
    // the alert view model; a slot with no case reports no change and schedules no rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeItemViewModel((MapThemeResources) object, fieldId);
        case 1 :
            return onChangeViewModel((DrasaTroViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps each observed property id of the theme object to its own dirty bit and returns true only
   * for ids that some view depends on, ignoring any other id. Id 0 shares bit 0x1 with replacing
   * the object, which forces every theme-dependent value to be re-read.
   */
  private boolean onChangeItemViewModel(MapThemeResources ItemViewModel, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }

    // For example, id 156 sets 0x4, which executeBindings tests with 0x8005 to redo only the panel
    // background color.
    if (fieldId == 156) {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
    }

    if (fieldId == 162) {
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
    }

    if (fieldId == 100) {
        synchronized(this) {
          dirtyFlags |= 0x10L;
        }
        return true;
    }

    // Ids 167 and 157 (bits 0x20 and 0x40) feed only the 0xc063 test, so they re-read validity and
    // both button text colors.
    if (fieldId == 167) {
        synchronized(this) {
          dirtyFlags |= 0x20L;
        }
        return true;
    }

    if (fieldId == 157) {
        synchronized(this) {
          dirtyFlags |= 0x40L;
        }
        return true;
    }

    if (fieldId == 166) {
        synchronized(this) {
          dirtyFlags |= 0x80L;
        }
        return true;
    }

    if (fieldId == 101) {
        synchronized(this) {
          dirtyFlags |= 0x100L;
        }
        return true;
    }

    if (fieldId == 8) {
        synchronized(this) {
          dirtyFlags |= 0x200L;
        }
        return true;
    }
    return false;
  }
  /**
   * Uses the same scheme for the alert view model, with bits 0x2 and 0x400 to 0x4000. Id 169 sets
   * both 0x1000 and 0x2000 because the held state feeds the pager's current item (0x9002) and
   * ViewPagerSetup.setUp (0xa002).
   */
  private boolean onChangeViewModel(DrasaTroViewModel ViewModel, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }

    // Id 132 (0x400) re-reads declarable, which drives the right button's enabled state, the
    // panel's visibility and both auto-accept switches.
    if (fieldId == 132) {
        synchronized(this) {
          dirtyFlags |= 0x400L;
        }
        return true;
    }

    if (fieldId == 997) {
        synchronized(this) {
          dirtyFlags |= 0x800L;
        }
        return true;
    }

    if (fieldId == 169) {
        synchronized(this) {
          dirtyFlags |= 0x3000L;
        }
        return true;
    }

    // Id 140 (0x4000) re-reads validity, and with it the button labels and colors, and also
    // declarable, since the auto-accept switches combine the two.
    if (fieldId == 140) {
        synchronized(this) {
          dirtyFlags |= 0x4000L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void setItemViewModel(MapThemeResources ItemViewModel) {
    // Moving the registration first means later changes on the new object reach onFieldChange slot
    // 0, and the old object no longer marks this binding dirty.
    updateRegistration(0, ItemViewModel);
    this.itemViewModel = ItemViewModel;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      // Notifies observers under the variable's id 956, the same id setVariable accepts for the
      // theme.
      notifyPropertyChanged(956);
      super.requestRebind();
  }
  @Override
  public void setViewModel(DrasaTroViewModel ViewModel) {
    updateRegistration(1, ViewModel);
    this.viewModel = ViewModel;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(35);
      super.requestRebind();
  }
      
  @Override
  public boolean setVariable(int variableId, Object objectValue) {
    // Returns false for any id other than 956 (theme) or 35 (alert model), leaving nothing set.
    boolean isBound = false;
    if (956 == variableId) {
      setItemViewModel((MapThemeResources) objectValue);
      isBound = true;
    }
    else if (35 == variableId) {
      setViewModel((DrasaTroViewModel) objectValue);
      isBound = true;
    }
    return isBound;
  }

  @Override
  public void onExecute(int sourceCallback) {
    // With no alert model set, a tap is dropped. Both the left tap (2) and the left auto-accept
    // (1) call beginUpdate, while the right tap refreshes and the right auto-accept resets the
    // alert.
    switch(sourceCallback) {
        case 4: {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            DrasaTroViewModel viewModel = this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.refresh();
            }
            break ;
        }

         case 2: {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            DrasaTroViewModel viewModel = this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.beginUpdate();
            }
            break ;
        }

         case 3: {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            DrasaTroViewModel viewModel = this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.resetAlert();
            }
            break ;
        }

         case 1: {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            DrasaTroViewModel viewModel = this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.beginUpdate();
            }
            break ;
        }
    }
}
    
  @Override
  protected void executeBindings() {
    // Takes the mask and clears it under one lock, so a change arriving while views are being
    // updated sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
        // field itemViewModel
        MapThemeResources itemViewModel = this.itemViewModel;
        // field viewModel
        DrasaTroViewModel viewModel = this.viewModel;
        // field itemViewModel.addFavoriteSeparatorColor
        int itemViewModelAddFavoriteSeparatorColor = 0;
        // field itemViewModel.getDrawable(R.drawable.declaration_confirmation_line_dash)
        Drawable itemViewModelGetDrawableRDrawableDeclarationConfirmationLineDash = null;
        // field itemViewModel.leftButtonBackground
        Drawable itemViewModelLeftButtonBackground = null;
        // field itemViewModel.declarationValidateProgressColor
        int itemViewModelDeclarationValidateProgressColor = 0;
        // field itemViewModel.getDrawable(R.drawable.declaration_confirmation_line_dash).getIntrinsicWidth()
        int itemViewModelGetDrawableRDrawableDeclarationConfirmationLineDashGetIntrinsicWidth = 0;
        // field itemViewModel.getColor(R.color.DeclarationConfirmationBackgroundColor)
        int itemViewModelGetColorRColorDeclarationConfirmationBackgroundColor = 0;
        // field itemViewModel.rightButtonBackground
        Drawable itemViewModelRightButtonBackground = null;
        // field viewModel.declarable3
        boolean viewModelDeclarable3 = false;
        // field viewModel.isBothDirections
        boolean viewModelIsBothDirections = false;
        // field viewModel.valid
        boolean viewModelValid = false;
        // left button text: "no" for a valid alert, "cancel" otherwise
        String viewModelCancelButtonText = null;
        // right button text: "yes" for a valid alert, "confirm" otherwise
        String viewModelValidateButtonText = null;
        // Visibility values used below: 0 is View.VISIBLE and 8 is View.GONE.
        int viewPagerVisibility = 0;
        int viewPagerIndicatorVisibility = 0;
        boolean viewModelIsFirstPageSelected = false;
        boolean viewPagerIndicatorFirstPageSelected = false;
        int viewPagerCurrentItem = 0;
        int percentFrameLayoutVisibility = 0;

        // Theme reads: 0x839d is the union of every theme bit plus 0x8000, and each inner test
        // pairs 0x8000|0x1 with one property bit. A null theme gives null drawables and 0 colors.
        if ((dirtyFlags & 0x839dL) != 0) {
                    // The dash drawable's intrinsic width becomes the page margin, so the gap
                    // between pages is as wide as the divider drawn in it; with no drawable the
                    // margin is 0.
                    if((dirtyFlags & 0x8009L) != 0) {

                            // read field itemViewModel.getDrawable(R.drawable.declaration_confirmation_line_dash)
                            itemViewModelGetDrawableRDrawableDeclarationConfirmationLineDash = itemViewModel == null ? null : itemViewModel.getDrawable(R.drawable.declaration_confirmation_line_dash);

                            // read field itemViewModel.getDrawable(R.drawable.declaration_confirmation_line_dash).getIntrinsicWidth()
                            itemViewModelGetDrawableRDrawableDeclarationConfirmationLineDashGetIntrinsicWidth = itemViewModelGetDrawableRDrawableDeclarationConfirmationLineDash == null ? 0 : itemViewModelGetDrawableRDrawableDeclarationConfirmationLineDash.getIntrinsicWidth();
                    }
                    if((dirtyFlags & 0x8201L) != 0) {

                            // read field itemViewModel.addFavoriteSeparatorColor
                            itemViewModelAddFavoriteSeparatorColor = itemViewModel == null ? 0 : itemViewModel.getAddFavoriteSeparatorColor();
                    }
                    if((dirtyFlags & 0x8011L) != 0) {

                            // read field itemViewModel.leftButtonBackground
                            itemViewModelLeftButtonBackground = itemViewModel == null ? null : itemViewModel.getTopLeftCornerBackground();
                    }
                    if((dirtyFlags & 0x8081L) != 0) {

                            // read field itemViewModel.declarationValidateProgressColor
                            itemViewModelDeclarationValidateProgressColor = itemViewModel == null ? 0 : itemViewModel.getDeclarationValidateProgressColor();
                    }
                    if((dirtyFlags & 0x8005L) != 0) {

                            // read field itemViewModel.getColor(R.color.DeclarationConfirmationBackgroundColor)
                            itemViewModelGetColorRColorDeclarationConfirmationBackgroundColor = itemViewModel == null ? 0 : itemViewModel.getColor(R.color.DeclarationConfirmationBackgroundColor);
                    }
                    if((dirtyFlags & 0x8101L) != 0) {

                            // read field itemViewModel.rightButtonBackground
                            itemViewModelRightButtonBackground = itemViewModel == null ? null : itemViewModel.getTopRightCornerBackground();
                    }
        }
        if ((dirtyFlags & 0xfc63L) != 0) {
                    // Validity is read when the alert model or the theme is replaced, or when ids
                    // 140, 157 or 167 change, because it selects both the button labels and which
                    // theme color each side gets.
                    if((dirtyFlags & 0xc063L) != 0) {

                            // read field viewModel.valid
                            viewModelValid = viewModel == null ? false : viewModel.isValid();
                        if((dirtyFlags & 0xc002L) != 0) {
                            if(viewModelValid) {
                                    // The high bits set here and below exist only in the local
                                    // copy and record which branch was taken. Later tests such as
                                    // 0x3c000000 and 0x800200000 use them to decide which values
                                    // they need.
                                    dirtyFlags |= 0x80000L | 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L | 0x400000L;
                            }
                        }
                        if((dirtyFlags & 0xc063L) != 0) {
                            if(viewModelValid) {
                                    dirtyFlags |= 0x8000000L | 0x20000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000L | 0x10000000L;
                            }
                        }
                        if((dirtyFlags & 0xc002L) != 0) {
                            viewModelCancelButtonText = this.autoAcceptBar.getResources().getString(viewModelValid ? R.string.no : R.string.cancel);
                            viewModelValidateButtonText = this.autoAcceptBar.getResources().getString(viewModelValid ? R.string.yes : R.string.confirm);
                        }
                    }
                    if((dirtyFlags & 0x8802L) != 0) {

                            // read field viewModel.isBothDirections
                            viewModelIsBothDirections = viewModel == null ? false : viewModel.isBothDirections();
                        if(viewModelIsBothDirections) {
                                dirtyFlags |= 0x2000000L | 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L | 0x40000000L;
                        }
                        // With both directions the pager is shown and the indicator hidden; with a
                        // single direction it is the reverse.
                        viewPagerVisibility = viewModelIsBothDirections ? 0 : 8;
                        viewPagerIndicatorVisibility = viewModelIsBothDirections ? 8 : 0;
                    }
                    if((dirtyFlags & 0xa002L) != 0) {

                            // read field viewModel.isFirstPageSelected
                            viewModelIsFirstPageSelected = viewModel == null ? false : viewModel.isHeld();
                    }
                    if((dirtyFlags & 0x9002L) != 0) {

                            // read field viewModel.isFirstPageSelected
                            viewPagerIndicatorFirstPageSelected = viewModel == null ? false : viewModel.isHeld();
                        dirtyFlags |= viewPagerIndicatorFirstPageSelected ? 0x200000000L : 0x100000000L;
                        // Held selects page 0; not held selects page 1.
                        viewPagerCurrentItem = viewPagerIndicatorFirstPageSelected ? 0 : 1;
                    }
                    if((dirtyFlags & 0xc402L) != 0) {

                            // read field viewModel.declarable3
                            viewModelDeclarable3 = viewModel == null ? false : viewModel.isDeclarable();
                        if((dirtyFlags & 0x8402L) != 0) {
                                dirtyFlags |= viewModelDeclarable3 ? 0x20000L : 0x10000L;
                        }
                        if((dirtyFlags & 0xc402L) != 0) {
                            if(viewModelDeclarable3) {
                                    dirtyFlags |= 0x200000L | 0x800000000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L | 0x400000000L;
                            }
                        }
                        // Takes effect only under 0x8402, where declarable gives VISIBLE and not
                        // declarable gives GONE.
                        percentFrameLayoutVisibility = (dirtyFlags & 0x8402L) == 0 || viewModelDeclarable3 ? 0 : 8;
                    }
        }
        // !viewModel.valid, only needed for a declarable alert
        boolean viewModelValidNot = false;
        // Runs only when declarable was true (bits 0x200000 or 0x800000000 above). Validity is
        // read again so the auto-accept switches get a real value even when 0xc063 did not fire,
        // for example after only id 132 changed.
        if ((dirtyFlags & 0x800200000L) != 0) {
                    if (viewModel != null) {
                            viewModelValid = viewModel.isValid();
                    }
                    if((dirtyFlags & 0xc002L) != 0) {
                        if(viewModelValid) {
                                dirtyFlags |= 0x80000L | 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L | 0x400000L;
                        }
                    }
                    if((dirtyFlags & 0xc063L) != 0) {
                        if(viewModelValid) {
                                dirtyFlags |= 0x8000000L | 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L | 0x10000000L;
                        }
                    }
                    if((dirtyFlags & 0x200000L) != 0) {
                            viewModelValidNot = !viewModelValid;
                    }
        }
        boolean autoAcceptBarRightAutoAcceptEnabled = false;
        boolean autoAcceptBarLeftAutoAcceptEnabled = false;
        if ((dirtyFlags & 0xc402L) != 0) {
                    // Auto-accept goes to at most one side: declarable and valid enables the left,
                    // declarable and not valid enables the right, and not declarable enables
                    // neither. For example, declarable true and valid false gives left off and
                    // right on.
                    autoAcceptBarRightAutoAcceptEnabled = !viewModelDeclarable3 ? false : viewModelValidNot;
                    autoAcceptBarLeftAutoAcceptEnabled = viewModelDeclarable3 ? viewModelValid : false;
        }
        // field itemViewModel.getColor(R.color.DeclarationConfirmationValidateTextColor)
        int itemViewModelValidateTextColor = 0;
        // field itemViewModel.getColor(R.color.DeclarationConfirmationCancelTextColor)
        int itemViewModelCancelTextColor = 0;
        // Both theme colors are read whenever validity was evaluated, since each validity branch
        // set one bit from 0x24000000 and one from 0x18000000; a null theme leaves them 0.
        if ((dirtyFlags & 0x3c000000L) != 0) {
                    if((dirtyFlags & 0x24000000L) != 0 && itemViewModel != null) {
                            itemViewModelCancelTextColor = itemViewModel.getColor(R.color.DeclarationConfirmationCancelTextColor);
                    }
                    if((dirtyFlags & 0x18000000L) != 0 && itemViewModel != null) {
                            itemViewModelValidateTextColor = itemViewModel.getColor(R.color.DeclarationConfirmationValidateTextColor);
                    }
        }
        int autoAcceptBarRightTextColor = 0;
        int autoAcceptBarLeftTextColor = 0;
        if ((dirtyFlags & 0xc063L) != 0) {
                    // The colors swap with validity: when valid, the left side gets the validate
                    // color and the right the cancel color, and when not valid it is the reverse.
                    autoAcceptBarRightTextColor = viewModelValid ? itemViewModelCancelTextColor : itemViewModelValidateTextColor;
                    autoAcceptBarLeftTextColor = viewModelValid ? itemViewModelValidateTextColor : itemViewModelCancelTextColor;
        }
        if ((dirtyFlags & 0x8000L) != 0) {

                    // One-time wiring that runs only on a full refresh: a 5000 ms auto-accept
                    // delay, text style 1 and the four listeners.
                    this.autoAcceptBar.setAutoAcceptDelayMs(5000);
                    this.autoAcceptBar.setButtonsTextStyle(1);
                    this.autoAcceptBar.setLeftAutoCallback(this.mboundView2androidLeftAutoAccept);
                    this.autoAcceptBar.setLeftCallback(this.leftCallback);
                    this.autoAcceptBar.setRightAutoCallback(this.mboundView2androidRightAutoAccept);
                    this.autoAcceptBar.setRightCallback(this.rightCallback);
        }
        if ((dirtyFlags & 0xc402L) != 0) {

                    this.autoAcceptBar.setLeftAutoAcceptEnabled(autoAcceptBarLeftAutoAcceptEnabled);
                    this.autoAcceptBar.setRightAutoAcceptEnabled(autoAcceptBarRightAutoAcceptEnabled);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

                    this.autoAcceptBar.setLeftButtonBackground(itemViewModelLeftButtonBackground);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

                    this.autoAcceptBar.setLeftText(viewModelCancelButtonText);
                    this.autoAcceptBar.setRightText(viewModelValidateButtonText);
        }
        if ((dirtyFlags & 0xc063L) != 0) {

                    this.autoAcceptBar.setLeftTextColor(autoAcceptBarLeftTextColor);
                    // The right color is wrapped in a ColorStateList, while the left one is passed
                    // as a plain int.
                    this.autoAcceptBar.setRightTextColor(ColorStateList.valueOf(autoAcceptBarRightTextColor));
        }
        if ((dirtyFlags & 0x8081L) != 0) {

                    this.autoAcceptBar.setProgressBarColor(itemViewModelDeclarationValidateProgressColor);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

                    this.autoAcceptBar.setRightButtonBackground(itemViewModelRightButtonBackground);
        }
        if ((dirtyFlags & 0x8402L) != 0) {

                    this.autoAcceptBar.setRightEnabled(viewModelDeclarable3);
                    this.percentFrameLayout.setVisibility(percentFrameLayoutVisibility);
        }
        if ((dirtyFlags & 0x8201L) != 0) {

                    this.autoAcceptBar.setSeparatorColor(itemViewModelAddFavoriteSeparatorColor);
        }
        if ((dirtyFlags & 0x8005L) != 0) {

                    this.percentFrameLayout.setBackground(new ColorDrawable(itemViewModelGetColorRColorDeclarationConfirmationBackgroundColor));
        }
        if ((dirtyFlags & 0x8802L) != 0) {

                    this.viewPager.setVisibility(viewPagerVisibility);
                    this.viewPagerIndicator.setVisibility(viewPagerIndicatorVisibility);
        }
        if ((dirtyFlags & 0x9002L) != 0) {

                    // The current item and the indicator are refreshed together on 0x1000, the
                    // half of id 169's bits that the setUp call at the end does not test.
                    this.viewPager.setCurrentItem(viewPagerCurrentItem);
                    ViewPagerSetup.showSinglePage(this.viewPagerIndicator, viewModel, viewPagerIndicatorFirstPageSelected);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

                    this.viewPager.setPageMargin(itemViewModelGetDrawableRDrawableDeclarationConfirmationLineDashGetIntrinsicWidth);
                    this.viewPager.setPageMarginDrawable(itemViewModelGetDrawableRDrawableDeclarationConfirmationLineDash);
        }
        if ((dirtyFlags & 0xa002L) != 0) {

                    ViewPagerSetup.setUp(this.viewPager, viewModel, viewModelIsFirstPageSelected);
        }
  }
}
