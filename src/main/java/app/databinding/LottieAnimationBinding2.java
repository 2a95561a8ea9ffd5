/*
 * Abstract data-binding base wrapping one LottieSequenceAnimationView. It declares setters for an
 * AnimationDescriptorList and a RequestStateViewModel, which a concrete subclass implements, and
 * tells ViewDataBinding to track one observed local field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.animator.model.AnimationDescriptorList;
import com.fenlerix.android.lottie.view.LottieSequenceAnimationView;
import app.request.RequestStateViewModel;

public abstract class LottieAnimationBinding2 extends ViewDataBinding {

  public final LottieSequenceAnimationView animationView;

  protected AnimationDescriptorList descriptors;

  protected RequestStateViewModel sequence;

  protected LottieAnimationBinding2(Object _bindingComponent, View _root,
      LottieSequenceAnimationView animationView) {
    super(_bindingComponent, _root, 1);
    this.animationView = animationView;
  }

  public abstract void setDescriptors(AnimationDescriptorList descriptors);

  /**
   * The value passed here is kept in the field named sequence.
   */
  public abstract void setModel(RequestStateViewModel sequence);
}
