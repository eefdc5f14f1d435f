/*
 * Groups named int constants into two nested classes, styleable and style, inside a final outer
 * class that has no methods, no mutable state and no required call order. Every member is a static
 * final int set from a literal, so each is a compile-time constant that javac copies into any
 * class that reads it, and a changed value reaches a caller only once that caller is recompiled.
 * Within each nested class the values form one unbroken run with no repeats: styleable covers 4528
 * to 4865 and style covers 3823 to 4121. The two runs do not overlap, so any value here names
 * exactly one constant.
 */
package com.pridero.home;

/**
 * The outer class is final and holds only the two nested classes, so callers reach members as
 * R2.styleable.X or R2.style.X and never create or share an instance. Because each field is a
 * constant expression, it can stand as a case label in a switch or as an annotation element value,
 * which a non-final or computed field could not.
 */
public final class R2 {
    /**
     * Holds 338 constants, from 4528 up to 4865, one number per name; 4865 minus 4528 plus one
     * gives 338, matching the count of fields, so the run has no gaps and no repeats. Each name is
     * a group prefix such as ConstraintSet or QRCodeView, an underscore, then an attribute name.
     * Entries whose attribute part begins with android_ take numbers from the same run as the rest
     * and have no separate range.
     */
    public static final class styleable {
        /**
         * The ConstraintSet group is 57 constants listed in rising order, translationX at 4528 up
         * to goneMarginTop at 4528 plus 56, which is 4584. Keeping the run unbroken means a new
         * entry placed in the middle shifts every later value by one, and since callers hold
         * copies of the old numbers, each of them must then be rebuilt.
         */
        public static final int ConstraintSet_android_translationX = 4528;
        public static final int ConstraintSet_android_translationY = 4529;
        public static final int ConstraintSet_android_translationZ = 4530;
        public static final int ConstraintSet_android_visibility = 4531;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 4532;
        public static final int ConstraintSet_barrierDirection = 4533;
        public static final int ConstraintSet_chainUseRtl = 4534;
        public static final int ConstraintSet_constraint_referenced_ids = 4535;
        public static final int ConstraintSet_layout_constrainedHeight = 4536;
        public static final int ConstraintSet_layout_constrainedWidth = 4537;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 4538;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 4539;
        public static final int ConstraintSet_layout_constraintBottom_creator = 4540;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 4541;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 4542;
        /**
         * These three take 4543, 4544 and 4545, so a bare name and a longer name that begins with
         * it are distinct constants whose values differ only by their place in the sorted run.
         */
        public static final int ConstraintSet_layout_constraintCircle = 4543;
        public static final int ConstraintSet_layout_constraintCircleAngle = 4544;
        public static final int ConstraintSet_layout_constraintCircleRadius = 4545;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 4546;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 4547;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 4548;
        public static final int ConstraintSet_layout_constraintGuide_begin = 4549;
        public static final int ConstraintSet_layout_constraintGuide_end = 4550;
        public static final int ConstraintSet_layout_constraintGuide_percent = 4551;
        public static final int ConstraintSet_layout_constraintHeight_default = 4552;
        public static final int ConstraintSet_layout_constraintHeight_max = 4553;
        public static final int ConstraintSet_layout_constraintHeight_min = 4554;
        public static final int ConstraintSet_layout_constraintHeight_percent = 4555;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 4556;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 4557;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 4558;
        public static final int ConstraintSet_layout_constraintLeft_creator = 4559;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 4560;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 4561;
        public static final int ConstraintSet_layout_constraintRight_creator = 4562;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 4563;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 4564;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 4565;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 4566;
        public static final int ConstraintSet_layout_constraintTop_creator = 4567;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 4568;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 4569;
        public static final int ConstraintSet_layout_constraintVertical_bias = 4570;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 4571;
        public static final int ConstraintSet_layout_constraintVertical_weight = 4572;
        public static final int ConstraintSet_layout_constraintWidth_default = 4573;
        public static final int ConstraintSet_layout_constraintWidth_max = 4574;
        public static final int ConstraintSet_layout_constraintWidth_min = 4575;
        public static final int ConstraintSet_layout_constraintWidth_percent = 4576;
        /**
         * The editor_absoluteX and editor_absoluteY entries sit between the width entries and the
         * gone-margin entries, at 4577 and 4578, and are kept in the same run as every other
         * ConstraintSet attribute.
         */
        public static final int ConstraintSet_layout_editor_absoluteX = 4577;
        public static final int ConstraintSet_layout_editor_absoluteY = 4578;
        public static final int ConstraintSet_layout_goneMarginBottom = 4579;
        public static final int ConstraintSet_layout_goneMarginEnd = 4580;
        public static final int ConstraintSet_layout_goneMarginLeft = 4581;
        public static final int ConstraintSet_layout_goneMarginRight = 4582;
        public static final int ConstraintSet_layout_goneMarginStart = 4583;
        public static final int ConstraintSet_layout_goneMarginTop = 4584;
        /**
         * Source order and numeric order part ways here: the four-plus-three Layout entries listed
         * first hold 4587 to 4593, while keylines and statusBarBackground, listed after them, hold
         * 4585 and 4586. A lookup or edit must therefore go by value, not by position in the file;
         * the next group continues at 4594, one above layout_keyline.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 4587;
        public static final int CoordinatorLayout_Layout_layout_anchor = 4588;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4589;
        public static final int CoordinatorLayout_Layout_layout_behavior = 4590;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4591;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 4592;
        public static final int CoordinatorLayout_Layout_layout_keyline = 4593;
        public static final int CoordinatorLayout_keylines = 4585;
        public static final int CoordinatorLayout_statusBarBackground = 4586;
        /**
         * DrawerArrowToggle takes eight values, 4594 to 4601, each one above the last in source
         * order, starting right after the highest CoordinatorLayout value, 4593.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 4594;
        public static final int DrawerArrowToggle_arrowShaftLength = 4595;
        public static final int DrawerArrowToggle_barLength = 4596;
        public static final int DrawerArrowToggle_color = 4597;
        public static final int DrawerArrowToggle_drawableSize = 4598;
        public static final int DrawerArrowToggle_gapBetweenBars = 4599;
        public static final int DrawerArrowToggle_spinBars = 4600;
        public static final int DrawerArrowToggle_thickness = 4601;
        /**
         * The ysf_ part belongs to the attribute name as written and does not open a separate
         * range: these four entries are simply 4602 to 4605, directly after thickness at 4601.
         */
        public static final int FileNameTextView_ysf_fntMaxLines = 4602;
        public static final int FileNameTextView_ysf_fntText = 4603;
        public static final int FileNameTextView_ysf_fntTextColor = 4604;
        public static final int FileNameTextView_ysf_fntTextSize = 4605;
        /**
         * As with CoordinatorLayout, the group listed first holds the higher numbers:
         * FontFamilyFont runs 4613 to 4622 while FontFamily, listed below, fills 4606 to 4612.
         * Both android_font and font appear and get separate values, 4613 and 4618; the gap of
         * five equals the five android_ entries that precede font in sorted order.
         */
        public static final int FontFamilyFont_android_font = 4613;
        public static final int FontFamilyFont_android_fontStyle = 4614;
        public static final int FontFamilyFont_android_fontVariationSettings = 4615;
        public static final int FontFamilyFont_android_fontWeight = 4616;
        public static final int FontFamilyFont_android_ttcIndex = 4617;
        public static final int FontFamilyFont_font = 4618;
        public static final int FontFamilyFont_fontStyle = 4619;
        public static final int FontFamilyFont_fontVariationSettings = 4620;
        public static final int FontFamilyFont_fontWeight = 4621;
        public static final int FontFamilyFont_ttcIndex = 4622;
        /**
         * These seven constants, 4606 to 4612, close the gap between FileNameTextView's last value
         * 4605 and FontFamilyFont's first value 4613, which is how the styleable run stays
         * unbroken despite the source order.
         */
        public static final int FontFamily_fontProviderAuthority = 4606;
        public static final int FontFamily_fontProviderCerts = 4607;
        public static final int FontFamily_fontProviderFetchStrategy = 4608;
        public static final int FontFamily_fontProviderFetchTimeout = 4609;
        public static final int FontFamily_fontProviderPackage = 4610;
        public static final int FontFamily_fontProviderQuery = 4611;
        public static final int FontFamily_fontProviderSystemFontFamily = 4612;
        /**
         * The same attribute suffix in different groups gets different numbers:
         * Fragment_android_id is 4623, MenuGroup_android_id 4660, MenuItem_android_id 4673 and
         * ViewStubCompat_android_id 4856. A value thus stands for a group-and-attribute pair,
         * never for the attribute alone, so code must not swap one group's constant for another's.
         */
        public static final int Fragment_android_id = 4623;
        public static final int Fragment_android_name = 4624;
        public static final int Fragment_android_tag = 4625;
        /**
         * FragmentContainerView continues at 4626 and 4627, right after Fragment's three values,
         * even though its name only extends Fragment's; longer names are separate groups with
         * their own entries.
         */
        public static final int FragmentContainerView_android_name = 4626;
        public static final int FragmentContainerView_android_tag = 4627;
        /**
         * GradientColor holds twelve values, 4628 to 4639, and GradientColorItem follows with 4640
         * and 4641; the item group is kept apart from the parent group rather than merged into it.
         */
        public static final int GradientColor_android_centerColor = 4628;
        public static final int GradientColor_android_centerX = 4629;
        public static final int GradientColor_android_centerY = 4630;
        public static final int GradientColor_android_endColor = 4631;
        public static final int GradientColor_android_endX = 4632;
        public static final int GradientColor_android_endY = 4633;
        public static final int GradientColor_android_gradientRadius = 4634;
        public static final int GradientColor_android_startColor = 4635;
        public static final int GradientColor_android_startX = 4636;
        public static final int GradientColor_android_startY = 4637;
        public static final int GradientColor_android_tileMode = 4638;
        public static final int GradientColor_android_type = 4639;
        public static final int GradientColorItem_android_color = 4640;
        public static final int GradientColorItem_android_offset = 4641;
        /**
         * A single-entry group still takes its own number, 4642, and the run goes on at 4643 with
         * the next group.
         */
        public static final int LinearConstraintLayout_android_orientation = 4642;
        /**
         * Same split as CoordinatorLayout: the four Layout entries listed first are 4652 to 4655,
         * while the nine LinearLayoutCompat entries below them, from android_baselineAligned to
         * showDividers, hold the lower values 4643 to 4651.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 4652;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 4653;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 4654;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 4655;
        public static final int LinearLayoutCompat_android_baselineAligned = 4643;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 4644;
        public static final int LinearLayoutCompat_android_gravity = 4645;
        public static final int LinearLayoutCompat_android_orientation = 4646;
        public static final int LinearLayoutCompat_android_weightSum = 4647;
        public static final int LinearLayoutCompat_divider = 4648;
        public static final int LinearLayoutCompat_dividerPadding = 4649;
        public static final int LinearLayoutCompat_measureWithLargestChild = 4650;
        public static final int LinearLayoutCompat_showDividers = 4651;
        /**
         * ListPopupWindow has two entries, 4656 and 4657, and MenuGroup follows with six, 4658 to
         * 4663, ending with android_visible.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 4656;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 4657;
        public static final int MenuGroup_android_checkableBehavior = 4658;
        public static final int MenuGroup_android_enabled = 4659;
        public static final int MenuGroup_android_id = 4660;
        public static final int MenuGroup_android_menuCategory = 4661;
        public static final int MenuGroup_android_orderInCategory = 4662;
        public static final int MenuGroup_android_visible = 4663;
        /**
         * MenuItem's 23 values, 4664 to 4686, interleave plain and android_ names in one sorted
         * order: alphabeticModifiers is 4667 and android_alphabeticShortcut comes next at 4668, so
         * an android_ entry gets no block of its own inside a group.
         */
        public static final int MenuItem_actionLayout = 4664;
        public static final int MenuItem_actionProviderClass = 4665;
        public static final int MenuItem_actionViewClass = 4666;
        public static final int MenuItem_alphabeticModifiers = 4667;
        public static final int MenuItem_android_alphabeticShortcut = 4668;
        public static final int MenuItem_android_checkable = 4669;
        public static final int MenuItem_android_checked = 4670;
        public static final int MenuItem_android_enabled = 4671;
        public static final int MenuItem_android_icon = 4672;
        public static final int MenuItem_android_id = 4673;
        public static final int MenuItem_android_menuCategory = 4674;
        public static final int MenuItem_android_numericShortcut = 4675;
        public static final int MenuItem_android_onClick = 4676;
        public static final int MenuItem_android_orderInCategory = 4677;
        public static final int MenuItem_android_title = 4678;
        public static final int MenuItem_android_titleCondensed = 4679;
        public static final int MenuItem_android_visible = 4680;
        public static final int MenuItem_contentDescription = 4681;
        public static final int MenuItem_iconTint = 4682;
        public static final int MenuItem_iconTintMode = 4683;
        public static final int MenuItem_numericModifiers = 4684;
        public static final int MenuItem_showAsAction = 4685;
        public static final int MenuItem_tooltipText = 4686;
        /**
         * MenuView's nine entries run 4687 to 4695; the last two, preserveIconSpacing and
         * subMenuArrow, follow the seven android_ entries in the same sequence.
         */
        public static final int MenuView_android_headerBackground = 4687;
        public static final int MenuView_android_horizontalDivider = 4688;
        public static final int MenuView_android_itemBackground = 4689;
        public static final int MenuView_android_itemIconDisabledAlpha = 4690;
        public static final int MenuView_android_itemTextAppearance = 4691;
        public static final int MenuView_android_verticalDivider = 4692;
        public static final int MenuView_android_windowAnimationStyle = 4693;
        public static final int MenuView_preserveIconSpacing = 4694;
        public static final int MenuView_subMenuArrow = 4695;
        /**
         * MultipleStatusLayout has six entries, 4696 to 4701, one per listed view name, with no
         * other constant sharing those numbers.
         */
        public static final int MultipleStatusLayout_customView = 4696;
        public static final int MultipleStatusLayout_emptyView = 4697;
        public static final int MultipleStatusLayout_errorView = 4698;
        public static final int MultipleStatusLayout_loadingView = 4699;
        public static final int MultipleStatusLayout_noNetworkView = 4700;
        public static final int MultipleStatusLayout_requestView = 4701;
        /**
         * PopupWindow ends at 4704 and PopupWindowBackgroundState takes 4705 alone.
         * PopupWindow_android_popupBackground (4703) and Spinner_android_popupBackground (4778)
         * share a suffix but are distinct values.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 4702;
        public static final int PopupWindow_android_popupBackground = 4703;
        public static final int PopupWindow_overlapAnchor = 4704;
        public static final int PopupWindowBackgroundState_state_above_anchor = 4705;
        /**
         * QRCodeView is the second-largest styleable group after ConstraintSet: 31 entries, 4706
         * to 4736, from animTime to topOffset. The qrcv_ part is kept as part of each attribute
         * name and does not shift the numbering.
         */
        public static final int QRCodeView_qrcv_animTime = 4706;
        public static final int QRCodeView_qrcv_barCodeTipText = 4707;
        public static final int QRCodeView_qrcv_barcodeRectHeight = 4708;
        public static final int QRCodeView_qrcv_borderColor = 4709;
        public static final int QRCodeView_qrcv_borderSize = 4710;
        public static final int QRCodeView_qrcv_cornerColor = 4711;
        public static final int QRCodeView_qrcv_cornerLength = 4712;
        public static final int QRCodeView_qrcv_cornerSize = 4713;
        public static final int QRCodeView_qrcv_customGridScanLineDrawable = 4714;
        public static final int QRCodeView_qrcv_customScanLineDrawable = 4715;
        public static final int QRCodeView_qrcv_isBarcode = 4716;
        public static final int QRCodeView_qrcv_isCenterVertical = 4717;
        public static final int QRCodeView_qrcv_isOnlyDecodeScanBoxArea = 4718;
        public static final int QRCodeView_qrcv_isScanLineReverse = 4719;
        public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 4720;
        public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 4721;
        public static final int QRCodeView_qrcv_isShowTipBackground = 4722;
        public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 4723;
        public static final int QRCodeView_qrcv_isTipTextBelowRect = 4724;
        public static final int QRCodeView_qrcv_maskColor = 4725;
        public static final int QRCodeView_qrcv_qrCodeTipText = 4726;
        public static final int QRCodeView_qrcv_rectWidth = 4727;
        public static final int QRCodeView_qrcv_scanLineColor = 4728;
        public static final int QRCodeView_qrcv_scanLineMargin = 4729;
        public static final int QRCodeView_qrcv_scanLineSize = 4730;
        public static final int QRCodeView_qrcv_tipBackgroundColor = 4731;
        public static final int QRCodeView_qrcv_tipTextColor = 4732;
        public static final int QRCodeView_qrcv_tipTextMargin = 4733;
        public static final int QRCodeView_qrcv_tipTextSize = 4734;
        public static final int QRCodeView_qrcv_toolbarHeight = 4735;
        public static final int QRCodeView_qrcv_topOffset = 4736;
        /**
         * RecycleListView (4737, 4738) and RecyclerView (4739 to 4749) are separate groups despite
         * their similar names, so their constants are not interchangeable.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 4737;
        public static final int RecycleListView_paddingTopNoTitle = 4738;
        public static final int RecyclerView_android_descendantFocusability = 4739;
        public static final int RecyclerView_android_orientation = 4740;
        public static final int RecyclerView_fastScrollEnabled = 4741;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4742;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4743;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 4744;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 4745;
        public static final int RecyclerView_layoutManager = 4746;
        public static final int RecyclerView_reverseLayout = 4747;
        public static final int RecyclerView_spanCount = 4748;
        public static final int RecyclerView_stackFromEnd = 4749;
        /**
         * RoundRectImageView takes four values, 4750 to 4753, one per corner radius name.
         */
        public static final int RoundRectImageView_leftBottomRadius = 4750;
        public static final int RoundRectImageView_leftTopRadius = 4751;
        public static final int RoundRectImageView_rightBottomRadius = 4752;
        public static final int RoundRectImageView_rightTopRadius = 4753;
        /**
         * SearchView's 17 entries run 4754 to 4770; the four android_ entries come first in sorted
         * order, then closeIcon at 4758 through voiceIcon at 4770.
         */
        public static final int SearchView_android_focusable = 4754;
        public static final int SearchView_android_imeOptions = 4755;
        public static final int SearchView_android_inputType = 4756;
        public static final int SearchView_android_maxWidth = 4757;
        public static final int SearchView_closeIcon = 4758;
        public static final int SearchView_commitIcon = 4759;
        public static final int SearchView_defaultQueryHint = 4760;
        public static final int SearchView_goIcon = 4761;
        public static final int SearchView_iconifiedByDefault = 4762;
        public static final int SearchView_layout = 4763;
        public static final int SearchView_queryBackground = 4764;
        public static final int SearchView_queryHint = 4765;
        public static final int SearchView_searchHintIcon = 4766;
        public static final int SearchView_searchIcon = 4767;
        public static final int SearchView_submitBackground = 4768;
        public static final int SearchView_suggestionRowLayout = 4769;
        public static final int SearchView_voiceIcon = 4770;
        /**
         * ShapedImageView holds 4771 to 4775; like FileNameTextView, its ysf_siv_ attribute names
         * share the common run.
         */
        public static final int ShapedImageView_ysf_siv_border_color = 4771;
        public static final int ShapedImageView_ysf_siv_border_overlay = 4772;
        public static final int ShapedImageView_ysf_siv_border_width = 4773;
        public static final int ShapedImageView_ysf_siv_fill_color = 4774;
        public static final int ShapedImageView_ysf_siv_shape = 4775;
        /**
         * Spinner runs 4776 to 4780. Spinner_popupTheme (4780) and Toolbar_popupTheme (4835) share
         * a suffix but differ in value, as do other suffix pairs across groups.
         */
        public static final int Spinner_android_dropDownWidth = 4776;
        public static final int Spinner_android_entries = 4777;
        public static final int Spinner_android_popupBackground = 4778;
        public static final int Spinner_android_prompt = 4779;
        public static final int Spinner_popupTheme = 4780;
        /**
         * StateListDrawable spans 4781 to 4786 and StateListDrawableItem takes 4787 alone,
         * mirroring the GradientColor and GradientColorItem pair.
         */
        public static final int StateListDrawable_android_constantSize = 4781;
        public static final int StateListDrawable_android_dither = 4782;
        public static final int StateListDrawable_android_enterFadeDuration = 4783;
        public static final int StateListDrawable_android_exitFadeDuration = 4784;
        public static final int StateListDrawable_android_variablePadding = 4785;
        public static final int StateListDrawable_android_visible = 4786;
        public static final int StateListDrawableItem_android_drawable = 4787;
        /**
         * SwitchCompat holds 14 entries, 4788 to 4801, three android_ names first, then the plain
         * names from showText to trackTintMode.
         */
        public static final int SwitchCompat_android_textOff = 4788;
        public static final int SwitchCompat_android_textOn = 4789;
        public static final int SwitchCompat_android_thumb = 4790;
        public static final int SwitchCompat_showText = 4791;
        public static final int SwitchCompat_splitTrack = 4792;
        public static final int SwitchCompat_switchMinWidth = 4793;
        public static final int SwitchCompat_switchPadding = 4794;
        public static final int SwitchCompat_switchTextAppearance = 4795;
        public static final int SwitchCompat_thumbTextPadding = 4796;
        public static final int SwitchCompat_thumbTint = 4797;
        public static final int SwitchCompat_thumbTintMode = 4798;
        public static final int SwitchCompat_track = 4799;
        public static final int SwitchCompat_trackTint = 4800;
        public static final int SwitchCompat_trackTintMode = 4801;
        /**
         * TextAppearance's 16 entries run 4802 to 4817. android_fontFamily is 4802 and fontFamily
         * is 4814, another case where the prefixed and plain forms of one attribute get separate
         * values.
         */
        public static final int TextAppearance_android_fontFamily = 4802;
        public static final int TextAppearance_android_shadowColor = 4803;
        public static final int TextAppearance_android_shadowDx = 4804;
        public static final int TextAppearance_android_shadowDy = 4805;
        public static final int TextAppearance_android_shadowRadius = 4806;
        public static final int TextAppearance_android_textColor = 4807;
        public static final int TextAppearance_android_textColorHint = 4808;
        public static final int TextAppearance_android_textColorLink = 4809;
        public static final int TextAppearance_android_textFontWeight = 4810;
        public static final int TextAppearance_android_textSize = 4811;
        public static final int TextAppearance_android_textStyle = 4812;
        public static final int TextAppearance_android_typeface = 4813;
        public static final int TextAppearance_fontFamily = 4814;
        public static final int TextAppearance_fontVariationSettings = 4815;
        public static final int TextAppearance_textAllCaps = 4816;
        public static final int TextAppearance_textLocale = 4817;
        /**
         * Toolbar holds 30 entries, 4818 to 4847, but its source order breaks once around the
         * title margins.
         */
        public static final int Toolbar_android_gravity = 4818;
        public static final int Toolbar_android_minHeight = 4819;
        public static final int Toolbar_buttonGravity = 4820;
        public static final int Toolbar_collapseContentDescription = 4821;
        public static final int Toolbar_collapseIcon = 4822;
        public static final int Toolbar_contentInsetEnd = 4823;
        public static final int Toolbar_contentInsetEndWithActions = 4824;
        public static final int Toolbar_contentInsetLeft = 4825;
        public static final int Toolbar_contentInsetRight = 4826;
        public static final int Toolbar_contentInsetStart = 4827;
        public static final int Toolbar_contentInsetStartWithNavigation = 4828;
        public static final int Toolbar_logo = 4829;
        public static final int Toolbar_logoDescription = 4830;
        public static final int Toolbar_maxButtonHeight = 4831;
        public static final int Toolbar_menu = 4832;
        public static final int Toolbar_navigationContentDescription = 4833;
        public static final int Toolbar_navigationIcon = 4834;
        public static final int Toolbar_popupTheme = 4835;
        public static final int Toolbar_subtitle = 4836;
        public static final int Toolbar_subtitleTextAppearance = 4837;
        public static final int Toolbar_subtitleTextColor = 4838;
        public static final int Toolbar_title = 4839;
        public static final int Toolbar_titleMargin = 4840;
        public static final int Toolbar_titleMarginBottom = 4841;
        public static final int Toolbar_titleMarginEnd = 4842;
        /**
         * titleMargins is listed between 4842 and 4843 yet holds 4845: numerically,
         * titleMarginStart is 4843 and titleMarginTop is 4844, and only then comes titleMargins.
         * Reading values off neighbouring lines here would give wrong numbers.
         */
        public static final int Toolbar_titleMargins = 4845;
        public static final int Toolbar_titleMarginStart = 4843;
        public static final int Toolbar_titleMarginTop = 4844;
        /**
         * After the out-of-order titleMargins, the run resumes at 4846 and 4847, the last Toolbar
         * values.
         */
        public static final int Toolbar_titleTextAppearance = 4846;
        public static final int Toolbar_titleTextColor = 4847;
        /**
         * View runs 4848 to 4852. View_android_theme is 4849 and View_theme is 4852, again
         * separate constants for the prefixed and plain form.
         */
        public static final int View_android_focusable = 4848;
        public static final int View_android_theme = 4849;
        public static final int View_paddingEnd = 4850;
        public static final int View_paddingStart = 4851;
        public static final int View_theme = 4852;
        /**
         * ViewBackgroundHelper takes 4853 to 4855, and ViewStubCompat follows with 4856 to 4858.
         */
        public static final int ViewBackgroundHelper_android_background = 4853;
        public static final int ViewBackgroundHelper_backgroundTint = 4854;
        public static final int ViewBackgroundHelper_backgroundTintMode = 4855;
        public static final int ViewStubCompat_android_id = 4856;
        public static final int ViewStubCompat_android_inflatedId = 4857;
        public static final int ViewStubCompat_android_layout = 4858;
        /**
         * YsfPagerTabLayout takes 4859 alone, the last group whose name starts with a capital
         * letter.
         */
        public static final int YsfPagerTabLayout_itemLayout = 4859;
        /**
         * The groups with lowercase-led names come after all capitalised groups in the numbering:
         * ysf_pickerView takes 4860, just above YsfPagerTabLayout's 4859.
         */
        public static final int ysf_pickerView_isLoop = 4860;
        /**
         * The ysf_progress_btn group holds 4861 to 4865, the highest values in styleable. A
         * constant appended after text_covercolor would take 4866 to keep the run gapless.
         */
        public static final int ysf_progress_btn_ysf_progress_btn_bg_color = 4861;
        public static final int ysf_progress_btn_ysf_progress_btn_bg_second_color = 4862;
        public static final int ysf_progress_btn_ysf_progress_btn_radius = 4863;
        public static final int ysf_progress_btn_ysf_progress_btn_text_color = 4864;
        public static final int ysf_progress_btn_ysf_progress_btn_text_covercolor = 4865;
    }


    /**
     * Holds 299 constants, 3823 to 4121, written in two notations: the first eleven in decimal and
     * the rest in hexadecimal. Java treats both as the same int, so the notation changes nothing;
     * 4121 minus 3823 plus one is 299, matching the number of fields.
     */
    public static final class style {
        /**
         * AlertDialog_AppCompat at 3823 is the lowest value in the file; the decimal entries here
         * run one apart up to 3833.
         */
        public static final int AlertDialog_AppCompat = 3823;
        public static final int AlertDialog_AppCompat_Light = 3824;
        public static final int Animation_AppCompat_Dialog = 3825;
        public static final int Animation_AppCompat_DropDownUp = 3826;
        public static final int Animation_AppCompat_Tooltip = 3827;
        /**
         * The Base_ entries in decimal continue the same count from 3828 to 3833; the Base_
         * entries written in hex below carry on from 3834 without a break.
         */
        public static final int Base_AlertDialog_AppCompat = 3828;
        public static final int Base_AlertDialog_AppCompat_Light = 3829;
        public static final int Base_Animation_AppCompat_Dialog = 3830;
        public static final int Base_Animation_AppCompat_DropDownUp = 3831;
        public static final int Base_Animation_AppCompat_Tooltip = 3832;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 3833;

    /**
     * 0xefa is 3834, exactly one above Base_DialogWindowTitleBackground_AppCompat at 3833. Despite
     * the shallower indentation, this and every later field still belong to style, because the
     * brace that closes style appears only after the last field.
     */
    public static final int Base_DialogWindowTitle_AppCompat=0xefa;
    public static final int Base_TextAppearance_AppCompat=0xefb;
    public static final int Base_TextAppearance_AppCompat_Body1=0xefc;
    public static final int Base_TextAppearance_AppCompat_Body2=0xefd;
    public static final int Base_TextAppearance_AppCompat_Button=0xefe;
    public static final int Base_TextAppearance_AppCompat_Caption=0xeff;
    /**
     * Display1 to Display4 are 0xf00 to 0xf03, that is 3840 to 3843; hex 0xf00 equals 15 times
     * 256, which is 3840.
     */
    public static final int Base_TextAppearance_AppCompat_Display1=0xf00;
    public static final int Base_TextAppearance_AppCompat_Display2=0xf01;
    public static final int Base_TextAppearance_AppCompat_Display3=0xf02;
    public static final int Base_TextAppearance_AppCompat_Display4=0xf03;
    public static final int Base_TextAppearance_AppCompat_Headline=0xf04;
    public static final int Base_TextAppearance_AppCompat_Inverse=0xf05;
    public static final int Base_TextAppearance_AppCompat_Large=0xf06;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse=0xf07;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0xf08;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0xf09;
    public static final int Base_TextAppearance_AppCompat_Medium=0xf0a;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse=0xf0b;
    public static final int Base_TextAppearance_AppCompat_Menu=0xf0c;
    public static final int Base_TextAppearance_AppCompat_SearchResult=0xf0d;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=0xf0e;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title=0xf0f;
    public static final int Base_TextAppearance_AppCompat_Small=0xf10;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse=0xf11;
    public static final int Base_TextAppearance_AppCompat_Subhead=0xf12;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=0xf13;
    public static final int Base_TextAppearance_AppCompat_Title=0xf14;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse=0xf15;
    public static final int Base_TextAppearance_AppCompat_Tooltip=0xf16;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=0xf17;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0xf18;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0xf19;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=0xf1a;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0xf1b;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0xf1c;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=0xf1d;
    public static final int Base_TextAppearance_AppCompat_Widget_Button=0xf1e;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=0xf1f;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=0xf20;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=0xf21;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=0xf22;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=0xf23;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=0xf24;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=0xf25;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch=0xf26;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0xf27;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0xf28;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0xf29;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=0xf2a;
    /**
     * The Base_ThemeOverlay entries hold 0xf2b to 0xf31, 3883 to 3889, and so sort ahead of the
     * Base_Theme entries that start at 0xf32.
     */
    public static final int Base_ThemeOverlay_AppCompat=0xf2b;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar=0xf2c;
    public static final int Base_ThemeOverlay_AppCompat_Dark=0xf2d;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=0xf2e;
    public static final int Base_ThemeOverlay_AppCompat_Dialog=0xf2f;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=0xf30;
    public static final int Base_ThemeOverlay_AppCompat_Light=0xf31;
    /**
     * Base_Theme_AppCompat is 0xf32, 3890; the Base_Theme group runs through 0xf3f, 3903, before
     * the versioned Base_V entries begin.
     */
    public static final int Base_Theme_AppCompat=0xf32;
    public static final int Base_Theme_AppCompat_CompactMenu=0xf33;
    public static final int Base_Theme_AppCompat_Dialog=0xf34;
    public static final int Base_Theme_AppCompat_DialogWhenLarge=0xf35;
    public static final int Base_Theme_AppCompat_Dialog_Alert=0xf36;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize=0xf37;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth=0xf38;
    public static final int Base_Theme_AppCompat_Light=0xf39;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar=0xf3a;
    public static final int Base_Theme_AppCompat_Light_Dialog=0xf3b;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=0xf3c;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert=0xf3d;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=0xf3e;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=0xf3f;
    /**
     * The versioned Base_V entries run from 0xf40, 3904, to 0xf52, 3922; within them the V21 block
     * comes before V22, V23, V26 and V28, and V7 comes last.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=0xf40;
    public static final int Base_V21_Theme_AppCompat=0xf41;
    public static final int Base_V21_Theme_AppCompat_Dialog=0xf42;
    public static final int Base_V21_Theme_AppCompat_Light=0xf43;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog=0xf44;
    public static final int Base_V22_Theme_AppCompat=0xf45;
    public static final int Base_V22_Theme_AppCompat_Light=0xf46;
    public static final int Base_V23_Theme_AppCompat=0xf47;
    public static final int Base_V23_Theme_AppCompat_Light=0xf48;
    public static final int Base_V26_Theme_AppCompat=0xf49;
    public static final int Base_V26_Theme_AppCompat_Light=0xf4a;
    public static final int Base_V26_Widget_AppCompat_Toolbar=0xf4b;
    public static final int Base_V28_Theme_AppCompat=0xf4c;
    public static final int Base_V28_Theme_AppCompat_Light=0xf4d;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=0xf4e;
    public static final int Base_V7_Theme_AppCompat=0xf4f;
    public static final int Base_V7_Theme_AppCompat_Dialog=0xf50;
    public static final int Base_V7_Theme_AppCompat_Light=0xf51;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog=0xf52;
    /**
     * The Base_V7_Widget entries, 0xf53 to 0xf55, follow the V7 themes directly and end the
     * versioned block at 3925.
     */
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=0xf53;
    public static final int Base_V7_Widget_AppCompat_EditText=0xf54;
    public static final int Base_V7_Widget_AppCompat_Toolbar=0xf55;
    /**
     * Base_Widget entries span 0xf56 to 0xf8f, 3926 to 3983, covering 58 widget styles in one
     * sorted, gapless block.
     */
    public static final int Base_Widget_AppCompat_ActionBar=0xf56;
    public static final int Base_Widget_AppCompat_ActionBar_Solid=0xf57;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar=0xf58;
    public static final int Base_Widget_AppCompat_ActionBar_TabText=0xf59;
    public static final int Base_Widget_AppCompat_ActionBar_TabView=0xf5a;
    public static final int Base_Widget_AppCompat_ActionButton=0xf5b;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode=0xf5c;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow=0xf5d;
    public static final int Base_Widget_AppCompat_ActionMode=0xf5e;
    public static final int Base_Widget_AppCompat_ActivityChooserView=0xf5f;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView=0xf60;
    public static final int Base_Widget_AppCompat_Button=0xf61;
    public static final int Base_Widget_AppCompat_ButtonBar=0xf62;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=0xf63;
    public static final int Base_Widget_AppCompat_Button_Borderless=0xf64;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored=0xf65;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=0xf66;
    public static final int Base_Widget_AppCompat_Button_Colored=0xf67;
    public static final int Base_Widget_AppCompat_Button_Small=0xf68;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=0xf69;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=0xf6a;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch=0xf6b;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle=0xf6c;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=0xf6d;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner=0xf6e;
    public static final int Base_Widget_AppCompat_EditText=0xf6f;
    public static final int Base_Widget_AppCompat_ImageButton=0xf70;
    public static final int Base_Widget_AppCompat_Light_ActionBar=0xf71;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=0xf72;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=0xf73;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=0xf74;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=0xf75;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=0xf76;
    public static final int Base_Widget_AppCompat_Light_PopupMenu=0xf77;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=0xf78;
    public static final int Base_Widget_AppCompat_ListMenuView=0xf79;
    public static final int Base_Widget_AppCompat_ListPopupWindow=0xf7a;
    public static final int Base_Widget_AppCompat_ListView=0xf7b;
    public static final int Base_Widget_AppCompat_ListView_DropDown=0xf7c;
    public static final int Base_Widget_AppCompat_ListView_Menu=0xf7d;
    public static final int Base_Widget_AppCompat_PopupMenu=0xf7e;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow=0xf7f;
    public static final int Base_Widget_AppCompat_PopupWindow=0xf80;
    public static final int Base_Widget_AppCompat_ProgressBar=0xf81;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=0xf82;
    public static final int Base_Widget_AppCompat_RatingBar=0xf83;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator=0xf84;
    public static final int Base_Widget_AppCompat_RatingBar_Small=0xf85;
    public static final int Base_Widget_AppCompat_SearchView=0xf86;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar=0xf87;
    public static final int Base_Widget_AppCompat_SeekBar=0xf88;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete=0xf89;
    public static final int Base_Widget_AppCompat_Spinner=0xf8a;
    public static final int Base_Widget_AppCompat_Spinner_Underlined=0xf8b;
    public static final int Base_Widget_AppCompat_TextView=0xf8c;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem=0xf8d;
    public static final int Base_Widget_AppCompat_Toolbar=0xf8e;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=0xf8f;
    /**
     * CustomDialog, 0xf90 or 3984, and the four Permission entries, 0xf91 to 0xf94, sit in the
     * same run as the other names, with no range of their own.
     */
    public static final int CustomDialog=0xf90;
    public static final int Permission=0xf91;
    public static final int Permission_Theme=0xf92;
    public static final int Permission_Theme_Activity=0xf93;
    public static final int Permission_Theme_Dialog=0xf94;
    /**
     * Platform entries take 0xf95 to 0xf9e, 3989 to 3998.
     */
    public static final int Platform_AppCompat=0xf95;
    public static final int Platform_AppCompat_Light=0xf96;
    public static final int Platform_ThemeOverlay_AppCompat=0xf97;
    public static final int Platform_ThemeOverlay_AppCompat_Dark=0xf98;
    public static final int Platform_ThemeOverlay_AppCompat_Light=0xf99;
    public static final int Platform_V21_AppCompat=0xf9a;
    public static final int Platform_V21_AppCompat_Light=0xf9b;
    public static final int Platform_V25_AppCompat=0xf9c;
    public static final int Platform_V25_AppCompat_Light=0xf9d;
    public static final int Platform_Widget_AppCompat_Spinner=0xf9e;
    /**
     * RtlOverlay entries run 0xf9f to 0xfad, 3999 to 4013, and the two RtlUnderlay entries follow
     * at 0xfae and 0xfaf.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat=0xf9f;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=0xfa0;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=0xfa1;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=0xfa2;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=0xfa3;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=0xfa4;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=0xfa5;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=0xfa6;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=0xfa7;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=0xfa8;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=0xfa9;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=0xfaa;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=0xfab;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=0xfac;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=0xfad;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton=0xfae;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=0xfaf;
    /**
     * TextAppearance_AppCompat here is 0xfb0, 4016, while the styleable class has
     * TextAppearance_android_fontFamily at 4802. Similar prefixes in the two nested classes do not
     * share values, since the two ranges never overlap.
     */
    public static final int TextAppearance_AppCompat=0xfb0;
    public static final int TextAppearance_AppCompat_Body1=0xfb1;
    public static final int TextAppearance_AppCompat_Body2=0xfb2;
    public static final int TextAppearance_AppCompat_Button=0xfb3;
    public static final int TextAppearance_AppCompat_Caption=0xfb4;
    public static final int TextAppearance_AppCompat_Display1=0xfb5;
    public static final int TextAppearance_AppCompat_Display2=0xfb6;
    public static final int TextAppearance_AppCompat_Display3=0xfb7;
    public static final int TextAppearance_AppCompat_Display4=0xfb8;
    public static final int TextAppearance_AppCompat_Headline=0xfb9;
    public static final int TextAppearance_AppCompat_Inverse=0xfba;
    public static final int TextAppearance_AppCompat_Large=0xfbb;
    public static final int TextAppearance_AppCompat_Large_Inverse=0xfbc;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=0xfbd;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title=0xfbe;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0xfbf;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0xfc0;
    public static final int TextAppearance_AppCompat_Medium=0xfc1;
    public static final int TextAppearance_AppCompat_Medium_Inverse=0xfc2;
    public static final int TextAppearance_AppCompat_Menu=0xfc3;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle=0xfc4;
    public static final int TextAppearance_AppCompat_SearchResult_Title=0xfc5;
    public static final int TextAppearance_AppCompat_Small=0xfc6;
    public static final int TextAppearance_AppCompat_Small_Inverse=0xfc7;
    public static final int TextAppearance_AppCompat_Subhead=0xfc8;
    public static final int TextAppearance_AppCompat_Subhead_Inverse=0xfc9;
    public static final int TextAppearance_AppCompat_Title=0xfca;
    public static final int TextAppearance_AppCompat_Title_Inverse=0xfcb;
    public static final int TextAppearance_AppCompat_Tooltip=0xfcc;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=0xfcd;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0xfce;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0xfcf;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=0xfd0;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0xfd1;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0xfd2;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=0xfd3;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=0xfd4;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=0xfd5;
    public static final int TextAppearance_AppCompat_Widget_Button=0xfd6;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=0xfd7;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored=0xfd8;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse=0xfd9;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem=0xfda;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=0xfdb;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=0xfdc;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=0xfdd;
    public static final int TextAppearance_AppCompat_Widget_Switch=0xfde;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0xfdf;
    /**
     * The TextAppearance_Compat_Notification entries hold 0xfe0 to 0xfe9, 4064 to 4073, placed
     * after all TextAppearance_AppCompat entries.
     */
    public static final int TextAppearance_Compat_Notification=0xfe0;
    public static final int TextAppearance_Compat_Notification_Info=0xfe1;
    public static final int TextAppearance_Compat_Notification_Info_Media=0xfe2;
    public static final int TextAppearance_Compat_Notification_Line2=0xfe3;
    public static final int TextAppearance_Compat_Notification_Line2_Media=0xfe4;
    public static final int TextAppearance_Compat_Notification_Media=0xfe5;
    public static final int TextAppearance_Compat_Notification_Time=0xfe6;
    public static final int TextAppearance_Compat_Notification_Time_Media=0xfe7;
    public static final int TextAppearance_Compat_Notification_Title=0xfe8;
    public static final int TextAppearance_Compat_Notification_Title_Media=0xfe9;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0xfea;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0xfeb;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=0xfec;
    /**
     * ThemeOverlay_AppCompat starts at 0xfed, 4077, and its nine entries end at 0xff5, 4085.
     */
    public static final int ThemeOverlay_AppCompat=0xfed;
    public static final int ThemeOverlay_AppCompat_ActionBar=0xfee;
    public static final int ThemeOverlay_AppCompat_Dark=0xfef;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar=0xff0;
    public static final int ThemeOverlay_AppCompat_DayNight=0xff1;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=0xff2;
    public static final int ThemeOverlay_AppCompat_Dialog=0xff3;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert=0xff4;
    public static final int ThemeOverlay_AppCompat_Light=0xff5;
    /**
     * Theme_AppCompat is 0xff6, 4086; the Theme_ entries run through 0x100b, 4107.
     */
    public static final int Theme_AppCompat=0xff6;
    public static final int Theme_AppCompat_CompactMenu=0xff7;
    public static final int Theme_AppCompat_DayNight=0xff8;
    public static final int Theme_AppCompat_DayNight_DarkActionBar=0xff9;
    public static final int Theme_AppCompat_DayNight_Dialog=0xffa;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=0xffb;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert=0xffc;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=0xffd;
    public static final int Theme_AppCompat_DayNight_NoActionBar=0xffe;
    /**
     * 0xfff is 4095 and the next line's 0x1000 is 4096: the literal grows from three hex digits to
     * four, but the count still rises by exactly one, so comparing literal text lengths says
     * nothing about order.
     */
    public static final int Theme_AppCompat_Dialog=0xfff;
    public static final int Theme_AppCompat_DialogWhenLarge=0x1000;
    public static final int Theme_AppCompat_Dialog_Alert=0x1001;
    public static final int Theme_AppCompat_Dialog_MinWidth=0x1002;
    public static final int Theme_AppCompat_Empty=0x1003;
    public static final int Theme_AppCompat_Light=0x1004;
    public static final int Theme_AppCompat_Light_DarkActionBar=0x1005;
    public static final int Theme_AppCompat_Light_Dialog=0x1006;
    public static final int Theme_AppCompat_Light_DialogWhenLarge=0x1007;
    public static final int Theme_AppCompat_Light_Dialog_Alert=0x1008;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth=0x1009;
    public static final int Theme_AppCompat_Light_NoActionBar=0x100a;
    public static final int Theme_AppCompat_NoActionBar=0x100b;
    /**
     * Widget_AppCompat entries take 0x100c, 4108, through 0x1019, 4121.
     */
    public static final int Widget_AppCompat_ActionBar=0x100c;
    public static final int Widget_AppCompat_ActionBar_Solid=0x100d;
    public static final int Widget_AppCompat_ActionBar_TabBar=0x100e;
    public static final int Widget_AppCompat_ActionBar_TabText=0x100f;
    public static final int Widget_AppCompat_ActionBar_TabView=0x1010;
    public static final int Widget_AppCompat_ActionButton=0x1011;
    public static final int Widget_AppCompat_ActionButton_CloseMode=0x1012;
    public static final int Widget_AppCompat_ActionButton_Overflow=0x1013;
    public static final int Widget_AppCompat_ActionMode=0x1014;
    public static final int Widget_AppCompat_ActivityChooserView=0x1015;
    public static final int Widget_AppCompat_AutoCompleteTextView=0x1016;
    public static final int Widget_AppCompat_Button=0x1017;
    public static final int Widget_AppCompat_ButtonBar=0x1018;
    /**
     * 0x1019 is 4121, which is 3823 plus 298 and the highest style value. A constant appended next
     * would be 0x101a, 4122, still below styleable's lowest value of 4528, so the two classes stay
     * apart.
     */
    public static final int Widget_AppCompat_ButtonBar_AlertDialog=0x1019;
    }
}
