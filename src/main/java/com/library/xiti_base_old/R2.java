/*
 * Declares only int constants with literal values, sorted into nested static classes by resource
 * kind (styleable, style, string, layout, plurals, integer, drawable, id, dimen, array, anim,
 * attr), with no methods or state, so other code reads them as R2.kind.name. Each field is static,
 * final and set from a literal, which makes it a compile-time constant: it can serve as a switch
 * case label or an annotation argument, and javac copies its value into each class that uses it,
 * so a changed value reaches callers only after they are recompiled. The values form one numbering
 * in which the kinds hold separate runs, from anim at 1 to 38 up to styleable at 4960 to 5585 and
 * a second id run at 5586 to 5641, and no two runs overlap. Within a run the values climb by one,
 * mostly in the order of their names, which is not always the order of the source lines.
 */
package com.library.xiti_base_old;

/**
 * Holds integer index constants for the styleable attribute arrays of the library's views.
 */
public final class R2 {
    /**
     * The largest run sits here: 626 values from 4960 to 5585 with no gap and no repeat, starting
     * one above the last style value 0x135f (4959). Each name joins a group such as ActionBar or
     * AppCompatTheme to an attribute name with an underscore. Only int fields are declared, so
     * these are plain numbers; nothing in this file ties them to an array or to the attr class
     * below.
     */
    public static final class styleable {
        /**
         * The ActionBar group holds 29 values, 4960 to 4988 (4988 − 4960 + 1), ordered by
         * attribute name: background 4960, backgroundSplit 4961, backgroundStacked 4962. A new
         * entry needs its own literal; keeping the one-step run would mean renumbering later
         * literals by hand, and classes compiled against the old numbers keep those numbers until
         * rebuilt.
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
         * Follows ActionBar_titleTextStyle (4988) although a plain character sort of whole names
         * would put "ActionBarL" before "ActionBar_", since 'L' comes before '_'. The values here
         * order by group name first (ActionBar, then ActionBarLayout) and by attribute within the
         * group, so a neighbour's value is found by group, not by comparing whole names.
         */
        public static final int ActionBarLayout_android_layout_gravity = 4989;
        /**
         * A one-entry group. The same suffix appears under other groups with unrelated values:
         * CardView_android_minWidth is 5216, ConstraintLayout_Layout_android_minWidth 5296 and
         * ConstraintSet_android_minWidth 5369. Using a constant from the wrong group compiles
         * without complaint, because all of them are plain ints.
         */
        public static final int ActionMenuItemView_android_minWidth = 4990;
        /**
         * ActionMode repeats several ActionBar attribute names, but no fixed offset links the two
         * groups: ActionMode_background 4991 minus ActionBar_background 4960 is 31, while
         * ActionMode_height 4994 minus ActionBar_height 4973 is 21. Each pair has to be looked up
         * by name rather than computed.
         */
        public static final int ActionMode_background = 4991;
        public static final int ActionMode_backgroundSplit = 4992;
        public static final int ActionMode_closeItemLayout = 4993;
        public static final int ActionMode_height = 4994;
        public static final int ActionMode_subtitleTextStyle = 4995;
        public static final int ActionMode_titleTextStyle = 4996;
        /**
         * Two entries, 4997 and 4998, with "expand…" before "initial…" in letter order.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4997;
        public static final int ActivityChooserView_initialActivityCount = 4998;
        /**
         * The AlertDialog group runs 4999 to 5006 and crosses 5000 without any change in notation.
         * Decimal literals here have no leading zero, and that matters: Java reads a literal such
         * as 05000 as octal, which is 5 × 512 = 2560, not 5000.
         */
        public static final int AlertDialog_android_layout = 4999;
        public static final int AlertDialog_buttonIconDimen = 5000;
        public static final int AlertDialog_buttonPanelSideLayout = 5001;
        public static final int AlertDialog_listItemLayout = 5002;
        public static final int AlertDialog_listLayout = 5003;
        public static final int AlertDialog_multiChoiceItemLayout = 5004;
        public static final int AlertDialog_showTitle = 5005;
        public static final int AlertDialog_singleChoiceItemLayout = 5006;
        /**
         * All six entries carry the android_ segment and sort by the letters after it:
         * constantSize 5007, dither 5008, enterFadeDuration 5009, exitFadeDuration 5010,
         * variablePadding 5011, visible 5012.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 5007;
        public static final int AnimatedStateListDrawableCompat_android_dither = 5008;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5009;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5010;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5011;
        public static final int AnimatedStateListDrawableCompat_android_visible = 5012;
        /**
         * Item (5013 to 5014) comes before Transition (5015 to 5018) by group name. Both groups
         * have android_drawable, as 5013 and 5015, so the group prefix decides which of two
         * similar numbers a caller gets.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 5013;
        public static final int AnimatedStateListDrawableItem_android_id = 5014;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 5015;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 5016;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 5017;
        public static final int AnimatedStateListDrawableTransition_android_toId = 5018;
        /**
         * AppBarLayout runs 5019 to 5024: three android_ entries first, since "an" sorts before
         * "el", then elevation 5022, expanded 5023 and liftOnScroll 5024.
         */
        public static final int AppBarLayout_android_background = 5019;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 5020;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 5021;
        public static final int AppBarLayout_elevation = 5022;
        public static final int AppBarLayout_expanded = 5023;
        public static final int AppBarLayout_liftOnScroll = 5024;
        /**
         * The order of the three AppBarLayout groups by value is AppBarLayout (5019),
         * AppBarLayoutStates (5025), AppBarLayout_Layout (5029). Comparing the group names
         * character by character gives the same order, because 'S' comes before '_'; comparing
         * whole field names would not.
         */
        public static final int AppBarLayoutStates_state_collapsed = 5025;
        public static final int AppBarLayoutStates_state_collapsible = 5026;
        public static final int AppBarLayoutStates_state_liftable = 5027;
        public static final int AppBarLayoutStates_state_lifted = 5028;
        /**
         * Two values, 5029 and 5030, the last of the AppBarLayout family; AppCompatImageView picks
         * up at 5031.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 5029;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5030;
        /**
         * AppCompatImageView_tint is 5033 here while attr.tint near the end of the file is 616,
         * and tintMode is 5034 against 617. The shared suffix does not make the numbers
         * interchangeable; passing one where the other is expected still compiles.
         */
        public static final int AppCompatImageView_android_src = 5031;
        public static final int AppCompatImageView_srcCompat = 5032;
        public static final int AppCompatImageView_tint = 5033;
        public static final int AppCompatImageView_tintMode = 5034;
        /**
         * tickMark 5036, tickMarkTint 5037 and tickMarkTintMode 5038 happen to sit 4423 above attr
         * tickMark 613, tickMarkTint 614 and tickMarkTintMode 615. That gap is not general:
         * DrawerArrowToggle_thickness 5453 against attr thickness 609 differs by 4844.
         */
        public static final int AppCompatSeekBar_android_thumb = 5035;
        public static final int AppCompatSeekBar_tickMark = 5036;
        public static final int AppCompatSeekBar_tickMarkTint = 5037;
        public static final int AppCompatSeekBar_tickMarkTintMode = 5038;
        /**
         * Seven entries, 5039 to 5045, all with the android_ segment and sorted by the rest:
         * drawableBottom, drawableEnd, drawableLeft, drawableRight, drawableStart, drawableTop,
         * textAppearance.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 5039;
        public static final int AppCompatTextHelper_android_drawableEnd = 5040;
        public static final int AppCompatTextHelper_android_drawableLeft = 5041;
        public static final int AppCompatTextHelper_android_drawableRight = 5042;
        public static final int AppCompatTextHelper_android_drawableStart = 5043;
        public static final int AppCompatTextHelper_android_drawableTop = 5044;
        public static final int AppCompatTextHelper_android_textAppearance = 5045;
        /**
         * AppCompatTextView_android_textAppearance is 5046, one above
         * AppCompatTextHelper_android_textAppearance at 5045. The two names differ only in the
         * group, so a swap shifts the value by one with no compile error. The group runs 21
         * entries, to textLocale at 5066.
         */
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
        /**
         * AppCompatTheme is the largest group, 127 entries from actionBarDivider 5067 to
         * windowNoTitle 5193 (5193 − 5067 + 1). Its names sort by attribute, so an entry's rough
         * position can be estimated from its first letters before scanning.
         */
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
         * The android_ entries sit inside this group by letter order, not in a block of their own:
         * android_windowAnimationStyle 5104 lies between alertDialogTheme 5103 and
         * autoCompleteTextViewStyle 5106, because "al" < "an" < "au".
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
        /**
         * The same attribute name appears in more than one group with distinct values:
         * AppCompatTheme_homeAsUpIndicator is 5138 while ActionBar_homeAsUpIndicator is 4975. Code
         * reading a theme value and code reading an action bar value need different constants even
         * though the suffix is identical.
         */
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
        /**
         * AppCompatTheme_windowActionBar is 5184, while attr.windowActionBar further down is 642;
         * windowNoTitle likewise appears as 5193 here and 651 there.
         */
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
         * BottomAppBar runs 5194 to 5199; backgroundTint comes first since 'b' precedes the 'f' of
         * the four fab entries, and hideOnScroll ends the group.
         */
        public static final int BottomAppBar_backgroundTint = 5194;
        public static final int BottomAppBar_fabAlignmentMode = 5195;
        public static final int BottomAppBar_fabCradleMargin = 5196;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5197;
        public static final int BottomAppBar_fabCradleVerticalOffset = 5198;
        public static final int BottomAppBar_hideOnScroll = 5199;
        /**
         * elevation is declared under several groups, each with its own value: ActionBar_elevation
         * 4972, AppBarLayout_elevation 5022, BottomNavigationView_elevation 5200 and
         * FloatingActionButton_elevation 5461. BottomNavigationView runs 10 entries, 5200 to 5209,
         * ending at menu.
         */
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
        /**
         * Four entries, 5210 to 5213, in the BottomSheetBehavior_Layout group; each attribute here
         * begins with behavior_, so the order follows the letters after it: fitToContents,
         * hideable, peekHeight, skipCollapsed.
         */
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5210;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 5211;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 5212;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 5213;
        /**
         * A one-entry group at 5214, between BottomSheetBehavior_Layout ending at 5213 and
         * CardView starting at 5215.
         */
        public static final int ButtonBarLayout_allowStacking = 5214;
        /**
         * CardView has 13 entries, 5215 to 5227. contentPadding 5223 comes before
         * contentPaddingBottom 5224 because a shorter name that is a prefix of a longer one sorts
         * first.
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
         * Chip is a large group of 34 entries, 5228 (android_checkable) to 5261
         * (textStartPadding). The checkedIcon, chipIcon and closeIcon families each form a run of
         * neighbouring values, such as closeIcon 5248 to closeIconVisible 5254.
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
        /**
         * rippleColor is another shared suffix with separate values: Chip_rippleColor 5258,
         * FloatingActionButton_rippleColor 5468 and MaterialButton_rippleColor 5542.
         */
        public static final int Chip_rippleColor = 5258;
        public static final int Chip_showMotionSpec = 5259;
        public static final int Chip_textEndPadding = 5260;
        public static final int Chip_textStartPadding = 5261;
        /**
         * ChipGroup follows Chip at 5262 because the group name Chip is a prefix of ChipGroup and
         * so sorts first; it runs to singleSelection at 5267.
         */
        public static final int ChipGroup_checkedChip = 5262;
        public static final int ChipGroup_chipSpacing = 5263;
        public static final int ChipGroup_chipSpacingHorizontal = 5264;
        public static final int ChipGroup_chipSpacingVertical = 5265;
        public static final int ChipGroup_singleLine = 5266;
        public static final int ChipGroup_singleSelection = 5267;
        /**
         * The CollapsingToolbarLayout attributes take 16 values, 5268 to 5283, and the
         * CollapsingToolbarLayout_Layout group takes the next two, 5284 and 5285.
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
         * These two are declared here but numbered after the four CollapsingToolbarLayout entries
         * further down (5280 to 5283). Source position and value order differ in this spot, so the
         * free number after a group has to be read from the literals, not from the last line of
         * the block.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5284;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5285;

    /**
     * Indented differently from the lines above, but indentation carries no meaning in Java; the
     * braces still place this field in the styleable class, whose closing brace follows
     * MenuItem_actionLayout. Its value 5280 picks up where scrimVisibleHeightTrigger (5279) left
     * off.
     */
    public static final int CollapsingToolbarLayout_statusBarScrim = 5280;

    public static final int CollapsingToolbarLayout_title = 5281;

    public static final int CollapsingToolbarLayout_titleEnabled = 5282;

    /**
     * toolbarId here is 5283; attr.toolbarId below is 629. The title and titleEnabled entries
     * above likewise pair with attr title 618 and titleEnabled 619 by name only.
     */
    public static final int CollapsingToolbarLayout_toolbarId = 5283;

    /**
     * ColorStateListItem_alpha (5286) and ColorStateListItem_android_alpha (5287) are separate
     * constants one apart; "alpha" sorts before "android_alpha" because 'l' precedes 'n'.
     */
    public static final int ColorStateListItem_alpha = 5286;
    public static final int ColorStateListItem_android_alpha = 5287;
    public static final int ColorStateListItem_android_color = 5288;
    /**
     * CompoundButton runs 5289 to 5292, android_button first. buttonCompat 5290 precedes
     * buttonTint 5291 by letter order ('C' vs 'T').
     */
    public static final int CompoundButton_android_button = 5289;
    public static final int CompoundButton_buttonCompat = 5290;
    public static final int CompoundButton_buttonTint = 5291;
    public static final int CompoundButton_buttonTintMode = 5292;
    /**
     * ConstraintLayout_Layout holds 60 entries, 5293 to 5352: five android_ entries, then barrier,
     * chain, constraintSet and referenced ids, then the long layout_ block.
     */
    public static final int ConstraintLayout_Layout_android_maxHeight = 5293;
    public static final int ConstraintLayout_Layout_android_maxWidth = 5294;
    public static final int ConstraintLayout_Layout_android_minHeight = 5295;
    public static final int ConstraintLayout_Layout_android_minWidth = 5296;
    public static final int ConstraintLayout_Layout_android_orientation = 5297;
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 5298;
    public static final int ConstraintLayout_Layout_barrierDirection = 5299;
    public static final int ConstraintLayout_Layout_chainUseRtl = 5300;
    /**
     * This entry (5301) has no ConstraintSet counterpart among the names in this file, which is
     * why the ConstraintSet offset changes around it.
     */
    public static final int ConstraintLayout_Layout_constraintSet = 5301;
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 5302;
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 5303;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 5304;
    /**
     * Within each side group the creator entry precedes the target entries:
     * constraintBaseline_creator 5305, then toBaselineOf 5306; constraintBottom_creator 5307, then
     * toBottomOf 5308 and toTopOf 5309, since 'c' sorts before 't'.
     */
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
    /**
     * The editor_ entries (5344, 5345) come after every layout_constraint entry because "layout_e"
     * sorts after "layout_c". goneMargin entries follow at 5346 to 5351, and optimizationLevel
     * closes the group at 5352.
     */
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 5344;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 5345;
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 5346;
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 5347;
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 5348;
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 5349;
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 5350;
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 5351;
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 5352;
    /**
     * The placeholder group sorts after ConstraintLayout_Layout because 'L' precedes 'p'. Its two
     * values, 5353 and 5354, sit between the layout parameters and ConstraintSet.
     */
    public static final int ConstraintLayout_placeholder_content = 5353;
    public static final int ConstraintLayout_placeholder_emptyVisibility = 5354;
    /**
     * ConstraintSet holds 80 entries, 5355 to 5434. Its first 27 are android_ names (alpha through
     * visibility), several of which, such as the margins, layout_width and translation values,
     * have no ConstraintLayout_Layout twin.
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
    /**
     * Entries shared with ConstraintLayout_Layout do not sit at a fixed distance.
     * barrierAllowsGoneWidgets is 5382 here and 5298 there (84 apart) and chainUseRtl 5384 against
     * 5300 (84), but constraint_referenced_ids is 5385 against 5302 (83), and every later layout_
     * pair differs by 83. The break comes from the constraintSet entry at 5301, which exists only
     * in the other group.
     */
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
     * Declared before keylines and statusBarBackground but numbered after them: the group
     * CoordinatorLayout takes 5435 and 5436, and CoordinatorLayout_Layout takes 5437 to 5443. The
     * same pattern of a Layout group written ahead of its parent recurs below for
     * FloatingActionButton, FontFamily and LinearLayoutCompat.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 5437;
    public static final int CoordinatorLayout_Layout_layout_anchor = 5438;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5439;
    public static final int CoordinatorLayout_Layout_layout_behavior = 5440;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5441;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 5442;
    public static final int CoordinatorLayout_Layout_layout_keyline = 5443;

    /**
     * 5435 is the first CoordinatorLayout value, one above ConstraintSet_layout_goneMarginTop at
     * 5434.
     */
    public static final int CoordinatorLayout_keylines = 5435;

    public static final int CoordinatorLayout_statusBarBackground = 5436;

    /**
     * DesignTheme_bottomSheetDialogTheme is 5444 while
     * MaterialComponentsTheme_bottomSheetDialogTheme is 5547; bottomSheetStyle likewise is 5445
     * here and 5548 there.
     */
    public static final int DesignTheme_bottomSheetDialogTheme = 5444;
    public static final int DesignTheme_bottomSheetStyle = 5445;
    /**
     * DrawerArrowToggle runs 8 entries, 5446 to 5453, from arrowHeadLength to thickness.
     */
    public static final int DrawerArrowToggle_arrowHeadLength = 5446;
    public static final int DrawerArrowToggle_arrowShaftLength = 5447;
    public static final int DrawerArrowToggle_barLength = 5448;
    public static final int DrawerArrowToggle_color = 5449;
    public static final int DrawerArrowToggle_drawableSize = 5450;
    public static final int DrawerArrowToggle_gapBetweenBars = 5451;
    public static final int DrawerArrowToggle_spinBars = 5452;
    public static final int DrawerArrowToggle_thickness = 5453;
    /**
     * These four carry the same suffixes as attr ysf_fntMaxLines 652 through ysf_fntTextSize 655,
     * four consecutive values there too, but at different numbers: 5454 − 652 = 4802. The suffix
     * is the only link between the two classes.
     */
    public static final int FileNameTextView_ysf_fntMaxLines = 5454;
    public static final int FileNameTextView_ysf_fntText = 5455;
    public static final int FileNameTextView_ysf_fntTextColor = 5456;
    public static final int FileNameTextView_ysf_fntTextSize = 5457;
    /**
     * Written first in this block, yet its value 5471 comes after every FloatingActionButton
     * attribute (5458 to 5470), because the group name FloatingActionButton_Behavior_Layout sorts
     * after FloatingActionButton.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 5471;

    /**
     * The FloatingActionButton attributes run 13 values, 5458 to 5470; backgroundTint starts them,
     * one above FileNameTextView_ysf_fntTextSize at 5457.
     */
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

    /**
     * FlowLayout takes 5472 and 5473, directly after
     * FloatingActionButton_Behavior_Layout_behavior_autoHide at 5471.
     */
    public static final int FlowLayout_itemSpacing = 5472;
    public static final int FlowLayout_lineSpacing = 5473;
    /**
     * FontFamilyFont pairs each android_ name with a plain one five values later: android_font
     * 5481 and font 5486, android_fontStyle 5482 and fontStyle 5487, android_ttcIndex 5485 and
     * ttcIndex 5490. The gap holds within this group only.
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
     * FontFamily (5474 to 5480) sorts before FontFamilyFont (5481 to 5490), though it is declared
     * after it; fontProviderSystemFontFamily at 5480 is the last value before the FontFamilyFont
     * run.
     */
    public static final int FontFamily_fontProviderAuthority = 5474;
    public static final int FontFamily_fontProviderCerts = 5475;
    public static final int FontFamily_fontProviderFetchStrategy = 5476;
    public static final int FontFamily_fontProviderFetchTimeout = 5477;
    public static final int FontFamily_fontProviderPackage = 5478;
    public static final int FontFamily_fontProviderQuery = 5479;

    public static final int FontFamily_fontProviderSystemFontFamily = 5480;

    /**
     * ForegroundLinearLayout holds three values, 5491 to 5493; foregroundInsidePadding ends it
     * because 'f' sorts after the android_ entries' 'a'.
     */
    public static final int ForegroundLinearLayout_android_foreground = 5491;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 5492;

    public static final int ForegroundLinearLayout_foregroundInsidePadding = 5493;

    /**
     * Fragment_android_name is 5495 and FragmentContainerView_android_name is 5497; the tag
     * entries are 5496 and 5498. Group names again decide which of two nearly equal numbers is
     * meant.
     */
    public static final int Fragment_android_id = 5494;
    public static final int Fragment_android_name = 5495;
    public static final int Fragment_android_tag = 5496;
    public static final int FragmentContainerView_android_name = 5497;
    public static final int FragmentContainerView_android_tag = 5498;
    /**
     * GradientColor has 12 android_ entries, 5499 to 5510, ordered centerColor, centerX, centerY,
     * endColor and onward by letter.
     */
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
    /**
     * GradientColorItem follows GradientColor (5511, 5512), since the shorter group name is its
     * prefix.
     */
    public static final int GradientColorItem_android_color = 5511;
    public static final int GradientColorItem_android_offset = 5512;
    /**
     * A one-entry group at 5513. orientation appears elsewhere as
     * LinearLayoutCompat_android_orientation 5517, ConstraintLayout_Layout_android_orientation
     * 5297 and ConstraintSet_android_orientation 5370.
     */
    public static final int LinearConstraintLayout_android_orientation = 5513;
    /**
     * The LinearLayoutCompat_Layout values 5523 to 5526 come after all of LinearLayoutCompat (5514
     * to 5522), although they are declared first.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5523;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 5524;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 5525;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 5526;
    /**
     * LinearLayoutCompat opens at 5514 with five android_ entries, then divider 5519,
     * dividerPadding 5520, measureWithLargestChild 5521 and showDividers 5522.
     */
    public static final int LinearLayoutCompat_android_baselineAligned = 5514;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5515;
    public static final int LinearLayoutCompat_android_gravity = 5516;
    public static final int LinearLayoutCompat_android_orientation = 5517;
    public static final int LinearLayoutCompat_android_weightSum = 5518;

    public static final int LinearLayoutCompat_divider = 5519;

    public static final int LinearLayoutCompat_dividerPadding = 5520;

    public static final int LinearLayoutCompat_measureWithLargestChild = 5521;

    public static final int LinearLayoutCompat_showDividers = 5522;

    /**
     * ListPopupWindow (5527, 5528) follows the LinearLayoutCompat family because "Lis" sorts after
     * "Lin".
     */
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5527;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 5528;
    /**
     * MaterialButton has 16 entries, 5529 to 5544; the four android_inset entries sort Bottom,
     * Left, Right, Top.
     */
    public static final int MaterialButton_android_insetBottom = 5529;
    public static final int MaterialButton_android_insetLeft = 5530;
    public static final int MaterialButton_android_insetRight = 5531;
    public static final int MaterialButton_android_insetTop = 5532;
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
     * MaterialCardView_strokeColor is 5545, two above MaterialButton_strokeColor at 5543;
     * strokeWidth is 5546 against 5544.
     */
    public static final int MaterialCardView_strokeColor = 5545;

    public static final int MaterialCardView_strokeWidth = 5546;

    /**
     * MaterialComponentsTheme holds 32 entries, 5547 to 5578, and overlaps AppCompatTheme in
     * several names, such as colorAccent 5552 here against AppCompatTheme_colorAccent 5117.
     */
    public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 5547;

    public static final int MaterialComponentsTheme_bottomSheetStyle = 5548;

    public static final int MaterialComponentsTheme_chipGroupStyle = 5549;

    public static final int MaterialComponentsTheme_chipStandaloneStyle = 5550;

    public static final int MaterialComponentsTheme_chipStyle = 5551;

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

    /**
     * textAppearanceBody1 here is 5565, while attr.textAppearanceBody1 is 581; the Headline and
     * Subtitle entries that follow line up with attr names in the same way, with no shared
     * numbers.
     */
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
     * MenuGroup has six android_ entries, 5579 to 5584, from checkableBehavior to visible.
     */
    public static final int MenuGroup_android_checkableBehavior = 5579;
    public static final int MenuGroup_android_enabled = 5580;
    public static final int MenuGroup_android_id = 5581;
    public static final int MenuGroup_android_menuCategory = 5582;
    public static final int MenuGroup_android_orderInCategory = 5583;
    public static final int MenuGroup_android_visible = 5584;
    /**
     * The last styleable value, 5585. The id class continues from 5586 with clCorrect, so a new
     * styleable value at 5586 would equal that id.
     */
    public static final int MenuItem_actionLayout = 5585;
    }

  /**
   * The style class writes its values as hex: 0x1289 is 4745 and the run ends at 0x135f, 4959, for
   * 215 values. Hex and decimal compile to the same int, and hex digits ignore case, so 0x128a
   * equals 0x128A. A hex literal above 0x7fffffff is a negative int, and above 0xffffffff it does
   * not compile.
   */
  public static final class style {
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x1289;
    public static final int TextAppearance_MaterialComponents_Tab = 0x128a;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x128b;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x128c;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x128d;
    /**
     * ThemeOverlay names (0x128e to 0x12a2, 4750 to 4770) come before Theme_ names because 'O'
     * precedes '_' in character order.
     */
    public static final int ThemeOverlay_AppCompat = 0x128e;
    public static final int ThemeOverlay_AppCompat_ActionBar = 0x128f;
    public static final int ThemeOverlay_AppCompat_Dark = 0x1290;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x1291;
    public static final int ThemeOverlay_AppCompat_DayNight = 0x1292;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x1293;
    public static final int ThemeOverlay_AppCompat_Dialog = 0x1294;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x1295;
    public static final int ThemeOverlay_AppCompat_Light = 0x1296;
    public static final int ThemeOverlay_MaterialComponents = 0x1297;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x1298;
    public static final int ThemeOverlay_MaterialComponents_Dark = 0x1299;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x129a;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 0x129b;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x129c;
    public static final int ThemeOverlay_MaterialComponents_Light = 0x129d;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x129e;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x129f;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x12a0;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x12a1;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x12a2;
    /**
     * Theme_AppCompat starts at 0x12a3 (4771); the Theme_ block runs 49 values to 0x12d3 (4819),
     * Theme_MaterialComponents_NoActionBar_Bridge.
     */
    public static final int Theme_AppCompat = 0x12a3;
    public static final int Theme_AppCompat_CompactMenu = 0x12a4;
    public static final int Theme_AppCompat_DayNight = 0x12a5;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x12a6;
    public static final int Theme_AppCompat_DayNight_Dialog = 0x12a7;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x12a8;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x12a9;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x12aa;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 0x12ab;
    public static final int Theme_AppCompat_Dialog = 0x12ac;
    public static final int Theme_AppCompat_DialogWhenLarge = 0x12ad;
    public static final int Theme_AppCompat_Dialog_Alert = 0x12ae;
    public static final int Theme_AppCompat_Dialog_MinWidth = 0x12af;
    public static final int Theme_AppCompat_Empty = 0x12b0;
    public static final int Theme_AppCompat_Light = 0x12b1;
    public static final int Theme_AppCompat_Light_DarkActionBar = 0x12b2;
    public static final int Theme_AppCompat_Light_Dialog = 0x12b3;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x12b4;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 0x12b5;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x12b6;
    public static final int Theme_AppCompat_Light_NoActionBar = 0x12b7;
    public static final int Theme_AppCompat_NoActionBar = 0x12b8;
    public static final int Theme_Design = 0x12b9;
    public static final int Theme_Design_BottomSheetDialog = 0x12ba;
    public static final int Theme_Design_Light = 0x12bb;
    public static final int Theme_Design_Light_BottomSheetDialog = 0x12bc;
    public static final int Theme_Design_Light_NoActionBar = 0x12bd;
    public static final int Theme_Design_NoActionBar = 0x12be;
    /**
     * Theme_MaterialComponents starts at 0x12bf (4799), after the Theme_Design entries at 0x12b9
     * to 0x12be (4793 to 4798).
     */
    public static final int Theme_MaterialComponents = 0x12bf;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 0x12c0;
    public static final int Theme_MaterialComponents_Bridge = 0x12c1;
    public static final int Theme_MaterialComponents_CompactMenu = 0x12c2;
    public static final int Theme_MaterialComponents_Dialog = 0x12c3;
    public static final int Theme_MaterialComponents_DialogWhenLarge = 0x12c4;
    public static final int Theme_MaterialComponents_Dialog_Alert = 0x12c5;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 0x12c6;
    public static final int Theme_MaterialComponents_Light = 0x12c7;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 0x12c8;
    public static final int Theme_MaterialComponents_Light_Bridge = 0x12c9;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 0x12ca;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x12cb;
    public static final int Theme_MaterialComponents_Light_Dialog = 0x12cc;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 0x12cd;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 0x12ce;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x12cf;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 0x12d0;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x12d1;
    public static final int Theme_MaterialComponents_NoActionBar = 0x12d2;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x12d3;
    /**
     * Widget_ names begin at 0x12d4 (4820) and run 122 values to Widget_Support_CoordinatorLayout
     * at 0x134d (4941).
     */
    public static final int Widget_AppCompat_ActionBar = 0x12d4;
    public static final int Widget_AppCompat_ActionBar_Solid = 0x12d5;
    public static final int Widget_AppCompat_ActionBar_TabBar = 0x12d6;
    public static final int Widget_AppCompat_ActionBar_TabText = 0x12d7;
    public static final int Widget_AppCompat_ActionBar_TabView = 0x12d8;
    public static final int Widget_AppCompat_ActionButton = 0x12d9;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 0x12da;
    public static final int Widget_AppCompat_ActionButton_Overflow = 0x12db;
    public static final int Widget_AppCompat_ActionMode = 0x12dc;
    public static final int Widget_AppCompat_ActivityChooserView = 0x12dd;
    public static final int Widget_AppCompat_AutoCompleteTextView = 0x12de;
    public static final int Widget_AppCompat_Button = 0x12df;
    public static final int Widget_AppCompat_ButtonBar = 0x12e0;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x12e1;
    public static final int Widget_AppCompat_Button_Borderless = 0x12e2;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 0x12e3;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x12e4;
    public static final int Widget_AppCompat_Button_Colored = 0x12e5;
    public static final int Widget_AppCompat_Button_Small = 0x12e6;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x12e7;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x12e8;
    public static final int Widget_AppCompat_CompoundButton_Switch = 0x12e9;
    public static final int Widget_AppCompat_DrawerArrowToggle = 0x12ea;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 0x12eb;
    public static final int Widget_AppCompat_EditText = 0x12ec;
    public static final int Widget_AppCompat_ImageButton = 0x12ed;
    /**
     * Light variants form their own run inside Widget_AppCompat, 0x12ee (4846) to 0x1303, because
     * "Light" sorts after "ImageButton" and before "ListMenuView".
     */
    public static final int Widget_AppCompat_Light_ActionBar = 0x12ee;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x12ef;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x12f0;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x12f1;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x12f2;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x12f3;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x12f4;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x12f5;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x12f6;
    public static final int Widget_AppCompat_Light_ActionButton = 0x12f7;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x12f8;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x12f9;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x12fa;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 0x12fb;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x12fc;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x12fd;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 0x12fe;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 0x12ff;
    public static final int Widget_AppCompat_Light_PopupMenu = 0x1300;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x1301;
    public static final int Widget_AppCompat_Light_SearchView = 0x1302;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x1303;
    public static final int Widget_AppCompat_ListMenuView = 0x1304;
    public static final int Widget_AppCompat_ListPopupWindow = 0x1305;
    public static final int Widget_AppCompat_ListView = 0x1306;
    public static final int Widget_AppCompat_ListView_DropDown = 0x1307;
    public static final int Widget_AppCompat_ListView_Menu = 0x1308;
    public static final int Widget_AppCompat_PopupMenu = 0x1309;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 0x130a;
    public static final int Widget_AppCompat_PopupWindow = 0x130b;
    public static final int Widget_AppCompat_ProgressBar = 0x130c;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x130d;
    public static final int Widget_AppCompat_RatingBar = 0x130e;
    public static final int Widget_AppCompat_RatingBar_Indicator = 0x130f;
    public static final int Widget_AppCompat_RatingBar_Small = 0x1310;
    public static final int Widget_AppCompat_SearchView = 0x1311;
    public static final int Widget_AppCompat_SearchView_ActionBar = 0x1312;
    public static final int Widget_AppCompat_SeekBar = 0x1313;
    public static final int Widget_AppCompat_SeekBar_Discrete = 0x1314;
    public static final int Widget_AppCompat_Spinner = 0x1315;
    public static final int Widget_AppCompat_Spinner_DropDown = 0x1316;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x1317;
    public static final int Widget_AppCompat_Spinner_Underlined = 0x1318;
    public static final int Widget_AppCompat_TextView = 0x1319;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 0x131a;
    public static final int Widget_AppCompat_Toolbar = 0x131b;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x131c;
    /**
     * Widget_Compat sorts between Widget_AppCompat and Widget_Design ('C' between 'A' and 'D');
     * its two values are 0x131d and 0x131e (4893, 4894).
     */
    public static final int Widget_Compat_NotificationActionContainer = 0x131d;
    public static final int Widget_Compat_NotificationActionText = 0x131e;
    public static final int Widget_Design_AppBarLayout = 0x131f;
    public static final int Widget_Design_BottomNavigationView = 0x1320;
    public static final int Widget_Design_BottomSheet_Modal = 0x1321;
    public static final int Widget_Design_CollapsingToolbar = 0x1322;
    public static final int Widget_Design_FloatingActionButton = 0x1323;
    public static final int Widget_Design_NavigationView = 0x1324;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 0x1325;
    public static final int Widget_Design_Snackbar = 0x1326;
    public static final int Widget_Design_TabLayout = 0x1327;
    public static final int Widget_Design_TextInputLayout = 0x1328;
    /**
     * Widget_MaterialComponents starts at 0x1329 (4905), after the ten Widget_Design entries from
     * 0x131f.
     */
    public static final int Widget_MaterialComponents_BottomAppBar = 0x1329;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 0x132a;
    public static final int Widget_MaterialComponents_BottomNavigationView = 0x132b;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x132c;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 0x132d;
    public static final int Widget_MaterialComponents_Button = 0x132e;
    public static final int Widget_MaterialComponents_Button_Icon = 0x132f;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 0x1330;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x1331;
    public static final int Widget_MaterialComponents_Button_TextButton = 0x1332;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 0x1333;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x1334;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 0x1335;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 0x1336;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x1337;
    public static final int Widget_MaterialComponents_CardView = 0x1338;
    public static final int Widget_MaterialComponents_ChipGroup = 0x1339;
    public static final int Widget_MaterialComponents_Chip_Action = 0x133a;
    public static final int Widget_MaterialComponents_Chip_Choice = 0x133b;
    public static final int Widget_MaterialComponents_Chip_Entry = 0x133c;
    public static final int Widget_MaterialComponents_Chip_Filter = 0x133d;
    public static final int Widget_MaterialComponents_FloatingActionButton = 0x133e;
    public static final int Widget_MaterialComponents_NavigationView = 0x133f;
    public static final int Widget_MaterialComponents_Snackbar = 0x1340;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 0x1341;
    public static final int Widget_MaterialComponents_TabLayout = 0x1342;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 0x1343;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x1344;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x1345;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x1346;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x1347;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x1348;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x1349;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x134a;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x134b;
    public static final int Widget_MaterialComponents_Toolbar = 0x134c;
    public static final int Widget_Support_CoordinatorLayout = 0x134d;
    /**
     * Lowercase names follow all capitalised ones because uppercase letters precede lowercase in
     * character order; authsdk_activity_dialog is 0x134e (4942).
     */
    public static final int authsdk_activity_dialog = 0x134e;
    public static final int authsdk_app_theme_day = 0x134f;
    public static final int authsdk_app_theme_light = 0x1350;
    public static final int authsdk_dialog = 0x1351;
    public static final int authsdk_loading_dialog = 0x1352;
    public static final int dialog_change_clarity = 0x1353;
    /**
     * The ysf_ styles run 0x1354 to 0x135f (4948 to 4959); ysf_product_dialogWindowAnim sorts
     * between ysf_popup… and ysf_window… by its lowercase letters.
     */
    public static final int ysf_dialog_default_style = 0x1354;
    public static final int ysf_dialog_query_product_style = 0x1355;
    public static final int ysf_dialog_window_animation_style = 0x1356;
    public static final int ysf_form_dialog_style = 0x1357;
    public static final int ysf_horizontal_light_thin_divider = 0x1358;
    public static final int ysf_leave_msg_field_list_item_value = 0x1359;
    public static final int ysf_leave_msg_theme = 0x135a;
    public static final int ysf_list_view = 0x135b;
    public static final int ysf_media_select_theme = 0x135c;
    public static final int ysf_popup_dialog_style = 0x135d;
    public static final int ysf_product_dialogWindowAnim = 0x135e;
    /**
     * 0x135f is 4959, one below the first styleable value 4960 at ActionBar_background.
     */
    public static final int ysf_window_theme = 0x135f;
    }


  /**
   * The string class starts in hex at 0x0f28 (3880) and switches to decimal later. Its name,
   * string, differs from java.lang.String only by case, so R2.string and String do not clash,
   * although a simple name resolves to whichever is in scope.
   */
  public static final class string {
    /**
     * abc_ strings run 0x0f28 (3880) to 0x0f4e (3918), ordered by the letters after abc_.
     */
    public static final int abc_action_bar_home_description = 0x0f28;
    public static final int abc_action_bar_up_description = 0x0f29;
    public static final int abc_action_menu_overflow_description = 0x0f2a;
    public static final int abc_action_mode_done = 0x0f2b;
    public static final int abc_activity_chooser_view_see_all = 0x0f2c;
    public static final int abc_activitychooserview_choose_application = 0x0f2d;
    public static final int abc_capital_off = 0x0f2e;
    public static final int abc_capital_on = 0x0f2f;
    /**
     * The twelve font family strings run 0x0f30 (3888) to 0x0f3b (3899); body_1 and body_2 come
     * first since 'b' leads, and title comes last.
     */
    public static final int abc_font_family_body_1_material = 0x0f30;
    public static final int abc_font_family_body_2_material = 0x0f31;
    public static final int abc_font_family_button_material = 0x0f32;
    public static final int abc_font_family_caption_material = 0x0f33;
    public static final int abc_font_family_display_1_material = 0x0f34;
    public static final int abc_font_family_display_2_material = 0x0f35;
    public static final int abc_font_family_display_3_material = 0x0f36;
    public static final int abc_font_family_display_4_material = 0x0f37;
    public static final int abc_font_family_headline_material = 0x0f38;
    public static final int abc_font_family_menu_material = 0x0f39;
    public static final int abc_font_family_subhead_material = 0x0f3a;
    public static final int abc_font_family_title_material = 0x0f3b;
    /**
     * The shortcut label run spans 0x0f3c (3900) to 0x0f45 (3909), alt through sym, with
     * abc_prepend_shortcut_label at the end because "prepend" sorts after "menu".
     */
    public static final int abc_menu_alt_shortcut_label = 0x0f3c;
    public static final int abc_menu_ctrl_shortcut_label = 0x0f3d;
    public static final int abc_menu_delete_shortcut_label = 0x0f3e;
    public static final int abc_menu_enter_shortcut_label = 0x0f3f;
    public static final int abc_menu_function_shortcut_label = 0x0f40;
    public static final int abc_menu_meta_shortcut_label = 0x0f41;
    public static final int abc_menu_shift_shortcut_label = 0x0f42;
    public static final int abc_menu_space_shortcut_label = 0x0f43;
    public static final int abc_menu_sym_shortcut_label = 0x0f44;
    public static final int abc_prepend_shortcut_label = 0x0f45;
    public static final int abc_search_hint = 0x0f46;
    public static final int abc_searchview_description_clear = 0x0f47;
    public static final int abc_searchview_description_query = 0x0f48;
    public static final int abc_searchview_description_search = 0x0f49;
    public static final int abc_searchview_description_submit = 0x0f4a;
    public static final int abc_searchview_description_voice = 0x0f4b;
    public static final int abc_shareactionprovider_share_with = 0x0f4c;
    public static final int abc_shareactionprovider_share_with_application = 0x0f4d;
    public static final int abc_toolbar_collapse_description = 0x0f4e;
    public static final int alipay_standard_sdk_loading = 0x0f4f;
    public static final int alipay_standard_sdk_loading_go_auth = 0x0f50;
    public static final int alipay_standard_sdk_loading_go_pay = 0x0f51;
    /**
     * app_name is 0x0f52 (3922), authsdk_app_name is 0x0f54 (3924) and ysf_app_name is 0x0fa1
     * (4001); the three are separate constants despite the shared suffix.
     */
    public static final int app_name = 0x0f52;
    public static final int appbar_scrolling_view_behavior = 0x0f53;
    public static final int authsdk_app_name = 0x0f54;
    public static final int back_to_mulu2 = 0x0f55;
    public static final int bottom_sheet_behavior = 0x0f56;
    public static final int btn_continue = 0x0f57;
    public static final int btn_submit = 0x0f58;
    public static final int character_counter_content_description = 0x0f59;
    public static final int character_counter_pattern = 0x0f5a;
    /**
     * choice_correct 0x0f5b (3931) and choice_error 0x0f5c (3932) are distinct from text_correct
     * 0x0f8a (3978) and text_error 0x0f8b (3979).
     */
    public static final int choice_correct = 0x0f5b;
    public static final int choice_error = 0x0f5c;
    public static final int email_login = 0x0f5d;
    public static final int fab_transformation_scrim_behavior = 0x0f5e;
    public static final int fab_transformation_sheet_behavior = 0x0f5f;
    public static final int get_verification_code = 0x0f60;
    public static final int hide_bottom_view_on_scroll_behavior = 0x0f61;
    public static final int huawei_power_1 = 0x0f62;
    public static final int huawei_power_2 = 0x0f63;
    public static final int ijkplayer_dummy = 0x0f64;
    public static final int input_phone = 0x0f65;
    public static final int input_verification_code = 0x0f66;
    public static final int jurisdiction_2 = 0x0f67;
    public static final int listen = 0x0f68;
    public static final int mtrl_chip_close_icon_content_description = 0x0f69;
    public static final int next = 0x0f6a;
    public static final int next_lesson = 0x0f6b;
    /**
     * objective is 0x0f6c (3948) and objective1 to objective6 follow one by one, so objectiveN
     * equals 3948 + N here: objective4 is 0x0f70, 3952.
     */
    public static final int objective = 0x0f6c;
    public static final int objective1 = 0x0f6d;
    public static final int objective2 = 0x0f6e;
    public static final int objective3 = 0x0f6f;
    public static final int objective4 = 0x0f70;
    public static final int objective5 = 0x0f71;
    public static final int objective6 = 0x0f72;
    /**
     * password_toggle_content_description 0x0f73 (3955) precedes the four path_password entries
     * (3956 to 3959) because "pas" sorts before "pat".
     */
    public static final int password_toggle_content_description = 0x0f73;
    public static final int path_password_eye = 0x0f74;
    public static final int path_password_eye_mask_strike_through = 0x0f75;
    public static final int path_password_eye_mask_visible = 0x0f76;
    public static final int path_password_strike_through = 0x0f77;
    /**
     * The nine permission_name strings run 0x0f78 (3960) to 0x0f80 (3968), calendar to storage, in
     * letter order.
     */
    public static final int permission_name_calendar = 0x0f78;
    public static final int permission_name_camera = 0x0f79;
    public static final int permission_name_contacts = 0x0f7a;
    public static final int permission_name_location = 0x0f7b;
    public static final int permission_name_microphone = 0x0f7c;
    public static final int permission_name_phone = 0x0f7d;
    public static final int permission_name_sensors = 0x0f7e;
    public static final int permission_name_sms = 0x0f7f;
    public static final int permission_name_storage = 0x0f80;
    public static final int phone_login = 0x0f81;
    public static final int press_record = 0x0f82;
    public static final int privacy_policy = 0x0f83;
    public static final int redo = 0x0f84;
    public static final int redoxiti = 0x0f85;
    public static final int search_menu_title = 0x0f86;
    public static final int setting = 0x0f87;
    public static final int skip = 0x0f88;
    /**
     * This string, 0x0f89 (3977), and integer.status_bar_notification_info_maxnum (3524) share
     * most of a name but belong to different classes with different values.
     */
    public static final int status_bar_notification_info_overflow = 0x0f89;
    public static final int text_correct = 0x0f8a;
    public static final int text_error = 0x0f8b;
    public static final int text_error1 = 0x0f8c;
    public static final int try_again = 0x0f8d;
    public static final int user_agreement = 0x0f8e;
    /**
     * xiti_next 0x0f8f (3983) and xiti_over 0x0f90 (3984) sort after user_agreement and before
     * every ysf_ string.
     */
    public static final int xiti_next = 0x0f8f;
    public static final int xiti_over = 0x0f90;
    /**
     * ysf_ strings start at 0x0f91 (3985); the hex run ends at ysf_app_name.
     */
    public static final int ysf_abandon_edit = 0x0f91;
    public static final int ysf_activity_file_download = 0x0f92;
    public static final int ysf_activity_leave_message_detail = 0x0f93;
    public static final int ysf_afternoon_str = 0x0f94;
    public static final int ysf_again_evaluation = 0x0f95;
    public static final int ysf_again_select = 0x0f96;
    public static final int ysf_album_activity_label = 0x0f97;
    public static final int ysf_album_name_all = 0x0f98;
    public static final int ysf_already_cancel = 0x0f99;
    public static final int ysf_already_evaluation = 0x0f9a;
    public static final int ysf_already_evaluation_str = 0x0f9b;
    public static final int ysf_already_input_info = 0x0f9c;
    public static final int ysf_already_quit_advisory = 0x0f9d;
    public static final int ysf_already_quit_session = 0x0f9e;
    public static final int ysf_already_reminders = 0x0f9f;
    public static final int ysf_annex_str = 0x0fa0;
    /**
     * 0x0fa1 is 4001, the last hex value; the next declaration is 4404, so adjacent declarations
     * here do not differ by one.
     */
    public static final int ysf_app_name = 0x0fa1;

        /**
         * Decimal from here on, 4404 to 4431; the change of notation has no effect on the compiled
         * value.
         */
        public static final int ysf_video_save_fail = 4404;

        public static final int ysf_video_save_success = 4405;

        public static final int ysf_video_save_to = 4406;

        public static final int ysf_video_save_to_local = 4407;

        public static final int ysf_video_send_by = 4408;

        public static final int ysf_video_size_str = 4409;

        /**
         * ysf_watch_picture_activity_label 4410 sits between ysf_video… and ysf_wednesday_str 4411
         * by letter order.
         */
        public static final int ysf_watch_picture_activity_label = 4410;

        public static final int ysf_wednesday_str = 4411;

        public static final int ysf_work_sheet_attach_list_title = 4412;

        public static final int ysf_work_sheet_auth = 4413;

        public static final int ysf_work_sheet_detail_activity_label = 4414;

        public static final int ysf_work_sheet_info_str = 4415;

        public static final int ysf_work_sheet_input_type = 4416;

        public static final int ysf_work_sheet_label = 4417;

        /**
         * ysf_work_sheet_ strings run 4412 to 4429; ysf_work_sheet_label 4417 comes before
         * ysf_work_sheet_list_count 4418 because "la" sorts before "li".
         */
        public static final int ysf_work_sheet_list_count = 4418;

        public static final int ysf_work_sheet_record = 4419;

        public static final int ysf_work_sheet_reminders_str = 4420;

        public static final int ysf_work_sheet_session_change = 4421;

        /**
         * The status strings form a block: status 4422, status_done 4423, status_ing 4424,
         * status_turn_down 4425, status_un_process 4426.
         */
        public static final int ysf_work_sheet_status = 4422;

        public static final int ysf_work_sheet_status_done = 4423;

        public static final int ysf_work_sheet_status_ing = 4424;

        public static final int ysf_work_sheet_status_turn_down = 4425;

        public static final int ysf_work_sheet_status_un_process = 4426;

        public static final int ysf_work_sheet_tmp_id_empty = 4427;

        public static final int ysf_work_sheet_type_str = 4428;

        public static final int ysf_work_sheet_view_all_attachments = 4429;

        public static final int ysf_yes = 4430;

        /**
         * 4431 ends the string class; ysf_yes 4430 sorts before ysf_yesterday_str because a name
         * that is a prefix of another sorts first.
         */
        public static final int ysf_yesterday_str = 4431;
    }

    /**
     * layout holds 354 values, 3525 to 3878, one above the last integer value 3524; plurals takes
     * 3879 right after it.
     */
    public static final class layout {

        /**
         * abc_ layouts run 3525 to 3552, abc_action_bar_title_item to abc_tooltip.
         */
        public static final int abc_action_bar_title_item = 3525;

        public static final int abc_action_bar_up_container = 3526;

        public static final int abc_action_menu_item_layout = 3527;

        public static final int abc_action_menu_layout = 3528;

        public static final int abc_action_mode_bar = 3529;

        public static final int abc_action_mode_close_item_material = 3530;

        public static final int abc_activity_chooser_view = 3531;

        public static final int abc_activity_chooser_view_list_item = 3532;

        public static final int abc_alert_dialog_button_bar_material = 3533;

        public static final int abc_alert_dialog_material = 3534;

        public static final int abc_alert_dialog_title_material = 3535;

        public static final int abc_cascading_menu_item_layout = 3536;

        public static final int abc_dialog_title_material = 3537;

        public static final int abc_expanded_menu_layout = 3538;

        public static final int abc_list_menu_item_checkbox = 3539;

        public static final int abc_list_menu_item_icon = 3540;

        public static final int abc_list_menu_item_layout = 3541;

        public static final int abc_list_menu_item_radio = 3542;

        public static final int abc_popup_menu_header_item_layout = 3543;

        public static final int abc_popup_menu_item_layout = 3544;

        public static final int abc_screen_content_include = 3545;

        public static final int abc_screen_simple = 3546;

        public static final int abc_screen_simple_overlay_action_mode = 3547;

        public static final int abc_screen_toolbar = 3548;

        public static final int abc_search_dropdown_item_icons_2line = 3549;

        public static final int abc_search_view = 3550;

        public static final int abc_select_dialog_material = 3551;

        public static final int abc_tooltip = 3552;

        /**
         * activity_ layouts begin at 3553 and run 43 values to activity_xitibase at 3595.
         */
        public static final int activity_account_cancellation = 3553;

        public static final int activity_base_menu = 3554;

        public static final int activity_binding_hua_wei = 3555;

        public static final int activity_complaint = 3556;

        public static final int activity_coupon = 3557;

        public static final int activity_coupon_item = 3558;

        public static final int activity_down_load_data = 3559;

        public static final int activity_hua_wei_pay = 3560;

        public static final int activity_huawei_power = 3561;

        /**
         * Several names come in plain and _pad forms one value apart, such as activity_jinyin 3563
         * and activity_jinyin_pad 3564. The rule is not universal: activity_pd_xitibase 3579 is
         * followed by activity_pd_xitibase2 3580, and activity_pd_xitibase2_pad is 3581.
         */
        public static final int activity_huawei_power_pad = 3562;

        public static final int activity_jinyin = 3563;

        public static final int activity_jinyin_pad = 3564;

        public static final int activity_ky_xitibase = 3565;

        public static final int activity_ky_xitibase_pad = 3566;

        public static final int activity_learning_cards = 3567;

        public static final int activity_learning_cards_pad = 3568;

        public static final int activity_login = 3569;

        public static final int activity_login_pad = 3570;

        public static final int activity_menu = 3571;

        public static final int activity_menu_course_item = 3572;

        public static final int activity_message = 3573;

        public static final int activity_messagedetail = 3574;

        public static final int activity_my_coupon = 3575;

        public static final int activity_pay = 3576;

        public static final int activity_pay_pad = 3577;

        /**
         * layout.activity_pay_view_course is 3578, while drawable.activity_pay_view_course is
         * 1438. Identical names in different nested classes are separate fields, so the class
         * prefix picks the number.
         */
        public static final int activity_pay_view_course = 3578;

        public static final int activity_pd_xitibase = 3579;

        public static final int activity_pd_xitibase2 = 3580;

        public static final int activity_pd_xitibase2_pad = 3581;

        public static final int activity_personal_info = 3582;

        public static final int activity_privacy_policy = 3583;

        public static final int activity_purchased_courses = 3584;

        public static final int activity_query_orders = 3585;

        public static final int activity_restoration_course = 3586;

        public static final int activity_sdk_splash = 3587;

        public static final int activity_setting = 3588;

        public static final int activity_setting_pad = 3589;

        public static final int activity_temp = 3590;

        public static final int activity_tuifei = 3591;

        public static final int activity_tuifei_pad = 3592;

        public static final int activity_update_info = 3593;

        public static final int activity_video = 3594;

        public static final int activity_xitibase = 3595;

        public static final int authsdk_dialog_layout = 3596;

        public static final int authsdk_loading_dialog_layout = 3597;

        public static final int certified_prompt_dialog = 3598;

        public static final int custom_dialog = 3599;

        /**
         * design_ layouts run 3600 to 3613.
         */
        public static final int design_bottom_navigation_item = 3600;

        public static final int design_bottom_sheet_dialog = 3601;

        public static final int design_layout_snackbar = 3602;

        public static final int design_layout_snackbar_include = 3603;

        public static final int design_layout_tab_icon = 3604;

        public static final int design_layout_tab_text = 3605;

        public static final int design_menu_item_action_area = 3606;

        public static final int design_navigation_item = 3607;

        public static final int design_navigation_item_header = 3608;

        public static final int design_navigation_item_separator = 3609;

        public static final int design_navigation_item_subheader = 3610;

        public static final int design_navigation_menu = 3611;

        public static final int design_navigation_menu_item = 3612;

        public static final int design_text_input_password_icon = 3613;

        public static final int dialog_custom = 3614;

        public static final int dialog_huawei_power = 3615;

        public static final int dialog_objective = 3616;

        public static final int dialog_privacy_policy = 3617;

        public static final int download_pro_view = 3618;

        /**
         * This name breaks letter order: 3619 lies between download_pro_view 3618 and
         * fragment_empty2 3620, though "pridero" would sort far later. The value, not the name,
         * fixes its place; drawable.pridero_download_bg follows the same pattern.
         */
        public static final int pridero_layout_download_view = 3619;

        public static final int fragment_empty2 = 3620;

        public static final int fragment_kanban2 = 3621;

        public static final int fragment_record2 = 3622;

        /**
         * item_ layouts run 3623 to 3634; item_course 3626 and item_course_pad 3627, and
         * item_purchased_courses 3630 and its _pad 3631, are plain and _pad pairs.
         */
        public static final int item_change_clarity = 3623;

        public static final int item_coupon = 3624;

        public static final int item_coupon_title = 3625;

        public static final int item_course = 3626;

        public static final int item_course_pad = 3627;

        public static final int item_kanban2 = 3628;

        public static final int item_message = 3629;

        public static final int item_purchased_courses = 3630;

        public static final int item_purchased_courses_pad = 3631;

        public static final int item_vip = 3632;

        public static final int item_vip_item = 3633;

        public static final int item_vip_new = 3634;

        public static final int kf_item_go = 3635;

        /**
         * layout_continue_correct 3636 and layout_old_continue_correct 3641 differ by five;
         * layout_continue_error 3637 and layout_old_continue_error 3642 likewise.
         */
        public static final int layout_continue_correct = 3636;

        public static final int layout_continue_error = 3637;

        public static final int layout_coupon = 3638;

        public static final int layout_course_learn = 3639;

        public static final int layout_course_pay = 3640;

        public static final int layout_old_continue_correct = 3641;

        public static final int layout_old_continue_error = 3642;

        public static final int layout_old_page_progress = 3643;

        public static final int layout_sdk_recite_words_view_detailcard = 3644;

        public static final int layout_setting_title = 3645;

        public static final int layout_share = 3646;

        /**
         * mtrl_layout_snackbar 3647 and design_layout_snackbar 3602 are distinct values.
         */
        public static final int mtrl_layout_snackbar = 3647;

        public static final int mtrl_layout_snackbar_include = 3648;

        /**
         * notification_ layouts run 3649 to 3663.
         */
        public static final int notification_action = 3649;

        public static final int notification_action_tombstone = 3650;

        public static final int notification_media_action = 3651;

        public static final int notification_media_cancel_action = 3652;

        public static final int notification_template_big_media = 3653;

        public static final int notification_template_big_media_custom = 3654;

        public static final int notification_template_big_media_narrow = 3655;

        public static final int notification_template_big_media_narrow_custom = 3656;

        public static final int notification_template_custom_big = 3657;

        public static final int notification_template_icon_group = 3658;

        public static final int notification_template_lines_media = 3659;

        public static final int notification_template_media = 3660;

        public static final int notification_template_media_custom = 3661;

        public static final int notification_template_part_chronometer = 3662;

        public static final int notification_template_part_time = 3663;

        public static final int onekey_custother_login = 3664;

        public static final int sdk_dialog_verification = 3665;

        public static final int select_dialog_item_material = 3666;

        public static final int select_dialog_multichoice_material = 3667;

        public static final int select_dialog_singlechoice_material = 3668;

        public static final int support_simple_spinner_dropdown_item = 3669;

        public static final int tx_video_palyer_controller = 3670;

        public static final int view_kanbanitem = 3671;

        public static final int widget_pns_action_bar = 3672;

        public static final int widget_pns_optional_viewgroup = 3673;

        public static final int widget_pns_protocol = 3674;

        /**
         * ysf_ layouts begin at 3675 and fill the rest of the class, 204 values to 3878.
         */
        public static final int ysf_action_bar_right_custom_img_layout = 3675;

        public static final int ysf_action_bar_right_picker_preview = 3676;

        public static final int ysf_action_bar_right_text_menu = 3677;

        public static final int ysf_actions_item_layout = 3678;

        public static final int ysf_activity_card_popup = 3679;

        public static final int ysf_activity_file_download = 3680;

        public static final int ysf_activity_leave_message = 3681;

        public static final int ysf_activity_leave_message_detail = 3682;

        public static final int ysf_activity_leave_msg_custom_field_menu = 3683;

        public static final int ysf_activity_lfile_picker = 3684;

        public static final int ysf_activity_matisse = 3685;

        public static final int ysf_activity_media_preview = 3686;

        public static final int ysf_activity_url_image_preview_activity = 3687;

        public static final int ysf_activity_watch_picture = 3688;

        public static final int ysf_activity_work_sheet_attach_list = 3689;

        public static final int ysf_activity_work_sheet_detail = 3690;

        public static final int ysf_activity_work_sheet_image_preview = 3691;

        public static final int ysf_activity_worksheet_list = 3692;

        public static final int ysf_album_list_item = 3693;

        public static final int ysf_bot_product_and_order_detail = 3694;

        public static final int ysf_capture_video_activity = 3695;

        public static final int ysf_card_message_button_item_layout = 3696;

        public static final int ysf_card_message_button_layout = 3697;

        public static final int ysf_card_message_flow_item_layout = 3698;

        public static final int ysf_card_message_image_layout = 3699;

        public static final int ysf_card_message_layout = 3700;

        public static final int ysf_card_message_linear_layout = 3701;

        public static final int ysf_card_message_link_layout = 3702;

        public static final int ysf_card_message_order_item_layout = 3703;

        public static final int ysf_card_message_order_layout = 3704;

        public static final int ysf_card_message_product_item_layout = 3705;

        public static final int ysf_card_message_rich_layout = 3706;

        public static final int ysf_card_message_subtitle_layout = 3707;

        public static final int ysf_card_message_title_layout = 3708;

        /**
         * ysf_dialog_ layouts run 3709 to 3727; ysf_dialog_base comes first since 'b' sorts before
         * 'c'.
         */
        public static final int ysf_dialog_base = 3709;

        public static final int ysf_dialog_bot_product_detail = 3710;

        public static final int ysf_dialog_category = 3711;

        public static final int ysf_dialog_category_item = 3712;

        public static final int ysf_dialog_content_double_btn = 3713;

        public static final int ysf_dialog_content_item_list_item = 3714;

        public static final int ysf_dialog_evaluation = 3715;

        public static final int ysf_dialog_evaluation_again = 3716;

        public static final int ysf_dialog_evaluation_bubble_remark = 3717;

        public static final int ysf_dialog_input_evaluation = 3718;

        public static final int ysf_dialog_inquiry_form = 3719;

        public static final int ysf_dialog_message_more = 3720;

        public static final int ysf_dialog_product_and_order_list = 3721;

        public static final int ysf_dialog_query_product = 3722;

        public static final int ysf_dialog_query_product_list_item_view = 3723;

        public static final int ysf_dialog_query_product_list_view = 3724;

        public static final int ysf_dialog_query_product_tab = 3725;

        public static final int ysf_dialog_work_sheet = 3726;

        public static final int ysf_dialog_work_sheet_custom_field = 3727;

        public static final int ysf_emoji_item = 3728;

        public static final int ysf_emoji_layout = 3729;

        public static final int ysf_evaluation_tag_item = 3730;

        public static final int ysf_file_emptyview = 3731;

        public static final int ysf_file_list_item = 3732;

        public static final int ysf_fragment_media_selection = 3733;

        public static final int ysf_fragment_preview_item = 3734;

        public static final int ysf_fragment_translate = 3735;

        public static final int ysf_holder_bubble_list = 3736;

        public static final int ysf_holder_product_item = 3737;

        public static final int ysf_include_divider = 3738;

        public static final int ysf_include_video_progress_layout = 3739;

        public static final int ysf_item_bot_product_list = 3740;

        public static final int ysf_item_bot_product_list_view = 3741;

        public static final int ysf_item_bubble_node = 3742;

        public static final int ysf_item_inquiry_form_dialog = 3743;

        public static final int ysf_item_loading_unloading_confirm = 3744;

        public static final int ysf_item_recommend_change = 3745;

        public static final int ysf_item_recommend_product = 3746;

        public static final int ysf_item_tag = 3747;

        public static final int ysf_item_user_work_sheet = 3748;

        public static final int ysf_item_vh_leave_msg_local = 3749;

        public static final int ysf_item_work_sheet_annex = 3750;

        public static final int ysf_item_work_sheet_custom_field = 3751;

        public static final int ysf_item_work_sheet_dialog = 3752;

        public static final int ysf_item_work_sheet_record = 3753;

        public static final int ysf_layout_msl_default_empty = 3754;

        public static final int ysf_layout_msl_default_error = 3755;

        public static final int ysf_layout_msl_default_loading = 3756;

        public static final int ysf_layout_msl_default_no_network = 3757;

        public static final int ysf_leave_msg_success_layout = 3758;

        public static final int ysf_listview_refresh = 3759;

        public static final int ysf_media_grid_content = 3760;

        public static final int ysf_media_grid_item = 3761;

        public static final int ysf_message_action_custom_layout = 3762;

        public static final int ysf_message_activity = 3763;

        public static final int ysf_message_activity_actions_layout = 3764;

        public static final int ysf_message_activity_bottom_layout = 3765;

        public static final int ysf_message_activity_text_layout = 3766;

        public static final int ysf_message_card_float_button_item = 3767;

        public static final int ysf_message_card_float_product_item = 3768;

        public static final int ysf_message_card_float_send_button_item = 3769;

        public static final int ysf_message_fragment = 3770;

        /**
         * ysf_message_item 3771 precedes ysf_message_item_action_list 3772; its variants run to
         * ysf_message_item_withdrawal_notify at 3817.
         */
        public static final int ysf_message_item = 3771;

        public static final int ysf_message_item_action_list = 3772;

        public static final int ysf_message_item_activity = 3773;

        public static final int ysf_message_item_audio = 3774;

        public static final int ysf_message_item_bot_button = 3775;

        public static final int ysf_message_item_bot_footer = 3776;

        public static final int ysf_message_item_bot_image = 3777;

        public static final int ysf_message_item_bot_list = 3778;

        public static final int ysf_message_item_bot_text = 3779;

        public static final int ysf_message_item_card_detail = 3780;

        public static final int ysf_message_item_card_image = 3781;

        public static final int ysf_message_item_card_layout = 3782;

        public static final int ysf_message_item_card_text = 3783;

        public static final int ysf_message_item_category_dialog = 3784;

        public static final int ysf_message_item_clickable_item = 3785;

        public static final int ysf_message_item_clickable_list = 3786;

        public static final int ysf_message_item_clickable_staff_group_children_item = 3787;

        public static final int ysf_message_item_evaluation = 3788;

        public static final int ysf_message_item_file = 3789;

        public static final int ysf_message_item_form_notify = 3790;

        public static final int ysf_message_item_form_notify_item_image = 3791;

        public static final int ysf_message_item_form_notify_item_input = 3792;

        public static final int ysf_message_item_form_notify_item_title = 3793;

        public static final int ysf_message_item_form_request = 3794;

        public static final int ysf_message_item_form_request_item_image = 3795;

        public static final int ysf_message_item_form_request_item_text = 3796;

        public static final int ysf_message_item_goods = 3797;

        public static final int ysf_message_item_goods_inner = 3798;

        public static final int ysf_message_item_logistic = 3799;

        public static final int ysf_message_item_logistic_item = 3800;

        public static final int ysf_message_item_mix = 3801;

        public static final int ysf_message_item_mix_reply = 3802;

        public static final int ysf_message_item_notification = 3803;

        public static final int ysf_message_item_order_detail = 3804;

        public static final int ysf_message_item_order_status = 3805;

        public static final int ysf_message_item_picture = 3806;

        public static final int ysf_message_item_product = 3807;

        public static final int ysf_message_item_refund = 3808;

        public static final int ysf_message_item_robot_answer_clickable_item = 3809;

        public static final int ysf_message_item_robot_evaluation = 3810;

        public static final int ysf_message_item_robot_stream_answer = 3811;

        public static final int ysf_message_item_separator = 3812;

        public static final int ysf_message_item_text = 3813;

        public static final int ysf_message_item_thumb_progress_bar_text = 3814;

        public static final int ysf_message_item_unknown = 3815;

        public static final int ysf_message_item_video = 3816;

        public static final int ysf_message_item_withdrawal_notify = 3817;

        public static final int ysf_message_quick_entry_item = 3818;

        public static final int ysf_message_quick_entry_layout = 3819;

        public static final int ysf_message_tv_mix_reply = 3820;

        public static final int ysf_message_vertical_quick_entry_item = 3821;

        public static final int ysf_msg_holder_event_base = 3822;

        public static final int ysf_msg_item_radio_btn = 3823;

        public static final int ysf_msg_view_holder_recommend_product = 3824;

        public static final int ysf_new_message_tip_layout = 3825;

        public static final int ysf_photo_capture_item = 3826;

        public static final int ysf_pick_image_activity = 3827;

        public static final int ysf_picker_album_activity = 3828;

        public static final int ysf_picker_image_folder_activity = 3829;

        public static final int ysf_picker_image_preview_activity = 3830;

        public static final int ysf_picker_images_fragment = 3831;

        public static final int ysf_picker_photo_grid_item = 3832;

        public static final int ysf_picker_photofolder_item = 3833;

        public static final int ysf_popup_menu_full_layout = 3834;

        public static final int ysf_popup_menu_list_type_item = 3835;

        public static final int ysf_popup_save_video = 3836;

        public static final int ysf_popup_video_msg_item = 3837;

        public static final int ysf_popup_window_bot_list = 3838;

        public static final int ysf_popup_window_bot_list_header = 3839;

        public static final int ysf_popup_window_card_detail = 3840;

        public static final int ysf_popup_window_card_detail_group = 3841;

        public static final int ysf_popup_window_card_detail_item = 3842;

        public static final int ysf_popup_window_form = 3843;

        public static final int ysf_preview_image_from_camera_activity = 3844;

        public static final int ysf_preview_image_layout_multi_touch = 3845;

        public static final int ysf_product_tags_item = 3846;

        public static final int ysf_progress_dialog = 3847;

        public static final int ysf_ptr_footer = 3848;

        public static final int ysf_ptr_header = 3849;

        public static final int ysf_robot_category_questions_layout = 3850;

        public static final int ysf_robot_evaluation_tag_item = 3851;

        public static final int ysf_screen_lock_layout = 3852;

        public static final int ysf_service_action_menu_item = 3853;

        public static final int ysf_service_action_menu_item_folded = 3854;

        public static final int ysf_sticker_picker_view = 3855;

        public static final int ysf_time_dialog_selector = 3856;

        public static final int ysf_title_bar = 3857;

        public static final int ysf_title_bar_center = 3858;

        public static final int ysf_url_image_preview_item = 3859;

        public static final int ysf_url_unsupport_item = 3860;

        public static final int ysf_video_sign_protocol = 3861;

        public static final int ysf_view_holder_bubble_node = 3862;

        public static final int ysf_view_holder_card = 3863;

        public static final int ysf_view_holder_faq_list = 3864;

        public static final int ysf_view_holder_leave_msg_field_menu = 3865;

        public static final int ysf_view_holder_leave_msg_info = 3866;

        public static final int ysf_view_holder_order_list_goods = 3867;

        public static final int ysf_view_holder_order_list_order_header = 3868;

        public static final int ysf_view_holder_work_sheet_attach_list = 3869;

        public static final int ysf_view_pager_tab = 3870;

        public static final int ysf_view_video_start_icon = 3871;

        public static final int ysf_viewholder_leave_msg_local = 3872;

        public static final int ysf_viewholder_worksheet_submit_success = 3873;

        public static final int ysf_watch_media_download_progress_layout = 3874;

        public static final int ysf_watch_pic_and_video_item = 3875;

        public static final int ysf_watch_picture_activity = 3876;

        public static final int ysf_watch_video_activity = 3877;

        /**
         * 3878 is the last layout value; plurals.error_over_count takes 3879 and the string class
         * starts at 3880.
         */
        public static final int ysf_work_sheet_customize_field = 3878;
    }



    /**
     * The one plurals value, 3879, sits between layout (ending at 3878) and string (starting at
     * 3880).
     */
    public static final class plurals {

        public static final int error_over_count = 3879;
    }



    /**
     * integer takes 15 values, 3510 to 3524, right after the first id run ends at 3509 and before
     * layout begins at 3525.
     */
    public static final class integer {

        public static final int abc_config_activityDefaultDur = 3510;

        public static final int abc_config_activityShortDur = 3511;

        public static final int app_bar_elevation_anim_duration = 3512;

        public static final int bottom_sheet_slide_duration = 3513;

        public static final int cancel_button_image_alpha = 3514;

        public static final int config_tooltipAnimTime = 3515;

        public static final int design_snackbar_text_max_lines = 3516;

        public static final int design_tab_indicator_anim_duration_ms = 3517;

        /**
         * hide_password_duration 3518 and show_password_duration 3523 are five apart because other
         * names sort between them.
         */
        public static final int hide_password_duration = 3518;

        public static final int mtrl_btn_anim_delay_ms = 3519;

        public static final int mtrl_btn_anim_duration_ms = 3520;

        public static final int mtrl_chip_anim_duration = 3521;

        public static final int mtrl_tab_indicator_anim_duration_ms = 3522;

        public static final int show_password_duration = 3523;

        /**
         * 3524, the last integer value; layout.abc_action_bar_title_item follows at 3525.
         */
        public static final int status_bar_notification_info_maxnum = 3524;
    }

    /**
     * drawable has two runs: 318 values from 1345 to 1662, then 84 from 2041 to 2124. The first
     * starts one above the last dimen value 1344.
     */
    public static final class drawable {
        /**
         * abc_ drawables run 1345 to 1435, ending at abc_vector_test.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 1345;
        public static final int abc_action_bar_item_background_material = 1346;
        public static final int abc_btn_borderless_material = 1347;
        public static final int abc_btn_check_material = 1348;
        public static final int abc_btn_check_material_anim = 1349;
        /**
         * Numeric suffixes compare as characters, so abc_btn_check_to_on_mtrl_000 (1350) precedes
         * _015 (1351).
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 1350;
        public static final int abc_btn_check_to_on_mtrl_015 = 1351;
        public static final int abc_btn_colored_material = 1352;
        public static final int abc_btn_default_mtrl_shape = 1353;
        public static final int abc_btn_radio_material = 1354;
        public static final int abc_btn_radio_material_anim = 1355;
        public static final int abc_btn_radio_to_on_mtrl_000 = 1356;
        public static final int abc_btn_radio_to_on_mtrl_015 = 1357;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 1358;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 1359;
        public static final int abc_cab_background_internal_bg = 1360;
        public static final int abc_cab_background_top_material = 1361;
        public static final int abc_cab_background_top_mtrl_alpha = 1362;
        public static final int abc_control_background_material = 1363;
        public static final int abc_dialog_material_background = 1364;
        public static final int abc_edit_text_material = 1365;
        public static final int abc_ic_ab_back_material = 1366;
        public static final int abc_ic_arrow_drop_right_black_24dp = 1367;
        public static final int abc_ic_clear_material = 1368;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 1369;
        public static final int abc_ic_go_search_api_material = 1370;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 1371;
        public static final int abc_ic_menu_cut_mtrl_alpha = 1372;
        public static final int abc_ic_menu_overflow_material = 1373;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 1374;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 1375;
        public static final int abc_ic_menu_share_mtrl_alpha = 1376;
        public static final int abc_ic_search_api_material = 1377;
        public static final int abc_ic_star_black_16dp = 1378;
        public static final int abc_ic_star_black_36dp = 1379;
        public static final int abc_ic_star_black_48dp = 1380;
        public static final int abc_ic_star_half_black_16dp = 1381;
        public static final int abc_ic_star_half_black_36dp = 1382;
        public static final int abc_ic_star_half_black_48dp = 1383;
        public static final int abc_ic_voice_search_api_material = 1384;
        public static final int abc_item_background_holo_dark = 1385;
        public static final int abc_item_background_holo_light = 1386;
        public static final int abc_list_divider_material = 1387;
        public static final int abc_list_divider_mtrl_alpha = 1388;
        public static final int abc_list_focused_holo = 1389;
        public static final int abc_list_longpressed_holo = 1390;
        public static final int abc_list_pressed_holo_dark = 1391;
        public static final int abc_list_pressed_holo_light = 1392;
        public static final int abc_list_selector_background_transition_holo_dark = 1393;
        public static final int abc_list_selector_background_transition_holo_light = 1394;
        public static final int abc_list_selector_disabled_holo_dark = 1395;
        public static final int abc_list_selector_disabled_holo_light = 1396;
        public static final int abc_list_selector_holo_dark = 1397;
        public static final int abc_list_selector_holo_light = 1398;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 1399;
        public static final int abc_popup_background_mtrl_mult = 1400;
        public static final int abc_ratingbar_indicator_material = 1401;
        public static final int abc_ratingbar_material = 1402;
        public static final int abc_ratingbar_small_material = 1403;
        public static final int abc_scrubber_control_off_mtrl_alpha = 1404;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1405;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1406;
        public static final int abc_scrubber_primary_mtrl_alpha = 1407;
        public static final int abc_scrubber_track_mtrl_alpha = 1408;
        public static final int abc_seekbar_thumb_material = 1409;
        public static final int abc_seekbar_tick_mark_material = 1410;
        public static final int abc_seekbar_track_material = 1411;
        public static final int abc_spinner_mtrl_am_alpha = 1412;
        public static final int abc_spinner_textfield_background_material = 1413;
        public static final int abc_star_black_48dp = 1414;
        public static final int abc_star_half_black_48dp = 1415;
        public static final int abc_switch_thumb_material = 1416;
        public static final int abc_switch_track_mtrl_alpha = 1417;
        public static final int abc_tab_indicator_material = 1418;
        public static final int abc_tab_indicator_mtrl_alpha = 1419;
        public static final int abc_text_cursor_material = 1420;
        public static final int abc_text_select_handle_left_mtrl = 1421;
        public static final int abc_text_select_handle_left_mtrl_dark = 1422;
        public static final int abc_text_select_handle_left_mtrl_light = 1423;
        public static final int abc_text_select_handle_middle_mtrl = 1424;
        public static final int abc_text_select_handle_middle_mtrl_dark = 1425;
        public static final int abc_text_select_handle_middle_mtrl_light = 1426;
        public static final int abc_text_select_handle_right_mtrl = 1427;
        public static final int abc_text_select_handle_right_mtrl_dark = 1428;
        public static final int abc_text_select_handle_right_mtrl_light = 1429;
        public static final int abc_textfield_activated_mtrl_alpha = 1430;
        public static final int abc_textfield_default_mtrl_alpha = 1431;
        public static final int abc_textfield_search_activated_mtrl_alpha = 1432;
        public static final int abc_textfield_search_default_mtrl_alpha = 1433;
        public static final int abc_textfield_search_material = 1434;
        public static final int abc_vector_test = 1435;
        public static final int activity_coupon_item_bg = 1436;
        public static final int activity_coupon_item_bg2 = 1437;
        /**
         * drawable.activity_pay_view_course (1438) and layout.activity_pay_view_course (3578) are
         * separate fields with the same name.
         */
        public static final int activity_pay_view_course = 1438;
        public static final int anniu = 1439;
        public static final int anniu2 = 1440;
        public static final int authsdk_bg_loading_dialog = 1441;
        public static final int authsdk_checkbox_checked_bg = 1442;
        public static final int authsdk_checkbox_uncheck_bg = 1443;
        public static final int authsdk_dialog_login_btn_bg = 1444;
        public static final int authsdk_dialog_shape_corner = 1445;
        public static final int authsdk_load_dot_white = 1446;
        public static final int authsdk_privacy_btn = 1447;
        public static final int authsdk_privacy_btn_normal = 1448;
        public static final int authsdk_privacy_btn_press = 1449;
        public static final int authsdk_privacyclose_bg = 1450;
        public static final int authsdk_return_bg = 1451;
        public static final int authsdk_waiting_icon = 1452;
        public static final int avd_hide_password = 1453;
        public static final int avd_show_password = 1454;
        /**
         * Character order, not numeric order, fixes these values: battery_10 1455, battery_100
         * 1456, battery_20 1457, battery_50 1458, battery_80 1459. "100" sorts before "20" because
         * '1' precedes '2'.
         */
        public static final int battery_10 = 1455;
        public static final int battery_100 = 1456;
        public static final int battery_20 = 1457;
        public static final int battery_50 = 1458;
        public static final int battery_80 = 1459;
        public static final int battery_charging = 1460;
        public static final int battery_full = 1461;
        public static final int bf = 1462;
        public static final int bg_change_clarity_checked = 1463;
        public static final int bg_change_clarity_normal = 1464;
        public static final int bg_radius = 1465;
        public static final int bg_radius_4 = 1466;
        public static final int bg_retry = 1467;
        public static final int border_c20_so_fff = 1468;
        public static final int border_c27_so_2261c3 = 1469;
        public static final int border_c27_so_2b7bf8 = 1470;
        public static final int border_c27_so_619b05 = 1471;
        public static final int border_c27_so_7ac601 = 1472;
        public static final int border_c27_so_9b3536 = 1473;
        public static final int border_c27_so_bfbfbf = 1474;
        public static final int border_c27_so_c82f31 = 1475;
        public static final int border_c27_w1_st_a9a9a9a_so_0000 = 1476;
        public static final int border_c27_w1_st_b6b6b6_so_0000 = 1477;
        public static final int border_c7_5_so_e5e5e5 = 1478;
        public static final int border_so_ffff_0fff = 1479;
        public static final int bq = 1480;
        public static final int btn_backline = 1481;
        public static final int btn_checkbox_checked_mtrl = 1482;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 1483;
        public static final int btn_checkbox_unchecked_mtrl = 1484;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 1485;
        public static final int btn_gray_normal = 1486;
        public static final int btn_gray_press = 1487;
        public static final int btn_green_normal = 1488;
        public static final int btn_green_press = 1489;
        public static final int btn_radio_off_mtrl = 1490;
        public static final int btn_radio_off_to_on_mtrl_animation = 1491;
        public static final int btn_radio_on_mtrl = 1492;
        public static final int btn_radio_on_to_off_mtrl_animation = 1493;
        public static final int btn_red_normal = 1494;
        public static final int btn_red_press = 1495;
        public static final int btn_unable = 1496;
        public static final int c11_frag_bg = 1497;
        public static final int coupon_close = 1498;
        public static final int coupon_short = 1499;
        public static final int course_buy = 1500;
        public static final int data_n = 1501;
        public static final int design_bottom_navigation_item_background = 1502;
        public static final int design_fab_background = 1503;
        public static final int design_ic_visibility = 1504;
        public static final int design_ic_visibility_off = 1505;
        public static final int design_password_eye = 1506;
        public static final int design_snackbar_background = 1507;
        public static final int dialog_background = 1508;
        public static final int dialog_set_shapbg = 1509;
        public static final int dialog_set_shapline = 1510;
        public static final int divide = 1511;
        public static final int dk = 1512;
        public static final int dk2 = 1513;
        public static final int dl_an = 1514;
        /**
         * dl_dl2_pad 1515 precedes dl_dl_pad 1516 because the digit '2' sorts before '_'.
         */
        public static final int dl_dl2_pad = 1515;
        public static final int dl_dl_pad = 1516;
        public static final int dl_emil = 1517;
        public static final int dl_fh = 1518;
        public static final int dl_fh_pad = 1519;
        public static final int dl_huawei = 1520;
        public static final int dl_huawei_pad = 1521;
        public static final int dl_hw = 1522;
        public static final int dl_onekey = 1523;
        public static final int dl_wx = 1524;
        public static final int dotselector = 1525;
        public static final int dzk = 1526;
        public static final int ewm1 = 1527;
        public static final int ewm2 = 1528;
        public static final int ewm_gb = 1529;
        public static final int ewm_wxzf = 1530;
        public static final int exit = 1531;
        public static final int fanhui = 1532;
        public static final int fanhui_pad = 1533;
        /**
         * Another name out of letter order: pridero_download_bg 1534 sits between fanhui_pad 1533
         * and focus_no 1535.
         */
        public static final int pridero_download_bg = 1534;
        public static final int focus_no = 1535;
        public static final int focus_nomal = 1536;
        public static final int frist_backline = 1537;
        public static final int gm_apple = 1538;
        public static final int gm_apple2 = 1539;
        public static final int gm_ewm = 1540;
        public static final int gm_ewm2 = 1541;
        public static final int gm_hw = 1542;
        public static final int gm_hw2 = 1543;
        public static final int gm_wx = 1544;
        public static final int gm_wx2 = 1545;
        public static final int gm_xxk = 1546;
        public static final int gm_xxk2 = 1547;
        public static final int gm_ygq = 1548;
        public static final int gm_zfb = 1549;
        public static final int gm_zfb2 = 1550;
        public static final int gou = 1551;
        public static final int gray_bg = 1552;
        public static final int hp2 = 1553;
        public static final int hw_power_no = 1554;
        public static final int hw_power_y = 1555;
        public static final int hwdl = 1556;
        public static final int hwsqbd = 1557;
        public static final int ic_emoji_empty = 1558;
        public static final int ic_kf_tou = 1559;
        public static final int ic_launcher = 1560;
        public static final int ic_menu_selected = 1561;
        public static final int ic_mtrl_chip_checked_black = 1562;
        public static final int ic_mtrl_chip_checked_circle = 1563;
        public static final int ic_mtrl_chip_close_circle = 1564;
        public static final int ic_palyer_brightness = 1565;
        public static final int ic_palyer_share = 1566;
        public static final int ic_palyer_volume = 1567;
        public static final int ic_passwad_hid = 1568;
        public static final int ic_passwad_show = 1569;
        public static final int ic_player_back = 1570;
        public static final int ic_player_center_start = 1571;
        public static final int ic_player_enlarge = 1572;
        public static final int ic_player_pause = 1573;
        public static final int ic_player_replay = 1574;
        public static final int ic_player_shrink = 1575;
        public static final int ic_player_sp = 1576;
        public static final int ic_player_start = 1577;
        public static final int ic_qy_xiangce = 1578;
        public static final int icon_jinyin = 1579;
        /**
         * The loading drawables count up from loading 1580; loading00 is 1581 and loadingNN equals
         * 1581 + NN through loading29 at 1610, so loading17 is 1598.
         */
        public static final int loading = 1580;
        public static final int loading00 = 1581;
        public static final int loading01 = 1582;
        public static final int loading02 = 1583;
        public static final int loading03 = 1584;
        public static final int loading04 = 1585;
        public static final int loading05 = 1586;
        public static final int loading06 = 1587;
        public static final int loading07 = 1588;
        public static final int loading08 = 1589;
        public static final int loading09 = 1590;
        public static final int loading10 = 1591;
        public static final int loading11 = 1592;
        public static final int loading12 = 1593;
        public static final int loading13 = 1594;
        public static final int loading14 = 1595;
        public static final int loading15 = 1596;
        public static final int loading16 = 1597;
        public static final int loading17 = 1598;
        public static final int loading18 = 1599;
        public static final int loading19 = 1600;
        public static final int loading20 = 1601;
        public static final int loading21 = 1602;
        public static final int loading22 = 1603;
        public static final int loading23 = 1604;
        public static final int loading24 = 1605;
        public static final int loading25 = 1606;
        public static final int loading26 = 1607;
        public static final int loading27 = 1608;
        public static final int loading28 = 1609;
        public static final int loading29 = 1610;
        /**
         * logo 1611 follows loading29 1610.
         */
        public static final int logo = 1611;
        public static final int me_next = 1612;
        public static final int menu_course_item_check = 1613;
        public static final int menu_course_item_normal = 1614;
        public static final int menu_select_back = 1615;
        public static final int menu_select_back_normal = 1616;
        public static final int menu_select_back_press = 1617;
        public static final int menu_select_bg = 1618;
        public static final int menu_select_bg2 = 1619;
        public static final int menu_select_bg3 = 1620;
        public static final int menu_select_start = 1621;
        public static final int menu_select_start_normal = 1622;
        public static final int menu_select_start_press = 1623;
        public static final int menu_triangle = 1624;
        public static final int mtrl_snackbar_background = 1625;
        public static final int mtrl_tabs_default_indicator = 1626;
        public static final int navigation_empty_icon = 1627;
        public static final int nicevideo_frame = 1628;
        public static final int nicevideo_frame_10 = 1629;
        /**
         * notification_ drawables run 1630 to 1640, and notify_panel_notification_icon_bg is 1641.
         */
        public static final int notification_action_background = 1630;
        public static final int notification_bg = 1631;
        public static final int notification_bg_low = 1632;
        public static final int notification_bg_low_normal = 1633;
        public static final int notification_bg_low_pressed = 1634;
        public static final int notification_bg_normal = 1635;
        public static final int notification_bg_normal_pressed = 1636;
        public static final int notification_icon_background = 1637;
        public static final int notification_template_icon_bg = 1638;
        public static final int notification_template_icon_low_bg = 1639;
        public static final int notification_tile_bg = 1640;
        public static final int notify_panel_notification_icon_bg = 1641;
        public static final int pay_ali = 1642;
        public static final int pay_confirm = 1643;
        public static final int pay_ewm = 1644;
        public static final int pay_layer_list = 1645;
        public static final int pay_wx = 1646;
        public static final int pb_bg_7ac600_bffff_r13 = 1647;
        public static final int pb_bg_fabc10_20fff_r13 = 1648;
        public static final int pb_bg_fabc10_20fff_r2_5 = 1649;
        public static final int pb_bg_green_0000_r27 = 1650;
        public static final int pb_change = 1651;
        public static final int player_mask_bottom = 1652;
        public static final int player_mask_top = 1653;
        public static final int progress_ti_bgs = 1654;
        public static final int progress_tx_bgs = 1655;
        public static final int return_b = 1656;
        public static final int return_black = 1657;
        public static final int sdk_verif_dialog_commit = 1658;
        public static final int sdk_verif_dialogbg = 1659;
        public static final int sdk_verification_dialog_etblue = 1660;
        public static final int sdk_verification_dialog_etred = 1661;
        /**
         * 1662 ends the first drawable run; the next declaration is 2041.
         */
        public static final int seek_progress = 1662;

        /**
         * The modifier order changes to public final static; Java gives modifier order no meaning,
         * so these fields behave like the ones above. The values restart here at 2041 and climb to
         * 2124.
         */
        public final static int ysf_message_plus_photo_normal = 2041;
        public final static int ysf_message_plus_photo_pressed = 2042;
        public final static int ysf_message_plus_photo_selector = 2043;
        public final static int ysf_message_quick_entry_item_bg = 2044;
        public final static int ysf_message_right_bg_no_padding_selector = 2045;
        public final static int ysf_message_robot_answer_evaluation_bg = 2046;
        public final static int ysf_message_separator_left = 2047;
        public final static int ysf_message_separator_right = 2048;
        public final static int ysf_message_unread_news_icon_normal = 2049;
        public final static int ysf_message_unread_news_icon_pressed = 2050;
        public final static int ysf_message_unread_news_icon_selector = 2051;
        public final static int ysf_message_view_bottom = 2052;
        public final static int ysf_moon_page_selected = 2053;
        public final static int ysf_moon_page_unselected = 2054;
        public final static int ysf_msg_back_left_selector = 2055;
        public final static int ysf_msg_blue_back_right = 2056;
        public final static int ysf_msg_blue_back_right_press = 2057;
        public final static int ysf_msg_blue_back_rigth_selector = 2058;
        public final static int ysf_msg_white_back_left = 2059;
        public final static int ysf_msg_white_back_left_press = 2060;
        public final static int ysf_msg_white_back_no_padding_left = 2061;
        public final static int ysf_msg_white_back_no_padding_left_press = 2062;
        public final static int ysf_msg_white_back_no_padding_right = 2063;
        public final static int ysf_msg_white_back_no_padding_right_press = 2064;
        public final static int ysf_msg_white_back_right = 2065;
        public final static int ysf_msg_white_back_right_press = 2066;
        public final static int ysf_msg_white_back_right_selector = 2067;
        public final static int ysf_new_message_notify = 2068;
        public final static int ysf_photograph_close = 2069;
        public final static int ysf_play_audio_mode_earphone1 = 2070;
        public final static int ysf_play_audio_mode_speaker1 = 2071;
        public final static int ysf_progress_bar_grey = 2072;
        public final static int ysf_progress_bar_white = 2073;
        public final static int ysf_progress_dialog_bg = 2074;
        public final static int ysf_ptr_arrow_down = 2075;
        public final static int ysf_ptr_arrow_up = 2076;
        public final static int ysf_record_start = 2077;
        public final static int ysf_record_video = 2078;
        public final static int ysf_recording_alert = 2079;
        public final static int ysf_recording_background = 2080;
        public final static int ysf_recording_cancel = 2081;
        public final static int ysf_recording_mic = 2082;
        public final static int ysf_scrollbar_handle_holo_dark = 2083;
        public final static int ysf_session_list_entrance_left = 2084;
        public final static int ysf_session_list_entrance_right = 2085;
        public final static int ysf_shape_high_light_view_back = 2086;
        public final static int ysf_sticker_button_background_normal_layer_list = 2087;
        public final static int ysf_sticker_button_background_pressed_layer_list = 2088;
        public final static int ysf_tab_select_back = 2089;
        public final static int ysf_theme_button_shape = 2090;
        public final static int ysf_title_bar_back_icon = 2091;
        public final static int ysf_title_bar_back_icon_white = 2092;
        public final static int ysf_title_bar_back_selector = 2093;
        public final static int ysf_title_bar_bg = 2094;
        public final static int ysf_title_bar_bg_black = 2095;
        public final static int ysf_unsupport_mime_type = 2096;
        public final static int ysf_video_capture_start_btn = 2097;
        public final static int ysf_video_capture_stop_btn = 2098;
        public final static int ysf_video_play_icon = 2099;
        public final static int ysf_video_play_icon_pressed = 2100;
        public final static int ysf_video_play_icon_selector = 2101;
        public final static int ysf_video_progress_back = 2102;
        public final static int ysf_view_holder_faq_list_item_bg = 2103;
        public final static int ysf_view_pager_indicator_selector = 2104;
        public final static int ysf_watch_video_download_progress_background = 2105;
        public final static int ysf_watch_video_download_progress_foreground = 2106;
        public final static int ysf_work_sheet_priority_urgent = 2107;
        public final static int ysf_work_sheet_priority_very_urgent = 2108;
        public final static int ysf_work_sheet_unread_indicator = 2109;
        public final static int yuandian = 2110;
        public final static int zf_bj_pad = 2111;
        public final static int zf_qrzf2_pad = 2112;
        public final static int zf_qrzf_pad = 2113;
        /**
         * The zf_ _pad drawables run 2111 to 2116.
         */
        public final static int zf_wxzf_pad = 2114;
        public final static int zf_ywc3_pad = 2115;
        public final static int zf_ywc_pad = 2116;
        public final static int zfb_pic_1 = 2117;
        public final static int zfb_pic_2 = 2118;
        public final static int zfb_pic_3 = 2119;
        public final static int zfb_pic_4 = 2120;
        public final static int zh_1 = 2121;
        public final static int zh_2 = 2122;
        public final static int zhi1 = 2123;
        /**
         * 2124, the last drawable value.
         */
        public final static int zhi2 = 2124;
    }

    /**
     * id has two runs: 87 ysf_ values, 3423 to 3509, then 56 values, 5586 to 5641. The second
     * begins one above styleable.MenuItem_actionLayout 5585.
     */
    public static final class id {
        /**
         * The first id run starts at 3423; the ysf_tv_ names cover most of it.
         */
        public static final int ysf_tv_product_activity = 3423;
        public static final int ysf_tv_product_count = 3424;
        public static final int ysf_tv_product_number = 3425;
        public static final int ysf_tv_product_pay_money = 3426;
        public static final int ysf_tv_product_tags_text = 3427;
        public static final int ysf_tv_product_time = 3428;
        public static final int ysf_tv_query_product_item_content_des = 3429;
        public static final int ysf_tv_query_product_item_content_sku = 3430;
        public static final int ysf_tv_query_product_item_content_status = 3431;
        public static final int ysf_tv_query_product_item_content_tile = 3432;
        public static final int ysf_tv_query_product_item_count = 3433;
        public static final int ysf_tv_query_product_item_divider = 3434;
        public static final int ysf_tv_query_product_item_price = 3435;
        public static final int ysf_tv_query_product_item_time = 3436;
        public static final int ysf_tv_query_product_item_title = 3437;
        public static final int ysf_tv_radio_btn_title = 3438;
        public static final int ysf_tv_refund_label = 3439;
        public static final int ysf_tv_refund_state = 3440;
        public static final int ysf_tv_tab_title = 3441;
        public static final int ysf_tv_title_bar_avatar = 3442;
        public static final int ysf_tv_title_bar_right_btn = 3443;
        public static final int ysf_tv_video_progress_second = 3444;
        public static final int ysf_tv_watch_video_save = 3445;
        public static final int ysf_tv_watch_video_save_cancel = 3446;
        public static final int ysf_tv_work_sheet_annex = 3447;
        public static final int ysf_tv_work_sheet_annex_empty = 3448;
        public static final int ysf_tv_work_sheet_annex_label = 3449;
        public static final int ysf_tv_work_sheet_annex_label_other = 3450;
        public static final int ysf_tv_work_sheet_creator = 3451;
        public static final int ysf_tv_work_sheet_detail_custom_annex_field = 3452;
        public static final int ysf_tv_work_sheet_detail_custom_field = 3453;
        public static final int ysf_tv_work_sheet_detail_custom_field_tag = 3454;
        public static final int ysf_tv_work_sheet_detail_id = 3455;
        public static final int ysf_tv_work_sheet_detail_id_tag = 3456;
        public static final int ysf_tv_work_sheet_detail_info_title = 3457;
        public static final int ysf_tv_work_sheet_detail_record_append = 3458;
        public static final int ysf_tv_work_sheet_detail_record_operator = 3459;
        public static final int ysf_tv_work_sheet_detail_record_people = 3460;
        public static final int ysf_tv_work_sheet_detail_record_time = 3461;
        public static final int ysf_tv_work_sheet_detail_record_title = 3462;
        public static final int ysf_tv_work_sheet_detail_type = 3463;
        public static final int ysf_tv_work_sheet_detail_type_divide = 3464;
        public static final int ysf_tv_work_sheet_detail_type_tag = 3465;
        public static final int ysf_tv_work_sheet_empty = 3466;
        public static final int ysf_tv_work_sheet_field_close = 3467;
        public static final int ysf_tv_work_sheet_field_title = 3468;
        public static final int ysf_tv_work_sheet_item_multiline_count = 3469;
        public static final int ysf_tv_work_sheet_list_empty = 3470;
        public static final int ysf_tv_work_sheet_list_total = 3471;
        public static final int ysf_tv_work_sheet_sort = 3472;
        public static final int ysf_tv_work_sheet_state = 3473;
        public static final int ysf_tv_work_sheet_status = 3474;
        public static final int ysf_tv_work_sheet_submit_success_divide = 3475;
        public static final int ysf_tv_work_sheet_submit_success_label = 3476;
        public static final int ysf_tv_work_sheet_time = 3477;
        public static final int ysf_tv_work_sheet_tip = 3478;
        public static final int ysf_tv_work_sheet_title = 3479;
        public static final int ysf_unsupport_preview_image = 3480;
        public static final int ysf_v_order_list_goods_divider = 3481;
        public static final int ysf_vh_leave_msg_local_divide = 3482;
        public static final int ysf_vh_leave_msg_local_parent = 3483;
        public static final int ysf_vh_work_sheet_submit_success_item_parent = 3484;
        public static final int ysf_video_duration = 3485;
        public static final int ysf_video_play_button = 3486;
        public static final int ysf_view_evaluator_shadow = 3487;
        public static final int ysf_view_product_order_line = 3488;
        public static final int ysf_view_tab_title_line = 3489;
        public static final int ysf_view_work_sheet_detail_id_divide = 3490;
        public static final int ysf_vp_dialog_product_list = 3491;
        public static final int ysf_vp_dialog_query_product = 3492;
        public static final int ysf_vp_watch_img = 3493;
        public static final int ysf_vp_work_sheet_attach_preview = 3494;
        public static final int ysf_watch_pic_and_video_imageView = 3495;
        public static final int ysf_watch_picture_view_pager = 3496;
        public static final int ysf_watch_video_download_parent = 3497;
        public static final int ysf_work_sheet_attach_list = 3498;
        public static final int ysf_work_sheet_attach_list_name = 3499;
        public static final int ysf_work_sheet_attach_list_thumb = 3500;
        public static final int ysf_work_sheet_close = 3501;
        public static final int ysf_work_sheet_content_attach = 3502;
        public static final int ysf_work_sheet_content_body = 3503;
        public static final int ysf_work_sheet_customize_field_layout = 3504;
        public static final int ysf_work_sheet_detail_custom_divider = 3505;
        public static final int ysf_work_sheet_divider = 3506;
        public static final int ysf_work_sheet_done = 3507;
        public static final int ysf_work_sheet_info = 3508;
        /**
         * 3509 ends the first id run; integer.abc_config_activityDefaultDur is 3510.
         */
        public static final int ysf_work_sheet_info_fl = 3509;
        /**
         * A second id run starts at 5586. Camel-case and underscore names mix here and sort by
         * character: clCorrect 5586 precedes cl_correct 5592 because 'C' comes before '_'.
         */
        public static final int clCorrect = 5586;
        public static final int clCorrectBottom = 5587;
        public static final int clError = 5588;
        public static final int clErrorBottom = 5589;
        public static final int clOver = 5590;
        public static final int clPrepare = 5591;
        /**
         * clCorrect (5586) and cl_correct (5592) are separate constants; a view found by one name
         * does not match the other, although both compile.
         */
        public static final int cl_correct = 5592;
        public static final int cl_correct_bottom = 5593;
        public static final int cl_error = 5594;
        public static final int cl_error_bottom = 5595;
        public static final int cl_over = 5596;
        public static final int cl_prepare = 5597;
        public static final int cl_xitibase = 5598;
        public static final int cl_xitibase_pre = 5599;
        public static final int constraintLayout = 5600;
        /**
         * cpbTotalProgress 5601, cpb_total_progress 5602 and cpb_xitibase_totalprogress 5603 are
         * three distinct ids.
         */
        public static final int cpbTotalProgress = 5601;
        public static final int cpb_total_progress = 5602;
        public static final int cpb_xitibase_totalprogress = 5603;
        /**
         * ivBack 5604, iv_back 5610 and iv_xitibase_back 5618 are three distinct ids, sorted by
         * their characters.
         */
        public static final int ivBack = 5604;
        public static final int ivGaosi = 5605;
        public static final int ivOverQ = 5606;
        public static final int ivOverXb = 5607;
        public static final int ivOverZ = 5608;
        public static final int ivPrepareLoad = 5609;
        public static final int iv_back = 5610;
        /**
         * iv_over_q 5611, iv_overq 5614 and ivOverQ 5606 differ only in spelling, and each is its
         * own value.
         */
        public static final int iv_over_q = 5611;
        public static final int iv_over_xb = 5612;
        public static final int iv_over_z = 5613;
        public static final int iv_overq = 5614;
        public static final int iv_overxb = 5615;
        public static final int iv_overz = 5616;
        public static final int iv_prepare_load = 5617;
        public static final int iv_xitibase_back = 5618;
        public static final int qipaoView = 5619;
        /**
         * ttvVideo 5620 and ttv_video 5621 are one apart; the lowercase letter 'V' after 'ttv'
         * sorts before '_'.
         */
        public static final int ttvVideo = 5620;
        public static final int ttv_video = 5621;
        public static final int tvContinue = 5622;
        public static final int tvErrorAnswer = 5623;
        public static final int tvErrorText = 5624;
        public static final int tvOverBack = 5625;
        public static final int tvOverText = 5626;
        public static final int tvSubmit = 5627;
        public static final int tvTitle = 5628;
        public static final int tvTotalProgress = 5629;
        public static final int tv_error = 5630;
        public static final int tv_error_answer = 5631;
        public static final int tv_error_text = 5632;
        public static final int tv_over_back = 5633;
        public static final int tv_over_nextlesson = 5634;
        public static final int tv_over_restart = 5635;
        public static final int tv_over_text = 5636;
        public static final int tv_submit = 5637;
        /**
         * tv_xitibase_submit 5638 is a third submit id, next to tvSubmit 5627 and tv_submit 5637.
         */
        public static final int tv_xitibase_submit = 5638;
        public static final int vpXiti = 5639;
        public static final int vp_xiti = 5640;
        /**
         * 5641 is the highest value in this file; waveView sorts after vp_xiti 5640.
         */
        public static final int waveView = 5641;
    }


    /**
     * dimen holds 280 values, 1065 to 1344, one below the first drawable value 1345. The mixed
     * public final static order has no effect.
     */
    public static final class dimen {
        /**
         * abc_ dimens run 1065 to 1145, ending with abc_text_size_title_material_toolbar.
         */
        public final static int abc_action_bar_content_inset_material = 1065;
        public final static int abc_action_bar_content_inset_with_nav = 1066;
        public final static int abc_action_bar_default_height_material = 1067;
        public final static int abc_action_bar_default_padding_end_material = 1068;
        public final static int abc_action_bar_default_padding_start_material = 1069;
        public final static int abc_action_bar_elevation_material = 1070;
        public final static int abc_action_bar_icon_vertical_padding_material = 1071;
        public final static int abc_action_bar_overflow_padding_end_material = 1072;
        public final static int abc_action_bar_overflow_padding_start_material = 1073;
        public final static int abc_action_bar_stacked_max_height = 1074;
        public final static int abc_action_bar_stacked_tab_max_width = 1075;
        public final static int abc_action_bar_subtitle_bottom_margin_material = 1076;
        public final static int abc_action_bar_subtitle_top_margin_material = 1077;
        public final static int abc_action_button_min_height_material = 1078;
        public final static int abc_action_button_min_width_material = 1079;
        public final static int abc_action_button_min_width_overflow_material = 1080;
        public final static int abc_alert_dialog_button_bar_height = 1081;
        public final static int abc_alert_dialog_button_dimen = 1082;
        public final static int abc_button_inset_horizontal_material = 1083;
        public final static int abc_button_inset_vertical_material = 1084;
        public final static int abc_button_padding_horizontal_material = 1085;
        public final static int abc_button_padding_vertical_material = 1086;
        public final static int abc_cascading_menus_min_smallest_width = 1087;
        public final static int abc_config_prefDialogWidth = 1088;
        public final static int abc_control_corner_material = 1089;
        public final static int abc_control_inset_material = 1090;
        public final static int abc_control_padding_material = 1091;
        public final static int abc_dialog_corner_radius_material = 1092;
        public final static int abc_dialog_fixed_height_major = 1093;
        public final static int abc_dialog_fixed_height_minor = 1094;
        public final static int abc_dialog_fixed_width_major = 1095;
        public final static int abc_dialog_fixed_width_minor = 1096;
        public final static int abc_dialog_list_padding_bottom_no_buttons = 1097;
        public final static int abc_dialog_list_padding_top_no_title = 1098;
        public final static int abc_dialog_min_width_major = 1099;
        public final static int abc_dialog_min_width_minor = 1100;
        public final static int abc_dialog_padding_material = 1101;
        public final static int abc_dialog_padding_top_material = 1102;
        public final static int abc_dialog_title_divider_material = 1103;
        public final static int abc_disabled_alpha_material_dark = 1104;
        public final static int abc_disabled_alpha_material_light = 1105;
        public final static int abc_dropdownitem_icon_width = 1106;
        public final static int abc_dropdownitem_text_padding_left = 1107;
        public final static int abc_dropdownitem_text_padding_right = 1108;
        public final static int abc_edit_text_inset_bottom_material = 1109;
        public final static int abc_edit_text_inset_horizontal_material = 1110;
        public final static int abc_edit_text_inset_top_material = 1111;
        public final static int abc_floating_window_z = 1112;
        public final static int abc_list_item_height_large_material = 1113;
        public final static int abc_list_item_height_material = 1114;
        public final static int abc_list_item_height_small_material = 1115;
        public final static int abc_list_item_padding_horizontal_material = 1116;
        public final static int abc_panel_menu_list_width = 1117;
        public final static int abc_progress_bar_height_material = 1118;
        public final static int abc_search_view_preferred_height = 1119;
        public final static int abc_search_view_preferred_width = 1120;
        public final static int abc_seekbar_track_background_height_material = 1121;
        public final static int abc_seekbar_track_progress_height_material = 1122;
        public final static int abc_select_dialog_padding_start_material = 1123;
        public final static int abc_star_big = 1124;
        public final static int abc_star_medium = 1125;
        public final static int abc_star_small = 1126;
        public final static int abc_switch_padding = 1127;
        public final static int abc_text_size_body_1_material = 1128;
        public final static int abc_text_size_body_2_material = 1129;
        public final static int abc_text_size_button_material = 1130;
        public final static int abc_text_size_caption_material = 1131;
        public final static int abc_text_size_display_1_material = 1132;
        public final static int abc_text_size_display_2_material = 1133;
        public final static int abc_text_size_display_3_material = 1134;
        public final static int abc_text_size_display_4_material = 1135;
        public final static int abc_text_size_headline_material = 1136;
        public final static int abc_text_size_large_material = 1137;
        public final static int abc_text_size_medium_material = 1138;
        public final static int abc_text_size_menu_header_material = 1139;
        public final static int abc_text_size_menu_material = 1140;
        public final static int abc_text_size_small_material = 1141;
        public final static int abc_text_size_subhead_material = 1142;
        public final static int abc_text_size_subtitle_material_toolbar = 1143;
        public final static int abc_text_size_title_material = 1144;
        public final static int abc_text_size_title_material_toolbar = 1145;
        /**
         * cardview_ dimens take 1146 to 1148.
         */
        public final static int cardview_compat_inset_shadow = 1146;
        public final static int cardview_default_elevation = 1147;
        public final static int cardview_default_radius = 1148;
        public final static int compat_button_inset_horizontal_material = 1149;
        public final static int compat_button_inset_vertical_material = 1150;
        public final static int compat_button_padding_horizontal_material = 1151;
        public final static int compat_button_padding_vertical_material = 1152;
        public final static int compat_control_corner_material = 1153;
        public final static int compat_notification_large_icon_max_height = 1154;
        public final static int compat_notification_large_icon_max_width = 1155;
        /**
         * design_ dimens run 1156 to 1199.
         */
        public final static int design_appbar_elevation = 1156;
        public final static int design_bottom_navigation_active_item_max_width = 1157;
        public final static int design_bottom_navigation_active_item_min_width = 1158;
        public final static int design_bottom_navigation_active_text_size = 1159;
        public final static int design_bottom_navigation_elevation = 1160;
        public final static int design_bottom_navigation_height = 1161;
        public final static int design_bottom_navigation_icon_size = 1162;
        public final static int design_bottom_navigation_item_max_width = 1163;
        public final static int design_bottom_navigation_item_min_width = 1164;
        public final static int design_bottom_navigation_margin = 1165;
        public final static int design_bottom_navigation_shadow_height = 1166;
        public final static int design_bottom_navigation_text_size = 1167;
        public final static int design_bottom_sheet_modal_elevation = 1168;
        public final static int design_bottom_sheet_peek_height_min = 1169;
        public final static int design_fab_border_width = 1170;
        public final static int design_fab_elevation = 1171;
        public final static int design_fab_image_size = 1172;
        public final static int design_fab_size_mini = 1173;
        public final static int design_fab_size_normal = 1174;
        public final static int design_fab_translation_z_hovered_focused = 1175;
        public final static int design_fab_translation_z_pressed = 1176;
        public final static int design_navigation_elevation = 1177;
        public final static int design_navigation_icon_padding = 1178;
        public final static int design_navigation_icon_size = 1179;
        public final static int design_navigation_item_horizontal_padding = 1180;
        public final static int design_navigation_item_icon_padding = 1181;
        public final static int design_navigation_max_width = 1182;
        public final static int design_navigation_padding_bottom = 1183;
        public final static int design_navigation_separator_vertical_padding = 1184;
        public final static int design_snackbar_action_inline_max_width = 1185;
        public final static int design_snackbar_background_corner_radius = 1186;
        public final static int design_snackbar_elevation = 1187;
        public final static int design_snackbar_extra_spacing_horizontal = 1188;
        public final static int design_snackbar_max_width = 1189;
        public final static int design_snackbar_min_width = 1190;
        public final static int design_snackbar_padding_horizontal = 1191;
        public final static int design_snackbar_padding_vertical = 1192;
        public final static int design_snackbar_padding_vertical_2lines = 1193;
        public final static int design_snackbar_text_size = 1194;
        public final static int design_tab_max_width = 1195;
        public final static int design_tab_scrollable_min_width = 1196;
        public final static int design_tab_text_size = 1197;
        public final static int design_tab_text_size_2line = 1198;
        public final static int design_textinput_caption_translate_y = 1199;
        public final static int disabled_alpha_material_dark = 1200;
        public final static int disabled_alpha_material_light = 1201;
        public final static int fastscroll_default_thickness = 1202;
        public final static int fastscroll_margin = 1203;
        public final static int fastscroll_minimum_range = 1204;
        public final static int highlight_alpha_material_colored = 1205;
        public final static int highlight_alpha_material_dark = 1206;
        public final static int highlight_alpha_material_light = 1207;
        public final static int hint_alpha_material_dark = 1208;
        public final static int hint_alpha_material_light = 1209;
        public final static int hint_pressed_alpha_material_dark = 1210;
        public final static int hint_pressed_alpha_material_light = 1211;
        public final static int item_touch_helper_max_drag_scroll_per_frame = 1212;
        public final static int item_touch_helper_swipe_escape_max_velocity = 1213;
        public final static int item_touch_helper_swipe_escape_velocity = 1214;
        /**
         * Character order puts mtrl_bottomappbar_fabOffsetEndMode (1215) before
         * mtrl_bottomappbar_fab_cradle_margin (1216), because 'O' precedes '_'.
         */
        public final static int mtrl_bottomappbar_fabOffsetEndMode = 1215;
        public final static int mtrl_bottomappbar_fab_cradle_margin = 1216;
        public final static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 1217;
        public final static int mtrl_bottomappbar_fab_cradle_vertical_offset = 1218;
        public final static int mtrl_bottomappbar_height = 1219;
        public final static int mtrl_btn_corner_radius = 1220;
        public final static int mtrl_btn_dialog_btn_min_width = 1221;
        public final static int mtrl_btn_disabled_elevation = 1222;
        public final static int mtrl_btn_disabled_z = 1223;
        public final static int mtrl_btn_elevation = 1224;
        public final static int mtrl_btn_focused_z = 1225;
        public final static int mtrl_btn_hovered_z = 1226;
        public final static int mtrl_btn_icon_btn_padding_left = 1227;
        public final static int mtrl_btn_icon_padding = 1228;
        public final static int mtrl_btn_inset = 1229;
        public final static int mtrl_btn_letter_spacing = 1230;
        public final static int mtrl_btn_padding_bottom = 1231;
        public final static int mtrl_btn_padding_left = 1232;
        public final static int mtrl_btn_padding_right = 1233;
        public final static int mtrl_btn_padding_top = 1234;
        public final static int mtrl_btn_pressed_z = 1235;
        public final static int mtrl_btn_stroke_size = 1236;
        public final static int mtrl_btn_text_btn_icon_padding = 1237;
        public final static int mtrl_btn_text_btn_padding_left = 1238;
        public final static int mtrl_btn_text_btn_padding_right = 1239;
        public final static int mtrl_btn_text_size = 1240;
        public final static int mtrl_btn_z = 1241;
        public final static int mtrl_card_elevation = 1242;
        public final static int mtrl_card_spacing = 1243;
        public final static int mtrl_chip_pressed_translation_z = 1244;
        public final static int mtrl_chip_text_size = 1245;
        public final static int mtrl_fab_elevation = 1246;
        public final static int mtrl_fab_translation_z_hovered_focused = 1247;
        public final static int mtrl_fab_translation_z_pressed = 1248;
        public final static int mtrl_navigation_elevation = 1249;
        public final static int mtrl_navigation_item_horizontal_padding = 1250;
        public final static int mtrl_navigation_item_icon_padding = 1251;
        public final static int mtrl_snackbar_background_corner_radius = 1252;
        public final static int mtrl_snackbar_margin = 1253;
        public final static int mtrl_textinput_box_bottom_offset = 1254;
        public final static int mtrl_textinput_box_corner_radius_medium = 1255;
        public final static int mtrl_textinput_box_corner_radius_small = 1256;
        public final static int mtrl_textinput_box_label_cutout_padding = 1257;
        public final static int mtrl_textinput_box_padding_end = 1258;
        public final static int mtrl_textinput_box_stroke_width_default = 1259;
        public final static int mtrl_textinput_box_stroke_width_focused = 1260;
        public final static int mtrl_textinput_outline_box_expanded_padding = 1261;
        public final static int mtrl_toolbar_default_height = 1262;
        /**
         * notification_ dimens run 1263 to 1277.
         */
        public final static int notification_action_icon_size = 1263;
        public final static int notification_action_text_size = 1264;
        public final static int notification_big_circle_margin = 1265;
        public final static int notification_content_margin_start = 1266;
        public final static int notification_large_icon_height = 1267;
        public final static int notification_large_icon_width = 1268;
        public final static int notification_main_column_padding_top = 1269;
        public final static int notification_media_narrow_margin = 1270;
        public final static int notification_right_icon_size = 1271;
        public final static int notification_right_side_padding_top = 1272;
        public final static int notification_small_icon_background_padding = 1273;
        public final static int notification_small_icon_size_as_large = 1274;
        public final static int notification_subtext_size = 1275;
        public final static int notification_top_pad = 1276;
        public final static int notification_top_pad_large_text = 1277;
        /**
         * pns_action_bar_height 1278 and the four subtitle_ dimens (1279 to 1282) sort between
         * notification_ and tooltip_.
         */
        public final static int pns_action_bar_height = 1278;
        public final static int subtitle_corner_radius = 1279;
        public final static int subtitle_outline_width = 1280;
        public final static int subtitle_shadow_offset = 1281;
        public final static int subtitle_shadow_radius = 1282;
        public final static int tooltip_corner_radius = 1283;
        public final static int tooltip_horizontal_padding = 1284;
        public final static int tooltip_margin = 1285;
        public final static int tooltip_precise_anchor_extra_offset = 1286;
        public final static int tooltip_precise_anchor_threshold = 1287;
        public final static int tooltip_vertical_padding = 1288;
        public final static int tooltip_y_offset_non_touch = 1289;
        public final static int tooltip_y_offset_touch = 1290;
        /**
         * ysf_ dimens start at 1291 and run to 1344.
         */
        public final static int ysf_action_bar_height = 1291;
        public final static int ysf_album_item_height = 1292;
        public final static int ysf_avatar_size = 1293;
        public final static int ysf_bottom_component_margin_horizontal = 1294;
        public final static int ysf_bottom_component_margin_vertical = 1295;
        public final static int ysf_bubble_content_max_width = 1296;
        public final static int ysf_bubble_content_rich_image_max_width = 1297;
        public final static int ysf_bubble_head_margin_horizontal = 1298;
        public final static int ysf_bubble_layout_margin_side = 1299;
        public final static int ysf_bubble_margin_top = 1300;
        public final static int ysf_bubble_max_width = 1301;
        public final static int ysf_bubble_name_layout_margin_bottom = 1302;
        public final static int ysf_bubble_time_layout_margin_bottom = 1303;
        public final static int ysf_bubble_time_layout_margin_top = 1304;
        public final static int ysf_bubble_unread_tip_layout_margin_top = 1305;
        public final static int ysf_button_height = 1306;
        public final static int ysf_button_max_width = 1307;
        public final static int ysf_button_small_height = 1308;
        public final static int ysf_dialog_radius = 1309;
        public final static int ysf_dialog_width = 1310;
        public final static int ysf_divider_height = 1311;
        public final static int ysf_grid_expected_size = 1312;
        public final static int ysf_input_panel_image_margin_bottom = 1313;
        public final static int ysf_input_panel_image_margin_top = 1314;
        public final static int ysf_input_send_button_corner = 1315;
        public final static int ysf_input_send_button_padding_hor = 1316;
        public final static int ysf_input_send_button_padding_ver = 1317;
        public final static int ysf_media_grid_size = 1318;
        public final static int ysf_media_grid_spacing = 1319;
        public final static int ysf_message_action_list_height = 1320;
        public final static int ysf_message_action_list_height_modify = 1321;
        public final static int ysf_message_faq_list_height = 1322;
        public final static int ysf_message_input_height = 1323;
        public final static int ysf_message_thumb_corner = 1324;
        /**
         * The text size dimens sort by characters: ysf_text_size_10 is 1325 and ysf_text_size_16
         * 1331.
         */
        public final static int ysf_text_size_10 = 1325;
        public final static int ysf_text_size_11 = 1326;
        public final static int ysf_text_size_12 = 1327;
        public final static int ysf_text_size_13 = 1328;
        public final static int ysf_text_size_14 = 1329;
        public final static int ysf_text_size_15 = 1330;
        public final static int ysf_text_size_16 = 1331;
        /**
         * ysf_text_size_16sp 1332 falls between 16 (1331) and 17 (1333), since "16" is a prefix of
         * "16sp".
         */
        public final static int ysf_text_size_16sp = 1332;
        public final static int ysf_text_size_17 = 1333;
        public final static int ysf_text_size_18 = 1334;
        public final static int ysf_text_size_19 = 1335;
        public final static int ysf_text_size_20 = 1336;
        public final static int ysf_text_size_21 = 1337;
        public final static int ysf_text_size_22 = 1338;
        public final static int ysf_text_size_23 = 1339;
        public final static int ysf_text_size_24 = 1340;
        /**
         * ysf_text_size_9 is 1341, after ysf_text_size_24 1340, because '9' sorts after '2'.
         */
        public final static int ysf_text_size_9 = 1341;
        public final static int ysf_title_bar_height = 1342;
        public final static int ysf_title_bar_icon_size = 1343;
        /**
         * 1344, the last dimen value; drawable starts at 1345.
         */
        public final static int ysf_title_bar_text_size = 1344;
    }


    /**
     * The one array value, 39, one above the last anim value 38 and well below attr's first value
     * 581.
     */
    public static final class array {
        public static final int ysf_dialog_items_queue = 39;
    }


    /**
     * anim holds 38 values, 1 to 38, the lowest run in the file. abc_ animations take 1 to 12.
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
         * authsdk_anim_loading is 13; the btn_checkbox animations take 14 to 19 and btn_radio 20
         * to 25.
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
         * infromleft 33, infromright 34, outtoleft 35 and outtoright 36 sort after
         * fragment_fast_out_extra_slow_in 32.
         */
        public static final int infromleft = 33;
        public static final int infromright = 34;
        public static final int outtoleft = 35;
        public static final int outtoright = 36;
        /**
         * ysf_anim_popup_in 37 and ysf_anim_popup_out 38 end the anim run.
         */
        public static final int ysf_anim_popup_in = 37;
        public static final int ysf_anim_popup_out = 38;
    }


    /**
     * attr holds 85 values, 581 to 665. Several names match styleable suffixes, but none of those
     * pairs share a number: textAppearanceBody1 581 here against
     * MaterialComponentsTheme_textAppearanceBody1 5565.
     */
    public static final class attr {
        public static final int textAppearanceBody1 = 581;
        public static final int textAppearanceBody2 = 582;
        public static final int textAppearanceButton = 583;
        public static final int textAppearanceCaption = 584;
        public static final int textAppearanceHeadline1 = 585;
        public static final int textAppearanceHeadline2 = 586;
        public static final int textAppearanceHeadline3 = 587;
        public static final int textAppearanceHeadline4 = 588;
        public static final int textAppearanceHeadline5 = 589;
        public static final int textAppearanceHeadline6 = 590;
        public static final int textAppearanceLargePopupMenu = 591;
        public static final int textAppearanceListItem = 592;
        public static final int textAppearanceListItemSecondary = 593;
        public static final int textAppearanceListItemSmall = 594;
        public static final int textAppearanceOverline = 595;
        public static final int textAppearancePopupMenuHeader = 596;
        public static final int textAppearanceSearchResultSubtitle = 597;
        public static final int textAppearanceSearchResultTitle = 598;
        public static final int textAppearanceSmallPopupMenu = 599;
        public static final int textAppearanceSubtitle1 = 600;
        public static final int textAppearanceSubtitle2 = 601;
        public static final int textColorAlertDialogListItem = 602;
        public static final int textColorSearchUrl = 603;
        public static final int textEndPadding = 604;
        public static final int textInputStyle = 605;
        public static final int textLocale = 606;
        public static final int textStartPadding = 607;
        /**
         * theme is 608 and thickness 609; DrawerArrowToggle_thickness is 5453.
         */
        public static final int theme = 608;
        public static final int thickness = 609;
        public static final int thumbTextPadding = 610;
        public static final int thumbTint = 611;
        public static final int thumbTintMode = 612;
        public static final int tickMark = 613;
        public static final int tickMarkTint = 614;
        public static final int tickMarkTintMode = 615;
        public static final int tint = 616;
        public static final int tintMode = 617;
        /**
         * title 618 and titleEnabled 619 pair by name with CollapsingToolbarLayout_title 5281 and
         * CollapsingToolbarLayout_titleEnabled 5282.
         */
        public static final int title = 618;
        public static final int titleEnabled = 619;
        public static final int titleMargin = 620;
        public static final int titleMarginBottom = 621;
        public static final int titleMarginEnd = 622;
        public static final int titleMarginStart = 623;
        public static final int titleMarginTop = 624;
        public static final int titleMargins = 625;
        public static final int titleTextAppearance = 626;
        public static final int titleTextColor = 627;
        public static final int titleTextStyle = 628;
        public static final int toolbarId = 629;
        public static final int toolbarNavigationButtonStyle = 630;
        public static final int toolbarStyle = 631;
        public static final int tooltipForegroundColor = 632;
        public static final int tooltipFrameBackground = 633;
        public static final int tooltipText = 634;
        public static final int track = 635;
        public static final int trackTint = 636;
        public static final int trackTintMode = 637;
        public static final int ttcIndex = 638;
        public static final int useCompatPadding = 639;
        public static final int viewInflaterClass = 640;
        public static final int voiceIcon = 641;
        public static final int windowActionBar = 642;
        public static final int windowActionBarOverlay = 643;
        public static final int windowActionModeOverlay = 644;
        public static final int windowFixedHeightMajor = 645;
        public static final int windowFixedHeightMinor = 646;
        public static final int windowFixedWidthMajor = 647;
        public static final int windowFixedWidthMinor = 648;
        public static final int windowMinWidthMajor = 649;
        public static final int windowMinWidthMinor = 650;
        public static final int windowNoTitle = 651;
        /**
         * ysf_fntMaxLines 652 to ysf_fntTextSize 655 share suffixes with FileNameTextView_ysf_fnt
         * entries 5454 to 5457.
         */
        public static final int ysf_fntMaxLines = 652;
        public static final int ysf_fntText = 653;
        public static final int ysf_fntTextColor = 654;
        public static final int ysf_fntTextSize = 655;
        /**
         * The ysf_progress_btn attrs run 656 to 660.
         */
        public static final int ysf_progress_btn_bg_color = 656;
        public static final int ysf_progress_btn_bg_second_color = 657;
        public static final int ysf_progress_btn_radius = 658;
        public static final int ysf_progress_btn_text_color = 659;
        public static final int ysf_progress_btn_text_covercolor = 660;
        /**
         * The ysf_siv attrs run 661 to 665.
         */
        public static final int ysf_siv_border_color = 661;
        public static final int ysf_siv_border_overlay = 662;
        public static final int ysf_siv_border_width = 663;
        public static final int ysf_siv_fill_color = 664;
        /**
         * 665 is the last attr value and closes the run.
         */
        public static final int ysf_siv_shape = 665;
    }
}
