package com.jalbevo.xx_pr;

/**
 * Holds int constants grouped by nested class; nothing here has state or behaviour, so the class
 * is final and is only read through its static fields.
 */
public final class R2 {
    /**
     * Each field in this group has a distinct value, and the values form one unbroken run from 733
     * to 917 with no gaps or repeats; 185 names map to 185 consecutive numbers.
     */
    public static final class dimen {
        /**
         * These are static final int fields with constant initializers, so Java inlines each value
         * into every class that reads it. Changing a number here does not reach already compiled
         * callers until they are recompiled too.
         */
        public static final int abc_action_bar_content_inset_material = 733;
        public static final int abc_action_bar_content_inset_with_nav = 734;
        public static final int abc_action_bar_default_height_material = 735;
        public static final int abc_action_bar_default_padding_end_material = 736;
        public static final int abc_action_bar_default_padding_start_material = 737;
        public static final int abc_action_bar_elevation_material = 738;
        public static final int abc_action_bar_icon_vertical_padding_material = 739;
        public static final int abc_action_bar_overflow_padding_end_material = 740;
        public static final int abc_action_bar_overflow_padding_start_material = 741;
        public static final int abc_action_bar_stacked_max_height = 742;
        public static final int abc_action_bar_stacked_tab_max_width = 743;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 744;
        public static final int abc_action_bar_subtitle_top_margin_material = 745;
        public static final int abc_action_button_min_height_material = 746;
        public static final int abc_action_button_min_width_material = 747;
        public static final int abc_action_button_min_width_overflow_material = 748;
        public static final int abc_alert_dialog_button_bar_height = 749;
        public static final int abc_alert_dialog_button_dimen = 750;
        public static final int abc_button_inset_horizontal_material = 751;
        public static final int abc_button_inset_vertical_material = 752;
        public static final int abc_button_padding_horizontal_material = 753;
        public static final int abc_button_padding_vertical_material = 754;
        public static final int abc_cascading_menus_min_smallest_width = 755;
        public static final int abc_config_prefDialogWidth = 756;
        public static final int abc_control_corner_material = 757;
        public static final int abc_control_inset_material = 758;
        public static final int abc_control_padding_material = 759;
        public static final int abc_dialog_corner_radius_material = 760;
        public static final int abc_dialog_fixed_height_major = 761;
        public static final int abc_dialog_fixed_height_minor = 762;
        public static final int abc_dialog_fixed_width_major = 763;
        public static final int abc_dialog_fixed_width_minor = 764;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 765;
        public static final int abc_dialog_list_padding_top_no_title = 766;
        public static final int abc_dialog_min_width_major = 767;
        public static final int abc_dialog_min_width_minor = 768;
        public static final int abc_dialog_padding_material = 769;
        public static final int abc_dialog_padding_top_material = 770;
        public static final int abc_dialog_title_divider_material = 771;
        public static final int abc_disabled_alpha_material_dark = 772;
        public static final int abc_disabled_alpha_material_light = 773;
        public static final int abc_dropdownitem_icon_width = 774;
        public static final int abc_dropdownitem_text_padding_left = 775;
        public static final int abc_dropdownitem_text_padding_right = 776;
        public static final int abc_edit_text_inset_bottom_material = 777;
        public static final int abc_edit_text_inset_horizontal_material = 778;
        public static final int abc_edit_text_inset_top_material = 779;
        public static final int abc_floating_window_z = 780;
        public static final int abc_list_item_height_large_material = 781;
        public static final int abc_list_item_height_material = 782;
        public static final int abc_list_item_height_small_material = 783;
        public static final int abc_list_item_padding_horizontal_material = 784;
        public static final int abc_panel_menu_list_width = 785;
        public static final int abc_progress_bar_height_material = 786;
        public static final int abc_search_view_preferred_height = 787;
        public static final int abc_search_view_preferred_width = 788;
        public static final int abc_seekbar_track_background_height_material = 789;
        public static final int abc_seekbar_track_progress_height_material = 790;
        public static final int abc_select_dialog_padding_start_material = 791;
        public static final int abc_star_big = 792;
        public static final int abc_star_medium = 793;
        public static final int abc_star_small = 794;
        public static final int abc_switch_padding = 795;
        public static final int abc_text_size_body_1_material = 796;
        public static final int abc_text_size_body_2_material = 797;
        public static final int abc_text_size_button_material = 798;
        public static final int abc_text_size_caption_material = 799;
        public static final int abc_text_size_display_1_material = 800;
        public static final int abc_text_size_display_2_material = 801;
        public static final int abc_text_size_display_3_material = 802;
        public static final int abc_text_size_display_4_material = 803;
        public static final int abc_text_size_headline_material = 804;
        public static final int abc_text_size_large_material = 805;
        public static final int abc_text_size_medium_material = 806;
        public static final int abc_text_size_menu_header_material = 807;
        public static final int abc_text_size_menu_material = 808;
        public static final int abc_text_size_small_material = 809;
        public static final int abc_text_size_subhead_material = 810;
        public static final int abc_text_size_subtitle_material_toolbar = 811;
        public static final int abc_text_size_title_material = 812;
        public static final int abc_text_size_title_material_toolbar = 813;
        /**
         * The prefix changes here, and the run simply continues: the last entry of the previous
         * prefix is 813, and this one is 814.
         */
        public static final int compat_button_inset_horizontal_material = 814;
        public static final int compat_button_inset_vertical_material = 815;
        public static final int compat_button_padding_horizontal_material = 816;
        public static final int compat_button_padding_vertical_material = 817;
        public static final int compat_control_corner_material = 818;
        public static final int compat_notification_large_icon_max_height = 819;
        public static final int compat_notification_large_icon_max_width = 820;
        /**
         * Sorting is plain character order, so names without a shared prefix fall in among the
         * others alphabetically rather than being grouped by kind.
         */
        public static final int disabled_alpha_material_dark = 821;
        public static final int disabled_alpha_material_light = 822;
        public static final int fastscroll_default_thickness = 823;
        public static final int fastscroll_margin = 824;
        public static final int fastscroll_minimum_range = 825;
        public static final int highlight_alpha_material_colored = 826;
        public static final int highlight_alpha_material_dark = 827;
        public static final int highlight_alpha_material_light = 828;
        public static final int hint_alpha_material_dark = 829;
        public static final int hint_alpha_material_light = 830;
        public static final int hint_pressed_alpha_material_dark = 831;
        public static final int hint_pressed_alpha_material_light = 832;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 833;
        public static final int item_touch_helper_swipe_escape_max_velocity = 834;
        public static final int item_touch_helper_swipe_escape_velocity = 835;
        public static final int notification_action_icon_size = 836;
        public static final int notification_action_text_size = 837;
        public static final int notification_big_circle_margin = 838;
        public static final int notification_content_margin_start = 839;
        public static final int notification_large_icon_height = 840;
        public static final int notification_large_icon_width = 841;
        public static final int notification_main_column_padding_top = 842;
        public static final int notification_media_narrow_margin = 843;
        public static final int notification_right_icon_size = 844;
        public static final int notification_right_side_padding_top = 845;
        public static final int notification_small_icon_background_padding = 846;
        public static final int notification_small_icon_size_as_large = 847;
        public static final int notification_subtext_size = 848;
        public static final int notification_top_pad = 849;
        public static final int notification_top_pad_large_text = 850;
        public static final int pns_action_bar_height = 851;
        public static final int subtitle_corner_radius = 852;
        public static final int subtitle_outline_width = 853;
        public static final int subtitle_shadow_offset = 854;
        public static final int subtitle_shadow_radius = 855;
        public static final int tooltip_corner_radius = 856;
        public static final int tooltip_horizontal_padding = 857;
        public static final int tooltip_margin = 858;
        public static final int tooltip_precise_anchor_extra_offset = 859;
        public static final int tooltip_precise_anchor_threshold = 860;
        public static final int tooltip_vertical_padding = 861;
        public static final int tooltip_y_offset_non_touch = 862;
        public static final int tooltip_y_offset_touch = 863;
        /**
         * The ysf_ entries take the rest of this group, 864 through 917, keeping the run unbroken
         * up to the end of the class.
         */
        public static final int ysf_action_bar_height = 864;
        public static final int ysf_album_item_height = 865;
        public static final int ysf_avatar_size = 866;
        public static final int ysf_bottom_component_margin_horizontal = 867;
        public static final int ysf_bottom_component_margin_vertical = 868;
        public static final int ysf_bubble_content_max_width = 869;
        public static final int ysf_bubble_content_rich_image_max_width = 870;
        public static final int ysf_bubble_head_margin_horizontal = 871;
        public static final int ysf_bubble_layout_margin_side = 872;
        public static final int ysf_bubble_margin_top = 873;
        public static final int ysf_bubble_max_width = 874;
        public static final int ysf_bubble_name_layout_margin_bottom = 875;
        public static final int ysf_bubble_time_layout_margin_bottom = 876;
        public static final int ysf_bubble_time_layout_margin_top = 877;
        public static final int ysf_bubble_unread_tip_layout_margin_top = 878;
        public static final int ysf_button_height = 879;
        public static final int ysf_button_max_width = 880;
        public static final int ysf_button_small_height = 881;
        public static final int ysf_dialog_radius = 882;
        public static final int ysf_dialog_width = 883;
        public static final int ysf_divider_height = 884;
        public static final int ysf_grid_expected_size = 885;
        public static final int ysf_input_panel_image_margin_bottom = 886;
        public static final int ysf_input_panel_image_margin_top = 887;
        public static final int ysf_input_send_button_corner = 888;
        public static final int ysf_input_send_button_padding_hor = 889;
        public static final int ysf_input_send_button_padding_ver = 890;
        public static final int ysf_media_grid_size = 891;
        public static final int ysf_media_grid_spacing = 892;
        public static final int ysf_message_action_list_height = 893;
        public static final int ysf_message_action_list_height_modify = 894;
        public static final int ysf_message_faq_list_height = 895;
        public static final int ysf_message_input_height = 896;
        public static final int ysf_message_thumb_corner = 897;
        /**
         * Ordering is by character, not by numeric value inside the name. That is why
         * ysf_text_size_10 comes first at 898, ysf_text_size_16sp sits right after
         * ysf_text_size_16 (904, 905), and ysf_text_size_9 comes last among the sizes at 914,
         * after ysf_text_size_24 at 913.
         */
        public static final int ysf_text_size_10 = 898;
        public static final int ysf_text_size_11 = 899;
        public static final int ysf_text_size_12 = 900;
        public static final int ysf_text_size_13 = 901;
        public static final int ysf_text_size_14 = 902;
        public static final int ysf_text_size_15 = 903;
        public static final int ysf_text_size_16 = 904;
        /**
         * The sp suffix is part of the name only; this constant is a separate entry with its own
         * number, not another value for ysf_text_size_16.
         */
        public static final int ysf_text_size_16sp = 905;
        public static final int ysf_text_size_17 = 906;
        public static final int ysf_text_size_18 = 907;
        public static final int ysf_text_size_19 = 908;
        public static final int ysf_text_size_20 = 909;
        public static final int ysf_text_size_21 = 910;
        public static final int ysf_text_size_22 = 911;
        public static final int ysf_text_size_23 = 912;
        public static final int ysf_text_size_24 = 913;
        public static final int ysf_text_size_9 = 914;
        public static final int ysf_title_bar_height = 915;
        public static final int ysf_title_bar_icon_size = 916;
        public static final int ysf_title_bar_text_size = 917;
    }

    /**
     * This group uses a separate range, 1398 through 1594, which does not overlap the 733 to 917
     * range above. A number therefore identifies at most one field across both groups shown.
     */
    public static final class drawable {
        /**
         * The group begins partway through the ysf_ic_ names. Values still rise one by one in name
         * order from here, so the position of a name in the list fixes its number.
         */
        public static final int ysf_ic_photo_camera_white_24dp = 1398;
        public static final int ysf_ic_play_circle_outline_white_48dp = 1399;
        public static final int ysf_ic_popup_video_back = 1400;
        public static final int ysf_ic_preview_radio_off = 1401;
        public static final int ysf_ic_preview_radio_on = 1402;
        public static final int ysf_ic_progress_grey = 1403;
        public static final int ysf_ic_progress_white = 1404;
        public static final int ysf_ic_robot_arrow_right = 1405;
        public static final int ysf_ic_robot_check_parent_back = 1406;
        public static final int ysf_ic_robot_query_product_empty = 1407;
        public static final int ysf_ic_robot_quick_entry_balance = 1408;
        public static final int ysf_ic_robot_quick_entry_bill = 1409;
        public static final int ysf_ic_robot_quick_entry_content = 1410;
        public static final int ysf_ic_robot_quick_entry_exange = 1411;
        public static final int ysf_ic_robot_quick_entry_fence = 1412;
        public static final int ysf_ic_robot_quick_entry_figure = 1413;
        public static final int ysf_ic_robot_quick_entry_fire = 1414;
        public static final int ysf_ic_robot_quick_entry_gift = 1415;
        public static final int ysf_ic_robot_quick_entry_infrom = 1416;
        public static final int ysf_ic_robot_quick_entry_location = 1417;
        public static final int ysf_ic_robot_quick_entry_member = 1418;
        public static final int ysf_ic_robot_quick_entry_message = 1419;
        public static final int ysf_ic_robot_quick_entry_price = 1420;
        public static final int ysf_ic_robot_quick_entry_recommend = 1421;
        public static final int ysf_ic_robot_quick_entry_return = 1422;
        public static final int ysf_ic_robot_quick_entry_search = 1423;
        public static final int ysf_ic_robot_quick_entry_setting = 1424;
        public static final int ysf_ic_robot_quick_entry_tier = 1425;
        public static final int ysf_ic_robot_quick_entry_time = 1426;
        public static final int ysf_ic_robot_quick_entry_tool = 1427;
        public static final int ysf_ic_robot_useful = 1428;
        public static final int ysf_ic_robot_useful_selected = 1429;
        /**
         * Plain, selected and selector variants are three separate constants with consecutive
         * numbers (1428, 1429, 1430). Code that needs the combined state form must use the
         * selector entry by name and not work it out from a neighbour's number.
         */
        public static final int ysf_ic_robot_useful_selector = 1430;
        public static final int ysf_ic_robot_useless = 1431;
        public static final int ysf_ic_robot_useless_selected = 1432;
        public static final int ysf_ic_robot_useless_selector = 1433;
        public static final int ysf_ic_search_icon = 1434;
        public static final int ysf_ic_selected = 1435;
        public static final int ysf_ic_supplement = 1436;
        public static final int ysf_ic_supplement_en = 1437;
        public static final int ysf_ic_tigger_btn_transparent = 1438;
        public static final int ysf_ic_urge_back = 1439;
        public static final int ysf_ic_urge_back_en = 1440;
        public static final int ysf_ic_video_pause_btn_back = 1441;
        public static final int ysf_ic_video_record_back = 1442;
        public static final int ysf_ic_video_record_send = 1443;
        public static final int ysf_ic_video_record_start = 1444;
        public static final int ysf_ic_video_record_stop = 1445;
        public static final int ysf_ic_video_start_back = 1446;
        public static final int ysf_ic_video_start_btn_back = 1447;
        public static final int ysf_ic_watch_video_finish_back = 1448;
        public static final int ysf_ic_work_sheet_append = 1449;
        public static final int ysf_ic_work_sheet_detail_fold = 1450;
        public static final int ysf_ic_work_sheet_detail_unfold = 1451;
        public static final int ysf_icon_download_pause = 1452;
        public static final int ysf_icon_download_resume = 1453;
        public static final int ysf_image_placeholder_fail = 1454;
        public static final int ysf_image_placeholder_grey = 1455;
        public static final int ysf_image_placeholder_loading = 1456;
        public static final int ysf_input_bg = 1457;
        public static final int ysf_input_bottom_add_blue = 1458;
        public static final int ysf_item_bg_selector = 1459;
        public static final int ysf_item_product_reselect_back = 1460;
        public static final int ysf_leave_msg_add_back = 1461;
        public static final int ysf_leave_msg_bg_gray = 1462;
        public static final int ysf_leave_msg_item_back = 1463;
        public static final int ysf_leave_msg_select_photo_default_back = 1464;
        public static final int ysf_left_circle_rectangle = 1465;
        public static final int ysf_list_selector = 1466;
        public static final int ysf_list_transparent_selector = 1467;
        public static final int ysf_menu_panel_background = 1468;
        public static final int ysf_message_file_icon_doc = 1469;
        public static final int ysf_message_file_icon_jpg = 1470;
        public static final int ysf_message_file_icon_key = 1471;
        public static final int ysf_message_file_icon_mp3 = 1472;
        public static final int ysf_message_file_icon_mp4 = 1473;
        public static final int ysf_message_file_icon_pdf = 1474;
        public static final int ysf_message_file_icon_ppt = 1475;
        public static final int ysf_message_file_icon_txt = 1476;
        public static final int ysf_message_file_icon_unknown = 1477;
        public static final int ysf_message_file_icon_unknown_preview = 1478;
        public static final int ysf_message_file_icon_xls = 1479;
        public static final int ysf_message_file_icon_zip = 1480;
        public static final int ysf_message_file_new_icon_jpg = 1481;
        public static final int ysf_message_file_new_icon_mp3 = 1482;
        public static final int ysf_message_file_new_icon_mp4 = 1483;
        public static final int ysf_message_file_new_icon_pdf = 1484;
        public static final int ysf_message_file_new_icon_ppt = 1485;
        public static final int ysf_message_file_new_icon_unknown = 1486;
        public static final int ysf_message_file_new_icon_word = 1487;
        public static final int ysf_message_file_new_icon_xls = 1488;
        /**
         * Pressed and unpressed forms are separate entries with adjacent values, for example 1489
         * and 1490. Nothing here links them except their names and their order.
         */
        public static final int ysf_message_image_cover_left = 1489;
        public static final int ysf_message_image_cover_left_pressed = 1490;
        public static final int ysf_message_image_cover_right = 1491;
        public static final int ysf_message_image_cover_right_pressed = 1492;
        public static final int ysf_message_input_edit_text = 1493;
        public static final int ysf_message_input_edit_text_default = 1494;
        public static final int ysf_message_input_edit_text_disabled = 1495;
        public static final int ysf_message_input_emotion = 1496;
        public static final int ysf_message_input_emotion_pressed = 1497;
        public static final int ysf_message_input_keyboard = 1498;
        public static final int ysf_message_input_keyboard_pressed = 1499;
        public static final int ysf_message_input_plus = 1500;
        public static final int ysf_message_input_plus_pressed = 1501;
        public static final int ysf_message_input_record_selector = 1502;
        public static final int ysf_message_input_voice_normal = 1503;
        public static final int ysf_message_input_voice_pressed = 1504;
        public static final int ysf_message_item_clickable_item_bottom_arrow = 1505;
        public static final int ysf_message_item_clickable_item_indicator = 1506;
        public static final int ysf_message_item_clickable_item_right_arrow = 1507;
        public static final int ysf_message_item_round_bg = 1508;
        public static final int ysf_message_left_bg_no_padding_selector = 1509;
        public static final int ysf_message_notification_bg = 1510;
        public static final int ysf_message_plus_photo_normal = 1511;
        public static final int ysf_message_plus_photo_pressed = 1512;
        public static final int ysf_message_plus_photo_selector = 1513;
        public static final int ysf_message_quick_entry_item_bg = 1514;
        public static final int ysf_message_right_bg_no_padding_selector = 1515;
        public static final int ysf_message_robot_answer_evaluation_bg = 1516;
        public static final int ysf_message_separator_left = 1517;
        public static final int ysf_message_separator_right = 1518;
        public static final int ysf_message_unread_news_icon_normal = 1519;
        public static final int ysf_message_unread_news_icon_pressed = 1520;
        public static final int ysf_message_unread_news_icon_selector = 1521;
        public static final int ysf_message_view_bottom = 1522;
        public static final int ysf_moon_page_selected = 1523;
        public static final int ysf_moon_page_unselected = 1524;
        public static final int ysf_msg_back_left_selector = 1525;
        public static final int ysf_msg_blue_back_right = 1526;
        public static final int ysf_msg_blue_back_right_press = 1527;
        /**
         * Names are kept exactly as written, including spelling, because callers refer to these
         * fields by their identifiers. Renaming one breaks every reference to it.
         */
        public static final int ysf_msg_blue_back_rigth_selector = 1528;
        public static final int ysf_msg_white_back_left = 1529;
        public static final int ysf_msg_white_back_left_press = 1530;
        public static final int ysf_msg_white_back_no_padding_left = 1531;
        public static final int ysf_msg_white_back_no_padding_left_press = 1532;
        public static final int ysf_msg_white_back_no_padding_right = 1533;
        public static final int ysf_msg_white_back_no_padding_right_press = 1534;
        public static final int ysf_msg_white_back_right = 1535;
        public static final int ysf_msg_white_back_right_press = 1536;
        public static final int ysf_msg_white_back_right_selector = 1537;
        public static final int ysf_new_message_notify = 1538;
        public static final int ysf_photograph_close = 1539;
        public static final int ysf_play_audio_mode_earphone1 = 1540;
        public static final int ysf_play_audio_mode_speaker1 = 1541;
        public static final int ysf_progress_bar_grey = 1542;
        public static final int ysf_progress_bar_white = 1543;
        public static final int ysf_progress_dialog_bg = 1544;
        public static final int ysf_ptr_arrow_down = 1545;
        public static final int ysf_ptr_arrow_up = 1546;
        public static final int ysf_record_start = 1547;
        public static final int ysf_record_video = 1548;
        public static final int ysf_recording_alert = 1549;
        public static final int ysf_recording_background = 1550;
        public static final int ysf_recording_cancel = 1551;
        public static final int ysf_recording_mic = 1552;
        public static final int ysf_scrollbar_handle_holo_dark = 1553;
        public static final int ysf_session_list_entrance_left = 1554;
        public static final int ysf_session_list_entrance_right = 1555;
        public static final int ysf_shape_high_light_view_back = 1556;
        public static final int ysf_sticker_button_background_normal_layer_list = 1557;
        public static final int ysf_sticker_button_background_pressed_layer_list = 1558;
        public static final int ysf_tab_select_back = 1559;
        public static final int ysf_theme_button_shape = 1560;
        public static final int ysf_title_bar_back_icon = 1561;
        public static final int ysf_title_bar_back_icon_white = 1562;
        public static final int ysf_title_bar_back_selector = 1563;
        public static final int ysf_title_bar_bg = 1564;
        public static final int ysf_title_bar_bg_black = 1565;
        public static final int ysf_unsupport_mime_type = 1566;
        public static final int ysf_video_capture_start_btn = 1567;
        public static final int ysf_video_capture_stop_btn = 1568;
        public static final int ysf_video_play_icon = 1569;
        public static final int ysf_video_play_icon_pressed = 1570;
        public static final int ysf_video_play_icon_selector = 1571;
        public static final int ysf_video_progress_back = 1572;
        public static final int ysf_view_holder_faq_list_item_bg = 1573;
        public static final int ysf_view_pager_indicator_selector = 1574;
        public static final int ysf_watch_video_download_progress_background = 1575;
        public static final int ysf_watch_video_download_progress_foreground = 1576;
        public static final int ysf_work_sheet_priority_urgent = 1577;
        public static final int ysf_work_sheet_priority_very_urgent = 1578;
        public static final int ysf_work_sheet_unread_indicator = 1579;
        /**
         * After the ysf_ names, the ordering moves on to later letters and the numbers keep rising
         * without a break, from 1580 to the last entry at 1594.
         */
        public static final int yuandian = 1580;
        public static final int zf_bj_pad = 1581;
        public static final int zf_qrzf2_pad = 1582;
        public static final int zf_qrzf_pad = 1583;
        public static final int zf_wxzf_pad = 1584;
        public static final int zf_ywc3_pad = 1585;
        public static final int zf_ywc_pad = 1586;
        public static final int zfb_pic_1 = 1587;
        public static final int zfb_pic_2 = 1588;
        public static final int zfb_pic_3 = 1589;
        public static final int zfb_pic_4 = 1590;
        /**
         * Ordering here is also by character: an underscore sorts before a lowercase letter, so
         * zh_1 and zh_2 (1591, 1592) come before zhi1 and zhi2 (1593, 1594).
         */
        public static final int zh_1 = 1591;
        public static final int zh_2 = 1592;
        public static final int zhi1 = 1593;
        public static final int zhi2 = 1594;
    }
}
