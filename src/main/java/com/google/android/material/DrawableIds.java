/*
 * Holds integer identifiers for drawable resources as static final int fields on a class that is
 * never instantiated and has no methods, so code only reads the fields. Most fields get their
 * value at declaration and are compile-time constants. The rest are declared without a value and
 * assigned once in the static block at the end. Read together, the values rise strictly in
 * declaration order, which follows the alphabetical order of the names, with gaps where the
 * sequence skips numbers. Nothing here is mutable, so the class keeps no state beyond these fixed
 * numbers.
 */
package com.google.android.material;

/**
 * Identifiers of Drawable resources.
 */
public abstract class DrawableIds {

	/**
	 * Each field initialised on its declaration line is a constant variable, so the compiler
	 * copies its value into any class that reads it; after changing a number here, every user must
	 * be recompiled or it keeps the old value.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230773;
	public static final int abc_action_bar_item_background_material = 2131230774;
	public static final int abc_btn_borderless_material = 2131230775;
	public static final int abc_btn_check_material = 2131230776;
	/**
	 * Values step by one between neighbouring names in this run, e.g. abc_btn_check_material
	 * 2131230776 then abc_btn_check_material_anim 2131230777, so inserting a new id between two
	 * adjacent ones needs renumbering rather than a free slot.
	 */
	public static final int abc_btn_check_material_anim = 2131230777;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230778;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230779;
	public static final int abc_btn_colored_material = 2131230780;
	public static final int abc_btn_default_mtrl_shape = 2131230781;
	public static final int abc_btn_radio_material = 2131230782;
	public static final int abc_btn_radio_material_anim = 2131230783;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230784;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230785;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230786;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230787;
	public static final int abc_cab_background_internal_bg = 2131230788;
	public static final int abc_cab_background_top_material = 2131230789;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230790;
	public static final int abc_control_background_material = 2131230791;
	public static final int abc_dialog_material_background = 2131230792;
	public static final int abc_edit_text_material = 2131230793;
	public static final int abc_ic_ab_back_material = 2131230794;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230795;
	public static final int abc_ic_clear_material = 2131230796;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230797;
	public static final int abc_ic_go_search_api_material = 2131230798;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230799;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230800;
	public static final int abc_ic_menu_overflow_material = 2131230801;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230802;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230803;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230804;
	public static final int abc_ic_search_api_material = 2131230805;
	public static final int abc_ic_voice_search_api_material = 2131230806;
	public static final int abc_item_background_holo_dark = 2131230807;
	public static final int abc_item_background_holo_light = 2131230808;
	public static final int abc_list_divider_material = 2131230809;
	public static final int abc_list_divider_mtrl_alpha = 2131230810;
	public static final int abc_list_focused_holo = 2131230811;
	public static final int abc_list_longpressed_holo = 2131230812;
	public static final int abc_list_pressed_holo_dark = 2131230813;
	public static final int abc_list_pressed_holo_light = 2131230814;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230815;
	public static final int abc_list_selector_background_transition_holo_light = 2131230816;
	public static final int abc_list_selector_disabled_holo_dark = 2131230817;
	public static final int abc_list_selector_disabled_holo_light = 2131230818;
	public static final int abc_list_selector_holo_dark = 2131230819;
	public static final int abc_list_selector_holo_light = 2131230820;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230821;
	public static final int abc_popup_background_mtrl_mult = 2131230822;
	public static final int abc_ratingbar_indicator_material = 2131230823;
	public static final int abc_ratingbar_material = 2131230824;
	public static final int abc_ratingbar_small_material = 2131230825;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230826;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230827;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230828;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230829;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230830;
	public static final int abc_seekbar_thumb_material = 2131230831;
	public static final int abc_seekbar_tick_mark_material = 2131230832;
	public static final int abc_seekbar_track_material = 2131230833;
	public static final int abc_spinner_mtrl_am_alpha = 2131230834;
	public static final int abc_spinner_textfield_background_material = 2131230835;
	public static final int abc_star_black_48dp = 2131230836;
	public static final int abc_star_half_black_48dp = 2131230837;
	public static final int abc_switch_thumb_material = 2131230838;
	public static final int abc_switch_track_mtrl_alpha = 2131230839;
	public static final int abc_tab_indicator_material = 2131230840;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230841;
	public static final int abc_text_cursor_material = 2131230842;
	public static final int abc_text_select_handle_left_mtrl = 2131230843;
	public static final int abc_text_select_handle_middle_mtrl = 2131230844;
	public static final int abc_text_select_handle_right_mtrl = 2131230845;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230846;
	public static final int abc_textfield_default_mtrl_alpha = 2131230847;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230848;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230849;
	public static final int abc_textfield_search_material = 2131230850;
	public static final int abc_vector_test = 2131230851;
	/**
	 * The sequence jumps here from abc_vector_test 2131230851 to 2131230911, a gap of 60, so
	 * consecutive fields do not imply consecutive numbers.
	 */
	public static final int avd_hide_password = 2131230911;
	public static final int avd_show_password = 2131230912;
	/**
	 * Another gap follows, from 2131230912 to 2131231039; within this block numbers skip again
	 * between btn_checkbox_unchecked_to_checked_mtrl_animation 2131231042 and btn_radio_off_mtrl
	 * 2131231047.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131231039;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231040;
	public static final int btn_checkbox_unchecked_mtrl = 2131231041;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231042;
	public static final int btn_radio_off_mtrl = 2131231047;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131231048;
	public static final int btn_radio_on_mtrl = 2131231049;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131231050;
	public static final int design_fab_background = 2131231324;
	public static final int design_ic_visibility = 2131231325;
	public static final int design_ic_visibility_off = 2131231326;
	/**
	 * Declared without a value, so it is a blank final that the static block must assign exactly
	 * once; it is not a constant variable, cannot appear as a switch case label or annotation
	 * value, and reading it makes the class initialise first. Its value 2131231327 sits between
	 * 2131231326 above and 2131231328 below, keeping the order.
	 */
	public static final int design_password_eye;
	public static final int design_snackbar_background = 2131231328;
	/**
	 * Also a blank final; the static block gives it 2131231974, which falls between
	 * design_snackbar_background 2131231328 and ic_call_answer 2131232159.
	 */
	public static final int ic_arrow_back_black_24;
	public static final int ic_call_answer = 2131232159;
	public static final int ic_call_answer_low = 2131232160;
	public static final int ic_call_answer_video = 2131232161;
	public static final int ic_call_answer_video_low = 2131232162;
	public static final int ic_call_decline = 2131232163;
	public static final int ic_call_decline_low = 2131232164;
	public static final int ic_clear_black_24 = 2131232174;
	public static final int ic_clock_black_24dp = 2131232176;
	public static final int ic_keyboard_black_24dp = 2131232266;
	public static final int ic_m3_chip_check = 2131232274;
	public static final int ic_m3_chip_checked_circle = 2131232275;
	public static final int ic_m3_chip_close = 2131232276;
	public static final int ic_mtrl_checked_circle = 2131232287;
	public static final int ic_mtrl_chip_checked_black = 2131232288;
	public static final int ic_mtrl_chip_checked_circle = 2131232289;
	public static final int ic_mtrl_chip_close_circle = 2131232290;
	/**
	 * Blank final set to 2131232347 in the static block, between ic_mtrl_chip_close_circle
	 * 2131232290 and the next field.
	 */
	public static final int ic_search_black_24;
	/**
	 * Blank final set to 2131232438 in the static block, still below m3_avd_hide_password
	 * 2131232795 that follows.
	 */
	public static final int indeterminate_static;
	public static final int m3_avd_hide_password = 2131232795;
	public static final int m3_avd_show_password = 2131232796;
	public static final int m3_bottom_sheet_drag_handle = 2131232797;
	public static final int m3_password_eye = 2131232798;
	public static final int m3_popupmenu_background_overlay = 2131232799;
	public static final int m3_radiobutton_ripple = 2131232800;
	public static final int m3_selection_control_ripple = 2131232801;
	public static final int m3_tabs_background = 2131232802;
	public static final int m3_tabs_line_indicator = 2131232803;
	public static final int m3_tabs_rounded_line_indicator = 2131232804;
	public static final int m3_tabs_transparent_background = 2131232805;
	public static final int material_cursor_drawable = 2131232815;
	/**
	 * Blank final whose static value 2131232816 fills the slot between material_cursor_drawable
	 * 2131232815 and material_ic_clear_black_24dp 2131232817.
	 */
	public static final int material_ic_calendar_black_24dp;
	public static final int material_ic_clear_black_24dp = 2131232817;
	/**
	 * Blank final whose static value 2131232818 fills the one-number slot before 2131232819 on the
	 * next line.
	 */
	public static final int material_ic_edit_black_24dp;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232819;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232820;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232821;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232822;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131232823;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131232824;
	public static final int mtrl_bottomsheet_drag_handle = 2131232855;
	/**
	 * These three consecutive fields are all blank finals; the static block gives them 2131232856,
	 * 2131232857 and 2131232858, directly before 2131232859 on the first initialised line after
	 * them.
	 */
	public static final int mtrl_checkbox_button;
	public static final int mtrl_checkbox_button_checked_unchecked;
	public static final int mtrl_checkbox_button_icon;
	public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232859;
	public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232860;
	public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232861;
	public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232862;
	public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232863;
	public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232864;
	public static final int mtrl_checkbox_button_unchecked_checked = 2131232865;
	public static final int mtrl_dialog_background = 2131232866;
	/**
	 * Blank finals here and on the next line take 2131232867 and 2131232868 from the static block,
	 * between mtrl_dialog_background 2131232866 and mtrl_ic_arrow_drop_up 2131232869.
	 */
	public static final int mtrl_dropdown_arrow;
	public static final int mtrl_ic_arrow_drop_down;
	public static final int mtrl_ic_arrow_drop_up = 2131232869;
	/**
	 * Blank final assigned 2131232870, the single number between the two initialised neighbours.
	 */
	public static final int mtrl_ic_cancel;
	public static final int mtrl_ic_check_mark = 2131232871;
	public static final int mtrl_ic_checkbox_checked = 2131232872;
	public static final int mtrl_ic_checkbox_unchecked = 2131232873;
	public static final int mtrl_ic_error = 2131232874;
	public static final int mtrl_ic_indeterminate = 2131232875;
	/**
	 * Blank final assigned 2131232876, between mtrl_ic_indeterminate 2131232875 and
	 * mtrl_popupmenu_background 2131232877.
	 */
	public static final int mtrl_navigation_bar_item_background;
	public static final int mtrl_popupmenu_background = 2131232877;
	public static final int mtrl_popupmenu_background_overlay = 2131232878;
	public static final int mtrl_switch_thumb = 2131232879;
	public static final int mtrl_switch_thumb_checked = 2131232880;
	public static final int mtrl_switch_thumb_checked_pressed = 2131232881;
	public static final int mtrl_switch_thumb_checked_unchecked = 2131232882;
	public static final int mtrl_switch_thumb_pressed = 2131232883;
	public static final int mtrl_switch_thumb_pressed_checked = 2131232884;
	public static final int mtrl_switch_thumb_pressed_unchecked = 2131232885;
	public static final int mtrl_switch_thumb_unchecked = 2131232886;
	public static final int mtrl_switch_thumb_unchecked_checked = 2131232887;
	public static final int mtrl_switch_thumb_unchecked_pressed = 2131232888;
	public static final int mtrl_switch_track = 2131232889;
	public static final int mtrl_switch_track_decoration = 2131232890;
	public static final int mtrl_tabs_default_indicator = 2131232891;
	/**
	 * Blank final assigned 2131232894 in the static block; the initialised notification fields
	 * that follow start higher at 2131232913.
	 */
	public static final int navigation_empty_icon;
	public static final int notification_action_background = 2131232913;
	public static final int notification_bg = 2131232914;
	public static final int notification_bg_low = 2131232915;
	public static final int notification_bg_low_normal = 2131232916;
	public static final int notification_bg_low_pressed = 2131232917;
	public static final int notification_bg_normal = 2131232918;
	public static final int notification_bg_normal_pressed = 2131232919;
	/**
	 * The notification run is not contiguous: 2131232920 is skipped before this field, and
	 * 2131232923 before notification_template_icon_bg.
	 */
	public static final int notification_icon_background = 2131232921;
	public static final int notification_oversize_large_icon_bg = 2131232922;
	public static final int notification_template_icon_bg = 2131232924;
	public static final int notification_template_icon_low_bg = 2131232925;
	public static final int notification_tile_bg = 2131232926;
	public static final int notify_panel_notification_icon_bg = 2131232930;
	/**
	 * A large gap separates this value from notify_panel_notification_icon_bg 2131232930 above;
	 * tooltip_frame_dark then jumps again to 2131233502.
	 */
	public static final int test_level_drawable = 2131233477;
	public static final int tooltip_frame_dark = 2131233502;
	public static final int tooltip_frame_light = 2131233503;

	static {
		// Runs once, when the class is initialised, which happens the first time any of these
		// blank finals is read; reading an initialised constant alone does not trigger it. Every
		// blank final declared above must be assigned here exactly once, or compilation fails with
		// a definite assignment error.
		design_password_eye = 2131231327;
		ic_arrow_back_black_24 = 2131231974;
		ic_search_black_24 = 2131232347;
		indeterminate_static = 2131232438;
		material_ic_calendar_black_24dp = 2131232816;
		material_ic_edit_black_24dp = 2131232818;
		// Assignments follow declaration order, though order has no effect here because each
		// statement sets a different field and none reads another.
		mtrl_checkbox_button = 2131232856;
		mtrl_checkbox_button_checked_unchecked = 2131232857;
		mtrl_checkbox_button_icon = 2131232858;
		mtrl_dropdown_arrow = 2131232867;
		mtrl_ic_arrow_drop_down = 2131232868;
		mtrl_ic_cancel = 2131232870;
		mtrl_navigation_bar_item_background = 2131232876;
		// Last assignment; a new blank final added above also needs a line in this block, and the
		// value chosen should keep the ascending order with its neighbours.
		navigation_empty_icon = 2131232894;
	}

}
