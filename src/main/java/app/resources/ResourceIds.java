/*
 * Declares one public static final int per resource name. The names are listed in ASCII order
 * (uppercase before the underscore, and the underscore before lowercase), and the values rise
 * strictly along that order, so no two names share a value. These are compile-time constants, so
 * their values are copied into every class that reads them, and changing one here has no effect on
 * already compiled callers until they are rebuilt.
 */
package app.resources;

// [CLASS] 대상: R.id (리소스 ID 클래스)
public final class ResourceIds {
    /**
     * Values rise from here down the list but are not contiguous, so one id cannot be derived from
     * another by adding an offset.
     */
    public static final int accessibility_action_clickable_span = 2131230775;
    public static final int accessibility_custom_action_0 = 2131230776;
    public static final int accessibility_custom_action_1 = 2131230777;
    public static final int accessibility_custom_action_10 = 2131230778;
    public static final int accessibility_custom_action_11 = 2131230779;
    public static final int accessibility_custom_action_12 = 2131230780;
    public static final int accessibility_custom_action_13 = 2131230781;
    public static final int accessibility_custom_action_14 = 2131230782;
    public static final int accessibility_custom_action_15 = 2131230783;
    public static final int accessibility_custom_action_16 = 2131230784;
    public static final int accessibility_custom_action_17 = 2131230785;
    public static final int accessibility_custom_action_18 = 2131230786;
    public static final int accessibility_custom_action_19 = 2131230787;
    /**
     * Names sort by character, not by number: accessibility_custom_action_2 follows _19 and
     * precedes _20, and its value is one above that of _19.
     */
    public static final int accessibility_custom_action_2 = 2131230788;
    public static final int accessibility_custom_action_20 = 2131230789;
    public static final int accessibility_custom_action_21 = 2131230790;
    public static final int accessibility_custom_action_22 = 2131230791;
    public static final int accessibility_custom_action_23 = 2131230792;
    public static final int accessibility_custom_action_24 = 2131230793;
    public static final int accessibility_custom_action_25 = 2131230794;
    public static final int accessibility_custom_action_26 = 2131230795;
    public static final int accessibility_custom_action_27 = 2131230796;
    public static final int accessibility_custom_action_28 = 2131230797;
    public static final int accessibility_custom_action_29 = 2131230798;
    public static final int accessibility_custom_action_3 = 2131230799;
    public static final int accessibility_custom_action_30 = 2131230800;
    public static final int accessibility_custom_action_31 = 2131230801;
    public static final int accessibility_custom_action_4 = 2131230802;
    public static final int accessibility_custom_action_5 = 2131230803;
    public static final int accessibility_custom_action_6 = 2131230804;
    public static final int accessibility_custom_action_7 = 2131230805;
    public static final int accessibility_custom_action_8 = 2131230806;
    public static final int accessibility_custom_action_9 = 2131230807;
    /**
     * The value jumps from 2131230807 for the last custom action to 2131230812 here, so the
     * sequence skips numbers.
     */
    public static final int action_bar = 2131230812;
    public static final int action_bar_activity_content = 2131230813;
    public static final int action_bar_container = 2131230814;
    public static final int action_bar_root = 2131230815;
    public static final int action_bar_spinner = 2131230816;
    public static final int action_bar_subtitle = 2131230817;
    public static final int action_bar_title = 2131230818;
    public static final int action_container = 2131230819;
    public static final int action_context_bar = 2131230820;
    public static final int action_divider = 2131230821;
    public static final int action_image = 2131230822;
    public static final int action_menu_divider = 2131230823;
    public static final int action_menu_presenter = 2131230824;
    public static final int action_mode_bar = 2131230825;
    public static final int action_mode_bar_stub = 2131230826;
    public static final int action_mode_close_button = 2131230827;
    public static final int action_text = 2131230828;
    public static final int actions = 2131230829;
    public static final int activity_chooser_view_content = 2131230830;
    public static final int add = 2131230831;
    /**
     * alertTitle is three above add, not one, so neighbours in this list need not have adjacent
     * values.
     */
    public static final int alertTitle = 2131230834;
    public static final int async = 2131230848;
    public static final int blocking = 2131230860;
    public static final int buttonPanel = 2131230940;
    public static final int checkbox = 2131230996;
    public static final int checked = 2131230997;
    public static final int chronometer = 2131231009;
    public static final int content = 2131231025;
    public static final int contentPanel = 2131231026;
    public static final int custom = 2131231033;
    public static final int customPanel = 2131231034;
    public static final int decor_content_parent = 2131231042;
    public static final int default_activity_button = 2131231044;
    public static final int dialog_button = 2131231053;
    public static final int edit_query = 2131231175;
    public static final int expand_activities_button = 2131231266;
    public static final int expanded_menu = 2131231267;
    public static final int forever = 2131231287;
    public static final int group_divider = 2131231317;
    public static final int home = 2131231327;
    public static final int icon = 2131231332;
    public static final int icon_group = 2131231333;
    public static final int image = 2131231338;
    public static final int info = 2131231436;
    public static final int italic = 2131231440;
    public static final int line1 = 2131231508;
    public static final int line3 = 2131231509;
    /**
     * listMode precedes list_item because uppercase M sorts before the underscore, and their
     * values are consecutive in the same order.
     */
    public static final int listMode = 2131231511;
    public static final int list_item = 2131231512;
    public static final int message = 2131231615;
    public static final int multiply = 2131231654;
    public static final int none = 2131231672;
    public static final int normal = 2131231673;
    public static final int notification_background = 2131231675;
    public static final int notification_main_column = 2131231676;
    public static final int notification_main_column_container = 2131231677;
    public static final int off = 2131231678;
    public static final int on = 2131231679;
    public static final int parentPanel = 2131231695;
    public static final int pickerHours = 2131231715;
    public static final int pickerMeridian = 2131231716;
    public static final int pickerMinutes = 2131231717;
    public static final int progress_circular = 2131231761;
    public static final int progress_horizontal = 2131231762;
    public static final int radio = 2131231780;
    public static final int right_icon = 2131231908;
    public static final int right_side = 2131231909;
    public static final int screen = 2131231926;
    public static final int scrollIndicatorDown = 2131231930;
    public static final int scrollIndicatorUp = 2131231931;
    public static final int scrollView = 2131231932;
    /**
     * The ten search_ names take ten consecutive values, 2131231936 through 2131231945, in name
     * order.
     */
    public static final int search_badge = 2131231936;
    public static final int search_bar = 2131231937;
    public static final int search_button = 2131231938;
    public static final int search_close_btn = 2131231939;
    public static final int search_edit_frame = 2131231940;
    public static final int search_go_btn = 2131231941;
    public static final int search_mag_icon = 2131231942;
    public static final int search_plate = 2131231943;
    public static final int search_src_text = 2131231944;
    public static final int search_voice_btn = 2131231945;
    public static final int select_dialog_listview = 2131231947;
    public static final int shortcut = 2131231953;
    public static final int spacer = 2131231969;
    public static final int split_action_bar = 2131231972;
    public static final int src_atop = 2131231977;
    public static final int src_in = 2131231978;
    public static final int src_over = 2131231979;
    public static final int submenuarrow = 2131231990;
    public static final int submit_area = 2131231991;
    public static final int tabMode = 2131232001;
    /**
     * The tag_ names run from 2131232015 to 2131232026, skipping 2131232019 to 2131232021 and
     * 2131232023.
     */
    public static final int tag_accessibility_actions = 2131232015;
    public static final int tag_accessibility_clickable_spans = 2131232016;
    public static final int tag_accessibility_heading = 2131232017;
    public static final int tag_accessibility_pane_title = 2131232018;
    public static final int tag_screen_reader_focusable = 2131232022;
    public static final int tag_transition_group = 2131232024;
    public static final int tag_unhandled_key_event_manager = 2131232025;
    public static final int tag_unhandled_key_listeners = 2131232026;
    public static final int text = 2131232032;
    public static final int text2 = 2131232033;
    /**
     * textSpacerNoButtons follows text2 because the digit 2 sorts before uppercase S in ASCII, and
     * its value is two above that of text2.
     */
    public static final int textSpacerNoButtons = 2131232035;
    public static final int textSpacerNoTitle = 2131232036;
    public static final int time = 2131232163;
    public static final int title = 2131232164;
    /**
     * titleDividerNoCustom comes before title_template because uppercase D sorts before the
     * underscore, which keeps 2131232165 and 2131232166 in name order.
     */
    public static final int titleDividerNoCustom = 2131232165;
    public static final int title_template = 2131232166;
    public static final int topPanel = 2131232171;
    /**
     * The step from 2131232171 to 2131232576 here is the largest gap in the list.
     */
    public static final int unchecked = 2131232576;
    public static final int uniform = 2131232577;
    public static final int up = 2131232579;
    /**
     * This is the highest value and still below Integer.MAX_VALUE (2147483647), so every constant
     * here is a positive int.
     */
    public static final int wrap_content = 2131232611;
}
