package com.library.xiti_base;

// Holds the styleable attribute constants and the style resource identifier constants.
public final class R2 {
    /**
     * Every field here is a compile-time constant, so javac copies its value into each class that
     * reads it. Changing a number here does not reach callers that were already compiled. They
     * keep the old number without any error until they are rebuilt. Because the fields are
     * constants, they can also be used as switch case labels and annotation arguments, which a
     * value read at run time could not.
     */
    public static final class styleable {
        /**
         * The styleable numbers run without gaps from 6397 here to 6702 at the end, one per line
         * in declaration order: 6702 - 6397 + 1 = 306 entries. Inserting an entry mid-list while
         * keeping the run contiguous shifts every later value by one. Every class compiled against
         * the old values must then be rebuilt.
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
        public static final int MenuView_android_headerBackground = 6416;
        public static final int MenuView_android_horizontalDivider = 6417;
        public static final int MenuView_android_itemBackground = 6418;
        public static final int MenuView_android_itemIconDisabledAlpha = 6419;
        public static final int MenuView_android_itemTextAppearance = 6420;
        public static final int MenuView_android_verticalDivider = 6421;
        public static final int MenuView_android_windowAnimationStyle = 6422;
        public static final int MenuView_preserveIconSpacing = 6423;
        public static final int MenuView_subMenuArrow = 6424;
        public static final int MultipleStatusLayout_customView = 6425;
        public static final int MultipleStatusLayout_emptyView = 6426;
        public static final int MultipleStatusLayout_errorView = 6427;
        public static final int MultipleStatusLayout_loadingView = 6428;
        public static final int MultipleStatusLayout_noNetworkView = 6429;
        public static final int MultipleStatusLayout_requestView = 6430;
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
        public static final int PopupWindow_android_popupAnimationStyle = 6443;
        public static final int PopupWindow_android_popupBackground = 6444;
        public static final int PopupWindow_overlapAnchor = 6445;
        /**
         * PopupWindowBackgroundState comes after every PopupWindow_ entry even though a plain
         * character sort of the full names would put "PopupWindowB" before "PopupWindow_". Entries
         * are grouped by the name before the first attribute part, and each group stays together.
         * Adding a constant at its sorted place therefore means sorting by group first, not by the
         * whole identifier.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 6446;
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
         * RecycleListView precedes RecyclerView because 'L' sorts before 'r'. The two groups
         * differ by one letter, so a constant meant for one group can easily be taken from the
         * other by mistake.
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
        public static final int ScrimInsetsFrameLayout_insetForeground = 6507;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 6508;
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
        public static final int ShapedImageView_ysf_siv_border_color = 6526;
        public static final int ShapedImageView_ysf_siv_border_overlay = 6527;
        public static final int ShapedImageView_ysf_siv_border_width = 6528;
        public static final int ShapedImageView_ysf_siv_fill_color = 6529;
        public static final int ShapedImageView_ysf_siv_shape = 6530;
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
        public static final int StateListDrawable_android_constantSize = 6541;
        public static final int StateListDrawable_android_dither = 6542;
        public static final int StateListDrawable_android_enterFadeDuration = 6543;
        public static final int StateListDrawable_android_exitFadeDuration = 6544;
        public static final int StateListDrawable_android_variablePadding = 6545;
        public static final int StateListDrawable_android_visible = 6546;
        public static final int StateListDrawableItem_android_drawable = 6547;
        public static final int SubsamplingScaleImageView_assetName = 6548;
        public static final int SubsamplingScaleImageView_panEnabled = 6549;
        public static final int SubsamplingScaleImageView_quickScaleEnabled = 6550;
        public static final int SubsamplingScaleImageView_src = 6551;
        public static final int SubsamplingScaleImageView_tileBackgroundColor = 6552;
        public static final int SubsamplingScaleImageView_zoomEnabled = 6553;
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
        public static final int ThemeEnforcement_android_textAppearance = 6640;
        public static final int ThemeEnforcement_enforceMaterialTheme = 6641;
        public static final int ThemeEnforcement_enforceTextAppearance = 6642;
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
        public static final int WaveView_bgColor = 6684;
        public static final int WaveView_hasText = 6685;
        public static final int YViewPager_circulationCount = 6686;
        public static final int YViewPager_circulatory = 6687;
        public static final int YViewPager_orientation = 6688;
        public static final int YsfPagerTabLayout_itemLayout = 6689;
        /**
         * Lowercase group names follow all uppercase ones because the order is by character code,
         * not case-insensitive. For example, filled_text (starting at 6690) comes after
         * YsfPagerTabLayout (6689). The same rule puts YViewPager before YsfPagerTabLayout, since
         * 'V' sorts before 's'.
         */
        public static final int filled_text_fillColor = 6690;
        public static final int filled_text_fillTextSize = 6691;
        public static final int filled_text_filledText = 6692;
        public static final int filled_text_normalColor = 6693;
        public static final int filled_text_rowSpace = 6694;
        public static final int graphical_view_mode = 6695;
        public static final int graphical_view_status = 6696;
        public static final int ysf_pickerView_isLoop = 6697;
        public static final int ysf_progress_btn_ysf_progress_btn_bg_color = 6698;
        public static final int ysf_progress_btn_ysf_progress_btn_bg_second_color = 6699;
        public static final int ysf_progress_btn_ysf_progress_btn_radius = 6700;
        public static final int ysf_progress_btn_ysf_progress_btn_text_color = 6701;
        /**
         * This is the highest styleable value, 6702. A new entry sorting after this name would
         * take 6703 and leave every earlier number unchanged. That is the only insertion point
         * that does not renumber existing constants.
         */
        public static final int ysf_progress_btn_ysf_progress_btn_text_covercolor = 6702;
    }

    /**
     * The style numbers run from 5191 to 5238 with no gaps: 5238 - 5191 + 1 = 48 entries. This
     * range does not overlap the styleable range of 6397 to 6702. A number seen on its own
     * therefore shows which of the two nested classes it came from. Moving either range so that
     * they overlap would lose that property.
     */
    public static final class style {
        /**
         * Values in this nested class identify styles, not attributes. Passing one where a
         * styleable constant is expected still compiles, since both are plain int, and only the
         * number tells them apart.
         */
        public static final int AlertDialog_AppCompat = 5191;
        public static final int AlertDialog_AppCompat_Light = 5192;
        /**
         * AnimationFade sorts before Animation_AppCompat_Dialog because 'F' has a lower character
         * code than '_'. A new entry sharing a prefix with an existing name must follow the same
         * rule to keep the numbers ascending with the names.
         */
        public static final int AnimationFade = 5193;
        public static final int Animation_AppCompat_Dialog = 5194;
        public static final int Animation_AppCompat_DropDownUp = 5195;
        public static final int Animation_AppCompat_Tooltip = 5196;
        public static final int Animation_Design_BottomSheetDialog = 5197;
        public static final int Base_AlertDialog_AppCompat = 5198;
        public static final int Base_AlertDialog_AppCompat_Light = 5199;
        public static final int Base_Animation_AppCompat_Dialog = 5200;
        public static final int Base_Animation_AppCompat_DropDownUp = 5201;
        public static final int Base_Animation_AppCompat_Tooltip = 5202;
        public static final int Base_CardView = 5203;
        /**
         * The longer name comes first here because 'B' in "TitleBackground" sorts below '_' in
         * "Title_". Alphabetical by eye would suggest the opposite order.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 5204;
        public static final int Base_DialogWindowTitle_AppCompat = 5205;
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
        /**
         * This is the highest style value, 5238. As with the styleable block, only an entry
         * sorting after this name can be added without shifting any existing number.
         */
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 5238;
    }
}
