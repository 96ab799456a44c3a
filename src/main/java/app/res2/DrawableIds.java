/*
 * Maps fixed names to int identifiers held in public static final fields, so other code can refer
 * to an entry by name instead of by its number. Most fields are initialized inline with constant
 * expressions. That makes them compile-time constants, which the Java compiler copies into any
 * class that reads them. Seven fields are declared blank and assigned in the static initializer at
 * the end, so their values are read at run time, after that initializer runs. Values rise with the
 * alphabetical order of the names, and no two fields share a value.
 */
package app.res2;

/**
 * The class is final and declares no constructor, so the compiler supplies a public no-argument
 * one; an instance carries no state of its own, since every field is static.
 */
public final class DrawableIds {
    /**
     * This is the lowest value in the class. Each later field is larger, but the steps are not
     * always one, so a value cannot be computed from a neighbour's value plus its position.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

    public static final int abc_action_bar_item_background_material = 2131165191;

    public static final int abc_btn_borderless_material = 2131165192;

    public static final int abc_btn_check_material = 2131165193;

    public static final int abc_btn_check_material_anim = 2131165194;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;

    public static final int abc_btn_colored_material = 2131165197;

    public static final int abc_btn_default_mtrl_shape = 2131165198;

    public static final int abc_btn_radio_material = 2131165199;

    public static final int abc_btn_radio_material_anim = 2131165200;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;

    public static final int abc_cab_background_internal_bg = 2131165205;

    public static final int abc_cab_background_top_material = 2131165206;

    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;

    public static final int abc_control_background_material = 2131165208;

    public static final int abc_dialog_material_background = 2131165209;

    public static final int abc_edit_text_material = 2131165210;

    public static final int abc_ic_ab_back_material = 2131165211;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;

    public static final int abc_ic_clear_material = 2131165213;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;

    public static final int abc_ic_go_search_api_material = 2131165215;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;

    public static final int abc_ic_menu_overflow_material = 2131165218;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;

    public static final int abc_ic_search_api_material = 2131165222;

    public static final int abc_ic_voice_search_api_material = 2131165223;

    public static final int abc_item_background_holo_dark = 2131165224;

    public static final int abc_item_background_holo_light = 2131165225;

    public static final int abc_list_divider_material = 2131165226;

    public static final int abc_list_divider_mtrl_alpha = 2131165227;

    public static final int abc_list_focused_holo = 2131165228;

    public static final int abc_list_longpressed_holo = 2131165229;

    public static final int abc_list_pressed_holo_dark = 2131165230;

    public static final int abc_list_pressed_holo_light = 2131165231;

    public static final int abc_list_selector_background_transition_holo_dark = 2131165232;

    public static final int abc_list_selector_background_transition_holo_light = 2131165233;

    public static final int abc_list_selector_disabled_holo_dark = 2131165234;

    public static final int abc_list_selector_disabled_holo_light = 2131165235;

    public static final int abc_list_selector_holo_dark = 2131165236;

    public static final int abc_list_selector_holo_light = 2131165237;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;

    public static final int abc_popup_background_mtrl_mult = 2131165239;

    public static final int abc_ratingbar_indicator_material = 2131165240;

    public static final int abc_ratingbar_material = 2131165241;

    public static final int abc_ratingbar_small_material = 2131165242;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;

    public static final int abc_scrubber_track_mtrl_alpha = 2131165247;

    public static final int abc_seekbar_thumb_material = 2131165248;

    public static final int abc_seekbar_tick_mark_material = 2131165249;

    public static final int abc_seekbar_track_material = 2131165250;

    public static final int abc_spinner_mtrl_am_alpha = 2131165251;

    public static final int abc_spinner_textfield_background_material = 2131165252;

    /**
     * The value jumps from 2131165252 in the field above to 2131165255 here. That leaves
     * 2131165253 and 2131165254 unnamed, so any table built from these fields has no entry for
     * them.
     */
    public static final int abc_switch_thumb_material = 2131165255;

    public static final int abc_switch_track_mtrl_alpha = 2131165256;

    public static final int abc_tab_indicator_material = 2131165257;

    public static final int abc_tab_indicator_mtrl_alpha = 2131165258;

    public static final int abc_text_cursor_material = 2131165259;

    public static final int abc_textfield_activated_mtrl_alpha = 2131165263;

    public static final int abc_textfield_default_mtrl_alpha = 2131165264;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;

    public static final int abc_textfield_search_material = 2131165267;

    public static final int abc_vector_test = 2131165268;

    /**
     * Another gap: from 2131165268 above to 2131165279 here, so the ten values in between are not
     * named in this class.
     */
    public static final int avd_hide_password = 2131165279;

    public static final int avd_show_password = 2131165280;

    public static final int btn_checkbox_checked_mtrl = 2131165284;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165285;

    public static final int btn_checkbox_unchecked_mtrl = 2131165286;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165287;

    public static final int btn_radio_off_mtrl = 2131165288;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131165289;

    public static final int btn_radio_on_mtrl = 2131165290;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131165291;

    /**
     * The value jumps from 2131165291 to 2131165323, leaving 31 values unnamed.
     */
    public static final int design_fab_background = 2131165323;

    public static final int design_ic_visibility = 2131165324;

    public static final int design_ic_visibility_off = 2131165325;

    /**
     * This blank final has no initializer; its value, 2131165326, comes from the static block.
     * Because it is not a compile-time constant, it cannot be used as a case label in a switch,
     * unlike its neighbours.
     */
    public static final int design_password_eye;

    public static final int design_snackbar_background = 2131165327;

    public static final int ic_clock_black_24dp = 2131165355;

    public static final int ic_keyboard_black_24dp = 2131165362;

    public static final int ic_m3_chip_check = 2131165365;

    public static final int ic_m3_chip_checked_circle = 2131165366;

    public static final int ic_m3_chip_close = 2131165367;

    public static final int ic_mtrl_checked_circle = 2131165369;

    public static final int ic_mtrl_chip_checked_black = 2131165370;

    public static final int ic_mtrl_chip_checked_circle = 2131165371;

    public static final int ic_mtrl_chip_close_circle = 2131165372;

    public static final int m3_appbar_background = 2131165433;

    public static final int m3_popupmenu_background_overlay = 2131165434;

    public static final int m3_radiobutton_ripple = 2131165435;

    public static final int m3_selection_control_ripple = 2131165436;

    public static final int m3_tabs_background = 2131165437;

    public static final int m3_tabs_line_indicator = 2131165438;

    public static final int m3_tabs_rounded_line_indicator = 2131165439;

    public static final int m3_tabs_transparent_background = 2131165440;

    public static final int material_cursor_drawable = 2131165442;

    /**
     * Also assigned in the static block, to 2131165443. That fills the slot between 2131165442
     * above and 2131165444 below, so the ascending order still holds.
     */
    public static final int material_ic_calendar_black_24dp;

    public static final int material_ic_clear_black_24dp = 2131165444;

    /**
     * Assigned later, to 2131165445. Changing a value in the static block is enough for callers to
     * see the new one. A change to an inline constant instead needs every class that reads it to
     * be recompiled.
     */
    public static final int material_ic_edit_black_24dp;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165446;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165447;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165448;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165449;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131165450;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131165451;

    public static final int mtrl_dialog_background = 2131165454;

    /**
     * This blank final is set to 2131165455 in the static block. A final field must be assigned
     * exactly once, so deleting that assignment stops compilation.
     */
    public static final int mtrl_dropdown_arrow;

    public static final int mtrl_ic_arrow_drop_down = 2131165456;

    public static final int mtrl_ic_arrow_drop_up = 2131165457;

    /**
     * This blank final receives 2131165458 during class initialization. Reading it from another
     * class triggers that initialization first, which reading an inline constant does not.
     */
    public static final int mtrl_ic_cancel;

    public static final int mtrl_ic_error = 2131165459;

    /**
     * Blank final set to 2131165460 in the static block, following the same pattern as the other
     * late-assigned fields.
     */
    public static final int mtrl_navigation_bar_item_background;

    public static final int mtrl_popupmenu_background = 2131165461;

    public static final int mtrl_popupmenu_background_overlay = 2131165462;

    public static final int mtrl_tabs_default_indicator = 2131165463;

    /**
     * The last blank final, set to 2131165464. The next field jumps to 2131165466, leaving
     * 2131165465 unnamed here.
     */
    public static final int navigation_empty_icon;

    public static final int notification_action_background = 2131165466;

    public static final int notification_bg = 2131165467;

    public static final int notification_bg_low = 2131165468;

    public static final int notification_bg_low_normal = 2131165469;

    public static final int notification_bg_low_pressed = 2131165470;

    public static final int notification_bg_normal = 2131165471;

    public static final int notification_bg_normal_pressed = 2131165472;

    public static final int notification_icon_background = 2131165473;

    public static final int notification_template_icon_bg = 2131165474;

    public static final int notification_template_icon_low_bg = 2131165475;

    public static final int notification_tile_bg = 2131165476;

    public static final int notify_panel_notification_icon_bg = 2131165477;

    /**
     * The value jumps from 2131165477 above to 2131165504, a gap of 26 unnamed values.
     */
    public static final int test_custom_background = 2131165504;

    /**
     * The value 2131165505, between test_custom_background and this field, is unnamed.
     */
    public static final int tooltip_frame_dark = 2131165506;

    /**
     * This is the highest value in the class, 2131165507.
     */
    public static final int tooltip_frame_light = 2131165507;

    static {
        // Runs once when the class is initialized. The seven assignments here give each blank
        // final its only value, and each value sits in the gap left for its name among the inline
        // constants.
        design_password_eye = 2131165326;
        material_ic_calendar_black_24dp = 2131165443;
        material_ic_edit_black_24dp = 2131165445;
        mtrl_dropdown_arrow = 2131165455;
        mtrl_ic_cancel = 2131165458;
        mtrl_navigation_bar_item_background = 2131165460;
        // The order of these assignments does not matter, because none of them reads another
        // field.
        navigation_empty_icon = 2131165464;
    }
}
