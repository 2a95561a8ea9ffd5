package resources.ids;

/**
 * Dimension resource ids kept as compile-time int constants. Callers inline them when they
 * compile, so changing a value also requires recompiling every user. Within each group, compat_
 * and notification_, the values run consecutively in field order. Adding an entry means picking a
 * value no other id uses, not simply the next integer, because the group that follows may already
 * hold it.
 */
public final class DimenIds {

    /**
     * Compatibility inset for material button horizontal edge
     */
    public static final int compat_button_inset_horizontal_material = 2131165290;

    /**
     * Compatibility inset for material button vertical edge
     */
    public static final int compat_button_inset_vertical_material = 2131165291;

    /**
     * Compatibility padding for material button horizontal edge
     */
    public static final int compat_button_padding_horizontal_material = 2131165292;

    /**
     * Compatibility padding for material button vertical edge
     */
    public static final int compat_button_padding_vertical_material = 2131165293;

    /**
     * Compatibility corner radius for material control
     */
    public static final int compat_control_corner_material = 2131165294;

    /**
     * Max height size of large notification icon
     */
    public static final int compat_notification_large_icon_max_height = 2131165295;

    /**
     * Max width size of large notification icon
     */
    public static final int compat_notification_large_icon_max_width = 2131165296;

    /**
     * Android Dimension
     */
    public static final int notification_action_icon_size = 2131165795;

    /**
     * Android Dimension
     */
    public static final int notification_action_text_size = 2131165796;

    /**
     * Android Dimension
     */
    public static final int notification_big_circle_margin = 2131165797;

    /**
     * Android Dimension
     */
    public static final int notification_content_margin_start = 2131165798;

    /**
     * Android Dimension
     */
    public static final int notification_large_icon_height = 2131165799;

    /**
     * Android Dimension
     */
    public static final int notification_large_icon_width = 2131165800;

    /**
     * Android Dimension
     */
    public static final int notification_main_column_padding_top = 2131165801;

    /**
     * Android Dimension
     */
    public static final int notification_media_narrow_margin = 2131165802;

    /**
     * Android Dimension
     */
    public static final int notification_right_icon_size = 2131165803;

    /**
     * Android Dimension
     */
    public static final int notification_right_side_padding_top = 2131165804;

    /**
     * Android Dimension
     */
    public static final int notification_small_icon_background_padding = 2131165805;

    /**
     * Android Dimension
     */
    public static final int notification_small_icon_size_as_large = 2131165806;

    /**
     * Android Dimension
     */
    public static final int notification_subtext_size = 2131165807;

    /**
     * Android Dimension
     */
    public static final int notification_top_pad = 2131165808;

    /**
     * Android Dimension
     */
    public static final int notification_top_pad_large_text = 2131165809;
}
