package com.jalbevo.xx_pr;

/**
 * Holder of resource identifiers.
 * Declares the color and bool resource constants.
 */
public final class R2 {

    /**
     * Bool identifiers occupy 449 to 451, directly below the first color identifier. A new bool
     * entry therefore cannot take the next integer without colliding with the color block.
     */
    public static final class bool {
        /**
         * Each value is a compile-time constant, so javac copies the literal into every class that
         * reads it. Changing a value here has no effect on already compiled callers until they are
         * rebuilt too.
         */
        public static final int abc_action_bar_embed_tabs = 449;
        public static final int abc_allow_stacked_button_bar = 450;
        public static final int abc_config_actionMenuItemAllCaps = 451;
    }

    /**
     * Color identifiers run without gaps from 452 to 732, one more than the previous entry each
     * time. Together with the bool block, no integer is used twice in this class. Code that looks
     * an identifier up or compares identifiers relies on that uniqueness.
     */
    public static final class color {
        /**
         * The first color value is 452, right after the last bool value of 451, so the two nested
         * classes share a single numbering sequence.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 452;
        public static final int abc_background_cache_hint_selector_material_light = 453;
        public static final int abc_btn_colored_borderless_text_material = 454;
        public static final int abc_btn_colored_text_material = 455;
        public static final int abc_color_highlight_material = 456;
        public static final int abc_decor_view_status_guard = 457;
        public static final int abc_decor_view_status_guard_light = 458;
        public static final int abc_hint_foreground_material_dark = 459;
        public static final int abc_hint_foreground_material_light = 460;
        public static final int abc_input_method_navigation_guard = 461;
        public static final int abc_primary_text_disable_only_material_dark = 462;
        public static final int abc_primary_text_disable_only_material_light = 463;
        public static final int abc_primary_text_material_dark = 464;
        public static final int abc_primary_text_material_light = 465;
        public static final int abc_search_url_text = 466;
        public static final int abc_search_url_text_normal = 467;
        public static final int abc_search_url_text_pressed = 468;
        public static final int abc_search_url_text_selected = 469;
        public static final int abc_secondary_text_material_dark = 470;
        public static final int abc_secondary_text_material_light = 471;
        public static final int abc_tint_btn_checkable = 472;
        public static final int abc_tint_default = 473;
        public static final int abc_tint_edittext = 474;
        public static final int abc_tint_seek_thumb = 475;
        public static final int abc_tint_spinner = 476;
        public static final int abc_tint_switch_track = 477;
        public static final int accent_material_dark = 478;
        public static final int accent_material_light = 479;
        public static final int androidx_core_ripple_material_light = 480;
        public static final int androidx_core_secondary_text_default_material_light = 481;
        public static final int background_floating_material_dark = 482;
        public static final int background_floating_material_light = 483;
        public static final int background_material_dark = 484;
        public static final int background_material_light = 485;
        public static final int bright_foreground_disabled_material_dark = 486;
        public static final int bright_foreground_disabled_material_light = 487;
        public static final int bright_foreground_inverse_material_dark = 488;
        public static final int bright_foreground_inverse_material_light = 489;
        public static final int bright_foreground_material_dark = 490;
        public static final int bright_foreground_material_light = 491;
        public static final int button_material_dark = 492;
        public static final int button_material_light = 493;
        /**
         * These entries are in the same alphabetical run as their neighbours and receive
         * consecutive values like the rest. Inserting a name here and renumbering would shift
         * every later identifier by one.
         */
        public static final int c000000 = 494;
        public static final int c00a2fe = 495;
        public static final int c00be0c = 496;
        public static final int c113e31 = 497;
        public static final int c16c99a = 498;
        public static final int c222222 = 499;
        public static final int c22ab39 = 500;
        public static final int c29a1f7 = 501;
        public static final int c2a7774 = 502;
        public static final int c2e8767 = 503;
        public static final int c303030 = 504;
        public static final int c33000000 = 505;
        public static final int c333333 = 506;
        public static final int c3a3a3a = 507;
        public static final int c424242 = 508;
        public static final int c459c6f = 509;
        public static final int c45a3f5 = 510;
        public static final int c47bcff = 511;
        public static final int c4abbfb = 512;
        public static final int c4d4d4d = 513;
        public static final int c50c027 = 514;
        public static final int c52c06e = 515;
        public static final int c585858 = 516;
        public static final int c5baef5 = 517;
        public static final int c60000000 = 518;
        public static final int c616161 = 519;
        public static final int c656565 = 520;
        public static final int c65bdf9 = 521;
        public static final int c666666 = 522;
        public static final int c67c95e = 523;
        public static final int c692b00 = 524;
        public static final int c737373 = 525;
        public static final int c7e7e7e = 526;
        public static final int c888888 = 527;
        public static final int c898989 = 528;
        public static final int c8c8e8f = 529;
        public static final int c959595 = 530;
        public static final int c999999 = 531;
        public static final int ca4a4a4 = 532;
        public static final int ca8a8a8 = 533;
        public static final int cacacac = 534;
        public static final int cadadad = 535;
        public static final int cadaeaf = 536;
        public static final int cafafaf = 537;
        public static final int cb0b1b2 = 538;
        public static final int cb7b7b7 = 539;
        public static final int cc1c1c1 = 540;
        public static final int cc6c6c6 = 541;
        public static final int cc7960e = 542;
        public static final int ccccccc = 543;
        public static final int cccccce = 544;
        public static final int ccdced3 = 545;
        public static final int cd1d1d1 = 546;
        public static final int cd5d5d5 = 547;
        public static final int cdadada = 548;
        public static final int cdb9556 = 549;
        public static final int cdcdbe0 = 550;
        public static final int cdd8134 = 551;
        public static final int cdddddd = 552;
        public static final int cdfdfdf = 553;
        public static final int ce6313e = 554;
        public static final int ce9d65e = 555;
        public static final int cebebeb = 556;
        public static final int cee5c35 = 557;
        public static final int cf06030 = 558;
        public static final int cf0f0f0 = 559;
        public static final int cf1f1f1 = 560;
        public static final int cf3f3f3 = 561;
        public static final int cf5f5f5 = 562;
        public static final int cf5f7f6 = 563;
        public static final int cf7dfaa = 564;
        public static final int cfa9b4f = 565;
        public static final int cfbc619 = 566;
        public static final int cfdcc32 = 567;
        public static final int cfe5c14 = 568;
        public static final int cff404040 = 569;
        public static final int cff6521 = 570;
        public static final int cff6900 = 571;
        public static final int cff8500 = 572;
        public static final int cfff0aa = 573;
        public static final int cffffff = 574;
        /**
         * The numbering continues unbroken past the block of short names above. For example, 574
         * is followed directly by 575 here.
         */
        public static final int dim_foreground_disabled_material_dark = 575;
        public static final int dim_foreground_disabled_material_light = 576;
        public static final int dim_foreground_material_dark = 577;
        public static final int dim_foreground_material_light = 578;
        /**
         * This name does not follow the prefix pattern of its neighbours. It keeps its own slot,
         * 579, in the shared sequence. Renaming it changes only the field name that callers must
         * use, not the value.
         */
        public static final int ededed = 579;
        public static final int error_color_material_dark = 580;
        public static final int error_color_material_light = 581;
        public static final int foreground_material_dark = 582;
        public static final int foreground_material_light = 583;
        public static final int highlighted_text_material_dark = 584;
        public static final int highlighted_text_material_light = 585;
        public static final int material_blue_grey_800 = 586;
        public static final int material_blue_grey_900 = 587;
        public static final int material_blue_grey_950 = 588;
        public static final int material_deep_teal_200 = 589;
        public static final int material_deep_teal_500 = 590;
        public static final int material_grey_100 = 591;
        public static final int material_grey_300 = 592;
        public static final int material_grey_50 = 593;
        public static final int material_grey_600 = 594;
        public static final int material_grey_800 = 595;
        public static final int material_grey_850 = 596;
        public static final int material_grey_900 = 597;
        public static final int notification_action_color_filter = 598;
        public static final int notification_icon_bg_color = 599;
        public static final int notification_material_background_media_default_color = 600;
        public static final int pns_action_bar_background = 601;
        public static final int primary_dark_material_dark = 602;
        public static final int primary_dark_material_light = 603;
        public static final int primary_material_dark = 604;
        public static final int primary_material_light = 605;
        public static final int primary_text_default_material_dark = 606;
        public static final int primary_text_default_material_light = 607;
        public static final int primary_text_disabled_material_dark = 608;
        public static final int primary_text_disabled_material_light = 609;
        public static final int ripple_material_dark = 610;
        public static final int ripple_material_light = 611;
        public static final int secondary_text_default_material_dark = 612;
        public static final int secondary_text_default_material_light = 613;
        public static final int secondary_text_disabled_material_dark = 614;
        public static final int secondary_text_disabled_material_light = 615;
        public static final int switch_thumb_disabled_material_dark = 616;
        public static final int switch_thumb_disabled_material_light = 617;
        public static final int switch_thumb_material_dark = 618;
        public static final int switch_thumb_material_light = 619;
        public static final int switch_thumb_normal_material_dark = 620;
        public static final int switch_thumb_normal_material_light = 621;
        /**
         * This entry sits at 622 in alphabetical position like every other field. Its value
         * depends on how many names sort before it.
         */
        public static final int them_pr = 622;
        public static final int tooltip_background_dark = 623;
        public static final int tooltip_background_light = 624;
        /**
         * The names with this prefix fill 625 through 732, which makes up the final 108
         * identifiers of the color block.
         */
        public static final int ysf_album_dropdown_count_text = 625;
        public static final int ysf_album_dropdown_thumbnail_placeholder = 626;
        public static final int ysf_album_dropdown_title_text = 627;
        public static final int ysf_album_empty_view = 628;
        public static final int ysf_album_popup_bg = 629;
        public static final int ysf_announcement_back = 630;
        public static final int ysf_black = 631;
        public static final int ysf_black_222222 = 632;
        public static final int ysf_black_2b2b2b = 633;
        public static final int ysf_black_30000000 = 634;
        public static final int ysf_black_333333 = 635;
        public static final int ysf_black_80000000 = 636;
        public static final int ysf_black_b3000000 = 637;
        public static final int ysf_blue_337EFF = 638;
        public static final int ysf_blue_4F82AE = 639;
        public static final int ysf_blue_5092e1 = 640;
        public static final int ysf_blue_529DF9 = 641;
        public static final int ysf_blue_5e94e2 = 642;
        public static final int ysf_blue_61a7ea = 643;
        public static final int ysf_blue_81d4fa = 644;
        public static final int ysf_blue_9ac0fe = 645;
        public static final int ysf_blue_bbd6f5 = 646;
        public static final int ysf_blue_cbe0ff = 647;
        public static final int ysf_bot_logistic_text_color_selector = 648;
        public static final int ysf_bot_logistic_time_color_selector = 649;
        public static final int ysf_btn_circle_text_color = 650;
        public static final int ysf_btn_common_text_color_selector = 651;
        public static final int ysf_button_color_state_list = 652;
        public static final int ysf_capture = 653;
        public static final int ysf_check_original_radio_disable = 654;
        public static final int ysf_color_EBEDF0 = 655;
        public static final int ysf_dark_d9000000 = 656;
        public static final int ysf_dark_module = 657;
        public static final int ysf_dark_module_line = 658;
        public static final int ysf_edit_text_border_default = 659;
        public static final int ysf_evaluation_dialog_select_text_selector = 660;
        public static final int ysf_evaluator_label_color = 661;
        public static final int ysf_evaluator_robot_label_color = 662;
        public static final int ysf_file_colorAccent = 663;
        public static final int ysf_file_colorPrimary = 664;
        public static final int ysf_file_colorPrimaryDark = 665;
        public static final int ysf_file_defaultColor = 666;
        public static final int ysf_file_gray = 667;
        public static final int ysf_file_lightgray = 668;
        public static final int ysf_file_pick_item_text_color = 669;
        public static final int ysf_gery_959595 = 670;
        public static final int ysf_gery_f2f3f5 = 671;
        public static final int ysf_green_61e19b = 672;
        public static final int ysf_grey_1A999999 = 673;
        public static final int ysf_grey_555555 = 674;
        public static final int ysf_grey_666666 = 675;
        public static final int ysf_grey_73000000 = 676;
        public static final int ysf_grey_76838F = 677;
        public static final int ysf_grey_9976838F = 678;
        public static final int ysf_grey_999999 = 679;
        public static final int ysf_grey_DDDDDD = 680;
        public static final int ysf_grey_E1E3E6 = 681;
        public static final int ysf_grey_EFEFEF = 682;
        public static final int ysf_grey_F5F6F7 = 683;
        public static final int ysf_grey_F9F9F9 = 684;
        public static final int ysf_grey_b1b1b1 = 685;
        public static final int ysf_grey_b3b3b3 = 686;
        public static final int ysf_grey_bfbfbf = 687;
        public static final int ysf_grey_c5c4c4 = 688;
        public static final int ysf_grey_cccccc = 689;
        public static final int ysf_grey_d9d9d9 = 690;
        public static final int ysf_grey_dbdbdb = 691;
        public static final int ysf_grey_e0e0e0 = 692;
        public static final int ysf_grey_e4e4e4 = 693;
        public static final int ysf_grey_e6e6e6 = 694;
        public static final int ysf_grey_eaeaea = 695;
        public static final int ysf_grey_ededed = 696;
        public static final int ysf_grey_f1f1f1 = 697;
        public static final int ysf_grey_f3f3f3 = 698;
        public static final int ysf_grey_f7f7f7 = 699;
        public static final int ysf_grey_fafafa = 700;
        public static final int ysf_grey_pressed = 701;
        public static final int ysf_input_panel_text_757572 = 702;
        public static final int ysf_item_checkCircle_borderColor = 703;
        public static final int ysf_item_placeholder = 704;
        public static final int ysf_line_color_E9E9E9 = 705;
        public static final int ysf_line_color_e6e7eb = 706;
        public static final int ysf_notification_bg = 707;
        public static final int ysf_notification_text = 708;
        public static final int ysf_picker_unselected_color = 709;
        public static final int ysf_play_audio_mode_background = 710;
        public static final int ysf_rec_f24957 = 711;
        public static final int ysf_recording_background_color = 712;
        public static final int ysf_red_9d3b39 = 713;
        public static final int ysf_red_e64340 = 714;
        public static final int ysf_red_f25058 = 715;
        public static final int ysf_red_ff611b = 716;
        public static final int ysf_robot_evaluate_text_selector = 717;
        public static final int ysf_tab_text_color = 718;
        public static final int ysf_text_link_color_blue = 719;
        public static final int ysf_theme_color_disabled = 720;
        public static final int ysf_theme_color_pressed = 721;
        public static final int ysf_tips_background_fefcec = 722;
        public static final int ysf_tips_text_f76a24 = 723;
        public static final int ysf_title_bar_text_color_dark_selector = 724;
        public static final int ysf_title_bar_text_color_light_selector = 725;
        public static final int ysf_title_bar_title_color = 726;
        public static final int ysf_transparent = 727;
        public static final int ysf_transparent_color = 728;
        public static final int ysf_white = 729;
        public static final int ysf_white_99FFFFFF = 730;
        public static final int ysf_window_background = 731;
        /**
         * This is the highest identifier in the class at 732. A new entry appended after it would
         * take 733 without disturbing any existing value.
         */
        public static final int ysf_yellow_ff9900 = 732;
    }
}
