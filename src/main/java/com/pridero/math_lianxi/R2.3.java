package com.pridero.math_lianxi;

/**
 * Holds string and plurals resource identifiers for the chat-support UI, such as
 * file handling, leave messages, work sheets and notifications.
 */
public final class R2 {

    /**
     * Plurals identifiers are kept in a separate nested class from strings, so a plurals constant
     * cannot be passed by mistake where a string identifier is expected under the same name.
     */
    public static final class plurals {

        /**
         * Being static final with a constant initializer, this value is inlined into every class
         * that reads it at compile time. A changed value reaches those classes only after they are
         * recompiled.
         */
        public static final int error_over_count = 3372;
    }

    /**
     * The identifiers below are distinct and rise by one in the alphabetical order of their names,
     * from 3594 to 3896. A new entry in this class should keep the values unique. Two equal
     * constants would make separate case labels in one switch a compile error, and would make
     * lookups by identifier ambiguous.
     */
    public static final class string {

        /**
         * Every constant here is a compile-time constant. That lets it serve as a case label in a
         * switch statement. Like the plurals entry, it is also copied into callers when they
         * compile, so renumbering needs a full rebuild.
         */
        public static final int ysf_evaluation_timeout = 3594;

        public static final int ysf_evaluation_tips = 3595;

        public static final int ysf_evaluation_unresolve = 3596;

        public static final int ysf_exceed_limit_str = 3597;

        public static final int ysf_file_Cancel = 3598;

        public static final int ysf_file_ChooseTip = 3599;

        public static final int ysf_file_Detail = 3600;

        public static final int ysf_file_FileSize = 3601;

        public static final int ysf_file_LItem = 3602;

        public static final int ysf_file_NotFoundBooks = 3603;

        public static final int ysf_file_NotFoundPath = 3604;

        public static final int ysf_file_OK = 3605;

        public static final int ysf_file_OutSize = 3606;

        public static final int ysf_file_SelectAll = 3607;

        public static final int ysf_file_Selected = 3608;

        public static final int ysf_file_UpOneLevel = 3609;

        public static final int ysf_file_download = 3610;

        public static final int ysf_file_download_fail = 3611;

        public static final int ysf_file_download_file_size = 3612;

        public static final int ysf_file_download_progress = 3613;

        public static final int ysf_file_invalid = 3614;

        public static final int ysf_file_limit_str = 3615;

        public static final int ysf_file_open = 3616;

        public static final int ysf_file_open_fail = 3617;

        public static final int ysf_file_open_tips = 3618;

        public static final int ysf_file_out_limit = 3619;

        public static final int ysf_file_out_of_date = 3620;

        public static final int ysf_file_pick_param_error = 3621;

        public static final int ysf_file_str = 3622;

        public static final int ysf_file_unsupport_tips = 3623;

        public static final int ysf_first_download_video = 3624;

        public static final int ysf_follow_append_file_info = 3625;

        public static final int ysf_form_is_expired = 3626;

        /**
         * The weekday names are separate entries (monday through sunday, placed alphabetically
         * rather than in week order). Code that picks one by day must map each day explicitly and
         * cannot add an offset to a base identifier.
         */
        public static final int ysf_friday_str = 3627;

        public static final int ysf_from_to_platform = 3628;

        public static final int ysf_get_work_sheet_fail_data = 3629;

        public static final int ysf_get_worksheet_info_fail = 3630;

        public static final int ysf_get_worksheet_list_fail = 3631;

        public static final int ysf_go_call_error = 3632;

        public static final int ysf_group_status_toast = 3633;

        public static final int ysf_guess_want_ask = 3634;

        public static final int ysf_i_want_to_remind = 3635;

        public static final int ysf_im_choose_video = 3636;

        public static final int ysf_im_choose_video_file_size_too_large = 3637;

        public static final int ysf_image_download_failed = 3638;

        public static final int ysf_image_out_of_memory = 3639;

        public static final int ysf_image_retake = 3640;

        public static final int ysf_image_show_error = 3641;

        public static final int ysf_immediately_evaluation = 3642;

        public static final int ysf_in_download_str = 3643;

        public static final int ysf_info_already_submit = 3644;

        public static final int ysf_input_info_str = 3645;

        public static final int ysf_input_panel_photo = 3646;

        public static final int ysf_input_panel_take = 3647;

        public static final int ysf_input_question_label = 3648;

        public static final int ysf_input_work_sheet = 3649;

        public static final int ysf_inputing_title = 3650;

        public static final int ysf_is_send_video = 3651;

        public static final int ysf_know_str = 3652;

        public static final int ysf_last_message_history = 3653;

        public static final int ysf_leave_activity_label = 3654;

        public static final int ysf_leave_custom_field_commit_success = 3655;

        public static final int ysf_leave_menu_activity_label = 3656;

        public static final int ysf_leave_message = 3657;

        public static final int ysf_leave_message_out_time = 3658;

        public static final int ysf_leave_message_require_label = 3659;

        public static final int ysf_leave_msg_annex_toast = 3660;

        public static final int ysf_leave_msg_custom_field_abort_commit_confirm = 3661;

        public static final int ysf_leave_msg_delete_prompt = 3662;

        public static final int ysf_leave_msg_empty = 3663;

        public static final int ysf_leave_msg_input_hint = 3664;

        public static final int ysf_leave_msg_menu_item_all = 3665;

        public static final int ysf_leave_msg_menu_required_tips = 3666;

        public static final int ysf_leave_msg_my_leave_msg = 3667;

        public static final int ysf_leave_msg_null_tip = 3668;

        public static final int ysf_leave_msg_process_hint = 3669;

        public static final int ysf_leave_msg_success_str = 3670;

        public static final int ysf_leave_msg_sure = 3671;

        public static final int ysf_leave_msg_title = 3672;

        public static final int ysf_line_up_for_me = 3673;

        public static final int ysf_loading = 3674;

        public static final int ysf_loading_str = 3675;

        public static final int ysf_logging_im = 3676;

        public static final int ysf_login_nim_sdk = 3677;

        public static final int ysf_look_video = 3678;

        public static final int ysf_look_video_fail = 3679;

        public static final int ysf_look_video_fail_try_again = 3680;

        public static final int ysf_matiss_activity_label = 3681;

        public static final int ysf_media_exception = 3682;

        public static final int ysf_menu_close_session = 3683;

        public static final int ysf_menu_request_staff = 3684;

        public static final int ysf_menu_request_vip_staff = 3685;

        public static final int ysf_menu_shop_name = 3686;

        public static final int ysf_message_expired_and_input_message_use_service = 3687;

        public static final int ysf_message_new_message_tips = 3688;

        public static final int ysf_message_read = 3689;

        public static final int ysf_message_recall = 3690;

        public static final int ysf_message_recalled = 3691;

        public static final int ysf_message_reedit = 3692;

        public static final int ysf_message_reference = 3693;

        public static final int ysf_message_robot_evaluation_guide = 3694;

        public static final int ysf_message_robot_evaluation_hint = 3695;

        public static final int ysf_message_text_trash_word = 3696;

        public static final int ysf_message_text_yidun_tips = 3697;

        public static final int ysf_message_unread = 3698;

        public static final int ysf_monday_str = 3699;

        public static final int ysf_morning_str = 3700;

        public static final int ysf_msg_file_downloaded = 3701;

        public static final int ysf_msg_file_expired = 3702;

        public static final int ysf_msg_file_not_downloaded = 3703;

        public static final int ysf_msg_notify_audio = 3704;

        public static final int ysf_msg_notify_card = 3705;

        public static final int ysf_msg_notify_custom_default = 3706;

        public static final int ysf_msg_notify_custom_send = 3707;

        public static final int ysf_msg_notify_default_title = 3708;

        public static final int ysf_msg_notify_file = 3709;

        public static final int ysf_msg_notify_hide = 3710;

        public static final int ysf_msg_notify_image = 3711;

        public static final int ysf_msg_notify_label = 3712;

        public static final int ysf_msg_notify_leave = 3713;

        public static final int ysf_msg_notify_location = 3714;

        public static final int ysf_msg_notify_multi_person = 3715;

        public static final int ysf_msg_notify_notification = 3716;

        public static final int ysf_msg_notify_order = 3717;

        public static final int ysf_msg_notify_ticker_text = 3718;

        public static final int ysf_msg_notify_tip = 3719;

        public static final int ysf_msg_notify_video = 3720;

        public static final int ysf_msg_quit_queue_failed = 3721;

        public static final int ysf_msg_quit_session_failed = 3722;

        public static final int ysf_msg_quit_session_tips = 3723;

        public static final int ysf_mute_label = 3724;

        public static final int ysf_my_worksheet_submit_success = 3725;

        public static final int ysf_need_append_file_info = 3726;

        public static final int ysf_network_broken = 3727;

        public static final int ysf_network_cannot_use = 3728;

        public static final int ysf_network_error = 3729;

        public static final int ysf_network_unable = 3730;

        public static final int ysf_new_message = 3731;

        public static final int ysf_next_consultation = 3732;

        public static final int ysf_night_str = 3733;

        public static final int ysf_no = 3734;

        public static final int ysf_no_permission_audio_error = 3735;

        public static final int ysf_no_permission_camera = 3736;

        public static final int ysf_no_permission_file = 3737;

        public static final int ysf_no_permission_photo = 3738;

        public static final int ysf_no_permission_save_image = 3739;

        public static final int ysf_no_permission_save_video = 3740;

        public static final int ysf_no_permission_send_audio = 3741;

        public static final int ysf_no_permission_video = 3742;

        public static final int ysf_no_post_notifications = 3743;

        public static final int ysf_no_staff = 3744;

        public static final int ysf_no_staff_disabled = 3745;

        public static final int ysf_no_submit_record = 3746;

        public static final int ysf_ok = 3747;

        public static final int ysf_ok_check = 3748;

        public static final int ysf_order_id = 3749;

        public static final int ysf_order_time = 3750;

        public static final int ysf_phone_number_less = 3751;

        public static final int ysf_photo_grid_capture = 3752;

        public static final int ysf_pick_file_activity_label = 3753;

        public static final int ysf_pick_video_record = 3754;

        public static final int ysf_picker_image_album_empty = 3755;

        public static final int ysf_picker_image_album_loading = 3756;

        public static final int ysf_picker_image_choose_from_photo_album = 3757;

        public static final int ysf_picker_image_error = 3758;

        public static final int ysf_picker_image_exceed_max_image_select = 3759;

        public static final int ysf_picker_image_folder = 3760;

        public static final int ysf_picker_image_folder_info = 3761;

        public static final int ysf_picker_image_preview = 3762;

        public static final int ysf_picker_image_preview_original = 3763;

        public static final int ysf_picker_image_preview_original_select = 3764;

        public static final int ysf_picker_image_sdcard_not_enough_error = 3765;

        public static final int ysf_picker_image_send_select = 3766;

        public static final int ysf_picker_video_from_photo_album = 3767;

        public static final int ysf_picture_label = 3768;

        public static final int ysf_picture_save_fail = 3769;

        public static final int ysf_picture_save_to = 3770;

        public static final int ysf_platform_to_corp = 3771;

        public static final int ysf_platform_to_corp_expired = 3772;

        public static final int ysf_please_choose_str = 3773;

        public static final int ysf_please_clink_btn_input_info = 3774;

        public static final int ysf_please_input_str = 3775;

        public static final int ysf_please_tell_us_reason = 3776;

        public static final int ysf_product_id = 3777;

        /**
         * The pull-to-refresh and load-more labels run in alphabetical order here, not in the
         * order the states occur. State handling should name each constant rather than rely on
         * adjacent values.
         */
        public static final int ysf_ptr_load_completed = 3778;

        public static final int ysf_ptr_load_failed = 3779;

        public static final int ysf_ptr_load_succeed = 3780;

        public static final int ysf_ptr_loading = 3781;

        public static final int ysf_ptr_pull_to_load = 3782;

        public static final int ysf_ptr_pull_to_refresh = 3783;

        public static final int ysf_ptr_refresh_failed = 3784;

        public static final int ysf_ptr_refresh_succeed = 3785;

        public static final int ysf_ptr_refreshing = 3786;

        public static final int ysf_ptr_release_to_load = 3787;

        public static final int ysf_ptr_release_to_refresh = 3788;

        public static final int ysf_query_product = 3789;

        public static final int ysf_queue_ing_and_end_again_request = 3790;

        public static final int ysf_re_download_message = 3791;

        public static final int ysf_re_send_has_blank = 3792;

        public static final int ysf_re_send_message = 3793;

        public static final int ysf_refresh_str = 3794;

        public static final int ysf_reload_data = 3795;

        public static final int ysf_remind_fail = 3796;

        public static final int ysf_remind_success = 3797;

        public static final int ysf_reminders_ing_str = 3798;

        public static final int ysf_request_fail_str = 3799;

        public static final int ysf_requesting_staff = 3800;

        public static final int ysf_require_field = 3801;

        public static final int ysf_retry_connect = 3802;

        public static final int ysf_robot_answer_useful = 3803;

        public static final int ysf_robot_answer_useless = 3804;

        public static final int ysf_robot_cannot_submit_form = 3805;

        public static final int ysf_robot_evaluate_disable = 3806;

        public static final int ysf_robot_message_str = 3807;

        public static final int ysf_robot_msg_invalid = 3808;

        public static final int ysf_robot_recent_content = 3809;

        public static final int ysf_robot_reply = 3810;

        public static final int ysf_saturday_str = 3811;

        public static final int ysf_save_str = 3812;

        public static final int ysf_save_to_device = 3813;

        public static final int ysf_see_complete_info = 3814;

        public static final int ysf_see_more = 3815;

        public static final int ysf_select_again_timeout = 3816;

        public static final int ysf_select_date = 3817;

        public static final int ysf_select_date_time = 3818;

        public static final int ysf_select_file_str = 3819;

        public static final int ysf_select_question_is_resolve = 3820;

        public static final int ysf_selected_preview_activity_label = 3821;

        public static final int ysf_send = 3822;

        public static final int ysf_send_card_error = 3823;

        public static final int ysf_send_card_robot = 3824;

        public static final int ysf_send_fail_str = 3825;

        public static final int ysf_send_link = 3826;

        public static final int ysf_send_message_disallow_as_requesting = 3827;

        public static final int ysf_send_string = 3828;

        public static final int ysf_send_video_info = 3829;

        public static final int ysf_service_in_queue = 3830;

        public static final int ysf_service_in_queue_hide_length = 3831;

        public static final int ysf_service_product_invalid = 3832;

        public static final int ysf_service_quit_queue = 3833;

        public static final int ysf_service_source_title_notification = 3834;

        public static final int ysf_service_title_default = 3835;

        public static final int ysf_session_already_end = 3836;

        public static final int ysf_session_already_quit = 3837;

        public static final int ysf_session_close_cannot_evaluation = 3838;

        public static final int ysf_session_ing_and_end_again_request = 3839;

        public static final int ysf_some_error_happened = 3840;

        public static final int ysf_some_error_kickout = 3841;

        public static final int ysf_staff_assigned = 3842;

        public static final int ysf_staff_assigned_with_group = 3843;

        public static final int ysf_staff_name_group = 3844;

        public static final int ysf_staff_withdrawal_str = 3845;

        public static final int ysf_start_camera_to_record_failed = 3846;

        public static final int ysf_start_file_select_fail = 3847;

        public static final int ysf_state_cannot_evaluation = 3848;

        public static final int ysf_stop_fail_maybe_stopped = 3849;

        public static final int ysf_submit_ing_str = 3850;

        public static final int ysf_sunday_str = 3851;

        public static final int ysf_system_message_name = 3852;

        public static final int ysf_thanks_feedback = 3853;

        public static final int ysf_thursday_str = 3854;

        /**
         * The relative-day labels (today and yesterday) sit apart from the weekday names. Code
         * that picks among them should check the relative cases before falling back to a weekday.
         */
        public static final int ysf_today_str = 3855;

        public static final int ysf_transfer_staff_error = 3856;

        public static final int ysf_tuesday_str = 3857;

        public static final int ysf_unknown_desc = 3858;

        public static final int ysf_unknown_title = 3859;

        public static final int ysf_unselect_str = 3860;

        public static final int ysf_update_time = 3861;

        public static final int ysf_user_work_sheet_activity_label = 3862;

        public static final int ysf_video_exception = 3863;

        public static final int ysf_video_play = 3864;

        public static final int ysf_video_record = 3865;

        public static final int ysf_video_record_begin = 3866;

        public static final int ysf_video_record_short = 3867;

        public static final int ysf_video_record_symbol = 3868;

        public static final int ysf_video_save_fail = 3869;

        public static final int ysf_video_save_success = 3870;

        public static final int ysf_video_save_to = 3871;

        public static final int ysf_video_save_to_local = 3872;

        public static final int ysf_video_send_by = 3873;

        public static final int ysf_video_size_str = 3874;

        public static final int ysf_watch_picture_activity_label = 3875;

        public static final int ysf_wednesday_str = 3876;

        public static final int ysf_work_sheet_attach_list_title = 3877;

        public static final int ysf_work_sheet_auth = 3878;

        public static final int ysf_work_sheet_detail_activity_label = 3879;

        public static final int ysf_work_sheet_info_str = 3880;

        public static final int ysf_work_sheet_input_type = 3881;

        public static final int ysf_work_sheet_label = 3882;

        public static final int ysf_work_sheet_list_count = 3883;

        public static final int ysf_work_sheet_record = 3884;

        public static final int ysf_work_sheet_reminders_str = 3885;

        public static final int ysf_work_sheet_session_change = 3886;

        public static final int ysf_work_sheet_status = 3887;

        public static final int ysf_work_sheet_status_done = 3888;

        public static final int ysf_work_sheet_status_ing = 3889;

        public static final int ysf_work_sheet_status_turn_down = 3890;

        public static final int ysf_work_sheet_status_un_process = 3891;

        public static final int ysf_work_sheet_tmp_id_empty = 3892;

        public static final int ysf_work_sheet_type_str = 3893;

        public static final int ysf_work_sheet_view_all_attachments = 3894;

        public static final int ysf_yes = 3895;

        public static final int ysf_yesterday_str = 3896;
    }
}
