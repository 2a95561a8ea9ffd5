/*
 * Holds integer identifiers for animation and motion-spec resources as public constants in a final
 * class with no other members. Values climb with declaration order from 0x7f020000 to 0x7f02001f,
 * and no two fields share one. Most fields get their value where they are declared, while twelve
 * are blank finals filled in by the static initializer at the end.
 */
package no;

public final class AnimResources {

    /**
     * A field initialized with a constant like this one is a compile-time constant, so javac
     * copies the value into every class that reads it, and a changed value reaches those classes
     * only after they are recompiled.
     */
    public static final int design_appbar_state_list_animator = 0x7f020000;

    public static final int design_fab_hide_motion_spec = 0x7f020001;

    public static final int design_fab_show_motion_spec = 0x7f020002;

    /**
     * Blank final: it is not a constant expression, so callers read it at run time after this
     * class is initialized, and it cannot be used as a switch case label.
     */
    public static final int linear_indeterminate_line1_head_interpolator;

    public static final int linear_indeterminate_line1_tail_interpolator;

    public static final int linear_indeterminate_line2_head_interpolator;

    public static final int linear_indeterminate_line2_tail_interpolator;

    public static final int m3_btn_elevated_btn_state_list_anim = 0x7f02000d;

    public static final int m3_btn_state_list_anim = 0x7f02000e;

    public static final int m3_card_elevated_state_list_anim = 0x7f02000f;

    public static final int m3_card_state_list_anim = 0x7f020010;

    public static final int m3_chip_state_list_anim = 0x7f020011;

    public static final int m3_elevated_chip_state_list_anim = 0x7f020012;

    public static final int mtrl_btn_state_list_anim = 0x7f020013;

    public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020014;

    public static final int mtrl_card_state_list_anim = 0x7f020015;

    public static final int mtrl_chip_state_list_anim = 0x7f020016;

    public static final int mtrl_extended_fab_change_size_collapse_motion_spec;

    public static final int mtrl_extended_fab_change_size_expand_motion_spec;

    public static final int mtrl_extended_fab_hide_motion_spec;

    public static final int mtrl_extended_fab_show_motion_spec;

    public static final int mtrl_extended_fab_state_list_animator = 0x7f02001b;

    public static final int mtrl_fab_hide_motion_spec;

    public static final int mtrl_fab_show_motion_spec;

    public static final int mtrl_fab_transformation_sheet_collapse_spec;

    public static final int mtrl_fab_transformation_sheet_expand_spec;

    static {
        // Each blank final must be assigned exactly once here or the class will not compile. These
        // values fill the slots 0x7f020009 to 0x7f02000c, 0x7f020017 to 0x7f02001a and 0x7f02001c
        // to 0x7f02001f between the initialized fields, so the rising order holds.
        linear_indeterminate_line1_head_interpolator = 0x7f020009;
        linear_indeterminate_line1_tail_interpolator = 0x7f02000a;
        linear_indeterminate_line2_head_interpolator = 0x7f02000b;
        linear_indeterminate_line2_tail_interpolator = 0x7f02000c;
        mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020017;
        mtrl_extended_fab_change_size_expand_motion_spec = 0x7f020018;
        mtrl_extended_fab_hide_motion_spec = 0x7f020019;
        mtrl_extended_fab_show_motion_spec = 0x7f02001a;
        mtrl_fab_hide_motion_spec = 0x7f02001c;
        mtrl_fab_show_motion_spec = 0x7f02001d;
        mtrl_fab_transformation_sheet_collapse_spec = 0x7f02001e;
        mtrl_fab_transformation_sheet_expand_spec = 0x7f02001f;
    }
}
