/*
 * Holds int constants keyed by string names and read by field name; all but settings_main_nullable
 * are compile-time constants copied into callers.
 */
package app.resources4;

public final class StringIds {
  public static final int app_widget_provider = 2132017152;

  public static final int network_security_config = 2132017155;

  public static final int setting_danger_zone = 2132017156;

  public static final int setting_demo = 2132017157;

  public static final int setting_fixed_radar = 2132017158;

  public static final int setting_frequent_mobile_radar = 2132017159;

  public static final int setting_gps_problem = 2132017160;

  public static final int setting_mobile_radar = 2132017161;

  public static final int setting_moving_mobile_camera = 2132017162;

  public static final int setting_moving_risk_zone = 2132017163;

  public static final int setting_potential_risk_zone = 2132017164;

  public static final int setting_risk_zone = 2132017165;

  /**
   * After setting_risk_zone at 2132017165 the values skip two numbers, so neighbours cannot be
   * derived from each other.
   */
  public static final int settings_alert_tutor = 2132017168;

  public static final int settings_alert_tutor_fr = 2132017169;

  public static final int settings_alert_vigilance = 2132017170;

  public static final int settings_gps_status = 2132017173;

  /**
   * Blank final set by the static block to 2132017176, between 2132017173 and 2132017182; it is
   * read at run time and cannot label a switch case.
   */
  public static final int settings_main_nullable;

  public static final int standalone_badge = 2132017182;

  public static final int standalone_badge_gravity_bottom_end = 2132017183;

  public static final int standalone_badge_gravity_bottom_start = 2132017184;

  public static final int standalone_badge_gravity_top_start = 2132017185;

  public static final int standalone_badge_offset = 2132017186;

  static {
    settings_main_nullable = 2132017176;
  }
}
