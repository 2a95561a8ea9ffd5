/*
 * Concrete binding for the info section. It keeps a bitmask of changed inputs and, on rebind,
 * writes only the affected views. Each setter stores its value, sets its bit under the lock,
 * notifies listeners and requests a rebind. Property changes on the theme view model arrive
 * through onFieldChange and set narrower colour bits. executeBindings takes and clears the mask,
 * derives visibility and colours, then writes each view whose mask meets a dirty bit; 0x200 forces
 * every write.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.AutoResizeOutlineTextView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public class AlertPanelInfoMobileBindingImpl extends AlertPanelInfoMobileBinding {

  /**
   * mapBindings walks the inflated root and collects its four views into an array, which the
   * private constructor unpacks.
   */
  public AlertPanelInfoMobileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private AlertPanelInfoMobileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 covers the single observable, the theme view model registered at
    // slot 0. Array slots 2, 1 and 3 hold the labels and the icon, and slot 0 holds the root
    // layout.
    super(bindingComponent, root, 1
        , (AutoResizeOutlineTextView) bindings[2]
        , (ImageView) bindings[1]
        , (AutoResizeOutlineTextView) bindings[3]
        );
    // Clearing the view tags and tagging the root with this binding lets the library find the
    // binding from the view. invalidateAll then schedules the first full bind.
    this.primaryLabel.setTag(null);
    this.iconView.setTag(null);
    this.secondaryLabel.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs: 0x200 replaces any pending bits. Every mask in
        // executeBindings includes 0x200, so the next pass rewrites every view.
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is registered, so a change from any other slot is reported as unhandled.
    if (localFieldId != 0) {
      return false;
    }
    // only the theme view model is observed
    if (fieldId == 0) {
      // Field id 0 marks the whole model as changed (bit 0x1), which re-reads all three colours.
      // Ids 38, 53 and 62 set only the text, outline or secondary-text colour bit; for example, id
      // 53 sets 0x80, which re-runs just the outline-colour writes.
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
    }
    else if (fieldId == 38) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
    }
    else if (fieldId == 53) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
    }
    else if (fieldId == 62) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
    }
    else {
      // Any other property id returns false and requests no rebind.
      return false;
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Routes each variable id to its typed setter and returns false for an id this binding does
    // not declare.
    boolean variableSet = true;
    if (386 == variableId) {
      setPrimaryText((String) variable);
    }
    else if (390 == variableId) {
      setIconDrawable((Drawable) variable);
    }
    else if (1001 == variableId) {
      setSecondaryText((String) variable);
    }
    else if (1003 == variableId) {
      setTertiaryText((String) variable);
    }
    else if (938 == variableId) {
      setThemeViewModel((MobileThemeViewModel) variable);
    }
    else if (893 == variableId) {
      setEnabled((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPrimaryText(@Nullable String PrimaryText) {
    // The text and drawable setters follow the same order: store the value, set their own bit
    // under the lock, notify the variable id, then request a rebind that later runs
    // executeBindings.
    this.primaryText = PrimaryText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(386);
    requestRebind();
  }
  @Override
  public void setIconDrawable(@Nullable Drawable IconDrawable) {
    this.iconDrawable = IconDrawable;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(390);
    requestRebind();
  }
  @Override
  public void setEnabled(boolean Enabled) {
    this.enabled = Enabled;
  }
  @Override
  public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
    // updateRegistration moves the slot-0 listener from the previous model to this one, so the new
    // model's property changes reach onFieldChange; null just removes the listener.
    updateRegistration(0, ThemeViewModel);
    this.themeViewModel = ThemeViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(938);
    requestRebind();
  }
  @Override
  public void setSecondaryText(@Nullable String SecondaryText) {
    this.secondaryText = SecondaryText;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1001);
    requestRebind();
  }
  @Override
  public void setTertiaryText(@Nullable String TertiaryText) {
    this.tertiaryText = TertiaryText;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1003);
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and zeroed under the lock, so a change made while the views are being
      // written sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String primaryText = this.primaryText;
    Drawable iconDrawable = this.iconDrawable;
    String secondaryText = this.secondaryText;
    String tertiaryText = this.tertiaryText;
    MobileThemeViewModel themeViewModel = this.themeViewModel;

    int textViewPrimaryTextBooleanViewGONEViewVISIBLE = 0;
    boolean primaryTextEmpty = false;
    int imageViewIconDrawableBooleanViewVISIBLEViewGONE = 0;
    boolean iconDrawableNotNull = false;
    int themeViewModelOutlineColor = 0;
    int themeViewModelTextColor = 0;
    int themeViewModelSecondaryTextColor = 0;

    // Each mask pairs a variable bit with 0x200; 0x202, for example, runs when primaryText changed
    // or on a full bind. A null primaryText counts as not empty and leaves the label VISIBLE; only
    // "" sets GONE.
    if ((dirtyFlags & 0x202L) != 0) {

            // read (primaryText).empty
            primaryTextEmpty = (primaryText) == (null) ? false : (primaryText).isEmpty();
        if((dirtyFlags & 0x202L) != 0) {
            if(primaryTextEmpty) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }

        // read (primaryText).empty ? View.GONE : View.VISIBLE
        textViewPrimaryTextBooleanViewGONEViewVISIBLE = ((primaryTextEmpty) ? (View.GONE) : (View.VISIBLE));
    }
    // The icon is VISIBLE only when a drawable is set; null makes it GONE.
    if ((dirtyFlags & 0x204L) != 0) {

            // read !(iconDrawable == null)
            iconDrawableNotNull = (iconDrawable) != (null);
        if((dirtyFlags & 0x204L) != 0) {
            if(iconDrawableNotNull) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }

        // read !(iconDrawable == null) ? View.VISIBLE : View.GONE
        imageViewIconDrawableBooleanViewVISIBLEViewGONE = ((iconDrawableNotNull) ? (View.VISIBLE) : (View.GONE));
    }
    // 0x3c1 is the union of the three colour masks, so the theme is read only when some colour
    // write follows. With a null model, every colour stays 0.
    if ((dirtyFlags & 0x3c1L) != 0) {

        if((dirtyFlags & 0x281L) != 0) {
            if (themeViewModel != null) {
                themeViewModelOutlineColor = themeViewModel.getOutlineColor();
            }
        }
        if((dirtyFlags & 0x241L) != 0) {
            if (themeViewModel != null) {
                themeViewModelTextColor = themeViewModel.getTextColor();
            }
        }
        if((dirtyFlags & 0x301L) != 0) {
            if (themeViewModel != null) {
                themeViewModelSecondaryTextColor = themeViewModel.getSecondaryTextColor();
            }
        }
    }
    if ((dirtyFlags & 0x202L) != 0) {

        TextViewBindingAdapter.setText(this.primaryLabel, primaryText);
        this.primaryLabel.setVisibility(textViewPrimaryTextBooleanViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x241L) != 0) {

        this.primaryLabel.setTextColor(themeViewModelTextColor);
    }
    if ((dirtyFlags & 0x281L) != 0) {

        this.primaryLabel.setOutlineColor(themeViewModelOutlineColor);
        this.secondaryLabel.setOutlineColor(themeViewModelOutlineColor);
    }
    // The outline width is a fixed 4 that depends on no variable, so it is written only on a full
    // bind.
    if ((dirtyFlags & 0x200L) != 0) {

        this.primaryLabel.setOutlineWidth(4f);
        this.secondaryLabel.setOutlineWidth(4f);
    }
    if ((dirtyFlags & 0x204L) != 0) {

        this.iconView.setImageDrawable(iconDrawable);
        this.iconView.setVisibility(imageViewIconDrawableBooleanViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x208L) != 0) {

        TextViewBindingAdapter.setText(this.secondaryLabel, secondaryText);
    }
    if ((dirtyFlags & 0x301L) != 0) {

        this.secondaryLabel.setTextColor(themeViewModelSecondaryTextColor);
    }
    // Runs when either text changed (0x8 or 0x10) or on a full bind. It comes after the plain
    // setText of secondaryText, so when both fire this is the last write to the secondary label.
    if ((dirtyFlags & 0x218L) != 0) {

        DataBindingExtensions.setStyledText(this.secondaryLabel, secondaryText, tertiaryText, 0f, 0.6f);
    }
  }
  /* dirty flags
      0x1L: themeViewModel
      0x2L: primaryText
      0x4L: iconDrawable
      0x8L: secondaryText
      0x10L: tertiaryText
      0x40L: themeViewModel text color
      0x80L: themeViewModel outline color
      0x100L: themeViewModel secondary text color
      0x200L: all
      0x400L / 0x800L: iconDrawable null / not null
      0x1000L / 0x2000L: primaryText not empty / empty
  */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
