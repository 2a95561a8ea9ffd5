/*
 * Holds named int constants for other code to refer to by name. All but one are compile-time
 * constants set in their declarations. textWatcher alone is a blank final that gets its value in
 * the static initializer at the end. The split matters to callers, because only compile-time
 * constants are copied into the classes that read them and can serve as switch case labels.
 */
package ui.ids;

public final class ViewIds {
    /**
     * Because these initialized fields are constant expressions, javac copies each value into
     * every class that reads it. A changed value here reaches those classes only after they are
     * recompiled too.
     */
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
     * Values are not consecutive: add is 2131296333 while alertTitle is 2131296343, so no id may
     * be derived from a neighbour by adding one. Values do rise in the same order as the names
     * sort, for example left 2131296827 before line1 2131296844.
     */
    public static final int alertTitle = 2131296343;
    public static final int async = 2131296423;
    public static final int blocking = 2131296458;
    public static final int bottom = 2131296463;
    public static final int buttonPanel = 2131296481;
    public static final int checkbox = 2131296506;
    public static final int chronometer = 2131296513;
    public static final int content = 2131296538;
    public static final int contentPanel = 2131296539;
    public static final int custom = 2131296555;
    public static final int customPanel = 2131296556;
    public static final int dataBinding = 2131296559;
    public static final int decor_content_parent = 2131296571;
    public static final int default_activity_button = 2131296572;
    public static final int edit_query = 2131296638;
    public static final int end = 2131296643;
    public static final int expand_activities_button = 2131296653;
    public static final int expanded_menu = 2131296658;
    public static final int forever = 2131296717;
    public static final int group_divider = 2131296741;
    public static final int home = 2131296763;
    public static final int icon = 2131296772;
    public static final int icon_group = 2131296778;
    public static final int image = 2131296784;
    public static final int info = 2131296799;
    public static final int italic = 2131296812;
    public static final int left = 2131296827;
    public static final int line1 = 2131296844;
    public static final int line3 = 2131296845;
    /**
     * listMode (2131296848) comes before list_item (2131296849) because an uppercase letter sorts
     * before the underscore in character order. That same ordering decides where any new name
     * fits.
     */
    public static final int listMode = 2131296848;
    public static final int list_item = 2131296849;
    public static final int message = 2131296911;
    public static final int multiply = 2131296947;
    public static final int none = 2131297008;
    public static final int normal = 2131297009;
    public static final int notification_background = 2131297010;
    public static final int notification_main_column = 2131297011;
    public static final int notification_main_column_container = 2131297012;
    public static final int onAttachStateChangeListener = 2131297017;
    public static final int onDateChanged = 2131297018;
    public static final int parentPanel = 2131297063;
    public static final int progress_circular = 2131297116;
    public static final int progress_horizontal = 2131297117;
    public static final int radio = 2131297126;
    public static final int right = 2131297146;
    public static final int right_icon = 2131297152;
    public static final int right_side = 2131297156;
    public static final int screen = 2131297195;
    public static final int scrollIndicatorDown = 2131297197;
    public static final int scrollIndicatorUp = 2131297198;
    public static final int scrollView = 2131297199;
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
    public static final int select_dialog_listview = 2131297235;
    public static final int shortcut = 2131297258;
    public static final int spacer = 2131297274;
    public static final int split_action_bar = 2131297307;
    public static final int src_atop = 2131297312;
    public static final int src_in = 2131297313;
    public static final int src_over = 2131297314;
    public static final int start = 2131297319;
    public static final int submenuarrow = 2131297333;
    public static final int submit_area = 2131297334;
    public static final int tabMode = 2131297360;
    public static final int tag_transition_group = 2131297371;
    public static final int tag_unhandled_key_event_manager = 2131297372;
    public static final int tag_unhandled_key_listeners = 2131297373;
    public static final int text = 2131297381;
    public static final int text2 = 2131297382;
    public static final int textSpacerNoButtons = 2131297389;
    public static final int textSpacerNoTitle = 2131297390;
    /**
     * textWatcher has no initializer, so it is not a constant expression. Callers read it from
     * this class at run time, which initializes ViewIds first, and it cannot appear as a switch
     * case label.
     */
    public static final int textWatcher;
    public static final int time = 2131297408;
    public static final int title = 2131297410;
    public static final int titleDividerNoCustom = 2131297411;
    public static final int title_template = 2131297418;
    public static final int top = 2131297422;
    public static final int topPanel = 2131297426;
    public static final int uniform = 2131297467;
    public static final int up = 2131297472;
    /**
     * wrap_content holds the largest value here, 2131297533, because its name sorts last.
     */
    public static final int wrap_content = 2131297533;

    static {
        // This is the only assignment to textWatcher. A blank final must be assigned exactly once
        // before static initialization ends, so removing this line or adding a second assignment
        // fails to compile. Its 2131297394 falls between textSpacerNoTitle and time, keeping the
        // sorted order.
        textWatcher = 2131297394;
    }
}
