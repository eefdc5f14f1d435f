package com.library.xiti_base_old;

/**
 * Every field here is a static final int set from a literal, so it is a compile-time constant that
 * javac copies into each class that reads it; changing a value takes effect in a caller only after
 * that caller is recompiled.
 */
public final class R2 {
  /**
   * Style ids here run without gaps from 0x1289 to 0x135f, one per field in listed order, which
   * makes 0xd6 + 1 = 215 entries. Inserting a field in the middle would shift every later id by
   * one unless values are assigned by hand.
   */
  public static final class style {
    /**
     * Names are ordered by their characters, so ThemeOverlay_ sorts before Theme_, and names
     * starting with a capital letter come before lowercase ones such as authsdk_ and ysf_. Keep
     * this order when adding entries so the ids stay ascending.
     */
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x1289;
    public static final int TextAppearance_MaterialComponents_Tab = 0x128a;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x128b;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x128c;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x128d;
    public static final int ThemeOverlay_AppCompat = 0x128e;
    public static final int ThemeOverlay_AppCompat_ActionBar = 0x128f;
    public static final int ThemeOverlay_AppCompat_Dark = 0x1290;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x1291;
    public static final int ThemeOverlay_AppCompat_DayNight = 0x1292;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x1293;
    public static final int ThemeOverlay_AppCompat_Dialog = 0x1294;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x1295;
    public static final int ThemeOverlay_AppCompat_Light = 0x1296;
    public static final int ThemeOverlay_MaterialComponents = 0x1297;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x1298;
    public static final int ThemeOverlay_MaterialComponents_Dark = 0x1299;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x129a;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 0x129b;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x129c;
    public static final int ThemeOverlay_MaterialComponents_Light = 0x129d;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x129e;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x129f;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x12a0;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x12a1;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x12a2;
    /**
     * Theme_ ids start here at 0x12a3, directly after the last ThemeOverlay_ id, 0x12a2, because
     * ThemeOverlay_ sorts before Theme_.
     */
    public static final int Theme_AppCompat = 0x12a3;
    public static final int Theme_AppCompat_CompactMenu = 0x12a4;
    public static final int Theme_AppCompat_DayNight = 0x12a5;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x12a6;
    public static final int Theme_AppCompat_DayNight_Dialog = 0x12a7;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x12a8;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x12a9;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x12aa;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 0x12ab;
    public static final int Theme_AppCompat_Dialog = 0x12ac;
    public static final int Theme_AppCompat_DialogWhenLarge = 0x12ad;
    public static final int Theme_AppCompat_Dialog_Alert = 0x12ae;
    public static final int Theme_AppCompat_Dialog_MinWidth = 0x12af;
    public static final int Theme_AppCompat_Empty = 0x12b0;
    public static final int Theme_AppCompat_Light = 0x12b1;
    public static final int Theme_AppCompat_Light_DarkActionBar = 0x12b2;
    public static final int Theme_AppCompat_Light_Dialog = 0x12b3;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x12b4;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 0x12b5;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x12b6;
    public static final int Theme_AppCompat_Light_NoActionBar = 0x12b7;
    public static final int Theme_AppCompat_NoActionBar = 0x12b8;
    public static final int Theme_Design = 0x12b9;
    public static final int Theme_Design_BottomSheetDialog = 0x12ba;
    public static final int Theme_Design_Light = 0x12bb;
    public static final int Theme_Design_Light_BottomSheetDialog = 0x12bc;
    public static final int Theme_Design_Light_NoActionBar = 0x12bd;
    public static final int Theme_Design_NoActionBar = 0x12be;
    public static final int Theme_MaterialComponents = 0x12bf;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 0x12c0;
    public static final int Theme_MaterialComponents_Bridge = 0x12c1;
    public static final int Theme_MaterialComponents_CompactMenu = 0x12c2;
    public static final int Theme_MaterialComponents_Dialog = 0x12c3;
    public static final int Theme_MaterialComponents_DialogWhenLarge = 0x12c4;
    public static final int Theme_MaterialComponents_Dialog_Alert = 0x12c5;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 0x12c6;
    public static final int Theme_MaterialComponents_Light = 0x12c7;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 0x12c8;
    public static final int Theme_MaterialComponents_Light_Bridge = 0x12c9;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 0x12ca;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x12cb;
    public static final int Theme_MaterialComponents_Light_Dialog = 0x12cc;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 0x12cd;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 0x12ce;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x12cf;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 0x12d0;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x12d1;
    public static final int Theme_MaterialComponents_NoActionBar = 0x12d2;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x12d3;
    /**
     * Widget_ ids continue from 0x12d4, one past the last Theme_ id, 0x12d3.
     */
    public static final int Widget_AppCompat_ActionBar = 0x12d4;
    public static final int Widget_AppCompat_ActionBar_Solid = 0x12d5;
    public static final int Widget_AppCompat_ActionBar_TabBar = 0x12d6;
    public static final int Widget_AppCompat_ActionBar_TabText = 0x12d7;
    public static final int Widget_AppCompat_ActionBar_TabView = 0x12d8;
    public static final int Widget_AppCompat_ActionButton = 0x12d9;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 0x12da;
    public static final int Widget_AppCompat_ActionButton_Overflow = 0x12db;
    public static final int Widget_AppCompat_ActionMode = 0x12dc;
    public static final int Widget_AppCompat_ActivityChooserView = 0x12dd;
    public static final int Widget_AppCompat_AutoCompleteTextView = 0x12de;
    public static final int Widget_AppCompat_Button = 0x12df;
    public static final int Widget_AppCompat_ButtonBar = 0x12e0;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x12e1;
    public static final int Widget_AppCompat_Button_Borderless = 0x12e2;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 0x12e3;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x12e4;
    public static final int Widget_AppCompat_Button_Colored = 0x12e5;
    public static final int Widget_AppCompat_Button_Small = 0x12e6;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x12e7;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x12e8;
    public static final int Widget_AppCompat_CompoundButton_Switch = 0x12e9;
    public static final int Widget_AppCompat_DrawerArrowToggle = 0x12ea;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 0x12eb;
    public static final int Widget_AppCompat_EditText = 0x12ec;
    public static final int Widget_AppCompat_ImageButton = 0x12ed;
    public static final int Widget_AppCompat_Light_ActionBar = 0x12ee;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x12ef;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x12f0;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x12f1;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x12f2;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x12f3;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x12f4;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x12f5;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x12f6;
    public static final int Widget_AppCompat_Light_ActionButton = 0x12f7;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x12f8;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x12f9;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x12fa;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 0x12fb;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x12fc;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x12fd;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 0x12fe;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 0x12ff;
    public static final int Widget_AppCompat_Light_PopupMenu = 0x1300;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x1301;
    public static final int Widget_AppCompat_Light_SearchView = 0x1302;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x1303;
    public static final int Widget_AppCompat_ListMenuView = 0x1304;
    public static final int Widget_AppCompat_ListPopupWindow = 0x1305;
    public static final int Widget_AppCompat_ListView = 0x1306;
    public static final int Widget_AppCompat_ListView_DropDown = 0x1307;
    public static final int Widget_AppCompat_ListView_Menu = 0x1308;
    public static final int Widget_AppCompat_PopupMenu = 0x1309;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 0x130a;
    public static final int Widget_AppCompat_PopupWindow = 0x130b;
    public static final int Widget_AppCompat_ProgressBar = 0x130c;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x130d;
    public static final int Widget_AppCompat_RatingBar = 0x130e;
    public static final int Widget_AppCompat_RatingBar_Indicator = 0x130f;
    public static final int Widget_AppCompat_RatingBar_Small = 0x1310;
    public static final int Widget_AppCompat_SearchView = 0x1311;
    public static final int Widget_AppCompat_SearchView_ActionBar = 0x1312;
    public static final int Widget_AppCompat_SeekBar = 0x1313;
    public static final int Widget_AppCompat_SeekBar_Discrete = 0x1314;
    public static final int Widget_AppCompat_Spinner = 0x1315;
    public static final int Widget_AppCompat_Spinner_DropDown = 0x1316;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x1317;
    public static final int Widget_AppCompat_Spinner_Underlined = 0x1318;
    public static final int Widget_AppCompat_TextView = 0x1319;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 0x131a;
    public static final int Widget_AppCompat_Toolbar = 0x131b;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x131c;
    public static final int Widget_Compat_NotificationActionContainer = 0x131d;
    public static final int Widget_Compat_NotificationActionText = 0x131e;
    public static final int Widget_Design_AppBarLayout = 0x131f;
    public static final int Widget_Design_BottomNavigationView = 0x1320;
    public static final int Widget_Design_BottomSheet_Modal = 0x1321;
    public static final int Widget_Design_CollapsingToolbar = 0x1322;
    public static final int Widget_Design_FloatingActionButton = 0x1323;
    public static final int Widget_Design_NavigationView = 0x1324;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 0x1325;
    public static final int Widget_Design_Snackbar = 0x1326;
    public static final int Widget_Design_TabLayout = 0x1327;
    public static final int Widget_Design_TextInputLayout = 0x1328;
    public static final int Widget_MaterialComponents_BottomAppBar = 0x1329;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 0x132a;
    public static final int Widget_MaterialComponents_BottomNavigationView = 0x132b;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x132c;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 0x132d;
    public static final int Widget_MaterialComponents_Button = 0x132e;
    public static final int Widget_MaterialComponents_Button_Icon = 0x132f;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 0x1330;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x1331;
    public static final int Widget_MaterialComponents_Button_TextButton = 0x1332;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 0x1333;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x1334;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 0x1335;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 0x1336;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x1337;
    public static final int Widget_MaterialComponents_CardView = 0x1338;
    public static final int Widget_MaterialComponents_ChipGroup = 0x1339;
    public static final int Widget_MaterialComponents_Chip_Action = 0x133a;
    public static final int Widget_MaterialComponents_Chip_Choice = 0x133b;
    public static final int Widget_MaterialComponents_Chip_Entry = 0x133c;
    public static final int Widget_MaterialComponents_Chip_Filter = 0x133d;
    public static final int Widget_MaterialComponents_FloatingActionButton = 0x133e;
    public static final int Widget_MaterialComponents_NavigationView = 0x133f;
    public static final int Widget_MaterialComponents_Snackbar = 0x1340;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 0x1341;
    public static final int Widget_MaterialComponents_TabLayout = 0x1342;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 0x1343;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x1344;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x1345;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x1346;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x1347;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x1348;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x1349;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x134a;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x134b;
    public static final int Widget_MaterialComponents_Toolbar = 0x134c;
    public static final int Widget_Support_CoordinatorLayout = 0x134d;
    /**
     * The lowercase names start here at 0x134e, after every capitalised name, as the character
     * ordering requires.
     */
    public static final int authsdk_activity_dialog = 0x134e;
    public static final int authsdk_app_theme_day = 0x134f;
    public static final int authsdk_app_theme_light = 0x1350;
    public static final int authsdk_dialog = 0x1351;
    public static final int authsdk_loading_dialog = 0x1352;
    public static final int dialog_change_clarity = 0x1353;
    public static final int ysf_dialog_default_style = 0x1354;
    public static final int ysf_dialog_query_product_style = 0x1355;
    public static final int ysf_dialog_window_animation_style = 0x1356;
    public static final int ysf_form_dialog_style = 0x1357;
    public static final int ysf_horizontal_light_thin_divider = 0x1358;
    public static final int ysf_leave_msg_field_list_item_value = 0x1359;
    public static final int ysf_leave_msg_theme = 0x135a;
    public static final int ysf_list_view = 0x135b;
    public static final int ysf_media_select_theme = 0x135c;
    public static final int ysf_popup_dialog_style = 0x135d;
    public static final int ysf_product_dialogWindowAnim = 0x135e;
    /**
     * This is the highest style id, 0x135f. A new style appended after it would take 0x1360 if the
     * sequence is kept.
     */
    public static final int ysf_window_theme = 0x135f;
  }

  /**
   * String ids here run without gaps from 0x0f28 to 0x0fa1, which makes 0x79 + 1 = 122 entries in
   * listed order. The same character ordering applies, so abc_ entries come first.
   */
  public static final class string {
    /**
     * An id in this class is only an int. Passing a string id where a style id is expected still
     * compiles, because both are plain int, so the nested class name is the only thing that
     * separates the kinds.
     */
    public static final int abc_action_bar_home_description = 0x0f28;
    public static final int abc_action_bar_up_description = 0x0f29;
    public static final int abc_action_menu_overflow_description = 0x0f2a;
    public static final int abc_action_mode_done = 0x0f2b;
    public static final int abc_activity_chooser_view_see_all = 0x0f2c;
    public static final int abc_activitychooserview_choose_application = 0x0f2d;
    public static final int abc_capital_off = 0x0f2e;
    public static final int abc_capital_on = 0x0f2f;
    public static final int abc_font_family_body_1_material = 0x0f30;
    public static final int abc_font_family_body_2_material = 0x0f31;
    public static final int abc_font_family_button_material = 0x0f32;
    public static final int abc_font_family_caption_material = 0x0f33;
    public static final int abc_font_family_display_1_material = 0x0f34;
    public static final int abc_font_family_display_2_material = 0x0f35;
    public static final int abc_font_family_display_3_material = 0x0f36;
    public static final int abc_font_family_display_4_material = 0x0f37;
    public static final int abc_font_family_headline_material = 0x0f38;
    public static final int abc_font_family_menu_material = 0x0f39;
    public static final int abc_font_family_subhead_material = 0x0f3a;
    public static final int abc_font_family_title_material = 0x0f3b;
    public static final int abc_menu_alt_shortcut_label = 0x0f3c;
    public static final int abc_menu_ctrl_shortcut_label = 0x0f3d;
    public static final int abc_menu_delete_shortcut_label = 0x0f3e;
    public static final int abc_menu_enter_shortcut_label = 0x0f3f;
    public static final int abc_menu_function_shortcut_label = 0x0f40;
    public static final int abc_menu_meta_shortcut_label = 0x0f41;
    public static final int abc_menu_shift_shortcut_label = 0x0f42;
    public static final int abc_menu_space_shortcut_label = 0x0f43;
    public static final int abc_menu_sym_shortcut_label = 0x0f44;
    public static final int abc_prepend_shortcut_label = 0x0f45;
    public static final int abc_search_hint = 0x0f46;
    public static final int abc_searchview_description_clear = 0x0f47;
    public static final int abc_searchview_description_query = 0x0f48;
    public static final int abc_searchview_description_search = 0x0f49;
    public static final int abc_searchview_description_submit = 0x0f4a;
    public static final int abc_searchview_description_voice = 0x0f4b;
    public static final int abc_shareactionprovider_share_with = 0x0f4c;
    public static final int abc_shareactionprovider_share_with_application = 0x0f4d;
    public static final int abc_toolbar_collapse_description = 0x0f4e;
    /**
     * Entries after the abc_ block follow the same character ordering, so this one takes 0x0f4f,
     * one past 0x0f4e.
     */
    public static final int alipay_standard_sdk_loading = 0x0f4f;
    public static final int alipay_standard_sdk_loading_go_auth = 0x0f50;
    public static final int alipay_standard_sdk_loading_go_pay = 0x0f51;
    public static final int app_name = 0x0f52;
    public static final int appbar_scrolling_view_behavior = 0x0f53;
    public static final int authsdk_app_name = 0x0f54;
    public static final int back_to_mulu2 = 0x0f55;
    public static final int bottom_sheet_behavior = 0x0f56;
    public static final int btn_continue = 0x0f57;
    public static final int btn_submit = 0x0f58;
    public static final int character_counter_content_description = 0x0f59;
    public static final int character_counter_pattern = 0x0f5a;
    public static final int choice_correct = 0x0f5b;
    public static final int choice_error = 0x0f5c;
    public static final int email_login = 0x0f5d;
    public static final int fab_transformation_scrim_behavior = 0x0f5e;
    public static final int fab_transformation_sheet_behavior = 0x0f5f;
    public static final int get_verification_code = 0x0f60;
    public static final int hide_bottom_view_on_scroll_behavior = 0x0f61;
    public static final int huawei_power_1 = 0x0f62;
    public static final int huawei_power_2 = 0x0f63;
    public static final int ijkplayer_dummy = 0x0f64;
    public static final int input_phone = 0x0f65;
    public static final int input_verification_code = 0x0f66;
    public static final int jurisdiction_2 = 0x0f67;
    public static final int listen = 0x0f68;
    public static final int mtrl_chip_close_icon_content_description = 0x0f69;
    public static final int next = 0x0f6a;
    public static final int next_lesson = 0x0f6b;
    public static final int objective = 0x0f6c;
    /**
     * objective1 to objective6 take consecutive ids from 0x0f6d to 0x0f72. Code that steps through
     * them by adding to objective1 would depend on that adjacency, which any insertion between
     * them would break.
     */
    public static final int objective1 = 0x0f6d;
    public static final int objective2 = 0x0f6e;
    public static final int objective3 = 0x0f6f;
    public static final int objective4 = 0x0f70;
    public static final int objective5 = 0x0f71;
    public static final int objective6 = 0x0f72;
    public static final int password_toggle_content_description = 0x0f73;
    public static final int path_password_eye = 0x0f74;
    public static final int path_password_eye_mask_strike_through = 0x0f75;
    public static final int path_password_eye_mask_visible = 0x0f76;
    public static final int path_password_strike_through = 0x0f77;
    public static final int permission_name_calendar = 0x0f78;
    public static final int permission_name_camera = 0x0f79;
    public static final int permission_name_contacts = 0x0f7a;
    public static final int permission_name_location = 0x0f7b;
    public static final int permission_name_microphone = 0x0f7c;
    public static final int permission_name_phone = 0x0f7d;
    public static final int permission_name_sensors = 0x0f7e;
    public static final int permission_name_sms = 0x0f7f;
    public static final int permission_name_storage = 0x0f80;
    public static final int phone_login = 0x0f81;
    public static final int press_record = 0x0f82;
    public static final int privacy_policy = 0x0f83;
    public static final int redo = 0x0f84;
    public static final int redoxiti = 0x0f85;
    public static final int search_menu_title = 0x0f86;
    public static final int setting = 0x0f87;
    public static final int skip = 0x0f88;
    public static final int status_bar_notification_info_overflow = 0x0f89;
    public static final int text_correct = 0x0f8a;
    public static final int text_error = 0x0f8b;
    public static final int text_error1 = 0x0f8c;
    public static final int try_again = 0x0f8d;
    public static final int user_agreement = 0x0f8e;
    public static final int xiti_next = 0x0f8f;
    public static final int xiti_over = 0x0f90;
    public static final int ysf_abandon_edit = 0x0f91;
    public static final int ysf_activity_file_download = 0x0f92;
    public static final int ysf_activity_leave_message_detail = 0x0f93;
    public static final int ysf_afternoon_str = 0x0f94;
    public static final int ysf_again_evaluation = 0x0f95;
    public static final int ysf_again_select = 0x0f96;
    public static final int ysf_album_activity_label = 0x0f97;
    public static final int ysf_album_name_all = 0x0f98;
    public static final int ysf_already_cancel = 0x0f99;
    public static final int ysf_already_evaluation = 0x0f9a;
    public static final int ysf_already_evaluation_str = 0x0f9b;
    public static final int ysf_already_input_info = 0x0f9c;
    public static final int ysf_already_quit_advisory = 0x0f9d;
    public static final int ysf_already_quit_session = 0x0f9e;
    public static final int ysf_already_reminders = 0x0f9f;
    public static final int ysf_annex_str = 0x0fa0;
    /**
     * This is the highest string id, 0x0fa1. A new string appended after it would take 0x0fa2,
     * well below the style range starting at 0x1289.
     */
    public static final int ysf_app_name = 0x0fa1;
  }
}
