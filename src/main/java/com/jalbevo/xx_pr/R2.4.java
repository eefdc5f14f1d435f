package com.jalbevo.xx_pr;

/**
 * Every field here is a static final int with a constant initializer, so it is a compile-time
 * constant. Code that reads one gets the number inlined into its own class file, so changing a
 * value here has no effect on a caller until that caller is recompiled too.
 */
public final class R2 {
    /**
     * Drawable values run without gaps from 918 to 984, one per field in declaration order. A
     * field added in the middle shifts every later number unless the values are reassigned by
     * hand.
     */
    public static final class drawable {
        /**
         * Being constant expressions, these can appear in annotation arguments and switch case
         * labels, which plain runtime lookups cannot. Two fields sharing a value would make such a
         * switch fail to compile with a duplicate case label.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 918;
        public static final int abc_action_bar_item_background_material = 919;
        public static final int abc_btn_borderless_material = 920;
        public static final int abc_btn_check_material = 921;
        public static final int abc_btn_check_material_anim = 922;
        public static final int abc_btn_check_to_on_mtrl_000 = 923;
        public static final int abc_btn_check_to_on_mtrl_015 = 924;
        public static final int abc_btn_colored_material = 925;
        public static final int abc_btn_default_mtrl_shape = 926;
        public static final int abc_btn_radio_material = 927;
        public static final int abc_btn_radio_material_anim = 928;
        public static final int abc_btn_radio_to_on_mtrl_000 = 929;
        public static final int abc_btn_radio_to_on_mtrl_015 = 930;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 931;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 932;
        public static final int abc_cab_background_internal_bg = 933;
        public static final int abc_cab_background_top_material = 934;
        public static final int abc_cab_background_top_mtrl_alpha = 935;
        public static final int abc_control_background_material = 936;
        public static final int abc_dialog_material_background = 937;
        public static final int abc_edit_text_material = 938;
        public static final int abc_ic_ab_back_material = 939;
        public static final int abc_ic_arrow_drop_right_black_24dp = 940;
        public static final int abc_ic_clear_material = 941;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 942;
        public static final int abc_ic_go_search_api_material = 943;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 944;
        public static final int abc_ic_menu_cut_mtrl_alpha = 945;
        public static final int abc_ic_menu_overflow_material = 946;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 947;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 948;
        public static final int abc_ic_menu_share_mtrl_alpha = 949;
        public static final int abc_ic_search_api_material = 950;
        public static final int abc_ic_star_black_16dp = 951;
        public static final int abc_ic_star_black_36dp = 952;
        public static final int abc_ic_star_black_48dp = 953;
        public static final int abc_ic_star_half_black_16dp = 954;
        public static final int abc_ic_star_half_black_36dp = 955;
        public static final int abc_ic_star_half_black_48dp = 956;
        public static final int abc_ic_voice_search_api_material = 957;
        public static final int abc_item_background_holo_dark = 958;
        public static final int abc_item_background_holo_light = 959;
        public static final int abc_list_divider_material = 960;
        public static final int abc_list_divider_mtrl_alpha = 961;
        public static final int abc_list_focused_holo = 962;
        public static final int abc_list_longpressed_holo = 963;
        public static final int abc_list_pressed_holo_dark = 964;
        public static final int abc_list_pressed_holo_light = 965;
        public static final int abc_list_selector_background_transition_holo_dark = 966;
        public static final int abc_list_selector_background_transition_holo_light = 967;
        public static final int abc_list_selector_disabled_holo_dark = 968;
        public static final int abc_list_selector_disabled_holo_light = 969;
        public static final int abc_list_selector_holo_dark = 970;
        public static final int abc_list_selector_holo_light = 971;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 972;
        public static final int abc_popup_background_mtrl_mult = 973;
        public static final int abc_ratingbar_indicator_material = 974;
        public static final int abc_ratingbar_material = 975;
        public static final int abc_ratingbar_small_material = 976;
        public static final int abc_scrubber_control_off_mtrl_alpha = 977;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 978;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 979;
        public static final int abc_scrubber_primary_mtrl_alpha = 980;
        public static final int abc_scrubber_track_mtrl_alpha = 981;
        public static final int abc_seekbar_thumb_material = 982;
        public static final int abc_seekbar_tick_mark_material = 983;
        public static final int abc_seekbar_track_material = 984;
    }


    /**
     * Id values run without gaps from 2572 to 2862, 291 fields in all. This range does not overlap
     * the drawable range, so a number taken from one nested class never equals one from the other.
     */
    public static final class id {
        /**
         * The first id starts at 2572. Keep any new id above 2862 or renumber the block, so that
         * no two ids collide. Code that tells views apart by these numbers would treat two equal
         * ids as the same view.
         */
        public static final int ysf_message_item_time = 2572;
        public static final int ysf_message_item_trash_icon = 2573;
        public static final int ysf_message_item_trash_tips = 2574;
        public static final int ysf_message_item_withdrawal_ll = 2575;
        /**
         * The trailing number repeats the initializer. If the value changes, this comment and the
         * similar ones below it must be updated by hand, or they will contradict the code.
         */
        public static final int ysf_message_item_withdrawal_tv = 2576; // 2576
        public static final int ysf_message_mix_container = 2577;
        public static final int ysf_message_more_close = 2578;
        public static final int ysf_message_more_scroll = 2579;
        public static final int ysf_message_more_text = 2580;
        public static final int ysf_message_quick_entry_container = 2581;
        public static final int ysf_msl_inquiry_form_parent = 2582;
        public static final int ysf_msl_leave_msg_parent = 2583;
        public static final int ysf_msl_work_sheet_parent = 2584;
        public static final int ysf_order_list_header_divider = 2585;
        public static final int ysf_order_list_order_header_content = 2586;
        public static final int ysf_order_status_action_container = 2587;
        /**
         * The name mixes ysf_original here with the camel-case ysf_originalLayout on the next
         * line. Names are only Java identifiers, so renaming either one breaks every caller that
         * refers to it by name, even when the number stays the same.
         */
        public static final int ysf_original = 2588;
        public static final int ysf_originalLayout = 2589;
        public static final int ysf_pager = 2590;
        public static final int ysf_pb_msl_default_loading = 2591;
        public static final int ysf_pb_video_progress_bar = 2592;
        public static final int ysf_pl_work_sheet_list = 2593;
        public static final int ysf_play_audio_mode_tip_close = 2594;
        public static final int ysf_plv_bot_product_list_body = 2595;
        public static final int ysf_popup_menu_layout = 2596;
        public static final int ysf_product_content = 2597;
        public static final int ysf_product_description = 2598;
        public static final int ysf_product_image = 2599;
        public static final int ysf_product_note = 2600;
        public static final int ysf_product_order_status = 2601;
        public static final int ysf_product_price = 2602;
        public static final int ysf_product_sku = 2603;
        public static final int ysf_product_tags = 2604;
        public static final int ysf_product_title = 2605;
        public static final int ysf_progress_btn = 2606;
        public static final int ysf_progress_dialog_message = 2607;
        public static final int ysf_progress_dialog_progress = 2608;
        public static final int ysf_ptl_bot_product_list_parent = 2609;
        public static final int ysf_ptl_work_sheet_list_parent = 2610;
        public static final int ysf_ptr_footer = 2611;
        public static final int ysf_ptr_footer_loading_icon = 2612;
        public static final int ysf_ptr_footer_pull_icon = 2613;
        public static final int ysf_ptr_footer_state_hint = 2614;
        public static final int ysf_ptr_header = 2615;
        public static final int ysf_ptr_header_pull_icon = 2616;
        public static final int ysf_ptr_header_refreshing_icon = 2617;
        public static final int ysf_ptr_header_state_hint = 2618;
        public static final int ysf_ptr_layout_bot_list = 2619;
        public static final int ysf_query_product_list_body = 2620;
        public static final int ysf_query_product_list_empty = 2621;
        public static final int ysf_query_product_list_parent = 2622;
        public static final int ysf_quick_entry_icon = 2623;
        public static final int ysf_quick_entry_iv = 2624;
        public static final int ysf_quick_entry_ll = 2625;
        public static final int ysf_quick_entry_text = 2626;
        public static final int ysf_quick_entry_tv = 2627;
        public static final int ysf_quick_reply_list_view = 2628;
        public static final int ysf_recording_cancel_indicator = 2629;
        public static final int ysf_recording_count_down_label = 2630;
        public static final int ysf_recording_view_mic = 2631;
        public static final int ysf_rl_evaluator_bubble_btn_parent = 2632;
        public static final int ysf_rl_item_inquiry_form_input = 2633;
        public static final int ysf_rl_item_work_sheet_input = 2634;
        public static final int ysf_robot_evaluate_layout = 2635;
        public static final int ysf_robot_evaluate_useful = 2636;
        public static final int ysf_robot_evaluate_useful_text = 2637;
        public static final int ysf_robot_evaluate_useless = 2638;
        public static final int ysf_robot_evaluate_useless_text = 2639;
        public static final int ysf_robot_evaluate_vertical_divider = 2640;
        public static final int ysf_robot_evaluation_content = 2641;
        public static final int ysf_robot_evaluation_submit = 2642;
        public static final int ysf_robot_evaluation_tag_layout = 2643;
        public static final int ysf_robot_evaluation_tag_ll = 2644;
        public static final int ysf_robot_stream_answer_text = 2645;
        public static final int ysf_robot_stream_content = 2646;
        public static final int ysf_robot_stream_layout = 2647;
        public static final int ysf_robot_stream_submit = 2648;
        public static final int ysf_robot_stream_tag_layout = 2649;
        public static final int ysf_robot_stream_tag_ll = 2650;
        public static final int ysf_robot_stream_useful = 2651;
        public static final int ysf_robot_stream_useful_text = 2652;
        public static final int ysf_robot_stream_useless = 2653;
        public static final int ysf_robot_stream_useless_text = 2654;
        public static final int ysf_robot_stream_vertical_divider = 2655;
        public static final int ysf_robot_tab_layout = 2656;
        public static final int ysf_robot_tag_text = 2657;
        public static final int ysf_robot_useful_divider = 2658;
        public static final int ysf_selected_album = 2659;
        public static final int ysf_session_list_entrance = 2660;
        public static final int ysf_size = 2661;
        public static final int ysf_sl_evaluator_dialog_parent = 2662;
        public static final int ysf_sl_inquiry_form_list_parent = 2663;
        public static final int ysf_sl_work_sheet_list_parent = 2664;
        public static final int ysf_sv_work_sheet_detail_parent = 2665;
        public static final int ysf_sv_work_sheet_detail_parent_ll = 2666;
        public static final int ysf_tab_session = 2667;
        public static final int ysf_tag_text = 2668;
        public static final int ysf_title_bar = 2669;
        public static final int ysf_title_bar_actions_layout = 2670;
        public static final int ysf_title_bar_back_area = 2671;
        public static final int ysf_title_bar_back_view = 2672;
        public static final int ysf_title_bar_title = 2673;
        public static final int ysf_toolbar = 2674;
        public static final int ysf_top_toolbar = 2675;
        public static final int ysf_translate_cancel_button = 2676;
        public static final int ysf_translated_text = 2677;
        public static final int ysf_tv_action_list_label = 2678;
        public static final int ysf_tv_activity_label = 2679;
        public static final int ysf_tv_announcement_text = 2680;
        public static final int ysf_tv_bot_list_title = 2681;
        public static final int ysf_tv_bot_product_detail_info = 2682;
        public static final int ysf_tv_bot_product_detail_money = 2683;
        public static final int ysf_tv_bot_product_detail_sku = 2684;
        public static final int ysf_tv_bot_product_detail_status = 2685;
        public static final int ysf_tv_bot_product_detail_title = 2686;
        public static final int ysf_tv_bot_product_list_empty = 2687;
        public static final int ysf_tv_detail = 2688;
        public static final int ysf_tv_dialog_bot_product_detail_cancel = 2689;
        public static final int ysf_tv_dialog_bot_product_detail_done = 2690;
        public static final int ysf_tv_dialog_message = 2691;
        public static final int ysf_tv_dialog_product_list_empty = 2692;
        /**
         * The tab1 to tab4 fields hold four consecutive values, 2693 to 2696. Code must not
         * compute one from another by arithmetic, because renumbering the block would silently
         * break that offset.
         */
        public static final int ysf_tv_dialog_product_list_tab1 = 2693;
        public static final int ysf_tv_dialog_product_list_tab2 = 2694;
        public static final int ysf_tv_dialog_product_list_tab3 = 2695;
        public static final int ysf_tv_dialog_product_list_tab4 = 2696;
        public static final int ysf_tv_dialog_product_list_title = 2697;
        public static final int ysf_tv_dialog_query_product_tab = 2698;
        public static final int ysf_tv_dialog_query_product_title = 2699;
        public static final int ysf_tv_dialog_title = 2700;
        public static final int ysf_tv_evaluator_bubble_remark_word_count = 2701;
        public static final int ysf_tv_evaluator_bubble_select_score = 2702;
        public static final int ysf_tv_evaluator_bubble_solve = 2703;
        public static final int ysf_tv_evaluator_bubble_solve_status_label = 2704;
        public static final int ysf_tv_evaluator_bubble_title = 2705;
        public static final int ysf_tv_evaluator_bubble_unsolve = 2706;
        public static final int ysf_tv_evaluator_problem = 2707;
        public static final int ysf_tv_evaluator_remark_word_count = 2708;
        public static final int ysf_tv_evaluator_remark_word_count_bubble = 2709;
        public static final int ysf_tv_evaluator_select_score = 2710;
        public static final int ysf_tv_evaluator_solve = 2711;
        public static final int ysf_tv_evaluator_unsolve = 2712;
        public static final int ysf_tv_faq_list_item = 2713;
        public static final int ysf_tv_file_pick_back = 2714;
        public static final int ysf_tv_goods_count = 2715;
        public static final int ysf_tv_goods_name = 2716;
        public static final int ysf_tv_goods_price = 2717;
        public static final int ysf_tv_goods_sku = 2718;
        public static final int ysf_tv_goods_state = 2719;
        public static final int ysf_tv_holder_bubble_list_empty = 2720;
        public static final int ysf_tv_holder_bubble_list_more = 2721;
        public static final int ysf_tv_holder_bubble_list_title = 2722;
        public static final int ysf_tv_holder_bubble_node_desc = 2723;
        public static final int ysf_tv_holder_bubble_node_more = 2724;
        public static final int ysf_tv_holder_bubble_node_title = 2725;
        public static final int ysf_tv_holder_drawer_list = 2726;
        public static final int ysf_tv_holder_product_item_reselect = 2727;
        public static final int ysf_tv_holder_video_shadow = 2728;
        public static final int ysf_tv_inquiry_form_annex_label = 2729;
        public static final int ysf_tv_inquiry_form_item_multiline_count = 2730;
        public static final int ysf_tv_inquiry_form_tip = 2731;
        public static final int ysf_tv_item_bot_product_shop_name = 2732;
        public static final int ysf_tv_item_bot_product_sub_title = 2733;
        public static final int ysf_tv_item_inquiry_form_label = 2734;
        public static final int ysf_tv_item_node_desc = 2735;
        public static final int ysf_tv_item_node_icon = 2736;
        public static final int ysf_tv_item_node_line = 2737;
        public static final int ysf_tv_item_node_title = 2738;
        public static final int ysf_tv_item_recommend_attr1 = 2739;
        public static final int ysf_tv_item_recommend_attr2 = 2740;
        public static final int ysf_tv_item_recommend_title = 2741;
        public static final int ysf_tv_item_vh_leave_msg_msg_value = 2742;
        public static final int ysf_tv_item_work_sheet_label = 2743;
        public static final int ysf_tv_leave_msg_field_close = 2744;
        public static final int ysf_tv_leave_msg_field_title = 2745;
        public static final int ysf_tv_leave_msg_hint = 2746;
        public static final int ysf_tv_leave_msg_info_label = 2747;
        public static final int ysf_tv_leave_msg_info_value = 2748;
        public static final int ysf_tv_leave_msg_local_label = 2749;
        public static final int ysf_tv_logistic_label = 2750;
        public static final int ysf_tv_logistic_title = 2751;
        public static final int ysf_tv_logistic_transport_message = 2752;
        public static final int ysf_tv_logistic_transport_time = 2753;
        public static final int ysf_tv_message_item_bot = 2754;
        /**
         * The trailing number matches the assigned value 2755. It is a check against reordering:
         * if lines move, the comment and the initializer show the mismatch.
         */
        public static final int ysf_tv_message_item_bot_more_linear = 2755; // 2755
        public static final int ysf_tv_mix_reply_label = 2756;
        public static final int ysf_tv_msg_event_base_title = 2757;
        public static final int ysf_tv_msg_item_withdrawal_text = 2758;
        public static final int ysf_tv_msl_default_loading = 2759;
        public static final int ysf_tv_msl_error_info = 2760;
        public static final int ysf_tv_msl_network_error = 2761;
        public static final int ysf_tv_name = 2762;
        public static final int ysf_tv_network_error_pic = 2763;
        public static final int ysf_tv_order_detail_address = 2764;
        public static final int ysf_tv_order_detail_label = 2765;
        public static final int ysf_tv_order_detail_order = 2766;
        public static final int ysf_tv_order_detail_person = 2767;
        public static final int ysf_tv_order_detail_status = 2768;
        public static final int ysf_tv_order_shop_name = 2769;
        public static final int ysf_tv_order_state = 2770;
        public static final int ysf_tv_order_status_label = 2771;
        public static final int ysf_tv_popup_menu_type_text = 2772;
        public static final int ysf_tv_popup_video_recall = 2773;
        public static final int ysf_tv_popup_video_save = 2774;
        public static final int ysf_tv_popup_video_voice = 2775;
        public static final int ysf_tv_product_activity = 2776;
        public static final int ysf_tv_product_count = 2777;
        public static final int ysf_tv_product_number = 2778;
        public static final int ysf_tv_product_pay_money = 2779;
        public static final int ysf_tv_product_tags_text = 2780;
        public static final int ysf_tv_product_time = 2781;
        public static final int ysf_tv_query_product_item_content_des = 2782;
        public static final int ysf_tv_query_product_item_content_sku = 2783;
        public static final int ysf_tv_query_product_item_content_status = 2784;
        public static final int ysf_tv_query_product_item_content_tile = 2785;
        public static final int ysf_tv_query_product_item_count = 2786;
        public static final int ysf_tv_query_product_item_divider = 2787;
        public static final int ysf_tv_query_product_item_price = 2788;
        public static final int ysf_tv_query_product_item_time = 2789;
        public static final int ysf_tv_query_product_item_title = 2790;
        public static final int ysf_tv_radio_btn_title = 2791;
        public static final int ysf_tv_refund_label = 2792;
        public static final int ysf_tv_refund_state = 2793;
        public static final int ysf_tv_tab_title = 2794;
        public static final int ysf_tv_title_bar_avatar = 2795;
        public static final int ysf_tv_title_bar_right_btn = 2796;
        public static final int ysf_tv_video_progress_second = 2797;
        public static final int ysf_tv_watch_video_save = 2798;
        public static final int ysf_tv_watch_video_save_cancel = 2799;
        public static final int ysf_tv_work_sheet_annex = 2800;
        public static final int ysf_tv_work_sheet_annex_empty = 2801;
        public static final int ysf_tv_work_sheet_annex_label = 2802;
        public static final int ysf_tv_work_sheet_annex_label_other = 2803;
        public static final int ysf_tv_work_sheet_creator = 2804;
        public static final int ysf_tv_work_sheet_detail_custom_annex_field = 2805;
        public static final int ysf_tv_work_sheet_detail_custom_field = 2806;
        public static final int ysf_tv_work_sheet_detail_custom_field_tag = 2807;
        public static final int ysf_tv_work_sheet_detail_id = 2808;
        public static final int ysf_tv_work_sheet_detail_id_tag = 2809;
        public static final int ysf_tv_work_sheet_detail_info_title = 2810;
        public static final int ysf_tv_work_sheet_detail_record_append = 2811;
        public static final int ysf_tv_work_sheet_detail_record_operator = 2812;
        public static final int ysf_tv_work_sheet_detail_record_people = 2813;
        public static final int ysf_tv_work_sheet_detail_record_time = 2814;
        public static final int ysf_tv_work_sheet_detail_record_title = 2815;
        public static final int ysf_tv_work_sheet_detail_type = 2816;
        public static final int ysf_tv_work_sheet_detail_type_divide = 2817;
        public static final int ysf_tv_work_sheet_detail_type_tag = 2818;
        public static final int ysf_tv_work_sheet_empty = 2819;
        public static final int ysf_tv_work_sheet_field_close = 2820;
        public static final int ysf_tv_work_sheet_field_title = 2821;
        public static final int ysf_tv_work_sheet_item_multiline_count = 2822;
        public static final int ysf_tv_work_sheet_list_empty = 2823;
        public static final int ysf_tv_work_sheet_list_total = 2824;
        public static final int ysf_tv_work_sheet_sort = 2825;
        public static final int ysf_tv_work_sheet_state = 2826;
        public static final int ysf_tv_work_sheet_status = 2827;
        public static final int ysf_tv_work_sheet_submit_success_divide = 2828;
        public static final int ysf_tv_work_sheet_submit_success_label = 2829;
        public static final int ysf_tv_work_sheet_time = 2830;
        public static final int ysf_tv_work_sheet_tip = 2831;
        /**
         * The value 2832 is the last id in the ysf_tv_ group. Entries after it keep counting up by
         * one, through 2862.
         */
        public static final int ysf_tv_work_sheet_title = 2832; // 2832
        public static final int ysf_unsupport_preview_image = 2833;
        public static final int ysf_v_order_list_goods_divider = 2834;
        public static final int ysf_vh_leave_msg_local_divide = 2835;
        public static final int ysf_vh_leave_msg_local_parent = 2836;
        public static final int ysf_vh_work_sheet_submit_success_item_parent = 2837;
        public static final int ysf_video_duration = 2838;
        public static final int ysf_video_play_button = 2839;
        public static final int ysf_view_evaluator_shadow = 2840;
        public static final int ysf_view_product_order_line = 2841;
        public static final int ysf_view_tab_title_line = 2842;
        public static final int ysf_view_work_sheet_detail_id_divide = 2843;
        public static final int ysf_vp_dialog_product_list = 2844;
        public static final int ysf_vp_dialog_query_product = 2845;
        public static final int ysf_vp_watch_img = 2846;
        public static final int ysf_vp_work_sheet_attach_preview = 2847;
        public static final int ysf_watch_pic_and_video_imageView = 2848;
        public static final int ysf_watch_picture_view_pager = 2849;
        public static final int ysf_watch_video_download_parent = 2850;
        public static final int ysf_work_sheet_attach_list = 2851;
        public static final int ysf_work_sheet_attach_list_name = 2852;
        public static final int ysf_work_sheet_attach_list_thumb = 2853;
        public static final int ysf_work_sheet_close = 2854;
        public static final int ysf_work_sheet_content_attach = 2855;
        public static final int ysf_work_sheet_content_body = 2856;
        public static final int ysf_work_sheet_customize_field_layout = 2857;
        public static final int ysf_work_sheet_detail_custom_divider = 2858;
        public static final int ysf_work_sheet_divider = 2859;
        public static final int ysf_work_sheet_done = 2860;
        public static final int ysf_work_sheet_info = 2861;
        /**
         * The last id in the class is 2862. A new id placed after it should take 2863, which keeps
         * the sequence contiguous and free of duplicates.
         */
        public static final int ysf_work_sheet_info_fl = 2862; // 2862
    }

}
