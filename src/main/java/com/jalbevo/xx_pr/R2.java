package com.jalbevo.xx_pr;

// Holds the nested styleable class, which declares the integer constants
// for styleable attribute indices.
public final class R2 {
  /**
   * Every field is a compile-time constant, so the Java compiler copies each value into the
   * classes that read it. Changing a number here has no effect on those classes until they are
   * recompiled. For the same reason, these fields can serve as switch case labels and annotation
   * arguments.
   */
  public static final class styleable {

    /**
     * The values rise by exactly one per line, in the same order as the names, starting at
     * 0x00000FFA (4090). Inserting, removing or reordering a line shifts every later value, unless
     * the following numbers are adjusted to match.
     */
    public static final int ActionBar_background = 0x00000FFA;
    public static final int ActionBar_backgroundSplit = 0x00000FFB;
    public static final int ActionBar_backgroundStacked = 0x00000FFC;
    public static final int ActionBar_contentInsetEnd = 0x00000FFD;
    public static final int ActionBar_contentInsetEndWithActions = 0x00000FFE;
    public static final int ActionBar_contentInsetLeft = 0x00000FFF;
    /**
     * This is where the sequence crosses 0x1000 (4096): 0x00000FFF is 4095, and this line is one
     * more. The hex digits roll over here, but the run has no gap.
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
     * The name prefix changes here while the numbering continues from 0x00001016. Each group of
     * names has no numbering of its own; groups share one running sequence.
     */
    public static final int ActionBarLayout_android_layout_gravity = 0x00001017;
    public static final int ActionMenuItemView_android_minWidth = 0x00001018;
    public static final int ActionMode_background = 0x00001019;
    public static final int ActionMode_backgroundSplit = 0x0000101A;
    public static final int ActionMode_closeItemLayout = 0x0000101B;
    public static final int ActionMode_height = 0x0000101C;
    public static final int ActionMode_subtitleTextStyle = 0x0000101D;
    /**
     * This is the last value written in hex. 0x0000101E equals 4126, and the next line continues
     * at 4127, so the run still has no gap. Any new line here must use 4127 or later in either
     * notation.
     */
    public static final int ActionMode_titleTextStyle = 0x0000101E;
    /**
     * From here on the values are written in decimal. The number base does not affect the int
     * value, so the two styles can mix as long as the sequence stays continuous.
     */
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4127;
    public static final int ActivityChooserView_initialActivityCount = 4128;
    public static final int AlertDialog_android_layout = 4129;
    public static final int AlertDialog_buttonIconDimen = 4130;
    public static final int AlertDialog_buttonPanelSideLayout = 4131;
    public static final int AlertDialog_listItemLayout = 4132;
    public static final int AlertDialog_listLayout = 4133;
    public static final int AlertDialog_multiChoiceItemLayout = 4134;
    public static final int AlertDialog_showTitle = 4135;
    public static final int AlertDialog_singleChoiceItemLayout = 4136;
    /**
     * The names with an android_ infix follow the same one-step numbering as the others. The infix
     * changes nothing about how the value is assigned.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 4137;
    public static final int AnimatedStateListDrawableCompat_android_dither = 4138;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4139;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 4140;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 4141;
    public static final int AnimatedStateListDrawableCompat_android_visible = 4142;
    public static final int AnimatedStateListDrawableItem_android_drawable = 4143;
    public static final int AnimatedStateListDrawableItem_android_id = 4144;
    public static final int AnimatedStateListDrawableTransition_android_drawable = 4145;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 4146;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 4147;
    public static final int AnimatedStateListDrawableTransition_android_toId = 4148;
    public static final int AppCompatImageView_android_src = 4149;
    public static final int AppCompatImageView_srcCompat = 4150;
    public static final int AppCompatImageView_tint = 4151;
    public static final int AppCompatImageView_tintMode = 4152;
    public static final int AppCompatSeekBar_android_thumb = 4153;
    public static final int AppCompatSeekBar_tickMark = 4154;
    public static final int AppCompatSeekBar_tickMarkTint = 4155;
    public static final int AppCompatSeekBar_tickMarkTintMode = 4156;
    public static final int AppCompatTextHelper_android_drawableBottom = 4157;
    public static final int AppCompatTextHelper_android_drawableEnd = 4158;
    public static final int AppCompatTextHelper_android_drawableLeft = 4159;
    public static final int AppCompatTextHelper_android_drawableRight = 4160;
    public static final int AppCompatTextHelper_android_drawableStart = 4161;
    public static final int AppCompatTextHelper_android_drawableTop = 4162;
    public static final int AppCompatTextHelper_android_textAppearance = 4163;
    public static final int AppCompatTextView_android_textAppearance = 4164;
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
     * The AppCompatTheme names form the longest run in the class, 4185 through 4311, which is 127
     * entries. Adding a name inside this run moves every value after it, including the groups that
     * follow.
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
     * These two android_ names sit in alphabetical position within the group rather than at its
     * start. The numbering follows the line order, not the infix.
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
    /**
     * A new prefix begins here one past the last AppCompatTheme value: 4311 + 1 = 4312.
     */
    public static final int ButtonBarLayout_allowStacking = 4312;
    public static final int ColorStateListItem_alpha = 4313;
    public static final int ColorStateListItem_android_alpha = 4314;
    public static final int ColorStateListItem_android_color = 4315;
    public static final int CompoundButton_android_button = 4316;
    public static final int CompoundButton_buttonCompat = 4317;
    public static final int CompoundButton_buttonTint = 4318;
    public static final int CompoundButton_buttonTintMode = 4319;
    /**
     * The ConstraintLayout_Layout run spans 4320 to 4379, which is 60 entries. Its names include
     * underscores inside the attribute part, such as layout_constraintBaseline_creator. Those
     * underscores are part of the name itself and do not mark a further group.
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
     * This prefix differs from ConstraintLayout_Layout but continues its count directly at 4380.
     */
    public static final int ConstraintLayout_placeholder_content = 4380;
    public static final int ConstraintLayout_placeholder_emptyVisibility = 4381;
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
    /**
     * This is the highest value in the class. The sequence runs from 4090 to 4394 with no gaps,
     * which is 305 constants in all. A value added after this line would continue at 4395.
     */
    public static final int ConstraintSet_android_maxWidth = 4394;
  }

}
