/*
 * Holds int constants named after notification and compat button dimensions, with no methods of
 * its own. Each is a static final int set from a literal, so it is a compile-time constant that
 * Java copies into every class that uses it. A changed value takes effect only in code recompiled
 * against this class.
 */
package app.resources;

public final class NotificationDimens {
    /**
     * Every constant here has a distinct value, so a switch that uses several of them as case
     * labels compiles only while they stay distinct.
     */
    public static final int compat_button_inset_horizontal_material = 2131165290;
    public static final int compat_button_inset_vertical_material = 2131165291;
    public static final int compat_button_padding_horizontal_material = 2131165292;
    public static final int compat_button_padding_vertical_material = 2131165293;
    public static final int compat_control_corner_material = 2131165294;
    public static final int compat_notification_large_icon_max_height = 2131165295;
    public static final int compat_notification_large_icon_max_width = 2131165296;
    public static final int default_gap = 2131165319;
    public static final int notification_action_icon_size = 2131165795;
    public static final int notification_action_text_size = 2131165796;
    public static final int notification_big_circle_margin = 2131165797;
    public static final int notification_content_margin_start = 2131165798;
    public static final int notification_large_icon_height = 2131165799;
    public static final int notification_large_icon_width = 2131165800;
    public static final int notification_main_column_padding_top = 2131165801;
    public static final int notification_media_narrow_margin = 2131165802;
    public static final int notification_right_icon_size = 2131165803;
    public static final int notification_right_side_padding_top = 2131165804;
    public static final int notification_small_icon_background_padding = 2131165805;
    public static final int notification_small_icon_size_as_large = 2131165806;
    public static final int notification_subtext_size = 2131165807;
    public static final int notification_top_pad = 2131165808;
    public static final int notification_top_pad_large_text = 2131165809;
}
