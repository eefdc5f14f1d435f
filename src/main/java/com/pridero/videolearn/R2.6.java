package com.pridero.videolearn;

/**
 * Resource-id holder class. Declares the nested attribute, array and animation id constants
 * used by the app's resources.
 */
public final class R2 {
    /**
     * These are compile-time constants, so the Java compiler copies each value into every class
     * that reads it. Changing a number here has no effect on callers until they are recompiled
     * too.
     */
    public static final class anim {
        /**
         * Animation ids run contiguously from 1 to 38 in declaration order. A new entry slots into
         * that order, and everything after it shifts by one.
         */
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
         * Entries are sorted by name, so prefixed groups like this one sit wherever the alphabet
         * puts them. Their position says nothing about which module they belong to.
         */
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
        /**
         * These four names carry no common prefix. They must stay distinct from every other
         * animation name, because each constant name maps to exactly one value.
         */
        public static final int infromleft = 33;
        public static final int infromright = 34;
        public static final int outtoleft = 35;
        public static final int outtoright = 36;
        public static final int ysf_anim_popup_in = 37;
        public static final int ysf_anim_popup_out = 38;
    }
    public static final class array {
        /**
         * This picks up the sequence right after the last animation id, 38. So no value in this
         * class collides with one in another nested class.
         */
        public static final int ysf_dialog_items_queue = 39;
    }
    public static final class attr {
        /**
         * Attribute ids start at 585 and run without gaps to 653 in name order. No value here
         * overlaps the animation or array ranges.
         */
        public static final int textAppearanceSearchResultTitle = 585;
        public static final int textAppearanceSmallPopupMenu = 586;
        public static final int textAppearanceSubtitle1 = 587;
        public static final int textAppearanceSubtitle2 = 588;
        public static final int textColorAlertDialogListItem = 589;
        public static final int textColorError = 590;
        public static final int textColorSearchUrl = 591;
        public static final int textEndPadding = 592;
        public static final int textInputStyle = 593;
        public static final int textLocale = 594;
        public static final int textStartPadding = 595;
        /**
         * The short name `theme` is still a distinct constant from the other `t` entries. Only its
         * alphabetical position fixes its number.
         */
        public static final int theme = 596;
        public static final int thickness = 597;
        public static final int thumbTextPadding = 598;
        public static final int thumbTint = 599;
        public static final int thumbTintMode = 600;
        public static final int tickMark = 601;
        public static final int tickMarkTint = 602;
        public static final int tickMarkTintMode = 603;
        public static final int tint = 604;
        public static final int tintMode = 605;
        public static final int title = 606;
        public static final int titleEnabled = 607;
        public static final int titleMargin = 608;
        public static final int titleMarginBottom = 609;
        public static final int titleMarginEnd = 610;
        public static final int titleMarginStart = 611;
        public static final int titleMarginTop = 612;
        public static final int titleMargins = 613;
        public static final int titleTextAppearance = 614;
        public static final int titleTextColor = 615;
        public static final int titleTextStyle = 616;
        public static final int toolbarId = 617;
        public static final int toolbarNavigationButtonStyle = 618;
        public static final int toolbarStyle = 619;
        public static final int tooltipForegroundColor = 620;
        public static final int tooltipFrameBackground = 621;
        public static final int tooltipText = 622;
        public static final int track = 623;
        public static final int trackTint = 624;
        public static final int trackTintMode = 625;
        public static final int ttcIndex = 626;
        public static final int useCompatPadding = 627;
        public static final int viewInflaterClass = 628;
        public static final int voiceIcon = 629;
        public static final int windowActionBar = 630;
        public static final int windowActionBarOverlay = 631;
        public static final int windowActionModeOverlay = 632;
        public static final int windowFixedHeightMajor = 633;
        public static final int windowFixedHeightMinor = 634;
        public static final int windowFixedWidthMajor = 635;
        public static final int windowFixedWidthMinor = 636;
        public static final int windowMinWidthMajor = 637;
        public static final int windowMinWidthMinor = 638;
        public static final int windowNoTitle = 639;
        /**
         * The `ysf_` attributes follow the unprefixed ones because the sort is plain character
         * order. That order compares the lowercase `y` after the capitalised `window` names.
         */
        public static final int ysf_fntMaxLines = 640;
        public static final int ysf_fntText = 641;
        public static final int ysf_fntTextColor = 642;
        public static final int ysf_fntTextSize = 643;
        public static final int ysf_progress_btn_bg_color = 644;
        public static final int ysf_progress_btn_bg_second_color = 645;
        public static final int ysf_progress_btn_radius = 646;
        public static final int ysf_progress_btn_text_color = 647;
        public static final int ysf_progress_btn_text_covercolor = 648;
        public static final int ysf_siv_border_color = 649;
        public static final int ysf_siv_border_overlay = 650;
        public static final int ysf_siv_border_width = 651;
        public static final int ysf_siv_fill_color = 652;
        /**
         * This is the highest value in the class. A new attribute that sorts after it takes the
         * next number, 654.
         */
        public static final int ysf_siv_shape = 653;
    }
}
