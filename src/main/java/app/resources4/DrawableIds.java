/*
 * Holds one public static final int per drawable name, so other code can pass a fixed number
 * wherever a drawable is asked for by number. The class has no methods and no instance state, and
 * every value is read straight off the class. All but two fields are compile-time constants, and
 * javac copies their values into each class that reads them, so changing one here has no effect on
 * those callers until they are recompiled. ic_info and security_message_gradient_background are
 * blank finals set in the static block at the end, so reads of them go through the field at run
 * time and first initialize this class.
 */
package app.resources4;

/**
 * Being final, the class cannot be subclassed, and each value is reached as DrawableIds.name.
 * Field names must stay unique within the class, so adding a second field with an existing name
 * does not compile.
 */
public final class DrawableIds {
  /**
   * This field and the 78 after it, down to abc_vector_test, form one unbroken run of values:
   * 2131231130 - 2131231052 + 1 = 79 values for 79 fields, so inside this run each next name is
   * exactly one higher.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131231052;

  public static final int abc_action_bar_item_background_material = 2131231053;

  public static final int abc_btn_borderless_material = 2131231054;

  public static final int abc_btn_check_material = 2131231055;

  public static final int abc_btn_check_material_anim = 2131231056;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131231057;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131231058;

  public static final int abc_btn_colored_material = 2131231059;

  public static final int abc_btn_default_mtrl_shape = 2131231060;

  public static final int abc_btn_radio_material = 2131231061;

  public static final int abc_btn_radio_material_anim = 2131231062;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131231063;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131231064;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231065;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231066;

  public static final int abc_cab_background_internal_bg = 2131231067;

  public static final int abc_cab_background_top_material = 2131231068;

  public static final int abc_cab_background_top_mtrl_alpha = 2131231069;

  public static final int abc_control_background_material = 2131231070;

  public static final int abc_dialog_material_background = 2131231071;

  public static final int abc_edit_text_material = 2131231072;

  public static final int abc_ic_ab_back_material = 2131231073;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131231074;

  public static final int abc_ic_clear_material = 2131231075;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231076;

  public static final int abc_ic_go_search_api_material = 2131231077;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231078;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131231079;

  public static final int abc_ic_menu_overflow_material = 2131231080;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231081;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231082;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131231083;

  public static final int abc_ic_search_api_material = 2131231084;

  public static final int abc_ic_voice_search_api_material = 2131231085;

  public static final int abc_item_background_holo_dark = 2131231086;

  public static final int abc_item_background_holo_light = 2131231087;

  public static final int abc_list_divider_material = 2131231088;

  public static final int abc_list_divider_mtrl_alpha = 2131231089;

  public static final int abc_list_focused_holo = 2131231090;

  public static final int abc_list_longpressed_holo = 2131231091;

  public static final int abc_list_pressed_holo_dark = 2131231092;

  public static final int abc_list_pressed_holo_light = 2131231093;

  public static final int abc_list_selector_background_transition_holo_dark = 2131231094;

  public static final int abc_list_selector_background_transition_holo_light = 2131231095;

  public static final int abc_list_selector_disabled_holo_dark = 2131231096;

  public static final int abc_list_selector_disabled_holo_light = 2131231097;

  public static final int abc_list_selector_holo_dark = 2131231098;

  public static final int abc_list_selector_holo_light = 2131231099;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231100;

  public static final int abc_popup_background_mtrl_mult = 2131231101;

  public static final int abc_ratingbar_indicator_material = 2131231102;

  public static final int abc_ratingbar_material = 2131231103;

  public static final int abc_ratingbar_small_material = 2131231104;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131231105;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231106;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231107;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131231108;

  public static final int abc_scrubber_track_mtrl_alpha = 2131231109;

  public static final int abc_seekbar_thumb_material = 2131231110;

  public static final int abc_seekbar_tick_mark_material = 2131231111;

  public static final int abc_seekbar_track_material = 2131231112;

  public static final int abc_spinner_mtrl_am_alpha = 2131231113;

  public static final int abc_spinner_textfield_background_material = 2131231114;

  public static final int abc_star_black_48dp = 2131231115;

  public static final int abc_star_half_black_48dp = 2131231116;

  public static final int abc_switch_thumb_material = 2131231117;

  public static final int abc_switch_track_mtrl_alpha = 2131231118;

  public static final int abc_tab_indicator_material = 2131231119;

  public static final int abc_tab_indicator_mtrl_alpha = 2131231120;

  public static final int abc_text_cursor_material = 2131231121;

  public static final int abc_text_select_handle_left_mtrl = 2131231122;

  public static final int abc_text_select_handle_middle_mtrl = 2131231123;

  public static final int abc_text_select_handle_right_mtrl = 2131231124;

  public static final int abc_textfield_activated_mtrl_alpha = 2131231125;

  public static final int abc_textfield_default_mtrl_alpha = 2131231126;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131231127;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131231128;

  public static final int abc_textfield_search_material = 2131231129;

  public static final int abc_vector_test = 2131231130;

  /**
   * After abc_vector_test at 2131231130 the values jump to 2131231149, skipping 18 numbers.
   * Because of gaps like this, an identifier cannot be found by adding an offset to a neighbour's
   * value, so refer to each field by its name.
   */
  public static final int animation_attente_android = 2131231149;

  public static final int animation_vitesse_android = 2131231150;

  public static final int arrow_left = 2131231151;

  public static final int arrow_left_disabled = 2131231152;

  public static final int arrow_right = 2131231153;

  public static final int arrow_right_disabled = 2131231154;

  public static final int avd_hide_password = 2131231155;

  public static final int avd_show_password = 2131231156;

  public static final int background_gps_restricted = 2131231157;

  /**
   * From background_gps_restricted at 2131231157 to here the values skip 34 numbers (2131231158
   * through 2131231191).
   */
  public static final int bottom_border = 2131231192;

  public static final int btn_checkbox_checked_mtrl = 2131231193;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231194;

  public static final int btn_checkbox_unchecked_mtrl = 2131231195;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231196;

  public static final int btn_radio_off_mtrl = 2131231197;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131231198;

  public static final int btn_radio_on_mtrl = 2131231199;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231200;

  /**
   * This field starts a run of 50 consecutive values, 2131231212 through 2131231261, that ends at
   * coyotetheme_scrubber_track_holo_dark. It comes 11 numbers past
   * btn_radio_on_to_off_mtrl_animation at 2131231200.
   */
  public static final int common_full_open_on_phone = 2131231212;

  public static final int common_google_signin_btn_icon_dark = 2131231213;

  public static final int common_google_signin_btn_icon_dark_focused = 2131231214;

  public static final int common_google_signin_btn_icon_dark_normal = 2131231215;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131231216;

  public static final int common_google_signin_btn_icon_disabled = 2131231217;

  public static final int common_google_signin_btn_icon_light = 2131231218;

  public static final int common_google_signin_btn_icon_light_focused = 2131231219;

  public static final int common_google_signin_btn_icon_light_normal = 2131231220;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131231221;

  public static final int common_google_signin_btn_text_dark = 2131231222;

  public static final int common_google_signin_btn_text_dark_focused = 2131231223;

  public static final int common_google_signin_btn_text_dark_normal = 2131231224;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131231225;

  public static final int common_google_signin_btn_text_disabled = 2131231226;

  public static final int common_google_signin_btn_text_light = 2131231227;

  public static final int common_google_signin_btn_text_light_focused = 2131231228;

  public static final int common_google_signin_btn_text_light_normal = 2131231229;

  public static final int common_google_signin_btn_text_light_normal_background = 2131231230;

  public static final int coyotetheme_btn_check_holo_dark = 2131231231;

  public static final int coyotetheme_btn_check_off_disabled_focused_holo_dark = 2131231232;

  public static final int coyotetheme_btn_check_off_disabled_holo_dark = 2131231233;

  public static final int coyotetheme_btn_check_off_focused_holo_dark = 2131231234;

  public static final int coyotetheme_btn_check_off_holo_dark = 2131231235;

  public static final int coyotetheme_btn_check_off_pressed_holo_dark = 2131231236;

  public static final int coyotetheme_btn_check_on_disabled_focused_holo_dark = 2131231237;

  public static final int coyotetheme_btn_check_on_disabled_holo_dark = 2131231238;

  public static final int coyotetheme_btn_check_on_focused_holo_dark = 2131231239;

  public static final int coyotetheme_btn_check_on_holo_dark = 2131231240;

  public static final int coyotetheme_btn_check_on_pressed_holo_dark = 2131231241;

  public static final int coyotetheme_btn_radio_holo_dark = 2131231242;

  public static final int coyotetheme_btn_radio_off_disabled_focused_holo_dark = 2131231243;

  public static final int coyotetheme_btn_radio_off_disabled_holo_dark = 2131231244;

  public static final int coyotetheme_btn_radio_off_focused_holo_dark = 2131231245;

  public static final int coyotetheme_btn_radio_off_holo_dark = 2131231246;

  public static final int coyotetheme_btn_radio_off_pressed_holo_dark = 2131231247;

  public static final int coyotetheme_btn_radio_on_disabled_focused_holo_dark = 2131231248;

  public static final int coyotetheme_btn_radio_on_disabled_holo_dark = 2131231249;

  public static final int coyotetheme_btn_radio_on_focused_holo_dark = 2131231250;

  public static final int coyotetheme_btn_radio_on_holo_dark = 2131231251;

  public static final int coyotetheme_btn_radio_on_pressed_holo_dark = 2131231252;

  public static final int coyotetheme_scrubber_control_disabled_holo = 2131231253;

  public static final int coyotetheme_scrubber_control_focused_holo = 2131231254;

  public static final int coyotetheme_scrubber_control_normal_holo = 2131231255;

  public static final int coyotetheme_scrubber_control_pressed_holo = 2131231256;

  public static final int coyotetheme_scrubber_control_selector_holo_dark = 2131231257;

  public static final int coyotetheme_scrubber_primary_holo = 2131231258;

  public static final int coyotetheme_scrubber_progress_horizontal_holo_dark = 2131231259;

  public static final int coyotetheme_scrubber_secondary_holo = 2131231260;

  public static final int coyotetheme_scrubber_track_holo_dark = 2131231261;

  /**
   * Four numbers are skipped after 2131231261, and the next run is short: this field and the two
   * declaration_ fields after it span 2131231266 to 2131231275 with gaps between them.
   */
  public static final int dark_declarationview_progress = 2131231266;

  public static final int declaration_my_way = 2131231274;

  public static final int declaration_opposite_way = 2131231275;

  /**
   * Four more numbers are skipped after declaration_opposite_way at 2131231275, then five
   * consecutive values follow, 2131231280 through 2131231284.
   */
  public static final int design_fab_background = 2131231280;

  public static final int design_ic_visibility = 2131231281;

  public static final int design_ic_visibility_off = 2131231282;

  public static final int design_password_eye = 2131231283;

  public static final int design_snackbar_background = 2131231284;

  public static final int dialog_shadow = 2131231299;

  /**
   * The widest early gap is here: dialog_shadow at 2131231299 is followed by 2131231366, skipping
   * 66 numbers.
   */
  public static final int googleg_disabled_color_18 = 2131231366;

  public static final int googleg_standard_color_18 = 2131231367;

  public static final int halo = 2131231370;

  public static final int halo_older = 2131231371;

  /**
   * Names with and without the _light suffix sit on adjacent values, for example 2131231376 here
   * and 2131231377 on the next field. Between halo_older at 2131231371 and this field, four
   * numbers are skipped.
   */
  public static final int ic_alcohol = 2131231376;

  public static final int ic_alcohol_light = 2131231377;

  public static final int ic_arrow_down_24dp = 2131231381;

  public static final int ic_break = 2131231383;

  public static final int ic_break_light = 2131231384;

  public static final int ic_carglass = 2131231385;

  public static final int ic_carglass_light = 2131231386;

  public static final int ic_carpool = 2131231387;

  public static final int ic_check_sl = 2131231390;

  public static final int ic_check_sl_dark = 2131231391;

  public static final int ic_check_sl_light = 2131231392;

  public static final int ic_checkup = 2131231393;

  public static final int ic_checkup_light = 2131231394;

  public static final int ic_circle_checkmark = 2131231395;

  public static final int ic_clock_black_24dp = 2131231396;

  public static final int ic_daily = 2131231400;

  public static final int ic_daily_light = 2131231401;

  public static final int ic_distance = 2131231404;

  public static final int ic_distance_light = 2131231405;

  public static final int ic_ferry = 2131231410;

  public static final int ic_highway = 2131231429;

  /**
   * Declared without a value. The static block at the end assigns it 2131231433, so it is not a
   * constant variable: its value is not copied into callers, and it cannot be used as a case label
   * in a switch statement, unlike its neighbours.
   */
  public static final int ic_info;

  /**
   * 2131231435 leaves one number unused after ic_info's 2131231433. Between ic_highway at
   * 2131231429 and ic_info there are three more.
   */
  public static final int ic_keyboard_black_24dp = 2131231435;

  public static final int ic_m3_chip_check = 2131231438;

  public static final int ic_m3_chip_checked_circle = 2131231439;

  public static final int ic_m3_chip_close = 2131231440;

  /**
   * After ic_m3_chip_close at 2131231440 the values skip 7 numbers, and four consecutive ic_mtrl_
   * values follow, 2131231448 through 2131231451.
   */
  public static final int ic_mtrl_checked_circle = 2131231448;

  public static final int ic_mtrl_chip_checked_black = 2131231449;

  public static final int ic_mtrl_chip_checked_circle = 2131231450;

  public static final int ic_mtrl_chip_close_circle = 2131231451;

  public static final int ic_mud = 2131231452;

  public static final int ic_permanent = 2131231461;

  public static final int ic_permanent_mint = 2131231462;

  public static final int ic_preference_new = 2131231463;

  public static final int ic_sandtime = 2131231468;

  public static final int ic_sandtime_mint = 2131231469;

  public static final int ic_seatbelt = 2131231475;

  public static final int ic_seatbelt_light = 2131231476;

  public static final int ic_sl_declaration = 2131231479;

  public static final int ic_tire_pressure = 2131231495;

  public static final int ic_tire_pressure_light = 2131231496;

  public static final int ic_toll = 2131231497;

  public static final int ic_train = 2131231498;

  public static final int icon_status = 2131231506;

  public static final int icon_status_coyote = 2131231507;

  public static final int icon_tab_coyote_blanc = 2131231508;

  public static final int icon_tab_coyote_jaune = 2131231509;

  public static final int icon_tab_coyote_orange = 2131231510;

  public static final int icon_tab_coyote_red = 2131231511;

  public static final int img_check = 2131231512;

  public static final int img_clock = 2131231513;

  public static final int img_declaration_alert_radar_mobile = 2131231514;

  public static final int img_declaration_alert_risk_zone = 2131231515;

  public static final int img_declaration_perturbation_congestion_zone_warning = 2131231516;

  public static final int img_declaration_perturbation_narrow = 2131231517;

  public static final int img_declaration_perturbation_vehicle_stopped = 2131231518;

  public static final int img_overlay_acknowledgement = 2131231519;

  public static final int img_overlay_alert_over_limit = 2131231520;

  public static final int layout_sl_declaration_shadow_bottom = 2131231521;

  public static final int layout_sl_declaration_shadow_left_dark = 2131231522;

  public static final int layout_sl_declaration_shadow_left_light = 2131231523;

  public static final int layout_sl_declaration_shadow_right_dark = 2131231524;

  public static final int layout_sl_declaration_shadow_right_light = 2131231525;

  public static final int layout_sl_declaration_shadow_top = 2131231526;

  /**
   * After layout_sl_declaration_shadow_top at 2131231526, 14 numbers are skipped. From here a
   * consecutive run continues through m3_tabs_transparent_background at 2131231549.
   */
  public static final int logo_coyote_splash = 2131231541;

  public static final int m3_appbar_background = 2131231542;

  public static final int m3_popupmenu_background_overlay = 2131231543;

  public static final int m3_radiobutton_ripple = 2131231544;

  public static final int m3_selection_control_ripple = 2131231545;

  public static final int m3_tabs_background = 2131231546;

  public static final int m3_tabs_line_indicator = 2131231547;

  public static final int m3_tabs_rounded_line_indicator = 2131231548;

  public static final int m3_tabs_transparent_background = 2131231549;

  /**
   * This starts a run of 10 consecutive values, 2131231603 through 2131231612, after a gap of 53
   * numbers following 2131231549.
   */
  public static final int material_cursor_drawable = 2131231603;

  public static final int material_ic_calendar_black_24dp = 2131231604;

  public static final int material_ic_clear_black_24dp = 2131231605;

  public static final int material_ic_edit_black_24dp = 2131231606;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231607;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231608;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231609;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231610;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231611;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231612;

  /**
   * A gap of 54 numbers after 2131231612 leads here. The ten mtrl_ fields then take 2131231667
   * through 2131231676 with no gaps.
   */
  public static final int mtrl_dialog_background = 2131231667;

  public static final int mtrl_dropdown_arrow = 2131231668;

  public static final int mtrl_ic_arrow_drop_down = 2131231669;

  public static final int mtrl_ic_arrow_drop_up = 2131231670;

  public static final int mtrl_ic_cancel = 2131231671;

  public static final int mtrl_ic_error = 2131231672;

  public static final int mtrl_navigation_bar_item_background = 2131231673;

  public static final int mtrl_popupmenu_background = 2131231674;

  public static final int mtrl_popupmenu_background_overlay = 2131231675;

  public static final int mtrl_tabs_default_indicator = 2131231676;

  /**
   * This is 23 numbers past 2131231676. It begins a run of 13 consecutive values, 2131231700
   * through 2131231712, that ends at notification_tile_bg.
   */
  public static final int navigation_empty_icon = 2131231700;

  public static final int no_gps = 2131231701;

  public static final int notification_action_background = 2131231702;

  public static final int notification_bg = 2131231703;

  public static final int notification_bg_low = 2131231704;

  public static final int notification_bg_low_normal = 2131231705;

  public static final int notification_bg_low_pressed = 2131231706;

  public static final int notification_bg_normal = 2131231707;

  public static final int notification_bg_normal_pressed = 2131231708;

  public static final int notification_icon_background = 2131231709;

  public static final int notification_template_icon_bg = 2131231710;

  public static final int notification_template_icon_low_bg = 2131231711;

  public static final int notification_tile_bg = 2131231712;

  /**
   * One number, 2131231713, is skipped before this field.
   */
  public static final int notify_panel_notification_icon_bg = 2131231714;

  public static final int off_btn = 2131231715;

  public static final int off_btn_ml = 2131231716;

  /**
   * Fourteen numbers are skipped after off_btn_ml at 2131231716.
   */
  public static final int overlay_button_close = 2131231731;

  public static final int overlay_speed_alert_background = 2131231732;

  public static final int overlay_speed_limit_green = 2131231733;

  public static final int overlay_speed_limit_red = 2131231734;

  public static final int preference_list_divider_material = 2131231735;

  /**
   * Eleven numbers are skipped after preference_list_divider_material at 2131231735, then nine
   * consecutive values follow, through 2131231756.
   */
  public static final int rectangle = 2131231747;

  public static final int rounded_rect_outline = 2131231748;

  public static final int rounded_rect_outline_gray = 2131231749;

  public static final int rounded_rectangle = 2131231750;

  public static final int rounded_shape = 2131231751;

  public static final int rounded_shape_borders = 2131231752;

  public static final int rounded_shape_modification_type = 2131231753;

  public static final int rounded_shape_modification_type_selected = 2131231754;

  public static final int rounded_shape_shadow = 2131231755;

  public static final int rounded_shape_shadow_light = 2131231756;

  /**
   * 2131231788 is 31 numbers past rounded_shape_shadow_light at 2131231756.
   */
  public static final int scout_icon_zone = 2131231788;

  public static final int scout_info_separator = 2131231789;

  /**
   * Like ic_info, this is a blank final, set in the static block to 2131231817. That value still
   * falls between scout_info_separator at 2131231789 and separator at 2131231818, so values keep
   * rising down the list. Reads of it are not inlined and first initialize the class.
   */
  public static final int security_message_gradient_background;

  public static final int separator = 2131231818;

  public static final int settings_progress_bar = 2131231827;

  public static final int shape_borders_color = 2131231830;

  public static final int shimmer_try_and_buy_bg = 2131231831;

  public static final int shimmer_try_and_buy_item_bg = 2131231832;

  public static final int shutdown = 2131231833;

  /**
   * Forty-six numbers are skipped after shutdown at 2131231833, and the speed_panel_ and splash
   * fields then take 2131231880 through 2131231885 consecutively.
   */
  public static final int speed_panel_scout_road = 2131231880;

  public static final int speed_panel_scout_zone = 2131231881;

  public static final int speed_panel_star = 2131231882;

  public static final int speed_panel_star_empty = 2131231883;

  public static final int speed_panel_unlimited_speed = 2131231884;

  public static final int splash = 2131231885;

  public static final int startup_arrow_left_selector = 2131231886;

  public static final int startup_arrow_right_selector = 2131231887;

  /**
   * Five numbers are skipped after startup_arrow_right_selector at 2131231887.
   */
  public static final int test_custom_background = 2131231893;

  public static final int tooltip_frame_dark = 2131231894;

  public static final int tooltip_frame_light = 2131231895;

  /**
   * Seven numbers are skipped after tooltip_frame_light at 2131231895. One more, 2131231904, is
   * skipped before try_and_buy_group_bg.
   */
  public static final int try_and_buy_banner_bg = 2131231903;

  public static final int try_and_buy_group_bg = 2131231905;

  public static final int try_and_buy_offer_bg = 2131231906;

  public static final int try_and_buy_selected_offer_bg = 2131231907;

  public static final int tunnel = 2131231908;

  /**
   * Three numbers are skipped after tunnel at 2131231908.
   */
  public static final int white_declarationview_progress = 2131231912;

  /**
   * The last run holds nine consecutive values, 2131231913 through 2131231921. The largest,
   * 2131231921, sits 16,251,726 below Integer.MAX_VALUE of 2147483647; an int literal past that
   * limit does not compile.
   */
  public static final int widget_background = 2131231913;

  public static final int widget_house = 2131231914;

  public static final int widget_label = 2131231915;

  public static final int widget_overlay = 2131231916;

  public static final int widget_phone = 2131231917;

  public static final int widget_preview = 2131231918;

  public static final int widget_separator = 2131231919;

  public static final int widget_transparent_background = 2131231920;

  public static final int widget_work = 2131231921;

  static {
    // Each blank final above must be assigned exactly once, here. Dropping a line fails
    // compilation because the field would not be initialized, and a second assignment also fails.
    // The block runs once, when the class is first initialized, for example on the first read of
    // DrawableIds.ic_info; reads of the inlined constants never trigger it.
    ic_info = 2131231433;
    security_message_gradient_background = 2131231817;
  }
}
