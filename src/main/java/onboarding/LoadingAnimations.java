/*
 * Builds, once at class load, a single animation descriptor named "loading" that plays a raw
 * animation resource. The start, loop and exit frame ranges are taken from the three loading
 * states. getAnimationList wraps that shared descriptor in a fresh one-element list on each call.
 */
package onboarding;

import com.fenlerix.android.animator.model.AndroidAnimationResource;
import com.fenlerix.android.animator.model.AnimationDescriptor;
import com.fenlerix.android.animator.model.AnimationInterval;

import com.fenlerix.android.R;
import com.fenlerix.android.animator.model.AnimationDescriptorList;
import com.fenlerix.android.mobile.app.onboarding.animation.LoadingAnimationStates;

import java.util.Collections;

public final class LoadingAnimations {
  private static AnimationDescriptor descriptor;
  
  static {
    LoadingAnimationStates loadingAnimationStates3 = LoadingAnimationStates.LOADING_START;
    LoadingAnimationStates loadingAnimationStates2 = LoadingAnimationStates.LOADING;
    LoadingAnimationStates loadingAnimationStates1 = LoadingAnimationStates.LOADING_EXIT;
    // The ranges go in as start (played once), loading (looped) and exit, the constructor's main,
    // start and end intervals.
    descriptor = new AnimationDescriptor("loading", new AndroidAnimationResource(R.raw.animation_chargement_resize), createStateFrame(loadingAnimationStates3), createStateFrame(loadingAnimationStates2), createStateFrame(loadingAnimationStates1));
  }
  
  /**
   * Turns a state's minimum and maximum progress into an interval, so the ranges stay defined in
   * one place, the state enum.
   */
  private static AnimationInterval createStateFrame(LoadingAnimationStates state) {
    return new AnimationInterval(state.getMinProgress(), state.getMaxProgress());
  }
  
  public static AnimationDescriptorList getAnimationList() {
    // The singleton list cannot be modified, and every list holds the same descriptor instance.
    return new AnimationDescriptorList(Collections.singletonList(descriptor));
  }
}
