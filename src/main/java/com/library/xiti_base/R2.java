/*
 * Holds integer constants sorted into nested classes named styleable, style, string, attr, color,
 * bool and id. There are no methods and no state that changes at run time. Each field is public,
 * static, final and set from a literal, so each is a compile-time constant that the compiler
 * copies into any class reading it; a changed value reaches such a class only when that class is
 * recompiled. The value ranges of the nested classes never overlap: style ends at 0x1671, which is
 * 5745, styleable starts at 5746, and id picks up at 6703, right after styleable's last value
 * 6702.
 */
package com.library.xiti_base;

/**
 * Acts only as a namespace. Callers write a qualified name such as R2.color.ffffff or
 * R2.id.recyclerView and need no R2 instance, because every nested class is static. R2 and each
 * nested class are final, so none can be subclassed. Each field name must be unique within its own
 * nested class, or the class will not compile, but the same name may appear in two different
 * nested classes. The compiler checks neither that values are unique nor that they are in order;
 * two fields holding the same int compile without complaint.
 */
public final class R2 {
  /**
   * Holds the largest run here, from 5746 at ActionBar_background to 6702 at the last entry,
   * rising by one per entry. Each name is a prefix, an underscore and a member part, and entries
   * that share a prefix sit together. For example, every ActionBar_ entry falls between 5746 and
   * 5774. Because each value is a constant expression, it can serve directly as a case label in a
   * switch or as an annotation element value. A value computed at run time could do neither.
   */
  public static final class styleable {
    /**
     * The ActionBar_ entries run from 5746 here to 5774 at ActionBar_titleTextStyle, which makes
     * 29 values. Within the run they follow the alphabetical order of the part after the
     * underscore, from background through titleTextStyle.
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
     * The single entries ActionBarLayout_android_layout_gravity (5775) and
     * ActionMenuItemView_android_minWidth (5776) sit between two longer runs. ActionBarLayout_
     * comes after ActionBar_ even though 'L' has a lower character code than '_'. So the layout
     * does not follow a plain character-by-character sort of whole names, and a new entry's place
     * cannot be found that way.
     */
    public static final int ActionBarLayout_android_layout_gravity = 5775;
    public static final int ActionMenuItemView_android_minWidth = 5776;
    /**
     * The ActionMode_ entries take the six values 5777 to 5782. Names such as background, height
     * and titleTextStyle also appear under ActionBar_ at 5746, 5759 and 5774. Prefixed names are
     * separate fields, so R2.styleable.ActionMode_height and R2.styleable.ActionBar_height never
     * share a value.
     */
    public static final int ActionMode_background = 5777;
    public static final int ActionMode_backgroundSplit = 5778;
    public static final int ActionMode_closeItemLayout = 5779;
    public static final int ActionMode_height = 5780;
    public static final int ActionMode_subtitleTextStyle = 5781;
    public static final int ActionMode_titleTextStyle = 5782;
    /**
     * ActivityChooserView_ holds two values, 5783 and 5784. The run continues directly into
     * AlertDialog_ at the next value.
     */
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5783;
    public static final int ActivityChooserView_initialActivityCount = 5784;
    /**
     * The AlertDialog_ entries take 5785 to 5792, eight values. AlertDialog_android_layout comes
     * first because "android_layout" sorts before "buttonIconDimen", not because android_ names
     * are placed first.
     */
    public static final int AlertDialog_android_layout = 5785;
    public static final int AlertDialog_buttonIconDimen = 5786;
    public static final int AlertDialog_buttonPanelSideLayout = 5787;
    public static final int AlertDialog_listItemLayout = 5788;
    public static final int AlertDialog_listLayout = 5789;
    public static final int AlertDialog_multiChoiceItemLayout = 5790;
    public static final int AlertDialog_showTitle = 5791;
    public static final int AlertDialog_singleChoiceItemLayout = 5792;
    /**
     * Three related prefixes run back to back here. AnimatedStateListDrawableCompat_ takes 5793 to
     * 5798, AnimatedStateListDrawableItem_ takes 5799 to 5800, and
     * AnimatedStateListDrawableTransition_ takes 5801 to 5804. All twelve member parts begin with
     * android_.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 5793;
    public static final int AnimatedStateListDrawableCompat_android_dither = 5794;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5795;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5796;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5797;
    public static final int AnimatedStateListDrawableCompat_android_visible = 5798;
    /**
     * The Item entries start at 5799, immediately after the Compat run's last value of 5798 at
     * android_visible, so the three prefixes form one gap-free stretch.
     */
    public static final int AnimatedStateListDrawableItem_android_drawable = 5799;
    public static final int AnimatedStateListDrawableItem_android_id = 5800;
    public static final int AnimatedStateListDrawableTransition_android_drawable = 5801;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 5802;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 5803;
    public static final int AnimatedStateListDrawableTransition_android_toId = 5804;
    /**
     * AppBarLayout_ takes 5805 to 5810. AppBarLayoutStates_ follows with 5811 to 5814, and then
     * AppBarLayout_Layout_ with 5815 to 5816. The Layout sub-prefix therefore comes after States
     * rather than next to the other AppBarLayout_ entries, so a search for one prefix may need to
     * look past an interleaved group.
     */
    public static final int AppBarLayout_android_background = 5805;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 5806;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 5807;
    public static final int AppBarLayout_elevation = 5808;
    public static final int AppBarLayout_expanded = 5809;
    public static final int AppBarLayout_liftOnScroll = 5810;
    /**
     * The four AppBarLayoutStates_ entries all have member parts starting with state_, which gives
     * names such as AppBarLayoutStates_state_lifted at 5814.
     */
    public static final int AppBarLayoutStates_state_collapsed = 5811;
    public static final int AppBarLayoutStates_state_collapsible = 5812;
    public static final int AppBarLayoutStates_state_liftable = 5813;
    public static final int AppBarLayoutStates_state_lifted = 5814;
    public static final int AppBarLayout_Layout_layout_scrollFlags = 5815;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5816;
    /**
     * AppCompatImageView_ takes 5817 to 5820, and AppCompatSeekBar_ takes 5821 to 5824. Each group
     * holds one android_ entry followed by three plain ones, in alphabetical order.
     */
    public static final int AppCompatImageView_android_src = 5817;
    public static final int AppCompatImageView_srcCompat = 5818;
    public static final int AppCompatImageView_tint = 5819;
    public static final int AppCompatImageView_tintMode = 5820;
    public static final int AppCompatSeekBar_android_thumb = 5821;
    public static final int AppCompatSeekBar_tickMark = 5822;
    public static final int AppCompatSeekBar_tickMarkTint = 5823;
    public static final int AppCompatSeekBar_tickMarkTintMode = 5824;
    /**
     * The seven AppCompatTextHelper_ entries run from 5825 to 5831: six android_drawable names for
     * bottom, end, left, right, start and top, then android_textAppearance. The next prefix also
     * has an android_textAppearance entry, at 5832, as a separate field.
     */
    public static final int AppCompatTextHelper_android_drawableBottom = 5825;
    public static final int AppCompatTextHelper_android_drawableEnd = 5826;
    public static final int AppCompatTextHelper_android_drawableLeft = 5827;
    public static final int AppCompatTextHelper_android_drawableRight = 5828;
    public static final int AppCompatTextHelper_android_drawableStart = 5829;
    public static final int AppCompatTextHelper_android_drawableTop = 5830;
    public static final int AppCompatTextHelper_android_textAppearance = 5831;
    /**
     * The AppCompatTextView_ entries span 5832 to 5852, which is 21 values. Here the drawable
     * names end in Compat, for example drawableBottomCompat at 5838.
     * AppCompatTextHelper_android_drawableBottom at 5825 is a different field.
     */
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
     * AppCompatTheme_ is the longest prefix in styleable. It runs from 5853 here to 5979 at
     * AppCompatTheme_windowNoTitle, 127 entries. Its member parts follow alphabetical order across
     * the whole run, so a new member's slot can be found by name.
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
    /**
     * The only android_ entries in this prefix, android_windowAnimationStyle at 5890 and
     * android_windowIsFloating at 5891, sit between alertDialogTheme and
     * autoCompleteTextViewStyle, exactly where "an" falls alphabetically between "al" and "au".
     */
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
    /**
     * The color-named members occupy 5903 to 5912, from colorAccent to colorSwitchThumbNormal.
     * R2.color.colorAccent at 925 is a separate field in another nested class and has no tie to
     * AppCompatTheme_colorAccent at 5903.
     */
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
    /**
     * Entries with shared stems, such as listPreferredItemHeight, listPreferredItemHeightLarge and
     * listPreferredItemHeightSmall at 5932, 5933 and 5934, are all independent fields. Adding a
     * suffix variant means adding a new field with its own value.
     */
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
    /**
     * The window-prefixed members close out AppCompatTheme_, from windowActionBar at 5970 to
     * windowNoTitle at 5979. The next prefix begins at 5980.
     */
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
     * BottomAppBar_ takes 5980 to 5985, and BottomNavigationView_ takes the ten values 5986 to
     * 5995. BottomNavigationView_elevation at 5986 is a separate field from AppBarLayout_elevation
     * at 5808.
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
    /**
     * BottomSheetBehavior_Layout_ takes 5996 to 5999. Its member parts all start with behavior_.
     * The single ButtonBarLayout_allowStacking entry follows at the round value 6000.
     */
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5996;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 5997;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 5998;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 5999;
    public static final int ButtonBarLayout_allowStacking = 6000;
    /**
     * CardView_ holds 13 entries from 6001 to 6013. contentPadding at 6009 and the four
     * side-specific contentPadding names at 6010 to 6013 are five independent constants.
     */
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
    /**
     * Chip_ runs from 6014 to 6047, 34 entries. ChipGroup_ follows with 6048 to 6053.
     * Chip_rippleColor at 6044 and FloatingActionButton_rippleColor at 6276 are distinct fields in
     * the same nested class.
     */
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
    /**
     * CollapsingToolbarLayout_ takes 6054 to 6069, 16 entries, and CollapsingToolbarLayout_Layout_
     * adds 6070 and 6071. The expandedTitleMargin stem appears five times, from 6058 to 6062.
     */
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
    /**
     * ColorStateListItem_alpha (6072) and ColorStateListItem_android_alpha (6073) differ only in
     * the android_ part and hold different values. Code must pick the exact field it means.
     */
    public static final int ColorStateListItem_alpha = 6072;
    public static final int ColorStateListItem_android_alpha = 6073;
    public static final int ColorStateListItem_android_color = 6074;
    /**
     * CompoundButton_ takes 6075 to 6078. Its plain android_button and the buttonCompat variant
     * are separate values, 6075 and 6076.
     */
    public static final int CompoundButton_android_button = 6075;
    public static final int CompoundButton_buttonCompat = 6076;
    public static final int CompoundButton_buttonTint = 6077;
    public static final int CompoundButton_buttonTintMode = 6078;
    /**
     * ConstraintLayout_Layout_ runs from 6079 to 6138, 60 entries. The count goes on unbroken
     * across the blank line that follows 6081.
     */
    public static final int ConstraintLayout_Layout_android_maxHeight = 6079;
    public static final int ConstraintLayout_Layout_android_maxWidth = 6080;
    public static final int ConstraintLayout_Layout_android_minHeight = 6081;

    /**
     * The blank line before this entry has no effect on values. This entry holds 6082, one above
     * ConstraintLayout_Layout_android_minHeight at 6081.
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
    /**
     * Several sides come in groups, such as Bottom with creator at 6093, toBottomOf at 6094 and
     * toTopOf at 6095. Each name is a separate field whose value follows only from its place in
     * the run.
     */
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
    /**
     * The editor_absoluteX and editor_absoluteY entries, at 6130 and 6131, fall alphabetically
     * after the constraint names and before the goneMargin names.
     */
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
     * ConstraintLayout_placeholder_ holds only content (6139) and emptyVisibility (6140). It
     * follows directly after ConstraintLayout_Layout_layout_optimizationLevel at 6138.
     */
    public static final int ConstraintLayout_placeholder_content = 6139;
    public static final int ConstraintLayout_placeholder_emptyVisibility = 6140;
    /**
     * ConstraintSet_ spans 6141 to 6220, 80 entries. Many member parts match
     * ConstraintLayout_Layout_ names, but the values differ. For example,
     * ConstraintSet_layout_constraintCircle is 6179, while
     * ConstraintLayout_Layout_layout_constraintCircle is 6096, a difference of 83.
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
     * The non-android part of ConstraintSet_ begins here at 6168, after 27 android_ entries from
     * 6141 to 6167. barrierDirection is 6169 here but 6085 under ConstraintLayout_Layout_, a
     * difference of 84, not 83. The gap between matching names is therefore not constant.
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
     * CoordinatorLayout_ has two entries, 6221 and 6222. CoordinatorLayout_Layout_ follows with
     * 6223 to 6229, seven entries.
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
    /**
     * DesignTheme_ takes 6230 and 6231, and DrawerArrowToggle_ takes the eight values 6232 to
     * 6239. DesignTheme_bottomSheetStyle (6231) and MaterialComponentsTheme_bottomSheetStyle
     * (6356) are separate fields.
     */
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
     * FileNameTextView_ takes 6240 to 6243. All four member parts begin with ysf_fnt, for example
     * FileNameTextView_ysf_fntTextSize at 6243.
     */
    public static final int FileNameTextView_ysf_fntMaxLines = 6240;
    public static final int FileNameTextView_ysf_fntText = 6241;
    public static final int FileNameTextView_ysf_fntTextColor = 6242;
    public static final int FileNameTextView_ysf_fntTextSize = 6243;
    /**
     * FlexboxLayout_ takes 6244 to 6255, 12 entries. FlexboxLayout_Layout_ follows with 6256 to
     * 6265, ten entries whose member parts all start with layout_.
     */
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
     * FloatingActionButton_ spans 6266 to 6278, 13 entries.
     * FloatingActionButton_Behavior_Layout_behavior_autoHide adds the single value 6279.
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
    /**
     * FlowLayout_ holds itemSpacing at 6280 and lineSpacing at 6281. The FontFamily_ entries begin
     * right after.
     */
    public static final int FlowLayout_itemSpacing = 6280;
    public static final int FlowLayout_lineSpacing = 6281;
    /**
     * FontFamily_ takes 6282 to 6288, seven entries. Every member part starts with fontProvider,
     * so they sort by the text after that stem, from Authority to SystemFontFamily.
     */
    public static final int FontFamily_fontProviderAuthority = 6282;
    public static final int FontFamily_fontProviderCerts = 6283;
    public static final int FontFamily_fontProviderFetchStrategy = 6284;
    public static final int FontFamily_fontProviderFetchTimeout = 6285;
    public static final int FontFamily_fontProviderPackage = 6286;
    public static final int FontFamily_fontProviderQuery = 6287;
    public static final int FontFamily_fontProviderSystemFontFamily = 6288;
    /**
     * FontFamilyFont_ runs from 6289 to 6298. It has five android_ entries and then five plain
     * entries with the same member names, so each pair sits five apart: android_fontStyle is 6290
     * and fontStyle is 6295.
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
    /**
     * ForegroundLinearLayout_ takes 6299 to 6301. Fragment_ takes 6302 to 6304, and
     * FragmentContainerView_ takes 6305 to 6306. Fragment_android_name (6303) and
     * FragmentContainerView_android_name (6305) are different fields.
     */
    public static final int ForegroundLinearLayout_android_foreground = 6299;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 6300;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 6301;
    public static final int Fragment_android_id = 6302;
    public static final int Fragment_android_name = 6303;
    public static final int Fragment_android_tag = 6304;
    public static final int FragmentContainerView_android_name = 6305;
    public static final int FragmentContainerView_android_tag = 6306;
    /**
     * GradientColor_ holds 12 android_ entries from 6307 to 6318. GradientColorItem_ follows with
     * android_color at 6319 and android_offset at 6320.
     */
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
     * LinearConstraintLayout_android_orientation has the single value 6321. LinearLayoutCompat_
     * takes 6322 to 6330, and LinearLayoutCompat_Layout_ takes 6331 to 6334.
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
    /**
     * ListPopupWindow_ holds the two dropDown offsets at 6335 and 6336.
     */
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 6335;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 6336;
    /**
     * MaterialButton_ runs 6337 to 6352, 16 entries, starting with four android_inset names.
     * MaterialCardView_ follows with strokeColor at 6353 and strokeWidth at 6354, separate from
     * MaterialButton's own strokeColor and strokeWidth at 6351 and 6352.
     */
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
     * MaterialComponentsTheme_ spans 6355 to 6386, 32 entries. Some names repeat those under
     * AppCompatTheme_ with other values: colorAccent is 6360 here against 5903 there.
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
    /**
     * The textAppearance members run from Body1 at 6373 to Subtitle2 at 6385. Headline1 to
     * Headline6 take 6377 to 6382, so HeadlineN is 6376 plus N, for example Headline4 at 6380.
     */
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
    /**
     * MenuGroup_ holds six android_ entries, 6387 to 6392. MenuItem_ starts at 6393 with
     * actionLayout.
     */
    public static final int MenuGroup_android_checkableBehavior = 6387;
    public static final int MenuGroup_android_enabled = 6388;
    public static final int MenuGroup_android_id = 6389;
    public static final int MenuGroup_android_menuCategory = 6390;
    public static final int MenuGroup_android_orderInCategory = 6391;
    public static final int MenuGroup_android_visible = 6392;
    /**
     * MenuItem_ runs from 6393 here to 6415 at MenuItem_tooltipText, 23 entries. The run carries
     * on across the blank line and the change in indentation without skipping a value.
     */
    public static final int MenuItem_actionLayout = 6393;
    public static final int MenuItem_actionProviderClass = 6394;
    public static final int MenuItem_actionViewClass = 6395;
    public static final int MenuItem_alphabeticModifiers = 6396;

        /**
         * From here the fields are indented more deeply, but they still belong to styleable, whose
         * closing brace comes after 6702. Java ignores indentation, so this entry is still reached
         * as R2.styleable.MenuItem_android_alphabeticShortcut, with value 6397.
         */
        public static final int MenuItem_android_alphabeticShortcut = 6397;
        public static final int MenuItem_android_checkable = 6398;
        public static final int MenuItem_android_checked = 6399;
        public static final int MenuItem_android_enabled = 6400;
        public static final int MenuItem_android_icon = 6401;
        public static final int MenuItem_android_id = 6402;
        public static final int MenuItem_android_menuCategory = 6403;
        public static final int MenuItem_android_numericShortcut = 6404;
        public static final int MenuItem_android_onClick = 6405;
        public static final int MenuItem_android_orderInCategory = 6406;
        public static final int MenuItem_android_title = 6407;
        public static final int MenuItem_android_titleCondensed = 6408;
        public static final int MenuItem_android_visible = 6409;
        public static final int MenuItem_contentDescription = 6410;
        public static final int MenuItem_iconTint = 6411;
        public static final int MenuItem_iconTintMode = 6412;
        public static final int MenuItem_numericModifiers = 6413;
        public static final int MenuItem_showAsAction = 6414;
        public static final int MenuItem_tooltipText = 6415;
        /**
         * MenuView_ holds 6416 to 6424: seven android_ entries, then preserveIconSpacing and
         * subMenuArrow.
         */
        public static final int MenuView_android_headerBackground = 6416;
        public static final int MenuView_android_horizontalDivider = 6417;
        public static final int MenuView_android_itemBackground = 6418;
        public static final int MenuView_android_itemIconDisabledAlpha = 6419;
        public static final int MenuView_android_itemTextAppearance = 6420;
        public static final int MenuView_android_verticalDivider = 6421;
        public static final int MenuView_android_windowAnimationStyle = 6422;
        public static final int MenuView_preserveIconSpacing = 6423;
        public static final int MenuView_subMenuArrow = 6424;
        /**
         * MultipleStatusLayout_ takes six values, 6425 to 6430, one per member name from
         * customView to requestView.
         */
        public static final int MultipleStatusLayout_customView = 6425;
        public static final int MultipleStatusLayout_emptyView = 6426;
        public static final int MultipleStatusLayout_errorView = 6427;
        public static final int MultipleStatusLayout_loadingView = 6428;
        public static final int MultipleStatusLayout_noNetworkView = 6429;
        public static final int MultipleStatusLayout_requestView = 6430;
        /**
         * NavigationView_ spans 6431 to 6442, 12 entries. NavigationView_menu (6442) and
         * BottomNavigationView_menu (5995) are separate fields.
         */
        public static final int NavigationView_android_background = 6431;
        public static final int NavigationView_android_fitsSystemWindows = 6432;
        public static final int NavigationView_android_maxWidth = 6433;
        public static final int NavigationView_elevation = 6434;
        public static final int NavigationView_headerLayout = 6435;
        public static final int NavigationView_itemBackground = 6436;
        public static final int NavigationView_itemHorizontalPadding = 6437;
        public static final int NavigationView_itemIconPadding = 6438;
        public static final int NavigationView_itemIconTint = 6439;
        public static final int NavigationView_itemTextAppearance = 6440;
        public static final int NavigationView_itemTextColor = 6441;
        public static final int NavigationView_menu = 6442;
        /**
         * PopupWindow_ takes 6443 to 6445. PopupWindowBackgroundState_state_above_anchor adds
         * 6446.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 6443;
        public static final int PopupWindow_android_popupBackground = 6444;
        public static final int PopupWindow_overlapAnchor = 6445;
        public static final int PopupWindowBackgroundState_state_above_anchor = 6446;
        /**
         * QRCodeView_ runs from 6447 to 6477, 31 entries, and every member part begins with qrcv_.
         * The run sorts by the text after qrcv_, so isBarcode at 6457 comes well before maskColor
         * at 6466.
         */
        public static final int QRCodeView_qrcv_animTime = 6447;
        public static final int QRCodeView_qrcv_barCodeTipText = 6448;
        public static final int QRCodeView_qrcv_barcodeRectHeight = 6449;
        public static final int QRCodeView_qrcv_borderColor = 6450;
        public static final int QRCodeView_qrcv_borderSize = 6451;
        public static final int QRCodeView_qrcv_cornerColor = 6452;
        public static final int QRCodeView_qrcv_cornerLength = 6453;
        public static final int QRCodeView_qrcv_cornerSize = 6454;
        public static final int QRCodeView_qrcv_customGridScanLineDrawable = 6455;
        public static final int QRCodeView_qrcv_customScanLineDrawable = 6456;
        public static final int QRCodeView_qrcv_isBarcode = 6457;
        public static final int QRCodeView_qrcv_isCenterVertical = 6458;
        public static final int QRCodeView_qrcv_isOnlyDecodeScanBoxArea = 6459;
        public static final int QRCodeView_qrcv_isScanLineReverse = 6460;
        public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 6461;
        public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 6462;
        public static final int QRCodeView_qrcv_isShowTipBackground = 6463;
        public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 6464;
        public static final int QRCodeView_qrcv_isTipTextBelowRect = 6465;
        public static final int QRCodeView_qrcv_maskColor = 6466;
        public static final int QRCodeView_qrcv_qrCodeTipText = 6467;
        public static final int QRCodeView_qrcv_rectWidth = 6468;
        public static final int QRCodeView_qrcv_scanLineColor = 6469;
        public static final int QRCodeView_qrcv_scanLineMargin = 6470;
        public static final int QRCodeView_qrcv_scanLineSize = 6471;
        public static final int QRCodeView_qrcv_tipBackgroundColor = 6472;
        public static final int QRCodeView_qrcv_tipTextColor = 6473;
        public static final int QRCodeView_qrcv_tipTextMargin = 6474;
        public static final int QRCodeView_qrcv_tipTextSize = 6475;
        public static final int QRCodeView_qrcv_toolbarHeight = 6476;
        public static final int QRCodeView_qrcv_topOffset = 6477;
        /**
         * RecycleListView_ (6478 to 6479) and RecyclerView_ (6480 to 6490) differ by one letter in
         * the prefix. A typo between them still compiles if the member part exists under the other
         * prefix.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 6478;
        public static final int RecycleListView_paddingTopNoTitle = 6479;
        public static final int RecyclerView_android_descendantFocusability = 6480;
        public static final int RecyclerView_android_orientation = 6481;
        public static final int RecyclerView_fastScrollEnabled = 6482;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 6483;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 6484;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6485;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6486;
        public static final int RecyclerView_layoutManager = 6487;
        public static final int RecyclerView_reverseLayout = 6488;
        public static final int RecyclerView_spanCount = 6489;
        public static final int RecyclerView_stackFromEnd = 6490;
        /**
         * RollingTextView_ takes 6491 to 6501, 11 entries. RotateTextView_degree follows at 6502,
         * and RoundRectImageView_ takes 6503 to 6506 for its four corner radii.
         */
        public static final int RollingTextView_android_gravity = 6491;
        public static final int RollingTextView_android_shadowColor = 6492;
        public static final int RollingTextView_android_shadowDx = 6493;
        public static final int RollingTextView_android_shadowDy = 6494;
        public static final int RollingTextView_android_shadowRadius = 6495;
        public static final int RollingTextView_android_text = 6496;
        public static final int RollingTextView_android_textAppearance = 6497;
        public static final int RollingTextView_android_textColor = 6498;
        public static final int RollingTextView_android_textSize = 6499;
        public static final int RollingTextView_android_textStyle = 6500;
        public static final int RollingTextView_duration = 6501;
        public static final int RotateTextView_degree = 6502;
        public static final int RoundRectImageView_leftBottomRadius = 6503;
        public static final int RoundRectImageView_leftTopRadius = 6504;
        public static final int RoundRectImageView_rightBottomRadius = 6505;
        public static final int RoundRectImageView_rightTopRadius = 6506;
        /**
         * ScrimInsetsFrameLayout_insetForeground (6507) and
         * ScrollingViewBehavior_Layout_behavior_overlapTop (6508) are single-entry prefixes placed
         * back to back.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 6507;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 6508;
        /**
         * SearchView_ takes 17 values, 6509 to 6525. SearchView_closeIcon at 6513 and
         * Chip_closeIcon at 6034 are separate fields.
         */
        public static final int SearchView_android_focusable = 6509;
        public static final int SearchView_android_imeOptions = 6510;
        public static final int SearchView_android_inputType = 6511;
        public static final int SearchView_android_maxWidth = 6512;
        public static final int SearchView_closeIcon = 6513;
        public static final int SearchView_commitIcon = 6514;
        public static final int SearchView_defaultQueryHint = 6515;
        public static final int SearchView_goIcon = 6516;
        public static final int SearchView_iconifiedByDefault = 6517;
        public static final int SearchView_layout = 6518;
        public static final int SearchView_queryBackground = 6519;
        public static final int SearchView_queryHint = 6520;
        public static final int SearchView_searchHintIcon = 6521;
        public static final int SearchView_searchIcon = 6522;
        public static final int SearchView_submitBackground = 6523;
        public static final int SearchView_suggestionRowLayout = 6524;
        public static final int SearchView_voiceIcon = 6525;
        /**
         * ShapedImageView_ takes 6526 to 6530. Every member part begins with ysf_siv_.
         */
        public static final int ShapedImageView_ysf_siv_border_color = 6526;
        public static final int ShapedImageView_ysf_siv_border_overlay = 6527;
        public static final int ShapedImageView_ysf_siv_border_width = 6528;
        public static final int ShapedImageView_ysf_siv_fill_color = 6529;
        public static final int ShapedImageView_ysf_siv_shape = 6530;
        /**
         * Snackbar_ takes 6531 and 6532, and SnackbarLayout_ takes 6533 to 6535. Spinner_ follows
         * with five values from 6536 to 6540.
         */
        public static final int Snackbar_snackbarButtonStyle = 6531;
        public static final int Snackbar_snackbarStyle = 6532;
        public static final int SnackbarLayout_android_maxWidth = 6533;
        public static final int SnackbarLayout_elevation = 6534;
        public static final int SnackbarLayout_maxActionInlineWidth = 6535;
        public static final int Spinner_android_dropDownWidth = 6536;
        public static final int Spinner_android_entries = 6537;
        public static final int Spinner_android_popupBackground = 6538;
        public static final int Spinner_android_prompt = 6539;
        public static final int Spinner_popupTheme = 6540;
        /**
         * StateListDrawable_ holds the same six member names as AnimatedStateListDrawableCompat_,
         * at 6541 to 6546 instead of 5793 to 5798. Each matching pair is 748 apart.
         * StateListDrawableItem_android_drawable follows at 6547.
         */
        public static final int StateListDrawable_android_constantSize = 6541;
        public static final int StateListDrawable_android_dither = 6542;
        public static final int StateListDrawable_android_enterFadeDuration = 6543;
        public static final int StateListDrawable_android_exitFadeDuration = 6544;
        public static final int StateListDrawable_android_variablePadding = 6545;
        public static final int StateListDrawable_android_visible = 6546;
        public static final int StateListDrawableItem_android_drawable = 6547;
        /**
         * SubsamplingScaleImageView_ takes 6548 to 6553, six entries.
         */
        public static final int SubsamplingScaleImageView_assetName = 6548;
        public static final int SubsamplingScaleImageView_panEnabled = 6549;
        public static final int SubsamplingScaleImageView_quickScaleEnabled = 6550;
        public static final int SubsamplingScaleImageView_src = 6551;
        public static final int SubsamplingScaleImageView_tileBackgroundColor = 6552;
        public static final int SubsamplingScaleImageView_zoomEnabled = 6553;
        /**
         * SwitchCompat_ takes 14 values, 6554 to 6567. The three android_ names come first, then
         * the plain names in alphabetical order up to trackTintMode.
         */
        public static final int SwitchCompat_android_textOff = 6554;
        public static final int SwitchCompat_android_textOn = 6555;
        public static final int SwitchCompat_android_thumb = 6556;
        public static final int SwitchCompat_showText = 6557;
        public static final int SwitchCompat_splitTrack = 6558;
        public static final int SwitchCompat_switchMinWidth = 6559;
        public static final int SwitchCompat_switchPadding = 6560;
        public static final int SwitchCompat_switchTextAppearance = 6561;
        public static final int SwitchCompat_thumbTextPadding = 6562;
        public static final int SwitchCompat_thumbTint = 6563;
        public static final int SwitchCompat_thumbTintMode = 6564;
        public static final int SwitchCompat_track = 6565;
        public static final int SwitchCompat_trackTint = 6566;
        public static final int SwitchCompat_trackTintMode = 6567;
        /**
         * TabItem_ takes 6568 to 6570. TabLayout_ then runs from 6571 to 6595, 25 entries, and
         * every member part starts with tab.
         */
        public static final int TabItem_android_icon = 6568;
        public static final int TabItem_android_layout = 6569;
        public static final int TabItem_android_text = 6570;
        public static final int TabLayout_tabBackground = 6571;
        public static final int TabLayout_tabContentStart = 6572;
        public static final int TabLayout_tabGravity = 6573;
        public static final int TabLayout_tabIconTint = 6574;
        public static final int TabLayout_tabIconTintMode = 6575;
        public static final int TabLayout_tabIndicator = 6576;
        public static final int TabLayout_tabIndicatorAnimationDuration = 6577;
        public static final int TabLayout_tabIndicatorColor = 6578;
        public static final int TabLayout_tabIndicatorFullWidth = 6579;
        public static final int TabLayout_tabIndicatorGravity = 6580;
        public static final int TabLayout_tabIndicatorHeight = 6581;
        public static final int TabLayout_tabInlineLabel = 6582;
        public static final int TabLayout_tabMaxWidth = 6583;
        public static final int TabLayout_tabMinWidth = 6584;
        public static final int TabLayout_tabMode = 6585;
        public static final int TabLayout_tabPadding = 6586;
        public static final int TabLayout_tabPaddingBottom = 6587;
        public static final int TabLayout_tabPaddingEnd = 6588;
        public static final int TabLayout_tabPaddingStart = 6589;
        public static final int TabLayout_tabPaddingTop = 6590;
        public static final int TabLayout_tabRippleColor = 6591;
        public static final int TabLayout_tabSelectedTextColor = 6592;
        public static final int TabLayout_tabTextAppearance = 6593;
        public static final int TabLayout_tabTextColor = 6594;
        public static final int TabLayout_tabUnboundedRipple = 6595;
        /**
         * TextAppearance_ takes 16 values, 6596 to 6611. TextAppearance_fontFamily (6608) and
         * TextAppearance_android_fontFamily (6596) are two separate fields, 12 apart.
         */
        public static final int TextAppearance_android_fontFamily = 6596;
        public static final int TextAppearance_android_shadowColor = 6597;
        public static final int TextAppearance_android_shadowDx = 6598;
        public static final int TextAppearance_android_shadowDy = 6599;
        public static final int TextAppearance_android_shadowRadius = 6600;
        public static final int TextAppearance_android_textColor = 6601;
        public static final int TextAppearance_android_textColorHint = 6602;
        public static final int TextAppearance_android_textColorLink = 6603;
        public static final int TextAppearance_android_textFontWeight = 6604;
        public static final int TextAppearance_android_textSize = 6605;
        public static final int TextAppearance_android_textStyle = 6606;
        public static final int TextAppearance_android_typeface = 6607;
        public static final int TextAppearance_fontFamily = 6608;
        public static final int TextAppearance_fontVariationSettings = 6609;
        public static final int TextAppearance_textAllCaps = 6610;
        public static final int TextAppearance_textLocale = 6611;
        /**
         * TextInputLayout_ spans 6612 to 6639, 28 entries. The five passwordToggle entries fill
         * 6635 to 6639.
         */
        public static final int TextInputLayout_android_hint = 6612;
        public static final int TextInputLayout_android_textColorHint = 6613;
        public static final int TextInputLayout_boxBackgroundColor = 6614;
        public static final int TextInputLayout_boxBackgroundMode = 6615;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 6616;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 6617;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 6618;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 6619;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 6620;
        public static final int TextInputLayout_boxStrokeColor = 6621;
        public static final int TextInputLayout_boxStrokeWidth = 6622;
        public static final int TextInputLayout_counterEnabled = 6623;
        public static final int TextInputLayout_counterMaxLength = 6624;
        public static final int TextInputLayout_counterOverflowTextAppearance = 6625;
        public static final int TextInputLayout_counterTextAppearance = 6626;
        public static final int TextInputLayout_errorEnabled = 6627;
        public static final int TextInputLayout_errorTextAppearance = 6628;
        public static final int TextInputLayout_helperText = 6629;
        public static final int TextInputLayout_helperTextEnabled = 6630;
        public static final int TextInputLayout_helperTextTextAppearance = 6631;
        public static final int TextInputLayout_hintAnimationEnabled = 6632;
        public static final int TextInputLayout_hintEnabled = 6633;
        public static final int TextInputLayout_hintTextAppearance = 6634;
        public static final int TextInputLayout_passwordToggleContentDescription = 6635;
        public static final int TextInputLayout_passwordToggleDrawable = 6636;
        public static final int TextInputLayout_passwordToggleEnabled = 6637;
        public static final int TextInputLayout_passwordToggleTint = 6638;
        public static final int TextInputLayout_passwordToggleTintMode = 6639;
        /**
         * ThemeEnforcement_ takes 6640 to 6642. Toolbar_ follows from 6643.
         */
        public static final int ThemeEnforcement_android_textAppearance = 6640;
        public static final int ThemeEnforcement_enforceMaterialTheme = 6641;
        public static final int ThemeEnforcement_enforceTextAppearance = 6642;
        /**
         * Toolbar_ runs from 6643 to 6672, 30 entries. Its contentInset names repeat those under
         * ActionBar_ at other values: Toolbar_contentInsetEnd is 6648, while
         * ActionBar_contentInsetEnd is 5749.
         */
        public static final int Toolbar_android_gravity = 6643;
        public static final int Toolbar_android_minHeight = 6644;
        public static final int Toolbar_buttonGravity = 6645;
        public static final int Toolbar_collapseContentDescription = 6646;
        public static final int Toolbar_collapseIcon = 6647;
        public static final int Toolbar_contentInsetEnd = 6648;
        public static final int Toolbar_contentInsetEndWithActions = 6649;
        public static final int Toolbar_contentInsetLeft = 6650;
        public static final int Toolbar_contentInsetRight = 6651;
        public static final int Toolbar_contentInsetStart = 6652;
        public static final int Toolbar_contentInsetStartWithNavigation = 6653;
        public static final int Toolbar_logo = 6654;
        public static final int Toolbar_logoDescription = 6655;
        public static final int Toolbar_maxButtonHeight = 6656;
        public static final int Toolbar_menu = 6657;
        public static final int Toolbar_navigationContentDescription = 6658;
        public static final int Toolbar_navigationIcon = 6659;
        public static final int Toolbar_popupTheme = 6660;
        public static final int Toolbar_subtitle = 6661;
        public static final int Toolbar_subtitleTextAppearance = 6662;
        public static final int Toolbar_subtitleTextColor = 6663;
        public static final int Toolbar_title = 6664;
        public static final int Toolbar_titleMargin = 6665;
        public static final int Toolbar_titleMarginBottom = 6666;
        public static final int Toolbar_titleMarginEnd = 6667;
        public static final int Toolbar_titleMarginStart = 6668;
        public static final int Toolbar_titleMarginTop = 6669;
        public static final int Toolbar_titleMargins = 6670;
        public static final int Toolbar_titleTextAppearance = 6671;
        public static final int Toolbar_titleTextColor = 6672;
        /**
         * View_ takes 6673 to 6677. ViewBackgroundHelper_ takes 6678 to 6680, and ViewStubCompat_
         * takes 6681 to 6683. View_theme (6677) and View_android_theme (6674) are different
         * fields.
         */
        public static final int View_android_focusable = 6673;
        public static final int View_android_theme = 6674;
        public static final int View_paddingEnd = 6675;
        public static final int View_paddingStart = 6676;
        public static final int View_theme = 6677;
        public static final int ViewBackgroundHelper_android_background = 6678;
        public static final int ViewBackgroundHelper_backgroundTint = 6679;
        public static final int ViewBackgroundHelper_backgroundTintMode = 6680;
        public static final int ViewStubCompat_android_id = 6681;
        public static final int ViewStubCompat_android_inflatedId = 6682;
        public static final int ViewStubCompat_android_layout = 6683;
        /**
         * WaveView_ takes 6684 and 6685, and YViewPager_ takes 6686 to 6688.
         * YsfPagerTabLayout_itemLayout at 6689 is the last entry whose name starts with a capital
         * letter.
         */
        public static final int WaveView_bgColor = 6684;
        public static final int WaveView_hasText = 6685;
        public static final int YViewPager_circulationCount = 6686;
        public static final int YViewPager_circulatory = 6687;
        public static final int YViewPager_orientation = 6688;
        public static final int YsfPagerTabLayout_itemLayout = 6689;
        /**
         * From here the prefixes start with a lowercase letter and come after every capitalized
         * prefix. filled_text_ takes 6690 to 6694, graphical_view_ takes 6695 to 6696, and
         * ysf_pickerView_isLoop takes 6697.
         */
        public static final int filled_text_fillColor = 6690;
        public static final int filled_text_fillTextSize = 6691;
        public static final int filled_text_filledText = 6692;
        public static final int filled_text_normalColor = 6693;
        public static final int filled_text_rowSpace = 6694;
        public static final int graphical_view_mode = 6695;
        public static final int graphical_view_status = 6696;
        public static final int ysf_pickerView_isLoop = 6697;
        /**
         * The ysf_progress_btn_ entries take 6698 to 6702, and their member parts repeat the
         * ysf_progress_btn stem. 6702 is the highest styleable value, and R2.id starts at 6703.
         */
        public static final int ysf_progress_btn_ysf_progress_btn_bg_color = 6698;
        public static final int ysf_progress_btn_ysf_progress_btn_bg_second_color = 6699;
        public static final int ysf_progress_btn_ysf_progress_btn_radius = 6700;
        public static final int ysf_progress_btn_ysf_progress_btn_text_color = 6701;
        public static final int ysf_progress_btn_ysf_progress_btn_text_covercolor = 6702;
    }


    /**
     * Holds two stretches written in different notations. Decimal values run from 5191 to 5238,
     * then hexadecimal ones from 0x1599 (5529) to 0x1671 (5745). No value from 5239 to 5528
     * appears in R2. Hex and decimal int literals mean the same to the compiler: 0x1599 is 1×4096
     * + 5×256 + 9×16 + 9 = 5529.
     */
    public static final class style {
        /**
         * The decimal stretch starts here at 5191 and climbs by one per entry to 5238. The
         * animation-named entries take 5193 to 5197.
         */
        public static final int AlertDialog_AppCompat = 5191;
        public static final int AlertDialog_AppCompat_Light = 5192;
        public static final int AnimationFade = 5193;
        public static final int Animation_AppCompat_Dialog = 5194;
        public static final int Animation_AppCompat_DropDownUp = 5195;
        public static final int Animation_AppCompat_Tooltip = 5196;
        public static final int Animation_Design_BottomSheetDialog = 5197;
        /**
         * Base_ names start here at 5198. Base_CardView is 5203, and Base_TextAppearance_AppCompat
         * runs from 5206 to 5238.
         */
        public static final int Base_AlertDialog_AppCompat = 5198;
        public static final int Base_AlertDialog_AppCompat_Light = 5199;
        public static final int Base_Animation_AppCompat_Dialog = 5200;
        public static final int Base_Animation_AppCompat_DropDownUp = 5201;
        public static final int Base_Animation_AppCompat_Tooltip = 5202;
        public static final int Base_CardView = 5203;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 5204;
        public static final int Base_DialogWindowTitle_AppCompat = 5205;
        /**
         * Base_TextAppearance_AppCompat_ variants run from 5206 here to 5238. The Display1 to
         * Display4 entries take 5211 to 5214, so DisplayN is 5210 plus N.
         */
        public static final int Base_TextAppearance_AppCompat = 5206;
        public static final int Base_TextAppearance_AppCompat_Body1 = 5207;
        public static final int Base_TextAppearance_AppCompat_Body2 = 5208;
        public static final int Base_TextAppearance_AppCompat_Button = 5209;
        public static final int Base_TextAppearance_AppCompat_Caption = 5210;
        public static final int Base_TextAppearance_AppCompat_Display1 = 5211;
        public static final int Base_TextAppearance_AppCompat_Display2 = 5212;
        public static final int Base_TextAppearance_AppCompat_Display3 = 5213;
        public static final int Base_TextAppearance_AppCompat_Display4 = 5214;
        public static final int Base_TextAppearance_AppCompat_Headline = 5215;
        public static final int Base_TextAppearance_AppCompat_Inverse = 5216;
        public static final int Base_TextAppearance_AppCompat_Large = 5217;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 5218;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 5219;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 5220;
        public static final int Base_TextAppearance_AppCompat_Medium = 5221;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 5222;
        public static final int Base_TextAppearance_AppCompat_Menu = 5223;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 5224;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 5225;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 5226;
        public static final int Base_TextAppearance_AppCompat_Small = 5227;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 5228;
        public static final int Base_TextAppearance_AppCompat_Subhead = 5229;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 5230;
        public static final int Base_TextAppearance_AppCompat_Title = 5231;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 5232;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 5233;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 5234;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 5235;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 5236;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 5237;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 5238;

    /**
     * These hex-valued fields still belong to style. Its closing brace comes after 0x1671, and the
     * shallower indentation does not end the class. The first is 0x1599, 5529, and each later line
     * adds one.
     */
    public static final int TextAppearance_StatusBar_EventContent_Time=0x1599;
    public static final int TextAppearance_StatusBar_EventContent_Title=0x159a;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x159b;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x159c;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=0x159d;
    /**
     * ThemeOverlay_ runs from 0x159e (5534) to 0x15b2 (5554), 21 entries. It includes AppCompat
     * and MaterialComponents variants.
     */
    public static final int ThemeOverlay_AppCompat=0x159e;
    public static final int ThemeOverlay_AppCompat_ActionBar=0x159f;
    public static final int ThemeOverlay_AppCompat_Dark=0x15a0;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar=0x15a1;
    public static final int ThemeOverlay_AppCompat_DayNight=0x15a2;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=0x15a3;
    public static final int ThemeOverlay_AppCompat_Dialog=0x15a4;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert=0x15a5;
    public static final int ThemeOverlay_AppCompat_Light=0x15a6;
    public static final int ThemeOverlay_MaterialComponents=0x15a7;
    public static final int ThemeOverlay_MaterialComponents_ActionBar=0x15a8;
    public static final int ThemeOverlay_MaterialComponents_Dark=0x15a9;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=0x15aa;
    public static final int ThemeOverlay_MaterialComponents_Dialog=0x15ab;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=0x15ac;
    public static final int ThemeOverlay_MaterialComponents_Light=0x15ad;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText=0x15ae;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=0x15af;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=0x15b0;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=0x15b1;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x15b2;
    /**
     * Theme_ runs from 0x15b3 (5555) to 0x15e3 (5603), 49 entries. Theme_AppCompat_Light at 0x15c1
     * and Theme_MaterialComponents_Light at 0x15d7 are separate fields, 22 apart.
     */
    public static final int Theme_AppCompat=0x15b3;
    public static final int Theme_AppCompat_CompactMenu=0x15b4;
    public static final int Theme_AppCompat_DayNight=0x15b5;
    public static final int Theme_AppCompat_DayNight_DarkActionBar=0x15b6;
    public static final int Theme_AppCompat_DayNight_Dialog=0x15b7;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=0x15b8;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert=0x15b9;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=0x15ba;
    public static final int Theme_AppCompat_DayNight_NoActionBar=0x15bb;
    public static final int Theme_AppCompat_Dialog=0x15bc;
    public static final int Theme_AppCompat_DialogWhenLarge=0x15bd;
    public static final int Theme_AppCompat_Dialog_Alert=0x15be;
    public static final int Theme_AppCompat_Dialog_MinWidth=0x15bf;
    public static final int Theme_AppCompat_Empty=0x15c0;
    public static final int Theme_AppCompat_Light=0x15c1;
    public static final int Theme_AppCompat_Light_DarkActionBar=0x15c2;
    public static final int Theme_AppCompat_Light_Dialog=0x15c3;
    public static final int Theme_AppCompat_Light_DialogWhenLarge=0x15c4;
    public static final int Theme_AppCompat_Light_Dialog_Alert=0x15c5;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth=0x15c6;
    public static final int Theme_AppCompat_Light_NoActionBar=0x15c7;
    public static final int Theme_AppCompat_NoActionBar=0x15c8;
    public static final int Theme_Design=0x15c9;
    public static final int Theme_Design_BottomSheetDialog=0x15ca;
    public static final int Theme_Design_Light=0x15cb;
    public static final int Theme_Design_Light_BottomSheetDialog=0x15cc;
    public static final int Theme_Design_Light_NoActionBar=0x15cd;
    public static final int Theme_Design_NoActionBar=0x15ce;
    /**
     * Theme_MaterialComponents_ spans 0x15cf (5583) to 0x15e3 (5603). Each _Bridge name is its own
     * constant, for example Theme_MaterialComponents_Bridge at 0x15d1.
     */
    public static final int Theme_MaterialComponents=0x15cf;
    public static final int Theme_MaterialComponents_BottomSheetDialog=0x15d0;
    public static final int Theme_MaterialComponents_Bridge=0x15d1;
    public static final int Theme_MaterialComponents_CompactMenu=0x15d2;
    public static final int Theme_MaterialComponents_Dialog=0x15d3;
    public static final int Theme_MaterialComponents_DialogWhenLarge=0x15d4;
    public static final int Theme_MaterialComponents_Dialog_Alert=0x15d5;
    public static final int Theme_MaterialComponents_Dialog_MinWidth=0x15d6;
    public static final int Theme_MaterialComponents_Light=0x15d7;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog=0x15d8;
    public static final int Theme_MaterialComponents_Light_Bridge=0x15d9;
    public static final int Theme_MaterialComponents_Light_DarkActionBar=0x15da;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x15db;
    public static final int Theme_MaterialComponents_Light_Dialog=0x15dc;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge=0x15dd;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert=0x15de;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=0x15df;
    public static final int Theme_MaterialComponents_Light_NoActionBar=0x15e0;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=0x15e1;
    public static final int Theme_MaterialComponents_NoActionBar=0x15e2;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge=0x15e3;
    /**
     * Widget_ is the longest run in style, from 0x15e4 (5604) to 0x165f (5727), 124 entries.
     */
    public static final int Widget_AppCompat_ActionBar=0x15e4;
    public static final int Widget_AppCompat_ActionBar_Solid=0x15e5;
    public static final int Widget_AppCompat_ActionBar_TabBar=0x15e6;
    public static final int Widget_AppCompat_ActionBar_TabText=0x15e7;
    public static final int Widget_AppCompat_ActionBar_TabView=0x15e8;
    public static final int Widget_AppCompat_ActionButton=0x15e9;
    public static final int Widget_AppCompat_ActionButton_CloseMode=0x15ea;
    public static final int Widget_AppCompat_ActionButton_Overflow=0x15eb;
    public static final int Widget_AppCompat_ActionMode=0x15ec;
    public static final int Widget_AppCompat_ActivityChooserView=0x15ed;
    public static final int Widget_AppCompat_AutoCompleteTextView=0x15ee;
    public static final int Widget_AppCompat_Button=0x15ef;
    public static final int Widget_AppCompat_ButtonBar=0x15f0;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog=0x15f1;
    public static final int Widget_AppCompat_Button_Borderless=0x15f2;
    public static final int Widget_AppCompat_Button_Borderless_Colored=0x15f3;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=0x15f4;
    public static final int Widget_AppCompat_Button_Colored=0x15f5;
    public static final int Widget_AppCompat_Button_Small=0x15f6;
    public static final int Widget_AppCompat_CompoundButton_CheckBox=0x15f7;
    public static final int Widget_AppCompat_CompoundButton_RadioButton=0x15f8;
    public static final int Widget_AppCompat_CompoundButton_Switch=0x15f9;
    public static final int Widget_AppCompat_DrawerArrowToggle=0x15fa;
    public static final int Widget_AppCompat_DropDownItem_Spinner=0x15fb;
    public static final int Widget_AppCompat_EditText=0x15fc;
    public static final int Widget_AppCompat_ImageButton=0x15fd;
    public static final int Widget_AppCompat_Light_ActionBar=0x15fe;
    public static final int Widget_AppCompat_Light_ActionBar_Solid=0x15ff;
    /**
     * The hex digits roll over here from 0x15ff on the line above to 0x1600. That is still a step
     * of one, from 5631 to 5632.
     */
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=0x1600;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar=0x1601;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=0x1602;
    public static final int Widget_AppCompat_Light_ActionBar_TabText=0x1603;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x1604;
    public static final int Widget_AppCompat_Light_ActionBar_TabView=0x1605;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=0x1606;
    public static final int Widget_AppCompat_Light_ActionButton=0x1607;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode=0x1608;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow=0x1609;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse=0x160a;
    public static final int Widget_AppCompat_Light_ActivityChooserView=0x160b;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView=0x160c;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner=0x160d;
    public static final int Widget_AppCompat_Light_ListPopupWindow=0x160e;
    public static final int Widget_AppCompat_Light_ListView_DropDown=0x160f;
    public static final int Widget_AppCompat_Light_PopupMenu=0x1610;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow=0x1611;
    public static final int Widget_AppCompat_Light_SearchView=0x1612;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=0x1613;
    public static final int Widget_AppCompat_ListMenuView=0x1614;
    public static final int Widget_AppCompat_ListPopupWindow=0x1615;
    public static final int Widget_AppCompat_ListView=0x1616;
    public static final int Widget_AppCompat_ListView_DropDown=0x1617;
    public static final int Widget_AppCompat_ListView_Menu=0x1618;
    public static final int Widget_AppCompat_NotificationActionContainer=0x1619;
    public static final int Widget_AppCompat_NotificationActionText=0x161a;
    public static final int Widget_AppCompat_PopupMenu=0x161b;
    public static final int Widget_AppCompat_PopupMenu_Overflow=0x161c;
    public static final int Widget_AppCompat_PopupWindow=0x161d;
    public static final int Widget_AppCompat_ProgressBar=0x161e;
    public static final int Widget_AppCompat_ProgressBar_Horizontal=0x161f;
    public static final int Widget_AppCompat_RatingBar=0x1620;
    public static final int Widget_AppCompat_RatingBar_Indicator=0x1621;
    public static final int Widget_AppCompat_RatingBar_Small=0x1622;
    public static final int Widget_AppCompat_SearchView=0x1623;
    public static final int Widget_AppCompat_SearchView_ActionBar=0x1624;
    public static final int Widget_AppCompat_SeekBar=0x1625;
    public static final int Widget_AppCompat_SeekBar_Discrete=0x1626;
    public static final int Widget_AppCompat_Spinner=0x1627;
    public static final int Widget_AppCompat_Spinner_DropDown=0x1628;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=0x1629;
    public static final int Widget_AppCompat_Spinner_Underlined=0x162a;
    public static final int Widget_AppCompat_TextView=0x162b;
    public static final int Widget_AppCompat_TextView_SpinnerItem=0x162c;
    public static final int Widget_AppCompat_Toolbar=0x162d;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation=0x162e;
    /**
     * Widget_Compat_ takes 0x162f and 0x1630, and Widget_Design_ takes 0x1631 to 0x163a.
     */
    public static final int Widget_Compat_NotificationActionContainer=0x162f;
    public static final int Widget_Compat_NotificationActionText=0x1630;
    public static final int Widget_Design_AppBarLayout=0x1631;
    public static final int Widget_Design_BottomNavigationView=0x1632;
    public static final int Widget_Design_BottomSheet_Modal=0x1633;
    public static final int Widget_Design_CollapsingToolbar=0x1634;
    public static final int Widget_Design_FloatingActionButton=0x1635;
    public static final int Widget_Design_NavigationView=0x1636;
    public static final int Widget_Design_ScrimInsetsFrameLayout=0x1637;
    public static final int Widget_Design_Snackbar=0x1638;
    public static final int Widget_Design_TabLayout=0x1639;
    public static final int Widget_Design_TextInputLayout=0x163a;
    /**
     * Widget_MaterialComponents_ runs from 0x163b (5691) to 0x165e (5726).
     * Widget_Support_CoordinatorLayout then closes the Widget_ run at 0x165f.
     */
    public static final int Widget_MaterialComponents_BottomAppBar=0x163b;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored=0x163c;
    public static final int Widget_MaterialComponents_BottomNavigationView=0x163d;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored=0x163e;
    public static final int Widget_MaterialComponents_BottomSheet_Modal=0x163f;
    public static final int Widget_MaterialComponents_Button=0x1640;
    public static final int Widget_MaterialComponents_Button_Icon=0x1641;
    public static final int Widget_MaterialComponents_Button_OutlinedButton=0x1642;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=0x1643;
    public static final int Widget_MaterialComponents_Button_TextButton=0x1644;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog=0x1645;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=0x1646;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon=0x1647;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton=0x1648;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=0x1649;
    public static final int Widget_MaterialComponents_CardView=0x164a;
    public static final int Widget_MaterialComponents_ChipGroup=0x164b;
    public static final int Widget_MaterialComponents_Chip_Action=0x164c;
    public static final int Widget_MaterialComponents_Chip_Choice=0x164d;
    public static final int Widget_MaterialComponents_Chip_Entry=0x164e;
    public static final int Widget_MaterialComponents_Chip_Filter=0x164f;
    public static final int Widget_MaterialComponents_FloatingActionButton=0x1650;
    public static final int Widget_MaterialComponents_NavigationView=0x1651;
    public static final int Widget_MaterialComponents_Snackbar=0x1652;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth=0x1653;
    public static final int Widget_MaterialComponents_TabLayout=0x1654;
    public static final int Widget_MaterialComponents_TabLayout_Colored=0x1655;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=0x1656;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=0x1657;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=0x1658;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x1659;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=0x165a;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=0x165b;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=0x165c;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=0x165d;
    public static final int Widget_MaterialComponents_Toolbar=0x165e;
    public static final int Widget_Support_CoordinatorLayout=0x165f;
    /**
     * From here the names start with a lowercase letter. authsdk_ takes 0x1660 to 0x1664, and
     * start_dialog takes 0x1665.
     */
    public static final int authsdk_activity_dialog=0x1660;
    public static final int authsdk_app_theme_day=0x1661;
    public static final int authsdk_app_theme_light=0x1662;
    public static final int authsdk_dialog=0x1663;
    public static final int authsdk_loading_dialog=0x1664;
    public static final int start_dialog=0x1665;
    /**
     * The ysf_ entries take 0x1666 to 0x1671. Their last value, 5745, is directly below
     * styleable's first value of 5746.
     */
    public static final int ysf_dialog_default_style=0x1666;
    public static final int ysf_dialog_query_product_style=0x1667;
    public static final int ysf_dialog_window_animation_style=0x1668;
    public static final int ysf_form_dialog_style=0x1669;
    public static final int ysf_horizontal_light_thin_divider=0x166a;
    public static final int ysf_leave_msg_field_list_item_value=0x166b;
    public static final int ysf_leave_msg_theme=0x166c;
    public static final int ysf_list_view=0x166d;
    public static final int ysf_media_select_theme=0x166e;
    public static final int ysf_popup_dialog_style=0x166f;
    public static final int ysf_product_dialogWindowAnim=0x1670;
    public static final int ysf_window_theme=0x1671;
    }


  /**
   * Uses hex literals from 0x120b (4619) to 0x1295 (4757). That range lies below style's lowest
   * value of 5191, so no string value matches a style value.
   */
  public static final class string {
    /**
     * abc_ names take 0x120b to 0x1233, which is 4619 to 4659.
     */
    public static final int abc_action_bar_home_description=0x120b;
    public static final int abc_action_bar_home_description_format=0x120c;
    public static final int abc_action_bar_home_subtitle_description_format=0x120d;
    public static final int abc_action_bar_up_description=0x120e;
    public static final int abc_action_menu_overflow_description=0x120f;
    public static final int abc_action_mode_done=0x1210;
    public static final int abc_activity_chooser_view_see_all=0x1211;
    public static final int abc_activitychooserview_choose_application=0x1212;
    public static final int abc_capital_off=0x1213;
    public static final int abc_capital_on=0x1214;
    /**
     * The abc_font_family_ entries take 0x1215 to 0x1220, twelve values. Display 1 to 4 sit at
     * 0x1219 to 0x121c.
     */
    public static final int abc_font_family_body_1_material=0x1215;
    public static final int abc_font_family_body_2_material=0x1216;
    public static final int abc_font_family_button_material=0x1217;
    public static final int abc_font_family_caption_material=0x1218;
    public static final int abc_font_family_display_1_material=0x1219;
    public static final int abc_font_family_display_2_material=0x121a;
    public static final int abc_font_family_display_3_material=0x121b;
    public static final int abc_font_family_display_4_material=0x121c;
    public static final int abc_font_family_headline_material=0x121d;
    public static final int abc_font_family_menu_material=0x121e;
    public static final int abc_font_family_subhead_material=0x121f;
    public static final int abc_font_family_title_material=0x1220;
    /**
     * The nine abc_menu_ shortcut labels take 0x1221 to 0x1229. abc_prepend_shortcut_label follows
     * at 0x122a.
     */
    public static final int abc_menu_alt_shortcut_label=0x1221;
    public static final int abc_menu_ctrl_shortcut_label=0x1222;
    public static final int abc_menu_delete_shortcut_label=0x1223;
    public static final int abc_menu_enter_shortcut_label=0x1224;
    public static final int abc_menu_function_shortcut_label=0x1225;
    public static final int abc_menu_meta_shortcut_label=0x1226;
    public static final int abc_menu_shift_shortcut_label=0x1227;
    public static final int abc_menu_space_shortcut_label=0x1228;
    public static final int abc_menu_sym_shortcut_label=0x1229;
    public static final int abc_prepend_shortcut_label=0x122a;
    public static final int abc_search_hint=0x122b;
    public static final int abc_searchview_description_clear=0x122c;
    public static final int abc_searchview_description_query=0x122d;
    public static final int abc_searchview_description_search=0x122e;
    public static final int abc_searchview_description_submit=0x122f;
    public static final int abc_searchview_description_voice=0x1230;
    public static final int abc_shareactionprovider_share_with=0x1231;
    public static final int abc_shareactionprovider_share_with_application=0x1232;
    public static final int abc_toolbar_collapse_description=0x1233;
    /**
     * The three alipay_ entries take 0x1234 to 0x1236, right after the last abc_ value 0x1233.
     */
    public static final int alipay_standard_sdk_loading=0x1234;
    public static final int alipay_standard_sdk_loading_go_auth=0x1235;
    public static final int alipay_standard_sdk_loading_go_pay=0x1236;
    public static final int aoshu=0x1237;
    public static final int app_name=0x1238;
    public static final int appbar_scrolling_view_behavior=0x1239;
    public static final int authsdk_app_name=0x123a;
    public static final int back_to_mulu2=0x123b;
    public static final int bottom_sheet_behavior=0x123c;
    /**
     * The four brvah_ entries take 0x123d to 0x1240. btn_continue, btn_spjj and btn_submit follow
     * at 0x1241 to 0x1243.
     */
    public static final int brvah_app_name=0x123d;
    public static final int brvah_load_end=0x123e;
    public static final int brvah_load_failed=0x123f;
    public static final int brvah_loading=0x1240;
    public static final int btn_continue=0x1241;
    public static final int btn_spjj=0x1242;
    public static final int btn_submit=0x1243;
    public static final int character_counter_content_description=0x1244;
    public static final int character_counter_pattern=0x1245;
    public static final int choice_correct=0x1246;
    public static final int choice_error=0x1247;
    public static final int email_login=0x1248;
    public static final int fab_transformation_scrim_behavior=0x1249;
    public static final int fab_transformation_sheet_behavior=0x124a;
    public static final int get_verification_code=0x124b;
    public static final int hide_bottom_view_on_scroll_behavior=0x124c;
    public static final int huawei_power_1=0x124d;
    public static final int huawei_power_2=0x124e;
    public static final int input_lieshi=0x124f;
    public static final int input_phone=0x1250;
    public static final int input_verification_code=0x1251;
    public static final int jurisdiction_2=0x1252;
    public static final int lianxiti=0x1253;
    public static final int listen=0x1254;
    public static final int lyl=0x1255;
    public static final int mianfei=0x1256;
    public static final int mtrl_chip_close_icon_content_description=0x1257;
    public static final int next_lesson=0x1258;
    /**
     * objective and objective1 to objective6 are seven separate fields, 0x1259 to 0x125f.
     * objectiveN holds 0x1259 plus N, but Java gives no way to index them as an array.
     */
    public static final int objective=0x1259;
    public static final int objective1=0x125a;
    public static final int objective2=0x125b;
    public static final int objective3=0x125c;
    public static final int objective4=0x125d;
    public static final int objective5=0x125e;
    public static final int objective6=0x125f;
    public static final int password_toggle_content_description=0x1260;
    public static final int path_password_eye=0x1261;
    public static final int path_password_eye_mask_strike_through=0x1262;
    public static final int path_password_eye_mask_visible=0x1263;
    public static final int path_password_strike_through=0x1264;
    /**
     * The nine permission_name_ entries take 0x1265 to 0x126d, which is 4709 to 4717.
     */
    public static final int permission_name_calendar=0x1265;
    public static final int permission_name_camera=0x1266;
    public static final int permission_name_contacts=0x1267;
    public static final int permission_name_location=0x1268;
    public static final int permission_name_microphone=0x1269;
    public static final int permission_name_phone=0x126a;
    public static final int permission_name_sensors=0x126b;
    public static final int permission_name_sms=0x126c;
    public static final int permission_name_storage=0x126d;
    public static final int phone_login=0x126e;
    public static final int press_record=0x126f;
    public static final int privacy_policy=0x1270;
    public static final int redo=0x1271;
    public static final int redoxiti=0x1272;
    public static final int search_menu_title=0x1273;
    public static final int setting=0x1274;
    public static final int skip=0x1275;
    public static final int status_bar_notification_info_overflow=0x1276;
    /**
     * The seven sx_ entries take 0x1277 to 0x127d.
     */
    public static final int sx_dy_content=0x1277;
    public static final int sx_qm_content=0x1278;
    public static final int sx_qz_content=0x1279;
    public static final int sx_start_practice=0x127a;
    public static final int sx_start_test=0x127b;
    public static final int sx_study_content=0x127c;
    public static final int sx_title_practice=0x127d;
    /**
     * text_correct (0x127e), text_error (0x127f), text_error1 (0x1280) and text_error2 (0x1281)
     * are distinct constants. A suffix digit in a name has nothing to do with the value.
     */
    public static final int text_correct=0x127e;
    public static final int text_error=0x127f;
    public static final int text_error1=0x1280;
    public static final int text_error2=0x1281;
    public static final int try_again=0x1282;
    public static final int user_agreement=0x1283;
    public static final int xiti_next=0x1284;
    public static final int xiti_over=0x1285;
    public static final int xqb=0x1286;
    /**
     * ysf_ names take 0x1287 to 0x1295. 0x1295 is 4096 + 2×256 + 9×16 + 5 = 4757, the highest
     * string value.
     */
    public static final int ysf_abandon_edit=0x1287;
    public static final int ysf_activity_file_download=0x1288;
    public static final int ysf_activity_leave_message_detail=0x1289;
    public static final int ysf_afternoon_str=0x128a;
    public static final int ysf_again_evaluation=0x128b;
    public static final int ysf_again_select=0x128c;
    public static final int ysf_album_activity_label=0x128d;
    public static final int ysf_album_name_all=0x128e;
    public static final int ysf_already_cancel=0x128f;
    public static final int ysf_already_evaluation=0x1290;
    public static final int ysf_already_evaluation_str=0x1291;
    public static final int ysf_already_input_info=0x1292;
    public static final int ysf_already_quit_advisory=0x1293;
    public static final int ysf_already_quit_session=0x1294;
    public static final int ysf_already_reminders=0x1295;
    }


    /**
     * Holds the two lowest values in R2, 47 and 48. R2.styleable.AppCompatTheme_actionBarDivider
     * (5853) and R2.styleable.AppCompatTheme_actionBarItemBackground (5854) end in the same words,
     * but they are different fields with different values.
     */
    public static final class attr {
        public static final int actionBarDivider = 47;
        public static final int actionBarItemBackground = 48;
    }


    /**
     * Spans 738 to 1207 in decimal, one higher per entry. No color value overlaps the bool range
     * of 697 to 702 or the attr values 47 and 48. Names here are ordinary identifiers; to the
     * compiler their letters and digits carry no meaning beyond naming the field.
     */
    public static final class color {
        /**
         * Entries whose names start with a followed by a digit take 738 to 769. abc_ names begin
         * at 770.
         */
        public static final int a4b670f = 738;
        public static final int a50000000 = 739;
        public static final int a506b901c = 740;
        public static final int a5099ce28 = 741;
        public static final int a50bca955 = 742;
        public static final int a50d81b60 = 743;
        public static final int a50fabc10 = 744;
        public static final int a5274e2 = 745;
        public static final int a545454 = 746;
        public static final int a54befe = 747;
        public static final int a58a700 = 748;
        public static final int a606060 = 749;
        public static final int a6b901c = 750;
        public static final int a6da299 = 751;
        public static final int a6ddae6 = 752;
        public static final int a70000000 = 753;
        public static final int a71981e = 754;
        public static final int a72c82f = 755;
        public static final int a765240 = 756;
        public static final int a78c800 = 757;
        public static final int a79c96 = 758;
        public static final int a80000000 = 759;
        public static final int a8050595A = 760;
        public static final int a808080 = 761;
        public static final int a846453 = 762;
        public static final int a858585 = 763;
        public static final int a9033a6 = 764;
        public static final int a909090 = 765;
        public static final int a979797 = 766;
        public static final int a999999 = 767;
        public static final int a99ce28 = 768;
        public static final int a9a9a9a = 769;
        /**
         * abc_ names take 770 to 796. They are separate from R2.string's abc_ fields, which lie
         * between 4619 and 4659.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 770;
        public static final int abc_background_cache_hint_selector_material_light = 771;
        public static final int abc_btn_colored_borderless_text_material = 772;
        public static final int abc_btn_colored_text_material = 773;
        public static final int abc_color_highlight_material = 774;
        public static final int abc_decor_view_status_guard = 775;
        public static final int abc_decor_view_status_guard_light = 776;
        public static final int abc_hint_foreground_material_dark = 777;
        public static final int abc_hint_foreground_material_light = 778;
        public static final int abc_input_method_navigation_guard = 779;
        public static final int abc_primary_text_disable_only_material_dark = 780;
        public static final int abc_primary_text_disable_only_material_light = 781;
        public static final int abc_primary_text_material_dark = 782;
        public static final int abc_primary_text_material_light = 783;
        public static final int abc_search_url_text = 784;
        public static final int abc_search_url_text_normal = 785;
        public static final int abc_search_url_text_pressed = 786;
        public static final int abc_search_url_text_selected = 787;
        public static final int abc_secondary_text_material_dark = 788;
        public static final int abc_secondary_text_material_light = 789;
        public static final int abc_tint_btn_checkable = 790;
        public static final int abc_tint_default = 791;
        public static final int abc_tint_edittext = 792;
        public static final int abc_tint_seek_thumb = 793;
        public static final int abc_tint_spinner = 794;
        public static final int abc_tint_switch_thumb = 795;
        public static final int abc_tint_switch_track = 796;
        /**
         * The names from acacac to b6b6b6 take 797 to 809. accent_material_dark and
         * accent_material_light at 798 and 799 sit among them in name order.
         */
        public static final int acacac = 797;
        public static final int accent_material_dark = 798;
        public static final int accent_material_light = 799;
        public static final int ae5200 = 800;
        public static final int aedea3 = 801;
        public static final int af8f8f8 = 802;
        public static final int afafaf = 803;
        public static final int al00000000 = 804;
        public static final int alpha000 = 805;
        public static final int androidx_core_ripple_material_light = 806;
        public static final int androidx_core_secondary_text_default_material_light = 807;
        public static final int b4a096 = 808;
        public static final int b6b6b6 = 809;
        public static final int background_floating_material_dark = 810;
        public static final int background_floating_material_light = 811;
        public static final int background_material_dark = 812;
        public static final int background_material_light = 813;
        public static final int bca955 = 814;
        public static final int bfbfbf = 815;
        public static final int bijiaoqitvcolorselector = 816;
        public static final int bright_foreground_disabled_material_dark = 817;
        public static final int bright_foreground_disabled_material_light = 818;
        public static final int bright_foreground_inverse_material_dark = 819;
        public static final int bright_foreground_inverse_material_light = 820;
        public static final int bright_foreground_material_dark = 821;
        public static final int bright_foreground_material_light = 822;
        public static final int button_material_dark = 823;
        public static final int button_material_light = 824;
        /**
         * Names of c followed by characters take 825 to 871. cardBodyColor follows at 872.
         */
        public static final int c000000 = 825;
        public static final int c00a2fe = 826;
        public static final int c00be0c = 827;
        public static final int c113e31 = 828;
        public static final int c16c99a = 829;
        public static final int c222222 = 830;
        public static final int c22ab39 = 831;
        public static final int c29a1f7 = 832;
        public static final int c2a7774 = 833;
        public static final int c2c3c3 = 834;
        public static final int c2e8767 = 835;
        public static final int c303030 = 836;
        public static final int c33000000 = 837;
        public static final int c333333 = 838;
        public static final int c3a3a3a = 839;
        public static final int c424242 = 840;
        public static final int c459c6f = 841;
        public static final int c45a3f5 = 842;
        public static final int c47bcff = 843;
        public static final int c4abbfb = 844;
        public static final int c4d4d4d = 845;
        public static final int c4f096 = 846;
        public static final int c50c027 = 847;
        public static final int c52c06e = 848;
        public static final int c585858 = 849;
        public static final int c5baef5 = 850;
        public static final int c60000000 = 851;
        public static final int c616161 = 852;
        public static final int c656565 = 853;
        public static final int c65bdf9 = 854;
        public static final int c666666 = 855;
        public static final int c67c95e = 856;
        public static final int c692b00 = 857;
        public static final int c737373 = 858;
        public static final int c7960e = 859;
        public static final int c7e7e7e = 860;
        public static final int c888888 = 861;
        public static final int c898989 = 862;
        public static final int c8c8e8f = 863;
        public static final int c959595 = 864;
        public static final int c999999 = 865;
        public static final int ca4a4a4 = 866;
        public static final int ca8a8a8 = 867;
        public static final int cacacac = 868;
        public static final int cadadad = 869;
        public static final int cadaeaf = 870;
        public static final int cafafaf = 871;
        /**
         * cardShadowColor_0 to cardShadowColor_8 are nine separate fields from 873 to 881, so
         * cardShadowColor_N holds 873 plus N. For example, cardShadowColor_5 is 878.
         */
        public static final int cardBodyColor = 872;
        public static final int cardShadowColor_0 = 873;
        public static final int cardShadowColor_1 = 874;
        public static final int cardShadowColor_2 = 875;
        public static final int cardShadowColor_3 = 876;
        public static final int cardShadowColor_4 = 877;
        public static final int cardShadowColor_5 = 878;
        public static final int cardShadowColor_6 = 879;
        public static final int cardShadowColor_7 = 880;
        public static final int cardShadowColor_8 = 881;
        /**
         * The four cardview_ entries take 882 to 885. They come after the cardShadowColor_ names
         * because in "cardShadow" the capital S has a lower character code than the lowercase v in
         * "cardview".
         */
        public static final int cardview_dark_background = 882;
        public static final int cardview_light_background = 883;
        public static final int cardview_shadow_end_color = 884;
        public static final int cardview_shadow_start_color = 885;
        public static final int cb0b1b2 = 886;
        public static final int cb7b7b7 = 887;
        public static final int cc1c1c1 = 888;
        public static final int cc4d26 = 889;
        public static final int cc6c6c6 = 890;
        public static final int cc7960e = 891;
        public static final int ccccccc = 892;
        public static final int cccccce = 893;
        public static final int ccdced3 = 894;
        public static final int cd1d1d1 = 895;
        public static final int cd5d5d5 = 896;
        public static final int cdadada = 897;
        public static final int cdb9556 = 898;
        public static final int cdcdbe0 = 899;
        public static final int cdd8134 = 900;
        public static final int cdddddd = 901;
        public static final int cdfdfdf = 902;
        public static final int ce6313e = 903;
        public static final int ce9d65e = 904;
        public static final int cebebeb = 905;
        public static final int cee5c35 = 906;
        public static final int cf06030 = 907;
        public static final int cf0f0f0 = 908;
        public static final int cf1f1f1 = 909;
        public static final int cf3f3f3 = 910;
        public static final int cf5f5f5 = 911;
        public static final int cf5f7f6 = 912;
        public static final int cf7dfaa = 913;
        public static final int cfa9b4f = 914;
        public static final int cfbc619 = 915;
        public static final int cfdcc32 = 916;
        public static final int cfe5c14 = 917;
        public static final int cfebfd = 918;
        public static final int cff404040 = 919;
        public static final int cff6521 = 920;
        public static final int cff6900 = 921;
        public static final int cff8500 = 922;
        public static final int cfff0aa = 923;
        public static final int cffffff = 924;
        /**
         * colorAccent (925), colorPrimary (926) and colorPrimaryDark (927) are plain fields.
         * styleable holds same-named members under prefixes, such as AppCompatTheme_colorAccent at
         * 5903.
         */
        public static final int colorAccent = 925;
        public static final int colorPrimary = 926;
        public static final int colorPrimaryDark = 927;
        public static final int d5d5d5 = 928;
        public static final int d8d8d8 = 929;
        public static final int danfen = 930;
        public static final int danlv = 931;
        public static final int db670f = 932;
        public static final int dd4430 = 933;
        public static final int ddf1ff = 934;
        /**
         * The 13 design_ entries take 935 to 947.
         */
        public static final int design_bottom_navigation_shadow_color = 935;
        public static final int design_default_color_primary = 936;
        public static final int design_default_color_primary_dark = 937;
        public static final int design_error = 938;
        public static final int design_fab_shadow_end_color = 939;
        public static final int design_fab_shadow_mid_color = 940;
        public static final int design_fab_shadow_start_color = 941;
        public static final int design_fab_stroke_end_inner_color = 942;
        public static final int design_fab_stroke_end_outer_color = 943;
        public static final int design_fab_stroke_top_inner_color = 944;
        public static final int design_fab_stroke_top_outer_color = 945;
        public static final int design_snackbar_background_color = 946;
        public static final int design_tint_password_toggle = 947;
        public static final int dim_foreground_disabled_material_dark = 948;
        public static final int dim_foreground_disabled_material_light = 949;
        public static final int dim_foreground_material_dark = 950;
        public static final int dim_foreground_material_light = 951;
        public static final int e0eff8 = 952;
        /**
         * Identifiers are case-sensitive, so mixed-case names such as e1AC138 (953) and e2BB1F3
         * (956) must be written exactly. A name typed in different case refers to a field that
         * does not exist and will not compile.
         */
        public static final int e1AC138 = 953;
        public static final int e1cb0f6 = 954;
        public static final int e1e1e1 = 955;
        public static final int e2BB1F3 = 956;
        public static final int e3e3e3e = 957;
        public static final int e434343 = 958;
        public static final int e484848 = 959;
        public static final int e545454 = 960;
        public static final int e58CC02 = 961;
        public static final int e5e5e5 = 962;
        public static final int e5f4f8 = 963;
        public static final int e6e6e6 = 964;
        public static final int e70b725 = 965;
        public static final int e76363 = 966;
        public static final int e7d5af = 967;
        public static final int e8ab00 = 968;
        public static final int e92b2b = 969;
        public static final int eB8EECA = 970;
        public static final int eD4FFB8 = 971;
        public static final int eD6FFB8 = 972;
        public static final int eDCF3FF = 973;
        public static final int eFFDE25 = 974;
        public static final int ea2b2b = 975;
        public static final int ededed = 976;
        public static final int ee6b5b = 977;
        public static final int ef44123 = 978;
        public static final int ef662d = 979;
        public static final int error_color_material_dark = 980;
        public static final int error_color_material_light = 981;
        /**
         * Names starting with f take 982 to 1008, ending at ffffff. foreground_material_dark
         * follows at 1009.
         */
        public static final int f0f0f0 = 982;
        public static final int f1f1f1 = 983;
        public static final int f2f2f2 = 984;
        public static final int f57070 = 985;
        public static final int f7e7d2 = 986;
        public static final int fabc10 = 987;
        public static final int fbc940 = 988;
        public static final int fbfbfb = 989;
        public static final int fenhong = 990;
        public static final int ff4b4b = 991;
        public static final int ff5d2b = 992;
        public static final int ff8a00 = 993;
        public static final int ff942d = 994;
        public static final int ff9657 = 995;
        public static final int ffb41e = 996;
        public static final int ffc0c0 = 997;
        public static final int ffc115 = 998;
        public static final int ffc637 = 999;
        public static final int ffcc33 = 1000;
        public static final int ffcebf = 1001;
        public static final int ffd475 = 1002;
        public static final int ffd83b = 1003;
        public static final int ffe6ba = 1004;
        public static final int ffeac0 = 1005;
        public static final int ffeee3 = 1006;
        public static final int fff2da = 1007;
        public static final int ffffff = 1008;
        public static final int foreground_material_dark = 1009;
        public static final int foreground_material_light = 1010;
        public static final int highlighted_text_material_dark = 1011;
        public static final int highlighted_text_material_light = 1012;
        public static final int huise = 1013;
        public static final int jiafabiaozhengque = 1014;
        /**
         * keybgColor_0 to keybgColor_8 take 1015 to 1023, so keybgColor_N holds 1015 plus N. For
         * example, keybgColor_3 is 1018.
         */
        public static final int keybgColor_0 = 1015;
        public static final int keybgColor_1 = 1016;
        public static final int keybgColor_2 = 1017;
        public static final int keybgColor_3 = 1018;
        public static final int keybgColor_4 = 1019;
        public static final int keybgColor_5 = 1020;
        public static final int keybgColor_6 = 1021;
        public static final int keybgColor_7 = 1022;
        public static final int keybgColor_8 = 1023;
        /**
         * The material_ entries take 1024 to 1035. material_grey_50 at 1031 comes after
         * material_grey_300 at 1030, because "5" is compared against "3" as text, not 50 against
         * 300 as numbers.
         */
        public static final int material_blue_grey_800 = 1024;
        public static final int material_blue_grey_900 = 1025;
        public static final int material_blue_grey_950 = 1026;
        public static final int material_deep_teal_200 = 1027;
        public static final int material_deep_teal_500 = 1028;
        public static final int material_grey_100 = 1029;
        public static final int material_grey_300 = 1030;
        public static final int material_grey_50 = 1031;
        public static final int material_grey_600 = 1032;
        public static final int material_grey_800 = 1033;
        public static final int material_grey_850 = 1034;
        public static final int material_grey_900 = 1035;
        /**
         * The 26 mtrl_ entries take 1036 to 1061.
         */
        public static final int mtrl_bottom_nav_colored_item_tint = 1036;
        public static final int mtrl_bottom_nav_item_tint = 1037;
        public static final int mtrl_btn_bg_color_disabled = 1038;
        public static final int mtrl_btn_bg_color_selector = 1039;
        public static final int mtrl_btn_ripple_color = 1040;
        public static final int mtrl_btn_stroke_color_selector = 1041;
        public static final int mtrl_btn_text_btn_ripple_color = 1042;
        public static final int mtrl_btn_text_color_disabled = 1043;
        public static final int mtrl_btn_text_color_selector = 1044;
        public static final int mtrl_btn_transparent_bg_color = 1045;
        public static final int mtrl_chip_background_color = 1046;
        public static final int mtrl_chip_close_icon_tint = 1047;
        public static final int mtrl_chip_ripple_color = 1048;
        public static final int mtrl_chip_text_color = 1049;
        public static final int mtrl_fab_ripple_color = 1050;
        public static final int mtrl_scrim_color = 1051;
        public static final int mtrl_tabs_colored_ripple_color = 1052;
        public static final int mtrl_tabs_icon_color_selector = 1053;
        public static final int mtrl_tabs_icon_color_selector_colored = 1054;
        public static final int mtrl_tabs_legacy_text_color_selector = 1055;
        public static final int mtrl_tabs_ripple_color = 1056;
        public static final int mtrl_text_btn_text_color_selector = 1057;
        public static final int mtrl_textinput_default_box_stroke_color = 1058;
        public static final int mtrl_textinput_disabled_color = 1059;
        public static final int mtrl_textinput_filled_box_default_background_color = 1060;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1061;
        /**
         * notification_ entries take 1062 to 1064, and pns_action_bar_background takes 1065. The
         * primary_ names then run from 1066 to 1073.
         */
        public static final int notification_action_color_filter = 1062;
        public static final int notification_icon_bg_color = 1063;
        public static final int notification_material_background_media_default_color = 1064;
        public static final int pns_action_bar_background = 1065;
        public static final int primary_dark_material_dark = 1066;
        public static final int primary_dark_material_light = 1067;
        public static final int primary_material_dark = 1068;
        public static final int primary_material_light = 1069;
        public static final int primary_text_default_material_dark = 1070;
        public static final int primary_text_default_material_light = 1071;
        public static final int primary_text_disabled_material_dark = 1072;
        public static final int primary_text_disabled_material_light = 1073;
        public static final int qianhong = 1074;
        public static final int qianhuang = 1075;
        public static final int qianlv = 1076;
        public static final int red = 1077;
        public static final int ripple_material_dark = 1078;
        public static final int ripple_material_light = 1079;
        public static final int secondary_text_default_material_dark = 1080;
        public static final int secondary_text_default_material_light = 1081;
        public static final int secondary_text_disabled_material_dark = 1082;
        public static final int secondary_text_disabled_material_light = 1083;
        public static final int shenhuang = 1084;
        public static final int suanzhunum = 1085;
        public static final int switch_thumb_disabled_material_dark = 1086;
        public static final int switch_thumb_disabled_material_light = 1087;
        public static final int switch_thumb_material_dark = 1088;
        public static final int switch_thumb_material_light = 1089;
        public static final int switch_thumb_normal_material_dark = 1090;
        public static final int switch_thumb_normal_material_light = 1091;
        public static final int textblack = 1092;
        public static final int textred = 1093;
        public static final int titleSelect = 1094;
        public static final int titleUnSelect = 1095;
        public static final int tooltip_background_dark = 1096;
        public static final int tooltip_background_light = 1097;
        public static final int transparent = 1098;
        /**
         * ysf_ names run from 1099 to 1206, 108 entries. Within them, capital letters sort before
         * lowercase, so ysf_grey_F9F9F9 at 1158 comes before ysf_grey_b1b1b1 at 1159.
         */
        public static final int ysf_album_dropdown_count_text = 1099;
        public static final int ysf_album_dropdown_thumbnail_placeholder = 1100;
        public static final int ysf_album_dropdown_title_text = 1101;
        public static final int ysf_album_empty_view = 1102;
        public static final int ysf_album_popup_bg = 1103;
        public static final int ysf_announcement_back = 1104;
        public static final int ysf_black = 1105;
        public static final int ysf_black_222222 = 1106;
        public static final int ysf_black_2b2b2b = 1107;
        public static final int ysf_black_30000000 = 1108;
        public static final int ysf_black_333333 = 1109;
        public static final int ysf_black_80000000 = 1110;
        public static final int ysf_black_b3000000 = 1111;
        public static final int ysf_blue_337EFF = 1112;
        public static final int ysf_blue_4F82AE = 1113;
        public static final int ysf_blue_5092e1 = 1114;
        public static final int ysf_blue_529DF9 = 1115;
        public static final int ysf_blue_5e94e2 = 1116;
        public static final int ysf_blue_61a7ea = 1117;
        public static final int ysf_blue_81d4fa = 1118;
        public static final int ysf_blue_9ac0fe = 1119;
        public static final int ysf_blue_bbd6f5 = 1120;
        public static final int ysf_blue_cbe0ff = 1121;
        public static final int ysf_bot_logistic_text_color_selector = 1122;
        public static final int ysf_bot_logistic_time_color_selector = 1123;
        public static final int ysf_btn_circle_text_color = 1124;
        public static final int ysf_btn_common_text_color_selector = 1125;
        public static final int ysf_button_color_state_list = 1126;
        public static final int ysf_capture = 1127;
        public static final int ysf_check_original_radio_disable = 1128;
        public static final int ysf_color_EBEDF0 = 1129;
        public static final int ysf_dark_d9000000 = 1130;
        public static final int ysf_dark_module = 1131;
        public static final int ysf_dark_module_line = 1132;
        public static final int ysf_edit_text_border_default = 1133;
        public static final int ysf_evaluation_dialog_select_text_selector = 1134;
        public static final int ysf_evaluator_label_color = 1135;
        public static final int ysf_evaluator_robot_label_color = 1136;
        public static final int ysf_file_colorAccent = 1137;
        public static final int ysf_file_colorPrimary = 1138;
        public static final int ysf_file_colorPrimaryDark = 1139;
        public static final int ysf_file_defaultColor = 1140;
        public static final int ysf_file_gray = 1141;
        public static final int ysf_file_lightgray = 1142;
        public static final int ysf_file_pick_item_text_color = 1143;
        public static final int ysf_gery_959595 = 1144;
        public static final int ysf_gery_f2f3f5 = 1145;
        public static final int ysf_green_61e19b = 1146;
        public static final int ysf_grey_1A999999 = 1147;
        public static final int ysf_grey_555555 = 1148;
        public static final int ysf_grey_666666 = 1149;
        public static final int ysf_grey_73000000 = 1150;
        public static final int ysf_grey_76838F = 1151;
        public static final int ysf_grey_9976838F = 1152;
        public static final int ysf_grey_999999 = 1153;
        public static final int ysf_grey_DDDDDD = 1154;
        public static final int ysf_grey_E1E3E6 = 1155;
        public static final int ysf_grey_EFEFEF = 1156;
        public static final int ysf_grey_F5F6F7 = 1157;
        public static final int ysf_grey_F9F9F9 = 1158;
        public static final int ysf_grey_b1b1b1 = 1159;
        public static final int ysf_grey_b3b3b3 = 1160;
        public static final int ysf_grey_bfbfbf = 1161;
        public static final int ysf_grey_c5c4c4 = 1162;
        public static final int ysf_grey_cccccc = 1163;
        public static final int ysf_grey_d9d9d9 = 1164;
        public static final int ysf_grey_dbdbdb = 1165;
        public static final int ysf_grey_e0e0e0 = 1166;
        public static final int ysf_grey_e4e4e4 = 1167;
        public static final int ysf_grey_e6e6e6 = 1168;
        public static final int ysf_grey_eaeaea = 1169;
        public static final int ysf_grey_ededed = 1170;
        public static final int ysf_grey_f1f1f1 = 1171;
        public static final int ysf_grey_f3f3f3 = 1172;
        public static final int ysf_grey_f7f7f7 = 1173;
        public static final int ysf_grey_fafafa = 1174;
        public static final int ysf_grey_pressed = 1175;
        public static final int ysf_input_panel_text_757572 = 1176;
        public static final int ysf_item_checkCircle_borderColor = 1177;
        public static final int ysf_item_placeholder = 1178;
        public static final int ysf_line_color_E9E9E9 = 1179;
        public static final int ysf_line_color_e6e7eb = 1180;
        public static final int ysf_notification_bg = 1181;
        public static final int ysf_notification_text = 1182;
        public static final int ysf_picker_unselected_color = 1183;
        public static final int ysf_play_audio_mode_background = 1184;
        public static final int ysf_rec_f24957 = 1185;
        public static final int ysf_recording_background_color = 1186;
        public static final int ysf_red_9d3b39 = 1187;
        public static final int ysf_red_e64340 = 1188;
        public static final int ysf_red_f25058 = 1189;
        public static final int ysf_red_ff611b = 1190;
        public static final int ysf_robot_evaluate_text_selector = 1191;
        public static final int ysf_tab_text_color = 1192;
        public static final int ysf_text_link_color_blue = 1193;
        public static final int ysf_theme_color_disabled = 1194;
        public static final int ysf_theme_color_pressed = 1195;
        public static final int ysf_tips_background_fefcec = 1196;
        public static final int ysf_tips_text_f76a24 = 1197;
        public static final int ysf_title_bar_text_color_dark_selector = 1198;
        public static final int ysf_title_bar_text_color_light_selector = 1199;
        public static final int ysf_title_bar_title_color = 1200;
        public static final int ysf_transparent = 1201;
        public static final int ysf_transparent_color = 1202;
        public static final int ysf_white = 1203;
        public static final int ysf_white_99FFFFFF = 1204;
        public static final int ysf_window_background = 1205;
        public static final int ysf_yellow_ff9900 = 1206;
        /**
         * zhonghuang holds 1207, the last and highest color value.
         */
        public static final int zhonghuang = 1207;
    }


    /**
     * Holds six entries, 697 to 702. No value from 703 to 737 appears in R2, so bool's range stays
     * below color's first value of 738.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 697;
        public static final int abc_allow_stacked_button_bar = 698;
        public static final int abc_config_actionMenuItemAllCaps = 699;
        public static final int abc_config_closeDialogWhenTouchOutside = 700;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 701;
        public static final int mtrl_btn_textappearance_all_caps = 702;
    }
    /**
     * Runs from 6703 to 6762, directly after styleable's highest value of 6702. Like every other
     * field in R2, each id value is a constant expression and can serve as a case label in a
     * switch.
     */
    public static final class id {
        /**
         * BlankkeyShowView at 6703 is the only name that starts with a capital letter, and it is
         * placed ahead of all the lowercase names.
         */
        public static final int BlankkeyShowView = 6703;
        public static final int anserViewLayout = 6704;
        public static final int btn_back = 6705;
        public static final int button_choose_qd = 6706;
        /**
         * The cl_ entries take 6707 to 6713, and clsRoomPaus, clsRoomPlay and clsRoomVideoView
         * follow at 6714 to 6716. cl_correct and cl_correct_bottom are separate fields.
         */
        public static final int cl_correct = 6707;
        public static final int cl_correct_bottom = 6708;
        public static final int cl_error = 6709;
        public static final int cl_error_bottom = 6710;
        public static final int cl_page_choice = 6711;
        public static final int cl_progress = 6712;
        public static final int cl_submit = 6713;
        public static final int clsRoomPaus = 6714;
        public static final int clsRoomPlay = 6715;
        public static final int clsRoomVideoView = 6716;
        public static final int cpb_total_progress = 6717;
        /**
         * The error-named entries, from errFragmentLayout to errorbook_scroll, take 6718 to 6723.
         */
        public static final int errFragmentLayout = 6718;
        public static final int errorClassroom = 6719;
        public static final int errorTypeVideo = 6720;
        public static final int errorbookLayout = 6721;
        public static final int errorbook_nodata = 6722;
        public static final int errorbook_scroll = 6723;
        public static final int iv_back = 6724;
        public static final int iv_choose_fh = 6725;
        public static final int iv_page_playvideo = 6726;
        public static final int layoutPrintTips = 6727;
        public static final int layout_choice = 6728;
        public static final int line_divide = 6729;
        public static final int ll_xitibase_wrong_book = 6730;
        public static final int pb_page_progress = 6731;
        /**
         * recyclerView at 6732 is followed by three recyclerView_choose_ entries at 6733 to 6735.
         * Each is an independent constant.
         */
        public static final int recyclerView = 6732;
        public static final int recyclerView_choose_bb = 6733;
        public static final int recyclerView_choose_nj = 6734;
        public static final int recyclerView_choose_xq = 6735;
        /**
         * The tv_ names run from 6737 to 6752 without a break. The single ttv_video entry comes
         * just before them, at 6736.
         */
        public static final int ttv_video = 6736;
        public static final int tv_choose_bb = 6737;
        public static final int tv_choose_nj = 6738;
        public static final int tv_choose_title = 6739;
        public static final int tv_choose_xq = 6740;
        public static final int tv_count = 6741;
        public static final int tv_errorAnswer = 6742;
        public static final int tv_errorText = 6743;
        public static final int tv_page_choice_title = 6744;
        public static final int tv_parsing = 6745;
        public static final int tv_submit = 6746;
        public static final int tv_time = 6747;
        public static final int tv_title = 6748;
        public static final int tv_version = 6749;
        public static final int tv_video_name = 6750;
        public static final int tv_wrongbook = 6751;
        public static final int tv_xitibase_title = 6752;
        /**
         * tvsxxiti_print and tvsxxiti_tips take 6753 and 6754. The v_, vp_ and xiti names follow
         * up to 6762.
         */
        public static final int tvsxxiti_print = 6753;
        public static final int tvsxxiti_tips = 6754;
        public static final int v_xitibase_totalFollow = 6755;
        public static final int vp_xiti = 6756;
        public static final int xitiBaseScrollView = 6757;
        public static final int xitiViewLayout = 6758;
        public static final int xiti_Layout_answer = 6759;
        public static final int xitibaseLayout = 6760;
        public static final int xitibase_loading = 6761;
        /**
         * xitibase_loadingiv holds 6762, the highest value in R2.
         */
        public static final int xitibase_loadingiv = 6762;
    }
}
