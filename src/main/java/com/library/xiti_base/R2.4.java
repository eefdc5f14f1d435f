package com.library.xiti_base;

/**
 * Every field here is a static final int with a literal initializer, so each one is a compile-time
 * constant. That lets it appear in annotation attributes and switch case labels. It also means
 * callers compile the number in directly, so changing a value here does not reach classes that
 * were compiled earlier until they are rebuilt.
 */
public final class R2 {

  /**
   * This block has 217 entries whose values rise by exactly one per line, from 0x1599 (5529) to
   * 0x1671 (5745). Names are sorted by character code, and the values follow that order. A new
   * name placed in sorted order has no free value between its neighbours unless every later entry
   * is renumbered.
   */
  public static final class style {
    public static final int TextAppearance_StatusBar_EventContent_Time=0x1599;
    public static final int TextAppearance_StatusBar_EventContent_Title=0x159a;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x159b;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x159c;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=0x159d;
    /**
     * ThemeOverlay_ names sort before Theme_ names because 'O' has a lower character code than
     * '_'. That is why this group takes 0x159e to 0x15b2, ahead of Theme_AppCompat.
     */
    public static final int ThemeOverlay_AppCompat=0x159e;
    public static final int ThemeOverlay_AppCompat_ActionBar=0x159f;
    public static final int ThemeOverlay_AppCompat_Dark=0x15a0;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar=0x15a1;
    public static final int ThemeOverlay_AppCompat_DayNight=0x15a2;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=0x15a3;
    public static final int ThemeOverlay_AppCompat_Dialog=0x15a4;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert=0x15a5;
    public static final int ThemeOverlay_AppCompat_Light=0x15a6;
    public static final int ThemeOverlay_MaterialComponents=0x15a7;
    public static final int ThemeOverlay_MaterialComponents_ActionBar=0x15a8;
    public static final int ThemeOverlay_MaterialComponents_Dark=0x15a9;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=0x15aa;
    public static final int ThemeOverlay_MaterialComponents_Dialog=0x15ab;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=0x15ac;
    public static final int ThemeOverlay_MaterialComponents_Light=0x15ad;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText=0x15ae;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=0x15af;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=0x15b0;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=0x15b1;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x15b2;
    /**
     * The Theme_ group picks up at 0x15b3, one past the last ThemeOverlay_ value. There is no gap
     * between the two groups.
     */
    public static final int Theme_AppCompat=0x15b3;
    public static final int Theme_AppCompat_CompactMenu=0x15b4;
    public static final int Theme_AppCompat_DayNight=0x15b5;
    public static final int Theme_AppCompat_DayNight_DarkActionBar=0x15b6;
    public static final int Theme_AppCompat_DayNight_Dialog=0x15b7;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=0x15b8;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert=0x15b9;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=0x15ba;
    public static final int Theme_AppCompat_DayNight_NoActionBar=0x15bb;
    public static final int Theme_AppCompat_Dialog=0x15bc;
    public static final int Theme_AppCompat_DialogWhenLarge=0x15bd;
    public static final int Theme_AppCompat_Dialog_Alert=0x15be;
    public static final int Theme_AppCompat_Dialog_MinWidth=0x15bf;
    public static final int Theme_AppCompat_Empty=0x15c0;
    public static final int Theme_AppCompat_Light=0x15c1;
    public static final int Theme_AppCompat_Light_DarkActionBar=0x15c2;
    public static final int Theme_AppCompat_Light_Dialog=0x15c3;
    public static final int Theme_AppCompat_Light_DialogWhenLarge=0x15c4;
    public static final int Theme_AppCompat_Light_Dialog_Alert=0x15c5;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth=0x15c6;
    public static final int Theme_AppCompat_Light_NoActionBar=0x15c7;
    public static final int Theme_AppCompat_NoActionBar=0x15c8;
    public static final int Theme_Design=0x15c9;
    public static final int Theme_Design_BottomSheetDialog=0x15ca;
    public static final int Theme_Design_Light=0x15cb;
    public static final int Theme_Design_Light_BottomSheetDialog=0x15cc;
    public static final int Theme_Design_Light_NoActionBar=0x15cd;
    public static final int Theme_Design_NoActionBar=0x15ce;
    public static final int Theme_MaterialComponents=0x15cf;
    public static final int Theme_MaterialComponents_BottomSheetDialog=0x15d0;
    public static final int Theme_MaterialComponents_Bridge=0x15d1;
    public static final int Theme_MaterialComponents_CompactMenu=0x15d2;
    public static final int Theme_MaterialComponents_Dialog=0x15d3;
    public static final int Theme_MaterialComponents_DialogWhenLarge=0x15d4;
    public static final int Theme_MaterialComponents_Dialog_Alert=0x15d5;
    public static final int Theme_MaterialComponents_Dialog_MinWidth=0x15d6;
    public static final int Theme_MaterialComponents_Light=0x15d7;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog=0x15d8;
    public static final int Theme_MaterialComponents_Light_Bridge=0x15d9;
    public static final int Theme_MaterialComponents_Light_DarkActionBar=0x15da;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x15db;
    public static final int Theme_MaterialComponents_Light_Dialog=0x15dc;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge=0x15dd;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert=0x15de;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=0x15df;
    public static final int Theme_MaterialComponents_Light_NoActionBar=0x15e0;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=0x15e1;
    public static final int Theme_MaterialComponents_NoActionBar=0x15e2;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge=0x15e3;
    public static final int Widget_AppCompat_ActionBar=0x15e4;
    public static final int Widget_AppCompat_ActionBar_Solid=0x15e5;
    public static final int Widget_AppCompat_ActionBar_TabBar=0x15e6;
    public static final int Widget_AppCompat_ActionBar_TabText=0x15e7;
    public static final int Widget_AppCompat_ActionBar_TabView=0x15e8;
    public static final int Widget_AppCompat_ActionButton=0x15e9;
    public static final int Widget_AppCompat_ActionButton_CloseMode=0x15ea;
    public static final int Widget_AppCompat_ActionButton_Overflow=0x15eb;
    public static final int Widget_AppCompat_ActionMode=0x15ec;
    public static final int Widget_AppCompat_ActivityChooserView=0x15ed;
    public static final int Widget_AppCompat_AutoCompleteTextView=0x15ee;
    public static final int Widget_AppCompat_Button=0x15ef;
    /**
     * ButterBar sorts before Button_Borderless because 'B' comes before '_'. So the value sequence
     * steps from Button at 0x15ef to ButtonBar at 0x15f0, and only then to the Button_ variants at
     * 0x15f2.
     */
    public static final int Widget_AppCompat_ButtonBar=0x15f0;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog=0x15f1;
    public static final int Widget_AppCompat_Button_Borderless=0x15f2;
    public static final int Widget_AppCompat_Button_Borderless_Colored=0x15f3;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=0x15f4;
    public static final int Widget_AppCompat_Button_Colored=0x15f5;
    public static final int Widget_AppCompat_Button_Small=0x15f6;
    public static final int Widget_AppCompat_CompoundButton_CheckBox=0x15f7;
    public static final int Widget_AppCompat_CompoundButton_RadioButton=0x15f8;
    public static final int Widget_AppCompat_CompoundButton_Switch=0x15f9;
    public static final int Widget_AppCompat_DrawerArrowToggle=0x15fa;
    public static final int Widget_AppCompat_DropDownItem_Spinner=0x15fb;
    public static final int Widget_AppCompat_EditText=0x15fc;
    public static final int Widget_AppCompat_ImageButton=0x15fd;
    public static final int Widget_AppCompat_Light_ActionBar=0x15fe;
    public static final int Widget_AppCompat_Light_ActionBar_Solid=0x15ff;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=0x1600;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar=0x1601;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=0x1602;
    public static final int Widget_AppCompat_Light_ActionBar_TabText=0x1603;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x1604;
    public static final int Widget_AppCompat_Light_ActionBar_TabView=0x1605;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=0x1606;
    public static final int Widget_AppCompat_Light_ActionButton=0x1607;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode=0x1608;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow=0x1609;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse=0x160a;
    public static final int Widget_AppCompat_Light_ActivityChooserView=0x160b;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView=0x160c;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner=0x160d;
    public static final int Widget_AppCompat_Light_ListPopupWindow=0x160e;
    public static final int Widget_AppCompat_Light_ListView_DropDown=0x160f;
    public static final int Widget_AppCompat_Light_PopupMenu=0x1610;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow=0x1611;
    public static final int Widget_AppCompat_Light_SearchView=0x1612;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=0x1613;
    public static final int Widget_AppCompat_ListMenuView=0x1614;
    public static final int Widget_AppCompat_ListPopupWindow=0x1615;
    public static final int Widget_AppCompat_ListView=0x1616;
    public static final int Widget_AppCompat_ListView_DropDown=0x1617;
    public static final int Widget_AppCompat_ListView_Menu=0x1618;
    public static final int Widget_AppCompat_NotificationActionContainer=0x1619;
    public static final int Widget_AppCompat_NotificationActionText=0x161a;
    public static final int Widget_AppCompat_PopupMenu=0x161b;
    public static final int Widget_AppCompat_PopupMenu_Overflow=0x161c;
    public static final int Widget_AppCompat_PopupWindow=0x161d;
    public static final int Widget_AppCompat_ProgressBar=0x161e;
    public static final int Widget_AppCompat_ProgressBar_Horizontal=0x161f;
    public static final int Widget_AppCompat_RatingBar=0x1620;
    public static final int Widget_AppCompat_RatingBar_Indicator=0x1621;
    public static final int Widget_AppCompat_RatingBar_Small=0x1622;
    public static final int Widget_AppCompat_SearchView=0x1623;
    public static final int Widget_AppCompat_SearchView_ActionBar=0x1624;
    public static final int Widget_AppCompat_SeekBar=0x1625;
    public static final int Widget_AppCompat_SeekBar_Discrete=0x1626;
    public static final int Widget_AppCompat_Spinner=0x1627;
    public static final int Widget_AppCompat_Spinner_DropDown=0x1628;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=0x1629;
    public static final int Widget_AppCompat_Spinner_Underlined=0x162a;
    public static final int Widget_AppCompat_TextView=0x162b;
    public static final int Widget_AppCompat_TextView_SpinnerItem=0x162c;
    public static final int Widget_AppCompat_Toolbar=0x162d;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation=0x162e;
    public static final int Widget_Compat_NotificationActionContainer=0x162f;
    public static final int Widget_Compat_NotificationActionText=0x1630;
    public static final int Widget_Design_AppBarLayout=0x1631;
    public static final int Widget_Design_BottomNavigationView=0x1632;
    public static final int Widget_Design_BottomSheet_Modal=0x1633;
    public static final int Widget_Design_CollapsingToolbar=0x1634;
    public static final int Widget_Design_FloatingActionButton=0x1635;
    public static final int Widget_Design_NavigationView=0x1636;
    public static final int Widget_Design_ScrimInsetsFrameLayout=0x1637;
    public static final int Widget_Design_Snackbar=0x1638;
    public static final int Widget_Design_TabLayout=0x1639;
    public static final int Widget_Design_TextInputLayout=0x163a;
    public static final int Widget_MaterialComponents_BottomAppBar=0x163b;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored=0x163c;
    public static final int Widget_MaterialComponents_BottomNavigationView=0x163d;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored=0x163e;
    public static final int Widget_MaterialComponents_BottomSheet_Modal=0x163f;
    public static final int Widget_MaterialComponents_Button=0x1640;
    public static final int Widget_MaterialComponents_Button_Icon=0x1641;
    public static final int Widget_MaterialComponents_Button_OutlinedButton=0x1642;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=0x1643;
    public static final int Widget_MaterialComponents_Button_TextButton=0x1644;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog=0x1645;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=0x1646;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon=0x1647;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton=0x1648;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=0x1649;
    public static final int Widget_MaterialComponents_CardView=0x164a;
    public static final int Widget_MaterialComponents_ChipGroup=0x164b;
    public static final int Widget_MaterialComponents_Chip_Action=0x164c;
    public static final int Widget_MaterialComponents_Chip_Choice=0x164d;
    public static final int Widget_MaterialComponents_Chip_Entry=0x164e;
    public static final int Widget_MaterialComponents_Chip_Filter=0x164f;
    public static final int Widget_MaterialComponents_FloatingActionButton=0x1650;
    public static final int Widget_MaterialComponents_NavigationView=0x1651;
    public static final int Widget_MaterialComponents_Snackbar=0x1652;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth=0x1653;
    public static final int Widget_MaterialComponents_TabLayout=0x1654;
    public static final int Widget_MaterialComponents_TabLayout_Colored=0x1655;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=0x1656;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=0x1657;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=0x1658;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x1659;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=0x165a;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=0x165b;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=0x165c;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=0x165d;
    public static final int Widget_MaterialComponents_Toolbar=0x165e;
    public static final int Widget_Support_CoordinatorLayout=0x165f;
    /**
     * Lowercase names follow every uppercase name, because lowercase letters have higher character
     * codes. So this entry takes 0x1660, right after Widget_Support_CoordinatorLayout at 0x165f.
     */
    public static final int authsdk_activity_dialog=0x1660;
    public static final int authsdk_app_theme_day=0x1661;
    public static final int authsdk_app_theme_light=0x1662;
    public static final int authsdk_dialog=0x1663;
    public static final int authsdk_loading_dialog=0x1664;
    public static final int start_dialog=0x1665;
    public static final int ysf_dialog_default_style=0x1666;
    public static final int ysf_dialog_query_product_style=0x1667;
    public static final int ysf_dialog_window_animation_style=0x1668;
    public static final int ysf_form_dialog_style=0x1669;
    public static final int ysf_horizontal_light_thin_divider=0x166a;
    public static final int ysf_leave_msg_field_list_item_value=0x166b;
    public static final int ysf_leave_msg_theme=0x166c;
    public static final int ysf_list_view=0x166d;
    public static final int ysf_media_select_theme=0x166e;
    public static final int ysf_popup_dialog_style=0x166f;
    public static final int ysf_product_dialogWindowAnim=0x1670;
    public static final int ysf_window_theme=0x1671;
  }

  /**
   * This block has 139 entries, rising by one from 0x120b (4619) to 0x1295 (4757). The whole range
   * lies below the style range that starts at 0x1599, so no value here matches any style value.
   */
  public static final class string {
    public static final int abc_action_bar_home_description=0x120b;
    public static final int abc_action_bar_home_description_format=0x120c;
    public static final int abc_action_bar_home_subtitle_description_format=0x120d;
    public static final int abc_action_bar_up_description=0x120e;
    public static final int abc_action_menu_overflow_description=0x120f;
    public static final int abc_action_mode_done=0x1210;
    public static final int abc_activity_chooser_view_see_all=0x1211;
    public static final int abc_activitychooserview_choose_application=0x1212;
    public static final int abc_capital_off=0x1213;
    public static final int abc_capital_on=0x1214;
    public static final int abc_font_family_body_1_material=0x1215;
    public static final int abc_font_family_body_2_material=0x1216;
    public static final int abc_font_family_button_material=0x1217;
    public static final int abc_font_family_caption_material=0x1218;
    public static final int abc_font_family_display_1_material=0x1219;
    public static final int abc_font_family_display_2_material=0x121a;
    public static final int abc_font_family_display_3_material=0x121b;
    public static final int abc_font_family_display_4_material=0x121c;
    public static final int abc_font_family_headline_material=0x121d;
    public static final int abc_font_family_menu_material=0x121e;
    public static final int abc_font_family_subhead_material=0x121f;
    public static final int abc_font_family_title_material=0x1220;
    public static final int abc_menu_alt_shortcut_label=0x1221;
    public static final int abc_menu_ctrl_shortcut_label=0x1222;
    public static final int abc_menu_delete_shortcut_label=0x1223;
    public static final int abc_menu_enter_shortcut_label=0x1224;
    public static final int abc_menu_function_shortcut_label=0x1225;
    public static final int abc_menu_meta_shortcut_label=0x1226;
    public static final int abc_menu_shift_shortcut_label=0x1227;
    public static final int abc_menu_space_shortcut_label=0x1228;
    public static final int abc_menu_sym_shortcut_label=0x1229;
    public static final int abc_prepend_shortcut_label=0x122a;
    public static final int abc_search_hint=0x122b;
    public static final int abc_searchview_description_clear=0x122c;
    public static final int abc_searchview_description_query=0x122d;
    public static final int abc_searchview_description_search=0x122e;
    public static final int abc_searchview_description_submit=0x122f;
    public static final int abc_searchview_description_voice=0x1230;
    public static final int abc_shareactionprovider_share_with=0x1231;
    public static final int abc_shareactionprovider_share_with_application=0x1232;
    public static final int abc_toolbar_collapse_description=0x1233;
    /**
     * Names starting with 'a' after "abc_" continue the single run. alipay_standard_sdk_loading
     * takes 0x1234, one past abc_toolbar_collapse_description at 0x1233.
     */
    public static final int alipay_standard_sdk_loading=0x1234;
    public static final int alipay_standard_sdk_loading_go_auth=0x1235;
    public static final int alipay_standard_sdk_loading_go_pay=0x1236;
    public static final int aoshu=0x1237;
    public static final int app_name=0x1238;
    public static final int appbar_scrolling_view_behavior=0x1239;
    public static final int authsdk_app_name=0x123a;
    public static final int back_to_mulu2=0x123b;
    public static final int bottom_sheet_behavior=0x123c;
    public static final int brvah_app_name=0x123d;
    public static final int brvah_load_end=0x123e;
    public static final int brvah_load_failed=0x123f;
    public static final int brvah_loading=0x1240;
    public static final int btn_continue=0x1241;
    public static final int btn_spjj=0x1242;
    public static final int btn_submit=0x1243;
    public static final int character_counter_content_description=0x1244;
    public static final int character_counter_pattern=0x1245;
    public static final int choice_correct=0x1246;
    public static final int choice_error=0x1247;
    public static final int email_login=0x1248;
    public static final int fab_transformation_scrim_behavior=0x1249;
    public static final int fab_transformation_sheet_behavior=0x124a;
    public static final int get_verification_code=0x124b;
    public static final int hide_bottom_view_on_scroll_behavior=0x124c;
    public static final int huawei_power_1=0x124d;
    public static final int huawei_power_2=0x124e;
    public static final int input_lieshi=0x124f;
    public static final int input_phone=0x1250;
    public static final int input_verification_code=0x1251;
    public static final int jurisdiction_2=0x1252;
    public static final int lianxiti=0x1253;
    public static final int listen=0x1254;
    public static final int lyl=0x1255;
    public static final int mianfei=0x1256;
    public static final int mtrl_chip_close_icon_content_description=0x1257;
    public static final int next_lesson=0x1258;
    public static final int objective=0x1259;
    /**
     * A name sorts directly after its own shorter prefix. objective1 through objective6 therefore
     * take 0x125a through 0x125f, right after objective at 0x1259.
     */
    public static final int objective1=0x125a;
    public static final int objective2=0x125b;
    public static final int objective3=0x125c;
    public static final int objective4=0x125d;
    public static final int objective5=0x125e;
    public static final int objective6=0x125f;
    public static final int password_toggle_content_description=0x1260;
    public static final int path_password_eye=0x1261;
    public static final int path_password_eye_mask_strike_through=0x1262;
    public static final int path_password_eye_mask_visible=0x1263;
    public static final int path_password_strike_through=0x1264;
    public static final int permission_name_calendar=0x1265;
    public static final int permission_name_camera=0x1266;
    public static final int permission_name_contacts=0x1267;
    public static final int permission_name_location=0x1268;
    public static final int permission_name_microphone=0x1269;
    public static final int permission_name_phone=0x126a;
    public static final int permission_name_sensors=0x126b;
    public static final int permission_name_sms=0x126c;
    public static final int permission_name_storage=0x126d;
    public static final int phone_login=0x126e;
    public static final int press_record=0x126f;
    public static final int privacy_policy=0x1270;
    public static final int redo=0x1271;
    public static final int redoxiti=0x1272;
    public static final int search_menu_title=0x1273;
    public static final int setting=0x1274;
    public static final int skip=0x1275;
    public static final int status_bar_notification_info_overflow=0x1276;
    public static final int sx_dy_content=0x1277;
    public static final int sx_qm_content=0x1278;
    public static final int sx_qz_content=0x1279;
    public static final int sx_start_practice=0x127a;
    public static final int sx_start_test=0x127b;
    public static final int sx_study_content=0x127c;
    public static final int sx_title_practice=0x127d;
    public static final int text_correct=0x127e;
    public static final int text_error=0x127f;
    /**
     * text_error1 and text_error2 follow text_error for the same prefix reason, at 0x1280 and
     * 0x1281.
     */
    public static final int text_error1=0x1280;
    public static final int text_error2=0x1281;
    public static final int try_again=0x1282;
    public static final int user_agreement=0x1283;
    public static final int xiti_next=0x1284;
    public static final int xiti_over=0x1285;
    public static final int xqb=0x1286;
    /**
     * The ysf_ entries close this block. The last one, 0x1295, is the highest string value, and
     * the block still steps by exactly one per line up to it.
     */
    public static final int ysf_abandon_edit=0x1287;
    public static final int ysf_activity_file_download=0x1288;
    public static final int ysf_activity_leave_message_detail=0x1289;
    public static final int ysf_afternoon_str=0x128a;
    public static final int ysf_again_evaluation=0x128b;
    public static final int ysf_again_select=0x128c;
    public static final int ysf_album_activity_label=0x128d;
    public static final int ysf_album_name_all=0x128e;
    public static final int ysf_already_cancel=0x128f;
    public static final int ysf_already_evaluation=0x1290;
    public static final int ysf_already_evaluation_str=0x1291;
    public static final int ysf_already_input_info=0x1292;
    public static final int ysf_already_quit_advisory=0x1293;
    public static final int ysf_already_quit_session=0x1294;
    public static final int ysf_already_reminders=0x1295;
  }
}
