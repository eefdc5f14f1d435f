package com.pridero.videolearn;

// Holds the nested styleable group of resource identifier constants, which map
// styleable attribute names to integer ids.
public final class R2 {
    /**
     * Every member is a static final int set from a literal, so each is a compile-time constant.
     * It can serve as a switch case label or an annotation argument, and the compiler inlines the
     * number into code that reads it. Changing a value therefore only takes effect in classes that
     * are recompiled.
     */
    public static final class styleable {
        /**
         * The values here run 5194 to 5199, one apart, in name order. The numbers 5200 and 5201
         * are used by no member in this class, so the next group starts at 5202.
         */
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 5194;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 5195;
        public static final int CollapsingToolbarLayout_statusBarScrim = 5196;
        public static final int CollapsingToolbarLayout_title = 5197;
        public static final int CollapsingToolbarLayout_titleEnabled = 5198;
        public static final int CollapsingToolbarLayout_toolbarId = 5199;

        /**
         * This group's values continue at 5202 rather than 5200. Do not assume an entry's id is
         * the previous entry's id plus one across group boundaries.
         */
        public static final int ColorStateListItem_alpha = 5202;
        public static final int ColorStateListItem_android_alpha = 5203;
        public static final int ColorStateListItem_android_color = 5204;

        /**
         * No two members in this class share a value. Two equal values would make a switch over
         * these constants fail to compile with a duplicate case label.
         */
        public static final int CompoundButton_android_button = 5205;
        public static final int CompoundButton_buttonCompat = 5206;
        public static final int CompoundButton_buttonTint = 5207;
        public static final int CompoundButton_buttonTintMode = 5208;

        /**
         * These entries carry the ConstraintLayout_Layout_ prefix and run 5209 to 5268. Lines 84
         * and 85 use a different prefix but continue the same run without a break.
         */
        public static final int ConstraintLayout_Layout_android_maxHeight = 5209;
        public static final int ConstraintLayout_Layout_android_maxWidth = 5210;
        public static final int ConstraintLayout_Layout_android_minHeight = 5211;
        public static final int ConstraintLayout_Layout_android_minWidth = 5212;
        public static final int ConstraintLayout_Layout_android_orientation = 5213;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 5214;
        public static final int ConstraintLayout_Layout_barrierDirection = 5215;
        public static final int ConstraintLayout_Layout_chainUseRtl = 5216;
        public static final int ConstraintLayout_Layout_constraintSet = 5217;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 5218;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 5219;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 5220;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 5221;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 5222;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 5223;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 5224;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 5225;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 5226;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 5227;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 5228;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 5229;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 5230;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 5231;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 5232;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 5233;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 5234;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 5235;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 5236;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 5237;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 5238;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 5239;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 5240;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 5241;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 5242;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 5243;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 5244;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 5245;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 5246;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 5247;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 5248;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 5249;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 5250;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 5251;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 5252;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 5253;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 5254;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 5255;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 5256;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 5257;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 5258;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 5259;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 5260;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 5261;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 5262;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 5263;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 5264;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 5265;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 5266;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 5267;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 5268;
        /**
         * These two names drop the _Layout_ segment, yet their values, 5269 and 5270, follow
         * directly on from the ConstraintLayout_Layout_ run above.
         */
        public static final int ConstraintLayout_placeholder_content = 5269;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 5270;

        /**
         * Many suffixes here repeat those of the ConstraintLayout_Layout_ group, for example
         * layout_constraintGuide_percent. The values still differ: 5234 there, 5317 here. Code
         * must use the constant with the matching prefix rather than treat same-suffix entries as
         * interchangeable.
         */
        public static final int ConstraintSet_android_alpha = 5271;
        public static final int ConstraintSet_android_elevation = 5272;
        public static final int ConstraintSet_android_id = 5273;
        public static final int ConstraintSet_android_layout_height = 5274;
        public static final int ConstraintSet_android_layout_marginBottom = 5275;
        public static final int ConstraintSet_android_layout_marginEnd = 5276;
        public static final int ConstraintSet_android_layout_marginLeft = 5277;
        public static final int ConstraintSet_android_layout_marginRight = 5278;
        public static final int ConstraintSet_android_layout_marginStart = 5279;
        public static final int ConstraintSet_android_layout_marginTop = 5280;
        public static final int ConstraintSet_android_layout_width = 5281;
        public static final int ConstraintSet_android_maxHeight = 5282;
        public static final int ConstraintSet_android_maxWidth = 5283;
        public static final int ConstraintSet_android_minHeight = 5284;
        public static final int ConstraintSet_android_minWidth = 5285;
        public static final int ConstraintSet_android_orientation = 5286;
        public static final int ConstraintSet_android_rotation = 5287;
        public static final int ConstraintSet_android_rotationX = 5288;
        public static final int ConstraintSet_android_rotationY = 5289;
        public static final int ConstraintSet_android_scaleX = 5290;
        public static final int ConstraintSet_android_scaleY = 5291;
        public static final int ConstraintSet_android_transformPivotX = 5292;
        public static final int ConstraintSet_android_transformPivotY = 5293;
        public static final int ConstraintSet_android_translationX = 5294;
        public static final int ConstraintSet_android_translationY = 5295;
        public static final int ConstraintSet_android_translationZ = 5296;
        public static final int ConstraintSet_android_visibility = 5297;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 5298;
        public static final int ConstraintSet_barrierDirection = 5299;
        public static final int ConstraintSet_chainUseRtl = 5300;
        public static final int ConstraintSet_constraint_referenced_ids = 5301;
        public static final int ConstraintSet_layout_constrainedHeight = 5302;
        public static final int ConstraintSet_layout_constrainedWidth = 5303;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 5304;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 5305;
        public static final int ConstraintSet_layout_constraintBottom_creator = 5306;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 5307;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 5308;
        public static final int ConstraintSet_layout_constraintCircle = 5309;
        public static final int ConstraintSet_layout_constraintCircleAngle = 5310;
        public static final int ConstraintSet_layout_constraintCircleRadius = 5311;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 5312;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 5313;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 5314;
        public static final int ConstraintSet_layout_constraintGuide_begin = 5315;
        public static final int ConstraintSet_layout_constraintGuide_end = 5316;
        public static final int ConstraintSet_layout_constraintGuide_percent = 5317;
        public static final int ConstraintSet_layout_constraintHeight_default = 5318;
        public static final int ConstraintSet_layout_constraintHeight_max = 5319;
        public static final int ConstraintSet_layout_constraintHeight_min = 5320;
        public static final int ConstraintSet_layout_constraintHeight_percent = 5321;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 5322;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 5323;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 5324;
        public static final int ConstraintSet_layout_constraintLeft_creator = 5325;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 5326;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 5327;
        public static final int ConstraintSet_layout_constraintRight_creator = 5328;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 5329;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 5330;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 5331;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 5332;
        public static final int ConstraintSet_layout_constraintTop_creator = 5333;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 5334;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 5335;
        public static final int ConstraintSet_layout_constraintVertical_bias = 5336;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 5337;
        public static final int ConstraintSet_layout_constraintVertical_weight = 5338;
        public static final int ConstraintSet_layout_constraintWidth_default = 5339;
        public static final int ConstraintSet_layout_constraintWidth_max = 5340;
        public static final int ConstraintSet_layout_constraintWidth_min = 5341;
        public static final int ConstraintSet_layout_constraintWidth_percent = 5342;
        public static final int ConstraintSet_layout_editor_absoluteX = 5343;
        public static final int ConstraintSet_layout_editor_absoluteY = 5344;
        public static final int ConstraintSet_layout_goneMarginBottom = 5345;
        public static final int ConstraintSet_layout_goneMarginEnd = 5346;
        public static final int ConstraintSet_layout_goneMarginLeft = 5347;
        public static final int ConstraintSet_layout_goneMarginRight = 5348;
        public static final int ConstraintSet_layout_goneMarginStart = 5349;
        public static final int ConstraintSet_layout_goneMarginTop = 5350;

        /**
         * Source order and numeric order differ in this group. The _Layout_ entries listed first
         * hold 5353 to 5359, while keylines and statusBarBackground listed after them hold the
         * lower 5351 and 5352.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 5353;
        public static final int CoordinatorLayout_Layout_layout_anchor = 5354;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5355;
        public static final int CoordinatorLayout_Layout_layout_behavior = 5356;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5357;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5358;
        public static final int CoordinatorLayout_Layout_layout_keyline = 5359;
        /**
         * These two values are smaller than those of the lines above them. Any check that walks
         * the constants in source order and expects rising numbers would stop here.
         */
        public static final int CoordinatorLayout_keylines = 5351;
        public static final int CoordinatorLayout_statusBarBackground = 5352;

        public static final int DesignTheme_bottomSheetDialogTheme = 5360;
        public static final int DesignTheme_bottomSheetStyle = 5361;
        public static final int DesignTheme_textColorError = 5362;

        public static final int DrawerArrowToggle_arrowHeadLength = 5363;
        public static final int DrawerArrowToggle_arrowShaftLength = 5364;
        public static final int DrawerArrowToggle_barLength = 5365;
        public static final int DrawerArrowToggle_color = 5366;
        public static final int DrawerArrowToggle_drawableSize = 5367;
        public static final int DrawerArrowToggle_gapBetweenBars = 5368;
        public static final int DrawerArrowToggle_spinBars = 5369;
        public static final int DrawerArrowToggle_thickness = 5370;

        public static final int FileNameTextView_ysf_fntMaxLines = 5371;
        public static final int FileNameTextView_ysf_fntText = 5372;
        public static final int FileNameTextView_ysf_fntTextColor = 5373;
        public static final int FileNameTextView_ysf_fntTextSize = 5374;

        /**
         * This entry is listed first but holds 5388, one past the last FloatingActionButton_
         * entry, 5387 for useCompatPadding. The entries below it run 5375 to 5387.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 5388;
        public static final int FloatingActionButton_backgroundTint = 5375;
        public static final int FloatingActionButton_backgroundTintMode = 5376;
        public static final int FloatingActionButton_borderWidth = 5377;
        public static final int FloatingActionButton_elevation = 5378;
        public static final int FloatingActionButton_fabCustomSize = 5379;
        public static final int FloatingActionButton_fabSize = 5380;
        public static final int FloatingActionButton_hideMotionSpec = 5381;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 5382;
        public static final int FloatingActionButton_maxImageSize = 5383;
        public static final int FloatingActionButton_pressedTranslationZ = 5384;
        public static final int FloatingActionButton_rippleColor = 5385;
        public static final int FloatingActionButton_showMotionSpec = 5386;
        public static final int FloatingActionButton_useCompatPadding = 5387;

        /**
         * The values 5389 and 5390 sit between the FloatingActionButton group, which ends at 5388,
         * and the FontFamily group, which starts at 5391.
         */
        public static final int FlowLayout_itemSpacing = 5389;
        public static final int FlowLayout_lineSpacing = 5390;

        /**
         * FontFamilyFont_ is listed before FontFamily_ but holds the higher range, 5398 to 5407.
         * The FontFamily_ entries below hold 5391 to 5397.
         */
        public static final int FontFamilyFont_android_font = 5398;
        public static final int FontFamilyFont_android_fontStyle = 5399;
        public static final int FontFamilyFont_android_fontVariationSettings = 5400;
        public static final int FontFamilyFont_android_fontWeight = 5401;
        public static final int FontFamilyFont_android_ttcIndex = 5402;
        /**
         * The unprefixed font, fontStyle, fontVariationSettings, fontWeight and ttcIndex, at 5403
         * to 5407, are separate ids from their android_ counterparts at 5398 to 5402, even though
         * the suffixes match.
         */
        public static final int FontFamilyFont_font = 5403;
        public static final int FontFamilyFont_fontStyle = 5404;
        public static final int FontFamilyFont_fontVariationSettings = 5405;
        public static final int FontFamilyFont_fontWeight = 5406;
        public static final int FontFamilyFont_ttcIndex = 5407;

        /**
         * This range, 5391 to 5397, lies below the FontFamilyFont_ range listed above. Ordering by
         * value places this group before that one.
         */
        public static final int FontFamily_fontProviderAuthority = 5391;
        public static final int FontFamily_fontProviderCerts = 5392;
        public static final int FontFamily_fontProviderFetchStrategy = 5393;
        public static final int FontFamily_fontProviderFetchTimeout = 5394;
        public static final int FontFamily_fontProviderPackage = 5395;
        public static final int FontFamily_fontProviderQuery = 5396;
        public static final int FontFamily_fontProviderSystemFontFamily = 5397;

        public static final int ForegroundLinearLayout_android_foreground = 5408;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 5409;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 5410;

        /**
         * Fragment_ and FragmentContainerView_ both define android_name and android_tag, at 5412
         * and 5413 against 5414 and 5415. The prefix decides which value applies.
         */
        public static final int Fragment_android_id = 5411;
        public static final int Fragment_android_name = 5412;
        public static final int Fragment_android_tag = 5413;

        public static final int FragmentContainerView_android_name = 5414;
        public static final int FragmentContainerView_android_tag = 5415;

        public static final int GradientColor_android_centerColor = 5416;
        public static final int GradientColor_android_centerX = 5417;
        public static final int GradientColor_android_centerY = 5418;
        public static final int GradientColor_android_endColor = 5419;
        public static final int GradientColor_android_endX = 5420;
        public static final int GradientColor_android_endY = 5421;
        public static final int GradientColor_android_gradientRadius = 5422;
        public static final int GradientColor_android_startColor = 5423;
        public static final int GradientColor_android_startX = 5424;
        public static final int GradientColor_android_startY = 5425;
        public static final int GradientColor_android_tileMode = 5426;
        public static final int GradientColor_android_type = 5427;

        public static final int GradientColorItem_android_color = 5428;
        public static final int GradientColorItem_android_offset = 5429;

        /**
         * This group holds a single member, 5430, bordered directly by 5429 above and 5431 below.
         */
        public static final int LinearConstraintLayout_android_orientation = 5430;

        public static final int LinearLayoutCompat_android_baselineAligned = 5431;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5432;
        public static final int LinearLayoutCompat_android_gravity = 5433;
        public static final int LinearLayoutCompat_android_orientation = 5434;
        public static final int LinearLayoutCompat_android_weightSum = 5435;
        public static final int LinearLayoutCompat_divider = 5436;
        public static final int LinearLayoutCompat_dividerPadding = 5437;
        public static final int LinearLayoutCompat_measureWithLargestChild = 5438;
        public static final int LinearLayoutCompat_showDividers = 5439;

        /**
         * The _Layout_ entries here, 5440 to 5443, follow the plain LinearLayoutCompat_ entries,
         * 5431 to 5439. This is the reverse of the CoordinatorLayout group, where the plain
         * entries hold the lower numbers but are listed last.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5440;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 5441;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 5442;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 5443;

        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5444;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 5445;

        public static final int MaterialButton_android_insetBottom = 5446;
        public static final int MaterialButton_android_insetLeft = 5447;
        public static final int MaterialButton_android_insetRight = 5448;
        public static final int MaterialButton_android_insetTop = 5449;
        /**
         * MaterialButton_backgroundTint, 5450, and FloatingActionButton_backgroundTint, 5375,
         * share a suffix but not a value. The same holds for backgroundTintMode and rippleColor.
         */
        public static final int MaterialButton_backgroundTint = 5450;
        public static final int MaterialButton_backgroundTintMode = 5451;
        public static final int MaterialButton_cornerRadius = 5452;
        public static final int MaterialButton_icon = 5453;
        public static final int MaterialButton_iconGravity = 5454;
        public static final int MaterialButton_iconPadding = 5455;
        public static final int MaterialButton_iconSize = 5456;
        public static final int MaterialButton_iconTint = 5457;
        public static final int MaterialButton_iconTintMode = 5458;
        public static final int MaterialButton_rippleColor = 5459;
        public static final int MaterialButton_strokeColor = 5460;
        public static final int MaterialButton_strokeWidth = 5461;

        /**
         * strokeColor and strokeWidth here, 5462 and 5463, are distinct from the MaterialButton_
         * entries with the same suffixes, 5460 and 5461.
         */
        public static final int MaterialCardView_strokeColor = 5462;
        public static final int MaterialCardView_strokeWidth = 5463;

        /**
         * bottomSheetDialogTheme and bottomSheetStyle also appear under DesignTheme_, as 5360 and
         * 5361. The values here are 5464 and 5465. The last member of this group, 5494, is the
         * highest value in the class.
         */
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 5464;
        public static final int MaterialComponentsTheme_bottomSheetStyle = 5465;
        public static final int MaterialComponentsTheme_chipGroupStyle = 5466;
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 5467;
        public static final int MaterialComponentsTheme_chipStyle = 5468;
        public static final int MaterialComponentsTheme_colorAccent = 5469;
        public static final int MaterialComponentsTheme_colorBackgroundFloating = 5470;
        public static final int MaterialComponentsTheme_colorPrimary = 5471;
        public static final int MaterialComponentsTheme_colorPrimaryDark = 5472;
        public static final int MaterialComponentsTheme_colorSecondary = 5473;
        public static final int MaterialComponentsTheme_editTextStyle = 5474;
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 5475;
        public static final int MaterialComponentsTheme_materialButtonStyle = 5476;
        public static final int MaterialComponentsTheme_materialCardViewStyle = 5477;
        public static final int MaterialComponentsTheme_navigationViewStyle = 5478;
        public static final int MaterialComponentsTheme_scrimBackground = 5479;
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 5480;
        public static final int MaterialComponentsTheme_tabStyle = 5481;
        public static final int MaterialComponentsTheme_textAppearanceBody1 = 5482;
        public static final int MaterialComponentsTheme_textAppearanceBody2 = 5483;
        public static final int MaterialComponentsTheme_textAppearanceButton = 5484;
        public static final int MaterialComponentsTheme_textAppearanceCaption = 5485;
        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 5486;
        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 5487;
        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 5488;
        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 5489;
        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 5490;
        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 5491;
        public static final int MaterialComponentsTheme_textAppearanceOverline = 5492;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 5493;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 5494;
    }
}
