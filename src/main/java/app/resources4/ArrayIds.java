/*
 * Holds integer identifiers for named array resources, most of them coming as an entries array and
 * a matching values array for one setting, alongside a few standalone names. The class has no
 * methods: callers only read the fields, and nothing changes after class initialization. Most
 * fields are compile-time constants, so javac copies their values into each class that uses them,
 * while three are set in the static block when the class loads and are read from here at run time.
 */
package app.resources4;

/**
 * Every field holds a distinct value from one consecutive run, so two names never share an
 * identifier and a value can be mapped back to its name by lookup.
 */
public final class ArrayIds {
    /**
     * The run starts at 2130903040 and goes up by one per name in alphabetical order, ending at
     * 2130903111 on the last field, which gives 71 names over 72 numbers.
     */
    public static final int bluetooth_profile = 2130903040;
    /**
     * Its value is 2130903041, which fits the run between bluetooth_profile and the next field,
     * but because it is set in the static block it is not a constant expression and cannot be used
     * as a switch case label.
     */
    public static final int bluetooth_profile_values;
    public static final int danger_zone_overspeed_beep_entries = 2130903042;
    public static final int danger_zone_overspeed_beep_values = 2130903043;
    public static final int fixed_camera_overspeed_beep_entries = 2130903044;
    public static final int fixed_camera_overspeed_beep_values = 2130903045;
    public static final int guidance_announce_type = 2130903046;
    public static final int guidance_announce_type_value = 2130903047;
    /**
     * 2130903048 is skipped just before this field, so the run has one gap and a value cannot be
     * worked out purely from a name's position.
     */
    public static final int lst_choices_country_preference = 2130903049;
    /**
     * Each lst_entries_ name sits 21 above its lst_values_ partner, since the two groups are
     * sorted apart: alert_vigilance_mode is 2130903050 here and 2130903071 under values.
     */
    public static final int lst_entries_alert_vigilance_mode = 2130903050;
    public static final int lst_entries_auto_shutdown = 2130903051;
    public static final int lst_entries_auto_standby = 2130903052;
    public static final int lst_entries_default_screen = 2130903053;
    public static final int lst_entries_fixed_radar_distance_city_preference = 2130903054;
    public static final int lst_entries_fixed_radar_distance_highway_preference = 2130903055;
    public static final int lst_entries_fixed_radar_distance_outside_preference = 2130903056;
    public static final int lst_entries_frequent_radar_distance_city_preference = 2130903057;
    public static final int lst_entries_frequent_radar_distance_highway_preference = 2130903058;
    public static final int lst_entries_frequent_radar_distance_outside_preference = 2130903059;
    public static final int lst_entries_gps_accuracy = 2130903060;
    public static final int lst_entries_language_preference = 2130903061;
    public static final int lst_entries_mobile_radar_distance_city_preference = 2130903062;
    public static final int lst_entries_mobile_radar_distance_highway_preference = 2130903063;
    public static final int lst_entries_mobile_radar_distance_outside_preference = 2130903064;
    public static final int lst_entries_night_mode = 2130903065;
    public static final int lst_entries_sound_type_preference = 2130903066;
    public static final int lst_entries_sound_type_with_none_preference = 2130903067;
    public static final int lst_entries_trafic_alert_type_preference = 2130903068;
    public static final int lst_entries_tutor_alert_dismiss = 2130903069;
    public static final int lst_entries_vocal_assistant = 2130903070;
    public static final int lst_values_alert_vigilance_mode = 2130903071;
    public static final int lst_values_auto_shutdown = 2130903072;
    public static final int lst_values_auto_standby = 2130903073;
    public static final int lst_values_default_screen = 2130903074;
    public static final int lst_values_fixed_radar_distance_city_preference = 2130903075;
    public static final int lst_values_fixed_radar_distance_highway_preference = 2130903076;
    public static final int lst_values_fixed_radar_distance_outside_preference = 2130903077;
    public static final int lst_values_frequent_radar_distance_city_preference = 2130903078;
    public static final int lst_values_frequent_radar_distance_highway_preference = 2130903079;
    public static final int lst_values_frequent_radar_distance_outside_preference = 2130903080;
    public static final int lst_values_gps_accuracy = 2130903081;
    /**
     * Set in the static block to 2130903082, the slot between gps_accuracy and languages.
     */
    public static final int lst_values_language_preference;
    /**
     * lst_values_languages has no lst_entries_ partner.
     */
    public static final int lst_values_languages = 2130903083;
    public static final int lst_values_mobile_radar_distance_city_preference = 2130903084;
    public static final int lst_values_mobile_radar_distance_highway_preference = 2130903085;
    public static final int lst_values_mobile_radar_distance_outside_preference = 2130903086;
    public static final int lst_values_night_mode = 2130903087;
    public static final int lst_values_sound_type_preference = 2130903088;
    public static final int lst_values_sound_type_with_none_preference = 2130903089;
    public static final int lst_values_trafic_alert_type_preference = 2130903090;
    public static final int lst_values_tutor_alert_dismiss = 2130903091;
    public static final int lst_values_vocal_assistant = 2130903092;
    public static final int maybe = 2130903093;
    public static final int mobile_speed_camera_overspeed_beep_entries = 2130903094;
    public static final int mobile_speed_camera_overspeed_beep_values = 2130903095;
    public static final int moving_mobile_camera_overspeed_beep_entries = 2130903096;
    public static final int moving_mobile_camera_overspeed_beep_values = 2130903097;
    public static final int moving_risk_zone_overspeed_beep_entries = 2130903098;
    public static final int moving_risk_zone_overspeed_beep_values = 2130903099;
    public static final int no = 2130903100;
    /**
     * Set in the static block to 2130903101, the slot between no and operations_messages.
     */
    public static final int operations_icons_ids;
    public static final int operations_messages = 2130903102;
    public static final int reliability_entries = 2130903103;
    public static final int reliability_values = 2130903104;
    public static final int risk_zone_overspeed_beep_entries = 2130903105;
    public static final int risk_zone_overspeed_beep_values = 2130903106;
    public static final int speed_limitation_overspeed_beep_entries = 2130903107;
    public static final int speed_limitation_overspeed_beep_values = 2130903108;
    public static final int stream_type = 2130903109;
    public static final int stream_type_values = 2130903110;
    public static final int yes = 2130903111;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each blank final here must be assigned exactly once in this block, so dropping or
        // repeating a line stops the class from compiling.
        bluetooth_profile_values = 2130903041;
        lst_values_language_preference = 2130903082;
        operations_icons_ids = 2130903101;
    }
}
