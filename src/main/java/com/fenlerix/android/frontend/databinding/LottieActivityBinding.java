/*
 * Declares the binding contract for a layout with a Lottie animation view, two title texts and an
 * included top-bar binding. It adds three bindable variables, an activity and two view models,
 * which subclasses store, observe and apply through the abstract setters. Both concrete bindings
 * pass the views to the constructor in one fixed order.
 */
package com.fenlerix.android.frontend.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlerix.android.jump.activity.lottie.LottieActivity;
import com.fenlerix.android.jump.activity.lottie.LottiePocViewModel;
import com.fenlerix.android.jump.activity.lottie.ResourceAnimationViewModel;

public abstract class LottieActivityBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView portraitTitleText;

  @NonNull
  public final TextView landscapeTitleText;

  @NonNull
  public final SimpleStringTopBarBinding topBar;

  @Bindable
  protected LottieActivity activity;

  @Bindable
  protected ResourceAnimationViewModel resourceAnimationViewModel;

  @Bindable
  protected LottiePocViewModel lottiePocViewModel;

  /**
   * Of the ten views passed in, only the animation view, both title texts and the top bar are kept
   * as fields. The argument order must match the slot positions the subclasses read from their
   * binding arrays.
   */
  protected LottieActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button analyzeButton, TextView landscapeTitleText, LottieAnimationView animationView,
      Button closeButton, TextView portraitTitleText, SimpleStringTopBarBinding topBar,
      Button listenButton, Button startButton, Button talkButton, Button waitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.portraitTitleText = portraitTitleText;
    this.landscapeTitleText = landscapeTitleText;
    this.topBar = topBar;
  }

  public abstract void setActivity(@Nullable LottieActivity activity);

  public abstract void setResourceAnimationViewModel(@Nullable ResourceAnimationViewModel resource);

  public abstract void setLottiePocViewModel(@Nullable LottiePocViewModel lottiePoc);
}
