/*
 * Slides views in and out by animating translation, vertically from above or horizontally from the
 * right, and sets the final visibility when a slide finishes. Each axis keeps a map from view to
 * its running animator, so a new request cancels the previous one. A view tag holds the target
 * visibility while a slide runs. Reading that tag instead of the real visibility lets a reversal
 * start from the view's current offset.
 */
package app.ui.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;

import java.util.Map;
import java.util.WeakHashMap;

import app.measure.Duration2;
import app.resources4.ViewIds;

public final class ViewSlideAnimator
{
  /**
   * At most one entry per view; onAnimationEnd removes it only if it still maps to the finishing
   * animator, so a newer slide's entry survives the older one's end.
   */
  private static final Map<View, Animator> VERTICAL_SLIDES = new WeakHashMap<View, Animator>();
  private static final Map<View, Animator> HORIZONTAL_SLIDES = new WeakHashMap<View, Animator>();

  public static void slideVertical(View view, int desiredVisibility, Duration2 duration)
  {
    // A non-null tag means a slide is running, and its target visibility counts as the current
    // visibility.
    Integer saved = (Integer) view.getTag(ViewIds.TAG_SLIDE_DOWN_IN_SLIDE_UP_OUT_VISIBILITY);
    int currentVisibility;
    if (saved == null)
    {
      currentVisibility = view.getVisibility();
    } else
    {
      currentVisibility = saved.intValue();
    }
    // Example: a view sliding out toward GONE that is asked again for GONE returns here; asked for
    // VISIBLE, it reverses.
    if (currentVisibility == desiredVisibility) return;

    Animation anim = view.getAnimation();
    if (anim != null) anim.cancel();
    Animator running = VERTICAL_SLIDES.get(view);
    // Cancelling runs the old listener's cancel and end callbacks, which clear the tag and remove
    // the old map entry before the new animator is stored, and skip its final visibility.
    if (running != null) running.cancel();

    boolean currentlyVisible = currentVisibility == View.VISIBLE;
    boolean targetVisible = desiredVisibility == View.VISIBLE;
    int h = view.getMeasuredHeight();
    // Example: hiding a visible view 200 px tall animates translationY from 0 to -200; showing a
    // hidden one goes from -200 to 0.
    float startOffset = currentlyVisible ? 0 : -h;
    if(saved != null)
    {
      // During a reversal, the slide resumes from where the interrupted one left the view instead
      // of jumping to an end position.
      startOffset = view.getTranslationY();
    }
    float endOffset = targetVisible ? 0 : -h;
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, startOffset, endOffset);
    VERTICAL_SLIDES.put(view, animator);
    animator.setDuration(duration.getMillis());
    animator.addListener(new AnimatorListenerAdapter()
    {
      boolean cancelled;

      @Override
      public void onAnimationStart(Animator animation)
      {
        // The view is made VISIBLE at start so it can be seen while moving, even when sliding out.
        view.setTag(ViewIds.TAG_SLIDE_DOWN_IN_SLIDE_UP_OUT_VISIBILITY, desiredVisibility);
        view.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationCancel(Animator animation)
      {
        cancelled = true;
      }

      @Override
      public void onAnimationEnd(Animator animation)
      {
        view.setTag(ViewIds.TAG_SLIDE_DOWN_IN_SLIDE_UP_OUT_VISIBILITY, null);
        if (VERTICAL_SLIDES.get(view) == animation) VERTICAL_SLIDES.remove(view);
        // A cancelled slide skips the final offset and visibility, leaving them to the slide that
        // cancelled it.
        if (!cancelled)
        {
          view.setTranslationY(endOffset);
          view.setVisibility(desiredVisibility);
        }
      }
    });
    animator.start();

  }

  public static void slideHorizontal(View view, int desiredVisibility, Duration2 duration)
  {

    Integer saved = (Integer) view.getTag(ViewIds.TAG_SLIDE_LEFT_IN_SLIDE_RIGHT_OUT_VISIBILITY);
    int currentVisibility;
    if (saved == null)
    {
      currentVisibility = view.getVisibility();
    } else
    {
      currentVisibility = saved.intValue();
    }
    if (currentVisibility == desiredVisibility) return;

    Animation anim = view.getAnimation();
    if (anim != null) anim.cancel();
    Animator running = HORIZONTAL_SLIDES.get(view);
    if (running != null) running.cancel();

    boolean currentlyVisible = currentVisibility == View.VISIBLE;
    boolean targetVisible = desiredVisibility == View.VISIBLE;
    // Same scheme as slideVertical but on the X axis with a positive offset. Example: a view 300
    // px wide goes from 0 to 300 when hiding.
    int w = view.getMeasuredWidth();
    float startOffset = currentlyVisible ? 0 : w;
    if(saved != null)
    {
      startOffset = view.getTranslationX();
    }
    float endOffset = targetVisible ? 0 : w;
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, startOffset, endOffset);
    HORIZONTAL_SLIDES.put(view, animator);
    animator.setDuration(duration.getMillis());
    animator.addListener(new AnimatorListenerAdapter()
    {
      boolean cancelled;

      @Override
      public void onAnimationStart(Animator animation)
      {
        view.setTag(ViewIds.TAG_SLIDE_LEFT_IN_SLIDE_RIGHT_OUT_VISIBILITY, desiredVisibility);
        view.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationCancel(Animator animation)
      {
        cancelled = true;
      }

      @Override
      public void onAnimationEnd(Animator animation)
      {
        view.setTag(ViewIds.TAG_SLIDE_LEFT_IN_SLIDE_RIGHT_OUT_VISIBILITY, null);
        // Removes the entry only if no newer horizontal slide has replaced it.
        if (HORIZONTAL_SLIDES.get(view) == animation) HORIZONTAL_SLIDES.remove(view);
        if (!cancelled)
        {
          view.setTranslationX(endOffset);
          view.setVisibility(desiredVisibility);
        }
      }
    });
    animator.start();

  }
}
