package com.library.xiti_base_old;

// Resource-constant holder class. Its nested classes group integer resource identifiers
// by resource type.
public final class R2 {
    /**
     * Layout identifiers run consecutively from 3525 to 3878 with no gaps, one per constant in
     * declaration order. Each value is a compile-time constant. The compiler copies it into any
     * class that uses it, so changing a number here only takes effect in those classes after they
     * are recompiled.
     */
    public static final class layout {

        /**
         * This is the lowest layout value. It sits directly after the last value in the integer
         * group (3524), so the two groups share no number.
         */
        public static final int abc_action_bar_title_item = 3525;

        public static final int abc_action_bar_up_container = 3526;

        public static final int abc_action_menu_item_layout = 3527;

        public static final int abc_action_menu_layout = 3528;

        public static final int abc_action_mode_bar = 3529;

        public static final int abc_action_mode_close_item_material = 3530;

        public static final int abc_activity_chooser_view = 3531;

        public static final int abc_activity_chooser_view_list_item = 3532;

        public static final int abc_alert_dialog_button_bar_material = 3533;

        public static final int abc_alert_dialog_material = 3534;

        public static final int abc_alert_dialog_title_material = 3535;

        public static final int abc_cascading_menu_item_layout = 3536;

        public static final int abc_dialog_title_material = 3537;

        public static final int abc_expanded_menu_layout = 3538;

        public static final int abc_list_menu_item_checkbox = 3539;

        public static final int abc_list_menu_item_icon = 3540;

        public static final int abc_list_menu_item_layout = 3541;

        public static final int abc_list_menu_item_radio = 3542;

        public static final int abc_popup_menu_header_item_layout = 3543;

        public static final int abc_popup_menu_item_layout = 3544;

        public static final int abc_screen_content_include = 3545;

        public static final int abc_screen_simple = 3546;

        public static final int abc_screen_simple_overlay_action_mode = 3547;

        public static final int abc_screen_toolbar = 3548;

        public static final int abc_search_dropdown_item_icons_2line = 3549;

        public static final int abc_search_view = 3550;

        public static final int abc_select_dialog_material = 3551;

        public static final int abc_tooltip = 3552;

        public static final int activity_account_cancellation = 3553;

        public static final int activity_base_menu = 3554;

        public static final int activity_binding_hua_wei = 3555;

        public static final int activity_complaint = 3556;

        public static final int activity_coupon = 3557;

        public static final int activity_coupon_item = 3558;

        public static final int activity_down_load_data = 3559;

        public static final int activity_hua_wei_pay = 3560;

        public static final int activity_huawei_power = 3561;

        /**
         * Several names come in pairs, a base name and the same name ending in "_pad". Each member
         * of a pair has its own distinct value, here 3561 and 3562. Code picking between them must
         * pass the matching constant, because the numbers are not related by any offset rule.
         */
        public static final int activity_huawei_power_pad = 3562;

        public static final int activity_jinyin = 3563;

        public static final int activity_jinyin_pad = 3564;

        public static final int activity_ky_xitibase = 3565;

        public static final int activity_ky_xitibase_pad = 3566;

        public static final int activity_learning_cards = 3567;

        public static final int activity_learning_cards_pad = 3568;

        public static final int activity_login = 3569;

        public static final int activity_login_pad = 3570;

        public static final int activity_menu = 3571;

        public static final int activity_menu_course_item = 3572;

        public static final int activity_message = 3573;

        public static final int activity_messagedetail = 3574;

        public static final int activity_my_coupon = 3575;

        public static final int activity_pay = 3576;

        public static final int activity_pay_pad = 3577;

        public static final int activity_pay_view_course = 3578;

        public static final int activity_pd_xitibase = 3579;

        public static final int activity_pd_xitibase2 = 3580;

        public static final int activity_pd_xitibase2_pad = 3581;

        public static final int activity_personal_info = 3582;

        public static final int activity_privacy_policy = 3583;

        public static final int activity_purchased_courses = 3584;

        public static final int activity_query_orders = 3585;

        public static final int activity_restoration_course = 3586;

        public static final int activity_sdk_splash = 3587;

        public static final int activity_setting = 3588;

        public static final int activity_setting_pad = 3589;

        public static final int activity_temp = 3590;

        public static final int activity_tuifei = 3591;

        public static final int activity_tuifei_pad = 3592;

        public static final int activity_update_info = 3593;

        public static final int activity_video = 3594;

        public static final int activity_xitibase = 3595;

        public static final int authsdk_dialog_layout = 3596;

        public static final int authsdk_loading_dialog_layout = 3597;

        public static final int certified_prompt_dialog = 3598;

        public static final int custom_dialog = 3599;

        public static final int design_bottom_navigation_item = 3600;

        public static final int design_bottom_sheet_dialog = 3601;

        public static final int design_layout_snackbar = 3602;

        public static final int design_layout_snackbar_include = 3603;

        public static final int design_layout_tab_icon = 3604;

        public static final int design_layout_tab_text = 3605;

        public static final int design_menu_item_action_area = 3606;

        public static final int design_navigation_item = 3607;

        public static final int design_navigation_item_header = 3608;

        public static final int design_navigation_item_separator = 3609;

        public static final int design_navigation_item_subheader = 3610;

        public static final int design_navigation_menu = 3611;

        public static final int design_navigation_menu_item = 3612;

        public static final int design_text_input_password_icon = 3613;

        public static final int dialog_custom = 3614;

        public static final int dialog_huawei_power = 3615;

        public static final int dialog_objective = 3616;

        public static final int dialog_privacy_policy = 3617;

        public static final int download_pro_view = 3618;

        public static final int pridero_layout_download_view = 3619;

        public static final int fragment_empty2 = 3620;

        /**
         * Names ending in "2", such as fragment_kanban2, are separate identifiers with their own
         * values. They do not share a number with any similarly named entry.
         */
        public static final int fragment_kanban2 = 3621;

        public static final int fragment_record2 = 3622;

        public static final int item_change_clarity = 3623;

        public static final int item_coupon = 3624;

        public static final int item_coupon_title = 3625;

        public static final int item_course = 3626;

        public static final int item_course_pad = 3627;

        public static final int item_kanban2 = 3628;

        public static final int item_message = 3629;

        public static final int item_purchased_courses = 3630;

        public static final int item_purchased_courses_pad = 3631;

        public static final int item_vip = 3632;

        public static final int item_vip_item = 3633;

        public static final int item_vip_new = 3634;

        public static final int kf_item_go = 3635;

        public static final int layout_continue_correct = 3636;

        public static final int layout_continue_error = 3637;

        public static final int layout_coupon = 3638;

        public static final int layout_course_learn = 3639;

        public static final int layout_course_pay = 3640;

        public static final int layout_old_continue_correct = 3641;

        public static final int layout_old_continue_error = 3642;

        public static final int layout_old_page_progress = 3643;

        public static final int layout_sdk_recite_words_view_detailcard = 3644;

        public static final int layout_setting_title = 3645;

        public static final int layout_share = 3646;

        public static final int mtrl_layout_snackbar = 3647;

        public static final int mtrl_layout_snackbar_include = 3648;

        public static final int notification_action = 3649;

        public static final int notification_action_tombstone = 3650;

        public static final int notification_media_action = 3651;

        public static final int notification_media_cancel_action = 3652;

        public static final int notification_template_big_media = 3653;

        public static final int notification_template_big_media_custom = 3654;

        public static final int notification_template_big_media_narrow = 3655;

        public static final int notification_template_big_media_narrow_custom = 3656;

        public static final int notification_template_custom_big = 3657;

        public static final int notification_template_icon_group = 3658;

        public static final int notification_template_lines_media = 3659;

        public static final int notification_template_media = 3660;

        public static final int notification_template_media_custom = 3661;

        public static final int notification_template_part_chronometer = 3662;

        public static final int notification_template_part_time = 3663;

        public static final int onekey_custother_login = 3664;

        public static final int sdk_dialog_verification = 3665;

        public static final int select_dialog_item_material = 3666;

        public static final int select_dialog_multichoice_material = 3667;

        public static final int select_dialog_singlechoice_material = 3668;

        public static final int support_simple_spinner_dropdown_item = 3669;

        public static final int tx_video_palyer_controller = 3670;

        public static final int view_kanbanitem = 3671;

        public static final int widget_pns_action_bar = 3672;

        public static final int widget_pns_optional_viewgroup = 3673;

        public static final int widget_pns_protocol = 3674;

        /**
         * The block starting here, through 3878, is one contiguous range of 204 values (3878 -
         * 3675 + 1). Adding a constant in the middle would require renumbering every later entry
         * to keep the sequence gap-free and still clear of the plurals value 3879.
         */
        public static final int ysf_action_bar_right_custom_img_layout = 3675;

        public static final int ysf_action_bar_right_picker_preview = 3676;

        public static final int ysf_action_bar_right_text_menu = 3677;

        public static final int ysf_actions_item_layout = 3678;

        public static final int ysf_activity_card_popup = 3679;

        public static final int ysf_activity_file_download = 3680;

        public static final int ysf_activity_leave_message = 3681;

        public static final int ysf_activity_leave_message_detail = 3682;

        public static final int ysf_activity_leave_msg_custom_field_menu = 3683;

        public static final int ysf_activity_lfile_picker = 3684;

        public static final int ysf_activity_matisse = 3685;

        public static final int ysf_activity_media_preview = 3686;

        public static final int ysf_activity_url_image_preview_activity = 3687;

        public static final int ysf_activity_watch_picture = 3688;

        public static final int ysf_activity_work_sheet_attach_list = 3689;

        public static final int ysf_activity_work_sheet_detail = 3690;

        public static final int ysf_activity_work_sheet_image_preview = 3691;

        public static final int ysf_activity_worksheet_list = 3692;

        public static final int ysf_album_list_item = 3693;

        public static final int ysf_bot_product_and_order_detail = 3694;

        public static final int ysf_capture_video_activity = 3695;

        public static final int ysf_card_message_button_item_layout = 3696;

        public static final int ysf_card_message_button_layout = 3697;

        public static final int ysf_card_message_flow_item_layout = 3698;

        public static final int ysf_card_message_image_layout = 3699;

        public static final int ysf_card_message_layout = 3700;

        public static final int ysf_card_message_linear_layout = 3701;

        public static final int ysf_card_message_link_layout = 3702;

        public static final int ysf_card_message_order_item_layout = 3703;

        public static final int ysf_card_message_order_layout = 3704;

        public static final int ysf_card_message_product_item_layout = 3705;

        public static final int ysf_card_message_rich_layout = 3706;

        public static final int ysf_card_message_subtitle_layout = 3707;

        public static final int ysf_card_message_title_layout = 3708;

        public static final int ysf_dialog_base = 3709;

        public static final int ysf_dialog_bot_product_detail = 3710;

        public static final int ysf_dialog_category = 3711;

        public static final int ysf_dialog_category_item = 3712;

        public static final int ysf_dialog_content_double_btn = 3713;

        public static final int ysf_dialog_content_item_list_item = 3714;

        public static final int ysf_dialog_evaluation = 3715;

        public static final int ysf_dialog_evaluation_again = 3716;

        public static final int ysf_dialog_evaluation_bubble_remark = 3717;

        public static final int ysf_dialog_input_evaluation = 3718;

        public static final int ysf_dialog_inquiry_form = 3719;

        public static final int ysf_dialog_message_more = 3720;

        public static final int ysf_dialog_product_and_order_list = 3721;

        public static final int ysf_dialog_query_product = 3722;

        public static final int ysf_dialog_query_product_list_item_view = 3723;

        public static final int ysf_dialog_query_product_list_view = 3724;

        public static final int ysf_dialog_query_product_tab = 3725;

        public static final int ysf_dialog_work_sheet = 3726;

        public static final int ysf_dialog_work_sheet_custom_field = 3727;

        public static final int ysf_emoji_item = 3728;

        public static final int ysf_emoji_layout = 3729;

        public static final int ysf_evaluation_tag_item = 3730;

        public static final int ysf_file_emptyview = 3731;

        public static final int ysf_file_list_item = 3732;

        public static final int ysf_fragment_media_selection = 3733;

        public static final int ysf_fragment_preview_item = 3734;

        public static final int ysf_fragment_translate = 3735;

        public static final int ysf_holder_bubble_list = 3736;

        public static final int ysf_holder_product_item = 3737;

        public static final int ysf_include_divider = 3738;

        public static final int ysf_include_video_progress_layout = 3739;

        public static final int ysf_item_bot_product_list = 3740;

        public static final int ysf_item_bot_product_list_view = 3741;

        public static final int ysf_item_bubble_node = 3742;

        public static final int ysf_item_inquiry_form_dialog = 3743;

        public static final int ysf_item_loading_unloading_confirm = 3744;

        public static final int ysf_item_recommend_change = 3745;

        public static final int ysf_item_recommend_product = 3746;

        public static final int ysf_item_tag = 3747;

        public static final int ysf_item_user_work_sheet = 3748;

        public static final int ysf_item_vh_leave_msg_local = 3749;

        public static final int ysf_item_work_sheet_annex = 3750;

        public static final int ysf_item_work_sheet_custom_field = 3751;

        public static final int ysf_item_work_sheet_dialog = 3752;

        public static final int ysf_item_work_sheet_record = 3753;

        public static final int ysf_layout_msl_default_empty = 3754;

        public static final int ysf_layout_msl_default_error = 3755;

        public static final int ysf_layout_msl_default_loading = 3756;

        public static final int ysf_layout_msl_default_no_network = 3757;

        public static final int ysf_leave_msg_success_layout = 3758;

        public static final int ysf_listview_refresh = 3759;

        public static final int ysf_media_grid_content = 3760;

        public static final int ysf_media_grid_item = 3761;

        public static final int ysf_message_action_custom_layout = 3762;

        public static final int ysf_message_activity = 3763;

        public static final int ysf_message_activity_actions_layout = 3764;

        public static final int ysf_message_activity_bottom_layout = 3765;

        public static final int ysf_message_activity_text_layout = 3766;

        public static final int ysf_message_card_float_button_item = 3767;

        public static final int ysf_message_card_float_product_item = 3768;

        public static final int ysf_message_card_float_send_button_item = 3769;

        public static final int ysf_message_fragment = 3770;

        public static final int ysf_message_item = 3771;

        public static final int ysf_message_item_action_list = 3772;

        public static final int ysf_message_item_activity = 3773;

        public static final int ysf_message_item_audio = 3774;

        public static final int ysf_message_item_bot_button = 3775;

        public static final int ysf_message_item_bot_footer = 3776;

        public static final int ysf_message_item_bot_image = 3777;

        public static final int ysf_message_item_bot_list = 3778;

        public static final int ysf_message_item_bot_text = 3779;

        public static final int ysf_message_item_card_detail = 3780;

        public static final int ysf_message_item_card_image = 3781;

        public static final int ysf_message_item_card_layout = 3782;

        public static final int ysf_message_item_card_text = 3783;

        public static final int ysf_message_item_category_dialog = 3784;

        public static final int ysf_message_item_clickable_item = 3785;

        public static final int ysf_message_item_clickable_list = 3786;

        public static final int ysf_message_item_clickable_staff_group_children_item = 3787;

        public static final int ysf_message_item_evaluation = 3788;

        public static final int ysf_message_item_file = 3789;

        public static final int ysf_message_item_form_notify = 3790;

        public static final int ysf_message_item_form_notify_item_image = 3791;

        public static final int ysf_message_item_form_notify_item_input = 3792;

        public static final int ysf_message_item_form_notify_item_title = 3793;

        public static final int ysf_message_item_form_request = 3794;

        public static final int ysf_message_item_form_request_item_image = 3795;

        public static final int ysf_message_item_form_request_item_text = 3796;

        public static final int ysf_message_item_goods = 3797;

        public static final int ysf_message_item_goods_inner = 3798;

        public static final int ysf_message_item_logistic = 3799;

        public static final int ysf_message_item_logistic_item = 3800;

        public static final int ysf_message_item_mix = 3801;

        public static final int ysf_message_item_mix_reply = 3802;

        public static final int ysf_message_item_notification = 3803;

        public static final int ysf_message_item_order_detail = 3804;

        public static final int ysf_message_item_order_status = 3805;

        public static final int ysf_message_item_picture = 3806;

        public static final int ysf_message_item_product = 3807;

        public static final int ysf_message_item_refund = 3808;

        public static final int ysf_message_item_robot_answer_clickable_item = 3809;

        public static final int ysf_message_item_robot_evaluation = 3810;

        public static final int ysf_message_item_robot_stream_answer = 3811;

        public static final int ysf_message_item_separator = 3812;

        public static final int ysf_message_item_text = 3813;

        public static final int ysf_message_item_thumb_progress_bar_text = 3814;

        public static final int ysf_message_item_unknown = 3815;

        public static final int ysf_message_item_video = 3816;

        public static final int ysf_message_item_withdrawal_notify = 3817;

        public static final int ysf_message_quick_entry_item = 3818;

        public static final int ysf_message_quick_entry_layout = 3819;

        public static final int ysf_message_tv_mix_reply = 3820;

        public static final int ysf_message_vertical_quick_entry_item = 3821;

        public static final int ysf_msg_holder_event_base = 3822;

        public static final int ysf_msg_item_radio_btn = 3823;

        public static final int ysf_msg_view_holder_recommend_product = 3824;

        public static final int ysf_new_message_tip_layout = 3825;

        public static final int ysf_photo_capture_item = 3826;

        public static final int ysf_pick_image_activity = 3827;

        public static final int ysf_picker_album_activity = 3828;

        public static final int ysf_picker_image_folder_activity = 3829;

        public static final int ysf_picker_image_preview_activity = 3830;

        public static final int ysf_picker_images_fragment = 3831;

        public static final int ysf_picker_photo_grid_item = 3832;

        public static final int ysf_picker_photofolder_item = 3833;

        public static final int ysf_popup_menu_full_layout = 3834;

        public static final int ysf_popup_menu_list_type_item = 3835;

        public static final int ysf_popup_save_video = 3836;

        public static final int ysf_popup_video_msg_item = 3837;

        public static final int ysf_popup_window_bot_list = 3838;

        public static final int ysf_popup_window_bot_list_header = 3839;

        public static final int ysf_popup_window_card_detail = 3840;

        public static final int ysf_popup_window_card_detail_group = 3841;

        public static final int ysf_popup_window_card_detail_item = 3842;

        public static final int ysf_popup_window_form = 3843;

        public static final int ysf_preview_image_from_camera_activity = 3844;

        public static final int ysf_preview_image_layout_multi_touch = 3845;

        public static final int ysf_product_tags_item = 3846;

        public static final int ysf_progress_dialog = 3847;

        public static final int ysf_ptr_footer = 3848;

        public static final int ysf_ptr_header = 3849;

        public static final int ysf_robot_category_questions_layout = 3850;

        public static final int ysf_robot_evaluation_tag_item = 3851;

        public static final int ysf_screen_lock_layout = 3852;

        public static final int ysf_service_action_menu_item = 3853;

        public static final int ysf_service_action_menu_item_folded = 3854;

        public static final int ysf_sticker_picker_view = 3855;

        public static final int ysf_time_dialog_selector = 3856;

        public static final int ysf_title_bar = 3857;

        public static final int ysf_title_bar_center = 3858;

        public static final int ysf_url_image_preview_item = 3859;

        public static final int ysf_url_unsupport_item = 3860;

        public static final int ysf_video_sign_protocol = 3861;

        public static final int ysf_view_holder_bubble_node = 3862;

        public static final int ysf_view_holder_card = 3863;

        public static final int ysf_view_holder_faq_list = 3864;

        public static final int ysf_view_holder_leave_msg_field_menu = 3865;

        public static final int ysf_view_holder_leave_msg_info = 3866;

        public static final int ysf_view_holder_order_list_goods = 3867;

        public static final int ysf_view_holder_order_list_order_header = 3868;

        public static final int ysf_view_holder_work_sheet_attach_list = 3869;

        public static final int ysf_view_pager_tab = 3870;

        public static final int ysf_view_video_start_icon = 3871;

        public static final int ysf_viewholder_leave_msg_local = 3872;

        public static final int ysf_viewholder_worksheet_submit_success = 3873;

        public static final int ysf_watch_media_download_progress_layout = 3874;

        public static final int ysf_watch_pic_and_video_item = 3875;

        public static final int ysf_watch_picture_activity = 3876;

        public static final int ysf_watch_video_activity = 3877;

        /**
         * This is the highest layout value. The single plurals constant takes the next number,
         * 3879, so any new layout value at 3879 or above would collide with it.
         */
        public static final int ysf_work_sheet_customize_field = 3878;
    }


    /**
     * This group holds a single identifier. Its value, 3879, follows the last layout value by one.
     */
    public static final class plurals {

        /**
         * Because this is a constant expression, it can appear as a case label in a switch over
         * resource identifiers. Two cases in one switch may not share a value, so it must stay
         * distinct from every other constant here.
         */
        public static final int error_over_count = 3879;
    }

    /**
     * String identifiers here cover 4404 to 4431, 28 consecutive values. The numbers between 3880
     * and 4403 are not used by any constant in this class. Only the string entries listed here are
     * declared, so looking up another string name through this class will not compile.
     */
    public static final class string {

        /**
         * This is the lowest string value. Entries continue in declaration order, each one greater
         * than the previous by exactly one.
         */
        public static final int ysf_video_save_fail = 4404;

        public static final int ysf_video_save_success = 4405;

        public static final int ysf_video_save_to = 4406;

        public static final int ysf_video_save_to_local = 4407;

        public static final int ysf_video_send_by = 4408;

        public static final int ysf_video_size_str = 4409;

        public static final int ysf_watch_picture_activity_label = 4410;

        /**
         * The name refers to a weekday, yet it has an ordinary sequential value like its
         * neighbours. Nothing in the numbering groups related strings, so code must not compute
         * one identifier from another by arithmetic.
         */
        public static final int ysf_wednesday_str = 4411;

        public static final int ysf_work_sheet_attach_list_title = 4412;

        public static final int ysf_work_sheet_auth = 4413;

        public static final int ysf_work_sheet_detail_activity_label = 4414;

        public static final int ysf_work_sheet_info_str = 4415;

        public static final int ysf_work_sheet_input_type = 4416;

        public static final int ysf_work_sheet_label = 4417;

        public static final int ysf_work_sheet_list_count = 4418;

        public static final int ysf_work_sheet_record = 4419;

        public static final int ysf_work_sheet_reminders_str = 4420;

        public static final int ysf_work_sheet_session_change = 4421;

        public static final int ysf_work_sheet_status = 4422;

        public static final int ysf_work_sheet_status_done = 4423;

        public static final int ysf_work_sheet_status_ing = 4424;

        public static final int ysf_work_sheet_status_turn_down = 4425;

        public static final int ysf_work_sheet_status_un_process = 4426;

        public static final int ysf_work_sheet_tmp_id_empty = 4427;

        public static final int ysf_work_sheet_type_str = 4428;

        public static final int ysf_work_sheet_view_all_attachments = 4429;

        public static final int ysf_yes = 4430;

        /**
         * This is the highest value in the class. Any new string constant placed after it would
         * take 4432 to keep the sequence unbroken.
         */
        public static final int ysf_yesterday_str = 4431;
    }


    /**
     * Integer-type identifiers span 3510 to 3524, 15 values. This is the lowest range in the
     * class, and it ends one below the first layout value. These are identifiers for integer
     * resources, not the resource values themselves: a name such as hide_password_duration holds
     * 3518, not a duration.
     */
    public static final class integer {

        public static final int abc_config_activityDefaultDur = 3510;

        public static final int abc_config_activityShortDur = 3511;

        public static final int app_bar_elevation_anim_duration = 3512;

        public static final int bottom_sheet_slide_duration = 3513;

        /**
         * The name mentions an alpha value, but the constant is only an identifier (3514).
         * Treating it as an opacity or other numeric setting would give a meaningless result.
         */
        public static final int cancel_button_image_alpha = 3514;

        public static final int config_tooltipAnimTime = 3515;

        public static final int design_snackbar_text_max_lines = 3516;

        public static final int design_tab_indicator_anim_duration_ms = 3517;

        public static final int hide_password_duration = 3518;

        public static final int mtrl_btn_anim_delay_ms = 3519;

        public static final int mtrl_btn_anim_duration_ms = 3520;

        public static final int mtrl_chip_anim_duration = 3521;

        public static final int mtrl_tab_indicator_anim_duration_ms = 3522;

        public static final int show_password_duration = 3523;

        /**
         * This is the last integer identifier. The value 3524 is immediately followed by the
         * layout range, so inserting a new integer constant would require shifting the layout
         * numbers as well.
         */
        public static final int status_bar_notification_info_maxnum = 3524;
    }
}
