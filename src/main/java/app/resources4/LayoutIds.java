/*
 * Copies each R.layout id into a named constant on a final holder class, so callers read layout
 * ids here rather than from R; the class has no state or behaviour beyond these static fields.
 */
package app.resources4;

import com.fenlerix.android.R;

/**
 * Holds int IDs for layout resources, one field per name: the ids that aapt gives the app's
 * layouts (R.layout), under the names the code reads them by.
 */
public final class LayoutIds {
  /**
   * Each value is read from the generated R class, so removing or renaming the matching layout
   * file stops this line from compiling.
   */
  public static final int activity_webhelp = R.layout.activity_webhelp;

  public static final int autoaccept_button_bar = R.layout.autoaccept_button_bar;

  public static final int autoaccept_rounded_button_bar = R.layout.autoaccept_rounded_button_bar;

  public static final int coyote_map = R.layout.coyote_map;

  public static final int fragment_web = R.layout.fragment_web;

  public static final int loading_view = R.layout.loading_view;

  public static final int lottie_activity = R.layout.lottie_activity;

  public static final int map_control_view = R.layout.map_control_view;

  public static final int preference_container = R.layout.preference_container;

  public static final int profile_information = R.layout.profile_information;

  public static final int profile_item = R.layout.profile_item;

  public static final int simple_string_top_bar = R.layout.simple_string_top_bar;

  public static final int speed_limit_declaration_typology_item = R.layout.speed_limit_declaration_typology_item;

  public static final int startup_animation = R.layout.startup_animation;

  public static final int startup_splash = R.layout.startup_splash;

  public static final int text_image_button = R.layout.text_image_button;

  public static final int toastable_layout = R.layout.toastable_layout;

  public static final int toastable_view = R.layout.toastable_view;

  /**
   * Private so the holder is never instantiated; only its static fields are meant to be used.
   */
  private LayoutIds() {
  }
}
