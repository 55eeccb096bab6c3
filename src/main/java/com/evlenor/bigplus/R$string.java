/*
 * Holds one int id per named string resource for Android code in its package, as public static
 * final fields that resource calls such as getString(int) can take. The class has no state and no
 * methods. Every value is a compile-time constant, so Java copies it into each class compiled
 * against it rather than reading it here at run time. The fields run in ascending ASCII order of
 * their names, and the values climb by exactly one from 0x7f100000 to 0x7f10055b, so a name's
 * place in the list fixes its number.
 */
package com.evlenor.bigplus;

/**
 * The class is final and has only static members, so nothing can subclass or override it, and
 * callers reach every id through the class name, as in R$string.app_name. The dollar sign is a
 * legal Java identifier character, so other source names this type with the dollar sign as it
 * stands. The 1372 fields, from index 0x000 to 0x55b, are each distinct because the sequence only
 * rises, so no two names share an id.
 */
public final class R$string {
  /**
   * This is the lowest id, with its low sixteen bits at 0x0000. In decimal it is 127 × 16777216 +
   * 16 × 65536 = 2131755008, well under Integer.MAX_VALUE of 2147483647, so every value in the
   * class stays positive. The abc_ run that starts here holds 39 names, from 0x7f100000 to
   * 0x7f100026. Because each field is a constant expression, it can also serve as a case label in
   * an int switch.
   */
  public static final int abc_action_bar_home_description = 0x7f100000;
  
  public static final int abc_action_bar_up_description = 0x7f100001;
  
  public static final int abc_action_menu_overflow_description = 0x7f100002;
  
  public static final int abc_action_mode_done = 0x7f100003;
  
  public static final int abc_activity_chooser_view_see_all = 0x7f100004;
  
  public static final int abc_activitychooserview_choose_application = 0x7f100005;
  
  public static final int abc_capital_off = 0x7f100006;
  
  public static final int abc_capital_on = 0x7f100007;
  
  /**
   * The abc_font_family_ block holds twelve names, from 0x7f100008 to 0x7f100013 (8 through 19).
   * Names that differ only in a digit sort by that digit, so body_1 comes before body_2 and
   * display_1 through display_4 stay in counting order. "button" follows "body_2" because its
   * second letter 'u' is greater than 'o'.
   */
  public static final int abc_font_family_body_1_material = 0x7f100008;
  
  public static final int abc_font_family_body_2_material = 0x7f100009;
  
  public static final int abc_font_family_button_material = 0x7f10000a;
  
  public static final int abc_font_family_caption_material = 0x7f10000b;
  
  public static final int abc_font_family_display_1_material = 0x7f10000c;
  
  public static final int abc_font_family_display_2_material = 0x7f10000d;
  
  public static final int abc_font_family_display_3_material = 0x7f10000e;
  
  public static final int abc_font_family_display_4_material = 0x7f10000f;
  
  public static final int abc_font_family_headline_material = 0x7f100010;
  
  public static final int abc_font_family_menu_material = 0x7f100011;
  
  public static final int abc_font_family_subhead_material = 0x7f100012;
  
  public static final int abc_font_family_title_material = 0x7f100013;
  
  /**
   * The nine abc_menu_*_shortcut_label names take 0x014 to 0x01c. abc_prepend_shortcut_label then
   * takes 0x01d because 'm' sorts before 'p', even though the two groups share a suffix. The ids
   * follow name order alone, not any grouping by meaning.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f100014;
  
  public static final int abc_menu_ctrl_shortcut_label = 0x7f100015;
  
  public static final int abc_menu_delete_shortcut_label = 0x7f100016;
  
  public static final int abc_menu_enter_shortcut_label = 0x7f100017;
  
  public static final int abc_menu_function_shortcut_label = 0x7f100018;
  
  public static final int abc_menu_meta_shortcut_label = 0x7f100019;
  
  public static final int abc_menu_shift_shortcut_label = 0x7f10001a;
  
  public static final int abc_menu_space_shortcut_label = 0x7f10001b;
  
  public static final int abc_menu_sym_shortcut_label = 0x7f10001c;
  
  public static final int abc_prepend_shortcut_label = 0x7f10001d;
  
  public static final int abc_search_hint = 0x7f10001e;
  
  public static final int abc_searchview_description_clear = 0x7f10001f;
  
  public static final int abc_searchview_description_query = 0x7f100020;
  
  public static final int abc_searchview_description_search = 0x7f100021;
  
  public static final int abc_searchview_description_submit = 0x7f100022;
  
  public static final int abc_searchview_description_voice = 0x7f100023;
  
  public static final int abc_shareactionprovider_share_with = 0x7f100024;
  
  public static final int abc_shareactionprovider_share_with_application = 0x7f100025;
  
  /**
   * This is the last abc_ id at 0x026, or 38, which makes 39 abc_ entries counting from zero. The
   * next name starts "abo", and 'c' (0x63) is below 'o' (0x6f), so the whole abc_ block ends
   * before it.
   */
  public static final int abc_toolbar_collapse_description = 0x7f100026;
  
  public static final int aboutus_ipaddress = 0x7f100027;
  
  public static final int activity_apply = 0x7f100028;
  
  /**
   * The ad_ names hold five ids, 0x029 through 0x02d (41 to 45). Each follows the one before by
   * exactly one, so the offset of any name from the first in a run equals its position in that
   * run.
   */
  public static final int ad_address = 0x7f100029;
  
  public static final int ad_build = 0x7f10002a;
  
  public static final int ad_name = 0x7f10002b;
  
  public static final int ad_no_address = 0x7f10002c;
  
  public static final int ad_no_data = 0x7f10002d;
  
  /**
   * The agent_ block spans 0x02e to 0x04d, which is 46 to 77 in decimal and so 32 ids. Its names
   * keep all their underscore-separated words, and sorting compares them character by character:
   * agent_add_recommen (0x02f) sits before agent_add_recommender (0x030) because a shorter name
   * that is a prefix of a longer one sorts first.
   */
  public static final int agent_add_invites = 0x7f10002e;
  
  public static final int agent_add_recommen = 0x7f10002f;
  
  public static final int agent_add_recommender = 0x7f100030;
  
  public static final int agent_all_invites = 0x7f100031;
  
  public static final int agent_auth = 0x7f100032;
  
  public static final int agent_auth_agreement = 0x7f100033;
  
  public static final int agent_center = 0x7f100034;
  
  public static final int agent_center_commission = 0x7f100035;
  
  public static final int agent_center_distribution = 0x7f100036;
  
  public static final int agent_center_getcommission = 0x7f100037;
  
  public static final int agent_center_invitation = 0x7f100038;
  
  public static final int agent_center_qrcode = 0x7f100039;
  
  public static final int agent_center_recommend = 0x7f10003a;
  
  public static final int agent_choice_house = 0x7f10003b;
  
  public static final int agent_choice_project = 0x7f10003c;
  
  public static final int agent_commen_add_project = 0x7f10003d;
  
  public static final int agent_commen_detail = 0x7f10003e;
  
  public static final int agent_commission_detail = 0x7f10003f;
  
  public static final int agent_commission_extract = 0x7f100040;
  
  public static final int agent_commission_goted = 0x7f100041;
  
  public static final int agent_commission_hint = 0x7f100042;
  
  public static final int agent_commit_recommender = 0x7f100043;
  
  public static final int agent_customer_list = 0x7f100044;
  
  public static final int agent_extract_apply = 0x7f100045;
  
  public static final int agent_gold = 0x7f100046;
  
  public static final int agent_house_search = 0x7f100047;
  
  public static final int agent_is_recommen = 0x7f100048;
  
  public static final int agent_my_invites = 0x7f100049;
  
  public static final int agent_my_recommen = 0x7f10004a;
  
  public static final int agent_no_recommen = 0x7f10004b;
  
  public static final int agent_project_search = 0x7f10004c;
  
  public static final int agent_search_hint = 0x7f10004d;
  
  /**
   * agentweb_ follows every agent_ name because '_' (0x5f) is lower than 'w' (0x77) at the sixth
   * character. Its 19 ids run from 0x04e to 0x060 (78 to 96). Changing any of these numbers here
   * would not reach classes already compiled against the old constant, since Java copied the old
   * number into them.
   */
  public static final int agentweb_camera = 0x7f10004e;
  
  public static final int agentweb_cancel = 0x7f10004f;
  
  public static final int agentweb_click_open = 0x7f100050;
  
  public static final int agentweb_coming_soon_download = 0x7f100051;
  
  public static final int agentweb_current_downloaded_length = 0x7f100052;
  
  public static final int agentweb_current_downloading_progress = 0x7f100053;
  
  public static final int agentweb_default_page_error = 0x7f100054;
  
  public static final int agentweb_download = 0x7f100055;
  
  public static final int agentweb_download_fail = 0x7f100056;
  
  public static final int agentweb_download_task_has_been_exist = 0x7f100057;
  
  public static final int agentweb_file_chooser = 0x7f100058;
  
  public static final int agentweb_file_download = 0x7f100059;
  
  public static final int agentweb_honeycomblow = 0x7f10005a;
  
  public static final int agentweb_leave = 0x7f10005b;
  
  public static final int agentweb_leave_app_and_go_other_page = 0x7f10005c;
  
  public static final int agentweb_loading = 0x7f10005d;
  
  public static final int agentweb_max_file_length_limit = 0x7f10005e;
  
  public static final int agentweb_tips = 0x7f10005f;
  
  public static final int agentweb_trickter = 0x7f100060;
  
  public static final int all_coupons = 0x7f100061;
  
  /**
   * The ammeter_ run holds 14 ids, 0x062 through 0x06f (98 to 111). Like every block, it has no
   * gap before or after it: all_coupons ends at 0x061 and app_name begins at 0x070.
   */
  public static final int ammeter_contract_code = 0x7f100062;
  
  public static final int ammeter_credit = 0x7f100063;
  
  public static final int ammeter_credit_hint = 0x7f100064;
  
  public static final int ammeter_credit_power = 0x7f100065;
  
  public static final int ammeter_degrees = 0x7f100066;
  
  public static final int ammeter_detail = 0x7f100067;
  
  public static final int ammeter_detailed = 0x7f100068;
  
  public static final int ammeter_money_hint = 0x7f100069;
  
  public static final int ammeter_power_consume = 0x7f10006a;
  
  public static final int ammeter_power_credit = 0x7f10006b;
  
  public static final int ammeter_reduced_charge = 0x7f10006c;
  
  public static final int ammeter_remaining = 0x7f10006d;
  
  public static final int ammeter_title = 0x7f10006e;
  
  public static final int ammeter_unit_price = 0x7f10006f;
  
  /**
   * app_name sits at index 0x070, or 112, so its full value is 2131755008 + 112 = 2131755120.
   * Callers compare or pass this exact int, so two fields never share a number.
   */
  public static final int app_name = 0x7f100070;
  
  public static final int appbar_scrolling_view_behavior = 0x7f100071;
  
  public static final int apply_date = 0x7f100072;
  
  public static final int apply_refund = 0x7f100073;
  
  public static final int area_order_asc = 0x7f100074;
  
  public static final int area_order_desc = 0x7f100075;
  
  public static final int assistance_url = 0x7f100076;
  
  public static final int associate_account_tips = 0x7f100077;
  
  public static final int attitude_show = 0x7f100078;
  
  public static final int bill_period = 0x7f100079;
  
  public static final int bind_mobile = 0x7f10007a;
  
  public static final int bind_phone_number = 0x7f10007b;
  
  public static final int bj_news = 0x7f10007c;
  
  /**
   * blank has no prefix group and takes 0x07d simply by its alphabetical place between bj_news and
   * bottom_sheet_behavior. Single-word names interleave with prefixed runs under the same ASCII
   * rule.
   */
  public static final int blank = 0x7f10007d;
  
  public static final int bottom_sheet_behavior = 0x7f10007e;
  
  public static final int brand_joint = 0x7f10007f;
  
  public static final int buy_count = 0x7f100080;
  
  public static final int cancel_account = 0x7f100081;
  
  public static final int cancel_account_reason = 0x7f100082;
  
  public static final int cent = 0x7f100083;
  
  public static final int change_invoice = 0x7f100084;
  
  public static final int change_invoice_des = 0x7f100085;
  
  public static final int character_counter_content_description = 0x7f100086;
  
  public static final int character_counter_pattern = 0x7f100087;
  
  public static final int check_in_gift = 0x7f100088;
  
  public static final int city_all = 0x7f100089;
  
  public static final int city_choose = 0x7f10008a;
  
  public static final int city_location = 0x7f10008b;
  
  /**
   * The common_problems run of 15 ids, 0x08c to 0x09a, sorts by spelling, not by count. The order
   * is five, five_ask, four, four_ask, one, one_ask, six, six_ask, three, three_ask, tr, tr_ask,
   * two, two_ask. "tr" falls between "three" and "two" because 'h' < 'r' < 'w' in the second
   * letter.
   */
  public static final int common_problems = 0x7f10008c;
  
  public static final int common_problems_five = 0x7f10008d;
  
  public static final int common_problems_five_ask = 0x7f10008e;
  
  public static final int common_problems_four = 0x7f10008f;
  
  public static final int common_problems_four_ask = 0x7f100090;
  
  public static final int common_problems_one = 0x7f100091;
  
  public static final int common_problems_one_ask = 0x7f100092;
  
  public static final int common_problems_six = 0x7f100093;
  
  public static final int common_problems_six_ask = 0x7f100094;
  
  public static final int common_problems_three = 0x7f100095;
  
  public static final int common_problems_three_ask = 0x7f100096;
  
  public static final int common_problems_tr = 0x7f100097;
  
  public static final int common_problems_tr_ask = 0x7f100098;
  
  public static final int common_problems_two = 0x7f100099;
  
  public static final int common_problems_two_ask = 0x7f10009a;
  
  public static final int confirm_withdraw = 0x7f10009b;
  
  public static final int contract_no = 0x7f10009c;
  
  public static final int convenient_service = 0x7f10009d;
  
  public static final int convenient_service_activity = 0x7f10009e;
  
  public static final int define_roundedimageview = 0x7f10009f;
  
  public static final int department = 0x7f1000a0;
  
  public static final int dependent_agent = 0x7f1000a1;
  
  public static final int dependent_agent_all = 0x7f1000a2;
  
  public static final int deposit = 0x7f1000a3;
  
  public static final int deposit_type = 0x7f1000a4;
  
  public static final int dialog_register = 0x7f1000a5;
  
  public static final int discount_type = 0x7f1000a6;
  
  public static final int distance_order_asc = 0x7f1000a7;
  
  public static final int effort_share = 0x7f1000a8;
  
  public static final int electronic_invoice = 0x7f1000a9;
  
  public static final int email_address = 0x7f1000aa;
  
  /**
   * The exo_ block covers 32 ids, 0x0ab through 0x0ca (171 to 202). Twelve exo_controls_ names
   * lead it, then six exo_download_ names at 0x0b7 to 0x0bc, then exo_item_list at 0x0bd, then
   * thirteen exo_track_ names.
   */
  public static final int exo_controls_fastforward_description = 0x7f1000ab;
  
  public static final int exo_controls_fullscreen_description = 0x7f1000ac;
  
  public static final int exo_controls_next_description = 0x7f1000ad;
  
  public static final int exo_controls_pause_description = 0x7f1000ae;
  
  public static final int exo_controls_play_description = 0x7f1000af;
  
  public static final int exo_controls_previous_description = 0x7f1000b0;
  
  public static final int exo_controls_repeat_all_description = 0x7f1000b1;
  
  public static final int exo_controls_repeat_off_description = 0x7f1000b2;
  
  public static final int exo_controls_repeat_one_description = 0x7f1000b3;
  
  public static final int exo_controls_rewind_description = 0x7f1000b4;
  
  public static final int exo_controls_shuffle_description = 0x7f1000b5;
  
  public static final int exo_controls_stop_description = 0x7f1000b6;
  
  public static final int exo_download_completed = 0x7f1000b7;
  
  public static final int exo_download_description = 0x7f1000b8;
  
  public static final int exo_download_downloading = 0x7f1000b9;
  
  public static final int exo_download_failed = 0x7f1000ba;
  
  public static final int exo_download_notification_channel_name = 0x7f1000bb;
  
  public static final int exo_download_removing = 0x7f1000bc;
  
  public static final int exo_item_list = 0x7f1000bd;
  
  public static final int exo_track_bitrate = 0x7f1000be;
  
  public static final int exo_track_mono = 0x7f1000bf;
  
  public static final int exo_track_resolution = 0x7f1000c0;
  
  public static final int exo_track_selection_auto = 0x7f1000c1;
  
  public static final int exo_track_selection_none = 0x7f1000c2;
  
  public static final int exo_track_selection_title_audio = 0x7f1000c3;
  
  public static final int exo_track_selection_title_text = 0x7f1000c4;
  
  public static final int exo_track_selection_title_video = 0x7f1000c5;
  
  public static final int exo_track_stereo = 0x7f1000c6;
  
  public static final int exo_track_surround = 0x7f1000c7;
  
  /**
   * Plain exo_track_surround (0x0c7) sorts before its _5_point_1 and _7_point_1 forms because a
   * name that is a prefix of a longer one comes first. The digit then orders the two longer names:
   * 0x0c8 for 5 and 0x0c9 for 7.
   */
  public static final int exo_track_surround_5_point_1 = 0x7f1000c8;
  
  public static final int exo_track_surround_7_point_1 = 0x7f1000c9;
  
  public static final int exo_track_unknown = 0x7f1000ca;
  
  public static final int fab_transformation_scrim_behavior = 0x7f1000cb;
  
  public static final int fab_transformation_sheet_behavior = 0x7f1000cc;
  
  public static final int fail_reason = 0x7f1000cd;
  
  public static final int filter_number_letter = 0x7f1000ce;
  
  public static final int find_house = 0x7f1000cf;
  
  public static final int find_house_map = 0x7f1000d0;
  
  public static final int friends_and_me_title = 0x7f1000d1;
  
  public static final int friends_send_coupons = 0x7f1000d2;
  
  /**
   * The gallery_ run has 8 ids, 0x0d3 to 0x0da (211 to 218). Its members are ordered by name only,
   * so adjacent ids need not be related in any way beyond spelling.
   */
  public static final int gallery_all_folder = 0x7f1000d3;
  
  public static final int gallery_finish = 0x7f1000d4;
  
  public static final int gallery_folder_name = 0x7f1000d5;
  
  public static final int gallery_gallery = 0x7f1000d6;
  
  public static final int gallery_msg_no_camera = 0x7f1000d7;
  
  public static final int gallery_photo_num = 0x7f1000d8;
  
  public static final int gallery_send = 0x7f1000d9;
  
  public static final int gallery_shoot = 0x7f1000da;
  
  public static final int get_door_pwd = 0x7f1000db;
  
  public static final int get_integral_format = 0x7f1000dc;
  
  public static final int get_tax_code_tip = 0x7f1000dd;
  
  public static final int get_temp_door_pwd = 0x7f1000de;
  
  public static final int gift_store_detail = 0x7f1000df;
  
  public static final int guest_show = 0x7f1000e0;
  
  /**
   * help_find_house starts a 36-id run from 0x0e1 to 0x104 (225 to 260), the longest prefix group
   * in this part of the list. The bare name takes the lowest id of the run, and every extension
   * follows it.
   */
  public static final int help_find_house = 0x7f1000e1;
  
  public static final int help_find_house_beizhu = 0x7f1000e2;
  
  public static final int help_find_house_beizhu_error = 0x7f1000e3;
  
  public static final int help_find_house_company = 0x7f1000e4;
  
  public static final int help_find_house_company_input = 0x7f1000e5;
  
  public static final int help_find_house_company_input_error = 0x7f1000e6;
  
  public static final int help_find_house_county = 0x7f1000e7;
  
  public static final int help_find_house_county_empty = 0x7f1000e8;
  
  public static final int help_find_house_county_input = 0x7f1000e9;
  
  public static final int help_find_house_data = 0x7f1000ea;
  
  public static final int help_find_house_data_input = 0x7f1000eb;
  
  public static final int help_find_house_data_input_error = 0x7f1000ec;
  
  public static final int help_find_house_ensure = 0x7f1000ed;
  
  public static final int help_find_house_ensure_sucess = 0x7f1000ee;
  
  public static final int help_find_house_name = 0x7f1000ef;
  
  public static final int help_find_house_name_empty = 0x7f1000f0;
  
  public static final int help_find_house_name_error = 0x7f1000f1;
  
  public static final int help_find_house_name_input = 0x7f1000f2;
  
  public static final int help_find_house_phone_number = 0x7f1000f3;
  
  public static final int help_find_house_phone_number_input = 0x7f1000f4;
  
  public static final int help_find_house_phone_number_input_error = 0x7f1000f5;
  
  public static final int help_find_house_price = 0x7f1000f6;
  
  public static final int help_find_house_price_input = 0x7f1000f7;
  
  public static final int help_find_house_price_input_empty = 0x7f1000f8;
  
  public static final int help_find_house_type = 0x7f1000f9;
  
  public static final int help_find_house_type_empty = 0x7f1000fa;
  
  public static final int help_find_house_type_he = 0x7f1000fb;
  
  public static final int help_find_house_type_zheng = 0x7f1000fc;
  
  /**
   * Uppercase letters sort below lowercase and below '_' in ASCII. So
   * help_find_house_verificationCode_input_empty (0x0fd) and ..._input_error (0x0fe) land before
   * help_find_house_verification_code (0x0ff): at the first differing character, 'C' is 0x43 and
   * '_' is 0x5f.
   */
  public static final int help_find_house_verificationCode_input_empty = 0x7f1000fd;
  
  public static final int help_find_house_verificationCode_input_error = 0x7f1000fe;
  
  public static final int help_find_house_verification_code = 0x7f1000ff;
  
  public static final int help_find_house_verification_code_again = 0x7f100100;
  
  public static final int help_find_house_verification_code_input = 0x7f100101;
  
  public static final int help_find_house_verification_code_tip = 0x7f100102;
  
  public static final int help_find_house_verification_send_faild = 0x7f100103;
  
  public static final int help_find_house_verification_send_sucess = 0x7f100104;
  
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f100105;
  
  /**
   * The hint_ run holds ten ids, 0x106 through 0x10f (262 to 271). hint_input precedes
   * hint_input_email_address because it is that name's prefix.
   */
  public static final int hint_input = 0x7f100106;
  
  public static final int hint_input_email_address = 0x7f100107;
  
  public static final int hint_input_old_phone = 0x7f100108;
  
  public static final int hint_input_verification = 0x7f100109;
  
  public static final int hint_invoice_addr = 0x7f10010a;
  
  public static final int hint_invoice_bank = 0x7f10010b;
  
  public static final int hint_invoice_card = 0x7f10010c;
  
  public static final int hint_invoice_tel = 0x7f10010d;
  
  public static final int hint_invoice_title = 0x7f10010e;
  
  public static final int hint_tax_number = 0x7f10010f;
  
  public static final int history = 0x7f100110;
  
  /**
   * The hms_ block takes 23 ids, 0x111 to 0x127 (273 to 295). The '_' after "hms" keeps it apart
   * from home_plus_source at 0x128, since 'm' (0x6d) sorts above 'o'? No: "hm" and "ho" differ at
   * the second letter, and 'm' is below 'o', so every hms_ name comes first.
   */
  public static final int hms_abort = 0x7f100111;
  
  public static final int hms_abort_message = 0x7f100112;
  
  public static final int hms_bindfaildlg_message = 0x7f100113;
  
  public static final int hms_bindfaildlg_title = 0x7f100114;
  
  public static final int hms_cancel = 0x7f100115;
  
  public static final int hms_check_failure = 0x7f100116;
  
  public static final int hms_check_no_update = 0x7f100117;
  
  public static final int hms_checking = 0x7f100118;
  
  public static final int hms_confirm = 0x7f100119;
  
  public static final int hms_download_failure = 0x7f10011a;
  
  public static final int hms_download_no_space = 0x7f10011b;
  
  public static final int hms_download_retry = 0x7f10011c;
  
  public static final int hms_downloading = 0x7f10011d;
  
  public static final int hms_downloading_loading = 0x7f10011e;
  
  public static final int hms_downloading_new = 0x7f10011f;
  
  public static final int hms_gamebox_name = 0x7f100120;
  
  public static final int hms_install = 0x7f100121;
  
  public static final int hms_install_message = 0x7f100122;
  
  public static final int hms_retry = 0x7f100123;
  
  public static final int hms_update = 0x7f100124;
  
  public static final int hms_update_message = 0x7f100125;
  
  public static final int hms_update_message_new = 0x7f100126;
  
  public static final int hms_update_title = 0x7f100127;
  
  public static final int home_plus_source = 0x7f100128;
  
  public static final int hot_search = 0x7f100129;
  
  public static final int hotel = 0x7f10012a;
  
  /**
   * The house_ names fill 70 ids, 0x12b to 0x170 (299 to 368). Inside that run, house_community_
   * holds nine ids from 0x12b to 0x133, then house_detail_, house_estate_, house_map_ and the rest
   * follow in letter order.
   */
  public static final int house_community_entertainment = 0x7f10012b;
  
  public static final int house_community_features = 0x7f10012c;
  
  public static final int house_community_features_en = 0x7f10012d;
  
  public static final int house_community_other = 0x7f10012e;
  
  public static final int house_community_periphery = 0x7f10012f;
  
  public static final int house_community_periphery_en = 0x7f100130;
  
  public static final int house_community_restaurant = 0x7f100131;
  
  public static final int house_community_shop = 0x7f100132;
  
  public static final int house_community_traffic = 0x7f100133;
  
  /**
   * house_detail_ spans 35 ids, 0x134 to 0x156 (308 to 342). house_detail_lease (0x13d),
   * house_detail_lease_end (0x13e) and house_detail_lease_end1 (0x13f) show the prefix-first rule
   * applied twice in a row.
   */
  public static final int house_detail_choice_house = 0x7f100134;
  
  public static final int house_detail_collection = 0x7f100135;
  
  public static final int house_detail_curent_room = 0x7f100136;
  
  public static final int house_detail_facility = 0x7f100137;
  
  public static final int house_detail_facility_en = 0x7f100138;
  
  public static final int house_detail_feature = 0x7f100139;
  
  public static final int house_detail_feature_en = 0x7f10013a;
  
  public static final int house_detail_floor_no = 0x7f10013b;
  
  public static final int house_detail_housekeeper = 0x7f10013c;
  
  public static final int house_detail_lease = 0x7f10013d;
  
  public static final int house_detail_lease_end = 0x7f10013e;
  
  public static final int house_detail_lease_end1 = 0x7f10013f;
  
  public static final int house_detail_name = 0x7f100140;
  
  public static final int house_detail_navigation = 0x7f100141;
  
  public static final int house_detail_periphery = 0x7f100142;
  
  public static final int house_detail_periphery_en = 0x7f100143;
  
  public static final int house_detail_rent_entire = 0x7f100144;
  
  public static final int house_detail_rent_share = 0x7f100145;
  
  public static final int house_detail_reserve = 0x7f100146;
  
  public static final int house_detail_room_area = 0x7f100147;
  
  public static final int house_detail_room_name = 0x7f100148;
  
  public static final int house_detail_room_no = 0x7f100149;
  
  public static final int house_detail_room_style = 0x7f10014a;
  
  public static final int house_detail_room_type = 0x7f10014b;
  
  public static final int house_detail_roommate = 0x7f10014c;
  
  public static final int house_detail_roommate_en = 0x7f10014d;
  
  public static final int house_detail_service = 0x7f10014e;
  
  public static final int house_detail_service_en = 0x7f10014f;
  
  public static final int house_detail_service_hint = 0x7f100150;
  
  public static final int house_detail_service_yours = 0x7f100151;
  
  public static final int house_detail_show = 0x7f100152;
  
  public static final int house_detail_subscribe = 0x7f100153;
  
  public static final int house_detail_title = 0x7f100154;
  
  public static final int house_detail_type = 0x7f100155;
  
  public static final int house_detail_type_en = 0x7f100156;
  
  public static final int house_estate_features = 0x7f100157;
  
  public static final int house_estate_periphery = 0x7f100158;
  
  public static final int house_found_error = 0x7f100159;
  
  public static final int house_map_bank = 0x7f10015a;
  
  public static final int house_map_bus = 0x7f10015b;
  
  public static final int house_map_cinema = 0x7f10015c;
  
  public static final int house_map_metro = 0x7f10015d;
  
  public static final int house_map_restaurant = 0x7f10015e;
  
  public static final int house_map_shop = 0x7f10015f;
  
  public static final int house_map_title = 0x7f100160;
  
  public static final int house_not_found = 0x7f100161;
  
  public static final int house_not_found_tip = 0x7f100162;
  
  public static final int house_search = 0x7f100163;
  
  public static final int house_status = 0x7f100164;
  
  public static final int house_subscribe_date = 0x7f100165;
  
  public static final int house_subscribe_date_hint = 0x7f100166;
  
  public static final int house_subscribe_hint = 0x7f100167;
  
  public static final int house_subscribe_now = 0x7f100168;
  
  public static final int house_subscribe_remark_count = 0x7f100169;
  
  public static final int house_subscribe_remark_count_200 = 0x7f10016a;
  
  public static final int house_subscribe_title = 0x7f10016b;
  
  /**
   * house_type1 through house_type5 take 0x16c to 0x170 (364 to 368), so for these five the id
   * minus 0x7f10016b gives the trailing digit. That holds only because no other name sorts between
   * them.
   */
  public static final int house_type1 = 0x7f10016c;
  
  public static final int house_type2 = 0x7f10016d;
  
  public static final int house_type3 = 0x7f10016e;
  
  public static final int house_type4 = 0x7f10016f;
  
  public static final int house_type5 = 0x7f100170;
  
  public static final int how_to_get_invoice = 0x7f100171;
  
  public static final int how_to_get_invoice_des = 0x7f100172;
  
  public static final int how_to_get_tax_code = 0x7f100173;
  
  public static final int ijkplayer_dummy = 0x7f100174;
  
  public static final int input_money = 0x7f100175;
  
  /**
   * Three installment_ names (0x176 to 0x178) come before the instalment_ names (0x179 to 0x17f).
   * At the seventh character, 'l' (0x6c) is below 'm' (0x6d), so the two spellings form separate
   * runs and do not interleave.
   */
  public static final int installment_detail = 0x7f100176;
  
  public static final int installment_fen = 0x7f100177;
  
  public static final int installment_pu = 0x7f100178;
  
  public static final int instalment_apply_dis = 0x7f100179;
  
  public static final int instalment_apply_title = 0x7f10017a;
  
  public static final int instalment_detail = 0x7f10017b;
  
  public static final int instalment_introduce = 0x7f10017c;
  
  public static final int instalment_introduce_detail = 0x7f10017d;
  
  public static final int instalment_introduce_title = 0x7f10017e;
  
  public static final int instalment_pro = 0x7f10017f;
  
  public static final int integral_mall_detail = 0x7f100180;
  
  public static final int integral_mall_exchange = 0x7f100181;
  
  public static final int integral_mall_none = 0x7f100182;
  
  public static final int integral_mall_title = 0x7f100183;
  
  public static final int introduce_function = 0x7f100184;
  
  /**
   * The bare name invoice takes 0x185, and its fifteen invoice_ extensions follow up to
   * invoice_type_tip at 0x194. That gives 16 ids in all, 389 to 404.
   */
  public static final int invoice = 0x7f100185;
  
  public static final int invoice_amount = 0x7f100186;
  
  public static final int invoice_amount_tip_format = 0x7f100187;
  
  public static final int invoice_code = 0x7f100188;
  
  public static final int invoice_content = 0x7f100189;
  
  public static final int invoice_content_tip = 0x7f10018a;
  
  public static final int invoice_details = 0x7f10018b;
  
  public static final int invoice_info = 0x7f10018c;
  
  public static final int invoice_money = 0x7f10018d;
  
  public static final int invoice_no = 0x7f10018e;
  
  public static final int invoice_notice = 0x7f10018f;
  
  public static final int invoice_state = 0x7f100190;
  
  public static final int invoice_tax_tip = 0x7f100191;
  
  public static final int invoice_title = 0x7f100192;
  
  public static final int invoice_type = 0x7f100193;
  
  public static final int invoice_type_tip = 0x7f100194;
  
  public static final int issue_an_invoice = 0x7f100195;
  
  public static final int issue_an_invoice_reason = 0x7f100196;
  
  public static final int jump_ad = 0x7f100197;
  
  public static final int launch_page = 0x7f100198;
  
  /**
   * The lease_ block takes 12 ids, 0x199 to 0x1a4 (409 to 420). Its first entry, lease_apply_date,
   * directly follows launch_page because "la" sorts before "le".
   */
  public static final int lease_apply_date = 0x7f100199;
  
  public static final int lease_apply_term = 0x7f10019a;
  
  public static final int lease_cancel_date = 0x7f10019b;
  
  public static final int lease_change_request = 0x7f10019c;
  
  public static final int lease_contract_code = 0x7f10019d;
  
  public static final int lease_house_name = 0x7f10019e;
  
  public static final int lease_reason = 0x7f10019f;
  
  public static final int lease_renew_detail = 0x7f1001a0;
  
  public static final int lease_status = 0x7f1001a1;
  
  public static final int lease_term = 0x7f1001a2;
  
  public static final int lease_throw_detail = 0x7f1001a3;
  
  public static final int lease_throw_remind = 0x7f1001a4;
  
  /**
   * lib_ holds 28 ids, 0x1a5 to 0x1c0 (421 to 448). The nine library_roundedimageview_ names come
   * after it, from 0x1c1 to 0x1c9, because '_' (0x5f) is lower than 'r' (0x72) at the fourth
   * character.
   */
  public static final int lib_click_to_refresh = 0x7f1001a5;
  
  public static final int lib_common_cancel = 0x7f1001a6;
  
  public static final int lib_common_confirm = 0x7f1001a7;
  
  public static final int lib_hours_ago = 0x7f1001a8;
  
  public static final int lib_last_update = 0x7f1001a9;
  
  public static final int lib_loading = 0x7f1001aa;
  
  public static final int lib_loading_empty_desc = 0x7f1001ab;
  
  public static final int lib_loading_empty_title = 0x7f1001ac;
  
  public static final int lib_loading_error_desc = 0x7f1001ad;
  
  public static final int lib_loading_error_title = 0x7f1001ae;
  
  public static final int lib_loading_nonet_desc = 0x7f1001af;
  
  public static final int lib_loading_nonet_title = 0x7f1001b0;
  
  public static final int lib_loading_noregister_desc = 0x7f1001b1;
  
  public static final int lib_loading_noregister_title = 0x7f1001b2;
  
  public static final int lib_loading_retry = 0x7f1001b3;
  
  public static final int lib_loading_setting = 0x7f1001b4;
  
  public static final int lib_minutes_ago = 0x7f1001b5;
  
  public static final int lib_network_discon = 0x7f1001b6;
  
  public static final int lib_network_mobile = 0x7f1001b7;
  
  public static final int lib_network_wifi = 0x7f1001b8;
  
  public static final int lib_no_network = 0x7f1001b9;
  
  public static final int lib_pull_down = 0x7f1001ba;
  
  public static final int lib_pull_down_to_refresh = 0x7f1001bb;
  
  public static final int lib_refresh_complete = 0x7f1001bc;
  
  public static final int lib_refreshing = 0x7f1001bd;
  
  public static final int lib_release_to_refresh = 0x7f1001be;
  
  public static final int lib_seconds_ago = 0x7f1001bf;
  
  public static final int lib_txt_server_error = 0x7f1001c0;
  
  public static final int library_roundedimageview_author = 0x7f1001c1;
  
  public static final int library_roundedimageview_authorWebsite = 0x7f1001c2;
  
  public static final int library_roundedimageview_isOpenSource = 0x7f1001c3;
  
  public static final int library_roundedimageview_libraryDescription = 0x7f1001c4;
  
  public static final int library_roundedimageview_libraryName = 0x7f1001c5;
  
  public static final int library_roundedimageview_libraryVersion = 0x7f1001c6;
  
  public static final int library_roundedimageview_libraryWebsite = 0x7f1001c7;
  
  public static final int library_roundedimageview_licenseId = 0x7f1001c8;
  
  public static final int library_roundedimageview_repositoryLink = 0x7f1001c9;
  
  public static final int life = 0x7f1001ca;
  
  public static final int load_end = 0x7f1001cb;
  
  public static final int load_failed = 0x7f1001cc;
  
  public static final int loading = 0x7f1001cd;
  
  /**
   * login__psd, with two underscores, opens the login run at 0x1ce. Its second '_' (0x5f) is below
   * 'a' (0x61) in login_accept. The run ends at login_verification_code_suc, 0x1e0, for 19 ids
   * (462 to 480).
   */
  public static final int login__psd = 0x7f1001ce;
  
  public static final int login_accept = 0x7f1001cf;
  
  public static final int login_account = 0x7f1001d0;
  
  public static final int login_change_phone = 0x7f1001d1;
  
  public static final int login_change_phone_title = 0x7f1001d2;
  
  public static final int login_check_number = 0x7f1001d3;
  
  public static final int login_check_psd = 0x7f1001d4;
  
  public static final int login_get_verification_code = 0x7f1001d5;
  
  public static final int login_input_check_code = 0x7f1001d6;
  
  public static final int login_input_find_psd = 0x7f1001d7;
  
  public static final int login_input_number = 0x7f1001d8;
  
  public static final int login_input_psd = 0x7f1001d9;
  
  public static final int login_retrieve_password = 0x7f1001da;
  
  public static final int login_send_verification_code_again = 0x7f1001db;
  
  public static final int login_suc = 0x7f1001dc;
  
  public static final int login_text = 0x7f1001dd;
  
  public static final int login_verification = 0x7f1001de;
  
  public static final int login_verification_code_fail = 0x7f1001df;
  
  public static final int login_verification_code_suc = 0x7f1001e0;
  
  /**
   * main_page at 0x1e1 and map at 0x1e2 show that "mai" sorts before "map" at the third letter,
   * 'i' < 'p'. The shared prefix "ma" does not keep them together with any other name.
   */
  public static final int main_page = 0x7f1001e1;
  
  public static final int map = 0x7f1001e2;
  
  public static final int member_integral = 0x7f1001e3;
  
  public static final int member_level = 0x7f1001e4;
  
  public static final int mine_complete = 0x7f1001e5;
  
  public static final int mine_coupon = 0x7f1001e6;
  
  public static final int mine_integral = 0x7f1001e7;
  
  public static final int mine_integral_mall = 0x7f1001e8;
  
  public static final int mine_order = 0x7f1001e9;
  
  public static final int mine_store_card = 0x7f1001ea;
  
  /**
   * The mobcommon_ names take 0x1eb to 0x1ee and the two mobdemo_ names take 0x1ef and 0x1f0,
   * because 'c' < 'd' at the fourth character. The matching suffixes in the two groups do not
   * change their order.
   */
  public static final int mobcommon_authorize_dialog_accept = 0x7f1001eb;
  
  public static final int mobcommon_authorize_dialog_content = 0x7f1001ec;
  
  public static final int mobcommon_authorize_dialog_reject = 0x7f1001ed;
  
  public static final int mobcommon_authorize_dialog_title = 0x7f1001ee;
  
  public static final int mobdemo_authorize_dialog_content = 0x7f1001ef;
  
  public static final int mobdemo_authorize_dialog_title = 0x7f1001f0;
  
  public static final int modify_withdraw_phone = 0x7f1001f1;
  
  /**
   * month_all_money (0x1f2) and month_all_money_1 (0x1f3) come before month_money (0x1f4) because
   * "a" < "m" at the seventh character. The trailing _1 forms stay paired with their base names.
   */
  public static final int month_all_money = 0x7f1001f2;
  
  public static final int month_all_money_1 = 0x7f1001f3;
  
  public static final int month_money = 0x7f1001f4;
  
  public static final int month_money_1 = 0x7f1001f5;
  
  public static final int mtrl_chip_close_icon_content_description = 0x7f1001f6;
  
  /**
   * The my_ block is 51 ids, 0x1f7 to 0x229 (503 to 553). It keeps every my_ name together because
   * none of the neighbouring names start with "my".
   */
  public static final int my_bill = 0x7f1001f7;
  
  public static final int my_cards = 0x7f1001f8;
  
  public static final int my_collection = 0x7f1001f9;
  
  public static final int my_collection_delete_success = 0x7f1001fa;
  
  public static final int my_collection_empty = 0x7f1001fb;
  
  public static final int my_collection_title = 0x7f1001fc;
  
  public static final int my_complaint = 0x7f1001fd;
  
  public static final int my_contract = 0x7f1001fe;
  
  public static final int my_coupons = 0x7f1001ff;
  
  public static final int my_evaluation = 0x7f100200;
  
  public static final int my_house_guard = 0x7f100201;
  
  public static final int my_housekeeper = 0x7f100202;
  
  public static final int my_housekeeper_hint = 0x7f100203;
  
  public static final int my_housekeeper_homeplus = 0x7f100204;
  
  public static final int my_info = 0x7f100205;
  
  public static final int my_info_tip = 0x7f100206;
  
  public static final int my_integral_redeem = 0x7f100207;
  
  public static final int my_integral_rule = 0x7f100208;
  
  public static final int my_integral_title = 0x7f100209;
  
  public static final int my_intel = 0x7f10020a;
  
  public static final int my_intel_mall = 0x7f10020b;
  
  public static final int my_invitation = 0x7f10020c;
  
  public static final int my_join = 0x7f10020d;
  
  public static final int my_loan = 0x7f10020e;
  
  public static final int my_loan_all = 0x7f10020f;
  
  public static final int my_lock = 0x7f100210;
  
  public static final int my_login = 0x7f100211;
  
  public static final int my_own = 0x7f100212;
  
  public static final int my_pay_bill = 0x7f100213;
  
  public static final int my_qr_code = 0x7f100214;
  
  public static final int my_repair = 0x7f100215;
  
  /**
   * my_reserve_empty (0x216) and my_reserve_title (0x217) come before my_reserver_date_tip
   * (0x218). After the shared "my_reserve", '_' (0x5f) sorts below 'r' (0x72), so all names on the
   * shorter stem come first.
   */
  public static final int my_reserve_empty = 0x7f100216;
  
  public static final int my_reserve_title = 0x7f100217;
  
  public static final int my_reserver_date_tip = 0x7f100218;
  
  public static final int my_reserver_house = 0x7f100219;
  
  public static final int my_reserver_house_tip = 0x7f10021a;
  
  public static final int my_reserver_money_tip = 0x7f10021b;
  
  public static final int my_reserver_pay_suc_tip = 0x7f10021c;
  
  public static final int my_reserver_pay_tip = 0x7f10021d;
  
  public static final int my_reserver_sign_date_tip = 0x7f10021e;
  
  public static final int my_reserver_type_tip = 0x7f10021f;
  
  public static final int my_service = 0x7f100220;
  
  public static final int my_submit_date_tip = 0x7f100221;
  
  public static final int my_subscribe_empty = 0x7f100222;
  
  public static final int my_subscribe_title = 0x7f100223;
  
  public static final int my_wallet = 0x7f100224;
  
  public static final int my_wallet_balance = 0x7f100225;
  
  public static final int my_wallet_card = 0x7f100226;
  
  public static final int my_wallet_detail = 0x7f100227;
  
  public static final int my_wallet_tip = 0x7f100228;
  
  public static final int my_wallet_withdrawals = 0x7f100229;
  
  public static final int no_more = 0x7f10022a;
  
  public static final int no_net = 0x7f10022b;
  
  public static final int no_url = 0x7f10022c;
  
  public static final int notification_tip = 0x7f10022d;
  
  public static final int ok_da = 0x7f10022e;
  
  public static final int old_lead_new = 0x7f10022f;
  
  public static final int old_phone = 0x7f100230;
  
  /**
   * The order_ block spans 63 ids, 0x231 to 0x26f (561 to 623). order_all and order_apply_dist
   * open it, and the sub-runs order_btn_, order_dist_ and order_pay_ follow in letter order.
   */
  public static final int order_all = 0x7f100231;
  
  public static final int order_apply_dist = 0x7f100232;
  
  public static final int order_asc = 0x7f100233;
  
  public static final int order_btn_buy = 0x7f100234;
  
  public static final int order_btn_cancel = 0x7f100235;
  
  public static final int order_btn_cancel_hint = 0x7f100236;
  
  public static final int order_btn_cancel_visitor = 0x7f100237;
  
  public static final int order_btn_complete = 0x7f100238;
  
  public static final int order_btn_confirm = 0x7f100239;
  
  public static final int order_btn_confirm_hint = 0x7f10023a;
  
  public static final int order_btn_contact = 0x7f10023b;
  
  public static final int order_btn_delete = 0x7f10023c;
  
  public static final int order_btn_delete_face = 0x7f10023d;
  
  public static final int order_btn_delete_hint = 0x7f10023e;
  
  public static final int order_btn_dist = 0x7f10023f;
  
  public static final int order_btn_pay = 0x7f100240;
  
  public static final int order_btn_refund = 0x7f100241;
  
  public static final int order_cancel = 0x7f100242;
  
  public static final int order_commit_dist = 0x7f100243;
  
  public static final int order_complete = 0x7f100244;
  
  public static final int order_count_txt = 0x7f100245;
  
  public static final int order_coupon_deduction_amount = 0x7f100246;
  
  public static final int order_desc = 0x7f100247;
  
  public static final int order_detail = 0x7f100248;
  
  public static final int order_dist_buy = 0x7f100249;
  
  public static final int order_dist_close = 0x7f10024a;
  
  public static final int order_dist_leftcount = 0x7f10024b;
  
  /**
   * order_dist_no (0x24c), order_dist_num (0x24d) and order_dist_number (0x24e) show both ordering
   * rules at once. "no" precedes "nu" because 'o' < 'u', and "num" precedes "number" because it is
   * that name's prefix.
   */
  public static final int order_dist_no = 0x7f10024c;
  
  public static final int order_dist_num = 0x7f10024d;
  
  public static final int order_dist_number = 0x7f10024e;
  
  public static final int order_dist_open = 0x7f10024f;
  
  public static final int order_dist_remainning = 0x7f100250;
  
  public static final int order_dist_remark_count = 0x7f100251;
  
  public static final int order_dist_remark_hint = 0x7f100252;
  
  public static final int order_dist_time = 0x7f100253;
  
  public static final int order_dist_total = 0x7f100254;
  
  public static final int order_empty_retry = 0x7f100255;
  
  public static final int order_go_back = 0x7f100256;
  
  public static final int order_have_pay = 0x7f100257;
  
  public static final int order_mul_count = 0x7f100258;
  
  public static final int order_number = 0x7f100259;
  
  public static final int order_on_server = 0x7f10025a;
  
  public static final int order_paied_amount = 0x7f10025b;
  
  public static final int order_pay_amount = 0x7f10025c;
  
  public static final int order_pay_complete = 0x7f10025d;
  
  public static final int order_pay_hint = 0x7f10025e;
  
  public static final int order_pay_no = 0x7f10025f;
  
  public static final int order_pay_time = 0x7f100260;
  
  public static final int order_pay_type = 0x7f100261;
  
  public static final int order_pay_type_name = 0x7f100262;
  
  public static final int order_real_amount = 0x7f100263;
  
  public static final int order_realy_amount = 0x7f100264;
  
  public static final int order_sale_amount = 0x7f100265;
  
  public static final int order_send_count = 0x7f100266;
  
  public static final int order_send_pend = 0x7f100267;
  
  public static final int order_send_pend_txt = 0x7f100268;
  
  public static final int order_send_type = 0x7f100269;
  
  public static final int order_smart = 0x7f10026a;
  
  public static final int order_time = 0x7f10026b;
  
  public static final int order_to_delivery = 0x7f10026c;
  
  public static final int order_to_pay = 0x7f10026d;
  
  public static final int order_total_amount = 0x7f10026e;
  
  public static final int order_view = 0x7f10026f;
  
  public static final int other_sign_hint = 0x7f100270;
  
  public static final int other_sign_hint_2 = 0x7f100271;
  
  public static final int other_sign_sign = 0x7f100272;
  
  public static final int password_toggle_content_description = 0x7f100273;
  
  public static final int path_password_eye = 0x7f100274;
  
  public static final int path_password_eye_mask_strike_through = 0x7f100275;
  
  public static final int path_password_eye_mask_visible = 0x7f100276;
  
  public static final int path_password_strike_through = 0x7f100277;
  
  public static final int personal = 0x7f100278;
  
  /**
   * The pickerview_ names take eight ids, 0x279 to 0x280 (633 to 640). The low byte rolls from
   * 0x7f to 0x80 inside this run without any skip, as the values are plain consecutive ints.
   */
  public static final int pickerview_cancel = 0x7f100279;
  
  public static final int pickerview_day = 0x7f10027a;
  
  public static final int pickerview_hours = 0x7f10027b;
  
  public static final int pickerview_minutes = 0x7f10027c;
  
  public static final int pickerview_month = 0x7f10027d;
  
  public static final int pickerview_seconds = 0x7f10027e;
  
  public static final int pickerview_submit = 0x7f10027f;
  
  public static final int pickerview_year = 0x7f100280;
  
  public static final int poker = 0x7f100281;
  
  public static final int police_record = 0x7f100282;
  
  public static final int pos_recommend = 0x7f100283;
  
  public static final int position = 0x7f100284;
  
  public static final int poster_recommend = 0x7f100285;
  
  public static final int posters_recommend = 0x7f100286;
  
  public static final int pro = 0x7f100287;
  
  public static final int qq = 0x7f100288;
  
  public static final int recommend_gift = 0x7f100289;
  
  public static final int recommend_url = 0x7f10028a;
  
  /**
   * refund_ holds 13 ids, 0x28b through 0x297 (651 to 663). refund_reason (0x294) precedes
   * refund_reason_choice (0x295) under the prefix rule.
   */
  public static final int refund_amount = 0x7f10028b;
  
  public static final int refund_apply = 0x7f10028c;
  
  public static final int refund_detail = 0x7f10028d;
  
  public static final int refund_express_msg = 0x7f10028e;
  
  public static final int refund_money = 0x7f10028f;
  
  public static final int refund_name = 0x7f100290;
  
  public static final int refund_no = 0x7f100291;
  
  public static final int refund_phone = 0x7f100292;
  
  public static final int refund_pic_num = 0x7f100293;
  
  public static final int refund_reason = 0x7f100294;
  
  public static final int refund_reason_choice = 0x7f100295;
  
  public static final int refund_remarks_hint = 0x7f100296;
  
  public static final int refund_way = 0x7f100297;
  
  public static final int register_event_notice = 0x7f100298;
  
  public static final int register_now = 0x7f100299;
  
  public static final int register_via_phone = 0x7f10029a;
  
  public static final int remove_condition_ = 0x7f10029b;
  
  /**
   * rent_ covers ten ids, 0x29c to 0x2a5 (668 to 677). It sits right after remove_condition_,
   * whose trailing underscore still sorts it by its earlier letters "rem" < "ren".
   */
  public static final int rent_area = 0x7f10029c;
  
  public static final int rent_choice = 0x7f10029d;
  
  public static final int rent_choice_txt = 0x7f10029e;
  
  public static final int rent_confirm = 0x7f10029f;
  
  public static final int rent_delete_history = 0x7f1002a0;
  
  public static final int rent_metro = 0x7f1002a1;
  
  public static final int rent_search_hint = 0x7f1002a2;
  
  public static final int rent_search_txt_hint = 0x7f1002a3;
  
  public static final int rent_service_fee_detail = 0x7f1002a4;
  
  public static final int rent_type = 0x7f1002a5;
  
  public static final int reply = 0x7f1002a6;
  
  public static final int reply_hint = 0x7f1002a7;
  
  /**
   * reserve (0x2a8) comes before reserver (0x2a9), and reserver comes before every reserver_ name.
   * Within those, reserver_step_ spans 35 ids from 0x2ad to 0x2cf (685 to 719).
   */
  public static final int reserve = 0x7f1002a8;
  
  public static final int reserver = 0x7f1002a9;
  
  public static final int reserver_before = 0x7f1002aa;
  
  public static final int reserver_over = 0x7f1002ab;
  
  public static final int reserver_shiming = 0x7f1002ac;
  
  public static final int reserver_step_build = 0x7f1002ad;
  
  public static final int reserver_step_city = 0x7f1002ae;
  
  public static final int reserver_step_credentials_number = 0x7f1002af;
  
  public static final int reserver_step_credentials_number_input = 0x7f1002b0;
  
  public static final int reserver_step_credentials_number_input_empty = 0x7f1002b1;
  
  public static final int reserver_step_credentials_number_input_error = 0x7f1002b2;
  
  public static final int reserver_step_credentials_type = 0x7f1002b3;
  
  public static final int reserver_step_credentials_type_identity = 0x7f1002b4;
  
  public static final int reserver_step_data = 0x7f1002b5;
  
  public static final int reserver_step_data_input = 0x7f1002b6;
  
  public static final int reserver_step_data_input_error = 0x7f1002b7;
  
  public static final int reserver_step_data_input_error2 = 0x7f1002b8;
  
  public static final int reserver_step_ensure = 0x7f1002b9;
  
  public static final int reserver_step_fourth_house = 0x7f1002ba;
  
  public static final int reserver_step_fourth_pre_price = 0x7f1002bb;
  
  public static final int reserver_step_fourth_room = 0x7f1002bc;
  
  public static final int reserver_step_fourth_title = 0x7f1002bd;
  
  public static final int reserver_step_fourth_type = 0x7f1002be;
  
  public static final int reserver_step_last = 0x7f1002bf;
  
  public static final int reserver_step_name = 0x7f1002c0;
  
  public static final int reserver_step_name_input = 0x7f1002c1;
  
  public static final int reserver_step_next = 0x7f1002c2;
  
  public static final int reserver_step_phone_number = 0x7f1002c3;
  
  public static final int reserver_step_phone_number_input = 0x7f1002c4;
  
  public static final int reserver_step_room = 0x7f1002c5;
  
  public static final int reserver_step_sex = 0x7f1002c6;
  
  public static final int reserver_step_sex_man = 0x7f1002c7;
  
  public static final int reserver_step_sex_woman = 0x7f1002c8;
  
  public static final int reserver_step_title = 0x7f1002c9;
  
  public static final int reserver_step_type = 0x7f1002ca;
  
  public static final int reserver_step_type_he = 0x7f1002cb;
  
  public static final int reserver_step_type_zheng = 0x7f1002cc;
  
  public static final int reserver_step_verification_code = 0x7f1002cd;
  
  public static final int reserver_step_verification_code_input = 0x7f1002ce;
  
  public static final int reserver_step_verification_code_tip = 0x7f1002cf;
  
  public static final int reserver_xuanfang = 0x7f1002d0;
  
  public static final int reserver_xuzhi = 0x7f1002d1;
  
  public static final int reserver_zhifu = 0x7f1002d2;
  
  public static final int reset = 0x7f1002d3;
  
  /**
   * retrieve_ holds seven ids, 0x2d4 to 0x2da (724 to 730). reset at 0x2d3 lands just before it
   * because "res" < "ret".
   */
  public static final int retrieve_input_new_psd = 0x7f1002d4;
  
  public static final int retrieve_input_phone_number = 0x7f1002d5;
  
  public static final int retrieve_input_verification = 0x7f1002d6;
  
  public static final int retrieve_new_psd = 0x7f1002d7;
  
  public static final int retrieve_phone_number = 0x7f1002d8;
  
  public static final int retrieve_psd_suc = 0x7f1002d9;
  
  public static final int retrieve_verification = 0x7f1002da;
  
  /**
   * rmb (0x2db) precedes rmb_format (0x2dc) under the prefix rule. The pair shows that a base name
   * and its _format form always sit in adjacent ids when nothing sorts between them.
   */
  public static final int rmb = 0x7f1002db;
  
  public static final int rmb_format = 0x7f1002dc;
  
  public static final int same_city_life = 0x7f1002dd;
  
  public static final int save_the_picture = 0x7f1002de;
  
  public static final int score = 0x7f1002df;
  
  public static final int search_menu_title = 0x7f1002e0;
  
  public static final int select_renter = 0x7f1002e1;
  
  public static final int self_support = 0x7f1002e2;
  
  public static final int send = 0x7f1002e3;
  
  public static final int send_email = 0x7f1002e4;
  
  public static final int send_email_suc_format = 0x7f1002e5;
  
  public static final int set_email_address = 0x7f1002e6;
  
  public static final int set_withdraw_phone = 0x7f1002e7;
  
  /**
   * The bare share (0x2e8) and its six share_ forms run up to 0x2ee, seven ids. The three
   * sharesdk_ names, 0x2ef to 0x2f1, come after them because '_' < 's' at the sixth character.
   */
  public static final int share = 0x7f1002e8;
  
  public static final int share_moments = 0x7f1002e9;
  
  public static final int share_qq = 0x7f1002ea;
  
  public static final int share_qzone = 0x7f1002eb;
  
  public static final int share_title = 0x7f1002ec;
  
  public static final int share_wechat = 0x7f1002ed;
  
  public static final int share_weibo = 0x7f1002ee;
  
  public static final int sharesdk_agreement_dialog_consent = 0x7f1002ef;
  
  public static final int sharesdk_agreement_dialog_content = 0x7f1002f0;
  
  public static final int sharesdk_agreement_dialog_refuse = 0x7f1002f1;
  
  public static final int shilian_hongpu = 0x7f1002f2;
  
  /**
   * The show_ names take 17 ids, 0x2f3 to 0x303 (755 to 771). show_event_notic_english (0x2fc)
   * sorts before show_event_notice (0x2fd) because '_' is below 'e' after "notic".
   */
  public static final int show_community_subtitle = 0x7f1002f3;
  
  public static final int show_community_title = 0x7f1002f4;
  
  public static final int show_detail_comment = 0x7f1002f5;
  
  public static final int show_detail_comments = 0x7f1002f6;
  
  public static final int show_detail_endsign = 0x7f1002f7;
  
  public static final int show_detail_hassign = 0x7f1002f8;
  
  public static final int show_detail_nocommen = 0x7f1002f9;
  
  public static final int show_detail_sign = 0x7f1002fa;
  
  public static final int show_detail_signup = 0x7f1002fb;
  
  public static final int show_event_notic_english = 0x7f1002fc;
  
  public static final int show_event_notice = 0x7f1002fd;
  
  public static final int show_live_subtitle = 0x7f1002fe;
  
  public static final int show_live_title = 0x7f1002ff;
  
  public static final int show_regist_activity = 0x7f100300;
  
  public static final int show_story_subtitle = 0x7f100301;
  
  public static final int show_story_title = 0x7f100302;
  
  public static final int show_title = 0x7f100303;
  
  public static final int sign_occupant = 0x7f100304;
  
  public static final int sign_photo_hint = 0x7f100305;
  
  public static final int sign_renter_info = 0x7f100306;
  
  public static final int sign_signatory = 0x7f100307;
  
  public static final int sort = 0x7f100308;
  
  public static final int special = 0x7f100309;
  
  public static final int special_topic_detail_title = 0x7f10030a;
  
  public static final int special_topic_list_title = 0x7f10030b;
  
  /**
   * The ssdk_ block is the second-largest prefix group, with 178 ids from 0x30c to 0x3bd (780 to
   * 957). Inside it, the sub-runs such as ssdk_cmcc_, ssdk_oks_ and ssdk_sms_ each stay contiguous
   * only because no other ssdk_ name sorts into them.
   */
  public static final int ssdk_accountkit = 0x7f10030c;
  
  public static final int ssdk_alipay = 0x7f10030d;
  
  public static final int ssdk_alipay_client_inavailable = 0x7f10030e;
  
  public static final int ssdk_alipaymoments = 0x7f10030f;
  
  public static final int ssdk_bluetooth = 0x7f100310;
  
  /**
   * ssdk_cmcc and its sixteen extensions take 17 ids, 0x311 to 0x321 (785 to 801). The bare name
   * leads the group and sits right after ssdk_bluetooth.
   */
  public static final int ssdk_cmcc = 0x7f100311;
  
  public static final int ssdk_cmcc_auth = 0x7f100312;
  
  public static final int ssdk_cmcc_exchange_account = 0x7f100313;
  
  public static final int ssdk_cmcc_get_vercode = 0x7f100314;
  
  public static final int ssdk_cmcc_loading_text = 0x7f100315;
  
  public static final int ssdk_cmcc_login_again = 0x7f100316;
  
  public static final int ssdk_cmcc_login_argree = 0x7f100317;
  
  public static final int ssdk_cmcc_login_grant = 0x7f100318;
  
  public static final int ssdk_cmcc_login_one_key = 0x7f100319;
  
  public static final int ssdk_cmcc_owner_number = 0x7f10031a;
  
  public static final int ssdk_cmcc_phone_number = 0x7f10031b;
  
  public static final int ssdk_cmcc_quick_login = 0x7f10031c;
  
  public static final int ssdk_cmcc_send_again = 0x7f10031d;
  
  public static final int ssdk_cmcc_send_sms_bar = 0x7f10031e;
  
  public static final int ssdk_cmcc_terms_of_service = 0x7f10031f;
  
  public static final int ssdk_cmcc_title_logon = 0x7f100320;
  
  public static final int ssdk_cmcc_ver_code = 0x7f100321;
  
  public static final int ssdk_dingding = 0x7f100322;
  
  public static final int ssdk_dont_keep_activitys_client = 0x7f100323;
  
  public static final int ssdk_douban = 0x7f100324;
  
  public static final int ssdk_douyin = 0x7f100325;
  
  public static final int ssdk_dropbox = 0x7f100326;
  
  public static final int ssdk_email = 0x7f100327;
  
  public static final int ssdk_evernote = 0x7f100328;
  
  public static final int ssdk_facebook = 0x7f100329;
  
  public static final int ssdk_facebookmessenger = 0x7f10032a;
  
  public static final int ssdk_facebookmessenger_client_inavailable = 0x7f10032b;
  
  public static final int ssdk_flickr = 0x7f10032c;
  
  public static final int ssdk_foursquare = 0x7f10032d;
  
  public static final int ssdk_gender_female = 0x7f10032e;
  
  public static final int ssdk_gender_male = 0x7f10032f;
  
  public static final int ssdk_google_plus_client_inavailable = 0x7f100330;
  
  public static final int ssdk_googleplus = 0x7f100331;
  
  public static final int ssdk_hwaccount = 0x7f100332;
  
  public static final int ssdk_instagram = 0x7f100333;
  
  public static final int ssdk_instagram_client_inavailable = 0x7f100334;
  
  /**
   * ssdk_instapager_ names (0x335, 0x336) sort before ssdk_instapaper (0x337) because 'g' (0x67)
   * is below 'p' (0x70) at the ninth letter after the prefix. The two spellings therefore form
   * separate runs.
   */
  public static final int ssdk_instapager_email_or_password_incorrect = 0x7f100335;
  
  public static final int ssdk_instapager_login_html = 0x7f100336;
  
  public static final int ssdk_instapaper = 0x7f100337;
  
  public static final int ssdk_instapaper_email = 0x7f100338;
  
  public static final int ssdk_instapaper_login = 0x7f100339;
  
  public static final int ssdk_instapaper_logining = 0x7f10033a;
  
  public static final int ssdk_instapaper_pwd = 0x7f10033b;
  
  public static final int ssdk_kaixin = 0x7f10033c;
  
  public static final int ssdk_kakaostory = 0x7f10033d;
  
  public static final int ssdk_kakaostory_client_inavailable = 0x7f10033e;
  
  public static final int ssdk_kakaotalk = 0x7f10033f;
  
  public static final int ssdk_kakaotalk_client_inavailable = 0x7f100340;
  
  public static final int ssdk_kuaishou = 0x7f100341;
  
  public static final int ssdk_laiwang = 0x7f100342;
  
  public static final int ssdk_laiwang_client_inavailable = 0x7f100343;
  
  public static final int ssdk_laiwangmoments = 0x7f100344;
  
  public static final int ssdk_line = 0x7f100345;
  
  public static final int ssdk_line_client_inavailable = 0x7f100346;
  
  public static final int ssdk_linkedin = 0x7f100347;
  
  public static final int ssdk_littleredbook = 0x7f100348;
  
  public static final int ssdk_meipai = 0x7f100349;
  
  public static final int ssdk_mingdao = 0x7f10034a;
  
  public static final int ssdk_mingdao_share_content = 0x7f10034b;
  
  public static final int ssdk_neteasemicroblog = 0x7f10034c;
  
  public static final int ssdk_oasis = 0x7f10034d;
  
  /**
   * The ssdk_oks_ run takes 12 ids, 0x34e to 0x359 (846 to 857). It sits between ssdk_oasis and
   * ssdk_pinterest, since "oa" < "ok" < "pi".
   */
  public static final int ssdk_oks_cancel = 0x7f10034e;
  
  public static final int ssdk_oks_confirm = 0x7f10034f;
  
  public static final int ssdk_oks_contacts = 0x7f100350;
  
  public static final int ssdk_oks_multi_share = 0x7f100351;
  
  public static final int ssdk_oks_pull_to_refresh = 0x7f100352;
  
  public static final int ssdk_oks_refreshing = 0x7f100353;
  
  public static final int ssdk_oks_release_to_refresh = 0x7f100354;
  
  public static final int ssdk_oks_share = 0x7f100355;
  
  public static final int ssdk_oks_share_canceled = 0x7f100356;
  
  public static final int ssdk_oks_share_completed = 0x7f100357;
  
  public static final int ssdk_oks_share_failed = 0x7f100358;
  
  public static final int ssdk_oks_sharing = 0x7f100359;
  
  public static final int ssdk_pinterest = 0x7f10035a;
  
  public static final int ssdk_pinterest_client_inavailable = 0x7f10035b;
  
  public static final int ssdk_plurk = 0x7f10035c;
  
  public static final int ssdk_pocket = 0x7f10035d;
  
  public static final int ssdk_qq = 0x7f10035e;
  
  public static final int ssdk_qq_client_inavailable = 0x7f10035f;
  
  public static final int ssdk_qzone = 0x7f100360;
  
  public static final int ssdk_reddit = 0x7f100361;
  
  public static final int ssdk_renren = 0x7f100362;
  
  public static final int ssdk_share_to_facebook = 0x7f100363;
  
  public static final int ssdk_share_to_googleplus = 0x7f100364;
  
  public static final int ssdk_share_to_mingdao = 0x7f100365;
  
  public static final int ssdk_share_to_qq = 0x7f100366;
  
  public static final int ssdk_share_to_qzone = 0x7f100367;
  
  public static final int ssdk_share_to_qzone_default = 0x7f100368;
  
  public static final int ssdk_share_to_youtube = 0x7f100369;
  
  public static final int ssdk_shortmessage = 0x7f10036a;
  
  public static final int ssdk_sina_web_close = 0x7f10036b;
  
  public static final int ssdk_sina_web_login_title = 0x7f10036c;
  
  public static final int ssdk_sina_web_net_error = 0x7f10036d;
  
  public static final int ssdk_sina_web_refresh = 0x7f10036e;
  
  public static final int ssdk_sina_web_title = 0x7f10036f;
  
  public static final int ssdk_sinaweibo = 0x7f100370;
  
  /**
   * ssdk_sms_ holds 45 ids, 0x371 to 0x39d (881 to 925). Its sub-run ssdk_sms_dialog_ keeps its
   * btn_, error_ and other names grouped by the same letter-by-letter order.
   */
  public static final int ssdk_sms_btn_next = 0x7f100371;
  
  public static final int ssdk_sms_btn_sende_voice = 0x7f100372;
  
  public static final int ssdk_sms_btn_submit = 0x7f100373;
  
  public static final int ssdk_sms_china = 0x7f100374;
  
  public static final int ssdk_sms_choose_country = 0x7f100375;
  
  public static final int ssdk_sms_code = 0x7f100376;
  
  public static final int ssdk_sms_country_search = 0x7f100377;
  
  public static final int ssdk_sms_dialog_btn_back = 0x7f100378;
  
  public static final int ssdk_sms_dialog_btn_cancel = 0x7f100379;
  
  public static final int ssdk_sms_dialog_btn_login = 0x7f10037a;
  
  public static final int ssdk_sms_dialog_btn_ok = 0x7f10037b;
  
  public static final int ssdk_sms_dialog_btn_sure = 0x7f10037c;
  
  public static final int ssdk_sms_dialog_btn_wait = 0x7f10037d;
  
  public static final int ssdk_sms_dialog_close_identify_page = 0x7f10037e;
  
  public static final int ssdk_sms_dialog_confirm_des = 0x7f10037f;
  
  public static final int ssdk_sms_dialog_confirm_title = 0x7f100380;
  
  public static final int ssdk_sms_dialog_error_code = 0x7f100381;
  
  public static final int ssdk_sms_dialog_error_des = 0x7f100382;
  
  /**
   * The ten error_desc_100 to error_desc_109 names take 0x383 to 0x38c (899 to 908). Here the id
   * minus 0x7f100383 equals the suffix minus 100, for example 0x389 for 106. That link holds only
   * while no other name sorts inside the run.
   */
  public static final int ssdk_sms_dialog_error_desc_100 = 0x7f100383;
  
  public static final int ssdk_sms_dialog_error_desc_101 = 0x7f100384;
  
  public static final int ssdk_sms_dialog_error_desc_102 = 0x7f100385;
  
  public static final int ssdk_sms_dialog_error_desc_103 = 0x7f100386;
  
  public static final int ssdk_sms_dialog_error_desc_104 = 0x7f100387;
  
  public static final int ssdk_sms_dialog_error_desc_105 = 0x7f100388;
  
  public static final int ssdk_sms_dialog_error_desc_106 = 0x7f100389;
  
  public static final int ssdk_sms_dialog_error_desc_107 = 0x7f10038a;
  
  public static final int ssdk_sms_dialog_error_desc_108 = 0x7f10038b;
  
  public static final int ssdk_sms_dialog_error_desc_109 = 0x7f10038c;
  
  public static final int ssdk_sms_dialog_error_title = 0x7f10038d;
  
  public static final int ssdk_sms_dialog_login_success = 0x7f10038e;
  
  public static final int ssdk_sms_dialog_net_error = 0x7f10038f;
  
  public static final int ssdk_sms_dialog_send_success = 0x7f100390;
  
  public static final int ssdk_sms_dialog_smart_dec = 0x7f100391;
  
  public static final int ssdk_sms_dialog_smart_title = 0x7f100392;
  
  public static final int ssdk_sms_dialog_system_error = 0x7f100393;
  
  public static final int ssdk_sms_dialog_voice_text = 0x7f100394;
  
  public static final int ssdk_sms_input_code_hint = 0x7f100395;
  
  public static final int ssdk_sms_input_phone_hint = 0x7f100396;
  
  public static final int ssdk_sms_input_voice_code = 0x7f100397;
  
  public static final int ssdk_sms_login = 0x7f100398;
  
  public static final int ssdk_sms_phone = 0x7f100399;
  
  public static final int ssdk_sms_send_again = 0x7f10039a;
  
  public static final int ssdk_sms_top_identify_text = 0x7f10039b;
  
  public static final int ssdk_sms_top_text = 0x7f10039c;
  
  public static final int ssdk_sms_zone = 0x7f10039d;
  
  public static final int ssdk_snapchat = 0x7f10039e;
  
  public static final int ssdk_sohumicroblog = 0x7f10039f;
  
  public static final int ssdk_sohusuishenkan = 0x7f1003a0;
  
  public static final int ssdk_symbol_ellipsis = 0x7f1003a1;
  
  public static final int ssdk_taptap = 0x7f1003a2;
  
  public static final int ssdk_telecom = 0x7f1003a3;
  
  public static final int ssdk_telegram = 0x7f1003a4;
  
  public static final int ssdk_telegram_client_inavailable = 0x7f1003a5;
  
  public static final int ssdk_tencentweibo = 0x7f1003a6;
  
  public static final int ssdk_tiktok = 0x7f1003a7;
  
  public static final int ssdk_tumblr = 0x7f1003a8;
  
  public static final int ssdk_twitter = 0x7f1003a9;
  
  public static final int ssdk_use_login_button = 0x7f1003aa;
  
  public static final int ssdk_vkontakte = 0x7f1003ab;
  
  public static final int ssdk_watermelonvideo = 0x7f1003ac;
  
  public static final int ssdk_website = 0x7f1003ad;
  
  public static final int ssdk_wechat = 0x7f1003ae;
  
  public static final int ssdk_wechat_client_inavailable = 0x7f1003af;
  
  public static final int ssdk_wechatfavorite = 0x7f1003b0;
  
  public static final int ssdk_wechatmoments = 0x7f1003b1;
  
  public static final int ssdk_weibo_oauth_regiseter = 0x7f1003b2;
  
  public static final int ssdk_weibo_upload_content = 0x7f1003b3;
  
  public static final int ssdk_wework = 0x7f1003b4;
  
  public static final int ssdk_whatsapp = 0x7f1003b5;
  
  public static final int ssdk_whatsapp_client_inavailable = 0x7f1003b6;
  
  public static final int ssdk_xmaccount = 0x7f1003b7;
  
  public static final int ssdk_yinxiang = 0x7f1003b8;
  
  public static final int ssdk_yixin = 0x7f1003b9;
  
  public static final int ssdk_yixin_client_inavailable = 0x7f1003ba;
  
  public static final int ssdk_yixinmoments = 0x7f1003bb;
  
  public static final int ssdk_youdao = 0x7f1003bc;
  
  public static final int ssdk_youtube = 0x7f1003bd;
  
  /**
   * status_bar_notification_info_overflow (0x3be) sits between the ssdk_ and store_ blocks because
   * "ss" < "st" and "sta" < "sto". Single names placed this way separate runs without leaving
   * gaps.
   */
  public static final int status_bar_notification_info_overflow = 0x7f1003be;
  
  /**
   * store_ takes 14 ids, 0x3bf to 0x3cc (959 to 972). That is eleven store_detail names plus
   * store_list, store_not_found_tip and store_search_txt_hint. The bare store_detail leads its own
   * sub-run.
   */
  public static final int store_detail = 0x7f1003bf;
  
  public static final int store_detail_check_all_house = 0x7f1003c0;
  
  public static final int store_detail_check_all_type = 0x7f1003c1;
  
  public static final int store_detail_feature = 0x7f1003c2;
  
  public static final int store_detail_house = 0x7f1003c3;
  
  public static final int store_detail_house_en = 0x7f1003c4;
  
  public static final int store_detail_may_like = 0x7f1003c5;
  
  public static final int store_detail_may_like_en = 0x7f1003c6;
  
  public static final int store_detail_services = 0x7f1003c7;
  
  public static final int store_detail_type = 0x7f1003c8;
  
  public static final int store_detail_type_en = 0x7f1003c9;
  
  public static final int store_list = 0x7f1003ca;
  
  public static final int store_not_found_tip = 0x7f1003cb;
  
  public static final int store_search_txt_hint = 0x7f1003cc;
  
  public static final int story = 0x7f1003cd;
  
  /**
   * The string_ block is the largest group, with 251 ids from 0x3ce to 0x4c8 (974 to 1224). It
   * follows story at 0x3cd because "sto" < "str".
   */
  public static final int string_advance_rent = 0x7f1003ce;
  
  public static final int string_again_invite = 0x7f1003cf;
  
  public static final int string_apply_forrent = 0x7f1003d0;
  
  public static final int string_apply_forrent_success = 0x7f1003d1;
  
  public static final int string_apply_rent = 0x7f1003d2;
  
  public static final int string_apply_rent_bottom_notic = 0x7f1003d3;
  
  public static final int string_apply_rent_success = 0x7f1003d4;
  
  public static final int string_auth_code = 0x7f1003d5;
  
  public static final int string_auth_code_hint = 0x7f1003d6;
  
  public static final int string_auth_new = 0x7f1003d7;
  
  public static final int string_auth_new_hint = 0x7f1003d8;
  
  public static final int string_auth_number = 0x7f1003d9;
  
  public static final int string_bill_amount = 0x7f1003da;
  
  public static final int string_bill_cycle = 0x7f1003db;
  
  public static final int string_bill_number = 0x7f1003dc;
  
  public static final int string_bill_paied_amount = 0x7f1003dd;
  
  public static final int string_bille_detail = 0x7f1003de;
  
  public static final int string_branch = 0x7f1003df;
  
  public static final int string_call = 0x7f1003e0;
  
  public static final int string_cancel = 0x7f1003e1;
  
  public static final int string_cancel_complaint = 0x7f1003e2;
  
  public static final int string_cancel_complaint_success = 0x7f1003e3;
  
  public static final int string_cancel_fail = 0x7f1003e4;
  
  public static final int string_cancel_order = 0x7f1003e5;
  
  public static final int string_cancel_order_success = 0x7f1003e6;
  
  public static final int string_card_number = 0x7f1003e7;
  
  public static final int string_change_door_pad_success = 0x7f1003e8;
  
  public static final int string_change_door_pwd = 0x7f1003e9;
  
  public static final int string_change_home_pwd = 0x7f1003ea;
  
  public static final int string_change_password = 0x7f1003eb;
  
  public static final int string_checkin = 0x7f1003ec;
  
  public static final int string_checkin_again = 0x7f1003ed;
  
  public static final int string_checkin_bottom_notic = 0x7f1003ee;
  
  public static final int string_checkin_success = 0x7f1003ef;
  
  public static final int string_checkin_success_dialog_desc_1 = 0x7f1003f0;
  
  public static final int string_checkin_success_dialog_desc_2 = 0x7f1003f1;
  
  public static final int string_checkin_success_dialog_title = 0x7f1003f2;
  
  public static final int string_choice_coupon = 0x7f1003f3;
  
  public static final int string_choice_english = 0x7f1003f4;
  
  public static final int string_choice_property_name = 0x7f1003f5;
  
  public static final int string_choice_stored_card = 0x7f1003f6;
  
  public static final int string_city_notin_list = 0x7f1003f7;
  
  public static final int string_click_again_exit = 0x7f1003f8;
  
  public static final int string_code = 0x7f1003f9;
  
  public static final int string_collapse = 0x7f1003fa;
  
  public static final int string_commit = 0x7f1003fb;
  
  public static final int string_commit_complaint_success = 0x7f1003fc;
  
  public static final int string_commit_repair_notic = 0x7f1003fd;
  
  public static final int string_commit_repair_success = 0x7f1003fe;
  
  public static final int string_community_notic_desc = 0x7f1003ff;
  
  public static final int string_complaint_details = 0x7f100400;
  
  public static final int string_complaint_name = 0x7f100401;
  
  public static final int string_complaint_not_solved = 0x7f100402;
  
  public static final int string_complaint_notic = 0x7f100403;
  
  public static final int string_complaint_proposal = 0x7f100404;
  
  public static final int string_complaint_time = 0x7f100405;
  
  public static final int string_complaint_type = 0x7f100406;
  
  public static final int string_confirm_cancel_order = 0x7f100407;
  
  public static final int string_confirm_payment = 0x7f100408;
  
  public static final int string_connot_open_file_notic = 0x7f100409;
  
  public static final int string_contact_name = 0x7f10040a;
  
  public static final int string_contact_phone_num = 0x7f10040b;
  
  public static final int string_contract_details = 0x7f10040c;
  
  public static final int string_contract_id_notget = 0x7f10040d;
  
  public static final int string_contract_number = 0x7f10040e;
  
  public static final int string_default_city = 0x7f10040f;
  
  public static final int string_deposit = 0x7f100410;
  
  public static final int string_details = 0x7f100411;
  
  public static final int string_door_psd = 0x7f100412;
  
  public static final int string_download = 0x7f100413;
  
  public static final int string_download_enclosure_faild = 0x7f100414;
  
  public static final int string_download_enclosure_success = 0x7f100415;
  
  public static final int string_download_faild = 0x7f100416;
  
  public static final int string_download_route_desc = 0x7f100417;
  
  public static final int string_education = 0x7f100418;
  
  public static final int string_element = 0x7f100419;
  
  public static final int string_element_month = 0x7f10041a;
  
  public static final int string_email_addr = 0x7f10041b;
  
  public static final int string_email_hint = 0x7f10041c;
  
  public static final int string_empty = 0x7f10041d;
  
  public static final int string_entrance = 0x7f10041e;
  
  public static final int string_entrance_year = 0x7f10041f;
  
  public static final int string_error = 0x7f100420;
  
  /**
   * string_error (0x420) comes first, then string_error1 through string_error4 at 0x421 to 0x424.
   * The trailing digits order them, and the shorter base name precedes them all.
   */
  public static final int string_error1 = 0x7f100421;
  
  public static final int string_error2 = 0x7f100422;
  
  public static final int string_error3 = 0x7f100423;
  
  public static final int string_error4 = 0x7f100424;
  
  public static final int string_event_notic_desc = 0x7f100425;
  
  public static final int string_example = 0x7f100426;
  
  public static final int string_expand = 0x7f100427;
  
  public static final int string_expire_rent = 0x7f100428;
  
  public static final int string_fact = 0x7f100429;
  
  public static final int string_finish = 0x7f10042a;
  
  public static final int string_get_door_pwd = 0x7f10042b;
  
  public static final int string_get_door_pwd_success = 0x7f10042c;
  
  public static final int string_get_education_faild = 0x7f10042d;
  
  public static final int string_get_home_pwd = 0x7f10042e;
  
  public static final int string_get_location_faild_notic = 0x7f10042f;
  
  public static final int string_get_record_success = 0x7f100430;
  
  public static final int string_get_temp_door_pwd_success = 0x7f100431;
  
  public static final int string_gift_titlename = 0x7f100432;
  
  public static final int string_go_score = 0x7f100433;
  
  public static final int string_go_time = 0x7f100434;
  
  public static final int string_half_photo_desc = 0x7f100435;
  
  public static final int string_hand_id_photo_desc = 0x7f100436;
  
  public static final int string_haveend = 0x7f100437;
  
  public static final int string_homepage = 0x7f100438;
  
  public static final int string_hongpu_selected = 0x7f100439;
  
  public static final int string_house_keeper_english = 0x7f10043a;
  
  public static final int string_house_num = 0x7f10043b;
  
  public static final int string_inhand = 0x7f10043c;
  
  public static final int string_input_house_unm = 0x7f10043d;
  
  public static final int string_instructions = 0x7f10043e;
  
  public static final int string_instructions2 = 0x7f10043f;
  
  public static final int string_instructions_tip1 = 0x7f100440;
  
  public static final int string_instructions_tip2 = 0x7f100441;
  
  public static final int string_instructions_tip3 = 0x7f100442;
  
  public static final int string_instructions_tip4 = 0x7f100443;
  
  public static final int string_instructions_tip5 = 0x7f100444;
  
  public static final int string_into_face = 0x7f100445;
  
  public static final int string_invite_time = 0x7f100446;
  
  public static final int string_iwant_complaint = 0x7f100447;
  
  public static final int string_iwant_repair = 0x7f100448;
  
  public static final int string_lease_change_request = 0x7f100449;
  
  public static final int string_life_notic_desc = 0x7f10044a;
  
  public static final int string_login = 0x7f10044b;
  
  public static final int string_look_record = 0x7f10044c;
  
  public static final int string_mine = 0x7f10044d;
  
  public static final int string_mine_myattention = 0x7f10044e;
  
  public static final int string_mine_mycoupon = 0x7f10044f;
  
  public static final int string_mine_mymessage = 0x7f100450;
  
  public static final int string_mine_mymessage_detail = 0x7f100451;
  
  public static final int string_mine_mystored_card = 0x7f100452;
  
  public static final int string_mine_setting = 0x7f100453;
  
  public static final int string_mine_setting_aboutus = 0x7f100454;
  
  public static final int string_mine_setting_aboutus_introduction = 0x7f100455;
  
  public static final int string_mine_setting_aboutus_number = 0x7f100456;
  
  public static final int string_mine_setting_aboutus_sinlang = 0x7f100457;
  
  public static final int string_mine_setting_aboutus_wechart = 0x7f100458;
  
  public static final int string_mine_setting_cleardata = 0x7f100459;
  
  public static final int string_mine_setting_feedback = 0x7f10045a;
  
  public static final int string_mine_setting_recommendto = 0x7f10045b;
  
  public static final int string_mine_setting_updata = 0x7f10045c;
  
  public static final int string_mine_showpoker = 0x7f10045d;
  
  public static final int string_mine_title = 0x7f10045e;
  
  public static final int string_mine_truenameinfo = 0x7f10045f;
  
  public static final int string_mine_userinfo = 0x7f100460;
  
  public static final int string_more_english = 0x7f100461;
  
  public static final int string_my_face = 0x7f100462;
  
  public static final int string_mydoor_lock = 0x7f100463;
  
  public static final int string_mymessage = 0x7f100464;
  
  public static final int string_name = 0x7f100465;
  
  public static final int string_new_change_door_pwd = 0x7f100466;
  
  public static final int string_no_data = 0x7f100467;
  
  public static final int string_no_door_psd = 0x7f100468;
  
  public static final int string_no_door_pwd_notic = 0x7f100469;
  
  public static final int string_no_location_permission_notic = 0x7f10046a;
  
  public static final int string_no_use_permission = 0x7f10046b;
  
  public static final int string_nobil_message_notic = 0x7f10046c;
  
  public static final int string_noin_nocomplaint = 0x7f10046d;
  
  public static final int string_noin_norepair = 0x7f10046e;
  
  public static final int string_not_solved = 0x7f10046f;
  
  public static final int string_notic = 0x7f100470;
  
  public static final int string_notice = 0x7f100471;
  
  public static final int string_number = 0x7f100472;
  
  public static final int string_occupancy_contract = 0x7f100473;
  
  public static final int string_occupancy_ontract = 0x7f100474;
  
  public static final int string_online_repair = 0x7f100475;
  
  public static final int string_open = 0x7f100476;
  
  public static final int string_order_details = 0x7f100477;
  
  public static final int string_order_id_notget = 0x7f100478;
  
  public static final int string_order_number = 0x7f100479;
  
  public static final int string_other = 0x7f10047a;
  
  public static final int string_other_reason = 0x7f10047b;
  
  public static final int string_other_type = 0x7f10047c;
  
  public static final int string_paied = 0x7f10047d;
  
  public static final int string_pay = 0x7f10047e;
  
  public static final int string_pay_amount = 0x7f10047f;
  
  public static final int string_pay_bills = 0x7f100480;
  
  public static final int string_pay_type = 0x7f100481;
  
  public static final int string_paybill_success_dialog_desc = 0x7f100482;
  
  public static final int string_paybill_success_dialog_title = 0x7f100483;
  
  public static final int string_paybills = 0x7f100484;
  
  public static final int string_payment_amount = 0x7f100485;
  
  public static final int string_payment_record = 0x7f100486;
  
  public static final int string_payment_result = 0x7f100487;
  
  public static final int string_phone_number = 0x7f100488;
  
  public static final int string_please_check_network = 0x7f100489;
  
  public static final int string_please_choice_complaint_type = 0x7f10048a;
  
  public static final int string_please_choice_education = 0x7f10048b;
  
  public static final int string_please_choice_entrance_year = 0x7f10048c;
  
  public static final int string_please_choice_property_name = 0x7f10048d;
  
  /**
   * string_please_choice_rent_end_Date (0x48e) mixes in an uppercase letter. It still sorts before
   * string_please_choice_rent_time because 'e' < 't' decides the order before the case of the
   * later 'D' matters.
   */
  public static final int string_please_choice_rent_end_Date = 0x7f10048e;
  
  public static final int string_please_choice_rent_time = 0x7f10048f;
  
  public static final int string_please_choice_repair_type = 0x7f100490;
  
  public static final int string_please_choice_sevice_time = 0x7f100491;
  
  public static final int string_please_input_card_number = 0x7f100492;
  
  public static final int string_please_input_phone_number = 0x7f100493;
  
  public static final int string_please_input_real_name = 0x7f100494;
  
  public static final int string_please_input_school_name = 0x7f100495;
  
  public static final int string_positioning_in = 0x7f100496;
  
  public static final int string_property_name = 0x7f100497;
  
  public static final int string_puke_service = 0x7f100498;
  
  public static final int string_real_name = 0x7f100499;
  
  public static final int string_receipt_details = 0x7f10049a;
  
  public static final int string_record_id_noget = 0x7f10049b;
  
  public static final int string_remark_order_not_solved_success = 0x7f10049c;
  
  public static final int string_rent = 0x7f10049d;
  
  public static final int string_rent_cycle = 0x7f10049e;
  
  public static final int string_rent_end = 0x7f10049f;
  
  public static final int string_rent_end2 = 0x7f1004a0;
  
  public static final int string_rent_start = 0x7f1004a1;
  
  public static final int string_repair_time = 0x7f1004a2;
  
  public static final int string_repair_type = 0x7f1004a3;
  
  public static final int string_reserve_tips = 0x7f1004a4;
  
  public static final int string_rmb = 0x7f1004a5;
  
  public static final int string_rmb_s = 0x7f1004a6;
  
  public static final int string_save = 0x7f1004a7;
  
  public static final int string_save_again = 0x7f1004a8;
  
  public static final int string_save_fail = 0x7f1004a9;
  
  public static final int string_save_success = 0x7f1004aa;
  
  public static final int string_school_name = 0x7f1004ab;
  
  public static final int string_score_success = 0x7f1004ac;
  
  public static final int string_select_go_time = 0x7f1004ad;
  
  public static final int string_select_invite_time = 0x7f1004ae;
  
  public static final int string_select_sex = 0x7f1004af;
  
  public static final int string_service_english = 0x7f1004b0;
  
  public static final int string_service_time = 0x7f1004b1;
  
  public static final int string_service_time2 = 0x7f1004b2;
  
  public static final int string_sex = 0x7f1004b3;
  
  public static final int string_show_capital = 0x7f1004b4;
  
  public static final int string_solved_result = 0x7f1004b5;
  
  public static final int string_statement_Date = 0x7f1004b6;
  
  public static final int string_story_notic_desc = 0x7f1004b7;
  
  public static final int string_submit_success_wait_message = 0x7f1004b8;
  
  public static final int string_sure = 0x7f1004b9;
  
  public static final int string_tenant_name = 0x7f1004ba;
  
  public static final int string_tip = 0x7f1004bb;
  
  public static final int string_tip1 = 0x7f1004bc;
  
  public static final int string_tip2 = 0x7f1004bd;
  
  public static final int string_tip3 = 0x7f1004be;
  
  public static final int string_truename_cardnum = 0x7f1004bf;
  
  public static final int string_truename_cardtype = 0x7f1004c0;
  
  public static final int string_truename_truename = 0x7f1004c1;
  
  public static final int string_userinfo_alias = 0x7f1004c2;
  
  public static final int string_userinfo_email = 0x7f1004c3;
  
  public static final int string_userinfo_headimg = 0x7f1004c4;
  
  public static final int string_userinfo_mobile = 0x7f1004c5;
  
  public static final int string_userinfo_trueinfo = 0x7f1004c6;
  
  public static final int string_visitors_invited = 0x7f1004c7;
  
  public static final int string_year = 0x7f1004c8;
  
  /**
   * submit_record (0x4c9) closes the string_ block's neighbourhood because "st" < "su". The six
   * subscribe_detail_ names then follow at 0x4ca to 0x4cf (1226 to 1231), since "subm" < "subs".
   */
  public static final int submit_record = 0x7f1004c9;
  
  public static final int subscribe_detail_date_tip = 0x7f1004ca;
  
  public static final int subscribe_detail_gender_tip = 0x7f1004cb;
  
  public static final int subscribe_detail_house_tip = 0x7f1004cc;
  
  public static final int subscribe_detail_mobile_tip = 0x7f1004cd;
  
  public static final int subscribe_detail_name_tip = 0x7f1004ce;
  
  public static final int subscribe_detail_title = 0x7f1004cf;
  
  public static final int taker_cell_phone = 0x7f1004d0;
  
  public static final int taker_email = 0x7f1004d1;
  
  public static final int taxpayer_id = 0x7f1004d2;
  
  public static final int telephone_counseling = 0x7f1004d3;
  
  public static final int temp_door_pwd_valid_time = 0x7f1004d4;
  
  public static final int tips_not_wifi = 0x7f1004d5;
  
  public static final int tips_not_wifi_cancel = 0x7f1004d6;
  
  public static final int tips_not_wifi_confirm = 0x7f1004d7;
  
  public static final int transaction_details = 0x7f1004d8;
  
  /**
   * The ucrop_ names take five ids, 0x4d9 to 0x4dd (1241 to 1245). The upsdk_ names follow with 23
   * ids, 0x4de to 0x4f4 (1246 to 1268), because 'c' < 'p' at the second letter.
   */
  public static final int ucrop_error_input_data_is_absent = 0x7f1004d9;
  
  public static final int ucrop_label_edit_photo = 0x7f1004da;
  
  public static final int ucrop_label_original = 0x7f1004db;
  
  public static final int ucrop_menu_crop = 0x7f1004dc;
  
  public static final int ucrop_mutate_exception_hint = 0x7f1004dd;
  
  public static final int upsdk_app_dl_installing = 0x7f1004de;
  
  public static final int upsdk_app_download_info_new = 0x7f1004df;
  
  public static final int upsdk_app_size = 0x7f1004e0;
  
  public static final int upsdk_app_version = 0x7f1004e1;
  
  public static final int upsdk_cancel = 0x7f1004e2;
  
  public static final int upsdk_checking_update_prompt = 0x7f1004e3;
  
  public static final int upsdk_choice_update = 0x7f1004e4;
  
  public static final int upsdk_connect_server_fail_prompt_toast = 0x7f1004e5;
  
  public static final int upsdk_detail = 0x7f1004e6;
  
  public static final int upsdk_getting_message_fail_prompt_toast = 0x7f1004e7;
  
  public static final int upsdk_install = 0x7f1004e8;
  
  public static final int upsdk_no_available_network_prompt_toast = 0x7f1004e9;
  
  public static final int upsdk_ota_app_name = 0x7f1004ea;
  
  public static final int upsdk_ota_cancel = 0x7f1004eb;
  
  public static final int upsdk_ota_force_cancel_new = 0x7f1004ec;
  
  public static final int upsdk_ota_notify_updatebtn = 0x7f1004ed;
  
  public static final int upsdk_ota_title = 0x7f1004ee;
  
  public static final int upsdk_storage_utils = 0x7f1004ef;
  
  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f1004f0;
  
  public static final int upsdk_third_app_dl_install_failed = 0x7f1004f1;
  
  public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f1004f2;
  
  public static final int upsdk_update_check_no_new_version = 0x7f1004f3;
  
  public static final int upsdk_updating = 0x7f1004f4;
  
  public static final int use_to_receive_invoice_email = 0x7f1004f5;
  
  /**
   * user_complete_info (0x4f6) leads the user_ names. The user_edit_ run then spans 49 ids, 0x4f7
   * to 0x527 (1271 to 1319), because 'c' < 'e' after "user_".
   */
  public static final int user_complete_info = 0x7f1004f6;
  
  public static final int user_edit_address = 0x7f1004f7;
  
  public static final int user_edit_associated_account = 0x7f1004f8;
  
  public static final int user_edit_birth = 0x7f1004f9;
  
  public static final int user_edit_birth_select = 0x7f1004fa;
  
  public static final int user_edit_cancel_account = 0x7f1004fb;
  
  public static final int user_edit_cancel_account_tip = 0x7f1004fc;
  
  public static final int user_edit_complete_info = 0x7f1004fd;
  
  public static final int user_edit_confirm = 0x7f1004fe;
  
  public static final int user_edit_doc_code = 0x7f1004ff;
  
  public static final int user_edit_edu_time_format = 0x7f100500;
  
  public static final int user_edit_email = 0x7f100501;
  
  public static final int user_edit_emotion = 0x7f100502;
  
  public static final int user_edit_emotion_comp = 0x7f100503;
  
  public static final int user_edit_emotion_select = 0x7f100504;
  
  public static final int user_edit_emotion_single = 0x7f100505;
  
  /**
   * user_edit_female (0x506) comes before its seven _s1 to _s7 forms at 0x507 to 0x50d. The whole
   * female set precedes the male set, because 'f' < 'm'.
   */
  public static final int user_edit_female = 0x7f100506;
  
  public static final int user_edit_female_s1 = 0x7f100507;
  
  public static final int user_edit_female_s2 = 0x7f100508;
  
  public static final int user_edit_female_s3 = 0x7f100509;
  
  public static final int user_edit_female_s4 = 0x7f10050a;
  
  public static final int user_edit_female_s5 = 0x7f10050b;
  
  public static final int user_edit_female_s6 = 0x7f10050c;
  
  public static final int user_edit_female_s7 = 0x7f10050d;
  
  public static final int user_edit_format_date = 0x7f10050e;
  
  public static final int user_edit_format_date_thired = 0x7f10050f;
  
  public static final int user_edit_format_date_two = 0x7f100510;
  
  public static final int user_edit_gender = 0x7f100511;
  
  public static final int user_edit_gender_select = 0x7f100512;
  
  public static final int user_edit_id_card = 0x7f100513;
  
  /**
   * user_edit_male (0x514) is followed by user_edit_male_s1 through _s7 at 0x515 to 0x51b. Each
   * male suffix is therefore exactly 0x0e (14) above the matching female suffix, for example 0x515
   * - 0x507 = 0x0e, a fixed gap that depends on the eleven names that sort between the two sets.
   */
  public static final int user_edit_male = 0x7f100514;
  
  public static final int user_edit_male_s1 = 0x7f100515;
  
  public static final int user_edit_male_s2 = 0x7f100516;
  
  public static final int user_edit_male_s3 = 0x7f100517;
  
  public static final int user_edit_male_s4 = 0x7f100518;
  
  public static final int user_edit_male_s5 = 0x7f100519;
  
  public static final int user_edit_male_s6 = 0x7f10051a;
  
  public static final int user_edit_male_s7 = 0x7f10051b;
  
  public static final int user_edit_modify_email = 0x7f10051c;
  
  public static final int user_edit_modify_psd = 0x7f10051d;
  
  public static final int user_edit_name = 0x7f10051e;
  
  public static final int user_edit_pad = 0x7f10051f;
  
  public static final int user_edit_pass = 0x7f100520;
  
  public static final int user_edit_poke = 0x7f100521;
  
  public static final int user_edit_poke_select = 0x7f100522;
  
  public static final int user_edit_relly_name = 0x7f100523;
  
  public static final int user_edit_save = 0x7f100524;
  
  public static final int user_edit_save_fail = 0x7f100525;
  
  public static final int user_edit_save_head_fail = 0x7f100526;
  
  public static final int user_edit_save_img = 0x7f100527;
  
  public static final int view_details = 0x7f100528;
  
  public static final int view_invoice = 0x7f100529;
  
  public static final int vr = 0x7f10052a;
  
  /**
   * The wallet_ block holds 21 ids, 0x52b to 0x53f (1323 to 1343). wallet_withdraw (0x535)
   * precedes the ten wallet_withdraw_ forms under the prefix rule.
   */
  public static final int wallet_arrived_time = 0x7f10052b;
  
  public static final int wallet_arrived_time_three = 0x7f10052c;
  
  public static final int wallet_bankcard_add = 0x7f10052d;
  
  public static final int wallet_bankcard_verify = 0x7f10052e;
  
  public static final int wallet_detail_empty = 0x7f10052f;
  
  public static final int wallet_expense = 0x7f100530;
  
  public static final int wallet_profit = 0x7f100531;
  
  public static final int wallet_see_wallet = 0x7f100532;
  
  public static final int wallet_tail_num = 0x7f100533;
  
  public static final int wallet_tail_num_type = 0x7f100534;
  
  public static final int wallet_withdraw = 0x7f100535;
  
  public static final int wallet_withdraw_all = 0x7f100536;
  
  public static final int wallet_withdraw_apply = 0x7f100537;
  
  public static final int wallet_withdraw_confirm = 0x7f100538;
  
  public static final int wallet_withdraw_detail = 0x7f100539;
  
  public static final int wallet_withdraw_dialog_receive = 0x7f10053a;
  
  public static final int wallet_withdraw_dialog_sum = 0x7f10053b;
  
  public static final int wallet_withdraw_expense = 0x7f10053c;
  
  public static final int wallet_withdraw_receive = 0x7f10053d;
  
  public static final int wallet_withdraw_sum = 0x7f10053e;
  
  public static final int wallet_withdraw_total = 0x7f10053f;
  
  public static final int warn = 0x7f100540;
  
  public static final int warn2 = 0x7f100541;
  
  public static final int wechat = 0x7f100542;
  
  public static final int weibo = 0x7f100543;
  
  public static final int welcome_home_plus = 0x7f100544;
  
  public static final int welfare_service = 0x7f100545;
  
  public static final int welfare_service_news = 0x7f100546;
  
  public static final int wonderful_review = 0x7f100547;
  
  /**
   * wrong_ holds seven ids, 0x548 to 0x54e (1352 to 1358). It comes after wonderful_review because
   * "wo" < "wr".
   */
  public static final int wrong_email_address = 0x7f100548;
  
  public static final int wrong_email_address_format = 0x7f100549;
  
  public static final int wrong_invoice_addr = 0x7f10054a;
  
  public static final int wrong_invoice_bank = 0x7f10054b;
  
  public static final int wrong_invoice_card = 0x7f10054c;
  
  public static final int wrong_invoice_tel = 0x7f10054d;
  
  public static final int wrong_tax_id = 0x7f10054e;
  
  /**
   * The xrecycler_ names take ten ids, 0x54f to 0x558 (1359 to 1368). Their only neighbours are
   * wrong_ before and young_ after, by first letter.
   */
  public static final int xrecycler_listview_header_hint_normal = 0x7f10054f;
  
  public static final int xrecycler_listview_header_hint_release = 0x7f100550;
  
  public static final int xrecycler_listview_header_last_time = 0x7f100551;
  
  public static final int xrecycler_listview_header_norefresh_time = 0x7f100552;
  
  public static final int xrecycler_listview_loading = 0x7f100553;
  
  public static final int xrecycler_listview_loadingmore_faild = 0x7f100554;
  
  public static final int xrecycler_loading_done = 0x7f100555;
  
  public static final int xrecycler_nomore_loading = 0x7f100556;
  
  public static final int xrecycler_refresh_done = 0x7f100557;
  
  public static final int xrecycler_refreshing = 0x7f100558;
  
  /**
   * The young_ names take the last three ids, 0x559 to 0x55b. young_life (0x55a) precedes
   * young_life_gift (0x55b) under the prefix rule.
   */
  public static final int young_hot = 0x7f100559;
  
  public static final int young_life = 0x7f10055a;
  
  /**
   * This is the highest id: index 0x55b, or 1371, which gives 1372 fields counting from zero. The
   * full value is 2131755008 + 1371 = 2131756379. All values keep the upper half 0x7f10, since the
   * low half reaches only 0x055b of its 0xffff range.
   */
  public static final int young_life_gift = 0x7f10055b;
  
  /**
   * The constructor is private and empty, so no code outside this class can create an instance.
   * Since every member is static, an instance would hold nothing.
   */
  private R$string() {}
}
