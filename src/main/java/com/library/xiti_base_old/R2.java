package com.library.xiti_base_old;

/**
 * Holds integer index constants for the styleable attribute arrays of the library's views.
 */
public final class R2 {
    /**
     * Every member is a compile-time constant, so Java copies its value into each class that reads
     * it. Editing a number here has no effect on already-compiled callers until they are rebuilt
     * against this class.
     */
    public static final class styleable {
        /**
         * The values run upward by exactly one per line, from 4960 to 5279, in the same order as
         * the names. Inserting a name in the middle therefore means renumbering every later entry,
         * or the sequence and any range arithmetic over it will no longer line up.
         */
        public static final int ActionBar_background = 4960;
        public static final int ActionBar_backgroundSplit = 4961;
        public static final int ActionBar_backgroundStacked = 4962;
        public static final int ActionBar_contentInsetEnd = 4963;
        public static final int ActionBar_contentInsetEndWithActions = 4964;
        public static final int ActionBar_contentInsetLeft = 4965;
        public static final int ActionBar_contentInsetRight = 4966;
        public static final int ActionBar_contentInsetStart = 4967;
        public static final int ActionBar_contentInsetStartWithNavigation = 4968;
        public static final int ActionBar_customNavigationLayout = 4969;
        public static final int ActionBar_displayOptions = 4970;
        public static final int ActionBar_divider = 4971;
        public static final int ActionBar_elevation = 4972;
        public static final int ActionBar_height = 4973;
        public static final int ActionBar_hideOnContentScroll = 4974;
        public static final int ActionBar_homeAsUpIndicator = 4975;
        public static final int ActionBar_homeLayout = 4976;
        public static final int ActionBar_icon = 4977;
        public static final int ActionBar_indeterminateProgressStyle = 4978;
        public static final int ActionBar_itemPadding = 4979;
        public static final int ActionBar_logo = 4980;
        public static final int ActionBar_navigationMode = 4981;
        public static final int ActionBar_popupTheme = 4982;
        public static final int ActionBar_progressBarPadding = 4983;
        public static final int ActionBar_progressBarStyle = 4984;
        public static final int ActionBar_subtitle = 4985;
        public static final int ActionBar_subtitleTextStyle = 4986;
        public static final int ActionBar_title = 4987;
        public static final int ActionBar_titleTextStyle = 4988;
        /**
         * This name sorts after every ActionBar_ entry because the underscore in those names
         * orders before the letter L. Keep that ordering rule in mind when placing new
         * ActionBar-prefixed names.
         */
        public static final int ActionBarLayout_android_layout_gravity = 4989;
        public static final int ActionMenuItemView_android_minWidth = 4990;
        public static final int ActionMode_background = 4991;
        public static final int ActionMode_backgroundSplit = 4992;
        public static final int ActionMode_closeItemLayout = 4993;
        public static final int ActionMode_height = 4994;
        public static final int ActionMode_subtitleTextStyle = 4995;
        public static final int ActionMode_titleTextStyle = 4996;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4997;
        public static final int ActivityChooserView_initialActivityCount = 4998;
        public static final int AlertDialog_android_layout = 4999;
        /**
         * Crossing 5000 is only the next step in the sequence. No entry treats this value
         * differently from its neighbours.
         */
        public static final int AlertDialog_buttonIconDimen = 5000;
        public static final int AlertDialog_buttonPanelSideLayout = 5001;
        public static final int AlertDialog_listItemLayout = 5002;
        public static final int AlertDialog_listLayout = 5003;
        public static final int AlertDialog_multiChoiceItemLayout = 5004;
        public static final int AlertDialog_showTitle = 5005;
        public static final int AlertDialog_singleChoiceItemLayout = 5006;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 5007;
        public static final int AnimatedStateListDrawableCompat_android_dither = 5008;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5009;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5010;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5011;
        public static final int AnimatedStateListDrawableCompat_android_visible = 5012;
        public static final int AnimatedStateListDrawableItem_android_drawable = 5013;
        public static final int AnimatedStateListDrawableItem_android_id = 5014;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 5015;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 5016;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 5017;
        public static final int AnimatedStateListDrawableTransition_android_toId = 5018;
        public static final int AppBarLayout_android_background = 5019;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 5020;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 5021;
        public static final int AppBarLayout_elevation = 5022;
        public static final int AppBarLayout_expanded = 5023;
        public static final int AppBarLayout_liftOnScroll = 5024;
        /**
         * The AppBarLayoutStates group sits between the AppBarLayout_ entries. Names are ordered
         * character by character, so "AppBarLayoutS" falls after "AppBarLayout_l" and before
         * "AppBarLayout_L". The numbering follows that order: 5024, then 5025 to 5028, then 5029.
         */
        public static final int AppBarLayoutStates_state_collapsed = 5025;
        public static final int AppBarLayoutStates_state_collapsible = 5026;
        public static final int AppBarLayoutStates_state_liftable = 5027;
        public static final int AppBarLayoutStates_state_lifted = 5028;
        /**
         * Names that carry a _Layout_ segment sit after their owner's own entries and keep
         * counting from there. Here AppBarLayout ends at 5024, the states group takes 5025 to
         * 5028, and this group continues at 5029.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 5029;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5030;
        public static final int AppCompatImageView_android_src = 5031;
        public static final int AppCompatImageView_srcCompat = 5032;
        public static final int AppCompatImageView_tint = 5033;
        public static final int AppCompatImageView_tintMode = 5034;
        public static final int AppCompatSeekBar_android_thumb = 5035;
        public static final int AppCompatSeekBar_tickMark = 5036;
        public static final int AppCompatSeekBar_tickMarkTint = 5037;
        public static final int AppCompatSeekBar_tickMarkTintMode = 5038;
        public static final int AppCompatTextHelper_android_drawableBottom = 5039;
        public static final int AppCompatTextHelper_android_drawableEnd = 5040;
        public static final int AppCompatTextHelper_android_drawableLeft = 5041;
        public static final int AppCompatTextHelper_android_drawableRight = 5042;
        public static final int AppCompatTextHelper_android_drawableStart = 5043;
        public static final int AppCompatTextHelper_android_drawableTop = 5044;
        public static final int AppCompatTextHelper_android_textAppearance = 5045;
        public static final int AppCompatTextView_android_textAppearance = 5046;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 5047;
        public static final int AppCompatTextView_autoSizeMinTextSize = 5048;
        public static final int AppCompatTextView_autoSizePresetSizes = 5049;
        public static final int AppCompatTextView_autoSizeStepGranularity = 5050;
        public static final int AppCompatTextView_autoSizeTextType = 5051;
        public static final int AppCompatTextView_drawableBottomCompat = 5052;
        public static final int AppCompatTextView_drawableEndCompat = 5053;
        public static final int AppCompatTextView_drawableLeftCompat = 5054;
        public static final int AppCompatTextView_drawableRightCompat = 5055;
        public static final int AppCompatTextView_drawableStartCompat = 5056;
        public static final int AppCompatTextView_drawableTint = 5057;
        public static final int AppCompatTextView_drawableTintMode = 5058;
        public static final int AppCompatTextView_drawableTopCompat = 5059;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 5060;
        public static final int AppCompatTextView_fontFamily = 5061;
        public static final int AppCompatTextView_fontVariationSettings = 5062;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 5063;
        public static final int AppCompatTextView_lineHeight = 5064;
        public static final int AppCompatTextView_textAllCaps = 5065;
        public static final int AppCompatTextView_textLocale = 5066;
        public static final int AppCompatTheme_actionBarDivider = 5067;
        public static final int AppCompatTheme_actionBarItemBackground = 5068;
        public static final int AppCompatTheme_actionBarPopupTheme = 5069;
        public static final int AppCompatTheme_actionBarSize = 5070;
        public static final int AppCompatTheme_actionBarSplitStyle = 5071;
        public static final int AppCompatTheme_actionBarStyle = 5072;
        public static final int AppCompatTheme_actionBarTabBarStyle = 5073;
        public static final int AppCompatTheme_actionBarTabStyle = 5074;
        public static final int AppCompatTheme_actionBarTabTextStyle = 5075;
        public static final int AppCompatTheme_actionBarTheme = 5076;
        public static final int AppCompatTheme_actionBarWidgetTheme = 5077;
        public static final int AppCompatTheme_actionButtonStyle = 5078;
        public static final int AppCompatTheme_actionDropDownStyle = 5079;
        public static final int AppCompatTheme_actionMenuTextAppearance = 5080;
        public static final int AppCompatTheme_actionMenuTextColor = 5081;
        public static final int AppCompatTheme_actionModeBackground = 5082;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 5083;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 5084;
        public static final int AppCompatTheme_actionModeCloseDrawable = 5085;
        public static final int AppCompatTheme_actionModeCopyDrawable = 5086;
        public static final int AppCompatTheme_actionModeCutDrawable = 5087;
        public static final int AppCompatTheme_actionModeFindDrawable = 5088;
        public static final int AppCompatTheme_actionModePasteDrawable = 5089;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 5090;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 5091;
        public static final int AppCompatTheme_actionModeShareDrawable = 5092;
        public static final int AppCompatTheme_actionModeSplitBackground = 5093;
        public static final int AppCompatTheme_actionModeStyle = 5094;
        public static final int AppCompatTheme_actionModeTheme = 5095;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 5096;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 5097;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 5098;
        public static final int AppCompatTheme_activityChooserViewStyle = 5099;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 5100;
        public static final int AppCompatTheme_alertDialogCenterButtons = 5101;
        public static final int AppCompatTheme_alertDialogStyle = 5102;
        public static final int AppCompatTheme_alertDialogTheme = 5103;
        /**
         * Entries with an android_ segment are ordered among the others purely by spelling. They
         * are not collected at the start or end of their prefix group.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 5104;
        public static final int AppCompatTheme_android_windowIsFloating = 5105;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 5106;
        public static final int AppCompatTheme_borderlessButtonStyle = 5107;
        public static final int AppCompatTheme_buttonBarButtonStyle = 5108;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 5109;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 5110;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 5111;
        public static final int AppCompatTheme_buttonBarStyle = 5112;
        public static final int AppCompatTheme_buttonStyle = 5113;
        public static final int AppCompatTheme_buttonStyleSmall = 5114;
        public static final int AppCompatTheme_checkboxStyle = 5115;
        public static final int AppCompatTheme_checkedTextViewStyle = 5116;
        public static final int AppCompatTheme_colorAccent = 5117;
        public static final int AppCompatTheme_colorBackgroundFloating = 5118;
        public static final int AppCompatTheme_colorButtonNormal = 5119;
        public static final int AppCompatTheme_colorControlActivated = 5120;
        public static final int AppCompatTheme_colorControlHighlight = 5121;
        public static final int AppCompatTheme_colorControlNormal = 5122;
        public static final int AppCompatTheme_colorError = 5123;
        public static final int AppCompatTheme_colorPrimary = 5124;
        public static final int AppCompatTheme_colorPrimaryDark = 5125;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 5126;
        public static final int AppCompatTheme_controlBackground = 5127;
        public static final int AppCompatTheme_dialogCornerRadius = 5128;
        public static final int AppCompatTheme_dialogPreferredPadding = 5129;
        public static final int AppCompatTheme_dialogTheme = 5130;
        public static final int AppCompatTheme_dividerHorizontal = 5131;
        public static final int AppCompatTheme_dividerVertical = 5132;
        public static final int AppCompatTheme_dropDownListViewStyle = 5133;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 5134;
        public static final int AppCompatTheme_editTextBackground = 5135;
        public static final int AppCompatTheme_editTextColor = 5136;
        public static final int AppCompatTheme_editTextStyle = 5137;
        public static final int AppCompatTheme_homeAsUpIndicator = 5138;
        public static final int AppCompatTheme_imageButtonStyle = 5139;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 5140;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 5141;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 5142;
        public static final int AppCompatTheme_listDividerAlertDialog = 5143;
        public static final int AppCompatTheme_listMenuViewStyle = 5144;
        public static final int AppCompatTheme_listPopupWindowStyle = 5145;
        public static final int AppCompatTheme_listPreferredItemHeight = 5146;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 5147;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 5148;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 5149;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 5150;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 5151;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 5152;
        public static final int AppCompatTheme_panelBackground = 5153;
        public static final int AppCompatTheme_panelMenuListTheme = 5154;
        public static final int AppCompatTheme_panelMenuListWidth = 5155;
        public static final int AppCompatTheme_popupMenuStyle = 5156;
        public static final int AppCompatTheme_popupWindowStyle = 5157;
        public static final int AppCompatTheme_radioButtonStyle = 5158;
        public static final int AppCompatTheme_ratingBarStyle = 5159;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 5160;
        public static final int AppCompatTheme_ratingBarStyleSmall = 5161;
        public static final int AppCompatTheme_searchViewStyle = 5162;
        public static final int AppCompatTheme_seekBarStyle = 5163;
        public static final int AppCompatTheme_selectableItemBackground = 5164;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 5165;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 5166;
        public static final int AppCompatTheme_spinnerStyle = 5167;
        public static final int AppCompatTheme_switchStyle = 5168;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 5169;
        public static final int AppCompatTheme_textAppearanceListItem = 5170;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 5171;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 5172;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 5173;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 5174;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 5175;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 5176;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 5177;
        public static final int AppCompatTheme_textColorSearchUrl = 5178;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 5179;
        public static final int AppCompatTheme_toolbarStyle = 5180;
        public static final int AppCompatTheme_tooltipForegroundColor = 5181;
        public static final int AppCompatTheme_tooltipFrameBackground = 5182;
        public static final int AppCompatTheme_viewInflaterClass = 5183;
        public static final int AppCompatTheme_windowActionBar = 5184;
        public static final int AppCompatTheme_windowActionBarOverlay = 5185;
        public static final int AppCompatTheme_windowActionModeOverlay = 5186;
        public static final int AppCompatTheme_windowFixedHeightMajor = 5187;
        public static final int AppCompatTheme_windowFixedHeightMinor = 5188;
        public static final int AppCompatTheme_windowFixedWidthMajor = 5189;
        public static final int AppCompatTheme_windowFixedWidthMinor = 5190;
        public static final int AppCompatTheme_windowMinWidthMajor = 5191;
        public static final int AppCompatTheme_windowMinWidthMinor = 5192;
        public static final int AppCompatTheme_windowNoTitle = 5193;
        /**
         * The AppCompatTheme group covers 5067 through 5193, which is 127 consecutive values. A
         * check that treats an index as part of that group by range must be updated whenever an
         * entry there is added or removed.
         */
        public static final int BottomAppBar_backgroundTint = 5194;
        public static final int BottomAppBar_fabAlignmentMode = 5195;
        public static final int BottomAppBar_fabCradleMargin = 5196;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5197;
        public static final int BottomAppBar_fabCradleVerticalOffset = 5198;
        public static final int BottomAppBar_hideOnScroll = 5199;
        public static final int BottomNavigationView_elevation = 5200;
        public static final int BottomNavigationView_itemBackground = 5201;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 5202;
        public static final int BottomNavigationView_itemIconSize = 5203;
        public static final int BottomNavigationView_itemIconTint = 5204;
        public static final int BottomNavigationView_itemTextAppearanceActive = 5205;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 5206;
        public static final int BottomNavigationView_itemTextColor = 5207;
        public static final int BottomNavigationView_labelVisibilityMode = 5208;
        public static final int BottomNavigationView_menu = 5209;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5210;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 5211;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 5212;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 5213;
        public static final int ButtonBarLayout_allowStacking = 5214;
        /**
         * In CardView, the two android_ entries take the lowest values, 5215 and 5216. Both
         * "android_minHeight" and "android_minWidth" spell earlier than "cardBackgroundColor", so
         * they sort first.
         */
        public static final int CardView_android_minHeight = 5215;
        public static final int CardView_android_minWidth = 5216;
        public static final int CardView_cardBackgroundColor = 5217;
        public static final int CardView_cardCornerRadius = 5218;
        public static final int CardView_cardElevation = 5219;
        public static final int CardView_cardMaxElevation = 5220;
        public static final int CardView_cardPreventCornerOverlap = 5221;
        public static final int CardView_cardUseCompatPadding = 5222;
        public static final int CardView_contentPadding = 5223;
        public static final int CardView_contentPaddingBottom = 5224;
        public static final int CardView_contentPaddingLeft = 5225;
        public static final int CardView_contentPaddingRight = 5226;
        public static final int CardView_contentPaddingTop = 5227;
        /**
         * The Chip group runs from 5228 to 5261 and ChipGroup follows immediately at 5262. A bare
         * "Chip" prefix test on names would also match ChipGroup entries, so any grouping by name
         * needs the trailing underscore.
         */
        public static final int Chip_android_checkable = 5228;
        public static final int Chip_android_ellipsize = 5229;
        public static final int Chip_android_maxWidth = 5230;
        public static final int Chip_android_text = 5231;
        public static final int Chip_android_textAppearance = 5232;
        public static final int Chip_checkedIcon = 5233;
        public static final int Chip_checkedIconEnabled = 5234;
        public static final int Chip_checkedIconVisible = 5235;
        public static final int Chip_chipBackgroundColor = 5236;
        public static final int Chip_chipCornerRadius = 5237;
        public static final int Chip_chipEndPadding = 5238;
        public static final int Chip_chipIcon = 5239;
        public static final int Chip_chipIconEnabled = 5240;
        public static final int Chip_chipIconSize = 5241;
        public static final int Chip_chipIconTint = 5242;
        public static final int Chip_chipIconVisible = 5243;
        public static final int Chip_chipMinHeight = 5244;
        public static final int Chip_chipStartPadding = 5245;
        public static final int Chip_chipStrokeColor = 5246;
        public static final int Chip_chipStrokeWidth = 5247;
        public static final int Chip_closeIcon = 5248;
        public static final int Chip_closeIconEnabled = 5249;
        public static final int Chip_closeIconEndPadding = 5250;
        public static final int Chip_closeIconSize = 5251;
        public static final int Chip_closeIconStartPadding = 5252;
        public static final int Chip_closeIconTint = 5253;
        public static final int Chip_closeIconVisible = 5254;
        public static final int Chip_hideMotionSpec = 5255;
        public static final int Chip_iconEndPadding = 5256;
        public static final int Chip_iconStartPadding = 5257;
        public static final int Chip_rippleColor = 5258;
        public static final int Chip_showMotionSpec = 5259;
        public static final int Chip_textEndPadding = 5260;
        public static final int Chip_textStartPadding = 5261;
        public static final int ChipGroup_checkedChip = 5262;
        public static final int ChipGroup_chipSpacing = 5263;
        public static final int ChipGroup_chipSpacingHorizontal = 5264;
        public static final int ChipGroup_chipSpacingVertical = 5265;
        public static final int ChipGroup_singleLine = 5266;
        public static final int ChipGroup_singleSelection = 5267;
        /**
         * The CollapsingToolbarLayout entries run 5268 through 5279 without a break.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 5268;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 5269;
        public static final int CollapsingToolbarLayout_contentScrim = 5270;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 5271;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 5272;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 5273;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 5274;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 5275;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 5276;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 5277;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 5278;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 5279;
        /**
         * The sequence jumps here: after 5279 the next value is 5284. No member of this class
         * holds 5280 to 5283.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5284;
        /**
         * This is the last and highest value in the class, 5285. Over the 5284-to-5285 pair, the
         * _Layout_ entries again follow their owner's block, as in the AppBarLayout group.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5285;
    }
}
