/*
 * Maps resource names to fixed int values, grouped by resource kind into nested static classes
 * such as anim, attr, bool, color, string, plurals, style, styleable and id, so callers write a
 * qualified name like R2.string.setting and get a number back. Every field is a static final int
 * set from a literal, which makes it a constant expression. The Java compiler therefore copies the
 * number into each class that uses it, and no lookup happens at run time. Each group holds its own
 * numeric range, from 1 in anim up to 4971 in id, and the ranges never overlap, so every value
 * names exactly one field in the file. There are no methods, no mutable state and no call order to
 * respect.
 */
package com.pridero.math_lianxi;

/**
 * Marked final so no subclass can add or hide groups. It declares no fields of its own, so all
 * content is reached through a nested class, as in R2.id.button_share. Because the values are
 * inlined where they are used, editing a number here changes only the classes that are recompiled
 * afterwards. Classes compiled earlier keep the old number until they are rebuilt.
 */
public final class R2 {
	
	/**
	 * Its values run from 4899 to 4928 and rise by one in listed order. The blank line before
	 * YsfPagerTabLayout_itemLayout does not break the run: 4921 is followed by 4922. Many names
	 * here join a prefix to a name that also exists in attr, but the numbers never match.
	 * Toolbar_title is 4902 while attr.title is 408, and the compiler accepts either one wherever
	 * an int is expected. Picking the wrong group therefore fails silently rather than at compile
	 * time.
	 */
	public static final class styleable {
		/**
		 * The lowest value in the styleable group, 4899. The Toolbar_ run continues unbroken
		 * through Toolbar_titleTextColor at 4910.
		 */
		public static final int Toolbar_subtitle = 4899;
		public static final int Toolbar_subtitleTextAppearance = 4900;
		public static final int Toolbar_subtitleTextColor = 4901;
		public static final int Toolbar_title = 4902;
		/**
		 * Toolbar_titleMargin (4903) and Toolbar_titleMargins (4908) differ only by a trailing s
		 * and sit five apart. An autocomplete slip between the two still compiles and yields a
		 * different number.
		 */
		public static final int Toolbar_titleMargin = 4903;
		public static final int Toolbar_titleMarginBottom = 4904;
		public static final int Toolbar_titleMarginEnd = 4905;
		public static final int Toolbar_titleMarginStart = 4906;
		public static final int Toolbar_titleMarginTop = 4907;
		public static final int Toolbar_titleMargins = 4908;
		public static final int Toolbar_titleTextAppearance = 4909;
		public static final int Toolbar_titleTextColor = 4910;
		/**
		 * Entries with an android_ segment are separate from the plain ones: View_android_theme is
		 * 4912 and View_theme is 4915. A switch over both needs two case labels.
		 */
		public static final int View_android_focusable = 4911;
		public static final int View_android_theme = 4912;
		/**
		 * View_paddingEnd (4913) and View_paddingStart (4914) share their tail names with
		 * attr.paddingEnd (302) and attr.paddingStart (303). Their values still differ by more
		 * than four thousand.
		 */
		public static final int View_paddingEnd = 4913;
		public static final int View_paddingStart = 4914;
		public static final int View_theme = 4915;
		/**
		 * ViewBackgroundHelper_android_background is 4916, while attr.background is 91. The three
		 * ViewBackgroundHelper_ entries take 4916 to 4918 in listed order.
		 */
		public static final int ViewBackgroundHelper_android_background = 4916;
		public static final int ViewBackgroundHelper_backgroundTint = 4917;
		public static final int ViewBackgroundHelper_backgroundTintMode = 4918;
		/**
		 * Although its name ends in id, ViewStubCompat_android_id is 4919 and lies in the
		 * styleable range. No field of the id group is in 4929 to 4971 with this name, so it
		 * cannot stand in for a view id.
		 */
		public static final int ViewStubCompat_android_id = 4919;
		public static final int ViewStubCompat_android_inflatedId = 4920;
		public static final int ViewStubCompat_android_layout = 4921;

		/**
		 * YsfPagerTabLayout_itemLayout is 4922, against attr.itemLayout at 208. The capital Y
		 * keeps it apart from the lowercase ysf_ names that follow, since Java identifiers are
		 * case-sensitive.
		 */
		public static final int YsfPagerTabLayout_itemLayout = 4922;
		/**
		 * ysf_pickerView_isLoop is 4923; attr.isLoop is 207.
		 */
		public static final int ysf_pickerView_isLoop = 4923;
		/**
		 * The ysf_progress_btn_ prefix appears twice in these names, and they must be written
		 * exactly that way. The five entries 4924 to 4928 pair one-to-one, in the same order, with
		 * attr 443 to 447. Each styleable value is its attr value plus 4481; for example bg_color
		 * is 443 in attr and 4924 here.
		 */
		public static final int ysf_progress_btn_ysf_progress_btn_bg_color = 4924;
		public static final int ysf_progress_btn_ysf_progress_btn_bg_second_color = 4925;
		public static final int ysf_progress_btn_ysf_progress_btn_radius = 4926;
		public static final int ysf_progress_btn_ysf_progress_btn_text_color = 4927;
		/**
		 * 4928 is the highest styleable value. The next number, 4929, opens the id group with
		 * button_choose_qd, so the two groups sit end to end.
		 */
		public static final int ysf_progress_btn_ysf_progress_btn_text_covercolor = 4928;
    }


	/**
	 * Style values run from 3897 to 4275 in listed order with no skips, starting one above the
	 * last string value, 3896. All names that begin with a capital letter come first, up to
	 * Widget_Support_CoordinatorLayout at 4257. The lowercase authsdk_, start_dialog_ks and ysf_
	 * names follow from 4258.
	 */
	public static final class style {
		/**
		 * AlertDialog_AppCompat (3897) and Base_AlertDialog_AppCompat (3902) are distinct
		 * constants. A Base_ prefix never maps to the same number as the unprefixed name anywhere
		 * in this group.
		 */
		public static final int AlertDialog_AppCompat = 3897;
		public static final int AlertDialog_AppCompat_Light = 3898;
		public static final int Animation_AppCompat_Dialog = 3899;
		public static final int Animation_AppCompat_DropDownUp = 3900;
		public static final int Animation_AppCompat_Tooltip = 3901;
		public static final int Base_AlertDialog_AppCompat = 3902;
		public static final int Base_AlertDialog_AppCompat_Light = 3903;
		public static final int Base_Animation_AppCompat_Dialog = 3904;
		public static final int Base_Animation_AppCompat_DropDownUp = 3905;
		public static final int Base_Animation_AppCompat_Tooltip = 3906;
		public static final int Base_DialogWindowTitleBackground_AppCompat = 3907;
		/**
		 * Base_DialogWindowTitle_AppCompat (3908) is listed after
		 * Base_DialogWindowTitleBackground_AppCompat (3907). Each value follows its line position,
		 * so inserting a line would shift every value below it by one.
		 */
		public static final int Base_DialogWindowTitle_AppCompat = 3908;
		public static final int Base_TextAppearance_AppCompat = 3909;
		public static final int Base_TextAppearance_AppCompat_Body1 = 3910;
		public static final int Base_TextAppearance_AppCompat_Body2 = 3911;
		public static final int Base_TextAppearance_AppCompat_Button = 3912;
		public static final int Base_TextAppearance_AppCompat_Caption = 3913;
		public static final int Base_TextAppearance_AppCompat_Display1 = 3914;
		public static final int Base_TextAppearance_AppCompat_Display2 = 3915;
		public static final int Base_TextAppearance_AppCompat_Display3 = 3916;
		public static final int Base_TextAppearance_AppCompat_Display4 = 3917;
		public static final int Base_TextAppearance_AppCompat_Headline = 3918;
		public static final int Base_TextAppearance_AppCompat_Inverse = 3919;
		public static final int Base_TextAppearance_AppCompat_Large = 3920;
		public static final int Base_TextAppearance_AppCompat_Large_Inverse = 3921;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 3922;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 3923;
		public static final int Base_TextAppearance_AppCompat_Medium = 3924;
		public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 3925;
		public static final int Base_TextAppearance_AppCompat_Menu = 3926;
		public static final int Base_TextAppearance_AppCompat_SearchResult = 3927;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 3928;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 3929;
		public static final int Base_TextAppearance_AppCompat_Small = 3930;
		public static final int Base_TextAppearance_AppCompat_Small_Inverse = 3931;
		public static final int Base_TextAppearance_AppCompat_Subhead = 3932;
		public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 3933;
		public static final int Base_TextAppearance_AppCompat_Title = 3934;
		public static final int Base_TextAppearance_AppCompat_Title_Inverse = 3935;
		public static final int Base_TextAppearance_AppCompat_Tooltip = 3936;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 3937;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 3938;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 3939;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 3940;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 3941;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 3942;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 3943;
		public static final int Base_TextAppearance_AppCompat_Widget_Button = 3944;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 3945;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 3946;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 3947;
		public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 3948;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 3949;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 3950;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 3951;
		public static final int Base_TextAppearance_AppCompat_Widget_Switch = 3952;
		public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 3953;
		public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 3954;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 3955;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 3956;
		/**
		 * The Base_ThemeOverlay_ entries, 3957 to 3963, come before Base_Theme_AppCompat at 3964.
		 * Code that tests a range of values to mean "any theme" would take in the overlays as
		 * well.
		 */
		public static final int Base_ThemeOverlay_AppCompat = 3957;
		public static final int Base_ThemeOverlay_AppCompat_ActionBar = 3958;
		public static final int Base_ThemeOverlay_AppCompat_Dark = 3959;
		public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 3960;
		public static final int Base_ThemeOverlay_AppCompat_Dialog = 3961;
		public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 3962;
		public static final int Base_ThemeOverlay_AppCompat_Light = 3963;
		/**
		 * Base_Theme_AppCompat (3964), Base_V7_Theme_AppCompat (3993), Platform_AppCompat (4063)
		 * and Theme_AppCompat (4160) are four separate ids. Code must name the exact one it needs,
		 * because the names do not resolve to a shared number.
		 */
		public static final int Base_Theme_AppCompat = 3964;
		public static final int Base_Theme_AppCompat_CompactMenu = 3965;
		public static final int Base_Theme_AppCompat_Dialog = 3966;
		public static final int Base_Theme_AppCompat_DialogWhenLarge = 3967;
		public static final int Base_Theme_AppCompat_Dialog_Alert = 3968;
		public static final int Base_Theme_AppCompat_Dialog_FixedSize = 3969;
		public static final int Base_Theme_AppCompat_Dialog_MinWidth = 3970;
		public static final int Base_Theme_AppCompat_Light = 3971;
		public static final int Base_Theme_AppCompat_Light_DarkActionBar = 3972;
		public static final int Base_Theme_AppCompat_Light_Dialog = 3973;
		public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 3974;
		public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 3975;
		public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 3976;
		public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 3977;
		/**
		 * In the Base_V21_ through Base_V7_ names the V-number is part of the identifier only.
		 * Values keep stepping by one from 3978 to 3999 whatever that number is, so no arithmetic
		 * on the tag reaches another entry.
		 */
		public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 3978;
		public static final int Base_V21_Theme_AppCompat = 3979;
		public static final int Base_V21_Theme_AppCompat_Dialog = 3980;
		public static final int Base_V21_Theme_AppCompat_Light = 3981;
		public static final int Base_V21_Theme_AppCompat_Light_Dialog = 3982;
		public static final int Base_V22_Theme_AppCompat = 3983;
		public static final int Base_V22_Theme_AppCompat_Light = 3984;
		public static final int Base_V23_Theme_AppCompat = 3985;
		public static final int Base_V23_Theme_AppCompat_Light = 3986;
		public static final int Base_V26_Theme_AppCompat = 3987;
		public static final int Base_V26_Theme_AppCompat_Light = 3988;
		/**
		 * Base_V26_Widget_AppCompat_Toolbar (3989) and Base_V7_Widget_AppCompat_Toolbar (3999) sit
		 * ten apart. Base_Widget_AppCompat_Toolbar is 4056 and Widget_AppCompat_Toolbar is 4253,
		 * so a "Toolbar" name appears four times with four different values.
		 */
		public static final int Base_V26_Widget_AppCompat_Toolbar = 3989;
		public static final int Base_V28_Theme_AppCompat = 3990;
		public static final int Base_V28_Theme_AppCompat_Light = 3991;
		public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 3992;
		public static final int Base_V7_Theme_AppCompat = 3993;
		public static final int Base_V7_Theme_AppCompat_Dialog = 3994;
		public static final int Base_V7_Theme_AppCompat_Light = 3995;
		public static final int Base_V7_Theme_AppCompat_Light_Dialog = 3996;
		public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 3997;
		public static final int Base_V7_Widget_AppCompat_EditText = 3998;
		public static final int Base_V7_Widget_AppCompat_Toolbar = 3999;
		/**
		 * The Base_Widget_AppCompat_ run covers 4000 to 4057 and mirrors many of the later
		 * Widget_AppCompat_ names. For example Base_Widget_AppCompat_Button is 4011 and
		 * Widget_AppCompat_Button is 4193, a difference of 182 that does not hold for every pair.
		 */
		public static final int Base_Widget_AppCompat_ActionBar = 4000;
		public static final int Base_Widget_AppCompat_ActionBar_Solid = 4001;
		public static final int Base_Widget_AppCompat_ActionBar_TabBar = 4002;
		public static final int Base_Widget_AppCompat_ActionBar_TabText = 4003;
		public static final int Base_Widget_AppCompat_ActionBar_TabView = 4004;
		public static final int Base_Widget_AppCompat_ActionButton = 4005;
		public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 4006;
		public static final int Base_Widget_AppCompat_ActionButton_Overflow = 4007;
		public static final int Base_Widget_AppCompat_ActionMode = 4008;
		public static final int Base_Widget_AppCompat_ActivityChooserView = 4009;
		public static final int Base_Widget_AppCompat_AutoCompleteTextView = 4010;
		public static final int Base_Widget_AppCompat_Button = 4011;
		public static final int Base_Widget_AppCompat_ButtonBar = 4012;
		public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 4013;
		public static final int Base_Widget_AppCompat_Button_Borderless = 4014;
		public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 4015;
		public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 4016;
		public static final int Base_Widget_AppCompat_Button_Colored = 4017;
		public static final int Base_Widget_AppCompat_Button_Small = 4018;
		public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 4019;
		public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 4020;
		public static final int Base_Widget_AppCompat_CompoundButton_Switch = 4021;
		public static final int Base_Widget_AppCompat_DrawerArrowToggle = 4022;
		public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 4023;
		public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 4024;
		public static final int Base_Widget_AppCompat_EditText = 4025;
		public static final int Base_Widget_AppCompat_ImageButton = 4026;
		public static final int Base_Widget_AppCompat_Light_ActionBar = 4027;
		public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 4028;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 4029;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 4030;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 4031;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 4032;
		public static final int Base_Widget_AppCompat_Light_PopupMenu = 4033;
		public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 4034;
		public static final int Base_Widget_AppCompat_ListMenuView = 4035;
		public static final int Base_Widget_AppCompat_ListPopupWindow = 4036;
		public static final int Base_Widget_AppCompat_ListView = 4037;
		public static final int Base_Widget_AppCompat_ListView_DropDown = 4038;
		public static final int Base_Widget_AppCompat_ListView_Menu = 4039;
		public static final int Base_Widget_AppCompat_PopupMenu = 4040;
		public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 4041;
		public static final int Base_Widget_AppCompat_PopupWindow = 4042;
		public static final int Base_Widget_AppCompat_ProgressBar = 4043;
		public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 4044;
		public static final int Base_Widget_AppCompat_RatingBar = 4045;
		public static final int Base_Widget_AppCompat_RatingBar_Indicator = 4046;
		public static final int Base_Widget_AppCompat_RatingBar_Small = 4047;
		public static final int Base_Widget_AppCompat_SearchView = 4048;
		public static final int Base_Widget_AppCompat_SearchView_ActionBar = 4049;
		public static final int Base_Widget_AppCompat_SeekBar = 4050;
		public static final int Base_Widget_AppCompat_SeekBar_Discrete = 4051;
		public static final int Base_Widget_AppCompat_Spinner = 4052;
		public static final int Base_Widget_AppCompat_Spinner_Underlined = 4053;
		public static final int Base_Widget_AppCompat_TextView = 4054;
		public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 4055;
		public static final int Base_Widget_AppCompat_Toolbar = 4056;
		public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 4057;
		/**
		 * CustomDialog (4058) is a standalone style id between the Base_ and Permission runs.
		 */
		public static final int CustomDialog = 4058;
		/**
		 * Permission (4059) is an entry in its own right and also the prefix of Permission_Theme
		 * (4060), Permission_Theme_Activity (4061) and Permission_Theme_Dialog (4062). Each of the
		 * four is a separate constant.
		 */
		public static final int Permission = 4059;
		public static final int Permission_Theme = 4060;
		public static final int Permission_Theme_Activity = 4061;
		public static final int Permission_Theme_Dialog = 4062;
		/**
		 * The Platform_ entries take 4063 to 4072. Platform_ThemeOverlay_AppCompat (4065) sits
		 * between Platform_AppCompat_Light (4064) and Platform_ThemeOverlay_AppCompat_Dark (4066).
		 */
		public static final int Platform_AppCompat = 4063;
		public static final int Platform_AppCompat_Light = 4064;
		public static final int Platform_ThemeOverlay_AppCompat = 4065;
		public static final int Platform_ThemeOverlay_AppCompat_Dark = 4066;
		public static final int Platform_ThemeOverlay_AppCompat_Light = 4067;
		public static final int Platform_V21_AppCompat = 4068;
		public static final int Platform_V21_AppCompat_Light = 4069;
		public static final int Platform_V25_AppCompat = 4070;
		public static final int Platform_V25_AppCompat_Light = 4071;
		public static final int Platform_Widget_AppCompat_Spinner = 4072;
		/**
		 * RtlOverlay_ names run 4073 to 4087 and the two RtlUnderlay_ names follow at 4088 and
		 * 4089. Only the "Overlay" or "Underlay" word tells these families apart, so check it when
		 * copying a name.
		 */
		public static final int RtlOverlay_DialogWindowTitle_AppCompat = 4073;
		public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 4074;
		public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 4075;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 4076;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 4077;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 4078;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 4079;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 4080;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 4081;
		public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 4082;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 4083;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 4084;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 4085;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 4086;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 4087;
		public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 4088;
		public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 4089;
		/**
		 * TextAppearance_AppCompat (4090) starts the unprefixed text appearances. Its Base_
		 * counterpart is 3909, which makes these two easy to swap by mistake.
		 */
		public static final int TextAppearance_AppCompat = 4090;
		public static final int TextAppearance_AppCompat_Body1 = 4091;
		public static final int TextAppearance_AppCompat_Body2 = 4092;
		public static final int TextAppearance_AppCompat_Button = 4093;
		public static final int TextAppearance_AppCompat_Caption = 4094;
		public static final int TextAppearance_AppCompat_Display1 = 4095;
		public static final int TextAppearance_AppCompat_Display2 = 4096;
		public static final int TextAppearance_AppCompat_Display3 = 4097;
		public static final int TextAppearance_AppCompat_Display4 = 4098;
		public static final int TextAppearance_AppCompat_Headline = 4099;
		public static final int TextAppearance_AppCompat_Inverse = 4100;
		public static final int TextAppearance_AppCompat_Large = 4101;
		public static final int TextAppearance_AppCompat_Large_Inverse = 4102;
		public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 4103;
		public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 4104;
		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4105;
		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4106;
		public static final int TextAppearance_AppCompat_Medium = 4107;
		public static final int TextAppearance_AppCompat_Medium_Inverse = 4108;
		public static final int TextAppearance_AppCompat_Menu = 4109;
		public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 4110;
		public static final int TextAppearance_AppCompat_SearchResult_Title = 4111;
		public static final int TextAppearance_AppCompat_Small = 4112;
		public static final int TextAppearance_AppCompat_Small_Inverse = 4113;
		public static final int TextAppearance_AppCompat_Subhead = 4114;
		public static final int TextAppearance_AppCompat_Subhead_Inverse = 4115;
		public static final int TextAppearance_AppCompat_Title = 4116;
		public static final int TextAppearance_AppCompat_Title_Inverse = 4117;
		public static final int TextAppearance_AppCompat_Tooltip = 4118;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 4119;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4120;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4121;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 4122;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4123;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4124;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 4125;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 4126;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 4127;
		public static final int TextAppearance_AppCompat_Widget_Button = 4128;
		public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4129;
		public static final int TextAppearance_AppCompat_Widget_Button_Colored = 4130;
		public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 4131;
		public static final int TextAppearance_AppCompat_Widget_DropDownItem = 4132;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 4133;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 4134;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 4135;
		public static final int TextAppearance_AppCompat_Widget_Switch = 4136;
		public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4137;
		/**
		 * The TextAppearance_Compat_Notification entries, 4138 to 4147, use Compat where most of
		 * their neighbours use AppCompat. TextAppearance_Compat_Notification and
		 * TextAppearance_AppCompat_Widget_TextView_SpinnerItem (4137) are adjacent in value only.
		 */
		public static final int TextAppearance_Compat_Notification = 4138;
		public static final int TextAppearance_Compat_Notification_Info = 4139;
		public static final int TextAppearance_Compat_Notification_Info_Media = 4140;
		public static final int TextAppearance_Compat_Notification_Line2 = 4141;

        /**
         * The indentation changes here but the numbering does not: 4141 on the line above is
         * followed by 4142. Reading values from formatting would mislead.
         */
        public static final int TextAppearance_Compat_Notification_Line2_Media = 4142;
        public static final int TextAppearance_Compat_Notification_Media = 4143;
        public static final int TextAppearance_Compat_Notification_Time = 4144;
        public static final int TextAppearance_Compat_Notification_Time_Media = 4145;
        public static final int TextAppearance_Compat_Notification_Title = 4146;
        public static final int TextAppearance_Compat_Notification_Title_Media = 4147;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4148;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4149;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 4150;
        /**
         * ThemeOverlay_AppCompat_ names take 4151 to 4159, including the DayNight variants at 4155
         * and 4156. The Theme_AppCompat_ block follows directly from 4160.
         */
        public static final int ThemeOverlay_AppCompat = 4151;
        public static final int ThemeOverlay_AppCompat_ActionBar = 4152;
        public static final int ThemeOverlay_AppCompat_Dark = 4153;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 4154;
        public static final int ThemeOverlay_AppCompat_DayNight = 4155;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 4156;
        public static final int ThemeOverlay_AppCompat_Dialog = 4157;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 4158;
        public static final int ThemeOverlay_AppCompat_Light = 4159;
        /**
         * Theme_AppCompat_DayNight_ names (4162 to 4168) sit inside the Theme_AppCompat_ run
         * between Theme_AppCompat_CompactMenu (4161) and Theme_AppCompat_Dialog (4169). The run is
         * not grouped by light or dark.
         */
        public static final int Theme_AppCompat = 4160;
        public static final int Theme_AppCompat_CompactMenu = 4161;
        public static final int Theme_AppCompat_DayNight = 4162;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 4163;
        public static final int Theme_AppCompat_DayNight_Dialog = 4164;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 4165;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 4166;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 4167;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 4168;
        public static final int Theme_AppCompat_Dialog = 4169;
        public static final int Theme_AppCompat_DialogWhenLarge = 4170;
        public static final int Theme_AppCompat_Dialog_Alert = 4171;
        public static final int Theme_AppCompat_Dialog_MinWidth = 4172;
        /**
         * Theme_AppCompat_Empty is 4173, between Theme_AppCompat_Dialog_MinWidth (4172) and
         * Theme_AppCompat_Light (4174).
         */
        public static final int Theme_AppCompat_Empty = 4173;
        public static final int Theme_AppCompat_Light = 4174;
        public static final int Theme_AppCompat_Light_DarkActionBar = 4175;
        public static final int Theme_AppCompat_Light_Dialog = 4176;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 4177;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 4178;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 4179;
        public static final int Theme_AppCompat_Light_NoActionBar = 4180;
        public static final int Theme_AppCompat_NoActionBar = 4181;
        /**
         * The Widget_AppCompat_ entries span 4182 to 4254. Light_ and Inverse variants are mixed
         * in by name rather than kept apart, as Widget_AppCompat_Light_ActionBar_Solid (4209)
         * followed by its _Inverse at 4210 shows.
         */
        public static final int Widget_AppCompat_ActionBar = 4182;
        public static final int Widget_AppCompat_ActionBar_Solid = 4183;
        public static final int Widget_AppCompat_ActionBar_TabBar = 4184;
        public static final int Widget_AppCompat_ActionBar_TabText = 4185;
        public static final int Widget_AppCompat_ActionBar_TabView = 4186;
        public static final int Widget_AppCompat_ActionButton = 4187;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 4188;
        public static final int Widget_AppCompat_ActionButton_Overflow = 4189;
        public static final int Widget_AppCompat_ActionMode = 4190;
        public static final int Widget_AppCompat_ActivityChooserView = 4191;
        public static final int Widget_AppCompat_AutoCompleteTextView = 4192;
        public static final int Widget_AppCompat_Button = 4193;
        public static final int Widget_AppCompat_ButtonBar = 4194;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 4195;
        public static final int Widget_AppCompat_Button_Borderless = 4196;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 4197;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 4198;
        public static final int Widget_AppCompat_Button_Colored = 4199;
        public static final int Widget_AppCompat_Button_Small = 4200;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 4201;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 4202;
        public static final int Widget_AppCompat_CompoundButton_Switch = 4203;
        public static final int Widget_AppCompat_DrawerArrowToggle = 4204;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 4205;
        public static final int Widget_AppCompat_EditText = 4206;
        public static final int Widget_AppCompat_ImageButton = 4207;
        public static final int Widget_AppCompat_Light_ActionBar = 4208;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 4209;
        /**
         * Each _Inverse style directly follows its plain partner with a value one higher, as 4209
         * and 4210 here and 4211 and 4212 just below. Code that adds one to reach the inverse
         * would work only where this pairing is actually listed.
         */
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 4210;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 4211;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 4212;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 4213;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 4214;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 4215;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 4216;
        public static final int Widget_AppCompat_Light_ActionButton = 4217;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 4218;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 4219;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 4220;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 4221;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 4222;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 4223;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 4224;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 4225;
        public static final int Widget_AppCompat_Light_PopupMenu = 4226;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 4227;
        public static final int Widget_AppCompat_Light_SearchView = 4228;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 4229;
        public static final int Widget_AppCompat_ListMenuView = 4230;
        public static final int Widget_AppCompat_ListPopupWindow = 4231;
        public static final int Widget_AppCompat_ListView = 4232;
        public static final int Widget_AppCompat_ListView_DropDown = 4233;
        public static final int Widget_AppCompat_ListView_Menu = 4234;
        public static final int Widget_AppCompat_PopupMenu = 4235;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 4236;
        public static final int Widget_AppCompat_PopupWindow = 4237;
        public static final int Widget_AppCompat_ProgressBar = 4238;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 4239;
        public static final int Widget_AppCompat_RatingBar = 4240;
        public static final int Widget_AppCompat_RatingBar_Indicator = 4241;
        public static final int Widget_AppCompat_RatingBar_Small = 4242;
        public static final int Widget_AppCompat_SearchView = 4243;
        public static final int Widget_AppCompat_SearchView_ActionBar = 4244;
        public static final int Widget_AppCompat_SeekBar = 4245;
        public static final int Widget_AppCompat_SeekBar_Discrete = 4246;
        public static final int Widget_AppCompat_Spinner = 4247;
        public static final int Widget_AppCompat_Spinner_DropDown = 4248;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 4249;
        public static final int Widget_AppCompat_Spinner_Underlined = 4250;
        public static final int Widget_AppCompat_TextView = 4251;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 4252;
        public static final int Widget_AppCompat_Toolbar = 4253;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 4254;
        /**
         * The Widget_Compat_Notification entries (4255, 4256) and Widget_Support_CoordinatorLayout
         * (4257) are the last of the capitalized names.
         */
        public static final int Widget_Compat_NotificationActionContainer = 4255;
        public static final int Widget_Compat_NotificationActionText = 4256;
        public static final int Widget_Support_CoordinatorLayout = 4257;
        /**
         * The lowercase style names begin at 4258. The five authsdk_ entries take 4258 to 4262,
         * and authsdk_app_theme_day and authsdk_app_theme_light are two ids, 4259 and 4260.
         */
        public static final int authsdk_activity_dialog = 4258;
        public static final int authsdk_app_theme_day = 4259;
        public static final int authsdk_app_theme_light = 4260;
        public static final int authsdk_dialog = 4261;
        public static final int authsdk_loading_dialog = 4262;
        /**
         * start_dialog_ks is 4263, the only style name between the authsdk_ and ysf_ runs.
         */
        public static final int start_dialog_ks = 4263;
        /**
         * The ysf_ styles take 4264 to 4275. ysf_dialog_default_style (4264) and
         * ysf_popup_dialog_style (4273) are different constants despite both naming dialog styles.
         */
        public static final int ysf_dialog_default_style = 4264;
        public static final int ysf_dialog_query_product_style = 4265;
        public static final int ysf_dialog_window_animation_style = 4266;
        public static final int ysf_form_dialog_style = 4267;
        public static final int ysf_horizontal_light_thin_divider = 4268;
        public static final int ysf_leave_msg_field_list_item_value = 4269;
        public static final int ysf_leave_msg_theme = 4270;
        public static final int ysf_list_view = 4271;
        public static final int ysf_media_select_theme = 4272;
        public static final int ysf_popup_dialog_style = 4273;
        public static final int ysf_product_dialogWindowAnim = 4274;
        /**
         * 4275 is the highest style value. The next number used in the file is 4899, in styleable.
         */
        public static final int ysf_window_theme = 4275;
    }


    /**
     * String values cover 3373 to 3896 without repeats, but the listed order does not follow the
     * numbers. app_name comes first at 3415, while the lowest string value, 3373, belongs to
     * abc_action_bar_home_description further down. Read the literal rather than inferring a value
     * from a field's position.
     */
    public static final class string {
        /**  app的名称
         */
        public static final int app_name = 3415;
        /**
         * authsdk_app_name (3416), brvah_app_name (3417) and ysf_app_name (3466) are separate from
         * app_name (3415). Replacing one with another compiles and selects a different string id.
         */
        public static final int authsdk_app_name = 3416;
        /**
         * The four brvah_ entries take 3417 to 3420. The next listed line then jumps to 3427, so
         * 3421 to 3426 belong to names placed later: email_login, get_verification_code, the two
         * huawei_power_ entries, input_phone and input_verification_code.
         */
        public static final int brvah_app_name = 3417;
        public static final int brvah_load_end = 3418;
        public static final int brvah_load_failed = 3419;
        public static final int brvah_loading = 3420;
        public static final int jurisdiction_2 = 3427;
        /**
         * objective is 3428, and each objectiveN is 3428 plus N; for example objective4 is 3432
         * and objective6 is 3434. The plain objective sits where an objective0 would be, so a loop
         * over 3428 to 3434 visits all seven.
         */
        public static final int objective = 3428;
        public static final int objective1 = 3429;
        public static final int objective2 = 3430;
        public static final int objective3 = 3431;
        public static final int objective4 = 3432;
        public static final int objective5 = 3433;
        public static final int objective6 = 3434;
        /**
         * The nine permission_name_ entries run 3435 to 3443 by name, calendar first and storage
         * last. The value for any one is not predictable from the permission it names.
         */
        public static final int permission_name_calendar = 3435;
        public static final int permission_name_camera = 3436;
        public static final int permission_name_contacts = 3437;
        public static final int permission_name_location = 3438;
        public static final int permission_name_microphone = 3439;
        public static final int permission_name_phone = 3440;
        public static final int permission_name_sensors = 3441;
        public static final int permission_name_sms = 3442;
        public static final int permission_name_storage = 3443;

        /**
         * huawei_power_1 (3423) and huawei_power_2 (3424) are declared after 3443 yet hold lower
         * values. They fill the space between get_verification_code (3422) and input_phone (3425).
         */
        public static final int huawei_power_1 = 3423;
        public static final int huawei_power_2 = 3424;

        /**
         * abc_action_bar_home_description holds the lowest string value, 3373, one above
         * plurals.error_over_count at 3372. The abc_ run continues through
         * abc_toolbar_collapse_description at 3411.
         */
        public static final int abc_action_bar_home_description = 3373;
        public static final int abc_action_bar_up_description = 3374;
        public static final int abc_action_menu_overflow_description = 3375;
        public static final int abc_action_mode_done = 3376;
        public static final int abc_activity_chooser_view_see_all = 3377;
        public static final int abc_activitychooserview_choose_application = 3378;
        public static final int abc_capital_off = 3379;
        public static final int abc_capital_on = 3380;
        public static final int abc_font_family_body_1_material = 3381;
        public static final int abc_font_family_body_2_material = 3382;
        public static final int abc_font_family_button_material = 3383;
        public static final int abc_font_family_caption_material = 3384;
        public static final int abc_font_family_display_1_material = 3385;
        public static final int abc_font_family_display_2_material = 3386;
        public static final int abc_font_family_display_3_material = 3387;
        public static final int abc_font_family_display_4_material = 3388;
        public static final int abc_font_family_headline_material = 3389;
        public static final int abc_font_family_menu_material = 3390;
        public static final int abc_font_family_subhead_material = 3391;
        public static final int abc_font_family_title_material = 3392;
        public static final int abc_menu_alt_shortcut_label = 3393;
        public static final int abc_menu_ctrl_shortcut_label = 3394;
        public static final int abc_menu_delete_shortcut_label = 3395;
        public static final int abc_menu_enter_shortcut_label = 3396;
        public static final int abc_menu_function_shortcut_label = 3397;
        public static final int abc_menu_meta_shortcut_label = 3398;
        public static final int abc_menu_shift_shortcut_label = 3399;
        public static final int abc_menu_space_shortcut_label = 3400;
        public static final int abc_menu_sym_shortcut_label = 3401;
        public static final int abc_prepend_shortcut_label = 3402;
        public static final int abc_search_hint = 3403;
        public static final int abc_searchview_description_clear = 3404;
        public static final int abc_searchview_description_query = 3405;
        public static final int abc_searchview_description_search = 3406;
        public static final int abc_searchview_description_submit = 3407;
        public static final int abc_searchview_description_voice = 3408;
        public static final int abc_shareactionprovider_share_with = 3409;
        public static final int abc_shareactionprovider_share_with_application = 3410;
        public static final int abc_toolbar_collapse_description = 3411;
        /**
         * The three alipay_standard_sdk_loading entries take 3412 to 3414, just below app_name at
         * 3415. The three names differ only in their endings.
         */
        public static final int alipay_standard_sdk_loading = 3412;
        public static final int alipay_standard_sdk_loading_go_auth = 3413;
        public static final int alipay_standard_sdk_loading_go_pay = 3414;
        /**
         * email_login (3421) and get_verification_code (3422) fill two of the values skipped after
         * the brvah_ run. input_phone (3425) and input_verification_code (3426) fill two more.
         */
        public static final int email_login = 3421;
        public static final int get_verification_code = 3422;
        public static final int input_phone = 3425;
        public static final int input_verification_code = 3426;
        /**
         * phone_login is 3444, one after permission_name_storage (3443), even though the two are
         * listed far apart.
         */
        public static final int phone_login = 3444;
        /**
         * privacy_policy (3445), search_menu_title (3446), setting (3447),
         * status_bar_notification_info_overflow (3448) and user_agreement (3449) lead directly
         * into the ysf_ strings at 3450.
         */
        public static final int privacy_policy = 3445;
        public static final int search_menu_title = 3446;
        public static final int setting = 3447;
        public static final int status_bar_notification_info_overflow = 3448;
        public static final int user_agreement = 3449;
        /**
         * From here to the end of the group, ysf_ string values rise by one per listed line, from
         * 3450 to 3896. Within this block, position does predict value, unlike the lines above.
         */
        public static final int ysf_abandon_edit = 3450;
        public static final int ysf_activity_file_download = 3451;
        public static final int ysf_activity_leave_message_detail = 3452;
        public static final int ysf_afternoon_str = 3453;
        public static final int ysf_again_evaluation = 3454;
        public static final int ysf_again_select = 3455;
        public static final int ysf_album_activity_label = 3456;
        public static final int ysf_album_name_all = 3457;
        public static final int ysf_already_cancel = 3458;
        public static final int ysf_already_evaluation = 3459;
        public static final int ysf_already_evaluation_str = 3460;
        public static final int ysf_already_input_info = 3461;
        public static final int ysf_already_quit_advisory = 3462;
        public static final int ysf_already_quit_session = 3463;
        public static final int ysf_already_reminders = 3464;
        public static final int ysf_annex_str = 3465;
        /**
         * ysf_app_name is 3466, unrelated in value to app_name (3415) and authsdk_app_name (3416).
         */
        public static final int ysf_app_name = 3466;
        public static final int ysf_append_file = 3467;
        public static final int ysf_append_file_info = 3468;
        public static final int ysf_audio_current_mode_is_earphone = 3469;
        public static final int ysf_audio_current_mode_is_speaker = 3470;
        public static final int ysf_audio_is_playing_by_earphone = 3471;
        public static final int ysf_audio_play_by_earphone = 3472;
        public static final int ysf_audio_play_by_speaker = 3473;
        public static final int ysf_audio_record_alert = 3474;
        public static final int ysf_audio_record_cancel_tip = 3475;
        public static final int ysf_audio_record_move_up_to_cancel = 3476;
        public static final int ysf_audio_record_sdcard_not_exist_error = 3477;
        public static final int ysf_audio_record_time_is_up_tips = 3478;
        public static final int ysf_audio_record_touch_to_record = 3479;
        public static final int ysf_audio_record_up_to_complete = 3480;
        public static final int ysf_audio_switch_to_speaker = 3481;
        public static final int ysf_audio_translate = 3482;
        public static final int ysf_audio_translate_failed = 3483;
        public static final int ysf_audio_translate_to_text_failed = 3484;
        public static final int ysf_audio_under_translating = 3485;
        public static final int ysf_back_close_session = 3486;
        public static final int ysf_back_evaluation_and_close = 3487;
        public static final int ysf_back_leave = 3488;
        public static final int ysf_before_yesterday_str = 3489;
        public static final int ysf_bot_form_can_not_empty = 3490;
        public static final int ysf_bot_form_disabled = 3491;
        public static final int ysf_bot_form_input = 3492;
        public static final int ysf_bot_form_upload_image = 3493;
        public static final int ysf_bot_form_upload_image_failed = 3494;
        public static final int ysf_bot_form_uploading_image = 3495;
        public static final int ysf_bot_load_more_disabled = 3496;
        public static final int ysf_bot_order_list_title = 3497;
        public static final int ysf_bot_send_product_fail = 3498;
        /**
         * Several names end in an OK or sure word: ysf_button_ok (3502), ysf_button_sure (3505),
         * ysf_file_OK (3605), ysf_ok (3747) and ysf_ok_check (3748). Each is a distinct id, so
         * choose by exact name.
         */
        public static final int ysf_button_apply = 3499;
        public static final int ysf_button_apply_default = 3500;
        public static final int ysf_button_back = 3501;
        public static final int ysf_button_ok = 3502;
        public static final int ysf_button_original = 3503;
        public static final int ysf_button_preview = 3504;
        public static final int ysf_button_sure = 3505;
        public static final int ysf_button_sure_default = 3506;
        public static final int ysf_call_str = 3507;
        /**
         * ysf_cancel (3508), ysf_cancel_give_up (3509), ysf_cancel_in_queue (3510) and
         * ysf_file_Cancel (3598) are four separate ids.
         */
        public static final int ysf_cancel = 3508;
        public static final int ysf_cancel_give_up = 3509;
        public static final int ysf_cancel_in_queue = 3510;
        /**
         * ysf_capture_video_size_in_kb (3511) and ysf_capture_video_size_in_mb (3512) differ only
         * in their last two letters.
         */
        public static final int ysf_capture_video_size_in_kb = 3511;
        public static final int ysf_capture_video_size_in_mb = 3512;
        public static final int ysf_change = 3513;
        public static final int ysf_change_batch = 3514;
        public static final int ysf_choose_video = 3515;
        public static final int ysf_close = 3516;
        public static final int ysf_close_session_fail = 3517;
        public static final int ysf_confirm_send = 3518;
        public static final int ysf_confirm_send_file = 3519;
        public static final int ysf_connect_unable_message = 3520;
        public static final int ysf_connect_vedio_device_fail = 3521;
        public static final int ysf_contact_merchant_service = 3522;
        public static final int ysf_copy_file_exception = 3523;
        public static final int ysf_copy_has_blank = 3524;
        public static final int ysf_copy_phone_error_str = 3525;
        public static final int ysf_copy_phone_str = 3526;
        public static final int ysf_copy_phone_success_str = 3527;
        public static final int ysf_corp_emoji_list_empty = 3528;
        public static final int ysf_create_text_message_fail = 3529;
        public static final int ysf_creation_time = 3530;
        public static final int ysf_current_state_cannot_get_worksheet_list = 3531;
        public static final int ysf_custom_evaluation_page = 3532;
        public static final int ysf_custom_field = 3533;
        public static final int ysf_data_empty = 3534;
        public static final int ysf_data_error = 3535;
        public static final int ysf_data_timeout = 3536;
        public static final int ysf_delete_has_blank = 3537;
        public static final int ysf_dialog_close_form = 3538;
        public static final int ysf_dialog_close_session = 3539;
        public static final int ysf_dialog_message_queue = 3540;
        public static final int ysf_dialog_quit_queue = 3541;
        public static final int ysf_done = 3542;
        public static final int ysf_download_for_other_app = 3543;
        public static final int ysf_download_progress_description = 3544;
        public static final int ysf_download_tips_message = 3545;
        public static final int ysf_download_tips_sure = 3546;
        public static final int ysf_download_tips_title = 3547;
        public static final int ysf_download_video = 3548;
        public static final int ysf_download_video_fail = 3549;
        public static final int ysf_downloaded = 3550;
        public static final int ysf_early_morning_str = 3551;
        public static final int ysf_empty_text = 3552;
        public static final int ysf_enter_store = 3553;
        public static final int ysf_entry_request_staff = 3554;
        public static final int ysf_error_file_type = 3555;
        public static final int ysf_error_gif = 3556;
        public static final int ysf_error_no_video_activity = 3557;
        public static final int ysf_error_over_count = 3558;
        public static final int ysf_error_over_count_default = 3559;
        public static final int ysf_error_over_original_count = 3560;
        public static final int ysf_error_over_original_size = 3561;
        public static final int ysf_error_over_quality = 3562;
        public static final int ysf_error_type_conflict = 3563;
        public static final int ysf_error_under_quality = 3564;
        public static final int ysf_evaluation = 3565;
        public static final int ysf_evaluation_btn_submit = 3566;
        public static final int ysf_evaluation_btn_submitting = 3567;
        public static final int ysf_evaluation_bubble_btn_submit = 3568;
        public static final int ysf_evaluation_bubble_remark_tips = 3569;
        public static final int ysf_evaluation_common = 3570;
        public static final int ysf_evaluation_complete = 3571;
        public static final int ysf_evaluation_dialog_et_hint_remark = 3572;
        public static final int ysf_evaluation_dialog_message = 3573;
        public static final int ysf_evaluation_dialog_message_multi = 3574;
        public static final int ysf_evaluation_dissatisfied = 3575;
        public static final int ysf_evaluation_empty_label = 3576;
        public static final int ysf_evaluation_empty_remark = 3577;
        public static final int ysf_evaluation_error = 3578;
        public static final int ysf_evaluation_limit = 3579;
        public static final int ysf_evaluation_message_item_btn = 3580;
        public static final int ysf_evaluation_message_item_text = 3581;
        public static final int ysf_evaluation_modify = 3582;
        public static final int ysf_evaluation_msg_result_tip = 3583;
        public static final int ysf_evaluation_much_dissatisfied = 3584;
        public static final int ysf_evaluation_much_satisfied = 3585;
        public static final int ysf_evaluation_remark_done = 3586;
        public static final int ysf_evaluation_resolve_status_label = 3587;
        public static final int ysf_evaluation_resolved = 3588;
        public static final int ysf_evaluation_result_default_prefix = 3589;
        public static final int ysf_evaluation_result_suffix = 3590;
        public static final int ysf_evaluation_satisfied = 3591;
        public static final int ysf_evaluation_success = 3592;
        /**
         * ysf_evaluation_time_out (3593) and ysf_evaluation_timeout (3594) differ only by an
         * underscore. Both exist, so a typo in either direction still compiles and picks the
         * neighbouring string.
         */
        public static final int ysf_evaluation_time_out = 3593;

        /**
         * Blank lines separate every entry from here on, but values still step by one per field,
         * so 3594 here is followed by 3595 on the next field line.
         */
        public static final int ysf_evaluation_timeout = 3594;

        public static final int ysf_evaluation_tips = 3595;

        public static final int ysf_evaluation_unresolve = 3596;

        public static final int ysf_exceed_limit_str = 3597;

        /**
         * The ysf_file_ names use capitals, as in Cancel, ChooseTip and OK. Java identifiers are
         * case-sensitive, so only the capitalized spellings shown here resolve.
         */
        public static final int ysf_file_Cancel = 3598;

        public static final int ysf_file_ChooseTip = 3599;

        public static final int ysf_file_Detail = 3600;

        public static final int ysf_file_FileSize = 3601;

        public static final int ysf_file_LItem = 3602;

        /**
         * ysf_file_NotFoundBooks (3603) and ysf_file_NotFoundPath (3604) are adjacent and share
         * the NotFound part. The ysf_file_ block ends at ysf_file_unsupport_tips (3623).
         */
        public static final int ysf_file_NotFoundBooks = 3603;

        public static final int ysf_file_NotFoundPath = 3604;

        public static final int ysf_file_OK = 3605;

        public static final int ysf_file_OutSize = 3606;

        public static final int ysf_file_SelectAll = 3607;

        public static final int ysf_file_Selected = 3608;

        public static final int ysf_file_UpOneLevel = 3609;

        public static final int ysf_file_download = 3610;

        public static final int ysf_file_download_fail = 3611;

        public static final int ysf_file_download_file_size = 3612;

        public static final int ysf_file_download_progress = 3613;

        public static final int ysf_file_invalid = 3614;

        public static final int ysf_file_limit_str = 3615;

        public static final int ysf_file_open = 3616;

        public static final int ysf_file_open_fail = 3617;

        public static final int ysf_file_open_tips = 3618;

        public static final int ysf_file_out_limit = 3619;

        public static final int ysf_file_out_of_date = 3620;

        public static final int ysf_file_pick_param_error = 3621;

        public static final int ysf_file_str = 3622;

        public static final int ysf_file_unsupport_tips = 3623;

        public static final int ysf_first_download_video = 3624;

        public static final int ysf_follow_append_file_info = 3625;

        public static final int ysf_form_is_expired = 3626;

        /**
         * The weekday strings are not in calendar order: ysf_friday_str is 3627, ysf_monday_str
         * 3699, ysf_saturday_str 3811, ysf_sunday_str 3851, ysf_thursday_str 3854, ysf_tuesday_str
         * 3857 and ysf_wednesday_str 3876. Adding an offset to one weekday value lands on an
         * unrelated string; for example 3699 + 1 is ysf_morning_str.
         */
        public static final int ysf_friday_str = 3627;

        public static final int ysf_from_to_platform = 3628;

        public static final int ysf_get_work_sheet_fail_data = 3629;

        public static final int ysf_get_worksheet_info_fail = 3630;

        public static final int ysf_get_worksheet_list_fail = 3631;

        public static final int ysf_go_call_error = 3632;

        public static final int ysf_group_status_toast = 3633;

        public static final int ysf_guess_want_ask = 3634;

        public static final int ysf_i_want_to_remind = 3635;

        public static final int ysf_im_choose_video = 3636;

        public static final int ysf_im_choose_video_file_size_too_large = 3637;

        public static final int ysf_image_download_failed = 3638;

        public static final int ysf_image_out_of_memory = 3639;

        public static final int ysf_image_retake = 3640;

        public static final int ysf_image_show_error = 3641;

        public static final int ysf_immediately_evaluation = 3642;

        public static final int ysf_in_download_str = 3643;

        public static final int ysf_info_already_submit = 3644;

        public static final int ysf_input_info_str = 3645;

        public static final int ysf_input_panel_photo = 3646;

        public static final int ysf_input_panel_take = 3647;

        public static final int ysf_input_question_label = 3648;

        public static final int ysf_input_work_sheet = 3649;

        public static final int ysf_inputing_title = 3650;

        public static final int ysf_is_send_video = 3651;

        public static final int ysf_know_str = 3652;

        public static final int ysf_last_message_history = 3653;

        public static final int ysf_leave_activity_label = 3654;

        public static final int ysf_leave_custom_field_commit_success = 3655;

        public static final int ysf_leave_menu_activity_label = 3656;

        public static final int ysf_leave_message = 3657;

        public static final int ysf_leave_message_out_time = 3658;

        public static final int ysf_leave_message_require_label = 3659;

        public static final int ysf_leave_msg_annex_toast = 3660;

        public static final int ysf_leave_msg_custom_field_abort_commit_confirm = 3661;

        public static final int ysf_leave_msg_delete_prompt = 3662;

        public static final int ysf_leave_msg_empty = 3663;

        public static final int ysf_leave_msg_input_hint = 3664;

        public static final int ysf_leave_msg_menu_item_all = 3665;

        public static final int ysf_leave_msg_menu_required_tips = 3666;

        public static final int ysf_leave_msg_my_leave_msg = 3667;

        public static final int ysf_leave_msg_null_tip = 3668;

        public static final int ysf_leave_msg_process_hint = 3669;

        public static final int ysf_leave_msg_success_str = 3670;

        public static final int ysf_leave_msg_sure = 3671;

        public static final int ysf_leave_msg_title = 3672;

        public static final int ysf_line_up_for_me = 3673;

        /**
         * ysf_loading (3674) and ysf_loading_str (3675) are adjacent but distinct. The many _str
         * suffixes in this block are part of the names and carry no shared meaning in code.
         */
        public static final int ysf_loading = 3674;

        public static final int ysf_loading_str = 3675;

        public static final int ysf_logging_im = 3676;

        public static final int ysf_login_nim_sdk = 3677;

        public static final int ysf_look_video = 3678;

        public static final int ysf_look_video_fail = 3679;

        public static final int ysf_look_video_fail_try_again = 3680;

        public static final int ysf_matiss_activity_label = 3681;

        public static final int ysf_media_exception = 3682;

        public static final int ysf_menu_close_session = 3683;

        public static final int ysf_menu_request_staff = 3684;

        public static final int ysf_menu_request_vip_staff = 3685;

        public static final int ysf_menu_shop_name = 3686;

        public static final int ysf_message_expired_and_input_message_use_service = 3687;

        public static final int ysf_message_new_message_tips = 3688;

        public static final int ysf_message_read = 3689;

        public static final int ysf_message_recall = 3690;

        public static final int ysf_message_recalled = 3691;

        public static final int ysf_message_reedit = 3692;

        public static final int ysf_message_reference = 3693;

        public static final int ysf_message_robot_evaluation_guide = 3694;

        public static final int ysf_message_robot_evaluation_hint = 3695;

        public static final int ysf_message_text_trash_word = 3696;

        public static final int ysf_message_text_yidun_tips = 3697;

        public static final int ysf_message_unread = 3698;

        /**
         * ysf_monday_str (3699) and ysf_morning_str (3700) sit next to each other only because of
         * name order.
         */
        public static final int ysf_monday_str = 3699;

        public static final int ysf_morning_str = 3700;

        public static final int ysf_msg_file_downloaded = 3701;

        public static final int ysf_msg_file_expired = 3702;

        public static final int ysf_msg_file_not_downloaded = 3703;

        public static final int ysf_msg_notify_audio = 3704;

        public static final int ysf_msg_notify_card = 3705;

        public static final int ysf_msg_notify_custom_default = 3706;

        public static final int ysf_msg_notify_custom_send = 3707;

        public static final int ysf_msg_notify_default_title = 3708;

        public static final int ysf_msg_notify_file = 3709;

        public static final int ysf_msg_notify_hide = 3710;

        public static final int ysf_msg_notify_image = 3711;

        public static final int ysf_msg_notify_label = 3712;

        public static final int ysf_msg_notify_leave = 3713;

        public static final int ysf_msg_notify_location = 3714;

        public static final int ysf_msg_notify_multi_person = 3715;

        public static final int ysf_msg_notify_notification = 3716;

        public static final int ysf_msg_notify_order = 3717;

        public static final int ysf_msg_notify_ticker_text = 3718;

        public static final int ysf_msg_notify_tip = 3719;

        public static final int ysf_msg_notify_video = 3720;

        public static final int ysf_msg_quit_queue_failed = 3721;

        public static final int ysf_msg_quit_session_failed = 3722;

        public static final int ysf_msg_quit_session_tips = 3723;

        public static final int ysf_mute_label = 3724;

        public static final int ysf_my_worksheet_submit_success = 3725;

        public static final int ysf_need_append_file_info = 3726;

        public static final int ysf_network_broken = 3727;

        public static final int ysf_network_cannot_use = 3728;

        public static final int ysf_network_error = 3729;

        public static final int ysf_network_unable = 3730;

        public static final int ysf_new_message = 3731;

        public static final int ysf_next_consultation = 3732;

        public static final int ysf_night_str = 3733;

        public static final int ysf_no = 3734;

        public static final int ysf_no_permission_audio_error = 3735;

        public static final int ysf_no_permission_camera = 3736;

        public static final int ysf_no_permission_file = 3737;

        public static final int ysf_no_permission_photo = 3738;

        public static final int ysf_no_permission_save_image = 3739;

        public static final int ysf_no_permission_save_video = 3740;

        public static final int ysf_no_permission_send_audio = 3741;

        public static final int ysf_no_permission_video = 3742;

        public static final int ysf_no_post_notifications = 3743;

        public static final int ysf_no_staff = 3744;

        public static final int ysf_no_staff_disabled = 3745;

        public static final int ysf_no_submit_record = 3746;

        public static final int ysf_ok = 3747;

        public static final int ysf_ok_check = 3748;

        public static final int ysf_order_id = 3749;

        public static final int ysf_order_time = 3750;

        public static final int ysf_phone_number_less = 3751;

        public static final int ysf_photo_grid_capture = 3752;

        public static final int ysf_pick_file_activity_label = 3753;

        public static final int ysf_pick_video_record = 3754;

        public static final int ysf_picker_image_album_empty = 3755;

        public static final int ysf_picker_image_album_loading = 3756;

        public static final int ysf_picker_image_choose_from_photo_album = 3757;

        public static final int ysf_picker_image_error = 3758;

        public static final int ysf_picker_image_exceed_max_image_select = 3759;

        public static final int ysf_picker_image_folder = 3760;

        public static final int ysf_picker_image_folder_info = 3761;

        public static final int ysf_picker_image_preview = 3762;

        public static final int ysf_picker_image_preview_original = 3763;

        public static final int ysf_picker_image_preview_original_select = 3764;

        public static final int ysf_picker_image_sdcard_not_enough_error = 3765;

        public static final int ysf_picker_image_send_select = 3766;

        public static final int ysf_picker_video_from_photo_album = 3767;

        public static final int ysf_picture_label = 3768;

        public static final int ysf_picture_save_fail = 3769;

        public static final int ysf_picture_save_to = 3770;

        public static final int ysf_platform_to_corp = 3771;

        public static final int ysf_platform_to_corp_expired = 3772;

        public static final int ysf_please_choose_str = 3773;

        public static final int ysf_please_clink_btn_input_info = 3774;

        public static final int ysf_please_input_str = 3775;

        public static final int ysf_please_tell_us_reason = 3776;

        public static final int ysf_product_id = 3777;

        /**
         * The ysf_ptr_ strings take 3778 to 3788, from load_completed to release_to_refresh. Pull,
         * release, loading and result states interleave by name, so no fixed step links a "load"
         * string to its "refresh" partner.
         */
        public static final int ysf_ptr_load_completed = 3778;

        public static final int ysf_ptr_load_failed = 3779;

        public static final int ysf_ptr_load_succeed = 3780;

        public static final int ysf_ptr_loading = 3781;

        public static final int ysf_ptr_pull_to_load = 3782;

        public static final int ysf_ptr_pull_to_refresh = 3783;

        public static final int ysf_ptr_refresh_failed = 3784;

        public static final int ysf_ptr_refresh_succeed = 3785;

        public static final int ysf_ptr_refreshing = 3786;

        public static final int ysf_ptr_release_to_load = 3787;

        public static final int ysf_ptr_release_to_refresh = 3788;

        public static final int ysf_query_product = 3789;

        public static final int ysf_queue_ing_and_end_again_request = 3790;

        public static final int ysf_re_download_message = 3791;

        public static final int ysf_re_send_has_blank = 3792;

        public static final int ysf_re_send_message = 3793;

        public static final int ysf_refresh_str = 3794;

        public static final int ysf_reload_data = 3795;

        public static final int ysf_remind_fail = 3796;

        public static final int ysf_remind_success = 3797;

        public static final int ysf_reminders_ing_str = 3798;

        public static final int ysf_request_fail_str = 3799;

        public static final int ysf_requesting_staff = 3800;

        public static final int ysf_require_field = 3801;

        public static final int ysf_retry_connect = 3802;

        public static final int ysf_robot_answer_useful = 3803;

        public static final int ysf_robot_answer_useless = 3804;

        public static final int ysf_robot_cannot_submit_form = 3805;

        public static final int ysf_robot_evaluate_disable = 3806;

        public static final int ysf_robot_message_str = 3807;

        public static final int ysf_robot_msg_invalid = 3808;

        public static final int ysf_robot_recent_content = 3809;

        public static final int ysf_robot_reply = 3810;

        public static final int ysf_saturday_str = 3811;

        public static final int ysf_save_str = 3812;

        public static final int ysf_save_to_device = 3813;

        public static final int ysf_see_complete_info = 3814;

        public static final int ysf_see_more = 3815;

        public static final int ysf_select_again_timeout = 3816;

        public static final int ysf_select_date = 3817;

        public static final int ysf_select_date_time = 3818;

        public static final int ysf_select_file_str = 3819;

        public static final int ysf_select_question_is_resolve = 3820;

        public static final int ysf_selected_preview_activity_label = 3821;

        public static final int ysf_send = 3822;

        public static final int ysf_send_card_error = 3823;

        public static final int ysf_send_card_robot = 3824;

        public static final int ysf_send_fail_str = 3825;

        public static final int ysf_send_link = 3826;

        public static final int ysf_send_message_disallow_as_requesting = 3827;

        public static final int ysf_send_string = 3828;

        public static final int ysf_send_video_info = 3829;

        public static final int ysf_service_in_queue = 3830;

        public static final int ysf_service_in_queue_hide_length = 3831;

        public static final int ysf_service_product_invalid = 3832;

        public static final int ysf_service_quit_queue = 3833;

        public static final int ysf_service_source_title_notification = 3834;

        public static final int ysf_service_title_default = 3835;

        public static final int ysf_session_already_end = 3836;

        public static final int ysf_session_already_quit = 3837;

        public static final int ysf_session_close_cannot_evaluation = 3838;

        public static final int ysf_session_ing_and_end_again_request = 3839;

        public static final int ysf_some_error_happened = 3840;

        public static final int ysf_some_error_kickout = 3841;

        public static final int ysf_staff_assigned = 3842;

        public static final int ysf_staff_assigned_with_group = 3843;

        public static final int ysf_staff_name_group = 3844;

        public static final int ysf_staff_withdrawal_str = 3845;

        public static final int ysf_start_camera_to_record_failed = 3846;

        public static final int ysf_start_file_select_fail = 3847;

        public static final int ysf_state_cannot_evaluation = 3848;

        public static final int ysf_stop_fail_maybe_stopped = 3849;

        public static final int ysf_submit_ing_str = 3850;

        public static final int ysf_sunday_str = 3851;

        public static final int ysf_system_message_name = 3852;

        public static final int ysf_thanks_feedback = 3853;

        public static final int ysf_thursday_str = 3854;

        /**
         * ysf_today_str (3855), ysf_yesterday_str (3896) and ysf_before_yesterday_str (3489) are
         * far apart. Day-relative labels must be chosen by name, not by stepping through values.
         */
        public static final int ysf_today_str = 3855;

        public static final int ysf_transfer_staff_error = 3856;

        public static final int ysf_tuesday_str = 3857;

        public static final int ysf_unknown_desc = 3858;

        public static final int ysf_unknown_title = 3859;

        public static final int ysf_unselect_str = 3860;

        public static final int ysf_update_time = 3861;

        public static final int ysf_user_work_sheet_activity_label = 3862;

        public static final int ysf_video_exception = 3863;

        public static final int ysf_video_play = 3864;

        public static final int ysf_video_record = 3865;

        public static final int ysf_video_record_begin = 3866;

        public static final int ysf_video_record_short = 3867;

        public static final int ysf_video_record_symbol = 3868;

        public static final int ysf_video_save_fail = 3869;

        public static final int ysf_video_save_success = 3870;

        public static final int ysf_video_save_to = 3871;

        public static final int ysf_video_save_to_local = 3872;

        public static final int ysf_video_send_by = 3873;

        public static final int ysf_video_size_str = 3874;

        public static final int ysf_watch_picture_activity_label = 3875;

        public static final int ysf_wednesday_str = 3876;

        public static final int ysf_work_sheet_attach_list_title = 3877;

        public static final int ysf_work_sheet_auth = 3878;

        public static final int ysf_work_sheet_detail_activity_label = 3879;

        public static final int ysf_work_sheet_info_str = 3880;

        public static final int ysf_work_sheet_input_type = 3881;

        public static final int ysf_work_sheet_label = 3882;

        public static final int ysf_work_sheet_list_count = 3883;

        public static final int ysf_work_sheet_record = 3884;

        public static final int ysf_work_sheet_reminders_str = 3885;

        public static final int ysf_work_sheet_session_change = 3886;

        public static final int ysf_work_sheet_status = 3887;

        public static final int ysf_work_sheet_status_done = 3888;

        public static final int ysf_work_sheet_status_ing = 3889;

        public static final int ysf_work_sheet_status_turn_down = 3890;

        public static final int ysf_work_sheet_status_un_process = 3891;

        public static final int ysf_work_sheet_tmp_id_empty = 3892;

        public static final int ysf_work_sheet_type_str = 3893;

        public static final int ysf_work_sheet_view_all_attachments = 3894;

        /**
         * ysf_yes is 3895 and ysf_no is 3734.
         */
        public static final int ysf_yes = 3895;

        /**
         * ysf_yesterday_str holds 3896, the highest string value. The style group begins at 3897.
         */
        public static final int ysf_yesterday_str = 3896;
    }


    /**
     * The group's single entry sits at 3372, just below the lowest string.
     */
    public static final class plurals {

        /**
         * error_over_count (3372) is a separate id from string ysf_error_over_count (3558) and
         * ysf_error_over_count_default (3559). Passing it where a string id is expected still
         * compiles because all three are plain ints.
         */
        public static final int error_over_count = 3372;
    }

  /**
   * Three entries, 453 to 455, between attr's top value 452 and color's first value 456.
   */
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 453;
    public static final int abc_allow_stacked_button_bar = 454;
    public static final int abc_config_actionMenuItemAllCaps = 455;
    }

  /**
   * Color values run from 456 to 744, rising by one in listed order. Names that contain the same
   * characters in different groups are unrelated ids; for example ededed is 592 and
   * ysf_grey_ededed is 708.
   */
  public static final class color {
    public static final int abc_background_cache_hint_selector_material_dark = 456;
    public static final int abc_background_cache_hint_selector_material_light = 457;
    public static final int abc_btn_colored_borderless_text_material = 458;
    public static final int abc_btn_colored_text_material = 459;
    public static final int abc_color_highlight_material = 460;
    public static final int abc_decor_view_status_guard = 461;
    public static final int abc_decor_view_status_guard_light = 462;
    public static final int abc_hint_foreground_material_dark = 463;
    public static final int abc_hint_foreground_material_light = 464;
    public static final int abc_input_method_navigation_guard = 465;
    public static final int abc_primary_text_disable_only_material_dark = 466;
    public static final int abc_primary_text_disable_only_material_light = 467;
    public static final int abc_primary_text_material_dark = 468;
    public static final int abc_primary_text_material_light = 469;
    public static final int abc_search_url_text = 470;
    public static final int abc_search_url_text_normal = 471;
    public static final int abc_search_url_text_pressed = 472;
    public static final int abc_search_url_text_selected = 473;
    public static final int abc_secondary_text_material_dark = 474;
    public static final int abc_secondary_text_material_light = 475;
    public static final int abc_tint_btn_checkable = 476;
    public static final int abc_tint_default = 477;
    public static final int abc_tint_edittext = 478;
    public static final int abc_tint_seek_thumb = 479;
    public static final int abc_tint_spinner = 480;
    public static final int abc_tint_switch_track = 481;
    public static final int accent_material_dark = 482;
    public static final int accent_material_light = 483;
    public static final int androidx_core_ripple_material_light = 484;
    public static final int androidx_core_secondary_text_default_material_light = 485;
    public static final int background_floating_material_dark = 486;
    public static final int background_floating_material_light = 487;
    public static final int background_material_dark = 488;
    public static final int background_material_light = 489;
    public static final int bright_foreground_disabled_material_dark = 490;
    public static final int bright_foreground_disabled_material_light = 491;
    public static final int bright_foreground_inverse_material_dark = 492;
    public static final int bright_foreground_inverse_material_light = 493;
    public static final int bright_foreground_material_dark = 494;
    public static final int bright_foreground_material_light = 495;
    public static final int button_material_dark = 496;
    public static final int button_material_light = 497;
    /**
     * The c-prefixed names start here at 498 and run through cffffff at 587. They are broken by
     * cardBodyColor and the cardShadowColor_ entries, 542 to 550, which fall inside by name order
     * between cafafaf (541) and cb0b1b2 (551).
     */
    public static final int c000000 = 498;
    public static final int c00a2fe = 499;
    public static final int c00be0c = 500;
    public static final int c113e31 = 501;
    public static final int c16c99a = 502;
    public static final int c222222 = 503;
    public static final int c22ab39 = 504;
    public static final int c29a1f7 = 505;
    public static final int c2a7774 = 506;
    public static final int c2e8767 = 507;
    public static final int c303030 = 508;
    public static final int c33000000 = 509;
    public static final int c333333 = 510;
    public static final int c3a3a3a = 511;
    public static final int c424242 = 512;
    public static final int c459c6f = 513;
    public static final int c45a3f5 = 514;
    public static final int c47bcff = 515;
    public static final int c4abbfb = 516;
    public static final int c4d4d4d = 517;
    public static final int c50c027 = 518;
    public static final int c52c06e = 519;
    public static final int c585858 = 520;
    public static final int c5baef5 = 521;
    public static final int c60000000 = 522;
    public static final int c616161 = 523;
    public static final int c656565 = 524;
    public static final int c65bdf9 = 525;
    public static final int c666666 = 526;
    public static final int c67c95e = 527;
    public static final int c692b00 = 528;
    public static final int c737373 = 529;
    public static final int c7e7e7e = 530;
    public static final int c888888 = 531;
    public static final int c898989 = 532;
    public static final int c8c8e8f = 533;
    public static final int c959595 = 534;
    public static final int c999999 = 535;
    public static final int ca4a4a4 = 536;
    public static final int ca8a8a8 = 537;
    public static final int cacacac = 538;
    public static final int cadadad = 539;
    public static final int cadaeaf = 540;
    public static final int cafafaf = 541;
    public static final int cardBodyColor = 542;
    /**
     * cardShadowColor_N is 542 plus N, so cardShadowColor_5 is 547. cardBodyColor takes 542, where
     * a cardShadowColor_0 would fall.
     */
    public static final int cardShadowColor_1 = 543;
    public static final int cardShadowColor_2 = 544;
    public static final int cardShadowColor_3 = 545;
    public static final int cardShadowColor_4 = 546;
    public static final int cardShadowColor_5 = 547;
    public static final int cardShadowColor_6 = 548;
    public static final int cardShadowColor_7 = 549;
    public static final int cardShadowColor_8 = 550;
    public static final int cb0b1b2 = 551;
    public static final int cb7b7b7 = 552;
    public static final int cc1c1c1 = 553;
    public static final int cc6c6c6 = 554;
    public static final int cc7960e = 555;
    public static final int ccccccc = 556;
    public static final int cccccce = 557;
    public static final int ccdced3 = 558;
    public static final int cd1d1d1 = 559;
    public static final int cd5d5d5 = 560;
    public static final int cdadada = 561;
    public static final int cdb9556 = 562;
    public static final int cdcdbe0 = 563;
    public static final int cdd8134 = 564;
    public static final int cdddddd = 565;
    public static final int cdfdfdf = 566;
    public static final int ce6313e = 567;
    public static final int ce9d65e = 568;
    public static final int cebebeb = 569;
    public static final int cee5c35 = 570;
    public static final int cf06030 = 571;
    public static final int cf0f0f0 = 572;
    public static final int cf1f1f1 = 573;
    public static final int cf3f3f3 = 574;
    public static final int cf5f5f5 = 575;
    public static final int cf5f7f6 = 576;
    public static final int cf7dfaa = 577;
    public static final int cfa9b4f = 578;
    public static final int cfbc619 = 579;
    public static final int cfdcc32 = 580;
    public static final int cfe5c14 = 581;
    public static final int cff404040 = 582;
    public static final int cff6521 = 583;
    public static final int cff6900 = 584;
    public static final int cff8500 = 585;
    public static final int cfff0aa = 586;
    public static final int cffffff = 587;
    public static final int dim_foreground_disabled_material_dark = 588;
    public static final int dim_foreground_disabled_material_light = 589;
    public static final int dim_foreground_material_dark = 590;
    public static final int dim_foreground_material_light = 591;
    /**
     * ededed (592) has no letter prefix, unlike its neighbours, and sits between
     * dim_foreground_material_light (591) and error_color_material_dark (593).
     */
    public static final int ededed = 592;
    public static final int error_color_material_dark = 593;
    public static final int error_color_material_light = 594;
    public static final int foreground_material_dark = 595;
    public static final int foreground_material_light = 596;
    public static final int highlighted_text_material_dark = 597;
    public static final int highlighted_text_material_light = 598;
    /**
     * The material_grey_ values follow the text of the names, not their numbers: 100 is 604, 300
     * is 605, 50 is 606 and 600 is 607. Anything that loops over these by suffix must list the
     * constants explicitly.
     */
    public static final int material_blue_grey_800 = 599;
    public static final int material_blue_grey_900 = 600;
    public static final int material_blue_grey_950 = 601;
    public static final int material_deep_teal_200 = 602;
    public static final int material_deep_teal_500 = 603;
    public static final int material_grey_100 = 604;
    public static final int material_grey_300 = 605;
    public static final int material_grey_50 = 606;
    public static final int material_grey_600 = 607;
    public static final int material_grey_800 = 608;
    public static final int material_grey_850 = 609;
    public static final int material_grey_900 = 610;
    public static final int notification_action_color_filter = 611;
    public static final int notification_icon_bg_color = 612;
    public static final int notification_material_background_media_default_color = 613;
    /**
     * pns_action_bar_background (614) is the only pns_ entry, placed between
     * notification_material_background_media_default_color (613) and primary_dark_material_dark
     * (615).
     */
    public static final int pns_action_bar_background = 614;
    public static final int primary_dark_material_dark = 615;
    public static final int primary_dark_material_light = 616;
    public static final int primary_material_dark = 617;
    public static final int primary_material_light = 618;
    public static final int primary_text_default_material_dark = 619;
    public static final int primary_text_default_material_light = 620;
    public static final int primary_text_disabled_material_dark = 621;
    public static final int primary_text_disabled_material_light = 622;
    public static final int ripple_material_dark = 623;
    public static final int ripple_material_light = 624;
    public static final int secondary_text_default_material_dark = 625;
    public static final int secondary_text_default_material_light = 626;
    public static final int secondary_text_disabled_material_dark = 627;
    public static final int secondary_text_disabled_material_light = 628;
    public static final int switch_thumb_disabled_material_dark = 629;
    public static final int switch_thumb_disabled_material_light = 630;
    public static final int switch_thumb_material_dark = 631;
    public static final int switch_thumb_material_light = 632;
    public static final int switch_thumb_normal_material_dark = 633;
    public static final int switch_thumb_normal_material_light = 634;
    public static final int tooltip_background_dark = 635;
    public static final int tooltip_background_light = 636;
    /**
     * The ysf_ colors fill 637 to 744. Suffixes mix upper and lower case, as in ysf_blue_337EFF
     * and ysf_blue_5092e1, and each name must be written with exactly that case.
     */
    public static final int ysf_album_dropdown_count_text = 637;
    public static final int ysf_album_dropdown_thumbnail_placeholder = 638;
    public static final int ysf_album_dropdown_title_text = 639;
    public static final int ysf_album_empty_view = 640;
    public static final int ysf_album_popup_bg = 641;
    public static final int ysf_announcement_back = 642;
    public static final int ysf_black = 643;
    public static final int ysf_black_222222 = 644;
    public static final int ysf_black_2b2b2b = 645;
    public static final int ysf_black_30000000 = 646;
    public static final int ysf_black_333333 = 647;
    public static final int ysf_black_80000000 = 648;
    public static final int ysf_black_b3000000 = 649;
    public static final int ysf_blue_337EFF = 650;
    public static final int ysf_blue_4F82AE = 651;
    public static final int ysf_blue_5092e1 = 652;
    public static final int ysf_blue_529DF9 = 653;
    public static final int ysf_blue_5e94e2 = 654;
    public static final int ysf_blue_61a7ea = 655;
    public static final int ysf_blue_81d4fa = 656;
    public static final int ysf_blue_9ac0fe = 657;
    public static final int ysf_blue_bbd6f5 = 658;
    public static final int ysf_blue_cbe0ff = 659;
    public static final int ysf_bot_logistic_text_color_selector = 660;
    public static final int ysf_bot_logistic_time_color_selector = 661;
    public static final int ysf_btn_circle_text_color = 662;
    public static final int ysf_btn_common_text_color_selector = 663;
    public static final int ysf_button_color_state_list = 664;
    public static final int ysf_capture = 665;
    public static final int ysf_check_original_radio_disable = 666;
    public static final int ysf_color_EBEDF0 = 667;
    public static final int ysf_dark_d9000000 = 668;
    public static final int ysf_dark_module = 669;
    public static final int ysf_dark_module_line = 670;
    public static final int ysf_edit_text_border_default = 671;
    public static final int ysf_evaluation_dialog_select_text_selector = 672;
    public static final int ysf_evaluator_label_color = 673;
    public static final int ysf_evaluator_robot_label_color = 674;
    public static final int ysf_file_colorAccent = 675;
    public static final int ysf_file_colorPrimary = 676;
    public static final int ysf_file_colorPrimaryDark = 677;
    public static final int ysf_file_defaultColor = 678;
    public static final int ysf_file_gray = 679;
    public static final int ysf_file_lightgray = 680;
    public static final int ysf_file_pick_item_text_color = 681;
    public static final int ysf_gery_959595 = 682;
    public static final int ysf_gery_f2f3f5 = 683;
    public static final int ysf_green_61e19b = 684;
    /**
     * ysf_grey_1A999999 (685) and ysf_grey_999999 (691) are separate entries. The longer one is
     * sorted first because of its leading digit.
     */
    public static final int ysf_grey_1A999999 = 685;
    public static final int ysf_grey_555555 = 686;
    public static final int ysf_grey_666666 = 687;
    public static final int ysf_grey_73000000 = 688;
    public static final int ysf_grey_76838F = 689;
    public static final int ysf_grey_9976838F = 690;
    public static final int ysf_grey_999999 = 691;
    public static final int ysf_grey_DDDDDD = 692;
    public static final int ysf_grey_E1E3E6 = 693;
    public static final int ysf_grey_EFEFEF = 694;
    public static final int ysf_grey_F5F6F7 = 695;
    public static final int ysf_grey_F9F9F9 = 696;
    public static final int ysf_grey_b1b1b1 = 697;
    public static final int ysf_grey_b3b3b3 = 698;
    public static final int ysf_grey_bfbfbf = 699;
    public static final int ysf_grey_c5c4c4 = 700;
    public static final int ysf_grey_cccccc = 701;
    public static final int ysf_grey_d9d9d9 = 702;
    public static final int ysf_grey_dbdbdb = 703;
    public static final int ysf_grey_e0e0e0 = 704;
    public static final int ysf_grey_e4e4e4 = 705;
    public static final int ysf_grey_e6e6e6 = 706;
    public static final int ysf_grey_eaeaea = 707;
    public static final int ysf_grey_ededed = 708;
    public static final int ysf_grey_f1f1f1 = 709;
    public static final int ysf_grey_f3f3f3 = 710;
    public static final int ysf_grey_f7f7f7 = 711;
    public static final int ysf_grey_fafafa = 712;
    public static final int ysf_grey_pressed = 713;
    public static final int ysf_input_panel_text_757572 = 714;
    public static final int ysf_item_checkCircle_borderColor = 715;
    public static final int ysf_item_placeholder = 716;
    public static final int ysf_line_color_E9E9E9 = 717;
    public static final int ysf_line_color_e6e7eb = 718;
    public static final int ysf_notification_bg = 719;
    public static final int ysf_notification_text = 720;
    public static final int ysf_picker_unselected_color = 721;
    public static final int ysf_play_audio_mode_background = 722;
    public static final int ysf_rec_f24957 = 723;
    public static final int ysf_recording_background_color = 724;
    public static final int ysf_red_9d3b39 = 725;
    public static final int ysf_red_e64340 = 726;
    public static final int ysf_red_f25058 = 727;
    public static final int ysf_red_ff611b = 728;
    public static final int ysf_robot_evaluate_text_selector = 729;
    public static final int ysf_tab_text_color = 730;
    public static final int ysf_text_link_color_blue = 731;
    public static final int ysf_theme_color_disabled = 732;
    public static final int ysf_theme_color_pressed = 733;
    public static final int ysf_tips_background_fefcec = 734;
    public static final int ysf_tips_text_f76a24 = 735;
    public static final int ysf_title_bar_text_color_dark_selector = 736;
    public static final int ysf_title_bar_text_color_light_selector = 737;
    public static final int ysf_title_bar_title_color = 738;
    /**
     * ysf_transparent (739) and ysf_transparent_color (740) are distinct ids with nearly the same
     * name.
     */
    public static final int ysf_transparent = 739;
    public static final int ysf_transparent_color = 740;
    public static final int ysf_white = 741;
    public static final int ysf_white_99FFFFFF = 742;
    public static final int ysf_window_background = 743;
    /**
     * 744 is the top color value. The next number used in the file is 3372, in plurals.
     */
    public static final int ysf_yellow_ff9900 = 744;
    }


    /**
     * Holds the lowest values in the file, 1 to 37, rising in listed order.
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
         * alpha_ks_in (13) and alpha_ks_out (14) are animation ids and have nothing to do with
         * attr.alpha (81).
         */
        public static final int alpha_ks_in = 13;
        public static final int alpha_ks_out = 14;
        public static final int authsdk_anim_loading = 15;
        /**
         * The btn_checkbox_ and btn_radio_ animations, 16 to 27, alternate between to_checked or
         * to_on and to_unchecked or to_off by name order. A checked state and its reverse are
         * therefore not one value apart.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 16;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 17;
        public static final int btn_checkbox_to_checked_icon_null_animation = 18;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 19;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 20;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 21;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 22;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 23;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 24;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 25;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 26;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 27;
        public static final int dialog_lower = 28;
        public static final int dialog_upper = 29;
        public static final int fragment_fast_out_extra_slow_in = 30;
        /**
         * infromleft (31), infromright (32), outtoleft (33) and outtoright (34) form two in/out
         * pairs. An in value plus two gives the matching out value here, which holds only for this
         * listing.
         */
        public static final int infromleft = 31;
        public static final int infromright = 32;
        public static final int outtoleft = 33;
        public static final int outtoright = 34;
        public static final int ready_scale = 35;
        public static final int ysf_anim_popup_in = 36;
        public static final int ysf_anim_popup_out = 37;
    }

    /**
     * Two entries, 38 and 39, between anim's top (37) and attr's first (40).
     */
    public static final class array {
        public static final int autosize_text_sizes = 38;
        public static final int ysf_dialog_items_queue = 39;
    }


    /**
     * Attr values run 40 to 452 in listed order. Several entries share a name with a nested class
     * or a style word, such as color, layout, theme and title. The qualified name decides which
     * one is meant.
     */
    public static final class attr {
        public static final int actionBarDivider = 40;
        public static final int actionBarItemBackground = 41;
        public static final int actionBarPopupTheme = 42;
        public static final int actionBarSize = 43;
        public static final int actionBarSplitStyle = 44;
        public static final int actionBarStyle = 45;
        public static final int actionBarTabBarStyle = 46;
        public static final int actionBarTabStyle = 47;
        public static final int actionBarTabTextStyle = 48;
        public static final int actionBarTheme = 49;
        public static final int actionBarWidgetTheme = 50;
        public static final int actionButtonStyle = 51;
        public static final int actionDropDownStyle = 52;
        public static final int actionLayout = 53;
        public static final int actionMenuTextAppearance = 54;
        public static final int actionMenuTextColor = 55;
        public static final int actionModeBackground = 56;
        public static final int actionModeCloseButtonStyle = 57;
        public static final int actionModeCloseContentDescription = 58;
        public static final int actionModeCloseDrawable = 59;
        public static final int actionModeCopyDrawable = 60;
        public static final int actionModeCutDrawable = 61;
        public static final int actionModeFindDrawable = 62;
        public static final int actionModePasteDrawable = 63;
        public static final int actionModePopupWindowStyle = 64;
        public static final int actionModeSelectAllDrawable = 65;
        public static final int actionModeShareDrawable = 66;
        public static final int actionModeSplitBackground = 67;
        public static final int actionModeStyle = 68;
        public static final int actionModeTheme = 69;
        public static final int actionModeWebSearchDrawable = 70;
        public static final int actionOverflowButtonStyle = 71;
        public static final int actionOverflowMenuStyle = 72;
        public static final int actionProviderClass = 73;
        public static final int actionViewClass = 74;
        public static final int activityChooserViewStyle = 75;
        public static final int alertDialogButtonGroupStyle = 76;
        public static final int alertDialogCenterButtons = 77;
        public static final int alertDialogStyle = 78;
        public static final int alertDialogTheme = 79;
        public static final int allowStacking = 80;
        /**
         * alpha is 81, distinct from the alpha_ks_ animations at 13 and 14.
         */
        public static final int alpha = 81;
        public static final int alphabeticModifiers = 82;
        public static final int arrowHeadLength = 83;
        public static final int arrowShaftLength = 84;
        public static final int autoCompleteTextViewStyle = 85;
        public static final int autoSizeMaxTextSize = 86;
        public static final int autoSizeMinTextSize = 87;
        public static final int autoSizePresetSizes = 88;
        public static final int autoSizeStepGranularity = 89;
        public static final int autoSizeTextType = 90;
        public static final int background = 91;
        public static final int backgroundSplit = 92;
        public static final int backgroundStacked = 93;
        public static final int backgroundTint = 94;
        public static final int backgroundTintMode = 95;
        public static final int barLength = 96;
        public static final int barrierAllowsGoneWidgets = 97;
        public static final int barrierDirection = 98;
        public static final int borderlessButtonStyle = 99;
        public static final int buttonBarButtonStyle = 100;
        public static final int buttonBarNegativeButtonStyle = 101;
        public static final int buttonBarNeutralButtonStyle = 102;
        public static final int buttonBarPositiveButtonStyle = 103;
        public static final int buttonBarStyle = 104;
        public static final int buttonCompat = 105;
        public static final int buttonGravity = 106;
        public static final int buttonIconDimen = 107;
        public static final int buttonPanelSideLayout = 108;
        public static final int buttonStyle = 109;
        public static final int buttonStyleSmall = 110;
        public static final int buttonTint = 111;
        public static final int buttonTintMode = 112;
        public static final int chainUseRtl = 113;
        public static final int checkboxStyle = 114;
        public static final int checkedTextViewStyle = 115;
        public static final int closeIcon = 116;
        public static final int closeItemLayout = 117;
        public static final int collapseContentDescription = 118;
        public static final int collapseIcon = 119;
        /**
         * R2.attr.color is this int, 120, whereas R2.color is a nested class. Writing R2.color
         * alone names the class and cannot be used as an int.
         */
        public static final int color = 120;
        public static final int colorAccent = 121;
        public static final int colorBackgroundFloating = 122;
        public static final int colorButtonNormal = 123;
        public static final int colorControlActivated = 124;
        public static final int colorControlHighlight = 125;
        public static final int colorControlNormal = 126;
        public static final int colorError = 127;
        public static final int colorPrimary = 128;
        public static final int colorPrimaryDark = 129;
        public static final int colorSwitchThumbNormal = 130;
        public static final int commitIcon = 131;
        public static final int constraintSet = 132;
        public static final int constraint_referenced_ids = 133;
        public static final int content = 134;
        public static final int contentDescription = 135;
        public static final int contentInsetEnd = 136;
        public static final int contentInsetEndWithActions = 137;
        public static final int contentInsetLeft = 138;
        public static final int contentInsetRight = 139;
        public static final int contentInsetStart = 140;
        public static final int contentInsetStartWithNavigation = 141;
        public static final int controlBackground = 142;
        public static final int coordinatorLayoutStyle = 143;
        public static final int customNavigationLayout = 144;
        public static final int customView = 145;
        public static final int defaultQueryHint = 146;
        public static final int dialogCornerRadius = 147;
        public static final int dialogPreferredPadding = 148;
        public static final int dialogTheme = 149;
        public static final int displayOptions = 150;
        public static final int divider = 151;
        public static final int dividerHorizontal = 152;
        public static final int dividerPadding = 153;
        public static final int dividerVertical = 154;
        public static final int drawableBottomCompat = 155;
        public static final int drawableEndCompat = 156;
        public static final int drawableLeftCompat = 157;
        public static final int drawableRightCompat = 158;
        public static final int drawableSize = 159;
        public static final int drawableStartCompat = 160;
        public static final int drawableTint = 161;
        public static final int drawableTintMode = 162;
        public static final int drawableTopCompat = 163;
        public static final int drawerArrowStyle = 164;
        public static final int dropDownListViewStyle = 165;
        public static final int dropdownListPreferredItemHeight = 166;
        public static final int editTextBackground = 167;
        public static final int editTextColor = 168;
        public static final int editTextStyle = 169;
        public static final int elevation = 170;
        public static final int emptyView = 171;
        public static final int emptyVisibility = 172;
        public static final int errorView = 173;
        public static final int expandActivityOverflowButtonDrawable = 174;
        public static final int fastScrollEnabled = 175;
        public static final int fastScrollHorizontalThumbDrawable = 176;
        public static final int fastScrollHorizontalTrackDrawable = 177;
        public static final int fastScrollVerticalThumbDrawable = 178;
        public static final int fastScrollVerticalTrackDrawable = 179;
        public static final int firstBaselineToTopHeight = 180;
        public static final int font = 181;
        public static final int fontFamily = 182;
        public static final int fontProviderAuthority = 183;
        public static final int fontProviderCerts = 184;
        public static final int fontProviderFetchStrategy = 185;
        public static final int fontProviderFetchTimeout = 186;
        public static final int fontProviderPackage = 187;
        public static final int fontProviderQuery = 188;
        public static final int fontProviderSystemFontFamily = 189;
        public static final int fontStyle = 190;
        public static final int fontVariationSettings = 191;
        public static final int fontWeight = 192;
        public static final int gapBetweenBars = 193;
        public static final int goIcon = 194;
        public static final int height = 195;
        public static final int hideOnContentScroll = 196;
        public static final int homeAsUpIndicator = 197;
        public static final int homeLayout = 198;
        public static final int icon = 199;
        public static final int iconTint = 200;
        public static final int iconTintMode = 201;
        public static final int iconifiedByDefault = 202;
        public static final int imageButtonStyle = 203;
        public static final int indeterminateProgressStyle = 204;
        public static final int initialActivityCount = 205;
        public static final int isLightTheme = 206;
        public static final int isLoop = 207;
        public static final int itemLayout = 208;
        public static final int itemPadding = 209;
        public static final int keylines = 210;
        public static final int lastBaselineToBottomHeight = 211;
        /**
         * layout (212) is followed by layoutManager (213) and the layout_ entries. These run
         * through layout_optimizationLevel at 269.
         */
        public static final int layout = 212;
        public static final int layoutManager = 213;
        public static final int layout_anchor = 214;
        public static final int layout_anchorGravity = 215;
        public static final int layout_behavior = 216;
        public static final int layout_constrainedHeight = 217;
        public static final int layout_constrainedWidth = 218;
        /**
         * The layout_constraint entries span 219 to 257 by name. The Baseline, Bottom, Circle,
         * Dimension, End, Guide, Height, Horizontal, Left, Right, Start, Top, Vertical and Width
         * forms are each listed together.
         */
        public static final int layout_constraintBaseline_creator = 219;
        public static final int layout_constraintBaseline_toBaselineOf = 220;
        public static final int layout_constraintBottom_creator = 221;
        public static final int layout_constraintBottom_toBottomOf = 222;
        public static final int layout_constraintBottom_toTopOf = 223;
        public static final int layout_constraintCircle = 224;
        public static final int layout_constraintCircleAngle = 225;
        public static final int layout_constraintCircleRadius = 226;
        public static final int layout_constraintDimensionRatio = 227;
        public static final int layout_constraintEnd_toEndOf = 228;
        public static final int layout_constraintEnd_toStartOf = 229;
        public static final int layout_constraintGuide_begin = 230;
        public static final int layout_constraintGuide_end = 231;
        public static final int layout_constraintGuide_percent = 232;
        public static final int layout_constraintHeight_default = 233;
        public static final int layout_constraintHeight_max = 234;
        public static final int layout_constraintHeight_min = 235;
        public static final int layout_constraintHeight_percent = 236;
        public static final int layout_constraintHorizontal_bias = 237;
        public static final int layout_constraintHorizontal_chainStyle = 238;
        public static final int layout_constraintHorizontal_weight = 239;
        public static final int layout_constraintLeft_creator = 240;
        public static final int layout_constraintLeft_toLeftOf = 241;
        public static final int layout_constraintLeft_toRightOf = 242;
        public static final int layout_constraintRight_creator = 243;
        public static final int layout_constraintRight_toLeftOf = 244;
        public static final int layout_constraintRight_toRightOf = 245;
        public static final int layout_constraintStart_toEndOf = 246;
        public static final int layout_constraintStart_toStartOf = 247;
        public static final int layout_constraintTop_creator = 248;
        public static final int layout_constraintTop_toBottomOf = 249;
        public static final int layout_constraintTop_toTopOf = 250;
        public static final int layout_constraintVertical_bias = 251;
        public static final int layout_constraintVertical_chainStyle = 252;
        public static final int layout_constraintVertical_weight = 253;
        public static final int layout_constraintWidth_default = 254;
        public static final int layout_constraintWidth_max = 255;
        public static final int layout_constraintWidth_min = 256;
        public static final int layout_constraintWidth_percent = 257;
        public static final int layout_dodgeInsetEdges = 258;
        public static final int layout_editor_absoluteX = 259;
        public static final int layout_editor_absoluteY = 260;
        public static final int layout_goneMarginBottom = 261;
        public static final int layout_goneMarginEnd = 262;
        public static final int layout_goneMarginLeft = 263;
        public static final int layout_goneMarginRight = 264;
        public static final int layout_goneMarginStart = 265;
        public static final int layout_goneMarginTop = 266;
        public static final int layout_insetEdge = 267;
        public static final int layout_keyline = 268;
        public static final int layout_optimizationLevel = 269;
        public static final int leftBottomRadius = 270;
        public static final int leftTopRadius = 271;
        public static final int lineHeight = 272;
        public static final int listChoiceBackgroundIndicator = 273;
        public static final int listChoiceIndicatorMultipleAnimated = 274;
        public static final int listChoiceIndicatorSingleAnimated = 275;
        public static final int listDividerAlertDialog = 276;
        public static final int listItemLayout = 277;
        public static final int listLayout = 278;
        public static final int listMenuViewStyle = 279;
        public static final int listPopupWindowStyle = 280;
        public static final int listPreferredItemHeight = 281;
        public static final int listPreferredItemHeightLarge = 282;
        public static final int listPreferredItemHeightSmall = 283;
        public static final int listPreferredItemPaddingEnd = 284;
        public static final int listPreferredItemPaddingLeft = 285;
        public static final int listPreferredItemPaddingRight = 286;
        public static final int listPreferredItemPaddingStart = 287;
        public static final int loadingView = 288;
        public static final int logo = 289;
        public static final int logoDescription = 290;
        public static final int maxButtonHeight = 291;
        public static final int measureWithLargestChild = 292;
        public static final int menu = 293;
        public static final int multiChoiceItemLayout = 294;
        public static final int navigationContentDescription = 295;
        public static final int navigationIcon = 296;
        public static final int navigationMode = 297;
        public static final int noNetworkView = 298;
        public static final int numericModifiers = 299;
        public static final int overlapAnchor = 300;
        public static final int paddingBottomNoButtons = 301;
        public static final int paddingEnd = 302;
        public static final int paddingStart = 303;
        public static final int paddingTopNoTitle = 304;
        public static final int panelBackground = 305;
        public static final int panelMenuListTheme = 306;
        public static final int panelMenuListWidth = 307;
        public static final int popupMenuStyle = 308;
        public static final int popupTheme = 309;
        public static final int popupWindowStyle = 310;
        public static final int preserveIconSpacing = 311;
        public static final int progressBarPadding = 312;
        public static final int progressBarStyle = 313;
        /**
         * The qrcv_ entries take 314 to 344 in name order. The is-prefixed flags, 324 to 332, sit
         * between qrcv_customScanLineDrawable and qrcv_maskColor.
         */
        public static final int qrcv_animTime = 314;
        public static final int qrcv_barCodeTipText = 315;
        public static final int qrcv_barcodeRectHeight = 316;
        public static final int qrcv_borderColor = 317;
        public static final int qrcv_borderSize = 318;
        public static final int qrcv_cornerColor = 319;
        public static final int qrcv_cornerLength = 320;
        public static final int qrcv_cornerSize = 321;
        public static final int qrcv_customGridScanLineDrawable = 322;
        public static final int qrcv_customScanLineDrawable = 323;
        public static final int qrcv_isBarcode = 324;
        public static final int qrcv_isCenterVertical = 325;
        public static final int qrcv_isOnlyDecodeScanBoxArea = 326;
        public static final int qrcv_isScanLineReverse = 327;
        public static final int qrcv_isShowDefaultGridScanLineDrawable = 328;
        public static final int qrcv_isShowDefaultScanLineDrawable = 329;
        public static final int qrcv_isShowTipBackground = 330;
        public static final int qrcv_isShowTipTextAsSingleLine = 331;
        public static final int qrcv_isTipTextBelowRect = 332;
        public static final int qrcv_maskColor = 333;
        public static final int qrcv_qrCodeTipText = 334;
        public static final int qrcv_rectWidth = 335;
        public static final int qrcv_scanLineColor = 336;
        public static final int qrcv_scanLineMargin = 337;
        public static final int qrcv_scanLineSize = 338;
        public static final int qrcv_tipBackgroundColor = 339;
        public static final int qrcv_tipTextColor = 340;
        public static final int qrcv_tipTextMargin = 341;
        public static final int qrcv_tipTextSize = 342;
        public static final int qrcv_toolbarHeight = 343;
        public static final int qrcv_topOffset = 344;
        public static final int queryBackground = 345;
        public static final int queryHint = 346;
        public static final int radioButtonStyle = 347;
        public static final int ratingBarStyle = 348;
        public static final int ratingBarStyleIndicator = 349;
        public static final int ratingBarStyleSmall = 350;
        public static final int requestView = 351;
        public static final int reverseLayout = 352;
        public static final int rightBottomRadius = 353;
        public static final int rightTopRadius = 354;
        public static final int searchHintIcon = 355;
        public static final int searchIcon = 356;
        public static final int searchViewStyle = 357;
        public static final int seekBarStyle = 358;
        public static final int selectableItemBackground = 359;
        public static final int selectableItemBackgroundBorderless = 360;
        public static final int showAsAction = 361;
        public static final int showDividers = 362;
        public static final int showText = 363;
        public static final int showTitle = 364;
        public static final int singleChoiceItemLayout = 365;
        public static final int spanCount = 366;
        public static final int spinBars = 367;
        public static final int spinnerDropDownItemStyle = 368;
        public static final int spinnerStyle = 369;
        public static final int splitTrack = 370;
        public static final int srcCompat = 371;
        public static final int stackFromEnd = 372;
        public static final int state_above_anchor = 373;
        public static final int statusBarBackground = 374;
        public static final int subMenuArrow = 375;
        public static final int submitBackground = 376;
        public static final int subtitle = 377;
        public static final int subtitleTextAppearance = 378;
        public static final int subtitleTextColor = 379;
        public static final int subtitleTextStyle = 380;
        public static final int suggestionRowLayout = 381;
        public static final int switchMinWidth = 382;
        public static final int switchPadding = 383;
        public static final int switchStyle = 384;
        public static final int switchTextAppearance = 385;
        public static final int textAllCaps = 386;
        public static final int textAppearanceLargePopupMenu = 387;
        public static final int textAppearanceListItem = 388;
        public static final int textAppearanceListItemSecondary = 389;
        public static final int textAppearanceListItemSmall = 390;
        public static final int textAppearancePopupMenuHeader = 391;
        public static final int textAppearanceSearchResultSubtitle = 392;
        public static final int textAppearanceSearchResultTitle = 393;
        public static final int textAppearanceSmallPopupMenu = 394;
        public static final int textColorAlertDialogListItem = 395;
        public static final int textColorSearchUrl = 396;
        public static final int textLocale = 397;
        /**
         * theme is 398, while styleable View_theme is 4915 and View_android_theme is 4912.
         */
        public static final int theme = 398;
        public static final int thickness = 399;
        public static final int thumbTextPadding = 400;
        public static final int thumbTint = 401;
        public static final int thumbTintMode = 402;
        public static final int tickMark = 403;
        public static final int tickMarkTint = 404;
        public static final int tickMarkTintMode = 405;
        public static final int tint = 406;
        public static final int tintMode = 407;
        /**
         * title is 408 and styleable Toolbar_title is 4902. The titleMargin entries here (409 to
         * 414) likewise differ from their Toolbar_ counterparts.
         */
        public static final int title = 408;
        public static final int titleMargin = 409;
        public static final int titleMarginBottom = 410;
        public static final int titleMarginEnd = 411;
        public static final int titleMarginStart = 412;
        public static final int titleMarginTop = 413;
        public static final int titleMargins = 414;
        public static final int titleTextAppearance = 415;
        public static final int titleTextColor = 416;
        public static final int titleTextStyle = 417;
        public static final int toolbarNavigationButtonStyle = 418;
        public static final int toolbarStyle = 419;
        public static final int tooltipForegroundColor = 420;
        public static final int tooltipFrameBackground = 421;
        public static final int tooltipText = 422;
        public static final int track = 423;
        public static final int trackTint = 424;
        public static final int trackTintMode = 425;
        public static final int ttcIndex = 426;
        public static final int viewInflaterClass = 427;
        public static final int voiceIcon = 428;
        public static final int windowActionBar = 429;
        public static final int windowActionBarOverlay = 430;
        public static final int windowActionModeOverlay = 431;
        public static final int windowFixedHeightMajor = 432;
        public static final int windowFixedHeightMinor = 433;
        public static final int windowFixedWidthMajor = 434;
        public static final int windowFixedWidthMinor = 435;
        public static final int windowMinWidthMajor = 436;
        public static final int windowMinWidthMinor = 437;
        public static final int windowNoTitle = 438;
        /**
         * The ysf_fnt entries take 439 to 442, followed by the ysf_progress_btn_ group.
         */
        public static final int ysf_fntMaxLines = 439;
        public static final int ysf_fntText = 440;
        public static final int ysf_fntTextColor = 441;
        public static final int ysf_fntTextSize = 442;
        /**
         * These five, 443 to 447, are the attr side of the styleable
         * ysf_progress_btn_ysf_progress_btn_ entries, which sit exactly 4481 higher.
         */
        public static final int ysf_progress_btn_bg_color = 443;
        public static final int ysf_progress_btn_bg_second_color = 444;
        public static final int ysf_progress_btn_radius = 445;
        public static final int ysf_progress_btn_text_color = 446;
        public static final int ysf_progress_btn_text_covercolor = 447;
        /**
         * The ysf_siv_ entries close the group at 448 to 452. ysf_siv_shape (452) is the highest
         * attr value.
         */
        public static final int ysf_siv_border_color = 448;
        public static final int ysf_siv_border_overlay = 449;
        public static final int ysf_siv_border_width = 450;
        public static final int ysf_siv_fill_color = 451;
        public static final int ysf_siv_shape = 452;
    }
    /**
     * Id values cover 4929 to 4971 in two numbered runs that are interleaved by name order. One
     * run is 4929 to 4958 and the other is 4959 to 4971. For example button_share is 4931, then
     * chronometer_study jumps to 4959, and download_view drops back to 4932, so neighbouring lines
     * cannot be assumed to differ by one.
     */
    public static final class id {
        /**
         * button_choose_qd holds 4929, the lowest id value, one above the last styleable entry.
         */
        public static final int button_choose_qd = 4929;
        public static final int button_repeat = 4930;
        public static final int button_share = 4931;
        /**
         * chronometer_study (4959) starts the second run, which continues through cl_study (4960)
         * and compare_keybord (4961).
         */
        public static final int chronometer_study = 4959;
        public static final int cl_study = 4960;
        public static final int compare_keybord = 4961;
        public static final int download_view = 4932;
        /**
         * image is 4962. Its short name is easy to mistype as another identifier, and nothing else
         * in this group is near it in spelling.
         */
        public static final int image = 4962;
        public static final int iv_choose_fh = 4933;
        public static final int iv_learn_fh = 4963;
        /**
         * iv_mulu_fh (4934) belongs to the first run, while iv_study_go (4964) and iv_study_ready
         * (4965) on the next lines belong to the second.
         */
        public static final int iv_mulu_fh = 4934;
        public static final int iv_study_go = 4964;
        public static final int iv_study_ready = 4965;
        public static final int learntopLayout = 4966;
        public static final int line_divide = 4935;
        public static final int ll_bottom = 4936;
        public static final int ll_show_pdf = 4937;
        /**
         * The ml_ entries, 4938 to 4942, are contiguous in both name and value. ml_r2v_title must
         * be written with that exact spelling.
         */
        public static final int ml_ll_title = 4938;
        public static final int ml_r2v_title = 4939;
        public static final int ml_recyclerView = 4940;
        public static final int ml_title = 4941;
        public static final int ml_tv_version = 4942;
        public static final int nestedScrollView = 4943;
        /**
         * number_keybord is 4967 and compare_keybord is 4961, both in the second run.
         */
        public static final int number_keybord = 4967;
        /**
         * The print_ pair (4944, 4945) and the four recyclerView_choose_ and recyclerView_result
         * ids (4946 to 4949) continue the first run. recyclerView_study, at 4968, belongs to the
         * second run.
         */
        public static final int print_button_print = 4944;
        public static final int print_iv_fanhui = 4945;
        public static final int recyclerView_choose_bb = 4946;
        public static final int recyclerView_choose_nj = 4947;
        public static final int recyclerView_choose_xq = 4948;
        public static final int recyclerView_result = 4949;
        public static final int recyclerView_study = 4968;
        /**
         * The result_ ids take 4950 to 4953. resutlContentLayout (4954) follows them and must be
         * spelled exactly as declared.
         */
        public static final int result_iv_fanhui = 4950;
        public static final int result_tv_rightNumber = 4951;
        public static final int result_tv_time = 4952;
        public static final int result_tv_title = 4953;
        public static final int resutlContentLayout = 4954;
        /**
         * The tv_choose_ ids take 4955 to 4958 and close the first run. The tv_learn_ ids jump to
         * 4969 and 4970.
         */
        public static final int tv_choose_bb = 4955;
        public static final int tv_choose_nj = 4956;
        public static final int tv_choose_title = 4957;
        public static final int tv_choose_xq = 4958;
        public static final int tv_learn_jump = 4969;
        public static final int tv_learn_progress = 4970;
        /**
         * view_study holds 4971, the highest value in the file.
         */
        public static final int view_study = 4971;
    }
}
