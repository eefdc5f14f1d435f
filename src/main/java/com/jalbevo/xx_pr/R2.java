/*
 * Declares only integer constants, grouped into nested static final classes named styleable, id,
 * layout, integer, drawable, dimen, bool, color, anim, array and attr, with no methods, no mutable
 * state and no required call order. Every field is a static final int set from a literal, so each
 * is a compile-time constant: javac copies the value into any class that reads it, which lets it
 * serve as a switch case label or an annotation element. The numeric ranges of the nested classes
 * don't overlap. The anim class starts at 1 and the styleable class tops out at 4736.
 */
package com.jalbevo.xx_pr;

// Holds the nested styleable class, which declares the integer constants
// for styleable attribute indices.
public final class R2 {
  /**
   * Values in this class run from 4090 to 4736, above those of every other nested class here.
   * Within one name prefix, such as ActionBar_ or AppCompatTheme_, the suffixes are in
   * alphabetical order and the values rise by one per line. A name's position in the list
   * therefore fixes its value relative to its neighbours. Because these are compile-time
   * constants, changing any value has no effect on an already compiled class that reads it until
   * that class is recompiled.
   */
  public static final class styleable {

    /**
     * The first entries are written in hex. 0x00000FFA is 4090, so the ActionBar_ prefix runs from
     * 4090 here to 0x1016, which is 4118. That is twenty-nine consecutive values.
     */
    public static final int ActionBar_background = 0x00000FFA;
    public static final int ActionBar_backgroundSplit = 0x00000FFB;
    public static final int ActionBar_backgroundStacked = 0x00000FFC;
    public static final int ActionBar_contentInsetEnd = 0x00000FFD;
    public static final int ActionBar_contentInsetEndWithActions = 0x00000FFE;
    public static final int ActionBar_contentInsetLeft = 0x00000FFF;
    /**
     * 0x00000FFF is 4095 and 0x00001000 is 4096. The run only carries into a new hex digit and
     * stays consecutive, going contentInsetLeft 4095, contentInsetRight 4096, contentInsetStart
     * 4097.
     */
    public static final int ActionBar_contentInsetRight = 0x00001000;
    public static final int ActionBar_contentInsetStart = 0x00001001;
    public static final int ActionBar_contentInsetStartWithNavigation = 0x00001002;
    public static final int ActionBar_customNavigationLayout = 0x00001003;
    public static final int ActionBar_displayOptions = 0x00001004;
    public static final int ActionBar_divider = 0x00001005;
    public static final int ActionBar_elevation = 0x00001006;
    public static final int ActionBar_height = 0x00001007;
    public static final int ActionBar_hideOnContentScroll = 0x00001008;
    public static final int ActionBar_homeAsUpIndicator = 0x00001009;
    public static final int ActionBar_homeLayout = 0x0000100A;
    public static final int ActionBar_icon = 0x0000100B;
    public static final int ActionBar_indeterminateProgressStyle = 0x0000100C;
    public static final int ActionBar_itemPadding = 0x0000100D;
    public static final int ActionBar_logo = 0x0000100E;
    public static final int ActionBar_navigationMode = 0x0000100F;
    public static final int ActionBar_popupTheme = 0x00001010;
    public static final int ActionBar_progressBarPadding = 0x00001011;
    public static final int ActionBar_progressBarStyle = 0x00001012;
    public static final int ActionBar_subtitle = 0x00001013;
    public static final int ActionBar_subtitleTextStyle = 0x00001014;
    public static final int ActionBar_title = 0x00001015;
    public static final int ActionBar_titleTextStyle = 0x00001016;
    /**
     * This is the only constant with its prefix, at 0x1017 (4119). The next line's 0x1018 (4120)
     * is likewise the only constant under its own prefix.
     */
    public static final int ActionBarLayout_android_layout_gravity = 0x00001017;
    public static final int ActionMenuItemView_android_minWidth = 0x00001018;
    /**
     * The ActionMode_ prefix covers 0x1019 to 0x101E, which is 4121 to 4126. Its suffixes
     * background, height, subtitleTextStyle and titleTextStyle also appear under ActionBar_, but
     * each prefix has its own numbers, so ActionMode_height is 4124 while ActionBar_height is
     * 4103.
     */
    public static final int ActionMode_background = 0x00001019;
    public static final int ActionMode_backgroundSplit = 0x0000101A;
    public static final int ActionMode_closeItemLayout = 0x0000101B;
    public static final int ActionMode_height = 0x0000101C;
    public static final int ActionMode_subtitleTextStyle = 0x0000101D;
    public static final int ActionMode_titleTextStyle = 0x0000101E;
    /**
     * From here on the values are written in decimal. 4127 is one more than the preceding 0x101E
     * (4126), so the sequence is unbroken across the change of notation.
     */
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4127;
    public static final int ActivityChooserView_initialActivityCount = 4128;
    /**
     * The AlertDialog_ entries take the eight values 4129 to 4136. The entry with the android_
     * infix sorts first by its suffix text, like any other name.
     */
    public static final int AlertDialog_android_layout = 4129;
    public static final int AlertDialog_buttonIconDimen = 4130;
    public static final int AlertDialog_buttonPanelSideLayout = 4131;
    public static final int AlertDialog_listItemLayout = 4132;
    public static final int AlertDialog_listLayout = 4133;
    public static final int AlertDialog_multiChoiceItemLayout = 4134;
    public static final int AlertDialog_showTitle = 4135;
    public static final int AlertDialog_singleChoiceItemLayout = 4136;
    /**
     * The six suffixes here (constantSize, dither, enterFadeDuration, exitFadeDuration,
     * variablePadding, visible) are repeated in the same order under StateListDrawable_ further
     * down at 4658 to 4663. The two prefixes differ by a constant 4521 per entry, but only because
     * both lists are consecutive and sorted alike.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 4137;
    public static final int AnimatedStateListDrawableCompat_android_dither = 4138;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4139;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 4140;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 4141;
    public static final int AnimatedStateListDrawableCompat_android_visible = 4142;
    /**
     * The two Item entries (4143, 4144) and the four Transition entries (4145 to 4148) are
     * separate prefixes that follow one another without a gap.
     */
    public static final int AnimatedStateListDrawableItem_android_drawable = 4143;
    public static final int AnimatedStateListDrawableItem_android_id = 4144;
    public static final int AnimatedStateListDrawableTransition_android_drawable = 4145;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 4146;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 4147;
    public static final int AnimatedStateListDrawableTransition_android_toId = 4148;
    /**
     * This prefix has four consecutive values, 4149 to 4152: android_src, srcCompat, tint and
     * tintMode.
     */
    public static final int AppCompatImageView_android_src = 4149;
    public static final int AppCompatImageView_srcCompat = 4150;
    public static final int AppCompatImageView_tint = 4151;
    public static final int AppCompatImageView_tintMode = 4152;
    public static final int AppCompatSeekBar_android_thumb = 4153;
    public static final int AppCompatSeekBar_tickMark = 4154;
    public static final int AppCompatSeekBar_tickMarkTint = 4155;
    public static final int AppCompatSeekBar_tickMarkTintMode = 4156;
    /**
     * The AppCompatTextHelper_ prefix runs 4157 to 4163 and ends with android_textAppearance at
     * 4163. The next line repeats that suffix under AppCompatTextView_ with 4164, so the same
     * attribute name under two prefixes never resolves to one number.
     */
    public static final int AppCompatTextHelper_android_drawableBottom = 4157;
    public static final int AppCompatTextHelper_android_drawableEnd = 4158;
    public static final int AppCompatTextHelper_android_drawableLeft = 4159;
    public static final int AppCompatTextHelper_android_drawableRight = 4160;
    public static final int AppCompatTextHelper_android_drawableStart = 4161;
    public static final int AppCompatTextHelper_android_drawableTop = 4162;
    public static final int AppCompatTextHelper_android_textAppearance = 4163;
    public static final int AppCompatTextView_android_textAppearance = 4164;
    /**
     * The AppCompatTextView_ entries continue consecutively to 4184. Names with and without the
     * Compat ending, such as drawableEndCompat (4171) against the android_drawableEnd of the
     * helper prefix (4158), are distinct constants.
     */
    public static final int AppCompatTextView_autoSizeMaxTextSize = 4165;
    public static final int AppCompatTextView_autoSizeMinTextSize = 4166;
    public static final int AppCompatTextView_autoSizePresetSizes = 4167;
    public static final int AppCompatTextView_autoSizeStepGranularity = 4168;
    public static final int AppCompatTextView_autoSizeTextType = 4169;
    public static final int AppCompatTextView_drawableBottomCompat = 4170;
    public static final int AppCompatTextView_drawableEndCompat = 4171;
    public static final int AppCompatTextView_drawableLeftCompat = 4172;
    public static final int AppCompatTextView_drawableRightCompat = 4173;
    public static final int AppCompatTextView_drawableStartCompat = 4174;
    public static final int AppCompatTextView_drawableTint = 4175;
    public static final int AppCompatTextView_drawableTintMode = 4176;
    public static final int AppCompatTextView_drawableTopCompat = 4177;
    public static final int AppCompatTextView_firstBaselineToTopHeight = 4178;
    public static final int AppCompatTextView_fontFamily = 4179;
    public static final int AppCompatTextView_fontVariationSettings = 4180;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 4181;
    public static final int AppCompatTextView_lineHeight = 4182;
    public static final int AppCompatTextView_textAllCaps = 4183;
    public static final int AppCompatTextView_textLocale = 4184;
    /**
     * AppCompatTheme_ is the largest prefix here. It spans 4185 to 4311, which is 127 consecutive
     * values. Each suffix also names a field in the attr class below, but the numbers differ: this
     * entry is 4185 while attr.actionBarDivider is 36. Both are int, so the compiler accepts one
     * where the other was meant, and a mix-up shows only at run time.
     */
    public static final int AppCompatTheme_actionBarDivider = 4185;
    public static final int AppCompatTheme_actionBarItemBackground = 4186;
    public static final int AppCompatTheme_actionBarPopupTheme = 4187;
    public static final int AppCompatTheme_actionBarSize = 4188;
    public static final int AppCompatTheme_actionBarSplitStyle = 4189;
    public static final int AppCompatTheme_actionBarStyle = 4190;
    public static final int AppCompatTheme_actionBarTabBarStyle = 4191;
    public static final int AppCompatTheme_actionBarTabStyle = 4192;
    public static final int AppCompatTheme_actionBarTabTextStyle = 4193;
    public static final int AppCompatTheme_actionBarTheme = 4194;
    public static final int AppCompatTheme_actionBarWidgetTheme = 4195;
    public static final int AppCompatTheme_actionButtonStyle = 4196;
    public static final int AppCompatTheme_actionDropDownStyle = 4197;
    public static final int AppCompatTheme_actionMenuTextAppearance = 4198;
    public static final int AppCompatTheme_actionMenuTextColor = 4199;
    public static final int AppCompatTheme_actionModeBackground = 4200;
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 4201;
    public static final int AppCompatTheme_actionModeCloseContentDescription = 4202;
    public static final int AppCompatTheme_actionModeCloseDrawable = 4203;
    public static final int AppCompatTheme_actionModeCopyDrawable = 4204;
    public static final int AppCompatTheme_actionModeCutDrawable = 4205;
    public static final int AppCompatTheme_actionModeFindDrawable = 4206;
    public static final int AppCompatTheme_actionModePasteDrawable = 4207;
    public static final int AppCompatTheme_actionModePopupWindowStyle = 4208;
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 4209;
    public static final int AppCompatTheme_actionModeShareDrawable = 4210;
    public static final int AppCompatTheme_actionModeSplitBackground = 4211;
    public static final int AppCompatTheme_actionModeStyle = 4212;
    public static final int AppCompatTheme_actionModeTheme = 4213;
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 4214;
    public static final int AppCompatTheme_actionOverflowButtonStyle = 4215;
    public static final int AppCompatTheme_actionOverflowMenuStyle = 4216;
    public static final int AppCompatTheme_activityChooserViewStyle = 4217;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 4218;
    public static final int AppCompatTheme_alertDialogCenterButtons = 4219;
    public static final int AppCompatTheme_alertDialogStyle = 4220;
    public static final int AppCompatTheme_alertDialogTheme = 4221;
    /**
     * Names with an android_ infix are sorted among the others by their full text. That is why
     * android_windowAnimationStyle (4222) follows alertDialogTheme (4221) rather than sitting at
     * the start or end of the prefix.
     */
    public static final int AppCompatTheme_android_windowAnimationStyle = 4222;
    public static final int AppCompatTheme_android_windowIsFloating = 4223;
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 4224;
    public static final int AppCompatTheme_borderlessButtonStyle = 4225;
    public static final int AppCompatTheme_buttonBarButtonStyle = 4226;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 4227;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 4228;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 4229;
    public static final int AppCompatTheme_buttonBarStyle = 4230;
    public static final int AppCompatTheme_buttonStyle = 4231;
    public static final int AppCompatTheme_buttonStyleSmall = 4232;
    public static final int AppCompatTheme_checkboxStyle = 4233;
    public static final int AppCompatTheme_checkedTextViewStyle = 4234;
    public static final int AppCompatTheme_colorAccent = 4235;
    public static final int AppCompatTheme_colorBackgroundFloating = 4236;
    public static final int AppCompatTheme_colorButtonNormal = 4237;
    public static final int AppCompatTheme_colorControlActivated = 4238;
    public static final int AppCompatTheme_colorControlHighlight = 4239;
    public static final int AppCompatTheme_colorControlNormal = 4240;
    public static final int AppCompatTheme_colorError = 4241;
    public static final int AppCompatTheme_colorPrimary = 4242;
    public static final int AppCompatTheme_colorPrimaryDark = 4243;
    public static final int AppCompatTheme_colorSwitchThumbNormal = 4244;
    public static final int AppCompatTheme_controlBackground = 4245;
    public static final int AppCompatTheme_dialogCornerRadius = 4246;
    public static final int AppCompatTheme_dialogPreferredPadding = 4247;
    public static final int AppCompatTheme_dialogTheme = 4248;
    public static final int AppCompatTheme_dividerHorizontal = 4249;
    public static final int AppCompatTheme_dividerVertical = 4250;
    public static final int AppCompatTheme_dropDownListViewStyle = 4251;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 4252;
    public static final int AppCompatTheme_editTextBackground = 4253;
    public static final int AppCompatTheme_editTextColor = 4254;
    public static final int AppCompatTheme_editTextStyle = 4255;
    /**
     * AppCompatTheme_homeAsUpIndicator (4256) and ActionBar_homeAsUpIndicator (0x1009, 4105) share
     * a suffix but are unrelated values, as with every suffix repeated across prefixes here.
     */
    public static final int AppCompatTheme_homeAsUpIndicator = 4256;
    public static final int AppCompatTheme_imageButtonStyle = 4257;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 4258;
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 4259;
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 4260;
    public static final int AppCompatTheme_listDividerAlertDialog = 4261;
    public static final int AppCompatTheme_listMenuViewStyle = 4262;
    public static final int AppCompatTheme_listPopupWindowStyle = 4263;
    public static final int AppCompatTheme_listPreferredItemHeight = 4264;
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 4265;
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 4266;
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 4267;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 4268;
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 4269;
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 4270;
    public static final int AppCompatTheme_panelBackground = 4271;
    public static final int AppCompatTheme_panelMenuListTheme = 4272;
    public static final int AppCompatTheme_panelMenuListWidth = 4273;
    public static final int AppCompatTheme_popupMenuStyle = 4274;
    public static final int AppCompatTheme_popupWindowStyle = 4275;
    public static final int AppCompatTheme_radioButtonStyle = 4276;
    public static final int AppCompatTheme_ratingBarStyle = 4277;
    public static final int AppCompatTheme_ratingBarStyleIndicator = 4278;
    public static final int AppCompatTheme_ratingBarStyleSmall = 4279;
    public static final int AppCompatTheme_searchViewStyle = 4280;
    public static final int AppCompatTheme_seekBarStyle = 4281;
    public static final int AppCompatTheme_selectableItemBackground = 4282;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 4283;
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 4284;
    public static final int AppCompatTheme_spinnerStyle = 4285;
    public static final int AppCompatTheme_switchStyle = 4286;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 4287;
    public static final int AppCompatTheme_textAppearanceListItem = 4288;
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 4289;
    public static final int AppCompatTheme_textAppearanceListItemSmall = 4290;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 4291;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 4292;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 4293;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 4294;
    public static final int AppCompatTheme_textColorAlertDialogListItem = 4295;
    public static final int AppCompatTheme_textColorSearchUrl = 4296;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 4297;
    public static final int AppCompatTheme_toolbarStyle = 4298;
    public static final int AppCompatTheme_tooltipForegroundColor = 4299;
    public static final int AppCompatTheme_tooltipFrameBackground = 4300;
    public static final int AppCompatTheme_viewInflaterClass = 4301;
    /**
     * The window* names close the AppCompatTheme_ run. windowNoTitle at 4311 is its last value,
     * and ButtonBarLayout_allowStacking continues at 4312.
     */
    public static final int AppCompatTheme_windowActionBar = 4302;
    public static final int AppCompatTheme_windowActionBarOverlay = 4303;
    public static final int AppCompatTheme_windowActionModeOverlay = 4304;
    public static final int AppCompatTheme_windowFixedHeightMajor = 4305;
    public static final int AppCompatTheme_windowFixedHeightMinor = 4306;
    public static final int AppCompatTheme_windowFixedWidthMajor = 4307;
    public static final int AppCompatTheme_windowFixedWidthMinor = 4308;
    public static final int AppCompatTheme_windowMinWidthMajor = 4309;
    public static final int AppCompatTheme_windowMinWidthMinor = 4310;
    public static final int AppCompatTheme_windowNoTitle = 4311;
    public static final int ButtonBarLayout_allowStacking = 4312;
    /**
     * ColorStateListItem_alpha (4313) and ColorStateListItem_android_alpha (4314) are two separate
     * constants whose names differ only by the android_ infix.
     */
    public static final int ColorStateListItem_alpha = 4313;
    public static final int ColorStateListItem_android_alpha = 4314;
    public static final int ColorStateListItem_android_color = 4315;
    /**
     * The CompoundButton_ prefix holds the four values 4316 to 4319.
     */
    public static final int CompoundButton_android_button = 4316;
    public static final int CompoundButton_buttonCompat = 4317;
    public static final int CompoundButton_buttonTint = 4318;
    public static final int CompoundButton_buttonTintMode = 4319;
    /**
     * ConstraintLayout_Layout_ spans 4320 to 4379, sixty values. Its suffixes largely reappear
     * under ConstraintSet_, but with no fixed offset. android_maxHeight is 4320 here against 4393
     * there, a difference of 73, while barrierAllowsGoneWidgets is 4325 here against 4409 there, a
     * difference of 84. One value can't be computed from the other.
     */
    public static final int ConstraintLayout_Layout_android_maxHeight = 4320;
    public static final int ConstraintLayout_Layout_android_maxWidth = 4321;
    public static final int ConstraintLayout_Layout_android_minHeight = 4322;
    public static final int ConstraintLayout_Layout_android_minWidth = 4323;
    public static final int ConstraintLayout_Layout_android_orientation = 4324;
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 4325;
    public static final int ConstraintLayout_Layout_barrierDirection = 4326;
    public static final int ConstraintLayout_Layout_chainUseRtl = 4327;
    public static final int ConstraintLayout_Layout_constraintSet = 4328;
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 4329;
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 4330;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 4331;
    /**
     * The creator and to...Of variants of each side are sorted alphabetically as text.
     * Bottom_creator (4334) therefore comes before Bottom_toBottomOf (4335) and Bottom_toTopOf
     * (4336).
     */
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 4332;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 4333;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 4334;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 4335;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 4336;
    public static final int ConstraintLayout_Layout_layout_constraintCircle = 4337;
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 4338;
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 4339;
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 4340;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 4341;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 4342;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 4343;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 4344;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 4345;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 4346;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 4347;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 4348;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 4349;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 4350;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 4351;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 4352;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 4353;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 4354;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 4355;
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 4356;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 4357;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 4358;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 4359;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 4360;
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 4361;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 4362;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 4363;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 4364;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 4365;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 4366;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 4367;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 4368;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 4369;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 4370;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 4371;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 4372;
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 4373;
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 4374;
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 4375;
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 4376;
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 4377;
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 4378;
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 4379;
    /**
     * Two single-suffix entries with the placeholder_ infix follow the Layout_ run at 4380 and
     * 4381.
     */
    public static final int ConstraintLayout_placeholder_content = 4380;
    public static final int ConstraintLayout_placeholder_emptyVisibility = 4381;
    /**
     * ConstraintSet_ spans 4382 to 4461, eighty values. Its android_ entries come first because
     * "android_" sorts before "barrier..." and "layout_...".
     */
    public static final int ConstraintSet_android_alpha = 4382;
    public static final int ConstraintSet_android_elevation = 4383;
    public static final int ConstraintSet_android_id = 4384;
    public static final int ConstraintSet_android_layout_height = 4385;
    public static final int ConstraintSet_android_layout_marginBottom = 4386;
    public static final int ConstraintSet_android_layout_marginEnd = 4387;
    public static final int ConstraintSet_android_layout_marginLeft = 4388;
    public static final int ConstraintSet_android_layout_marginRight = 4389;
    public static final int ConstraintSet_android_layout_marginStart = 4390;
    public static final int ConstraintSet_android_layout_marginTop = 4391;
    public static final int ConstraintSet_android_layout_width = 4392;
    public static final int ConstraintSet_android_maxHeight = 4393;
    public static final int ConstraintSet_android_maxWidth = 4394;

    /**
     * The numbering continues across the blank line. android_minHeight is 4395, directly after
     * android_maxWidth at 4394.
     */
    public static final int ConstraintSet_android_minHeight = 4395;
    public static final int ConstraintSet_android_minWidth = 4396;
    public static final int ConstraintSet_android_orientation = 4397;
    public static final int ConstraintSet_android_rotation = 4398;
    public static final int ConstraintSet_android_rotationX = 4399;
    public static final int ConstraintSet_android_rotationY = 4400;
    public static final int ConstraintSet_android_scaleX = 4401;
    public static final int ConstraintSet_android_scaleY = 4402;
    public static final int ConstraintSet_android_transformPivotX = 4403;
    public static final int ConstraintSet_android_transformPivotY = 4404;
    public static final int ConstraintSet_android_translationX = 4405;
    public static final int ConstraintSet_android_translationY = 4406;
    public static final int ConstraintSet_android_translationZ = 4407;
    public static final int ConstraintSet_android_visibility = 4408;
    /**
     * The non-android suffixes start at barrierAllowsGoneWidgets (4409) and run through
     * layout_goneMarginTop (4461).
     */
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 4409;
    public static final int ConstraintSet_barrierDirection = 4410;
    public static final int ConstraintSet_chainUseRtl = 4411;
    public static final int ConstraintSet_constraint_referenced_ids = 4412;
    public static final int ConstraintSet_layout_constrainedHeight = 4413;
    public static final int ConstraintSet_layout_constrainedWidth = 4414;
    public static final int ConstraintSet_layout_constraintBaseline_creator = 4415;
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 4416;
    public static final int ConstraintSet_layout_constraintBottom_creator = 4417;
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 4418;
    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 4419;
    public static final int ConstraintSet_layout_constraintCircle = 4420;
    public static final int ConstraintSet_layout_constraintCircleAngle = 4421;
    public static final int ConstraintSet_layout_constraintCircleRadius = 4422;
    public static final int ConstraintSet_layout_constraintDimensionRatio = 4423;
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 4424;
    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 4425;
    public static final int ConstraintSet_layout_constraintGuide_begin = 4426;
    public static final int ConstraintSet_layout_constraintGuide_end = 4427;
    public static final int ConstraintSet_layout_constraintGuide_percent = 4428;
    public static final int ConstraintSet_layout_constraintHeight_default = 4429;
    public static final int ConstraintSet_layout_constraintHeight_max = 4430;
    public static final int ConstraintSet_layout_constraintHeight_min = 4431;
    public static final int ConstraintSet_layout_constraintHeight_percent = 4432;
    public static final int ConstraintSet_layout_constraintHorizontal_bias = 4433;
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 4434;
    public static final int ConstraintSet_layout_constraintHorizontal_weight = 4435;
    public static final int ConstraintSet_layout_constraintLeft_creator = 4436;
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 4437;
    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 4438;
    public static final int ConstraintSet_layout_constraintRight_creator = 4439;
    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 4440;
    public static final int ConstraintSet_layout_constraintRight_toRightOf = 4441;
    public static final int ConstraintSet_layout_constraintStart_toEndOf = 4442;
    public static final int ConstraintSet_layout_constraintStart_toStartOf = 4443;
    public static final int ConstraintSet_layout_constraintTop_creator = 4444;
    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 4445;
    public static final int ConstraintSet_layout_constraintTop_toTopOf = 4446;
    public static final int ConstraintSet_layout_constraintVertical_bias = 4447;
    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 4448;
    public static final int ConstraintSet_layout_constraintVertical_weight = 4449;
    public static final int ConstraintSet_layout_constraintWidth_default = 4450;
    public static final int ConstraintSet_layout_constraintWidth_max = 4451;
    public static final int ConstraintSet_layout_constraintWidth_min = 4452;
    public static final int ConstraintSet_layout_constraintWidth_percent = 4453;
    public static final int ConstraintSet_layout_editor_absoluteX = 4454;
    public static final int ConstraintSet_layout_editor_absoluteY = 4455;
    public static final int ConstraintSet_layout_goneMarginBottom = 4456;
    public static final int ConstraintSet_layout_goneMarginEnd = 4457;
    public static final int ConstraintSet_layout_goneMarginLeft = 4458;
    public static final int ConstraintSet_layout_goneMarginRight = 4459;
    public static final int ConstraintSet_layout_goneMarginStart = 4460;
    public static final int ConstraintSet_layout_goneMarginTop = 4461;
    /**
     * The values here are not in line order. The seven Layout_ entries hold 4464 to 4470, yet they
     * are listed before keylines (4462) and statusBarBackground (4463). Code must not rely on
     * source order matching numeric order.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 4464;
    public static final int CoordinatorLayout_Layout_layout_anchor = 4465;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4466;
    public static final int CoordinatorLayout_Layout_layout_behavior = 4467;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4468;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 4469;
    public static final int CoordinatorLayout_Layout_layout_keyline = 4470;
    /**
     * These two numbers fill the slot between ConstraintSet_layout_goneMarginTop (4461) and the
     * Layout_ entries above (4464). The two lines sort after the Layout_ lines because lowercase k
     * and s follow uppercase L in character order.
     */
    public static final int CoordinatorLayout_keylines = 4462;
    public static final int CoordinatorLayout_statusBarBackground = 4463;
    /**
     * The DrawerArrowToggle_ prefix holds eight consecutive values, 4471 to 4478.
     */
    public static final int DrawerArrowToggle_arrowHeadLength = 4471;
    public static final int DrawerArrowToggle_arrowShaftLength = 4472;
    public static final int DrawerArrowToggle_barLength = 4473;
    public static final int DrawerArrowToggle_color = 4474;
    public static final int DrawerArrowToggle_drawableSize = 4475;
    public static final int DrawerArrowToggle_gapBetweenBars = 4476;
    public static final int DrawerArrowToggle_spinBars = 4477;
    public static final int DrawerArrowToggle_thickness = 4478;
    /**
     * Four entries, 4479 to 4482, whose suffixes are the attr fields ysf_fntMaxLines through
     * ysf_fntTextSize (435 to 438).
     */
    public static final int FileNameTextView_ysf_fntMaxLines = 4479;
    public static final int FileNameTextView_ysf_fntText = 4480;
    public static final int FileNameTextView_ysf_fntTextColor = 4481;
    public static final int FileNameTextView_ysf_fntTextSize = 4482;
    /**
     * As with CoordinatorLayout, the ten FontFamilyFont_ entries (4490 to 4499) are listed before
     * the seven FontFamily_ entries (4483 to 4489) that hold lower numbers.
     */
    public static final int FontFamilyFont_android_font = 4490;
    public static final int FontFamilyFont_android_fontStyle = 4491;
    public static final int FontFamilyFont_android_fontVariationSettings = 4492;
    public static final int FontFamilyFont_android_fontWeight = 4493;
    public static final int FontFamilyFont_android_ttcIndex = 4494;
    public static final int FontFamilyFont_font = 4495;
    public static final int FontFamilyFont_fontStyle = 4496;
    public static final int FontFamilyFont_fontVariationSettings = 4497;
    public static final int FontFamilyFont_fontWeight = 4498;
    public static final int FontFamilyFont_ttcIndex = 4499;
    /**
     * FontFamily_ occupies 4483 to 4489, ending exactly where FontFamilyFont_ begins at 4490.
     */
    public static final int FontFamily_fontProviderAuthority = 4483;
    public static final int FontFamily_fontProviderCerts = 4484;
    public static final int FontFamily_fontProviderFetchStrategy = 4485;
    public static final int FontFamily_fontProviderFetchTimeout = 4486;
    public static final int FontFamily_fontProviderPackage = 4487;
    public static final int FontFamily_fontProviderQuery = 4488;
    public static final int FontFamily_fontProviderSystemFontFamily = 4489;
    /**
     * Fragment_ has three entries (4500 to 4502) and FragmentContainerView_ has two (4503, 4504).
     * Their android_name and android_tag suffixes are separate numbers under each prefix.
     */
    public static final int Fragment_android_id = 4500;
    public static final int Fragment_android_name = 4501;
    public static final int Fragment_android_tag = 4502;
    public static final int FragmentContainerView_android_name = 4503;
    public static final int FragmentContainerView_android_tag = 4504;
    /**
     * The GradientColor_ prefix has twelve android_ entries, 4505 to 4516. GradientColorItem_
     * follows with 4517 and 4518.
     */
    public static final int GradientColor_android_centerColor = 4505;
    public static final int GradientColor_android_centerX = 4506;
    public static final int GradientColor_android_centerY = 4507;
    public static final int GradientColor_android_endColor = 4508;
    public static final int GradientColor_android_endX = 4509;
    public static final int GradientColor_android_endY = 4510;
    public static final int GradientColor_android_gradientRadius = 4511;
    public static final int GradientColor_android_startColor = 4512;
    public static final int GradientColor_android_startX = 4513;
    public static final int GradientColor_android_startY = 4514;
    public static final int GradientColor_android_tileMode = 4515;
    public static final int GradientColor_android_type = 4516;
    public static final int GradientColorItem_android_color = 4517;
    public static final int GradientColorItem_android_offset = 4518;
    /**
     * This single-entry prefix holds 4519.
     */
    public static final int LinearConstraintLayout_android_orientation = 4519;
    /**
     * The same source-order inversion as above applies. The four Layout_ entries (4529 to 4532)
     * are listed ahead of the nine plain LinearLayoutCompat_ entries (4520 to 4528).
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 4529;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 4530;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 4531;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 4532;
    /**
     * The plain LinearLayoutCompat_ run starts at 4520, right after
     * LinearConstraintLayout_android_orientation (4519).
     */
    public static final int LinearLayoutCompat_android_baselineAligned = 4520;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 4521;
    public static final int LinearLayoutCompat_android_gravity = 4522;
    public static final int LinearLayoutCompat_android_orientation = 4523;
    public static final int LinearLayoutCompat_android_weightSum = 4524;
    public static final int LinearLayoutCompat_divider = 4525;
    public static final int LinearLayoutCompat_dividerPadding = 4526;
    public static final int LinearLayoutCompat_measureWithLargestChild = 4527;
    public static final int LinearLayoutCompat_showDividers = 4528;
    /**
     * ListPopupWindow_ has two values, 4533 and 4534.
     */
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 4533;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 4534;
    /**
     * The six MenuGroup_ entries, 4535 to 4540, are all android_ names.
     */
    public static final int MenuGroup_android_checkableBehavior = 4535;
    public static final int MenuGroup_android_enabled = 4536;
    public static final int MenuGroup_android_id = 4537;
    public static final int MenuGroup_android_menuCategory = 4538;
    public static final int MenuGroup_android_orderInCategory = 4539;
    public static final int MenuGroup_android_visible = 4540;
    /**
     * MenuItem_ spans 4541 to 4563, twenty-three values. Its android_ and plain names are mixed in
     * one alphabetical order, for example alphabeticModifiers (4544) before
     * android_alphabeticShortcut (4545).
     */
    public static final int MenuItem_actionLayout = 4541;
    public static final int MenuItem_actionProviderClass = 4542;
    public static final int MenuItem_actionViewClass = 4543;
    public static final int MenuItem_alphabeticModifiers = 4544;
    public static final int MenuItem_android_alphabeticShortcut = 4545;
    public static final int MenuItem_android_checkable = 4546;
    public static final int MenuItem_android_checked = 4547;
    public static final int MenuItem_android_enabled = 4548;
    public static final int MenuItem_android_icon = 4549;
    public static final int MenuItem_android_id = 4550;
    public static final int MenuItem_android_menuCategory = 4551;
    public static final int MenuItem_android_numericShortcut = 4552;
    public static final int MenuItem_android_onClick = 4553;
    public static final int MenuItem_android_orderInCategory = 4554;
    public static final int MenuItem_android_title = 4555;
    public static final int MenuItem_android_titleCondensed = 4556;
    public static final int MenuItem_android_visible = 4557;
    public static final int MenuItem_contentDescription = 4558;
    public static final int MenuItem_iconTint = 4559;
    public static final int MenuItem_iconTintMode = 4560;
    public static final int MenuItem_numericModifiers = 4561;
    public static final int MenuItem_showAsAction = 4562;
    public static final int MenuItem_tooltipText = 4563;
    /**
     * MenuView_ holds 4564 to 4572, and its two plain names come after the android_ ones.
     */
    public static final int MenuView_android_headerBackground = 4564;
    public static final int MenuView_android_horizontalDivider = 4565;
    public static final int MenuView_android_itemBackground = 4566;
    public static final int MenuView_android_itemIconDisabledAlpha = 4567;
    public static final int MenuView_android_itemTextAppearance = 4568;
    public static final int MenuView_android_verticalDivider = 4569;
    public static final int MenuView_android_windowAnimationStyle = 4570;
    public static final int MenuView_preserveIconSpacing = 4571;
    public static final int MenuView_subMenuArrow = 4572;
    /**
     * MultipleStatusLayout_ has six entries, 4573 to 4578. Their suffixes match the attr fields
     * customView (141), emptyView (167), errorView (169), loadingView (284), noNetworkView (294)
     * and requestView (347), which are not consecutive there.
     */
    public static final int MultipleStatusLayout_customView = 4573;
    public static final int MultipleStatusLayout_emptyView = 4574;
    public static final int MultipleStatusLayout_errorView = 4575;
    public static final int MultipleStatusLayout_loadingView = 4576;
    public static final int MultipleStatusLayout_noNetworkView = 4577;
    public static final int MultipleStatusLayout_requestView = 4578;
    /**
     * PopupWindow_ holds 4579 to 4581, and the single PopupWindowBackgroundState_ entry takes
     * 4582.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 4579;
    public static final int PopupWindow_android_popupBackground = 4580;
    public static final int PopupWindow_overlapAnchor = 4581;
    public static final int PopupWindowBackgroundState_state_above_anchor = 4582;
    /**
     * QRCodeView_ spans 4583 to 4613, thirty-one values. The attr fields qrcv_animTime through
     * qrcv_topOffset span 310 to 340, also thirty-one, in the same order, so within this prefix
     * each value is its attr counterpart plus 4273. For example, qrcv_isBarcode is 4593 here and
     * 320 in attr.
     */
    public static final int QRCodeView_qrcv_animTime = 4583;
    public static final int QRCodeView_qrcv_barCodeTipText = 4584;
    public static final int QRCodeView_qrcv_barcodeRectHeight = 4585;
    public static final int QRCodeView_qrcv_borderColor = 4586;
    public static final int QRCodeView_qrcv_borderSize = 4587;
    public static final int QRCodeView_qrcv_cornerColor = 4588;
    public static final int QRCodeView_qrcv_cornerLength = 4589;
    public static final int QRCodeView_qrcv_cornerSize = 4590;
    public static final int QRCodeView_qrcv_customGridScanLineDrawable = 4591;
    public static final int QRCodeView_qrcv_customScanLineDrawable = 4592;
    public static final int QRCodeView_qrcv_isBarcode = 4593;
    public static final int QRCodeView_qrcv_isCenterVertical = 4594;
    public static final int QRCodeView_qrcv_isOnlyDecodeScanBoxArea = 4595;
    public static final int QRCodeView_qrcv_isScanLineReverse = 4596;
    public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 4597;
    public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 4598;
    public static final int QRCodeView_qrcv_isShowTipBackground = 4599;
    public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 4600;
    public static final int QRCodeView_qrcv_isTipTextBelowRect = 4601;
    public static final int QRCodeView_qrcv_maskColor = 4602;
    public static final int QRCodeView_qrcv_qrCodeTipText = 4603;
    public static final int QRCodeView_qrcv_rectWidth = 4604;
    public static final int QRCodeView_qrcv_scanLineColor = 4605;
    public static final int QRCodeView_qrcv_scanLineMargin = 4606;
    public static final int QRCodeView_qrcv_scanLineSize = 4607;
    public static final int QRCodeView_qrcv_tipBackgroundColor = 4608;
    public static final int QRCodeView_qrcv_tipTextColor = 4609;
    public static final int QRCodeView_qrcv_tipTextMargin = 4610;
    public static final int QRCodeView_qrcv_tipTextSize = 4611;
    public static final int QRCodeView_qrcv_toolbarHeight = 4612;
    public static final int QRCodeView_qrcv_topOffset = 4613;
    /**
     * RecycleListView_ (4614, 4615) and RecyclerView_ (4616 to 4626) are different prefixes that
     * sort next to each other.
     */
    public static final int RecycleListView_paddingBottomNoButtons = 4614;
    public static final int RecycleListView_paddingTopNoTitle = 4615;
    public static final int RecyclerView_android_descendantFocusability = 4616;
    public static final int RecyclerView_android_orientation = 4617;
    public static final int RecyclerView_fastScrollEnabled = 4618;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4619;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4620;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 4621;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 4622;
    public static final int RecyclerView_layoutManager = 4623;
    public static final int RecyclerView_reverseLayout = 4624;
    public static final int RecyclerView_spanCount = 4625;
    public static final int RecyclerView_stackFromEnd = 4626;
    /**
     * RoundRectImageView_ takes 4627 to 4630. Its attr counterparts are not one run:
     * leftBottomRadius 266, leftTopRadius 267, rightBottomRadius 349, rightTopRadius 350.
     */
    public static final int RoundRectImageView_leftBottomRadius = 4627;
    public static final int RoundRectImageView_leftTopRadius = 4628;
    public static final int RoundRectImageView_rightBottomRadius = 4629;
    public static final int RoundRectImageView_rightTopRadius = 4630;
    /**
     * SearchView_ spans 4631 to 4647, seventeen values, starting with the four android_ names.
     */
    public static final int SearchView_android_focusable = 4631;
    public static final int SearchView_android_imeOptions = 4632;
    public static final int SearchView_android_inputType = 4633;
    public static final int SearchView_android_maxWidth = 4634;
    public static final int SearchView_closeIcon = 4635;
    public static final int SearchView_commitIcon = 4636;
    public static final int SearchView_defaultQueryHint = 4637;
    public static final int SearchView_goIcon = 4638;
    public static final int SearchView_iconifiedByDefault = 4639;
    public static final int SearchView_layout = 4640;
    public static final int SearchView_queryBackground = 4641;
    public static final int SearchView_queryHint = 4642;
    public static final int SearchView_searchHintIcon = 4643;
    public static final int SearchView_searchIcon = 4644;
    public static final int SearchView_submitBackground = 4645;
    public static final int SearchView_suggestionRowLayout = 4646;
    public static final int SearchView_voiceIcon = 4647;
    /**
     * ShapedImageView_ takes 4648 to 4652. The attr fields ysf_siv_border_color through
     * ysf_siv_shape take 444 to 448 in the same order, a fixed difference of 4204 for these five.
     */
    public static final int ShapedImageView_ysf_siv_border_color = 4648;
    public static final int ShapedImageView_ysf_siv_border_overlay = 4649;
    public static final int ShapedImageView_ysf_siv_border_width = 4650;
    public static final int ShapedImageView_ysf_siv_fill_color = 4651;
    public static final int ShapedImageView_ysf_siv_shape = 4652;
    /**
     * Spinner_ holds 4653 to 4657. Its popupTheme (4657) is a different number from
     * ActionBar_popupTheme (0x1010, 4112) and Toolbar_popupTheme (4712).
     */
    public static final int Spinner_android_dropDownWidth = 4653;
    public static final int Spinner_android_entries = 4654;
    public static final int Spinner_android_popupBackground = 4655;
    public static final int Spinner_android_prompt = 4656;
    public static final int Spinner_popupTheme = 4657;
    /**
     * StateListDrawable_ at 4658 to 4663 mirrors the AnimatedStateListDrawableCompat_ suffixes.
     * StateListDrawableItem_android_drawable follows at 4664.
     */
    public static final int StateListDrawable_android_constantSize = 4658;
    public static final int StateListDrawable_android_dither = 4659;
    public static final int StateListDrawable_android_enterFadeDuration = 4660;
    public static final int StateListDrawable_android_exitFadeDuration = 4661;
    public static final int StateListDrawable_android_variablePadding = 4662;
    public static final int StateListDrawable_android_visible = 4663;
    public static final int StateListDrawableItem_android_drawable = 4664;
    /**
     * SwitchCompat_ spans 4665 to 4678, fourteen values.
     */
    public static final int SwitchCompat_android_textOff = 4665;
    public static final int SwitchCompat_android_textOn = 4666;
    public static final int SwitchCompat_android_thumb = 4667;
    public static final int SwitchCompat_showText = 4668;
    public static final int SwitchCompat_splitTrack = 4669;
    public static final int SwitchCompat_switchMinWidth = 4670;
    public static final int SwitchCompat_switchPadding = 4671;
    public static final int SwitchCompat_switchTextAppearance = 4672;
    public static final int SwitchCompat_thumbTextPadding = 4673;
    public static final int SwitchCompat_thumbTint = 4674;
    public static final int SwitchCompat_thumbTintMode = 4675;
    public static final int SwitchCompat_track = 4676;
    public static final int SwitchCompat_trackTint = 4677;
    public static final int SwitchCompat_trackTintMode = 4678;
    /**
     * TextAppearance_ spans 4679 to 4694, sixteen values: twelve android_ names followed by four
     * plain ones.
     */
    public static final int TextAppearance_android_fontFamily = 4679;
    public static final int TextAppearance_android_shadowColor = 4680;
    public static final int TextAppearance_android_shadowDx = 4681;
    public static final int TextAppearance_android_shadowDy = 4682;
    public static final int TextAppearance_android_shadowRadius = 4683;
    public static final int TextAppearance_android_textColor = 4684;
    public static final int TextAppearance_android_textColorHint = 4685;
    public static final int TextAppearance_android_textColorLink = 4686;
    public static final int TextAppearance_android_textFontWeight = 4687;
    public static final int TextAppearance_android_textSize = 4688;
    public static final int TextAppearance_android_textStyle = 4689;
    public static final int TextAppearance_android_typeface = 4690;
    public static final int TextAppearance_fontFamily = 4691;
    public static final int TextAppearance_fontVariationSettings = 4692;
    public static final int TextAppearance_textAllCaps = 4693;
    public static final int TextAppearance_textLocale = 4694;
    /**
     * Toolbar_ spans 4695 to 4724, thirty values. contentInsetEnd here is 4700 while
     * ActionBar_contentInsetEnd is 0x0FFD (4093).
     */
    public static final int Toolbar_android_gravity = 4695;
    public static final int Toolbar_android_minHeight = 4696;
    public static final int Toolbar_buttonGravity = 4697;
    public static final int Toolbar_collapseContentDescription = 4698;
    public static final int Toolbar_collapseIcon = 4699;
    public static final int Toolbar_contentInsetEnd = 4700;
    public static final int Toolbar_contentInsetEndWithActions = 4701;
    public static final int Toolbar_contentInsetLeft = 4702;
    public static final int Toolbar_contentInsetRight = 4703;
    public static final int Toolbar_contentInsetStart = 4704;
    public static final int Toolbar_contentInsetStartWithNavigation = 4705;
    public static final int Toolbar_logo = 4706;
    public static final int Toolbar_logoDescription = 4707;
    public static final int Toolbar_maxButtonHeight = 4708;
    public static final int Toolbar_menu = 4709;
    public static final int Toolbar_navigationContentDescription = 4710;
    public static final int Toolbar_navigationIcon = 4711;
    public static final int Toolbar_popupTheme = 4712;
    public static final int Toolbar_subtitle = 4713;
    public static final int Toolbar_subtitleTextAppearance = 4714;
    public static final int Toolbar_subtitleTextColor = 4715;
    public static final int Toolbar_title = 4716;
    public static final int Toolbar_titleMargin = 4717;
    public static final int Toolbar_titleMarginBottom = 4718;
    public static final int Toolbar_titleMarginEnd = 4719;
    public static final int Toolbar_titleMarginStart = 4720;
    public static final int Toolbar_titleMarginTop = 4721;
    public static final int Toolbar_titleMargins = 4722;
    public static final int Toolbar_titleTextAppearance = 4723;
    public static final int Toolbar_titleTextColor = 4724;
    /**
     * View_ holds 4725 to 4729. android_theme (4726) and theme (4729) are separate entries.
     */
    public static final int View_android_focusable = 4725;
    public static final int View_android_theme = 4726;
    public static final int View_paddingEnd = 4727;
    public static final int View_paddingStart = 4728;
    public static final int View_theme = 4729;
    /**
     * ViewBackgroundHelper_ takes 4730 to 4732 and ViewStubCompat_ takes 4733 to 4735.
     */
    public static final int ViewBackgroundHelper_android_background = 4730;
    public static final int ViewBackgroundHelper_backgroundTint = 4731;
    public static final int ViewBackgroundHelper_backgroundTintMode = 4732;
    public static final int ViewStubCompat_android_id = 4733;
    public static final int ViewStubCompat_android_inflatedId = 4734;
    public static final int ViewStubCompat_android_layout = 4735;
    /**
     * At 4736 this is the highest value in the styleable class and in the whole file. Its suffix
     * matches attr.itemLayout, which is 204.
     */
    public static final int YsfPagerTabLayout_itemLayout = 4736;
    }


  /**
   * Values here start at 1595, one above the last drawable value (1594). They rise by one per line
   * up to authsdk_title_view at 1676. The next entry in the list jumps to 2572, and from there the
   * values run to 2862, so the id constants form two consecutive runs.
   */
  public static final class id {
    public static final int MainView = 1595;

    public static final int Viewpager = 1596;

    public static final int accessibility_action_clickable_span = 1597;

    /**
     * Names ending in a number sort as text, not by number. accessibility_custom_action_0 is 1598
     * and _1 is 1599, but _10 through _19 take 1600 to 1609, _2 is 1610, and _9 is the last at
     * 1629.
     */
    public static final int accessibility_custom_action_0 = 1598;

    public static final int accessibility_custom_action_1 = 1599;

    public static final int accessibility_custom_action_10 = 1600;

    public static final int accessibility_custom_action_11 = 1601;

    public static final int accessibility_custom_action_12 = 1602;

    public static final int accessibility_custom_action_13 = 1603;

    public static final int accessibility_custom_action_14 = 1604;

    public static final int accessibility_custom_action_15 = 1605;

    public static final int accessibility_custom_action_16 = 1606;

    public static final int accessibility_custom_action_17 = 1607;

    public static final int accessibility_custom_action_18 = 1608;

    public static final int accessibility_custom_action_19 = 1609;

    public static final int accessibility_custom_action_2 = 1610;

    public static final int accessibility_custom_action_20 = 1611;

    public static final int accessibility_custom_action_21 = 1612;

    public static final int accessibility_custom_action_22 = 1613;

    public static final int accessibility_custom_action_23 = 1614;

    public static final int accessibility_custom_action_24 = 1615;

    public static final int accessibility_custom_action_25 = 1616;

    public static final int accessibility_custom_action_26 = 1617;

    public static final int accessibility_custom_action_27 = 1618;

    public static final int accessibility_custom_action_28 = 1619;

    public static final int accessibility_custom_action_29 = 1620;

    public static final int accessibility_custom_action_3 = 1621;

    public static final int accessibility_custom_action_30 = 1622;

    public static final int accessibility_custom_action_31 = 1623;

    public static final int accessibility_custom_action_4 = 1624;

    public static final int accessibility_custom_action_5 = 1625;

    public static final int accessibility_custom_action_6 = 1626;

    public static final int accessibility_custom_action_7 = 1627;

    public static final int accessibility_custom_action_8 = 1628;

    public static final int accessibility_custom_action_9 = 1629;

    /**
     * action0 (1630) sorts before action_bar (1631) because the character 0 precedes the
     * underscore in character order.
     */
    public static final int action0 = 1630;

    public static final int action_bar = 1631;

    public static final int action_bar_activity_content = 1632;

    public static final int action_bar_container = 1633;

    public static final int action_bar_right_clickable_text = 1634;

    public static final int action_bar_root = 1635;

    public static final int action_bar_spinner = 1636;

    public static final int action_bar_subtitle = 1637;

    public static final int action_bar_title = 1638;

    public static final int action_container = 1639;

    public static final int action_context_bar = 1640;

    public static final int action_divider = 1641;

    public static final int action_image = 1642;

    public static final int action_list_trigger_button = 1643;

    public static final int action_menu_divider = 1644;

    public static final int action_menu_presenter = 1645;

    public static final int action_mode_bar = 1646;

    public static final int action_mode_bar_stub = 1647;

    public static final int action_mode_close_button = 1648;

    public static final int action_text = 1649;

    public static final int actions = 1650;

    public static final int actionsLayout = 1651;

    public static final int actionsLayoutRl = 1652;

    public static final int actions_page_indicator = 1653;

    public static final int activity_chooser_view_content = 1654;

    public static final int activity_work_sheet_image = 1655;

    public static final int add = 1656;

    public static final int alertTitle = 1657;

    public static final int async = 1658;

    public static final int audioRecord = 1659;

    /**
     * The authsdk_ names take 1660 to 1676, closing the first run of this class.
     */
    public static final int authsdk_back_btn = 1660;

    public static final int authsdk_checkbox_view = 1661;

    public static final int authsdk_iv_loading = 1662;

    public static final int authsdk_lly_loading = 1663;

    public static final int authsdk_login_view = 1664;

    public static final int authsdk_logorl_view = 1665;

    public static final int authsdk_nologobg_view = 1666;

    public static final int authsdk_number_view = 1667;

    public static final int authsdk_privacy_body_view = 1668;

    public static final int authsdk_privacy_protocol_view = 1669;

    public static final int authsdk_privacy_title_view = 1670;

    public static final int authsdk_progressBar = 1671;

    public static final int authsdk_protocol_view = 1672;

    public static final int authsdk_switch_view = 1673;

    public static final int authsdk_title_rl = 1674;

    public static final int authsdk_title_tv = 1675;

    public static final int authsdk_title_view = 1676;

        /**
         * The second run starts here at 2572 and continues by one per line. Its lines are indented
         * differently from the first run, but Java gives indentation no meaning, so these fields
         * belong to the same id class.
         */
        public static final int ysf_message_item_time = 2572;
        public static final int ysf_message_item_trash_icon = 2573;
        public static final int ysf_message_item_trash_tips = 2574;
        public static final int ysf_message_item_withdrawal_ll = 2575;
        public static final int ysf_message_item_withdrawal_tv = 2576; // 2576
        public static final int ysf_message_mix_container = 2577;
        public static final int ysf_message_more_close = 2578;
        public static final int ysf_message_more_scroll = 2579;
        public static final int ysf_message_more_text = 2580;
        public static final int ysf_message_quick_entry_container = 2581;
        public static final int ysf_msl_inquiry_form_parent = 2582;
        public static final int ysf_msl_leave_msg_parent = 2583;
        public static final int ysf_msl_work_sheet_parent = 2584;
        public static final int ysf_order_list_header_divider = 2585;
        public static final int ysf_order_list_order_header_content = 2586;
        public static final int ysf_order_status_action_container = 2587;
        public static final int ysf_original = 2588;
        public static final int ysf_originalLayout = 2589;
        /**
         * ysf_pager (2590) and the capitalised Viewpager (1596) are distinct fields. Java names
         * are case-sensitive, so Viewpager and a lowercase viewpager would also be two fields.
         */
        public static final int ysf_pager = 2590;
        public static final int ysf_pb_msl_default_loading = 2591;
        public static final int ysf_pb_video_progress_bar = 2592;
        public static final int ysf_pl_work_sheet_list = 2593;
        public static final int ysf_play_audio_mode_tip_close = 2594;
        public static final int ysf_plv_bot_product_list_body = 2595;
        public static final int ysf_popup_menu_layout = 2596;
        public static final int ysf_product_content = 2597;
        public static final int ysf_product_description = 2598;
        public static final int ysf_product_image = 2599;
        public static final int ysf_product_note = 2600;
        public static final int ysf_product_order_status = 2601;
        public static final int ysf_product_price = 2602;
        public static final int ysf_product_sku = 2603;
        public static final int ysf_product_tags = 2604;
        public static final int ysf_product_title = 2605;
        public static final int ysf_progress_btn = 2606;
        public static final int ysf_progress_dialog_message = 2607;
        public static final int ysf_progress_dialog_progress = 2608;
        public static final int ysf_ptl_bot_product_list_parent = 2609;
        public static final int ysf_ptl_work_sheet_list_parent = 2610;
        /**
         * ysf_ptr_footer (2611) and ysf_ptr_header (2615) have namesakes in the layout class at
         * 3160 and 3161. The simple name alone can't tell them apart, so references must be
         * qualified as id or layout. Statically importing both would make the simple name
         * ambiguous.
         */
        public static final int ysf_ptr_footer = 2611;
        public static final int ysf_ptr_footer_loading_icon = 2612;
        public static final int ysf_ptr_footer_pull_icon = 2613;
        public static final int ysf_ptr_footer_state_hint = 2614;
        public static final int ysf_ptr_header = 2615;
        public static final int ysf_ptr_header_pull_icon = 2616;
        public static final int ysf_ptr_header_refreshing_icon = 2617;
        public static final int ysf_ptr_header_state_hint = 2618;
        public static final int ysf_ptr_layout_bot_list = 2619;
        public static final int ysf_query_product_list_body = 2620;
        public static final int ysf_query_product_list_empty = 2621;
        public static final int ysf_query_product_list_parent = 2622;
        public static final int ysf_quick_entry_icon = 2623;
        public static final int ysf_quick_entry_iv = 2624;
        public static final int ysf_quick_entry_ll = 2625;
        public static final int ysf_quick_entry_text = 2626;
        public static final int ysf_quick_entry_tv = 2627;
        public static final int ysf_quick_reply_list_view = 2628;
        public static final int ysf_recording_cancel_indicator = 2629;
        public static final int ysf_recording_count_down_label = 2630;
        public static final int ysf_recording_view_mic = 2631;
        public static final int ysf_rl_evaluator_bubble_btn_parent = 2632;
        public static final int ysf_rl_item_inquiry_form_input = 2633;
        public static final int ysf_rl_item_work_sheet_input = 2634;
        public static final int ysf_robot_evaluate_layout = 2635;
        public static final int ysf_robot_evaluate_useful = 2636;
        public static final int ysf_robot_evaluate_useful_text = 2637;
        public static final int ysf_robot_evaluate_useless = 2638;
        public static final int ysf_robot_evaluate_useless_text = 2639;
        public static final int ysf_robot_evaluate_vertical_divider = 2640;
        public static final int ysf_robot_evaluation_content = 2641;
        public static final int ysf_robot_evaluation_submit = 2642;
        public static final int ysf_robot_evaluation_tag_layout = 2643;
        public static final int ysf_robot_evaluation_tag_ll = 2644;
        public static final int ysf_robot_stream_answer_text = 2645;
        public static final int ysf_robot_stream_content = 2646;
        public static final int ysf_robot_stream_layout = 2647;
        public static final int ysf_robot_stream_submit = 2648;
        public static final int ysf_robot_stream_tag_layout = 2649;
        public static final int ysf_robot_stream_tag_ll = 2650;
        public static final int ysf_robot_stream_useful = 2651;
        public static final int ysf_robot_stream_useful_text = 2652;
        public static final int ysf_robot_stream_useless = 2653;
        public static final int ysf_robot_stream_useless_text = 2654;
        public static final int ysf_robot_stream_vertical_divider = 2655;
        public static final int ysf_robot_tab_layout = 2656;
        public static final int ysf_robot_tag_text = 2657;
        public static final int ysf_robot_useful_divider = 2658;
        public static final int ysf_selected_album = 2659;
        public static final int ysf_session_list_entrance = 2660;
        public static final int ysf_size = 2661;
        public static final int ysf_sl_evaluator_dialog_parent = 2662;
        public static final int ysf_sl_inquiry_form_list_parent = 2663;
        public static final int ysf_sl_work_sheet_list_parent = 2664;
        public static final int ysf_sv_work_sheet_detail_parent = 2665;
        public static final int ysf_sv_work_sheet_detail_parent_ll = 2666;
        public static final int ysf_tab_session = 2667;
        public static final int ysf_tag_text = 2668;
        public static final int ysf_title_bar = 2669;
        public static final int ysf_title_bar_actions_layout = 2670;
        public static final int ysf_title_bar_back_area = 2671;
        public static final int ysf_title_bar_back_view = 2672;
        public static final int ysf_title_bar_title = 2673;
        public static final int ysf_toolbar = 2674;
        public static final int ysf_top_toolbar = 2675;
        public static final int ysf_translate_cancel_button = 2676;
        public static final int ysf_translated_text = 2677;
        /**
         * The ysf_tv_ names run from 2678 to 2832 without a break, 155 consecutive values sorted
         * alphabetically by the rest of the name.
         */
        public static final int ysf_tv_action_list_label = 2678;
        public static final int ysf_tv_activity_label = 2679;
        public static final int ysf_tv_announcement_text = 2680;
        public static final int ysf_tv_bot_list_title = 2681;
        public static final int ysf_tv_bot_product_detail_info = 2682;
        public static final int ysf_tv_bot_product_detail_money = 2683;
        public static final int ysf_tv_bot_product_detail_sku = 2684;
        public static final int ysf_tv_bot_product_detail_status = 2685;
        public static final int ysf_tv_bot_product_detail_title = 2686;
        public static final int ysf_tv_bot_product_list_empty = 2687;
        public static final int ysf_tv_detail = 2688;
        public static final int ysf_tv_dialog_bot_product_detail_cancel = 2689;
        public static final int ysf_tv_dialog_bot_product_detail_done = 2690;
        public static final int ysf_tv_dialog_message = 2691;
        public static final int ysf_tv_dialog_product_list_empty = 2692;
        /**
         * The four tab names end in digits 1 to 4 and take 2693 to 2696. Here text order and
         * numeric order agree only because each suffix is a single digit.
         */
        public static final int ysf_tv_dialog_product_list_tab1 = 2693;
        public static final int ysf_tv_dialog_product_list_tab2 = 2694;
        public static final int ysf_tv_dialog_product_list_tab3 = 2695;
        public static final int ysf_tv_dialog_product_list_tab4 = 2696;
        public static final int ysf_tv_dialog_product_list_title = 2697;
        public static final int ysf_tv_dialog_query_product_tab = 2698;
        public static final int ysf_tv_dialog_query_product_title = 2699;
        public static final int ysf_tv_dialog_title = 2700;
        public static final int ysf_tv_evaluator_bubble_remark_word_count = 2701;
        public static final int ysf_tv_evaluator_bubble_select_score = 2702;
        public static final int ysf_tv_evaluator_bubble_solve = 2703;
        public static final int ysf_tv_evaluator_bubble_solve_status_label = 2704;
        public static final int ysf_tv_evaluator_bubble_title = 2705;
        public static final int ysf_tv_evaluator_bubble_unsolve = 2706;
        public static final int ysf_tv_evaluator_problem = 2707;
        public static final int ysf_tv_evaluator_remark_word_count = 2708;
        public static final int ysf_tv_evaluator_remark_word_count_bubble = 2709;
        public static final int ysf_tv_evaluator_select_score = 2710;
        public static final int ysf_tv_evaluator_solve = 2711;
        public static final int ysf_tv_evaluator_unsolve = 2712;
        public static final int ysf_tv_faq_list_item = 2713;
        public static final int ysf_tv_file_pick_back = 2714;
        public static final int ysf_tv_goods_count = 2715;
        public static final int ysf_tv_goods_name = 2716;
        public static final int ysf_tv_goods_price = 2717;
        public static final int ysf_tv_goods_sku = 2718;
        public static final int ysf_tv_goods_state = 2719;
        public static final int ysf_tv_holder_bubble_list_empty = 2720;
        public static final int ysf_tv_holder_bubble_list_more = 2721;
        public static final int ysf_tv_holder_bubble_list_title = 2722;
        public static final int ysf_tv_holder_bubble_node_desc = 2723;
        public static final int ysf_tv_holder_bubble_node_more = 2724;
        public static final int ysf_tv_holder_bubble_node_title = 2725;
        public static final int ysf_tv_holder_drawer_list = 2726;
        public static final int ysf_tv_holder_product_item_reselect = 2727;
        public static final int ysf_tv_holder_video_shadow = 2728;
        public static final int ysf_tv_inquiry_form_annex_label = 2729;
        public static final int ysf_tv_inquiry_form_item_multiline_count = 2730;
        public static final int ysf_tv_inquiry_form_tip = 2731;
        public static final int ysf_tv_item_bot_product_shop_name = 2732;
        public static final int ysf_tv_item_bot_product_sub_title = 2733;
        public static final int ysf_tv_item_inquiry_form_label = 2734;
        public static final int ysf_tv_item_node_desc = 2735;
        public static final int ysf_tv_item_node_icon = 2736;
        public static final int ysf_tv_item_node_line = 2737;
        public static final int ysf_tv_item_node_title = 2738;
        public static final int ysf_tv_item_recommend_attr1 = 2739;
        public static final int ysf_tv_item_recommend_attr2 = 2740;
        public static final int ysf_tv_item_recommend_title = 2741;
        public static final int ysf_tv_item_vh_leave_msg_msg_value = 2742;
        public static final int ysf_tv_item_work_sheet_label = 2743;
        public static final int ysf_tv_leave_msg_field_close = 2744;
        public static final int ysf_tv_leave_msg_field_title = 2745;
        public static final int ysf_tv_leave_msg_hint = 2746;
        public static final int ysf_tv_leave_msg_info_label = 2747;
        public static final int ysf_tv_leave_msg_info_value = 2748;
        public static final int ysf_tv_leave_msg_local_label = 2749;
        public static final int ysf_tv_logistic_label = 2750;
        public static final int ysf_tv_logistic_title = 2751;
        public static final int ysf_tv_logistic_transport_message = 2752;
        public static final int ysf_tv_logistic_transport_time = 2753;
        public static final int ysf_tv_message_item_bot = 2754;
        public static final int ysf_tv_message_item_bot_more_linear = 2755; // 2755
        public static final int ysf_tv_mix_reply_label = 2756;
        public static final int ysf_tv_msg_event_base_title = 2757;
        public static final int ysf_tv_msg_item_withdrawal_text = 2758;
        public static final int ysf_tv_msl_default_loading = 2759;
        public static final int ysf_tv_msl_error_info = 2760;
        public static final int ysf_tv_msl_network_error = 2761;
        public static final int ysf_tv_name = 2762;
        public static final int ysf_tv_network_error_pic = 2763;
        public static final int ysf_tv_order_detail_address = 2764;
        public static final int ysf_tv_order_detail_label = 2765;
        public static final int ysf_tv_order_detail_order = 2766;
        public static final int ysf_tv_order_detail_person = 2767;
        public static final int ysf_tv_order_detail_status = 2768;
        public static final int ysf_tv_order_shop_name = 2769;
        public static final int ysf_tv_order_state = 2770;
        public static final int ysf_tv_order_status_label = 2771;
        public static final int ysf_tv_popup_menu_type_text = 2772;
        public static final int ysf_tv_popup_video_recall = 2773;
        public static final int ysf_tv_popup_video_save = 2774;
        public static final int ysf_tv_popup_video_voice = 2775;
        public static final int ysf_tv_product_activity = 2776;
        public static final int ysf_tv_product_count = 2777;
        public static final int ysf_tv_product_number = 2778;
        public static final int ysf_tv_product_pay_money = 2779;
        public static final int ysf_tv_product_tags_text = 2780;
        public static final int ysf_tv_product_time = 2781;
        public static final int ysf_tv_query_product_item_content_des = 2782;
        public static final int ysf_tv_query_product_item_content_sku = 2783;
        public static final int ysf_tv_query_product_item_content_status = 2784;
        public static final int ysf_tv_query_product_item_content_tile = 2785;
        public static final int ysf_tv_query_product_item_count = 2786;
        public static final int ysf_tv_query_product_item_divider = 2787;
        public static final int ysf_tv_query_product_item_price = 2788;
        public static final int ysf_tv_query_product_item_time = 2789;
        public static final int ysf_tv_query_product_item_title = 2790;
        public static final int ysf_tv_radio_btn_title = 2791;
        public static final int ysf_tv_refund_label = 2792;
        public static final int ysf_tv_refund_state = 2793;
        public static final int ysf_tv_tab_title = 2794;
        public static final int ysf_tv_title_bar_avatar = 2795;
        public static final int ysf_tv_title_bar_right_btn = 2796;
        public static final int ysf_tv_video_progress_second = 2797;
        public static final int ysf_tv_watch_video_save = 2798;
        public static final int ysf_tv_watch_video_save_cancel = 2799;
        public static final int ysf_tv_work_sheet_annex = 2800;
        public static final int ysf_tv_work_sheet_annex_empty = 2801;
        public static final int ysf_tv_work_sheet_annex_label = 2802;
        public static final int ysf_tv_work_sheet_annex_label_other = 2803;
        public static final int ysf_tv_work_sheet_creator = 2804;
        public static final int ysf_tv_work_sheet_detail_custom_annex_field = 2805;
        public static final int ysf_tv_work_sheet_detail_custom_field = 2806;
        public static final int ysf_tv_work_sheet_detail_custom_field_tag = 2807;
        public static final int ysf_tv_work_sheet_detail_id = 2808;
        public static final int ysf_tv_work_sheet_detail_id_tag = 2809;
        public static final int ysf_tv_work_sheet_detail_info_title = 2810;
        public static final int ysf_tv_work_sheet_detail_record_append = 2811;
        public static final int ysf_tv_work_sheet_detail_record_operator = 2812;
        public static final int ysf_tv_work_sheet_detail_record_people = 2813;
        public static final int ysf_tv_work_sheet_detail_record_time = 2814;
        public static final int ysf_tv_work_sheet_detail_record_title = 2815;
        public static final int ysf_tv_work_sheet_detail_type = 2816;
        public static final int ysf_tv_work_sheet_detail_type_divide = 2817;
        public static final int ysf_tv_work_sheet_detail_type_tag = 2818;
        public static final int ysf_tv_work_sheet_empty = 2819;
        public static final int ysf_tv_work_sheet_field_close = 2820;
        public static final int ysf_tv_work_sheet_field_title = 2821;
        public static final int ysf_tv_work_sheet_item_multiline_count = 2822;
        public static final int ysf_tv_work_sheet_list_empty = 2823;
        public static final int ysf_tv_work_sheet_list_total = 2824;
        public static final int ysf_tv_work_sheet_sort = 2825;
        public static final int ysf_tv_work_sheet_state = 2826;
        public static final int ysf_tv_work_sheet_status = 2827;
        public static final int ysf_tv_work_sheet_submit_success_divide = 2828;
        public static final int ysf_tv_work_sheet_submit_success_label = 2829;
        public static final int ysf_tv_work_sheet_time = 2830;
        public static final int ysf_tv_work_sheet_tip = 2831;
        public static final int ysf_tv_work_sheet_title = 2832; // 2832
        /**
         * The names after the ysf_tv_ block continue from 2833. ysf_unsupport_preview_image sorts
         * after every ysf_tv_ name because "u" follows "t".
         */
        public static final int ysf_unsupport_preview_image = 2833;
        public static final int ysf_v_order_list_goods_divider = 2834;
        public static final int ysf_vh_leave_msg_local_divide = 2835;
        public static final int ysf_vh_leave_msg_local_parent = 2836;
        public static final int ysf_vh_work_sheet_submit_success_item_parent = 2837;
        public static final int ysf_video_duration = 2838;
        public static final int ysf_video_play_button = 2839;
        public static final int ysf_view_evaluator_shadow = 2840;
        public static final int ysf_view_product_order_line = 2841;
        public static final int ysf_view_tab_title_line = 2842;
        public static final int ysf_view_work_sheet_detail_id_divide = 2843;
        public static final int ysf_vp_dialog_product_list = 2844;
        public static final int ysf_vp_dialog_query_product = 2845;
        public static final int ysf_vp_watch_img = 2846;
        public static final int ysf_vp_work_sheet_attach_preview = 2847;
        public static final int ysf_watch_pic_and_video_imageView = 2848;
        public static final int ysf_watch_picture_view_pager = 2849;
        public static final int ysf_watch_video_download_parent = 2850;
        public static final int ysf_work_sheet_attach_list = 2851;
        public static final int ysf_work_sheet_attach_list_name = 2852;
        public static final int ysf_work_sheet_attach_list_thumb = 2853;
        public static final int ysf_work_sheet_close = 2854;
        public static final int ysf_work_sheet_content_attach = 2855;
        public static final int ysf_work_sheet_content_body = 2856;
        public static final int ysf_work_sheet_customize_field_layout = 2857;
        public static final int ysf_work_sheet_detail_custom_divider = 2858;
        public static final int ysf_work_sheet_divider = 2859;
        public static final int ysf_work_sheet_done = 2860;
        public static final int ysf_work_sheet_info = 2861;
        /**
         * At 2862 this is the highest id value. The integer class continues at 2863.
         */
        public static final int ysf_work_sheet_info_fl = 2862; // 2862
    }


  /**
   * Values here run from 2868 to 3190 without a break, 323 consecutive values. They start directly
   * after the integer class ends at 2867.
   */
  public static final class layout {
    public static final int abc_action_bar_title_item = 2868;

    public static final int abc_action_bar_up_container = 2869;

    public static final int abc_action_menu_item_layout = 2870;

    public static final int abc_action_menu_layout = 2871;

    public static final int abc_action_mode_bar = 2872;

    public static final int abc_action_mode_close_item_material = 2873;

    public static final int abc_activity_chooser_view = 2874;

    public static final int abc_activity_chooser_view_list_item = 2875;

    public static final int abc_alert_dialog_button_bar_material = 2876;

    public static final int abc_alert_dialog_material = 2877;

    public static final int abc_alert_dialog_title_material = 2878;

    public static final int abc_cascading_menu_item_layout = 2879;

    public static final int abc_dialog_title_material = 2880;

    public static final int abc_expanded_menu_layout = 2881;

    public static final int abc_list_menu_item_checkbox = 2882;

    public static final int abc_list_menu_item_icon = 2883;

    public static final int abc_list_menu_item_layout = 2884;

    public static final int abc_list_menu_item_radio = 2885;

    public static final int abc_popup_menu_header_item_layout = 2886;

    public static final int abc_popup_menu_item_layout = 2887;

    public static final int abc_screen_content_include = 2888;

    public static final int abc_screen_simple = 2889;

    public static final int abc_screen_simple_overlay_action_mode = 2890;

    public static final int abc_screen_toolbar = 2891;

    public static final int abc_search_dropdown_item_icons_2line = 2892;

    public static final int abc_search_view = 2893;

    public static final int abc_select_dialog_material = 2894;

    public static final int abc_tooltip = 2895;

    /**
     * The _pad entries sit directly after their base names because a name sorts before any longer
     * name it is a prefix of. activity_jinyin is 2907 and activity_jinyin_pad is 2908.
     */
    public static final int activity_account_cancellation = 2896;

    public static final int activity_base_menu = 2897;

    public static final int activity_binding_hua_wei = 2898;

    public static final int activity_chose = 2899;

    public static final int activity_complaint = 2900;

    public static final int activity_coupon = 2901;

    public static final int activity_coupon_item = 2902;

    public static final int activity_down_load_data = 2903;

    public static final int activity_hua_wei_pay = 2904;

    public static final int activity_huawei_power = 2905;

    public static final int activity_huawei_power_pad = 2906;

    public static final int activity_jinyin = 2907;

    public static final int activity_jinyin_pad = 2908;

    public static final int activity_learning_cards = 2909;

    public static final int activity_learning_cards_pad = 2910;

    public static final int activity_login = 2911;

    public static final int activity_login_pad = 2912;

    public static final int activity_menu = 2913;

    public static final int activity_menu_course_item = 2914;

    public static final int activity_message = 2915;

    public static final int activity_messagedetail = 2916;

    public static final int activity_my_coupon = 2917;

    public static final int activity_pay = 2918;

    public static final int activity_pay_pad = 2919;

    public static final int activity_pay_view_course = 2920;

    public static final int activity_personal_info = 2921;

    public static final int activity_pr = 2922;

    public static final int activity_privacy_policy = 2923;

    public static final int activity_purchased_courses = 2924;

    public static final int activity_query_orders = 2925;

    public static final int activity_restoration_course = 2926;

    public static final int activity_sdk_splash = 2927;

    public static final int activity_setting = 2928;

    public static final int activity_setting_pad = 2929;

    public static final int activity_temp = 2930;

    public static final int activity_tuifei = 2931;

    public static final int activity_tuifei_pad = 2932;

    public static final int activity_update_info = 2933;

    public static final int authsdk_dialog_layout = 2934;

    public static final int authsdk_loading_dialog_layout = 2935;

    public static final int certified_prompt_dialog = 2936;

    public static final int custom_dialog = 2937;

    public static final int dialog_custom = 2938;

    public static final int dialog_huawei_power = 2939;

    public static final int dialog_objective = 2940;

    public static final int dialog_privacy_policy = 2941;

    public static final int download_pro_view = 2942;

    /**
     * pridero_layout_download_view (2943) sits between download_pro_view and fragment_pr, which
     * breaks alphabetical order. The numbering still rises by one, so position, not name, decides
     * the value.
     */
    public static final int pridero_layout_download_view = 2943;

    public static final int fragment_pr = 2944;

    public static final int item_chose = 2945;

    public static final int item_coupon = 2946;

    public static final int item_coupon_title = 2947;

    public static final int item_course = 2948;

    public static final int item_course_pad = 2949;

    public static final int item_message = 2950;

    public static final int item_purchased_courses = 2951;

    public static final int item_purchased_courses_pad = 2952;

    public static final int item_vip = 2953;

    public static final int item_vip_item = 2954;

    public static final int item_vip_new = 2955;

    public static final int kf_item_go = 2956;

    public static final int layout_coupon = 2957;

    public static final int layout_course_learn = 2958;

    public static final int layout_course_pay = 2959;

    public static final int layout_sdk_recite_words_view_detailcard = 2960;

    public static final int layout_setting_title = 2961;

    public static final int layout_share = 2962;

    public static final int notification_action = 2963;

    public static final int notification_action_tombstone = 2964;

    public static final int notification_media_action = 2965;

    public static final int notification_media_cancel_action = 2966;

    public static final int notification_template_big_media = 2967;

    public static final int notification_template_big_media_custom = 2968;

    public static final int notification_template_big_media_narrow = 2969;

    public static final int notification_template_big_media_narrow_custom = 2970;

    public static final int notification_template_custom_big = 2971;

    public static final int notification_template_icon_group = 2972;

    public static final int notification_template_lines_media = 2973;

    public static final int notification_template_media = 2974;

    public static final int notification_template_media_custom = 2975;

    public static final int notification_template_part_chronometer = 2976;

    public static final int notification_template_part_time = 2977;

    public static final int onekey_custother_login = 2978;

    public static final int sdk_dialog_verification = 2979;

    public static final int select_dialog_item_material = 2980;

    public static final int select_dialog_multichoice_material = 2981;

    public static final int select_dialog_singlechoice_material = 2982;

    public static final int support_simple_spinner_dropdown_item = 2983;

    public static final int widget_pns_action_bar = 2984;

    public static final int widget_pns_optional_viewgroup = 2985;

    public static final int widget_pns_protocol = 2986;

    /**
     * The ysf_ names take 2987 to 3190, most of the layout range. Several share a simple name with
     * an id field, for example ysf_title_bar is 3169 here and 2669 in id.
     */
    public static final int ysf_action_bar_right_custom_img_layout = 2987;

    public static final int ysf_action_bar_right_picker_preview = 2988;

    public static final int ysf_action_bar_right_text_menu = 2989;

    public static final int ysf_actions_item_layout = 2990;

    public static final int ysf_activity_card_popup = 2991;

    public static final int ysf_activity_file_download = 2992;

    public static final int ysf_activity_leave_message = 2993;

    public static final int ysf_activity_leave_message_detail = 2994;

    public static final int ysf_activity_leave_msg_custom_field_menu = 2995;

    public static final int ysf_activity_lfile_picker = 2996;

    public static final int ysf_activity_matisse = 2997;

    public static final int ysf_activity_media_preview = 2998;

    public static final int ysf_activity_url_image_preview_activity = 2999;

    public static final int ysf_activity_watch_picture = 3000;

    public static final int ysf_activity_work_sheet_attach_list = 3001;

    public static final int ysf_activity_work_sheet_detail = 3002;

    public static final int ysf_activity_work_sheet_image_preview = 3003;

    public static final int ysf_activity_worksheet_list = 3004;

    public static final int ysf_album_list_item = 3005;

    public static final int ysf_bot_product_and_order_detail = 3006;

    public static final int ysf_capture_video_activity = 3007;

    public static final int ysf_card_message_button_item_layout = 3008;

    public static final int ysf_card_message_button_layout = 3009;

    public static final int ysf_card_message_flow_item_layout = 3010;

    public static final int ysf_card_message_image_layout = 3011;

    public static final int ysf_card_message_layout = 3012;

    public static final int ysf_card_message_linear_layout = 3013;

    public static final int ysf_card_message_link_layout = 3014;

    public static final int ysf_card_message_order_item_layout = 3015;

    public static final int ysf_card_message_order_layout = 3016;

    public static final int ysf_card_message_product_item_layout = 3017;

    public static final int ysf_card_message_rich_layout = 3018;

    public static final int ysf_card_message_subtitle_layout = 3019;

    public static final int ysf_card_message_title_layout = 3020;

    public static final int ysf_dialog_base = 3021;

    public static final int ysf_dialog_bot_product_detail = 3022;

    public static final int ysf_dialog_category = 3023;

    public static final int ysf_dialog_category_item = 3024;

    public static final int ysf_dialog_content_double_btn = 3025;

    public static final int ysf_dialog_content_item_list_item = 3026;

    public static final int ysf_dialog_evaluation = 3027;

    public static final int ysf_dialog_evaluation_again = 3028;

    public static final int ysf_dialog_evaluation_bubble_remark = 3029;

    public static final int ysf_dialog_input_evaluation = 3030;

    public static final int ysf_dialog_inquiry_form = 3031;

    public static final int ysf_dialog_message_more = 3032;

    public static final int ysf_dialog_product_and_order_list = 3033;

    public static final int ysf_dialog_query_product = 3034;

    public static final int ysf_dialog_query_product_list_item_view = 3035;

    public static final int ysf_dialog_query_product_list_view = 3036;

    public static final int ysf_dialog_query_product_tab = 3037;

    public static final int ysf_dialog_work_sheet = 3038;

    public static final int ysf_dialog_work_sheet_custom_field = 3039;

    public static final int ysf_emoji_item = 3040;

    public static final int ysf_emoji_layout = 3041;

    public static final int ysf_evaluation_tag_item = 3042;

    public static final int ysf_file_emptyview = 3043;

    public static final int ysf_file_list_item = 3044;

    public static final int ysf_fragment_media_selection = 3045;

    public static final int ysf_fragment_preview_item = 3046;

    public static final int ysf_fragment_translate = 3047;

    public static final int ysf_holder_bubble_list = 3048;

    public static final int ysf_holder_product_item = 3049;

    public static final int ysf_include_divider = 3050;

    public static final int ysf_include_video_progress_layout = 3051;

    public static final int ysf_item_bot_product_list = 3052;

    public static final int ysf_item_bot_product_list_view = 3053;

    public static final int ysf_item_bubble_node = 3054;

    public static final int ysf_item_inquiry_form_dialog = 3055;

    public static final int ysf_item_loading_unloading_confirm = 3056;

    public static final int ysf_item_recommend_change = 3057;

    public static final int ysf_item_recommend_product = 3058;

    public static final int ysf_item_tag = 3059;

    public static final int ysf_item_user_work_sheet = 3060;

    public static final int ysf_item_vh_leave_msg_local = 3061;

    public static final int ysf_item_work_sheet_annex = 3062;

    public static final int ysf_item_work_sheet_custom_field = 3063;

    public static final int ysf_item_work_sheet_dialog = 3064;

    public static final int ysf_item_work_sheet_record = 3065;

    public static final int ysf_layout_msl_default_empty = 3066;

    public static final int ysf_layout_msl_default_error = 3067;

    public static final int ysf_layout_msl_default_loading = 3068;

    public static final int ysf_layout_msl_default_no_network = 3069;

    public static final int ysf_leave_msg_success_layout = 3070;

    public static final int ysf_listview_refresh = 3071;

    public static final int ysf_media_grid_content = 3072;

    public static final int ysf_media_grid_item = 3073;

    public static final int ysf_message_action_custom_layout = 3074;

    public static final int ysf_message_activity = 3075;

    public static final int ysf_message_activity_actions_layout = 3076;

    public static final int ysf_message_activity_bottom_layout = 3077;

    public static final int ysf_message_activity_text_layout = 3078;

    public static final int ysf_message_card_float_button_item = 3079;

    public static final int ysf_message_card_float_product_item = 3080;

    public static final int ysf_message_card_float_send_button_item = 3081;

    public static final int ysf_message_fragment = 3082;

    public static final int ysf_message_item = 3083;

    public static final int ysf_message_item_action_list = 3084;

    public static final int ysf_message_item_activity = 3085;

    public static final int ysf_message_item_audio = 3086;

    public static final int ysf_message_item_bot_button = 3087;

    public static final int ysf_message_item_bot_footer = 3088;

    public static final int ysf_message_item_bot_image = 3089;

    public static final int ysf_message_item_bot_list = 3090;

    public static final int ysf_message_item_bot_text = 3091;

    public static final int ysf_message_item_card_detail = 3092;

    public static final int ysf_message_item_card_image = 3093;

    public static final int ysf_message_item_card_layout = 3094;

    public static final int ysf_message_item_card_text = 3095;

    public static final int ysf_message_item_category_dialog = 3096;

    public static final int ysf_message_item_clickable_item = 3097;

    public static final int ysf_message_item_clickable_list = 3098;

    public static final int ysf_message_item_clickable_staff_group_children_item = 3099;

    public static final int ysf_message_item_evaluation = 3100;

    public static final int ysf_message_item_file = 3101;

    public static final int ysf_message_item_form_notify = 3102;

    public static final int ysf_message_item_form_notify_item_image = 3103;

    public static final int ysf_message_item_form_notify_item_input = 3104;

    public static final int ysf_message_item_form_notify_item_title = 3105;

    public static final int ysf_message_item_form_request = 3106;

    public static final int ysf_message_item_form_request_item_image = 3107;

    public static final int ysf_message_item_form_request_item_text = 3108;

    public static final int ysf_message_item_goods = 3109;

    public static final int ysf_message_item_goods_inner = 3110;

    public static final int ysf_message_item_logistic = 3111;

    public static final int ysf_message_item_logistic_item = 3112;

    public static final int ysf_message_item_mix = 3113;

    public static final int ysf_message_item_mix_reply = 3114;

    public static final int ysf_message_item_notification = 3115;

    public static final int ysf_message_item_order_detail = 3116;

    public static final int ysf_message_item_order_status = 3117;

    public static final int ysf_message_item_picture = 3118;

    public static final int ysf_message_item_product = 3119;

    public static final int ysf_message_item_refund = 3120;

    public static final int ysf_message_item_robot_answer_clickable_item = 3121;

    public static final int ysf_message_item_robot_evaluation = 3122;

    public static final int ysf_message_item_robot_stream_answer = 3123;

    public static final int ysf_message_item_separator = 3124;

    public static final int ysf_message_item_text = 3125;

    public static final int ysf_message_item_thumb_progress_bar_text = 3126;

    public static final int ysf_message_item_unknown = 3127;

    public static final int ysf_message_item_video = 3128;

    public static final int ysf_message_item_withdrawal_notify = 3129;

    public static final int ysf_message_quick_entry_item = 3130;

    public static final int ysf_message_quick_entry_layout = 3131;

    public static final int ysf_message_tv_mix_reply = 3132;

    public static final int ysf_message_vertical_quick_entry_item = 3133;

    public static final int ysf_msg_holder_event_base = 3134;

    public static final int ysf_msg_item_radio_btn = 3135;

    public static final int ysf_msg_view_holder_recommend_product = 3136;

    public static final int ysf_new_message_tip_layout = 3137;

    public static final int ysf_photo_capture_item = 3138;

    public static final int ysf_pick_image_activity = 3139;

    public static final int ysf_picker_album_activity = 3140;

    public static final int ysf_picker_image_folder_activity = 3141;

    public static final int ysf_picker_image_preview_activity = 3142;

    public static final int ysf_picker_images_fragment = 3143;

    public static final int ysf_picker_photo_grid_item = 3144;

    public static final int ysf_picker_photofolder_item = 3145;

    public static final int ysf_popup_menu_full_layout = 3146;

    public static final int ysf_popup_menu_list_type_item = 3147;

    public static final int ysf_popup_save_video = 3148;

    public static final int ysf_popup_video_msg_item = 3149;

    public static final int ysf_popup_window_bot_list = 3150;

    public static final int ysf_popup_window_bot_list_header = 3151;

    public static final int ysf_popup_window_card_detail = 3152;

    public static final int ysf_popup_window_card_detail_group = 3153;

    public static final int ysf_popup_window_card_detail_item = 3154;

    public static final int ysf_popup_window_form = 3155;

    public static final int ysf_preview_image_from_camera_activity = 3156;

    public static final int ysf_preview_image_layout_multi_touch = 3157;

    public static final int ysf_product_tags_item = 3158;

    public static final int ysf_progress_dialog = 3159;

    public static final int ysf_ptr_footer = 3160;

    public static final int ysf_ptr_header = 3161;

    public static final int ysf_robot_category_questions_layout = 3162;

    public static final int ysf_robot_evaluation_tag_item = 3163;

    public static final int ysf_screen_lock_layout = 3164;

    public static final int ysf_service_action_menu_item = 3165;

    public static final int ysf_service_action_menu_item_folded = 3166;

    public static final int ysf_sticker_picker_view = 3167;

    public static final int ysf_time_dialog_selector = 3168;

    /**
     * ysf_title_bar (3169) and ysf_title_bar_center (3170) are separate layout values, and the id
     * class also has ysf_title_bar at 2669.
     */
    public static final int ysf_title_bar = 3169;

    public static final int ysf_title_bar_center = 3170;

    public static final int ysf_url_image_preview_item = 3171;

    public static final int ysf_url_unsupport_item = 3172;

    public static final int ysf_video_sign_protocol = 3173;

    public static final int ysf_view_holder_bubble_node = 3174;

    public static final int ysf_view_holder_card = 3175;

    public static final int ysf_view_holder_faq_list = 3176;

    public static final int ysf_view_holder_leave_msg_field_menu = 3177;

    public static final int ysf_view_holder_leave_msg_info = 3178;

    public static final int ysf_view_holder_order_list_goods = 3179;

    public static final int ysf_view_holder_order_list_order_header = 3180;

    public static final int ysf_view_holder_work_sheet_attach_list = 3181;

    public static final int ysf_view_pager_tab = 3182;

    public static final int ysf_view_video_start_icon = 3183;

    public static final int ysf_viewholder_leave_msg_local = 3184;

    public static final int ysf_viewholder_worksheet_submit_success = 3185;

    public static final int ysf_watch_media_download_progress_layout = 3186;

    public static final int ysf_watch_pic_and_video_item = 3187;

    public static final int ysf_watch_picture_activity = 3188;

    public static final int ysf_watch_video_activity = 3189;

    /**
     * At 3190 this is the highest layout value. No shown class uses the numbers between 3190 and
     * the styleable start at 4090.
     */
    public static final int ysf_work_sheet_customize_field = 3190;
    }


  /**
   * Five values, 2863 to 2867, filling exactly the space between the last id (2862) and the first
   * layout (2868).
   */
  public static final class integer {
    public static final int abc_config_activityDefaultDur = 2863;

    public static final int abc_config_activityShortDur = 2864;

    public static final int cancel_button_image_alpha = 2865;

    public static final int config_tooltipAnimTime = 2866;

    public static final int status_bar_notification_info_maxnum = 2867;
    }

    /**
     * Values here form two runs. The abc_ names take 918 to 984, directly after dimen ends at 917.
     * The ysf_ names and those after them take 1398 to 1594, ending one below the id class start
     * at 1595.
     */
    public static final class drawable {
        public static final int abc_ab_share_pack_mtrl_alpha = 918;
        public static final int abc_action_bar_item_background_material = 919;
        public static final int abc_btn_borderless_material = 920;
        public static final int abc_btn_check_material = 921;
        public static final int abc_btn_check_material_anim = 922;
        public static final int abc_btn_check_to_on_mtrl_000 = 923;
        public static final int abc_btn_check_to_on_mtrl_015 = 924;
        public static final int abc_btn_colored_material = 925;
        public static final int abc_btn_default_mtrl_shape = 926;
        public static final int abc_btn_radio_material = 927;
        public static final int abc_btn_radio_material_anim = 928;
        public static final int abc_btn_radio_to_on_mtrl_000 = 929;
        public static final int abc_btn_radio_to_on_mtrl_015 = 930;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 931;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 932;
        public static final int abc_cab_background_internal_bg = 933;
        public static final int abc_cab_background_top_material = 934;
        public static final int abc_cab_background_top_mtrl_alpha = 935;
        public static final int abc_control_background_material = 936;
        public static final int abc_dialog_material_background = 937;
        public static final int abc_edit_text_material = 938;
        public static final int abc_ic_ab_back_material = 939;
        public static final int abc_ic_arrow_drop_right_black_24dp = 940;
        public static final int abc_ic_clear_material = 941;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 942;
        public static final int abc_ic_go_search_api_material = 943;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 944;
        public static final int abc_ic_menu_cut_mtrl_alpha = 945;
        public static final int abc_ic_menu_overflow_material = 946;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 947;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 948;
        public static final int abc_ic_menu_share_mtrl_alpha = 949;
        public static final int abc_ic_search_api_material = 950;
        public static final int abc_ic_star_black_16dp = 951;
        public static final int abc_ic_star_black_36dp = 952;
        public static final int abc_ic_star_black_48dp = 953;
        public static final int abc_ic_star_half_black_16dp = 954;
        public static final int abc_ic_star_half_black_36dp = 955;
        public static final int abc_ic_star_half_black_48dp = 956;
        public static final int abc_ic_voice_search_api_material = 957;
        public static final int abc_item_background_holo_dark = 958;
        public static final int abc_item_background_holo_light = 959;
        public static final int abc_list_divider_material = 960;
        public static final int abc_list_divider_mtrl_alpha = 961;
        public static final int abc_list_focused_holo = 962;
        public static final int abc_list_longpressed_holo = 963;
        public static final int abc_list_pressed_holo_dark = 964;
        public static final int abc_list_pressed_holo_light = 965;
        public static final int abc_list_selector_background_transition_holo_dark = 966;
        public static final int abc_list_selector_background_transition_holo_light = 967;
        public static final int abc_list_selector_disabled_holo_dark = 968;
        public static final int abc_list_selector_disabled_holo_light = 969;
        public static final int abc_list_selector_holo_dark = 970;
        public static final int abc_list_selector_holo_light = 971;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 972;
        public static final int abc_popup_background_mtrl_mult = 973;
        public static final int abc_ratingbar_indicator_material = 974;
        public static final int abc_ratingbar_material = 975;
        public static final int abc_ratingbar_small_material = 976;
        public static final int abc_scrubber_control_off_mtrl_alpha = 977;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 978;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 979;
        public static final int abc_scrubber_primary_mtrl_alpha = 980;
        public static final int abc_scrubber_track_mtrl_alpha = 981;
        public static final int abc_seekbar_thumb_material = 982;
        public static final int abc_seekbar_tick_mark_material = 983;
        public static final int abc_seekbar_track_material = 984;

        /**
         * The second run starts at 1398 and rises by one per line to the end of the class.
         */
        public static final int ysf_ic_photo_camera_white_24dp = 1398;
        public static final int ysf_ic_play_circle_outline_white_48dp = 1399;
        public static final int ysf_ic_popup_video_back = 1400;
        public static final int ysf_ic_preview_radio_off = 1401;
        public static final int ysf_ic_preview_radio_on = 1402;
        public static final int ysf_ic_progress_grey = 1403;
        public static final int ysf_ic_progress_white = 1404;
        public static final int ysf_ic_robot_arrow_right = 1405;
        public static final int ysf_ic_robot_check_parent_back = 1406;
        public static final int ysf_ic_robot_query_product_empty = 1407;
        public static final int ysf_ic_robot_quick_entry_balance = 1408;
        public static final int ysf_ic_robot_quick_entry_bill = 1409;
        public static final int ysf_ic_robot_quick_entry_content = 1410;
        public static final int ysf_ic_robot_quick_entry_exange = 1411;
        public static final int ysf_ic_robot_quick_entry_fence = 1412;
        public static final int ysf_ic_robot_quick_entry_figure = 1413;
        public static final int ysf_ic_robot_quick_entry_fire = 1414;
        public static final int ysf_ic_robot_quick_entry_gift = 1415;
        public static final int ysf_ic_robot_quick_entry_infrom = 1416;
        public static final int ysf_ic_robot_quick_entry_location = 1417;
        public static final int ysf_ic_robot_quick_entry_member = 1418;
        public static final int ysf_ic_robot_quick_entry_message = 1419;
        public static final int ysf_ic_robot_quick_entry_price = 1420;
        public static final int ysf_ic_robot_quick_entry_recommend = 1421;
        public static final int ysf_ic_robot_quick_entry_return = 1422;
        public static final int ysf_ic_robot_quick_entry_search = 1423;
        public static final int ysf_ic_robot_quick_entry_setting = 1424;
        public static final int ysf_ic_robot_quick_entry_tier = 1425;
        public static final int ysf_ic_robot_quick_entry_time = 1426;
        public static final int ysf_ic_robot_quick_entry_tool = 1427;
        public static final int ysf_ic_robot_useful = 1428;
        public static final int ysf_ic_robot_useful_selected = 1429;
        /**
         * The three useful entries and the three useless entries each take three consecutive
         * values, 1428 to 1430 and 1431 to 1433. The _selected and _selector endings sort after
         * the bare name.
         */
        public static final int ysf_ic_robot_useful_selector = 1430;
        public static final int ysf_ic_robot_useless = 1431;
        public static final int ysf_ic_robot_useless_selected = 1432;
        public static final int ysf_ic_robot_useless_selector = 1433;
        public static final int ysf_ic_search_icon = 1434;
        public static final int ysf_ic_selected = 1435;
        public static final int ysf_ic_supplement = 1436;
        public static final int ysf_ic_supplement_en = 1437;
        public static final int ysf_ic_tigger_btn_transparent = 1438;
        public static final int ysf_ic_urge_back = 1439;
        public static final int ysf_ic_urge_back_en = 1440;
        public static final int ysf_ic_video_pause_btn_back = 1441;
        public static final int ysf_ic_video_record_back = 1442;
        public static final int ysf_ic_video_record_send = 1443;
        public static final int ysf_ic_video_record_start = 1444;
        public static final int ysf_ic_video_record_stop = 1445;
        public static final int ysf_ic_video_start_back = 1446;
        public static final int ysf_ic_video_start_btn_back = 1447;
        public static final int ysf_ic_watch_video_finish_back = 1448;
        public static final int ysf_ic_work_sheet_append = 1449;
        public static final int ysf_ic_work_sheet_detail_fold = 1450;
        public static final int ysf_ic_work_sheet_detail_unfold = 1451;
        public static final int ysf_icon_download_pause = 1452;
        public static final int ysf_icon_download_resume = 1453;
        public static final int ysf_image_placeholder_fail = 1454;
        public static final int ysf_image_placeholder_grey = 1455;
        public static final int ysf_image_placeholder_loading = 1456;
        public static final int ysf_input_bg = 1457;
        public static final int ysf_input_bottom_add_blue = 1458;
        public static final int ysf_item_bg_selector = 1459;
        public static final int ysf_item_product_reselect_back = 1460;
        public static final int ysf_leave_msg_add_back = 1461;
        public static final int ysf_leave_msg_bg_gray = 1462;
        public static final int ysf_leave_msg_item_back = 1463;
        public static final int ysf_leave_msg_select_photo_default_back = 1464;
        public static final int ysf_left_circle_rectangle = 1465;
        public static final int ysf_list_selector = 1466;
        public static final int ysf_list_transparent_selector = 1467;
        public static final int ysf_menu_panel_background = 1468;
        /**
         * The ysf_message_file_icon_ names (1469 to 1480) and the ysf_message_file_new_icon_ names
         * (1481 to 1488) are separate runs. Matching extensions under the two prefixes have
         * unrelated values, for example jpg is 1470 in one run and 1481 in the other.
         */
        public static final int ysf_message_file_icon_doc = 1469;
        public static final int ysf_message_file_icon_jpg = 1470;
        public static final int ysf_message_file_icon_key = 1471;
        public static final int ysf_message_file_icon_mp3 = 1472;
        public static final int ysf_message_file_icon_mp4 = 1473;
        public static final int ysf_message_file_icon_pdf = 1474;
        public static final int ysf_message_file_icon_ppt = 1475;
        public static final int ysf_message_file_icon_txt = 1476;
        public static final int ysf_message_file_icon_unknown = 1477;
        public static final int ysf_message_file_icon_unknown_preview = 1478;
        public static final int ysf_message_file_icon_xls = 1479;
        public static final int ysf_message_file_icon_zip = 1480;
        public static final int ysf_message_file_new_icon_jpg = 1481;
        public static final int ysf_message_file_new_icon_mp3 = 1482;
        public static final int ysf_message_file_new_icon_mp4 = 1483;
        public static final int ysf_message_file_new_icon_pdf = 1484;
        public static final int ysf_message_file_new_icon_ppt = 1485;
        public static final int ysf_message_file_new_icon_unknown = 1486;
        public static final int ysf_message_file_new_icon_word = 1487;
        public static final int ysf_message_file_new_icon_xls = 1488;
        public static final int ysf_message_image_cover_left = 1489;
        public static final int ysf_message_image_cover_left_pressed = 1490;
        public static final int ysf_message_image_cover_right = 1491;
        public static final int ysf_message_image_cover_right_pressed = 1492;
        public static final int ysf_message_input_edit_text = 1493;
        public static final int ysf_message_input_edit_text_default = 1494;
        public static final int ysf_message_input_edit_text_disabled = 1495;
        public static final int ysf_message_input_emotion = 1496;
        public static final int ysf_message_input_emotion_pressed = 1497;
        public static final int ysf_message_input_keyboard = 1498;
        public static final int ysf_message_input_keyboard_pressed = 1499;
        public static final int ysf_message_input_plus = 1500;
        public static final int ysf_message_input_plus_pressed = 1501;
        public static final int ysf_message_input_record_selector = 1502;
        public static final int ysf_message_input_voice_normal = 1503;
        public static final int ysf_message_input_voice_pressed = 1504;
        public static final int ysf_message_item_clickable_item_bottom_arrow = 1505;
        public static final int ysf_message_item_clickable_item_indicator = 1506;
        public static final int ysf_message_item_clickable_item_right_arrow = 1507;
        public static final int ysf_message_item_round_bg = 1508;
        public static final int ysf_message_left_bg_no_padding_selector = 1509;
        public static final int ysf_message_notification_bg = 1510;
        public static final int ysf_message_plus_photo_normal = 1511;
        public static final int ysf_message_plus_photo_pressed = 1512;
        public static final int ysf_message_plus_photo_selector = 1513;
        public static final int ysf_message_quick_entry_item_bg = 1514;
        public static final int ysf_message_right_bg_no_padding_selector = 1515;
        public static final int ysf_message_robot_answer_evaluation_bg = 1516;
        public static final int ysf_message_separator_left = 1517;
        public static final int ysf_message_separator_right = 1518;
        public static final int ysf_message_unread_news_icon_normal = 1519;
        public static final int ysf_message_unread_news_icon_pressed = 1520;
        public static final int ysf_message_unread_news_icon_selector = 1521;
        public static final int ysf_message_view_bottom = 1522;
        public static final int ysf_moon_page_selected = 1523;
        public static final int ysf_moon_page_unselected = 1524;
        public static final int ysf_msg_back_left_selector = 1525;
        public static final int ysf_msg_blue_back_right = 1526;
        public static final int ysf_msg_blue_back_right_press = 1527;
        public static final int ysf_msg_blue_back_rigth_selector = 1528;
        public static final int ysf_msg_white_back_left = 1529;
        public static final int ysf_msg_white_back_left_press = 1530;
        public static final int ysf_msg_white_back_no_padding_left = 1531;
        public static final int ysf_msg_white_back_no_padding_left_press = 1532;
        public static final int ysf_msg_white_back_no_padding_right = 1533;
        public static final int ysf_msg_white_back_no_padding_right_press = 1534;
        public static final int ysf_msg_white_back_right = 1535;
        public static final int ysf_msg_white_back_right_press = 1536;
        public static final int ysf_msg_white_back_right_selector = 1537;
        public static final int ysf_new_message_notify = 1538;
        public static final int ysf_photograph_close = 1539;
        public static final int ysf_play_audio_mode_earphone1 = 1540;
        public static final int ysf_play_audio_mode_speaker1 = 1541;
        public static final int ysf_progress_bar_grey = 1542;
        public static final int ysf_progress_bar_white = 1543;
        public static final int ysf_progress_dialog_bg = 1544;
        public static final int ysf_ptr_arrow_down = 1545;
        public static final int ysf_ptr_arrow_up = 1546;
        public static final int ysf_record_start = 1547;
        public static final int ysf_record_video = 1548;
        public static final int ysf_recording_alert = 1549;
        public static final int ysf_recording_background = 1550;
        public static final int ysf_recording_cancel = 1551;
        public static final int ysf_recording_mic = 1552;
        public static final int ysf_scrollbar_handle_holo_dark = 1553;
        public static final int ysf_session_list_entrance_left = 1554;
        public static final int ysf_session_list_entrance_right = 1555;
        public static final int ysf_shape_high_light_view_back = 1556;
        public static final int ysf_sticker_button_background_normal_layer_list = 1557;
        public static final int ysf_sticker_button_background_pressed_layer_list = 1558;
        public static final int ysf_tab_select_back = 1559;
        public static final int ysf_theme_button_shape = 1560;
        public static final int ysf_title_bar_back_icon = 1561;
        public static final int ysf_title_bar_back_icon_white = 1562;
        public static final int ysf_title_bar_back_selector = 1563;
        public static final int ysf_title_bar_bg = 1564;
        public static final int ysf_title_bar_bg_black = 1565;
        public static final int ysf_unsupport_mime_type = 1566;
        public static final int ysf_video_capture_start_btn = 1567;
        public static final int ysf_video_capture_stop_btn = 1568;
        public static final int ysf_video_play_icon = 1569;
        public static final int ysf_video_play_icon_pressed = 1570;
        public static final int ysf_video_play_icon_selector = 1571;
        public static final int ysf_video_progress_back = 1572;
        public static final int ysf_view_holder_faq_list_item_bg = 1573;
        public static final int ysf_view_pager_indicator_selector = 1574;
        public static final int ysf_watch_video_download_progress_background = 1575;
        public static final int ysf_watch_video_download_progress_foreground = 1576;
        public static final int ysf_work_sheet_priority_urgent = 1577;
        public static final int ysf_work_sheet_priority_very_urgent = 1578;
        public static final int ysf_work_sheet_unread_indicator = 1579;
        /**
         * The entries from here to the end of the class sort after every ysf_ name because their
         * second character follows "s". zhi2 at 1594 is the highest drawable value.
         */
        public static final int yuandian = 1580;
        public static final int zf_bj_pad = 1581;
        public static final int zf_qrzf2_pad = 1582;
        public static final int zf_qrzf_pad = 1583;
        public static final int zf_wxzf_pad = 1584;
        public static final int zf_ywc3_pad = 1585;
        public static final int zf_ywc_pad = 1586;
        public static final int zfb_pic_1 = 1587;
        public static final int zfb_pic_2 = 1588;
        public static final int zfb_pic_3 = 1589;
        public static final int zfb_pic_4 = 1590;
        public static final int zh_1 = 1591;
        public static final int zh_2 = 1592;
        public static final int zhi1 = 1593;
        public static final int zhi2 = 1594;
    }

    /**
     * Values here run from 733 to 917, 185 consecutive values. They start right after the color
     * class ends at 732 and stop one below the drawable start at 918.
     */
    public static final class dimen {
        public static final int abc_action_bar_content_inset_material = 733;
        public static final int abc_action_bar_content_inset_with_nav = 734;
        public static final int abc_action_bar_default_height_material = 735;
        public static final int abc_action_bar_default_padding_end_material = 736;
        public static final int abc_action_bar_default_padding_start_material = 737;
        public static final int abc_action_bar_elevation_material = 738;
        public static final int abc_action_bar_icon_vertical_padding_material = 739;
        public static final int abc_action_bar_overflow_padding_end_material = 740;
        public static final int abc_action_bar_overflow_padding_start_material = 741;
        public static final int abc_action_bar_stacked_max_height = 742;
        public static final int abc_action_bar_stacked_tab_max_width = 743;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 744;
        public static final int abc_action_bar_subtitle_top_margin_material = 745;
        public static final int abc_action_button_min_height_material = 746;
        public static final int abc_action_button_min_width_material = 747;
        public static final int abc_action_button_min_width_overflow_material = 748;
        public static final int abc_alert_dialog_button_bar_height = 749;
        public static final int abc_alert_dialog_button_dimen = 750;
        public static final int abc_button_inset_horizontal_material = 751;
        public static final int abc_button_inset_vertical_material = 752;
        public static final int abc_button_padding_horizontal_material = 753;
        public static final int abc_button_padding_vertical_material = 754;
        public static final int abc_cascading_menus_min_smallest_width = 755;
        public static final int abc_config_prefDialogWidth = 756;
        public static final int abc_control_corner_material = 757;
        public static final int abc_control_inset_material = 758;
        public static final int abc_control_padding_material = 759;
        public static final int abc_dialog_corner_radius_material = 760;
        public static final int abc_dialog_fixed_height_major = 761;
        public static final int abc_dialog_fixed_height_minor = 762;
        public static final int abc_dialog_fixed_width_major = 763;
        public static final int abc_dialog_fixed_width_minor = 764;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 765;
        public static final int abc_dialog_list_padding_top_no_title = 766;
        public static final int abc_dialog_min_width_major = 767;
        public static final int abc_dialog_min_width_minor = 768;
        public static final int abc_dialog_padding_material = 769;
        public static final int abc_dialog_padding_top_material = 770;
        public static final int abc_dialog_title_divider_material = 771;
        public static final int abc_disabled_alpha_material_dark = 772;
        public static final int abc_disabled_alpha_material_light = 773;
        public static final int abc_dropdownitem_icon_width = 774;
        public static final int abc_dropdownitem_text_padding_left = 775;
        public static final int abc_dropdownitem_text_padding_right = 776;
        public static final int abc_edit_text_inset_bottom_material = 777;
        public static final int abc_edit_text_inset_horizontal_material = 778;
        public static final int abc_edit_text_inset_top_material = 779;
        public static final int abc_floating_window_z = 780;
        public static final int abc_list_item_height_large_material = 781;
        public static final int abc_list_item_height_material = 782;
        public static final int abc_list_item_height_small_material = 783;
        public static final int abc_list_item_padding_horizontal_material = 784;
        public static final int abc_panel_menu_list_width = 785;
        public static final int abc_progress_bar_height_material = 786;
        public static final int abc_search_view_preferred_height = 787;
        public static final int abc_search_view_preferred_width = 788;
        public static final int abc_seekbar_track_background_height_material = 789;
        public static final int abc_seekbar_track_progress_height_material = 790;
        public static final int abc_select_dialog_padding_start_material = 791;
        public static final int abc_star_big = 792;
        public static final int abc_star_medium = 793;
        public static final int abc_star_small = 794;
        public static final int abc_switch_padding = 795;
        /**
         * The abc_text_size_ names take 796 to 813 in alphabetical order, so display_1 through
         * display_4 are 800 to 803 while headline, which sorts after them, is 804.
         */
        public static final int abc_text_size_body_1_material = 796;
        public static final int abc_text_size_body_2_material = 797;
        public static final int abc_text_size_button_material = 798;
        public static final int abc_text_size_caption_material = 799;
        public static final int abc_text_size_display_1_material = 800;
        public static final int abc_text_size_display_2_material = 801;
        public static final int abc_text_size_display_3_material = 802;
        public static final int abc_text_size_display_4_material = 803;
        public static final int abc_text_size_headline_material = 804;
        public static final int abc_text_size_large_material = 805;
        public static final int abc_text_size_medium_material = 806;
        public static final int abc_text_size_menu_header_material = 807;
        public static final int abc_text_size_menu_material = 808;
        public static final int abc_text_size_small_material = 809;
        public static final int abc_text_size_subhead_material = 810;
        public static final int abc_text_size_subtitle_material_toolbar = 811;
        public static final int abc_text_size_title_material = 812;
        public static final int abc_text_size_title_material_toolbar = 813;
        public static final int compat_button_inset_horizontal_material = 814;
        public static final int compat_button_inset_vertical_material = 815;
        public static final int compat_button_padding_horizontal_material = 816;
        public static final int compat_button_padding_vertical_material = 817;
        public static final int compat_control_corner_material = 818;
        public static final int compat_notification_large_icon_max_height = 819;
        public static final int compat_notification_large_icon_max_width = 820;
        public static final int disabled_alpha_material_dark = 821;
        public static final int disabled_alpha_material_light = 822;
        public static final int fastscroll_default_thickness = 823;
        public static final int fastscroll_margin = 824;
        public static final int fastscroll_minimum_range = 825;
        public static final int highlight_alpha_material_colored = 826;
        public static final int highlight_alpha_material_dark = 827;
        public static final int highlight_alpha_material_light = 828;
        public static final int hint_alpha_material_dark = 829;
        public static final int hint_alpha_material_light = 830;
        public static final int hint_pressed_alpha_material_dark = 831;
        public static final int hint_pressed_alpha_material_light = 832;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 833;
        public static final int item_touch_helper_swipe_escape_max_velocity = 834;
        public static final int item_touch_helper_swipe_escape_velocity = 835;
        public static final int notification_action_icon_size = 836;
        public static final int notification_action_text_size = 837;
        public static final int notification_big_circle_margin = 838;
        public static final int notification_content_margin_start = 839;
        public static final int notification_large_icon_height = 840;
        public static final int notification_large_icon_width = 841;
        public static final int notification_main_column_padding_top = 842;
        public static final int notification_media_narrow_margin = 843;
        public static final int notification_right_icon_size = 844;
        public static final int notification_right_side_padding_top = 845;
        public static final int notification_small_icon_background_padding = 846;
        public static final int notification_small_icon_size_as_large = 847;
        public static final int notification_subtext_size = 848;
        public static final int notification_top_pad = 849;
        public static final int notification_top_pad_large_text = 850;
        public static final int pns_action_bar_height = 851;
        public static final int subtitle_corner_radius = 852;
        public static final int subtitle_outline_width = 853;
        public static final int subtitle_shadow_offset = 854;
        public static final int subtitle_shadow_radius = 855;
        public static final int tooltip_corner_radius = 856;
        public static final int tooltip_horizontal_padding = 857;
        public static final int tooltip_margin = 858;
        public static final int tooltip_precise_anchor_extra_offset = 859;
        public static final int tooltip_precise_anchor_threshold = 860;
        public static final int tooltip_vertical_padding = 861;
        public static final int tooltip_y_offset_non_touch = 862;
        public static final int tooltip_y_offset_touch = 863;
        public static final int ysf_action_bar_height = 864;
        public static final int ysf_album_item_height = 865;
        public static final int ysf_avatar_size = 866;
        public static final int ysf_bottom_component_margin_horizontal = 867;
        public static final int ysf_bottom_component_margin_vertical = 868;
        public static final int ysf_bubble_content_max_width = 869;
        public static final int ysf_bubble_content_rich_image_max_width = 870;
        public static final int ysf_bubble_head_margin_horizontal = 871;
        public static final int ysf_bubble_layout_margin_side = 872;
        public static final int ysf_bubble_margin_top = 873;
        public static final int ysf_bubble_max_width = 874;
        public static final int ysf_bubble_name_layout_margin_bottom = 875;
        public static final int ysf_bubble_time_layout_margin_bottom = 876;
        public static final int ysf_bubble_time_layout_margin_top = 877;
        public static final int ysf_bubble_unread_tip_layout_margin_top = 878;
        public static final int ysf_button_height = 879;
        public static final int ysf_button_max_width = 880;
        public static final int ysf_button_small_height = 881;
        public static final int ysf_dialog_radius = 882;
        public static final int ysf_dialog_width = 883;
        public static final int ysf_divider_height = 884;
        public static final int ysf_grid_expected_size = 885;
        public static final int ysf_input_panel_image_margin_bottom = 886;
        public static final int ysf_input_panel_image_margin_top = 887;
        public static final int ysf_input_send_button_corner = 888;
        public static final int ysf_input_send_button_padding_hor = 889;
        public static final int ysf_input_send_button_padding_ver = 890;
        public static final int ysf_media_grid_size = 891;
        public static final int ysf_media_grid_spacing = 892;
        public static final int ysf_message_action_list_height = 893;
        public static final int ysf_message_action_list_height_modify = 894;
        public static final int ysf_message_faq_list_height = 895;
        public static final int ysf_message_input_height = 896;
        public static final int ysf_message_thumb_corner = 897;
        /**
         * The ysf_text_size_N names sort as text. _10 through _16 are 898 to 904, _16sp is 905,
         * _17 through _24 are 906 to 913, and _9 comes last at 914. Neither the value order nor
         * the gap between two values follows the number in the name.
         */
        public static final int ysf_text_size_10 = 898;
        public static final int ysf_text_size_11 = 899;
        public static final int ysf_text_size_12 = 900;
        public static final int ysf_text_size_13 = 901;
        public static final int ysf_text_size_14 = 902;
        public static final int ysf_text_size_15 = 903;
        public static final int ysf_text_size_16 = 904;
        public static final int ysf_text_size_16sp = 905;
        public static final int ysf_text_size_17 = 906;
        public static final int ysf_text_size_18 = 907;
        public static final int ysf_text_size_19 = 908;
        public static final int ysf_text_size_20 = 909;
        public static final int ysf_text_size_21 = 910;
        public static final int ysf_text_size_22 = 911;
        public static final int ysf_text_size_23 = 912;
        public static final int ysf_text_size_24 = 913;
        public static final int ysf_text_size_9 = 914;
        /**
         * The last three entries take 915 to 917. ysf_title_bar_height here is a different number
         * from id.ysf_title_bar (2669) and layout.ysf_title_bar (3169).
         */
        public static final int ysf_title_bar_height = 915;
        public static final int ysf_title_bar_icon_size = 916;
        public static final int ysf_title_bar_text_size = 917;
    }


    /**
     * Three values, 449 to 451, between the attr class (ending at 448) and the color class
     * (starting at 452).
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 449;
        public static final int abc_allow_stacked_button_bar = 450;
        public static final int abc_config_actionMenuItemAllCaps = 451;
    }


    /**
     * Values here run from 452 to 732, 281 consecutive values, in alphabetical order of name.
     */
    public static final class color {
        public static final int abc_background_cache_hint_selector_material_dark = 452;
        public static final int abc_background_cache_hint_selector_material_light = 453;
        public static final int abc_btn_colored_borderless_text_material = 454;
        public static final int abc_btn_colored_text_material = 455;
        public static final int abc_color_highlight_material = 456;
        public static final int abc_decor_view_status_guard = 457;
        public static final int abc_decor_view_status_guard_light = 458;
        public static final int abc_hint_foreground_material_dark = 459;
        public static final int abc_hint_foreground_material_light = 460;
        public static final int abc_input_method_navigation_guard = 461;
        public static final int abc_primary_text_disable_only_material_dark = 462;
        public static final int abc_primary_text_disable_only_material_light = 463;
        public static final int abc_primary_text_material_dark = 464;
        public static final int abc_primary_text_material_light = 465;
        public static final int abc_search_url_text = 466;
        public static final int abc_search_url_text_normal = 467;
        public static final int abc_search_url_text_pressed = 468;
        public static final int abc_search_url_text_selected = 469;
        public static final int abc_secondary_text_material_dark = 470;
        public static final int abc_secondary_text_material_light = 471;
        public static final int abc_tint_btn_checkable = 472;
        public static final int abc_tint_default = 473;
        public static final int abc_tint_edittext = 474;
        public static final int abc_tint_seek_thumb = 475;
        public static final int abc_tint_spinner = 476;
        public static final int abc_tint_switch_track = 477;
        public static final int accent_material_dark = 478;
        public static final int accent_material_light = 479;
        public static final int androidx_core_ripple_material_light = 480;
        public static final int androidx_core_secondary_text_default_material_light = 481;
        public static final int background_floating_material_dark = 482;
        public static final int background_floating_material_light = 483;
        public static final int background_material_dark = 484;
        public static final int background_material_light = 485;
        public static final int bright_foreground_disabled_material_dark = 486;
        public static final int bright_foreground_disabled_material_light = 487;
        public static final int bright_foreground_inverse_material_dark = 488;
        public static final int bright_foreground_inverse_material_light = 489;
        public static final int bright_foreground_material_dark = 490;
        public static final int bright_foreground_material_light = 491;
        public static final int button_material_dark = 492;
        public static final int button_material_light = 493;
        /**
         * The names beginning with c plus hex-like characters are ordered as plain text, character
         * by character. Their values follow that text order, rising by one from 494 to 574, and
         * say nothing else.
         */
        public static final int c000000 = 494;
        public static final int c00a2fe = 495;
        public static final int c00be0c = 496;
        public static final int c113e31 = 497;
        public static final int c16c99a = 498;
        public static final int c222222 = 499;
        public static final int c22ab39 = 500;
        public static final int c29a1f7 = 501;
        public static final int c2a7774 = 502;
        public static final int c2e8767 = 503;
        public static final int c303030 = 504;
        public static final int c33000000 = 505;
        public static final int c333333 = 506;
        public static final int c3a3a3a = 507;
        public static final int c424242 = 508;
        public static final int c459c6f = 509;
        public static final int c45a3f5 = 510;
        public static final int c47bcff = 511;
        public static final int c4abbfb = 512;
        public static final int c4d4d4d = 513;
        public static final int c50c027 = 514;
        public static final int c52c06e = 515;
        public static final int c585858 = 516;
        public static final int c5baef5 = 517;
        public static final int c60000000 = 518;
        public static final int c616161 = 519;
        public static final int c656565 = 520;
        public static final int c65bdf9 = 521;
        public static final int c666666 = 522;
        public static final int c67c95e = 523;
        public static final int c692b00 = 524;
        public static final int c737373 = 525;
        public static final int c7e7e7e = 526;
        public static final int c888888 = 527;
        public static final int c898989 = 528;
        public static final int c8c8e8f = 529;
        public static final int c959595 = 530;
        public static final int c999999 = 531;
        public static final int ca4a4a4 = 532;
        public static final int ca8a8a8 = 533;
        public static final int cacacac = 534;
        public static final int cadadad = 535;
        public static final int cadaeaf = 536;
        public static final int cafafaf = 537;
        public static final int cb0b1b2 = 538;
        public static final int cb7b7b7 = 539;
        public static final int cc1c1c1 = 540;
        public static final int cc6c6c6 = 541;
        public static final int cc7960e = 542;
        public static final int ccccccc = 543;
        public static final int cccccce = 544;
        public static final int ccdced3 = 545;
        public static final int cd1d1d1 = 546;
        public static final int cd5d5d5 = 547;
        public static final int cdadada = 548;
        public static final int cdb9556 = 549;
        public static final int cdcdbe0 = 550;
        public static final int cdd8134 = 551;
        public static final int cdddddd = 552;
        public static final int cdfdfdf = 553;
        public static final int ce6313e = 554;
        public static final int ce9d65e = 555;
        public static final int cebebeb = 556;
        public static final int cee5c35 = 557;
        public static final int cf06030 = 558;
        public static final int cf0f0f0 = 559;
        public static final int cf1f1f1 = 560;
        public static final int cf3f3f3 = 561;
        public static final int cf5f5f5 = 562;
        public static final int cf5f7f6 = 563;
        public static final int cf7dfaa = 564;
        public static final int cfa9b4f = 565;
        public static final int cfbc619 = 566;
        public static final int cfdcc32 = 567;
        public static final int cfe5c14 = 568;
        public static final int cff404040 = 569;
        public static final int cff6521 = 570;
        public static final int cff6900 = 571;
        public static final int cff8500 = 572;
        public static final int cfff0aa = 573;
        public static final int cffffff = 574;
        public static final int dim_foreground_disabled_material_dark = 575;
        public static final int dim_foreground_disabled_material_light = 576;
        public static final int dim_foreground_material_dark = 577;
        public static final int dim_foreground_material_light = 578;
        /**
         * ededed (579) sorts among the d and e names by its own text and is not grouped with the
         * c-prefixed names above.
         */
        public static final int ededed = 579;
        public static final int error_color_material_dark = 580;
        public static final int error_color_material_light = 581;
        public static final int foreground_material_dark = 582;
        public static final int foreground_material_light = 583;
        public static final int highlighted_text_material_dark = 584;
        public static final int highlighted_text_material_light = 585;
        public static final int material_blue_grey_800 = 586;
        public static final int material_blue_grey_900 = 587;
        public static final int material_blue_grey_950 = 588;
        public static final int material_deep_teal_200 = 589;
        public static final int material_deep_teal_500 = 590;
        public static final int material_grey_100 = 591;
        public static final int material_grey_300 = 592;
        public static final int material_grey_50 = 593;
        public static final int material_grey_600 = 594;
        public static final int material_grey_800 = 595;
        public static final int material_grey_850 = 596;
        public static final int material_grey_900 = 597;
        public static final int notification_action_color_filter = 598;
        public static final int notification_icon_bg_color = 599;
        public static final int notification_material_background_media_default_color = 600;
        public static final int pns_action_bar_background = 601;
        public static final int primary_dark_material_dark = 602;
        public static final int primary_dark_material_light = 603;
        public static final int primary_material_dark = 604;
        public static final int primary_material_light = 605;
        public static final int primary_text_default_material_dark = 606;
        public static final int primary_text_default_material_light = 607;
        public static final int primary_text_disabled_material_dark = 608;
        public static final int primary_text_disabled_material_light = 609;
        public static final int ripple_material_dark = 610;
        public static final int ripple_material_light = 611;
        public static final int secondary_text_default_material_dark = 612;
        public static final int secondary_text_default_material_light = 613;
        public static final int secondary_text_disabled_material_dark = 614;
        public static final int secondary_text_disabled_material_light = 615;
        public static final int switch_thumb_disabled_material_dark = 616;
        public static final int switch_thumb_disabled_material_light = 617;
        public static final int switch_thumb_material_dark = 618;
        public static final int switch_thumb_material_light = 619;
        public static final int switch_thumb_normal_material_dark = 620;
        public static final int switch_thumb_normal_material_light = 621;
        public static final int them_pr = 622;
        public static final int tooltip_background_dark = 623;
        public static final int tooltip_background_light = 624;
        /**
         * The ysf_ names take 625 to 732. Sorting is case-sensitive: ysf_blue_337EFF (638) and
         * ysf_blue_4F82AE (639) come before ysf_blue_5092e1 (640) because digits sort before
         * letters.
         */
        public static final int ysf_album_dropdown_count_text = 625;
        public static final int ysf_album_dropdown_thumbnail_placeholder = 626;
        public static final int ysf_album_dropdown_title_text = 627;
        public static final int ysf_album_empty_view = 628;
        public static final int ysf_album_popup_bg = 629;
        public static final int ysf_announcement_back = 630;
        public static final int ysf_black = 631;
        public static final int ysf_black_222222 = 632;
        public static final int ysf_black_2b2b2b = 633;
        public static final int ysf_black_30000000 = 634;
        public static final int ysf_black_333333 = 635;
        public static final int ysf_black_80000000 = 636;
        public static final int ysf_black_b3000000 = 637;
        public static final int ysf_blue_337EFF = 638;
        public static final int ysf_blue_4F82AE = 639;
        public static final int ysf_blue_5092e1 = 640;
        public static final int ysf_blue_529DF9 = 641;
        public static final int ysf_blue_5e94e2 = 642;
        public static final int ysf_blue_61a7ea = 643;
        public static final int ysf_blue_81d4fa = 644;
        public static final int ysf_blue_9ac0fe = 645;
        public static final int ysf_blue_bbd6f5 = 646;
        public static final int ysf_blue_cbe0ff = 647;
        public static final int ysf_bot_logistic_text_color_selector = 648;
        public static final int ysf_bot_logistic_time_color_selector = 649;
        public static final int ysf_btn_circle_text_color = 650;
        public static final int ysf_btn_common_text_color_selector = 651;
        public static final int ysf_button_color_state_list = 652;
        public static final int ysf_capture = 653;
        public static final int ysf_check_original_radio_disable = 654;
        public static final int ysf_color_EBEDF0 = 655;
        public static final int ysf_dark_d9000000 = 656;
        public static final int ysf_dark_module = 657;
        public static final int ysf_dark_module_line = 658;
        public static final int ysf_edit_text_border_default = 659;
        public static final int ysf_evaluation_dialog_select_text_selector = 660;
        public static final int ysf_evaluator_label_color = 661;
        public static final int ysf_evaluator_robot_label_color = 662;
        public static final int ysf_file_colorAccent = 663;
        public static final int ysf_file_colorPrimary = 664;
        public static final int ysf_file_colorPrimaryDark = 665;
        public static final int ysf_file_defaultColor = 666;
        public static final int ysf_file_gray = 667;
        public static final int ysf_file_lightgray = 668;
        public static final int ysf_file_pick_item_text_color = 669;
        public static final int ysf_gery_959595 = 670;
        public static final int ysf_gery_f2f3f5 = 671;
        public static final int ysf_green_61e19b = 672;
        public static final int ysf_grey_1A999999 = 673;
        public static final int ysf_grey_555555 = 674;
        public static final int ysf_grey_666666 = 675;
        public static final int ysf_grey_73000000 = 676;
        public static final int ysf_grey_76838F = 677;
        public static final int ysf_grey_9976838F = 678;
        public static final int ysf_grey_999999 = 679;
        public static final int ysf_grey_DDDDDD = 680;
        public static final int ysf_grey_E1E3E6 = 681;
        public static final int ysf_grey_EFEFEF = 682;
        public static final int ysf_grey_F5F6F7 = 683;
        public static final int ysf_grey_F9F9F9 = 684;
        public static final int ysf_grey_b1b1b1 = 685;
        public static final int ysf_grey_b3b3b3 = 686;
        public static final int ysf_grey_bfbfbf = 687;
        public static final int ysf_grey_c5c4c4 = 688;
        public static final int ysf_grey_cccccc = 689;
        public static final int ysf_grey_d9d9d9 = 690;
        public static final int ysf_grey_dbdbdb = 691;
        public static final int ysf_grey_e0e0e0 = 692;
        public static final int ysf_grey_e4e4e4 = 693;
        public static final int ysf_grey_e6e6e6 = 694;
        public static final int ysf_grey_eaeaea = 695;
        public static final int ysf_grey_ededed = 696;
        public static final int ysf_grey_f1f1f1 = 697;
        public static final int ysf_grey_f3f3f3 = 698;
        public static final int ysf_grey_f7f7f7 = 699;
        public static final int ysf_grey_fafafa = 700;
        public static final int ysf_grey_pressed = 701;
        public static final int ysf_input_panel_text_757572 = 702;
        public static final int ysf_item_checkCircle_borderColor = 703;
        public static final int ysf_item_placeholder = 704;
        public static final int ysf_line_color_E9E9E9 = 705;
        public static final int ysf_line_color_e6e7eb = 706;
        public static final int ysf_notification_bg = 707;
        public static final int ysf_notification_text = 708;
        public static final int ysf_picker_unselected_color = 709;
        public static final int ysf_play_audio_mode_background = 710;
        public static final int ysf_rec_f24957 = 711;
        public static final int ysf_recording_background_color = 712;
        public static final int ysf_red_9d3b39 = 713;
        public static final int ysf_red_e64340 = 714;
        public static final int ysf_red_f25058 = 715;
        public static final int ysf_red_ff611b = 716;
        public static final int ysf_robot_evaluate_text_selector = 717;
        public static final int ysf_tab_text_color = 718;
        public static final int ysf_text_link_color_blue = 719;
        public static final int ysf_theme_color_disabled = 720;
        public static final int ysf_theme_color_pressed = 721;
        public static final int ysf_tips_background_fefcec = 722;
        public static final int ysf_tips_text_f76a24 = 723;
        public static final int ysf_title_bar_text_color_dark_selector = 724;
        public static final int ysf_title_bar_text_color_light_selector = 725;
        public static final int ysf_title_bar_title_color = 726;
        public static final int ysf_transparent = 727;
        public static final int ysf_transparent_color = 728;
        public static final int ysf_white = 729;
        public static final int ysf_white_99FFFFFF = 730;
        public static final int ysf_window_background = 731;
        /**
         * ysf_yellow_ff9900 at 732 is the highest color value. The dimen class continues at 733.
         */
        public static final int ysf_yellow_ff9900 = 732;
    }

    /**
     * Values here run from 1 to 34, the lowest numbers in the file. The array class continues at
     * 35.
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
        /**
         * dialog_lower (26) and dialog_upper (27) take their values from alphabetical position, as
         * do the four in/out names that follow (29 to 32).
         */
        public static final int dialog_lower = 26;
        public static final int dialog_upper = 27;
        public static final int fragment_fast_out_extra_slow_in = 28;
        public static final int infromleft = 29;
        public static final int infromright = 30;
        public static final int outtoleft = 31;
        public static final int outtoright = 32;
        public static final int ysf_anim_popup_in = 33;
        public static final int ysf_anim_popup_out = 34;
    }


    /**
     * A single entry at 35, between the last anim value (34) and the first attr value (36).
     */
    public static final class array {
        public static final int ysf_dialog_items_queue = 35;
    }


    /**
     * Values here run from 36 to 448, 413 consecutive values in alphabetical order. Many names
     * match the suffixes of styleable entries, but the numbers differ: attr.title is 404 while
     * styleable.Toolbar_title is 4716. The two sets of constants can't be substituted for one
     * another, even though the compiler accepts either where an int is expected.
     */
    public static final class attr {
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
         * alpha (77) is a single field, while the styleable class has two entries with this
         * suffix, ColorStateListItem_alpha (4313) and ColorStateListItem_android_alpha (4314).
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
        /**
         * isLoop (203) has no entry with this suffix in the styleable class above.
         */
        public static final int isLoop = 203;
        public static final int itemLayout = 204;
        public static final int itemPadding = 205;
        public static final int keylines = 206;
        public static final int lastBaselineToBottomHeight = 207;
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
         * The thirty-one qrcv_ names take 310 to 340. Each is 4273 below its QRCodeView_
         * counterpart in styleable, for example qrcv_topOffset is 340 here and 4613 there.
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
         * ysf_fntMaxLines through ysf_fntTextSize take 435 to 438 and pair, in the same order,
         * with the FileNameTextView_ styleable entries 4479 to 4482.
         */
        public static final int ysf_fntMaxLines = 435;
        public static final int ysf_fntText = 436;
        public static final int ysf_fntTextColor = 437;
        public static final int ysf_fntTextSize = 438;
        /**
         * The five ysf_progress_btn_ names (439 to 443) have no entry with these suffixes in the
         * styleable class above.
         */
        public static final int ysf_progress_btn_bg_color = 439;
        public static final int ysf_progress_btn_bg_second_color = 440;
        public static final int ysf_progress_btn_radius = 441;
        public static final int ysf_progress_btn_text_color = 442;
        public static final int ysf_progress_btn_text_covercolor = 443;
        /**
         * The five ysf_siv_ names take 444 to 448, and ysf_siv_shape at 448 is the highest attr
         * value. The bool class continues at 449.
         */
        public static final int ysf_siv_border_color = 444;
        public static final int ysf_siv_border_overlay = 445;
        public static final int ysf_siv_border_width = 446;
        public static final int ysf_siv_fill_color = 447;
        public static final int ysf_siv_shape = 448;
    }
}
