package unnamed;

/**
 * Holds only int constants and an empty private constructor, so the class is used purely through
 * static field reads. Being final, with its only constructor private, it cannot be subclassed or
 * instantiated from other classes.
 */
public final class DrawableResources {

  /**
   * A field with a literal initializer like this one is a constant variable, so javac copies its
   * value into every class that reads it. After a value here changes, callers compiled against the
   * old class keep the old number until they are recompiled as well.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

  /**
   * Going down the declarations, with the six assigned in the static block taken at their declared
   * positions, every value is larger than the one before, so all values in the class are distinct.
   * A new entry keeps that ordering only if its value lies between its neighbours.
   */
  public static final int abc_action_bar_item_background_material = 2131230728;

  public static final int abc_btn_borderless_material = 2131230729;

  public static final int abc_btn_check_material = 2131230730;

  public static final int abc_btn_check_material_anim = 2131230731;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

  public static final int abc_btn_colored_material = 2131230734;

  public static final int abc_btn_default_mtrl_shape = 2131230735;

  public static final int abc_btn_radio_material = 2131230736;

  public static final int abc_btn_radio_material_anim = 2131230737;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

  public static final int abc_cab_background_internal_bg = 2131230742;

  public static final int abc_cab_background_top_material = 2131230743;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

  public static final int abc_control_background_material = 2131230745;

  public static final int abc_dialog_material_background = 2131230746;

  public static final int abc_edit_text_material = 2131230747;

  public static final int abc_ic_ab_back_material = 2131230748;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

  public static final int abc_ic_clear_material = 2131230750;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

  public static final int abc_ic_go_search_api_material = 2131230752;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

  public static final int abc_ic_menu_overflow_material = 2131230755;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

  public static final int abc_ic_search_api_material = 2131230759;

  public static final int abc_ic_voice_search_api_material = 2131230760;

  public static final int abc_item_background_holo_dark = 2131230761;

  public static final int abc_item_background_holo_light = 2131230762;

  public static final int abc_list_divider_material = 2131230763;

  public static final int abc_list_divider_mtrl_alpha = 2131230764;

  public static final int abc_list_focused_holo = 2131230765;

  public static final int abc_list_longpressed_holo = 2131230766;

  public static final int abc_list_pressed_holo_dark = 2131230767;

  public static final int abc_list_pressed_holo_light = 2131230768;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

  public static final int abc_list_selector_background_transition_holo_light = 2131230770;

  public static final int abc_list_selector_disabled_holo_dark = 2131230771;

  public static final int abc_list_selector_disabled_holo_light = 2131230772;

  public static final int abc_list_selector_holo_dark = 2131230773;

  public static final int abc_list_selector_holo_light = 2131230774;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;

  public static final int abc_popup_background_mtrl_mult = 2131230776;

  public static final int abc_ratingbar_indicator_material = 2131230777;

  public static final int abc_ratingbar_material = 2131230778;

  public static final int abc_ratingbar_small_material = 2131230779;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

  public static final int abc_seekbar_thumb_material = 2131230785;

  public static final int abc_seekbar_tick_mark_material = 2131230786;

  public static final int abc_seekbar_track_material = 2131230787;

  public static final int abc_spinner_mtrl_am_alpha = 2131230788;

  public static final int abc_spinner_textfield_background_material = 2131230789;

  /**
   * The step from abc_spinner_textfield_background_material (2131230789) to this field
   * (2131230792) is three, not one, so a neighbour's value cannot be found by adding one. The same
   * kind of jump recurs below, e.g. from 2131230796 to 2131230800.
   */
  public static final int abc_switch_thumb_material = 2131230792;

  public static final int abc_switch_track_mtrl_alpha = 2131230793;

  public static final int abc_tab_indicator_material = 2131230794;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

  public static final int abc_text_cursor_material = 2131230796;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230800;

  public static final int abc_textfield_default_mtrl_alpha = 2131230801;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;

  public static final int abc_textfield_search_material = 2131230804;

  public static final int abc_vector_test = 2131230805;

  public static final int avd_hide_password = 2131230806;

  public static final int avd_show_password = 2131230807;

  /**
   * Starts at 2131230842, which is 35 above avd_show_password (2131230807). Code that loops over a
   * numeric range of these values will meet numbers that no field here holds.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230842;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230843;

  public static final int btn_checkbox_unchecked_mtrl = 2131230844;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230845;

  public static final int btn_radio_off_mtrl = 2131230846;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230847;

  public static final int btn_radio_on_mtrl = 2131230848;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230849;

  /**
   * From here on, literal-initialized fields and blank finals are interleaved. This one and
   * chucker_ic_error_notifications take literals, while the three between them get their values
   * only in the static block.
   */
  public static final int chucker_empty_payload = 2131230851;

  /**
   * Declared without an initializer, so this is a blank final rather than a constant variable.
   * Reads are not copied into callers, each read goes through the field and can trigger class
   * initialization, and the field cannot serve as a switch case label or an annotation element
   * value.
   */
  public static final int chucker_ic_decoded_url_white;

  public static final int chucker_ic_delete_white;

  public static final int chucker_ic_encoded_url_white;

  public static final int chucker_ic_error_notifications = 2131230855;

  /**
   * This field and chucker_ic_https are also blank finals. Their assigned values, 2131230856 and
   * 2131230857, fall between chucker_ic_error_notifications (2131230855) and chucker_ic_save_white
   * (2131230858), which keeps the ascending order intact.
   */
  public static final int chucker_ic_http;

  public static final int chucker_ic_https;

  public static final int chucker_ic_save_white = 2131230858;

  public static final int chucker_ic_search_white = 2131230859;

  public static final int chucker_ic_share_white = 2131230860;

  /**
   * The last blank final is assigned 2131230861, one above chucker_ic_share_white (2131230860).
   */
  public static final int chucker_ic_transaction_notification;

  /**
   * Jumps from 2131230861 to 2131230884, a difference of 23 with no field here in between.
   */
  public static final int design_fab_background = 2131230884;

  public static final int design_ic_visibility = 2131230885;

  public static final int design_ic_visibility_off = 2131230886;

  public static final int design_password_eye = 2131230887;

  public static final int design_snackbar_background = 2131230888;

  public static final int ic_clock_black_24dp = 2131230908;

  public static final int ic_keyboard_black_24dp = 2131230930;

  public static final int ic_mtrl_checked_circle = 2131230943;

  public static final int ic_mtrl_chip_checked_black = 2131230944;

  public static final int ic_mtrl_chip_checked_circle = 2131230945;

  public static final int ic_mtrl_chip_close_circle = 2131230946;

  /**
   * Jumps to 2131231122, which is 176 above ic_mtrl_chip_close_circle (2131230946).
   */
  public static final int material_cursor_drawable = 2131231122;

  public static final int material_ic_calendar_black_24dp = 2131231123;

  public static final int material_ic_clear_black_24dp = 2131231124;

  public static final int material_ic_edit_black_24dp = 2131231125;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231126;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231127;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231128;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231129;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231130;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231131;

  public static final int mtrl_dialog_background = 2131231150;

  public static final int mtrl_dropdown_arrow = 2131231151;

  public static final int mtrl_ic_arrow_drop_down = 2131231152;

  public static final int mtrl_ic_arrow_drop_up = 2131231153;

  public static final int mtrl_ic_cancel = 2131231154;

  public static final int mtrl_ic_error = 2131231155;

  public static final int mtrl_navigation_bar_item_background = 2131231156;

  public static final int mtrl_popupmenu_background = 2131231157;

  public static final int mtrl_popupmenu_background_dark = 2131231158;

  public static final int mtrl_tabs_default_indicator = 2131231159;

  public static final int navigation_empty_icon = 2131231160;

  public static final int notification_action_background = 2131231161;

  public static final int notification_bg = 2131231162;

  public static final int notification_bg_low = 2131231163;

  public static final int notification_bg_low_normal = 2131231164;

  public static final int notification_bg_low_pressed = 2131231165;

  public static final int notification_bg_normal = 2131231166;

  public static final int notification_bg_normal_pressed = 2131231167;

  public static final int notification_icon_background = 2131231168;

  public static final int notification_template_icon_bg = 2131231169;

  public static final int notification_template_icon_low_bg = 2131231170;

  public static final int notification_tile_bg = 2131231171;

  public static final int notify_panel_notification_icon_bg = 2131231172;

  /**
   * Jumps to 2131231405, which is 233 above notify_panel_notification_icon_bg (2131231172).
   */
  public static final int test_custom_background = 2131231405;

  public static final int tooltip_frame_dark = 2131231406;

  /**
   * This is the largest value in the class, so an entry appended after it needs a value above
   * 2131231407 to keep the order.
   */
  public static final int tooltip_frame_light = 2131231407;

  static {
    // The compiler requires each blank final static field to be definitely assigned exactly once
    // by the end of static initialization. Deleting or duplicating any of these six assignments is
    // a compile error. The block runs once, when the class is first initialized, after the literal
    // initializers above it in textual order.
    chucker_ic_decoded_url_white = 2131230852;
    chucker_ic_delete_white = 2131230853;
    chucker_ic_encoded_url_white = 2131230854;
    chucker_ic_http = 2131230856;
    chucker_ic_https = 2131230857;
    chucker_ic_transaction_notification = 2131230861;
  }

  /**
   * Replacing the implicit public constructor with this private one means only code inside this
   * class could create an instance, and the shown code creates none.
   */
  private DrawableResources() {
  }
}
