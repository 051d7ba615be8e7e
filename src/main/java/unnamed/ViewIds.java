/*
 * Non-instantiable holder of int constants, one per name. Names are declared in ASCII order, and
 * each value is larger than the one declared above it. Fields with an initializer are compile-time
 * constants that callers copy in when compiled. The rest are assigned in the static block and read
 * at run time after class initialization.
 */
package unnamed;

public final class ViewIds {
   /**
    * accessibility_action_clickable_span, at 2131361818, is one below the first custom action, so
    * the accessibility names cover 2131361818 to 2131361850 with no gaps.
    */
   public static final int accessibility_action_clickable_span = 2131361818;
   /**
    * Custom action numbers follow string order, not numeric order: _0, _1, then _10 to _19, then
    * _2. So _0 is 2131361819, _10 is 2131361821 and _2 is 2131361831.
    */
   public static final int accessibility_custom_action_0 = 2131361819;
   public static final int accessibility_custom_action_1 = 2131361820;
   public static final int accessibility_custom_action_10 = 2131361821;
   public static final int accessibility_custom_action_11 = 2131361822;
   public static final int accessibility_custom_action_12 = 2131361823;
   public static final int accessibility_custom_action_13 = 2131361824;
   public static final int accessibility_custom_action_14 = 2131361825;
   public static final int accessibility_custom_action_15 = 2131361826;
   public static final int accessibility_custom_action_16 = 2131361827;
   public static final int accessibility_custom_action_17 = 2131361828;
   public static final int accessibility_custom_action_18 = 2131361829;
   public static final int accessibility_custom_action_19 = 2131361830;
   /**
    * _2 comes after _19 (2131361830) and takes the next value. _3 likewise follows _29: 2131361841
    * then 2131361842.
    */
   public static final int accessibility_custom_action_2 = 2131361831;
   public static final int accessibility_custom_action_20 = 2131361832;
   public static final int accessibility_custom_action_21 = 2131361833;
   public static final int accessibility_custom_action_22 = 2131361834;
   public static final int accessibility_custom_action_23 = 2131361835;
   public static final int accessibility_custom_action_24 = 2131361836;
   public static final int accessibility_custom_action_25 = 2131361837;
   public static final int accessibility_custom_action_26 = 2131361838;
   public static final int accessibility_custom_action_27 = 2131361839;
   public static final int accessibility_custom_action_28 = 2131361840;
   public static final int accessibility_custom_action_29 = 2131361841;
   public static final int accessibility_custom_action_3 = 2131361842;
   public static final int accessibility_custom_action_30 = 2131361843;
   public static final int accessibility_custom_action_31 = 2131361844;
   public static final int accessibility_custom_action_4 = 2131361845;
   public static final int accessibility_custom_action_5 = 2131361846;
   public static final int accessibility_custom_action_6 = 2131361847;
   public static final int accessibility_custom_action_7 = 2131361848;
   public static final int accessibility_custom_action_8 = 2131361849;
   /**
    * _9 ends the run at 2131361850, which is 2131361819 + 31, covering the 32 custom action names
    * _0 through _31.
    */
   public static final int accessibility_custom_action_9 = 2131361850;
   /**
    * No initializer here: the static block sets action_bar to 2131361874, between 2131361850 above
    * and action_bar_root's 2131361877 below, so the ascending order holds across both places.
    * Because it is not a constant variable, it cannot serve as a switch case label.
    */
   public static final int action_bar;
   public static final int action_bar_activity_content;
   public static final int action_bar_container;
   /**
    * root and spinner, declared as 2131361877 and 2131361878, continue straight on to subtitle and
    * title, which the static block sets to 2131361879 and 2131361880.
    */
   public static final int action_bar_root = 2131361877;
   public static final int action_bar_spinner = 2131361878;
   public static final int action_bar_subtitle;
   public static final int action_bar_title;
   public static final int action_container = 2131361882;
   public static final int action_context_bar;
   public static final int action_divider = 2131361884;
   public static final int action_image = 2131361885;
   public static final int action_menu_divider = 2131361886;
   public static final int action_menu_presenter;
   public static final int action_mode_bar = 2131361888;
   public static final int action_mode_bar_stub;
   public static final int action_mode_close_button;
   public static final int action_text = 2131361891;
   /**
    * actions (2131361892) sorts after action_text because '_' comes before 's'. The static-block
    * value 2131361897 for activity_chooser_view_content then falls just before add's 2131361898.
    */
   public static final int actions = 2131361892;
   public static final int activity_chooser_view_content;
   public static final int add = 2131361898;
   /**
    * alertTitle gets 2131361915 in the static block, between add (2131361898) and async
    * (2131361965).
    */
   public static final int alertTitle;
   public static final int async = 2131361965;
   public static final int blocking = 2131362015;
   public static final int buttonPanel;
   public static final int checkbox = 2131362078;
   public static final int checked = 2131362079;
   public static final int chronometer = 2131362086;
   public static final int content;
   public static final int contentPanel;
   public static final int custom;
   public static final int customPanel;
   public static final int decor_content_parent;
   public static final int default_activity_button;
   public static final int dialog_button = 2131362232;
   public static final int edit_query;
   public static final int expand_activities_button;
   public static final int expanded_menu = 2131362329;
   public static final int forever = 2131362374;
   public static final int fragment_container_view_tag = 2131362379;
   public static final int group_divider;
   public static final int home = 2131362433;
   public static final int icon;
   public static final int icon_group = 2131362444;
   public static final int image;
   public static final int info = 2131362459;
   public static final int italic = 2131362575;
   /**
    * line1 and line3 are 2131362601 and 2131362602, one apart: values follow declaration order,
    * not the digits in the names.
    */
   public static final int line1 = 2131362601;
   public static final int line3 = 2131362602;
   /**
    * listMode comes before list_item because 'M' sorts before '_'. Their values are 2131362607 and
    * 2131362608.
    */
   public static final int listMode = 2131362607;
   public static final int list_item;
   public static final int message = 2131362685;
   public static final int multiply = 2131362731;
   public static final int none = 2131362771;
   public static final int normal = 2131362772;
   public static final int notification_background = 2131362786;
   public static final int notification_main_column = 2131362787;
   public static final int notification_main_column_container = 2131362788;
   public static final int off = 2131362794;
   public static final int on = 2131362795;
   public static final int parentPanel;
   public static final int progress_circular = 2131362956;
   public static final int progress_horizontal = 2131362957;
   public static final int radio = 2131362987;
   public static final int right_icon = 2131363029;
   public static final int right_side = 2131363030;
   public static final int screen = 2131363050;
   /**
    * The three scroll names get 2131363052, 2131363053 and 2131363054 in the static block, after
    * screen at 2131363050 and before search_badge at 2131363060.
    */
   public static final int scrollIndicatorDown;
   public static final int scrollIndicatorUp;
   public static final int scrollView;
   public static final int search_badge = 2131363060;
   public static final int search_bar = 2131363061;
   /**
    * search_button through search_voice_btn are static-block values from 2131363062 to 2131363073.
    * They continue after search_bar's 2131363061 and interleave with nothing declared inline.
    */
   public static final int search_button;
   public static final int search_close_btn;
   public static final int search_edit_frame;
   public static final int search_go_btn;
   public static final int search_mag_icon;
   public static final int search_plate;
   public static final int search_src_text;
   public static final int search_voice_btn;
   public static final int select_dialog_listview = 2131363085;
   public static final int shortcut;
   public static final int spacer;
   public static final int special_effects_controller_view_tag = 2131363147;
   public static final int split_action_bar;
   public static final int src_atop = 2131363156;
   public static final int src_in = 2131363157;
   public static final int src_over = 2131363158;
   public static final int submenuarrow;
   public static final int submit_area;
   public static final int tabMode = 2131363208;
   /**
    * The tag_ names run consecutively from 2131363212 to 2131363224, one per line.
    */
   public static final int tag_accessibility_actions = 2131363212;
   public static final int tag_accessibility_clickable_spans = 2131363213;
   public static final int tag_accessibility_heading = 2131363214;
   public static final int tag_accessibility_pane_title = 2131363215;
   public static final int tag_on_apply_window_listener = 2131363216;
   public static final int tag_on_receive_content_listener = 2131363217;
   public static final int tag_on_receive_content_mime_types = 2131363218;
   public static final int tag_screen_reader_focusable = 2131363219;
   public static final int tag_state_description = 2131363220;
   public static final int tag_transition_group = 2131363221;
   public static final int tag_unhandled_key_event_manager = 2131363222;
   public static final int tag_unhandled_key_listeners = 2131363223;
   public static final int tag_window_insets_animation_callback = 2131363224;
   public static final int text = 2131363236;
   public static final int text2 = 2131363237;
   /**
    * text2 (2131363237) precedes textSpacerNoButtons because '2' sorts before 'S'. The static
    * block gives the two spacer names 2131363239 and 2131363240.
    */
   public static final int textSpacerNoButtons;
   public static final int textSpacerNoTitle;
   public static final int time = 2131363257;
   /**
    * title, titleDividerNoCustom and title_template get 2131363260, 2131363261 and 2131363263 in
    * the static block, between time at 2131363257 and topPanel at 2131363283.
    */
   public static final int title;
   public static final int titleDividerNoCustom;
   public static final int title_template;
   public static final int topPanel;
   public static final int unchecked = 2131363348;
   public static final int uniform = 2131363349;
   public static final int up = 2131363355;
   public static final int view_tree_lifecycle_owner = 2131363384;
   public static final int view_tree_saved_state_registry_owner = 2131363386;
   public static final int view_tree_view_model_store_owner = 2131363387;
   public static final int visible_removing_fragment_view_tag = 2131363389;
   /**
    * wrap_content, at 2131363422, is the largest value here. All values, from 2131361818 up, stay
    * below Integer.MAX_VALUE (2147483647).
    */
   public static final int wrap_content = 2131363422;

   static {
      // These assignments run once, during class initialization. Code that reads the fields
      // afterwards sees these values, fetched at run time rather than copied into callers like the
      // declared constants.
      action_bar = 2131361874;
      action_bar_activity_content = 2131361875;
      action_bar_container = 2131361876;
      action_bar_subtitle = 2131361879;
      action_bar_title = 2131361880;
      action_context_bar = 2131361883;
      action_menu_presenter = 2131361887;
      action_mode_bar_stub = 2131361889;
      action_mode_close_button = 2131361890;
      activity_chooser_view_content = 2131361897;
      alertTitle = 2131361915;
      buttonPanel = 2131362034;
      content = 2131362141;
      contentPanel = 2131362144;
      custom = 2131362190;
      customPanel = 2131362191;
      decor_content_parent = 2131362201;
      default_activity_button = 2131362203;
      edit_query = 2131362269;
      expand_activities_button = 2131362326;
      group_divider = 2131362401;
      icon = 2131362442;
      image = 2131362450;
      list_item = 2131362608;
      parentPanel = 2131362823;
      scrollIndicatorDown = 2131363052;
      scrollIndicatorUp = 2131363053;
      scrollView = 2131363054;
      search_button = 2131363062;
      search_close_btn = 2131363063;
      search_edit_frame = 2131363064;
      search_go_btn = 2131363068;
      search_mag_icon = 2131363069;
      search_plate = 2131363070;
      search_src_text = 2131363072;
      search_voice_btn = 2131363073;
      shortcut = 2131363112;
      spacer = 2131363146;
      split_action_bar = 2131363150;
      submenuarrow = 2131363199;
      submit_area = 2131363201;
      textSpacerNoButtons = 2131363239;
      textSpacerNoTitle = 2131363240;
      title = 2131363260;
      titleDividerNoCustom = 2131363261;
      title_template = 2131363263;
      topPanel = 2131363283;
   }

   /**
    * The private constructor prevents instances; every member is static.
    */
   private ViewIds() {
   }
}
