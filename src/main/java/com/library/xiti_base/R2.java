package com.library.xiti_base;

/**
 * Holder class for int constants only. It is final, so nothing can subclass it to add or shadow
 * entries. It declares no fields or methods of its own, so an instance would carry no state.
 */
public final class R2 {
  /**
   * Every field here is a static final int set to a literal, which makes it a compile-time
   * constant. Java copies such values into each class that reads them when that class is compiled.
   * Changing a number here therefore does not reach callers until they are recompiled. Because
   * they are constants, the fields can be used as annotation values and as switch case labels.
   */
  public static final class styleable {
    /**
     * Values start at 5746 and rise by exactly one per line, in listing order. Worked example:
     * ActionBar_title is the 28th entry, so its value is 5746 + 27 = 5773. Inserting a line in the
     * middle and renumbering moves every later value by one. Callers that were compiled earlier
     * keep the old numbers.
     */
    public static final int ActionBar_background = 5746;
    public static final int ActionBar_backgroundSplit = 5747;
    public static final int ActionBar_backgroundStacked = 5748;
    public static final int ActionBar_contentInsetEnd = 5749;
    public static final int ActionBar_contentInsetEndWithActions = 5750;
    public static final int ActionBar_contentInsetLeft = 5751;
    public static final int ActionBar_contentInsetRight = 5752;
    public static final int ActionBar_contentInsetStart = 5753;
    public static final int ActionBar_contentInsetStartWithNavigation = 5754;
    public static final int ActionBar_customNavigationLayout = 5755;
    public static final int ActionBar_displayOptions = 5756;
    public static final int ActionBar_divider = 5757;
    public static final int ActionBar_elevation = 5758;
    public static final int ActionBar_height = 5759;
    public static final int ActionBar_hideOnContentScroll = 5760;
    public static final int ActionBar_homeAsUpIndicator = 5761;
    public static final int ActionBar_homeLayout = 5762;
    public static final int ActionBar_icon = 5763;
    public static final int ActionBar_indeterminateProgressStyle = 5764;
    public static final int ActionBar_itemPadding = 5765;
    public static final int ActionBar_logo = 5766;
    public static final int ActionBar_navigationMode = 5767;
    public static final int ActionBar_popupTheme = 5768;
    public static final int ActionBar_progressBarPadding = 5769;
    public static final int ActionBar_progressBarStyle = 5770;
    public static final int ActionBar_subtitle = 5771;
    public static final int ActionBar_subtitleTextStyle = 5772;
    public static final int ActionBar_title = 5773;
    public static final int ActionBar_titleTextStyle = 5774;
    /**
     * The count runs straight across group boundaries with no gap. ActionBar_titleTextStyle is
     * 5774 and the next group begins at 5775. Only the name prefix marks where one group stops, so
     * the numbers carry no group structure.
     */
    public static final int ActionBarLayout_android_layout_gravity = 5775;
    public static final int ActionMenuItemView_android_minWidth = 5776;
    public static final int ActionMode_background = 5777;
    public static final int ActionMode_backgroundSplit = 5778;
    public static final int ActionMode_closeItemLayout = 5779;
    public static final int ActionMode_height = 5780;
    public static final int ActionMode_subtitleTextStyle = 5781;
    public static final int ActionMode_titleTextStyle = 5782;
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5783;
    public static final int ActivityChooserView_initialActivityCount = 5784;
    public static final int AlertDialog_android_layout = 5785;
    public static final int AlertDialog_buttonIconDimen = 5786;
    public static final int AlertDialog_buttonPanelSideLayout = 5787;
    public static final int AlertDialog_listItemLayout = 5788;
    public static final int AlertDialog_listLayout = 5789;
    public static final int AlertDialog_multiChoiceItemLayout = 5790;
    public static final int AlertDialog_showTitle = 5791;
    public static final int AlertDialog_singleChoiceItemLayout = 5792;
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 5793;
    public static final int AnimatedStateListDrawableCompat_android_dither = 5794;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5795;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5796;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5797;
    public static final int AnimatedStateListDrawableCompat_android_visible = 5798;
    public static final int AnimatedStateListDrawableItem_android_drawable = 5799;
    public static final int AnimatedStateListDrawableItem_android_id = 5800;
    public static final int AnimatedStateListDrawableTransition_android_drawable = 5801;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 5802;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 5803;
    public static final int AnimatedStateListDrawableTransition_android_toId = 5804;
    public static final int AppBarLayout_android_background = 5805;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 5806;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 5807;
    /**
     * The same attribute suffix under different prefixes gets different values.
     * ActionBar_elevation is 5758, AppBarLayout_elevation is 5808 and
     * BottomNavigationView_elevation is 5986. Always pick the constant by its full name, never by
     * the part after the underscore.
     */
    public static final int AppBarLayout_elevation = 5808;
    public static final int AppBarLayout_expanded = 5809;
    public static final int AppBarLayout_liftOnScroll = 5810;
    public static final int AppBarLayoutStates_state_collapsed = 5811;
    public static final int AppBarLayoutStates_state_collapsible = 5812;
    public static final int AppBarLayoutStates_state_liftable = 5813;
    public static final int AppBarLayoutStates_state_lifted = 5814;
    /**
     * Entries are not strictly sorted by name. AppBarLayoutStates_* sits between
     * AppBarLayout_liftOnScroll and AppBarLayout_Layout_*. Code that relies on these values must
     * match them by value, not by an assumed alphabetical position.
     */
    public static final int AppBarLayout_Layout_layout_scrollFlags = 5815;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5816;
    public static final int AppCompatImageView_android_src = 5817;
    public static final int AppCompatImageView_srcCompat = 5818;
    public static final int AppCompatImageView_tint = 5819;
    public static final int AppCompatImageView_tintMode = 5820;
    public static final int AppCompatSeekBar_android_thumb = 5821;
    public static final int AppCompatSeekBar_tickMark = 5822;
    public static final int AppCompatSeekBar_tickMarkTint = 5823;
    public static final int AppCompatSeekBar_tickMarkTintMode = 5824;
    public static final int AppCompatTextHelper_android_drawableBottom = 5825;
    public static final int AppCompatTextHelper_android_drawableEnd = 5826;
    public static final int AppCompatTextHelper_android_drawableLeft = 5827;
    public static final int AppCompatTextHelper_android_drawableRight = 5828;
    public static final int AppCompatTextHelper_android_drawableStart = 5829;
    public static final int AppCompatTextHelper_android_drawableTop = 5830;
    /**
     * AppCompatTextHelper_android_textAppearance (5831) and
     * AppCompatTextView_android_textAppearance (5832) share the suffix but are adjacent, distinct
     * values. Swapping one for the other compiles without complaint, because both are plain ints.
     */
    public static final int AppCompatTextHelper_android_textAppearance = 5831;
    public static final int AppCompatTextView_android_textAppearance = 5832;
    public static final int AppCompatTextView_autoSizeMaxTextSize = 5833;
    public static final int AppCompatTextView_autoSizeMinTextSize = 5834;
    public static final int AppCompatTextView_autoSizePresetSizes = 5835;
    public static final int AppCompatTextView_autoSizeStepGranularity = 5836;
    public static final int AppCompatTextView_autoSizeTextType = 5837;
    public static final int AppCompatTextView_drawableBottomCompat = 5838;
    public static final int AppCompatTextView_drawableEndCompat = 5839;
    public static final int AppCompatTextView_drawableLeftCompat = 5840;
    public static final int AppCompatTextView_drawableRightCompat = 5841;
    public static final int AppCompatTextView_drawableStartCompat = 5842;
    public static final int AppCompatTextView_drawableTint = 5843;
    public static final int AppCompatTextView_drawableTintMode = 5844;
    public static final int AppCompatTextView_drawableTopCompat = 5845;
    public static final int AppCompatTextView_firstBaselineToTopHeight = 5846;
    public static final int AppCompatTextView_fontFamily = 5847;
    public static final int AppCompatTextView_fontVariationSettings = 5848;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 5849;
    public static final int AppCompatTextView_lineHeight = 5850;
    public static final int AppCompatTextView_textAllCaps = 5851;
    public static final int AppCompatTextView_textLocale = 5852;
    /**
     * AppCompatTheme is the largest group shown. It runs from 5853 to 5979, which is 5979 - 5853 +
     * 1 = 127 constants. Because it is contiguous, removing one entry shifts the numbers of every
     * group that follows it, from BottomAppBar onward.
     */
    public static final int AppCompatTheme_actionBarDivider = 5853;
    public static final int AppCompatTheme_actionBarItemBackground = 5854;
    public static final int AppCompatTheme_actionBarPopupTheme = 5855;
    public static final int AppCompatTheme_actionBarSize = 5856;
    public static final int AppCompatTheme_actionBarSplitStyle = 5857;
    public static final int AppCompatTheme_actionBarStyle = 5858;
    public static final int AppCompatTheme_actionBarTabBarStyle = 5859;
    public static final int AppCompatTheme_actionBarTabStyle = 5860;
    public static final int AppCompatTheme_actionBarTabTextStyle = 5861;
    public static final int AppCompatTheme_actionBarTheme = 5862;
    public static final int AppCompatTheme_actionBarWidgetTheme = 5863;
    public static final int AppCompatTheme_actionButtonStyle = 5864;
    public static final int AppCompatTheme_actionDropDownStyle = 5865;
    public static final int AppCompatTheme_actionMenuTextAppearance = 5866;
    public static final int AppCompatTheme_actionMenuTextColor = 5867;
    public static final int AppCompatTheme_actionModeBackground = 5868;
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 5869;
    public static final int AppCompatTheme_actionModeCloseContentDescription = 5870;
    public static final int AppCompatTheme_actionModeCloseDrawable = 5871;
    public static final int AppCompatTheme_actionModeCopyDrawable = 5872;
    public static final int AppCompatTheme_actionModeCutDrawable = 5873;
    public static final int AppCompatTheme_actionModeFindDrawable = 5874;
    public static final int AppCompatTheme_actionModePasteDrawable = 5875;
    public static final int AppCompatTheme_actionModePopupWindowStyle = 5876;
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 5877;
    public static final int AppCompatTheme_actionModeShareDrawable = 5878;
    public static final int AppCompatTheme_actionModeSplitBackground = 5879;
    public static final int AppCompatTheme_actionModeStyle = 5880;
    public static final int AppCompatTheme_actionModeTheme = 5881;
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 5882;
    public static final int AppCompatTheme_actionOverflowButtonStyle = 5883;
    public static final int AppCompatTheme_actionOverflowMenuStyle = 5884;
    public static final int AppCompatTheme_activityChooserViewStyle = 5885;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 5886;
    public static final int AppCompatTheme_alertDialogCenterButtons = 5887;
    public static final int AppCompatTheme_alertDialogStyle = 5888;
    public static final int AppCompatTheme_alertDialogTheme = 5889;
    public static final int AppCompatTheme_android_windowAnimationStyle = 5890;
    public static final int AppCompatTheme_android_windowIsFloating = 5891;
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 5892;
    public static final int AppCompatTheme_borderlessButtonStyle = 5893;
    public static final int AppCompatTheme_buttonBarButtonStyle = 5894;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 5895;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 5896;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 5897;
    public static final int AppCompatTheme_buttonBarStyle = 5898;
    public static final int AppCompatTheme_buttonStyle = 5899;
    public static final int AppCompatTheme_buttonStyleSmall = 5900;
    public static final int AppCompatTheme_checkboxStyle = 5901;
    public static final int AppCompatTheme_checkedTextViewStyle = 5902;
    public static final int AppCompatTheme_colorAccent = 5903;
    public static final int AppCompatTheme_colorBackgroundFloating = 5904;
    public static final int AppCompatTheme_colorButtonNormal = 5905;
    public static final int AppCompatTheme_colorControlActivated = 5906;
    public static final int AppCompatTheme_colorControlHighlight = 5907;
    public static final int AppCompatTheme_colorControlNormal = 5908;
    public static final int AppCompatTheme_colorError = 5909;
    public static final int AppCompatTheme_colorPrimary = 5910;
    public static final int AppCompatTheme_colorPrimaryDark = 5911;
    public static final int AppCompatTheme_colorSwitchThumbNormal = 5912;
    public static final int AppCompatTheme_controlBackground = 5913;
    public static final int AppCompatTheme_dialogCornerRadius = 5914;
    public static final int AppCompatTheme_dialogPreferredPadding = 5915;
    public static final int AppCompatTheme_dialogTheme = 5916;
    public static final int AppCompatTheme_dividerHorizontal = 5917;
    public static final int AppCompatTheme_dividerVertical = 5918;
    public static final int AppCompatTheme_dropDownListViewStyle = 5919;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 5920;
    public static final int AppCompatTheme_editTextBackground = 5921;
    public static final int AppCompatTheme_editTextColor = 5922;
    public static final int AppCompatTheme_editTextStyle = 5923;
    public static final int AppCompatTheme_homeAsUpIndicator = 5924;
    public static final int AppCompatTheme_imageButtonStyle = 5925;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 5926;
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 5927;
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 5928;
    public static final int AppCompatTheme_listDividerAlertDialog = 5929;
    public static final int AppCompatTheme_listMenuViewStyle = 5930;
    public static final int AppCompatTheme_listPopupWindowStyle = 5931;
    public static final int AppCompatTheme_listPreferredItemHeight = 5932;
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 5933;
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 5934;
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 5935;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 5936;
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 5937;
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 5938;
    public static final int AppCompatTheme_panelBackground = 5939;
    public static final int AppCompatTheme_panelMenuListTheme = 5940;
    public static final int AppCompatTheme_panelMenuListWidth = 5941;
    public static final int AppCompatTheme_popupMenuStyle = 5942;
    public static final int AppCompatTheme_popupWindowStyle = 5943;
    public static final int AppCompatTheme_radioButtonStyle = 5944;
    public static final int AppCompatTheme_ratingBarStyle = 5945;
    public static final int AppCompatTheme_ratingBarStyleIndicator = 5946;
    public static final int AppCompatTheme_ratingBarStyleSmall = 5947;
    public static final int AppCompatTheme_searchViewStyle = 5948;
    public static final int AppCompatTheme_seekBarStyle = 5949;
    public static final int AppCompatTheme_selectableItemBackground = 5950;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 5951;
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 5952;
    public static final int AppCompatTheme_spinnerStyle = 5953;
    public static final int AppCompatTheme_switchStyle = 5954;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 5955;
    public static final int AppCompatTheme_textAppearanceListItem = 5956;
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 5957;
    public static final int AppCompatTheme_textAppearanceListItemSmall = 5958;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 5959;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 5960;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 5961;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 5962;
    public static final int AppCompatTheme_textColorAlertDialogListItem = 5963;
    public static final int AppCompatTheme_textColorSearchUrl = 5964;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 5965;
    public static final int AppCompatTheme_toolbarStyle = 5966;
    public static final int AppCompatTheme_tooltipForegroundColor = 5967;
    public static final int AppCompatTheme_tooltipFrameBackground = 5968;
    public static final int AppCompatTheme_viewInflaterClass = 5969;
    public static final int AppCompatTheme_windowActionBar = 5970;
    public static final int AppCompatTheme_windowActionBarOverlay = 5971;
    public static final int AppCompatTheme_windowActionModeOverlay = 5972;
    public static final int AppCompatTheme_windowFixedHeightMajor = 5973;
    public static final int AppCompatTheme_windowFixedHeightMinor = 5974;
    public static final int AppCompatTheme_windowFixedWidthMajor = 5975;
    public static final int AppCompatTheme_windowFixedWidthMinor = 5976;
    public static final int AppCompatTheme_windowMinWidthMajor = 5977;
    public static final int AppCompatTheme_windowMinWidthMinor = 5978;
    public static final int AppCompatTheme_windowNoTitle = 5979;
    /**
     * Here the numbering passes into the next group without a gap. AppCompatTheme_windowNoTitle is
     * 5979 and BottomAppBar_backgroundTint is 5980.
     */
    public static final int BottomAppBar_backgroundTint = 5980;
    public static final int BottomAppBar_fabAlignmentMode = 5981;
    public static final int BottomAppBar_fabCradleMargin = 5982;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5983;
    public static final int BottomAppBar_fabCradleVerticalOffset = 5984;
    public static final int BottomAppBar_hideOnScroll = 5985;
    public static final int BottomNavigationView_elevation = 5986;
    public static final int BottomNavigationView_itemBackground = 5987;
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 5988;
    public static final int BottomNavigationView_itemIconSize = 5989;
    public static final int BottomNavigationView_itemIconTint = 5990;
    public static final int BottomNavigationView_itemTextAppearanceActive = 5991;
    public static final int BottomNavigationView_itemTextAppearanceInactive = 5992;
    public static final int BottomNavigationView_itemTextColor = 5993;
    public static final int BottomNavigationView_labelVisibilityMode = 5994;
    public static final int BottomNavigationView_menu = 5995;
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5996;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 5997;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 5998;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 5999;
    public static final int ButtonBarLayout_allowStacking = 6000;
    public static final int CardView_android_minHeight = 6001;
    public static final int CardView_android_minWidth = 6002;
    public static final int CardView_cardBackgroundColor = 6003;
    public static final int CardView_cardCornerRadius = 6004;
    public static final int CardView_cardElevation = 6005;
    public static final int CardView_cardMaxElevation = 6006;
    public static final int CardView_cardPreventCornerOverlap = 6007;
    public static final int CardView_cardUseCompatPadding = 6008;
    public static final int CardView_contentPadding = 6009;
    public static final int CardView_contentPaddingBottom = 6010;
    public static final int CardView_contentPaddingLeft = 6011;
    public static final int CardView_contentPaddingRight = 6012;
    public static final int CardView_contentPaddingTop = 6013;
    public static final int Chip_android_checkable = 6014;
    public static final int Chip_android_ellipsize = 6015;
    public static final int Chip_android_maxWidth = 6016;
    public static final int Chip_android_text = 6017;
    public static final int Chip_android_textAppearance = 6018;
    public static final int Chip_checkedIcon = 6019;
    public static final int Chip_checkedIconEnabled = 6020;
    public static final int Chip_checkedIconVisible = 6021;
    public static final int Chip_chipBackgroundColor = 6022;
    public static final int Chip_chipCornerRadius = 6023;
    public static final int Chip_chipEndPadding = 6024;
    public static final int Chip_chipIcon = 6025;
    public static final int Chip_chipIconEnabled = 6026;
    public static final int Chip_chipIconSize = 6027;
    public static final int Chip_chipIconTint = 6028;
    public static final int Chip_chipIconVisible = 6029;
    public static final int Chip_chipMinHeight = 6030;
    public static final int Chip_chipStartPadding = 6031;
    public static final int Chip_chipStrokeColor = 6032;
    public static final int Chip_chipStrokeWidth = 6033;
    public static final int Chip_closeIcon = 6034;
    public static final int Chip_closeIconEnabled = 6035;
    public static final int Chip_closeIconEndPadding = 6036;
    public static final int Chip_closeIconSize = 6037;
    public static final int Chip_closeIconStartPadding = 6038;
    public static final int Chip_closeIconTint = 6039;
    public static final int Chip_closeIconVisible = 6040;
    public static final int Chip_hideMotionSpec = 6041;
    public static final int Chip_iconEndPadding = 6042;
    public static final int Chip_iconStartPadding = 6043;
    public static final int Chip_rippleColor = 6044;
    public static final int Chip_showMotionSpec = 6045;
    public static final int Chip_textEndPadding = 6046;
    public static final int Chip_textStartPadding = 6047;
    public static final int ChipGroup_checkedChip = 6048;
    public static final int ChipGroup_chipSpacing = 6049;
    public static final int ChipGroup_chipSpacingHorizontal = 6050;
    public static final int ChipGroup_chipSpacingVertical = 6051;
    public static final int ChipGroup_singleLine = 6052;
    public static final int ChipGroup_singleSelection = 6053;
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 6054;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 6055;
    public static final int CollapsingToolbarLayout_contentScrim = 6056;
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 6057;
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 6058;
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 6059;
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 6060;
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 6061;
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 6062;
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 6063;
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 6064;
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 6065;
    public static final int CollapsingToolbarLayout_statusBarScrim = 6066;
    public static final int CollapsingToolbarLayout_title = 6067;
    public static final int CollapsingToolbarLayout_titleEnabled = 6068;
    public static final int CollapsingToolbarLayout_toolbarId = 6069;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 6070;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 6071;
    public static final int ColorStateListItem_alpha = 6072;
    /**
     * ColorStateListItem_alpha (6072) and ColorStateListItem_android_alpha (6073) differ only by
     * the android_ infix. They are separate constants with separate values and must not be merged.
     */
    public static final int ColorStateListItem_android_alpha = 6073;
    public static final int ColorStateListItem_android_color = 6074;
    public static final int CompoundButton_android_button = 6075;
    public static final int CompoundButton_buttonCompat = 6076;
    public static final int CompoundButton_buttonTint = 6077;
    public static final int CompoundButton_buttonTintMode = 6078;
    public static final int ConstraintLayout_Layout_android_maxHeight = 6079;
    public static final int ConstraintLayout_Layout_android_maxWidth = 6080;
    /**
     * This is the last and highest value in the class, 6081. Across the 336 fields from 5746 to
     * 6081, each value appears exactly once. That uniqueness is what lets any two of them share
     * one switch statement. A duplicate would be a compile error there, and it would make two
     * names indistinguishable everywhere else. The next unused number after this block is 6082.
     */
    public static final int ConstraintLayout_Layout_android_minHeight = 6081;
  }
}
