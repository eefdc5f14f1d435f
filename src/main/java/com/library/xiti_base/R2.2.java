package com.library.xiti_base;

/**
 * Styleable attribute constants for several view components.
 */
public final class R2 {
  /**
   * Every member is a public static final int with a literal value, so each is a compile-time
   * constant. That lets it appear in annotation arguments and switch case labels, where a
   * non-final field would not compile. It also means other classes copy the number into their own
   * bytecode, so after changing any value here every class that reads it must be recompiled or it
   * keeps the old number.
   */
  public static final class styleable {
    /**
     * Numbering starts at 6082 and rises by exactly one per line with no gaps or repeats, ending
     * at 6396. That is 6396 - 6082 + 1 = 315 constants. Each value depends only on its position,
     * so code should compare against the named constant and never against the literal number.
     */
    public static final int ConstraintLayout_Layout_android_minWidth = 6082;
    public static final int ConstraintLayout_Layout_android_orientation = 6083;
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 6084;
    public static final int ConstraintLayout_Layout_barrierDirection = 6085;
    public static final int ConstraintLayout_Layout_chainUseRtl = 6086;
    public static final int ConstraintLayout_Layout_constraintSet = 6087;
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 6088;
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 6089;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 6090;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 6091;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 6092;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 6093;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 6094;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 6095;
    public static final int ConstraintLayout_Layout_layout_constraintCircle = 6096;
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 6097;
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 6098;
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 6099;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 6100;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 6101;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 6102;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 6103;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 6104;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 6105;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 6106;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 6107;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 6108;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 6109;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 6110;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 6111;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 6112;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 6113;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 6114;
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 6115;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 6116;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 6117;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 6118;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 6119;
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 6120;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 6121;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 6122;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 6123;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 6124;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 6125;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 6126;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 6127;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 6128;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 6129;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 6130;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 6131;
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 6132;
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 6133;
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 6134;
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 6135;
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 6136;
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 6137;
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 6138;
    /**
     * The two ConstraintLayout_placeholder entries follow the ConstraintLayout_Layout block
     * directly. Their values, 6139 and 6140, continue the same count, since the sequence does not
     * restart for each prefix.
     */
    public static final int ConstraintLayout_placeholder_content = 6139;
    public static final int ConstraintLayout_placeholder_emptyVisibility = 6140;
    /**
     * ConstraintSet repeats many attribute names already listed under ConstraintLayout_Layout, but
     * every entry here has its own value. For example, barrierDirection is 6085 under
     * ConstraintLayout_Layout and 6169 under ConstraintSet. The prefix must match the group the
     * lookup belongs to, because a constant from the other group points at a different slot.
     */
    public static final int ConstraintSet_android_alpha = 6141;
    public static final int ConstraintSet_android_elevation = 6142;
    public static final int ConstraintSet_android_id = 6143;
    public static final int ConstraintSet_android_layout_height = 6144;
    public static final int ConstraintSet_android_layout_marginBottom = 6145;
    public static final int ConstraintSet_android_layout_marginEnd = 6146;
    public static final int ConstraintSet_android_layout_marginLeft = 6147;
    public static final int ConstraintSet_android_layout_marginRight = 6148;
    public static final int ConstraintSet_android_layout_marginStart = 6149;
    public static final int ConstraintSet_android_layout_marginTop = 6150;
    public static final int ConstraintSet_android_layout_width = 6151;
    public static final int ConstraintSet_android_maxHeight = 6152;
    public static final int ConstraintSet_android_maxWidth = 6153;
    public static final int ConstraintSet_android_minHeight = 6154;
    public static final int ConstraintSet_android_minWidth = 6155;
    public static final int ConstraintSet_android_orientation = 6156;
    public static final int ConstraintSet_android_rotation = 6157;
    public static final int ConstraintSet_android_rotationX = 6158;
    public static final int ConstraintSet_android_rotationY = 6159;
    public static final int ConstraintSet_android_scaleX = 6160;
    public static final int ConstraintSet_android_scaleY = 6161;
    public static final int ConstraintSet_android_transformPivotX = 6162;
    public static final int ConstraintSet_android_transformPivotY = 6163;
    public static final int ConstraintSet_android_translationX = 6164;
    public static final int ConstraintSet_android_translationY = 6165;
    public static final int ConstraintSet_android_translationZ = 6166;
    public static final int ConstraintSet_android_visibility = 6167;
    /**
     * From this line on, ConstraintSet lists the same names as ConstraintLayout_Layout in the same
     * order, offset by a fixed 84. For example, ConstraintLayout_Layout_chainUseRtl is 6086 and
     * ConstraintSet_chainUseRtl is 6170. Nothing relies on that offset, so treat it as a
     * coincidence of ordering rather than a rule.
     */
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 6168;
    public static final int ConstraintSet_barrierDirection = 6169;
    public static final int ConstraintSet_chainUseRtl = 6170;
    public static final int ConstraintSet_constraint_referenced_ids = 6171;
    public static final int ConstraintSet_layout_constrainedHeight = 6172;
    public static final int ConstraintSet_layout_constrainedWidth = 6173;
    public static final int ConstraintSet_layout_constraintBaseline_creator = 6174;
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 6175;
    public static final int ConstraintSet_layout_constraintBottom_creator = 6176;
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 6177;
    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 6178;
    public static final int ConstraintSet_layout_constraintCircle = 6179;
    public static final int ConstraintSet_layout_constraintCircleAngle = 6180;
    public static final int ConstraintSet_layout_constraintCircleRadius = 6181;
    public static final int ConstraintSet_layout_constraintDimensionRatio = 6182;
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 6183;
    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 6184;
    public static final int ConstraintSet_layout_constraintGuide_begin = 6185;
    public static final int ConstraintSet_layout_constraintGuide_end = 6186;
    public static final int ConstraintSet_layout_constraintGuide_percent = 6187;
    public static final int ConstraintSet_layout_constraintHeight_default = 6188;
    public static final int ConstraintSet_layout_constraintHeight_max = 6189;
    public static final int ConstraintSet_layout_constraintHeight_min = 6190;
    public static final int ConstraintSet_layout_constraintHeight_percent = 6191;
    public static final int ConstraintSet_layout_constraintHorizontal_bias = 6192;
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 6193;
    public static final int ConstraintSet_layout_constraintHorizontal_weight = 6194;
    public static final int ConstraintSet_layout_constraintLeft_creator = 6195;
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 6196;
    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 6197;
    public static final int ConstraintSet_layout_constraintRight_creator = 6198;
    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 6199;
    public static final int ConstraintSet_layout_constraintRight_toRightOf = 6200;
    public static final int ConstraintSet_layout_constraintStart_toEndOf = 6201;
    public static final int ConstraintSet_layout_constraintStart_toStartOf = 6202;
    public static final int ConstraintSet_layout_constraintTop_creator = 6203;
    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 6204;
    public static final int ConstraintSet_layout_constraintTop_toTopOf = 6205;
    public static final int ConstraintSet_layout_constraintVertical_bias = 6206;
    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 6207;
    public static final int ConstraintSet_layout_constraintVertical_weight = 6208;
    public static final int ConstraintSet_layout_constraintWidth_default = 6209;
    public static final int ConstraintSet_layout_constraintWidth_max = 6210;
    public static final int ConstraintSet_layout_constraintWidth_min = 6211;
    public static final int ConstraintSet_layout_constraintWidth_percent = 6212;
    public static final int ConstraintSet_layout_editor_absoluteX = 6213;
    public static final int ConstraintSet_layout_editor_absoluteY = 6214;
    public static final int ConstraintSet_layout_goneMarginBottom = 6215;
    public static final int ConstraintSet_layout_goneMarginEnd = 6216;
    public static final int ConstraintSet_layout_goneMarginLeft = 6217;
    public static final int ConstraintSet_layout_goneMarginRight = 6218;
    public static final int ConstraintSet_layout_goneMarginStart = 6219;
    public static final int ConstraintSet_layout_goneMarginTop = 6220;
    /**
     * Entries are grouped by the part of the name before the attribute, and the groups are not in
     * strict character order. CoordinatorLayout_keylines and CoordinatorLayout_statusBarBackground
     * come before the CoordinatorLayout_Layout entries, so a value's position cannot be worked out
     * by sorting names.
     */
    public static final int CoordinatorLayout_keylines = 6221;
    public static final int CoordinatorLayout_statusBarBackground = 6222;
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 6223;
    public static final int CoordinatorLayout_Layout_layout_anchor = 6224;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 6225;
    public static final int CoordinatorLayout_Layout_layout_behavior = 6226;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6227;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 6228;
    public static final int CoordinatorLayout_Layout_layout_keyline = 6229;
    public static final int DesignTheme_bottomSheetDialogTheme = 6230;
    public static final int DesignTheme_bottomSheetStyle = 6231;
    public static final int DrawerArrowToggle_arrowHeadLength = 6232;
    public static final int DrawerArrowToggle_arrowShaftLength = 6233;
    public static final int DrawerArrowToggle_barLength = 6234;
    public static final int DrawerArrowToggle_color = 6235;
    public static final int DrawerArrowToggle_drawableSize = 6236;
    public static final int DrawerArrowToggle_gapBetweenBars = 6237;
    public static final int DrawerArrowToggle_spinBars = 6238;
    public static final int DrawerArrowToggle_thickness = 6239;
    /**
     * These names carry the ysf_fnt prefix inside the attribute part, and they are kept exactly as
     * written. Any lookup has to use the full constant name, including that prefix.
     */
    public static final int FileNameTextView_ysf_fntMaxLines = 6240;
    public static final int FileNameTextView_ysf_fntText = 6241;
    public static final int FileNameTextView_ysf_fntTextColor = 6242;
    public static final int FileNameTextView_ysf_fntTextSize = 6243;
    public static final int FlexboxLayout_alignContent = 6244;
    public static final int FlexboxLayout_alignItems = 6245;
    public static final int FlexboxLayout_dividerDrawable = 6246;
    public static final int FlexboxLayout_dividerDrawableHorizontal = 6247;
    public static final int FlexboxLayout_dividerDrawableVertical = 6248;
    public static final int FlexboxLayout_flexDirection = 6249;
    public static final int FlexboxLayout_flexWrap = 6250;
    public static final int FlexboxLayout_justifyContent = 6251;
    public static final int FlexboxLayout_maxLine = 6252;
    public static final int FlexboxLayout_showDivider = 6253;
    public static final int FlexboxLayout_showDividerHorizontal = 6254;
    public static final int FlexboxLayout_showDividerVertical = 6255;
    public static final int FlexboxLayout_Layout_layout_alignSelf = 6256;
    public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 6257;
    public static final int FlexboxLayout_Layout_layout_flexGrow = 6258;
    public static final int FlexboxLayout_Layout_layout_flexShrink = 6259;
    public static final int FlexboxLayout_Layout_layout_maxHeight = 6260;
    public static final int FlexboxLayout_Layout_layout_maxWidth = 6261;
    public static final int FlexboxLayout_Layout_layout_minHeight = 6262;
    public static final int FlexboxLayout_Layout_layout_minWidth = 6263;
    public static final int FlexboxLayout_Layout_layout_order = 6264;
    public static final int FlexboxLayout_Layout_layout_wrapBefore = 6265;
    /**
     * backgroundTint, backgroundTintMode, rippleColor and elevation also appear under other
     * prefixes such as MaterialButton, each with a distinct value. For example,
     * FloatingActionButton_backgroundTint is 6266 and MaterialButton_backgroundTint is 6341, so
     * the two cannot be swapped.
     */
    public static final int FloatingActionButton_backgroundTint = 6266;
    public static final int FloatingActionButton_backgroundTintMode = 6267;
    public static final int FloatingActionButton_borderWidth = 6268;
    public static final int FloatingActionButton_elevation = 6269;
    public static final int FloatingActionButton_fabCustomSize = 6270;
    public static final int FloatingActionButton_fabSize = 6271;
    public static final int FloatingActionButton_hideMotionSpec = 6272;
    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 6273;
    public static final int FloatingActionButton_maxImageSize = 6274;
    public static final int FloatingActionButton_pressedTranslationZ = 6275;
    public static final int FloatingActionButton_rippleColor = 6276;
    public static final int FloatingActionButton_showMotionSpec = 6277;
    public static final int FloatingActionButton_useCompatPadding = 6278;
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 6279;
    public static final int FlowLayout_itemSpacing = 6280;
    public static final int FlowLayout_lineSpacing = 6281;
    public static final int FontFamily_fontProviderAuthority = 6282;
    public static final int FontFamily_fontProviderCerts = 6283;
    public static final int FontFamily_fontProviderFetchStrategy = 6284;
    public static final int FontFamily_fontProviderFetchTimeout = 6285;
    public static final int FontFamily_fontProviderPackage = 6286;
    public static final int FontFamily_fontProviderQuery = 6287;
    public static final int FontFamily_fontProviderSystemFontFamily = 6288;
    /**
     * Both FontFamilyFont_android_font (6289) and FontFamilyFont_font (6294) exist, and the same
     * pairing holds for fontStyle, fontVariationSettings, fontWeight and ttcIndex. The two
     * spellings are separate constants five apart, and a caller must pick the one that matches the
     * name it is handling.
     */
    public static final int FontFamilyFont_android_font = 6289;
    public static final int FontFamilyFont_android_fontStyle = 6290;
    public static final int FontFamilyFont_android_fontVariationSettings = 6291;
    public static final int FontFamilyFont_android_fontWeight = 6292;
    public static final int FontFamilyFont_android_ttcIndex = 6293;
    public static final int FontFamilyFont_font = 6294;
    public static final int FontFamilyFont_fontStyle = 6295;
    public static final int FontFamilyFont_fontVariationSettings = 6296;
    public static final int FontFamilyFont_fontWeight = 6297;
    public static final int FontFamilyFont_ttcIndex = 6298;
    public static final int ForegroundLinearLayout_android_foreground = 6299;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 6300;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 6301;
    /**
     * Fragment and FragmentContainerView each define their own android_name and android_tag
     * constants. Fragment_android_name is 6303 and FragmentContainerView_android_name is 6305, so
     * the values differ even though the names after the prefix are the same.
     */
    public static final int Fragment_android_id = 6302;
    public static final int Fragment_android_name = 6303;
    public static final int Fragment_android_tag = 6304;
    public static final int FragmentContainerView_android_name = 6305;
    public static final int FragmentContainerView_android_tag = 6306;
    public static final int GradientColor_android_centerColor = 6307;
    public static final int GradientColor_android_centerX = 6308;
    public static final int GradientColor_android_centerY = 6309;
    public static final int GradientColor_android_endColor = 6310;
    public static final int GradientColor_android_endX = 6311;
    public static final int GradientColor_android_endY = 6312;
    public static final int GradientColor_android_gradientRadius = 6313;
    public static final int GradientColor_android_startColor = 6314;
    public static final int GradientColor_android_startX = 6315;
    public static final int GradientColor_android_startY = 6316;
    public static final int GradientColor_android_tileMode = 6317;
    public static final int GradientColor_android_type = 6318;
    public static final int GradientColorItem_android_color = 6319;
    public static final int GradientColorItem_android_offset = 6320;
    /**
     * LinearConstraintLayout_android_orientation (6321) is one of several orientation constants
     * here, along with ConstraintLayout_Layout_android_orientation (6083),
     * ConstraintSet_android_orientation (6156) and LinearLayoutCompat_android_orientation (6325).
     * Each group needs its own constant.
     */
    public static final int LinearConstraintLayout_android_orientation = 6321;
    public static final int LinearLayoutCompat_android_baselineAligned = 6322;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 6323;
    public static final int LinearLayoutCompat_android_gravity = 6324;
    public static final int LinearLayoutCompat_android_orientation = 6325;
    public static final int LinearLayoutCompat_android_weightSum = 6326;
    public static final int LinearLayoutCompat_divider = 6327;
    public static final int LinearLayoutCompat_dividerPadding = 6328;
    public static final int LinearLayoutCompat_measureWithLargestChild = 6329;
    public static final int LinearLayoutCompat_showDividers = 6330;
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 6331;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 6332;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 6333;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 6334;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 6335;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 6336;
    public static final int MaterialButton_android_insetBottom = 6337;
    public static final int MaterialButton_android_insetLeft = 6338;
    public static final int MaterialButton_android_insetRight = 6339;
    public static final int MaterialButton_android_insetTop = 6340;
    public static final int MaterialButton_backgroundTint = 6341;
    public static final int MaterialButton_backgroundTintMode = 6342;
    public static final int MaterialButton_cornerRadius = 6343;
    public static final int MaterialButton_icon = 6344;
    public static final int MaterialButton_iconGravity = 6345;
    public static final int MaterialButton_iconPadding = 6346;
    public static final int MaterialButton_iconSize = 6347;
    public static final int MaterialButton_iconTint = 6348;
    public static final int MaterialButton_iconTintMode = 6349;
    public static final int MaterialButton_rippleColor = 6350;
    public static final int MaterialButton_strokeColor = 6351;
    public static final int MaterialButton_strokeWidth = 6352;
    public static final int MaterialCardView_strokeColor = 6353;
    public static final int MaterialCardView_strokeWidth = 6354;
    /**
     * MaterialComponentsTheme reuses bottomSheetDialogTheme and bottomSheetStyle from DesignTheme,
     * which are 6230 and 6231. Here they take 6355 and 6356, so a theme lookup must use the prefix
     * of the theme group being read.
     */
    public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 6355;
    public static final int MaterialComponentsTheme_bottomSheetStyle = 6356;
    public static final int MaterialComponentsTheme_chipGroupStyle = 6357;
    public static final int MaterialComponentsTheme_chipStandaloneStyle = 6358;
    public static final int MaterialComponentsTheme_chipStyle = 6359;
    public static final int MaterialComponentsTheme_colorAccent = 6360;
    public static final int MaterialComponentsTheme_colorBackgroundFloating = 6361;
    public static final int MaterialComponentsTheme_colorPrimary = 6362;
    public static final int MaterialComponentsTheme_colorPrimaryDark = 6363;
    public static final int MaterialComponentsTheme_colorSecondary = 6364;
    public static final int MaterialComponentsTheme_editTextStyle = 6365;
    public static final int MaterialComponentsTheme_floatingActionButtonStyle = 6366;
    public static final int MaterialComponentsTheme_materialButtonStyle = 6367;
    public static final int MaterialComponentsTheme_materialCardViewStyle = 6368;
    public static final int MaterialComponentsTheme_navigationViewStyle = 6369;
    public static final int MaterialComponentsTheme_scrimBackground = 6370;
    public static final int MaterialComponentsTheme_snackbarButtonStyle = 6371;
    public static final int MaterialComponentsTheme_tabStyle = 6372;
    public static final int MaterialComponentsTheme_textAppearanceBody1 = 6373;
    public static final int MaterialComponentsTheme_textAppearanceBody2 = 6374;
    public static final int MaterialComponentsTheme_textAppearanceButton = 6375;
    public static final int MaterialComponentsTheme_textAppearanceCaption = 6376;
    public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 6377;
    public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 6378;
    public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 6379;
    public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 6380;
    public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 6381;
    public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 6382;
    public static final int MaterialComponentsTheme_textAppearanceOverline = 6383;
    public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 6384;
    public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 6385;
    public static final int MaterialComponentsTheme_textInputStyle = 6386;
    public static final int MenuGroup_android_checkableBehavior = 6387;
    public static final int MenuGroup_android_enabled = 6388;
    public static final int MenuGroup_android_id = 6389;
    public static final int MenuGroup_android_menuCategory = 6390;
    public static final int MenuGroup_android_orderInCategory = 6391;
    public static final int MenuGroup_android_visible = 6392;
    public static final int MenuItem_actionLayout = 6393;
    public static final int MenuItem_actionProviderClass = 6394;
    public static final int MenuItem_actionViewClass = 6395;
    /**
     * This is the highest value in the class. Inserting a constant anywhere above shifts every
     * later value up by one. For example, a new entry just before ConstraintSet_android_alpha
     * would move that constant to 6142 and this one to 6397, which is why stored or hard-coded
     * copies of these numbers go stale.
     */
    public static final int MenuItem_alphabeticModifiers = 6396;
  }
}
