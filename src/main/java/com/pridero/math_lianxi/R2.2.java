package com.pridero.math_lianxi;

// Nested style and string resource-ID constants.
public final class R2 {

    /**
     * Every field here is a compile-time constant, so the compiler copies its value into each
     * class that reads it. Changing a number has no effect on a caller until that caller is
     * recompiled as well. The same rule is what lets these names stand in switch case labels and
     * annotation arguments.
     */
    public static final class string {
        /**  app的名称
         */
        public static final int app_name = 3415;
        /**
         * The string IDs form one unbroken run from 3373 to 3593, with no value used twice. The
         * fields are not listed in numeric order, though: this block holds 3415 to 3443 but leaves
         * out 3421, 3422, 3425 and 3426, which are declared further down. Check the whole class,
         * not just the neighbouring lines, before adding or renumbering an entry.
         */
        public static final int authsdk_app_name = 3416;
        public static final int brvah_app_name = 3417;
        public static final int brvah_load_end = 3418;
        public static final int brvah_load_failed = 3419;
        public static final int brvah_loading = 3420;
        /**
         * The IDs jump from 3420 to 3427 here. The missing values 3421 to 3426 are not free,
         * because they belong to entries declared elsewhere in this class.
         */
        public static final int jurisdiction_2 = 3427;
        public static final int objective = 3428;
        /**
         * The numbered entries, 3429 to 3434, follow their base entry, 3428, one step apart. Their
         * suffixes line up with that offset: objectiveN is 3428 + N, so objective6 is 3434.
         */
        public static final int objective1 = 3429;
        public static final int objective2 = 3430;
        public static final int objective3 = 3431;
        public static final int objective4 = 3432;
        public static final int objective5 = 3433;
        public static final int objective6 = 3434;
        /**
         * The permission names take the consecutive values 3435 to 3443 in alphabetical order.
         * Code that only reads them by name is not affected by this ordering.
         */
        public static final int permission_name_calendar = 3435;
        public static final int permission_name_camera = 3436;
        public static final int permission_name_contacts = 3437;
        public static final int permission_name_location = 3438;
        public static final int permission_name_microphone = 3439;
        public static final int permission_name_phone = 3440;
        public static final int permission_name_sensors = 3441;
        public static final int permission_name_sms = 3442;
        public static final int permission_name_storage = 3443;

        /**
         * These two IDs, 3423 and 3424, fill part of the gap left in the block above. They sit
         * between get_verification_code (3422) and input_phone (3425), which are both declared
         * further down.
         */
        public static final int huawei_power_1 = 3423;
        public static final int huawei_power_2 = 3424;

        /**
         * From here the string entries are in alphabetical order. Their numbers climb with it,
         * except where an entry was already listed above: app_name through permission_name_storage
         * and huawei_power_1 and 2 are skipped in this run.
         */
        public static final int abc_action_bar_home_description = 3373;
        public static final int abc_action_bar_up_description = 3374;
        public static final int abc_action_menu_overflow_description = 3375;
        public static final int abc_action_mode_done = 3376;
        public static final int abc_activity_chooser_view_see_all = 3377;
        public static final int abc_activitychooserview_choose_application = 3378;
        public static final int abc_capital_off = 3379;
        public static final int abc_capital_on = 3380;
        public static final int abc_font_family_body_1_material = 3381;
        public static final int abc_font_family_body_2_material = 3382;
        public static final int abc_font_family_button_material = 3383;
        public static final int abc_font_family_caption_material = 3384;
        public static final int abc_font_family_display_1_material = 3385;
        public static final int abc_font_family_display_2_material = 3386;
        public static final int abc_font_family_display_3_material = 3387;
        public static final int abc_font_family_display_4_material = 3388;
        public static final int abc_font_family_headline_material = 3389;
        public static final int abc_font_family_menu_material = 3390;
        public static final int abc_font_family_subhead_material = 3391;
        public static final int abc_font_family_title_material = 3392;
        public static final int abc_menu_alt_shortcut_label = 3393;
        public static final int abc_menu_ctrl_shortcut_label = 3394;
        public static final int abc_menu_delete_shortcut_label = 3395;
        public static final int abc_menu_enter_shortcut_label = 3396;
        public static final int abc_menu_function_shortcut_label = 3397;
        public static final int abc_menu_meta_shortcut_label = 3398;
        public static final int abc_menu_shift_shortcut_label = 3399;
        public static final int abc_menu_space_shortcut_label = 3400;
        public static final int abc_menu_sym_shortcut_label = 3401;
        public static final int abc_prepend_shortcut_label = 3402;
        public static final int abc_search_hint = 3403;
        public static final int abc_searchview_description_clear = 3404;
        public static final int abc_searchview_description_query = 3405;
        public static final int abc_searchview_description_search = 3406;
        public static final int abc_searchview_description_submit = 3407;
        public static final int abc_searchview_description_voice = 3408;
        public static final int abc_shareactionprovider_share_with = 3409;
        public static final int abc_shareactionprovider_share_with_application = 3410;
        public static final int abc_toolbar_collapse_description = 3411;
        public static final int alipay_standard_sdk_loading = 3412;
        public static final int alipay_standard_sdk_loading_go_auth = 3413;
        public static final int alipay_standard_sdk_loading_go_pay = 3414;
        /**
         * Together, email_login, get_verification_code, input_phone and input_verification_code
         * use the remaining values 3421, 3422, 3425 and 3426 inside the range of the first block.
         */
        public static final int email_login = 3421;
        public static final int get_verification_code = 3422;
        public static final int input_phone = 3425;
        public static final int input_verification_code = 3426;
        /**
         * The numbering carries on from permission_name_storage (3443) with 3444, and the run then
         * continues without gaps up to 3593.
         */
        public static final int phone_login = 3444;
        public static final int privacy_policy = 3445;
        public static final int search_menu_title = 3446;
        public static final int setting = 3447;
        public static final int status_bar_notification_info_overflow = 3448;
        public static final int user_agreement = 3449;
        public static final int ysf_abandon_edit = 3450;
        public static final int ysf_activity_file_download = 3451;
        public static final int ysf_activity_leave_message_detail = 3452;
        public static final int ysf_afternoon_str = 3453;
        public static final int ysf_again_evaluation = 3454;
        public static final int ysf_again_select = 3455;
        public static final int ysf_album_activity_label = 3456;
        public static final int ysf_album_name_all = 3457;
        public static final int ysf_already_cancel = 3458;
        public static final int ysf_already_evaluation = 3459;
        public static final int ysf_already_evaluation_str = 3460;
        public static final int ysf_already_input_info = 3461;
        public static final int ysf_already_quit_advisory = 3462;
        public static final int ysf_already_quit_session = 3463;
        public static final int ysf_already_reminders = 3464;
        public static final int ysf_annex_str = 3465;
        public static final int ysf_app_name = 3466;
        public static final int ysf_append_file = 3467;
        public static final int ysf_append_file_info = 3468;
        public static final int ysf_audio_current_mode_is_earphone = 3469;
        public static final int ysf_audio_current_mode_is_speaker = 3470;
        public static final int ysf_audio_is_playing_by_earphone = 3471;
        public static final int ysf_audio_play_by_earphone = 3472;
        public static final int ysf_audio_play_by_speaker = 3473;
        public static final int ysf_audio_record_alert = 3474;
        public static final int ysf_audio_record_cancel_tip = 3475;
        public static final int ysf_audio_record_move_up_to_cancel = 3476;
        public static final int ysf_audio_record_sdcard_not_exist_error = 3477;
        public static final int ysf_audio_record_time_is_up_tips = 3478;
        public static final int ysf_audio_record_touch_to_record = 3479;
        public static final int ysf_audio_record_up_to_complete = 3480;
        public static final int ysf_audio_switch_to_speaker = 3481;
        public static final int ysf_audio_translate = 3482;
        public static final int ysf_audio_translate_failed = 3483;
        public static final int ysf_audio_translate_to_text_failed = 3484;
        public static final int ysf_audio_under_translating = 3485;
        public static final int ysf_back_close_session = 3486;
        public static final int ysf_back_evaluation_and_close = 3487;
        public static final int ysf_back_leave = 3488;
        public static final int ysf_before_yesterday_str = 3489;
        public static final int ysf_bot_form_can_not_empty = 3490;
        public static final int ysf_bot_form_disabled = 3491;
        public static final int ysf_bot_form_input = 3492;
        public static final int ysf_bot_form_upload_image = 3493;
        public static final int ysf_bot_form_upload_image_failed = 3494;
        public static final int ysf_bot_form_uploading_image = 3495;
        public static final int ysf_bot_load_more_disabled = 3496;
        public static final int ysf_bot_order_list_title = 3497;
        public static final int ysf_bot_send_product_fail = 3498;
        public static final int ysf_button_apply = 3499;
        public static final int ysf_button_apply_default = 3500;
        public static final int ysf_button_back = 3501;
        public static final int ysf_button_ok = 3502;
        public static final int ysf_button_original = 3503;
        public static final int ysf_button_preview = 3504;
        public static final int ysf_button_sure = 3505;
        public static final int ysf_button_sure_default = 3506;
        public static final int ysf_call_str = 3507;
        public static final int ysf_cancel = 3508;
        public static final int ysf_cancel_give_up = 3509;
        public static final int ysf_cancel_in_queue = 3510;
        /**
         * The two size strings are neighbouring IDs, 3511 and 3512. Any code that chooses between
         * them has to refer to each one by name; nothing shown here links the two values.
         */
        public static final int ysf_capture_video_size_in_kb = 3511;
        public static final int ysf_capture_video_size_in_mb = 3512;
        public static final int ysf_change = 3513;
        public static final int ysf_change_batch = 3514;
        public static final int ysf_choose_video = 3515;
        public static final int ysf_close = 3516;
        public static final int ysf_close_session_fail = 3517;
        public static final int ysf_confirm_send = 3518;
        public static final int ysf_confirm_send_file = 3519;
        public static final int ysf_connect_unable_message = 3520;
        public static final int ysf_connect_vedio_device_fail = 3521;
        public static final int ysf_contact_merchant_service = 3522;
        public static final int ysf_copy_file_exception = 3523;
        public static final int ysf_copy_has_blank = 3524;
        public static final int ysf_copy_phone_error_str = 3525;
        public static final int ysf_copy_phone_str = 3526;
        public static final int ysf_copy_phone_success_str = 3527;
        public static final int ysf_corp_emoji_list_empty = 3528;
        public static final int ysf_create_text_message_fail = 3529;
        public static final int ysf_creation_time = 3530;
        public static final int ysf_current_state_cannot_get_worksheet_list = 3531;
        public static final int ysf_custom_evaluation_page = 3532;
        public static final int ysf_custom_field = 3533;
        public static final int ysf_data_empty = 3534;
        public static final int ysf_data_error = 3535;
        public static final int ysf_data_timeout = 3536;
        public static final int ysf_delete_has_blank = 3537;
        public static final int ysf_dialog_close_form = 3538;
        public static final int ysf_dialog_close_session = 3539;
        public static final int ysf_dialog_message_queue = 3540;
        public static final int ysf_dialog_quit_queue = 3541;
        public static final int ysf_done = 3542;
        public static final int ysf_download_for_other_app = 3543;
        public static final int ysf_download_progress_description = 3544;
        public static final int ysf_download_tips_message = 3545;
        public static final int ysf_download_tips_sure = 3546;
        public static final int ysf_download_tips_title = 3547;
        public static final int ysf_download_video = 3548;
        public static final int ysf_download_video_fail = 3549;
        public static final int ysf_downloaded = 3550;
        public static final int ysf_early_morning_str = 3551;
        public static final int ysf_empty_text = 3552;
        public static final int ysf_enter_store = 3553;
        public static final int ysf_entry_request_staff = 3554;
        public static final int ysf_error_file_type = 3555;
        public static final int ysf_error_gif = 3556;
        public static final int ysf_error_no_video_activity = 3557;
        public static final int ysf_error_over_count = 3558;
        public static final int ysf_error_over_count_default = 3559;
        public static final int ysf_error_over_original_count = 3560;
        public static final int ysf_error_over_original_size = 3561;
        public static final int ysf_error_over_quality = 3562;
        public static final int ysf_error_type_conflict = 3563;
        public static final int ysf_error_under_quality = 3564;
        public static final int ysf_evaluation = 3565;
        public static final int ysf_evaluation_btn_submit = 3566;
        public static final int ysf_evaluation_btn_submitting = 3567;
        public static final int ysf_evaluation_bubble_btn_submit = 3568;
        public static final int ysf_evaluation_bubble_remark_tips = 3569;
        public static final int ysf_evaluation_common = 3570;
        public static final int ysf_evaluation_complete = 3571;
        public static final int ysf_evaluation_dialog_et_hint_remark = 3572;
        public static final int ysf_evaluation_dialog_message = 3573;
        public static final int ysf_evaluation_dialog_message_multi = 3574;
        public static final int ysf_evaluation_dissatisfied = 3575;
        public static final int ysf_evaluation_empty_label = 3576;
        public static final int ysf_evaluation_empty_remark = 3577;
        public static final int ysf_evaluation_error = 3578;
        public static final int ysf_evaluation_limit = 3579;
        public static final int ysf_evaluation_message_item_btn = 3580;
        public static final int ysf_evaluation_message_item_text = 3581;
        public static final int ysf_evaluation_modify = 3582;
        public static final int ysf_evaluation_msg_result_tip = 3583;
        public static final int ysf_evaluation_much_dissatisfied = 3584;
        public static final int ysf_evaluation_much_satisfied = 3585;
        public static final int ysf_evaluation_remark_done = 3586;
        public static final int ysf_evaluation_resolve_status_label = 3587;
        public static final int ysf_evaluation_resolved = 3588;
        public static final int ysf_evaluation_result_default_prefix = 3589;
        public static final int ysf_evaluation_result_suffix = 3590;
        public static final int ysf_evaluation_satisfied = 3591;
        public static final int ysf_evaluation_success = 3592;
        public static final int ysf_evaluation_time_out = 3593;
    }

    /**
     * The style IDs run from 4142 to 4275 with no gaps, in the order they are listed. This range
     * does not overlap the string range, so no value here repeats one declared in the string
     * class.
     */
    public static final class style {
        public static final int TextAppearance_Compat_Notification_Line2_Media = 4142;
        public static final int TextAppearance_Compat_Notification_Media = 4143;
        public static final int TextAppearance_Compat_Notification_Time = 4144;
        public static final int TextAppearance_Compat_Notification_Time_Media = 4145;
        public static final int TextAppearance_Compat_Notification_Title = 4146;
        public static final int TextAppearance_Compat_Notification_Title_Media = 4147;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4148;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4149;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 4150;
        public static final int ThemeOverlay_AppCompat = 4151;
        public static final int ThemeOverlay_AppCompat_ActionBar = 4152;
        public static final int ThemeOverlay_AppCompat_Dark = 4153;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 4154;
        public static final int ThemeOverlay_AppCompat_DayNight = 4155;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 4156;
        public static final int ThemeOverlay_AppCompat_Dialog = 4157;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 4158;
        public static final int ThemeOverlay_AppCompat_Light = 4159;
        public static final int Theme_AppCompat = 4160;
        public static final int Theme_AppCompat_CompactMenu = 4161;
        public static final int Theme_AppCompat_DayNight = 4162;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 4163;
        public static final int Theme_AppCompat_DayNight_Dialog = 4164;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 4165;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 4166;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 4167;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 4168;
        public static final int Theme_AppCompat_Dialog = 4169;
        public static final int Theme_AppCompat_DialogWhenLarge = 4170;
        public static final int Theme_AppCompat_Dialog_Alert = 4171;
        public static final int Theme_AppCompat_Dialog_MinWidth = 4172;
        public static final int Theme_AppCompat_Empty = 4173;
        public static final int Theme_AppCompat_Light = 4174;
        public static final int Theme_AppCompat_Light_DarkActionBar = 4175;
        public static final int Theme_AppCompat_Light_Dialog = 4176;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 4177;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 4178;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 4179;
        public static final int Theme_AppCompat_Light_NoActionBar = 4180;
        public static final int Theme_AppCompat_NoActionBar = 4181;
        public static final int Widget_AppCompat_ActionBar = 4182;
        public static final int Widget_AppCompat_ActionBar_Solid = 4183;
        public static final int Widget_AppCompat_ActionBar_TabBar = 4184;
        public static final int Widget_AppCompat_ActionBar_TabText = 4185;
        public static final int Widget_AppCompat_ActionBar_TabView = 4186;
        public static final int Widget_AppCompat_ActionButton = 4187;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 4188;
        public static final int Widget_AppCompat_ActionButton_Overflow = 4189;
        public static final int Widget_AppCompat_ActionMode = 4190;
        public static final int Widget_AppCompat_ActivityChooserView = 4191;
        public static final int Widget_AppCompat_AutoCompleteTextView = 4192;
        public static final int Widget_AppCompat_Button = 4193;
        public static final int Widget_AppCompat_ButtonBar = 4194;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 4195;
        public static final int Widget_AppCompat_Button_Borderless = 4196;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 4197;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 4198;
        public static final int Widget_AppCompat_Button_Colored = 4199;
        public static final int Widget_AppCompat_Button_Small = 4200;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 4201;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 4202;
        public static final int Widget_AppCompat_CompoundButton_Switch = 4203;
        public static final int Widget_AppCompat_DrawerArrowToggle = 4204;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 4205;
        public static final int Widget_AppCompat_EditText = 4206;
        public static final int Widget_AppCompat_ImageButton = 4207;
        public static final int Widget_AppCompat_Light_ActionBar = 4208;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 4209;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 4210;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 4211;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 4212;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 4213;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 4214;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 4215;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 4216;
        public static final int Widget_AppCompat_Light_ActionButton = 4217;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 4218;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 4219;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 4220;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 4221;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 4222;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 4223;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 4224;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 4225;
        public static final int Widget_AppCompat_Light_PopupMenu = 4226;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 4227;
        public static final int Widget_AppCompat_Light_SearchView = 4228;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 4229;
        public static final int Widget_AppCompat_ListMenuView = 4230;
        public static final int Widget_AppCompat_ListPopupWindow = 4231;
        public static final int Widget_AppCompat_ListView = 4232;
        public static final int Widget_AppCompat_ListView_DropDown = 4233;
        public static final int Widget_AppCompat_ListView_Menu = 4234;
        public static final int Widget_AppCompat_PopupMenu = 4235;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 4236;
        public static final int Widget_AppCompat_PopupWindow = 4237;
        public static final int Widget_AppCompat_ProgressBar = 4238;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 4239;
        public static final int Widget_AppCompat_RatingBar = 4240;
        public static final int Widget_AppCompat_RatingBar_Indicator = 4241;
        public static final int Widget_AppCompat_RatingBar_Small = 4242;
        public static final int Widget_AppCompat_SearchView = 4243;
        public static final int Widget_AppCompat_SearchView_ActionBar = 4244;
        public static final int Widget_AppCompat_SeekBar = 4245;
        public static final int Widget_AppCompat_SeekBar_Discrete = 4246;
        public static final int Widget_AppCompat_Spinner = 4247;
        public static final int Widget_AppCompat_Spinner_DropDown = 4248;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 4249;
        public static final int Widget_AppCompat_Spinner_Underlined = 4250;
        public static final int Widget_AppCompat_TextView = 4251;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 4252;
        public static final int Widget_AppCompat_Toolbar = 4253;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 4254;
        public static final int Widget_Compat_NotificationActionContainer = 4255;
        public static final int Widget_Compat_NotificationActionText = 4256;
        public static final int Widget_Support_CoordinatorLayout = 4257;
        /**
         * After the platform-style entries end at 4257, the lower-case style names continue the
         * same run from 4258. Inserting a new entry in the middle would mean shifting every value
         * after it, and every class that reads one would then need recompiling.
         */
        public static final int authsdk_activity_dialog = 4258;
        public static final int authsdk_app_theme_day = 4259;
        public static final int authsdk_app_theme_light = 4260;
        public static final int authsdk_dialog = 4261;
        public static final int authsdk_loading_dialog = 4262;
        public static final int start_dialog_ks = 4263;
        public static final int ysf_dialog_default_style = 4264;
        public static final int ysf_dialog_query_product_style = 4265;
        public static final int ysf_dialog_window_animation_style = 4266;
        public static final int ysf_form_dialog_style = 4267;
        public static final int ysf_horizontal_light_thin_divider = 4268;
        public static final int ysf_leave_msg_field_list_item_value = 4269;
        public static final int ysf_leave_msg_theme = 4270;
        public static final int ysf_list_view = 4271;
        public static final int ysf_media_select_theme = 4272;
        public static final int ysf_popup_dialog_style = 4273;
        public static final int ysf_product_dialogWindowAnim = 4274;
        public static final int ysf_window_theme = 4275;
    }
}
