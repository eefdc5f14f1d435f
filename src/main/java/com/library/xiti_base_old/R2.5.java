package com.library.xiti_base_old;

/**
 * Every field here is a static final int initialised with a literal, so each one is a compile-time
 * constant. The compiler copies the number into any class that reads it, so changing a value has
 * no effect on those classes until they are recompiled. Being constants, the fields can also be
 * used where Java demands a constant expression, such as annotation arguments and switch case
 * labels.
 */
public final class R2 {
    /**
     * The drawable constants run from 1345 to 1662 with no gaps and no repeats. That gives 1662 -
     * 1345 + 1 = 318 entries, one per field.
     */
    public static final class drawable {
        /**
         * This first entry sets the lower bound of the drawable block. The id block starts well
         * above its last value, so the two blocks do not overlap as shown.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 1345;
        public static final int abc_action_bar_item_background_material = 1346;
        public static final int abc_btn_borderless_material = 1347;
        public static final int abc_btn_check_material = 1348;
        public static final int abc_btn_check_material_anim = 1349;
        public static final int abc_btn_check_to_on_mtrl_000 = 1350;
        public static final int abc_btn_check_to_on_mtrl_015 = 1351;
        public static final int abc_btn_colored_material = 1352;
        public static final int abc_btn_default_mtrl_shape = 1353;
        public static final int abc_btn_radio_material = 1354;
        public static final int abc_btn_radio_material_anim = 1355;
        public static final int abc_btn_radio_to_on_mtrl_000 = 1356;
        public static final int abc_btn_radio_to_on_mtrl_015 = 1357;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 1358;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 1359;
        public static final int abc_cab_background_internal_bg = 1360;
        public static final int abc_cab_background_top_material = 1361;
        public static final int abc_cab_background_top_mtrl_alpha = 1362;
        public static final int abc_control_background_material = 1363;
        public static final int abc_dialog_material_background = 1364;
        public static final int abc_edit_text_material = 1365;
        public static final int abc_ic_ab_back_material = 1366;
        public static final int abc_ic_arrow_drop_right_black_24dp = 1367;
        public static final int abc_ic_clear_material = 1368;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 1369;
        public static final int abc_ic_go_search_api_material = 1370;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 1371;
        public static final int abc_ic_menu_cut_mtrl_alpha = 1372;
        public static final int abc_ic_menu_overflow_material = 1373;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 1374;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 1375;
        public static final int abc_ic_menu_share_mtrl_alpha = 1376;
        public static final int abc_ic_search_api_material = 1377;
        public static final int abc_ic_star_black_16dp = 1378;
        public static final int abc_ic_star_black_36dp = 1379;
        public static final int abc_ic_star_black_48dp = 1380;
        public static final int abc_ic_star_half_black_16dp = 1381;
        public static final int abc_ic_star_half_black_36dp = 1382;
        public static final int abc_ic_star_half_black_48dp = 1383;
        public static final int abc_ic_voice_search_api_material = 1384;
        public static final int abc_item_background_holo_dark = 1385;
        public static final int abc_item_background_holo_light = 1386;
        public static final int abc_list_divider_material = 1387;
        public static final int abc_list_divider_mtrl_alpha = 1388;
        public static final int abc_list_focused_holo = 1389;
        public static final int abc_list_longpressed_holo = 1390;
        public static final int abc_list_pressed_holo_dark = 1391;
        public static final int abc_list_pressed_holo_light = 1392;
        public static final int abc_list_selector_background_transition_holo_dark = 1393;
        public static final int abc_list_selector_background_transition_holo_light = 1394;
        public static final int abc_list_selector_disabled_holo_dark = 1395;
        public static final int abc_list_selector_disabled_holo_light = 1396;
        public static final int abc_list_selector_holo_dark = 1397;
        public static final int abc_list_selector_holo_light = 1398;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 1399;
        public static final int abc_popup_background_mtrl_mult = 1400;
        public static final int abc_ratingbar_indicator_material = 1401;
        public static final int abc_ratingbar_material = 1402;
        public static final int abc_ratingbar_small_material = 1403;
        public static final int abc_scrubber_control_off_mtrl_alpha = 1404;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1405;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1406;
        public static final int abc_scrubber_primary_mtrl_alpha = 1407;
        public static final int abc_scrubber_track_mtrl_alpha = 1408;
        public static final int abc_seekbar_thumb_material = 1409;
        public static final int abc_seekbar_tick_mark_material = 1410;
        public static final int abc_seekbar_track_material = 1411;
        public static final int abc_spinner_mtrl_am_alpha = 1412;
        public static final int abc_spinner_textfield_background_material = 1413;
        public static final int abc_star_black_48dp = 1414;
        public static final int abc_star_half_black_48dp = 1415;
        public static final int abc_switch_thumb_material = 1416;
        public static final int abc_switch_track_mtrl_alpha = 1417;
        public static final int abc_tab_indicator_material = 1418;
        public static final int abc_tab_indicator_mtrl_alpha = 1419;
        public static final int abc_text_cursor_material = 1420;
        public static final int abc_text_select_handle_left_mtrl = 1421;
        public static final int abc_text_select_handle_left_mtrl_dark = 1422;
        public static final int abc_text_select_handle_left_mtrl_light = 1423;
        public static final int abc_text_select_handle_middle_mtrl = 1424;
        public static final int abc_text_select_handle_middle_mtrl_dark = 1425;
        public static final int abc_text_select_handle_middle_mtrl_light = 1426;
        public static final int abc_text_select_handle_right_mtrl = 1427;
        public static final int abc_text_select_handle_right_mtrl_dark = 1428;
        public static final int abc_text_select_handle_right_mtrl_light = 1429;
        public static final int abc_textfield_activated_mtrl_alpha = 1430;
        public static final int abc_textfield_default_mtrl_alpha = 1431;
        public static final int abc_textfield_search_activated_mtrl_alpha = 1432;
        public static final int abc_textfield_search_default_mtrl_alpha = 1433;
        public static final int abc_textfield_search_material = 1434;
        public static final int abc_vector_test = 1435;
        public static final int activity_coupon_item_bg = 1436;
        public static final int activity_coupon_item_bg2 = 1437;
        public static final int activity_pay_view_course = 1438;
        public static final int anniu = 1439;
        public static final int anniu2 = 1440;
        public static final int authsdk_bg_loading_dialog = 1441;
        public static final int authsdk_checkbox_checked_bg = 1442;
        public static final int authsdk_checkbox_uncheck_bg = 1443;
        public static final int authsdk_dialog_login_btn_bg = 1444;
        public static final int authsdk_dialog_shape_corner = 1445;
        public static final int authsdk_load_dot_white = 1446;
        public static final int authsdk_privacy_btn = 1447;
        public static final int authsdk_privacy_btn_normal = 1448;
        public static final int authsdk_privacy_btn_press = 1449;
        public static final int authsdk_privacyclose_bg = 1450;
        public static final int authsdk_return_bg = 1451;
        public static final int authsdk_waiting_icon = 1452;
        public static final int avd_hide_password = 1453;
        public static final int avd_show_password = 1454;
        /**
         * Here the suffixes sort as text, not as numbers, so battery_100 comes before battery_20.
         * Code that picks one of these by a numeric level has to name each constant directly and
         * must not step through the values.
         */
        public static final int battery_10 = 1455;
        public static final int battery_100 = 1456;
        public static final int battery_20 = 1457;
        public static final int battery_50 = 1458;
        public static final int battery_80 = 1459;
        public static final int battery_charging = 1460;
        public static final int battery_full = 1461;
        public static final int bf = 1462;
        public static final int bg_change_clarity_checked = 1463;
        public static final int bg_change_clarity_normal = 1464;
        public static final int bg_radius = 1465;
        public static final int bg_radius_4 = 1466;
        public static final int bg_retry = 1467;
        public static final int border_c20_so_fff = 1468;
        public static final int border_c27_so_2261c3 = 1469;
        public static final int border_c27_so_2b7bf8 = 1470;
        public static final int border_c27_so_619b05 = 1471;
        public static final int border_c27_so_7ac601 = 1472;
        public static final int border_c27_so_9b3536 = 1473;
        public static final int border_c27_so_bfbfbf = 1474;
        public static final int border_c27_so_c82f31 = 1475;
        public static final int border_c27_w1_st_a9a9a9a_so_0000 = 1476;
        public static final int border_c27_w1_st_b6b6b6_so_0000 = 1477;
        public static final int border_c7_5_so_e5e5e5 = 1478;
        public static final int border_so_ffff_0fff = 1479;
        public static final int bq = 1480;
        public static final int btn_backline = 1481;
        public static final int btn_checkbox_checked_mtrl = 1482;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 1483;
        public static final int btn_checkbox_unchecked_mtrl = 1484;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 1485;
        public static final int btn_gray_normal = 1486;
        public static final int btn_gray_press = 1487;
        public static final int btn_green_normal = 1488;
        public static final int btn_green_press = 1489;
        public static final int btn_radio_off_mtrl = 1490;
        public static final int btn_radio_off_to_on_mtrl_animation = 1491;
        public static final int btn_radio_on_mtrl = 1492;
        public static final int btn_radio_on_to_off_mtrl_animation = 1493;
        public static final int btn_red_normal = 1494;
        public static final int btn_red_press = 1495;
        public static final int btn_unable = 1496;
        public static final int c11_frag_bg = 1497;
        public static final int coupon_close = 1498;
        public static final int coupon_short = 1499;
        public static final int course_buy = 1500;
        public static final int data_n = 1501;
        public static final int design_bottom_navigation_item_background = 1502;
        public static final int design_fab_background = 1503;
        public static final int design_ic_visibility = 1504;
        public static final int design_ic_visibility_off = 1505;
        public static final int design_password_eye = 1506;
        public static final int design_snackbar_background = 1507;
        public static final int dialog_background = 1508;
        public static final int dialog_set_shapbg = 1509;
        public static final int dialog_set_shapline = 1510;
        public static final int divide = 1511;
        public static final int dk = 1512;
        public static final int dk2 = 1513;
        public static final int dl_an = 1514;
        public static final int dl_dl2_pad = 1515;
        public static final int dl_dl_pad = 1516;
        public static final int dl_emil = 1517;
        public static final int dl_fh = 1518;
        public static final int dl_fh_pad = 1519;
        public static final int dl_huawei = 1520;
        public static final int dl_huawei_pad = 1521;
        public static final int dl_hw = 1522;
        public static final int dl_onekey = 1523;
        public static final int dl_wx = 1524;
        public static final int dotselector = 1525;
        public static final int dzk = 1526;
        public static final int ewm1 = 1527;
        public static final int ewm2 = 1528;
        public static final int ewm_gb = 1529;
        public static final int ewm_wxzf = 1530;
        public static final int exit = 1531;
        public static final int fanhui = 1532;
        public static final int fanhui_pad = 1533;
        public static final int pridero_download_bg = 1534;
        public static final int focus_no = 1535;
        public static final int focus_nomal = 1536;
        public static final int frist_backline = 1537;
        public static final int gm_apple = 1538;
        public static final int gm_apple2 = 1539;
        public static final int gm_ewm = 1540;
        public static final int gm_ewm2 = 1541;
        public static final int gm_hw = 1542;
        public static final int gm_hw2 = 1543;
        public static final int gm_wx = 1544;
        public static final int gm_wx2 = 1545;
        public static final int gm_xxk = 1546;
        public static final int gm_xxk2 = 1547;
        public static final int gm_ygq = 1548;
        public static final int gm_zfb = 1549;
        public static final int gm_zfb2 = 1550;
        public static final int gou = 1551;
        public static final int gray_bg = 1552;
        public static final int hp2 = 1553;
        public static final int hw_power_no = 1554;
        public static final int hw_power_y = 1555;
        public static final int hwdl = 1556;
        public static final int hwsqbd = 1557;
        public static final int ic_emoji_empty = 1558;
        public static final int ic_kf_tou = 1559;
        public static final int ic_launcher = 1560;
        public static final int ic_menu_selected = 1561;
        public static final int ic_mtrl_chip_checked_black = 1562;
        public static final int ic_mtrl_chip_checked_circle = 1563;
        public static final int ic_mtrl_chip_close_circle = 1564;
        public static final int ic_palyer_brightness = 1565;
        public static final int ic_palyer_share = 1566;
        public static final int ic_palyer_volume = 1567;
        public static final int ic_passwad_hid = 1568;
        public static final int ic_passwad_show = 1569;
        public static final int ic_player_back = 1570;
        public static final int ic_player_center_start = 1571;
        public static final int ic_player_enlarge = 1572;
        public static final int ic_player_pause = 1573;
        public static final int ic_player_replay = 1574;
        public static final int ic_player_shrink = 1575;
        public static final int ic_player_sp = 1576;
        public static final int ic_player_start = 1577;
        public static final int ic_qy_xiangce = 1578;
        public static final int icon_jinyin = 1579;
        /**
         * The entry without a suffix sorts just before its numbered frames. The two-digit suffixes
         * 00 to 29 keep the frames in plain numeric order, which gives 30 consecutive values from
         * 1581 to 1610.
         */
        public static final int loading = 1580;
        public static final int loading00 = 1581;
        public static final int loading01 = 1582;
        public static final int loading02 = 1583;
        public static final int loading03 = 1584;
        public static final int loading04 = 1585;
        public static final int loading05 = 1586;
        public static final int loading06 = 1587;
        public static final int loading07 = 1588;
        public static final int loading08 = 1589;
        public static final int loading09 = 1590;
        public static final int loading10 = 1591;
        public static final int loading11 = 1592;
        public static final int loading12 = 1593;
        public static final int loading13 = 1594;
        public static final int loading14 = 1595;
        public static final int loading15 = 1596;
        public static final int loading16 = 1597;
        public static final int loading17 = 1598;
        public static final int loading18 = 1599;
        public static final int loading19 = 1600;
        public static final int loading20 = 1601;
        public static final int loading21 = 1602;
        public static final int loading22 = 1603;
        public static final int loading23 = 1604;
        public static final int loading24 = 1605;
        public static final int loading25 = 1606;
        public static final int loading26 = 1607;
        public static final int loading27 = 1608;
        public static final int loading28 = 1609;
        public static final int loading29 = 1610;
        public static final int logo = 1611;
        public static final int me_next = 1612;
        public static final int menu_course_item_check = 1613;
        public static final int menu_course_item_normal = 1614;
        public static final int menu_select_back = 1615;
        public static final int menu_select_back_normal = 1616;
        public static final int menu_select_back_press = 1617;
        public static final int menu_select_bg = 1618;
        public static final int menu_select_bg2 = 1619;
        public static final int menu_select_bg3 = 1620;
        public static final int menu_select_start = 1621;
        public static final int menu_select_start_normal = 1622;
        public static final int menu_select_start_press = 1623;
        public static final int menu_triangle = 1624;
        public static final int mtrl_snackbar_background = 1625;
        public static final int mtrl_tabs_default_indicator = 1626;
        public static final int navigation_empty_icon = 1627;
        public static final int nicevideo_frame = 1628;
        public static final int nicevideo_frame_10 = 1629;
        public static final int notification_action_background = 1630;
        public static final int notification_bg = 1631;
        public static final int notification_bg_low = 1632;
        public static final int notification_bg_low_normal = 1633;
        public static final int notification_bg_low_pressed = 1634;
        public static final int notification_bg_normal = 1635;
        public static final int notification_bg_normal_pressed = 1636;
        public static final int notification_icon_background = 1637;
        public static final int notification_template_icon_bg = 1638;
        public static final int notification_template_icon_low_bg = 1639;
        public static final int notification_tile_bg = 1640;
        public static final int notify_panel_notification_icon_bg = 1641;
        public static final int pay_ali = 1642;
        public static final int pay_confirm = 1643;
        public static final int pay_ewm = 1644;
        public static final int pay_layer_list = 1645;
        public static final int pay_wx = 1646;
        public static final int pb_bg_7ac600_bffff_r13 = 1647;
        public static final int pb_bg_fabc10_20fff_r13 = 1648;
        public static final int pb_bg_fabc10_20fff_r2_5 = 1649;
        public static final int pb_bg_green_0000_r27 = 1650;
        public static final int pb_change = 1651;
        public static final int player_mask_bottom = 1652;
        public static final int player_mask_top = 1653;
        public static final int progress_ti_bgs = 1654;
        public static final int progress_tx_bgs = 1655;
        public static final int return_b = 1656;
        public static final int return_black = 1657;
        public static final int sdk_verif_dialog_commit = 1658;
        public static final int sdk_verif_dialogbg = 1659;
        public static final int sdk_verification_dialog_etblue = 1660;
        public static final int sdk_verification_dialog_etred = 1661;
        /**
         * This last drawable entry sets the upper bound, 1662. A value added past it must not
         * reach the id block, which begins at 3423.
         */
        public static final int seek_progress = 1662;
    }
    /**
     * The id constants run from 3423 to 3509 with no gaps and no repeats. That gives 3509 - 3423 +
     * 1 = 87 entries, again ordered by field name.
     */
    public static final class id {
        /**
         * This first id entry sets the lower bound of the id block. It lies above every drawable
         * value, so a number from one block can never equal a number from the other.
         */
        public static final int ysf_tv_product_activity = 3423;
        public static final int ysf_tv_product_count = 3424;
        public static final int ysf_tv_product_number = 3425;
        public static final int ysf_tv_product_pay_money = 3426;
        public static final int ysf_tv_product_tags_text = 3427;
        public static final int ysf_tv_product_time = 3428;
        public static final int ysf_tv_query_product_item_content_des = 3429;
        public static final int ysf_tv_query_product_item_content_sku = 3430;
        public static final int ysf_tv_query_product_item_content_status = 3431;
        public static final int ysf_tv_query_product_item_content_tile = 3432;
        public static final int ysf_tv_query_product_item_count = 3433;
        public static final int ysf_tv_query_product_item_divider = 3434;
        public static final int ysf_tv_query_product_item_price = 3435;
        public static final int ysf_tv_query_product_item_time = 3436;
        public static final int ysf_tv_query_product_item_title = 3437;
        public static final int ysf_tv_radio_btn_title = 3438;
        public static final int ysf_tv_refund_label = 3439;
        public static final int ysf_tv_refund_state = 3440;
        public static final int ysf_tv_tab_title = 3441;
        public static final int ysf_tv_title_bar_avatar = 3442;
        public static final int ysf_tv_title_bar_right_btn = 3443;
        public static final int ysf_tv_video_progress_second = 3444;
        public static final int ysf_tv_watch_video_save = 3445;
        public static final int ysf_tv_watch_video_save_cancel = 3446;
        public static final int ysf_tv_work_sheet_annex = 3447;
        public static final int ysf_tv_work_sheet_annex_empty = 3448;
        public static final int ysf_tv_work_sheet_annex_label = 3449;
        public static final int ysf_tv_work_sheet_annex_label_other = 3450;
        public static final int ysf_tv_work_sheet_creator = 3451;
        public static final int ysf_tv_work_sheet_detail_custom_annex_field = 3452;
        public static final int ysf_tv_work_sheet_detail_custom_field = 3453;
        public static final int ysf_tv_work_sheet_detail_custom_field_tag = 3454;
        public static final int ysf_tv_work_sheet_detail_id = 3455;
        public static final int ysf_tv_work_sheet_detail_id_tag = 3456;
        public static final int ysf_tv_work_sheet_detail_info_title = 3457;
        public static final int ysf_tv_work_sheet_detail_record_append = 3458;
        public static final int ysf_tv_work_sheet_detail_record_operator = 3459;
        public static final int ysf_tv_work_sheet_detail_record_people = 3460;
        public static final int ysf_tv_work_sheet_detail_record_time = 3461;
        public static final int ysf_tv_work_sheet_detail_record_title = 3462;
        public static final int ysf_tv_work_sheet_detail_type = 3463;
        public static final int ysf_tv_work_sheet_detail_type_divide = 3464;
        public static final int ysf_tv_work_sheet_detail_type_tag = 3465;
        public static final int ysf_tv_work_sheet_empty = 3466;
        public static final int ysf_tv_work_sheet_field_close = 3467;
        public static final int ysf_tv_work_sheet_field_title = 3468;
        public static final int ysf_tv_work_sheet_item_multiline_count = 3469;
        public static final int ysf_tv_work_sheet_list_empty = 3470;
        public static final int ysf_tv_work_sheet_list_total = 3471;
        public static final int ysf_tv_work_sheet_sort = 3472;
        public static final int ysf_tv_work_sheet_state = 3473;
        public static final int ysf_tv_work_sheet_status = 3474;
        public static final int ysf_tv_work_sheet_submit_success_divide = 3475;
        public static final int ysf_tv_work_sheet_submit_success_label = 3476;
        public static final int ysf_tv_work_sheet_time = 3477;
        public static final int ysf_tv_work_sheet_tip = 3478;
        public static final int ysf_tv_work_sheet_title = 3479;
        public static final int ysf_unsupport_preview_image = 3480;
        public static final int ysf_v_order_list_goods_divider = 3481;
        public static final int ysf_vh_leave_msg_local_divide = 3482;
        public static final int ysf_vh_leave_msg_local_parent = 3483;
        public static final int ysf_vh_work_sheet_submit_success_item_parent = 3484;
        public static final int ysf_video_duration = 3485;
        public static final int ysf_video_play_button = 3486;
        public static final int ysf_view_evaluator_shadow = 3487;
        public static final int ysf_view_product_order_line = 3488;
        public static final int ysf_view_tab_title_line = 3489;
        public static final int ysf_view_work_sheet_detail_id_divide = 3490;
        public static final int ysf_vp_dialog_product_list = 3491;
        public static final int ysf_vp_dialog_query_product = 3492;
        public static final int ysf_vp_watch_img = 3493;
        public static final int ysf_vp_work_sheet_attach_preview = 3494;
        public static final int ysf_watch_pic_and_video_imageView = 3495;
        public static final int ysf_watch_picture_view_pager = 3496;
        public static final int ysf_watch_video_download_parent = 3497;
        public static final int ysf_work_sheet_attach_list = 3498;
        public static final int ysf_work_sheet_attach_list_name = 3499;
        public static final int ysf_work_sheet_attach_list_thumb = 3500;
        public static final int ysf_work_sheet_close = 3501;
        public static final int ysf_work_sheet_content_attach = 3502;
        public static final int ysf_work_sheet_content_body = 3503;
        public static final int ysf_work_sheet_customize_field_layout = 3504;
        public static final int ysf_work_sheet_detail_custom_divider = 3505;
        public static final int ysf_work_sheet_divider = 3506;
        public static final int ysf_work_sheet_done = 3507;
        public static final int ysf_work_sheet_info = 3508;
        /**
         * This last id entry sets the upper bound, 3509. A new id sorted after it would take 3510.
         */
        public static final int ysf_work_sheet_info_fl = 3509;
    }
}
