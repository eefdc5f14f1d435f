package com.jalbevo.xx_pr;

// Nested attr, array and anim constant classes, which map resource names to their integer identifiers.
public final class R2 {
    /**
     * Every value in this class is a compile-time constant, so it is copied into each class that
     * references it when that class is compiled. Changing a number here has no effect on code
     * compiled earlier until that code is recompiled.
     */
    public static final class anim {
        /**
         * The first value is 1, so 0 never names an entry. A field holding 0 can be read as "no
         * resource chosen" without clashing with any name here.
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
        public static final int authsdk_anim_loading = 13;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 14;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 15;
        public static final int btn_checkbox_to_checked_icon_null_animation = 16;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 17;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 18;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 19;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 20;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 21;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 22;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 23;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 24;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 25;
        public static final int dialog_lower = 26;
        public static final int dialog_upper = 27;
        public static final int fragment_fast_out_extra_slow_in = 28;
        public static final int infromleft = 29;
        public static final int infromright = 30;
        public static final int outtoleft = 31;
        public static final int outtoright = 32;
        /**
         * The last anim value is 34. The array numbering continues at 35, so any anim added after
         * this line must not take 35 or anything above it that is already in use.
         */
        public static final int ysf_anim_popup_in = 33;
        public static final int ysf_anim_popup_out = 34;
    }

    public static final class array {
        /**
         * This is the only array entry. Its value sits between the last anim (34) and the first
         * attr (36), so it cannot grow into a second entry without renumbering one side or taking
         * a number past 448.
         */
        public static final int ysf_dialog_items_queue = 35;
    }

    public static final class attr {
        /**
         * The attr numbers run from 36 through 448, which gives 413 names. That count matches the
         * span 448 - 36 + 1, and it only stays true while the numbering has no gaps or repeats.
         */
        public static final int actionBarDivider = 36;
        public static final int actionBarItemBackground = 37;
        public static final int actionBarPopupTheme = 38;
        public static final int actionBarSize = 39;
        public static final int actionBarSplitStyle = 40;
        public static final int actionBarStyle = 41;
        public static final int actionBarTabBarStyle = 42;
        public static final int actionBarTabStyle = 43;
        public static final int actionBarTabTextStyle = 44;
        public static final int actionBarTheme = 45;
        public static final int actionBarWidgetTheme = 46;
        public static final int actionButtonStyle = 47;
        public static final int actionDropDownStyle = 48;
        public static final int actionLayout = 49;
        public static final int actionMenuTextAppearance = 50;
        public static final int actionMenuTextColor = 51;
        public static final int actionModeBackground = 52;
        public static final int actionModeCloseButtonStyle = 53;
        public static final int actionModeCloseContentDescription = 54;
        public static final int actionModeCloseDrawable = 55;
        public static final int actionModeCopyDrawable = 56;
        public static final int actionModeCutDrawable = 57;
        public static final int actionModeFindDrawable = 58;
        public static final int actionModePasteDrawable = 59;
        public static final int actionModePopupWindowStyle = 60;
        public static final int actionModeSelectAllDrawable = 61;
        public static final int actionModeShareDrawable = 62;
        public static final int actionModeSplitBackground = 63;
        public static final int actionModeStyle = 64;
        public static final int actionModeTheme = 65;
        public static final int actionModeWebSearchDrawable = 66;
        public static final int actionOverflowButtonStyle = 67;
        public static final int actionOverflowMenuStyle = 68;
        public static final int actionProviderClass = 69;
        public static final int actionViewClass = 70;
        public static final int activityChooserViewStyle = 71;
        public static final int alertDialogButtonGroupStyle = 72;
        public static final int alertDialogCenterButtons = 73;
        public static final int alertDialogStyle = 74;
        public static final int alertDialogTheme = 75;
        public static final int allowStacking = 76;
        /**
         * Several attr names here are single common words, such as alpha, background, color,
         * content, height, icon, layout, menu, theme and title. They are distinct only by the
         * class they sit in, so code should refer to them through attr and not through a static
         * import that could clash with other names.
         */
        public static final int alpha = 77;
        public static final int alphabeticModifiers = 78;
        public static final int arrowHeadLength = 79;
        public static final int arrowShaftLength = 80;
        public static final int autoCompleteTextViewStyle = 81;
        public static final int autoSizeMaxTextSize = 82;
        public static final int autoSizeMinTextSize = 83;
        public static final int autoSizePresetSizes = 84;
        public static final int autoSizeStepGranularity = 85;
        public static final int autoSizeTextType = 86;
        public static final int background = 87;
        public static final int backgroundSplit = 88;
        public static final int backgroundStacked = 89;
        public static final int backgroundTint = 90;
        public static final int backgroundTintMode = 91;
        public static final int barLength = 92;
        public static final int barrierAllowsGoneWidgets = 93;
        public static final int barrierDirection = 94;
        public static final int borderlessButtonStyle = 95;
        public static final int buttonBarButtonStyle = 96;
        public static final int buttonBarNegativeButtonStyle = 97;
        public static final int buttonBarNeutralButtonStyle = 98;
        public static final int buttonBarPositiveButtonStyle = 99;
        public static final int buttonBarStyle = 100;
        public static final int buttonCompat = 101;
        public static final int buttonGravity = 102;
        public static final int buttonIconDimen = 103;
        public static final int buttonPanelSideLayout = 104;
        public static final int buttonStyle = 105;
        public static final int buttonStyleSmall = 106;
        public static final int buttonTint = 107;
        public static final int buttonTintMode = 108;
        public static final int chainUseRtl = 109;
        public static final int checkboxStyle = 110;
        public static final int checkedTextViewStyle = 111;
        public static final int closeIcon = 112;
        public static final int closeItemLayout = 113;
        public static final int collapseContentDescription = 114;
        public static final int collapseIcon = 115;
        public static final int color = 116;
        public static final int colorAccent = 117;
        public static final int colorBackgroundFloating = 118;
        public static final int colorButtonNormal = 119;
        public static final int colorControlActivated = 120;
        public static final int colorControlHighlight = 121;
        public static final int colorControlNormal = 122;
        public static final int colorError = 123;
        public static final int colorPrimary = 124;
        public static final int colorPrimaryDark = 125;
        public static final int colorSwitchThumbNormal = 126;
        public static final int commitIcon = 127;
        public static final int constraintSet = 128;
        /**
         * This name is snake_case among camelCase neighbours, and the names are sorted by
         * character code. Underscores and lowercase letters sort after uppercase letters, which is
         * why this sits after constraintSet.
         */
        public static final int constraint_referenced_ids = 129;
        public static final int content = 130;
        public static final int contentDescription = 131;
        public static final int contentInsetEnd = 132;
        public static final int contentInsetEndWithActions = 133;
        public static final int contentInsetLeft = 134;
        public static final int contentInsetRight = 135;
        public static final int contentInsetStart = 136;
        public static final int contentInsetStartWithNavigation = 137;
        public static final int controlBackground = 138;
        public static final int coordinatorLayoutStyle = 139;
        public static final int customNavigationLayout = 140;
        public static final int customView = 141;
        public static final int defaultQueryHint = 142;
        public static final int dialogCornerRadius = 143;
        public static final int dialogPreferredPadding = 144;
        public static final int dialogTheme = 145;
        public static final int displayOptions = 146;
        public static final int divider = 147;
        public static final int dividerHorizontal = 148;
        public static final int dividerPadding = 149;
        public static final int dividerVertical = 150;
        public static final int drawableBottomCompat = 151;
        public static final int drawableEndCompat = 152;
        public static final int drawableLeftCompat = 153;
        public static final int drawableRightCompat = 154;
        public static final int drawableSize = 155;
        public static final int drawableStartCompat = 156;
        public static final int drawableTint = 157;
        public static final int drawableTintMode = 158;
        public static final int drawableTopCompat = 159;
        public static final int drawerArrowStyle = 160;
        public static final int dropDownListViewStyle = 161;
        public static final int dropdownListPreferredItemHeight = 162;
        public static final int editTextBackground = 163;
        public static final int editTextColor = 164;
        public static final int editTextStyle = 165;
        public static final int elevation = 166;
        public static final int emptyView = 167;
        public static final int emptyVisibility = 168;
        public static final int errorView = 169;
        public static final int expandActivityOverflowButtonDrawable = 170;
        public static final int fastScrollEnabled = 171;
        public static final int fastScrollHorizontalThumbDrawable = 172;
        public static final int fastScrollHorizontalTrackDrawable = 173;
        public static final int fastScrollVerticalThumbDrawable = 174;
        public static final int fastScrollVerticalTrackDrawable = 175;
        public static final int firstBaselineToTopHeight = 176;
        public static final int font = 177;
        public static final int fontFamily = 178;
        public static final int fontProviderAuthority = 179;
        public static final int fontProviderCerts = 180;
        public static final int fontProviderFetchStrategy = 181;
        public static final int fontProviderFetchTimeout = 182;
        public static final int fontProviderPackage = 183;
        public static final int fontProviderQuery = 184;
        public static final int fontProviderSystemFontFamily = 185;
        public static final int fontStyle = 186;
        public static final int fontVariationSettings = 187;
        public static final int fontWeight = 188;
        public static final int gapBetweenBars = 189;
        public static final int goIcon = 190;
        public static final int height = 191;
        public static final int hideOnContentScroll = 192;
        public static final int homeAsUpIndicator = 193;
        public static final int homeLayout = 194;
        public static final int icon = 195;
        public static final int iconTint = 196;
        public static final int iconTintMode = 197;
        public static final int iconifiedByDefault = 198;
        public static final int imageButtonStyle = 199;
        public static final int indeterminateProgressStyle = 200;
        public static final int initialActivityCount = 201;
        public static final int isLightTheme = 202;
        public static final int isLoop = 203;
        public static final int itemLayout = 204;
        public static final int itemPadding = 205;
        public static final int keylines = 206;
        public static final int lastBaselineToBottomHeight = 207;
        /**
         * Names sharing the layout_constraint prefix are grouped here only because they sort
         * together. Their order carries no meaning beyond the alphabet, so nothing should depend
         * on two of them having neighbouring numbers.
         */
        public static final int layout = 208;
        public static final int layoutManager = 209;
        public static final int layout_anchor = 210;
        public static final int layout_anchorGravity = 211;
        public static final int layout_behavior = 212;
        public static final int layout_constrainedHeight = 213;
        public static final int layout_constrainedWidth = 214;
        public static final int layout_constraintBaseline_creator = 215;
        public static final int layout_constraintBaseline_toBaselineOf = 216;
        public static final int layout_constraintBottom_creator = 217;
        public static final int layout_constraintBottom_toBottomOf = 218;
        public static final int layout_constraintBottom_toTopOf = 219;
        public static final int layout_constraintCircle = 220;
        public static final int layout_constraintCircleAngle = 221;
        public static final int layout_constraintCircleRadius = 222;
        public static final int layout_constraintDimensionRatio = 223;
        public static final int layout_constraintEnd_toEndOf = 224;
        public static final int layout_constraintEnd_toStartOf = 225;
        public static final int layout_constraintGuide_begin = 226;
        public static final int layout_constraintGuide_end = 227;
        public static final int layout_constraintGuide_percent = 228;
        public static final int layout_constraintHeight_default = 229;
        public static final int layout_constraintHeight_max = 230;
        public static final int layout_constraintHeight_min = 231;
        public static final int layout_constraintHeight_percent = 232;
        public static final int layout_constraintHorizontal_bias = 233;
        public static final int layout_constraintHorizontal_chainStyle = 234;
        public static final int layout_constraintHorizontal_weight = 235;
        public static final int layout_constraintLeft_creator = 236;
        public static final int layout_constraintLeft_toLeftOf = 237;
        public static final int layout_constraintLeft_toRightOf = 238;
        public static final int layout_constraintRight_creator = 239;
        public static final int layout_constraintRight_toLeftOf = 240;
        public static final int layout_constraintRight_toRightOf = 241;
        public static final int layout_constraintStart_toEndOf = 242;
        public static final int layout_constraintStart_toStartOf = 243;
        public static final int layout_constraintTop_creator = 244;
        public static final int layout_constraintTop_toBottomOf = 245;
        public static final int layout_constraintTop_toTopOf = 246;
        public static final int layout_constraintVertical_bias = 247;
        public static final int layout_constraintVertical_chainStyle = 248;
        public static final int layout_constraintVertical_weight = 249;
        public static final int layout_constraintWidth_default = 250;
        public static final int layout_constraintWidth_max = 251;
        public static final int layout_constraintWidth_min = 252;
        public static final int layout_constraintWidth_percent = 253;
        public static final int layout_dodgeInsetEdges = 254;
        public static final int layout_editor_absoluteX = 255;
        public static final int layout_editor_absoluteY = 256;
        public static final int layout_goneMarginBottom = 257;
        public static final int layout_goneMarginEnd = 258;
        public static final int layout_goneMarginLeft = 259;
        public static final int layout_goneMarginRight = 260;
        public static final int layout_goneMarginStart = 261;
        public static final int layout_goneMarginTop = 262;
        public static final int layout_insetEdge = 263;
        public static final int layout_keyline = 264;
        public static final int layout_optimizationLevel = 265;
        public static final int leftBottomRadius = 266;
        public static final int leftTopRadius = 267;
        public static final int lineHeight = 268;
        public static final int listChoiceBackgroundIndicator = 269;
        public static final int listChoiceIndicatorMultipleAnimated = 270;
        public static final int listChoiceIndicatorSingleAnimated = 271;
        public static final int listDividerAlertDialog = 272;
        public static final int listItemLayout = 273;
        public static final int listLayout = 274;
        public static final int listMenuViewStyle = 275;
        public static final int listPopupWindowStyle = 276;
        public static final int listPreferredItemHeight = 277;
        public static final int listPreferredItemHeightLarge = 278;
        public static final int listPreferredItemHeightSmall = 279;
        public static final int listPreferredItemPaddingEnd = 280;
        public static final int listPreferredItemPaddingLeft = 281;
        public static final int listPreferredItemPaddingRight = 282;
        public static final int listPreferredItemPaddingStart = 283;
        public static final int loadingView = 284;
        public static final int logo = 285;
        public static final int logoDescription = 286;
        public static final int maxButtonHeight = 287;
        public static final int measureWithLargestChild = 288;
        public static final int menu = 289;
        public static final int multiChoiceItemLayout = 290;
        public static final int navigationContentDescription = 291;
        public static final int navigationIcon = 292;
        public static final int navigationMode = 293;
        public static final int noNetworkView = 294;
        public static final int numericModifiers = 295;
        public static final int overlapAnchor = 296;
        public static final int paddingBottomNoButtons = 297;
        public static final int paddingEnd = 298;
        public static final int paddingStart = 299;
        public static final int paddingTopNoTitle = 300;
        public static final int panelBackground = 301;
        public static final int panelMenuListTheme = 302;
        public static final int panelMenuListWidth = 303;
        public static final int popupMenuStyle = 304;
        public static final int popupTheme = 305;
        public static final int popupWindowStyle = 306;
        public static final int preserveIconSpacing = 307;
        public static final int progressBarPadding = 308;
        public static final int progressBarStyle = 309;
        /**
         * The qrcv_ attrs take the contiguous values 310 through 340. This holds only because
         * their shared prefix keeps them adjacent in sort order, so a range check over these
         * numbers breaks as soon as any name is added inside the block.
         */
        public static final int qrcv_animTime = 310;
        public static final int qrcv_barCodeTipText = 311;
        public static final int qrcv_barcodeRectHeight = 312;
        public static final int qrcv_borderColor = 313;
        public static final int qrcv_borderSize = 314;
        public static final int qrcv_cornerColor = 315;
        public static final int qrcv_cornerLength = 316;
        public static final int qrcv_cornerSize = 317;
        public static final int qrcv_customGridScanLineDrawable = 318;
        public static final int qrcv_customScanLineDrawable = 319;
        public static final int qrcv_isBarcode = 320;
        public static final int qrcv_isCenterVertical = 321;
        public static final int qrcv_isOnlyDecodeScanBoxArea = 322;
        public static final int qrcv_isScanLineReverse = 323;
        public static final int qrcv_isShowDefaultGridScanLineDrawable = 324;
        public static final int qrcv_isShowDefaultScanLineDrawable = 325;
        public static final int qrcv_isShowTipBackground = 326;
        public static final int qrcv_isShowTipTextAsSingleLine = 327;
        public static final int qrcv_isTipTextBelowRect = 328;
        public static final int qrcv_maskColor = 329;
        public static final int qrcv_qrCodeTipText = 330;
        public static final int qrcv_rectWidth = 331;
        public static final int qrcv_scanLineColor = 332;
        public static final int qrcv_scanLineMargin = 333;
        public static final int qrcv_scanLineSize = 334;
        public static final int qrcv_tipBackgroundColor = 335;
        public static final int qrcv_tipTextColor = 336;
        public static final int qrcv_tipTextMargin = 337;
        public static final int qrcv_tipTextSize = 338;
        public static final int qrcv_toolbarHeight = 339;
        public static final int qrcv_topOffset = 340;
        public static final int queryBackground = 341;
        public static final int queryHint = 342;
        public static final int radioButtonStyle = 343;
        public static final int ratingBarStyle = 344;
        public static final int ratingBarStyleIndicator = 345;
        public static final int ratingBarStyleSmall = 346;
        public static final int requestView = 347;
        public static final int reverseLayout = 348;
        public static final int rightBottomRadius = 349;
        public static final int rightTopRadius = 350;
        public static final int searchHintIcon = 351;
        public static final int searchIcon = 352;
        public static final int searchViewStyle = 353;
        public static final int seekBarStyle = 354;
        public static final int selectableItemBackground = 355;
        public static final int selectableItemBackgroundBorderless = 356;
        public static final int showAsAction = 357;
        public static final int showDividers = 358;
        public static final int showText = 359;
        public static final int showTitle = 360;
        public static final int singleChoiceItemLayout = 361;
        public static final int spanCount = 362;
        public static final int spinBars = 363;
        public static final int spinnerDropDownItemStyle = 364;
        public static final int spinnerStyle = 365;
        public static final int splitTrack = 366;
        public static final int srcCompat = 367;
        public static final int stackFromEnd = 368;
        public static final int state_above_anchor = 369;
        public static final int statusBarBackground = 370;
        public static final int subMenuArrow = 371;
        public static final int submitBackground = 372;
        public static final int subtitle = 373;
        public static final int subtitleTextAppearance = 374;
        public static final int subtitleTextColor = 375;
        public static final int subtitleTextStyle = 376;
        public static final int suggestionRowLayout = 377;
        public static final int switchMinWidth = 378;
        public static final int switchPadding = 379;
        public static final int switchStyle = 380;
        public static final int switchTextAppearance = 381;
        public static final int textAllCaps = 382;
        public static final int textAppearanceLargePopupMenu = 383;
        public static final int textAppearanceListItem = 384;
        public static final int textAppearanceListItemSecondary = 385;
        public static final int textAppearanceListItemSmall = 386;
        public static final int textAppearancePopupMenuHeader = 387;
        public static final int textAppearanceSearchResultSubtitle = 388;
        public static final int textAppearanceSearchResultTitle = 389;
        public static final int textAppearanceSmallPopupMenu = 390;
        public static final int textColorAlertDialogListItem = 391;
        public static final int textColorSearchUrl = 392;
        public static final int textLocale = 393;
        public static final int theme = 394;
        public static final int thickness = 395;
        public static final int thumbTextPadding = 396;
        public static final int thumbTint = 397;
        public static final int thumbTintMode = 398;
        public static final int tickMark = 399;
        public static final int tickMarkTint = 400;
        public static final int tickMarkTintMode = 401;
        public static final int tint = 402;
        public static final int tintMode = 403;
        public static final int title = 404;
        public static final int titleMargin = 405;
        public static final int titleMarginBottom = 406;
        public static final int titleMarginEnd = 407;
        public static final int titleMarginStart = 408;
        public static final int titleMarginTop = 409;
        public static final int titleMargins = 410;
        public static final int titleTextAppearance = 411;
        public static final int titleTextColor = 412;
        public static final int titleTextStyle = 413;
        public static final int toolbarNavigationButtonStyle = 414;
        public static final int toolbarStyle = 415;
        public static final int tooltipForegroundColor = 416;
        public static final int tooltipFrameBackground = 417;
        public static final int tooltipText = 418;
        public static final int track = 419;
        public static final int trackTint = 420;
        public static final int trackTintMode = 421;
        public static final int ttcIndex = 422;
        public static final int viewInflaterClass = 423;
        public static final int voiceIcon = 424;
        public static final int windowActionBar = 425;
        public static final int windowActionBarOverlay = 426;
        public static final int windowActionModeOverlay = 427;
        public static final int windowFixedHeightMajor = 428;
        public static final int windowFixedHeightMinor = 429;
        public static final int windowFixedWidthMajor = 430;
        public static final int windowFixedWidthMinor = 431;
        public static final int windowMinWidthMajor = 432;
        public static final int windowMinWidthMinor = 433;
        public static final int windowNoTitle = 434;
        /**
         * The ysf_ attrs occupy the top of the range, 435 through 448. Names added after them in
         * sort order extend the numbering past 448.
         */
        public static final int ysf_fntMaxLines = 435;
        public static final int ysf_fntText = 436;
        public static final int ysf_fntTextColor = 437;
        public static final int ysf_fntTextSize = 438;
        public static final int ysf_progress_btn_bg_color = 439;
        public static final int ysf_progress_btn_bg_second_color = 440;
        public static final int ysf_progress_btn_radius = 441;
        public static final int ysf_progress_btn_text_color = 442;
        public static final int ysf_progress_btn_text_covercolor = 443;
        public static final int ysf_siv_border_color = 444;
        public static final int ysf_siv_border_overlay = 445;
        public static final int ysf_siv_border_width = 446;
        public static final int ysf_siv_fill_color = 447;
        /**
         * This is the highest value in the class. A new value must be 449 or above, or else one
         * that no entry in any nested class already uses.
         */
        public static final int ysf_siv_shape = 448;
    }
}
