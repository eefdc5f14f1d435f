package com.library.xiti_base_old;

/**
 * Every field here is a static final int initialised with a literal, so it is a compile-time
 * constant. Java copies such values into each class that reads them, so a changed number reaches
 * callers only after they are recompiled too.
 */
public final class R2 {
  /**
   * Each name is an owner prefix followed by an attribute name, and every value in this class is
   * distinct. Because the values are constant expressions, they can be used as case labels in a
   * switch; two equal values in one switch would not compile.
   */
  public static final class styleable {
    /**
     * Numbering in this block starts at 5280 and runs upward by one, with some gaps and some
     * entries out of order. No value may be reused for a second name.
     */
    public static final int CollapsingToolbarLayout_statusBarScrim = 5280;

    public static final int CollapsingToolbarLayout_title = 5281;

    public static final int CollapsingToolbarLayout_titleEnabled = 5282;

    public static final int CollapsingToolbarLayout_toolbarId = 5283;

    /**
     * 5284 and 5285 are skipped here, so values are not contiguous. Code must not compute one
     * constant from another by adding an offset.
     */
    public static final int ColorStateListItem_alpha = 5286;
    public static final int ColorStateListItem_android_alpha = 5287;
    public static final int ColorStateListItem_android_color = 5288;
    public static final int CompoundButton_android_button = 5289;
    public static final int CompoundButton_buttonCompat = 5290;
    public static final int CompoundButton_buttonTint = 5291;
    public static final int CompoundButton_buttonTintMode = 5292;
    /**
     * This prefix runs from 5293 to 5352 without a gap. Even so, look each field up by name rather
     * than by its distance from the first one.
     */
    public static final int ConstraintLayout_Layout_android_maxHeight = 5293;
    public static final int ConstraintLayout_Layout_android_maxWidth = 5294;
    public static final int ConstraintLayout_Layout_android_minHeight = 5295;
    public static final int ConstraintLayout_Layout_android_minWidth = 5296;
    public static final int ConstraintLayout_Layout_android_orientation = 5297;
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 5298;
    public static final int ConstraintLayout_Layout_barrierDirection = 5299;
    public static final int ConstraintLayout_Layout_chainUseRtl = 5300;
    public static final int ConstraintLayout_Layout_constraintSet = 5301;
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 5302;
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 5303;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 5304;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 5305;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 5306;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 5307;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 5308;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 5309;
    public static final int ConstraintLayout_Layout_layout_constraintCircle = 5310;
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 5311;
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 5312;
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 5313;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 5314;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 5315;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 5316;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 5317;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 5318;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 5319;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 5320;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 5321;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 5322;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 5323;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 5324;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 5325;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 5326;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 5327;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 5328;
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 5329;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 5330;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 5331;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 5332;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 5333;
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 5334;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 5335;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 5336;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 5337;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 5338;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 5339;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 5340;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 5341;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 5342;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 5343;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 5344;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 5345;
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 5346;
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 5347;
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 5348;
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 5349;
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 5350;
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 5351;
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 5352;
    public static final int ConstraintLayout_placeholder_content = 5353;
    public static final int ConstraintLayout_placeholder_emptyVisibility = 5354;
    /**
     * The ConstraintSet entries repeat many ConstraintLayout_Layout attribute names but have their
     * own values, 5355 to 5434. Values from one prefix must not stand in for the other.
     */
    public static final int ConstraintSet_android_alpha = 5355;
    public static final int ConstraintSet_android_elevation = 5356;
    public static final int ConstraintSet_android_id = 5357;
    public static final int ConstraintSet_android_layout_height = 5358;
    public static final int ConstraintSet_android_layout_marginBottom = 5359;
    public static final int ConstraintSet_android_layout_marginEnd = 5360;
    public static final int ConstraintSet_android_layout_marginLeft = 5361;
    public static final int ConstraintSet_android_layout_marginRight = 5362;
    public static final int ConstraintSet_android_layout_marginStart = 5363;
    public static final int ConstraintSet_android_layout_marginTop = 5364;
    public static final int ConstraintSet_android_layout_width = 5365;
    public static final int ConstraintSet_android_maxHeight = 5366;
    public static final int ConstraintSet_android_maxWidth = 5367;
    public static final int ConstraintSet_android_minHeight = 5368;
    public static final int ConstraintSet_android_minWidth = 5369;
    public static final int ConstraintSet_android_orientation = 5370;
    public static final int ConstraintSet_android_rotation = 5371;
    public static final int ConstraintSet_android_rotationX = 5372;
    public static final int ConstraintSet_android_rotationY = 5373;
    public static final int ConstraintSet_android_scaleX = 5374;
    public static final int ConstraintSet_android_scaleY = 5375;
    public static final int ConstraintSet_android_transformPivotX = 5376;
    public static final int ConstraintSet_android_transformPivotY = 5377;
    public static final int ConstraintSet_android_translationX = 5378;
    public static final int ConstraintSet_android_translationY = 5379;
    public static final int ConstraintSet_android_translationZ = 5380;
    public static final int ConstraintSet_android_visibility = 5381;
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 5382;
    public static final int ConstraintSet_barrierDirection = 5383;
    public static final int ConstraintSet_chainUseRtl = 5384;
    public static final int ConstraintSet_constraint_referenced_ids = 5385;
    public static final int ConstraintSet_layout_constrainedHeight = 5386;
    public static final int ConstraintSet_layout_constrainedWidth = 5387;
    public static final int ConstraintSet_layout_constraintBaseline_creator = 5388;
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 5389;
    public static final int ConstraintSet_layout_constraintBottom_creator = 5390;
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 5391;
    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 5392;
    public static final int ConstraintSet_layout_constraintCircle = 5393;
    public static final int ConstraintSet_layout_constraintCircleAngle = 5394;
    public static final int ConstraintSet_layout_constraintCircleRadius = 5395;
    public static final int ConstraintSet_layout_constraintDimensionRatio = 5396;
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 5397;
    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 5398;
    public static final int ConstraintSet_layout_constraintGuide_begin = 5399;
    public static final int ConstraintSet_layout_constraintGuide_end = 5400;
    public static final int ConstraintSet_layout_constraintGuide_percent = 5401;
    public static final int ConstraintSet_layout_constraintHeight_default = 5402;
    public static final int ConstraintSet_layout_constraintHeight_max = 5403;
    public static final int ConstraintSet_layout_constraintHeight_min = 5404;
    public static final int ConstraintSet_layout_constraintHeight_percent = 5405;
    public static final int ConstraintSet_layout_constraintHorizontal_bias = 5406;
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 5407;
    public static final int ConstraintSet_layout_constraintHorizontal_weight = 5408;
    public static final int ConstraintSet_layout_constraintLeft_creator = 5409;
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 5410;
    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 5411;
    public static final int ConstraintSet_layout_constraintRight_creator = 5412;
    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 5413;
    public static final int ConstraintSet_layout_constraintRight_toRightOf = 5414;
    public static final int ConstraintSet_layout_constraintStart_toEndOf = 5415;
    public static final int ConstraintSet_layout_constraintStart_toStartOf = 5416;
    public static final int ConstraintSet_layout_constraintTop_creator = 5417;
    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 5418;
    public static final int ConstraintSet_layout_constraintTop_toTopOf = 5419;
    public static final int ConstraintSet_layout_constraintVertical_bias = 5420;
    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 5421;
    public static final int ConstraintSet_layout_constraintVertical_weight = 5422;
    public static final int ConstraintSet_layout_constraintWidth_default = 5423;
    public static final int ConstraintSet_layout_constraintWidth_max = 5424;
    public static final int ConstraintSet_layout_constraintWidth_min = 5425;
    public static final int ConstraintSet_layout_constraintWidth_percent = 5426;
    public static final int ConstraintSet_layout_editor_absoluteX = 5427;
    public static final int ConstraintSet_layout_editor_absoluteY = 5428;
    public static final int ConstraintSet_layout_goneMarginBottom = 5429;
    public static final int ConstraintSet_layout_goneMarginEnd = 5430;
    public static final int ConstraintSet_layout_goneMarginLeft = 5431;
    public static final int ConstraintSet_layout_goneMarginRight = 5432;
    public static final int ConstraintSet_layout_goneMarginStart = 5433;
    public static final int ConstraintSet_layout_goneMarginTop = 5434;
    /**
     * Declaration order is not numeric order. The CoordinatorLayout_Layout entries hold 5437 to
     * 5443, yet they are listed before CoordinatorLayout_keylines (5435) and
     * CoordinatorLayout_statusBarBackground (5436).
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 5437;
    public static final int CoordinatorLayout_Layout_layout_anchor = 5438;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5439;
    public static final int CoordinatorLayout_Layout_layout_behavior = 5440;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5441;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 5442;
    public static final int CoordinatorLayout_Layout_layout_keyline = 5443;

    /**
     * This holds 5435, which is lower than every value just above it. Sorting or scanning these
     * fields by position will not give ascending numbers.
     */
    public static final int CoordinatorLayout_keylines = 5435;

    public static final int CoordinatorLayout_statusBarBackground = 5436;

    public static final int DesignTheme_bottomSheetDialogTheme = 5444;
    public static final int DesignTheme_bottomSheetStyle = 5445;
    public static final int DrawerArrowToggle_arrowHeadLength = 5446;
    public static final int DrawerArrowToggle_arrowShaftLength = 5447;
    public static final int DrawerArrowToggle_barLength = 5448;
    public static final int DrawerArrowToggle_color = 5449;
    public static final int DrawerArrowToggle_drawableSize = 5450;
    public static final int DrawerArrowToggle_gapBetweenBars = 5451;
    public static final int DrawerArrowToggle_spinBars = 5452;
    public static final int DrawerArrowToggle_thickness = 5453;
    public static final int FileNameTextView_ysf_fntMaxLines = 5454;
    public static final int FileNameTextView_ysf_fntText = 5455;
    public static final int FileNameTextView_ysf_fntTextColor = 5456;
    public static final int FileNameTextView_ysf_fntTextSize = 5457;
    /**
     * This holds 5471 but appears before FloatingActionButton_backgroundTint (5458) through
     * FloatingActionButton_useCompatPadding (5470). The numeric order differs from the line order.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 5471;

    public static final int FloatingActionButton_backgroundTint = 5458;

    public static final int FloatingActionButton_backgroundTintMode = 5459;

    public static final int FloatingActionButton_borderWidth = 5460;

    public static final int FloatingActionButton_elevation = 5461;

    public static final int FloatingActionButton_fabCustomSize = 5462;

    public static final int FloatingActionButton_fabSize = 5463;

    public static final int FloatingActionButton_hideMotionSpec = 5464;

    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 5465;

    public static final int FloatingActionButton_maxImageSize = 5466;

    public static final int FloatingActionButton_pressedTranslationZ = 5467;

    public static final int FloatingActionButton_rippleColor = 5468;

    public static final int FloatingActionButton_showMotionSpec = 5469;

    public static final int FloatingActionButton_useCompatPadding = 5470;

    public static final int FlowLayout_itemSpacing = 5472;
    public static final int FlowLayout_lineSpacing = 5473;
    /**
     * The FontFamilyFont entries hold 5481 to 5490 and come before the FontFamily entries, which
     * hold the lower range 5474 to 5480.
     */
    public static final int FontFamilyFont_android_font = 5481;
    public static final int FontFamilyFont_android_fontStyle = 5482;
    public static final int FontFamilyFont_android_fontVariationSettings = 5483;
    public static final int FontFamilyFont_android_fontWeight = 5484;
    public static final int FontFamilyFont_android_ttcIndex = 5485;

    public static final int FontFamilyFont_font = 5486;

    public static final int FontFamilyFont_fontStyle = 5487;

    public static final int FontFamilyFont_fontVariationSettings = 5488;

    public static final int FontFamilyFont_fontWeight = 5489;

    public static final int FontFamilyFont_ttcIndex = 5490;

    /**
     * These values (5474 to 5480) sit numerically below the FontFamilyFont block listed above
     * them.
     */
    public static final int FontFamily_fontProviderAuthority = 5474;
    public static final int FontFamily_fontProviderCerts = 5475;
    public static final int FontFamily_fontProviderFetchStrategy = 5476;
    public static final int FontFamily_fontProviderFetchTimeout = 5477;
    public static final int FontFamily_fontProviderPackage = 5478;
    public static final int FontFamily_fontProviderQuery = 5479;

    public static final int FontFamily_fontProviderSystemFontFamily = 5480;

    public static final int ForegroundLinearLayout_android_foreground = 5491;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 5492;

    public static final int ForegroundLinearLayout_foregroundInsidePadding = 5493;

    /**
     * Fragment and FragmentContainerView both have android_name and android_tag entries with
     * different values (5495/5497 and 5496/5498). The prefix decides which one applies.
     */
    public static final int Fragment_android_id = 5494;
    public static final int Fragment_android_name = 5495;
    public static final int Fragment_android_tag = 5496;
    public static final int FragmentContainerView_android_name = 5497;
    public static final int FragmentContainerView_android_tag = 5498;
    public static final int GradientColor_android_centerColor = 5499;
    public static final int GradientColor_android_centerX = 5500;
    public static final int GradientColor_android_centerY = 5501;
    public static final int GradientColor_android_endColor = 5502;
    public static final int GradientColor_android_endX = 5503;
    public static final int GradientColor_android_endY = 5504;
    public static final int GradientColor_android_gradientRadius = 5505;
    public static final int GradientColor_android_startColor = 5506;
    public static final int GradientColor_android_startX = 5507;
    public static final int GradientColor_android_startY = 5508;
    public static final int GradientColor_android_tileMode = 5509;
    public static final int GradientColor_android_type = 5510;
    public static final int GradientColorItem_android_color = 5511;
    public static final int GradientColorItem_android_offset = 5512;
    public static final int LinearConstraintLayout_android_orientation = 5513;
    /**
     * The LinearLayoutCompat_Layout entries hold 5523 to 5526, above the LinearLayoutCompat
     * entries (5514 to 5522) listed after them.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5523;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 5524;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 5525;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 5526;
    public static final int LinearLayoutCompat_android_baselineAligned = 5514;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5515;
    public static final int LinearLayoutCompat_android_gravity = 5516;
    public static final int LinearLayoutCompat_android_orientation = 5517;
    public static final int LinearLayoutCompat_android_weightSum = 5518;

    public static final int LinearLayoutCompat_divider = 5519;

    public static final int LinearLayoutCompat_dividerPadding = 5520;

    public static final int LinearLayoutCompat_measureWithLargestChild = 5521;

    public static final int LinearLayoutCompat_showDividers = 5522;

    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5527;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 5528;
    public static final int MaterialButton_android_insetBottom = 5529;
    public static final int MaterialButton_android_insetLeft = 5530;
    public static final int MaterialButton_android_insetRight = 5531;
    public static final int MaterialButton_android_insetTop = 5532;
    /**
     * MaterialButton_backgroundTint (5533) and FloatingActionButton_backgroundTint (5458) share an
     * attribute name but not a value. Likewise MaterialButton_rippleColor (5542) and
     * FloatingActionButton_rippleColor (5468).
     */
    public static final int MaterialButton_backgroundTint = 5533;

    public static final int MaterialButton_backgroundTintMode = 5534;

    public static final int MaterialButton_cornerRadius = 5535;

    public static final int MaterialButton_icon = 5536;

    public static final int MaterialButton_iconGravity = 5537;

    public static final int MaterialButton_iconPadding = 5538;

    public static final int MaterialButton_iconSize = 5539;

    public static final int MaterialButton_iconTint = 5540;

    public static final int MaterialButton_iconTintMode = 5541;

    public static final int MaterialButton_rippleColor = 5542;

    public static final int MaterialButton_strokeColor = 5543;

    public static final int MaterialButton_strokeWidth = 5544;

    /**
     * MaterialCardView_strokeColor and MaterialCardView_strokeWidth (5545, 5546) are separate from
     * the MaterialButton fields of the same attribute names (5543, 5544).
     */
    public static final int MaterialCardView_strokeColor = 5545;

    public static final int MaterialCardView_strokeWidth = 5546;

    /**
     * MaterialComponentsTheme_bottomSheetDialogTheme and MaterialComponentsTheme_bottomSheetStyle
     * (5547, 5548) are distinct from the DesignTheme entries of the same attribute names (5444,
     * 5445).
     */
    public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 5547;

    public static final int MaterialComponentsTheme_bottomSheetStyle = 5548;

    public static final int MaterialComponentsTheme_chipGroupStyle = 5549;

    public static final int MaterialComponentsTheme_chipStandaloneStyle = 5550;

    public static final int MaterialComponentsTheme_chipStyle = 5551;

    /**
     * The MaterialComponentsTheme block runs from 5547 to 5578 with no gap.
     */
    public static final int MaterialComponentsTheme_colorAccent = 5552;

    public static final int MaterialComponentsTheme_colorBackgroundFloating = 5553;

    public static final int MaterialComponentsTheme_colorPrimary = 5554;

    public static final int MaterialComponentsTheme_colorPrimaryDark = 5555;

    public static final int MaterialComponentsTheme_colorSecondary = 5556;

    public static final int MaterialComponentsTheme_editTextStyle = 5557;

    public static final int MaterialComponentsTheme_floatingActionButtonStyle = 5558;

    public static final int MaterialComponentsTheme_materialButtonStyle = 5559;

    public static final int MaterialComponentsTheme_materialCardViewStyle = 5560;

    public static final int MaterialComponentsTheme_navigationViewStyle = 5561;

    public static final int MaterialComponentsTheme_scrimBackground = 5562;

    public static final int MaterialComponentsTheme_snackbarButtonStyle = 5563;

    public static final int MaterialComponentsTheme_tabStyle = 5564;

    public static final int MaterialComponentsTheme_textAppearanceBody1 = 5565;

    public static final int MaterialComponentsTheme_textAppearanceBody2 = 5566;

    public static final int MaterialComponentsTheme_textAppearanceButton = 5567;

    public static final int MaterialComponentsTheme_textAppearanceCaption = 5568;

    public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 5569;

    public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 5570;

    public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 5571;

    public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 5572;

    public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 5573;

    public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 5574;

    public static final int MaterialComponentsTheme_textAppearanceOverline = 5575;

    public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 5576;

    public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 5577;

    public static final int MaterialComponentsTheme_textInputStyle = 5578;
    /**
     * The MenuGroup entries take 5579 to 5584, directly after 5578 above.
     */
    public static final int MenuGroup_android_checkableBehavior = 5579;
    public static final int MenuGroup_android_enabled = 5580;
    public static final int MenuGroup_android_id = 5581;
    public static final int MenuGroup_android_menuCategory = 5582;
    public static final int MenuGroup_android_orderInCategory = 5583;
    public static final int MenuGroup_android_visible = 5584;
    /**
     * This is the highest value in this class, 5585. A field added after it would not follow from
     * the shown numbering by any rule, since gaps and reordering already occur above.
     */
    public static final int MenuItem_actionLayout = 5585;
  }
}
