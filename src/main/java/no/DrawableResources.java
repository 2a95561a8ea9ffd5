/*
 * Maps drawable resource names to integer identifiers held as public static final int fields of a
 * final class with nothing else in it. Values rise with declaration order, which is alphabetical
 * by name, from 0x7f08014c to 0x7f080497, and no two fields share a value, though the sequence
 * skips some ranges. Seven fields are blank finals whose values come from the static initializer
 * at the end, so unlike the rest they are read at run time instead of being copied into calling
 * code.
 */
package no;

public final class DrawableResources {

    /**
     * Lowest identifier in the class; the following fields with the same prefix mostly step by
     * one, reaching 0x7f08019a at abc_vector_test.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08014c;

    public static final int abc_action_bar_item_background_material = 0x7f08014d;

    public static final int abc_btn_borderless_material = 0x7f08014e;

    public static final int abc_btn_check_material = 0x7f08014f;

    public static final int abc_btn_check_material_anim = 0x7f080150;

    /**
     * Frame-numbered names sort as text, and the zero-padded suffixes keep that order numeric: 000
     * takes 0x7f080151 and 015 takes 0x7f080152.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080151;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080152;

    public static final int abc_btn_colored_material = 0x7f080153;

    public static final int abc_btn_default_mtrl_shape = 0x7f080154;

    public static final int abc_btn_radio_material = 0x7f080155;

    public static final int abc_btn_radio_material_anim = 0x7f080156;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080157;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080158;

    /**
     * Same padding rule with five digits: 00001 gets 0x7f080159 and 00012 gets 0x7f08015a.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080159;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08015a;

    public static final int abc_cab_background_internal_bg = 0x7f08015b;

    public static final int abc_cab_background_top_material = 0x7f08015c;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08015d;

    public static final int abc_control_background_material = 0x7f08015e;

    public static final int abc_dialog_material_background = 0x7f08015f;

    public static final int abc_edit_text_material = 0x7f080160;

    public static final int abc_ic_ab_back_material = 0x7f080161;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080162;

    public static final int abc_ic_clear_material = 0x7f080163;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080164;

    public static final int abc_ic_go_search_api_material = 0x7f080165;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080166;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080167;

    public static final int abc_ic_menu_overflow_material = 0x7f080168;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080169;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08016a;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08016b;

    public static final int abc_ic_search_api_material = 0x7f08016c;

    public static final int abc_ic_voice_search_api_material = 0x7f08016d;

    public static final int abc_item_background_holo_dark = 0x7f08016e;

    public static final int abc_item_background_holo_light = 0x7f08016f;

    public static final int abc_list_divider_material = 0x7f080170;

    public static final int abc_list_divider_mtrl_alpha = 0x7f080171;

    public static final int abc_list_focused_holo = 0x7f080172;

    public static final int abc_list_longpressed_holo = 0x7f080173;

    public static final int abc_list_pressed_holo_dark = 0x7f080174;

    public static final int abc_list_pressed_holo_light = 0x7f080175;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080176;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f080177;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f080178;

    public static final int abc_list_selector_disabled_holo_light = 0x7f080179;

    public static final int abc_list_selector_holo_dark = 0x7f08017a;

    public static final int abc_list_selector_holo_light = 0x7f08017b;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08017c;

    public static final int abc_popup_background_mtrl_mult = 0x7f08017d;

    public static final int abc_ratingbar_indicator_material = 0x7f08017e;

    public static final int abc_ratingbar_material = 0x7f08017f;

    public static final int abc_ratingbar_small_material = 0x7f080180;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080181;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080182;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080183;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080184;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080185;

    public static final int abc_seekbar_thumb_material = 0x7f080186;

    public static final int abc_seekbar_tick_mark_material = 0x7f080187;

    public static final int abc_seekbar_track_material = 0x7f080188;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f080189;

    public static final int abc_spinner_textfield_background_material = 0x7f08018a;

    /**
     * The value jumps from 0x7f08018a to 0x7f08018d, so no field in this class holds 0x7f08018b or
     * 0x7f08018c.
     */
    public static final int abc_switch_thumb_material = 0x7f08018d;

    public static final int abc_switch_track_mtrl_alpha = 0x7f08018e;

    public static final int abc_tab_indicator_material = 0x7f08018f;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080190;

    public static final int abc_text_cursor_material = 0x7f080191;

    /**
     * Another skip, from 0x7f080191 to 0x7f080195.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080195;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f080196;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080197;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080198;

    public static final int abc_textfield_search_material = 0x7f080199;

    public static final int abc_vector_test = 0x7f08019a;

    /**
     * Larger skip as the prefix changes, from 0x7f08019a to 0x7f0801b3.
     */
    public static final int avd_hide_password = 0x7f0801b3;

    public static final int avd_show_password = 0x7f0801b4;

    /**
     * Eight consecutive values from 0x7f0801d9 to 0x7f0801e0, with each resting-state entry
     * followed by its transition entry.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0801d9;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801da;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f0801db;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801dc;

    public static final int btn_radio_off_mtrl = 0x7f0801dd;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0801de;

    public static final int btn_radio_on_mtrl = 0x7f0801df;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0801e0;

    public static final int design_fab_background = 0x7f080230;

    public static final int design_ic_visibility = 0x7f080231;

    public static final int design_ic_visibility_off = 0x7f080232;

    /**
     * Blank final: it receives 0x7f080233 from the static initializer, which sits between its
     * initialized neighbours 0x7f080232 and 0x7f080234. Because it is not a compile-time constant,
     * reading it triggers initialization of this class, and it cannot serve as a switch case
     * label.
     */
    public static final int design_password_eye;

    public static final int design_snackbar_background = 0x7f080234;

    /**
     * Identifiers here are far apart: 0x7f0802a4 here, then 0x7f0802cb on the next field.
     */
    public static final int ic_clock_black_24dp = 0x7f0802a4;

    public static final int ic_keyboard_black_24dp = 0x7f0802cb;

    public static final int ic_m3_chip_check = 0x7f0802ce;

    public static final int ic_m3_chip_checked_circle = 0x7f0802cf;

    public static final int ic_m3_chip_close = 0x7f0802d0;

    public static final int ic_mtrl_checked_circle = 0x7f0802d8;

    public static final int ic_mtrl_chip_checked_black = 0x7f0802d9;

    public static final int ic_mtrl_chip_checked_circle = 0x7f0802da;

    public static final int ic_mtrl_chip_close_circle = 0x7f0802db;

    /**
     * Run of eight consecutive values from 0x7f080336 to 0x7f08033d.
     */
    public static final int m3_appbar_background = 0x7f080336;

    public static final int m3_popupmenu_background_overlay = 0x7f080337;

    public static final int m3_radiobutton_ripple = 0x7f080338;

    public static final int m3_selection_control_ripple = 0x7f080339;

    public static final int m3_tabs_background = 0x7f08033a;

    public static final int m3_tabs_line_indicator = 0x7f08033b;

    public static final int m3_tabs_rounded_line_indicator = 0x7f08033c;

    public static final int m3_tabs_transparent_background = 0x7f08033d;

    /**
     * Start of a ten-value run, 0x7f080373 to 0x7f08037c, which has no gaps only once the two
     * blank finals below receive their values.
     */
    public static final int material_cursor_drawable = 0x7f080373;

    /**
     * Blank final assigned 0x7f080374 in the static initializer.
     */
    public static final int material_ic_calendar_black_24dp;

    public static final int material_ic_clear_black_24dp = 0x7f080375;

    /**
     * Blank final assigned 0x7f080376 in the static initializer, between 0x7f080375 and
     * 0x7f080377.
     */
    public static final int material_ic_edit_black_24dp;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080377;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080378;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080379;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08037a;

    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08037b;

    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08037c;

    public static final int mtrl_dialog_background = 0x7f0803b3;

    /**
     * Blank final set to 0x7f0803b4; with it and the two below, the fields from 0x7f0803b3 to
     * 0x7f0803bc step by one.
     */
    public static final int mtrl_dropdown_arrow;

    public static final int mtrl_ic_arrow_drop_down = 0x7f0803b5;

    public static final int mtrl_ic_arrow_drop_up = 0x7f0803b6;

    /**
     * Blank final set to 0x7f0803b7, between 0x7f0803b6 and 0x7f0803b8.
     */
    public static final int mtrl_ic_cancel;

    public static final int mtrl_ic_error = 0x7f0803b8;

    /**
     * Blank final set to 0x7f0803b9, between 0x7f0803b8 and 0x7f0803ba.
     */
    public static final int mtrl_navigation_bar_item_background;

    public static final int mtrl_popupmenu_background = 0x7f0803ba;

    public static final int mtrl_popupmenu_background_overlay = 0x7f0803bb;

    public static final int mtrl_tabs_default_indicator = 0x7f0803bc;

    /**
     * Blank final set to 0x7f0803d4, after a jump from 0x7f0803bc; no field holds 0x7f0803d5
     * before the value 0x7f0803d6 that follows.
     */
    public static final int navigation_empty_icon;

    public static final int notification_action_background = 0x7f0803d6;

    public static final int notification_bg = 0x7f0803d7;

    public static final int notification_bg_low = 0x7f0803d8;

    public static final int notification_bg_low_normal = 0x7f0803d9;

    public static final int notification_bg_low_pressed = 0x7f0803da;

    public static final int notification_bg_normal = 0x7f0803db;

    public static final int notification_bg_normal_pressed = 0x7f0803dc;

    public static final int notification_icon_background = 0x7f0803dd;

    public static final int notification_template_icon_bg = 0x7f0803de;

    public static final int notification_template_icon_low_bg = 0x7f0803df;

    public static final int notification_tile_bg = 0x7f0803e0;

    /**
     * Skips 0x7f0803e1, which follows 0x7f0803e0 on the previous field.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f0803e2;

    /**
     * Large jump to 0x7f080495; the last three fields are consecutive and end at the highest value
     * in the class, 0x7f080497.
     */
    public static final int test_custom_background = 0x7f080495;

    public static final int tooltip_frame_dark = 0x7f080496;

    public static final int tooltip_frame_light = 0x7f080497;

    static {
        // Runs once when the class is initialized. Each of the seven blank finals must be assigned
        // exactly once or the class will not compile. No assignment reads another field, so their
        // order inside the block does not change any value.
        design_password_eye = 0x7f080233;
        material_ic_calendar_black_24dp = 0x7f080374;
        material_ic_edit_black_24dp = 0x7f080376;
        mtrl_dropdown_arrow = 0x7f0803b4;
        mtrl_ic_cancel = 0x7f0803b7;
        mtrl_navigation_bar_item_background = 0x7f0803b9;
        navigation_empty_icon = 0x7f0803d4;
    }
}
