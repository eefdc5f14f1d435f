package com.pridero.math_lianxi;

/**
 * Holds nested classes that list resource identifiers for attributes, arrays and animations.
 */
public final class R2 {

    /**
     * Every value in this class is a compile-time constant, so it is copied into each class that
     * reads it at compile time. Changing a number here has no effect on callers until they are
     * recompiled as well.
     */
    public static final class anim {
        /**
         * Only positive numbers are used, starting at 1, so 0 is never a valid identifier here.
         * That makes 0 usable as an "unset" marker.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        /**
         * The entries are sorted by name, not by what they do. For example, the pair alpha_ks_in
         * and alpha_ks_out sits between the abc_ and btn_ groups only because of that ordering.
         */
        public static final int alpha_ks_in = 13;
        public static final int alpha_ks_out = 14;
        public static final int authsdk_anim_loading = 15;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 16;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 17;
        public static final int btn_checkbox_to_checked_icon_null_animation = 18;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 19;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 20;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 21;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 22;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 23;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 24;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 25;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 26;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 27;
        public static final int dialog_lower = 28;
        public static final int dialog_upper = 29;
        public static final int fragment_fast_out_extra_slow_in = 30;
        public static final int infromleft = 31;
        public static final int infromright = 32;
        public static final int outtoleft = 33;
        public static final int outtoright = 34;
        public static final int ready_scale = 35;
        /**
         * The ysf_ entries come last because of the alphabetical order and need not belong
         * together. Renaming one changes where it sorts, but its number stays the same unless it
         * is reassigned by hand.
         */
        public static final int ysf_anim_popup_in = 36;
        /**
         * Because 37 is the last anim value and array starts at 38, inserting an animation here
         * shifts every later number by one. That includes all of array and attr, and every caller
         * would then need recompiling.
         */
        public static final int ysf_anim_popup_out = 37;
    }
    /**
     * This class has only two entries, 38 and 39. Their numbers sit between the anim and attr
     * ranges because the nested classes are numbered in the order they appear.
     */
    public static final class array {
        public static final int autosize_text_sizes = 38;
        public static final int ysf_dialog_items_queue = 39;
    }

    /**
     * This is the largest group, running from 40 to 452, which is 413 entries in total. As in the
     * other groups, names are sorted with uppercase before underscores, so
     * constraint_referenced_ids comes after constraintSet.
     */
    public static final class attr {
        /**
         * Since these are constant ints, they can be used as case labels in a switch and as
         * annotation values. Replacing them with non-constant fields would break any code that
         * does either.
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
        public static final int actionButtonStyle = 51;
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
        public static final int borderlessButtonStyle = 99;
        public static final int buttonBarButtonStyle = 100;
        public static final int buttonBarNegativeButtonStyle = 101;
        public static final int buttonBarNeutralButtonStyle = 102;
        public static final int buttonBarPositiveButtonStyle = 103;
        public static final int buttonBarStyle = 104;
        public static final int buttonCompat = 105;
        public static final int buttonGravity = 106;
        public static final int buttonIconDimen = 107;
        public static final int buttonPanelSideLayout = 108;
        public static final int buttonStyle = 109;
        public static final int buttonStyleSmall = 110;
        public static final int buttonTint = 111;
        public static final int buttonTintMode = 112;
        public static final int chainUseRtl = 113;
        public static final int checkboxStyle = 114;
        public static final int checkedTextViewStyle = 115;
        public static final int closeIcon = 116;
        public static final int closeItemLayout = 117;
        public static final int collapseContentDescription = 118;
        public static final int collapseIcon = 119;
        public static final int color = 120;
        public static final int colorAccent = 121;
        public static final int colorBackgroundFloating = 122;
        public static final int colorButtonNormal = 123;
        public static final int colorControlActivated = 124;
        public static final int colorControlHighlight = 125;
        public static final int colorControlNormal = 126;
        public static final int colorError = 127;
        public static final int colorPrimary = 128;
        public static final int colorPrimaryDark = 129;
        public static final int colorSwitchThumbNormal = 130;
        public static final int commitIcon = 131;
        public static final int constraintSet = 132;
        /**
         * A name with an underscore sorts after its camel-case neighbour. That is why this entry,
         * at 133, follows constraintSet at 132.
         */
        public static final int constraint_referenced_ids = 133;
        public static final int content = 134;
        public static final int contentDescription = 135;
        public static final int contentInsetEnd = 136;
        public static final int contentInsetEndWithActions = 137;
        public static final int contentInsetLeft = 138;
        public static final int contentInsetRight = 139;
        public static final int contentInsetStart = 140;
        public static final int contentInsetStartWithNavigation = 141;
        public static final int controlBackground = 142;
        public static final int coordinatorLayoutStyle = 143;
        public static final int customNavigationLayout = 144;
        public static final int customView = 145;
        public static final int defaultQueryHint = 146;
        public static final int dialogCornerRadius = 147;
        public static final int dialogPreferredPadding = 148;
        public static final int dialogTheme = 149;
        public static final int displayOptions = 150;
        public static final int divider = 151;
        public static final int dividerHorizontal = 152;
        public static final int dividerPadding = 153;
        public static final int dividerVertical = 154;
        public static final int drawableBottomCompat = 155;
        public static final int drawableEndCompat = 156;
        public static final int drawableLeftCompat = 157;
        public static final int drawableRightCompat = 158;
        public static final int drawableSize = 159;
        public static final int drawableStartCompat = 160;
        public static final int drawableTint = 161;
        public static final int drawableTintMode = 162;
        public static final int drawableTopCompat = 163;
        public static final int drawerArrowStyle = 164;
        public static final int dropDownListViewStyle = 165;
        public static final int dropdownListPreferredItemHeight = 166;
        public static final int editTextBackground = 167;
        public static final int editTextColor = 168;
        public static final int editTextStyle = 169;
        public static final int elevation = 170;
        public static final int emptyView = 171;
        public static final int emptyVisibility = 172;
        public static final int errorView = 173;
        public static final int expandActivityOverflowButtonDrawable = 174;
        public static final int fastScrollEnabled = 175;
        public static final int fastScrollHorizontalThumbDrawable = 176;
        public static final int fastScrollHorizontalTrackDrawable = 177;
        public static final int fastScrollVerticalThumbDrawable = 178;
        public static final int fastScrollVerticalTrackDrawable = 179;
        public static final int firstBaselineToTopHeight = 180;
        public static final int font = 181;
        public static final int fontFamily = 182;
        public static final int fontProviderAuthority = 183;
        public static final int fontProviderCerts = 184;
        public static final int fontProviderFetchStrategy = 185;
        public static final int fontProviderFetchTimeout = 186;
        public static final int fontProviderPackage = 187;
        public static final int fontProviderQuery = 188;
        public static final int fontProviderSystemFontFamily = 189;
        public static final int fontStyle = 190;
        public static final int fontVariationSettings = 191;
        public static final int fontWeight = 192;
        public static final int gapBetweenBars = 193;
        public static final int goIcon = 194;
        public static final int height = 195;
        public static final int hideOnContentScroll = 196;
        public static final int homeAsUpIndicator = 197;
        public static final int homeLayout = 198;
        public static final int icon = 199;
        public static final int iconTint = 200;
        public static final int iconTintMode = 201;
        public static final int iconifiedByDefault = 202;
        public static final int imageButtonStyle = 203;
        public static final int indeterminateProgressStyle = 204;
        public static final int initialActivityCount = 205;
        public static final int isLightTheme = 206;
        public static final int isLoop = 207;
        public static final int itemLayout = 208;
        public static final int itemPadding = 209;
        public static final int keylines = 210;
        public static final int lastBaselineToBottomHeight = 211;
        /**
         * layout at 212 sorts before every layout_ entry. So layoutManager at 213 falls ahead of
         * the layout_anchor block, which begins at 214.
         */
        public static final int layout = 212;
        public static final int layoutManager = 213;
        public static final int layout_anchor = 214;
        public static final int layout_anchorGravity = 215;
        public static final int layout_behavior = 216;
        public static final int layout_constrainedHeight = 217;
        public static final int layout_constrainedWidth = 218;
        public static final int layout_constraintBaseline_creator = 219;
        public static final int layout_constraintBaseline_toBaselineOf = 220;
        public static final int layout_constraintBottom_creator = 221;
        public static final int layout_constraintBottom_toBottomOf = 222;
        public static final int layout_constraintBottom_toTopOf = 223;
        public static final int layout_constraintCircle = 224;
        public static final int layout_constraintCircleAngle = 225;
        public static final int layout_constraintCircleRadius = 226;
        public static final int layout_constraintDimensionRatio = 227;
        public static final int layout_constraintEnd_toEndOf = 228;
        public static final int layout_constraintEnd_toStartOf = 229;
        public static final int layout_constraintGuide_begin = 230;
        public static final int layout_constraintGuide_end = 231;
        public static final int layout_constraintGuide_percent = 232;
        public static final int layout_constraintHeight_default = 233;
        public static final int layout_constraintHeight_max = 234;
        public static final int layout_constraintHeight_min = 235;
        public static final int layout_constraintHeight_percent = 236;
        public static final int layout_constraintHorizontal_bias = 237;
        public static final int layout_constraintHorizontal_chainStyle = 238;
        public static final int layout_constraintHorizontal_weight = 239;
        public static final int layout_constraintLeft_creator = 240;
        public static final int layout_constraintLeft_toLeftOf = 241;
        public static final int layout_constraintLeft_toRightOf = 242;
        public static final int layout_constraintRight_creator = 243;
        public static final int layout_constraintRight_toLeftOf = 244;
        public static final int layout_constraintRight_toRightOf = 245;
        public static final int layout_constraintStart_toEndOf = 246;
        public static final int layout_constraintStart_toStartOf = 247;
        public static final int layout_constraintTop_creator = 248;
        public static final int layout_constraintTop_toBottomOf = 249;
        public static final int layout_constraintTop_toTopOf = 250;
        public static final int layout_constraintVertical_bias = 251;
        public static final int layout_constraintVertical_chainStyle = 252;
        public static final int layout_constraintVertical_weight = 253;
        public static final int layout_constraintWidth_default = 254;
        public static final int layout_constraintWidth_max = 255;
        public static final int layout_constraintWidth_min = 256;
        public static final int layout_constraintWidth_percent = 257;
        public static final int layout_dodgeInsetEdges = 258;
        public static final int layout_editor_absoluteX = 259;
        public static final int layout_editor_absoluteY = 260;
        public static final int layout_goneMarginBottom = 261;
        public static final int layout_goneMarginEnd = 262;
        public static final int layout_goneMarginLeft = 263;
        public static final int layout_goneMarginRight = 264;
        public static final int layout_goneMarginStart = 265;
        public static final int layout_goneMarginTop = 266;
        public static final int layout_insetEdge = 267;
        public static final int layout_keyline = 268;
        public static final int layout_optimizationLevel = 269;
        public static final int leftBottomRadius = 270;
        public static final int leftTopRadius = 271;
        public static final int lineHeight = 272;
        public static final int listChoiceBackgroundIndicator = 273;
        public static final int listChoiceIndicatorMultipleAnimated = 274;
        public static final int listChoiceIndicatorSingleAnimated = 275;
        public static final int listDividerAlertDialog = 276;
        public static final int listItemLayout = 277;
        public static final int listLayout = 278;
        public static final int listMenuViewStyle = 279;
        public static final int listPopupWindowStyle = 280;
        public static final int listPreferredItemHeight = 281;
        public static final int listPreferredItemHeightLarge = 282;
        public static final int listPreferredItemHeightSmall = 283;
        public static final int listPreferredItemPaddingEnd = 284;
        public static final int listPreferredItemPaddingLeft = 285;
        public static final int listPreferredItemPaddingRight = 286;
        public static final int listPreferredItemPaddingStart = 287;
        public static final int loadingView = 288;
        public static final int logo = 289;
        public static final int logoDescription = 290;
        public static final int maxButtonHeight = 291;
        public static final int measureWithLargestChild = 292;
        public static final int menu = 293;
        public static final int multiChoiceItemLayout = 294;
        public static final int navigationContentDescription = 295;
        public static final int navigationIcon = 296;
        public static final int navigationMode = 297;
        public static final int noNetworkView = 298;
        public static final int numericModifiers = 299;
        public static final int overlapAnchor = 300;
        public static final int paddingBottomNoButtons = 301;
        public static final int paddingEnd = 302;
        public static final int paddingStart = 303;
        public static final int paddingTopNoTitle = 304;
        public static final int panelBackground = 305;
        public static final int panelMenuListTheme = 306;
        public static final int panelMenuListWidth = 307;
        public static final int popupMenuStyle = 308;
        public static final int popupTheme = 309;
        public static final int popupWindowStyle = 310;
        public static final int preserveIconSpacing = 311;
        public static final int progressBarPadding = 312;
        public static final int progressBarStyle = 313;
        /**
         * The qrcv_ entries occupy 314 to 342 as one unbroken run of 29 values. Adding a qrcv_
         * entry would shift every attribute after it.
         */
        public static final int qrcv_animTime = 314;
        public static final int qrcv_barCodeTipText = 315;
        public static final int qrcv_barcodeRectHeight = 316;
        public static final int qrcv_borderColor = 317;
        public static final int qrcv_borderSize = 318;
        public static final int qrcv_cornerColor = 319;
        public static final int qrcv_cornerLength = 320;
        public static final int qrcv_cornerSize = 321;
        public static final int qrcv_customGridScanLineDrawable = 322;
        public static final int qrcv_customScanLineDrawable = 323;
        public static final int qrcv_isBarcode = 324;
        public static final int qrcv_isCenterVertical = 325;
        public static final int qrcv_isOnlyDecodeScanBoxArea = 326;
        public static final int qrcv_isScanLineReverse = 327;
        public static final int qrcv_isShowDefaultGridScanLineDrawable = 328;
        public static final int qrcv_isShowDefaultScanLineDrawable = 329;
        public static final int qrcv_isShowTipBackground = 330;
        public static final int qrcv_isShowTipTextAsSingleLine = 331;
        public static final int qrcv_isTipTextBelowRect = 332;
        public static final int qrcv_maskColor = 333;
        public static final int qrcv_qrCodeTipText = 334;
        public static final int qrcv_rectWidth = 335;
        public static final int qrcv_scanLineColor = 336;
        public static final int qrcv_scanLineMargin = 337;
        public static final int qrcv_scanLineSize = 338;
        public static final int qrcv_tipBackgroundColor = 339;
        public static final int qrcv_tipTextColor = 340;
        public static final int qrcv_tipTextMargin = 341;
        public static final int qrcv_tipTextSize = 342;
        public static final int qrcv_toolbarHeight = 343;
        public static final int qrcv_topOffset = 344;
        public static final int queryBackground = 345;
        public static final int queryHint = 346;
        public static final int radioButtonStyle = 347;
        public static final int ratingBarStyle = 348;
        public static final int ratingBarStyleIndicator = 349;
        public static final int ratingBarStyleSmall = 350;
        public static final int requestView = 351;
        public static final int reverseLayout = 352;
        public static final int rightBottomRadius = 353;
        public static final int rightTopRadius = 354;
        public static final int searchHintIcon = 355;
        public static final int searchIcon = 356;
        public static final int searchViewStyle = 357;
        public static final int seekBarStyle = 358;
        public static final int selectableItemBackground = 359;
        public static final int selectableItemBackgroundBorderless = 360;
        public static final int showAsAction = 361;
        public static final int showDividers = 362;
        public static final int showText = 363;
        public static final int showTitle = 364;
        public static final int singleChoiceItemLayout = 365;
        public static final int spanCount = 366;
        public static final int spinBars = 367;
        public static final int spinnerDropDownItemStyle = 368;
        public static final int spinnerStyle = 369;
        public static final int splitTrack = 370;
        public static final int srcCompat = 371;
        public static final int stackFromEnd = 372;
        public static final int state_above_anchor = 373;
        public static final int statusBarBackground = 374;
        public static final int subMenuArrow = 375;
        public static final int submitBackground = 376;
        public static final int subtitle = 377;
        public static final int subtitleTextAppearance = 378;
        public static final int subtitleTextColor = 379;
        public static final int subtitleTextStyle = 380;
        public static final int suggestionRowLayout = 381;
        public static final int switchMinWidth = 382;
        public static final int switchPadding = 383;
        public static final int switchStyle = 384;
        public static final int switchTextAppearance = 385;
        public static final int textAllCaps = 386;
        public static final int textAppearanceLargePopupMenu = 387;
        public static final int textAppearanceListItem = 388;
        public static final int textAppearanceListItemSecondary = 389;
        public static final int textAppearanceListItemSmall = 390;
        public static final int textAppearancePopupMenuHeader = 391;
        public static final int textAppearanceSearchResultSubtitle = 392;
        public static final int textAppearanceSearchResultTitle = 393;
        public static final int textAppearanceSmallPopupMenu = 394;
        public static final int textColorAlertDialogListItem = 395;
        public static final int textColorSearchUrl = 396;
        public static final int textLocale = 397;
        public static final int theme = 398;
        public static final int thickness = 399;
        public static final int thumbTextPadding = 400;
        public static final int thumbTint = 401;
        public static final int thumbTintMode = 402;
        public static final int tickMark = 403;
        public static final int tickMarkTint = 404;
        public static final int tickMarkTintMode = 405;
        public static final int tint = 406;
        public static final int tintMode = 407;
        public static final int title = 408;
        public static final int titleMargin = 409;
        public static final int titleMarginBottom = 410;
        public static final int titleMarginEnd = 411;
        public static final int titleMarginStart = 412;
        public static final int titleMarginTop = 413;
        public static final int titleMargins = 414;
        public static final int titleTextAppearance = 415;
        public static final int titleTextColor = 416;
        public static final int titleTextStyle = 417;
        public static final int toolbarNavigationButtonStyle = 418;
        public static final int toolbarStyle = 419;
        public static final int tooltipForegroundColor = 420;
        public static final int tooltipFrameBackground = 421;
        public static final int tooltipText = 422;
        public static final int track = 423;
        public static final int trackTint = 424;
        public static final int trackTintMode = 425;
        public static final int ttcIndex = 426;
        public static final int viewInflaterClass = 427;
        public static final int voiceIcon = 428;
        public static final int windowActionBar = 429;
        public static final int windowActionBarOverlay = 430;
        public static final int windowActionModeOverlay = 431;
        public static final int windowFixedHeightMajor = 432;
        public static final int windowFixedHeightMinor = 433;
        public static final int windowFixedWidthMajor = 434;
        public static final int windowFixedWidthMinor = 435;
        public static final int windowMinWidthMajor = 436;
        public static final int windowMinWidthMinor = 437;
        public static final int windowNoTitle = 438;
        /**
         * The ysf_ attributes occupy the top of the range, from 439 to 452. 452 is the highest
         * number in the file, so the next free value is 453.
         */
        public static final int ysf_fntMaxLines = 439;
        public static final int ysf_fntText = 440;
        public static final int ysf_fntTextColor = 441;
        public static final int ysf_fntTextSize = 442;
        public static final int ysf_progress_btn_bg_color = 443;
        public static final int ysf_progress_btn_bg_second_color = 444;
        public static final int ysf_progress_btn_radius = 445;
        public static final int ysf_progress_btn_text_color = 446;
        public static final int ysf_progress_btn_text_covercolor = 447;
        public static final int ysf_siv_border_color = 448;
        public static final int ysf_siv_border_overlay = 449;
        public static final int ysf_siv_border_width = 450;
        public static final int ysf_siv_fill_color = 451;
        public static final int ysf_siv_shape = 452;
    }

}
