package com.pridero.videolearn;

/**
 * Holds int constants grouped by resource kind in nested classes. Each field is a compile-time
 * constant, so Java copies its value into every class that uses it. After any value here changes,
 * every user must be recompiled, or it keeps the old number. Compile-time constants are also what
 * switch case labels and annotation arguments need, which plain resource lookups cannot supply.
 */
public final class R2 {
    /**
     * The numbers run 654 to 658 with no gaps and sit right below the first color value, 659. Any
     * new entry needs a number no other nested class uses, or two names would refer to one
     * resource.
     */
    public static final class bool {
        /**
         * Java does not care about declaration order, so this entry and its neighbors can be
         * reordered freely. Only the numeric value ties a name to its resource.
         */
        public static final int abc_action_bar_embed_tabs = 654;
        public static final int abc_allow_stacked_button_bar = 655;
        public static final int abc_config_actionMenuItemAllCaps = 656;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 657;
        public static final int mtrl_btn_textappearance_all_caps = 658;
    }

    /**
     * The values cover 40 to 111 in one unbroken run, but they are not declared in that order. The
     * entries from 52 to 111 come first, and the entries from 40 to 51 are at the end of the
     * class. A search for the lowest attr value has to look at the whole class, not just its top.
     */
    public static final class attr {
        /**
         * Taken in order, the values continue straight on from actionButtonStyle, 51, at the
         * bottom of the class. So this entry is numerically the thirteenth attr, even though it is
         * declared first.
         */
        public static final int actionDropDownStyle = 52;
        public static final int actionLayout = 53;
        public static final int actionMenuTextAppearance = 54;
        public static final int actionMenuTextColor = 55;
        public static final int actionModeBackground = 56;
        public static final int actionModeCloseButtonStyle = 57;
        public static final int actionModeCloseContentDescription = 58;
        public static final int actionModeCloseDrawable = 59;
        public static final int actionModeCopyDrawable = 60;
        public static final int actionModeCutDrawable = 61;
        public static final int actionModeFindDrawable = 62;
        public static final int actionModePasteDrawable = 63;
        public static final int actionModePopupWindowStyle = 64;
        public static final int actionModeSelectAllDrawable = 65;
        public static final int actionModeShareDrawable = 66;
        public static final int actionModeSplitBackground = 67;
        public static final int actionModeStyle = 68;
        public static final int actionModeTheme = 69;
        public static final int actionModeWebSearchDrawable = 70;
        public static final int actionOverflowButtonStyle = 71;
        public static final int actionOverflowMenuStyle = 72;
        public static final int actionProviderClass = 73;
        public static final int actionViewClass = 74;
        public static final int activityChooserViewStyle = 75;
        public static final int alertDialogButtonGroupStyle = 76;
        public static final int alertDialogCenterButtons = 77;
        public static final int alertDialogStyle = 78;
        public static final int alertDialogTheme = 79;
        public static final int allowStacking = 80;
        public static final int alpha = 81;
        public static final int alphabeticModifiers = 82;
        public static final int arrowHeadLength = 83;
        public static final int arrowShaftLength = 84;
        public static final int autoCompleteTextViewStyle = 85;
        public static final int autoSizeMaxTextSize = 86;
        public static final int autoSizeMinTextSize = 87;
        public static final int autoSizePresetSizes = 88;
        public static final int autoSizeStepGranularity = 89;
        public static final int autoSizeTextType = 90;
        public static final int background = 91;
        public static final int backgroundSplit = 92;
        public static final int backgroundStacked = 93;
        public static final int backgroundTint = 94;
        public static final int backgroundTintMode = 95;
        public static final int barLength = 96;
        public static final int barrierAllowsGoneWidgets = 97;
        public static final int barrierDirection = 98;
        public static final int behavior_autoHide = 99;
        public static final int behavior_fitToContents = 100;
        public static final int behavior_hideable = 101;
        public static final int behavior_overlapTop = 102;
        public static final int behavior_peekHeight = 103;
        public static final int behavior_skipCollapsed = 104;
        public static final int bgColor = 105;
        public static final int borderWidth = 106;
        public static final int borderlessButtonStyle = 107;
        public static final int bottomAppBarStyle = 108;
        public static final int bottomNavigationStyle = 109;
        public static final int bottomSheetDialogTheme = 110;
        public static final int bottomSheetStyle = 111;
        /**
         * This block holds the low end of the attr range, 40 to 51. It follows bottomSheetStyle,
         * 111, in the source, but its numbers come before actionDropDownStyle, 52. A new attr must
         * avoid both runs, and the bool and color ranges as well.
         */
        public static final int actionBarDivider = 40;
        public static final int actionBarItemBackground = 41;
        public static final int actionBarPopupTheme = 42;
        public static final int actionBarSize = 43;
        public static final int actionBarSplitStyle = 44;
        public static final int actionBarStyle = 45;
        public static final int actionBarTabBarStyle = 46;
        public static final int actionBarTabStyle = 47;
        public static final int actionBarTabTextStyle = 48;
        public static final int actionBarTheme = 49;
        public static final int actionBarWidgetTheme = 50;
        /**
         * At 51, this is the last value below the 52 to 111 run declared at the top. That leaves
         * no gap between the two attr blocks.
         */
        public static final int actionButtonStyle = 51;
    }

    /**
     * The values run 659 to 1032 with no gaps and begin one past the last bool value, 658. Entries
     * are declared in ascending value order, so inserting a name in the middle would shift every
     * later number. That in turn forces every class that reads one of these constants to be
     * recompiled.
     */
    public static final class color {
        /**
         * Many names in this class are short letter-and-digit strings. Use them exactly as
         * written. A name is only an identifier, and what it resolves to depends on the resource
         * it is bound to, not on its spelling.
         */
        public static final int a000000 = 659;
        public static final int a00ffffff = 660;
        public static final int a07db670f = 661;
        public static final int a10000000 = 662;
        public static final int a14db670f = 663;
        public static final int a20000000 = 664;
        public static final int a204b670f = 665;
        public static final int a20db670f = 666;
        public static final int a20ffffff = 667;
        public static final int a2261c3 = 668;
        public static final int a2b7bf8 = 669;
        public static final int a30000000 = 670;
        public static final int a303030 = 671;
        public static final int a40000000 = 672;
        public static final int a4b670f = 673;
        public static final int a50000000 = 674;
        public static final int a506b901c = 675;
        public static final int a5099ce28 = 676;
        public static final int a50bca955 = 677;
        public static final int a50d81b60 = 678;
        public static final int a50fabc10 = 679;
        public static final int a6b901c = 680;
        public static final int a70000000 = 681;
        public static final int a71981e = 682;
        public static final int a80000000 = 683;
        public static final int a8050595A = 684;
        public static final int a909090 = 685;
        public static final int a99ce28 = 686;
        public static final int a9a9a9a = 687;
        /**
         * From here on, the names follow the same ascending numbering as the short names above.
         * Prefixes like abc_, mtrl_ and design_ do not start a separate range, so a lookup by
         * number can land anywhere in the class.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 688;
        public static final int abc_background_cache_hint_selector_material_light = 689;
        public static final int abc_btn_colored_borderless_text_material = 690;
        public static final int abc_btn_colored_text_material = 691;
        public static final int abc_color_highlight_material = 692;
        public static final int abc_decor_view_status_guard = 693;
        public static final int abc_decor_view_status_guard_light = 694;
        public static final int abc_hint_foreground_material_dark = 695;
        public static final int abc_hint_foreground_material_light = 696;
        public static final int abc_input_method_navigation_guard = 697;
        public static final int abc_primary_text_disable_only_material_dark = 698;
        public static final int abc_primary_text_disable_only_material_light = 699;
        public static final int abc_primary_text_material_dark = 700;
        public static final int abc_primary_text_material_light = 701;
        public static final int abc_search_url_text = 702;
        public static final int abc_search_url_text_normal = 703;
        public static final int abc_search_url_text_pressed = 704;
        public static final int abc_search_url_text_selected = 705;
        public static final int abc_secondary_text_material_dark = 706;
        public static final int abc_secondary_text_material_light = 707;
        public static final int abc_tint_btn_checkable = 708;
        public static final int abc_tint_default = 709;
        public static final int abc_tint_edittext = 710;
        public static final int abc_tint_seek_thumb = 711;
        public static final int abc_tint_spinner = 712;
        public static final int abc_tint_switch_track = 713;
        public static final int accent_material_dark = 714;
        public static final int accent_material_light = 715;
        /**
         * Keep this name exactly as it is spelled, even though it looks close to neighboring
         * names. Renaming it breaks every reference at compile time, and its number, 716, stays
         * fixed whatever the name.
         */
        public static final int al00000000 = 716;
        public static final int androidx_core_ripple_material_light = 717;
        public static final int androidx_core_secondary_text_default_material_light = 718;
        public static final int b6b6b6 = 719;
        public static final int background_floating_material_dark = 720;
        public static final int background_floating_material_light = 721;
        public static final int background_material_dark = 722;
        public static final int background_material_light = 723;
        public static final int bca955 = 724;
        public static final int bfbfbf = 725;
        public static final int bright_foreground_disabled_material_dark = 726;
        public static final int bright_foreground_disabled_material_light = 727;
        public static final int bright_foreground_inverse_material_dark = 728;
        public static final int bright_foreground_inverse_material_light = 729;
        public static final int bright_foreground_material_dark = 730;
        public static final int bright_foreground_material_light = 731;
        public static final int button_material_dark = 732;
        public static final int button_material_light = 733;
        public static final int c000000 = 734;
        public static final int c00a2fe = 735;
        public static final int c00be0c = 736;
        public static final int c113e31 = 737;
        public static final int c16c99a = 738;
        public static final int c222222 = 739;
        public static final int c22ab39 = 740;
        public static final int c29a1f7 = 741;
        public static final int c2a7774 = 742;
        public static final int c2c3c3 = 743;
        public static final int c2e8767 = 744;
        public static final int c303030 = 745;
        public static final int c33000000 = 746;
        public static final int c333333 = 747;
        public static final int c3a3a3a = 748;
        public static final int c424242 = 749;
        public static final int c459c6f = 750;
        public static final int c45a3f5 = 751;
        public static final int c47bcff = 752;
        public static final int c4abbfb = 753;
        public static final int c4d4d4d = 754;
        public static final int c50c027 = 755;
        public static final int c52c06e = 756;
        public static final int c585858 = 757;
        public static final int c5baef5 = 758;
        public static final int c60000000 = 759;
        public static final int c616161 = 760;
        public static final int c656565 = 761;
        public static final int c65bdf9 = 762;
        public static final int c666666 = 763;
        public static final int c67c95e = 764;
        public static final int c692b00 = 765;
        public static final int c737373 = 766;
        public static final int c7960e = 767;
        public static final int c7e7e7e = 768;
        public static final int c888888 = 769;
        public static final int c898989 = 770;
        public static final int c8c8e8f = 771;
        public static final int c959595 = 772;
        public static final int c999999 = 773;
        public static final int ca4a4a4 = 774;
        public static final int ca8a8a8 = 775;
        public static final int cacacac = 776;
        public static final int cadadad = 777;
        public static final int cadaeaf = 778;
        public static final int cafafaf = 779;
        public static final int cardview_dark_background = 780;
        public static final int cardview_light_background = 781;
        public static final int cardview_shadow_end_color = 782;
        public static final int cardview_shadow_start_color = 783;
        public static final int cb0b1b2 = 784;
        public static final int cb7b7b7 = 785;
        public static final int cc1c1c1 = 786;
        public static final int cc4d26 = 787;
        public static final int cc6c6c6 = 788;
        public static final int cc7960e = 789;
        public static final int ccccccc = 790;
        public static final int cccccce = 791;
        public static final int ccdced3 = 792;
        public static final int cd1d1d1 = 793;
        public static final int cd5d5d5 = 794;
        public static final int cdadada = 795;
        public static final int cdb9556 = 796;
        public static final int cdcdbe0 = 797;
        public static final int cdd8134 = 798;
        public static final int cdddddd = 799;
        public static final int cdfdfdf = 800;
        public static final int ce6313e = 801;
        public static final int ce9d65e = 802;
        public static final int cebebeb = 803;
        public static final int cee5c35 = 804;
        public static final int cf06030 = 805;
        public static final int cf0f0f0 = 806;
        public static final int cf1f1f1 = 807;
        public static final int cf3f3f3 = 808;
        public static final int cf5f5f5 = 809;
        public static final int cf5f7f6 = 810;
        public static final int cf7dfaa = 811;
        public static final int cfa9b4f = 812;
        public static final int cfbc619 = 813;
        public static final int cfdcc32 = 814;
        public static final int cfe5c14 = 815;
        /**
         * This name and cffffff, 821, share a stem. They are still separate constants with
         * separate numbers, 816 and 821, so swapping one for the other in a caller picks a
         * different resource.
         */
        public static final int cff404040 = 816;
        public static final int cff6521 = 817;
        public static final int cff6900 = 818;
        public static final int cff8500 = 819;
        public static final int cfff0aa = 820;
        public static final int cffffff = 821;
        public static final int colorAccent = 822;
        public static final int colorPrimary = 823;
        public static final int colorPrimaryDark = 824;
        public static final int db670f = 825;
        public static final int design_bottom_navigation_shadow_color = 826;
        public static final int design_default_color_primary = 827;
        public static final int design_default_color_primary_dark = 828;
        public static final int design_error = 829;
        public static final int design_fab_shadow_end_color = 830;
        public static final int design_fab_shadow_mid_color = 831;
        public static final int design_fab_shadow_start_color = 832;
        public static final int design_fab_stroke_end_inner_color = 833;
        public static final int design_fab_stroke_end_outer_color = 834;
        public static final int design_fab_stroke_top_inner_color = 835;
        public static final int design_fab_stroke_top_outer_color = 836;
        public static final int design_snackbar_background_color = 837;
        public static final int design_tint_password_toggle = 838;
        public static final int dim_foreground_disabled_material_dark = 839;
        public static final int dim_foreground_disabled_material_light = 840;
        public static final int dim_foreground_material_dark = 841;
        public static final int dim_foreground_material_light = 842;
        public static final int e6e6e6 = 843;
        public static final int e8ab00 = 844;
        public static final int ededed = 845;
        public static final int error_color_material = 846;
        public static final int error_color_material_dark = 847;
        public static final int error_color_material_light = 848;
        public static final int f1f1f1 = 849;
        public static final int fabc10 = 850;
        public static final int fbc940 = 851;
        public static final int ff5d2b = 852;
        public static final int ffc115 = 853;
        public static final int ffcc33 = 854;
        public static final int ffcebf = 855;
        /**
         * Several names here look alike, such as ffffff, 856, and cffffff, 821. They are different
         * fields with different values, so compare by exact name, not by appearance.
         */
        public static final int ffffff = 856;
        public static final int foreground_material_dark = 857;
        public static final int foreground_material_light = 858;
        public static final int highlighted_text_material_dark = 859;
        public static final int highlighted_text_material_light = 860;
        public static final int material_blue_grey_800 = 861;
        public static final int material_blue_grey_900 = 862;
        public static final int material_blue_grey_950 = 863;
        public static final int material_deep_teal_200 = 864;
        public static final int material_deep_teal_500 = 865;
        public static final int material_grey_100 = 866;
        public static final int material_grey_300 = 867;
        public static final int material_grey_50 = 868;
        public static final int material_grey_600 = 869;
        public static final int material_grey_800 = 870;
        public static final int material_grey_850 = 871;
        public static final int material_grey_900 = 872;
        public static final int mtrl_bottom_nav_colored_item_tint = 873;
        public static final int mtrl_bottom_nav_item_tint = 874;
        public static final int mtrl_btn_bg_color_disabled = 875;
        public static final int mtrl_btn_bg_color_selector = 876;
        public static final int mtrl_btn_ripple_color = 877;
        public static final int mtrl_btn_stroke_color_selector = 878;
        public static final int mtrl_btn_text_btn_ripple_color = 879;
        public static final int mtrl_btn_text_color_disabled = 880;
        public static final int mtrl_btn_text_color_selector = 881;
        public static final int mtrl_btn_transparent_bg_color = 882;
        public static final int mtrl_chip_background_color = 883;
        public static final int mtrl_chip_close_icon_tint = 884;
        public static final int mtrl_chip_ripple_color = 885;
        public static final int mtrl_chip_text_color = 886;
        public static final int mtrl_fab_ripple_color = 887;
        public static final int mtrl_scrim_color = 888;
        public static final int mtrl_tabs_colored_ripple_color = 889;
        public static final int mtrl_tabs_icon_color_selector = 890;
        public static final int mtrl_tabs_icon_color_selector_colored = 891;
        public static final int mtrl_tabs_legacy_text_color_selector = 892;
        public static final int mtrl_tabs_ripple_color = 893;
        public static final int mtrl_text_btn_text_color_selector = 894;
        public static final int mtrl_textinput_default_box_stroke_color = 895;
        public static final int mtrl_textinput_disabled_color = 896;
        public static final int mtrl_textinput_filled_box_default_background_color = 897;
        public static final int mtrl_textinput_hovered_box_stroke_color = 898;
        public static final int notification_action_color_filter = 899;
        public static final int notification_icon_bg_color = 900;
        public static final int notification_material_background_media_default_color = 901;
        public static final int pns_action_bar_background = 902;
        public static final int primary_dark_material_dark = 903;
        public static final int primary_dark_material_light = 904;
        public static final int primary_material_dark = 905;
        public static final int primary_material_light = 906;
        public static final int primary_text_default_material_dark = 907;
        public static final int primary_text_default_material_light = 908;
        public static final int primary_text_disabled_material_dark = 909;
        public static final int primary_text_disabled_material_light = 910;
        public static final int ripple_material_dark = 911;
        public static final int ripple_material_light = 912;
        public static final int secondary_text_default_material_dark = 913;
        public static final int secondary_text_default_material_light = 914;
        public static final int secondary_text_disabled_material_dark = 915;
        public static final int secondary_text_disabled_material_light = 916;
        public static final int switch_thumb_disabled_material_dark = 917;
        public static final int switch_thumb_disabled_material_light = 918;
        public static final int switch_thumb_material_dark = 919;
        public static final int switch_thumb_material_light = 920;
        public static final int switch_thumb_normal_material_dark = 921;
        public static final int switch_thumb_normal_material_light = 922;
        public static final int tooltip_background_dark = 923;
        public static final int tooltip_background_light = 924;
        /**
         * The ysf_ entries take the top of the color range, 925 to 1032. Adding a color after
         * ysf_yellow_ff9900 would take 1033. Adding one elsewhere means renumbering everything
         * after it.
         */
        public static final int ysf_album_dropdown_count_text = 925;
        public static final int ysf_album_dropdown_thumbnail_placeholder = 926;
        public static final int ysf_album_dropdown_title_text = 927;
        public static final int ysf_album_empty_view = 928;
        public static final int ysf_album_popup_bg = 929;
        public static final int ysf_announcement_back = 930;
        public static final int ysf_black = 931;
        public static final int ysf_black_222222 = 932;
        public static final int ysf_black_2b2b2b = 933;
        public static final int ysf_black_30000000 = 934;
        public static final int ysf_black_333333 = 935;
        public static final int ysf_black_80000000 = 936;
        public static final int ysf_black_b3000000 = 937;
        /**
         * Mixed letter case in these names is significant: Java identifiers are case-sensitive.
         * ysf_blue_337EFF cannot be reached as ysf_blue_337eff.
         */
        public static final int ysf_blue_337EFF = 938;
        public static final int ysf_blue_4F82AE = 939;
        public static final int ysf_blue_5092e1 = 940;
        public static final int ysf_blue_529DF9 = 941;
        public static final int ysf_blue_5e94e2 = 942;
        public static final int ysf_blue_61a7ea = 943;
        public static final int ysf_blue_81d4fa = 944;
        public static final int ysf_blue_9ac0fe = 945;
        public static final int ysf_blue_bbd6f5 = 946;
        public static final int ysf_blue_cbe0ff = 947;
        public static final int ysf_bot_logistic_text_color_selector = 948;
        public static final int ysf_bot_logistic_time_color_selector = 949;
        public static final int ysf_btn_circle_text_color = 950;
        public static final int ysf_btn_common_text_color_selector = 951;
        public static final int ysf_button_color_state_list = 952;
        public static final int ysf_capture = 953;
        public static final int ysf_check_original_radio_disable = 954;
        public static final int ysf_color_EBEDF0 = 955;
        public static final int ysf_dark_d9000000 = 956;
        public static final int ysf_dark_module = 957;
        public static final int ysf_dark_module_line = 958;
        public static final int ysf_edit_text_border_default = 959;
        public static final int ysf_evaluation_dialog_select_text_selector = 960;
        public static final int ysf_evaluator_label_color = 961;
        public static final int ysf_evaluator_robot_label_color = 962;
        public static final int ysf_file_colorAccent = 963;
        public static final int ysf_file_colorPrimary = 964;
        public static final int ysf_file_colorPrimaryDark = 965;
        public static final int ysf_file_defaultColor = 966;
        public static final int ysf_file_gray = 967;
        public static final int ysf_file_lightgray = 968;
        public static final int ysf_file_pick_item_text_color = 969;
        public static final int ysf_gery_959595 = 970;
        public static final int ysf_gery_f2f3f5 = 971;
        public static final int ysf_green_61e19b = 972;
        public static final int ysf_grey_1A999999 = 973;
        public static final int ysf_grey_555555 = 974;
        public static final int ysf_grey_666666 = 975;
        public static final int ysf_grey_73000000 = 976;
        public static final int ysf_grey_76838F = 977;
        public static final int ysf_grey_9976838F = 978;
        public static final int ysf_grey_999999 = 979;
        public static final int ysf_grey_DDDDDD = 980;
        public static final int ysf_grey_E1E3E6 = 981;
        public static final int ysf_grey_EFEFEF = 982;
        public static final int ysf_grey_F5F6F7 = 983;
        public static final int ysf_grey_F9F9F9 = 984;
        public static final int ysf_grey_b1b1b1 = 985;
        public static final int ysf_grey_b3b3b3 = 986;
        public static final int ysf_grey_bfbfbf = 987;
        public static final int ysf_grey_c5c4c4 = 988;
        public static final int ysf_grey_cccccc = 989;
        public static final int ysf_grey_d9d9d9 = 990;
        public static final int ysf_grey_dbdbdb = 991;
        public static final int ysf_grey_e0e0e0 = 992;
        public static final int ysf_grey_e4e4e4 = 993;
        public static final int ysf_grey_e6e6e6 = 994;
        public static final int ysf_grey_eaeaea = 995;
        public static final int ysf_grey_ededed = 996;
        public static final int ysf_grey_f1f1f1 = 997;
        public static final int ysf_grey_f3f3f3 = 998;
        public static final int ysf_grey_f7f7f7 = 999;
        public static final int ysf_grey_fafafa = 1000;
        public static final int ysf_grey_pressed = 1001;
        public static final int ysf_input_panel_text_757572 = 1002;
        public static final int ysf_item_checkCircle_borderColor = 1003;
        public static final int ysf_item_placeholder = 1004;
        public static final int ysf_line_color_E9E9E9 = 1005;
        public static final int ysf_line_color_e6e7eb = 1006;
        public static final int ysf_notification_bg = 1007;
        public static final int ysf_notification_text = 1008;
        public static final int ysf_picker_unselected_color = 1009;
        public static final int ysf_play_audio_mode_background = 1010;
        public static final int ysf_rec_f24957 = 1011;
        public static final int ysf_recording_background_color = 1012;
        public static final int ysf_red_9d3b39 = 1013;
        public static final int ysf_red_e64340 = 1014;
        public static final int ysf_red_f25058 = 1015;
        public static final int ysf_red_ff611b = 1016;
        public static final int ysf_robot_evaluate_text_selector = 1017;
        public static final int ysf_tab_text_color = 1018;
        public static final int ysf_text_link_color_blue = 1019;
        public static final int ysf_theme_color_disabled = 1020;
        public static final int ysf_theme_color_pressed = 1021;
        public static final int ysf_tips_background_fefcec = 1022;
        public static final int ysf_tips_text_f76a24 = 1023;
        public static final int ysf_title_bar_text_color_dark_selector = 1024;
        public static final int ysf_title_bar_text_color_light_selector = 1025;
        public static final int ysf_title_bar_title_color = 1026;
        /**
         * ysf_transparent, 1027, and ysf_transparent_color, 1028, are two distinct constants.
         * Callers that use one are not affected by changes bound to the other.
         */
        public static final int ysf_transparent = 1027;
        public static final int ysf_transparent_color = 1028;
        public static final int ysf_white = 1029;
        public static final int ysf_white_99FFFFFF = 1030;
        public static final int ysf_window_background = 1031;
        /**
         * At 1032, this is the highest value in the class. Any new constant in any nested class
         * must pick a number not already taken in 40 to 111 or 654 to 1032.
         */
        public static final int ysf_yellow_ff9900 = 1032;
    }

}
