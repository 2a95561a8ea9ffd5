/*
 * Binds an onboarding page: the root background and the colours of two labels come from theme
 * resources stored in viewModel. Setters and observed theme fields set bits in dirtyFlags.
 * executeBindings swaps them out and updates only the views whose masks overlap them. Bits: 0x1
 * theme, 0x2 sync model, 0x4, 0x8 and 0x10 theme fields 639, 647 and 645, 0x20 full refresh.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import alert.MapThemeResources;
import app.binding.BindingTags;
import com.fenlerix.android.R;
import com.fenlerix.android.mobile.viewmodels.galrerio.RemoteDbSyncViewModel;

public final class OnboardingPageBinding extends TextPairBinding {
  /** The map containing the IDs of the elements to bind. */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  /** Flags indicating dirty states of the elements to bind. */
  private long dirtyFlags = -1;

  /** The root layout of this binding. */
  private final ConstraintLayout rootLayout;

  static {
    // The guidelines and the animation view have no binding tag. They are located by id into slots
    // 3 to 5, after the tagged root and the two labels in slots 0 to 2.
    OnboardingPageBinding.viewIdMap.put(R.id.right_guideline, 3);
    OnboardingPageBinding.viewIdMap.put(R.id.left_guideline, 4);
    OnboardingPageBinding.viewIdMap.put(R.id.loading_animation_view, 5);
  }

  /**
   * Main constructor.
   * 
   * @param context the component context
   * @param sourceView the source view to bind
   */
  public OnboardingPageBinding(final DataBindingComponent context, final View sourceView) {
    this(context, sourceView, ViewDataBinding.mapBindings(context, sourceView, 6, null, OnboardingPageBinding.viewIdMap));
  }

  private OnboardingPageBinding(final DataBindingComponent context, final View sourceView, final Object[] bindings) {
    super(context, sourceView, (TextView) bindings[2], (TextView) bindings[1]);
    final Guideline leftGuideline = (Guideline) bindings[4];
    final LottieAnimationView loadingAnimationView = (LottieAnimationView) bindings[5];
    final Guideline rightGuideline = (Guideline) bindings[3];
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.firstLabel.setTag(null);
    this.secondLabel.setTag(null);
    sourceView.setTag(BindingTags.dataBinding, this);
    // Replaces the initial -1 with 0x20, so the first pass sets the background and both label
    // colours.
    invalidateAll();
  }

  /**
   * @see androidx.databinding.ViewDataBinding#hasPendingBindings()
   */
  @Override
  public boolean hasPendingBindings() {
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
      // 0x20 is the full-refresh bit. Every mask in executeBindings includes it, so this single
      // bit refreshes all three views.
      dirtyFlags = 32;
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
    // Slot 0 is the theme registered by setAlertModel. Slot 1 is the sync view model.
    switch (localFieldId) {
      case 0:
        return onFieldChangeViewModel((MapThemeResources)object, fieldId);
      case 1:
        return onFieldChangeAlertModel((RemoteDbSyncViewModel)object, fieldId);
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
    // Variable 956 goes to setAlertModel, which stores the theme in viewModel. Unknown ids return
    // false, and a wrongly typed value throws ClassCastException.
    if (956 == variableId) {
      setAlertModel((MapThemeResources)value);
    }
    else if (1026 == variableId) {
      final RemoteDbSyncViewModel alertModel = (RemoteDbSyncViewModel)value;
    }
    else {
      return false;
    }
    return true;
  }

  /**
   * @see androidx.databinding.ViewDataBinding#executeBindings()
   */
  @Override
  protected void executeBindings() {
    // The flags are taken and zeroed under the lock, so a change during the pass is kept for the
    // next one.
    long localDirtyFlags = 0;
    synchronized (this) {
      localDirtyFlags = dirtyFlags;
      dirtyFlags = 0;
    }
    final MapThemeResources viewModel = this.viewModel;
    int viewModelColorOnboardingPageNoteInt = 0;
    int viewModelOnboardingTitleColorInt = 0;
    Drawable viewModelOnboardingBackgroundGradientAndroidDrawable = null;

    // 0x3d is every bit except 0x2, so a sync-model change alone updates no view. A null viewModel
    // gives a null background and colour 0.
    if ((localDirtyFlags & 0x3dL) != 0) {
      if ((localDirtyFlags & 0x25L) != 0) {
        // read viewModel.onboardingBackgroundGradient
        viewModelOnboardingBackgroundGradientAndroidDrawable = (viewModel != null) ? viewModel.getOnboardingBackgroundGradient() : null;
      }
      // Example: field 645 sets 0x10. Only 0x31 overlaps it, so just firstLabel gets the note
      // colour again.
      if ((localDirtyFlags & 0x31L) != 0) {
        // read viewModel.getColor(R.color.OnboardingPageNoteColor)
        viewModelColorOnboardingPageNoteInt = (viewModel != null) ? viewModel.getColor(R.color.OnboardingPageNoteColor) : 0;
      }
      if ((localDirtyFlags & 0x29L) != 0) {
        // read viewModel.onboardingTitleColor
        viewModelOnboardingTitleColorInt = (viewModel != null) ? viewModel.getOnboardingTitleColor() : 0;
      }
    }
    if ((localDirtyFlags & 0x25L) != 0) {
      this.rootLayout.setBackground(viewModelOnboardingBackgroundGradientAndroidDrawable);
    }
    if ((localDirtyFlags & 0x31L) != 0) {
      this.firstLabel.setTextColor(viewModelColorOnboardingPageNoteInt);
    }
    if ((localDirtyFlags & 0x29L) != 0) {
      this.secondLabel.setTextColor(viewModelOnboardingTitleColorInt);
    }
  }

  /**
   * Field 639 marks the background gradient, 647 the title colour for secondLabel, and 645 the
   * note colour for firstLabel. Other ids return false.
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
    else if (fieldId == 647) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 645) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Only whole-object changes of the sync model are tracked, as bit 0x2.
   */
  private boolean onFieldChangeAlertModel(
      final RemoteDbSyncViewModel AlertModel,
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
   * Stores theme resources: slot 0 observes them, viewModel holds them, and bit 0x1 reruns every
   * theme read.
   */
  public void setAlertModel(
      final MapThemeResources ViewModel) {
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(956);
    requestRebind();
  }

  public void bindSyncViewModel() {
  }
}
