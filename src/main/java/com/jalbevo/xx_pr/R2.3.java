package com.jalbevo.xx_pr;

/**
 * Every value here is a static final int, so javac copies it into each class that reads it;
 * changing a number only takes effect in callers once they are recompiled, and stale copies keep
 * the old value without any error.
 */
public final class R2 {

  /**
   * The id values run from 1595 to 1676 with no gaps, in the same order as the names, so adding or
   * removing an entry in the middle shifts every value after it.
   */
  public static final class id {
    /**
     * The values are ordinary ints and carry no tag for which nested class they belong to; passing
     * a number from one group where another is expected still compiles.
     */
    public static final int MainView = 1595;

    public static final int Viewpager = 1596;

    /**
     * Names are sorted as text, not by number, so the value of a custom action does not follow its
     * numeric suffix.
     */
    public static final int accessibility_action_clickable_span = 1597;

    /**
     * The custom action entries run from 0 to 31, which is 32 ids from 1598 to 1629.
     */
    public static final int accessibility_custom_action_0 = 1598;

    public static final int accessibility_custom_action_1 = 1599;

    /**
     * Because of the text sort, action_10 is 1600 while action_2 is 1610; code must not work out
     * the id of action n as 1598 + n.
     */
    public static final int accessibility_custom_action_10 = 1600;

    public static final int accessibility_custom_action_11 = 1601;

    public static final int accessibility_custom_action_12 = 1602;

    public static final int accessibility_custom_action_13 = 1603;

    public static final int accessibility_custom_action_14 = 1604;

    public static final int accessibility_custom_action_15 = 1605;

    public static final int accessibility_custom_action_16 = 1606;

    public static final int accessibility_custom_action_17 = 1607;

    public static final int accessibility_custom_action_18 = 1608;

    public static final int accessibility_custom_action_19 = 1609;

    /**
     * Action_2 sits after action_19 because "19" sorts before "2" as text; action_3 follows
     * action_29 the same way.
     */
    public static final int accessibility_custom_action_2 = 1610;

    public static final int accessibility_custom_action_20 = 1611;

    public static final int accessibility_custom_action_21 = 1612;

    public static final int accessibility_custom_action_22 = 1613;

    public static final int accessibility_custom_action_23 = 1614;

    public static final int accessibility_custom_action_24 = 1615;

    public static final int accessibility_custom_action_25 = 1616;

    public static final int accessibility_custom_action_26 = 1617;

    public static final int accessibility_custom_action_27 = 1618;

    public static final int accessibility_custom_action_28 = 1619;

    public static final int accessibility_custom_action_29 = 1620;

    public static final int accessibility_custom_action_3 = 1621;

    public static final int accessibility_custom_action_30 = 1622;

    public static final int accessibility_custom_action_31 = 1623;

    public static final int accessibility_custom_action_4 = 1624;

    public static final int accessibility_custom_action_5 = 1625;

    public static final int accessibility_custom_action_6 = 1626;

    public static final int accessibility_custom_action_7 = 1627;

    public static final int accessibility_custom_action_8 = 1628;

    public static final int accessibility_custom_action_9 = 1629;

    /**
     * After the custom actions the sequence carries on from 1630 with no break, so a new custom
     * action entry would shift every id below it as well.
     */
    public static final int action0 = 1630;

    public static final int action_bar = 1631;

    public static final int action_bar_activity_content = 1632;

    public static final int action_bar_container = 1633;

    public static final int action_bar_right_clickable_text = 1634;

    public static final int action_bar_root = 1635;

    public static final int action_bar_spinner = 1636;

    public static final int action_bar_subtitle = 1637;

    public static final int action_bar_title = 1638;

    public static final int action_container = 1639;

    public static final int action_context_bar = 1640;

    public static final int action_divider = 1641;

    public static final int action_image = 1642;

    public static final int action_list_trigger_button = 1643;

    public static final int action_menu_divider = 1644;

    public static final int action_menu_presenter = 1645;

    public static final int action_mode_bar = 1646;

    public static final int action_mode_bar_stub = 1647;

    public static final int action_mode_close_button = 1648;

    public static final int action_text = 1649;

    public static final int actions = 1650;

    public static final int actionsLayout = 1651;

    public static final int actionsLayoutRl = 1652;

    public static final int actions_page_indicator = 1653;

    public static final int activity_chooser_view_content = 1654;

    public static final int activity_work_sheet_image = 1655;

    public static final int add = 1656;

    public static final int alertTitle = 1657;

    public static final int async = 1658;

    public static final int audioRecord = 1659;

    public static final int authsdk_back_btn = 1660;

    public static final int authsdk_checkbox_view = 1661;

    public static final int authsdk_iv_loading = 1662;

    public static final int authsdk_lly_loading = 1663;

    public static final int authsdk_login_view = 1664;

    public static final int authsdk_logorl_view = 1665;

    public static final int authsdk_nologobg_view = 1666;

    public static final int authsdk_number_view = 1667;

    public static final int authsdk_privacy_body_view = 1668;

    public static final int authsdk_privacy_protocol_view = 1669;

    public static final int authsdk_privacy_title_view = 1670;

    public static final int authsdk_progressBar = 1671;

    public static final int authsdk_protocol_view = 1672;

    public static final int authsdk_switch_view = 1673;

    public static final int authsdk_title_rl = 1674;

    public static final int authsdk_title_tv = 1675;

    public static final int authsdk_title_view = 1676;
  }

  /**
   * The layout values run from 2868 to 3190 with no gaps, in the same order as the names.
   */
  public static final class layout {
    /**
     * The layout block begins right after the last integer value, 2867, so the integer group and
     * the layout group form one unbroken range from 2863 to 3190.
     */
    public static final int abc_action_bar_title_item = 2868;

    public static final int abc_action_bar_up_container = 2869;

    public static final int abc_action_menu_item_layout = 2870;

    public static final int abc_action_menu_layout = 2871;

    public static final int abc_action_mode_bar = 2872;

    public static final int abc_action_mode_close_item_material = 2873;

    public static final int abc_activity_chooser_view = 2874;

    public static final int abc_activity_chooser_view_list_item = 2875;

    public static final int abc_alert_dialog_button_bar_material = 2876;

    public static final int abc_alert_dialog_material = 2877;

    public static final int abc_alert_dialog_title_material = 2878;

    public static final int abc_cascading_menu_item_layout = 2879;

    public static final int abc_dialog_title_material = 2880;

    public static final int abc_expanded_menu_layout = 2881;

    public static final int abc_list_menu_item_checkbox = 2882;

    public static final int abc_list_menu_item_icon = 2883;

    public static final int abc_list_menu_item_layout = 2884;

    public static final int abc_list_menu_item_radio = 2885;

    public static final int abc_popup_menu_header_item_layout = 2886;

    public static final int abc_popup_menu_item_layout = 2887;

    public static final int abc_screen_content_include = 2888;

    public static final int abc_screen_simple = 2889;

    public static final int abc_screen_simple_overlay_action_mode = 2890;

    public static final int abc_screen_toolbar = 2891;

    public static final int abc_search_dropdown_item_icons_2line = 2892;

    public static final int abc_search_view = 2893;

    public static final int abc_select_dialog_material = 2894;

    public static final int abc_tooltip = 2895;

    /**
     * The activity entries start at 2896; some screens have a separate _pad entry with its own
     * value, for example activity_login is 2911 and activity_login_pad is 2912.
     */
    public static final int activity_account_cancellation = 2896;

    public static final int activity_base_menu = 2897;

    public static final int activity_binding_hua_wei = 2898;

    public static final int activity_chose = 2899;

    public static final int activity_complaint = 2900;

    public static final int activity_coupon = 2901;

    public static final int activity_coupon_item = 2902;

    public static final int activity_down_load_data = 2903;

    public static final int activity_hua_wei_pay = 2904;

    public static final int activity_huawei_power = 2905;

    public static final int activity_huawei_power_pad = 2906;

    public static final int activity_jinyin = 2907;

    public static final int activity_jinyin_pad = 2908;

    public static final int activity_learning_cards = 2909;

    public static final int activity_learning_cards_pad = 2910;

    public static final int activity_login = 2911;

    public static final int activity_login_pad = 2912;

    public static final int activity_menu = 2913;

    public static final int activity_menu_course_item = 2914;

    public static final int activity_message = 2915;

    public static final int activity_messagedetail = 2916;

    public static final int activity_my_coupon = 2917;

    public static final int activity_pay = 2918;

    public static final int activity_pay_pad = 2919;

    public static final int activity_pay_view_course = 2920;

    public static final int activity_personal_info = 2921;

    public static final int activity_pr = 2922;

    public static final int activity_privacy_policy = 2923;

    public static final int activity_purchased_courses = 2924;

    public static final int activity_query_orders = 2925;

    public static final int activity_restoration_course = 2926;

    public static final int activity_sdk_splash = 2927;

    public static final int activity_setting = 2928;

    public static final int activity_setting_pad = 2929;

    public static final int activity_temp = 2930;

    public static final int activity_tuifei = 2931;

    public static final int activity_tuifei_pad = 2932;

    public static final int activity_update_info = 2933;

    public static final int authsdk_dialog_layout = 2934;

    public static final int authsdk_loading_dialog_layout = 2935;

    public static final int certified_prompt_dialog = 2936;

    public static final int custom_dialog = 2937;

    public static final int dialog_custom = 2938;

    public static final int dialog_huawei_power = 2939;

    public static final int dialog_objective = 2940;

    public static final int dialog_privacy_policy = 2941;

    public static final int download_pro_view = 2942;

    public static final int pridero_layout_download_view = 2943;

    public static final int fragment_pr = 2944;

    public static final int item_chose = 2945;

    public static final int item_coupon = 2946;

    public static final int item_coupon_title = 2947;

    public static final int item_course = 2948;

    public static final int item_course_pad = 2949;

    public static final int item_message = 2950;

    public static final int item_purchased_courses = 2951;

    public static final int item_purchased_courses_pad = 2952;

    public static final int item_vip = 2953;

    public static final int item_vip_item = 2954;

    public static final int item_vip_new = 2955;

    public static final int kf_item_go = 2956;

    public static final int layout_coupon = 2957;

    public static final int layout_course_learn = 2958;

    public static final int layout_course_pay = 2959;

    public static final int layout_sdk_recite_words_view_detailcard = 2960;

    public static final int layout_setting_title = 2961;

    public static final int layout_share = 2962;

    public static final int notification_action = 2963;

    public static final int notification_action_tombstone = 2964;

    public static final int notification_media_action = 2965;

    public static final int notification_media_cancel_action = 2966;

    public static final int notification_template_big_media = 2967;

    public static final int notification_template_big_media_custom = 2968;

    public static final int notification_template_big_media_narrow = 2969;

    public static final int notification_template_big_media_narrow_custom = 2970;

    public static final int notification_template_custom_big = 2971;

    public static final int notification_template_icon_group = 2972;

    public static final int notification_template_lines_media = 2973;

    public static final int notification_template_media = 2974;

    public static final int notification_template_media_custom = 2975;

    public static final int notification_template_part_chronometer = 2976;

    public static final int notification_template_part_time = 2977;

    public static final int onekey_custother_login = 2978;

    public static final int sdk_dialog_verification = 2979;

    public static final int select_dialog_item_material = 2980;

    public static final int select_dialog_multichoice_material = 2981;

    public static final int select_dialog_singlechoice_material = 2982;

    public static final int support_simple_spinner_dropdown_item = 2983;

    public static final int widget_pns_action_bar = 2984;

    public static final int widget_pns_optional_viewgroup = 2985;

    public static final int widget_pns_protocol = 2986;

    /**
     * The ysf_ entries make up the rest of the layout group, from 2987 to 3190; they keep the same
     * text sort, so entries sharing a prefix stay next to each other.
     */
    public static final int ysf_action_bar_right_custom_img_layout = 2987;

    public static final int ysf_action_bar_right_picker_preview = 2988;

    public static final int ysf_action_bar_right_text_menu = 2989;

    public static final int ysf_actions_item_layout = 2990;

    public static final int ysf_activity_card_popup = 2991;

    public static final int ysf_activity_file_download = 2992;

    public static final int ysf_activity_leave_message = 2993;

    public static final int ysf_activity_leave_message_detail = 2994;

    public static final int ysf_activity_leave_msg_custom_field_menu = 2995;

    public static final int ysf_activity_lfile_picker = 2996;

    public static final int ysf_activity_matisse = 2997;

    public static final int ysf_activity_media_preview = 2998;

    public static final int ysf_activity_url_image_preview_activity = 2999;

    public static final int ysf_activity_watch_picture = 3000;

    public static final int ysf_activity_work_sheet_attach_list = 3001;

    public static final int ysf_activity_work_sheet_detail = 3002;

    public static final int ysf_activity_work_sheet_image_preview = 3003;

    public static final int ysf_activity_worksheet_list = 3004;

    public static final int ysf_album_list_item = 3005;

    public static final int ysf_bot_product_and_order_detail = 3006;

    public static final int ysf_capture_video_activity = 3007;

    public static final int ysf_card_message_button_item_layout = 3008;

    public static final int ysf_card_message_button_layout = 3009;

    public static final int ysf_card_message_flow_item_layout = 3010;

    public static final int ysf_card_message_image_layout = 3011;

    public static final int ysf_card_message_layout = 3012;

    public static final int ysf_card_message_linear_layout = 3013;

    public static final int ysf_card_message_link_layout = 3014;

    public static final int ysf_card_message_order_item_layout = 3015;

    public static final int ysf_card_message_order_layout = 3016;

    public static final int ysf_card_message_product_item_layout = 3017;

    public static final int ysf_card_message_rich_layout = 3018;

    public static final int ysf_card_message_subtitle_layout = 3019;

    public static final int ysf_card_message_title_layout = 3020;

    public static final int ysf_dialog_base = 3021;

    public static final int ysf_dialog_bot_product_detail = 3022;

    public static final int ysf_dialog_category = 3023;

    public static final int ysf_dialog_category_item = 3024;

    public static final int ysf_dialog_content_double_btn = 3025;

    public static final int ysf_dialog_content_item_list_item = 3026;

    public static final int ysf_dialog_evaluation = 3027;

    public static final int ysf_dialog_evaluation_again = 3028;

    public static final int ysf_dialog_evaluation_bubble_remark = 3029;

    public static final int ysf_dialog_input_evaluation = 3030;

    public static final int ysf_dialog_inquiry_form = 3031;

    public static final int ysf_dialog_message_more = 3032;

    public static final int ysf_dialog_product_and_order_list = 3033;

    public static final int ysf_dialog_query_product = 3034;

    public static final int ysf_dialog_query_product_list_item_view = 3035;

    public static final int ysf_dialog_query_product_list_view = 3036;

    public static final int ysf_dialog_query_product_tab = 3037;

    public static final int ysf_dialog_work_sheet = 3038;

    public static final int ysf_dialog_work_sheet_custom_field = 3039;

    public static final int ysf_emoji_item = 3040;

    public static final int ysf_emoji_layout = 3041;

    public static final int ysf_evaluation_tag_item = 3042;

    public static final int ysf_file_emptyview = 3043;

    public static final int ysf_file_list_item = 3044;

    public static final int ysf_fragment_media_selection = 3045;

    public static final int ysf_fragment_preview_item = 3046;

    public static final int ysf_fragment_translate = 3047;

    public static final int ysf_holder_bubble_list = 3048;

    public static final int ysf_holder_product_item = 3049;

    public static final int ysf_include_divider = 3050;

    public static final int ysf_include_video_progress_layout = 3051;

    public static final int ysf_item_bot_product_list = 3052;

    public static final int ysf_item_bot_product_list_view = 3053;

    public static final int ysf_item_bubble_node = 3054;

    public static final int ysf_item_inquiry_form_dialog = 3055;

    public static final int ysf_item_loading_unloading_confirm = 3056;

    public static final int ysf_item_recommend_change = 3057;

    public static final int ysf_item_recommend_product = 3058;

    public static final int ysf_item_tag = 3059;

    public static final int ysf_item_user_work_sheet = 3060;

    public static final int ysf_item_vh_leave_msg_local = 3061;

    public static final int ysf_item_work_sheet_annex = 3062;

    public static final int ysf_item_work_sheet_custom_field = 3063;

    public static final int ysf_item_work_sheet_dialog = 3064;

    public static final int ysf_item_work_sheet_record = 3065;

    public static final int ysf_layout_msl_default_empty = 3066;

    public static final int ysf_layout_msl_default_error = 3067;

    public static final int ysf_layout_msl_default_loading = 3068;

    public static final int ysf_layout_msl_default_no_network = 3069;

    public static final int ysf_leave_msg_success_layout = 3070;

    public static final int ysf_listview_refresh = 3071;

    public static final int ysf_media_grid_content = 3072;

    public static final int ysf_media_grid_item = 3073;

    public static final int ysf_message_action_custom_layout = 3074;

    public static final int ysf_message_activity = 3075;

    public static final int ysf_message_activity_actions_layout = 3076;

    public static final int ysf_message_activity_bottom_layout = 3077;

    public static final int ysf_message_activity_text_layout = 3078;

    public static final int ysf_message_card_float_button_item = 3079;

    public static final int ysf_message_card_float_product_item = 3080;

    public static final int ysf_message_card_float_send_button_item = 3081;

    public static final int ysf_message_fragment = 3082;

    public static final int ysf_message_item = 3083;

    public static final int ysf_message_item_action_list = 3084;

    public static final int ysf_message_item_activity = 3085;

    public static final int ysf_message_item_audio = 3086;

    public static final int ysf_message_item_bot_button = 3087;

    public static final int ysf_message_item_bot_footer = 3088;

    public static final int ysf_message_item_bot_image = 3089;

    public static final int ysf_message_item_bot_list = 3090;

    public static final int ysf_message_item_bot_text = 3091;

    public static final int ysf_message_item_card_detail = 3092;

    public static final int ysf_message_item_card_image = 3093;

    public static final int ysf_message_item_card_layout = 3094;

    public static final int ysf_message_item_card_text = 3095;

    public static final int ysf_message_item_category_dialog = 3096;

    public static final int ysf_message_item_clickable_item = 3097;

    public static final int ysf_message_item_clickable_list = 3098;

    public static final int ysf_message_item_clickable_staff_group_children_item = 3099;

    public static final int ysf_message_item_evaluation = 3100;

    public static final int ysf_message_item_file = 3101;

    public static final int ysf_message_item_form_notify = 3102;

    public static final int ysf_message_item_form_notify_item_image = 3103;

    public static final int ysf_message_item_form_notify_item_input = 3104;

    public static final int ysf_message_item_form_notify_item_title = 3105;

    public static final int ysf_message_item_form_request = 3106;

    public static final int ysf_message_item_form_request_item_image = 3107;

    public static final int ysf_message_item_form_request_item_text = 3108;

    public static final int ysf_message_item_goods = 3109;

    public static final int ysf_message_item_goods_inner = 3110;

    public static final int ysf_message_item_logistic = 3111;

    public static final int ysf_message_item_logistic_item = 3112;

    public static final int ysf_message_item_mix = 3113;

    public static final int ysf_message_item_mix_reply = 3114;

    public static final int ysf_message_item_notification = 3115;

    public static final int ysf_message_item_order_detail = 3116;

    public static final int ysf_message_item_order_status = 3117;

    public static final int ysf_message_item_picture = 3118;

    public static final int ysf_message_item_product = 3119;

    public static final int ysf_message_item_refund = 3120;

    public static final int ysf_message_item_robot_answer_clickable_item = 3121;

    public static final int ysf_message_item_robot_evaluation = 3122;

    public static final int ysf_message_item_robot_stream_answer = 3123;

    public static final int ysf_message_item_separator = 3124;

    public static final int ysf_message_item_text = 3125;

    public static final int ysf_message_item_thumb_progress_bar_text = 3126;

    public static final int ysf_message_item_unknown = 3127;

    public static final int ysf_message_item_video = 3128;

    public static final int ysf_message_item_withdrawal_notify = 3129;

    public static final int ysf_message_quick_entry_item = 3130;

    public static final int ysf_message_quick_entry_layout = 3131;

    public static final int ysf_message_tv_mix_reply = 3132;

    public static final int ysf_message_vertical_quick_entry_item = 3133;

    public static final int ysf_msg_holder_event_base = 3134;

    public static final int ysf_msg_item_radio_btn = 3135;

    public static final int ysf_msg_view_holder_recommend_product = 3136;

    public static final int ysf_new_message_tip_layout = 3137;

    public static final int ysf_photo_capture_item = 3138;

    public static final int ysf_pick_image_activity = 3139;

    public static final int ysf_picker_album_activity = 3140;

    public static final int ysf_picker_image_folder_activity = 3141;

    public static final int ysf_picker_image_preview_activity = 3142;

    public static final int ysf_picker_images_fragment = 3143;

    public static final int ysf_picker_photo_grid_item = 3144;

    public static final int ysf_picker_photofolder_item = 3145;

    public static final int ysf_popup_menu_full_layout = 3146;

    public static final int ysf_popup_menu_list_type_item = 3147;

    public static final int ysf_popup_save_video = 3148;

    public static final int ysf_popup_video_msg_item = 3149;

    public static final int ysf_popup_window_bot_list = 3150;

    public static final int ysf_popup_window_bot_list_header = 3151;

    public static final int ysf_popup_window_card_detail = 3152;

    public static final int ysf_popup_window_card_detail_group = 3153;

    public static final int ysf_popup_window_card_detail_item = 3154;

    public static final int ysf_popup_window_form = 3155;

    public static final int ysf_preview_image_from_camera_activity = 3156;

    public static final int ysf_preview_image_layout_multi_touch = 3157;

    public static final int ysf_product_tags_item = 3158;

    public static final int ysf_progress_dialog = 3159;

    public static final int ysf_ptr_footer = 3160;

    public static final int ysf_ptr_header = 3161;

    public static final int ysf_robot_category_questions_layout = 3162;

    public static final int ysf_robot_evaluation_tag_item = 3163;

    public static final int ysf_screen_lock_layout = 3164;

    public static final int ysf_service_action_menu_item = 3165;

    public static final int ysf_service_action_menu_item_folded = 3166;

    public static final int ysf_sticker_picker_view = 3167;

    public static final int ysf_time_dialog_selector = 3168;

    public static final int ysf_title_bar = 3169;

    public static final int ysf_title_bar_center = 3170;

    public static final int ysf_url_image_preview_item = 3171;

    public static final int ysf_url_unsupport_item = 3172;

    public static final int ysf_video_sign_protocol = 3173;

    public static final int ysf_view_holder_bubble_node = 3174;

    public static final int ysf_view_holder_card = 3175;

    public static final int ysf_view_holder_faq_list = 3176;

    public static final int ysf_view_holder_leave_msg_field_menu = 3177;

    public static final int ysf_view_holder_leave_msg_info = 3178;

    public static final int ysf_view_holder_order_list_goods = 3179;

    public static final int ysf_view_holder_order_list_order_header = 3180;

    public static final int ysf_view_holder_work_sheet_attach_list = 3181;

    public static final int ysf_view_pager_tab = 3182;

    public static final int ysf_view_video_start_icon = 3183;

    public static final int ysf_viewholder_leave_msg_local = 3184;

    public static final int ysf_viewholder_worksheet_submit_success = 3185;

    public static final int ysf_watch_media_download_progress_layout = 3186;

    public static final int ysf_watch_pic_and_video_item = 3187;

    public static final int ysf_watch_picture_activity = 3188;

    public static final int ysf_watch_video_activity = 3189;

    public static final int ysf_work_sheet_customize_field = 3190;
  }

  /**
   * The integer values run from 2863 to 2867 and come just before the layout range even though
   * this class is written last.
   */
  public static final class integer {
    public static final int abc_config_activityDefaultDur = 2863;

    public static final int abc_config_activityShortDur = 2864;

    public static final int cancel_button_image_alpha = 2865;

    public static final int config_tooltipAnimTime = 2866;

    public static final int status_bar_notification_info_maxnum = 2867;
  }
}
