/*
 * Binds a favorite-edit screen's views to a FavoriteEditPresenter (viewModel), a MapThemeResources
 * color source (alertInfo), an alerting flag and an included button-bar binding (statusBadge).
 * Setters and property-change callbacks only OR bits into the shared dirtyFlags mask under the
 * object lock and then request a rebind. executeBindings later takes and clears that mask and
 * updates only the views whose bits are set. Data also flows back: text edits reach
 * viewModel.setLabel through the inverse listener, and clicks arrive as numbered callbacks in
 * onItemClick and onExecute, which call presenter methods. Presenter and theme reads are skipped
 * when either is null, leaving null, false or 0 defaults.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.favorites.FavoriteBindings;
import com.fenlerix.android.R;
import com.fenlerix.android.view.StrokedView;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.coyote.model.favorites.Favorite;
import app.favorites.ui.FavoriteEditPresenter;
import app.listeners.PositionClickListener;
import app.listeners.PositionExecutable;
import app.binding.BindingTags;
import app.ui.listeners.TextViewUtils;

public final class FavoriteEditBindingImpl extends AlertPanelBinding7 implements PositionExecutable.ExecuteCallback, PositionClickListener.ClickCallback {

  /**
   * Layout inclusion table sized for all 14 binding slots; mapBindings uses it to place the
   * included button bar's binding in slot 11.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Views that have ids but no binding expressions, so mapBindings stores them at fixed slots 12
   * and 13.
   */
  private static final SparseIntArray sViewsWithIds;
  static {

    sIncludes = 
      new ViewDataBinding.IncludedLayouts(14);

    sIncludes.setIncludes(0, new String[]  {"skinned_auto_accept_button_bar_mobile"}, new int[] {11}, new int[] {R.layout.skinned_auto_accept_button_bar_mobile });

    sViewsWithIds = 
      new android.util.SparseIntArray();

    sViewsWithIds.put(R.id.vertical_guideline_separator, 12);

    sViewsWithIds.put(R.id.mapview, 13);
  }

  // Writes the edited text of inputField back into viewModel.label
  private InverseBindingListener textChangeListener= new InverseBindingListener() {
    @Override
    public final void onChange() {
  // Reads the current text from the edit field each time it changes, which makes the edit field
  // the source of the label (a two-way binding).
  String isTransform = TextViewBinding.getTextString(inputField);
  // localize variables for thread safety
  FavoriteEditPresenter viewModel = FavoriteEditBindingImpl.this.viewModel;
  // viewModel != null
  boolean viewModelJavaLangObjectNull = (viewModel) != (null);
  // With no presenter attached the edit is dropped; the text stays in the field and is not stored
  // anywhere.
  if (viewModelJavaLangObjectNull) {
    viewModel.setLabel(isTransform);
  }
}
  };
  /**
   * All bits start set until the constructor's invalidateAll replaces them with the single
   * full-rebind bit 0x10000.
   */
  private long dirtyFlags = -1L;
  private final StrokedView strokedViewTop;
  private final LinearLayout containerTop;
  private final StrokedView strokedViewMiddle;
  private final LinearLayout containerBottom;
  private final TextView nameLabel;
  private final StrokedView strokedViewBottom;
  /**
   * The callback holders carry ids 3 and 4 into onExecute, and ids 1 and 2 into onItemClick; each
   * id picks one presenter action.
   */
  private final PositionExecutable clickHandlerTop;
  private final PositionClickListener clickHandlerBottom;
  private final PositionExecutable clickHandlerPrimary;
  private final PositionClickListener clickHandlerValidate;

  public FavoriteEditBindingImpl(DataBindingComponent bindingComponent, View root)  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  /**
   * The indices in bindings follow the slots assigned by mapBindings; casting the wrong index
   * would throw ClassCastException at construction.
   */
  private FavoriteEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, null
    , (android.widget.TextView) bindings[7]
    , (android.widget.TextView) bindings[9]
    , (android.widget.EditText) bindings[3]
    , (AutoAcceptButtonBarBinding) bindings[11]
    , (android.view.View) bindings[1]
    , (com.fenlerix.coyote.maps.views.map.CoyoteMapView) bindings[13]
    );
        Guideline guideline = (Guideline) bindings[12];
    // Clearing the layout's binding tags keeps them from being read again as tags after mapping
    // has consumed them.
    this.subtitleText.setTag(null);
    this.distanceText.setTag(null);
    this.inputField.setTag(null);
    // Links the included button-bar binding to this one so its own changes can mark bit 0x4
    // through onFieldChange.
    setContainedBinding(this.statusBadge);
    this.separator.setTag(null);
    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);

    this.strokedViewTop = (StrokedView) bindings[10];
    this.strokedViewTop.setTag(null);
    this.containerTop = (LinearLayout) bindings[2];
    this.containerTop.setTag(null);
    this.strokedViewMiddle = (StrokedView) bindings[4];
    this.strokedViewMiddle.setTag(null);
    this.containerBottom = (LinearLayout) bindings[5];
    this.containerBottom.setTag(null);
    this.nameLabel = (TextView) bindings[6];
    this.nameLabel.setTag(null);
    this.strokedViewBottom = (StrokedView) bindings[8];
    this.strokedViewBottom.setTag(null);
    // Tags the root with this binding so the view can later be mapped back to its binding object.
    root.setTag(BindingTags.dataBinding, this);
    // set initial values for callback holders
    this.clickHandlerTop = new PositionExecutable(this, 4);
    // Click id 2 is attached to containerBottom and leads to onSearchPlace; id 1 is attached to
    // containerTop and leads to onDeleteClicked.
    this.clickHandlerBottom = new PositionClickListener(this, 2);
    this.clickHandlerPrimary = new PositionExecutable(this, 3);
    this.clickHandlerValidate = new PositionClickListener(this, 1);

    // Invalidate all fields to allow field to pick up existing value before
    // being observed by View Model
    this.invalidateAll();

  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // The flags are read under the lock because setters and onFieldChange may change them from
      // other threads.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts, even when this binding's own flags are
    // clear.
    if (statusBadge.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x10000 is part of every mask that executeBindings tests, so the next pass rebinds
      // everything, including the one-time listener setup.
      dirtyFlags = 0x10000L;
    }
    statusBadge.invalidateAll();
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the slot given to updateRegistration: 0 is the presenter, 1 is the
    // theme and 2 is the included bar; fieldId 0 means the whole object changed.
    if (localFieldId == 0) {
      FavoriteEditPresenter changedViewModel = (FavoriteEditPresenter) object;
      // Traced through executeBindings, each presenter bit drives one view: 0x10 the label, 0x20
      // the favorite type, 0x40 visibility, 0x80 the destination name, 0x100 the address and 0x200
      // save visibility.
      if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
      } else if (fieldId == 268) {
        synchronized(this) {
          dirtyFlags |= 0x10L;
        }
      } else if (fieldId == 270) {
        synchronized(this) {
          dirtyFlags |= 0x20L;
        }
      } else if (fieldId == 265) {
        synchronized(this) {
          dirtyFlags |= 0x40L;
        }
      } else if (fieldId == 18) {
        synchronized(this) {
          dirtyFlags |= 0x80L;
        }
      } else if (fieldId == 19) {
        synchronized(this) {
          dirtyFlags |= 0x100L;
        }
      } else if (fieldId == 271) {
        synchronized(this) {
          dirtyFlags |= 0x200L;
        }
      } else {
        // Returning false for an unknown property means no rebind is requested.
        return false;
      }
      return true;
    }
    if (localFieldId == 1) {
      MapThemeResources changedAlertInfo = (MapThemeResources) object;
      // For the theme, the bits drive 0x400 the separator background, 0x800 text color, 0x1000
      // hint color, 0x2000 stroke color, 0x4000 button color and 0x8000 validate colors.
      if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
      } else if (fieldId == 4) {
        synchronized(this) {
          dirtyFlags |= 0x400L;
        }
      } else if (fieldId == 9) {
        synchronized(this) {
          dirtyFlags |= 0x800L;
        }
      } else if (fieldId == 7) {
        synchronized(this) {
          dirtyFlags |= 0x1000L;
        }
      } else if (fieldId == 8) {
        synchronized(this) {
          dirtyFlags |= 0x2000L;
        }
      } else if (fieldId == 226) {
        synchronized(this) {
          dirtyFlags |= 0x4000L;
        }
      } else if (fieldId == 6) {
        synchronized(this) {
          dirtyFlags |= 0x8000L;
        }
      } else {
        return false;
      }
      return true;
    }
    if (localFieldId == 2) {
      AutoAcceptButtonBarBinding changedStatusBadge = (AutoAcceptButtonBarBinding) object;
      if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
      return false;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included bar needs the same owner so that any LiveData it observes follows the same
    // lifecycle.
    statusBadge.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Dispatches the generated variable ids; any other id returns false so callers know the
    // variable was not handled.
    if (12 == variableId) {
      setViewModel((FavoriteEditPresenter) variable);
    } else if (956 == variableId) {
      setAlertInfo((MapThemeResources) variable);
    } else if (403 == variableId) {
      // The Boolean is unboxed, so a null value for id 403 throws NullPointerException.
      setAlerting((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public final void setViewModel(FavoriteEditPresenter viewModel) {
    // Registering in slot 0 moves change listening from the old presenter to the new one, so its
    // property changes reach onFieldChange with localFieldId 0.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that variable 12 changed, and then schedules
    // executeBindings.
    notifyPropertyChanged(12);
    requestRebind();
  }

  /**
   * alerting is a plain field with no registration, so only this setter (bit 0x8) causes it to be
   * bound again.
   */
  @Override
  public final void setAlerting(boolean alerting) {
    this.alerting = alerting;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(403);
    requestRebind();
  }

  @Override
  public final void setAlertInfo(MapThemeResources alertInfo) {
    // Registering in slot 1 lets individual theme property changes set bits 0x400 through 0x8000
    // without replacing the whole object.
    updateRegistration(1, alertInfo);
    this.alertInfo = alertInfo;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(956);
    requestRebind();
  }

  // callback impls
  @Override
  public final void onItemClick(int callbackArg_0) {
    // localize variables for thread safety
    FavoriteEditPresenter viewModel = FavoriteEditBindingImpl.this.viewModel;

    // Ids 1 and 2 come from the PositionClickListener holders; any other id is ignored.
    switch(callbackArg_0) {
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onDeleteClicked();
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onSearchPlace();
        }
        break;
      }
      default: {
      }
    }
  }
  // callback impls
  @Override
  public final void onExecute(int callbackArg_0) {
    // localize variables for thread safety
    FavoriteEditPresenter viewModel = FavoriteEditBindingImpl.this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    switch(callbackArg_0) {
      // Id 3 is the bar's primary action and id 4 its tertiary action, both set during the full
      // rebind.
      case 3: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onClose();
        }
        break;
      }
      case 4: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onSaveClicked();
        }
        break;
      }
      default: {
      }
    }
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and cleared under the lock, so a change made while views are updating
    // sets new bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
        FavoriteEditPresenter viewModel = this.viewModel;
        MapThemeResources alertInfo = this.alertInfo;
        boolean alerting = this.alerting;
        android.content.res.ColorStateList javaLangObjectNullAlertInfoUGetRoundedRectButtonStates = null;
        int alertInfoMGetColorColorAddFavoriteBackgroundColor = 0;
        java.lang.String viewModelGetLabel;
        java.lang.String viewModelGetDestinationName;
        java.lang.String viewModelGetDestinationAddress;
        com.fenlerix.coyote.model.favorites.Favorite.FavoriteType viewModelGetFavoriteType;
        int subtitleVisibility;
        int distanceVisibility;
        int nameLabelVisibility;
        boolean viewModelCanSave;

    // 0x103f1 joins every presenter bit with the full-rebind bit; for example, a change to field
    // 265 sets 0x40, which passes here and then recomputes only the visibility group.
    if ((dirtyFlags & 0x103f1L) != 0) {

        // Label and favorite type are read together because setFavoriteLabel below needs both, so
        // a change to either bit re-reads both.
        if ((dirtyFlags & 0x10031L) != 0 && viewModel != null) {
            // read viewModel.label
            viewModelGetLabel = viewModel.getLabel();
            // read viewModel.favoriteType
            viewModelGetFavoriteType = viewModel.getFavoriteType();
        } else {
            viewModelGetLabel = null;
            viewModelGetFavoriteType = null;
        }
        if ((dirtyFlags & 0x10041L) != 0) {
                boolean viewModelIsAddressEmpty = false;
                if(viewModel != null) {
                    viewModelIsAddressEmpty = viewModel.isAddressEmpty();
                }
                // These extra high bits are set on dirtyFlags for the chosen branch but are not
                // among the bits tested later in this method.
                if(viewModelIsAddressEmpty) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                } else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }

                // An empty address hides the subtitle (GONE) and shows the name label, and the
                // reverse when an address is present.
                subtitleVisibility = ((viewModelIsAddressEmpty) ? (View.GONE) : (View.VISIBLE));
                nameLabelVisibility = ((viewModelIsAddressEmpty) ? (View.VISIBLE) : (View.GONE));
                // INVISIBLE rather than GONE keeps the distance text's space in the layout when
                // the address is empty.
                distanceVisibility = ((viewModelIsAddressEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
        } else {
                subtitleVisibility = 0;
                distanceVisibility = 0;
                nameLabelVisibility = 0;
        }
        // read viewModel.destinationAddress
        viewModelGetDestinationAddress = (dirtyFlags & 0x10101L) != 0 && viewModel != null ? viewModel.getDestinationAddress() : null;
        // read viewModel.canSave()
        viewModelCanSave = (dirtyFlags & 0x10201L) != 0 && viewModel != null ? viewModel.canSave() : false;
        // read viewModel.destinationName
        viewModelGetDestinationName = (dirtyFlags & 0x10081L) != 0 && viewModel != null ? viewModel.getDestinationName() : null;
    } else {
        viewModelGetDestinationName = null;
        viewModelGetLabel = null;
        viewModelGetFavoriteType = null;
        viewModelGetDestinationAddress = null;
        subtitleVisibility = 0;
        distanceVisibility = 0;
        nameLabelVisibility = 0;
        viewModelCanSave = false;
    }
        int takeOverBackgroundColor;
        int buttonTextColor;
        int alertInfoMGetColorColorAddFavoriteTextHintColor;
        int alertInfoVGetStrokeColor;
    // 0x1fc02 joins every theme bit with the whole-theme and full-rebind bits; with a null theme,
    // every color falls back to 0.
    if ((dirtyFlags & 0x1fc02L) != 0) {
        alertInfoVGetStrokeColor = (dirtyFlags & 0x12002L) != 0 && alertInfo != null ? alertInfo.getAddFavoriteSeparatorColor() : 0;
        // The validate colors stay null when the theme is null or bit 0x8000 is not set.
        if ((dirtyFlags & 0x18002L) != 0 && alertInfo != null) {
            javaLangObjectNullAlertInfoUGetRoundedRectButtonStates = alertInfo.getAddFavoriteValidateColors();
        }
        if ((dirtyFlags & 0x10802L) != 0 && alertInfo != null) {
            takeOverBackgroundColor = alertInfo.getColor(R.color.AddFavoriteTextColor);
        } else {
            takeOverBackgroundColor = 0;
        }
        // The button color and the text color above both read the same AddFavoriteTextColor
        // resource, but each is gated by its own bit.
        buttonTextColor = (dirtyFlags & 0x14002L) != 0 && alertInfo != null ? alertInfo.getColor(R.color.AddFavoriteTextColor) : 0;
        if ((dirtyFlags & 0x11002L) != 0 && alertInfo != null) {
            alertInfoMGetColorColorAddFavoriteTextHintColor = alertInfo.getColor(R.color.AddFavoriteTextHintColor);
        } else {
            alertInfoMGetColorColorAddFavoriteTextHintColor = 0;
        }
        // The separator background keeps its initial 0 when the theme is null, which gives a
        // transparent ColorDrawable later.
        if ((dirtyFlags & 0x10402L) != 0 && alertInfo != null) {
            alertInfoMGetColorColorAddFavoriteBackgroundColor = alertInfo.getColor(R.color.AddFavoriteBackgroundColor);
        }
    } else {
        alertInfoMGetColorColorAddFavoriteTextHintColor = 0;
        buttonTextColor = 0;
        takeOverBackgroundColor = 0;
        alertInfoVGetStrokeColor = 0;
    }
    // setTextIfChanged skips writing identical text, which avoids moving the cursor or firing text
    // watchers for no change.
    if ((dirtyFlags & 0x10081L) != 0) {
        TextViewBinding.setTextIfChanged(this.subtitleText, viewModelGetDestinationName);
    }
    if ((dirtyFlags & 0x10802L) != 0) {
        this.subtitleText.setTextColor(takeOverBackgroundColor);
        this.distanceText.setTextColor(takeOverBackgroundColor);
        this.inputField.setTextColor(takeOverBackgroundColor);
    }
    if ((dirtyFlags & 0x10041L) != 0) {
            this.subtitleText.setVisibility(subtitleVisibility);
            this.distanceText.setVisibility(distanceVisibility);
            this.nameLabel.setVisibility(nameLabelVisibility);
    }
    if ((dirtyFlags & 0x10101L) != 0) {
        TextViewBinding.setTextIfChanged(this.distanceText, viewModelGetDestinationAddress);
    }
    // Writing the label back into inputField also triggers textChangeListener once it is
    // installed, which passes the same value back to setLabel.
    if ((dirtyFlags & 0x10011L) != 0) {
        TextViewBinding.setTextIfChanged(this.inputField, viewModelGetLabel);
    }
    if ((dirtyFlags & 0x11002L) != 0) {
        this.inputField.setHintTextColor(alertInfoMGetColorColorAddFavoriteTextHintColor);
        this.nameLabel.setTextColor(alertInfoMGetColorColorAddFavoriteTextHintColor);
    }
    // Whether the text selection menu is enabled follows the alerting flag.
    if ((dirtyFlags & 0x10008L) != 0) {
        TextViewUtils.setSelectionMenuEnabled(this.inputField, alerting);
    }
    if ((dirtyFlags & 0x10021L) != 0) {
        FavoriteBindings.setFavoriteType(this.inputField, viewModelGetFavoriteType);
    }
    // The label and the favorite type are applied together to the edit field after the type alone
    // has been set.
    if ((dirtyFlags & 0x10031L) != 0) {
        FavoriteBindings.setFavoriteLabel(this.inputField, viewModelGetLabel, viewModelGetFavoriteType);
    }
    // Runs only on a full invalidation, normally once after construction: it installs the text
    // watcher, the bar's actions, its two string-resource titles and the container click
    // listeners.
    if ((dirtyFlags & 0x10000L) != 0) {
        TextViewBinding.setTextWatcher(this.inputField, textChangeListener);
        statusBadge.setPrimaryAction(clickHandlerPrimary);
        statusBadge.setTitle(getRoot().getResources().getString(R.string.cancel));
        statusBadge.setTertiaryAction(clickHandlerTop);
        statusBadge.setSubtitle(getRoot().getResources().getString(R.string.route_option_validate));
        this.containerTop.setOnClickListener(clickHandlerValidate);
        this.containerBottom.setOnClickListener(clickHandlerBottom);
    }
    if ((dirtyFlags & 0x14002L) != 0) {
        // valueOf builds a state list that uses the one color for every state.
        statusBadge.setButtonColor(ColorStateList.valueOf(buttonTextColor));
    }
    if ((dirtyFlags & 0x10201L) != 0) {
        statusBadge.setVisible(viewModelCanSave);
    }
    if ((dirtyFlags & 0x18002L) != 0) {
        this.statusBadge.setTextColor(javaLangObjectNullAlertInfoUGetRoundedRectButtonStates);
    }
    // The one separator color value feeds statusBadge.setMaxProgress and all three stroked views.
    if ((dirtyFlags & 0x12002L) != 0) {
            this.statusBadge.setMaxProgress(alertInfoVGetStrokeColor);
            this.strokedViewTop.setStrokeColor(alertInfoVGetStrokeColor);
            this.strokedViewMiddle.setStrokeColor(alertInfoVGetStrokeColor);
            this.strokedViewBottom.setStrokeColor(alertInfoVGetStrokeColor);
    }
    // Passes the theme object itself to the included bar so it can bind its own colors.
    if ((dirtyFlags & 0x10002L) != 0) {
        statusBadge.setViewModel(alertInfo);
    }
    // The separator is cast to LinearLayout to set its background.
    if ((dirtyFlags & 0x10402L) != 0) {
        ((LinearLayout) this.separator).setBackground(new ColorDrawable(alertInfoMGetColorColorAddFavoriteBackgroundColor));
    }
    // Runs the included bar's pending bindings right after its variables are set here, so it is
    // updated in the same pass.
    ViewDataBinding.executeBindingsOn(this.statusBadge);
  }
}
