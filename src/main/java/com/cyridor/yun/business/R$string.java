/*
 * Supplies a fixed table of int identifiers, one per named text entry, which other code refers to
 * by field name rather than by literal value. The class holds only constants and a blocked
 * constructor, so it has no state and needs no call order.
 */
package com.cyridor.yun.business;

/**
 * Declared final with a private constructor, so it acts only as a namespace for its static
 * constants and can be neither subclassed nor instantiated.
 */
public final class R$string {
    /**
     * Each field is a static final int set from a literal, so Java treats it as a compile-time
     * constant and copies its value into every class that reads it. Changing a value here does not
     * affect callers that are already compiled until they are recompiled too.
     */
    public static final int abc_action_bar_home_description = 0x7f110000;
    public static final int abc_action_bar_up_description = 0x7f110001;
    public static final int abc_action_menu_overflow_description = 0x7f110002;
    public static final int abc_action_mode_done = 0x7f110003;
    public static final int abc_activity_chooser_view_see_all = 0x7f110004;
    public static final int abc_activitychooserview_choose_application = 0x7f110005;
    public static final int abc_capital_off = 0x7f110006;
    public static final int abc_capital_on = 0x7f110007;
    public static final int abc_menu_alt_shortcut_label = 0x7f110008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
    public static final int abc_menu_function_shortcut_label = 0x7f11000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
    public static final int abc_menu_space_shortcut_label = 0x7f11000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f110010;
    public static final int abc_prepend_shortcut_label = 0x7f110011;
    public static final int abc_search_hint = 0x7f110012;
    public static final int abc_searchview_description_clear = 0x7f110013;
    public static final int abc_searchview_description_query = 0x7f110014;
    public static final int abc_searchview_description_search = 0x7f110015;
    public static final int abc_searchview_description_submit = 0x7f110016;
    public static final int abc_searchview_description_voice = 0x7f110017;
    public static final int abc_shareactionprovider_share_with = 0x7f110018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
    public static final int abc_toolbar_collapse_description = 0x7f11001a;
    /**
     * The values are distinct and increasing but not contiguous: after 0x7f11001a the next entry
     * is 0x7f11001f. Code must not walk a numeric range expecting each value to have a field.
     */
    public static final int activity_show_invalid_activity = 0x7f11001f;
    public static final int appbar_scrolling_view_behavior = 0x7f110026;
    public static final int bottom_sheet_behavior = 0x7f110030;
    public static final int character_counter_content_description = 0x7f110057;
    public static final int character_counter_pattern = 0x7f110059;
    public static final int fab_transformation_scrim_behavior = 0x7f1100bd;
    public static final int fab_transformation_sheet_behavior = 0x7f1100be;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100cb;
    public static final int mtrl_chip_close_icon_content_description = 0x7f11011e;
    public static final int password_toggle_content_description = 0x7f110150;
    public static final int path_password_eye = 0x7f110151;
    public static final int path_password_eye_mask_strike_through = 0x7f110152;
    public static final int path_password_eye_mask_visible = 0x7f110153;
    public static final int path_password_strike_through = 0x7f110154;
    public static final int search_menu_title = 0x7f110168;
    public static final int status_bar_notification_info_overflow = 0x7f11019a;
    /**
     * These four entries share a prefix and sit at consecutive values, 0x7f1101f4 through
     * 0x7f1101f7.
     */
    public static final int xy_sdk_net_work_error = 0x7f1101f4;
    public static final int xy_sdk_network_error_parse_error_tips = 0x7f1101f5;
    public static final int xy_sdk_network_error_server_error_tips = 0x7f1101f6;
    public static final int xy_sdk_network_error_timeout_tips = 0x7f1101f7;

    /**
     * Private so that no instance is ever created and all access goes through the static fields.
     */
    private R$string() {
    }
}
