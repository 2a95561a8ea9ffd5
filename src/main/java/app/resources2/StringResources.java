/*
 * Gives 1,483 int values fixed names, one public static final field each, so code can use a name
 * instead of a bare number. The fields are listed in name order by character code, and each value
 * is larger than the one declared above it, so no two fields share a number. Of the 1,729 numbers
 * from 2131820544 to 2131822272, 246 have no field. All but three fields are constant variables,
 * whose values the compiler copies into the code that reads them. favorite_not_added,
 * favorite_successfully_added and search_parking_search_text are blank finals set by the static
 * block, so they are read from this class at run time.
 */
package app.resources2;

/**
 * Every member is static, so callers read the values through the class name and no instance holds
 * any state. Reading a field that is given its value in its declaration does not initialise this
 * class, because the compiler has already copied the value into the caller. Reading one of the
 * three fields filled in the static block does initialise the class, and that block runs once
 * before the read completes.
 */
public final class StringResources {
    /**
     * The first 27 fields, up to abc_toolbar_collapse_description, take 2131820544 to 2131820570,
     * one apart. 2131820544 is the smallest value in the class and is 0x7F110000 in hexadecimal.
     * The largest value, 2131822272, is 0x7F1106C0, so the upper sixteen bits read 0x7F11 for
     * every field and the fields differ only in the low twelve bits.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    /**
     * abc_action_mode_done (2131820547) follows abc_action_menu_overflow_description (2131820546)
     * because "me" sorts before "mo". abc_activity_chooser_view_see_all precedes
     * abc_activitychooserview_choose_application because the underscore, 0x5F, is below the letter
     * c, 0x63.
     */
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    /**
     * abc_capital_off (2131820550) sits below abc_capital_on (2131820551) only because f sorts
     * before n. The values follow spelling, not meaning.
     */
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    /**
     * Nine abc_menu_*_shortcut_label fields take 2131820552 to 2131820560, ordered by the word
     * after abc_menu_: alt, ctrl, delete, enter, function, meta, shift, space, sym.
     */
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    /**
     * abc_prepend_shortcut_label (2131820561) ends the same way as the nine labels above, but it
     * sorts after them because p follows m. It therefore sits just outside their block rather than
     * among them.
     */
    public static final int abc_prepend_shortcut_label = 2131820561;
    /**
     * abc_search_hint (2131820562) precedes the abc_searchview_ fields because the underscore
     * after "search" sorts below v. The five abc_searchview_description_ fields then run from
     * 2131820563 for clear to 2131820567 for voice.
     */
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    /**
     * The two abc_shareactionprovider_ fields take 2131820568 and 2131820569. The shorter name is
     * a prefix of the longer one, so it gets the lower value.
     */
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * The values jump from 2131820570 to 2131820575, so no field holds 2131820571 to 2131820574.
     * The account_ group is not contiguous either: 2131820576, 2131820578, 2131820583, 2131820585
     * to 2131820588, 2131820590, 2131820591 and 2131820593 to 2131820595 have no field. Counting
     * names from the start of the group therefore does not give a value.
     */
    public static final int account_create_account = 2131820575;
    public static final int account_email_or_username = 2131820577;
    public static final int account_forgot_your_password = 2131820579;
    /**
     * account_general_conditions and its _privacy and _terms variants take three consecutive
     * values, 2131820580 to 2131820582. The base name comes first because it is a prefix of the
     * other two.
     */
    public static final int account_general_conditions = 2131820580;
    public static final int account_general_conditions_privacy = 2131820581;
    public static final int account_general_conditions_terms = 2131820582;
    public static final int account_open_account = 2131820584;
    public static final int account_sign_out = 2131820589;
    public static final int account_sign_up_prompt = 2131820592;
    /**
     * From account_welcome_freemium at 2131820596, an unbroken run of 68 values continues to
     * alertview_poi_title_ztl at 2131820663. Within that stretch, each field equals the one above
     * it plus one.
     */
    public static final int account_welcome_freemium = 2131820596;
    public static final int account_why_creating_account = 2131820597;
    public static final int agree_to_all = 2131820598;
    /**
     * The 21 alert_ fields occupy 2131820599 to 2131820619, after agree_to_all at 2131820598. The
     * alerttts_ fields come after them because the underscore, 0x5F, is below the letter t, 0x74.
     */
    public static final int alert_accident_reported = 2131820599;
    public static final int alert_country_change = 2131820600;
    public static final int alert_ghost_driver_reported = 2131820601;
    public static final int alert_invalid_confirmation_count = 2131820602;
    public static final int alert_invalid_distance = 2131820603;
    public static final int alert_invalid_time = 2131820604;
    public static final int alert_mobile_speed_camera_reported = 2131820605;
    public static final int alert_moving_danger_reported = 2131820606;
    public static final int alert_moving_mobile_speed_camera_reported = 2131820607;
    public static final int alert_narrowing_road_reported = 2131820608;
    public static final int alert_obstacle_reported = 2131820609;
    public static final int alert_permanent_danger_reported = 2131820610;
    public static final int alert_poor_road_surface_reported = 2131820611;
    public static final int alert_reduced_visibility_reported = 2131820612;
    /**
     * alert_shutdown_description (2131820613) sits one below alert_shutdown_title (2131820614)
     * because d sorts before t. alert_slippery_road_surface_reported follows at 2131820615.
     */
    public static final int alert_shutdown_description = 2131820613;
    public static final int alert_shutdown_title = 2131820614;
    public static final int alert_slippery_road_surface_reported = 2131820615;
    public static final int alert_slowing_traffic_reported = 2131820616;
    public static final int alert_temporary_danger_reported = 2131820617;
    public static final int alert_vehicle_stopped_reported = 2131820618;
    public static final int alert_vigilance_vref = 2131820619;
    /**
     * Four alerttts_ fields take 2131820620 to 2131820623. _with_distance_in comes before
     * _with_distance_on, and _without_distance comes last because "with_" sorts before "witho".
     */
    public static final int alerttts_poi_speedlimit = 2131820620;
    public static final int alerttts_poi_with_distance_in = 2131820621;
    public static final int alerttts_poi_with_distance_on = 2131820622;
    public static final int alerttts_poi_without_distance = 2131820623;
    /**
     * alertview_info_reference_speed (2131820624) falls just before the alertview_poi_title_ block
     * because "in" sorts before "po".
     */
    public static final int alertview_info_reference_speed = 2131820624;
    /**
     * The 39 alertview_poi_title_ fields fill 2131820625 to 2131820663. Many of their suffixes
     * reappear under declaration_confirmation_, but the distance between twins varies. For
     * example, _accident is 2131820625 here and 2131820988 there, 363 apart, while _ztl is
     * 2131820663 and 2131821024, 361 apart, because each group has suffixes the other lacks.
     */
    public static final int alertview_poi_title_accident = 2131820625;
    public static final int alertview_poi_title_average_speed_zone_radar = 2131820626;
    public static final int alertview_poi_title_blackspot = 2131820627;
    public static final int alertview_poi_title_blackspot_zone = 2131820628;
    public static final int alertview_poi_title_congestion = 2131820629;
    public static final int alertview_poi_title_congestion_zone = 2131820630;
    public static final int alertview_poi_title_contraflow_highway = 2131820631;
    public static final int alertview_poi_title_danger_zone = 2131820632;
    public static final int alertview_poi_title_danger_zone_avg_speed = 2131820633;
    public static final int alertview_poi_title_dangerous = 2131820634;
    public static final int alertview_poi_title_distance_danger_zone = 2131820635;
    public static final int alertview_poi_title_distorded_road = 2131820636;
    public static final int alertview_poi_title_incident = 2131820637;
    public static final int alertview_poi_title_mobile_speed_camera = 2131820638;
    public static final int alertview_poi_title_moving_mobile_speed_camera = 2131820639;
    public static final int alertview_poi_title_moving_risk_zone = 2131820640;
    public static final int alertview_poi_title_narrow = 2131820641;
    public static final int alertview_poi_title_objectonlane = 2131820642;
    public static final int alertview_poi_title_patrol = 2131820643;
    public static final int alertview_poi_title_perturbation = 2131820644;
    public static final int alertview_poi_title_recommended_zone_radar = 2131820645;
    public static final int alertview_poi_title_reduced_visiblity = 2131820646;
    /**
     * The five risk_zone titles (plain, _frequent, _infrequent, _potential, _very_frequent) take
     * 2131820647 to 2131820651 in text order of the suffix. The same five appear under
     * declaration_confirmation_ at 2131821009 to 2131821013, exactly 362 higher across this set.
     */
    public static final int alertview_poi_title_risk_zone = 2131820647;
    public static final int alertview_poi_title_risk_zone_frequent = 2131820648;
    public static final int alertview_poi_title_risk_zone_infrequent = 2131820649;
    public static final int alertview_poi_title_risk_zone_potential = 2131820650;
    public static final int alertview_poi_title_risk_zone_very_frequent = 2131820651;
    public static final int alertview_poi_title_road_closure_warning = 2131820652;
    public static final int alertview_poi_title_road_work = 2131820653;
    public static final int alertview_poi_title_seatbelt_and_phone_camera = 2131820654;
    public static final int alertview_poi_title_slippery_road = 2131820655;
    /**
     * _speed_camera (2131820656) and _speed_zone_radar (2131820657) are neighbours because "cam"
     * sorts before "zon". The related _average_speed_zone_radar and _recommended_zone_radar land
     * at 2131820626 and 2131820645, because placement follows the first differing character.
     */
    public static final int alertview_poi_title_speed_camera = 2131820656;
    public static final int alertview_poi_title_speed_zone_radar = 2131820657;
    public static final int alertview_poi_title_stop_light = 2131820658;
    public static final int alertview_poi_title_stop_light_and_speed = 2131820659;
    /**
     * _tutor through _ztl close the block at 2131820660 to 2131820663. _vigilance (2131820662)
     * follows _velobox (2131820661) because "ve" sorts before "vi".
     */
    public static final int alertview_poi_title_tutor = 2131820660;
    public static final int alertview_poi_title_velobox = 2131820661;
    public static final int alertview_poi_title_vigilance = 2131820662;
    public static final int alertview_poi_title_ztl = 2131820663;
    /**
     * This line ends the largest gap in the class: 55 numbers, 2131820664 to 2131820718, have no
     * field. From here, 20 consecutive values run up to bad_charging_title at 2131820738.
     */
    public static final int androidx_startup = 2131820719;
    public static final int app_locale = 2131820720;
    /**
     * app_name (2131820721) precedes appbar_scrolling_view_behavior (2131820722), and that
     * precedes application_updated_message (2131820723), because the underscore sorts below b and
     * b sorts below l.
     */
    public static final int app_name = 2131820721;
    public static final int appbar_scrolling_view_behavior = 2131820722;
    /**
     * application_updated_message_version is one above application_updated_message, at 2131820724,
     * because it extends the shorter name.
     */
    public static final int application_updated_message = 2131820723;
    public static final int application_updated_message_version = 2131820724;
    /**
     * The six ask_for_phone_ fields split into existing_account_ and new_account_ sets that line
     * up. Adding 3 to an existing_account_ value gives the new_account_ field with the same
     * ending: 2131820725 becomes 2131820728 for _text, and 2131820727 becomes 2131820730 for
     * _title2.
     */
    public static final int ask_for_phone_existing_account_text = 2131820725;
    public static final int ask_for_phone_existing_account_title1 = 2131820726;
    public static final int ask_for_phone_existing_account_title2 = 2131820727;
    public static final int ask_for_phone_new_account_text = 2131820728;
    public static final int ask_for_phone_new_account_title1 = 2131820729;
    public static final int ask_for_phone_new_account_title2 = 2131820730;
    /**
     * ask_tutorial (2131820731) precedes assistance (2131820732) because k sorts before s.
     * average_speed_short follows at 2131820733.
     */
    public static final int ask_tutorial = 2131820731;
    public static final int assistance = 2131820732;
    public static final int average_speed_short = 2131820733;
    /**
     * back (2131820734), back_button_label (2131820735) and background_location_permission
     * (2131820736) rise in that order: the bare prefix comes first, and the underscore sorts below
     * g.
     */
    public static final int back = 2131820734;
    public static final int back_button_label = 2131820735;
    public static final int background_location_permission = 2131820736;
    /**
     * bad_charging_content (2131820737) is one below bad_charging_title (2131820738) because c
     * sorts before t. This line ends the 20-value run.
     */
    public static final int bad_charging_content = 2131820737;
    public static final int bad_charging_title = 2131820738;
    /**
     * 2131820739 to 2131820741 have no field. From bip at 2131820742, the values climb by one for
     * 14 fields to cannot_load_route at 2131820755.
     */
    public static final int bip = 2131820742;
    public static final int blocked_roads = 2131820743;
    /**
     * The two bluetooth_permission_ fields take 2131820744 and 2131820745. bluetooth_tutorial
     * follows at 2131820746 because "p" sorts before "t".
     */
    public static final int bluetooth_permission_at_startup = 2131820744;
    public static final int bluetooth_permission_for_vehicle_microphone = 2131820745;
    public static final int bluetooth_tutorial = 2131820746;
    /**
     * bottom_sheet_behavior (2131820747) precedes bottomsheet_action_expand_halfway (2131820748)
     * because the underscore sorts below s.
     */
    public static final int bottom_sheet_behavior = 2131820747;
    public static final int bottomsheet_action_expand_halfway = 2131820748;
    /**
     * btn_confirm and btn_no_thank_you take 2131820749 and 2131820750. They are far from the bare
     * no_thank_you at 2131821581, since the btn_ prefix decides placement.
     */
    public static final int btn_confirm = 2131820749;
    public static final int btn_no_thank_you = 2131820750;
    public static final int calculating_route_error = 2131820751;
    public static final int call = 2131820752;
    public static final int cancel = 2131820753;
    /**
     * cannot_calculate_new_route (2131820754) and cannot_load_route (2131820755) close the run
     * that began at 2131820742.
     */
    public static final int cannot_calculate_new_route = 2131820754;
    public static final int cannot_load_route = 2131820755;
    /**
     * 2131820756 has no field. The two fields on this line and the next take 2131820757 and
     * 2131820758, and 2131820759 is also unused.
     */
    public static final int carglass = 2131820757;
    public static final int carglass_call = 2131820758;
    /**
     * From 2131820760, the values rise without a break for 21 fields, ending at
     * cat_enable_background_alert, 2131820780.
     */
    public static final int carglass_title = 2131820760;
    /**
     * The seven carto_ status fields take 2131820761 to 2131820767. They all precede the
     * carto_title_ fields because their second words sort below "title".
     */
    public static final int carto_download_in_progress = 2131820761;
    public static final int carto_download_mode_message = 2131820762;
    public static final int carto_error_downloading = 2131820763;
    public static final int carto_error_installing = 2131820764;
    public static final int carto_install_in_progress = 2131820765;
    public static final int carto_installed = 2131820766;
    public static final int carto_removed = 2131820767;
    /**
     * The ten carto_title_ fields take 2131820768 to 2131820777 in text order of their two-letter
     * suffix: at, be, de, es, fr, it, lu, nl, pl, pt. The pt field is therefore 9 above the at
     * field.
     */
    public static final int carto_title_at = 2131820768;
    public static final int carto_title_be = 2131820769;
    public static final int carto_title_de = 2131820770;
    public static final int carto_title_es = 2131820771;
    public static final int carto_title_fr = 2131820772;
    public static final int carto_title_it = 2131820773;
    public static final int carto_title_lu = 2131820774;
    public static final int carto_title_nl = 2131820775;
    public static final int carto_title_pl = 2131820776;
    public static final int carto_title_pt = 2131820777;
    /**
     * The cat_ fields span 2131820778 to 2131820784 but skip 2131820781. As a result,
     * cat_gps_display_preference (2131820782) is two above cat_enable_background_alert rather than
     * one.
     */
    public static final int cat_demo_mode = 2131820778;
    public static final int cat_display_gps_problem = 2131820779;
    public static final int cat_enable_background_alert = 2131820780;
    public static final int cat_gps_display_preference = 2131820782;
    public static final int cat_gps_sound_preference = 2131820783;
    public static final int cat_overspeed_sound_alert_preference = 2131820784;
    /**
     * cb_activate_demo_mode_sound and cb_opposite_scout take 2131820785 and 2131820786. cgv_title
     * follows at 2131820787 because b sorts before g.
     */
    public static final int cb_activate_demo_mode_sound = 2131820785;
    public static final int cb_opposite_scout = 2131820786;
    public static final int cgv_title = 2131820787;
    /**
     * The three character_counter_ fields take 2131820788 to 2131820790, in the order
     * _content_description, _overflowed_content_description, _pattern.
     */
    public static final int character_counter_content_description = 2131820788;
    public static final int character_counter_overflowed_content_description = 2131820789;
    public static final int character_counter_pattern = 2131820790;
    /**
     * check_network (2131820791) sits one below check_network_retry (2131820792). chip_text
     * follows at 2131820793.
     */
    public static final int check_network = 2131820791;
    public static final int check_network_retry = 2131820792;
    public static final int chip_text = 2131820793;
    /**
     * classcast_dialog_message (2131820794), clear_text_end_icon_content_description (2131820795)
     * and close (2131820796) end a 15-value run.
     */
    public static final int classcast_dialog_message = 2131820794;
    public static final int clear_text_end_icon_content_description = 2131820795;
    public static final int close = 2131820796;
    /**
     * 2131820797 to 2131820799 have no field. The longest unbroken run in the class starts here:
     * 235 consecutive values from 2131820800 up to declarations at 2131821034.
     */
    public static final int common_google_play_services_enable_button = 2131820800;
    public static final int common_google_play_services_enable_text = 2131820801;
    public static final int common_google_play_services_enable_title = 2131820802;
    public static final int common_google_play_services_install_button = 2131820803;
    public static final int common_google_play_services_install_text = 2131820804;
    public static final int common_google_play_services_install_title = 2131820805;
    public static final int common_google_play_services_notification_channel_name = 2131820806;
    public static final int common_google_play_services_notification_ticker = 2131820807;
    public static final int common_google_play_services_unknown_issue = 2131820808;
    public static final int common_google_play_services_unsupported_text = 2131820809;
    public static final int common_google_play_services_update_button = 2131820810;
    public static final int common_google_play_services_update_text = 2131820811;
    public static final int common_google_play_services_update_title = 2131820812;
    public static final int common_google_play_services_updating_text = 2131820813;
    public static final int common_google_play_services_wear_update_text = 2131820814;
    public static final int common_open_on_phone = 2131820815;
    /**
     * common_signin_button_text_long (2131820817) is one above common_signin_button_text because
     * the longer name extends the shorter.
     */
    public static final int common_signin_button_text = 2131820816;
    public static final int common_signin_button_text_long = 2131820817;
    /**
     * confidence_label (2131820818) precedes confirm (2131820819) because "confid" sorts before
     * "confir".
     */
    public static final int confidence_label = 2131820818;
    /**
     * confirm (2131820819) precedes confirm_title (2131820820), and both precede every
     * confirmation_code_ field. A name that is a prefix comes first, and the underscore sorts
     * below the letter a.
     */
    public static final int confirm = 2131820819;
    public static final int confirm_title = 2131820820;
    /**
     * The confirmation_code_ fields follow the same plus-3 layout as ask_for_phone_. For example,
     * existing_account_text at 2131820821 pairs with new_account_text at 2131820824, and
     * existing_account_title1 at 2131820822 pairs with new_account_title1 at 2131820825.
     */
    public static final int confirmation_code_existing_account_text = 2131820821;
    public static final int confirmation_code_existing_account_title1 = 2131820822;
    public static final int confirmation_code_existing_account_title2 = 2131820823;
    public static final int confirmation_code_new_account_text = 2131820824;
    public static final int confirmation_code_new_account_title1 = 2131820825;
    public static final int confirmation_code_new_account_title2 = 2131820826;
    /**
     * _send_code_again (2131820827) and _sent (2131820828) close the confirmation_code_ group
     * because "send" sorts before "sent".
     */
    public static final int confirmation_code_send_code_again = 2131820827;
    public static final int confirmation_code_sent = 2131820828;
    /**
     * contact_permission_denied (2131820829) comes just before the content_update_ fields because
     * "conta" sorts before "conte".
     */
    public static final int contact_permission_denied = 2131820829;
    /**
     * The content_update_ fields run from 2131820830 to 2131820867 without a gap, 38 in all. The
     * content_update_maps_ fields alone span 2131820833 to 2131820865.
     */
    public static final int content_update_activity_title = 2131820830;
    /**
     * _low_battery_popup (2131820831) is one below _low_battery_popup_short (2131820832) because
     * the shorter name is a prefix of the longer.
     */
    public static final int content_update_low_battery_popup = 2131820831;
    public static final int content_update_low_battery_popup_short = 2131820832;
    /**
     * content_update_maps_available (2131820833) and _complete_map (2131820834) come before every
     * _download field, which starts at 2131820835.
     */
    public static final int content_update_maps_available = 2131820833;
    public static final int content_update_maps_complete_map = 2131820834;
    public static final int content_update_maps_download = 2131820835;
    public static final int content_update_maps_download_all_countries = 2131820836;
    /**
     * Inside content_update_maps_download_ the order is plain text order of the rest of the name.
     * So _also_download_missing_maps_title (2131820837) sits below _installed_country
     * (2131820838).
     */
    public static final int content_update_maps_download_also_download_missing_maps_title = 2131820837;
    public static final int content_update_maps_download_installed_country = 2131820838;
    public static final int content_update_maps_download_mandatory_country = 2131820839;
    public static final int content_update_maps_download_maps = 2131820840;
    public static final int content_update_maps_download_maps_country_list_title = 2131820841;
    public static final int content_update_maps_download_maps_country_title = 2131820842;
    public static final int content_update_maps_download_next = 2131820843;
    public static final int content_update_maps_download_previous = 2131820844;
    /**
     * _select_at_least_one_country (2131820845) precedes _selected_countries (2131820846) because
     * the underscore sorts below e.
     */
    public static final int content_update_maps_download_select_at_least_one_country = 2131820845;
    public static final int content_update_maps_download_selected_countries = 2131820846;
    /**
     * _plural (2131820847) sits one below _singular (2131820848) because p sorts before s, not
     * because of any count.
     */
    public static final int content_update_maps_download_selected_country_count_plural = 2131820847;
    public static final int content_update_maps_download_selected_country_count_singular = 2131820848;
    public static final int content_update_maps_download_start = 2131820849;
    /**
     * The three _step_ fields take 2131820850 to 2131820852 in the order install, uninstall,
     * upgrade. "un" sorts before "up".
     */
    public static final int content_update_maps_download_step_install = 2131820850;
    public static final int content_update_maps_download_step_uninstall = 2131820851;
    public static final int content_update_maps_download_step_upgrade = 2131820852;
    /**
     * _update_and_download (2131820853) precedes _update_only (2131820854) because a sorts before
     * o.
     */
    public static final int content_update_maps_download_update_and_download = 2131820853;
    public static final int content_update_maps_download_update_only = 2131820854;
    public static final int content_update_maps_download_warning_main = 2131820855;
    /**
     * _warning_message_1 to _3 take 2131820856 to 2131820858, and _warning_stage_1 to _3 take
     * 2131820859 to 2131820861. For n from 1 to 3, the stage value is the message value plus 3.
     * _warning_main (2131820855) comes before both and _warning_wifi (2131820862) after them.
     */
    public static final int content_update_maps_download_warning_message_1 = 2131820856;
    public static final int content_update_maps_download_warning_message_2 = 2131820857;
    public static final int content_update_maps_download_warning_message_3 = 2131820858;
    public static final int content_update_maps_download_warning_stage_1 = 2131820859;
    public static final int content_update_maps_download_warning_stage_2 = 2131820860;
    public static final int content_update_maps_download_warning_stage_3 = 2131820861;
    public static final int content_update_maps_download_warning_wifi = 2131820862;
    /**
     * _maps_no_update_available (2131820863), _maps_title (2131820864) and _maps_updated
     * (2131820865) end the maps subgroup. "t" sorts before "u".
     */
    public static final int content_update_maps_no_update_available = 2131820863;
    public static final int content_update_maps_title = 2131820864;
    public static final int content_update_maps_updated = 2131820865;
    public static final int content_update_needs_wifi = 2131820866;
    public static final int content_update_udpating = 2131820867;
    /**
     * continue_text (2131820868) and copy (2131820869) follow the content_ names because "conti"
     * sorts after "conte" and "cop" after "con".
     */
    public static final int continue_text = 2131820868;
    public static final int copy = 2131820869;
    public static final int couchbase_unreachable = 2131820870;
    /**
     * The country_ names and the country_code_ fields interleave. country_chezh (2131820874)
     * precedes the 21 country_code_ fields, and country_croatia follows them at 2131820896,
     * because h sorts before o and o before r.
     */
    public static final int country_andorra = 2131820871;
    public static final int country_austria = 2131820872;
    public static final int country_belgium = 2131820873;
    public static final int country_chezh = 2131820874;
    /**
     * The 21 country_code_ fields take 2131820875 to 2131820895, one per suffix in the order ad,
     * at, be, ch, cz, de, dk, es, fr, hr, hu, it, li, lu, mc, mt, nl, pl, pt, si, sk.
     */
    public static final int country_code_ad = 2131820875;
    public static final int country_code_at = 2131820876;
    public static final int country_code_be = 2131820877;
    public static final int country_code_ch = 2131820878;
    public static final int country_code_cz = 2131820879;
    public static final int country_code_de = 2131820880;
    public static final int country_code_dk = 2131820881;
    public static final int country_code_es = 2131820882;
    public static final int country_code_fr = 2131820883;
    public static final int country_code_hr = 2131820884;
    public static final int country_code_hu = 2131820885;
    public static final int country_code_it = 2131820886;
    public static final int country_code_li = 2131820887;
    public static final int country_code_lu = 2131820888;
    public static final int country_code_mc = 2131820889;
    public static final int country_code_mt = 2131820890;
    public static final int country_code_nl = 2131820891;
    public static final int country_code_pl = 2131820892;
    public static final int country_code_pt = 2131820893;
    public static final int country_code_si = 2131820894;
    public static final int country_code_sk = 2131820895;
    /**
     * After the codes, the country_ names resume at 2131820896 and run to country_unavailable at
     * 2131820914. country_nederlands (2131820906) sits below country_other (2131820907) because n
     * sorts before o.
     */
    public static final int country_croatia = 2131820896;
    public static final int country_denmark = 2131820897;
    public static final int country_france = 2131820898;
    public static final int country_germany = 2131820899;
    public static final int country_hungary = 2131820900;
    public static final int country_italy = 2131820901;
    public static final int country_liechtenstein = 2131820902;
    public static final int country_luxembourg = 2131820903;
    public static final int country_malta = 2131820904;
    public static final int country_monaco = 2131820905;
    public static final int country_nederlands = 2131820906;
    public static final int country_other = 2131820907;
    public static final int country_poland = 2131820908;
    public static final int country_portugal = 2131820909;
    public static final int country_slovakia = 2131820910;
    public static final int country_slovenia = 2131820911;
    public static final int country_spain = 2131820912;
    public static final int country_swiss = 2131820913;
    public static final int country_unavailable = 2131820914;
    public static final int coyote = 2131820915;
    public static final int coyote_welcome = 2131820916;
    public static final int crash_message = 2131820917;
    /**
     * current_position (2131820918) sits just before the dds_ fields because c sorts before d.
     */
    public static final int current_position = 2131820918;
    /**
     * The nine dds_client_error_description_ fields take 2131820919 to 2131820927 in text order of
     * the suffix: 1, 10, 11, 12, 2, 3, 4, 6, 7. So _10 (2131820920) is below _2 (2131820923), and
     * the number in the name gives no arithmetic route to the value.
     */
    public static final int dds_client_error_description_1 = 2131820919;
    public static final int dds_client_error_description_10 = 2131820920;
    public static final int dds_client_error_description_11 = 2131820921;
    public static final int dds_client_error_description_12 = 2131820922;
    public static final int dds_client_error_description_2 = 2131820923;
    public static final int dds_client_error_description_3 = 2131820924;
    public static final int dds_client_error_description_4 = 2131820925;
    public static final int dds_client_error_description_6 = 2131820926;
    public static final int dds_client_error_description_7 = 2131820927;
    /**
     * The 59 dds_server_error_description_ fields fill 2131820928 to 2131820986. _1, _10 to _18
     * and _2 come first, each suffix placed by text order.
     */
    public static final int dds_server_error_description_1 = 2131820928;
    public static final int dds_server_error_description_10 = 2131820929;
    public static final int dds_server_error_description_11 = 2131820930;
    public static final int dds_server_error_description_12 = 2131820931;
    public static final int dds_server_error_description_13 = 2131820932;
    public static final int dds_server_error_description_14 = 2131820933;
    public static final int dds_server_error_description_15 = 2131820934;
    public static final int dds_server_error_description_16 = 2131820935;
    public static final int dds_server_error_description_17 = 2131820936;
    public static final int dds_server_error_description_18 = 2131820937;
    /**
     * _2 to _8 take 2131820938 to 2131820944, so in this stretch a one-digit suffix n gives
     * 2131820936 plus n. For example, _5 is 2131820941. The rule stops at _800, which is
     * 2131820945.
     */
    public static final int dds_server_error_description_2 = 2131820938;
    public static final int dds_server_error_description_3 = 2131820939;
    public static final int dds_server_error_description_4 = 2131820940;
    public static final int dds_server_error_description_5 = 2131820941;
    public static final int dds_server_error_description_6 = 2131820942;
    public static final int dds_server_error_description_7 = 2131820943;
    public static final int dds_server_error_description_8 = 2131820944;
    /**
     * The three-digit suffixes from 800 to 865 take 2131820945 to 2131820985, but not at a fixed
     * step. _800 is 2131820945, _822 is 2131820965 and _825 is 2131820966.
     */
    public static final int dds_server_error_description_800 = 2131820945;
    public static final int dds_server_error_description_801 = 2131820946;
    public static final int dds_server_error_description_802 = 2131820947;
    public static final int dds_server_error_description_803 = 2131820948;
    public static final int dds_server_error_description_804 = 2131820949;
    public static final int dds_server_error_description_805 = 2131820950;
    public static final int dds_server_error_description_806 = 2131820951;
    public static final int dds_server_error_description_807 = 2131820952;
    public static final int dds_server_error_description_808 = 2131820953;
    public static final int dds_server_error_description_809 = 2131820954;
    public static final int dds_server_error_description_810 = 2131820955;
    public static final int dds_server_error_description_811 = 2131820956;
    public static final int dds_server_error_description_813 = 2131820957;
    public static final int dds_server_error_description_814 = 2131820958;
    public static final int dds_server_error_description_815 = 2131820959;
    public static final int dds_server_error_description_816 = 2131820960;
    public static final int dds_server_error_description_817 = 2131820961;
    public static final int dds_server_error_description_818 = 2131820962;
    public static final int dds_server_error_description_819 = 2131820963;
    public static final int dds_server_error_description_820 = 2131820964;
    public static final int dds_server_error_description_822 = 2131820965;
    public static final int dds_server_error_description_825 = 2131820966;
    public static final int dds_server_error_description_830 = 2131820967;
    public static final int dds_server_error_description_835 = 2131820968;
    public static final int dds_server_error_description_840 = 2131820969;
    public static final int dds_server_error_description_850 = 2131820970;
    public static final int dds_server_error_description_851 = 2131820971;
    public static final int dds_server_error_description_852 = 2131820972;
    public static final int dds_server_error_description_853 = 2131820973;
    public static final int dds_server_error_description_854 = 2131820974;
    public static final int dds_server_error_description_855 = 2131820975;
    public static final int dds_server_error_description_856 = 2131820976;
    public static final int dds_server_error_description_857 = 2131820977;
    public static final int dds_server_error_description_858 = 2131820978;
    public static final int dds_server_error_description_859 = 2131820979;
    public static final int dds_server_error_description_860 = 2131820980;
    public static final int dds_server_error_description_861 = 2131820981;
    public static final int dds_server_error_description_862 = 2131820982;
    public static final int dds_server_error_description_863 = 2131820983;
    public static final int dds_server_error_description_864 = 2131820984;
    public static final int dds_server_error_description_865 = 2131820985;
    /**
     * _9 comes last, at 2131820986, after every three-digit suffix, because the character 9 sorts
     * above 8. _8 and _9 therefore lie 42 apart.
     */
    public static final int dds_server_error_description_9 = 2131820986;
    /**
     * declaration_confirm (2131820987) precedes the 37 declaration_confirmation_ fields
     * (2131820988 to 2131821024) because its name is their prefix.
     */
    public static final int declaration_confirm = 2131820987;
    public static final int declaration_confirmation_accident = 2131820988;
    public static final int declaration_confirmation_blackspot = 2131820989;
    public static final int declaration_confirmation_blackspot_zone = 2131820990;
    public static final int declaration_confirmation_congestion = 2131820991;
    public static final int declaration_confirmation_congestion_zone = 2131820992;
    public static final int declaration_confirmation_contraflow_highway = 2131820993;
    public static final int declaration_confirmation_danger_zone = 2131820994;
    public static final int declaration_confirmation_danger_zone_avg_speed = 2131820995;
    public static final int declaration_confirmation_dangerous = 2131820996;
    public static final int declaration_confirmation_distance_danger_zone = 2131820997;
    public static final int declaration_confirmation_distorded_road = 2131820998;
    public static final int declaration_confirmation_incident = 2131820999;
    public static final int declaration_confirmation_mobile_speed_camera = 2131821000;
    public static final int declaration_confirmation_moving_mobile_speed_camera = 2131821001;
    public static final int declaration_confirmation_moving_risk_zone = 2131821002;
    public static final int declaration_confirmation_narrow = 2131821003;
    public static final int declaration_confirmation_objectonlane = 2131821004;
    public static final int declaration_confirmation_patrol = 2131821005;
    public static final int declaration_confirmation_perturbation = 2131821006;
    /**
     * _poi_thanks (2131821007) and _sure (2131821021) sit among the place suffixes purely by
     * spelling: between _perturbation and _reduced_visiblity, and between _stop_light_and_speed
     * and _tutor.
     */
    public static final int declaration_confirmation_poi_thanks = 2131821007;
    public static final int declaration_confirmation_reduced_visiblity = 2131821008;
    public static final int declaration_confirmation_risk_zone = 2131821009;
    public static final int declaration_confirmation_risk_zone_frequent = 2131821010;
    public static final int declaration_confirmation_risk_zone_infrequent = 2131821011;
    public static final int declaration_confirmation_risk_zone_potential = 2131821012;
    public static final int declaration_confirmation_risk_zone_very_frequent = 2131821013;
    public static final int declaration_confirmation_road_closure_warning = 2131821014;
    public static final int declaration_confirmation_road_work = 2131821015;
    public static final int declaration_confirmation_seatbelt_and_phone_camera = 2131821016;
    public static final int declaration_confirmation_slippery_road = 2131821017;
    public static final int declaration_confirmation_speed_camera = 2131821018;
    public static final int declaration_confirmation_stop_light = 2131821019;
    public static final int declaration_confirmation_stop_light_and_speed = 2131821020;
    public static final int declaration_confirmation_sure = 2131821021;
    public static final int declaration_confirmation_tutor = 2131821022;
    public static final int declaration_confirmation_velobox = 2131821023;
    public static final int declaration_confirmation_ztl = 2131821024;
    /**
     * The seven declaration_freemium_ fields take 2131821025 to 2131821031. _footer_button_2_title
     * sits one below _footer_button_title because the digit 2 sorts below t. The same order holds
     * in the other _freemium_, discovery_end_, monthly_push_ and one_week_remaining_ groups.
     */
    public static final int declaration_freemium_footer_button_2_title = 2131821025;
    public static final int declaration_freemium_footer_button_title = 2131821026;
    public static final int declaration_freemium_header_text = 2131821027;
    public static final int declaration_freemium_push_text = 2131821028;
    public static final int declaration_freemium_text = 2131821029;
    /**
     * _text (2131821029), _text1 (2131821030) and _text2 (2131821031) rise in that order, because
     * the shorter name comes first and 1 sorts before 2.
     */
    public static final int declaration_freemium_text1 = 2131821030;
    public static final int declaration_freemium_text2 = 2131821031;
    /**
     * declaration_not_possible (2131821032) and declaration_poi_thanks (2131821033) precede
     * declarations (2131821034) because the underscore sorts below s. declarations ends the
     * 235-value run.
     */
    public static final int declaration_not_possible = 2131821032;
    public static final int declaration_poi_thanks = 2131821033;
    public static final int declarations = 2131821034;
    /**
     * 2131821035 to 2131821037 have no field. The next run covers 84 values, from 2131821038 to
     * downloading_disclaimer at 2131821121.
     */
    public static final int degraded_mode_message = 2131821038;
    public static final int degraded_mode_title = 2131821039;
    /**
     * demo_mode through demo_mode_off take 2131821040 to 2131821043. demo_pause_message and
     * demo_pause_title follow at 2131821044 and 2131821045, message below title.
     */
    public static final int demo_mode = 2131821040;
    public static final int demo_mode_label = 2131821041;
    public static final int demo_mode_label_mint = 2131821042;
    public static final int demo_mode_off = 2131821043;
    public static final int demo_pause_message = 2131821044;
    public static final int demo_pause_title = 2131821045;
    /**
     * The four destination_ fields take 2131821046 to 2131821049. _reached_add_favorite
     * (2131821048) sits between _reached and _resume_question because it extends _reached.
     */
    public static final int destination_question = 2131821046;
    public static final int destination_reached = 2131821047;
    public static final int destination_reached_add_favorite = 2131821048;
    public static final int destination_resume_question = 2131821049;
    /**
     * The ten dialog_ fields take 2131821050 to 2131821059. Among them, the four
     * dialog_subscription_ fields (2131821055 to 2131821058) run question, refused,
     * soon_terminated, title.
     */
    public static final int dialog_gps_not_activated_message = 2131821050;
    public static final int dialog_information_email_validation_required_message = 2131821051;
    public static final int dialog_information_rendez_vous_message = 2131821052;
    public static final int dialog_speech_recognition_busy = 2131821053;
    public static final int dialog_speech_recognition_failed = 2131821054;
    public static final int dialog_subscription_question = 2131821055;
    public static final int dialog_subscription_refused = 2131821056;
    public static final int dialog_subscription_soon_terminated = 2131821057;
    public static final int dialog_subscription_title = 2131821058;
    /**
     * dialog_token_unavailable (2131821059) and disclaimer_title_issue (2131821060) precede the 46
     * discovery_ fields, which run from 2131821061 to 2131821106.
     */
    public static final int dialog_token_unavailable = 2131821059;
    public static final int disclaimer_title_issue = 2131821060;
    public static final int discovery_alert = 2131821061;
    /**
     * The four discovery_benefit_ fields take 2131821062 to 2131821065, in the order alert,
     * navigation, radar, speed_limit.
     */
    public static final int discovery_benefit_alert = 2131821062;
    public static final int discovery_benefit_navigation = 2131821063;
    public static final int discovery_benefit_radar = 2131821064;
    public static final int discovery_benefit_speed_limit = 2131821065;
    /**
     * _bottom_body (2131821066) and _bottom_header (2131821067) precede _bottombar_button_title
     * (2131821068) because the underscore sorts below b.
     */
    public static final int discovery_bottom_body = 2131821066;
    public static final int discovery_bottom_header = 2131821067;
    public static final int discovery_bottombar_button_title = 2131821068;
    public static final int discovery_button_body = 2131821069;
    public static final int discovery_danger = 2131821070;
    /**
     * The twelve discovery_end_ fields take 2131821071 to 2131821082.
     * _fixed_and_mobile_speed_camera precedes _fixed_speed_camera because "a" sorts before "s".
     */
    public static final int discovery_end_alert = 2131821071;
    public static final int discovery_end_danger = 2131821072;
    public static final int discovery_end_fixed_and_mobile_speed_camera = 2131821073;
    public static final int discovery_end_fixed_speed_camera = 2131821074;
    public static final int discovery_end_footer_button_2_title = 2131821075;
    public static final int discovery_end_footer_button_title = 2131821076;
    public static final int discovery_end_header_text = 2131821077;
    public static final int discovery_end_mobile_speed_camera = 2131821078;
    public static final int discovery_end_navigation = 2131821079;
    public static final int discovery_end_perturbation = 2131821080;
    public static final int discovery_end_push_text = 2131821081;
    public static final int discovery_end_speed_limit = 2131821082;
    public static final int discovery_fixed_and_mobile_speed_camera = 2131821083;
    public static final int discovery_fixed_speed_camera = 2131821084;
    /**
     * The footer and header pairs put _subtitle one below _title: 2131821085 and 2131821086 for
     * the footer, 2131821087 and 2131821088 for the header.
     */
    public static final int discovery_footer_subtitle = 2131821085;
    public static final int discovery_footer_title = 2131821086;
    public static final int discovery_header_subtitle = 2131821087;
    public static final int discovery_header_title = 2131821088;
    public static final int discovery_mobile_speed_camera = 2131821089;
    /**
     * The twelve fields from 2131821090 to 2131821101 share one longer prefix and repeat most
     * plain discovery_ suffixes, at uneven distances. discovery_alert (2131821061) is 29 below its
     * twin at 2131821090, while discovery_speed_limit (2131821104) is 3 above its twin at
     * 2131821101.
     */
    public static final int discovery_mobistar_alert = 2131821090;
    public static final int discovery_mobistar_bottombar_button_title = 2131821091;
    public static final int discovery_mobistar_danger = 2131821092;
    public static final int discovery_mobistar_fixed_and_mobile_speed_camera = 2131821093;
    public static final int discovery_mobistar_fixed_speed_camera = 2131821094;
    public static final int discovery_mobistar_footer_text = 2131821095;
    public static final int discovery_mobistar_header_subtitle = 2131821096;
    public static final int discovery_mobistar_header_title = 2131821097;
    public static final int discovery_mobistar_mobile_speed_camera = 2131821098;
    public static final int discovery_mobistar_navigation = 2131821099;
    public static final int discovery_mobistar_perturbation = 2131821100;
    public static final int discovery_mobistar_speed_limit = 2131821101;
    public static final int discovery_navigation = 2131821102;
    public static final int discovery_perturbation = 2131821103;
    public static final int discovery_speed_limit = 2131821104;
    public static final int discovery_title_body = 2131821105;
    public static final int discovery_title_header = 2131821106;
    /**
     * The download fields run from download (2131821107) to downloading_disclaimer (2131821121),
     * 15 in all. downloading_ comes last because the underscore after "download" sorts below i.
     */
    public static final int download = 2131821107;
    public static final int download_added = 2131821108;
    /**
     * The four download_carto_ fields take 2131821109 to 2131821112: by_wwan_message, new_country,
     * not_enough_space, success.
     */
    public static final int download_carto_by_wwan_message = 2131821109;
    public static final int download_carto_new_country = 2131821110;
    public static final int download_carto_not_enough_space = 2131821111;
    public static final int download_carto_success = 2131821112;
    /**
     * download_delete_confirmation (2131821113) sits one below its _after_reboot extension
     * (2131821114).
     */
    public static final int download_delete_confirmation = 2131821113;
    public static final int download_delete_confirmation_after_reboot = 2131821114;
    public static final int download_failed = 2131821115;
    public static final int download_manager_disabled_title = 2131821116;
    /**
     * download_mode_3g (2131821117) precedes download_mode_wifi (2131821118) because the digit 3
     * sorts below any letter.
     */
    public static final int download_mode_3g = 2131821117;
    public static final int download_mode_wifi = 2131821118;
    public static final int download_not_enough_space = 2131821119;
    public static final int download_products = 2131821120;
    public static final int downloading_disclaimer = 2131821121;
    /**
     * 2131821122 has no field. From here, 48 consecutive values reach favorite_name at 2131821170.
     */
    public static final int drowsiness_alert = 2131821123;
    public static final int drowsiness_question = 2131821124;
    public static final int drowsiness_stop = 2131821125;
    /**
     * The five drowsiness_symptoms_ fields take 2131821126 to 2131821130, in the order back,
     * eyelids, eyes, neck, yawn. "eyel" sorts before "eyes".
     */
    public static final int drowsiness_symptoms_back = 2131821126;
    public static final int drowsiness_symptoms_eyelids = 2131821127;
    public static final int drowsiness_symptoms_eyes = 2131821128;
    public static final int drowsiness_symptoms_neck = 2131821129;
    public static final int drowsiness_symptoms_yawn = 2131821130;
    public static final int dual_sim_activation = 2131821131;
    public static final int edit_favorite = 2131821132;
    /**
     * emergencies (2131821133) and its two _share_position_ fields (2131821134, 2131821135)
     * precede emergency_call (2131821136) because i sorts before y.
     */
    public static final int emergencies = 2131821133;
    public static final int emergencies_share_position_button = 2131821134;
    public static final int emergencies_share_position_text = 2131821135;
    public static final int emergency_call = 2131821136;
    public static final int empty = 2131821137;
    public static final int empty_string = 2131821138;
    public static final int end_of_subscription = 2131821139;
    /**
     * engine_error (2131821140) sits one below engine_error_short (2131821141).
     */
    public static final int engine_error = 2131821140;
    public static final int engine_error_short = 2131821141;
    /**
     * error (2131821142), error_icon_content_description (2131821143) and error_installing_carto
     * (2131821144) follow the prefix-first rule.
     */
    public static final int error = 2131821142;
    public static final int error_icon_content_description = 2131821143;
    public static final int error_installing_carto = 2131821144;
    /**
     * exit (2131821145), exit_message (2131821146) and expand_button_title (2131821147) lead into
     * the expert_ group.
     */
    public static final int exit = 2131821145;
    public static final int exit_message = 2131821146;
    public static final int expand_button_title = 2131821147;
    /**
     * expert (2131821148) precedes its seven expert_freemium_ fields (2131821149 to 2131821155).
     * The _footer_button_2_title before _footer_button_title order applies here too.
     */
    public static final int expert = 2131821148;
    public static final int expert_freemium_footer_button_2_title = 2131821149;
    public static final int expert_freemium_footer_button_title = 2131821150;
    public static final int expert_freemium_header_text = 2131821151;
    public static final int expert_freemium_push_text = 2131821152;
    public static final int expert_freemium_text = 2131821153;
    public static final int expert_freemium_text1 = 2131821154;
    public static final int expert_freemium_text2 = 2131821155;
    /**
     * exposed_dropdown_menu_content_description (2131821156) follows the expert_ fields because
     * "expe" sorts before "expo". external_storage_unavailable follows at 2131821157.
     */
    public static final int exposed_dropdown_menu_content_description = 2131821156;
    public static final int external_storage_unavailable = 2131821157;
    /**
     * The two fab_transformation_ fields take 2131821158 (scrim) and 2131821159 (sheet).
     */
    public static final int fab_transformation_scrim_behavior = 2131821158;
    public static final int fab_transformation_sheet_behavior = 2131821159;
    /**
     * The three fallback_profile_ fields take 2131821160 to 2131821162 in the order
     * audio_voice_announce, confirmation_question, display_label.
     */
    public static final int fallback_profile_audio_voice_announce = 2131821160;
    public static final int fallback_profile_confirmation_question = 2131821161;
    public static final int fallback_profile_display_label = 2131821162;
    /**
     * faq (2131821163) precedes the favorite_ fields because q sorts before v.
     */
    public static final int faq = 2131821163;
    /**
     * The 15 favorite_ fields span 2131821164 to 2131821178 without a gap, including the two that
     * get their values in the static block.
     */
    public static final int favorite_add_modify_avatar = 2131821164;
    public static final int favorite_address = 2131821165;
    public static final int favorite_choose_address = 2131821166;
    public static final int favorite_cropping = 2131821167;
    /**
     * favorite_delete_question, favorite_home and favorite_name take 2131821168 to 2131821170.
     * favorite_name ends the 48-value run only in the sense that the next field's value comes from
     * the static block.
     */
    public static final int favorite_delete_question = 2131821168;
    public static final int favorite_home = 2131821169;
    public static final int favorite_name = 2131821170;
    /**
     * This field has no initializer, so it is a blank final and not a constant variable. The
     * static block gives it 2131821171, between favorite_name (2131821170) and
     * favorite_not_deleted (2131821172). Because it is not a constant, it cannot serve as a switch
     * case label or an annotation value, and reading it initialises the class.
     */
    public static final int favorite_not_added;
    /**
     * favorite_not_deleted (2131821172) and favorite_not_updated (2131821173) are
     * constant-initialised, even though their neighbours on either side are filled at run time.
     */
    public static final int favorite_not_deleted = 2131821172;
    public static final int favorite_not_updated = 2131821173;
    /**
     * Also a blank final. The static block assigns 2131821174, the number between
     * favorite_not_updated (2131821173) and favorite_successfully_deleted (2131821175). Code
     * compiled against it reads the current value from this class instead of holding a copied
     * constant.
     */
    public static final int favorite_successfully_added;
    /**
     * favorite_successfully_deleted (2131821175) and favorite_successfully_updated (2131821176)
     * follow favorite_successfully_added. "a" sorts before "d" and "d" before "u".
     */
    public static final int favorite_successfully_deleted = 2131821175;
    public static final int favorite_successfully_updated = 2131821176;
    public static final int favorite_title = 2131821177;
    public static final int favorite_work = 2131821178;
    /**
     * favorites_add_favorite (2131821179) and favorites_delete (2131821180) come after
     * favorite_work (2131821178) because the underscore sorts below s.
     */
    public static final int favorites_add_favorite = 2131821179;
    public static final int favorites_delete = 2131821180;
    /**
     * 2131821181 and 2131821182 have no field. The twelve first_freemium_ fields take 2131821183
     * to 2131821194.
     */
    public static final int first_freemium_alert = 2131821183;
    public static final int first_freemium_danger = 2131821184;
    public static final int first_freemium_fixed_and_mobile_speed_camera = 2131821185;
    public static final int first_freemium_fixed_speed_camera = 2131821186;
    public static final int first_freemium_footer_button_2_title = 2131821187;
    /**
     * _footer_button_2_title (2131821187), _footer_button_title (2131821188) and _header_text
     * (2131821189) follow the same footer-then-header text order as the other freemium groups.
     */
    public static final int first_freemium_footer_button_title = 2131821188;
    public static final int first_freemium_header_text = 2131821189;
    public static final int first_freemium_mobile_speed_camera = 2131821190;
    public static final int first_freemium_navigation = 2131821191;
    public static final int first_freemium_perturbation = 2131821192;
    public static final int first_freemium_push_text = 2131821193;
    public static final int first_freemium_speed_limit = 2131821194;
    /**
     * flavor_name (2131821195) and the first three freemium_ fields (2131821196 to 2131821198)
     * close a 16-value run.
     */
    public static final int flavor_name = 2131821195;
    public static final int freemium_caution = 2131821196;
    public static final int freemium_no_longer_subscribed_alerting = 2131821197;
    public static final int freemium_no_longer_subscribed_choose_offer = 2131821198;
    /**
     * 2131821199 to 2131821202 have no field. freemium_subscribe (2131821203) precedes
     * freemium_subscription_expired (2131821204) and its _title extension (2131821205) because the
     * e of "subscribe" sorts below i.
     */
    public static final int freemium_subscribe = 2131821203;
    public static final int freemium_subscription_expired = 2131821204;
    public static final int freemium_subscription_expired_title = 2131821205;
    /**
     * 2131821206 has no field. The eleven gdpr_ fields take 2131821207 to 2131821217. Five base
     * names are each followed by a _title or _settings variant exactly one higher, for example
     * gdpr_description 2131821211 and gdpr_description_settings 2131821212. gdpr_title closes the
     * group.
     */
    public static final int gdpr_adobe = 2131821207;
    public static final int gdpr_adobe_title = 2131821208;
    public static final int gdpr_appsFlyer = 2131821209;
    public static final int gdpr_appsFlyer_title = 2131821210;
    public static final int gdpr_description = 2131821211;
    public static final int gdpr_description_settings = 2131821212;
    public static final int gdpr_firebase = 2131821213;
    public static final int gdpr_firebase_title = 2131821214;
    public static final int gdpr_mentions = 2131821215;
    public static final int gdpr_mentions_settings = 2131821216;
    public static final int gdpr_title = 2131821217;
    public static final int go = 2131821218;
    public static final int go_to_route = 2131821219;
    /**
     * 2131821220 and 2131821221 have no field, nor does 2131821223. This field therefore stands
     * alone at 2131821222.
     */
    public static final int google_application_link = 2131821222;
    /**
     * From 2131821224, 31 consecutive values run to icon_content_description at 2131821254.
     */
    public static final int gps_disabled = 2131821224;
    public static final int gps_not_activated = 2131821225;
    /**
     * gps_disabled (2131821224), gps_not_activated (2131821225) and gps_phone (2131821226) sort by
     * their second word.
     */
    public static final int gps_phone = 2131821226;
    public static final int guidance_config_error = 2131821227;
    /**
     * help (2131821228) and help_and_tips (2131821229) precede the next prefix because "hel" sorts
     * before "her".
     */
    public static final int help = 2131821228;
    public static final int help_and_tips = 2131821229;
    /**
     * The 23 fields from 2131821230 to 2131821252 share one prefix. They split into a _guidance_
     * subgroup at 2131821231 to 2131821235, a _routing_ subgroup at 2131821237 to 2131821243 and a
     * _search_ subgroup at 2131821244 to 2131821251.
     */
    public static final int here_file_rw_error = 2131821230;
    public static final int here_guidance_error = 2131821231;
    public static final int here_guidance_not_found = 2131821232;
    public static final int here_guidance_not_ready = 2131821233;
    public static final int here_guidance_out_of_memory = 2131821234;
    public static final int here_guidance_positioning_failed = 2131821235;
    public static final int here_map_init_error = 2131821236;
    public static final int here_routing_error = 2131821237;
    public static final int here_routing_no_connection = 2131821238;
    public static final int here_routing_no_route_found = 2131821239;
    public static final int here_routing_out_of_memory = 2131821240;
    public static final int here_routing_unsupported_map_version = 2131821241;
    public static final int here_routing_violating_option = 2131821242;
    public static final int here_routing_violating_option_short = 2131821243;
    public static final int here_search_bad_location = 2131821244;
    public static final int here_search_error = 2131821245;
    public static final int here_search_invalid_location = 2131821246;
    public static final int here_search_network_error = 2131821247;
    public static final int here_search_not_found = 2131821248;
    public static final int here_search_out_of_memory = 2131821249;
    public static final int here_search_server_error = 2131821250;
    public static final int here_search_unauthorized = 2131821251;
    public static final int here_unsupported_device = 2131821252;
    /**
     * hide_bottom_view_on_scroll_behavior (2131821253) follows that block because "hi" sorts after
     * "he".
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131821253;
    public static final int icon_content_description = 2131821254;
    /**
     * 2131821255 and 2131821256 have no field. The two info_ fields take 2131821257 and
     * 2131821258, and they precede information (2131821259) because the underscore sorts below r.
     */
    public static final int info_client_id = 2131821257;
    public static final int info_coyote_id = 2131821258;
    public static final int information = 2131821259;
    /**
     * information_subscription_title (2131821260) is the last value before a gap of 14 numbers,
     * 2131821261 to 2131821274.
     */
    public static final int information_subscription_title = 2131821260;
    /**
     * A run of 47 values starts here and continues to login_invalid_format_email at 2131821321.
     */
    public static final int internet_issue_message = 2131821275;
    public static final int item_view_role_description = 2131821276;
    /**
     * key_demo_mode (2131821277) sits one below key_demo_mode_desactivate (2131821278).
     */
    public static final int key_demo_mode = 2131821277;
    public static final int key_demo_mode_desactivate = 2131821278;
    public static final int km = 2131821279;
    /**
     * The eight language_code_ fields (2131821280 to 2131821287) and the eight language_name_
     * fields (2131821288 to 2131821295) share the suffixes ca, en, es, fl, fr, it, nl, pt. A name
     * field is therefore its code field plus 8, for example 2131821280 and 2131821288 for ca.
     */
    public static final int language_code_ca = 2131821280;
    public static final int language_code_en = 2131821281;
    public static final int language_code_es = 2131821282;
    public static final int language_code_fl = 2131821283;
    public static final int language_code_fr = 2131821284;
    public static final int language_code_it = 2131821285;
    public static final int language_code_nl = 2131821286;
    public static final int language_code_pt = 2131821287;
    public static final int language_name_ca = 2131821288;
    public static final int language_name_en = 2131821289;
    public static final int language_name_es = 2131821290;
    public static final int language_name_fl = 2131821291;
    public static final int language_name_fr = 2131821292;
    public static final int language_name_it = 2131821293;
    public static final int language_name_nl = 2131821294;
    public static final int language_name_pt = 2131821295;
    /**
     * The ten language_title_ fields (2131821296 to 2131821305) add de and pl to the suffix list.
     * So the distance from the matching language_name_ field grows: 8 for ca (2131821288 to
     * 2131821296) but 10 for pt (2131821295 to 2131821305).
     */
    public static final int language_title_ca = 2131821296;
    public static final int language_title_de = 2131821297;
    public static final int language_title_en = 2131821298;
    public static final int language_title_es = 2131821299;
    public static final int language_title_fl = 2131821300;
    public static final int language_title_fr = 2131821301;
    public static final int language_title_it = 2131821302;
    public static final int language_title_nl = 2131821303;
    public static final int language_title_pl = 2131821304;
    public static final int language_title_pt = 2131821305;
    /**
     * later (2131821306), later_dialog_message (2131821307) and latitude (2131821308) show that
     * "later" sorts below "lati" because e sorts before i.
     */
    public static final int later = 2131821306;
    public static final int later_dialog_message = 2131821307;
    public static final int latitude = 2131821308;
    public static final int leak_canary_test_class_name = 2131821309;
    /**
     * legal_terms (2131821310) and loading_tutorial (2131821311) lead into the two location_
     * fields at 2131821312 and 2131821313.
     */
    public static final int legal_terms = 2131821310;
    public static final int loading_tutorial = 2131821311;
    /**
     * location_confirm_validate precedes location_validate_title because c sorts before v.
     */
    public static final int location_confirm_validate = 2131821312;
    public static final int location_validate_title = 2131821313;
    /**
     * The login_ fields span 2131821314 to 2131821331 but leave 2131821322, 2131821329 and
     * 2131821330 unused. So the last login_ field is 17 above the first, although only 15 fields
     * carry the prefix.
     */
    public static final int login_connection = 2131821314;
    public static final int login_connection_title = 2131821315;
    public static final int login_email_already_associated = 2131821316;
    public static final int login_fill_all_fields = 2131821317;
    public static final int login_incorrect_password = 2131821318;
    public static final int login_inscription = 2131821319;
    public static final int login_inscription_title = 2131821320;
    public static final int login_invalid_format_email = 2131821321;
    /**
     * 2131821322 has no field, so this field sits two above login_invalid_format_email.
     */
    public static final int login_or = 2131821323;
    public static final int login_orange_customer = 2131821324;
    public static final int login_reset_password = 2131821325;
    public static final int login_sfr_customer = 2131821326;
    public static final int login_technical_problem = 2131821327;
    public static final int login_technical_problem_customer = 2131821328;
    /**
     * 2131821329 and 2131821330 have no field. From here, 29 consecutive values run to the last
     * m3_ field at 2131821359.
     */
    public static final int login_unrecognized_email = 2131821331;
    /**
     * longitude (2131821332) and lst_title_disturbance_sound_preference (2131821333) precede the
     * 25 m3_ fields because the digit 3 sorts below any letter.
     */
    public static final int longitude = 2131821332;
    public static final int lst_title_disturbance_sound_preference = 2131821333;
    public static final int m = 2131821334;
    /**
     * The 25 m3_ fields take 2131821335 to 2131821359: five _ref_typeface_ fields, five
     * _sys_motion_easing_ fields and fifteen _sys_typescale_ fields.
     */
    public static final int m3_ref_typeface_brand_display_regular = 2131821335;
    public static final int m3_ref_typeface_brand_medium = 2131821336;
    public static final int m3_ref_typeface_brand_regular = 2131821337;
    public static final int m3_ref_typeface_plain_medium = 2131821338;
    public static final int m3_ref_typeface_plain_regular = 2131821339;
    public static final int m3_sys_motion_easing_accelerated = 2131821340;
    public static final int m3_sys_motion_easing_decelerated = 2131821341;
    public static final int m3_sys_motion_easing_emphasized = 2131821342;
    public static final int m3_sys_motion_easing_linear = 2131821343;
    public static final int m3_sys_motion_easing_standard = 2131821344;
    /**
     * The fifteen typescale fields combine body, display, headline, label and title with large,
     * medium and small. Each role takes three consecutive values in that size order, for example
     * 2131821345 to 2131821347 for body.
     */
    public static final int m3_sys_typescale_body_large_font = 2131821345;
    public static final int m3_sys_typescale_body_medium_font = 2131821346;
    public static final int m3_sys_typescale_body_small_font = 2131821347;
    public static final int m3_sys_typescale_display_large_font = 2131821348;
    public static final int m3_sys_typescale_display_medium_font = 2131821349;
    public static final int m3_sys_typescale_display_small_font = 2131821350;
    public static final int m3_sys_typescale_headline_large_font = 2131821351;
    public static final int m3_sys_typescale_headline_medium_font = 2131821352;
    public static final int m3_sys_typescale_headline_small_font = 2131821353;
    public static final int m3_sys_typescale_label_large_font = 2131821354;
    public static final int m3_sys_typescale_label_medium_font = 2131821355;
    public static final int m3_sys_typescale_label_small_font = 2131821356;
    public static final int m3_sys_typescale_title_large_font = 2131821357;
    public static final int m3_sys_typescale_title_medium_font = 2131821358;
    public static final int m3_sys_typescale_title_small_font = 2131821359;
    /**
     * 44 numbers, 2131821360 to 2131821403, have no field. From here, 38 consecutive values run to
     * map_downloader_update_reminder at 2131821441.
     */
    public static final int manufacturer_offer_expired = 2131821404;
    public static final int manufacturer_phone_not_eligible = 2131821405;
    /**
     * The two many_ fields take 2131821406 and 2131821407. one_danger_zone_added and
     * one_radar_added sit exactly 217 higher, at 2131821623 and 2131821624.
     */
    public static final int many_danger_zones_added = 2131821406;
    public static final int many_radars_added = 2131821407;
    public static final int map = 2131821408;
    /**
     * The 34 map_downloader_ fields run from 2131821409 to 2131821443 and leave one number,
     * 2131821442, unused before _whole_area.
     */
    public static final int map_downloader_cancel = 2131821409;
    public static final int map_downloader_canceling_download = 2131821410;
    public static final int map_downloader_data_connection = 2131821411;
    public static final int map_downloader_dialog_close_button = 2131821412;
    public static final int map_downloader_dialog_details_button = 2131821413;
    public static final int map_downloader_disk_space_needed = 2131821414;
    public static final int map_downloader_download_cancelled = 2131821415;
    public static final int map_downloader_download_maps_on_device = 2131821416;
    public static final int map_downloader_download_mode = 2131821417;
    public static final int map_downloader_download_successful = 2131821418;
    public static final int map_downloader_downloading = 2131821419;
    public static final int map_downloader_fatal_error = 2131821420;
    public static final int map_downloader_hang_on = 2131821421;
    public static final int map_downloader_installation_error = 2131821422;
    public static final int map_downloader_installation_in_progress = 2131821423;
    public static final int map_downloader_internet_connectivity_missing = 2131821424;
    public static final int map_downloader_invalid_parameters = 2131821425;
    public static final int map_downloader_new_maps_available = 2131821426;
    public static final int map_downloader_no_update = 2131821427;
    public static final int map_downloader_operation_not_allowed = 2131821428;
    public static final int map_downloader_reminder = 2131821429;
    public static final int map_downloader_remove_map = 2131821430;
    public static final int map_downloader_server_not_responding = 2131821431;
    public static final int map_downloader_start_this_process_again = 2131821432;
    public static final int map_downloader_stop_downloading = 2131821433;
    public static final int map_downloader_unexpected_error = 2131821434;
    public static final int map_downloader_update = 2131821435;
    /**
     * The three _update_completed_ fields take 2131821436 to 2131821438, in the order
     * finish_button, subtitle, title.
     */
    public static final int map_downloader_update_completed_finish_button = 2131821436;
    public static final int map_downloader_update_completed_subtitle = 2131821437;
    public static final int map_downloader_update_completed_title = 2131821438;
    public static final int map_downloader_update_error = 2131821439;
    public static final int map_downloader_update_maps = 2131821440;
    public static final int map_downloader_update_reminder = 2131821441;
    /**
     * 2131821442 has no field, so _whole_area is two above _update_reminder. A 63-value run of
     * single steps resumes through my_account_my_identifier.
     */
    public static final int map_downloader_whole_area = 2131821443;
    /**
     * The seven maps_update_ fields take 2131821444 to 2131821450. They come after every
     * map_downloader_ field because the underscore after "map" sorts below s.
     */
    public static final int maps_update_action = 2131821444;
    public static final int maps_update_cache_update_mandatory = 2131821445;
    public static final int maps_update_check_for_update = 2131821446;
    public static final int maps_update_infos = 2131821447;
    public static final int maps_update_new_version = 2131821448;
    public static final int maps_update_process_download = 2131821449;
    public static final int maps_update_up_to_date = 2131821450;
    /**
     * match_block (2131821451) falls between maps_update_ and material_ because "matc" sorts
     * before "mate".
     */
    public static final int match_block = 2131821451;
    /**
     * The 20 material_ fields take 2131821452 to 2131821471 in pairs and small groups: clock,
     * hour, minute, motion_easing, slider_range and timepicker.
     */
    public static final int material_clock_display_divider = 2131821452;
    public static final int material_clock_toggle_content_description = 2131821453;
    public static final int material_hour_selection = 2131821454;
    public static final int material_hour_suffix = 2131821455;
    public static final int material_minute_selection = 2131821456;
    public static final int material_minute_suffix = 2131821457;
    /**
     * The five material_motion_easing_ fields (2131821458 to 2131821462) use the same suffixes, in
     * the same order, as the m3_sys_motion_easing_ fields (2131821340 to 2131821344). Each pair
     * lies exactly 118 apart.
     */
    public static final int material_motion_easing_accelerated = 2131821458;
    public static final int material_motion_easing_decelerated = 2131821459;
    public static final int material_motion_easing_emphasized = 2131821460;
    public static final int material_motion_easing_linear = 2131821461;
    public static final int material_motion_easing_standard = 2131821462;
    /**
     * material_slider_range_end (2131821463) sits below _start (2131821464) because e sorts before
     * s.
     */
    public static final int material_slider_range_end = 2131821463;
    public static final int material_slider_range_start = 2131821464;
    /**
     * The seven material_timepicker_ fields take 2131821465 to 2131821471. _am precedes
     * _clock_mode_description, and _pm precedes _select_time.
     */
    public static final int material_timepicker_am = 2131821465;
    public static final int material_timepicker_clock_mode_description = 2131821466;
    public static final int material_timepicker_hour = 2131821467;
    public static final int material_timepicker_minute = 2131821468;
    public static final int material_timepicker_pm = 2131821469;
    public static final int material_timepicker_select_time = 2131821470;
    public static final int material_timepicker_text_input_mode_description = 2131821471;
    /**
     * maybe (2131821472) precedes menu_account_beginner (2131821473) because a sorts before e.
     */
    public static final int maybe = 2131821472;
    /**
     * The three menu_account_ fields take 2131821473 to 2131821475, in the order beginner,
     * experimented, expert.
     */
    public static final int menu_account_beginner = 2131821473;
    public static final int menu_account_experimented = 2131821474;
    public static final int menu_account_expert = 2131821475;
    public static final int menu_label = 2131821476;
    /**
     * The ten menu_my_subscription_ fields take 2131821477 to 2131821486.
     * menu_my_subscruption_title (2131821487) comes after them because u sorts above i.
     */
    public static final int menu_my_subscription_active = 2131821477;
    public static final int menu_my_subscription_change = 2131821478;
    public static final int menu_my_subscription_device = 2131821479;
    public static final int menu_my_subscription_due_payment = 2131821480;
    public static final int menu_my_subscription_end_date = 2131821481;
    public static final int menu_my_subscription_expired = 2131821482;
    public static final int menu_my_subscription_manage = 2131821483;
    public static final int menu_my_subscription_status = 2131821484;
    public static final int menu_my_subscription_subscribe = 2131821485;
    public static final int menu_my_subscription_trial = 2131821486;
    public static final int menu_my_subscruption_title = 2131821487;
    /**
     * menu_quick_actions_system_volume_low (2131821488), menu_quick_settings (2131821489) and
     * menu_software_version_info_mobile (2131821490) close the run that started at 2131821404.
     */
    public static final int menu_quick_actions_system_volume_low = 2131821488;
    public static final int menu_quick_settings = 2131821489;
    public static final int menu_software_version_info_mobile = 2131821490;
    /**
     * 2131821491 has no field. From here, 63 consecutive values run to my_account_my_identifier at
     * 2131821554.
     */
    public static final int minute = 2131821492;
    /**
     * The four missing_maps_block_screen_ fields take 2131821493 to 2131821496, in the order
     * download, message, shutdown, title.
     */
    public static final int missing_maps_block_screen_download = 2131821493;
    public static final int missing_maps_block_screen_message = 2131821494;
    public static final int missing_maps_block_screen_shutdown = 2131821495;
    public static final int missing_maps_block_screen_title = 2131821496;
    public static final int mobistar_activation_failure = 2131821497;
    public static final int mobistar_button_check_offer = 2131821498;
    public static final int mobistar_client = 2131821499;
    public static final int mobistar_congratulation = 2131821500;
    public static final int mobistar_good_road = 2131821501;
    public static final int mobistar_offer_welcome = 2131821502;
    public static final int mobistar_skip_account = 2131821503;
    public static final int mobistar_sorry_no_offer = 2131821504;
    /**
     * modify_route (2131821505) precedes the six monthly_push_ fields (2131821506 to 2131821511),
     * which follow the footer_button_2_title, footer_button_title, header_subtitle, header_title,
     * text1, text2 order.
     */
    public static final int modify_route = 2131821505;
    public static final int monthly_push_footer_button_2_title = 2131821506;
    public static final int monthly_push_footer_button_title = 2131821507;
    public static final int monthly_push_header_subtitle = 2131821508;
    public static final int monthly_push_header_title = 2131821509;
    public static final int monthly_push_text1 = 2131821510;
    public static final int monthly_push_text2 = 2131821511;
    /**
     * The 36 mtrl_ fields take 2131821512 to 2131821547. mtrl_badge_ and mtrl_chip_ come first,
     * then mtrl_exceed_, mtrl_picker_ and finally mtrl_timepicker_confirm.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821512;
    public static final int mtrl_chip_close_icon_content_description = 2131821513;
    /**
     * The two mtrl_exceed_max_badge_number_ fields take 2131821514 (content_description) and
     * 2131821515 (suffix).
     */
    public static final int mtrl_exceed_max_badge_number_content_description = 2131821514;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821515;
    /**
     * The 31 mtrl_picker_ fields run from 2131821516 to 2131821546. "a11y" sorts first because the
     * digit 1 sorts below letters.
     */
    public static final int mtrl_picker_a11y_next_month = 2131821516;
    public static final int mtrl_picker_a11y_prev_month = 2131821517;
    public static final int mtrl_picker_announce_current_selection = 2131821518;
    public static final int mtrl_picker_cancel = 2131821519;
    public static final int mtrl_picker_confirm = 2131821520;
    public static final int mtrl_picker_date_header_selected = 2131821521;
    public static final int mtrl_picker_date_header_title = 2131821522;
    public static final int mtrl_picker_date_header_unselected = 2131821523;
    public static final int mtrl_picker_day_of_week_column_header = 2131821524;
    public static final int mtrl_picker_invalid_format = 2131821525;
    public static final int mtrl_picker_invalid_format_example = 2131821526;
    public static final int mtrl_picker_invalid_format_use = 2131821527;
    public static final int mtrl_picker_invalid_range = 2131821528;
    public static final int mtrl_picker_navigate_to_year_description = 2131821529;
    public static final int mtrl_picker_out_of_range = 2131821530;
    /**
     * The five _range_header_ fields take 2131821531 to 2131821535. _only_end_selected and
     * _only_start_selected come before _selected, _title and _unselected.
     */
    public static final int mtrl_picker_range_header_only_end_selected = 2131821531;
    public static final int mtrl_picker_range_header_only_start_selected = 2131821532;
    public static final int mtrl_picker_range_header_selected = 2131821533;
    public static final int mtrl_picker_range_header_title = 2131821534;
    public static final int mtrl_picker_range_header_unselected = 2131821535;
    public static final int mtrl_picker_save = 2131821536;
    /**
     * The six _text_input_ fields take 2131821537 to 2131821542: three date hints, then day, month
     * and year abbreviations.
     */
    public static final int mtrl_picker_text_input_date_hint = 2131821537;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821538;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821539;
    public static final int mtrl_picker_text_input_day_abbr = 2131821540;
    public static final int mtrl_picker_text_input_month_abbr = 2131821541;
    public static final int mtrl_picker_text_input_year_abbr = 2131821542;
    /**
     * The four _toggle_to_ fields take 2131821543 to 2131821546 in the order calendar_input_mode,
     * day_selection, text_input_mode, year_selection.
     */
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821543;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821544;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821545;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821546;
    /**
     * mtrl_timepicker_confirm (2131821547) and mute_alert_tutorial (2131821548) bridge the mtrl_
     * and my_ groups.
     */
    public static final int mtrl_timepicker_confirm = 2131821547;
    public static final int mute_alert_tutorial = 2131821548;
    /**
     * The four fields from 2131821549 to 2131821552 share a longer my_account_ prefix.
     * my_account_login (2131821553) and my_account_my_identifier (2131821554) follow.
     */
    public static final int my_account_android_auto_activated = 2131821549;
    public static final int my_account_android_auto_cta = 2131821550;
    public static final int my_account_android_auto_description = 2131821551;
    public static final int my_account_android_auto_title = 2131821552;
    public static final int my_account_login = 2131821553;
    public static final int my_account_my_identifier = 2131821554;
    /**
     * 2131821555 has no field, so my_account_signout is two above my_account_my_identifier.
     */
    public static final int my_account_signout = 2131821556;
    public static final int my_account_special_offer = 2131821557;
    /**
     * 2131821558 and 2131821559 have no field. my_stat, my_subscription and my_way take 2131821560
     * to 2131821562, and eight consecutive values run to navigation_error.
     */
    public static final int my_stat = 2131821560;
    public static final int my_subscription = 2131821561;
    public static final int my_way = 2131821562;
    /**
     * The four nav_ fields take 2131821563 to 2131821566. They precede navigation_error
     * (2131821567) because the underscore sorts below i.
     */
    public static final int nav_calculating_route = 2131821563;
    public static final int nav_connecting_to_server = 2131821564;
    public static final int nav_jump = 2131821565;
    public static final int nav_loading_route = 2131821566;
    public static final int navigation_error = 2131821567;
    /**
     * 2131821568 has no field. From here, 13 consecutive values run to no_thank_you at 2131821581.
     */
    public static final int network_information_title_caps = 2131821569;
    public static final int network_not_supported = 2131821570;
    public static final int news = 2131821571;
    public static final int next_button_label = 2131821572;
    public static final int no = 2131821573;
    /**
     * no_favorites (2131821574) and no_network (2131821575) precede the no_sub_popup_ fields
     * because f and n sort before s.
     */
    public static final int no_favorites = 2131821574;
    public static final int no_network = 2131821575;
    /**
     * The five no_sub_popup_ fields take 2131821576 to 2131821580. _content (2131821578) sits one
     * below _content_2 (2131821579).
     */
    public static final int no_sub_popup_button_later = 2131821576;
    public static final int no_sub_popup_button_more_info = 2131821577;
    public static final int no_sub_popup_content = 2131821578;
    public static final int no_sub_popup_content_2 = 2131821579;
    public static final int no_sub_popup_title = 2131821580;
    public static final int no_thank_you = 2131821581;
    /**
     * From here to onboarding_welcome_title, single values alternate with small gaps. 2131821582,
     * 2131821584, 2131821585, 2131821588 and 2131821590 have no field.
     */
    public static final int not_set = 2131821583;
    public static final int notification_text = 2131821586;
    public static final int notification_title = 2131821587;
    public static final int ok = 2131821589;
    /**
     * The 18 onboarding_ fields span 32 numbers, 2131821591 to 2131821622. The 14 numbers between
     * them with no field are 2131821595 to 2131821597, 2131821599 to 2131821602, 2131821606,
     * 2131821607, 2131821609, 2131821611, 2131821614, 2131821617 and 2131821618.
     */
    public static final int onboarding_ask_phone_body = 2131821591;
    public static final int onboarding_ask_phone_finish = 2131821592;
    public static final int onboarding_ask_phone_phone_number = 2131821593;
    public static final int onboarding_ask_phone_title = 2131821594;
    public static final int onboarding_continue_button = 2131821598;
    public static final int onboarding_forgotten_password_body = 2131821603;
    public static final int onboarding_forgotten_password_send = 2131821604;
    public static final int onboarding_forgotten_password_title = 2131821605;
    public static final int onboarding_gps_enable_sharing = 2131821608;
    public static final int onboarding_ignore_button = 2131821610;
    public static final int onboarding_next = 2131821612;
    public static final int onboarding_overlay_permission_subtext = 2131821613;
    public static final int onboarding_overlay_permission_title = 2131821615;
    public static final int onboarding_tutorial = 2131821616;
    public static final int onboarding_welcome_title = 2131821619;
    /**
     * From onboarding_wifi_content at 2131821620, 16 consecutive values run to 2131821635.
     */
    public static final int onboarding_wifi_content = 2131821620;
    public static final int onboarding_wifi_continue = 2131821621;
    public static final int onboarding_wifi_title = 2131821622;
    /**
     * one_danger_zone_added (2131821623) and one_radar_added (2131821624) pair with the many_
     * fields exactly 217 below.
     */
    public static final int one_danger_zone_added = 2131821623;
    public static final int one_radar_added = 2131821624;
    /**
     * The five one_week_remaining_ fields take 2131821625 to 2131821629. _bottombar_button_title
     * leads because "bot" sorts before "foo".
     */
    public static final int one_week_remaining_bottombar_button_title = 2131821625;
    public static final int one_week_remaining_footer_button_2_title = 2131821626;
    public static final int one_week_remaining_footer_button_title = 2131821627;
    public static final int one_week_remaining_text1 = 2131821628;
    public static final int one_week_remaining_text2 = 2131821629;
    /**
     * opposite_way (2131821630) precedes option_activated (2131821631) because p sorts before t.
     */
    public static final int opposite_way = 2131821630;
    public static final int option_activated = 2131821631;
    public static final int orange_best_community = 2131821632;
    public static final int orange_enjoy = 2131821633;
    public static final int orange_good_news = 2131821634;
    public static final int orange_lu_offer_welcome = 2131821635;
    /**
     * 2131821636 has no field. From here, 50 consecutive values run to
     * path_password_strike_through at 2131821686.
     */
    public static final int orange_renewed = 2131821637;
    /**
     * The 40 ota_ fields take 2131821638 to 2131821677. The seven battery fields come first:
     * _battery_waiting_ (2131821638 to 2131821641), then _battery_warning_ (2131821642 to
     * 2131821644).
     */
    public static final int ota_battery_waiting_desc = 2131821638;
    public static final int ota_battery_waiting_state_charging = 2131821639;
    public static final int ota_battery_waiting_state_unplugged = 2131821640;
    public static final int ota_battery_waiting_title = 2131821641;
    public static final int ota_battery_warning_button = 2131821642;
    public static final int ota_battery_warning_desc = 2131821643;
    public static final int ota_battery_warning_title = 2131821644;
    /**
     * The _downloaded_ trio takes 2131821645 to 2131821647 (button, desc, title), and
     * _downloading_title follows at 2131821648.
     */
    public static final int ota_downloaded_button = 2131821645;
    public static final int ota_downloaded_desc = 2131821646;
    public static final int ota_downloaded_title = 2131821647;
    public static final int ota_downloading_title = 2131821648;
    /**
     * The three _error_code_ fields (2131821649 to 2131821651) precede _error_title (2131821652)
     * because c sorts before t.
     */
    public static final int ota_error_code_button = 2131821649;
    public static final int ota_error_code_desc = 2131821650;
    public static final int ota_error_code_title = 2131821651;
    public static final int ota_error_title = 2131821652;
    /**
     * Seventeen fields, from 2131821653 to 2131821669, share one longer ota_ prefix and repeat
     * many plain ota_ endings at uneven offsets. The _battery_waiting_desc twin is 15 above the
     * plain field (2131821638), while the _searching_title twin is 5 below the plain one
     * (2131821674).
     */
    public static final int ota_mint_battery_waiting_desc = 2131821653;
    public static final int ota_mint_battery_waiting_state_charging = 2131821654;
    public static final int ota_mint_battery_waiting_state_unplugged = 2131821655;
    public static final int ota_mint_battery_waiting_title = 2131821656;
    public static final int ota_mint_battery_warning_button = 2131821657;
    public static final int ota_mint_battery_warning_desc = 2131821658;
    public static final int ota_mint_battery_warning_title = 2131821659;
    public static final int ota_mint_downloaded_desc = 2131821660;
    public static final int ota_mint_downloaded_title = 2131821661;
    public static final int ota_mint_downloading_bold_title = 2131821662;
    public static final int ota_mint_downloading_title = 2131821663;
    public static final int ota_mint_error_code_desc = 2131821664;
    public static final int ota_mint_error_code_title = 2131821665;
    public static final int ota_mint_error_title = 2131821666;
    public static final int ota_mint_ready_title = 2131821667;
    public static final int ota_mint_searching_desc = 2131821668;
    public static final int ota_mint_searching_title = 2131821669;
    /**
     * _ready_ (2131821670 to 2131821672), _searching_ (2131821673, 2131821674) and
     * _webservice_error_ (2131821675 to 2131821677) end the ota_ fields.
     */
    public static final int ota_ready_button = 2131821670;
    public static final int ota_ready_desc = 2131821671;
    public static final int ota_ready_title = 2131821672;
    public static final int ota_searching_desc = 2131821673;
    public static final int ota_searching_title = 2131821674;
    public static final int ota_webservice_error_button = 2131821675;
    public static final int ota_webservice_error_desc = 2131821676;
    public static final int ota_webservice_error_title = 2131821677;
    public static final int overlay_close_icoyote = 2131821678;
    /**
     * The three partner_ fields take 2131821679 to 2131821681. password_toggle_content_description
     * follows at 2131821682.
     */
    public static final int partner_activation_failure = 2131821679;
    public static final int partner_connexion_failed = 2131821680;
    public static final int partner_sim_card = 2131821681;
    public static final int password_toggle_content_description = 2131821682;
    /**
     * The four path_password_ fields take 2131821683 to 2131821686. _eye, _eye_mask_strike_through
     * and _eye_mask_visible come before _strike_through.
     */
    public static final int path_password_eye = 2131821683;
    public static final int path_password_eye_mask_strike_through = 2131821684;
    public static final int path_password_eye_mask_visible = 2131821685;
    public static final int path_password_strike_through = 2131821686;
    /**
     * 2131821687 and 2131821688 have no field. The four permission_mandatory_ fields take
     * 2131821689 to 2131821692.
     */
    public static final int permission_mandatory_autorize = 2131821689;
    public static final int permission_mandatory_bluetooth_connect = 2131821690;
    public static final int permission_mandatory_location = 2131821691;
    public static final int permission_mandatory_record_audio = 2131821692;
    /**
     * pertinent_alert (2131821693) follows permission_ because "perm" sorts before "pert".
     * 2131821694 is unused after it.
     */
    public static final int pertinent_alert = 2131821693;
    /**
     * From please_choose_country at 2131821695, 23 consecutive values run to 2131821717.
     */
    public static final int please_choose_country = 2131821695;
    public static final int please_choose_language = 2131821696;
    /**
     * The four poi_question_ fields take 2131821697 to 2131821700 in the suffix order f, fs, m,
     * ms.
     */
    public static final int poi_question_f = 2131821697;
    public static final int poi_question_fs = 2131821698;
    public static final int poi_question_m = 2131821699;
    public static final int poi_question_ms = 2131821700;
    /**
     * The eight poi_thanks_ fields take 2131821701 to 2131821708. For each of f, fs, m and ms,
     * _validated is one above _invalidated because i sorts before v, for example 2131821701 and
     * 2131821702 for f.
     */
    public static final int poi_thanks_f_invalidated = 2131821701;
    public static final int poi_thanks_f_validated = 2131821702;
    public static final int poi_thanks_fs_invalidated = 2131821703;
    public static final int poi_thanks_fs_validated = 2131821704;
    public static final int poi_thanks_m_invalidated = 2131821705;
    public static final int poi_thanks_m_validated = 2131821706;
    public static final int poi_thanks_ms_invalidated = 2131821707;
    public static final int poi_thanks_ms_validated = 2131821708;
    public static final int police = 2131821709;
    public static final int popup_speed_limit_updated_mint = 2131821710;
    /**
     * The four preference_ fields take 2131821711 to 2131821714, in the order copied, distances,
     * gps_precision, new.
     */
    public static final int preference_copied = 2131821711;
    public static final int preference_distances = 2131821712;
    public static final int preference_gps_precision = 2131821713;
    public static final int preference_new = 2131821714;
    /**
     * preview (2131821715) precedes the two processing_ fields at 2131821716 and 2131821717.
     */
    public static final int preview = 2131821715;
    public static final int processing_mobistar_check = 2131821716;
    public static final int processing_sfr_check = 2131821717;
    /**
     * 2131821718 has no field. From here, 14 consecutive values run to quit at 2131821732.
     */
    public static final int prompt_ack_speed_limit_confirm = 2131821719;
    public static final int prompt_speed_limit_title = 2131821720;
    /**
     * question (2131821721), question_answer (2131821722) and the three question_answered_ fields
     * (2131821723 to 2131821725) nest by prefix. question_not_answered closes at 2131821726.
     */
    public static final int question = 2131821721;
    public static final int question_answer = 2131821722;
    public static final int question_answered_i_dont_know = 2131821723;
    public static final int question_answered_negative = 2131821724;
    public static final int question_answered_positive = 2131821725;
    public static final int question_not_answered = 2131821726;
    /**
     * quick_bar_ (2131821727, 2131821728) precedes quick_settings_ (2131821729 to 2131821731)
     * because b sorts before s.
     */
    public static final int quick_bar_favorite_button = 2131821727;
    public static final int quick_bar_search_button = 2131821728;
    public static final int quick_settings_audio_alerts = 2131821729;
    public static final int quick_settings_inapp_volume = 2131821730;
    public static final int quick_settings_voice_navigation = 2131821731;
    public static final int quit = 2131821732;
    /**
     * 14 numbers, 2131821733 to 2131821746, have no field. From here, 63 consecutive values run to
     * security_care at 2131821809.
     */
    public static final int reboot_dialog_text = 2131821747;
    public static final int recap_favorite_itinerary = 2131821748;
    public static final int receive_password = 2131821749;
    /**
     * recognition_permission_denied (2131821750), recommended_speed_short (2131821751) and
     * refresh_bluetooth (2131821752) sort on their third or fourth letter.
     */
    public static final int recognition_permission_denied = 2131821750;
    public static final int recommended_speed_short = 2131821751;
    public static final int refresh_bluetooth = 2131821752;
    /**
     * The five reliability_ fields take 2131821753 to 2131821757: the three star fields first,
     * because digits sort below letters, then _always and _never.
     */
    public static final int reliability_1_star = 2131821753;
    public static final int reliability_2_stars = 2131821754;
    public static final int reliability_3_stars = 2131821755;
    public static final int reliability_always = 2131821756;
    public static final int reliability_never = 2131821757;
    /**
     * remaining_week_push_text (2131821758), resume_route (2131821759) and retry (2131821760) lead
     * into the 20 route_ fields at 2131821761 to 2131821780.
     */
    public static final int remaining_week_push_text = 2131821758;
    public static final int resume_route = 2131821759;
    public static final int retry = 2131821760;
    public static final int route_calculating_failed = 2131821761;
    public static final int route_contains_toll = 2131821762;
    public static final int route_detail = 2131821763;
    public static final int route_detail_loading_screen = 2131821764;
    /**
     * The three route_details_ traffic fields take 2131821765 (fluid), 2131821766 (heavy) and
     * 2131821767 (medium), in spelling order.
     */
    public static final int route_details_fluid_traffic_text = 2131821765;
    public static final int route_details_heavy_traffic_text = 2131821766;
    public static final int route_details_medium_traffic_text = 2131821767;
    /**
     * The three route_network_ fields take 2131821768 to 2131821770. _invalid_destination comes
     * before _invalid_origin.
     */
    public static final int route_network_failed = 2131821768;
    public static final int route_network_invalid_destination = 2131821769;
    public static final int route_network_invalid_origin = 2131821770;
    /**
     * route_option (2131821771) precedes its eight extensions, which take 2131821772 to 2131821779
     * from carpool to vocal.
     */
    public static final int route_option = 2131821771;
    public static final int route_option_carpool = 2131821772;
    public static final int route_option_dirtroad = 2131821773;
    public static final int route_option_ferry = 2131821774;
    public static final int route_option_highway = 2131821775;
    public static final int route_option_toll = 2131821776;
    public static final int route_option_train = 2131821777;
    public static final int route_option_validate = 2131821778;
    public static final int route_option_vocal = 2131821779;
    public static final int route_start_guidance = 2131821780;
    /**
     * screenshot_activated (2131821781) precedes screenshot_deactivated (2131821782) because a
     * sorts before d.
     */
    public static final int screenshot_activated = 2131821781;
    public static final int screenshot_deactivated = 2131821782;
    /**
     * The 20 search_ fields take 2131821783 to 2131821802 without a gap. One of them,
     * search_parking_search_text, is filled by the static block.
     */
    public static final int search_bar_hint = 2131821783;
    public static final int search_find_parking = 2131821784;
    public static final int search_history_add_favorite = 2131821785;
    public static final int search_history_delete = 2131821786;
    /**
     * The three search_history_ fields take 2131821785 to 2131821787, in the order add_favorite,
     * delete, header.
     */
    public static final int search_history_header = 2131821787;
    public static final int search_in_progress = 2131821788;
    public static final int search_menu_title = 2131821789;
    public static final int search_no_connection = 2131821790;
    public static final int search_no_result = 2131821791;
    /**
     * A blank final: the static block sets it to 2131821792, between search_no_result (2131821791)
     * and search_refine_processing (2131821793). It is not a compile-time constant, so a switch on
     * these values cannot use it as a case label.
     */
    public static final int search_parking_search_text;
    public static final int search_refine_processing = 2131821793;
    /**
     * The seven search_routes_*_option_violated fields take 2131821794 to 2131821800. Spelling
     * order puts _highways_dirt_ (2131821795) below _highways_ (2131821796), because d sorts
     * before o.
     */
    public static final int search_routes_dirt_option_violated = 2131821794;
    public static final int search_routes_highways_dirt_option_violated = 2131821795;
    public static final int search_routes_highways_option_violated = 2131821796;
    public static final int search_routes_highways_toll_dirt_option_violated = 2131821797;
    public static final int search_routes_highways_toll_option_violated = 2131821798;
    public static final int search_routes_toll_dirt_option_violated = 2131821799;
    public static final int search_routes_toll_option_violated = 2131821800;
    /**
     * search_through_contacts (2131821801) and search_waiting_for_position (2131821802) close the
     * search_ group.
     */
    public static final int search_through_contacts = 2131821801;
    public static final int search_waiting_for_position = 2131821802;
    /**
     * The six second_freemium_ fields take 2131821803 to 2131821808 in the same footer, header,
     * text1, text2 order as monthly_push_.
     */
    public static final int second_freemium_footer_button_2_title = 2131821803;
    public static final int second_freemium_footer_button_title = 2131821804;
    public static final int second_freemium_header_text = 2131821805;
    public static final int second_freemium_push_text = 2131821806;
    public static final int second_freemium_text1 = 2131821807;
    public static final int second_freemium_text2 = 2131821808;
    /**
     * security_care (2131821809) ends the 63-value run. 2131821810 and 2131821811 are unused
     * before security_dont_forget.
     */
    public static final int security_care = 2131821809;
    public static final int security_dont_forget = 2131821812;
    /**
     * The eight security_message_ fields take 2131821813 to 2131821820, from _alcohol to
     * _technical_check.
     */
    public static final int security_message_alcohol = 2131821813;
    public static final int security_message_carglass = 2131821814;
    public static final int security_message_check_tires = 2131821815;
    public static final int security_message_coffee_break = 2131821816;
    public static final int security_message_daily_routes = 2131821817;
    public static final int security_message_safety_distance = 2131821818;
    public static final int security_message_seatbelt = 2131821819;
    public static final int security_message_technical_check = 2131821820;
    /**
     * 2131821821 and 2131821823 have no field, so session_lost (2131821822) sits alone between two
     * gaps.
     */
    public static final int session_lost = 2131821822;
    /**
     * The 59 setting_ fields span 2131821824 to 2131821887, leaving 2131821834, 2131821842,
     * 2131821849, 2131821859 and 2131821865 unused. Offsets within the group therefore shift after
     * each of those numbers.
     */
    public static final int setting_advanced = 2131821824;
    public static final int setting_alert_danger_zone = 2131821825;
    public static final int setting_alert_fixed_radar = 2131821826;
    public static final int setting_alert_frequent_mobile_radar = 2131821827;
    public static final int setting_alert_mobile_radar = 2131821828;
    public static final int setting_alert_moving_mobile_camera = 2131821829;
    public static final int setting_alert_moving_risk_zone = 2131821830;
    public static final int setting_alert_potential_risk_zone = 2131821831;
    public static final int setting_alert_radar = 2131821832;
    public static final int setting_alert_risk_zone = 2131821833;
    /**
     * 2131821834 has no field, so _tutor is two above _risk_zone.
     */
    public static final int setting_alert_tutor = 2131821835;
    public static final int setting_alert_tutor_fr = 2131821836;
    public static final int setting_alert_vigilance = 2131821837;
    public static final int setting_alert_zone = 2131821838;
    /**
     * setting_alerts (2131821839) and setting_alerts_display (2131821840) follow every
     * setting_alert_ field because the underscore sorts below s.
     */
    public static final int setting_alerts = 2131821839;
    public static final int setting_alerts_display = 2131821840;
    public static final int setting_demo_mode = 2131821841;
    /**
     * 2131821842 has no field, so setting_gdpr (2131821843) is two above setting_demo_mode.
     */
    public static final int setting_gdpr = 2131821843;
    public static final int setting_general = 2131821844;
    public static final int setting_gps_problem = 2131821845;
    public static final int setting_help = 2131821846;
    /**
     * The two setting_intent_extra_ fields take 2131821847 (icon_resource) and 2131821848 (name).
     */
    public static final int setting_intent_extra_icon_resource = 2131821847;
    public static final int setting_intent_extra_name = 2131821848;
    /**
     * 2131821849 is unused. The setting_key_alert_ fields twin the setting_alert_ ones at uneven
     * distances: _danger_zone goes from 2131821825 to 2131821850, 25 apart, while _fixed_radar
     * goes from 2131821826 to 2131821852, 26 apart.
     */
    public static final int setting_key_alert_danger_zone = 2131821850;
    public static final int setting_key_alert_display = 2131821851;
    public static final int setting_key_alert_fixed_radar = 2131821852;
    public static final int setting_key_alert_frequent_mobile_radar = 2131821853;
    public static final int setting_key_alert_mobile_radar = 2131821854;
    public static final int setting_key_alert_moving_mobile_camera = 2131821855;
    public static final int setting_key_alert_moving_risk_zone = 2131821856;
    public static final int setting_key_alert_potential_risk_zone = 2131821857;
    public static final int setting_key_alert_risk_zone = 2131821858;
    /**
     * 2131821859 has no field. From _tutor onward the key twins are again 25 above their
     * setting_alert_ counterparts, for example 2131821835 and 2131821860.
     */
    public static final int setting_key_alert_tutor = 2131821860;
    public static final int setting_key_alert_tutor_fr = 2131821861;
    public static final int setting_key_alert_vigilance = 2131821862;
    public static final int setting_key_alert_vigilance_mode = 2131821863;
    public static final int setting_key_blackspot_sound_type = 2131821864;
    /**
     * 2131821865 has no field, so the four remaining sound_type keys take 2131821866 to
     * 2131821869.
     */
    public static final int setting_key_disturbance_sound_type = 2131821866;
    public static final int setting_key_frequent_risk_zone_sound_type = 2131821867;
    public static final int setting_key_less_frequent_risk_zone_sound_type = 2131821868;
    public static final int setting_key_very_frequent_risk_zone_sound_type = 2131821869;
    /**
     * The eight setting_list_ fields take 2131821870 to 2131821877 from _advanced_settings to
     * _vocal_assistant.
     */
    public static final int setting_list_advanced_settings = 2131821870;
    public static final int setting_list_alert = 2131821871;
    public static final int setting_list_bluetooth = 2131821872;
    public static final int setting_list_general = 2131821873;
    public static final int setting_list_map_nav = 2131821874;
    public static final int setting_list_speedlimit = 2131821875;
    public static final int setting_list_technical_infos = 2131821876;
    public static final int setting_list_vocal_assistant = 2131821877;
    public static final int setting_map_nav = 2131821878;
    public static final int setting_message_reboot = 2131821879;
    public static final int setting_my_info = 2131821880;
    public static final int setting_notifications = 2131821881;
    public static final int setting_privacy = 2131821882;
    public static final int setting_settings = 2131821883;
    public static final int setting_sound = 2131821884;
    public static final int setting_speed_limit = 2131821885;
    public static final int setting_tutorials = 2131821886;
    public static final int setting_user_manual_title = 2131821887;
    /**
     * settings_audio_stream (2131821888) follows setting_user_manual_title because the underscore
     * sorts below s. It is the first settings_ field.
     */
    public static final int settings_audio_stream = 2131821888;
    /**
     * 2131821889 has no field. From here, 92 consecutive values run to
     * settings_item_server_connection at 2131821981.
     */
    public static final int settings_country = 2131821890;
    public static final int settings_coyote_informations = 2131821891;
    public static final int settings_delete_question = 2131821892;
    public static final int settings_display_traffic = 2131821893;
    public static final int settings_download_current_carto = 2131821894;
    public static final int settings_flush_account = 2131821895;
    public static final int settings_gps_status = 2131821896;
    /**
     * The 148 settings_item_ fields span 2131821897 to 2131822046, with 2131821982 and 2131822045
     * unused.
     */
    public static final int settings_item_activated = 2131821897;
    public static final int settings_item_advanced_expert_scout = 2131821898;
    /**
     * settings_item_alert_10_sec (2131821899) sits below settings_item_alert_5_sec (2131821900)
     * because the character 1 sorts before 5, regardless of the numbers they read as.
     */
    public static final int settings_item_alert_10_sec = 2131821899;
    public static final int settings_item_alert_5_sec = 2131821900;
    public static final int settings_item_alert_auto_dismiss = 2131821901;
    public static final int settings_item_alert_beep = 2131821902;
    /**
     * The three _alert_distance_ fields take 2131821903 to 2131821905 in the order highway, road,
     * town.
     */
    public static final int settings_item_alert_distance_highway = 2131821903;
    public static final int settings_item_alert_distance_road = 2131821904;
    public static final int settings_item_alert_distance_town = 2131821905;
    /**
     * _alert_fixe through _alert_mobile take 2131821906 to 2131821910. _frequent_mobile
     * (2131821908) follows _frequent because it extends that name.
     */
    public static final int settings_item_alert_fixe = 2131821906;
    public static final int settings_item_alert_frequent = 2131821907;
    public static final int settings_item_alert_frequent_mobile = 2131821908;
    public static final int settings_item_alert_less_frequent = 2131821909;
    public static final int settings_item_alert_mobile = 2131821910;
    /**
     * _alert_mute, _alert_off and _alert_ost take 2131821911 to 2131821913. The two _beep fields
     * follow at 2131821914 and 2131821915.
     */
    public static final int settings_item_alert_mute = 2131821911;
    public static final int settings_item_alert_off = 2131821912;
    public static final int settings_item_alert_ost = 2131821913;
    public static final int settings_item_alert_overspeed_beep = 2131821914;
    public static final int settings_item_alert_reminder_beep = 2131821915;
    public static final int settings_item_alert_scout = 2131821916;
    public static final int settings_item_alert_tutor = 2131821917;
    public static final int settings_item_alert_type = 2131821918;
    public static final int settings_item_alert_very_frequent = 2131821919;
    public static final int settings_item_alert_vigilance = 2131821920;
    /**
     * _alert_vigilance_mode (2131821921) precedes its _context, _preventive and
     * _preventive_and_context extensions at 2131821922 to 2131821924.
     */
    public static final int settings_item_alert_vigilance_mode = 2131821921;
    public static final int settings_item_alert_vigilance_mode_context = 2131821922;
    public static final int settings_item_alert_vigilance_mode_preventive = 2131821923;
    public static final int settings_item_alert_vigilance_mode_preventive_and_context = 2131821924;
    public static final int settings_item_alert_vigilance_switch = 2131821925;
    public static final int settings_item_alert_voice = 2131821926;
    /**
     * _alert_zar (2131821927) precedes _alert_zarp (2131821928) because it is the shorter prefix.
     * _alert_zdd follows at 2131821929.
     */
    public static final int settings_item_alert_zar = 2131821927;
    public static final int settings_item_alert_zarp = 2131821928;
    public static final int settings_item_alert_zdd = 2131821929;
    public static final int settings_item_audio_test = 2131821930;
    public static final int settings_item_auto_shutdown = 2131821931;
    /**
     * The auto_shutdown fields run 2131821931 (plain), 2131821932 (_10_minutes), 2131821933
     * (_5_minutes), 2131821934 (_never), 2131821935 (_on_battery). The 10 sorts before the 5 by
     * its first character.
     */
    public static final int settings_item_auto_shutdown_10_minutes = 2131821932;
    public static final int settings_item_auto_shutdown_5_minutes = 2131821933;
    public static final int settings_item_auto_shutdown_never = 2131821934;
    public static final int settings_item_auto_shutdown_on_battery = 2131821935;
    public static final int settings_item_bip_button = 2131821936;
    /**
     * The three _bluetooth_ fields take 2131821937 to 2131821939. _hsp (2131821938) sits one below
     * _hsp_delay.
     */
    public static final int settings_item_bluetooth_a2dp = 2131821937;
    public static final int settings_item_bluetooth_hsp = 2131821938;
    public static final int settings_item_bluetooth_hsp_delay = 2131821939;
    /**
     * _brightness_auto (2131821940) precedes _brightness_manual (2131821941) because a sorts
     * before m.
     */
    public static final int settings_item_brightness_auto = 2131821940;
    public static final int settings_item_brightness_manual = 2131821941;
    public static final int settings_item_change_speed_bip = 2131821942;
    public static final int settings_item_deactivated = 2131821943;
    public static final int settings_item_display_alert_polygon = 2131821944;
    public static final int settings_item_display_house_numbering = 2131821945;
    public static final int settings_item_flash_screen = 2131821946;
    /**
     * The twelve _general_ fields take 2131821947 to 2131821958, from _brightness to _volume.
     */
    public static final int settings_item_general_brightness = 2131821947;
    public static final int settings_item_general_declaration_button_vibration = 2131821948;
    public static final int settings_item_general_keyboard_vibration = 2131821949;
    public static final int settings_item_general_moto = 2131821950;
    public static final int settings_item_general_night_mode = 2131821951;
    public static final int settings_item_general_night_mode_auto = 2131821952;
    public static final int settings_item_general_screen = 2131821953;
    /**
     * _general_screen (2131821953) precedes its _expert, _last and _map extensions at 2131821954
     * to 2131821956.
     */
    public static final int settings_item_general_screen_expert = 2131821954;
    public static final int settings_item_general_screen_last = 2131821955;
    public static final int settings_item_general_screen_map = 2131821956;
    public static final int settings_item_general_security = 2131821957;
    public static final int settings_item_general_volume = 2131821958;
    public static final int settings_item_language = 2131821959;
    public static final int settings_item_map_downloader = 2131821960;
    public static final int settings_item_map_on_radar = 2131821961;
    public static final int settings_item_map_update = 2131821962;
    /**
     * The eight _nav_ fields take 2131821963 to 2131821970, from _announce to _tts.
     */
    public static final int settings_item_nav_announce = 2131821963;
    public static final int settings_item_nav_display_alerts = 2131821964;
    public static final int settings_item_nav_display_building = 2131821965;
    public static final int settings_item_nav_display_traffic = 2131821966;
    public static final int settings_item_nav_natural_guidance = 2131821967;
    public static final int settings_item_nav_prerecorded = 2131821968;
    public static final int settings_item_nav_street_name = 2131821969;
    public static final int settings_item_nav_tts = 2131821970;
    /**
     * The seven _ost_ fields take 2131821971 to 2131821977 in the suffix order 0, 100, 103, 105,
     * 110, 90, 95. So _90 (2131821976) lies above _110 (2131821975), and the suffix cannot be
     * turned into a value by arithmetic.
     */
    public static final int settings_item_ost_0 = 2131821971;
    public static final int settings_item_ost_100 = 2131821972;
    public static final int settings_item_ost_103 = 2131821973;
    public static final int settings_item_ost_105 = 2131821974;
    public static final int settings_item_ost_110 = 2131821975;
    public static final int settings_item_ost_90 = 2131821976;
    public static final int settings_item_ost_95 = 2131821977;
    /**
     * _raz (2131821978), _reliability_level (2131821979), _security_somnolence_alert (2131821980)
     * and _server_connection (2131821981) close the 92-value run.
     */
    public static final int settings_item_raz = 2131821978;
    public static final int settings_item_reliability_level = 2131821979;
    public static final int settings_item_security_somnolence_alert = 2131821980;
    public static final int settings_item_server_connection = 2131821981;
    /**
     * 2131821982 has no field. The 61 _technical_info fields take 2131821983 to 2131822043, and 62
     * consecutive values run to settings_item_vibrator at 2131822044.
     */
    public static final int settings_item_technical_info = 2131821983;
    public static final int settings_item_technical_info_application_version = 2131821984;
    public static final int settings_item_technical_info_battery_state = 2131821985;
    public static final int settings_item_technical_info_battery_voltage = 2131821986;
    public static final int settings_item_technical_info_bootloader_version = 2131821987;
    public static final int settings_item_technical_info_connection = 2131821988;
    public static final int settings_item_technical_info_connection_date = 2131821989;
    public static final int settings_item_technical_info_country = 2131821990;
    public static final int settings_item_technical_info_coyote_id = 2131821991;
    public static final int settings_item_technical_info_coyote_map_version = 2131821992;
    public static final int settings_item_technical_info_cpu_usage = 2131821993;
    public static final int settings_item_technical_info_feed_version = 2131821994;
    public static final int settings_item_technical_info_free_ram = 2131821995;
    public static final int settings_item_technical_info_freq_risk_db_version = 2131821996;
    public static final int settings_item_technical_info_global_note = 2131821997;
    /**
     * The nine _technical_info_gps fields take 2131821998 to 2131822006: the bare _gps first, then
     * _alt, _fix, _lat, _lng, _precision, _status, _used and _visible.
     */
    public static final int settings_item_technical_info_gps = 2131821998;
    public static final int settings_item_technical_info_gps_alt = 2131821999;
    public static final int settings_item_technical_info_gps_fix = 2131822000;
    public static final int settings_item_technical_info_gps_lat = 2131822001;
    public static final int settings_item_technical_info_gps_lng = 2131822002;
    public static final int settings_item_technical_info_gps_precision = 2131822003;
    public static final int settings_item_technical_info_gps_status = 2131822004;
    public static final int settings_item_technical_info_gps_used = 2131822005;
    public static final int settings_item_technical_info_gps_visible = 2131822006;
    /**
     * The three _gsm_ fields take 2131822007 to 2131822009, in the order information, network,
     * operator.
     */
    public static final int settings_item_technical_info_gsm_information = 2131822007;
    public static final int settings_item_technical_info_gsm_network = 2131822008;
    public static final int settings_item_technical_info_gsm_operator = 2131822009;
    public static final int settings_item_technical_info_hardware_version = 2131822010;
    public static final int settings_item_technical_info_hour = 2131822011;
    public static final int settings_item_technical_info_map_version = 2131822012;
    public static final int settings_item_technical_info_memory_version = 2131822013;
    public static final int settings_item_technical_info_nav_map_version = 2131822014;
    public static final int settings_item_technical_info_navigation_status = 2131822015;
    public static final int settings_item_technical_info_nb_live = 2131822016;
    public static final int settings_item_technical_info_network_state = 2131822017;
    public static final int settings_item_technical_info_network_status = 2131822018;
    public static final int settings_item_technical_info_not_available = 2131822019;
    public static final int settings_item_technical_info_offline_maps_last_update = 2131822020;
    public static final int settings_item_technical_info_offline_maps_version = 2131822021;
    public static final int settings_item_technical_info_os_version = 2131822022;
    public static final int settings_item_technical_info_product_version = 2131822023;
    /**
     * _radar_db_count (2131822024) sits one below _radar_db_version (2131822025), and
     * _zdd_db_count and _zdd_db_version repeat that order at 2131822042 and 2131822043.
     */
    public static final int settings_item_technical_info_radar_db_count = 2131822024;
    public static final int settings_item_technical_info_radar_db_version = 2131822025;
    public static final int settings_item_technical_info_reliability_score = 2131822026;
    public static final int settings_item_technical_info_rssi = 2131822027;
    public static final int settings_item_technical_info_scout_count = 2131822028;
    public static final int settings_item_technical_info_sd_version = 2131822029;
    public static final int settings_item_technical_info_serial_number = 2131822030;
    public static final int settings_item_technical_info_software_build_number = 2131822031;
    public static final int settings_item_technical_info_software_version = 2131822032;
    public static final int settings_item_technical_info_speed = 2131822033;
    public static final int settings_item_technical_info_speed_limit_db_version = 2131822034;
    public static final int settings_item_technical_info_static_alert_db_version = 2131822035;
    public static final int settings_item_technical_info_subscription_end = 2131822036;
    public static final int settings_item_technical_info_sync_status = 2131822037;
    public static final int settings_item_technical_info_system_version = 2131822038;
    public static final int settings_item_technical_info_usb_version = 2131822039;
    public static final int settings_item_technical_info_vigilance_alerts_number = 2131822040;
    public static final int settings_item_technical_info_vigilance_db_version = 2131822041;
    public static final int settings_item_technical_info_zdd_db_count = 2131822042;
    public static final int settings_item_technical_info_zdd_db_version = 2131822043;
    public static final int settings_item_vibrator = 2131822044;
    /**
     * 2131822045 has no field before this line and 2131822047 none after it.
     * settings_item_zone_radar (2131822046) therefore stands alone.
     */
    public static final int settings_item_zone_radar = 2131822046;
    public static final int settings_map_nav = 2131822048;
    public static final int settings_my_account = 2131822049;
    public static final int settings_my_infos = 2131822050;
    public static final int settings_my_infos_login = 2131822051;
    /**
     * 2131822052 has no field. settings_no_poi (2131822053) and settings_no_restitution
     * (2131822054) follow settings_my_infos_login.
     */
    public static final int settings_no_poi = 2131822053;
    public static final int settings_no_restitution = 2131822054;
    public static final int settings_north_up = 2131822055;
    public static final int settings_poi = 2131822056;
    public static final int settings_profil = 2131822057;
    public static final int settings_restitution = 2131822058;
    /**
     * The six settings_section_ fields take 2131822059 to 2131822065 but skip 2131822062. So
     * _parameters is two above _general.
     */
    public static final int settings_section_advanced = 2131822059;
    public static final int settings_section_alerts = 2131822060;
    public static final int settings_section_general = 2131822061;
    /**
     * From here, 28 consecutive values run to sos_position at 2131822090.
     */
    public static final int settings_section_parameters = 2131822063;
    public static final int settings_section_sound = 2131822064;
    public static final int settings_section_speedlimit = 2131822065;
    public static final int settings_shutdown = 2131822066;
    /**
     * The three settings_sounds_ fields take 2131822067 to 2131822069. _output (2131822068) sits
     * one below its _during_bluetooth_connection extension.
     */
    public static final int settings_sounds_during_call = 2131822067;
    public static final int settings_sounds_output = 2131822068;
    public static final int settings_sounds_output_during_bluetooth_connection = 2131822069;
    public static final int settings_successfully_reinitialized = 2131822070;
    public static final int settings_technical_information = 2131822071;
    public static final int settings_update_maps = 2131822072;
    public static final int settings_user = 2131822073;
    public static final int settings_vocal_assistant = 2131822074;
    public static final int settings_vocale_announce = 2131822075;
    public static final int settings_zoom_auto = 2131822076;
    public static final int sfr_activation_failure = 2131822077;
    public static final int sfr_not_activated = 2131822078;
    public static final int sfr_welcome = 2131822079;
    public static final int should_download_by_wwan_message = 2131822080;
    /**
     * shutdown (2131822081), shutdown_application_question (2131822082), skip (2131822083),
     * skip_button_label (2131822084) and skip_onboarding (2131822085) each follow the prefix-first
     * rule.
     */
    public static final int shutdown = 2131822081;
    public static final int shutdown_application_question = 2131822082;
    public static final int skip = 2131822083;
    public static final int skip_button_label = 2131822084;
    public static final int skip_onboarding = 2131822085;
    /**
     * sleepmode_tutorial, slow_down, sos, sos_no_phony and sos_position take 2131822086 to
     * 2131822090.
     */
    public static final int sleepmode_tutorial = 2131822086;
    public static final int slow_down = 2131822087;
    public static final int sos = 2131822088;
    public static final int sos_no_phony = 2131822089;
    public static final int sos_position = 2131822090;
    /**
     * 2131822091 has no field. From here, 17 consecutive values run to the last speedlimit_ field
     * at 2131822108.
     */
    public static final int speech_tutorial = 2131822092;
    public static final int speed = 2131822093;
    /**
     * The eleven speed_limit_ fields take 2131822094 to 2131822104. They come after speed
     * (2131822093) and before speed_unit (2131822105) because "l" sorts before "u".
     */
    public static final int speed_limit_database_updated = 2131822094;
    public static final int speed_limit_declaration_cancel = 2131822095;
    public static final int speed_limit_declaration_confirm = 2131822096;
    public static final int speed_limit_declaration_title = 2131822097;
    /**
     * The three _modification_ fields take 2131822098 to 2131822100, in the order permanently,
     * tempory, type.
     */
    public static final int speed_limit_modification_permanently_title = 2131822098;
    public static final int speed_limit_modification_tempory_title = 2131822099;
    public static final int speed_limit_modification_type_title = 2131822100;
    /**
     * _reset_acknowledge (2131822101) precedes _reset_question (2131822102) because a sorts before
     * q.
     */
    public static final int speed_limit_reset_acknowledge = 2131822101;
    public static final int speed_limit_reset_question = 2131822102;
    public static final int speed_limit_tutorial = 2131822103;
    public static final int speed_limit_tutorial_title = 2131822104;
    public static final int speed_unit = 2131822105;
    /**
     * The three speedlimit_update_available_dialog_ fields take 2131822106 to 2131822108. They
     * come after speed_unit because the underscore sorts below l.
     */
    public static final int speedlimit_update_available_dialog_close_button = 2131822106;
    public static final int speedlimit_update_available_dialog_details_button = 2131822107;
    public static final int speedlimit_update_available_dialog_title = 2131822108;
    /**
     * 2131822109 to 2131822111 have no field, nor do 2131822113, 2131822114 and 2131822117. The
     * splash_ fields and standby_dialog_low_battery are therefore separated by small gaps.
     */
    public static final int splash_fasten_your_belt = 2131822112;
    public static final int splash_startup_message = 2131822115;
    public static final int splash_technical_checkup = 2131822116;
    /**
     * From here, 27 consecutive values run to summary_collapsed_preference_list at 2131822144.
     */
    public static final int standby_dialog_low_battery = 2131822118;
    public static final int standby_dialog_ota = 2131822119;
    public static final int standby_dialog_title = 2131822120;
    public static final int start = 2131822121;
    /**
     * The three startup_ fields take 2131822122 to 2131822124 and follow start (2131822121)
     * because start is their prefix.
     */
    public static final int startup_create_account = 2131822122;
    public static final int startup_skip = 2131822123;
    public static final int startup_terms_of_use_checkbox = 2131822124;
    /**
     * status_bar_notification_info_overflow (2131822125) and status_bar_notification_ticker
     * (2131822126) precede the status_tracker_ fields because b sorts before t.
     */
    public static final int status_bar_notification_info_overflow = 2131822125;
    public static final int status_bar_notification_ticker = 2131822126;
    /**
     * The eleven status_tracker_ fields take 2131822127 to 2131822137. Most _short variants sit
     * one above their base, as in _gsm_ko 2131822128 and 2131822129. But _synchronize (2131822132)
     * and _synchronize_short (2131822137) are 5 apart, because the _ko and _ok variants sort
     * between them.
     */
    public static final int status_tracker_gps_ko = 2131822127;
    public static final int status_tracker_gsm_ko = 2131822128;
    public static final int status_tracker_gsm_ko_short = 2131822129;
    public static final int status_tracker_login = 2131822130;
    public static final int status_tracker_signout = 2131822131;
    public static final int status_tracker_synchronize = 2131822132;
    public static final int status_tracker_synchronize_ko = 2131822133;
    public static final int status_tracker_synchronize_ko_short = 2131822134;
    public static final int status_tracker_synchronize_ok = 2131822135;
    public static final int status_tracker_synchronize_ok_short = 2131822136;
    public static final int status_tracker_synchronize_short = 2131822137;
    /**
     * stop (2131822138), stop_route (2131822139) and stop_route_short (2131822140) nest by prefix.
     */
    public static final int stop = 2131822138;
    public static final int stop_route = 2131822139;
    public static final int stop_route_short = 2131822140;
    /**
     * stream_type_media (2131822141) precedes stream_type_notification (2131822142).
     * subscription_buy follows at 2131822143.
     */
    public static final int stream_type_media = 2131822141;
    public static final int stream_type_notification = 2131822142;
    public static final int subscription_buy = 2131822143;
    public static final int summary_collapsed_preference_list = 2131822144;
    /**
     * 2131822145 has no field. temperature_dialog_message (2131822146) sits below
     * temperature_dialog_title (2131822147), and 2131822148 is unused after them.
     */
    public static final int temperature_dialog_message = 2131822146;
    public static final int temperature_dialog_title = 2131822147;
    public static final int theme_install_error = 2131822149;
    /**
     * The five there_is_a_better_itinerary_ fields take 2131822150 to 2131822154, in the order
     * minute, minutes, mobile, n6, short.
     */
    public static final int there_is_a_better_itinerary_minute = 2131822150;
    public static final int there_is_a_better_itinerary_minutes = 2131822151;
    public static final int there_is_a_better_itinerary_mobile = 2131822152;
    public static final int there_is_a_better_itinerary_n6 = 2131822153;
    public static final int there_is_a_better_itinerary_short = 2131822154;
    /**
     * too_hot_temperature (2131822155) and too_low_battery (2131822156) sort on their second word.
     */
    public static final int too_hot_temperature = 2131822155;
    public static final int too_low_battery = 2131822156;
    /**
     * The six try_and_buy_ fields span 2131822159 to 2131822168 with 2131822157, 2131822158,
     * 2131822160 to 2131822162 and 2131822165 unused around them. So their values are not
     * consecutive.
     */
    public static final int try_and_buy_cgu = 2131822159;
    public static final int try_and_buy_discovery_activation_internet_error = 2131822163;
    public static final int try_and_buy_discovery_activation_technical_error = 2131822164;
    /**
     * From here, 45 consecutive values run to vigilance_tutorial at 2131822210.
     */
    public static final int try_and_buy_discovery_title = 2131822166;
    public static final int try_and_buy_no_products_available = 2131822167;
    public static final int try_and_buy_products_retrieval_error = 2131822168;
    /**
     * turn_off_wifi (2131822169) precedes the 30 tutorial fields (2131822170 to 2131822199)
     * because r sorts before t.
     */
    public static final int turn_off_wifi = 2131822169;
    public static final int tutorial = 2131822170;
    public static final int tutorial_alerts_description = 2131822171;
    public static final int tutorial_alerts_title = 2131822172;
    public static final int tutorial_button_title = 2131822173;
    public static final int tutorial_community_description = 2131822174;
    public static final int tutorial_community_title = 2131822175;
    public static final int tutorial_connection_error = 2131822176;
    public static final int tutorial_declaration_description = 2131822177;
    public static final int tutorial_declaration_title = 2131822178;
    /**
     * The six tutorial_expert_ fields take 2131822179 to 2131822184. The _forecast_ and _zone_
     * pairs put _description one below _title.
     */
    public static final int tutorial_expert_description = 2131822179;
    public static final int tutorial_expert_forecast_description = 2131822180;
    public static final int tutorial_expert_forecast_title = 2131822181;
    public static final int tutorial_expert_title = 2131822182;
    public static final int tutorial_expert_zone_description = 2131822183;
    public static final int tutorial_expert_zone_title = 2131822184;
    /**
     * The three tutorial_level_crossing_ fields take 2131822185 to 2131822187: alert_description,
     * alert_title, understand_button.
     */
    public static final int tutorial_level_crossing_alert_description = 2131822185;
    public static final int tutorial_level_crossing_alert_title = 2131822186;
    public static final int tutorial_level_crossing_understand_button = 2131822187;
    /**
     * The three tutorial_mute_alert_ fields take 2131822188 to 2131822190. The two _discovery_
     * ones come before the bare _title.
     */
    public static final int tutorial_mute_alert_discovery_description = 2131822188;
    public static final int tutorial_mute_alert_discovery_title = 2131822189;
    public static final int tutorial_mute_alert_title = 2131822190;
    public static final int tutorial_mystats_description = 2131822191;
    public static final int tutorial_mystats_title = 2131822192;
    public static final int tutorial_route_description = 2131822193;
    public static final int tutorial_route_title = 2131822194;
    /**
     * The tutorial_speed_limit_ fields run _description (2131822195), three _discovery_ fields
     * (2131822196 to 2131822198), then _title (2131822199).
     */
    public static final int tutorial_speed_limit_description = 2131822195;
    public static final int tutorial_speed_limit_discovery_description = 2131822196;
    public static final int tutorial_speed_limit_discovery_title = 2131822197;
    public static final int tutorial_speed_limit_discovery_understand_button = 2131822198;
    public static final int tutorial_speed_limit_title = 2131822199;
    /**
     * underscore (2131822200), use_promo_code (2131822201), use_vehicle_permission (2131822202),
     * user_manual (2131822203) and user_way (2131822204): the two use_ fields come before user_
     * because the underscore sorts below r.
     */
    public static final int underscore = 2131822200;
    public static final int use_promo_code = 2131822201;
    public static final int use_vehicle_permission = 2131822202;
    public static final int user_manual = 2131822203;
    public static final int user_way = 2131822204;
    /**
     * v7_preference_off (2131822205) sits below v7_preference_on (2131822206). Both precede
     * validate because the digit 7 sorts below a.
     */
    public static final int v7_preference_off = 2131822205;
    public static final int v7_preference_on = 2131822206;
    /**
     * validate (2131822207) is followed by the three vigilance_ fields at 2131822208 to
     * 2131822210.
     */
    public static final int validate = 2131822207;
    public static final int vigilance_alerts_number = 2131822208;
    public static final int vigilance_db_version = 2131822209;
    public static final int vigilance_tutorial = 2131822210;
    /**
     * 2131822211 and 2131822212 have no field. From here, 14 consecutive values run to
     * webview_connection_error at 2131822226.
     */
    public static final int void_string = 2131822213;
    public static final int volume = 2131822214;
    /**
     * volume (2131822214) precedes its six extensions at 2131822215 to 2131822220: the _general_
     * and _guidance_ activated and muted pairs, then _max_reached and _min_reached.
     */
    public static final int volume_general_activated = 2131822215;
    public static final int volume_general_muted = 2131822216;
    public static final int volume_guidance_activated = 2131822217;
    public static final int volume_guidance_muted = 2131822218;
    public static final int volume_max_reached = 2131822219;
    public static final int volume_min_reached = 2131822220;
    public static final int votum = 2131822221;
    public static final int votum_tos_check = 2131822222;
    public static final int votum_tos_title = 2131822223;
    /**
     * warning (2131822224), warning_vigilance_tts (2131822225) and webview_connection_error
     * (2131822226) end the run. 13 numbers, 2131822227 to 2131822239, follow with no field.
     */
    public static final int warning = 2131822224;
    public static final int warning_vigilance_tts = 2131822225;
    public static final int webview_connection_error = 2131822226;
    /**
     * From here, the final run of 33 consecutive values reaches yes at 2131822272.
     */
    public static final int welcome_subtitle = 2131822240;
    public static final int welcome_text = 2131822241;
    /**
     * The three welcome_ fields take 2131822240 to 2131822242 in the order subtitle, text, title.
     * The two widget_ fields follow at 2131822243 and 2131822244.
     */
    public static final int welcome_title = 2131822242;
    public static final int widget_openCoyote = 2131822243;
    public static final int widget_openOverlay = 2131822244;
    /**
     * The 27 wifi fields take 2131822245 to 2131822271. They come after widget_ because d sorts
     * before f.
     */
    public static final int wifi = 2131822245;
    /**
     * wifi_auth_error, wifi_click_to_open and wifi_connecting take 2131822246 to 2131822248.
     */
    public static final int wifi_auth_error = 2131822246;
    public static final int wifi_click_to_open = 2131822247;
    public static final int wifi_connecting = 2131822248;
    /**
     * The 13 wifi_dialog_ fields take 2131822249 to 2131822261. In each of the three _lost and
     * _no_data pairs, _text sits one below _title.
     */
    public static final int wifi_dialog_connexion_lost_text = 2131822249;
    public static final int wifi_dialog_connexion_lost_title = 2131822250;
    public static final int wifi_dialog_data_lost_text = 2131822251;
    public static final int wifi_dialog_data_lost_title = 2131822252;
    public static final int wifi_dialog_no_data_text = 2131822253;
    public static final int wifi_dialog_no_data_title = 2131822254;
    public static final int wifi_dialog_password = 2131822255;
    public static final int wifi_dialog_security = 2131822256;
    public static final int wifi_dialog_show_password = 2131822257;
    public static final int wifi_dialog_signal_strength = 2131822258;
    /**
     * The three _signal_strength_ levels take 2131822259 (high), 2131822260 (low) and 2131822261
     * (medium), in spelling order rather than strength.
     */
    public static final int wifi_dialog_signal_strength_high = 2131822259;
    public static final int wifi_dialog_signal_strength_low = 2131822260;
    public static final int wifi_dialog_signal_strength_medium = 2131822261;
    /**
     * wifi_forget, wifi_login and wifi_no_network_found take 2131822262 to 2131822264.
     */
    public static final int wifi_forget = 2131822262;
    public static final int wifi_login = 2131822263;
    public static final int wifi_no_network_found = 2131822264;
    /**
     * The seven wifi_state_ fields take 2131822265 to 2131822271. The four plain states come
     * first, then the three _short_ ones.
     */
    public static final int wifi_state_connected = 2131822265;
    public static final int wifi_state_error = 2131822266;
    public static final int wifi_state_not_connected = 2131822267;
    public static final int wifi_state_not_enabled = 2131822268;
    public static final int wifi_state_short_auth_error = 2131822269;
    public static final int wifi_state_short_connected = 2131822270;
    public static final int wifi_state_short_connecting = 2131822271;
    /**
     * Holds the largest value in the class, 2131822272 or 0x7F1106C0, which is 1728 above the
     * smallest. It is 15,661,375 below Integer.MAX_VALUE, so adding more than that to it overflows
     * int into negative numbers.
     */
    public static final int yes = 2131822272;

    static {
        // Runs once, when the class is initialised, which happens before the first read of any of
        // the three blank finals. Java requires each static blank final to be assigned exactly
        // once here, so removing one of these lines, or assigning one twice, fails compilation.
        // Each value fills the single number between its declared neighbours.
        favorite_not_added = 2131821171;
        // 2131821174 lies between favorite_not_updated (2131821173) and
        // favorite_successfully_deleted (2131821175). This keeps the rising order of the
        // declarations.
        favorite_successfully_added = 2131821174;
        // 2131821792 lies between search_no_result (2131821791) and search_refine_processing
        // (2131821793), like the two assignments above it.
        search_parking_search_text = 2131821792;
    }
}
