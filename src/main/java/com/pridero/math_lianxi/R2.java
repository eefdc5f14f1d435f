package com.pridero.math_lianxi;

/**
 * Holds only compile-time int constants in nested classes, with no instances and no behaviour.
 * Because every field is public static final with a literal initializer, the value is inlined into
 * each class that reads it. A changed value here reaches callers only when those callers are
 * recompiled too.
 */
public final class R2 {
	
	/**
	 * The 30 entries run from 4899 to 4928 with no gaps or repeats (4928 - 4899 + 1 = 30). None of
	 * them overlap the 3897..4141 range used in style, so one value is never shared by a styleable
	 * name and a style name.
	 */
	public static final class styleable {
		/**
		 * The names are in ASCII order, with uppercase before lowercase, and the values rise in
		 * that same order. A name added in the middle would push every later value up by one
		 * unless it takes a fresh number.
		 */
		public static final int Toolbar_subtitle = 4899;
		public static final int Toolbar_subtitleTextAppearance = 4900;
		public static final int Toolbar_subtitleTextColor = 4901;
		public static final int Toolbar_title = 4902;
		public static final int Toolbar_titleMargin = 4903;
		public static final int Toolbar_titleMarginBottom = 4904;
		public static final int Toolbar_titleMarginEnd = 4905;
		public static final int Toolbar_titleMarginStart = 4906;
		public static final int Toolbar_titleMarginTop = 4907;
		public static final int Toolbar_titleMargins = 4908;
		public static final int Toolbar_titleTextAppearance = 4909;
		public static final int Toolbar_titleTextColor = 4910;
		/**
		 * The View_ block starts right after the last Toolbar_ value (4910 to 4911), so the run
		 * stays contiguous across prefixes.
		 */
		public static final int View_android_focusable = 4911;
		public static final int View_android_theme = 4912;
		public static final int View_paddingEnd = 4913;
		public static final int View_paddingStart = 4914;
		public static final int View_theme = 4915;
		/**
		 * ViewBackgroundHelper_ sorts after View_theme because 'B' (66) comes before 't' (116) in
		 * ASCII, not in dictionary order.
		 */
		public static final int ViewBackgroundHelper_android_background = 4916;
		public static final int ViewBackgroundHelper_backgroundTint = 4917;
		public static final int ViewBackgroundHelper_backgroundTintMode = 4918;
		public static final int ViewStubCompat_android_id = 4919;
		public static final int ViewStubCompat_android_inflatedId = 4920;
		public static final int ViewStubCompat_android_layout = 4921;

		/**
		 * Numbering carries on from 4921 to 4922 across the blank line. The lowercase ysf_ names
		 * come after YsfPagerTabLayout_ and View* because lowercase letters sort after uppercase
		 * ones.
		 */
		public static final int YsfPagerTabLayout_itemLayout = 4922;
		public static final int ysf_pickerView_isLoop = 4923;
		/**
		 * The repeated ysf_progress_btn segment is part of the field name as written. Code refers
		 * to these names character for character, so a rename breaks every reference.
		 */
		public static final int ysf_progress_btn_ysf_progress_btn_bg_color = 4924;
		public static final int ysf_progress_btn_ysf_progress_btn_bg_second_color = 4925;
		public static final int ysf_progress_btn_ysf_progress_btn_radius = 4926;
		public static final int ysf_progress_btn_ysf_progress_btn_text_color = 4927;
		public static final int ysf_progress_btn_ysf_progress_btn_text_covercolor = 4928;
	}

	/**
	 * The 245 entries run from 3897 to 4141 (4141 - 3897 + 1 = 245), with each value one more than
	 * the one before. Because they are constant expressions, they can be used as switch case
	 * labels. Giving two fields the same value would make such a switch fail to compile with a
	 * duplicate label.
	 */
	public static final class style {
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
		/**
		 * DialogWindowTitleBackground comes before DialogWindowTitle_ because 'B' (66) sorts below
		 * '_' (95). The order is strict ASCII, not word by word.
		 */
		public static final int Base_DialogWindowTitleBackground_AppCompat = 3907;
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
		 * For the same reason, Base_ThemeOverlay_* sorts ahead of Base_Theme_*, since 'O' comes
		 * before '_'. Their values follow that order.
		 */
		public static final int Base_ThemeOverlay_AppCompat = 3957;
		public static final int Base_ThemeOverlay_AppCompat_ActionBar = 3958;
		public static final int Base_ThemeOverlay_AppCompat_Dark = 3959;
		public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 3960;
		public static final int Base_ThemeOverlay_AppCompat_Dialog = 3961;
		public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 3962;
		public static final int Base_ThemeOverlay_AppCompat_Light = 3963;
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
		 * The versioned Base_V21 to Base_V28 names sort by their digits, and Base_V7 comes last
		 * because '7' is greater than '2'. Values 3978 to 3996 follow that text order, not numeric
		 * version order.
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
		 * Names outside the Base_ family start here at 4058. The sort switches to the next initial
		 * letter, and the values keep climbing without a break.
		 */
		public static final int CustomDialog = 4058;
		public static final int Permission = 4059;
		public static final int Permission_Theme = 4060;
		public static final int Permission_Theme_Activity = 4061;
		public static final int Permission_Theme_Dialog = 4062;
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
		 * TextAppearance_* without the Base_ prefix takes 4090 to 4141. It is a separate run from
		 * Base_TextAppearance_* (3909 to 3956), so each name has its own number even where only
		 * the prefix differs.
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
		 * TextAppearance_Compat_* follows the AppCompat entries because 'C','o','m','p' sorts
		 * after 'A','p','p'. 4141 is the largest value in this class.
		 */
		public static final int TextAppearance_Compat_Notification = 4138;
		public static final int TextAppearance_Compat_Notification_Info = 4139;
		public static final int TextAppearance_Compat_Notification_Info_Media = 4140;
		public static final int TextAppearance_Compat_Notification_Line2 = 4141;
	}

}
