package com.library.xiti_base_old;

/**
 * Holds fixed integer identifiers grouped by resource kind in nested classes. Every field is a
 * static final int set from a literal, so each is a compile-time constant. The compiler copies
 * these values into any class that reads them, so changing a number here has no effect on already
 * compiled callers until they are rebuilt too.
 */
public final class R2 {
    /**
     * Drawable identifiers run without gaps from 2041 to 2124, one per field, in name order. A new
     * entry placed in name order shifts every later number by one. Each number must stay unique
     * within this class and must not overlap the dimen range, because callers compare these ints
     * directly.
     */
    public final static class drawable {
        /**
         * Because these are constant expressions, they can serve as case labels in a switch or as
         * annotation arguments. Two fields with the same value would make such a switch fail to
         * compile with a duplicate label.
         */
        public final static int ysf_message_plus_photo_normal = 2041;
        public final static int ysf_message_plus_photo_pressed = 2042;
        /**
         * The normal, pressed and selector entries sit next to each other (2041, 2042, 2043) only
         * because of name sorting. Nothing here links them, so callers must not derive one from
         * another by adding an offset.
         */
        public final static int ysf_message_plus_photo_selector = 2043;
        public final static int ysf_message_quick_entry_item_bg = 2044;
        public final static int ysf_message_right_bg_no_padding_selector = 2045;
        public final static int ysf_message_robot_answer_evaluation_bg = 2046;
        public final static int ysf_message_separator_left = 2047;
        public final static int ysf_message_separator_right = 2048;
        public final static int ysf_message_unread_news_icon_normal = 2049;
        public final static int ysf_message_unread_news_icon_pressed = 2050;
        public final static int ysf_message_unread_news_icon_selector = 2051;
        public final static int ysf_message_view_bottom = 2052;
        public final static int ysf_moon_page_selected = 2053;
        public final static int ysf_moon_page_unselected = 2054;
        public final static int ysf_msg_back_left_selector = 2055;
        public final static int ysf_msg_blue_back_right = 2056;
        public final static int ysf_msg_blue_back_right_press = 2057;
        /**
         * The name is spelled "rigth", unlike its neighbours 2056 and 2057. Callers must use
         * exactly this spelling, since only the name a caller writes is checked at compile time.
         */
        public final static int ysf_msg_blue_back_rigth_selector = 2058;
        public final static int ysf_msg_white_back_left = 2059;
        public final static int ysf_msg_white_back_left_press = 2060;
        public final static int ysf_msg_white_back_no_padding_left = 2061;
        public final static int ysf_msg_white_back_no_padding_left_press = 2062;
        public final static int ysf_msg_white_back_no_padding_right = 2063;
        public final static int ysf_msg_white_back_no_padding_right_press = 2064;
        public final static int ysf_msg_white_back_right = 2065;
        public final static int ysf_msg_white_back_right_press = 2066;
        public final static int ysf_msg_white_back_right_selector = 2067;
        public final static int ysf_new_message_notify = 2068;
        public final static int ysf_photograph_close = 2069;
        /**
         * The trailing 1 is part of the identifier and does not count anything. The speaker
         * variant at 2071 follows the same pattern.
         */
        public final static int ysf_play_audio_mode_earphone1 = 2070;
        public final static int ysf_play_audio_mode_speaker1 = 2071;
        public final static int ysf_progress_bar_grey = 2072;
        public final static int ysf_progress_bar_white = 2073;
        public final static int ysf_progress_dialog_bg = 2074;
        public final static int ysf_ptr_arrow_down = 2075;
        public final static int ysf_ptr_arrow_up = 2076;
        public final static int ysf_record_start = 2077;
        public final static int ysf_record_video = 2078;
        public final static int ysf_recording_alert = 2079;
        public final static int ysf_recording_background = 2080;
        public final static int ysf_recording_cancel = 2081;
        public final static int ysf_recording_mic = 2082;
        public final static int ysf_scrollbar_handle_holo_dark = 2083;
        public final static int ysf_session_list_entrance_left = 2084;
        public final static int ysf_session_list_entrance_right = 2085;
        public final static int ysf_shape_high_light_view_back = 2086;
        public final static int ysf_sticker_button_background_normal_layer_list = 2087;
        public final static int ysf_sticker_button_background_pressed_layer_list = 2088;
        public final static int ysf_tab_select_back = 2089;
        public final static int ysf_theme_button_shape = 2090;
        public final static int ysf_title_bar_back_icon = 2091;
        public final static int ysf_title_bar_back_icon_white = 2092;
        public final static int ysf_title_bar_back_selector = 2093;
        public final static int ysf_title_bar_bg = 2094;
        public final static int ysf_title_bar_bg_black = 2095;
        public final static int ysf_unsupport_mime_type = 2096;
        public final static int ysf_video_capture_start_btn = 2097;
        public final static int ysf_video_capture_stop_btn = 2098;
        public final static int ysf_video_play_icon = 2099;
        public final static int ysf_video_play_icon_pressed = 2100;
        public final static int ysf_video_play_icon_selector = 2101;
        public final static int ysf_video_progress_back = 2102;
        public final static int ysf_view_holder_faq_list_item_bg = 2103;
        public final static int ysf_view_pager_indicator_selector = 2104;
        public final static int ysf_watch_video_download_progress_background = 2105;
        public final static int ysf_watch_video_download_progress_foreground = 2106;
        public final static int ysf_work_sheet_priority_urgent = 2107;
        public final static int ysf_work_sheet_priority_very_urgent = 2108;
        public final static int ysf_work_sheet_unread_indicator = 2109;
        /**
         * Entries from here to the end of the class are ordered by name alone, so unrelated
         * prefixes sit beside each other. The last value, 2124, is the upper bound of the drawable
         * range.
         */
        public final static int yuandian = 2110;
        public final static int zf_bj_pad = 2111;
        public final static int zf_qrzf2_pad = 2112;
        public final static int zf_qrzf_pad = 2113;
        public final static int zf_wxzf_pad = 2114;
        public final static int zf_ywc3_pad = 2115;
        public final static int zf_ywc_pad = 2116;
        /**
         * The numbered suffixes 1 to 4 map to 2117 through 2120. This works only while the four
         * entries stay consecutive. Inserting a name between them breaks any caller that indexes
         * by base + n, for example 2117 + 3 = 2120.
         */
        public final static int zfb_pic_1 = 2117;
        public final static int zfb_pic_2 = 2118;
        public final static int zfb_pic_3 = 2119;
        public final static int zfb_pic_4 = 2120;
        public final static int zh_1 = 2121;
        public final static int zh_2 = 2122;
        public final static int zhi1 = 2123;
        public final static int zhi2 = 2124;
    }

    /**
     * Dimension identifiers run without gaps from 1065 to 1344, which is 280 entries (1344 - 1065
     * + 1). This range ends below the drawable start of 2041, so a value's range shows which
     * nested class it came from. Adding entries here must not push the range into 2041 or above.
     */
    public final static class dimen {
        /**
         * The first value of the range. Entries are sorted by name, so all abc_ entries come first
         * and take 1065 to 1145.
         */
        public final static int abc_action_bar_content_inset_material = 1065;
        public final static int abc_action_bar_content_inset_with_nav = 1066;
        public final static int abc_action_bar_default_height_material = 1067;
        public final static int abc_action_bar_default_padding_end_material = 1068;
        public final static int abc_action_bar_default_padding_start_material = 1069;
        public final static int abc_action_bar_elevation_material = 1070;
        public final static int abc_action_bar_icon_vertical_padding_material = 1071;
        public final static int abc_action_bar_overflow_padding_end_material = 1072;
        public final static int abc_action_bar_overflow_padding_start_material = 1073;
        public final static int abc_action_bar_stacked_max_height = 1074;
        public final static int abc_action_bar_stacked_tab_max_width = 1075;
        public final static int abc_action_bar_subtitle_bottom_margin_material = 1076;
        public final static int abc_action_bar_subtitle_top_margin_material = 1077;
        public final static int abc_action_button_min_height_material = 1078;
        public final static int abc_action_button_min_width_material = 1079;
        public final static int abc_action_button_min_width_overflow_material = 1080;
        public final static int abc_alert_dialog_button_bar_height = 1081;
        public final static int abc_alert_dialog_button_dimen = 1082;
        public final static int abc_button_inset_horizontal_material = 1083;
        public final static int abc_button_inset_vertical_material = 1084;
        public final static int abc_button_padding_horizontal_material = 1085;
        public final static int abc_button_padding_vertical_material = 1086;
        public final static int abc_cascading_menus_min_smallest_width = 1087;
        public final static int abc_config_prefDialogWidth = 1088;
        public final static int abc_control_corner_material = 1089;
        public final static int abc_control_inset_material = 1090;
        public final static int abc_control_padding_material = 1091;
        public final static int abc_dialog_corner_radius_material = 1092;
        public final static int abc_dialog_fixed_height_major = 1093;
        public final static int abc_dialog_fixed_height_minor = 1094;
        public final static int abc_dialog_fixed_width_major = 1095;
        public final static int abc_dialog_fixed_width_minor = 1096;
        public final static int abc_dialog_list_padding_bottom_no_buttons = 1097;
        public final static int abc_dialog_list_padding_top_no_title = 1098;
        public final static int abc_dialog_min_width_major = 1099;
        public final static int abc_dialog_min_width_minor = 1100;
        public final static int abc_dialog_padding_material = 1101;
        public final static int abc_dialog_padding_top_material = 1102;
        public final static int abc_dialog_title_divider_material = 1103;
        public final static int abc_disabled_alpha_material_dark = 1104;
        public final static int abc_disabled_alpha_material_light = 1105;
        public final static int abc_dropdownitem_icon_width = 1106;
        public final static int abc_dropdownitem_text_padding_left = 1107;
        public final static int abc_dropdownitem_text_padding_right = 1108;
        public final static int abc_edit_text_inset_bottom_material = 1109;
        public final static int abc_edit_text_inset_horizontal_material = 1110;
        public final static int abc_edit_text_inset_top_material = 1111;
        public final static int abc_floating_window_z = 1112;
        public final static int abc_list_item_height_large_material = 1113;
        public final static int abc_list_item_height_material = 1114;
        public final static int abc_list_item_height_small_material = 1115;
        public final static int abc_list_item_padding_horizontal_material = 1116;
        public final static int abc_panel_menu_list_width = 1117;
        public final static int abc_progress_bar_height_material = 1118;
        public final static int abc_search_view_preferred_height = 1119;
        public final static int abc_search_view_preferred_width = 1120;
        public final static int abc_seekbar_track_background_height_material = 1121;
        public final static int abc_seekbar_track_progress_height_material = 1122;
        public final static int abc_select_dialog_padding_start_material = 1123;
        public final static int abc_star_big = 1124;
        public final static int abc_star_medium = 1125;
        public final static int abc_star_small = 1126;
        public final static int abc_switch_padding = 1127;
        public final static int abc_text_size_body_1_material = 1128;
        public final static int abc_text_size_body_2_material = 1129;
        public final static int abc_text_size_button_material = 1130;
        public final static int abc_text_size_caption_material = 1131;
        public final static int abc_text_size_display_1_material = 1132;
        public final static int abc_text_size_display_2_material = 1133;
        public final static int abc_text_size_display_3_material = 1134;
        public final static int abc_text_size_display_4_material = 1135;
        public final static int abc_text_size_headline_material = 1136;
        public final static int abc_text_size_large_material = 1137;
        public final static int abc_text_size_medium_material = 1138;
        public final static int abc_text_size_menu_header_material = 1139;
        public final static int abc_text_size_menu_material = 1140;
        public final static int abc_text_size_small_material = 1141;
        public final static int abc_text_size_subhead_material = 1142;
        public final static int abc_text_size_subtitle_material_toolbar = 1143;
        public final static int abc_text_size_title_material = 1144;
        public final static int abc_text_size_title_material_toolbar = 1145;
        /**
         * Prefix groups continue in name order: cardview_ from 1146, compat_ from 1149, and
         * design_ from 1156. The boundaries move whenever an entry is added or removed earlier in
         * the list.
         */
        public final static int cardview_compat_inset_shadow = 1146;
        public final static int cardview_default_elevation = 1147;
        public final static int cardview_default_radius = 1148;
        public final static int compat_button_inset_horizontal_material = 1149;
        public final static int compat_button_inset_vertical_material = 1150;
        public final static int compat_button_padding_horizontal_material = 1151;
        public final static int compat_button_padding_vertical_material = 1152;
        public final static int compat_control_corner_material = 1153;
        public final static int compat_notification_large_icon_max_height = 1154;
        public final static int compat_notification_large_icon_max_width = 1155;
        public final static int design_appbar_elevation = 1156;
        public final static int design_bottom_navigation_active_item_max_width = 1157;
        public final static int design_bottom_navigation_active_item_min_width = 1158;
        public final static int design_bottom_navigation_active_text_size = 1159;
        public final static int design_bottom_navigation_elevation = 1160;
        public final static int design_bottom_navigation_height = 1161;
        public final static int design_bottom_navigation_icon_size = 1162;
        public final static int design_bottom_navigation_item_max_width = 1163;
        public final static int design_bottom_navigation_item_min_width = 1164;
        public final static int design_bottom_navigation_margin = 1165;
        public final static int design_bottom_navigation_shadow_height = 1166;
        public final static int design_bottom_navigation_text_size = 1167;
        public final static int design_bottom_sheet_modal_elevation = 1168;
        public final static int design_bottom_sheet_peek_height_min = 1169;
        public final static int design_fab_border_width = 1170;
        public final static int design_fab_elevation = 1171;
        public final static int design_fab_image_size = 1172;
        public final static int design_fab_size_mini = 1173;
        public final static int design_fab_size_normal = 1174;
        public final static int design_fab_translation_z_hovered_focused = 1175;
        public final static int design_fab_translation_z_pressed = 1176;
        public final static int design_navigation_elevation = 1177;
        public final static int design_navigation_icon_padding = 1178;
        public final static int design_navigation_icon_size = 1179;
        public final static int design_navigation_item_horizontal_padding = 1180;
        public final static int design_navigation_item_icon_padding = 1181;
        public final static int design_navigation_max_width = 1182;
        public final static int design_navigation_padding_bottom = 1183;
        public final static int design_navigation_separator_vertical_padding = 1184;
        public final static int design_snackbar_action_inline_max_width = 1185;
        public final static int design_snackbar_background_corner_radius = 1186;
        public final static int design_snackbar_elevation = 1187;
        public final static int design_snackbar_extra_spacing_horizontal = 1188;
        public final static int design_snackbar_max_width = 1189;
        public final static int design_snackbar_min_width = 1190;
        public final static int design_snackbar_padding_horizontal = 1191;
        public final static int design_snackbar_padding_vertical = 1192;
        public final static int design_snackbar_padding_vertical_2lines = 1193;
        public final static int design_snackbar_text_size = 1194;
        public final static int design_tab_max_width = 1195;
        public final static int design_tab_scrollable_min_width = 1196;
        public final static int design_tab_text_size = 1197;
        public final static int design_tab_text_size_2line = 1198;
        public final static int design_textinput_caption_translate_y = 1199;
        public final static int disabled_alpha_material_dark = 1200;
        public final static int disabled_alpha_material_light = 1201;
        public final static int fastscroll_default_thickness = 1202;
        public final static int fastscroll_margin = 1203;
        public final static int fastscroll_minimum_range = 1204;
        public final static int highlight_alpha_material_colored = 1205;
        public final static int highlight_alpha_material_dark = 1206;
        public final static int highlight_alpha_material_light = 1207;
        public final static int hint_alpha_material_dark = 1208;
        public final static int hint_alpha_material_light = 1209;
        public final static int hint_pressed_alpha_material_dark = 1210;
        public final static int hint_pressed_alpha_material_light = 1211;
        public final static int item_touch_helper_max_drag_scroll_per_frame = 1212;
        public final static int item_touch_helper_swipe_escape_max_velocity = 1213;
        public final static int item_touch_helper_swipe_escape_velocity = 1214;
        /**
         * The mtrl_ entries take 1215 to 1262. This one uses mixed case in its name, and callers
         * must match that case exactly, since Java identifiers are case sensitive.
         */
        public final static int mtrl_bottomappbar_fabOffsetEndMode = 1215;
        public final static int mtrl_bottomappbar_fab_cradle_margin = 1216;
        public final static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 1217;
        public final static int mtrl_bottomappbar_fab_cradle_vertical_offset = 1218;
        public final static int mtrl_bottomappbar_height = 1219;
        public final static int mtrl_btn_corner_radius = 1220;
        public final static int mtrl_btn_dialog_btn_min_width = 1221;
        public final static int mtrl_btn_disabled_elevation = 1222;
        public final static int mtrl_btn_disabled_z = 1223;
        public final static int mtrl_btn_elevation = 1224;
        public final static int mtrl_btn_focused_z = 1225;
        public final static int mtrl_btn_hovered_z = 1226;
        public final static int mtrl_btn_icon_btn_padding_left = 1227;
        public final static int mtrl_btn_icon_padding = 1228;
        public final static int mtrl_btn_inset = 1229;
        public final static int mtrl_btn_letter_spacing = 1230;
        public final static int mtrl_btn_padding_bottom = 1231;
        public final static int mtrl_btn_padding_left = 1232;
        public final static int mtrl_btn_padding_right = 1233;
        public final static int mtrl_btn_padding_top = 1234;
        public final static int mtrl_btn_pressed_z = 1235;
        public final static int mtrl_btn_stroke_size = 1236;
        public final static int mtrl_btn_text_btn_icon_padding = 1237;
        public final static int mtrl_btn_text_btn_padding_left = 1238;
        public final static int mtrl_btn_text_btn_padding_right = 1239;
        public final static int mtrl_btn_text_size = 1240;
        public final static int mtrl_btn_z = 1241;
        public final static int mtrl_card_elevation = 1242;
        public final static int mtrl_card_spacing = 1243;
        public final static int mtrl_chip_pressed_translation_z = 1244;
        public final static int mtrl_chip_text_size = 1245;
        public final static int mtrl_fab_elevation = 1246;
        public final static int mtrl_fab_translation_z_hovered_focused = 1247;
        public final static int mtrl_fab_translation_z_pressed = 1248;
        public final static int mtrl_navigation_elevation = 1249;
        public final static int mtrl_navigation_item_horizontal_padding = 1250;
        public final static int mtrl_navigation_item_icon_padding = 1251;
        public final static int mtrl_snackbar_background_corner_radius = 1252;
        public final static int mtrl_snackbar_margin = 1253;
        public final static int mtrl_textinput_box_bottom_offset = 1254;
        public final static int mtrl_textinput_box_corner_radius_medium = 1255;
        public final static int mtrl_textinput_box_corner_radius_small = 1256;
        public final static int mtrl_textinput_box_label_cutout_padding = 1257;
        public final static int mtrl_textinput_box_padding_end = 1258;
        public final static int mtrl_textinput_box_stroke_width_default = 1259;
        public final static int mtrl_textinput_box_stroke_width_focused = 1260;
        public final static int mtrl_textinput_outline_box_expanded_padding = 1261;
        public final static int mtrl_toolbar_default_height = 1262;
        public final static int notification_action_icon_size = 1263;
        public final static int notification_action_text_size = 1264;
        public final static int notification_big_circle_margin = 1265;
        public final static int notification_content_margin_start = 1266;
        public final static int notification_large_icon_height = 1267;
        public final static int notification_large_icon_width = 1268;
        public final static int notification_main_column_padding_top = 1269;
        public final static int notification_media_narrow_margin = 1270;
        public final static int notification_right_icon_size = 1271;
        public final static int notification_right_side_padding_top = 1272;
        public final static int notification_small_icon_background_padding = 1273;
        public final static int notification_small_icon_size_as_large = 1274;
        public final static int notification_subtext_size = 1275;
        public final static int notification_top_pad = 1276;
        public final static int notification_top_pad_large_text = 1277;
        /**
         * The lone pns_ entry at 1278 falls between the notification_ and subtitle_ groups only
         * because of alphabetical order.
         */
        public final static int pns_action_bar_height = 1278;
        public final static int subtitle_corner_radius = 1279;
        public final static int subtitle_outline_width = 1280;
        public final static int subtitle_shadow_offset = 1281;
        public final static int subtitle_shadow_radius = 1282;
        public final static int tooltip_corner_radius = 1283;
        public final static int tooltip_horizontal_padding = 1284;
        public final static int tooltip_margin = 1285;
        public final static int tooltip_precise_anchor_extra_offset = 1286;
        public final static int tooltip_precise_anchor_threshold = 1287;
        public final static int tooltip_vertical_padding = 1288;
        public final static int tooltip_y_offset_non_touch = 1289;
        public final static int tooltip_y_offset_touch = 1290;
        /**
         * The ysf_ entries take 1291 to 1344 and end the class. New ysf_ names sorted after these
         * would extend the range upward, toward the drawable start at 2041.
         */
        public final static int ysf_action_bar_height = 1291;
        public final static int ysf_album_item_height = 1292;
        public final static int ysf_avatar_size = 1293;
        public final static int ysf_bottom_component_margin_horizontal = 1294;
        public final static int ysf_bottom_component_margin_vertical = 1295;
        public final static int ysf_bubble_content_max_width = 1296;
        public final static int ysf_bubble_content_rich_image_max_width = 1297;
        public final static int ysf_bubble_head_margin_horizontal = 1298;
        public final static int ysf_bubble_layout_margin_side = 1299;
        public final static int ysf_bubble_margin_top = 1300;
        public final static int ysf_bubble_max_width = 1301;
        public final static int ysf_bubble_name_layout_margin_bottom = 1302;
        public final static int ysf_bubble_time_layout_margin_bottom = 1303;
        public final static int ysf_bubble_time_layout_margin_top = 1304;
        public final static int ysf_bubble_unread_tip_layout_margin_top = 1305;
        public final static int ysf_button_height = 1306;
        public final static int ysf_button_max_width = 1307;
        public final static int ysf_button_small_height = 1308;
        public final static int ysf_dialog_radius = 1309;
        public final static int ysf_dialog_width = 1310;
        public final static int ysf_divider_height = 1311;
        public final static int ysf_grid_expected_size = 1312;
        public final static int ysf_input_panel_image_margin_bottom = 1313;
        public final static int ysf_input_panel_image_margin_top = 1314;
        public final static int ysf_input_send_button_corner = 1315;
        public final static int ysf_input_send_button_padding_hor = 1316;
        public final static int ysf_input_send_button_padding_ver = 1317;
        public final static int ysf_media_grid_size = 1318;
        public final static int ysf_media_grid_spacing = 1319;
        public final static int ysf_message_action_list_height = 1320;
        public final static int ysf_message_action_list_height_modify = 1321;
        public final static int ysf_message_faq_list_height = 1322;
        public final static int ysf_message_input_height = 1323;
        public final static int ysf_message_thumb_corner = 1324;
        /**
         * The text-size names carry their number only as text, and it is not the stored value. For
         * example, ysf_text_size_10 is 1325, not 10. Callers must not treat these ints as sizes.
         */
        public final static int ysf_text_size_10 = 1325;
        public final static int ysf_text_size_11 = 1326;
        public final static int ysf_text_size_12 = 1327;
        public final static int ysf_text_size_13 = 1328;
        public final static int ysf_text_size_14 = 1329;
        public final static int ysf_text_size_15 = 1330;
        public final static int ysf_text_size_16 = 1331;
        /**
         * This is a separate identifier (1332) from ysf_text_size_16 (1331). Both exist, so a
         * caller must choose one by name.
         */
        public final static int ysf_text_size_16sp = 1332;
        public final static int ysf_text_size_17 = 1333;
        public final static int ysf_text_size_18 = 1334;
        public final static int ysf_text_size_19 = 1335;
        public final static int ysf_text_size_20 = 1336;
        public final static int ysf_text_size_21 = 1337;
        public final static int ysf_text_size_22 = 1338;
        public final static int ysf_text_size_23 = 1339;
        public final static int ysf_text_size_24 = 1340;
        /**
         * This entry sorts after ysf_text_size_24 because ordering is by characters, not by
         * numeric value ("9" comes after "2"). As a result it holds 1341 rather than a value
         * before 1325.
         */
        public final static int ysf_text_size_9 = 1341;
        public final static int ysf_title_bar_height = 1342;
        public final static int ysf_title_bar_icon_size = 1343;
        /**
         * The last value of the dimen range, 1344.
         */
        public final static int ysf_title_bar_text_size = 1344;
    }
}
