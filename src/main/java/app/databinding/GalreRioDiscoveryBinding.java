/*
 * Binds a discovery screen to theme resources held in viewModel and to a trial-offer presenter.
 * The screen has a button, a title, an icon and a root background. Setters and observed theme
 * fields set bits in dirtyFlags, and executeBindings swaps them out and reapplies only the views
 * whose masks overlap them. A button click calls onContinueClicked on the presenter. Bits: 0x1
 * viewModel, 0x2 presenter, 0x04, 0x08, 0x10, 0x20 and 0x40 theme fields 639, 984, 989, 305 and
 * 309, 0x80 full refresh.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.PositionClickListener;
import alert.MapThemeResources;
import app.binding.BindingTags;
import com.fenlerix.android.R;
import com.fenlerix.android.mobile.viewmodels.galrerio.TrialOfferPresenter;

public final class GalreRioDiscoveryBinding extends GalreRioBinding2 implements PositionClickListener.ClickCallback {
  /** The map containing the IDs of the elements to bind. */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Attached to the button only during a full refresh (bit 0x80). onItemClick ignores the position
   * it receives.
   */
  private final PositionClickListener clickHandler;

  /** Flags indicating dirty states of the elements to bind. */
  private long dirtyFlags = -1;

  /** The root layout of this binding. */
  private final ConstraintLayout rootLayout;

  static {
    // Views without a binding tag are found by id and placed after the tagged slots 0 to 3. This
    // gives the seven slots passed to mapBindings.
    GalreRioDiscoveryBinding.viewIdMap.put(R.id.guideline_left, 4);
    GalreRioDiscoveryBinding.viewIdMap.put(R.id.guideline_right, 5);
    GalreRioDiscoveryBinding.viewIdMap.put(R.id.title_discovery, 6);
  }

  /**
   * Main constructor.
   * 
   * @param context the component context
   * @param sourceView the source view to bind
   */
  public GalreRioDiscoveryBinding(final DataBindingComponent context, final View sourceView) {
    this(context, sourceView, ViewDataBinding.mapBindings(context, sourceView, 7, null, GalreRioDiscoveryBinding.viewIdMap));
  }

  private GalreRioDiscoveryBinding(final DataBindingComponent context, final View sourceView, final Object[] bindings) {
    // Slots 1 to 3 are the icon, title and button, handed to the superclass that keeps them as
    // fields. Slot 0 is the root.
    super(context, sourceView, (Button) bindings[3], (TextView) bindings[2], (ImageView) bindings[1]);
    final Guideline guidelineLeft = (Guideline) bindings[4];
    final Guideline guidelineRight = (Guideline) bindings[5];
    final TextView titleDiscovery = (TextView) bindings[6];
    this.button.setTag(null);
    this.title.setTag(null);
    this.icon.setTag(null);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    sourceView.setTag(BindingTags.dataBinding, this);
    clickHandler = new PositionClickListener(this, 1);
    // Replaces the initial -1 with 0x80, so the first pass binds every view and attaches the click
    // handler.
    invalidateAll();
  }

  /**
   * @see androidx.databinding.ViewDataBinding#hasPendingBindings()
   */
  @Override
  public boolean hasPendingBindings() {
    // Any bit left by a setter, a field change or invalidateAll counts as pending until
    // executeBindings clears it.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * @see androidx.databinding.ViewDataBinding#invalidateAll()
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only 0x80 is set, but every update mask contains it, so a full refresh rereads each theme
      // value.
      dirtyFlags = 128;
    }
    requestRebind();
  }

  /**
   * @see androidx.databinding.ViewDataBinding#onFieldChange(int, java.lang.Object, int)
   */
  @Override
  protected boolean onFieldChange(
      final int localFieldId,
      final Object object,
      final int fieldId) {
    // Slot numbers match the updateRegistration calls in setViewModel (0) and setGalreRioModel
    // (1).
    switch (localFieldId) {
      // Slots 0 and 1 match the updateRegistration calls in setViewModel and setGalreRioModel.
      case 0:
        return onFieldChangeViewModel((MapThemeResources)object, fieldId);
      case 1:
        return onFieldChangeGalreRioModel((TrialOfferPresenter)object, fieldId);
    }
    return false;
  }

  /**
   * @see androidx.databinding.ViewDataBinding#setVariable(int, java.lang.Object)
   */
  @Override
  public boolean setVariable(
      final int variableId,
      final Object value) {
    // 956 and 207 are the ids the two setters pass to notifyPropertyChanged. Any other id returns
    // false.
    if (956 == variableId) {
      setViewModel((MapThemeResources)value);
    }
    else if (207 == variableId) {
      setGalreRioModel((TrialOfferPresenter)value);
    }
    else {
      return false;
    }
    return true;
  }

  /**
   * @see app.listeners.PositionClickListener.ClickCallback#onItemClick(int)
   */
  @Override
  public void onItemClick(final int position) {
    // The presenter is read at click time, so a new one from setGalreRioModel takes effect without
    // a rebind. A null presenter makes the click do nothing.
    final TrialOfferPresenter galreRioModel = this.galreRioModel;
    final boolean okSuccess0 = galreRioModel != null;
    if (okSuccess0) {
      galreRioModel.onContinueClicked();
    }
  }

  /**
   * @see androidx.databinding.ViewDataBinding#executeBindings()
   */
  @Override
  protected void executeBindings() {
    // The flags are swapped under the lock, so bits set during this pass wait for the next one.
    long localDirtyFlags = 0;
    synchronized (this) {
      localDirtyFlags = dirtyFlags;
      dirtyFlags = 0;
    }
    final MapThemeResources viewModel = this.viewModel;
    ColorStateList viewModelGenericPrimaryButtonTextColors = null;
    int viewModelColorGalrerioTextDescriptionDiscoveryInt = 0;
    Drawable viewModelGetDrawableGalreRioDiscovery = null;
    Drawable viewModelPrimaryButtonDisabledBackgroundAndroidDrawable = null;
    Drawable viewModelOnboardingBackgroundGradientAndroidDrawable = null;

    // 0xfd is every bit except 0x2. The presenter drives no view, so a presenter change alone
    // reads nothing here. A null viewModel yields null drawables and colours and colour 0.
    if ((localDirtyFlags & 0xfdL) != 0) {
      // Example: a change to field 639 sets 0x04. Only 0x85 contains 0x04, so only the background
      // gradient is reread and set on the root.
      if ((localDirtyFlags & 0x85L) != 0) {
        // read viewModel.onboardingBackgroundGradient
        viewModelOnboardingBackgroundGradientAndroidDrawable = (viewModel != null) ? viewModel.getOnboardingBackgroundGradient() : null;
      }
      if ((localDirtyFlags & 0xa1L) != 0) {
        // read viewModel.primaryButtonDisabledBackground
        viewModelPrimaryButtonDisabledBackgroundAndroidDrawable = (viewModel != null) ? viewModel.getPrimaryButtonDisabledBackground() : null;
      }
      if ((localDirtyFlags & 0xc1L) != 0) {
        // read viewModel.genericPrimaryButtonTextColors
        viewModelGenericPrimaryButtonTextColors = (viewModel != null) ? viewModel.getGenericPrimaryButtonTextColors() : null;
      }
      if ((localDirtyFlags & 0x91L) != 0) {
        // read viewModel.getColor(R.color.GalreRioTextDescriptionDiscoveryColor)
        viewModelColorGalrerioTextDescriptionDiscoveryInt = (viewModel != null) ? viewModel.getColor(R.color.GalreRioTextDescriptionDiscoveryColor) : 0;
      }
      if ((localDirtyFlags & 0x89L) != 0) {
        // read viewModel.getDrawable(R.drawable.try_and_buy_discovery)
        viewModelGetDrawableGalreRioDiscovery = (viewModel != null) ? viewModel.getDrawable(R.drawable.try_and_buy_discovery) : null;
      }
    }
    if ((localDirtyFlags & 0xa1L) != 0) {
      this.button.setBackground(viewModelPrimaryButtonDisabledBackgroundAndroidDrawable);
    }
    if ((localDirtyFlags & 0xc1L) != 0) {
      // The colours come as a ColorStateList, so the button's own state picks among them.
      this.button.setTextColor(viewModelGenericPrimaryButtonTextColors);
    }
    if ((localDirtyFlags & 0x80L) != 0) {
      this.button.setOnClickListener(this.clickHandler);
    }
    if ((localDirtyFlags & 0x91L) != 0) {
      this.title.setTextColor(viewModelColorGalrerioTextDescriptionDiscoveryInt);
    }
    if ((localDirtyFlags & 0x89L) != 0) {
      this.icon.setImageDrawable(viewModelGetDrawableGalreRioDiscovery);
    }
    if ((localDirtyFlags & 0x85L) != 0) {
      this.rootLayout.setBackground(viewModelOnboardingBackgroundGradientAndroidDrawable);
    }
  }

  /**
   * Field 0 marks the whole theme. Each other field id sets one bit tied to one view: 639 the root
   * gradient, 984 the icon drawable, 989 the title colour, 305 the button background, 309 the
   * button text colours.
   */
  private boolean onFieldChangeViewModel(
      final MapThemeResources ViewModel,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 639) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 984) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 989) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 305) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 309) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Only whole-presenter changes are tracked. Bit 0x2 starts a pass, but no view depends on it.
   */
  private boolean onFieldChangeGalreRioModel(
      final TrialOfferPresenter GalreRioModel,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * @see app.databinding.GalreRioBinding2#setGalreRioModel(TrialOfferPresenter)
   */
  @Override
  public void setGalreRioModel(
      final TrialOfferPresenter GalreRioModel) {
    // Observing slot 1 sends the presenter's property changes to onFieldChangeGalreRioModel.
    updateRegistration(1, GalreRioModel);
    this.galreRioModel = GalreRioModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(207);
    requestRebind();
  }

  /**
   * @see app.databinding.GalreRioBinding2#setViewModel(MapThemeResources)
   */
  @Override
  public void setViewModel(
      final MapThemeResources ViewModel) {
    // Slot 0 observation routes theme field changes to onFieldChangeViewModel. Bit 0x1 makes every
    // theme read run again.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(956);
    requestRebind();
  }
}
