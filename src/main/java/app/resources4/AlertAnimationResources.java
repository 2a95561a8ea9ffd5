package app.resources4;

import com.fenlerix.android.R;

/**
 * Holds int IDs for animation resources, one field per name: the ids that aapt gives the app's
 * animations (R.anim), under the names the code reads them by.
 */
public final class AlertAnimationResources {
  public static final int close_enter_activity = R.anim.close_enter_activity;

  public static final int close_exit_activity = R.anim.close_exit_activity;

  public static final int closealert_right = R.anim.closealert_right;

  public static final int open_enter_activity = R.anim.open_enter_activity;

  public static final int open_exit_activity = R.anim.open_exit_activity;

  public static final int openalert_right = R.anim.openalert_right;

  public static final int translate_close_right = R.anim.translate_close_right;

  public static final int translate_open_right = R.anim.translate_open_right;

  private AlertAnimationResources() {
  }
}
