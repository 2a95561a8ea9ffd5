/*
 * Holds a flat table of 531 named int constants whose values lie between 2131296257 and
 * 2131297535, with no methods or runtime logic. Other code reads them as ViewIds.NAME and compares
 * or passes the numbers on. Because every field is a static final int with a literal initializer,
 * each is a compile-time constant that javac copies into the classes that use it, so there is no
 * shared mutable state and no required call order. Values are not contiguous and do not follow
 * declaration order, so callers must look each one up by name rather than derive it by arithmetic.
 */
package app.resources4;

/**
 * The class is final, so no subclass can add or shadow entries, and it has no instance state, so
 * callers use the fields statically. A reference such as ViewIds.TOP_START compiles to the literal
 * 2131296275 in the calling class and does not trigger initialization of this class. A changed
 * value here therefore reaches other classes only after they are recompiled.
 */
public final class ViewIds {
    /**
     * The uppercase entries hold the smallest values in the table: BOTTOM_END, at 2131296257, is
     * the lowest of all 531 constants, and the run ends with TOP_START at 2131296275. The numbers
     * skip 2131296259 to 2131296261, 2131296263, 2131296267 and 2131296270, so adding one to an
     * uppercase entry does not reliably land on the next.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    public static final int NO_DEBUG = 2131296262;
    public static final int SHOW_ALL = 2131296264;
    public static final int SHOW_PATH = 2131296265;
    public static final int SHOW_PROGRESS = 2131296266;
    /**
     * TAG_FADE_INT_FADE_OUT_VISIBILITY (2131296268) and TAG_IS_ANIMATING (2131296269) are
     * adjacent, but the next TAG entry starts at 2131296271, leaving 2131296270 unused. The three
     * TAG_SLIDE entries then run from 2131296271 to 2131296273 without a gap.
     */
    public static final int TAG_FADE_INT_FADE_OUT_VISIBILITY = 2131296268;
    public static final int TAG_IS_ANIMATING = 2131296269;
    public static final int TAG_SLIDE_DOWN_IN_SLIDE_UP_OUT_VISIBILITY = 2131296271;
    public static final int TAG_SLIDE_LEFT_IN_SLIDE_RIGHT_OUT_VISIBILITY = 2131296272;
    public static final int TAG_SLIDE_RIGHT_IN_SLIDE_LEFT_OUT_VISIBILITY = 2131296273;
    public static final int TOP_END = 2131296274;
    public static final int TOP_START = 2131296275;
    /**
     * The constants from action through add form one unbroken run: 22 constants on the 22
     * consecutive values 2131296312 to 2131296333. The two values just below action, 2131296310
     * and 2131296311, belong to no constant in this class.
     */
    public static final int action = 2131296312;
    public static final int action0 = 2131296313;
    public static final int action_bar = 2131296314;
    public static final int action_bar_activity_content = 2131296315;
    public static final int action_bar_container = 2131296316;
    public static final int action_bar_root = 2131296317;
    public static final int action_bar_spinner = 2131296318;
    public static final int action_bar_subtitle = 2131296319;
    public static final int action_bar_title = 2131296320;
    public static final int action_container = 2131296321;
    public static final int action_context_bar = 2131296322;
    public static final int action_divider = 2131296323;
    public static final int action_image = 2131296324;
    public static final int action_menu_divider = 2131296325;
    public static final int action_menu_presenter = 2131296326;
    public static final int action_mode_bar = 2131296327;
    public static final int action_mode_bar_stub = 2131296328;
    public static final int action_mode_close_button = 2131296329;
    public static final int action_text = 2131296330;
    public static final int actions = 2131296331;
    public static final int activity_chooser_view_content = 2131296332;
    public static final int add = 2131296333;
    /**
     * accessibility_action_clickable_span (2131296277) is declared after add, yet its value is
     * smaller than action's, so declaration order says nothing about relative value. Because every
     * initializer is a literal, the order of these static fields has no effect on initialization
     * either.
     */
    public static final int accessibility_action_clickable_span = 2131296277;
    /**
     * The 32 accessibility_custom_action entries fill 2131296278 to 2131296309 consecutively, but
     * in the text order of their suffixes rather than numeric order. For example, _0 is
     * 2131296278, _1 is 2131296279, _10 is 2131296280, and _2 only comes at 2131296290. Computing
     * accessibility_custom_action_0 + n therefore gives the intended entry only for n of 0 or 1;
     * for n = 2 it yields 2131296280, which is _10. Map an index to one of these constants through
     * an explicit table instead.
     */
    public static final int accessibility_custom_action_0 = 2131296278;
    public static final int accessibility_custom_action_1 = 2131296279;
    public static final int accessibility_custom_action_10 = 2131296280;
    public static final int accessibility_custom_action_11 = 2131296281;
    public static final int accessibility_custom_action_12 = 2131296282;
    public static final int accessibility_custom_action_13 = 2131296283;
    public static final int accessibility_custom_action_14 = 2131296284;
    public static final int accessibility_custom_action_15 = 2131296285;
    public static final int accessibility_custom_action_16 = 2131296286;
    public static final int accessibility_custom_action_17 = 2131296287;
    public static final int accessibility_custom_action_18 = 2131296288;
    public static final int accessibility_custom_action_19 = 2131296289;
    /**
     * _2 follows _19 (2131296289), and the same text ordering puts _3 at 2131296301 right after
     * _29 and _4 at 2131296304 right after _31.
     */
    public static final int accessibility_custom_action_2 = 2131296290;
    public static final int accessibility_custom_action_20 = 2131296291;
    public static final int accessibility_custom_action_21 = 2131296292;
    public static final int accessibility_custom_action_22 = 2131296293;
    public static final int accessibility_custom_action_23 = 2131296294;
    public static final int accessibility_custom_action_24 = 2131296295;
    public static final int accessibility_custom_action_25 = 2131296296;
    public static final int accessibility_custom_action_26 = 2131296297;
    public static final int accessibility_custom_action_27 = 2131296298;
    public static final int accessibility_custom_action_28 = 2131296299;
    public static final int accessibility_custom_action_29 = 2131296300;
    public static final int accessibility_custom_action_3 = 2131296301;
    public static final int accessibility_custom_action_30 = 2131296302;
    public static final int accessibility_custom_action_31 = 2131296303;
    public static final int accessibility_custom_action_4 = 2131296304;
    public static final int accessibility_custom_action_5 = 2131296305;
    public static final int accessibility_custom_action_6 = 2131296306;
    public static final int accessibility_custom_action_7 = 2131296307;
    public static final int accessibility_custom_action_8 = 2131296308;
    public static final int accessibility_custom_action_9 = 2131296309;
    /**
     * accelerate is declared below the accessibility block, but its value falls between TOP_START
     * (2131296275) and accessibility_action_clickable_span (2131296277).
     */
    public static final int accelerate = 2131296276;
    /**
     * adjust_height and adjust_width are consecutive (2131296340, 2131296341). After alertTitle at
     * 2131296343, the next value, alignBounds, jumps to 2131296400, so 2131296344 to 2131296399
     * are unused by this class.
     */
    public static final int adjust_height = 2131296340;
    public static final int adjust_width = 2131296341;
    public static final int alertTitle = 2131296343;
    public static final int alignBounds = 2131296400;
    public static final int alignMargins = 2131296401;
    public static final int aligned = 2131296402;
    public static final int analyze_button = 2131296405;
    public static final int animateToEnd = 2131296411;
    public static final int animateToStart = 2131296412;
    public static final int animated_fraction = 2131296413;
    public static final int animation_view_raw = 2131296414;
    public static final int arc = 2131296417;
    public static final int asConfigured = 2131296420;
    public static final int async = 2131296423;
    public static final int auto = 2131296429;
    public static final int autoComplete = 2131296430;
    public static final int autoCompleteToEnd = 2131296431;
    public static final int autoCompleteToStart = 2131296432;
    /**
     * autoaccept_horizontal_middle_guideline (2131296435) is followed by back at 2131296436 and
     * back_button at 2131296438, skipping 2131296437.
     */
    public static final int autoaccept_horizontal_middle_guideline = 2131296435;
    public static final int back = 2131296436;
    public static final int back_button = 2131296438;
    public static final int balloon_inner_layout = 2131296441;
    public static final int barrier = 2131296445;
    public static final int baseline = 2131296447;
    public static final int bindingcollectiondapter_list_id = 2131296451;
    public static final int blocking = 2131296458;
    public static final int bold = 2131296461;
    public static final int bottom = 2131296463;
    public static final int bounce = 2131296479;
    public static final int buttonPanel = 2131296481;
    public static final int button_bar = 2131296482;
    public static final int camera_view = 2131296491;
    public static final int cancel_action = 2131296492;
    public static final int cancel_button = 2131296493;
    public static final int center = 2131296496;
    public static final int central_text = 2131296502;
    public static final int chain = 2131296504;
    public static final int checkbox = 2131296506;
    public static final int checked = 2131296507;
    /**
     * chip is 2131296508, chip1 to chip3 follow at 2131296509 to 2131296511, and chip_group comes
     * next at 2131296512. Here, unlike in the accessibility_custom_action block, the numeric
     * suffix matches the offset from chip.
     */
    public static final int chip = 2131296508;
    public static final int chip1 = 2131296509;
    public static final int chip2 = 2131296510;
    public static final int chip3 = 2131296511;
    public static final int chip_group = 2131296512;
    public static final int chronometer = 2131296513;
    public static final int circle_center = 2131296514;
    public static final int clear_text = 2131296518;
    public static final int clockwise = 2131296523;
    /**
     * closeButton (2131296524) and close_button (2131296525) differ only in naming style yet hold
     * distinct values, so a comparison against one never matches the other.
     */
    public static final int closeButton = 2131296524;
    public static final int close_button = 2131296525;
    public static final int color = 2131296527;
    public static final int compress = 2131296529;
    public static final int confirm_button = 2131296531;
    public static final int container = 2131296537;
    public static final int content = 2131296538;
    public static final int contentPanel = 2131296539;
    public static final int content_frame = 2131296543;
    public static final int contiguous = 2131296544;
    public static final int coordinator = 2131296546;
    public static final int cos = 2131296547;
    public static final int couchbase_id = 2131296548;
    public static final int counterclockwise = 2131296550;
    public static final int current_state = 2131296554;
    public static final int custom = 2131296555;
    public static final int customPanel = 2131296556;
    public static final int cut = 2131296557;
    public static final int dark = 2131296558;
    public static final int dataBinding = 2131296559;
    public static final int date_picker_actions = 2131296560;
    public static final int decelerate = 2131296561;
    public static final int decelerateAndComplete = 2131296562;
    public static final int decor_content_parent = 2131296571;
    public static final int default_activity_button = 2131296572;
    public static final int deltaRelative = 2131296574;
    public static final int demo_video_view = 2131296575;
    public static final int design_bottom_sheet = 2131296578;
    public static final int design_menu_item_action_area = 2131296579;
    public static final int design_menu_item_action_area_stub = 2131296580;
    public static final int design_menu_item_text = 2131296581;
    public static final int design_navigation_view = 2131296582;
    public static final int dialog_button = 2131296600;
    public static final int disjoint = 2131296610;
    public static final int dragDown = 2131296617;
    public static final int dragEnd = 2131296618;
    public static final int dragLeft = 2131296619;
    public static final int dragRight = 2131296620;
    public static final int dragStart = 2131296621;
    public static final int dragUp = 2131296622;
    public static final int drop = 2131296624;
    public static final int dropdown_menu = 2131296625;
    public static final int easeIn = 2131296631;
    public static final int easeInOut = 2131296632;
    public static final int easeOut = 2131296633;
    public static final int edit_query = 2131296638;
    public static final int elastic = 2131296639;
    public static final int end = 2131296643;
    public static final int endToStart = 2131296645;
    public static final int end_padder = 2131296646;
    public static final int expand_activities_button = 2131296653;
    public static final int expanded_menu = 2131296658;
    public static final int extra_text = 2131296676;
    public static final int fade = 2131296677;
    /**
     * favorite_home_button is 2131296684 and favorite_work_button is 2131296690, six values apart,
     * so neither can be reached from the other by a step of one.
     */
    public static final int favorite_home_button = 2131296684;
    public static final int favorite_work_button = 2131296690;
    public static final int fill = 2131296693;
    public static final int filled = 2131296696;
    /**
     * first, second and third do not ascend with their ordinal meaning: first is 2131296699,
     * second is 2131297222 and third is 2131297407.
     */
    public static final int first = 2131296699;
    public static final int fixed = 2131296707;
    public static final int flip = 2131296709;
    public static final int floating = 2131296710;
    public static final int forever = 2131296717;
    public static final int fragment_container_view_tag = 2131296724;
    public static final int ghost_view = 2131296732;
    public static final int ghost_view_holder = 2131296733;
    public static final int go = 2131296735;
    public static final int gone = 2131296737;
    public static final int group_divider = 2131296741;
    public static final int guideline = 2131296743;
    public static final int guidelineLeft = 2131296744;
    public static final int guidelineRight = 2131296745;
    public static final int header_title = 2131296756;
    public static final int help_title = 2131296757;
    public static final int home = 2131296763;
    public static final int honorRequest = 2131296767;
    public static final int horizontal = 2131296768;
    public static final int icon = 2131296772;
    public static final int icon_frame = 2131296777;
    public static final int icon_group = 2131296778;
    public static final int icon_only = 2131296779;
    public static final int ignore = 2131296782;
    public static final int ignoreRequest = 2131296783;
    public static final int image = 2131296784;
    public static final int imageButton = 2131296785;
    public static final int include = 2131296798;
    public static final int info = 2131296799;
    public static final int invisible = 2131296809;
    public static final int inward = 2131296810;
    public static final int italic = 2131296812;
    public static final int item_touch_helper_previous_elevation = 2131296814;
    public static final int jumpToEnd = 2131296815;
    public static final int jumpToStart = 2131296816;
    public static final int labeled = 2131296818;
    public static final int langage_chooser = 2131296823;
    public static final int layout = 2131296826;
    public static final int left = 2131296827;
    public static final int leftToRight = 2131296829;
    /**
     * The left_ entries take 2131296830, 2131296831, 2131296833, 2131296834 and 2131296836. The
     * offset to the right_ entry of the same suffix is 319 for button and container but 320 for
     * message_button and progress_bar, so no single offset converts a left value into a right one.
     */
    public static final int left_button = 2131296830;
    public static final int left_container = 2131296831;
    public static final int left_message_button = 2131296833;
    public static final int left_progress_bar = 2131296834;
    public static final int left_text = 2131296836;
    public static final int light = 2131296843;
    /**
     * There is no line2 constant; line3 takes the value right after line1 (2131296844, then
     * 2131296845), so a number inside a name is not an offset to rely on.
     */
    public static final int line1 = 2131296844;
    public static final int line3 = 2131296845;
    public static final int linear = 2131296846;
    public static final int listMode = 2131296848;
    public static final int list_item = 2131296849;
    public static final int listen_button = 2131296850;
    public static final int loading_bar = 2131296855;
    public static final int loading_message = 2131296856;
    public static final int location_chooser = 2131296857;
    public static final int lottie_layer_name = 2131296864;
    public static final int masked = 2131296878;
    /**
     * The 19 entries from material_clock_display to material_value_index take the consecutive
     * values 2131296879 to 2131296897, and media_actions continues the run at 2131296898.
     */
    public static final int material_clock_display = 2131296879;
    public static final int material_clock_face = 2131296880;
    public static final int material_clock_hand = 2131296881;
    public static final int material_clock_period_am_button = 2131296882;
    public static final int material_clock_period_pm_button = 2131296883;
    public static final int material_clock_period_toggle = 2131296884;
    public static final int material_hour_text_input = 2131296885;
    public static final int material_hour_tv = 2131296886;
    public static final int material_label = 2131296887;
    public static final int material_minute_text_input = 2131296888;
    public static final int material_minute_tv = 2131296889;
    public static final int material_textinput_timepicker = 2131296890;
    public static final int material_timepicker_cancel_button = 2131296891;
    public static final int material_timepicker_container = 2131296892;
    public static final int material_timepicker_edit_text = 2131296893;
    public static final int material_timepicker_mode_button = 2131296894;
    public static final int material_timepicker_ok_button = 2131296895;
    public static final int material_timepicker_view = 2131296896;
    public static final int material_value_index = 2131296897;
    public static final int media_actions = 2131296898;
    public static final int message = 2131296911;
    public static final int messagePlaceHolder = 2131296912;
    public static final int messagePlaceHolderFullScreen = 2131296913;
    public static final int middle = 2131296914;
    public static final int mini = 2131296915;
    public static final int mode_btn = 2131296916;
    public static final int month_grid = 2131296917;
    public static final int month_navigation_bar = 2131296918;
    public static final int month_navigation_fragment_toggle = 2131296919;
    public static final int month_navigation_next = 2131296920;
    public static final int month_navigation_previous = 2131296921;
    public static final int month_title = 2131296922;
    public static final int motion_base = 2131296923;
    /**
     * The 23 mtrl_ entries run without gaps from 2131296924 to 2131296946, and multiply follows at
     * 2131296947.
     */
    public static final int mtrl_anchor_parent = 2131296924;
    public static final int mtrl_calendar_day_selector_frame = 2131296925;
    public static final int mtrl_calendar_days_of_week = 2131296926;
    public static final int mtrl_calendar_frame = 2131296927;
    public static final int mtrl_calendar_main_pane = 2131296928;
    public static final int mtrl_calendar_months = 2131296929;
    public static final int mtrl_calendar_selection_frame = 2131296930;
    public static final int mtrl_calendar_text_input_frame = 2131296931;
    public static final int mtrl_calendar_year_selector_frame = 2131296932;
    public static final int mtrl_card_checked_layer_id = 2131296933;
    public static final int mtrl_child_content_container = 2131296934;
    public static final int mtrl_internal_children_alpha_tag = 2131296935;
    public static final int mtrl_motion_snapshot_view = 2131296936;
    public static final int mtrl_picker_fullscreen = 2131296937;
    public static final int mtrl_picker_header = 2131296938;
    public static final int mtrl_picker_header_selection_text = 2131296939;
    public static final int mtrl_picker_header_title_and_selection = 2131296940;
    public static final int mtrl_picker_header_toggle = 2131296941;
    public static final int mtrl_picker_text_input_date = 2131296942;
    public static final int mtrl_picker_text_input_range_end = 2131296943;
    public static final int mtrl_picker_text_input_range_start = 2131296944;
    public static final int mtrl_picker_title_text = 2131296945;
    public static final int mtrl_view_tag_bottom_padding = 2131296946;
    public static final int multiply = 2131296947;
    /**
     * my_way is 2131296967, while my_way_arrow, my_way_layout and my_way_space take 2131296972 to
     * 2131296974. The opposite_ entries show a similar split, with opposite_way_space at
     * 2131297027, four values past opposite_way.
     */
    public static final int my_way = 2131296967;
    public static final int my_way_arrow = 2131296972;
    public static final int my_way_layout = 2131296973;
    public static final int my_way_space = 2131296974;
    /**
     * The six navigation_bar_item entries are consecutive, from 2131296986 to 2131296991, and
     * navigation_header_container at 2131296993 skips one value.
     */
    public static final int navigation_bar_item_active_indicator_view = 2131296986;
    public static final int navigation_bar_item_icon_container = 2131296987;
    public static final int navigation_bar_item_icon_view = 2131296988;
    public static final int navigation_bar_item_labels_group = 2131296989;
    public static final int navigation_bar_item_large_label_view = 2131296990;
    public static final int navigation_bar_item_small_label_view = 2131296991;
    public static final int navigation_header_container = 2131296993;
    public static final int next_button = 2131296999;
    public static final int no = 2131297000;
    public static final int none = 2131297008;
    public static final int normal = 2131297009;
    public static final int notification_background = 2131297010;
    public static final int notification_main_column = 2131297011;
    public static final int notification_main_column_container = 2131297012;
    public static final int off = 2131297013;
    public static final int on = 2131297016;
    public static final int onAttachStateChangeListener = 2131297017;
    public static final int onDateChanged = 2131297018;
    public static final int opposite_arrow = 2131297021;
    public static final int opposite_layout = 2131297022;
    public static final int opposite_way = 2131297023;
    public static final int opposite_way_space = 2131297027;
    public static final int outline = 2131297035;
    public static final int outward = 2131297036;
    public static final int packed = 2131297052;
    public static final int page_icon = 2131297055;
    public static final int page_text = 2131297056;
    public static final int parallax = 2131297060;
    public static final int parent = 2131297061;
    public static final int parentPanel = 2131297063;
    public static final int parentRelative = 2131297064;
    public static final int parent_matrix = 2131297065;
    public static final int password_toggle = 2131297070;
    public static final int path = 2131297071;
    public static final int pathRelative = 2131297072;
    public static final int percent = 2131297074;
    public static final int pin = 2131297077;
    public static final int poi_no_choice = 2131297083;
    public static final int position = 2131297085;
    public static final int postLayout = 2131297092;
    /**
     * The twelve preference_item entries occupy 2131297094 to 2131297105 without gaps, ordered by
     * name, so preference_item_check is the lowest and preference_item_title the highest.
     */
    public static final int preference_item_check = 2131297094;
    public static final int preference_item_download = 2131297095;
    public static final int preference_item_download_layout = 2131297096;
    public static final int preference_item_download_progress = 2131297097;
    public static final int preference_item_download_progress_txt = 2131297098;
    public static final int preference_item_download_title = 2131297099;
    public static final int preference_item_global_download_layout = 2131297100;
    public static final int preference_item_layout = 2131297101;
    public static final int preference_item_preview = 2131297102;
    public static final int preference_item_preview_layout = 2131297103;
    public static final int preference_item_radio = 2131297104;
    public static final int preference_item_title = 2131297105;
    public static final int progress_background = 2131297114;
    public static final int progress_bar = 2131297115;
    public static final int progress_circular = 2131297116;
    public static final int progress_horizontal = 2131297117;
    public static final int progress_quarter = 2131297119;
    public static final int progresscountdownview_bar = 2131297120;
    public static final int progresscountdownview_text = 2131297121;
    public static final int quitMenu = 2131297123;
    public static final int radio = 2131297126;
    public static final int rectangles = 2131297130;
    public static final int recycler_view = 2131297131;
    public static final int restart = 2131297140;
    public static final int restitution_id = 2131297142;
    public static final int reverse = 2131297144;
    public static final int reverseSawtooth = 2131297145;
    public static final int right = 2131297146;
    /**
     * right_side is declared before rightToLeft but holds a larger value, 2131297156 against
     * 2131297148. The other right_ entries sit between them at 2131297149 to 2131297154, with
     * 2131297151 and 2131297155 unused.
     */
    public static final int right_side = 2131297156;
    public static final int rightToLeft = 2131297148;
    public static final int right_button = 2131297149;
    public static final int right_container = 2131297150;
    public static final int right_icon = 2131297152;
    public static final int right_message_button = 2131297153;
    public static final int right_progress_bar = 2131297154;
    public static final int rounded = 2131297165;
    public static final int row_index_key = 2131297180;
    /**
     * no_restitution is declared among the later entries, but its value, 2131297005, falls just
     * below none at 2131297008. With restitution_id at 2131297142 and spinner_restitution_id at
     * 2131297302, the three related names are far apart numerically.
     */
    public static final int no_restitution = 2131297005;
    public static final int save_non_transition_alpha = 2131297181;
    public static final int save_overlay_view = 2131297182;
    public static final int sawtooth = 2131297183;
    public static final int scale = 2131297184;
    public static final int scale_down = 2131297185;
    /**
     * scout_distance, scout_distance_unit and scout_icon are consecutive (2131297187 to
     * 2131297189), after which scout_number jumps to 2131297192 and scout_separator to 2131297194.
     */
    public static final int scout_distance = 2131297187;
    public static final int scout_distance_unit = 2131297188;
    public static final int scout_icon = 2131297189;
    public static final int scout_number = 2131297192;
    public static final int scout_separator = 2131297194;
    public static final int screen = 2131297195;
    public static final int scrollIndicatorDown = 2131297197;
    public static final int scrollIndicatorUp = 2131297198;
    public static final int scrollView = 2131297199;
    public static final int scrollable = 2131297200;
    public static final int scrollview_text = 2131297201;
    public static final int search_badge = 2131297202;
    public static final int search_bar = 2131297203;
    public static final int search_button = 2131297206;
    public static final int search_close_btn = 2131297208;
    public static final int search_edit_frame = 2131297209;
    public static final int search_go_btn = 2131297211;
    public static final int search_mag_icon = 2131297214;
    public static final int search_plate = 2131297215;
    public static final int search_src_text = 2131297220;
    public static final int search_voice_btn = 2131297221;
    public static final int second = 2131297222;
    public static final int seekbar = 2131297233;
    public static final int seekbar_value = 2131297234;
    public static final int select_dialog_listview = 2131297235;
    public static final int selected = 2131297236;
    public static final int selection_type = 2131297237;
    public static final int self = 2131297238;
    public static final int shortcut = 2131297258;
    public static final int sin = 2131297264;
    public static final int skip_button = 2131297267;
    public static final int slide = 2131297268;
    public static final int slider_preference_seekbar = 2131297269;
    public static final int snackbar_action = 2131297270;
    public static final int snackbar_text = 2131297271;
    public static final int spacer = 2131297274;
    public static final int special_effects_controller_view_tag = 2131297275;
    public static final int speed_limit_typology_icon = 2131297294;
    public static final int speed_limit_typology_text = 2131297295;
    public static final int spinner = 2131297299;
    public static final int spinner_poi_type = 2131297300;
    public static final int spinner_profile = 2131297301;
    public static final int spinner_restitution_id = 2131297302;
    public static final int splash_view = 2131297303;
    public static final int splashscreen_image = 2131297304;
    public static final int split_action_bar = 2131297307;
    /**
     * spline (2131297306) is declared after split_action_bar, yet its value is one lower than
     * split_action_bar's 2131297307.
     */
    public static final int spline = 2131297306;
    public static final int spread = 2131297309;
    public static final int spread_inside = 2131297310;
    public static final int square = 2131297311;
    public static final int src_atop = 2131297312;
    public static final int src_in = 2131297313;
    public static final int src_over = 2131297314;
    public static final int standard = 2131297315;
    /**
     * star_1 to star_3 take 2131297316 to 2131297318, so for these three, star_1 + (k - 1) gives
     * star_k; start follows at 2131297319.
     */
    public static final int star_1 = 2131297316;
    public static final int star_2 = 2131297317;
    public static final int star_3 = 2131297318;
    public static final int start = 2131297319;
    public static final int startHorizontal = 2131297320;
    public static final int startToEnd = 2131297322;
    public static final int startVertical = 2131297323;
    public static final int start_button = 2131297324;
    public static final int staticLayout = 2131297325;
    public static final int staticPostLayout = 2131297326;
    public static final int status_bar_latest_event_content = 2131297328;
    public static final int stop = 2131297331;
    public static final int stretch = 2131297332;
    public static final int submenuarrow = 2131297333;
    public static final int submit_area = 2131297334;
    public static final int swap = 2131297351;
    public static final int switchWidget = 2131297353;
    public static final int tabMode = 2131297360;
    /**
     * The thirteen tag_ entries are consecutive, from 2131297362 to 2131297374, and talk_button
     * continues the run at 2131297375.
     */
    public static final int tag_accessibility_actions = 2131297362;
    public static final int tag_accessibility_clickable_spans = 2131297363;
    public static final int tag_accessibility_heading = 2131297364;
    public static final int tag_accessibility_pane_title = 2131297365;
    public static final int tag_on_apply_window_listener = 2131297366;
    public static final int tag_on_receive_content_listener = 2131297367;
    public static final int tag_on_receive_content_mime_types = 2131297368;
    public static final int tag_screen_reader_focusable = 2131297369;
    public static final int tag_state_description = 2131297370;
    public static final int tag_transition_group = 2131297371;
    public static final int tag_unhandled_key_event_manager = 2131297372;
    public static final int tag_unhandled_key_listeners = 2131297373;
    public static final int tag_window_insets_animation_callback = 2131297374;
    public static final int talk_button = 2131297375;
    public static final int test_checkbox_android_button_tint = 2131297377;
    public static final int test_checkbox_app_button_tint = 2131297378;
    public static final int test_radiobutton_android_button_tint = 2131297379;
    public static final int test_radiobutton_app_button_tint = 2131297380;
    public static final int text = 2131297381;
    public static final int text2 = 2131297382;
    public static final int textSpacerNoButtons = 2131297389;
    public static final int textSpacerNoTitle = 2131297390;
    public static final int textWatcher = 2131297394;
    /**
     * text_input_end_icon, text_input_error_icon and text_input_start_icon (2131297395 to
     * 2131297397) form a separate group from the six textinput_ entries at 2131297399 to
     * 2131297404, with text_profile at 2131297398 between them. The names differ only by an
     * underscore, so pick by exact name.
     */
    public static final int text_input_end_icon = 2131297395;
    public static final int text_input_error_icon = 2131297396;
    public static final int text_input_start_icon = 2131297397;
    public static final int text_profile = 2131297398;
    public static final int textinput_counter = 2131297399;
    public static final int textinput_error = 2131297400;
    public static final int textinput_helper_text = 2131297401;
    public static final int textinput_placeholder = 2131297402;
    public static final int textinput_prefix_text = 2131297403;
    public static final int textinput_suffix_text = 2131297404;
    public static final int thinWorm = 2131297406;
    public static final int third = 2131297407;
    public static final int time = 2131297408;
    public static final int time_text = 2131297409;
    public static final int title = 2131297410;
    public static final int titleDividerNoCustom = 2131297411;
    public static final int title_template = 2131297418;
    public static final int top = 2131297422;
    public static final int topPanel = 2131297426;
    public static final int top_bar = 2131297429;
    public static final int touch_outside = 2131297435;
    /**
     * transition_current_scene through transition_transform are consecutive, from 2131297441 to
     * 2131297445, and triangle follows at 2131297446.
     */
    public static final int transition_current_scene = 2131297441;
    public static final int transition_layout_save = 2131297442;
    public static final int transition_position = 2131297443;
    public static final int transition_scene_layoutid_cache = 2131297444;
    public static final int transition_transform = 2131297445;
    public static final int triangle = 2131297446;
    public static final int type_container = 2131297465;
    public static final int unchecked = 2131297466;
    public static final int uniform = 2131297467;
    public static final int unit = 2131297468;
    public static final int unlabeled = 2131297469;
    public static final int up = 2131297472;
    public static final int version = 2131297486;
    public static final int vertical = 2131297488;
    public static final int view_offset_helper = 2131297493;
    /**
     * The three view_tree_ entries are 2131297496, 2131297498 and 2131297499; 2131297497 lies
     * between them but belongs to no constant declared here.
     */
    public static final int view_tree_lifecycle_owner = 2131297496;
    public static final int view_tree_saved_state_registry_owner = 2131297498;
    public static final int view_tree_view_model_store_owner = 2131297499;
    public static final int visible = 2131297502;
    public static final int visible_removing_fragment_view_tag = 2131297503;
    /**
     * volumeDownButton is 2131297512 and volumeUpButton is 2131297514, two apart, with 2131297513
     * unused by this class.
     */
    public static final int volumeDownButton = 2131297512;
    public static final int volumeUpButton = 2131297514;
    public static final int wait_button = 2131297518;
    /**
     * web_view (2131297520), web_view_layout (2131297521), webview (2131297522) and
     * webview_loading (2131297523) are four separate values; web_view and webview differ only by
     * an underscore.
     */
    public static final int wakeup_animation = 2131297519;
    public static final int web_view = 2131297520;
    public static final int web_view_layout = 2131297521;
    public static final int webview = 2131297522;
    public static final int webview_loading = 2131297523;
    public static final int wide = 2131297524;
    public static final int widget_open_icoyote = 2131297525;
    public static final int widget_open_overlay = 2131297526;
    public static final int withinBounds = 2131297529;
    public static final int worm = 2131297531;
    public static final int wrap = 2131297532;
    public static final int wrap_content = 2131297533;
    /**
     * zero_corner_chip, at 2131297535, is the largest value in the table. With BOTTOM_END at
     * 2131296257, the constants span 1279 possible values, and the 531 declared here use fewer
     * than half of them.
     */
    public static final int zero_corner_chip = 2131297535;
    /**
     * poi_choice is declared near the end, but its value, 2131297082, is one below poi_no_choice
     * at 2131297083.
     */
    public static final int poi_choice = 2131297082;
    /**
     * bottom_shadow (2131296477) falls numerically between bottom (2131296463) and bounce
     * (2131296479), far from where it is declared.
     */
    public static final int bottom_shadow = 2131296477;
    /**
     * progress (2131297113) is one below progress_background (2131297114). As a constant variable,
     * it can serve as a switch case label, where two labels with the same value would fail to
     * compile.
     */
    public static final int progress = 2131297113;
}
