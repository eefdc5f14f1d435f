package com.pridero.videolearn;

/**
 * Holds resource identifiers as plain int constants grouped by resource type. Since every field is
 * static final with a literal value, it is a compile-time constant. That lets it appear where Java
 * demands constants, such as annotation arguments and switch case labels.
 */
public final class R2 {

	/**
	 * The nested class name is lowercase and matches the resource type, so references read as
	 * R2.style.Name. Renaming it would break every such reference.
	 */
	public static final class style {
		/**
		 * The values in this class run from 4380 up to 4653. A new or changed entry must not reuse
		 * a number already taken here, or two styles would become indistinguishable to any code
		 * comparing them.
		 */
		public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=4380;
		/**
		 * The declaration order is not the numeric order. Here the Inverse variant is declared
		 * before the plain Title entry, yet it holds the larger number, 4382 against 4381. Do not
		 * infer a value from its neighbour in the listing.
		 */
		public static final int Base_TextAppearance_AppCompat_Title_Inverse=4382;
		/**
		 * This is one step below the Inverse entry above it. The numbers follow the sorted names,
		 * not the order of the lines, so reordering these declarations changes nothing.
		 */
		public static final int Base_TextAppearance_AppCompat_Title=4381;
		public static final int Base_TextAppearance_AppCompat_Tooltip=4383;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=4384;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=4386;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=4385;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=4388;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=4387;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=4389;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=4390;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=4392;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=4393;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=4394;
		public static final int Base_TextAppearance_AppCompat_Widget_Button=4391;
		public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=4395;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=4396;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=4397;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=4398;
		public static final int Base_TextAppearance_AppCompat_Widget_Switch=4399;
		public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=4400;
		public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=4401;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=4402;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=4403;
		public static final int Base_ThemeOverlay_AppCompat_ActionBar=4405;
		public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=4407;
		public static final int Base_ThemeOverlay_AppCompat_Dark=4406;
		public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=4409;
		public static final int Base_ThemeOverlay_AppCompat_Dialog=4408;
		public static final int Base_ThemeOverlay_AppCompat_Light=4410;
		/**
		 * The shortest name in this family carries the smallest number, 4404. The longer
		 * ThemeOverlay variants count up from it, while their lines are listed before it.
		 */
		public static final int Base_ThemeOverlay_AppCompat=4404;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=4412;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog=4411;
		public static final int Base_Theme_AppCompat_CompactMenu=4414;
		public static final int Base_Theme_AppCompat_Dialog_Alert=4417;
		public static final int Base_Theme_AppCompat_Dialog=4415;
		public static final int Base_Theme_AppCompat_DialogWhenLarge=4416;
		public static final int Base_Theme_AppCompat_Dialog_FixedSize=4418;
		public static final int Base_Theme_AppCompat_Dialog_MinWidth=4419;
		public static final int Base_Theme_AppCompat_Light_DarkActionBar=4421;
		public static final int Base_Theme_AppCompat_Light_Dialog_Alert=4424;
		public static final int Base_Theme_AppCompat_Light_Dialog=4422;
		public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=4423;
		public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=4425;
		public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=4426;
		public static final int Base_Theme_AppCompat_Light=4420;
		/**
		 * The same pattern applies here: the base Theme_AppCompat entry is 4413, and the variants
		 * listed above it lie between 4414 and 4426.
		 */
		public static final int Base_Theme_AppCompat=4413;
		public static final int Base_Theme_MaterialComponents_Bridge=4428;
		public static final int Base_Theme_MaterialComponents_CompactMenu=4429;
		public static final int Base_Theme_MaterialComponents_Dialog_Alert=4432;
		public static final int Base_Theme_MaterialComponents_Dialog=4430;
		public static final int Base_Theme_MaterialComponents_DialogWhenLarge=4431;
		public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=4433;
		public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=4434;
		public static final int Base_Theme_MaterialComponents_Light_Bridge=4436;
		public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=4438;
		public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=4437;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=4441;
		public static final int Base_Theme_MaterialComponents_Light_Dialog=4439;
		public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=4440;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=4442;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=4443;
		public static final int Base_Theme_MaterialComponents_Light=4435;
		/**
		 * Base_Theme_MaterialComponents is 4427, one past the last AppCompat theme at 4426. The
		 * two blocks are adjacent in number.
		 */
		public static final int Base_Theme_MaterialComponents=4427;
		public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=4445;
		public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=4444;
		public static final int Base_V14_Theme_MaterialComponents_Bridge=4447;
		public static final int Base_V14_Theme_MaterialComponents_Dialog=4448;
		public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=4450;
		public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=4451;
		public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=4452;
		public static final int Base_V14_Theme_MaterialComponents_Light=4449;
		/**
		 * The V14, V21, V22, V23, V26, V28 and V7 groups differ only in the version tag in their
		 * names. Each still has its own distinct number.
		 */
		public static final int Base_V14_Theme_MaterialComponents=4446;
		public static final int Base_V14_Widget_Design_AppBarLayout=4453;
		public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=4454;
		public static final int Base_V21_Theme_AppCompat_Dialog=4456;
		public static final int Base_V21_Theme_AppCompat_Light_Dialog=4458;
		public static final int Base_V21_Theme_AppCompat_Light=4457;
		public static final int Base_V21_Theme_AppCompat=4455;
		public static final int Base_V21_Widget_Design_AppBarLayout=4459;
		public static final int Base_V22_Theme_AppCompat_Light=4461;
		public static final int Base_V22_Theme_AppCompat=4460;
		public static final int Base_V23_Theme_AppCompat_Light=4463;
		public static final int Base_V23_Theme_AppCompat=4462;
		public static final int Base_V26_Theme_AppCompat_Light=4465;
		public static final int Base_V26_Theme_AppCompat=4464;
		public static final int Base_V26_Widget_AppCompat_Toolbar=4466;
		public static final int Base_V26_Widget_Design_AppBarLayout=4467;
		public static final int Base_V28_Theme_AppCompat_Light=4469;
		public static final int Base_V28_Theme_AppCompat=4468;
		public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=4470;
		public static final int Base_V7_Theme_AppCompat_Dialog=4472;
		public static final int Base_V7_Theme_AppCompat_Light_Dialog=4474;
		public static final int Base_V7_Theme_AppCompat_Light=4473;
		public static final int Base_V7_Theme_AppCompat=4471;
		public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=4475;
		public static final int Base_V7_Widget_AppCompat_EditText=4476;
		public static final int Base_V7_Widget_AppCompat_Toolbar=4477;
		public static final int Base_Widget_AppCompat_ActionBar_Solid=4479;
		public static final int Base_Widget_AppCompat_ActionBar_TabBar=4480;
		public static final int Base_Widget_AppCompat_ActionBar_TabText=4481;
		public static final int Base_Widget_AppCompat_ActionBar_TabView=4482;
		/**
		 * Base_Widget_AppCompat_ActionBar is 4478, below its Solid, TabBar, TabText and TabView
		 * variants at 4479 to 4482. This follows the same ordering rule as the themes.
		 */
		public static final int Base_Widget_AppCompat_ActionBar=4478;
		public static final int Base_Widget_AppCompat_ActionButton_CloseMode=4484;
		public static final int Base_Widget_AppCompat_ActionButton_Overflow=4485;
		public static final int Base_Widget_AppCompat_ActionButton=4483;
		public static final int Base_Widget_AppCompat_ActionMode=4486;
		public static final int Base_Widget_AppCompat_ActivityChooserView=4487;
		public static final int Base_Widget_AppCompat_AutoCompleteTextView=4488;
		public static final int Base_Widget_AppCompat_Button_Borderless_Colored=4493;
		public static final int Base_Widget_AppCompat_Button_Borderless=4492;
		public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=4494;
		public static final int Base_Widget_AppCompat_Button_Colored=4495;
		public static final int Base_Widget_AppCompat_Button_Small=4496;
		/**
		 * Button at 4489 precedes ButtonBar at 4490 and ButtonBar_AlertDialog at 4491. Only after
		 * those come Borderless at 4492 and the other Button variants, so a prefix family need not
		 * occupy a single unbroken range.
		 */
		public static final int Base_Widget_AppCompat_Button=4489;
		public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=4491;
		public static final int Base_Widget_AppCompat_ButtonBar=4490;
		public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=4497;
		public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=4498;
		public static final int Base_Widget_AppCompat_CompoundButton_Switch=4499;
		public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=4501;
		public static final int Base_Widget_AppCompat_DrawerArrowToggle=4500;
		public static final int Base_Widget_AppCompat_DropDownItem_Spinner=4502;
		public static final int Base_Widget_AppCompat_EditText=4503;
		public static final int Base_Widget_AppCompat_ImageButton=4504;
		public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=4506;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=4507;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=4509;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=4508;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=4510;
		public static final int Base_Widget_AppCompat_Light_ActionBar=4505;
		public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=4512;
		public static final int Base_Widget_AppCompat_Light_PopupMenu=4511;
		public static final int Base_Widget_AppCompat_ListMenuView=4513;
		public static final int Base_Widget_AppCompat_ListPopupWindow=4514;
		public static final int Base_Widget_AppCompat_ListView_DropDown=4516;
		public static final int Base_Widget_AppCompat_ListView_Menu=4517;
		public static final int Base_Widget_AppCompat_ListView=4515;
		public static final int Base_Widget_AppCompat_PopupMenu_Overflow=4519;
		public static final int Base_Widget_AppCompat_PopupMenu=4518;
		public static final int Base_Widget_AppCompat_PopupWindow=4520;
		public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=4522;
		public static final int Base_Widget_AppCompat_ProgressBar=4521;
		public static final int Base_Widget_AppCompat_RatingBar_Indicator=4524;
		public static final int Base_Widget_AppCompat_RatingBar_Small=4525;
		public static final int Base_Widget_AppCompat_RatingBar=4523;
		public static final int Base_Widget_AppCompat_SearchView_ActionBar=4527;
		public static final int Base_Widget_AppCompat_SearchView=4526;
		public static final int Base_Widget_AppCompat_SeekBar_Discrete=4529;
		public static final int Base_Widget_AppCompat_SeekBar=4528;
		public static final int Base_Widget_AppCompat_Spinner_Underlined=4531;
		public static final int Base_Widget_AppCompat_Spinner=4530;
		public static final int Base_Widget_AppCompat_TextView_SpinnerItem=4533;
		public static final int Base_Widget_AppCompat_TextView=4532;
		public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=4535;
		public static final int Base_Widget_AppCompat_Toolbar=4534;
		public static final int Base_Widget_Design_AppBarLayout=4536;
		public static final int Base_Widget_Design_TabLayout=4537;
		public static final int Base_Widget_MaterialComponents_Chip=4538;
		public static final int Base_Widget_MaterialComponents_TextInputEditText=4539;
		public static final int Base_Widget_MaterialComponents_TextInputLayout=4540;
		public static final int CardView_Dark=4542;
		public static final int CardView_Light=4543;
		/**
		 * CardView is 4541, and the Dark and Light variants follow at 4542 and 4543, although they
		 * are declared first.
		 */
		public static final int CardView=4541;
		public static final int CustomDialog=4544;
		public static final int Custom_Progress=4545;
		public static final int Dexter_Internal_Theme_Transparent=4546;
		public static final int Permission_Theme_Activity=4549;
		public static final int Permission_Theme_Dialog=4550;
		public static final int Permission_Theme=4548;
		/**
		 * Permission is 4547 and its Theme variants follow from 4548. The group ordering is the
		 * same as for the framework styles around it.
		 */
		public static final int Permission=4547;
		public static final int Platform_AppCompat_Light=4552;
		public static final int Platform_AppCompat=4551;
		public static final int Platform_MaterialComponents_Dialog=4554;
		public static final int Platform_MaterialComponents_Light_Dialog=4556;
		public static final int Platform_MaterialComponents_Light=4555;
		public static final int Platform_MaterialComponents=4553;
		public static final int Platform_ThemeOverlay_AppCompat_Dark=4558;
		public static final int Platform_ThemeOverlay_AppCompat_Light=4559;
		public static final int Platform_ThemeOverlay_AppCompat=4557;
		public static final int Platform_V21_AppCompat_Light=4561;
		public static final int Platform_V21_AppCompat=4560;
		public static final int Platform_V25_AppCompat_Light=4563;
		public static final int Platform_V25_AppCompat=4562;
		public static final int Platform_Widget_AppCompat_Spinner=4564;
		public static final int RtlOverlay_DialogWindowTitle_AppCompat=4565;
		public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=4566;
		public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=4567;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=4569;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=4570;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=4571;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=4572;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=4573;
		/**
		 * The base PopupMenuItem entry is 4568. The InternalGroup through Title entries above it
		 * fill 4569 to 4573.
		 */
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=4568;
		public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=4574;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=4576;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=4577;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=4578;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=4579;
		/**
		 * Search_DropDown is 4575, with Icon1, Icon2, Query and Text following at 4576 to 4579.
		 */
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=4575;
		public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=4581;
		public static final int RtlUnderlay_Widget_AppCompat_ActionButton=4580;
		/**
		 * TextAppearance_AppCompat at 4582 is declared ahead of its variants here, unlike most
		 * families in this class. The numbering is unaffected either way.
		 */
		public static final int TextAppearance_AppCompat=4582;
		public static final int TextAppearance_AppCompat_Body1=4583;
		public static final int TextAppearance_AppCompat_Body2=4584;
		public static final int TextAppearance_AppCompat_Button=4585;
		public static final int TextAppearance_AppCompat_Caption=4586;
		public static final int TextAppearance_AppCompat_Display1=4587;
		public static final int TextAppearance_AppCompat_Display2=4588;
		public static final int TextAppearance_AppCompat_Display3=4589;
		public static final int TextAppearance_AppCompat_Display4=4590;
		public static final int TextAppearance_AppCompat_Headline=4591;
		public static final int TextAppearance_AppCompat_Inverse=4592;
		public static final int TextAppearance_AppCompat_Large_Inverse=4594;
		public static final int TextAppearance_AppCompat_Large=4593;
		public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=4595;
		public static final int TextAppearance_AppCompat_Light_SearchResult_Title=4596;
		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=4597;
		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=4598;
		public static final int TextAppearance_AppCompat_Medium_Inverse=4600;
		public static final int TextAppearance_AppCompat_Medium=4599;
		public static final int TextAppearance_AppCompat_Menu=4601;
		public static final int TextAppearance_AppCompat_SearchResult_Subtitle=4602;
		public static final int TextAppearance_AppCompat_SearchResult_Title=4603;
		public static final int TextAppearance_AppCompat_Small_Inverse=4605;
		public static final int TextAppearance_AppCompat_Small=4604;
		public static final int TextAppearance_AppCompat_Subhead_Inverse=4607;
		public static final int TextAppearance_AppCompat_Subhead=4606;
		public static final int TextAppearance_AppCompat_Title_Inverse=4609;
		public static final int TextAppearance_AppCompat_Title=4608;
		public static final int TextAppearance_AppCompat_Tooltip=4610;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=4611;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=4613;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=4612;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=4615;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=4614;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=4617;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=4616;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=4619;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=4618;
		public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=4621;
		public static final int TextAppearance_AppCompat_Widget_Button_Colored=4622;
		public static final int TextAppearance_AppCompat_Widget_Button_Inverse=4623;
		public static final int TextAppearance_AppCompat_Widget_Button=4620;
		public static final int TextAppearance_AppCompat_Widget_DropDownItem=4624;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=4625;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=4626;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=4627;
		public static final int TextAppearance_AppCompat_Widget_Switch=4628;
		public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=4629;
		public static final int TextAppearance_Compat_Notification_Info_Media=4632;
		public static final int TextAppearance_Compat_Notification_Info=4631;
		public static final int TextAppearance_Compat_Notification_Line2_Media=4634;
		public static final int TextAppearance_Compat_Notification_Line2=4633;
		public static final int TextAppearance_Compat_Notification_Media=4635;
		public static final int TextAppearance_Compat_Notification_Time_Media=4637;
		public static final int TextAppearance_Compat_Notification_Time=4636;
		public static final int TextAppearance_Compat_Notification_Title_Media=4639;
		public static final int TextAppearance_Compat_Notification_Title=4638;
		/**
		 * Notification is 4630, below the Info, Line2, Media, Time and Title entries at 4631 to
		 * 4639 that are declared above it.
		 */
		public static final int TextAppearance_Compat_Notification=4630;
		public static final int TextAppearance_Design_CollapsingToolbar_Expanded=4640;
		public static final int TextAppearance_Design_Counter_Overflow=4642;
		public static final int TextAppearance_Design_Counter=4641;
		public static final int TextAppearance_Design_Error=4643;
		public static final int TextAppearance_Design_HelperText=4644;
		public static final int TextAppearance_Design_Hint=4645;
		public static final int TextAppearance_Design_Snackbar_Message=4646;
		public static final int TextAppearance_Design_Tab=4647;
		public static final int TextAppearance_MaterialComponents_Body1=4648;
		public static final int TextAppearance_MaterialComponents_Body2=4649;
		public static final int TextAppearance_MaterialComponents_Button=4650;
		public static final int TextAppearance_MaterialComponents_Caption=4651;
		public static final int TextAppearance_MaterialComponents_Chip=4652;
		/**
		 * This is the highest value in the class, 4653. A value for a style added after this name
		 * would continue from here only if it also sorts last.
		 */
		public static final int TextAppearance_MaterialComponents_Headline1=4653;
	}
}
