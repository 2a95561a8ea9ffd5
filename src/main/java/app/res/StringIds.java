/*
 * Maps string resource names to fixed int identifiers, one public constant per name, with no
 * methods or mutable state, so other code reads the fields directly. Each field is a `static final
 * int` set from a literal, so Java treats it as a constant and copies its value into each class
 * that uses it at compile time; changing a value here only reaches callers once they are
 * recompiled. Across every field shown, a name that sorts later by character code has a larger
 * value, so all values are distinct. The values are not contiguous, and the declaration order does
 * not follow the values in several groups.
 */
package app.res;

/**
 * Contains string identifiers from the merged string resources
 */
public final class StringIds {
    /**
     * 2131820544 is the smallest value in the class. The 27 abc_ names that start here rise by
     * exactly one each, up to 2131820570 for abc_toolbar_collapse_description, so within this run
     * a value is 2131820544 plus the name's position in sort order.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * The step from 2131820570 to 2131820624 skips 53 numbers, and the next field skips one more
     * (2131820626). A value can therefore never be derived by counting declared names; it has to
     * be read from its own field.
     */
    public static final int alertview_info_reference_speed=2131820624;
    public static final int alertview_poi_title_average_speed_zone_radar  = 2131820626;
    public static final int alertview_poi_title_recommended_zone_radar = 2131820645;
    public static final int app_name = 2131820721;
    public static final int average_speed_short = 2131820733;
    public static final int blocked_roads = 2131820743;
    public static final int cannot_load_route = 2131820755;
    /**
     * The 18 common_ names declared from here to common_signin_button_text_long form one unbroken
     * run, 2131820800 to 2131820817. The _button, _text and _title entries of each enable, install
     * and update trio sit next to each other because their names sort that way.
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
    /**
     * `public final static` has the same meaning as `public static final` used elsewhere, so these
     * fields behave no differently from their neighbours.
     */
    public final static int common_google_play_services_wear_update_text = 2131820814;
    public final static int common_open_on_phone = 2131820815;
    public final static int common_signin_button_text = 2131820816;
    public final static int common_signin_button_text_long = 2131820817;
    public static final int copy = 2131820869;
    public static final int destination_question = 2131821046;
    public static final int destination_reached = 2131821047;
    public static final int destination_reached_add_favorite = 2131821048;
    public static final int destination_resume_question = 2131821049;
    public static final int empty = 2131821137;
    public static final int expand_button_title = 2131821147;
    /**
     * Numbering inside one name group can jump as well. favorite_add_modify_avatar is 2131821164
     * but favorite_choose_address is 2131821166, and favorite_successfully_updated (2131821176) is
     * two below favorite_work (2131821178).
     */
    public static final int favorite_add_modify_avatar = 2131821164;
    public static final int favorite_choose_address = 2131821166;
    public static final int favorite_cropping = 2131821167;
    public static final int favorite_delete_question = 2131821168;
    public static final int favorite_home = 2131821169;
    public static final int favorite_not_added = 2131821171;
    public static final int favorite_not_deleted = 2131821172;
    public static final int favorite_not_updated = 2131821173;
    public static final int favorite_successfully_added = 2131821174;
    public static final int favorite_successfully_deleted = 2131821175;
    public static final int favorite_successfully_updated = 2131821176;
    public static final int favorite_work = 2131821178;
    public static final int favorites_add_favorite = 2131821179;
    public static final int favorites_delete = 2131821180;
    /**
     * The here_ names from here through here_unsupported_device form one unbroken run, 2131821230
     * to 2131821252. here_search_unauthorized ends the run at this point, so the run continues in
     * the field declared further down.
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


    /**
     * These instruction_ fields are declared between here_search_unauthorized (2131821251) and
     * here_unsupported_device (2131821252), yet their values, 2131821261 to 2131821274, are larger
     * than both. Walking the fields in declaration order does not give ascending values.
     */
    public static final int instruction_avenue = 2131821261;
    public static final int instruction_avenue_abbreviation = 2131821262;
    /**
     * Each road word is followed by its _abbreviation form at one more. For example,
     * instruction_avenue is 2131821261 and instruction_avenue_abbreviation is 2131821262. The same
     * +1 holds for all seven pairs in this group.
     */
    public static final int instruction_boulevard = 2131821263;
    public static final int instruction_boulevard_abbreviation = 2131821264;
    public static final int instruction_departmental_road = 2131821265;
    public static final int instruction_departmental_road_abbreviation = 2131821266;
    public static final int instruction_industrial_zone = 2131821267;
    public static final int instruction_industrial_zone_abbreviation = 2131821268;
    public static final int instruction_national_road = 2131821269;
    public static final int instruction_national_road_abbreviation = 2131821270;
    public static final int instruction_path = 2131821271;
    public static final int instruction_path_abbreviation = 2131821272;
    public static final int instruction_road = 2131821273;
    public static final int instruction_road_abbreviation = 2131821274;

    /**
     * 2131821252 closes the here_ run that stopped at here_search_unauthorized (2131821251), even
     * though it is declared after the instruction_ block.
     */
    public static final int here_unsupported_device = 2131821252;
    /**
     * The map_downloader_ names run without a gap from 2131821409 up to
     * map_downloader_update_reminder at 2131821441, then jump to 2131821443.
     */
    public final static int map_downloader_cancel = 2131821409;
    public final static int map_downloader_canceling_download = 2131821410;
    public final static int map_downloader_data_connection = 2131821411;
    public final static int map_downloader_dialog_close_button = 2131821412;
    public final static int map_downloader_dialog_details_button = 2131821413;
    public final static int map_downloader_disk_space_needed = 2131821414;
    public final static int map_downloader_download_cancelled = 2131821415;
    public final static int map_downloader_download_maps_on_device = 2131821416;
    public final static int map_downloader_download_mode = 2131821417;
    public final static int map_downloader_download_successful = 2131821418;
    public final static int map_downloader_downloading = 2131821419;
    public final static int map_downloader_fatal_error = 2131821420;
    public final static int map_downloader_hang_on = 2131821421;
    public final static int map_downloader_installation_error = 2131821422;
    public final static int map_downloader_installation_in_progress = 2131821423;
    public final static int map_downloader_internet_connectivity_missing = 2131821424;
    public final static int map_downloader_invalid_parameters = 2131821425;
    public final static int map_downloader_new_maps_available = 2131821426;
    public final static int map_downloader_no_update = 2131821427;
    public final static int map_downloader_operation_not_allowed = 2131821428;
    public final static int map_downloader_reminder = 2131821429;
    public final static int map_downloader_remove_map = 2131821430;
    public final static int map_downloader_server_not_responding = 2131821431;
    public final static int map_downloader_start_this_process_again = 2131821432;
    public final static int map_downloader_stop_downloading = 2131821433;
    public final static int map_downloader_unexpected_error = 2131821434;
    public final static int map_downloader_update = 2131821435;
    public final static int map_downloader_update_completed_finish_button = 2131821436;
    public final static int map_downloader_update_completed_subtitle = 2131821437;
    public final static int map_downloader_update_completed_title = 2131821438;
    public final static int map_downloader_update_error = 2131821439;
    public final static int map_downloader_update_maps = 2131821440;
    public final static int map_downloader_update_reminder = 2131821441;
    public final static int map_downloader_whole_area = 2131821443;
    /**
     * The maps_update_ run starts at 2131821444, one past map_downloader_whole_area, and ends at
     * 2131821450.
     */
    public final static int maps_update_action = 2131821444;
    public final static int maps_update_cache_update_mandatory = 2131821445;
    public final static int maps_update_check_for_update = 2131821446;
    public final static int maps_update_infos = 2131821447;
    public final static int maps_update_new_version = 2131821448;
    public final static int maps_update_process_download = 2131821449;
    public final static int maps_update_up_to_date = 2131821450;
    /**
     * nav_calculating_route (2131821563) and nav_loading_route (2131821566) are three apart.
     * navigation_error follows nav_loading_route at +1 because "nav_" sorts before "navi".
     */
    public static final int nav_calculating_route = 2131821563;
    public static final int nav_loading_route = 2131821566;
    public static final int navigation_error = 2131821567;
    public static final int no = 2131821573;
    public static final int not_set = 2131821583;

    /**
     * These fields are declared in their own order, but their values follow name sort.
     * maneuver_action_change_highway has the lowest value (2131821360), maneuver_action_uturn the
     * highest (2131821377), and maneuver_action_no_action sits at 2131821372, where its name falls
     * alphabetically.
     */
    public static final int maneuver_action_no_action = 2131821372;
    public static final int maneuver_action_end = 2131821363;
    public static final int maneuver_action_stopover = 2131821376;
    public static final int maneuver_action_enter_highway_from_left = 2131821365;
    public static final int maneuver_action_enter_highway_from_right = 2131821366;
    public static final int maneuver_action_leave_highway = 2131821371;
    public static final int maneuver_action_continue_highway = 2131821362;
    public static final int maneuver_action_change_highway = 2131821360;
    public static final int maneuver_action_uturn = 2131821377;
    public static final int maneuver_action_head_to = 2131821369;
    public static final int maneuver_action_enter_highway = 2131821364;
    public static final int maneuver_action_ferry = 2131821367;
    public static final int maneuver_action_pass_station = 2131821374;
    public static final int maneuver_action_roundabout = 2131821375;
    public static final int maneuver_action_change_line = 2131821361;
    public static final int maneuver_action_junction = 2131821370;
    public static final int maneuver_action_pass_junction = 2131821373;
    public static final int maneuver_action_go_straight = 2131821368;
    /**
     * The maneuver_turn_ values also follow name sort rather than declaration order. For example,
     * maneuver_turn_keep_middle (2131821384) lies between keep_left (2131821383) and keep_right
     * (2131821385), although it is declared before both.
     */
    public static final int maneuver_turn_heavy_left = 2131821381;
    public static final int maneuver_turn_heavy_right = 2131821382;
    public static final int maneuver_turn_keep_middle = 2131821384;
    public static final int maneuver_turn_return = 2131821391;
    public static final int maneuver_turn_light_left = 2131821386;
    public static final int maneuver_turn_light_right = 2131821387;
    public static final int maneuver_turn_keep_left = 2131821383;
    public static final int maneuver_turn_keep_right = 2131821385;
    public static final int maneuver_turn_no_turn = 2131821388;
    public static final int maneuver_turn_quite_left = 2131821389;
    public static final int maneuver_turn_quite_right = 2131821390;
    /**
     * maneuver_to (2131821380) falls between maneuver_take_exit (2131821379) and
     * maneuver_turn_heavy_left (2131821381), because "to" sorts after "take" and before "turn".
     */
    public static final int maneuver_to = 2131821380;
    /**
     * The roundabout values sort by text, not by the number at the end. maneuver_turn_roundabout_1
     * is 2131821392, but maneuver_turn_roundabout_2 is 2131821396, because _10, _11 and _12 sort
     * between them. Adding n - 1 to the _1 value gives the right field only for n = 1; for n = 2
     * it gives 2131821393, which is the _10 value.
     */
    public static final int maneuver_turn_roundabout_1 = 2131821392;
    public static final int maneuver_turn_roundabout_2 = 2131821396;
    public static final int maneuver_turn_roundabout_3 = 2131821397;
    public static final int maneuver_turn_roundabout_4 = 2131821398;
    public static final int maneuver_turn_roundabout_5 = 2131821399;
    public static final int maneuver_turn_roundabout_6 = 2131821400;
    public static final int maneuver_turn_roundabout_7 = 2131821401;
    public static final int maneuver_turn_roundabout_8 = 2131821402;
    public static final int maneuver_turn_roundabout_9 = 2131821403;
    /**
     * The values for _10, _11 and _12 (2131821393 to 2131821395) are smaller than that of _2,
     * although these fields are declared last.
     */
    public static final int maneuver_turn_roundabout_10 = 2131821393;
    public static final int maneuver_turn_roundabout_11 = 2131821394;
    public static final int maneuver_turn_roundabout_12 = 2131821395;
    /**
     * maneuver_exit (2131821378) and maneuver_take_exit (2131821379) continue directly after
     * maneuver_action_uturn (2131821377) in the shared maneuver_ numbering.
     */
    public static final int maneuver_exit = 2131821378;
    public static final int maneuver_take_exit = 2131821379;
    public static final int preference_copied = 2131821711;
    public static final int resume_route = 2131821759;
    public static final int route_calculating_failed = 2131821761;
    public static final int route_contains_toll = 2131821762;
    public static final int route_detail = 2131821763;
    public static final int route_detail_loading_screen = 2131821764;
    public static final int route_details_fluid_traffic_text = 2131821765;
    public static final int route_details_heavy_traffic_text = 2131821766;
    public static final int route_details_medium_traffic_text = 2131821767;
    public static final int route_network_failed = 2131821768;
    public static final int route_network_invalid_destination = 2131821769;
    public static final int route_network_invalid_origin = 2131821770;
    /**
     * The route_option_ values leave holes: 2131821771, then 2131821773, 2131821775, 2131821776,
     * 2131821778 and 2131821779. Neighbouring options are therefore not always one apart.
     */
    public static final int route_option = 2131821771;
    public static final int route_option_dirtroad = 2131821773;
    public static final int route_option_highway = 2131821775;
    public static final int route_option_toll = 2131821776;
    public static final int route_option_validate = 2131821778;
    public static final int route_option_vocal = 2131821779;
    public static final int route_start_guidance = 2131821780;

    public static final int search_bar_hint = 2131821783;
    public static final int search_find_parking = 2131821784;
    public static final int search_history_add_favorite = 2131821785;
    public static final int search_history_delete = 2131821786;
    public static final int search_history_header = 2131821787;
    public static final int search_in_progress = 2131821788;
    public static final int search_menu_title = 2131821789;
    public static final int search_no_connection = 2131821790;
    public static final int search_no_result = 2131821791;
    public static final int search_parking_search_text = 2131821792;
    public static final int search_refine_processing = 2131821793;
    /**
     * These seven names list option words in a fixed order, and the values 2131821794 to
     * 2131821800 follow the sort order of those names.
     * search_routes_highways_toll_dirt_option_violated is 2131821797, the only field for that mix
     * of words; the same words in another order match no field here.
     */
    public static final int search_routes_dirt_option_violated = 2131821794;
    public static final int search_routes_highways_dirt_option_violated = 2131821795;
    public static final int search_routes_highways_option_violated = 2131821796;
    public static final int search_routes_highways_toll_dirt_option_violated = 2131821797;
    public static final int search_routes_highways_toll_option_violated = 2131821798;
    public static final int search_routes_toll_dirt_option_violated = 2131821799;
    public static final int search_routes_toll_option_violated = 2131821800;
    public static final int search_through_contacts = 2131821801;
    public static final int search_waiting_for_position = 2131821802;

    /**
     * speed_unit jumps from search_waiting_for_position (2131821802) to 2131822105, the widest
     * single gap in the class.
     */
    public static final int speed_unit = 2131822105;


    /**
     * status_bar_notification_info_overflow (2131822125) and stop_route (2131822139) keep name
     * order, since "stat" sorts before "stop".
     */
    public final static int status_bar_notification_info_overflow = 2131822125;
    public final static int stop_route = 2131822139;
    public static final int summary_collapsed_preference_list = 2131822144;
    /**
     * v7_preference_off comes one below v7_preference_on, as abc_capital_off (2131820550) does
     * with abc_capital_on, because "off" sorts before "on".
     */
    public static final int v7_preference_off = 2131822205;
    public static final int v7_preference_on = 2131822206;
    public static final int warning = 2131822224;
    /**
     * yes holds the largest value in the class. Its counterpart no is far away at 2131821573, so
     * the pair cannot be reached from each other by an offset.
     */
    public static final int yes = 2131822272;
}
