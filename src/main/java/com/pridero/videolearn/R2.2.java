package com.pridero.videolearn;

/**
 * Every field here is a static final int with a literal value, so each is a compile-time constant.
 * That lets the fields serve as annotation arguments and switch case labels. It also means javac
 * copies the number into each class that reads it. If a value here changes, any class built
 * against the old value keeps the old number until that class is recompiled too.
 */
public final class R2 {
    /**
     * The values in this class rise by exactly one per field, from 5495 to 5796, with no gaps or
     * repeats. Adding or removing a field in the middle would need every later value shifted to
     * keep that run unbroken. Values are only ints, so the compiler does not catch a clash with
     * another field. The exception is two equal constants used as case labels in one switch, which
     * is a compile error.
     */
    public static final class styleable {

        /**
         * Fields are grouped by the name before the first underscore. Within a group the suffixes
         * run in name order, and the whole run starts at 5495 here.
         */
        public static final int MaterialComponentsTheme_textInputStyle = 5495;
        public static final int MenuGroup_android_checkableBehavior = 5496;
        public static final int MenuGroup_android_enabled = 5497;
        public static final int MenuGroup_android_id = 5498;
        public static final int MenuGroup_android_menuCategory = 5499;
        public static final int MenuGroup_android_orderInCategory = 5500;
        public static final int MenuGroup_android_visible = 5501;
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
        public static final int MenuItem_iconTint = 5520;
        public static final int MenuItem_iconTintMode = 5521;
        public static final int MenuItem_numericModifiers = 5522;
        public static final int MenuItem_showAsAction = 5523;
        public static final int MenuItem_tooltipText = 5524;
        public static final int MenuView_android_headerBackground = 5525;
        public static final int MenuView_android_horizontalDivider = 5526;
        public static final int MenuView_android_itemBackground = 5527;
        public static final int MenuView_android_itemIconDisabledAlpha = 5528;
        public static final int MenuView_android_itemTextAppearance = 5529;
        public static final int MenuView_android_verticalDivider = 5530;
        public static final int MenuView_android_windowAnimationStyle = 5531;
        public static final int MenuView_preserveIconSpacing = 5532;
        public static final int MenuView_subMenuArrow = 5533;
        public static final int MultipleStatusLayout_customView = 5534;
        public static final int MultipleStatusLayout_emptyView = 5535;
        public static final int MultipleStatusLayout_errorView = 5536;
        public static final int MultipleStatusLayout_loadingView = 5537;
        public static final int MultipleStatusLayout_noNetworkView = 5538;
        public static final int MultipleStatusLayout_requestView = 5539;
        /**
         * Names carrying android_ and names without it are separate fields with their own values.
         * NavigationView_android_background and NavigationView_itemBackground never share a
         * number.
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
        public static final int NavigationView_menu = 5551;
        public static final int PopupWindow_android_popupAnimationStyle = 5552;
        public static final int PopupWindow_android_popupBackground = 5553;
        public static final int PopupWindow_overlapAnchor = 5554;
        public static final int PopupWindowBackgroundState_state_above_anchor = 5555;
        /**
         * This QRCodeView group takes the 31 consecutive values 5556 to 5586. A switch covering
         * the whole group therefore needs 31 distinct labels.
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
        public static final int RecycleListView_paddingBottomNoButtons = 5587;
        public static final int RecycleListView_paddingTopNoTitle = 5588;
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
        public static final int RoundRectImageView_leftBottomRadius = 5611;
        public static final int RoundRectImageView_leftTopRadius = 5612;
        public static final int RoundRectImageView_rightBottomRadius = 5613;
        public static final int RoundRectImageView_rightTopRadius = 5614;
        public static final int ScrimInsetsFrameLayout_insetForeground = 5615;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 5616;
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
        public static final int ShadowContainer_shadowColor = 5634;
        public static final int ShadowContainer_shadowRound = 5635;
        /**
         * The ysf_siv_ part is part of each field name and must be referenced exactly as written.
         */
        public static final int ShapedImageView_ysf_siv_border_color = 5636;
        public static final int ShapedImageView_ysf_siv_border_overlay = 5637;
        public static final int ShapedImageView_ysf_siv_border_width = 5638;
        public static final int ShapedImageView_ysf_siv_fill_color = 5639;
        public static final int ShapedImageView_ysf_siv_shape = 5640;
        public static final int Snackbar_snackbarButtonStyle = 5641;
        public static final int Snackbar_snackbarStyle = 5642;
        public static final int SnackbarLayout_android_maxWidth = 5643;
        public static final int SnackbarLayout_elevation = 5644;
        public static final int SnackbarLayout_maxActionInlineWidth = 5645;
        public static final int Spinner_android_dropDownWidth = 5646;
        public static final int Spinner_android_entries = 5647;
        public static final int Spinner_android_popupBackground = 5648;
        public static final int Spinner_android_prompt = 5649;
        public static final int Spinner_popupTheme = 5650;
        public static final int StateListDrawable_android_constantSize = 5651;
        public static final int StateListDrawable_android_dither = 5652;
        public static final int StateListDrawable_android_enterFadeDuration = 5653;
        public static final int StateListDrawable_android_exitFadeDuration = 5654;
        public static final int StateListDrawable_android_variablePadding = 5655;
        public static final int StateListDrawable_android_visible = 5656;
        public static final int StateListDrawableItem_android_drawable = 5657;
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
        public static final int TabItem_android_icon = 5672;
        public static final int TabItem_android_layout = 5673;
        public static final int TabItem_android_text = 5674;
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
        public static final int TextAppearance_fontFamily = 5712;
        public static final int TextAppearance_fontVariationSettings = 5713;
        public static final int TextAppearance_textAllCaps = 5714;
        public static final int TextAppearance_textLocale = 5715;
        /**
         * The TextInputLayout group spans 5716 to 5743. Code that compares against these numbers
         * directly, rather than through the names, would break if any field were inserted before
         * it.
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
        public static final int TextInputLayout_passwordToggleContentDescription = 5739;
        public static final int TextInputLayout_passwordToggleDrawable = 5740;
        public static final int TextInputLayout_passwordToggleEnabled = 5741;
        public static final int TextInputLayout_passwordToggleTint = 5742;
        public static final int TextInputLayout_passwordToggleTintMode = 5743;
        public static final int ThemeEnforcement_android_textAppearance = 5744;
        public static final int ThemeEnforcement_enforceMaterialTheme = 5745;
        public static final int ThemeEnforcement_enforceTextAppearance = 5746;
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
        public static final int Toolbar_titleMargins = 5774;
        public static final int Toolbar_titleTextAppearance = 5775;
        public static final int Toolbar_titleTextColor = 5776;
        /**
         * The View group mixes android_ and plain names, for example View_android_theme and
         * View_theme. These are two fields with different values, 5778 and 5781.
         */
        public static final int View_android_focusable = 5777;
        public static final int View_android_theme = 5778;
        public static final int View_paddingEnd = 5779;
        public static final int View_paddingStart = 5780;
        public static final int View_theme = 5781;
        public static final int ViewBackgroundHelper_android_background = 5782;
        public static final int ViewBackgroundHelper_backgroundTint = 5783;
        public static final int ViewBackgroundHelper_backgroundTintMode = 5784;
        public static final int ViewStubCompat_android_id = 5785;
        public static final int ViewStubCompat_android_inflatedId = 5786;
        public static final int ViewStubCompat_android_layout = 5787;
        public static final int WaveView_bgColor = 5788;
        public static final int WaveView_hasText = 5789;
        public static final int YsfPagerTabLayout_itemLayout = 5790;
        /**
         * Names starting in lowercase come after all the uppercase-led names and continue the same
         * run. This one takes 5791, and the last field takes 5796.
         */
        public static final int ysf_pickerView_isLoop = 5791;
        /**
         * The repeated ysf_progress_btn_ prefix is part of the field name as declared, and
         * references must match it exactly.
         */
        public static final int ysf_progress_btn_ysf_progress_btn_bg_color = 5792;
        public static final int ysf_progress_btn_ysf_progress_btn_bg_second_color = 5793;
        public static final int ysf_progress_btn_ysf_progress_btn_radius = 5794;
        public static final int ysf_progress_btn_ysf_progress_btn_text_color = 5795;
        public static final int ysf_progress_btn_ysf_progress_btn_text_covercolor = 5796;
    }
    /**
     * The values in this class start at 4341, below the 5495 to 5796 run in styleable, so the two
     * nested classes shown do not share any number. They still live in one int space. Code that
     * mixes fields from both classes in a single switch relies on that separation to avoid
     * duplicate case labels.
     */
    public static final class style {
        /**
         * The values in this class rise by one per field from 4341 to 4379, each in its own line
         * order. Reordering fields changes nothing by itself, but changing a value affects every
         * class compiled against it.
         */
        public static final int AlertDialog_AppCompat = 4341;
        public static final int AlertDialog_AppCompat_Light = 4342;
        public static final int Animation_AppCompat_Dialog = 4343;
        public static final int Animation_AppCompat_DropDownUp = 4344;
        public static final int Animation_AppCompat_Tooltip = 4345;
        public static final int Animation_Design_BottomSheetDialog = 4346;
        /**
         * AppTheme sits at 4347, between the Animation_ and Base_ groups. Its number depends only
         * on this literal, not on where it appears in the file.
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
        /**
         * Long nested names like this are still single flat fields. The underscores form part of
         * the identifier and do not introduce further nesting.
         */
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
        public static final int Base_TextAppearance_AppCompat_Subhead = 4379;
    }
}
