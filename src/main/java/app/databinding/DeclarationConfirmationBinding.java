/*
 * Binds a declaration-confirmation row from three inputs: theme resources supply the arrow
 * drawables, a text color and the rectangle backgrounds; a sign view model supplies the icon,
 * validation label, validity and held state; a boolean picks which arrow pair shows. Setters and
 * observed property changes each OR a bit into mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits, recomputes only the values whose bits are set and pushes them into
 * the views. Bit 0x4000, set by invalidateAll, belongs to every mask, so a full invalidation
 * refreshes everything. Clicks on the root frame reach onItemClick, which toggles the sign view
 * model's held state.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import alert.MapThemeResources;
import app.listeners.PositionClickListener;
import alert.icon.DrasaTroViewModel;
import alert.icon.AlertIconState;
import app.binding.BindingTags;

public final class DeclarationConfirmationBinding extends AlertImagesBinding
    implements PositionClickListener.ClickCallback {
  /**
   * Maps the declaration_confirmation_rectangle view id to slot 9 of the bindings array, which the
   * private constructor passes on as the ConstraintLayout.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.declaration_confirmation_rectangle, 9);
  }

  /**
   * Bitmask of pending changes, one bit per input (see the setters and onChange methods), where
   * 0x4000 means rebind everything; it starts at -1, so every bit is set until the constructor's
   * invalidateAll replaces it.
   */
  private long mDirtyFlags = -1;

  private final FrameLayout clickableFrame;

  /**
   * Built once with source id 1 and attached to clickableFrame only on a full rebind, since it
   * never changes.
   */
  private final PositionClickListener mInternalClickListener;

  public DeclarationConfirmationBinding(DataBindingComponent bindingComponent, View root) {
    // Collects 10 view references from the inflated root: index 0 is the clickable frame, 9 the
    // rectangle, and the rest go to the superclass in its parameter order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private DeclarationConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[7]
        , (ImageView) bindings[4]
        , (ImageView) bindings[6]
        , (TextView) bindings[8]
        , (ConstraintLayout) bindings[9]
        , (View) bindings[1]
        , (View) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        );
    // mapBindings has already located these views, so their tags are reset to null before this
    // binding is stored on the root.
    this.imageFirst.setTag(null);
    this.imageSecond.setTag(null);
    this.imageThird.setTag(null);
    this.labelView.setTag(null);
    this.dividerFirst.setTag(null);
    this.dividerSecond.setTag(null);
    this.clickableFrame = (FrameLayout) bindings[0];
    this.clickableFrame.setTag(null);
    this.imageFourth.setTag(null);
    this.imageFifth.setTag(null);
    // Stores this binding on the root view under BindingTags.dataBinding so it can be looked up
    // from the view.
    root.setTag(BindingTags.dataBinding, this);
    mInternalClickListener = new PositionClickListener(this, 1);
    // Marks everything dirty and schedules the first pass; it comes after the listener is created
    // because the full rebind attaches mInternalClickListener.
    invalidateAll();
  }

  /**
   * Replaces rather than ORs the flags with 0x4000, which every mask in executeBindings includes,
   * so the next pass recomputes and rewrites every view property.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4000L;
    }
    requestRebind();
  }

  /**
   * True while any dirty bit remains, that is, between a setter or property change and the next
   * executeBindings.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  /**
   * Routes a variable id to its setter: 956 to setSpeedData, 409 to setVisible, 35 to setSignData;
   * any other id returns false and changes nothing.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
        if (956 == variableId) {
            setSpeedData((MapThemeResources) variable);
        }
        else if (409 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (35 == variableId) {
            setSignData((DrasaTroViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  /**
   * Observes the new sign view model as local field 2 so its property changes reach
   * onChangeSignData, stores it, marks bit 0x4 and schedules a rebind.
   */
  @Override
  public final void setSignData(DrasaTroViewModel SignData) {
    updateRegistration(2, SignData);
    this.signData = SignData;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  /**
   * A plain boolean, so nothing is observed; bit 0x8 drives the arrow and unselected-arrow
   * visibilities.
   */
  @Override
  public final void setVisible(boolean visible) {
    this.visibleFlag = visible;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(409);
    super.requestRebind();
  }

  /**
   * Observes the theme resources as local field 1 (handled by onChangeSpeedData); bit 0x2 is in
   * every theme-drawable and text-color mask, so replacing the object refreshes all themed values.
   */
  @Override
  public final void setSpeedData(MapThemeResources SpeedData) {
    updateRegistration(1, SpeedData);
    this.speedData = SpeedData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(956);
    super.requestRebind();
  }

  /**
   * Dispatches a change by local field slot: 0 is the icon LiveData registered in executeBindings,
   * 1 the theme resources, 2 the sign view model; returning true tells ViewDataBinding that a
   * rebind is needed.
   */
  @Override
  @SuppressWarnings("unchecked")
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLiveData((LiveData<AlertIconState>) object, fieldId);
      case 1 :
        return onChangeSpeedData((MapThemeResources) object, fieldId);
      case 2 :
        return onChangeSignData((DrasaTroViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * A change of the LiveData value arrives as field id 0 and sets bit 0x1, which among the outputs
   * drives only the icon drawable (mask 0x4005).
   */
  private boolean onChangeLiveData(LiveData<AlertIconState> iconState, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Field 0 means the whole object changed and sets 0x2; each other known id sets one bit that
   * refreshes a single themed value (154 sets 0x40, read only for imageFourth's arrow-up
   * drawable); unknown ids return false, so no rebind.
   */
  private boolean onChangeSpeedData(MapThemeResources SpeedData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 163) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 158) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 154) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 152) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 155) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 153) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 165) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  /**
   * Field 0 sets 0x4 for the whole object; 140 sets 0x800 (validity and frame background), 997
   * sets 0x1000 (unselected-arrow visibility) and 161 sets 0x2000 (label text).
   */
  private boolean onChangeSignData(DrasaTroViewModel SignData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 140) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 997) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 161) {
      synchronized(this) {
          mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Runs on the rebind that ViewDataBinding schedules; each value is computed only if one of its
   * bits is set, and each view is written only when its mask matches, so views whose inputs did
   * not change are left untouched.
   */
  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    // Taking and zeroing the bits inside the lock means a setter that runs during this pass sets
    // fresh bits for the next rebind instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MapThemeResources speedData = this.speedData;
    boolean visible = this.visibleFlag;
    DrasaTroViewModel signData = this.signData;
    Drawable arrowUp;
    Drawable arrowDownUnselected;
    Drawable arrowDown;
    int textColor;
    Drawable rectangleBackground;
    Drawable arrowUpUnselected;

    // Theme values: 0x47d2 is the union of the six masks below, and each value falls back to null
    // or color 0 when its bit is clear or speedData is null.
    if ((dirtyFlags & 0x47d2L) != 0) {
        arrowUp = (dirtyFlags & 0x4042L) != 0 && speedData != null
            ? speedData.getDrawable(R.drawable.declaration_confirmation_arrow_up) : null;
        arrowDownUnselected = (dirtyFlags & 0x4202L) != 0 && speedData != null
            ? speedData.getDrawable(R.drawable.declaration_confirmation_arrow_down_unselected) : null;
        arrowDown = (dirtyFlags & 0x4082L) != 0 && speedData != null
            ? speedData.getDrawable(R.drawable.declaration_confirmation_arrow_down) : null;
        if ((dirtyFlags & 0x4012L) != 0 && speedData != null) {
            rectangleBackground = speedData.getDeclareRectangleBackground();
        } else {
            rectangleBackground = null;
        }
        if ((dirtyFlags & 0x4102L) != 0 && speedData != null) {
            arrowUpUnselected = speedData.getDrawable(R.drawable.declaration_confirmation_arrow_up_unselected);
        } else {
            arrowUpUnselected = null;
        }
        textColor = (dirtyFlags & 0x4402L) != 0 && speedData != null
            ? speedData.getColor(R.color.DeclarationConfirmationTextColor) : 0;
    } else {
        textColor = 0;
        arrowUp = null;
        arrowUpUnselected = null;
        arrowDownUnselected = null;
        arrowDown = null;
        rectangleBackground = null;
    }
    int goneVisibility = 8;
    int arrowDownVisibility;
    int arrowUpVisibility;
    boolean hidden;
    // bits above 0x4000 record which branch of each conditional binding was taken
    if ((dirtyFlags & 0x500cL) != 0) {
        if ((dirtyFlags & 0x4008L) != 0) {
            long withFirstBranch;
            long secondBranch;
            if (visible) {
                withFirstBranch = dirtyFlags | 0x10000L;
                secondBranch = 262144L;
            } else {
                withFirstBranch = dirtyFlags | 0x8000L;
                secondBranch = 131072L;
            }
            dirtyFlags = withFirstBranch | secondBranch;
        }
        if ((dirtyFlags & 0x500cL) != 0) {
            dirtyFlags |= visible ? 16777216L : 8388608L;
        }
        // When visible is true, arrowDown (imageSecond) shows and arrowUp (imageFourth) is GONE
        // (8); when false, the reverse.
        if ((dirtyFlags & 0x4008L) != 0) {
            arrowDownVisibility = visible ? 0 : 8;
            arrowUpVisibility = visible ? 8 : 0;
        } else {
            arrowDownVisibility = 0;
            arrowUpVisibility = 0;
        }
        // hidden is used below to decide whether the down-unselected arrow may show.
        hidden = !visible;
        if ((dirtyFlags & 0x500cL) != 0) {
            dirtyFlags |= hidden ? 268435456L : 134217728L;
        }
    } else {
        arrowDownVisibility = 0;
        arrowUpVisibility = 0;
        hidden = false;
    }
    Drawable iconDrawable;
    boolean signDataValid;
    String signDataValidationLabel;
    // Sign values: label, icon and validity, each guarded by its own mask inside the union 0x6837.
    if ((dirtyFlags & 0x6837L) != 0) {
        signDataValidationLabel = (dirtyFlags & 0x6004L) != 0 && signData != null
            ? signData.getValidationLabel2() : null;
        if ((dirtyFlags & 0x4005L) != 0) {
            LiveData<AlertIconState> signDataIconViewModel;
            if (signData != null) {
                signDataIconViewModel = signData.getIconViewModel();
            } else {
                signDataIconViewModel = null;
            }
            // Re-registers slot 0 on the current icon LiveData whenever the sign model or icon bit
            // changes, so a new sign model's LiveData replaces the old observation and its later
            // value changes set 0x1.
            updateLiveDataRegistration(0, signDataIconViewModel);
            AlertIconState iconState;
            if (signDataIconViewModel != null) {
                iconState = signDataIconViewModel.getValue();
            } else {
                iconState = null;
            }
            if (iconState != null) {
                iconDrawable = iconState.getDrawable();
            } else {
                iconDrawable = null;
            }
        } else {
            iconDrawable = null;
        }
        // Validity feeds the frame background, and a null signData counts as invalid; the recorded
        // branch bit (0x100000 valid, 0x80000 invalid) selects which background is fetched below.
        long validFlags = dirtyFlags & 0x4836L;
        if (validFlags != 0) {
            if (signData != null) {
                signDataValid = signData.isValid();
            } else {
                signDataValid = false;
            }
            if (validFlags != 0) {
                if (signDataValid) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            signDataValid = false;
        }
    } else {
        signDataValid = false;
        iconDrawable = null;
        signDataValidationLabel = null;
    }
    Drawable frameBackground;
    // When valid, frameBackground is the critical_declare_rectangle_background drawable; when
    // invalid, the getDeclareRectangleBackground result is copied into it below. For example,
    // isValid() true with speedData set gives dividerSecond the critical drawable.
    if ((dirtyFlags & 0x180000L) != 0) {
        frameBackground = (dirtyFlags & 0x100000L) != 0 && speedData != null
            ? speedData.getDrawable(R.drawable.critical_declare_rectangle_background) : null;
        rectangleBackground = (dirtyFlags & 0x80000L) != 0 && speedData != null
            ? speedData.getDeclareRectangleBackground() : rectangleBackground;
    } else {
        frameBackground = null;
    }
    boolean hideDownUnselected = true;
    boolean notHeld;
    // Held state is read only when visibility was evaluated, since either visible branch bit
    // qualifies; a null signData counts as not held.
    if ((dirtyFlags & 0x8800000L) != 0) {
        notHeld = !(signData != null ? signData.isHeld() : false);
    } else {
        notHeld = false;
    }
    if ((dirtyFlags & 0x4836L) != 0) {
        if (!signDataValid) {
            frameBackground = rectangleBackground;
        }
    } else {
        frameBackground = null;
    }
    long unselectedFlags = dirtyFlags & 0x500cL;
    int upUnselectedVisibility;
    int downUnselectedVisibility;
    // imageFifth (up unselected) shows only when visible is false and the sign is held, and
    // imageThird (down unselected) only when visible is true and held. Example: visible=false with
    // isHeld()=true gives hideUpUnselected=false, so imageFifth is VISIBLE (0) while imageThird
    // stays GONE (8).
    if (unselectedFlags != 0) {
        boolean hideUpUnselected;
        if (visible) {
            hideUpUnselected = true;
        } else {
            hideUpUnselected = notHeld;
        }
        if (!hidden) {
            hideDownUnselected = notHeld;
        }
        if (unselectedFlags != 0) {
            dirtyFlags |= hideUpUnselected ? 67108864L : 33554432L;
        }
        if ((dirtyFlags & 0x500cL) != 0) {
            dirtyFlags |= hideDownUnselected ? 4194304L : 2097152L;
        }
        upUnselectedVisibility = hideUpUnselected ? 8 : 0;
        downUnselectedVisibility = !hideDownUnselected ? 0 : goneVisibility;
    } else {
        downUnselectedVisibility = 0;
        upUnselectedVisibility = 0;
    }

        // Writes happen after all values are computed, each behind the mask used to compute it, so
        // a default that was skipped because its bits were clear is never written to a view.
        if ((dirtyFlags & 0x4005L) != 0) {
            this.imageFirst.setImageDrawable(iconDrawable);
        }
        if ((dirtyFlags & 0x4082L) != 0) {
            this.imageSecond.setImageDrawable(arrowDown);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            this.imageSecond.setVisibility(arrowDownVisibility);
            this.imageFourth.setVisibility(arrowUpVisibility);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
            this.imageThird.setImageDrawable(arrowDownUnselected);
        }
        if ((dirtyFlags & 0x500cL) != 0) {
            this.imageThird.setVisibility(downUnselectedVisibility);
            this.imageFifth.setVisibility(upUnselectedVisibility);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, signDataValidationLabel);
        }
        if ((dirtyFlags & 0x4402L) != 0) {
            this.labelView.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x4012L) != 0) {
            this.dividerFirst.setBackground(rectangleBackground);
        }
        if ((dirtyFlags & 0x4836L) != 0) {
            this.dividerSecond.setBackground(frameBackground);
        }
        // The click listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.clickableFrame.setOnClickListener(mInternalClickListener);
        }
        if ((dirtyFlags & 0x4042L) != 0) {
            this.imageFourth.setImageDrawable(arrowUp);
        }
        if ((dirtyFlags & 0x4102L) != 0) {
            this.imageFifth.setImageDrawable(arrowUpUnselected);
        }
  }

  /**
   * Handles clicks from mInternalClickListener whatever the source id by toggling the current sign
   * view model's held state; with no sign model bound, a click does nothing.
   */
  @Override
  public final void onItemClick(int sourceId) {
        DrasaTroViewModel signData = this.signData;
        boolean signDataNotNull = (signData != null);
        if (signDataNotNull) {
            signData.toggleHeld();
        }
  }
}
