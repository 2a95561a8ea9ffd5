/*
 * Holds named int constants, each set once to a fixed value. Most of the constants are given their
 * values where they are declared. The rest are declared as blank finals and assigned in the static
 * initializer, which runs once when the class is first initialized. Within the listing the values
 * rise in the same order as the names, and no value appears twice.
 */
package app.resource;

public final class StringResources
{
    /**
     * Initialized in the declaration with a literal, so each field is a compile-time constant:
     * javac copies the value into every class that reads it and allows it as a switch case label,
     * so changing a value here takes effect elsewhere only once those callers are recompiled. The
     * names prefixed abc_ hold consecutive values from 2131820544 to 2131820570, one apart.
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
     * From here on the values are no longer contiguous. For example,
     * alertview_info_reference_speed is 2131820624 and the next name has 2131820626, so the
     * numbers leave gaps between entries.
     */
    public static final int alertview_info_reference_speed = 2131820624;
    public static final int alertview_poi_title_average_speed_zone_radar = 2131820626;
    public static final int alertview_poi_title_recommended_zone_radar = 2131820645;
    public static final int app_name = 2131820721;
    /**
     * Declared without a value, this is a blank final that must be assigned exactly once in the
     * static block below; leaving it out or assigning it twice is a compile error. Because it is
     * not a compile-time constant, readers load its value at run time and cannot use it as a
     * switch case label.
     */
    public static final int average_speed_short;
    public static final int blocked_roads;
    public static final int cannot_load_route;
    /**
     * This run of consecutive values goes from 2131820800 to 2131820814, then continues through
     * the two common_ names after it up to 2131820817.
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
    public static final int common_signin_button_text = 2131820816;
    public static final int common_signin_button_text_long = 2131820817;
    public static final int copy = 2131820869;
    public static final int destination_question = 2131821046;
    public static final int destination_reached = 2131821047;
    public static final int destination_reached_add_favorite = 2131821048;
    public static final int destination_resume_question;
    public static final int empty = 2131821137;
    public static final int expand_button_title = 2131821147;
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
     * Most of the here_ names are blank finals assigned in the static block, with values from
     * 2131821230 to 2131821252. The single inline one, here_routing_violating_option_short at
     * 2131821243, sits between here_routing_violating_option at 2131821242 and
     * here_search_bad_location at 2131821244, so the block and the inline literals together fill
     * that range without gaps.
     */
    public static final int here_file_rw_error;
    public static final int here_guidance_error;
    public static final int here_guidance_not_found;
    public static final int here_guidance_not_ready;
    public static final int here_guidance_out_of_memory;
    public static final int here_guidance_positioning_failed;
    public static final int here_map_init_error;
    public static final int here_routing_error;
    public static final int here_routing_no_connection;
    public static final int here_routing_no_route_found;
    public static final int here_routing_out_of_memory;
    public static final int here_routing_unsupported_map_version;
    public static final int here_routing_violating_option;
    public static final int here_routing_violating_option_short = 2131821243;
    public static final int here_search_bad_location;
    public static final int here_search_error;
    public static final int here_search_invalid_location;
    public static final int here_search_network_error;
    public static final int here_search_not_found;
    public static final int here_search_out_of_memory;
    public static final int here_search_server_error;
    public static final int here_search_unauthorized;
    public static final int here_unsupported_device;
    /**
     * This run of consecutive literals goes from 2131821409 to 2131821441, then skips 2131821442
     * and resumes at 2131821443 with map_downloader_whole_area.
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
    public static final int map_downloader_update_completed_finish_button = 2131821436;
    public static final int map_downloader_update_completed_subtitle = 2131821437;
    public static final int map_downloader_update_completed_title = 2131821438;
    public static final int map_downloader_update_error = 2131821439;
    public static final int map_downloader_update_maps = 2131821440;
    public static final int map_downloader_update_reminder = 2131821441;
    public static final int map_downloader_whole_area = 2131821443;
    public static final int maps_update_action = 2131821444;
    public static final int maps_update_cache_update_mandatory = 2131821445;
    public static final int maps_update_check_for_update = 2131821446;
    public static final int maps_update_infos = 2131821447;
    public static final int maps_update_new_version = 2131821448;
    public static final int maps_update_process_download = 2131821449;
    public static final int maps_update_up_to_date = 2131821450;
    public static final int nav_calculating_route = 2131821563;
    public static final int nav_loading_route = 2131821566;
    public static final int navigation_error = 2131821567;
    /**
     * A blank final like the ones above; the static block gives it 2131821573, which falls between
     * navigation_error at 2131821567 and not_set at 2131821583.
     */
    public static final int no;
    public static final int not_set = 2131821583;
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
     * The seven search_routes_ names are blank finals that receive 2131821794 through 2131821800
     * in the static block, which fills the gap between search_refine_processing at 2131821793 and
     * search_through_contacts at 2131821801.
     */
    public static final int search_routes_dirt_option_violated;
    public static final int search_routes_highways_dirt_option_violated;
    public static final int search_routes_highways_option_violated;
    public static final int search_routes_highways_toll_dirt_option_violated;
    public static final int search_routes_highways_toll_option_violated;
    public static final int search_routes_toll_dirt_option_violated;
    public static final int search_routes_toll_option_violated;
    public static final int search_through_contacts = 2131821801;
    public static final int search_waiting_for_position = 2131821802;
    /**
     * Assigned 2131822105 in the static block, below status_bar_notification_info_overflow at
     * 2131822125, so these values too follow the name order.
     */
    public static final int speed_unit;
    public static final int status_bar_notification_info_overflow = 2131822125;
    public static final int stop_route = 2131822139;
    public static final int summary_collapsed_preference_list = 2131822144;
    public static final int v7_preference_off = 2131822205;
    public static final int v7_preference_on = 2131822206;
    public static final int warning;
    public static final int yes;

    /**
     * Runs once during class initialization and assigns every blank final declared above; code
     * that reads one of them forces this block to run first, so a value is never seen unassigned
     * from outside the class.
     */
    static
    {
        // The assignments run in alphabetical order of name, matching the order of the
        // declarations; since each is a plain literal, reordering them would not change any
        // result.
        average_speed_short = 2131820733;
        blocked_roads = 2131820743;
        cannot_load_route = 2131820755;
        destination_resume_question = 2131821049;
        here_file_rw_error = 2131821230;
        here_guidance_error = 2131821231;
        here_guidance_not_found = 2131821232;
        here_guidance_not_ready = 2131821233;
        here_guidance_out_of_memory = 2131821234;
        here_guidance_positioning_failed = 2131821235;
        here_map_init_error = 2131821236;
        here_routing_error = 2131821237;
        here_routing_no_connection = 2131821238;
        here_routing_no_route_found = 2131821239;
        here_routing_out_of_memory = 2131821240;
        here_routing_unsupported_map_version = 2131821241;
        here_routing_violating_option = 2131821242;
        here_search_bad_location = 2131821244;
        here_search_error = 2131821245;
        here_search_invalid_location = 2131821246;
        here_search_network_error = 2131821247;
        here_search_not_found = 2131821248;
        here_search_out_of_memory = 2131821249;
        here_search_server_error = 2131821250;
        here_search_unauthorized = 2131821251;
        here_unsupported_device = 2131821252;
        // Like every assignment in this block, this one is read at run time, so unlike the inline
        // literals a new value here is picked up by callers without recompiling them.
        no = 2131821573;
        search_routes_dirt_option_violated = 2131821794;
        search_routes_highways_dirt_option_violated = 2131821795;
        search_routes_highways_option_violated = 2131821796;
        search_routes_highways_toll_dirt_option_violated = 2131821797;
        search_routes_highways_toll_option_violated = 2131821798;
        search_routes_toll_dirt_option_violated = 2131821799;
        search_routes_toll_option_violated = 2131821800;
        speed_unit = 2131822105;
        warning = 2131822224;
        yes = 2131822272;
    }
}
