/*
 * Declares fixed integer constants in eight static nested classes: styleable, style, bool, attr,
 * color, anim, array and id. There are no methods and no mutable state. Each field is a public
 * static final int set from a literal, so it is a compile-time constant. javac copies its value
 * into every class that reads it, and it may appear as a switch case label or as an annotation
 * argument. The groups use separate numeric ranges: anim 1 to 38, array 39, attr 40 to 653, bool
 * 654 to 658, color 659 to 1032, style 4341 to 4653, styleable 5194 to 5796 and id 5797 to 5850,
 * so a value found in one group never also names an entry of another.
 */
package com.pridero.videolearn;

// Holds the nested styleable group of resource identifier constants, which map
// styleable attribute names to integer ids.
public final class R2 {
    /**
     * Largest group: 601 constants running from 5194 to 5796. Each name joins a prefix to an
     * attribute name, and the same attribute name recurs under many prefixes with a different
     * number each time. A lookup must therefore use the full prefixed name. For example,
     * buttonTint is 5207 here under CompoundButton_buttonTint but 132 as R2.attr.buttonTint, so
     * passing one where the other is expected hands over an unrelated number.
     */
    public static final class styleable {
        /**
         * Values in this block climb by one per line. scrimAnimationDuration is 5194, and
         * toolbarId, five entries later, is 5194 + 5 = 5199. Inserting an entry between them would
         * either reuse a value held by a later line or shift every later value. Because callers
         * hold inlined copies, any class that reads a shifted constant must be recompiled together
         * with this one, or it keeps the old number.
         */
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 5194;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 5195;
        public static final int CollapsingToolbarLayout_statusBarScrim = 5196;
        /**
         * The suffix title occurs three times in R2 with three numbers:
         * CollapsingToolbarLayout_title is 5197, Toolbar_title is 5768 and R2.attr.title is 606.
         * Code that matches on one of them is not triggered by the others.
         */
        public static final int CollapsingToolbarLayout_title = 5197;
        public static final int CollapsingToolbarLayout_titleEnabled = 5198;
        /**
         * toolbarId, 5199, closes this prefix. The next value used in the class is 5202, not 5200.
         */
        public static final int CollapsingToolbarLayout_toolbarId = 5199;

        /**
         * The numbering jumps here from 5199 to 5202, so 5200 and 5201 name no constant in R2. A
         * constant cannot be reached by adding an offset to its neighbour across a group edge:
         * 5199 + 1 matches nothing, and a switch on 5200 falls through to its default.
         */
        public static final int ColorStateListItem_alpha = 5202;
        /**
         * The android_ infix gives a separate constant. ColorStateListItem_alpha is 5202 while
         * ColorStateListItem_android_alpha is 5203, one apart, and both differ from R2.attr.alpha,
         * which is 81. Choosing between them means picking the exact spelling, not just the
         * attribute word.
         */
        public static final int ColorStateListItem_android_alpha = 5203;
        /**
         * android_color is 5204 under this prefix but 5428 under GradientColorItem_android_color,
         * a gap of 224, so the two are not interchangeable even though their suffixes match.
         */
        public static final int ColorStateListItem_android_color = 5204;

        /**
         * Four CompoundButton entries hold 5205 to 5208. buttonCompat at 5206 and
         * R2.attr.buttonCompat at 126 share a spelling but differ by 5080, a distance that does
         * not hold for other pairs.
         */
        public static final int CompoundButton_android_button = 5205;
        public static final int CompoundButton_buttonCompat = 5206;
        public static final int CompoundButton_buttonTint = 5207;
        public static final int CompoundButton_buttonTintMode = 5208;

        /**
         * The ConstraintLayout_Layout prefix covers 60 consecutive values, 5209 for
         * android_maxHeight through 5268 for layout_optimizationLevel. The next two
         * ConstraintLayout_placeholder entries continue the count to 5270.
         */
        public static final int ConstraintLayout_Layout_android_maxHeight = 5209;
        public static final int ConstraintLayout_Layout_android_maxWidth = 5210;
        public static final int ConstraintLayout_Layout_android_minHeight = 5211;
        public static final int ConstraintLayout_Layout_android_minWidth = 5212;
        /**
         * android_orientation is 5213 here. The same suffix is 5286 under ConstraintSet, 5430
         * under LinearConstraintLayout, 5434 under LinearLayoutCompat and 5590 under RecyclerView,
         * so every orientation read must name its own prefix.
         */
        public static final int ConstraintLayout_Layout_android_orientation = 5213;
        /**
         * barrierAllowsGoneWidgets is 5214 under this prefix, 5298 under ConstraintSet and 97 in
         * R2.attr. The first two differ by 84, but paired entries of the two prefixes are not
         * always 84 apart, as the next note shows.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 5214;
        public static final int ConstraintLayout_Layout_barrierDirection = 5215;
        public static final int ConstraintLayout_Layout_chainUseRtl = 5216;
        public static final int ConstraintLayout_Layout_constraintSet = 5217;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 5218;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 5219;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 5220;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 5221;
        /**
         * The distance between matching entries of the two constraint prefixes changes along the
         * list. ConstraintSet_layout_constraintBaseline_toBaselineOf is 5305 and this one is 5222,
         * a distance of 83. For android_maxHeight the pair is 5282 and 5209, a distance of 73.
         * Mapping one prefix onto the other by a fixed offset would therefore pick wrong entries.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 5222;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 5223;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 5224;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 5225;
        /**
         * constraintCircle, constraintCircleAngle and constraintCircleRadius hold 5226, 5227 and
         * 5228. They are adjacent here because their names sort together, not because the code
         * treats them as a range. Nothing in R2 relies on that adjacency.
         */
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 5226;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 5227;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 5228;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 5229;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 5230;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 5231;
        /**
         * The three Guide entries are 5232, 5233 and 5234 here, while the matching R2.attr fields
         * are 352, 353 and 354. That gives an offset of 4880 for these three, a figure that holds
         * for no wider span than the shown pairs.
         */
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 5232;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 5233;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 5234;
        /**
         * Height_default, Height_max, Height_min and Height_percent run 5235 to 5238, and the
         * matching Width entries further down run 5256 to 5259. The two runs are 21 apart, but
         * that distance is a consequence of alphabetical placement, not a rule callers can use.
         */
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 5235;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 5236;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 5237;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 5238;
        /**
         * Horizontal_bias is 5239 here and Vertical_bias is 5253, 14 apart. The ConstraintSet
         * pair, 5322 and 5336, is also 14 apart, but no code in R2 guarantees such spacing.
         */
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 5239;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 5240;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 5241;
        /**
         * Left_creator starts a block of three at 5242 to 5244. Right_creator starts its block of
         * three at 5245 to 5247, so all six constants occupy consecutive numbers.
         */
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
        /**
         * editor_absoluteX and editor_absoluteY hold 5260 and 5261. The ConstraintSet copies of
         * the same suffixes are 5343 and 5344, so the two groups differ by 83 here, as at the
         * Baseline entries.
         */
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 5260;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 5261;
        /**
         * The six goneMargin entries take 5262 to 5267 in the order Bottom, End, Left, Right,
         * Start, Top. Code that indexes them by direction cannot assume a top-to-bottom or
         * start-to-end numeric order.
         */
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 5262;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 5263;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 5264;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 5265;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 5266;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 5267;
        /**
         * layout_optimizationLevel, at 5268, is the last ConstraintLayout_Layout entry. It has no
         * counterpart under ConstraintSet, one of the reasons the two prefixes drift apart in
         * numbering.
         */
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 5268;
        /**
         * These two carry the ConstraintLayout_placeholder prefix yet continue the numbering
         * straight from 5268 to 5269 and 5270. The numeric run does not mark where one name prefix
         * ends, and only the names do.
         */
        public static final int ConstraintLayout_placeholder_content = 5269;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 5270;

        /**
         * ConstraintSet holds 80 consecutive values, 5271 to 5350. Its first 27 entries,
         * android_alpha at 5271 through android_visibility at 5297, carry the android_ infix.
         */
        public static final int ConstraintSet_android_alpha = 5271;
        public static final int ConstraintSet_android_elevation = 5272;
        /**
         * ConstraintSet_android_id is 5273. Other _android_id constants in R2 are
         * Fragment_android_id at 5411, MenuGroup_android_id at 5498, MenuItem_android_id at 5511
         * and ViewStubCompat_android_id at 5785, each a separate value.
         */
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
        /**
         * The rotation, scale, pivot and translation entries fill 5287 to 5296 in name order.
         * translationZ, at 5296, is followed directly by android_visibility at 5297, the last
         * android_ entry of this prefix.
         */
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
        /**
         * From here the ConstraintSet names drop the android_ infix and mirror the
         * ConstraintLayout_Layout suffixes. barrierAllowsGoneWidgets, the first of them, is 5298,
         * which is 84 above its ConstraintLayout_Layout twin at 5214.
         */
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 5298;
        public static final int ConstraintSet_barrierDirection = 5299;
        public static final int ConstraintSet_chainUseRtl = 5300;
        /**
         * constraint_referenced_ids is 5301 here, 5218 under ConstraintLayout_Layout and 192 in
         * R2.attr: three values for one suffix.
         */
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
        /**
         * editor_absoluteX is 5343 here and 5260 under ConstraintLayout_Layout. Both use the same
         * suffix, so only the prefix decides which group a reader of the value meant.
         */
        public static final int ConstraintSet_layout_editor_absoluteX = 5343;
        public static final int ConstraintSet_layout_editor_absoluteY = 5344;
        public static final int ConstraintSet_layout_goneMarginBottom = 5345;
        public static final int ConstraintSet_layout_goneMarginEnd = 5346;
        public static final int ConstraintSet_layout_goneMarginLeft = 5347;
        public static final int ConstraintSet_layout_goneMarginRight = 5348;
        public static final int ConstraintSet_layout_goneMarginStart = 5349;
        /**
         * goneMarginTop, 5350, is the last ConstraintSet value. The very next number, 5351,
         * belongs to CoordinatorLayout_keylines, which appears below the CoordinatorLayout_Layout
         * entries rather than above them.
         */
        public static final int ConstraintSet_layout_goneMarginTop = 5350;

        /**
         * The CoordinatorLayout_Layout entries start at 5353. The two values just before them,
         * 5351 and 5352, are held by keylines and statusBarBackground further down, so source
         * order and numeric order disagree within this prefix.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 5353;
        public static final int CoordinatorLayout_Layout_layout_anchor = 5354;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5355;
        /**
         * layout_behavior is 5356 here. The bare R2.attr.layout_behavior is 336, and code
         * comparing against one of them does not match the other.
         */
        public static final int CoordinatorLayout_Layout_layout_behavior = 5356;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5357;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5358;
        /**
         * layout_keyline is 5359, the highest CoordinatorLayout value. The similarly named
         * keylines is 5351 and R2.attr.keylines is 329, all three different.
         */
        public static final int CoordinatorLayout_Layout_layout_keyline = 5359;
        /**
         * These two hold the lowest CoordinatorLayout numbers, 5351 and 5352, although they appear
         * after entries numbered up to 5359. Reordering lines in this block changes no value,
         * because each constant carries its own literal.
         */
        public static final int CoordinatorLayout_keylines = 5351;
        public static final int CoordinatorLayout_statusBarBackground = 5352;

        /**
         * bottomSheetDialogTheme is 5360 under DesignTheme, 5464 under MaterialComponentsTheme and
         * 110 in R2.attr. The two theme prefixes each keep their own copy, so both must be checked
         * if code handles either.
         */
        public static final int DesignTheme_bottomSheetDialogTheme = 5360;
        public static final int DesignTheme_bottomSheetStyle = 5361;
        /**
         * textColorError is 5362 here and 590 in R2.attr, a distance of 4772, while the
         * DesignTheme entries just above it have other distances to their attr twins.
         */
        public static final int DesignTheme_textColorError = 5362;

        /**
         * Eight DrawerArrowToggle entries occupy 5363 to 5370. DrawerArrowToggle_color is 5366,
         * whereas the bare R2.attr.color is 178.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 5363;
        public static final int DrawerArrowToggle_arrowShaftLength = 5364;
        public static final int DrawerArrowToggle_barLength = 5365;
        public static final int DrawerArrowToggle_color = 5366;
        public static final int DrawerArrowToggle_drawableSize = 5367;
        public static final int DrawerArrowToggle_gapBetweenBars = 5368;
        public static final int DrawerArrowToggle_spinBars = 5369;
        public static final int DrawerArrowToggle_thickness = 5370;

        /**
         * The four FileNameTextView entries, 5371 to 5374, pair with R2.attr ysf_fntMaxLines to
         * ysf_fntTextSize, 640 to 643, in the same order. Each pair differs by exactly 4731, for
         * example 5373 − 642 = 4731. That offset holds only for these four pairs.
         */
        public static final int FileNameTextView_ysf_fntMaxLines = 5371;
        public static final int FileNameTextView_ysf_fntText = 5372;
        public static final int FileNameTextView_ysf_fntTextColor = 5373;
        public static final int FileNameTextView_ysf_fntTextSize = 5374;

        /**
         * behavior_autoHide under the FloatingActionButton_Behavior_Layout prefix is 5388. It
         * appears before the plain FloatingActionButton entries yet holds the value after their
         * last one, 5387.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 5388;
        /**
         * Thirteen FloatingActionButton entries hold 5375 to 5387. backgroundTint is 5375 here,
         * 5450 under MaterialButton, 5783 under ViewBackgroundHelper and 94 in R2.attr: four
         * values for one suffix.
         */
        public static final int FloatingActionButton_backgroundTint = 5375;
        public static final int FloatingActionButton_backgroundTintMode = 5376;
        public static final int FloatingActionButton_borderWidth = 5377;
        public static final int FloatingActionButton_elevation = 5378;
        /**
         * fabCustomSize and fabSize are 5379 and 5380 here and 262 and 263 in R2.attr. Each pair
         * differs by 5117.
         */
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
         * FlowLayout itemSpacing and lineSpacing are 5389 and 5390 here. In R2.attr they are 324
         * and 398, so their distances to the attr fields are 5065 and 4992. Adjacent styleable
         * values do not imply adjacent attr values.
         */
        public static final int FlowLayout_itemSpacing = 5389;
        public static final int FlowLayout_lineSpacing = 5390;

        /**
         * The ten FontFamilyFont entries, 5398 to 5407, appear before the FontFamily entries that
         * hold the lower numbers 5391 to 5397. Each android_ entry here is exactly 5 below its
         * plain twin, for example android_fontWeight 5401 and fontWeight 5406.
         */
        public static final int FontFamilyFont_android_font = 5398;
        public static final int FontFamilyFont_android_fontStyle = 5399;
        public static final int FontFamilyFont_android_fontVariationSettings = 5400;
        public static final int FontFamilyFont_android_fontWeight = 5401;
        public static final int FontFamilyFont_android_ttcIndex = 5402;
        /**
         * FontFamilyFont_font is 5403 and R2.attr.font is 271. The plain font entry starts the
         * second half of this prefix, whose five values run 5403 to 5407.
         */
        public static final int FontFamilyFont_font = 5403;
        public static final int FontFamilyFont_fontStyle = 5404;
        public static final int FontFamilyFont_fontVariationSettings = 5405;
        public static final int FontFamilyFont_fontWeight = 5406;
        public static final int FontFamilyFont_ttcIndex = 5407;

        /**
         * The seven FontFamily entries, 5391 to 5397, line up with R2.attr fontProviderAuthority
         * to fontProviderSystemFontFamily, 273 to 279. Each pair differs by 5118, for example 5397
         * − 279 = 5118.
         */
        public static final int FontFamily_fontProviderAuthority = 5391;
        public static final int FontFamily_fontProviderCerts = 5392;
        public static final int FontFamily_fontProviderFetchStrategy = 5393;
        public static final int FontFamily_fontProviderFetchTimeout = 5394;
        public static final int FontFamily_fontProviderPackage = 5395;
        public static final int FontFamily_fontProviderQuery = 5396;
        public static final int FontFamily_fontProviderSystemFontFamily = 5397;

        /**
         * ForegroundLinearLayout holds 5408 to 5410. Only foregroundInsidePadding has a plain
         * R2.attr twin, 283. The two android_ entries have none in that class.
         */
        public static final int ForegroundLinearLayout_android_foreground = 5408;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 5409;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 5410;

        /**
         * Fragment_android_name and Fragment_android_tag are 5412 and 5413. FragmentContainerView
         * uses the same two suffixes at 5414 and 5415, exactly 2 higher, because a single
         * Fragment_android_id entry precedes them.
         */
        public static final int Fragment_android_id = 5411;
        public static final int Fragment_android_name = 5412;
        public static final int Fragment_android_tag = 5413;

        /**
         * FragmentContainerView has only name and tag entries, with no android_id entry, which is
         * why its numbering is two, not three, long.
         */
        public static final int FragmentContainerView_android_name = 5414;
        public static final int FragmentContainerView_android_tag = 5415;

        /**
         * GradientColor holds twelve android_ entries, 5416 to 5427. They are ordered by name, so
         * the start, center and end entries are not numerically grouped: centerColor is 5416 while
         * startColor is 5423.
         */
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

        /**
         * GradientColorItem_android_color is 5428, while ColorStateListItem_android_color is 5204.
         * Both follow the same naming pattern but are 224 apart.
         */
        public static final int GradientColorItem_android_color = 5428;
        public static final int GradientColorItem_android_offset = 5429;

        /**
         * LinearConstraintLayout is a single-entry prefix, 5430, placed between GradientColorItem
         * at 5429 and LinearLayoutCompat at 5431.
         */
        public static final int LinearConstraintLayout_android_orientation = 5430;

        /**
         * LinearLayoutCompat holds nine entries, 5431 to 5439, and LinearLayoutCompat_Layout holds
         * four more, 5440 to 5443. A search for names beginning with LinearLayoutCompat_ returns
         * all thirteen, so callers wanting only one group must match the longer prefix.
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 5431;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5432;
        public static final int LinearLayoutCompat_android_gravity = 5433;
        public static final int LinearLayoutCompat_android_orientation = 5434;
        public static final int LinearLayoutCompat_android_weightSum = 5435;
        /**
         * divider and dividerPadding are 5436 and 5437 here, while R2.attr divider and
         * dividerPadding are 221 and 223. The attr pair is two apart because dividerHorizontal
         * sits between them there.
         */
        public static final int LinearLayoutCompat_divider = 5436;
        public static final int LinearLayoutCompat_dividerPadding = 5437;
        public static final int LinearLayoutCompat_measureWithLargestChild = 5438;
        public static final int LinearLayoutCompat_showDividers = 5439;

        /**
         * The _Layout entries repeat suffixes from elsewhere. android_layout_gravity is 5440 here
         * and 5353 under CoordinatorLayout_Layout, android_layout_height is 5441 here and 5274
         * under ConstraintSet.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5440;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 5441;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 5442;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 5443;

        /**
         * ListPopupWindow has two android_ entries, 5444 and 5445, and no plain entries.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5444;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 5445;

        /**
         * MaterialButton holds sixteen entries, 5446 to 5461. The four android_inset entries come
         * first, in the order Bottom, Left, Right, Top, so the sides are numbered alphabetically,
         * not clockwise.
         */
        public static final int MaterialButton_android_insetBottom = 5446;
        public static final int MaterialButton_android_insetLeft = 5447;
        public static final int MaterialButton_android_insetRight = 5448;
        public static final int MaterialButton_android_insetTop = 5449;
        public static final int MaterialButton_backgroundTint = 5450;
        public static final int MaterialButton_backgroundTintMode = 5451;
        /**
         * cornerRadius is 5452 here and 209 in R2.attr. In R2.attr, dialogCornerRadius at 217 and
         * chipCornerRadius at 149 are separate fields, not variants of this one.
         */
        public static final int MaterialButton_cornerRadius = 5452;
        public static final int MaterialButton_icon = 5453;
        public static final int MaterialButton_iconGravity = 5454;
        public static final int MaterialButton_iconPadding = 5455;
        public static final int MaterialButton_iconSize = 5456;
        public static final int MaterialButton_iconTint = 5457;
        public static final int MaterialButton_iconTintMode = 5458;
        /**
         * rippleColor is 5459 here, 5385 under FloatingActionButton, and 492 in R2.attr, so each
         * button prefix carries its own constant.
         */
        public static final int MaterialButton_rippleColor = 5459;
        public static final int MaterialButton_strokeColor = 5460;
        public static final int MaterialButton_strokeWidth = 5461;

        /**
         * MaterialCardView has only stroke entries, 5462 and 5463. They sit directly after
         * MaterialButton's strokeColor and strokeWidth at 5460 and 5461, four consecutive numbers
         * for two pairs of identical suffixes.
         */
        public static final int MaterialCardView_strokeColor = 5462;
        public static final int MaterialCardView_strokeWidth = 5463;

        /**
         * MaterialComponentsTheme holds 32 entries, 5464 to 5495. The blank line before
         * textInputStyle does not start a new block: 5494 is followed by 5495 as everywhere else.
         */
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 5464;
        public static final int MaterialComponentsTheme_bottomSheetStyle = 5465;
        public static final int MaterialComponentsTheme_chipGroupStyle = 5466;
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 5467;
        public static final int MaterialComponentsTheme_chipStyle = 5468;
        /**
         * colorAccent is 5469 here, 179 in R2.attr, and 822 in R2.color. The R2.color constant is
         * a field of a different nested class, so the three never clash as names, but their values
         * differ.
         */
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
        /**
         * The distance to R2.attr is not constant even inside this prefix. textAppearanceBody1 is
         * 5482 against 568 and Headline1 is 5486 against 572, both 4914 apart, but Subtitle1 is
         * 5493 against 587, only 4906 apart.
         */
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
        /**
         * textAppearanceSubtitle2, 5494, is directly followed by textInputStyle at 5495 on the
         * other side of the blank line.
         */
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 5494;

        /**
         * textInputStyle closes the theme prefix at 5495. The next line starts MenuGroup at 5496
         * with no blank line between them, so spacing in the source does not mark group edges
         * either.
         */
        public static final int MaterialComponentsTheme_textInputStyle = 5495;
        /**
         * MenuGroup holds six android_ entries, 5496 to 5501, with no plain entries.
         */
        public static final int MenuGroup_android_checkableBehavior = 5496;
        public static final int MenuGroup_android_enabled = 5497;
        public static final int MenuGroup_android_id = 5498;
        public static final int MenuGroup_android_menuCategory = 5499;
        public static final int MenuGroup_android_orderInCategory = 5500;
        public static final int MenuGroup_android_visible = 5501;
        /**
         * MenuItem holds 23 entries, 5502 to 5524. Its thirteen android_ entries, 5506 to 5518,
         * sit in the middle, between alphabeticModifiers at 5505 and contentDescription at 5519,
         * because the names are sorted as whole strings.
         */
        public static final int MenuItem_actionLayout = 5502;
        public static final int MenuItem_actionProviderClass = 5503;
        public static final int MenuItem_actionViewClass = 5504;
        public static final int MenuItem_alphabeticModifiers = 5505;
        public static final int MenuItem_android_alphabeticShortcut = 5506;
        public static final int MenuItem_android_checkable = 5507;
        public static final int MenuItem_android_checked = 5508;
        public static final int MenuItem_android_enabled = 5509;
        public static final int MenuItem_android_icon = 5510;
        public static final int MenuItem_android_id = 5511;
        public static final int MenuItem_android_menuCategory = 5512;
        public static final int MenuItem_android_numericShortcut = 5513;
        public static final int MenuItem_android_onClick = 5514;
        public static final int MenuItem_android_orderInCategory = 5515;
        public static final int MenuItem_android_title = 5516;
        public static final int MenuItem_android_titleCondensed = 5517;
        public static final int MenuItem_android_visible = 5518;
        public static final int MenuItem_contentDescription = 5519;
        /**
         * iconTint is 5520 here, 5457 under MaterialButton and 307 in R2.attr. iconTintMode
         * follows each of them by one, at 5521, 5458 and 308.
         */
        public static final int MenuItem_iconTint = 5520;
        public static final int MenuItem_iconTintMode = 5521;
        public static final int MenuItem_numericModifiers = 5522;
        public static final int MenuItem_showAsAction = 5523;
        public static final int MenuItem_tooltipText = 5524;
        /**
         * MenuView holds nine entries, 5525 to 5533, seven with the android_ infix and two plain.
         */
        public static final int MenuView_android_headerBackground = 5525;
        public static final int MenuView_android_horizontalDivider = 5526;
        public static final int MenuView_android_itemBackground = 5527;
        public static final int MenuView_android_itemIconDisabledAlpha = 5528;
        public static final int MenuView_android_itemTextAppearance = 5529;
        public static final int MenuView_android_verticalDivider = 5530;
        public static final int MenuView_android_windowAnimationStyle = 5531;
        public static final int MenuView_preserveIconSpacing = 5532;
        public static final int MenuView_subMenuArrow = 5533;
        /**
         * MultipleStatusLayout packs six entries into 5534 to 5539. Their R2.attr twins are
         * scattered: customView 215, emptyView 242, errorView 248, loadingView 414, noNetworkView
         * 429, requestView 488. Consecutive styleable values do not imply nearby attr values.
         */
        public static final int MultipleStatusLayout_customView = 5534;
        public static final int MultipleStatusLayout_emptyView = 5535;
        public static final int MultipleStatusLayout_errorView = 5536;
        public static final int MultipleStatusLayout_loadingView = 5537;
        public static final int MultipleStatusLayout_noNetworkView = 5538;
        public static final int MultipleStatusLayout_requestView = 5539;
        /**
         * NavigationView holds twelve entries, 5540 to 5551. itemBackground is 5545 here and 5527
         * under MenuView_android_itemBackground. Those two differ both in prefix and in the
         * android_ infix.
         */
        public static final int NavigationView_android_background = 5540;
        public static final int NavigationView_android_fitsSystemWindows = 5541;
        public static final int NavigationView_android_maxWidth = 5542;
        public static final int NavigationView_elevation = 5543;
        public static final int NavigationView_headerLayout = 5544;
        public static final int NavigationView_itemBackground = 5545;
        public static final int NavigationView_itemHorizontalPadding = 5546;
        public static final int NavigationView_itemIconPadding = 5547;
        public static final int NavigationView_itemIconTint = 5548;
        public static final int NavigationView_itemTextAppearance = 5549;
        public static final int NavigationView_itemTextColor = 5550;
        /**
         * NavigationView_menu is 5551, Toolbar_menu is 5761 and R2.attr.menu is 423.
         */
        public static final int NavigationView_menu = 5551;
        /**
         * PopupWindow holds 5552 to 5554, and the one PopupWindowBackgroundState entry follows at
         * 5555. Its suffix state_above_anchor is 521 in R2.attr.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 5552;
        public static final int PopupWindow_android_popupBackground = 5553;
        public static final int PopupWindow_overlapAnchor = 5554;
        public static final int PopupWindowBackgroundState_state_above_anchor = 5555;
        /**
         * The 31 QRCodeView entries, 5556 to 5586, mirror R2.attr qrcv_animTime to qrcv_topOffset,
         * 451 to 481, in the same order. Each pair differs by 5105, for example 5586 − 481 = 5105.
         */
        public static final int QRCodeView_qrcv_animTime = 5556;
        public static final int QRCodeView_qrcv_barCodeTipText = 5557;
        public static final int QRCodeView_qrcv_barcodeRectHeight = 5558;
        public static final int QRCodeView_qrcv_borderColor = 5559;
        public static final int QRCodeView_qrcv_borderSize = 5560;
        public static final int QRCodeView_qrcv_cornerColor = 5561;
        public static final int QRCodeView_qrcv_cornerLength = 5562;
        public static final int QRCodeView_qrcv_cornerSize = 5563;
        public static final int QRCodeView_qrcv_customGridScanLineDrawable = 5564;
        public static final int QRCodeView_qrcv_customScanLineDrawable = 5565;
        public static final int QRCodeView_qrcv_isBarcode = 5566;
        public static final int QRCodeView_qrcv_isCenterVertical = 5567;
        public static final int QRCodeView_qrcv_isOnlyDecodeScanBoxArea = 5568;
        public static final int QRCodeView_qrcv_isScanLineReverse = 5569;
        public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 5570;
        public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 5571;
        public static final int QRCodeView_qrcv_isShowTipBackground = 5572;
        public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 5573;
        public static final int QRCodeView_qrcv_isTipTextBelowRect = 5574;
        public static final int QRCodeView_qrcv_maskColor = 5575;
        public static final int QRCodeView_qrcv_qrCodeTipText = 5576;
        public static final int QRCodeView_qrcv_rectWidth = 5577;
        public static final int QRCodeView_qrcv_scanLineColor = 5578;
        public static final int QRCodeView_qrcv_scanLineMargin = 5579;
        public static final int QRCodeView_qrcv_scanLineSize = 5580;
        public static final int QRCodeView_qrcv_tipBackgroundColor = 5581;
        public static final int QRCodeView_qrcv_tipTextColor = 5582;
        public static final int QRCodeView_qrcv_tipTextMargin = 5583;
        public static final int QRCodeView_qrcv_tipTextSize = 5584;
        public static final int QRCodeView_qrcv_toolbarHeight = 5585;
        public static final int QRCodeView_qrcv_topOffset = 5586;
        /**
         * RecycleListView and RecyclerView are distinct prefixes, one letter apart.
         * RecycleListView holds 5587 and 5588, and RecyclerView starts at 5589, so a search on
         * either spelling must be exact.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 5587;
        public static final int RecycleListView_paddingTopNoTitle = 5588;
        /**
         * RecyclerView holds eleven entries, 5589 to 5599. layoutManager, reverseLayout, spanCount
         * and stackFromEnd are 5596 to 5599 here and 333, 489, 514 and 520 in R2.attr.
         */
        public static final int RecyclerView_android_descendantFocusability = 5589;
        public static final int RecyclerView_android_orientation = 5590;
        public static final int RecyclerView_fastScrollEnabled = 5591;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 5592;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5593;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5594;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 5595;
        public static final int RecyclerView_layoutManager = 5596;
        public static final int RecyclerView_reverseLayout = 5597;
        public static final int RecyclerView_spanCount = 5598;
        public static final int RecyclerView_stackFromEnd = 5599;
        /**
         * RollingTextView holds eleven entries, 5600 to 5610: ten android_ text attributes and one
         * plain duration at 5610, whose R2.attr twin is 237.
         */
        public static final int RollingTextView_android_gravity = 5600;
        public static final int RollingTextView_android_shadowColor = 5601;
        public static final int RollingTextView_android_shadowDx = 5602;
        public static final int RollingTextView_android_shadowDy = 5603;
        public static final int RollingTextView_android_shadowRadius = 5604;
        public static final int RollingTextView_android_text = 5605;
        public static final int RollingTextView_android_textAppearance = 5606;
        public static final int RollingTextView_android_textColor = 5607;
        public static final int RollingTextView_android_textSize = 5608;
        public static final int RollingTextView_android_textStyle = 5609;
        public static final int RollingTextView_duration = 5610;
        /**
         * RoundRectImageView's four radius entries take 5611 to 5614 in the order leftBottom,
         * leftTop, rightBottom, rightTop. In R2.attr the same names are 394, 395, 490 and 491, so
         * the left and right pairs are 95 apart there.
         */
        public static final int RoundRectImageView_leftBottomRadius = 5611;
        public static final int RoundRectImageView_leftTopRadius = 5612;
        public static final int RoundRectImageView_rightBottomRadius = 5613;
        public static final int RoundRectImageView_rightTopRadius = 5614;
        /**
         * ScrimInsetsFrameLayout_insetForeground (5615) and
         * ScrollingViewBehavior_Layout_behavior_overlapTop (5616) are each the only entry of their
         * prefix. Their R2.attr twins are 313 and 102.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 5615;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 5616;
        /**
         * SearchView holds seventeen entries, 5617 to 5633: four android_ entries then thirteen
         * plain ones. SearchView_layout, at 5626, is a separate value from R2.attr.layout, which
         * is 332.
         */
        public static final int SearchView_android_focusable = 5617;
        public static final int SearchView_android_imeOptions = 5618;
        public static final int SearchView_android_inputType = 5619;
        public static final int SearchView_android_maxWidth = 5620;
        public static final int SearchView_closeIcon = 5621;
        public static final int SearchView_commitIcon = 5622;
        public static final int SearchView_defaultQueryHint = 5623;
        public static final int SearchView_goIcon = 5624;
        public static final int SearchView_iconifiedByDefault = 5625;
        public static final int SearchView_layout = 5626;
        public static final int SearchView_queryBackground = 5627;
        public static final int SearchView_queryHint = 5628;
        public static final int SearchView_searchHintIcon = 5629;
        public static final int SearchView_searchIcon = 5630;
        public static final int SearchView_submitBackground = 5631;
        public static final int SearchView_suggestionRowLayout = 5632;
        public static final int SearchView_voiceIcon = 5633;
        /**
         * shadowColor is 5634 under ShadowContainer, 5601 under
         * RollingTextView_android_shadowColor, 5701 under TextAppearance_android_shadowColor, and
         * 502 in R2.attr.
         */
        public static final int ShadowContainer_shadowColor = 5634;
        public static final int ShadowContainer_shadowRound = 5635;
        /**
         * The five ShapedImageView entries, 5636 to 5640, pair with R2.attr ysf_siv_border_color
         * to ysf_siv_shape, 649 to 653. Each pair differs by 4987.
         */
        public static final int ShapedImageView_ysf_siv_border_color = 5636;
        public static final int ShapedImageView_ysf_siv_border_overlay = 5637;
        public static final int ShapedImageView_ysf_siv_border_width = 5638;
        public static final int ShapedImageView_ysf_siv_fill_color = 5639;
        public static final int ShapedImageView_ysf_siv_shape = 5640;
        /**
         * Snackbar holds two entries, 5641 and 5642, and SnackbarLayout three, 5643 to 5645.
         * snackbarButtonStyle also appears under MaterialComponentsTheme at 5480, a separate
         * value.
         */
        public static final int Snackbar_snackbarButtonStyle = 5641;
        public static final int Snackbar_snackbarStyle = 5642;
        public static final int SnackbarLayout_android_maxWidth = 5643;
        public static final int SnackbarLayout_elevation = 5644;
        public static final int SnackbarLayout_maxActionInlineWidth = 5645;
        /**
         * Spinner holds 5646 to 5650. Spinner_popupTheme is 5650, Toolbar_popupTheme is 5764 and
         * R2.attr.popupTheme is 445.
         */
        public static final int Spinner_android_dropDownWidth = 5646;
        public static final int Spinner_android_entries = 5647;
        public static final int Spinner_android_popupBackground = 5648;
        public static final int Spinner_android_prompt = 5649;
        public static final int Spinner_popupTheme = 5650;
        /**
         * StateListDrawable holds six android_ entries, 5651 to 5656, and StateListDrawableItem
         * adds one at 5657. The longer prefix again begins with the shorter one.
         */
        public static final int StateListDrawable_android_constantSize = 5651;
        public static final int StateListDrawable_android_dither = 5652;
        public static final int StateListDrawable_android_enterFadeDuration = 5653;
        public static final int StateListDrawable_android_exitFadeDuration = 5654;
        public static final int StateListDrawable_android_variablePadding = 5655;
        public static final int StateListDrawable_android_visible = 5656;
        public static final int StateListDrawableItem_android_drawable = 5657;
        /**
         * SwitchCompat holds fourteen entries, 5658 to 5671. Its thumb and track entries map to
         * R2.attr thumbTint 599, thumbTintMode 600, track 623, trackTint 624 and trackTintMode
         * 625.
         */
        public static final int SwitchCompat_android_textOff = 5658;
        public static final int SwitchCompat_android_textOn = 5659;
        public static final int SwitchCompat_android_thumb = 5660;
        public static final int SwitchCompat_showText = 5661;
        public static final int SwitchCompat_splitTrack = 5662;
        public static final int SwitchCompat_switchMinWidth = 5663;
        public static final int SwitchCompat_switchPadding = 5664;
        public static final int SwitchCompat_switchTextAppearance = 5665;
        public static final int SwitchCompat_thumbTextPadding = 5666;
        public static final int SwitchCompat_thumbTint = 5667;
        public static final int SwitchCompat_thumbTintMode = 5668;
        public static final int SwitchCompat_track = 5669;
        public static final int SwitchCompat_trackTint = 5670;
        public static final int SwitchCompat_trackTintMode = 5671;
        /**
         * TabItem has three android_ entries, 5672 to 5674, and TabLayout begins at 5675 directly
         * after them.
         */
        public static final int TabItem_android_icon = 5672;
        public static final int TabItem_android_layout = 5673;
        public static final int TabItem_android_text = 5674;
        /**
         * TabLayout holds 25 entries, 5675 to 5699. Against R2.attr the offset is 5134 up to
         * tabSelectedTextColor (5696 against 562). It then drops to 5133 from tabTextAppearance
         * (5697 against 564) onward, because R2.attr.tabStyle, 563, has no TabLayout entry.
         */
        public static final int TabLayout_tabBackground = 5675;
        public static final int TabLayout_tabContentStart = 5676;
        public static final int TabLayout_tabGravity = 5677;
        public static final int TabLayout_tabIconTint = 5678;
        public static final int TabLayout_tabIconTintMode = 5679;
        public static final int TabLayout_tabIndicator = 5680;
        public static final int TabLayout_tabIndicatorAnimationDuration = 5681;
        public static final int TabLayout_tabIndicatorColor = 5682;
        public static final int TabLayout_tabIndicatorFullWidth = 5683;
        public static final int TabLayout_tabIndicatorGravity = 5684;
        public static final int TabLayout_tabIndicatorHeight = 5685;
        public static final int TabLayout_tabInlineLabel = 5686;
        public static final int TabLayout_tabMaxWidth = 5687;
        public static final int TabLayout_tabMinWidth = 5688;
        public static final int TabLayout_tabMode = 5689;
        public static final int TabLayout_tabPadding = 5690;
        public static final int TabLayout_tabPaddingBottom = 5691;
        public static final int TabLayout_tabPaddingEnd = 5692;
        public static final int TabLayout_tabPaddingStart = 5693;
        public static final int TabLayout_tabPaddingTop = 5694;
        public static final int TabLayout_tabRippleColor = 5695;
        public static final int TabLayout_tabSelectedTextColor = 5696;
        public static final int TabLayout_tabTextAppearance = 5697;
        public static final int TabLayout_tabTextColor = 5698;
        public static final int TabLayout_tabUnboundedRipple = 5699;
        /**
         * TextAppearance holds sixteen entries, 5700 to 5715. R2.style also has constants whose
         * names start with TextAppearance_, such as TextAppearance_AppCompat at 4582. Only the
         * nested class name tells the two sets apart.
         */
        public static final int TextAppearance_android_fontFamily = 5700;
        public static final int TextAppearance_android_shadowColor = 5701;
        public static final int TextAppearance_android_shadowDx = 5702;
        public static final int TextAppearance_android_shadowDy = 5703;
        public static final int TextAppearance_android_shadowRadius = 5704;
        public static final int TextAppearance_android_textColor = 5705;
        public static final int TextAppearance_android_textColorHint = 5706;
        public static final int TextAppearance_android_textColorLink = 5707;
        public static final int TextAppearance_android_textFontWeight = 5708;
        public static final int TextAppearance_android_textSize = 5709;
        public static final int TextAppearance_android_textStyle = 5710;
        public static final int TextAppearance_android_typeface = 5711;
        /**
         * TextAppearance_fontFamily is 5712 while TextAppearance_android_fontFamily is 5700, and
         * R2.attr.fontFamily is 272.
         */
        public static final int TextAppearance_fontFamily = 5712;
        public static final int TextAppearance_fontVariationSettings = 5713;
        public static final int TextAppearance_textAllCaps = 5714;
        public static final int TextAppearance_textLocale = 5715;
        /**
         * TextInputLayout holds 28 entries, 5716 to 5743. Its nine box entries, 5718 to 5726, pair
         * with R2.attr boxBackgroundColor to boxStrokeWidth, 112 to 120, each 5606 apart.
         */
        public static final int TextInputLayout_android_hint = 5716;
        public static final int TextInputLayout_android_textColorHint = 5717;
        public static final int TextInputLayout_boxBackgroundColor = 5718;
        public static final int TextInputLayout_boxBackgroundMode = 5719;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 5720;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 5721;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 5722;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 5723;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 5724;
        public static final int TextInputLayout_boxStrokeColor = 5725;
        public static final int TextInputLayout_boxStrokeWidth = 5726;
        public static final int TextInputLayout_counterEnabled = 5727;
        public static final int TextInputLayout_counterMaxLength = 5728;
        public static final int TextInputLayout_counterOverflowTextAppearance = 5729;
        public static final int TextInputLayout_counterTextAppearance = 5730;
        public static final int TextInputLayout_errorEnabled = 5731;
        public static final int TextInputLayout_errorTextAppearance = 5732;
        public static final int TextInputLayout_helperText = 5733;
        public static final int TextInputLayout_helperTextEnabled = 5734;
        public static final int TextInputLayout_helperTextTextAppearance = 5735;
        public static final int TextInputLayout_hintAnimationEnabled = 5736;
        public static final int TextInputLayout_hintEnabled = 5737;
        public static final int TextInputLayout_hintTextAppearance = 5738;
        /**
         * The five passwordToggle entries run 5739 to 5743 here and 439 to 443 in R2.attr, a
         * constant distance of 5300 for these five only.
         */
        public static final int TextInputLayout_passwordToggleContentDescription = 5739;
        public static final int TextInputLayout_passwordToggleDrawable = 5740;
        public static final int TextInputLayout_passwordToggleEnabled = 5741;
        public static final int TextInputLayout_passwordToggleTint = 5742;
        public static final int TextInputLayout_passwordToggleTintMode = 5743;
        /**
         * ThemeEnforcement holds 5744 to 5746. enforceMaterialTheme and enforceTextAppearance map
         * to R2.attr values 244 and 245.
         */
        public static final int ThemeEnforcement_android_textAppearance = 5744;
        public static final int ThemeEnforcement_enforceMaterialTheme = 5745;
        public static final int ThemeEnforcement_enforceTextAppearance = 5746;
        /**
         * Toolbar holds 30 entries, 5747 to 5776. Toolbar_title is 5768 and Toolbar_titleTextColor
         * 5776, while R2.attr.title and R2.attr.titleTextColor are 606 and 615.
         */
        public static final int Toolbar_android_gravity = 5747;
        public static final int Toolbar_android_minHeight = 5748;
        public static final int Toolbar_buttonGravity = 5749;
        public static final int Toolbar_collapseContentDescription = 5750;
        public static final int Toolbar_collapseIcon = 5751;
        public static final int Toolbar_contentInsetEnd = 5752;
        public static final int Toolbar_contentInsetEndWithActions = 5753;
        public static final int Toolbar_contentInsetLeft = 5754;
        public static final int Toolbar_contentInsetRight = 5755;
        public static final int Toolbar_contentInsetStart = 5756;
        public static final int Toolbar_contentInsetStartWithNavigation = 5757;
        public static final int Toolbar_logo = 5758;
        public static final int Toolbar_logoDescription = 5759;
        public static final int Toolbar_maxButtonHeight = 5760;
        public static final int Toolbar_menu = 5761;
        public static final int Toolbar_navigationContentDescription = 5762;
        public static final int Toolbar_navigationIcon = 5763;
        public static final int Toolbar_popupTheme = 5764;
        public static final int Toolbar_subtitle = 5765;
        public static final int Toolbar_subtitleTextAppearance = 5766;
        public static final int Toolbar_subtitleTextColor = 5767;
        public static final int Toolbar_title = 5768;
        public static final int Toolbar_titleMargin = 5769;
        public static final int Toolbar_titleMarginBottom = 5770;
        public static final int Toolbar_titleMarginEnd = 5771;
        public static final int Toolbar_titleMarginStart = 5772;
        public static final int Toolbar_titleMarginTop = 5773;
        /**
         * titleMargins (5774) is a separate constant from titleMargin (5769), five values apart
         * here and five apart in R2.attr as well, at 613 and 608.
         */
        public static final int Toolbar_titleMargins = 5774;
        public static final int Toolbar_titleTextAppearance = 5775;
        public static final int Toolbar_titleTextColor = 5776;
        /**
         * View holds five entries, 5777 to 5781. View_android_theme (5778) and View_theme (5781)
         * are three apart, and R2.attr.theme is 596.
         */
        public static final int View_android_focusable = 5777;
        public static final int View_android_theme = 5778;
        public static final int View_paddingEnd = 5779;
        public static final int View_paddingStart = 5780;
        public static final int View_theme = 5781;
        /**
         * ViewBackgroundHelper holds 5782 to 5784. Its backgroundTint at 5783 is the fourth
         * distinct backgroundTint value in this nested class.
         */
        public static final int ViewBackgroundHelper_android_background = 5782;
        public static final int ViewBackgroundHelper_backgroundTint = 5783;
        public static final int ViewBackgroundHelper_backgroundTintMode = 5784;
        /**
         * ViewStubCompat holds three android_ entries, 5785 to 5787. android_layout is 5787 here
         * and 5673 under TabItem.
         */
        public static final int ViewStubCompat_android_id = 5785;
        public static final int ViewStubCompat_android_inflatedId = 5786;
        public static final int ViewStubCompat_android_layout = 5787;
        /**
         * WaveView bgColor and hasText are 5788 and 5789. Their R2.attr twins are 105 and 286, far
         * apart although adjacent here.
         */
        public static final int WaveView_bgColor = 5788;
        public static final int WaveView_hasText = 5789;
        /**
         * YsfPagerTabLayout_itemLayout is 5790, and R2.attr.itemLayout is 322.
         */
        public static final int YsfPagerTabLayout_itemLayout = 5790;
        /**
         * ysf_pickerView_isLoop (5791) starts with a lowercase prefix, so it sorts after every
         * capitalised prefix above it. R2.attr.isLoop is 314 + 1 = 315.
         */
        public static final int ysf_pickerView_isLoop = 5791;
        /**
         * In these five names the prefix ysf_progress_btn is followed by an attribute name that
         * itself starts with ysf_progress_btn_, hence the doubled segment. They hold 5792 to 5796
         * and pair with R2.attr 644 to 648, each 5148 apart.
         */
        public static final int ysf_progress_btn_ysf_progress_btn_bg_color = 5792;
        public static final int ysf_progress_btn_ysf_progress_btn_bg_second_color = 5793;
        public static final int ysf_progress_btn_ysf_progress_btn_radius = 5794;
        public static final int ysf_progress_btn_ysf_progress_btn_text_color = 5795;
        /**
         * 5796 is the highest styleable value. R2.id continues with 5797, so the two groups abut
         * without sharing a number.
         */
        public static final int ysf_progress_btn_ysf_progress_btn_text_covercolor = 5796;
    }

    /**
     * R2.style holds 313 constants from 4341 to 4653. The first run of entries climbs by one per
     * line, but later entries often put a longer name before the shorter name it extends. That
     * makes source order and numeric order disagree.
     */
    public static final class style {
        /**
         * AlertDialog_AppCompat, 4341, is the lowest style value, and AlertDialog_AppCompat_Light
         * follows at 4342.
         */
        public static final int AlertDialog_AppCompat = 4341;
        public static final int AlertDialog_AppCompat_Light = 4342;
        public static final int Animation_AppCompat_Dialog = 4343;
        public static final int Animation_AppCompat_DropDownUp = 4344;
        public static final int Animation_AppCompat_Tooltip = 4345;
        public static final int Animation_Design_BottomSheetDialog = 4346;
        /**
         * AppTheme, 4347, sits between the Animation_ entries, which end at 4346, and the Base_
         * entries, which start at 4348, because the names are ordered as plain strings.
         */
        public static final int AppTheme = 4347;
        public static final int Base_AlertDialog_AppCompat = 4348;
        public static final int Base_AlertDialog_AppCompat_Light = 4349;
        public static final int Base_Animation_AppCompat_Dialog = 4350;
        public static final int Base_Animation_AppCompat_DropDownUp = 4351;
        public static final int Base_Animation_AppCompat_Tooltip = 4352;
        public static final int Base_CardView = 4353;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 4354;
        public static final int Base_DialogWindowTitle_AppCompat = 4355;
        public static final int Base_TextAppearance_AppCompat = 4356;
        public static final int Base_TextAppearance_AppCompat_Body1 = 4357;
        public static final int Base_TextAppearance_AppCompat_Body2 = 4358;
        public static final int Base_TextAppearance_AppCompat_Button = 4359;
        public static final int Base_TextAppearance_AppCompat_Caption = 4360;
        public static final int Base_TextAppearance_AppCompat_Display1 = 4361;
        public static final int Base_TextAppearance_AppCompat_Display2 = 4362;
        public static final int Base_TextAppearance_AppCompat_Display3 = 4363;
        public static final int Base_TextAppearance_AppCompat_Display4 = 4364;
        public static final int Base_TextAppearance_AppCompat_Headline = 4365;
        public static final int Base_TextAppearance_AppCompat_Inverse = 4366;
        public static final int Base_TextAppearance_AppCompat_Large = 4367;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 4368;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4369;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4370;
        public static final int Base_TextAppearance_AppCompat_Medium = 4371;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 4372;
        public static final int Base_TextAppearance_AppCompat_Menu = 4373;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 4374;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 4375;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 4376;
        public static final int Base_TextAppearance_AppCompat_Small = 4377;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 4378;
        /**
         * Base_TextAppearance_AppCompat_Subhead is 4379. The next value, 4380, is on the first
         * tab-indented line after the blank line.
         */
        public static final int Base_TextAppearance_AppCompat_Subhead = 4379;

		/**
		 * From here the lines use tab indentation and no spaces around the equals sign. In Java
		 * this is the same declaration as the lines above, with the same meaning and value.
		 */
		public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=4380;
		/**
		 * Title_Inverse (4382) appears before Title (4381). In this part of the list a longer name
		 * often comes first, so the line above or below is not necessarily the numeric neighbour.
		 */
		public static final int Base_TextAppearance_AppCompat_Title_Inverse=4382;
		public static final int Base_TextAppearance_AppCompat_Title=4381;
		public static final int Base_TextAppearance_AppCompat_Tooltip=4383;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=4384;
		/**
		 * The ActionBar Subtitle and Title pairs follow the same pattern: Subtitle_Inverse 4386
		 * precedes Subtitle 4385, and Title_Inverse 4388 precedes Title 4387.
		 */
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=4386;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=4385;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=4388;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=4387;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=4389;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=4390;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=4392;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=4393;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=4394;
		/**
		 * Base_TextAppearance_AppCompat_Widget_Button is 4391 but appears after its variants at
		 * 4392 to 4394.
		 */
		public static final int Base_TextAppearance_AppCompat_Widget_Button=4391;
		public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=4395;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=4396;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=4397;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=4398;
		public static final int Base_TextAppearance_AppCompat_Widget_Switch=4399;
		public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=4400;
		public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=4401;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=4402;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=4403;
		/**
		 * Base_ThemeOverlay_AppCompat, the shortest name of this run, holds 4404 yet appears after
		 * its longer variants 4405 to 4410.
		 */
		public static final int Base_ThemeOverlay_AppCompat_ActionBar=4405;
		public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=4407;
		public static final int Base_ThemeOverlay_AppCompat_Dark=4406;
		public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=4409;
		public static final int Base_ThemeOverlay_AppCompat_Dialog=4408;
		public static final int Base_ThemeOverlay_AppCompat_Light=4410;
		public static final int Base_ThemeOverlay_AppCompat=4404;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=4412;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog=4411;
		/**
		 * The Base_Theme_AppCompat run holds 4413 to 4426. Its shortest name, Base_Theme_AppCompat
		 * at 4413, is the last line of the run.
		 */
		public static final int Base_Theme_AppCompat_CompactMenu=4414;
		public static final int Base_Theme_AppCompat_Dialog_Alert=4417;
		public static final int Base_Theme_AppCompat_Dialog=4415;
		public static final int Base_Theme_AppCompat_DialogWhenLarge=4416;
		public static final int Base_Theme_AppCompat_Dialog_FixedSize=4418;
		public static final int Base_Theme_AppCompat_Dialog_MinWidth=4419;
		public static final int Base_Theme_AppCompat_Light_DarkActionBar=4421;
		public static final int Base_Theme_AppCompat_Light_Dialog_Alert=4424;
		public static final int Base_Theme_AppCompat_Light_Dialog=4422;
		public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=4423;
		public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=4425;
		public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=4426;
		public static final int Base_Theme_AppCompat_Light=4420;
		public static final int Base_Theme_AppCompat=4413;
		/**
		 * The Base_Theme_MaterialComponents run holds 4427 to 4443, and its base name, at 4427,
		 * again appears last.
		 */
		public static final int Base_Theme_MaterialComponents_Bridge=4428;
		public static final int Base_Theme_MaterialComponents_CompactMenu=4429;
		public static final int Base_Theme_MaterialComponents_Dialog_Alert=4432;
		public static final int Base_Theme_MaterialComponents_Dialog=4430;
		public static final int Base_Theme_MaterialComponents_DialogWhenLarge=4431;
		public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=4433;
		public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=4434;
		public static final int Base_Theme_MaterialComponents_Light_Bridge=4436;
		public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=4438;
		public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=4437;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=4441;
		public static final int Base_Theme_MaterialComponents_Light_Dialog=4439;
		public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=4440;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=4442;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=4443;
		public static final int Base_Theme_MaterialComponents_Light=4435;
		public static final int Base_Theme_MaterialComponents=4427;
		/**
		 * The Base_V14 to Base_V28 entries hold 4444 to 4469, and the Base_V7 entries follow at
		 * 4470 to 4477. As a string, V7 sorts after V28, so a higher-looking prefix number does
		 * not mean a higher value.
		 */
		public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=4445;
		public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=4444;
		public static final int Base_V14_Theme_MaterialComponents_Bridge=4447;
		public static final int Base_V14_Theme_MaterialComponents_Dialog=4448;
		public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=4450;
		public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=4451;
		public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=4452;
		public static final int Base_V14_Theme_MaterialComponents_Light=4449;
		public static final int Base_V14_Theme_MaterialComponents=4446;
		/**
		 * Base_V14_Widget_Design_AppBarLayout is 4453. The AppBarLayout entries for V21 and V26
		 * are 4459 and 4467, and the unversioned Base_Widget_Design_AppBarLayout is 4536.
		 */
		public static final int Base_V14_Widget_Design_AppBarLayout=4453;
		public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=4454;
		public static final int Base_V21_Theme_AppCompat_Dialog=4456;
		public static final int Base_V21_Theme_AppCompat_Light_Dialog=4458;
		public static final int Base_V21_Theme_AppCompat_Light=4457;
		public static final int Base_V21_Theme_AppCompat=4455;
		public static final int Base_V21_Widget_Design_AppBarLayout=4459;
		public static final int Base_V22_Theme_AppCompat_Light=4461;
		public static final int Base_V22_Theme_AppCompat=4460;
		public static final int Base_V23_Theme_AppCompat_Light=4463;
		public static final int Base_V23_Theme_AppCompat=4462;
		public static final int Base_V26_Theme_AppCompat_Light=4465;
		public static final int Base_V26_Theme_AppCompat=4464;
		public static final int Base_V26_Widget_AppCompat_Toolbar=4466;
		public static final int Base_V26_Widget_Design_AppBarLayout=4467;
		public static final int Base_V28_Theme_AppCompat_Light=4469;
		public static final int Base_V28_Theme_AppCompat=4468;
		public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=4470;
		public static final int Base_V7_Theme_AppCompat_Dialog=4472;
		public static final int Base_V7_Theme_AppCompat_Light_Dialog=4474;
		public static final int Base_V7_Theme_AppCompat_Light=4473;
		public static final int Base_V7_Theme_AppCompat=4471;
		public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=4475;
		public static final int Base_V7_Widget_AppCompat_EditText=4476;
		public static final int Base_V7_Widget_AppCompat_Toolbar=4477;
		/**
		 * Base_Widget_AppCompat_ActionBar holds 4478, the lowest of the Base_Widget_AppCompat
		 * values, but appears after ActionBar_Solid to ActionBar_TabView, 4479 to 4482.
		 */
		public static final int Base_Widget_AppCompat_ActionBar_Solid=4479;
		public static final int Base_Widget_AppCompat_ActionBar_TabBar=4480;
		public static final int Base_Widget_AppCompat_ActionBar_TabText=4481;
		public static final int Base_Widget_AppCompat_ActionBar_TabView=4482;
		public static final int Base_Widget_AppCompat_ActionBar=4478;
		public static final int Base_Widget_AppCompat_ActionButton_CloseMode=4484;
		public static final int Base_Widget_AppCompat_ActionButton_Overflow=4485;
		public static final int Base_Widget_AppCompat_ActionButton=4483;
		public static final int Base_Widget_AppCompat_ActionMode=4486;
		public static final int Base_Widget_AppCompat_ActivityChooserView=4487;
		public static final int Base_Widget_AppCompat_AutoCompleteTextView=4488;
		/**
		 * Inside the Button group the values run 4489 for Button, 4490 and 4491 for the ButtonBar
		 * pair, then 4492 to 4496 for the remaining Button variants, which appear above them here.
		 */
		public static final int Base_Widget_AppCompat_Button_Borderless_Colored=4493;
		public static final int Base_Widget_AppCompat_Button_Borderless=4492;
		public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=4494;
		public static final int Base_Widget_AppCompat_Button_Colored=4495;
		public static final int Base_Widget_AppCompat_Button_Small=4496;
		public static final int Base_Widget_AppCompat_Button=4489;
		public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=4491;
		public static final int Base_Widget_AppCompat_ButtonBar=4490;
		public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=4497;
		public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=4498;
		public static final int Base_Widget_AppCompat_CompoundButton_Switch=4499;
		public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=4501;
		public static final int Base_Widget_AppCompat_DrawerArrowToggle=4500;
		public static final int Base_Widget_AppCompat_DropDownItem_Spinner=4502;
		public static final int Base_Widget_AppCompat_EditText=4503;
		public static final int Base_Widget_AppCompat_ImageButton=4504;
		public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=4506;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=4507;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=4509;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=4508;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=4510;
		public static final int Base_Widget_AppCompat_Light_ActionBar=4505;
		public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=4512;
		public static final int Base_Widget_AppCompat_Light_PopupMenu=4511;
		public static final int Base_Widget_AppCompat_ListMenuView=4513;
		public static final int Base_Widget_AppCompat_ListPopupWindow=4514;
		public static final int Base_Widget_AppCompat_ListView_DropDown=4516;
		public static final int Base_Widget_AppCompat_ListView_Menu=4517;
		public static final int Base_Widget_AppCompat_ListView=4515;
		public static final int Base_Widget_AppCompat_PopupMenu_Overflow=4519;
		public static final int Base_Widget_AppCompat_PopupMenu=4518;
		public static final int Base_Widget_AppCompat_PopupWindow=4520;
		public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=4522;
		public static final int Base_Widget_AppCompat_ProgressBar=4521;
		public static final int Base_Widget_AppCompat_RatingBar_Indicator=4524;
		public static final int Base_Widget_AppCompat_RatingBar_Small=4525;
		public static final int Base_Widget_AppCompat_RatingBar=4523;
		public static final int Base_Widget_AppCompat_SearchView_ActionBar=4527;
		public static final int Base_Widget_AppCompat_SearchView=4526;
		public static final int Base_Widget_AppCompat_SeekBar_Discrete=4529;
		public static final int Base_Widget_AppCompat_SeekBar=4528;
		public static final int Base_Widget_AppCompat_Spinner_Underlined=4531;
		public static final int Base_Widget_AppCompat_Spinner=4530;
		public static final int Base_Widget_AppCompat_TextView_SpinnerItem=4533;
		public static final int Base_Widget_AppCompat_TextView=4532;
		public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=4535;
		public static final int Base_Widget_AppCompat_Toolbar=4534;
		public static final int Base_Widget_Design_AppBarLayout=4536;
		public static final int Base_Widget_Design_TabLayout=4537;
		/**
		 * The three Base_Widget_MaterialComponents entries hold 4538 to 4540. CardView starts at
		 * 4541 on the lines below.
		 */
		public static final int Base_Widget_MaterialComponents_Chip=4538;
		public static final int Base_Widget_MaterialComponents_TextInputEditText=4539;
		public static final int Base_Widget_MaterialComponents_TextInputLayout=4540;
		/**
		 * CardView (4541) appears after CardView_Dark (4542) and CardView_Light (4543).
		 */
		public static final int CardView_Dark=4542;
		public static final int CardView_Light=4543;
		public static final int CardView=4541;
		public static final int CustomDialog=4544;
		public static final int Custom_Progress=4545;
		public static final int Dexter_Internal_Theme_Transparent=4546;
		/**
		 * The four Permission entries hold 4547 to 4550. They appear in the order 4549, 4550,
		 * 4548, 4547, so the base name Permission, at 4547, is last.
		 */
		public static final int Permission_Theme_Activity=4549;
		public static final int Permission_Theme_Dialog=4550;
		public static final int Permission_Theme=4548;
		public static final int Permission=4547;
		/**
		 * The Platform_ entries hold 4551 to 4564, each base name placed after its variants:
		 * Platform_AppCompat at 4551 follows Platform_AppCompat_Light at 4552.
		 */
		public static final int Platform_AppCompat_Light=4552;
		public static final int Platform_AppCompat=4551;
		public static final int Platform_MaterialComponents_Dialog=4554;
		public static final int Platform_MaterialComponents_Light_Dialog=4556;
		public static final int Platform_MaterialComponents_Light=4555;
		public static final int Platform_MaterialComponents=4553;
		public static final int Platform_ThemeOverlay_AppCompat_Dark=4558;
		public static final int Platform_ThemeOverlay_AppCompat_Light=4559;
		public static final int Platform_ThemeOverlay_AppCompat=4557;
		public static final int Platform_V21_AppCompat_Light=4561;
		public static final int Platform_V21_AppCompat=4560;
		public static final int Platform_V25_AppCompat_Light=4563;
		public static final int Platform_V25_AppCompat=4562;
		public static final int Platform_Widget_AppCompat_Spinner=4564;
		/**
		 * The RtlOverlay entries hold 4565 to 4579 and the two RtlUnderlay entries 4580 and 4581.
		 * Within them PopupMenuItem (4568) and Search_DropDown (4575) again appear after their
		 * longer variants.
		 */
		public static final int RtlOverlay_DialogWindowTitle_AppCompat=4565;
		public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=4566;
		public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=4567;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=4569;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=4570;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=4571;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=4572;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=4573;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=4568;
		public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=4574;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=4576;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=4577;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=4578;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=4579;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=4575;
		public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=4581;
		public static final int RtlUnderlay_Widget_AppCompat_ActionButton=4580;
		/**
		 * TextAppearance_AppCompat is 4582, exactly 226 above Base_TextAppearance_AppCompat at
		 * 4356. The same 226 gap holds for Body1 to Large_Inverse, but the next plain entry,
		 * Light_SearchResult_Subtitle at 4595, has no Base twin at 4369, so the offset stops
		 * working there.
		 */
		public static final int TextAppearance_AppCompat=4582;
		public static final int TextAppearance_AppCompat_Body1=4583;
		public static final int TextAppearance_AppCompat_Body2=4584;
		public static final int TextAppearance_AppCompat_Button=4585;
		public static final int TextAppearance_AppCompat_Caption=4586;
		public static final int TextAppearance_AppCompat_Display1=4587;
		public static final int TextAppearance_AppCompat_Display2=4588;
		public static final int TextAppearance_AppCompat_Display3=4589;
		public static final int TextAppearance_AppCompat_Display4=4590;
		public static final int TextAppearance_AppCompat_Headline=4591;
		public static final int TextAppearance_AppCompat_Inverse=4592;
		public static final int TextAppearance_AppCompat_Large_Inverse=4594;
		public static final int TextAppearance_AppCompat_Large=4593;
		public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=4595;
		public static final int TextAppearance_AppCompat_Light_SearchResult_Title=4596;
		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=4597;
		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=4598;
		public static final int TextAppearance_AppCompat_Medium_Inverse=4600;
		public static final int TextAppearance_AppCompat_Medium=4599;
		public static final int TextAppearance_AppCompat_Menu=4601;
		public static final int TextAppearance_AppCompat_SearchResult_Subtitle=4602;
		public static final int TextAppearance_AppCompat_SearchResult_Title=4603;
		public static final int TextAppearance_AppCompat_Small_Inverse=4605;
		public static final int TextAppearance_AppCompat_Small=4604;
		public static final int TextAppearance_AppCompat_Subhead_Inverse=4607;
		public static final int TextAppearance_AppCompat_Subhead=4606;
		public static final int TextAppearance_AppCompat_Title_Inverse=4609;
		public static final int TextAppearance_AppCompat_Title=4608;
		public static final int TextAppearance_AppCompat_Tooltip=4610;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=4611;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=4613;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=4612;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=4615;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=4614;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=4617;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=4616;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=4619;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=4618;
		public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=4621;
		public static final int TextAppearance_AppCompat_Widget_Button_Colored=4622;
		public static final int TextAppearance_AppCompat_Widget_Button_Inverse=4623;
		public static final int TextAppearance_AppCompat_Widget_Button=4620;
		public static final int TextAppearance_AppCompat_Widget_DropDownItem=4624;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=4625;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=4626;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=4627;
		public static final int TextAppearance_AppCompat_Widget_Switch=4628;
		public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=4629;
		/**
		 * The Compat_Notification entries hold 4630 to 4639. TextAppearance_Compat_Notification
		 * itself is 4630 and sits last in the run.
		 */
		public static final int TextAppearance_Compat_Notification_Info_Media=4632;
		public static final int TextAppearance_Compat_Notification_Info=4631;
		public static final int TextAppearance_Compat_Notification_Line2_Media=4634;
		public static final int TextAppearance_Compat_Notification_Line2=4633;
		public static final int TextAppearance_Compat_Notification_Media=4635;
		public static final int TextAppearance_Compat_Notification_Time_Media=4637;
		public static final int TextAppearance_Compat_Notification_Time=4636;
		public static final int TextAppearance_Compat_Notification_Title_Media=4639;
		public static final int TextAppearance_Compat_Notification_Title=4638;
		public static final int TextAppearance_Compat_Notification=4630;
		/**
		 * The Design entries hold 4640 to 4647. Counter (4641) follows Counter_Overflow (4642) in
		 * the source.
		 */
		public static final int TextAppearance_Design_CollapsingToolbar_Expanded=4640;
		public static final int TextAppearance_Design_Counter_Overflow=4642;
		public static final int TextAppearance_Design_Counter=4641;
		public static final int TextAppearance_Design_Error=4643;
		public static final int TextAppearance_Design_HelperText=4644;
		public static final int TextAppearance_Design_Hint=4645;
		public static final int TextAppearance_Design_Snackbar_Message=4646;
		public static final int TextAppearance_Design_Tab=4647;
		/**
		 * TextAppearance_MaterialComponents_Headline1, at 4653, closes R2.style. Its name
		 * resembles R2.attr.textAppearanceHeadline1 (572) and
		 * MaterialComponentsTheme_textAppearanceHeadline1 (5486), but all three are different
		 * numbers.
		 */
		public static final int TextAppearance_MaterialComponents_Body1=4648;
		public static final int TextAppearance_MaterialComponents_Body2=4649;
		public static final int TextAppearance_MaterialComponents_Button=4650;
		public static final int TextAppearance_MaterialComponents_Caption=4651;
		public static final int TextAppearance_MaterialComponents_Chip=4652;
		public static final int TextAppearance_MaterialComponents_Headline1=4653;
    }

    /**
     * R2.bool holds five constants, 654 to 658, filling exactly the space between the last attr
     * value, 653, and the first color value, 659.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 654;
        public static final int abc_allow_stacked_button_bar = 655;
        public static final int abc_config_actionMenuItemAllCaps = 656;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 657;
        /**
         * mtrl_btn_textappearance_all_caps, at 658, is the highest bool value. A new bool numbered
         * 659 would collide with R2.color.a000000.
         */
        public static final int mtrl_btn_textappearance_all_caps = 658;
    }


    /**
     * R2.attr holds 614 constants from 40 to 653. The first run holds 52 to 111, the next twelve
     * lines hold 40 to 51, and the remainder continues from 112. The lowest value is therefore not
     * on the first line.
     */
    public static final class attr {
        /**
         * actionDropDownStyle is 52. The eleven attr names that sort just before it
         * alphabetically, actionBarDivider to actionButtonStyle, appear further down with 40 to
         * 51.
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
        /**
         * R2.attr.alpha is 81. ColorStateListItem_alpha (5202) and ConstraintSet_android_alpha
         * (5271) are separate values in R2.styleable.
         */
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
        /**
         * bottomSheetStyle, 111, ends the first run. The next line drops to 40, and the numbering
         * only resumes at 112 after the actionBar block.
         */
        public static final int bottomSheetStyle = 111;
        /**
         * actionBarDivider holds 40, the lowest attr value, one above R2.array's 39. Moving these
         * twelve lines to the top would change no value, because every constant carries its own
         * literal.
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
         * actionButtonStyle, 51, is immediately followed in value by actionDropDownStyle (52) on
         * the first attr line.
         */
        public static final int actionButtonStyle = 51;

        /**
         * From here the modifiers read final static instead of static final. Java accepts either
         * order with identical meaning, so these fields are just as much compile-time constants.
         * The values resume at 112 after bottomSheetStyle's 111.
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
         * R2.attr.color is 178 and is a field of attr. R2.color is the nested class further down.
         * They live in different scopes, so the shared spelling does not clash, but code must
         * write attr.color for this number.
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
         * duration, 237, is the only plain attr of that name. RollingTextView_duration in
         * R2.styleable is 5610.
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
        /**
         * icon is 301. The styleable entries MaterialButton_icon (5453), MenuItem_android_icon
         * (5510) and TabItem_android_icon (5672) are unrelated numbers.
         */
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
         * layout is 332, while SearchView_layout is 5626, TabItem_android_layout 5673 and
         * ViewStubCompat_android_layout 5787.
         */
        public final static int layout = 332;
        public final static int layoutManager = 333;
        public final static int layout_anchor = 334;
        public final static int layout_anchorGravity = 335;
        public final static int layout_behavior = 336;
        public final static int layout_collapseMode = 337;
        public final static int layout_collapseParallaxMultiplier = 338;
        /**
         * The layout_constraint names here run 339 to 379. Their ConstraintLayout_Layout twins run
         * 5219 to 5259, and 5219 − 339 = 4880 holds for this whole stretch. The ConstraintSet
         * twins are 83 higher still, for example 5302 for layout_constrainedHeight.
         */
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
         * The 31 qrcv_ fields hold 451 to 481, in the same order as the QRCodeView entries in
         * R2.styleable, which sit 5105 higher.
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
        /**
         * qrcv_topOffset, 481, ends the qrcv_ run, and queryBackground continues at 482.
         */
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
        /**
         * The five state_ fields hold 521 to 525. Only state_above_anchor has a styleable twin,
         * PopupWindowBackgroundState_state_above_anchor at 5555.
         */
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
        /**
         * textAppearanceBody1 to textAppearanceHeadline6 hold 568 to 577, ten consecutive values.
         * Their MaterialComponentsTheme twins hold 5482 to 5491, each 4914 higher.
         */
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
        /**
         * textAppearanceSearchResultSubtitle, 584, is the last field written final static. The
         * next line returns to static final at 585 without a gap in the numbering.
         */
        public final static int textAppearanceSearchResultSubtitle = 584;

        public static final int textAppearanceSearchResultTitle = 585;
        public static final int textAppearanceSmallPopupMenu = 586;
        public static final int textAppearanceSubtitle1 = 587;
        public static final int textAppearanceSubtitle2 = 588;
        public static final int textColorAlertDialogListItem = 589;
        public static final int textColorError = 590;
        public static final int textColorSearchUrl = 591;
        public static final int textEndPadding = 592;
        public static final int textInputStyle = 593;
        public static final int textLocale = 594;
        public static final int textStartPadding = 595;
        /**
         * theme is 596, while View_theme is 5781 and View_android_theme is 5778 in R2.styleable.
         */
        public static final int theme = 596;
        public static final int thickness = 597;
        public static final int thumbTextPadding = 598;
        public static final int thumbTint = 599;
        public static final int thumbTintMode = 600;
        public static final int tickMark = 601;
        public static final int tickMarkTint = 602;
        public static final int tickMarkTintMode = 603;
        public static final int tint = 604;
        public static final int tintMode = 605;
        public static final int title = 606;
        public static final int titleEnabled = 607;
        public static final int titleMargin = 608;
        public static final int titleMarginBottom = 609;
        public static final int titleMarginEnd = 610;
        public static final int titleMarginStart = 611;
        public static final int titleMarginTop = 612;
        public static final int titleMargins = 613;
        public static final int titleTextAppearance = 614;
        public static final int titleTextColor = 615;
        public static final int titleTextStyle = 616;
        public static final int toolbarId = 617;
        public static final int toolbarNavigationButtonStyle = 618;
        public static final int toolbarStyle = 619;
        public static final int tooltipForegroundColor = 620;
        public static final int tooltipFrameBackground = 621;
        public static final int tooltipText = 622;
        public static final int track = 623;
        public static final int trackTint = 624;
        public static final int trackTintMode = 625;
        public static final int ttcIndex = 626;
        public static final int useCompatPadding = 627;
        public static final int viewInflaterClass = 628;
        public static final int voiceIcon = 629;
        public static final int windowActionBar = 630;
        public static final int windowActionBarOverlay = 631;
        public static final int windowActionModeOverlay = 632;
        public static final int windowFixedHeightMajor = 633;
        public static final int windowFixedHeightMinor = 634;
        public static final int windowFixedWidthMajor = 635;
        public static final int windowFixedWidthMinor = 636;
        public static final int windowMinWidthMajor = 637;
        public static final int windowMinWidthMinor = 638;
        public static final int windowNoTitle = 639;
        /**
         * The fourteen ysf_ fields hold 640 to 653: four fnt fields, five progress_btn fields and
         * five siv fields. Each set has its own fixed distance to its styleable twins: 4731, 5148
         * and 4987.
         */
        public static final int ysf_fntMaxLines = 640;
        public static final int ysf_fntText = 641;
        public static final int ysf_fntTextColor = 642;
        public static final int ysf_fntTextSize = 643;
        public static final int ysf_progress_btn_bg_color = 644;
        public static final int ysf_progress_btn_bg_second_color = 645;
        public static final int ysf_progress_btn_radius = 646;
        public static final int ysf_progress_btn_text_color = 647;
        public static final int ysf_progress_btn_text_covercolor = 648;
        public static final int ysf_siv_border_color = 649;
        public static final int ysf_siv_border_overlay = 650;
        public static final int ysf_siv_border_width = 651;
        public static final int ysf_siv_fill_color = 652;
        /**
         * ysf_siv_shape, 653, is the highest attr value, and R2.bool starts at 654 directly after
         * it.
         */
        public static final int ysf_siv_shape = 653;
    }


    /**
     * R2.color holds 374 constants from 659 to 1032, in one unbroken run in source order. Many
     * names are short letter-and-digit strings, and the int each field holds is the only value
     * code receives.
     */
    public static final class color {
        /**
         * a000000 holds 659, the lowest color value, one above the last bool value, 658.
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
         * The abc_ entries hold 688 to 713. Each is a distinct constant even where two names
         * differ only by a _dark or _light ending, such as 688 and 689.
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
        /**
         * Names can differ only by a prefix: c333333 holds 747 while ysf_black_333333 holds 935,
         * and c000000 holds 734 while a000000 holds 659. These are separate constants with
         * separate values.
         */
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
        public static final int cff404040 = 816;
        public static final int cff6521 = 817;
        public static final int cff6900 = 818;
        public static final int cff8500 = 819;
        public static final int cfff0aa = 820;
        public static final int cffffff = 821;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark hold 822 to 824 here. The R2.attr fields
         * of the same names hold 179, 186 and 187, and MaterialComponentsTheme_colorAccent is
         * 5469.
         */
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
        /**
         * The mtrl_ entries hold 873 to 898. Their names match no R2.attr field, so they have no
         * twin to confuse them with.
         */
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
         * The ysf_ color entries run from 925 to 1032 and close the group. Several pairs, such as
         * ysf_transparent at 1027 and ysf_transparent_color at 1028, have near-identical names but
         * distinct values.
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
        public static final int ysf_transparent = 1027;
        public static final int ysf_transparent_color = 1028;
        public static final int ysf_white = 1029;
        public static final int ysf_white_99FFFFFF = 1030;
        public static final int ysf_window_background = 1031;
        /**
         * ysf_yellow_ff9900, 1032, is the highest color value. The next number used in R2 is 4341
         * in R2.style.
         */
        public static final int ysf_yellow_ff9900 = 1032;
    }

    /**
     * R2.anim holds 38 constants, 1 to 38, the lowest values in R2. No field in R2 holds 0, so a
     * comparison with 0 never matches any constant here.
     */
    public static final class anim {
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
         * authsdk_anim_loading holds 13. It is numbered in sequence with the abc_ and btn_ entries
         * around it.
         */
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
        public static final int design_bottom_sheet_slide_in = 26;
        public static final int design_bottom_sheet_slide_out = 27;
        public static final int design_snackbar_in = 28;
        public static final int design_snackbar_out = 29;
        public static final int dialog_lower = 30;
        public static final int dialog_upper = 31;
        public static final int fragment_fast_out_extra_slow_in = 32;
        /**
         * infromleft, infromright, outtoleft and outtoright hold 33 to 36, ordered by name, so
         * each in and out pair is not numerically adjacent.
         */
        public static final int infromleft = 33;
        public static final int infromright = 34;
        public static final int outtoleft = 35;
        public static final int outtoright = 36;
        public static final int ysf_anim_popup_in = 37;
        /**
         * ysf_anim_popup_out, 38, is the last anim value, and R2.array's single constant takes 39.
         */
        public static final int ysf_anim_popup_out = 38;
    }

    /**
     * R2.array holds one constant, and its value 39 sits between anim's 38 and attr's lowest
     * value, 40.
     */
    public static final class array {
        public static final int ysf_dialog_items_queue = 39;
    }
    /**
     * R2.id holds 54 constants from 5797 to 5850, starting right after the last styleable value,
     * 5796. The ids are ordered by name, so entries with the same leading prefix, such as the cl_
     * or tv_ names, hold consecutive values.
     */
    public static final class id {
        /**
         * The twelve cl_ entries hold 5797 to 5808. cl_choice_cotinue_cuo and
         * cl_choice_cotinue_dui are 5799 and 5800. Their tv_ relative tv_choice_continue_cuo,
         * spelled differently, is 5829.
         */
        public static final int cl_choice = 5797;
        public static final int cl_choice_bg = 5798;
        public static final int cl_choice_cotinue_cuo = 5799;
        public static final int cl_choice_cotinue_dui = 5800;
        public static final int cl_item_record = 5801;
        public static final int cl_item_record_heightlight = 5802;
        public static final int cl_item_record_normal = 5803;
        public static final int cl_item_record_score = 5804;
        public static final int cl_over = 5805;
        public static final int cl_prepare = 5806;
        public static final int cl_progress = 5807;
        public static final int cl_toXiti = 5808;
        public static final int gv_choicepage_content = 5809;
        /**
         * The iv_ entries hold 5810 to 5822, all thirteen consecutive.
         */
        public static final int iv_backBtn = 5810;
        public static final int iv_choice_playsound = 5811;
        public static final int iv_choicebg_gaosi = 5812;
        public static final int iv_gaosi = 5813;
        public static final int iv_item_record_playmp3_icon = 5814;
        public static final int iv_item_record_playrecord_icon = 5815;
        public static final int iv_overDZ = 5816;
        public static final int iv_overYH = 5817;
        public static final int iv_page_playvideo = 5818;
        public static final int iv_prepare_load = 5819;
        public static final int iv_toXiti_dz = 5820;
        public static final int iv_toXiti_yh = 5821;
        public static final int iv_xt_gaosi = 5822;
        public static final int pb_page_progress = 5823;
        public static final int pb_totalProgress = 5824;
        public static final int rl_item_record_record = 5825;
        /**
         * sfqp (5826) and ttv_video (5827) are single entries between the rl_ entry at 5825 and
         * the tv_ run that starts at 5828.
         */
        public static final int sfqp = 5826;
        public static final int ttv_video = 5827;
        public static final int tv_choice_checkresult = 5828;
        public static final int tv_choice_continue_cuo = 5829;
        public static final int tv_choicepage_title = 5830;
        public static final int tv_emptypage_continue = 5831;
        public static final int tv_item_record_heightlight_ch = 5832;
        public static final int tv_item_record_heightlight_en = 5833;
        public static final int tv_item_record_normal_en = 5834;
        public static final int tv_item_record_score_left = 5835;
        public static final int tv_item_record_score_right = 5836;
        public static final int tv_nextLesson = 5837;
        public static final int tv_overBack = 5838;
        public static final int tv_overText = 5839;
        public static final int tv_page_skip = 5840;
        public static final int tv_restart = 5841;
        /**
         * tv_title is 5842 in R2.id, while R2.attr.title is 606 and Toolbar_title is 5768, so the
         * number passed must come from the id group when a view id is meant.
         */
        public static final int tv_title = 5842;
        public static final int tv_toXiti = 5843;
        public static final int tv_toXiti_text = 5844;
        public static final int tv_totalProgress = 5845;
        public static final int v_choice_cuo_redo = 5846;
        public static final int vp_videoLearn = 5847;
        public static final int wv_choice_cuo = 5848;
        public static final int wv_choice_dui = 5849;
        /**
         * wv_empty, 5850, is the highest value in R2. Every other constant in the class is below
         * it, and all values stay far inside the int range, so adding small offsets to them cannot
         * overflow.
         */
        public static final int wv_empty = 5850;
    }
}
