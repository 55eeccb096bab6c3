/*
 * Holds a fixed table of named int constants, one per drawable entry, so other code can refer to
 * each entry by a readable name instead of a raw number. The class has no methods and no mutable
 * state: every member is a public static final int fixed at compile time, and the constructor is
 * private. Entries are listed in name order, and their values rise from top to bottom in several
 * consecutive runs separated by gaps. A value can therefore be derived from a neighbour only
 * inside a run.
 */
package com.evlenor.bigpluslib;

/**
 * Declared final so no subclass can add or shadow entries. Callers reach the constants statically,
 * for example R$drawable.lib_dialog_loading, and never need an instance. Each field is a constant
 * variable under the Java language rules, so javac copies its value into every class that reads
 * it. A changed value here only reaches callers that are recompiled along with it.
 */
public final class R$drawable {
    /**
     * The first run covers every abc_ entry: 84 names from 2131230726 up to abc_vector_test at
     * 2131230809, each one greater than the one above. 2131230809 minus 2131230726 is 83, which
     * matches 84 consecutive values with no holes.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    /**
     * Entries with 000 and 015 suffixes sit on adjacent values, here 2131230730 and 2131230731,
     * and the radio pair below holds 2131230735 and 2131230736.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public static final int abc_cab_background_internal_bg = 2131230739;
    public static final int abc_cab_background_top_material = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
    public static final int abc_control_background_material = 2131230742;
    public static final int abc_dialog_material_background = 2131230743;
    public static final int abc_edit_text_material = 2131230744;
    public static final int abc_ic_ab_back_material = 2131230745;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
    public static final int abc_ic_clear_material = 2131230747;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
    public static final int abc_ic_go_search_api_material = 2131230749;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
    public static final int abc_ic_menu_overflow_material = 2131230752;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
    public static final int abc_ic_search_api_material = 2131230756;
    /**
     * Star icons come in three sizes, full stars first and then half stars, as six consecutive
     * values from 2131230757 to 2131230762. The half-star set begins at 2131230760. Any lookup
     * that picks a size by offset from the first star must keep this order.
     */
    public static final int abc_ic_star_black_16dp = 2131230757;
    public static final int abc_ic_star_black_36dp = 2131230758;
    public static final int abc_ic_star_black_48dp = 2131230759;
    public static final int abc_ic_star_half_black_16dp = 2131230760;
    public static final int abc_ic_star_half_black_36dp = 2131230761;
    public static final int abc_ic_star_half_black_48dp = 2131230762;
    public static final int abc_ic_voice_search_api_material = 2131230763;
    public static final int abc_item_background_holo_dark = 2131230764;
    public static final int abc_item_background_holo_light = 2131230765;
    public static final int abc_list_divider_material = 2131230766;
    public static final int abc_list_divider_mtrl_alpha = 2131230767;
    public static final int abc_list_focused_holo = 2131230768;
    public static final int abc_list_longpressed_holo = 2131230769;
    public static final int abc_list_pressed_holo_dark = 2131230770;
    public static final int abc_list_pressed_holo_light = 2131230771;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
    public static final int abc_list_selector_background_transition_holo_light = 2131230773;
    public static final int abc_list_selector_disabled_holo_dark = 2131230774;
    public static final int abc_list_selector_disabled_holo_light = 2131230775;
    public static final int abc_list_selector_holo_dark = 2131230776;
    public static final int abc_list_selector_holo_light = 2131230777;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
    public static final int abc_popup_background_mtrl_mult = 2131230779;
    public static final int abc_ratingbar_indicator_material = 2131230780;
    public static final int abc_ratingbar_material = 2131230781;
    public static final int abc_ratingbar_small_material = 2131230782;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
    public static final int abc_seekbar_thumb_material = 2131230788;
    public static final int abc_seekbar_tick_mark_material = 2131230789;
    public static final int abc_seekbar_track_material = 2131230790;
    public static final int abc_spinner_mtrl_am_alpha = 2131230791;
    public static final int abc_spinner_textfield_background_material = 2131230792;
    public static final int abc_switch_thumb_material = 2131230793;
    public static final int abc_switch_track_mtrl_alpha = 2131230794;
    public static final int abc_tab_indicator_material = 2131230795;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
    public static final int abc_text_cursor_material = 2131230797;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
    public static final int abc_textfield_default_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_material = 2131230808;
    public static final int abc_vector_test = 2131230809;
    /**
     * A gap follows the abc_ run: abc_vector_test is 2131230809 but avd_hide_password is
     * 2131230833. That skips 23 values, so neither entry can be computed from the other.
     */
    public static final int avd_hide_password = 2131230833;
    public static final int avd_show_password = 2131230834;
    /**
     * The six design_ entries run from 2131230914 to 2131230919 with no holes, after another gap
     * above 2131230834.
     */
    public static final int design_bottom_navigation_item_background = 2131230914;
    public static final int design_fab_background = 2131230915;
    public static final int design_ic_visibility = 2131230916;
    public static final int design_ic_visibility_off = 2131230917;
    public static final int design_password_eye = 2131230918;
    public static final int design_snackbar_background = 2131230919;
    /**
     * Three consecutive values, 2131230980 to 2131230982, and then a jump of 117 to lib_anim_ups
     * at 2131231099.
     */
    public static final int ic_mtrl_chip_checked_black = 2131230980;
    public static final int ic_mtrl_chip_checked_circle = 2131230981;
    public static final int ic_mtrl_chip_close_circle = 2131230982;
    /**
     * The lib_ entries form the longest unbroken run: 119 names from 2131231099 to
     * lib_yellow_red_bg at 2131231217. Their difference of 118 confirms that no value is missing
     * in between.
     */
    public static final int lib_anim_ups = 2131231099;
    public static final int lib_app_score_icon_star_default = 2131231100;
    public static final int lib_app_score_icon_star_selected = 2131231101;
    public static final int lib_bg_gravy_corner10_bg = 2131231102;
    public static final int lib_bg_white_corner10_bg = 2131231103;
    public static final int lib_bg_white_corner10_bottom = 2131231104;
    public static final int lib_bg_white_corner10_top = 2131231105;
    public static final int lib_black_background = 2131231106;
    public static final int lib_button_black_corner10_bg = 2131231107;
    public static final int lib_button_gravy_line_bg = 2131231108;
    public static final int lib_button_gravy_line_corner10_bg = 2131231109;
    public static final int lib_button_gravy_line_corner30_bg = 2131231110;
    public static final int lib_button_gray_background = 2131231111;
    public static final int lib_button_h60 = 2131231112;
    public static final int lib_button_h60_line = 2131231113;
    public static final int lib_button_line_corner10_bg = 2131231114;
    public static final int lib_button_red_background = 2131231115;
    public static final int lib_button_red_disable_bg = 2131231116;
    public static final int lib_button_red_line_bg = 2131231117;
    public static final int lib_button_red_nofillet_bg = 2131231118;
    public static final int lib_button_selector_red_bg = 2131231119;
    public static final int lib_button_selector_white_stroke_bg = 2131231120;
    public static final int lib_button_white_background = 2131231121;
    public static final int lib_button_white_bg = 2131231122;
    public static final int lib_button_white_disable_background = 2131231123;
    public static final int lib_circle_black_bg = 2131231124;
    public static final int lib_circle_red_bg = 2131231125;
    public static final int lib_circle_white_bg = 2131231126;
    public static final int lib_cursor_color_transparent = 2131231127;
    public static final int lib_defaultpage_icon_nobigcomment = 2131231128;
    public static final int lib_defaultpage_icon_nomessage = 2131231129;
    public static final int lib_defaultpage_icon_noregistration = 2131231130;
    public static final int lib_delete_selector = 2131231131;
    public static final int lib_dialog_loading = 2131231132;
    public static final int lib_divider_updata_picture_grid_adapter = 2131231133;
    public static final int lib_edittext_bg = 2131231134;
    public static final int lib_edittext_clear_normal = 2131231135;
    public static final int lib_expand_less_black = 2131231136;
    public static final int lib_expand_more_black = 2131231137;
    public static final int lib_good_white_bg = 2131231138;
    public static final int lib_gray_radius = 2131231139;
    public static final int lib_icon_del = 2131231140;
    public static final int lib_image_error_200_150 = 2131231141;
    public static final int lib_label_black_bg = 2131231142;
    public static final int lib_label_red_bg = 2131231143;
    public static final int lib_list_icon_next = 2131231144;
    public static final int lib_list_icon_radio_default = 2131231145;
    public static final int lib_list_icon_radio_selected = 2131231146;
    /**
     * The 36 numbered loading frames are consecutive, so frame n has the value 2131231146 plus n.
     * For frame 10 that gives 2131231156, which matches lib_loading_00010, and 2131231182 minus
     * 2131231147 is 35 for the 36 frames. Code that builds a frame list from the first value and a
     * count depends on this run staying unbroken and in this order.
     */
    public static final int lib_loading_00001 = 2131231147;
    public static final int lib_loading_00002 = 2131231148;
    public static final int lib_loading_00003 = 2131231149;
    public static final int lib_loading_00004 = 2131231150;
    public static final int lib_loading_00005 = 2131231151;
    public static final int lib_loading_00006 = 2131231152;
    public static final int lib_loading_00007 = 2131231153;
    public static final int lib_loading_00008 = 2131231154;
    public static final int lib_loading_00009 = 2131231155;
    public static final int lib_loading_00010 = 2131231156;
    public static final int lib_loading_00011 = 2131231157;
    public static final int lib_loading_00012 = 2131231158;
    public static final int lib_loading_00013 = 2131231159;
    public static final int lib_loading_00014 = 2131231160;
    public static final int lib_loading_00015 = 2131231161;
    public static final int lib_loading_00016 = 2131231162;
    public static final int lib_loading_00017 = 2131231163;
    public static final int lib_loading_00018 = 2131231164;
    public static final int lib_loading_00019 = 2131231165;
    public static final int lib_loading_00020 = 2131231166;
    public static final int lib_loading_00021 = 2131231167;
    public static final int lib_loading_00022 = 2131231168;
    public static final int lib_loading_00023 = 2131231169;
    public static final int lib_loading_00024 = 2131231170;
    public static final int lib_loading_00025 = 2131231171;
    public static final int lib_loading_00026 = 2131231172;
    public static final int lib_loading_00027 = 2131231173;
    public static final int lib_loading_00028 = 2131231174;
    public static final int lib_loading_00029 = 2131231175;
    public static final int lib_loading_00030 = 2131231176;
    public static final int lib_loading_00031 = 2131231177;
    public static final int lib_loading_00032 = 2131231178;
    public static final int lib_loading_00033 = 2131231179;
    public static final int lib_loading_00034 = 2131231180;
    public static final int lib_loading_00035 = 2131231181;
    public static final int lib_loading_00036 = 2131231182;
    /**
     * The three loading icon entries follow straight after the last frame, at 2131231183 to
     * 2131231185. A loop that walks frames by value must stop at lib_loading_00036 rather than run
     * on into these.
     */
    public static final int lib_loading_icon_error = 2131231183;
    public static final int lib_loading_icon_nodata = 2131231184;
    public static final int lib_loading_icon_nonetwork = 2131231185;
    public static final int lib_login_icon_close = 2131231186;
    public static final int lib_nav_share = 2131231187;
    public static final int lib_no_banner = 2131231188;
    public static final int lib_pic_app_details_default = 2131231189;
    public static final int lib_pop_icon_close = 2131231190;
    public static final int lib_red_background = 2131231191;
    public static final int lib_select_radio_row = 2131231192;
    public static final int lib_select_text = 2131231193;
    public static final int lib_selector_item_bg = 2131231194;
    public static final int lib_service_head_default = 2131231195;
    public static final int lib_shape_bg_bottom_corner10 = 2131231196;
    public static final int lib_shape_bg_common_dialog = 2131231197;
    public static final int lib_shape_bg_cornor_10_grey_bg = 2131231198;
    public static final int lib_shape_bg_cornor_10_white_bg = 2131231199;
    public static final int lib_shape_bg_cornor_24_grey_bg = 2131231200;
    public static final int lib_shape_point_red_bg = 2131231201;
    public static final int lib_shape_sign_red = 2131231202;
    public static final int lib_shape_sign_today = 2131231203;
    public static final int lib_titleview_card_red_disable_bg = 2131231204;
    public static final int lib_titleview_card_red_enable_bg = 2131231205;
    public static final int lib_titleview_card_selector_red_bg = 2131231206;
    /**
     * The eight numbered ups entries, 2131231207 to 2131231214, form a second sequence in which
     * entry n is 2131231206 plus n; for example, lib_ups_05 is 2131231211. lib_anim_ups at
     * 2131231099 lies far outside this run, so its value cannot be reached from these by offset.
     */
    public static final int lib_ups_01 = 2131231207;
    public static final int lib_ups_02 = 2131231208;
    public static final int lib_ups_03 = 2131231209;
    public static final int lib_ups_04 = 2131231210;
    public static final int lib_ups_05 = 2131231211;
    public static final int lib_ups_06 = 2131231212;
    public static final int lib_ups_07 = 2131231213;
    public static final int lib_ups_08 = 2131231214;
    /**
     * The lib_ run continues without a break past the numbered ups entries into the last three
     * lib_ names, ending at 2131231217.
     */
    public static final int lib_user_profile_head_default = 2131231215;
    public static final int lib_white_radius = 2131231216;
    public static final int lib_yellow_red_bg = 2131231217;
    /**
     * The two mtrl_ entries at 2131231280 and 2131231281 come after 62 skipped values following
     * 2131231217, so the lib_ run cannot be extended into them by arithmetic.
     */
    public static final int mtrl_snackbar_background = 2131231280;
    public static final int mtrl_tabs_default_indicator = 2131231281;
    /**
     * navigation_empty_icon and the twelve notification and notify entries below make one run of
     * 13 values, from 2131231297 to 2131231309.
     */
    public static final int navigation_empty_icon = 2131231297;
    public static final int notification_action_background = 2131231298;
    public static final int notification_bg = 2131231299;
    public static final int notification_bg_low = 2131231300;
    public static final int notification_bg_low_normal = 2131231301;
    public static final int notification_bg_low_pressed = 2131231302;
    public static final int notification_bg_normal = 2131231303;
    public static final int notification_bg_normal_pressed = 2131231304;
    public static final int notification_icon_background = 2131231305;
    public static final int notification_template_icon_bg = 2131231306;
    public static final int notification_template_icon_low_bg = 2131231307;
    public static final int notification_tile_bg = 2131231308;
    public static final int notify_panel_notification_icon_bg = 2131231309;
    /**
     * pic_icon_close at 2131231328 and shape_city_sidebar_bg at 2131231385 each have gaps on both
     * sides, so neither value can be derived from a neighbour.
     */
    public static final int pic_icon_close = 2131231328;
    public static final int shape_city_sidebar_bg = 2131231385;
    /**
     * The tooltip pair closes the table at 2131231506 and 2131231507, the highest values here. The
     * table holds 233 constants in all, and because values strictly rise, no two are equal.
     */
    public static final int tooltip_frame_dark = 2131231506;
    public static final int tooltip_frame_light = 2131231507;

    /**
     * Empty because there is no instance state to set up. Declaring it stops Java from adding a
     * default public constructor, so no code outside the class can create an instance.
     */
    private R$drawable() {
    }
}
