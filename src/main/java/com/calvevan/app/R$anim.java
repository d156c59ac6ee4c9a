/*
 * Maps each animation resource name to a fixed int ID, with one public static final constant per
 * entry, so other code can refer to an animation by symbol rather than by number. The IDs run
 * consecutively from 0x7f010000 to 0x7f010064 in the same order as the names, which are sorted,
 * giving 101 entries. The class holds no mutable state and needs no call order, because everything
 * in it is a constant read directly.
 */
package com.calvevan.app;

public final class R$anim {
  /**
   * Each ID follows the Android resource ID layout 0xPPTTEEEE. Here 0x7f is the package byte, 0x01
   * is the type byte shared by every field in this class, and 0x0000 is the entry index, so this
   * first name gets entry 0.
   */
  public static final int abc_fade_in = 0x7f010000;

  /**
   * These are compile-time constant ints, so javac copies each value into any class that reads it.
   * Changing a number here without recompiling those callers leaves them holding the old ID.
   */
  public static final int abc_fade_out = 0x7f010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static final int abc_popup_enter = 0x7f010003;

  public static final int abc_popup_exit = 0x7f010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static final int abc_slide_in_bottom = 0x7f010006;

  public static final int abc_slide_in_top = 0x7f010007;

  public static final int abc_slide_out_bottom = 0x7f010008;

  public static final int abc_slide_out_top = 0x7f010009;

  public static final int abc_tooltip_enter = 0x7f01000a;

  public static final int abc_tooltip_exit = 0x7f01000b;

  /**
   * Entry indexes follow plain character order of the names. All the abc_ names come first, and
   * activity_new_packet_exit takes the next index, 0x0c (12).
   */
  public static final int activity_new_packet_exit = 0x7f01000c;

  public static final int ad_tip_slide_in = 0x7f01000d;

  public static final int ad_tip_slide_out = 0x7f01000e;

  public static final int anim_red_packet_result = 0x7f01000f;

  public static final int bottom_to_top_in_anim = 0x7f010010;

  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010011;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010012;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010013;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010014;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010015;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010016;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010017;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010018;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010019;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001a;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001b;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001c;

  public static final int bullet_bottom_dialog_enter = 0x7f01001d;

  public static final int bullet_bottom_dialog_exit = 0x7f01001e;

  public static final int business_loading_dialog_anim = 0x7f01001f;

  public static final int cj_pay_activity_add_in_animation = 0x7f010020;

  public static final int cj_pay_activity_fade_in_animation = 0x7f010021;

  public static final int cj_pay_activity_fade_out_animation = 0x7f010022;

  public static final int cj_pay_activity_remove_out_animation = 0x7f010023;

  /**
   * The numbering does not set apart names ending in interpolator. This one simply takes index
   * 0x24 between its alphabetical neighbours, like any other entry.
   */
  public static final int cj_pay_expo_easeout_interpolator = 0x7f010024;

  public static final int cj_pay_fragment_down_out_animation = 0x7f010025;

  public static final int cj_pay_fragment_up_in_animation = 0x7f010026;

  public static final int cj_pay_quadratic_easein_interpolator = 0x7f010027;

  public static final int cj_pay_slide_in_from_bottom_with_bezier = 0x7f010028;

  public static final int cj_pay_slide_out_to_bottom_with_bezier = 0x7f010029;

  public static final int cj_pay_slide_right_in = 0x7f01002a;

  public static final int common_fake_page_alph = 0x7f01002b;

  public static final int common_fake_page_loading_rotate = 0x7f01002c;

  public static final int design_bottom_sheet_slide_in = 0x7f01002d;

  public static final int design_bottom_sheet_slide_out = 0x7f01002e;

  public static final int design_snackbar_in = 0x7f01002f;

  public static final int design_snackbar_out = 0x7f010030;

  public static final int dialog_enter_anim = 0x7f010031;

  public static final int dialog_exit_anim = 0x7f010032;

  public static final int ec_alpha_in = 0x7f010033;

  public static final int ec_alpha_out = 0x7f010034;

  public static final int ec_base_enter = 0x7f010035;

  public static final int ec_base_exit = 0x7f010036;

  public static final int ec_bottom_in = 0x7f010037;

  public static final int ec_bottom_out = 0x7f010038;

  public static final int ec_commerce_activity_in = 0x7f010039;

  public static final int ec_commerce_activity_out = 0x7f01003a;

  public static final int ec_commerce_pre_out = 0x7f01003b;

  public static final int ec_pop_bottom_in = 0x7f01003c;

  public static final int ec_pop_bottom_out = 0x7f01003d;

  public static final int ec_pop_slide_in = 0x7f01003e;

  public static final int ec_pop_slide_out = 0x7f01003f;

  public static final int ec_slide_in = 0x7f010040;

  public static final int ec_slide_out = 0x7f010041;

  public static final int ec_zoom_in = 0x7f010042;

  public static final int ec_zoom_out = 0x7f010043;

  public static final int enter_anim = 0x7f010044;

  public static final int exit_anim = 0x7f010045;

  public static final int fade_in = 0x7f010046;

  public static final int fade_out = 0x7f010047;

  public static final int fragment_fast_out_extra_slow_in = 0x7f010048;

  public static final int mtrl_bottom_sheet_slide_in = 0x7f010049;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f01004a;

  public static final int mtrl_card_lowers_interpolator = 0x7f01004b;

  public static final int perceive_dialog_exit = 0x7f01004c;

  /**
   * Underscore sorts before lowercase letters in character order. So rotate_anim (index 0x4d)
   * comes just before rotaterepeat (0x4e), even though "rotate" is shared.
   */
  public static final int rotate_anim = 0x7f01004d;

  public static final int rotaterepeat = 0x7f01004e;

  /**
   * Names with matching suffixes under different prefixes, such as this one and xysdk_ad_bg_anim,
   * still get distinct IDs (0x4f and 0x5c). Each full name is its own entry.
   */
  public static final int sceneadsdk_ad_bg_anim = 0x7f01004f;

  public static final int sceneadsdk_double_btn_tag_anim = 0x7f010050;

  public static final int shopping_popup_fade_in = 0x7f010051;

  public static final int shopping_popup_fade_out = 0x7f010052;

  public static final int slide_right_in = 0x7f010053;

  public static final int slide_up = 0x7f010054;

  public static final int td_dialog_enter = 0x7f010055;

  public static final int td_dialog_exit = 0x7f010056;

  public static final int text_switcher_in_anim = 0x7f010057;

  public static final int text_switcher_out_anim = 0x7f010058;

  public static final int toast_in_anim = 0x7f010059;

  public static final int toast_out_anim = 0x7f01005a;

  public static final int top_bottom_out_anim = 0x7f01005b;

  public static final int xysdk_ad_bg_anim = 0x7f01005c;

  public static final int xysdk_double_btn_tag_anim = 0x7f01005d;

  public static final int xysdk_fade_out_anim = 0x7f01005e;

  public static final int xysdk_gift_anim_bg = 0x7f01005f;

  public static final int xysdk_gift_anim_big_coin = 0x7f010060;

  public static final int xysdk_gift_anim_gift = 0x7f010061;

  public static final int xysdk_gift_anim_left_top_coin = 0x7f010062;

  public static final int xysdk_gift_anim_right_top_coin = 0x7f010063;

  /**
   * This is the last entry, at index 0x64, which is 100. With indexes starting at 0 that makes 101
   * animation IDs, and no two fields share a value.
   */
  public static final int xysdk_loading_dialog_anim = 0x7f010064;

  /**
   * The constructor is private and empty, so no instance can ever be made. Together with the final
   * class, this leaves the class serving only as a holder for the constants above.
   */
  private R$anim() {}
}
