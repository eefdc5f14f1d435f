package com.pridero.videolearn;

/**
 * Holds only int constants, grouped by nested class. Every field is a compile-time constant, so
 * Java copies its value into each class that reads it. Changing a number here has no effect on an
 * already-compiled caller until that caller is rebuilt too.
 */
public final class R2 {

    /**
     * Attribute keys, one int per name, listed in alphabetical order by name. The values rise by
     * exactly one per line, from 112 here to 584 at the end, with no gaps or repeats. Keep that
     * run unbroken: code that switches on these values needs each to be distinct, and a duplicate
     * would make two case labels clash.
     */
    public static final class attr {
        /**
         * The run starts at 112, not 0 or 1, so values below 112 are not used by this class. Do
         * not assume the first field maps to index zero of any array.
         */
        public final static int boxBackgroundColor = 112;
        public final static int boxBackgroundMode = 113;
        public final static int boxCollapsedPaddingTop = 114;
        public final static int boxCornerRadiusBottomEnd = 115;
        public final static int boxCornerRadiusBottomStart = 116;
        public final static int boxCornerRadiusTopEnd = 117;
        public final static int boxCornerRadiusTopStart = 118;
        public final static int boxStrokeColor = 119;
        public final static int boxStrokeWidth = 120;
        public final static int buttonBarButtonStyle = 121;
        public final static int buttonBarNegativeButtonStyle = 122;
        public final static int buttonBarNeutralButtonStyle = 123;
        public final static int buttonBarPositiveButtonStyle = 124;
        public final static int buttonBarStyle = 125;
        public final static int buttonCompat = 126;
        public final static int buttonGravity = 127;
        public final static int buttonIconDimen = 128;
        public final static int buttonPanelSideLayout = 129;
        public final static int buttonStyle = 130;
        public final static int buttonStyleSmall = 131;
        public final static int buttonTint = 132;
        public final static int buttonTintMode = 133;
        public final static int cardBackgroundColor = 134;
        public final static int cardCornerRadius = 135;
        public final static int cardElevation = 136;
        public final static int cardMaxElevation = 137;
        public final static int cardPreventCornerOverlap = 138;
        public final static int cardUseCompatPadding = 139;
        public final static int cardViewStyle = 140;
        public final static int chainUseRtl = 141;
        public final static int checkboxStyle = 142;
        public final static int checkedChip = 143;
        public final static int checkedIcon = 144;
        public final static int checkedIconEnabled = 145;
        public final static int checkedIconVisible = 146;
        public final static int checkedTextViewStyle = 147;
        public final static int chipBackgroundColor = 148;
        public final static int chipCornerRadius = 149;
        public final static int chipEndPadding = 150;
        public final static int chipGroupStyle = 151;
        public final static int chipIcon = 152;
        public final static int chipIconEnabled = 153;
        public final static int chipIconSize = 154;
        public final static int chipIconTint = 155;
        public final static int chipIconVisible = 156;
        public final static int chipMinHeight = 157;
        public final static int chipSpacing = 158;
        public final static int chipSpacingHorizontal = 159;
        public final static int chipSpacingVertical = 160;
        public final static int chipStandaloneStyle = 161;
        public final static int chipStartPadding = 162;
        public final static int chipStrokeColor = 163;
        public final static int chipStrokeWidth = 164;
        public final static int chipStyle = 165;
        public final static int closeIcon = 166;
        public final static int closeIconEnabled = 167;
        public final static int closeIconEndPadding = 168;
        public final static int closeIconSize = 169;
        public final static int closeIconStartPadding = 170;
        public final static int closeIconTint = 171;
        public final static int closeIconVisible = 172;
        public final static int closeItemLayout = 173;
        public final static int collapseContentDescription = 174;
        public final static int collapseIcon = 175;
        public final static int collapsedTitleGravity = 176;
        public final static int collapsedTitleTextAppearance = 177;
        /**
         * A bare name like color is still just an int key here. It is distinct from colorAccent
         * and the other color fields only by value: 178 against 179 and up.
         */
        public final static int color = 178;
        public final static int colorAccent = 179;
        public final static int colorBackgroundFloating = 180;
        public final static int colorButtonNormal = 181;
        public final static int colorControlActivated = 182;
        public final static int colorControlHighlight = 183;
        public final static int colorControlNormal = 184;
        public final static int colorError = 185;
        public final static int colorPrimary = 186;
        public final static int colorPrimaryDark = 187;
        public final static int colorSecondary = 188;
        public final static int colorSwitchThumbNormal = 189;
        public final static int commitIcon = 190;
        public final static int constraintSet = 191;
        /**
         * This is the one name in the run that mixes lower case and underscores without a layout_
         * prefix. Its place after constraintSet follows from sorting by character code, where the
         * underscore comes after the capital S. Renaming it changes that order and would shift
         * every later value by one if the values are kept in sorted sequence.
         */
        public final static int constraint_referenced_ids = 192;
        public final static int content = 193;
        public final static int contentDescription = 194;
        public final static int contentInsetEnd = 195;
        public final static int contentInsetEndWithActions = 196;
        public final static int contentInsetLeft = 197;
        public final static int contentInsetRight = 198;
        public final static int contentInsetStart = 199;
        public final static int contentInsetStartWithNavigation = 200;
        public final static int contentPadding = 201;
        public final static int contentPaddingBottom = 202;
        public final static int contentPaddingLeft = 203;
        public final static int contentPaddingRight = 204;
        public final static int contentPaddingTop = 205;
        public final static int contentScrim = 206;
        public final static int controlBackground = 207;
        public final static int coordinatorLayoutStyle = 208;
        public final static int cornerRadius = 209;
        public final static int counterEnabled = 210;
        public final static int counterMaxLength = 211;
        public final static int counterOverflowTextAppearance = 212;
        public final static int counterTextAppearance = 213;
        public final static int customNavigationLayout = 214;
        public final static int customView = 215;
        public final static int defaultQueryHint = 216;
        public final static int dialogCornerRadius = 217;
        public final static int dialogPreferredPadding = 218;
        public final static int dialogTheme = 219;
        public final static int displayOptions = 220;
        public final static int divider = 221;
        public final static int dividerHorizontal = 222;
        public final static int dividerPadding = 223;
        public final static int dividerVertical = 224;
        public final static int drawableBottomCompat = 225;
        public final static int drawableEndCompat = 226;
        public final static int drawableLeftCompat = 227;
        public final static int drawableRightCompat = 228;
        public final static int drawableSize = 229;
        public final static int drawableStartCompat = 230;
        public final static int drawableTint = 231;
        public final static int drawableTintMode = 232;
        public final static int drawableTopCompat = 233;
        public final static int drawerArrowStyle = 234;
        public final static int dropDownListViewStyle = 235;
        public final static int dropdownListPreferredItemHeight = 236;
        /**
         * Paired names such as buttonTint and buttonTintMode sit next to each other and differ by
         * one (132, 133). A new name inserted between them would push every later value up by one
         * and break that pairing.
         */
        public final static int duration = 237;
        public final static int editTextBackground = 238;
        public final static int editTextColor = 239;
        public final static int editTextStyle = 240;
        public final static int elevation = 241;
        public final static int emptyView = 242;
        public final static int emptyVisibility = 243;
        public final static int enforceMaterialTheme = 244;
        public final static int enforceTextAppearance = 245;
        public final static int errorEnabled = 246;
        public final static int errorTextAppearance = 247;
        public final static int errorView = 248;
        public final static int expandActivityOverflowButtonDrawable = 249;
        public final static int expanded = 250;
        public final static int expandedTitleGravity = 251;
        public final static int expandedTitleMargin = 252;
        public final static int expandedTitleMarginBottom = 253;
        public final static int expandedTitleMarginEnd = 254;
        public final static int expandedTitleMarginStart = 255;
        public final static int expandedTitleMarginTop = 256;
        public final static int expandedTitleTextAppearance = 257;
        public final static int fabAlignmentMode = 258;
        public final static int fabCradleMargin = 259;
        public final static int fabCradleRoundedCornerRadius = 260;
        public final static int fabCradleVerticalOffset = 261;
        public final static int fabCustomSize = 262;
        public final static int fabSize = 263;
        public final static int fastScrollEnabled = 264;
        public final static int fastScrollHorizontalThumbDrawable = 265;
        public final static int fastScrollHorizontalTrackDrawable = 266;
        public final static int fastScrollVerticalThumbDrawable = 267;
        public final static int fastScrollVerticalTrackDrawable = 268;
        public final static int firstBaselineToTopHeight = 269;
        public final static int floatingActionButtonStyle = 270;
        public final static int font = 271;
        public final static int fontFamily = 272;
        public final static int fontProviderAuthority = 273;
        public final static int fontProviderCerts = 274;
        public final static int fontProviderFetchStrategy = 275;
        public final static int fontProviderFetchTimeout = 276;
        public final static int fontProviderPackage = 277;
        public final static int fontProviderQuery = 278;
        public final static int fontProviderSystemFontFamily = 279;
        public final static int fontStyle = 280;
        public final static int fontVariationSettings = 281;
        public final static int fontWeight = 282;
        public final static int foregroundInsidePadding = 283;
        public final static int gapBetweenBars = 284;
        public final static int goIcon = 285;
        public final static int hasText = 286;
        public final static int headerLayout = 287;
        public final static int height = 288;
        public final static int helperText = 289;
        public final static int helperTextEnabled = 290;
        public final static int helperTextTextAppearance = 291;
        public final static int hideMotionSpec = 292;
        public final static int hideOnContentScroll = 293;
        public final static int hideOnScroll = 294;
        public final static int hintAnimationEnabled = 295;
        public final static int hintEnabled = 296;
        public final static int hintTextAppearance = 297;
        public final static int homeAsUpIndicator = 298;
        public final static int homeLayout = 299;
        public final static int hoveredFocusedTranslationZ = 300;
        public final static int icon = 301;
        public final static int iconEndPadding = 302;
        public final static int iconGravity = 303;
        public final static int iconPadding = 304;
        public final static int iconSize = 305;
        public final static int iconStartPadding = 306;
        public final static int iconTint = 307;
        public final static int iconTintMode = 308;
        public final static int iconifiedByDefault = 309;
        public final static int imageButtonStyle = 310;
        public final static int indeterminateProgressStyle = 311;
        public final static int initialActivityCount = 312;
        public final static int insetForeground = 313;
        public final static int isLightTheme = 314;
        public final static int isLoop = 315;
        public final static int itemBackground = 316;
        public final static int itemHorizontalPadding = 317;
        public final static int itemHorizontalTranslationEnabled = 318;
        public final static int itemIconPadding = 319;
        public final static int itemIconSize = 320;
        public final static int itemIconTint = 321;
        public final static int itemLayout = 322;
        public final static int itemPadding = 323;
        public final static int itemSpacing = 324;
        public final static int itemTextAppearance = 325;
        public final static int itemTextAppearanceActive = 326;
        public final static int itemTextAppearanceInactive = 327;
        public final static int itemTextColor = 328;
        public final static int keylines = 329;
        public final static int labelVisibilityMode = 330;
        public final static int lastBaselineToBottomHeight = 331;
        /**
         * The Left/Right and Start/End variants are separate keys with separate values.
         * drawableLeftCompat is 227 and drawableStartCompat is 230, so code must read the one it
         * needs and not assume one stands in for the other.
         */
        public final static int layout = 332;
        public final static int layoutManager = 333;
        /**
         * Constraint-layout keys take up the block from here to 379. Each direction pair, such as
         * toLeftOf and toRightOf, is its own constant.
         */
        public final static int layout_anchor = 334;
        public final static int layout_anchorGravity = 335;
        public final static int layout_behavior = 336;
        public final static int layout_collapseMode = 337;
        public final static int layout_collapseParallaxMultiplier = 338;
        public final static int layout_constrainedHeight = 339;
        public final static int layout_constrainedWidth = 340;
        public final static int layout_constraintBaseline_creator = 341;
        public final static int layout_constraintBaseline_toBaselineOf = 342;
        public final static int layout_constraintBottom_creator = 343;
        public final static int layout_constraintBottom_toBottomOf = 344;
        public final static int layout_constraintBottom_toTopOf = 345;
        public final static int layout_constraintCircle = 346;
        public final static int layout_constraintCircleAngle = 347;
        public final static int layout_constraintCircleRadius = 348;
        public final static int layout_constraintDimensionRatio = 349;
        public final static int layout_constraintEnd_toEndOf = 350;
        public final static int layout_constraintEnd_toStartOf = 351;
        public final static int layout_constraintGuide_begin = 352;
        public final static int layout_constraintGuide_end = 353;
        public final static int layout_constraintGuide_percent = 354;
        public final static int layout_constraintHeight_default = 355;
        public final static int layout_constraintHeight_max = 356;
        public final static int layout_constraintHeight_min = 357;
        public final static int layout_constraintHeight_percent = 358;
        public final static int layout_constraintHorizontal_bias = 359;
        public final static int layout_constraintHorizontal_chainStyle = 360;
        public final static int layout_constraintHorizontal_weight = 361;
        public final static int layout_constraintLeft_creator = 362;
        public final static int layout_constraintLeft_toLeftOf = 363;
        public final static int layout_constraintLeft_toRightOf = 364;
        public final static int layout_constraintRight_creator = 365;
        public final static int layout_constraintRight_toLeftOf = 366;
        public final static int layout_constraintRight_toRightOf = 367;
        public final static int layout_constraintStart_toEndOf = 368;
        public final static int layout_constraintStart_toStartOf = 369;
        public final static int layout_constraintTop_creator = 370;
        public final static int layout_constraintTop_toBottomOf = 371;
        public final static int layout_constraintTop_toTopOf = 372;
        public final static int layout_constraintVertical_bias = 373;
        public final static int layout_constraintVertical_chainStyle = 374;
        public final static int layout_constraintVertical_weight = 375;
        public final static int layout_constraintWidth_default = 376;
        public final static int layout_constraintWidth_max = 377;
        public final static int layout_constraintWidth_min = 378;
        public final static int layout_constraintWidth_percent = 379;
        public final static int layout_dodgeInsetEdges = 380;
        public final static int layout_editor_absoluteX = 381;
        public final static int layout_editor_absoluteY = 382;
        public final static int layout_goneMarginBottom = 383;
        public final static int layout_goneMarginEnd = 384;
        public final static int layout_goneMarginLeft = 385;
        public final static int layout_goneMarginRight = 386;
        public final static int layout_goneMarginStart = 387;
        public final static int layout_goneMarginTop = 388;
        public final static int layout_insetEdge = 389;
        public final static int layout_keyline = 390;
        public final static int layout_optimizationLevel = 391;
        public final static int layout_scrollFlags = 392;
        public final static int layout_scrollInterpolator = 393;
        public final static int leftBottomRadius = 394;
        public final static int leftTopRadius = 395;
        public final static int liftOnScroll = 396;
        public final static int lineHeight = 397;
        public final static int lineSpacing = 398;
        public final static int listChoiceBackgroundIndicator = 399;
        public final static int listChoiceIndicatorMultipleAnimated = 400;
        public final static int listChoiceIndicatorSingleAnimated = 401;
        public final static int listDividerAlertDialog = 402;
        public final static int listItemLayout = 403;
        public final static int listLayout = 404;
        public final static int listMenuViewStyle = 405;
        public final static int listPopupWindowStyle = 406;
        public final static int listPreferredItemHeight = 407;
        public final static int listPreferredItemHeightLarge = 408;
        public final static int listPreferredItemHeightSmall = 409;
        public final static int listPreferredItemPaddingEnd = 410;
        public final static int listPreferredItemPaddingLeft = 411;
        public final static int listPreferredItemPaddingRight = 412;
        public final static int listPreferredItemPaddingStart = 413;
        public final static int loadingView = 414;
        public final static int logo = 415;
        public final static int logoDescription = 416;
        public final static int materialButtonStyle = 417;
        public final static int materialCardViewStyle = 418;
        public final static int maxActionInlineWidth = 419;
        public final static int maxButtonHeight = 420;
        public final static int maxImageSize = 421;
        public final static int measureWithLargestChild = 422;
        public final static int menu = 423;
        public final static int multiChoiceItemLayout = 424;
        public final static int navigationContentDescription = 425;
        public final static int navigationIcon = 426;
        public final static int navigationMode = 427;
        public final static int navigationViewStyle = 428;
        public final static int noNetworkView = 429;
        public final static int numericModifiers = 430;
        public final static int overlapAnchor = 431;
        public final static int paddingBottomNoButtons = 432;
        public final static int paddingEnd = 433;
        public final static int paddingStart = 434;
        public final static int paddingTopNoTitle = 435;
        public final static int panelBackground = 436;
        public final static int panelMenuListTheme = 437;
        public final static int panelMenuListWidth = 438;
        public final static int passwordToggleContentDescription = 439;
        public final static int passwordToggleDrawable = 440;
        /**
         * The layout_ names keep the underscore inside the identifier, exactly as written, so
         * callers must match it character for character.
         */
        public final static int passwordToggleEnabled = 441;
        public final static int passwordToggleTint = 442;
        public final static int passwordToggleTintMode = 443;
        public final static int popupMenuStyle = 444;
        public final static int popupTheme = 445;
        public final static int popupWindowStyle = 446;
        public final static int preserveIconSpacing = 447;
        public final static int pressedTranslationZ = 448;
        public final static int progressBarPadding = 449;
        public final static int progressBarStyle = 450;
        /**
         * The order here is by character code, not by sense. For example, layout_constraintCircle
         * (346) comes before layout_constraintCircleAngle (347), because a shorter prefix sorts
         * first.
         */
        public final static int qrcv_animTime = 451;
        public final static int qrcv_barCodeTipText = 452;
        public final static int qrcv_barcodeRectHeight = 453;
        public final static int qrcv_borderColor = 454;
        public final static int qrcv_borderSize = 455;
        public final static int qrcv_cornerColor = 456;
        public final static int qrcv_cornerLength = 457;
        public final static int qrcv_cornerSize = 458;
        public final static int qrcv_customGridScanLineDrawable = 459;
        public final static int qrcv_customScanLineDrawable = 460;
        public final static int qrcv_isBarcode = 461;
        public final static int qrcv_isCenterVertical = 462;
        public final static int qrcv_isOnlyDecodeScanBoxArea = 463;
        public final static int qrcv_isScanLineReverse = 464;
        public final static int qrcv_isShowDefaultGridScanLineDrawable = 465;
        public final static int qrcv_isShowDefaultScanLineDrawable = 466;
        public final static int qrcv_isShowTipBackground = 467;
        public final static int qrcv_isShowTipTextAsSingleLine = 468;
        public final static int qrcv_isTipTextBelowRect = 469;
        public final static int qrcv_maskColor = 470;
        public final static int qrcv_qrCodeTipText = 471;
        public final static int qrcv_rectWidth = 472;
        public final static int qrcv_scanLineColor = 473;
        public final static int qrcv_scanLineMargin = 474;
        public final static int qrcv_scanLineSize = 475;
        public final static int qrcv_tipBackgroundColor = 476;
        public final static int qrcv_tipTextColor = 477;
        public final static int qrcv_tipTextMargin = 478;
        public final static int qrcv_tipTextSize = 479;
        public final static int qrcv_toolbarHeight = 480;
        public final static int qrcv_topOffset = 481;
        public final static int queryBackground = 482;
        public final static int queryHint = 483;
        public final static int radioButtonStyle = 484;
        public final static int ratingBarStyle = 485;
        public final static int ratingBarStyleIndicator = 486;
        public final static int ratingBarStyleSmall = 487;
        public final static int requestView = 488;
        public final static int reverseLayout = 489;
        public final static int rightBottomRadius = 490;
        public final static int rightTopRadius = 491;
        public final static int rippleColor = 492;
        public final static int scrimAnimationDuration = 493;
        public final static int scrimBackground = 494;
        public final static int scrimVisibleHeightTrigger = 495;
        public final static int searchHintIcon = 496;
        public final static int searchIcon = 497;
        public final static int searchViewStyle = 498;
        public final static int seekBarStyle = 499;
        public final static int selectableItemBackground = 500;
        public final static int selectableItemBackgroundBorderless = 501;
        public final static int shadowColor = 502;
        public final static int shadowRound = 503;
        public final static int showAsAction = 504;
        public final static int showDividers = 505;
        public final static int showMotionSpec = 506;
        public final static int showText = 507;
        public final static int showTitle = 508;
        public final static int singleChoiceItemLayout = 509;
        public final static int singleLine = 510;
        public final static int singleSelection = 511;
        public final static int snackbarButtonStyle = 512;
        public final static int snackbarStyle = 513;
        public final static int spanCount = 514;
        public final static int spinBars = 515;
        public final static int spinnerDropDownItemStyle = 516;
        public final static int spinnerStyle = 517;
        public final static int splitTrack = 518;
        public final static int srcCompat = 519;
        public final static int stackFromEnd = 520;
        public final static int state_above_anchor = 521;
        public final static int state_collapsed = 522;
        public final static int state_collapsible = 523;
        public final static int state_liftable = 524;
        public final static int state_lifted = 525;
        public final static int statusBarBackground = 526;
        public final static int statusBarScrim = 527;
        public final static int strokeColor = 528;
        public final static int strokeWidth = 529;
        public final static int subMenuArrow = 530;
        public final static int submitBackground = 531;
        public final static int subtitle = 532;
        public final static int subtitleTextAppearance = 533;
        public final static int subtitleTextColor = 534;
        public final static int subtitleTextStyle = 535;
        public final static int suggestionRowLayout = 536;
        public final static int switchMinWidth = 537;
        public final static int switchPadding = 538;
        public final static int switchStyle = 539;
        public final static int switchTextAppearance = 540;
        public final static int tabBackground = 541;
        public final static int tabContentStart = 542;
        public final static int tabGravity = 543;
        public final static int tabIconTint = 544;
        public final static int tabIconTintMode = 545;
        public final static int tabIndicator = 546;
        public final static int tabIndicatorAnimationDuration = 547;
        public final static int tabIndicatorColor = 548;
        public final static int tabIndicatorFullWidth = 549;
        public final static int tabIndicatorGravity = 550;
        public final static int tabIndicatorHeight = 551;
        public final static int tabInlineLabel = 552;
        public final static int tabMaxWidth = 553;
        public final static int tabMinWidth = 554;
        public final static int tabMode = 555;
        /**
         * The qrcv_ block runs from 451 to 481, 31 values with no gaps, in the same sorted order
         * as the rest. Adding a qrcv_ key in the middle renumbers all later fields, including the
         * ones after this block.
         */
        public final static int tabPadding = 556;
        public final static int tabPaddingBottom = 557;
        public final static int tabPaddingEnd = 558;
        public final static int tabPaddingStart = 559;
        public final static int tabPaddingTop = 560;
        public final static int tabRippleColor = 561;
        public final static int tabSelectedTextColor = 562;
        public final static int tabStyle = 563;
        public final static int tabTextAppearance = 564;
        public final static int tabTextColor = 565;
        public final static int tabUnboundedRipple = 566;
        public final static int textAllCaps = 567;
        public final static int textAppearanceBody1 = 568;
        public final static int textAppearanceBody2 = 569;
        public final static int textAppearanceButton = 570;
        public final static int textAppearanceCaption = 571;
        public final static int textAppearanceHeadline1 = 572;
        public final static int textAppearanceHeadline2 = 573;
        public final static int textAppearanceHeadline3 = 574;
        public final static int textAppearanceHeadline4 = 575;
        public final static int textAppearanceHeadline5 = 576;
        public final static int textAppearanceHeadline6 = 577;
        public final static int textAppearanceLargePopupMenu = 578;
        public final static int textAppearanceListItem = 579;
        public final static int textAppearanceListItemSecondary = 580;
        public final static int textAppearanceListItemSmall = 581;
        public final static int textAppearanceOverline = 582;
        public final static int textAppearancePopupMenuHeader = 583;
        public final static int textAppearanceSearchResultSubtitle = 584;
    }
}
