package com.library.xiti_base;

// Nested resource ID holders for colors, booleans and attributes.
public final class R2 {

    /**
     * Attribute IDs sit at 47 and 48, well below the bool block (697–702) and the color block
     * (738–1207). The shown groups never overlap, so an int from one group is never equal to one
     * from another.
     */
    public static final class attr {
        /**
         * Every field here is a static final int set from a literal, so it is a compile-time
         * constant. Java copies the number into each class that reads it. If this value changes,
         * every class that uses it must be recompiled, or it keeps the old number. Being a
         * constant also lets it appear in switch case labels and annotation arguments.
         */
        public static final int actionBarDivider = 47;
        public static final int actionBarItemBackground = 48;
    }

    /**
     * Color IDs run from 738 to 1207, one per field, with no gaps and no repeats: 1207 - 738 + 1 =
     * 470 entries. The number is an ID, not a packed color. Names that look like hex digits, such
     * as a4b670f, say nothing about the field's value, which here is 738. Passing one of these
     * ints where a color value is expected gives an unrelated result.
     */
    public static final class color {
        /**
         * Names are sorted by raw character code, and each next name takes the next ID. Inserting
         * a name mid-list without renumbering breaks the one-step sequence that the rest of this
         * block keeps.
         */
        public static final int a4b670f = 738;
        public static final int a50000000 = 739;
        public static final int a506b901c = 740;
        public static final int a5099ce28 = 741;
        public static final int a50bca955 = 742;
        public static final int a50d81b60 = 743;
        public static final int a50fabc10 = 744;
        public static final int a5274e2 = 745;
        public static final int a545454 = 746;
        public static final int a54befe = 747;
        public static final int a58a700 = 748;
        public static final int a606060 = 749;
        public static final int a6b901c = 750;
        public static final int a6da299 = 751;
        public static final int a6ddae6 = 752;
        public static final int a70000000 = 753;
        public static final int a71981e = 754;
        public static final int a72c82f = 755;
        public static final int a765240 = 756;
        public static final int a78c800 = 757;
        public static final int a79c96 = 758;
        public static final int a80000000 = 759;
        /**
         * The ordering compares character by character: "a8050595A" comes before "a808080" because
         * '5' < '8' at the fourth character. So this is 760 and a808080 is 761.
         */
        public static final int a8050595A = 760;
        public static final int a808080 = 761;
        public static final int a846453 = 762;
        public static final int a858585 = 763;
        public static final int a9033a6 = 764;
        public static final int a909090 = 765;
        public static final int a979797 = 766;
        public static final int a999999 = 767;
        public static final int a99ce28 = 768;
        public static final int a9a9a9a = 769;
        /**
         * The abc_ entries follow the single-letter-prefixed names because '_' never decides the
         * order before the 'b' that follows the 'a'. The run from 770 to 796 is only a product of
         * sorting and carries no grouping meaning.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 770;
        public static final int abc_background_cache_hint_selector_material_light = 771;
        public static final int abc_btn_colored_borderless_text_material = 772;
        public static final int abc_btn_colored_text_material = 773;
        public static final int abc_color_highlight_material = 774;
        public static final int abc_decor_view_status_guard = 775;
        public static final int abc_decor_view_status_guard_light = 776;
        public static final int abc_hint_foreground_material_dark = 777;
        public static final int abc_hint_foreground_material_light = 778;
        public static final int abc_input_method_navigation_guard = 779;
        public static final int abc_primary_text_disable_only_material_dark = 780;
        public static final int abc_primary_text_disable_only_material_light = 781;
        public static final int abc_primary_text_material_dark = 782;
        public static final int abc_primary_text_material_light = 783;
        public static final int abc_search_url_text = 784;
        public static final int abc_search_url_text_normal = 785;
        public static final int abc_search_url_text_pressed = 786;
        public static final int abc_search_url_text_selected = 787;
        public static final int abc_secondary_text_material_dark = 788;
        public static final int abc_secondary_text_material_light = 789;
        public static final int abc_tint_btn_checkable = 790;
        public static final int abc_tint_default = 791;
        public static final int abc_tint_edittext = 792;
        public static final int abc_tint_seek_thumb = 793;
        public static final int abc_tint_spinner = 794;
        public static final int abc_tint_switch_thumb = 795;
        public static final int abc_tint_switch_track = 796;
        public static final int acacac = 797;
        public static final int accent_material_dark = 798;
        public static final int accent_material_light = 799;
        public static final int ae5200 = 800;
        public static final int aedea3 = 801;
        public static final int af8f8f8 = 802;
        public static final int afafaf = 803;
        public static final int al00000000 = 804;
        public static final int alpha000 = 805;
        public static final int androidx_core_ripple_material_light = 806;
        public static final int androidx_core_secondary_text_default_material_light = 807;
        public static final int b4a096 = 808;
        public static final int b6b6b6 = 809;
        public static final int background_floating_material_dark = 810;
        public static final int background_floating_material_light = 811;
        public static final int background_material_dark = 812;
        public static final int background_material_light = 813;
        public static final int bca955 = 814;
        public static final int bfbfbf = 815;
        public static final int bijiaoqitvcolorselector = 816;
        public static final int bright_foreground_disabled_material_dark = 817;
        public static final int bright_foreground_disabled_material_light = 818;
        public static final int bright_foreground_inverse_material_dark = 819;
        public static final int bright_foreground_inverse_material_light = 820;
        public static final int bright_foreground_material_dark = 821;
        public static final int bright_foreground_material_light = 822;
        public static final int button_material_dark = 823;
        public static final int button_material_light = 824;
        public static final int c000000 = 825;
        public static final int c00a2fe = 826;
        public static final int c00be0c = 827;
        public static final int c113e31 = 828;
        public static final int c16c99a = 829;
        public static final int c222222 = 830;
        public static final int c22ab39 = 831;
        public static final int c29a1f7 = 832;
        public static final int c2a7774 = 833;
        public static final int c2c3c3 = 834;
        public static final int c2e8767 = 835;
        public static final int c303030 = 836;
        public static final int c33000000 = 837;
        public static final int c333333 = 838;
        public static final int c3a3a3a = 839;
        public static final int c424242 = 840;
        public static final int c459c6f = 841;
        public static final int c45a3f5 = 842;
        public static final int c47bcff = 843;
        public static final int c4abbfb = 844;
        public static final int c4d4d4d = 845;
        public static final int c4f096 = 846;
        public static final int c50c027 = 847;
        public static final int c52c06e = 848;
        public static final int c585858 = 849;
        public static final int c5baef5 = 850;
        public static final int c60000000 = 851;
        public static final int c616161 = 852;
        public static final int c656565 = 853;
        public static final int c65bdf9 = 854;
        public static final int c666666 = 855;
        public static final int c67c95e = 856;
        public static final int c692b00 = 857;
        public static final int c737373 = 858;
        public static final int c7960e = 859;
        public static final int c7e7e7e = 860;
        public static final int c888888 = 861;
        public static final int c898989 = 862;
        public static final int c8c8e8f = 863;
        public static final int c959595 = 864;
        public static final int c999999 = 865;
        public static final int ca4a4a4 = 866;
        public static final int ca8a8a8 = 867;
        public static final int cacacac = 868;
        public static final int cadadad = 869;
        public static final int cadaeaf = 870;
        public static final int cafafaf = 871;
        public static final int cardBodyColor = 872;
        /**
         * The cardShadowColor_0 to cardShadowColor_8 entries hold the consecutive IDs 873 to 881.
         * For example, cardShadowColor_0 + 4 = 877 = cardShadowColor_4. Arithmetic like this holds
         * only while the nine names stay adjacent with nothing sorted between them.
         */
        public static final int cardShadowColor_0 = 873;
        public static final int cardShadowColor_1 = 874;
        public static final int cardShadowColor_2 = 875;
        public static final int cardShadowColor_3 = 876;
        public static final int cardShadowColor_4 = 877;
        public static final int cardShadowColor_5 = 878;
        public static final int cardShadowColor_6 = 879;
        public static final int cardShadowColor_7 = 880;
        public static final int cardShadowColor_8 = 881;
        public static final int cardview_dark_background = 882;
        public static final int cardview_light_background = 883;
        public static final int cardview_shadow_end_color = 884;
        public static final int cardview_shadow_start_color = 885;
        public static final int cb0b1b2 = 886;
        public static final int cb7b7b7 = 887;
        public static final int cc1c1c1 = 888;
        public static final int cc4d26 = 889;
        public static final int cc6c6c6 = 890;
        public static final int cc7960e = 891;
        public static final int ccccccc = 892;
        public static final int cccccce = 893;
        public static final int ccdced3 = 894;
        public static final int cd1d1d1 = 895;
        public static final int cd5d5d5 = 896;
        public static final int cdadada = 897;
        public static final int cdb9556 = 898;
        public static final int cdcdbe0 = 899;
        public static final int cdd8134 = 900;
        public static final int cdddddd = 901;
        public static final int cdfdfdf = 902;
        public static final int ce6313e = 903;
        public static final int ce9d65e = 904;
        public static final int cebebeb = 905;
        public static final int cee5c35 = 906;
        public static final int cf06030 = 907;
        public static final int cf0f0f0 = 908;
        public static final int cf1f1f1 = 909;
        public static final int cf3f3f3 = 910;
        public static final int cf5f5f5 = 911;
        public static final int cf5f7f6 = 912;
        public static final int cf7dfaa = 913;
        public static final int cfa9b4f = 914;
        public static final int cfbc619 = 915;
        public static final int cfdcc32 = 916;
        public static final int cfe5c14 = 917;
        public static final int cfebfd = 918;
        public static final int cff404040 = 919;
        public static final int cff6521 = 920;
        public static final int cff6900 = 921;
        public static final int cff8500 = 922;
        public static final int cfff0aa = 923;
        /**
         * cffffff (924) and ffffff (1008) are separate fields with different IDs. The same is true
         * of a999999 (767) and c999999 (865). Code comparing IDs treats each pair as different
         * even though the names differ only by a prefix.
         */
        public static final int cffffff = 924;
        public static final int colorAccent = 925;
        public static final int colorPrimary = 926;
        public static final int colorPrimaryDark = 927;
        public static final int d5d5d5 = 928;
        public static final int d8d8d8 = 929;
        public static final int danfen = 930;
        public static final int danlv = 931;
        public static final int db670f = 932;
        public static final int dd4430 = 933;
        public static final int ddf1ff = 934;
        public static final int design_bottom_navigation_shadow_color = 935;
        public static final int design_default_color_primary = 936;
        public static final int design_default_color_primary_dark = 937;
        public static final int design_error = 938;
        public static final int design_fab_shadow_end_color = 939;
        public static final int design_fab_shadow_mid_color = 940;
        public static final int design_fab_shadow_start_color = 941;
        public static final int design_fab_stroke_end_inner_color = 942;
        public static final int design_fab_stroke_end_outer_color = 943;
        public static final int design_fab_stroke_top_inner_color = 944;
        public static final int design_fab_stroke_top_outer_color = 945;
        public static final int design_snackbar_background_color = 946;
        public static final int design_tint_password_toggle = 947;
        public static final int dim_foreground_disabled_material_dark = 948;
        public static final int dim_foreground_disabled_material_light = 949;
        public static final int dim_foreground_material_dark = 950;
        public static final int dim_foreground_material_light = 951;
        public static final int e0eff8 = 952;
        /**
         * Upper case sorts before lower case because the ordering uses character codes. In e1AC138
         * versus e1cb0f6, 'A' (65) < 'c' (99), so this entry takes 953.
         */
        public static final int e1AC138 = 953;
        public static final int e1cb0f6 = 954;
        public static final int e1e1e1 = 955;
        public static final int e2BB1F3 = 956;
        public static final int e3e3e3e = 957;
        public static final int e434343 = 958;
        public static final int e484848 = 959;
        public static final int e545454 = 960;
        public static final int e58CC02 = 961;
        public static final int e5e5e5 = 962;
        public static final int e5f4f8 = 963;
        public static final int e6e6e6 = 964;
        public static final int e70b725 = 965;
        public static final int e76363 = 966;
        public static final int e7d5af = 967;
        public static final int e8ab00 = 968;
        public static final int e92b2b = 969;
        /**
         * Mixed-case names such as eB8EECA, eD4FFB8 and eFFDE25 sit after e92b2b and before
         * ea2b2b. At the second character, the digit '9' (57) < 'B' (66) < 'a' (97), so IDs 970 to
         * 974 fall inside the e run rather than at its end.
         */
        public static final int eB8EECA = 970;
        public static final int eD4FFB8 = 971;
        public static final int eD6FFB8 = 972;
        public static final int eDCF3FF = 973;
        public static final int eFFDE25 = 974;
        public static final int ea2b2b = 975;
        public static final int ededed = 976;
        public static final int ee6b5b = 977;
        public static final int ef44123 = 978;
        public static final int ef662d = 979;
        public static final int error_color_material_dark = 980;
        public static final int error_color_material_light = 981;
        public static final int f0f0f0 = 982;
        public static final int f1f1f1 = 983;
        public static final int f2f2f2 = 984;
        public static final int f57070 = 985;
        public static final int f7e7d2 = 986;
        public static final int fabc10 = 987;
        public static final int fbc940 = 988;
        public static final int fbfbfb = 989;
        public static final int fenhong = 990;
        public static final int ff4b4b = 991;
        public static final int ff5d2b = 992;
        public static final int ff8a00 = 993;
        public static final int ff942d = 994;
        public static final int ff9657 = 995;
        public static final int ffb41e = 996;
        public static final int ffc0c0 = 997;
        public static final int ffc115 = 998;
        public static final int ffc637 = 999;
        public static final int ffcc33 = 1000;
        public static final int ffcebf = 1001;
        public static final int ffd475 = 1002;
        public static final int ffd83b = 1003;
        public static final int ffe6ba = 1004;
        public static final int ffeac0 = 1005;
        public static final int ffeee3 = 1006;
        public static final int fff2da = 1007;
        public static final int ffffff = 1008;
        public static final int foreground_material_dark = 1009;
        public static final int foreground_material_light = 1010;
        public static final int highlighted_text_material_dark = 1011;
        public static final int highlighted_text_material_light = 1012;
        public static final int huise = 1013;
        public static final int jiafabiaozhengque = 1014;
        /**
         * The keybgColor_0 to keybgColor_8 entries take 1015 to 1023. As with the card shadow
         * entries, keybgColor_0 + i equals keybgColor_i for i from 0 to 8, here 1015 + 8 = 1023.
         * This holds only while nothing sorts between them.
         */
        public static final int keybgColor_0 = 1015;
        public static final int keybgColor_1 = 1016;
        public static final int keybgColor_2 = 1017;
        public static final int keybgColor_3 = 1018;
        public static final int keybgColor_4 = 1019;
        public static final int keybgColor_5 = 1020;
        public static final int keybgColor_6 = 1021;
        public static final int keybgColor_7 = 1022;
        public static final int keybgColor_8 = 1023;
        public static final int material_blue_grey_800 = 1024;
        public static final int material_blue_grey_900 = 1025;
        public static final int material_blue_grey_950 = 1026;
        public static final int material_deep_teal_200 = 1027;
        public static final int material_deep_teal_500 = 1028;
        public static final int material_grey_100 = 1029;
        public static final int material_grey_300 = 1030;
        /**
         * material_grey_50 sorts between material_grey_300 and material_grey_600 because the
         * digits compare as text, not as numbers: '5' comes after '3' and before '6'. Its ID is
         * 1031, not the lowest in its group.
         */
        public static final int material_grey_50 = 1031;
        public static final int material_grey_600 = 1032;
        public static final int material_grey_800 = 1033;
        public static final int material_grey_850 = 1034;
        public static final int material_grey_900 = 1035;
        public static final int mtrl_bottom_nav_colored_item_tint = 1036;
        public static final int mtrl_bottom_nav_item_tint = 1037;
        public static final int mtrl_btn_bg_color_disabled = 1038;
        public static final int mtrl_btn_bg_color_selector = 1039;
        public static final int mtrl_btn_ripple_color = 1040;
        public static final int mtrl_btn_stroke_color_selector = 1041;
        public static final int mtrl_btn_text_btn_ripple_color = 1042;
        public static final int mtrl_btn_text_color_disabled = 1043;
        public static final int mtrl_btn_text_color_selector = 1044;
        public static final int mtrl_btn_transparent_bg_color = 1045;
        public static final int mtrl_chip_background_color = 1046;
        public static final int mtrl_chip_close_icon_tint = 1047;
        public static final int mtrl_chip_ripple_color = 1048;
        public static final int mtrl_chip_text_color = 1049;
        public static final int mtrl_fab_ripple_color = 1050;
        public static final int mtrl_scrim_color = 1051;
        public static final int mtrl_tabs_colored_ripple_color = 1052;
        public static final int mtrl_tabs_icon_color_selector = 1053;
        public static final int mtrl_tabs_icon_color_selector_colored = 1054;
        public static final int mtrl_tabs_legacy_text_color_selector = 1055;
        public static final int mtrl_tabs_ripple_color = 1056;
        public static final int mtrl_text_btn_text_color_selector = 1057;
        public static final int mtrl_textinput_default_box_stroke_color = 1058;
        public static final int mtrl_textinput_disabled_color = 1059;
        public static final int mtrl_textinput_filled_box_default_background_color = 1060;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1061;
        public static final int notification_action_color_filter = 1062;
        public static final int notification_icon_bg_color = 1063;
        public static final int notification_material_background_media_default_color = 1064;
        public static final int pns_action_bar_background = 1065;
        public static final int primary_dark_material_dark = 1066;
        public static final int primary_dark_material_light = 1067;
        public static final int primary_material_dark = 1068;
        public static final int primary_material_light = 1069;
        public static final int primary_text_default_material_dark = 1070;
        public static final int primary_text_default_material_light = 1071;
        public static final int primary_text_disabled_material_dark = 1072;
        public static final int primary_text_disabled_material_light = 1073;
        public static final int qianhong = 1074;
        public static final int qianhuang = 1075;
        public static final int qianlv = 1076;
        public static final int red = 1077;
        public static final int ripple_material_dark = 1078;
        public static final int ripple_material_light = 1079;
        public static final int secondary_text_default_material_dark = 1080;
        public static final int secondary_text_default_material_light = 1081;
        public static final int secondary_text_disabled_material_dark = 1082;
        public static final int secondary_text_disabled_material_light = 1083;
        public static final int shenhuang = 1084;
        public static final int suanzhunum = 1085;
        public static final int switch_thumb_disabled_material_dark = 1086;
        public static final int switch_thumb_disabled_material_light = 1087;
        public static final int switch_thumb_material_dark = 1088;
        public static final int switch_thumb_material_light = 1089;
        public static final int switch_thumb_normal_material_dark = 1090;
        public static final int switch_thumb_normal_material_light = 1091;
        public static final int textblack = 1092;
        public static final int textred = 1093;
        public static final int titleSelect = 1094;
        public static final int titleUnSelect = 1095;
        public static final int tooltip_background_dark = 1096;
        public static final int tooltip_background_light = 1097;
        /**
         * transparent (1098), ysf_transparent (1201) and ysf_transparent_color (1202) are three
         * distinct IDs. Matching on one does not match the others.
         */
        public static final int transparent = 1098;
        public static final int ysf_album_dropdown_count_text = 1099;
        public static final int ysf_album_dropdown_thumbnail_placeholder = 1100;
        public static final int ysf_album_dropdown_title_text = 1101;
        public static final int ysf_album_empty_view = 1102;
        public static final int ysf_album_popup_bg = 1103;
        public static final int ysf_announcement_back = 1104;
        public static final int ysf_black = 1105;
        public static final int ysf_black_222222 = 1106;
        public static final int ysf_black_2b2b2b = 1107;
        public static final int ysf_black_30000000 = 1108;
        public static final int ysf_black_333333 = 1109;
        public static final int ysf_black_80000000 = 1110;
        public static final int ysf_black_b3000000 = 1111;
        public static final int ysf_blue_337EFF = 1112;
        public static final int ysf_blue_4F82AE = 1113;
        public static final int ysf_blue_5092e1 = 1114;
        public static final int ysf_blue_529DF9 = 1115;
        public static final int ysf_blue_5e94e2 = 1116;
        public static final int ysf_blue_61a7ea = 1117;
        public static final int ysf_blue_81d4fa = 1118;
        public static final int ysf_blue_9ac0fe = 1119;
        public static final int ysf_blue_bbd6f5 = 1120;
        public static final int ysf_blue_cbe0ff = 1121;
        public static final int ysf_bot_logistic_text_color_selector = 1122;
        public static final int ysf_bot_logistic_time_color_selector = 1123;
        public static final int ysf_btn_circle_text_color = 1124;
        public static final int ysf_btn_common_text_color_selector = 1125;
        public static final int ysf_button_color_state_list = 1126;
        public static final int ysf_capture = 1127;
        public static final int ysf_check_original_radio_disable = 1128;
        /**
         * Uppercase hex-like suffixes, such as ysf_color_EBEDF0 here and the ysf_grey_ entries,
         * are kept exactly as written. Field names are case-sensitive in Java, so a lowercase
         * spelling would refer to a different, undeclared field.
         */
        public static final int ysf_color_EBEDF0 = 1129;
        public static final int ysf_dark_d9000000 = 1130;
        public static final int ysf_dark_module = 1131;
        public static final int ysf_dark_module_line = 1132;
        public static final int ysf_edit_text_border_default = 1133;
        public static final int ysf_evaluation_dialog_select_text_selector = 1134;
        public static final int ysf_evaluator_label_color = 1135;
        public static final int ysf_evaluator_robot_label_color = 1136;
        public static final int ysf_file_colorAccent = 1137;
        public static final int ysf_file_colorPrimary = 1138;
        public static final int ysf_file_colorPrimaryDark = 1139;
        public static final int ysf_file_defaultColor = 1140;
        public static final int ysf_file_gray = 1141;
        public static final int ysf_file_lightgray = 1142;
        public static final int ysf_file_pick_item_text_color = 1143;
        public static final int ysf_gery_959595 = 1144;
        public static final int ysf_gery_f2f3f5 = 1145;
        public static final int ysf_green_61e19b = 1146;
        /**
         * Within the ysf_grey_ run, uppercase suffixes (1A999999 through F9F9F9) come before
         * lowercase ones (b1b1b1 onward). 'F' (70) < 'b' (98) at the first differing character, so
         * ysf_grey_F9F9F9 is 1158 and ysf_grey_b1b1b1 is 1159.
         */
        public static final int ysf_grey_1A999999 = 1147;
        public static final int ysf_grey_555555 = 1148;
        public static final int ysf_grey_666666 = 1149;
        public static final int ysf_grey_73000000 = 1150;
        public static final int ysf_grey_76838F = 1151;
        public static final int ysf_grey_9976838F = 1152;
        public static final int ysf_grey_999999 = 1153;
        public static final int ysf_grey_DDDDDD = 1154;
        public static final int ysf_grey_E1E3E6 = 1155;
        public static final int ysf_grey_EFEFEF = 1156;
        public static final int ysf_grey_F5F6F7 = 1157;
        public static final int ysf_grey_F9F9F9 = 1158;
        public static final int ysf_grey_b1b1b1 = 1159;
        public static final int ysf_grey_b3b3b3 = 1160;
        public static final int ysf_grey_bfbfbf = 1161;
        public static final int ysf_grey_c5c4c4 = 1162;
        public static final int ysf_grey_cccccc = 1163;
        public static final int ysf_grey_d9d9d9 = 1164;
        public static final int ysf_grey_dbdbdb = 1165;
        public static final int ysf_grey_e0e0e0 = 1166;
        public static final int ysf_grey_e4e4e4 = 1167;
        public static final int ysf_grey_e6e6e6 = 1168;
        public static final int ysf_grey_eaeaea = 1169;
        public static final int ysf_grey_ededed = 1170;
        public static final int ysf_grey_f1f1f1 = 1171;
        public static final int ysf_grey_f3f3f3 = 1172;
        public static final int ysf_grey_f7f7f7 = 1173;
        public static final int ysf_grey_fafafa = 1174;
        public static final int ysf_grey_pressed = 1175;
        public static final int ysf_input_panel_text_757572 = 1176;
        public static final int ysf_item_checkCircle_borderColor = 1177;
        public static final int ysf_item_placeholder = 1178;
        public static final int ysf_line_color_E9E9E9 = 1179;
        public static final int ysf_line_color_e6e7eb = 1180;
        public static final int ysf_notification_bg = 1181;
        public static final int ysf_notification_text = 1182;
        public static final int ysf_picker_unselected_color = 1183;
        public static final int ysf_play_audio_mode_background = 1184;
        public static final int ysf_rec_f24957 = 1185;
        public static final int ysf_recording_background_color = 1186;
        public static final int ysf_red_9d3b39 = 1187;
        public static final int ysf_red_e64340 = 1188;
        public static final int ysf_red_f25058 = 1189;
        public static final int ysf_red_ff611b = 1190;
        public static final int ysf_robot_evaluate_text_selector = 1191;
        public static final int ysf_tab_text_color = 1192;
        public static final int ysf_text_link_color_blue = 1193;
        public static final int ysf_theme_color_disabled = 1194;
        public static final int ysf_theme_color_pressed = 1195;
        public static final int ysf_tips_background_fefcec = 1196;
        public static final int ysf_tips_text_f76a24 = 1197;
        public static final int ysf_title_bar_text_color_dark_selector = 1198;
        public static final int ysf_title_bar_text_color_light_selector = 1199;
        public static final int ysf_title_bar_title_color = 1200;
        public static final int ysf_transparent = 1201;
        public static final int ysf_transparent_color = 1202;
        public static final int ysf_white = 1203;
        public static final int ysf_white_99FFFFFF = 1204;
        public static final int ysf_window_background = 1205;
        public static final int ysf_yellow_ff9900 = 1206;
        /**
         * This is the highest color ID, 1207. A new color added after it in sort order would take
         * 1208, but 1208 is not used by any of the groups shown here.
         */
        public static final int zhonghuang = 1207;
    }

    /**
     * Boolean IDs occupy 697 to 702, six entries, and end before the first color ID of 738. The
     * numbers 703 to 737 are not used by any of the groups shown.
     */
    public static final class bool {
        /**
         * The abc_ names come first and then mtrl_, following the same character-code ordering as
         * the color block.
         */
        public static final int abc_action_bar_embed_tabs = 697;
        public static final int abc_allow_stacked_button_bar = 698;
        public static final int abc_config_actionMenuItemAllCaps = 699;
        public static final int abc_config_closeDialogWhenTouchOutside = 700;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 701;
        /**
         * This is the last boolean at 702. Like every field here, it is inlined into each reader
         * at compile time, so changing it requires recompiling those readers.
         */
        public static final int mtrl_btn_textappearance_all_caps = 702;
    }
}
