package com.pridero.math_lianxi;

/**
 * Holds compile-time int constants that name resources by nested type. Each field is static final
 * with a literal value, so the compiler inlines the number into any constant expression that uses
 * it. That lets these names appear in switch case labels and annotation arguments, where a
 * non-constant field would not compile. Because the value is copied into the calling class,
 * changing a number here has no effect on already-compiled callers until they are recompiled.
 */
public final class R2 {
  /**
   * Groups the boolean resource names. The numbers continue in one ascending run across all nested
   * classes here: bool takes 453 to 455, and color starts at 456.
   */
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 453;
    public static final int abc_allow_stacked_button_bar = 454;
    public static final int abc_config_actionMenuItemAllCaps = 455;
  }
  /**
   * Groups the color resource names. The values run from 456 to 744 with no gaps, in the same
   * order as the field names sort. A new entry therefore cannot take a free number in the middle.
   * It must either go at the end or shift every later value by one. No two fields in this file may
   * share a number, because code that switches on these constants would get duplicate case labels
   * and fail to compile.
   */
  public static final class color {
    public static final int abc_background_cache_hint_selector_material_dark = 456;
    public static final int abc_background_cache_hint_selector_material_light = 457;
    public static final int abc_btn_colored_borderless_text_material = 458;
    public static final int abc_btn_colored_text_material = 459;
    public static final int abc_color_highlight_material = 460;
    public static final int abc_decor_view_status_guard = 461;
    public static final int abc_decor_view_status_guard_light = 462;
    public static final int abc_hint_foreground_material_dark = 463;
    public static final int abc_hint_foreground_material_light = 464;
    public static final int abc_input_method_navigation_guard = 465;
    public static final int abc_primary_text_disable_only_material_dark = 466;
    public static final int abc_primary_text_disable_only_material_light = 467;
    public static final int abc_primary_text_material_dark = 468;
    public static final int abc_primary_text_material_light = 469;
    public static final int abc_search_url_text = 470;
    public static final int abc_search_url_text_normal = 471;
    public static final int abc_search_url_text_pressed = 472;
    public static final int abc_search_url_text_selected = 473;
    public static final int abc_secondary_text_material_dark = 474;
    public static final int abc_secondary_text_material_light = 475;
    public static final int abc_tint_btn_checkable = 476;
    public static final int abc_tint_default = 477;
    public static final int abc_tint_edittext = 478;
    public static final int abc_tint_seek_thumb = 479;
    public static final int abc_tint_spinner = 480;
    public static final int abc_tint_switch_track = 481;
    public static final int accent_material_dark = 482;
    public static final int accent_material_light = 483;
    public static final int androidx_core_ripple_material_light = 484;
    public static final int androidx_core_secondary_text_default_material_light = 485;
    public static final int background_floating_material_dark = 486;
    public static final int background_floating_material_light = 487;
    public static final int background_material_dark = 488;
    public static final int background_material_light = 489;
    public static final int bright_foreground_disabled_material_dark = 490;
    public static final int bright_foreground_disabled_material_light = 491;
    public static final int bright_foreground_inverse_material_dark = 492;
    public static final int bright_foreground_inverse_material_light = 493;
    public static final int bright_foreground_material_dark = 494;
    public static final int bright_foreground_material_light = 495;
    public static final int button_material_dark = 496;
    public static final int button_material_light = 497;
    /**
     * Names in this run are a lowercase c followed by hex digits. They are identifiers only; the
     * int assigned to each is the next number in the sequence, not the color value. For example,
     * c000000 is 498 and cffffff is 587. Code must never read these ints as ARGB values.
     */
    public static final int c000000 = 498;
    public static final int c00a2fe = 499;
    public static final int c00be0c = 500;
    public static final int c113e31 = 501;
    public static final int c16c99a = 502;
    public static final int c222222 = 503;
    public static final int c22ab39 = 504;
    public static final int c29a1f7 = 505;
    public static final int c2a7774 = 506;
    public static final int c2e8767 = 507;
    public static final int c303030 = 508;
    /**
     * Eight hex digits after the c appear next to six-digit names in the same sorted run. The
     * ordering is by name, not by digit count, so c33000000 at 509 sits between c303030 at 508 and
     * c333333 at 510.
     */
    public static final int c33000000 = 509;
    public static final int c333333 = 510;
    public static final int c3a3a3a = 511;
    public static final int c424242 = 512;
    public static final int c459c6f = 513;
    public static final int c45a3f5 = 514;
    public static final int c47bcff = 515;
    public static final int c4abbfb = 516;
    public static final int c4d4d4d = 517;
    public static final int c50c027 = 518;
    public static final int c52c06e = 519;
    public static final int c585858 = 520;
    public static final int c5baef5 = 521;
    public static final int c60000000 = 522;
    public static final int c616161 = 523;
    public static final int c656565 = 524;
    public static final int c65bdf9 = 525;
    public static final int c666666 = 526;
    public static final int c67c95e = 527;
    public static final int c692b00 = 528;
    public static final int c737373 = 529;
    public static final int c7e7e7e = 530;
    public static final int c888888 = 531;
    public static final int c898989 = 532;
    public static final int c8c8e8f = 533;
    public static final int c959595 = 534;
    public static final int c999999 = 535;
    public static final int ca4a4a4 = 536;
    public static final int ca8a8a8 = 537;
    public static final int cacacac = 538;
    public static final int cadadad = 539;
    public static final int cadaeaf = 540;
    public static final int cafafaf = 541;
    /**
     * Names that do not follow the hex pattern sort in among the hex-style ones by plain string
     * order. Here cardBodyColor comes between cafafaf and cb0b1b2, and the numbering carries on
     * without a break.
     */
    public static final int cardBodyColor = 542;
    public static final int cardShadowColor_1 = 543;
    public static final int cardShadowColor_2 = 544;
    public static final int cardShadowColor_3 = 545;
    public static final int cardShadowColor_4 = 546;
    public static final int cardShadowColor_5 = 547;
    public static final int cardShadowColor_6 = 548;
    public static final int cardShadowColor_7 = 549;
    public static final int cardShadowColor_8 = 550;
    public static final int cb0b1b2 = 551;
    public static final int cb7b7b7 = 552;
    public static final int cc1c1c1 = 553;
    public static final int cc6c6c6 = 554;
    public static final int cc7960e = 555;
    public static final int ccccccc = 556;
    public static final int cccccce = 557;
    public static final int ccdced3 = 558;
    public static final int cd1d1d1 = 559;
    public static final int cd5d5d5 = 560;
    public static final int cdadada = 561;
    public static final int cdb9556 = 562;
    public static final int cdcdbe0 = 563;
    public static final int cdd8134 = 564;
    public static final int cdddddd = 565;
    public static final int cdfdfdf = 566;
    public static final int ce6313e = 567;
    public static final int ce9d65e = 568;
    public static final int cebebeb = 569;
    public static final int cee5c35 = 570;
    public static final int cf06030 = 571;
    public static final int cf0f0f0 = 572;
    public static final int cf1f1f1 = 573;
    public static final int cf3f3f3 = 574;
    public static final int cf5f5f5 = 575;
    public static final int cf5f7f6 = 576;
    public static final int cf7dfaa = 577;
    public static final int cfa9b4f = 578;
    public static final int cfbc619 = 579;
    public static final int cfdcc32 = 580;
    public static final int cfe5c14 = 581;
    public static final int cff404040 = 582;
    public static final int cff6521 = 583;
    public static final int cff6900 = 584;
    public static final int cff8500 = 585;
    public static final int cfff0aa = 586;
    public static final int cffffff = 587;
    public static final int dim_foreground_disabled_material_dark = 588;
    public static final int dim_foreground_disabled_material_light = 589;
    public static final int dim_foreground_material_dark = 590;
    public static final int dim_foreground_material_light = 591;
    /**
     * This name has no leading c. It sorts under e, after the d-prefixed names and before
     * error_color_material_dark, and it takes 592.
     */
    public static final int ededed = 592;
    public static final int error_color_material_dark = 593;
    public static final int error_color_material_light = 594;
    public static final int foreground_material_dark = 595;
    public static final int foreground_material_light = 596;
    public static final int highlighted_text_material_dark = 597;
    public static final int highlighted_text_material_light = 598;
    public static final int material_blue_grey_800 = 599;
    public static final int material_blue_grey_900 = 600;
    public static final int material_blue_grey_950 = 601;
    public static final int material_deep_teal_200 = 602;
    public static final int material_deep_teal_500 = 603;
    public static final int material_grey_100 = 604;
    public static final int material_grey_300 = 605;
    public static final int material_grey_50 = 606;
    public static final int material_grey_600 = 607;
    public static final int material_grey_800 = 608;
    public static final int material_grey_850 = 609;
    public static final int material_grey_900 = 610;
    public static final int notification_action_color_filter = 611;
    public static final int notification_icon_bg_color = 612;
    public static final int notification_material_background_media_default_color = 613;
    public static final int pns_action_bar_background = 614;
    public static final int primary_dark_material_dark = 615;
    public static final int primary_dark_material_light = 616;
    public static final int primary_material_dark = 617;
    public static final int primary_material_light = 618;
    public static final int primary_text_default_material_dark = 619;
    public static final int primary_text_default_material_light = 620;
    public static final int primary_text_disabled_material_dark = 621;
    public static final int primary_text_disabled_material_light = 622;
    public static final int ripple_material_dark = 623;
    public static final int ripple_material_light = 624;
    public static final int secondary_text_default_material_dark = 625;
    public static final int secondary_text_default_material_light = 626;
    public static final int secondary_text_disabled_material_dark = 627;
    public static final int secondary_text_disabled_material_light = 628;
    public static final int switch_thumb_disabled_material_dark = 629;
    public static final int switch_thumb_disabled_material_light = 630;
    public static final int switch_thumb_material_dark = 631;
    public static final int switch_thumb_material_light = 632;
    public static final int switch_thumb_normal_material_dark = 633;
    public static final int switch_thumb_normal_material_light = 634;
    public static final int tooltip_background_dark = 635;
    public static final int tooltip_background_light = 636;
    /**
     * The ysf_ entries close the color group at 744. Suffixes such as _337EFF or _b3000000 are
     * part of the name only. Mixed case in those suffixes is kept as written, because a field name
     * that differs only in case is a separate Java identifier.
     */
    public static final int ysf_album_dropdown_count_text = 637;
    public static final int ysf_album_dropdown_thumbnail_placeholder = 638;
    public static final int ysf_album_dropdown_title_text = 639;
    public static final int ysf_album_empty_view = 640;
    public static final int ysf_album_popup_bg = 641;
    public static final int ysf_announcement_back = 642;
    public static final int ysf_black = 643;
    public static final int ysf_black_222222 = 644;
    public static final int ysf_black_2b2b2b = 645;
    public static final int ysf_black_30000000 = 646;
    public static final int ysf_black_333333 = 647;
    public static final int ysf_black_80000000 = 648;
    public static final int ysf_black_b3000000 = 649;
    public static final int ysf_blue_337EFF = 650;
    public static final int ysf_blue_4F82AE = 651;
    public static final int ysf_blue_5092e1 = 652;
    public static final int ysf_blue_529DF9 = 653;
    public static final int ysf_blue_5e94e2 = 654;
    public static final int ysf_blue_61a7ea = 655;
    public static final int ysf_blue_81d4fa = 656;
    public static final int ysf_blue_9ac0fe = 657;
    public static final int ysf_blue_bbd6f5 = 658;
    public static final int ysf_blue_cbe0ff = 659;
    public static final int ysf_bot_logistic_text_color_selector = 660;
    public static final int ysf_bot_logistic_time_color_selector = 661;
    public static final int ysf_btn_circle_text_color = 662;
    public static final int ysf_btn_common_text_color_selector = 663;
    public static final int ysf_button_color_state_list = 664;
    public static final int ysf_capture = 665;
    public static final int ysf_check_original_radio_disable = 666;
    public static final int ysf_color_EBEDF0 = 667;
    public static final int ysf_dark_d9000000 = 668;
    public static final int ysf_dark_module = 669;
    public static final int ysf_dark_module_line = 670;
    public static final int ysf_edit_text_border_default = 671;
    public static final int ysf_evaluation_dialog_select_text_selector = 672;
    public static final int ysf_evaluator_label_color = 673;
    public static final int ysf_evaluator_robot_label_color = 674;
    public static final int ysf_file_colorAccent = 675;
    public static final int ysf_file_colorPrimary = 676;
    public static final int ysf_file_colorPrimaryDark = 677;
    public static final int ysf_file_defaultColor = 678;
    public static final int ysf_file_gray = 679;
    public static final int ysf_file_lightgray = 680;
    public static final int ysf_file_pick_item_text_color = 681;
    public static final int ysf_gery_959595 = 682;
    public static final int ysf_gery_f2f3f5 = 683;
    public static final int ysf_green_61e19b = 684;
    public static final int ysf_grey_1A999999 = 685;
    public static final int ysf_grey_555555 = 686;
    public static final int ysf_grey_666666 = 687;
    public static final int ysf_grey_73000000 = 688;
    public static final int ysf_grey_76838F = 689;
    public static final int ysf_grey_9976838F = 690;
    public static final int ysf_grey_999999 = 691;
    public static final int ysf_grey_DDDDDD = 692;
    public static final int ysf_grey_E1E3E6 = 693;
    public static final int ysf_grey_EFEFEF = 694;
    public static final int ysf_grey_F5F6F7 = 695;
    public static final int ysf_grey_F9F9F9 = 696;
    public static final int ysf_grey_b1b1b1 = 697;
    public static final int ysf_grey_b3b3b3 = 698;
    public static final int ysf_grey_bfbfbf = 699;
    public static final int ysf_grey_c5c4c4 = 700;
    public static final int ysf_grey_cccccc = 701;
    public static final int ysf_grey_d9d9d9 = 702;
    public static final int ysf_grey_dbdbdb = 703;
    public static final int ysf_grey_e0e0e0 = 704;
    public static final int ysf_grey_e4e4e4 = 705;
    public static final int ysf_grey_e6e6e6 = 706;
    public static final int ysf_grey_eaeaea = 707;
    public static final int ysf_grey_ededed = 708;
    public static final int ysf_grey_f1f1f1 = 709;
    public static final int ysf_grey_f3f3f3 = 710;
    public static final int ysf_grey_f7f7f7 = 711;
    public static final int ysf_grey_fafafa = 712;
    public static final int ysf_grey_pressed = 713;
    public static final int ysf_input_panel_text_757572 = 714;
    public static final int ysf_item_checkCircle_borderColor = 715;
    public static final int ysf_item_placeholder = 716;
    public static final int ysf_line_color_E9E9E9 = 717;
    public static final int ysf_line_color_e6e7eb = 718;
    public static final int ysf_notification_bg = 719;
    public static final int ysf_notification_text = 720;
    public static final int ysf_picker_unselected_color = 721;
    public static final int ysf_play_audio_mode_background = 722;
    public static final int ysf_rec_f24957 = 723;
    public static final int ysf_recording_background_color = 724;
    public static final int ysf_red_9d3b39 = 725;
    public static final int ysf_red_e64340 = 726;
    public static final int ysf_red_f25058 = 727;
    public static final int ysf_red_ff611b = 728;
    public static final int ysf_robot_evaluate_text_selector = 729;
    public static final int ysf_tab_text_color = 730;
    public static final int ysf_text_link_color_blue = 731;
    public static final int ysf_theme_color_disabled = 732;
    public static final int ysf_theme_color_pressed = 733;
    public static final int ysf_tips_background_fefcec = 734;
    public static final int ysf_tips_text_f76a24 = 735;
    public static final int ysf_title_bar_text_color_dark_selector = 736;
    public static final int ysf_title_bar_text_color_light_selector = 737;
    public static final int ysf_title_bar_title_color = 738;
    public static final int ysf_transparent = 739;
    public static final int ysf_transparent_color = 740;
    public static final int ysf_white = 741;
    public static final int ysf_white_99FFFFFF = 742;
    public static final int ysf_window_background = 743;
    public static final int ysf_yellow_ff9900 = 744;
  }
}
