package com.library.xiti_base_old;

// Resource identifier constants for attributes, arrays and animations.
public final class R2 {

    /**
     * The single array entry is 39, one past the last anim value of 38. Numbering runs as one
     * sequence across the nested classes, so a new constant should not reuse a number already
     * taken in another nested class.
     */
    public static final class array {
        /**
         * Each field is a compile-time constant, so javac copies its value into every class that
         * uses it. Changing a number takes effect only after the using classes are recompiled.
         * Being constants, they can also serve as switch case labels.
         */
        public static final int ysf_dialog_items_queue = 39;
    }

    /**
     * The anim values run from 1 to 38 with no gaps, in alphabetical order of name. A new entry
     * placed by name would mean renumbering everything after it. One given the next free number
     * would break the alphabetical order.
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
        public static final int infromleft = 33;
        public static final int infromright = 34;
        public static final int outtoleft = 35;
        public static final int outtoright = 36;
        public static final int ysf_anim_popup_in = 37;
        public static final int ysf_anim_popup_out = 38;
    }

    /**
     * The attr values run from 581 to 665 with no gaps, also in alphabetical order of name. The
     * same renumbering rule holds when adding an entry here.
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
         * The ysf_ attributes come last only because of name order. Their numbers are 652 to 665.
         */
        public static final int ysf_fntMaxLines = 652;
        public static final int ysf_fntText = 653;
        public static final int ysf_fntTextColor = 654;
        public static final int ysf_fntTextSize = 655;
        public static final int ysf_progress_btn_bg_color = 656;
        public static final int ysf_progress_btn_bg_second_color = 657;
        public static final int ysf_progress_btn_radius = 658;
        public static final int ysf_progress_btn_text_color = 659;
        public static final int ysf_progress_btn_text_covercolor = 660;
        public static final int ysf_siv_border_color = 661;
        public static final int ysf_siv_border_overlay = 662;
        public static final int ysf_siv_border_width = 663;
        public static final int ysf_siv_fill_color = 664;
        public static final int ysf_siv_shape = 665;
    }
}
