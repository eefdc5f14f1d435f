package com.jalbevo.xx_pr;

/**
 * Every field is a static final int set to a literal, so it is a compile-time constant. The
 * compiler copies the value into each class that reads it, so a changed number only takes effect
 * in callers once they are recompiled.
 */
public final class R2 {
  /**
   * The values here form one unbroken run from 4395 to 4736, with no number used twice. A new
   * entry or a renumbering should keep them distinct, or two names would stop being told apart.
   */
  public static final class styleable {
    /**
     * Because these are constant expressions, they can appear as switch case labels and as
     * annotation element values. Two fields with the same value used as cases in one switch would
     * not compile.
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
     * Lines follow name order, not value order. This group takes 4464 to 4470, while the two plain
     * CoordinatorLayout entries listed after it hold 4462 and 4463. Moving lines around changes
     * nothing; changing a number does.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 4464;
    public static final int CoordinatorLayout_Layout_layout_anchor = 4465;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4466;
    public static final int CoordinatorLayout_Layout_layout_behavior = 4467;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4468;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 4469;
    public static final int CoordinatorLayout_Layout_layout_keyline = 4470;
    /**
     * The two values here, 4462 and 4463, sit just below the CoordinatorLayout_Layout group above.
     * Together the two groups cover 4462 to 4470 without a gap.
     */
    public static final int CoordinatorLayout_keylines = 4462;
    public static final int CoordinatorLayout_statusBarBackground = 4463;
    public static final int DrawerArrowToggle_arrowHeadLength = 4471;
    public static final int DrawerArrowToggle_arrowShaftLength = 4472;
    public static final int DrawerArrowToggle_barLength = 4473;
    public static final int DrawerArrowToggle_color = 4474;
    public static final int DrawerArrowToggle_drawableSize = 4475;
    public static final int DrawerArrowToggle_gapBetweenBars = 4476;
    public static final int DrawerArrowToggle_spinBars = 4477;
    public static final int DrawerArrowToggle_thickness = 4478;
    public static final int FileNameTextView_ysf_fntMaxLines = 4479;
    public static final int FileNameTextView_ysf_fntText = 4480;
    public static final int FileNameTextView_ysf_fntTextColor = 4481;
    public static final int FileNameTextView_ysf_fntTextSize = 4482;
    /**
     * Like the CoordinatorLayout entries, FontFamilyFont (4490 to 4499) is listed before
     * FontFamily (4483 to 4489) despite its higher numbers. Look names up by name, not by position
     * in the file.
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
     * This group fills 4483 to 4489, which closes the range between DrawerArrowToggle and
     * FileNameTextView (ending at 4482) and FontFamilyFont (starting at 4490).
     */
    public static final int FontFamily_fontProviderAuthority = 4483;
    public static final int FontFamily_fontProviderCerts = 4484;
    public static final int FontFamily_fontProviderFetchStrategy = 4485;
    public static final int FontFamily_fontProviderFetchTimeout = 4486;
    public static final int FontFamily_fontProviderPackage = 4487;
    public static final int FontFamily_fontProviderQuery = 4488;
    public static final int FontFamily_fontProviderSystemFontFamily = 4489;
    public static final int Fragment_android_id = 4500;
    public static final int Fragment_android_name = 4501;
    public static final int Fragment_android_tag = 4502;
    public static final int FragmentContainerView_android_name = 4503;
    public static final int FragmentContainerView_android_tag = 4504;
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
    public static final int LinearConstraintLayout_android_orientation = 4519;
    /**
     * The _Layout entries (4529 to 4532) come before the base LinearLayoutCompat entries (4520 to
     * 4528) in the listing. Their numbers still follow on from the base group.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 4529;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 4530;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 4531;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 4532;
    /**
     * The base LinearLayoutCompat entries take 4520 to 4528. The value right after them, 4529, is
     * the first of the _Layout group listed above.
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
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 4533;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 4534;
    public static final int MenuGroup_android_checkableBehavior = 4535;
    public static final int MenuGroup_android_enabled = 4536;
    public static final int MenuGroup_android_id = 4537;
    public static final int MenuGroup_android_menuCategory = 4538;
    public static final int MenuGroup_android_orderInCategory = 4539;
    public static final int MenuGroup_android_visible = 4540;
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
    public static final int MenuView_android_headerBackground = 4564;
    public static final int MenuView_android_horizontalDivider = 4565;
    public static final int MenuView_android_itemBackground = 4566;
    public static final int MenuView_android_itemIconDisabledAlpha = 4567;
    public static final int MenuView_android_itemTextAppearance = 4568;
    public static final int MenuView_android_verticalDivider = 4569;
    public static final int MenuView_android_windowAnimationStyle = 4570;
    public static final int MenuView_preserveIconSpacing = 4571;
    public static final int MenuView_subMenuArrow = 4572;
    public static final int MultipleStatusLayout_customView = 4573;
    public static final int MultipleStatusLayout_emptyView = 4574;
    public static final int MultipleStatusLayout_errorView = 4575;
    public static final int MultipleStatusLayout_loadingView = 4576;
    public static final int MultipleStatusLayout_noNetworkView = 4577;
    public static final int MultipleStatusLayout_requestView = 4578;
    public static final int PopupWindow_android_popupAnimationStyle = 4579;
    public static final int PopupWindow_android_popupBackground = 4580;
    public static final int PopupWindow_overlapAnchor = 4581;
    public static final int PopupWindowBackgroundState_state_above_anchor = 4582;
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
    public static final int RoundRectImageView_leftBottomRadius = 4627;
    public static final int RoundRectImageView_leftTopRadius = 4628;
    public static final int RoundRectImageView_rightBottomRadius = 4629;
    public static final int RoundRectImageView_rightTopRadius = 4630;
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
    public static final int ShapedImageView_ysf_siv_border_color = 4648;
    public static final int ShapedImageView_ysf_siv_border_overlay = 4649;
    public static final int ShapedImageView_ysf_siv_border_width = 4650;
    public static final int ShapedImageView_ysf_siv_fill_color = 4651;
    public static final int ShapedImageView_ysf_siv_shape = 4652;
    public static final int Spinner_android_dropDownWidth = 4653;
    public static final int Spinner_android_entries = 4654;
    public static final int Spinner_android_popupBackground = 4655;
    public static final int Spinner_android_prompt = 4656;
    public static final int Spinner_popupTheme = 4657;
    public static final int StateListDrawable_android_constantSize = 4658;
    public static final int StateListDrawable_android_dither = 4659;
    public static final int StateListDrawable_android_enterFadeDuration = 4660;
    public static final int StateListDrawable_android_exitFadeDuration = 4661;
    public static final int StateListDrawable_android_variablePadding = 4662;
    public static final int StateListDrawable_android_visible = 4663;
    public static final int StateListDrawableItem_android_drawable = 4664;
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
    public static final int View_android_focusable = 4725;
    public static final int View_android_theme = 4726;
    public static final int View_paddingEnd = 4727;
    public static final int View_paddingStart = 4728;
    public static final int View_theme = 4729;
    public static final int ViewBackgroundHelper_android_background = 4730;
    public static final int ViewBackgroundHelper_backgroundTint = 4731;
    public static final int ViewBackgroundHelper_backgroundTintMode = 4732;
    public static final int ViewStubCompat_android_id = 4733;
    public static final int ViewStubCompat_android_inflatedId = 4734;
    public static final int ViewStubCompat_android_layout = 4735;
    /**
     * This is the highest value in the class. A new entry that continues the run would take 4737
     * and must not reuse any number below it.
     */
    public static final int YsfPagerTabLayout_itemLayout = 4736;
  }
}
