/*
 * Holds a flat table of named int constants that other code reads as fixed identifiers; the type
 * has no behaviour and no changeable state. Each field is a constant whose value equals 2131296256
 * plus its zero-based position in declaration order, so the 2624 names map to 2624 distinct
 * values, 2131296256 through 2131298879, with no gaps or repeats. Names are ordered by raw
 * character code, so uppercase letters (65 to 90) sort before '_' (95), which sorts before
 * lowercase letters (97 to 122), and digits (48 to 57) sort before all three. Because every field
 * is a static final int with a constant initializer, Java treats it as a constant variable, so
 * code that reads it embeds the number itself and a renumbering here reaches only readers that are
 * rebuilt.
 */
package com.evlenor.bigplus;

/**
 * Being final, and with the private constructor at the bottom, the type can be neither extended
 * nor instantiated, so callers reach the values only through the static fields by name.
 */
public final class R$id {
  /**
   * Smallest value in the table and the base for every other one: the field at position 18,
   * XRecyclerView, holds 2131296256 + 18 = 2131296274.
   */
  public static final int ALT = 2131296256;
  
  /**
   * Follows ALT because the comparison stops at the first character, 'A' (65) against 'B' (66), so
   * the lengths and remaining letters of the two names play no part.
   */
  public static final int BallPulse = 2131296257;
  
  /**
   * The four BaseQuickAdapter_ names take positions 2 to 5 (2131296258 to 2131296261). Ball sorts
   * before Base on the third character, 'l' (108) against 's' (115), and 'databinding' sorts
   * before 'dragging' because 'a' (97) is below 'r' (114).
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296258;
  
  public static final int BaseQuickAdapter_dragging_support = 2131296259;
  
  public static final int BaseQuickAdapter_swiping_support = 2131296260;
  
  public static final int BaseQuickAdapter_viewholder_support = 2131296261;
  
  /**
   * CTRL is at position 6, so 2131296256 + 6 = 2131296262; every name starting with 'B' comes
   * before it.
   */
  public static final int CTRL = 2131296262;
  
  /**
   * Sorts after CTRL even though 'b' comes earlier in the alphabet than 't': the comparison is
   * case-sensitive, and 'T' (84) is below 'b' (98).
   */
  public static final int CbAuthAccept = 2131296263;
  
  public static final int FUNCTION = 2131296264;
  
  public static final int ImageButton = 2131296265;
  
  /**
   * LB and LT here, and RB and RT further on, are two-character names ordered by their second
   * letter, 'B' (66) before 'T' (84), which gives LB 2131296266 and LT 2131296267.
   */
  public static final int LB = 2131296266;
  
  public static final int LT = 2131296267;
  
  public static final int META = 2131296268;
  
  public static final int RB = 2131296269;
  
  public static final int RT = 2131296270;
  
  /**
   * SHIFT precedes SYM because 'H' (72) is below 'Y' (89) on the second character; length is
   * consulted only when one name is a full prefix of the other.
   */
  public static final int SHIFT = 2131296271;
  
  public static final int SYM = 2131296272;
  
  public static final int TextView = 2131296273;
  
  /**
   * Closes the run of names that start with an uppercase letter, positions 0 to 18. No later name
   * starts with one, since 'X' (88) is below every lowercase letter.
   */
  public static final int XRecyclerView = 2131296274;
  
  /**
   * First lowercase name, at position 19: 2131296256 + 19 = 2131296275. The aboutus_ group runs
   * through position 33, fifteen names that share one prefix.
   */
  public static final int aboutus_introduction_iv = 2131296275;
  
  /**
   * At the first character after the shared aboutus_introduction_, 'i' (105) is below 'r' (114),
   * which puts the _iv name one value ahead of this _relay name.
   */
  public static final int aboutus_introduction_relay = 2131296276;
  
  public static final int aboutus_ipaddress_relay = 2131296277;
  
  public static final int aboutus_ipaddress_tv = 2131296278;
  
  public static final int aboutus_logo = 2131296279;
  
  public static final int aboutus_number_iv = 2131296280;
  
  public static final int aboutus_number_tv = 2131296281;
  
  /**
   * Follows aboutus_number_tv even though "number" is the same word, because the underscore (95)
   * in number_tv is below 'r' (114) in numberrelay.
   */
  public static final int aboutus_numberrelay = 2131296282;
  
  public static final int aboutus_privacy_relay = 2131296283;
  
  public static final int aboutus_protocol_relay = 2131296284;
  
  public static final int aboutus_sinlang_relay = 2131296285;
  
  public static final int aboutus_sinlang_tv = 2131296286;
  
  public static final int aboutus_version = 2131296287;
  
  public static final int aboutus_wechart_relay = 2131296288;
  
  public static final int aboutus_wechart_tv = 2131296289;
  
  /**
   * account_login at 2131296290 and account_login_bottom at 2131296291 show the prefix rule: a
   * name that is a full prefix of another sorts first.
   */
  public static final int account_login = 2131296290;
  
  public static final int account_login_bottom = 2131296291;
  
  public static final int action = 2131296292;
  
  /**
   * action, action0 and action_bar hold 2131296292, 2131296293 and 2131296294. The bare prefix
   * comes first, then the digit form, because '0' (48) is below '_' (95).
   */
  public static final int action0 = 2131296293;
  
  public static final int action_bar = 2131296294;
  
  public static final int action_bar_activity_content = 2131296295;
  
  public static final int action_bar_container = 2131296296;
  
  public static final int action_bar_root = 2131296297;
  
  public static final int action_bar_spinner = 2131296298;
  
  public static final int action_bar_subtitle = 2131296299;
  
  public static final int action_bar_title = 2131296300;
  
  public static final int action_container = 2131296301;
  
  public static final int action_context_bar = 2131296302;
  
  public static final int action_divider = 2131296303;
  
  public static final int action_image = 2131296304;
  
  public static final int action_menu_divider = 2131296305;
  
  public static final int action_menu_presenter = 2131296306;
  
  public static final int action_mode_bar = 2131296307;
  
  public static final int action_mode_bar_stub = 2131296308;
  
  public static final int action_mode_close_button = 2131296309;
  
  public static final int action_text = 2131296310;
  
  /**
   * Comes after every action_ name, which fill positions 38 to 54, because 's' (115) is above '_'
   * (95); that gives 2131296256 + 55 = 2131296311.
   */
  public static final int actions = 2131296311;
  
  public static final int activity_chooser_view_content = 2131296312;
  
  public static final int activity_end_ll = 2131296313;
  
  public static final int activity_start_ll = 2131296314;
  
  /**
   * ad_full_id, ad_small_id and ad_time come before add because the third character '_' (95) is
   * below 'd' (100).
   */
  public static final int ad_full_id = 2131296315;
  
  public static final int ad_small_id = 2131296316;
  
  public static final int ad_time = 2131296317;
  
  /**
   * The bare name add is at position 62 and so holds 2131296318; all longer names beginning with
   * "add" follow it.
   */
  public static final int add = 2131296318;
  
  /**
   * The addLease_ names fill positions 63 to 89 (2131296319 to 2131296345), and all of them
   * precede add_new_ because uppercase 'L' (76) is below '_' (95).
   */
  public static final int addLease_btn_next = 2131296319;
  
  /**
   * The time1 to time4 suffixes sort in numeric order only because each is a single digit; a name
   * ending in time10 would sort between time1 and time2, since '0' (48) is below '2' (50).
   */
  public static final int addLease_btn_time1 = 2131296320;
  
  public static final int addLease_btn_time2 = 2131296321;
  
  public static final int addLease_btn_time3 = 2131296322;
  
  public static final int addLease_btn_time4 = 2131296323;
  
  public static final int addLease_img_house = 2131296324;
  
  public static final int addLease_img_rentType = 2131296325;
  
  public static final int addLease_ll_payDate = 2131296326;
  
  public static final int addLease_ll_payMonth = 2131296327;
  
  public static final int addLease_ll_payType = 2131296328;
  
  public static final int addLease_ll_rentBegin = 2131296329;
  
  public static final int addLease_ll_rentEnd = 2131296330;
  
  public static final int addLease_ll_rentType = 2131296331;
  
  public static final int addLease_ll_roomNum = 2131296332;
  
  public static final int addLease_tv_location = 2131296333;
  
  public static final int addLease_tv_money = 2131296334;
  
  public static final int addLease_tv_payDate = 2131296335;
  
  public static final int addLease_tv_payMonth = 2131296336;
  
  public static final int addLease_tv_payType = 2131296337;
  
  public static final int addLease_tv_propertyName = 2131296338;
  
  public static final int addLease_tv_rentBegin = 2131296339;
  
  public static final int addLease_tv_rentEnd = 2131296340;
  
  public static final int addLease_tv_rentType = 2131296341;
  
  public static final int addLease_tv_roomNum = 2131296342;
  
  /**
   * roomNum precedes roomNumKey by the prefix rule, and the next name, addLease_tv_size, follows
   * both because 'r' (114) is below 's' (115).
   */
  public static final int addLease_tv_roomNumKey = 2131296343;
  
  public static final int addLease_tv_size = 2131296344;
  
  public static final int addLease_view_roomNum = 2131296345;
  
  /**
   * The ten add_new_ names fill positions 90 to 99, starting at 2131296256 + 90 = 2131296346.
   */
  public static final int add_new_content = 2131296346;
  
  public static final int add_new_ll = 2131296347;
  
  public static final int add_new_man_img = 2131296348;
  
  public static final int add_new_man_ll = 2131296349;
  
  public static final int add_new_man_tv = 2131296350;
  
  public static final int add_new_name = 2131296351;
  
  public static final int add_new_phone = 2131296352;
  
  public static final int add_new_woman_img = 2131296353;
  
  public static final int add_new_woman_ll = 2131296354;
  
  public static final int add_new_woman_tv = 2131296355;
  
  /**
   * add_old_ follows add_new_ because 'o' (111) is above 'n' (110); position 100 gives 2131296356.
   */
  public static final int add_old_content = 2131296356;
  
  public static final int add_old_delete = 2131296357;
  
  public static final int add_old_delete_rl = 2131296358;
  
  public static final int add_old_gender = 2131296359;
  
  public static final int add_old_name = 2131296360;
  
  public static final int add_old_phone = 2131296361;
  
  /**
   * The agent_ run starts at position 106 (2131296362) and ends at 132 (2131296388), 27 names in
   * all.
   */
  public static final int agent_auth_accept = 2131296362;
  
  public static final int agent_auth_banner = 2131296363;
  
  public static final int agent_auth_confirm = 2131296364;
  
  public static final int agent_auth_idcard = 2131296365;
  
  public static final int agent_auth_invite_number = 2131296366;
  
  public static final int agent_auth_mobile = 2131296367;
  
  public static final int agent_auth_name = 2131296368;
  
  public static final int agent_auth_rule = 2131296369;
  
  public static final int agent_commission_all = 2131296370;
  
  public static final int agent_commission_goted = 2131296371;
  
  public static final int agent_commission_ll = 2131296372;
  
  public static final int agent_commission_total = 2131296373;
  
  public static final int agent_content_ll = 2131296374;
  
  public static final int agent_customer_call = 2131296375;
  
  public static final int agent_customer_date = 2131296376;
  
  public static final int agent_customer_img = 2131296377;
  
  public static final int agent_customer_name = 2131296378;
  
  public static final int agent_customer_phone = 2131296379;
  
  public static final int agent_customer_status = 2131296380;
  
  public static final int agent_distribution_ll = 2131296381;
  
  public static final int agent_distribution_num = 2131296382;
  
  public static final int agent_invitation_ll = 2131296383;
  
  public static final int agent_invitation_num = 2131296384;
  
  public static final int agent_project_name = 2131296385;
  
  public static final int agent_qrcode_ll = 2131296386;
  
  public static final int agent_recommend_ll = 2131296387;
  
  public static final int agent_recommend_num = 2131296388;
  
  /**
   * Comes after the whole agent_ run because '_' (95) is below 'w' (119), at position 133 =
   * 2131296389.
   */
  public static final int agentweb_webview_id = 2131296389;
  
  public static final int album_back_iv = 2131296390;
  
  public static final int album_indicator = 2131296391;
  
  public static final int album_title_tv = 2131296392;
  
  public static final int album_viewpager = 2131296393;
  
  /**
   * Comes after every album_ name because the third character 'b' (98) is below 'e' (101);
   * position 138 gives 2131296394.
   */
  public static final int alertTitle = 2131296394;
  
  public static final int align = 2131296395;
  
  public static final int all = 2131296396;
  
  public static final int allsize_textview = 2131296397;
  
  /**
   * all precedes allsize_textview by the prefix rule, and allsize precedes always because the
   * third character 'l' (108) is below 'w' (119).
   */
  public static final int always = 2131296398;
  
  /**
   * alwaysShow precedes alwaysShowAfterTouch by the prefix rule, and alwaysHide precedes both
   * because 'H' (72) is below 'S' (83).
   */
  public static final int alwaysHide = 2131296399;
  
  public static final int alwaysShow = 2131296400;
  
  public static final int alwaysShowAfterTouch = 2131296401;
  
  /**
   * The six ammenter_ names come before ammeter_ because the fifth character of ammenter, 'n'
   * (110), is below 't' (116) in ammeter.
   */
  public static final int ammenter_code_tv = 2131296402;
  
  public static final int ammenter_degrees_tv = 2131296403;
  
  public static final int ammenter_name_tv = 2131296404;
  
  public static final int ammenter_num_tv = 2131296405;
  
  public static final int ammenter_time_tv = 2131296406;
  
  public static final int ammenter_type_tv = 2131296407;
  
  public static final int ammeter_credit = 2131296408;
  
  public static final int ammeter_credit_tv = 2131296409;
  
  public static final int ammeter_detailed_tv = 2131296410;
  
  public static final int ammeter_feeamount = 2131296411;
  
  public static final int ammeter_next = 2131296412;
  
  public static final int ammeter_unitprice = 2131296413;
  
  public static final int app_video_brightness = 2131296414;
  
  public static final int app_video_brightness_box = 2131296415;
  
  public static final int app_video_brightness_icon = 2131296416;
  
  /**
   * After "app", the fourth character decides the group order: '_' (95) for app_video_, 'l' (108)
   * for apply_, 'r' (114) for approve_, 's' (115) for appsize_. The twenty apply_dist_ names take
   * positions 161 to 180.
   */
  public static final int apply_dist_addr_ll = 2131296417;
  
  public static final int apply_dist_address = 2131296418;
  
  public static final int apply_dist_build = 2131296419;
  
  public static final int apply_dist_commit = 2131296420;
  
  public static final int apply_dist_goods_amount = 2131296421;
  
  public static final int apply_dist_goods_attrs = 2131296422;
  
  public static final int apply_dist_goods_count = 2131296423;
  
  public static final int apply_dist_goods_img = 2131296424;
  
  public static final int apply_dist_goods_name = 2131296425;
  
  public static final int apply_dist_name = 2131296426;
  
  public static final int apply_dist_num_switch = 2131296427;
  
  /**
   * apply_dist_num_switch precedes apply_dist_number because '_' (95) is below 'b' (98) at the
   * first character where they differ.
   */
  public static final int apply_dist_number = 2131296428;
  
  public static final int apply_dist_remainning = 2131296429;
  
  public static final int apply_dist_remark = 2131296430;
  
  public static final int apply_dist_remark_num = 2131296431;
  
  public static final int apply_dist_sale_amount = 2131296432;
  
  public static final int apply_dist_shop_civ = 2131296433;
  
  public static final int apply_dist_shop_name = 2131296434;
  
  public static final int apply_dist_time = 2131296435;
  
  public static final int apply_dist_time_rl = 2131296436;
  
  /**
   * Follows the apply_dist_ run because 'r' (114) is above 'd' (100) after "apply_"; position 181
   * gives 2131296437.
   */
  public static final int apply_refund = 2131296437;
  
  public static final int approve_detail = 2131296438;
  
  public static final int approve_detail_ll = 2131296439;
  
  public static final int appsize_textview = 2131296440;
  
  public static final int areasearch_gridview_name = 2131296441;
  
  public static final int areasearch_gridviewhistory = 2131296442;
  
  public static final int areasearch_gridviewhotseach = 2131296443;
  
  public static final int areasearch_history_lay = 2131296444;
  
  public static final int areasearch_hotseach_lay = 2131296445;
  
  public static final int associated_account_layout = 2131296446;
  
  public static final int async = 2131296447;
  
  public static final int attr = 2131296448;
  
  public static final int auth_accept = 2131296449;
  
  public static final int auth_number_code = 2131296450;
  
  public static final int auth_number_code_rl = 2131296451;
  
  public static final int auth_number_newNum = 2131296452;
  
  public static final int auth_send_code = 2131296453;
  
  /**
   * Last name starting with 'a', at position 198 = 2131296454; the 'a' names fill positions 19 to
   * 198, 180 constants.
   */
  public static final int auto = 2131296454;
  
  /**
   * First name starting with 'b', at position 199; the 'b' names run through position 280, 82
   * constants.
   */
  public static final int back = 2131296455;
  
  public static final int back_tiny = 2131296456;
  
  public static final int bankcard_btn_commit = 2131296457;
  
  public static final int bankcard_et_bankcardId = 2131296458;
  
  public static final int bankcard_et_idCard = 2131296459;
  
  public static final int bankcard_et_mobile = 2131296460;
  
  public static final int bankcard_et_userName = 2131296461;
  
  public static final int bankcard_et_verify = 2131296462;
  
  public static final int bankcard_img_bankCardId = 2131296463;
  
  public static final int bankcard_rv = 2131296464;
  
  public static final int bankcard_tv_bankName = 2131296465;
  
  public static final int bankcard_tv_bankNum = 2131296466;
  
  public static final int bankcard_tv_bankType = 2131296467;
  
  public static final int bankcard_tv_commit = 2131296468;
  
  public static final int bankcard_tv_getVerify = 2131296469;
  
  public static final int bankcard_view_add = 2131296470;
  
  public static final int banner = 2131296471;
  
  /**
   * banner, bannerDefaultImage and banner_active_img hold 2131296471 to 2131296473: the bare name
   * first, then uppercase 'D' (68), then '_' (95).
   */
  public static final int bannerDefaultImage = 2131296472;
  
  public static final int banner_active_img = 2131296473;
  
  public static final int banner_sign_btn = 2131296474;
  
  public static final int banner_time_tv = 2131296475;
  
  public static final int banner_title_tv = 2131296476;
  
  public static final int barrier = 2131296477;
  
  public static final int beginning = 2131296478;
  
  public static final int beizhu_form_et = 2131296479;
  
  public static final int beizhu_num_tv = 2131296480;
  
  public static final int blocking = 2131296481;
  
  public static final int bottom = 2131296482;
  
  /**
   * bottom_interval and interval2 to interval5 run from 2131296483 to 2131296487. The shorter name
   * comes first, then the trailing single digit decides the order.
   */
  public static final int bottom_interval = 2131296483;
  
  public static final int bottom_interval2 = 2131296484;
  
  public static final int bottom_interval3 = 2131296485;
  
  public static final int bottom_interval4 = 2131296486;
  
  public static final int bottom_interval5 = 2131296487;
  
  public static final int bottom_line = 2131296488;
  
  public static final int bottom_progressbar = 2131296489;
  
  /**
   * bottomdailog_ follows every bottom_ name because '_' (95) is below 'd' (100); position 234
   * gives 2131296490.
   */
  public static final int bottomdailog_cancle = 2131296490;
  
  public static final int bottomdailog_listview = 2131296491;
  
  public static final int bottomdailog_sure = 2131296492;
  
  public static final int bottomdailog_tilte = 2131296493;
  
  public static final int bt_again_takePhone = 2131296494;
  
  public static final int bt_bill = 2131296495;
  
  public static final int bt_cancel_complaint = 2131296496;
  
  public static final int bt_cancel_order = 2131296497;
  
  public static final int bt_change_doorlock_password = 2131296498;
  
  public static final int bt_change_roomlock_password = 2131296499;
  
  public static final int bt_comments = 2131296500;
  
  public static final int bt_confirm = 2131296501;
  
  public static final int bt_delect = 2131296502;
  
  public static final int bt_go_evaluate = 2131296503;
  
  public static final int bt_installment = 2131296504;
  
  public static final int bt_look_receipt = 2131296505;
  
  public static final int bt_pay = 2131296506;
  
  public static final int bt_police_record = 2131296507;
  
  public static final int bt_reget = 2131296508;
  
  public static final int bt_renew = 2131296509;
  
  public static final int bt_rent = 2131296510;
  
  public static final int bt_repay = 2131296511;
  
  public static final int bt_return = 2131296512;
  
  public static final int bt_submit = 2131296513;
  
  public static final int bt_sure = 2131296514;
  
  public static final int bt_sure2 = 2131296515;
  
  public static final int bt_unresolved = 2131296516;
  
  public static final int bt_update_now = 2131296517;
  
  /**
   * The btn names follow every bt_ name because '_' (95) is below 'n' (110). Within btn, btnCancel
   * through btnSubmit precede btn_back because uppercase letters are below '_'.
   */
  public static final int btnCancel = 2131296518;
  
  public static final int btnGallery = 2131296519;
  
  /**
   * btnGallery comes first by the prefix rule, then btnGalleryPickBack, then btnGallerySend,
   * because 'P' (80) is below 'S' (83).
   */
  public static final int btnGalleryPickBack = 2131296520;
  
  public static final int btnGallerySend = 2131296521;
  
  public static final int btnSubmit = 2131296522;
  
  public static final int btn_back = 2131296523;
  
  public static final int btn_back_house = 2131296524;
  
  public static final int btn_look_my_reserve = 2131296525;
  
  public static final int btn_next = 2131296526;
  
  public static final int btn_ok = 2131296527;
  
  public static final int btn_pass = 2131296528;
  
  public static final int btn_seeContract = 2131296529;
  
  public static final int btn_sure = 2131296530;
  
  public static final int build_location_tv = 2131296531;
  
  public static final int build_name_tv = 2131296532;
  
  public static final int build_number_tv = 2131296533;
  
  /**
   * buttonConfirm and buttonPanel precede button_login because 'C' (67) and 'P' (80) are both
   * below '_' (95); the three hold 2131296534 to 2131296536.
   */
  public static final int buttonConfirm = 2131296534;
  
  public static final int buttonPanel = 2131296535;
  
  public static final int button_login = 2131296536;
  
  /**
   * First name starting with 'c', at position 281 = 2131296537; the 'c' names run through position
   * 389, 109 constants.
   */
  public static final int calendar_last = 2131296537;
  
  public static final int calendar_month = 2131296538;
  
  public static final int calendar_next = 2131296539;
  
  public static final int cancel_account_layout = 2131296540;
  
  public static final int cancel_action = 2131296541;
  
  public static final int cancel_bg = 2131296542;
  
  public static final int cancel_imageview = 2131296543;
  
  public static final int cancellay = 2131296544;
  
  public static final int catalog = 2131296545;
  
  public static final int center = 2131296546;
  
  public static final int center_crop = 2131296547;
  
  public static final int center_horizontal = 2131296548;
  
  public static final int center_inside = 2131296549;
  
  public static final int center_vertical = 2131296550;
  
  public static final int cet_cardnumber = 2131296551;
  
  public static final int cet_contract_number = 2131296552;
  
  public static final int cet_contracts = 2131296553;
  
  public static final int cet_phonenumber = 2131296554;
  
  public static final int cet_realname = 2131296555;
  
  public static final int cet_school_name = 2131296556;
  
  public static final int chains = 2131296557;
  
  public static final int checkbox = 2131296558;
  
  /**
   * Sits between checkbox and choice_sure because the third characters are 'e' (101), 'k' (107)
   * and 'o' (111).
   */
  public static final int chkGalleryPhotoSelector = 2131296559;
  
  public static final int choice_sure = 2131296560;
  
  public static final int choose_city_listview = 2131296561;
  
  /**
   * choose_city_listview precedes this chooseaera_ name because '_' (95) is below 'a' (97) at the
   * seventh character.
   */
  public static final int chooseaera_amoment_areaname = 2131296562;
  
  public static final int chooseaera_amomentcitylay = 2131296563;
  
  public static final int chooseaera_amomentlay = 2131296564;
  
  /**
   * chooseaera and choosearea differ first at the eighth character, 'e' (101) against 'r' (114),
   * which puts the three chooseaera_ names ahead of this one.
   */
  public static final int choosearea_listview = 2131296565;
  
  public static final int choosearea_nodata = 2131296566;
  
  public static final int chooselistviewadapter_title = 2131296567;
  
  public static final int chronometer = 2131296568;
  
  public static final int circle = 2131296569;
  
  public static final int city_addr_tv = 2131296570;
  
  public static final int city_top_view = 2131296571;
  
  public static final int clamp = 2131296572;
  
  public static final int clip_horizontal = 2131296573;
  
  public static final int clip_vertical = 2131296574;
  
  public static final int collapseActionView = 2131296575;
  
  public static final int comment_comments_tv = 2131296576;
  
  public static final int comment_content_tv = 2131296577;
  
  public static final int comment_date_tv = 2131296578;
  
  public static final int comment_edit_et = 2131296579;
  
  public static final int comment_head_img = 2131296580;
  
  public static final int comment_head_rl = 2131296581;
  
  public static final int comment_name_tv = 2131296582;
  
  public static final int comment_send_iv = 2131296583;
  
  public static final int comment_tops_tv = 2131296584;
  
  /**
   * commentadapter_ follows every comment_ name because '_' (95) is below 'a' (97); position 329
   * gives 2131296585.
   */
  public static final int commentadapter_channel = 2131296585;
  
  public static final int commentadapter_content = 2131296586;
  
  public static final int commentadapter_head_iv = 2131296587;
  
  public static final int commentadapter_img = 2131296588;
  
  public static final int commentadapter_name = 2131296589;
  
  public static final int commentadapter_time = 2131296590;
  
  public static final int commentadapter_title = 2131296591;
  
  /**
   * comments_ follows commentadapter_ because 's' (115) is above 'a' (97) at the eighth character.
   */
  public static final int comments_back = 2131296592;
  
  public static final int comments_edit = 2131296593;
  
  public static final int comments_lasttext = 2131296594;
  
  public static final int comments_submit = 2131296595;
  
  /**
   * commit follows comments_ because the fifth character 'e' (101) in comments is below 'i' (105)
   * in commit.
   */
  public static final int commit = 2131296596;
  
  public static final int community_comments_tv = 2131296597;
  
  public static final int community_date_tv = 2131296598;
  
  public static final int community_desc_tv = 2131296599;
  
  public static final int community_img = 2131296600;
  
  public static final int community_lab_img = 2131296601;
  
  public static final int community_recyclerview = 2131296602;
  
  public static final int community_see_tv = 2131296603;
  
  public static final int community_shadow_img = 2131296604;
  
  public static final int community_title_tv = 2131296605;
  
  public static final int community_tv = 2131296606;
  
  public static final int community_ups_tv = 2131296607;
  
  /**
   * community sorts before company on the fourth character, 'm' (109) against 'p' (112); position
   * 352 gives 2131296608.
   */
  public static final int company_form_row = 2131296608;
  
  public static final int confirm = 2131296609;
  
  public static final int container = 2131296610;
  
  public static final int container_ll = 2131296611;
  
  /**
   * content, contentPanel and content_bg_rl hold 2131296612, 2131296613 and 2131296614: prefix
   * first, then uppercase 'P' (80), then '_' (95).
   */
  public static final int content = 2131296612;
  
  public static final int contentPanel = 2131296613;
  
  public static final int content_bg_rl = 2131296614;
  
  public static final int content_container = 2131296615;
  
  public static final int content_layout = 2131296616;
  
  public static final int content_textview = 2131296617;
  
  public static final int contract_date = 2131296618;
  
  public static final int contract_guide_commission = 2131296619;
  
  public static final int contract_guide_commission_ll = 2131296620;
  
  public static final int contract_line = 2131296621;
  
  public static final int contract_project = 2131296622;
  
  public static final int contract_rec_commission = 2131296623;
  
  public static final int contract_rec_commission_ll = 2131296624;
  
  public static final int contract_rent = 2131296625;
  
  public static final int contract_rent_total = 2131296626;
  
  public static final int contract_state_desc = 2131296627;
  
  public static final int contract_time = 2131296628;
  
  public static final int contract_total_commission = 2131296629;
  
  public static final int contract_total_commission_ll = 2131296630;
  
  public static final int contract_xrecyclerview = 2131296631;
  
  public static final int conversation = 2131296632;
  
  public static final int coordinator = 2131296633;
  
  public static final int county_form_row = 2131296634;
  
  public static final int county_name_tv = 2131296635;
  
  public static final int current = 2131296636;
  
  public static final int current_city_refresh = 2131296637;
  
  public static final int current_city_tv = 2131296638;
  
  public static final int current_scene = 2131296639;
  
  public static final int custom = 2131296640;
  
  public static final int customPanel = 2131296641;
  
  /**
   * customPanel precedes customer_project because 'P' (80) is below 'e' (101) at the seventh
   * character.
   */
  public static final int customer_project = 2131296642;
  
  public static final int customer_search = 2131296643;
  
  public static final int customer_time = 2131296644;
  
  public static final int customer_type = 2131296645;
  
  /**
   * First name starting with 'd', at position 390 = 2131296646; the 'd' names run through position
   * 420, 31 constants.
   */
  public static final int data_form_row = 2131296646;
  
  public static final int date_form_row = 2131296647;
  
  public static final int day = 2131296648;
  
  public static final int day_container = 2131296649;
  
  public static final int decor_content_parent = 2131296650;
  
  public static final int default_activity_button = 2131296651;
  
  public static final int delete_rl = 2131296652;
  
  public static final int desc = 2131296653;
  
  public static final int design_bottom_sheet = 2131296654;
  
  public static final int design_menu_item_action_area = 2131296655;
  
  public static final int design_menu_item_action_area_stub = 2131296656;
  
  public static final int design_menu_item_text = 2131296657;
  
  public static final int design_navigation_view = 2131296658;
  
  public static final int detail_money = 2131296659;
  
  public static final int detail_recyclerview = 2131296660;
  
  public static final int detail_root_view = 2131296661;
  
  public static final int dimensions = 2131296662;
  
  public static final int direct = 2131296663;
  
  /**
   * disableHome precedes discounthalf_ because the fourth character 'a' (97) is below 'c' (99).
   */
  public static final int disableHome = 2131296664;
  
  public static final int discounthalf_cancel = 2131296665;
  
  public static final int discounthalf_knowbt = 2131296666;
  
  public static final int discounthalf_listview = 2131296667;
  
  public static final int discounthalfadapter_icon = 2131296668;
  
  public static final int discounthalfadapter_lay = 2131296669;
  
  public static final int discounthalfadapter_time = 2131296670;
  
  public static final int discounthalfadapter_title = 2131296671;
  
  public static final int divider = 2131296672;
  
  public static final int download_info_progress = 2131296673;
  
  public static final int drop_menu = 2131296674;
  
  public static final int duration_image_tip = 2131296675;
  
  public static final int duration_progressbar = 2131296676;
  
  /**
   * First name starting with 'e', at position 421 = 2131296677; the 'e' names run through position
   * 508, 88 constants.
   */
  public static final int editInvoiceAddr = 2131296677;
  
  public static final int editInvoiceBank = 2131296678;
  
  public static final int editInvoiceCard = 2131296679;
  
  public static final int editInvoiceTel = 2131296680;
  
  public static final int editInvoiceTitle = 2131296681;
  
  public static final int editSendAddress = 2131296682;
  
  public static final int editTakerEmail = 2131296683;
  
  public static final int editTakerPhone = 2131296684;
  
  public static final int editTaxPayerID = 2131296685;
  
  /**
   * Follows every editXxx name with an uppercase fifth character, since uppercase letters are all
   * below '_' (95).
   */
  public static final int edit_query = 2131296686;
  
  /**
   * editeaddress_ follows edit_query because '_' (95) is below 'e' (101) at the fifth character.
   */
  public static final int editeaddress_addressDetail = 2131296687;
  
  public static final int editeaddress_area = 2131296688;
  
  public static final int editeaddress_areaicon = 2131296689;
  
  public static final int editeaddress_house = 2131296690;
  
  public static final int editeaddress_name = 2131296691;
  
  public static final int editeaddress_projectaliase = 2131296692;
  
  public static final int editeaddress_telephoneedit = 2131296693;
  
  public static final int email_edit = 2131296694;
  
  public static final int email_submit = 2131296695;
  
  public static final int empty_desc = 2131296696;
  
  public static final int empty_img = 2131296697;
  
  public static final int empty_retry = 2131296698;
  
  public static final int empty_sure = 2131296699;
  
  public static final int empty_title = 2131296700;
  
  public static final int end = 2131296701;
  
  public static final int end_day = 2131296702;
  
  public static final int end_month = 2131296703;
  
  public static final int end_padder = 2131296704;
  
  public static final int ensure_tv = 2131296705;
  
  public static final int enterAlways = 2131296706;
  
  public static final int enterAlwaysCollapsed = 2131296707;
  
  public static final int error_desc = 2131296708;
  
  public static final int error_img = 2131296709;
  
  public static final int error_retry = 2131296710;
  
  public static final int error_title = 2131296711;
  
  /**
   * etEmailAddress precedes every et_ name because 'E' (69) is below '_' (95); position 456 gives
   * 2131296712.
   */
  public static final int etEmailAddress = 2131296712;
  
  public static final int et_all_month = 2131296713;
  
  public static final int et_code = 2131296714;
  
  public static final int et_companyAreaDetail = 2131296715;
  
  public static final int et_companyName = 2131296716;
  
  public static final int et_content = 2131296717;
  
  public static final int et_get_amount = 2131296718;
  
  public static final int et_input = 2131296719;
  
  public static final int et_interest = 2131296720;
  
  public static final int et_majorName = 2131296721;
  
  public static final int et_month = 2131296722;
  
  public static final int et_name = 2131296723;
  
  public static final int et_other_reason = 2131296724;
  
  public static final int et_payment_amount = 2131296725;
  
  public static final int et_remark = 2131296726;
  
  public static final int et_remarks = 2131296727;
  
  public static final int et_renter_email = 2131296728;
  
  public static final int et_renter_emergency_name = 2131296729;
  
  public static final int et_renter_emergency_phone = 2131296730;
  
  public static final int et_renter_id_card = 2131296731;
  
  public static final int et_renter_name = 2131296732;
  
  public static final int et_renter_phone = 2131296733;
  
  public static final int et_schoolName = 2131296734;
  
  public static final int et_search = 2131296735;
  
  public static final int exitUntilCollapsed = 2131296736;
  
  /**
   * The exo_ run has 21 names, positions 481 to 501, that is 2131296737 to 2131296757.
   */
  public static final int exo_artwork = 2131296737;
  
  public static final int exo_buffering = 2131296738;
  
  public static final int exo_content_frame = 2131296739;
  
  public static final int exo_controller = 2131296740;
  
  public static final int exo_controller_placeholder = 2131296741;
  
  public static final int exo_duration = 2131296742;
  
  public static final int exo_error_message = 2131296743;
  
  public static final int exo_ffwd = 2131296744;
  
  public static final int exo_next = 2131296745;
  
  public static final int exo_overlay = 2131296746;
  
  public static final int exo_pause = 2131296747;
  
  public static final int exo_play = 2131296748;
  
  public static final int exo_position = 2131296749;
  
  public static final int exo_prev = 2131296750;
  
  public static final int exo_progress = 2131296751;
  
  public static final int exo_repeat_toggle = 2131296752;
  
  public static final int exo_rew = 2131296753;
  
  public static final int exo_shuffle = 2131296754;
  
  public static final int exo_shutter = 2131296755;
  
  public static final int exo_subtitles = 2131296756;
  
  public static final int exo_track_selection_view = 2131296757;
  
  public static final int expand_activities_button = 2131296758;
  
  public static final int expand_text_view = 2131296759;
  
  public static final int expanded_menu = 2131296760;
  
  public static final int express_commit = 2131296761;
  
  public static final int express_company = 2131296762;
  
  public static final int express_detail_ll = 2131296763;
  
  public static final int express_no = 2131296764;
  
  /**
   * First name starting with 'f', at position 509 = 2131296765; the 'f' names run through position
   * 553, 45 constants.
   */
  public static final int fade_in = 2131296765;
  
  /**
   * Sits between fade_in and fade_out: fade_in is a full prefix of it, and 'i' (105) is below 'o'
   * (111).
   */
  public static final int fade_in_out = 2131296766;
  
  public static final int fade_out = 2131296767;
  
  public static final int feedback_edit = 2131296768;
  
  public static final int feedback_lasttext = 2131296769;
  
  public static final int feedback_submit = 2131296770;
  
  public static final int fill = 2131296771;
  
  public static final int fill_horizontal = 2131296772;
  
  public static final int fill_vertical = 2131296773;
  
  public static final int filled = 2131296774;
  
  public static final int first_img = 2131296775;
  
  public static final int first_tv = 2131296776;
  
  /**
   * fit is a full prefix of fit_center, fit_end, fit_start and fit_xy, so it takes the lowest of
   * the five values, 2131296777.
   */
  public static final int fit = 2131296777;
  
  public static final int fit_center = 2131296778;
  
  public static final int fit_end = 2131296779;
  
  public static final int fit_start = 2131296780;
  
  public static final int fit_xy = 2131296781;
  
  public static final int fixed = 2131296782;
  
  public static final int fixed_height = 2131296783;
  
  public static final int fixed_width = 2131296784;
  
  /**
   * Precedes fl_container because 'L' (76) is below '_' (95).
   */
  public static final int flLayout = 2131296785;
  
  public static final int fl_container = 2131296786;
  
  public static final int fl_house_facility = 2131296787;
  
  public static final int fl_setting = 2131296788;
  
  /**
   * flow1 and flow2 precede flow_layout because the digits (49, 50) are below '_' (95).
   */
  public static final int flow1 = 2131296789;
  
  public static final int flow2 = 2131296790;
  
  public static final int flow_layout = 2131296791;
  
  public static final int foot_step_tip_fl1 = 2131296792;
  
  public static final int foot_step_tip_fl2 = 2131296793;
  
  public static final int forever = 2131296794;
  
  public static final int fragment_mine_attentionrelay = 2131296795;
  
  public static final int fragment_mine_edituserinfo_relay = 2131296796;
  
  public static final int fragment_mine_head_login_layout = 2131296797;
  
  public static final int fragment_mine_head_nologin_layout = 2131296798;
  
  public static final int fragment_mine_integral_mall = 2131296799;
  
  public static final int fragment_mine_messagerelay = 2131296800;
  
  public static final int fragment_mine_mycoupon = 2131296801;
  
  public static final int fragment_mine_myintegral = 2131296802;
  
  public static final int fragment_mine_mystored_card = 2131296803;
  
  public static final int fragment_mine_order = 2131296804;
  
  public static final int fragment_mine_settinglay = 2131296805;
  
  public static final int fragment_reserve = 2131296806;
  
  /**
   * Follows fragment_reserve because the fourth character 'g' (103) in fragment is below 'm' (109)
   * in framelayout.
   */
  public static final int framelayout_fragment = 2131296807;
  
  public static final int full_id = 2131296808;
  
  public static final int fullscreen = 2131296809;
  
  /**
   * First name starting with 'g', at position 554 = 2131296810; the 'g' names run through position
   * 628, 75 constants.
   */
  public static final int ghost_view = 2131296810;
  
  public static final int gift1_area_name = 2131296811;
  
  public static final int gift2_golden_detail = 2131296812;
  
  public static final int gift2_golden_img = 2131296813;
  
  public static final int gift2_golden_title = 2131296814;
  
  public static final int gift2_headview_gridview = 2131296815;
  
  public static final int gift2_item_lay = 2131296816;
  
  public static final int gift3_imgview = 2131296817;
  
  public static final int gift3_item_lay = 2131296818;
  
  public static final int gift3_self = 2131296819;
  
  public static final int gift3_title = 2131296820;
  
  public static final int gift3_value = 2131296821;
  
  public static final int gift4_detail = 2131296822;
  
  public static final int gift4_headview_gridview = 2131296823;
  
  public static final int gift4_imgview = 2131296824;
  
  /**
   * gift4_imgview precedes gift4_imgview1 and gift4_imgview2 by the prefix rule, giving 2131296824
   * to 2131296826.
   */
  public static final int gift4_imgview1 = 2131296825;
  
  public static final int gift4_imgview2 = 2131296826;
  
  public static final int gift4_item_lay = 2131296827;
  
  public static final int gift4_seemore_lay = 2131296828;
  
  public static final int gift4_seemorebt = 2131296829;
  
  public static final int gift4_self = 2131296830;
  
  public static final int gift4_title = 2131296831;
  
  public static final int gift4_title_relay = 2131296832;
  
  public static final int gift4_value = 2131296833;
  
  public static final int gift4_view = 2131296834;
  
  public static final int gift6_imgview = 2131296835;
  
  public static final int gift6_item_lay = 2131296836;
  
  public static final int gift6_item_rate = 2131296837;
  
  public static final int gift6_item_resume = 2131296838;
  
  public static final int gift6_item_value = 2131296839;
  
  public static final int gift6_self = 2131296840;
  
  public static final int gift6_title = 2131296841;
  
  public static final int gift6_view = 2131296842;
  
  /**
   * The gift_ names follow all the gift1_ to gift6_ names because digits (48 to 57) are below '_'
   * (95).
   */
  public static final int gift_headview_gridview = 2131296843;
  
  public static final int gift_headview_gridview_lay = 2131296844;
  
  public static final int gift_xrecyclerview = 2131296845;
  
  /**
   * giftdetail_ follows gift_ because '_' (95) is below 'd' (100) at the fifth character.
   */
  public static final int giftdetail_address = 2131296846;
  
  public static final int giftdetail_address_ll = 2131296847;
  
  public static final int giftdetail_buybt = 2131296848;
  
  public static final int giftdetail_contact = 2131296849;
  
  public static final int giftdetail_contactlay = 2131296850;
  
  public static final int giftdetail_describle = 2131296851;
  
  public static final int giftdetail_discount = 2131296852;
  
  public static final int giftdetail_discount_discrible = 2131296853;
  
  public static final int giftdetail_discountdiscrible = 2131296854;
  
  public static final int giftdetail_discountlay = 2131296855;
  
  public static final int giftdetail_name = 2131296856;
  
  public static final int giftdetail_price1 = 2131296857;
  
  public static final int giftdetail_price2 = 2131296858;
  
  public static final int giftdetail_standard = 2131296859;
  
  public static final int giftdetail_standardlay = 2131296860;
  
  public static final int giftdetail_standardvalue = 2131296861;
  
  public static final int giftdetail_store_in = 2131296862;
  
  public static final int giftdetail_title = 2131296863;
  
  public static final int giftdetail_value = 2131296864;
  
  public static final int giftdetail_webview = 2131296865;
  
  public static final int giftpay_paystyle = 2131296866;
  
  public static final int giftpay_paystylenum = 2131296867;
  
  public static final int giftpay_product = 2131296868;
  
  public static final int go_to_pj = 2131296869;
  
  public static final int gone = 2131296870;
  
  /**
   * After "good", the fifth characters '_' (95), 'h' (104) and 's' (115) order good_count,
   * goodhouse_more_life and goods_img.
   */
  public static final int good_count = 2131296871;
  
  public static final int goodhouse_more_life = 2131296872;
  
  public static final int goods_img = 2131296873;
  
  public static final int goods_name = 2131296874;
  
  public static final int goods_num_add = 2131296875;
  
  public static final int goods_num_delete = 2131296876;
  
  public static final int goods_num_number = 2131296877;
  
  public static final int goods_price = 2131296878;
  
  /**
   * goods_ names precede goodshouse_lay because '_' (95) is below 'h' (104); position 623 gives
   * 2131296879.
   */
  public static final int goodshouse_lay = 2131296879;
  
  public static final int grap_v = 2131296880;
  
  public static final int group_divider = 2131296881;
  
  public static final int group_layouttransition_backup = 2131296882;
  
  public static final int groups = 2131296883;
  
  public static final int guide_viewpager = 2131296884;
  
  /**
   * First name starting with 'h', at position 629 = 2131296885; the 'h' names run through position
   * 740, 112 constants.
   */
  public static final int head2_lay = 2131296885;
  
  public static final int header_banner_1 = 2131296886;
  
  public static final int hint = 2131296887;
  
  public static final int historyseach_delet = 2131296888;
  
  public static final int hms_message_text = 2131296889;
  
  public static final int hms_progress_bar = 2131296890;
  
  public static final int hms_progress_text = 2131296891;
  
  /**
   * home precedes homeAsUp by the prefix rule: 2131296892 and 2131296893.
   */
  public static final int home = 2131296892;
  
  public static final int homeAsUp = 2131296893;
  
  public static final int horizontal = 2131296894;
  
  public static final int hour = 2131296895;
  
  /**
   * The house_ run holds 97 names, positions 640 to 736, that is 2131296896 to 2131296992.
   */
  public static final int house_base_activity_ll = 2131296896;
  
  public static final int house_base_activity_name = 2131296897;
  
  public static final int house_base_activity_rule_details = 2131296898;
  
  public static final int house_base_activity_sub_name = 2131296899;
  
  public static final int house_base_activity_time = 2131296900;
  
  public static final int house_base_amount = 2131296901;
  
  public static final int house_base_location = 2131296902;
  
  public static final int house_base_location_iv = 2131296903;
  
  public static final int house_base_location_ll = 2131296904;
  
  public static final int house_base_rent_entire = 2131296905;
  
  public static final int house_base_rent_share = 2131296906;
  
  public static final int house_base_room_area = 2131296907;
  
  public static final int house_base_room_type = 2131296908;
  
  public static final int house_base_title = 2131296909;
  
  public static final int house_bottom_ll = 2131296910;
  
  public static final int house_choice_amount = 2131296911;
  
  public static final int house_choice_cancel = 2131296912;
  
  public static final int house_choice_confirm = 2131296913;
  
  public static final int house_choice_img = 2131296914;
  
  public static final int house_choice_room_recycler = 2131296915;
  
  public static final int house_choice_title = 2131296916;
  
  public static final int house_community_base_location = 2131296917;
  
  public static final int house_community_base_location_iv = 2131296918;
  
  public static final int house_community_base_location_ll = 2131296919;
  
  public static final int house_community_carousel = 2131296920;
  
  public static final int house_community_entertainment = 2131296921;
  
  public static final int house_community_name = 2131296922;
  
  public static final int house_community_other = 2131296923;
  
  public static final int house_community_restaurant = 2131296924;
  
  public static final int house_community_shop = 2131296925;
  
  public static final int house_community_traffic = 2131296926;
  
  public static final int house_container_rl = 2131296927;
  
  public static final int house_detail_carousel = 2131296928;
  
  public static final int house_detail_collect_iv = 2131296929;
  
  public static final int house_detail_contact_ll = 2131296930;
  
  public static final int house_detail_facility_rcv = 2131296931;
  
  public static final int house_detail_lease = 2131296932;
  
  public static final int house_detail_lease_end = 2131296933;
  
  public static final int house_detail_lease_line = 2131296934;
  
  public static final int house_detail_location = 2131296935;
  
  public static final int house_detail_location_ll = 2131296936;
  
  public static final int house_detail_map_cv = 2131296937;
  
  public static final int house_detail_map_webview = 2131296938;
  
  public static final int house_detail_navi = 2131296939;
  
  public static final int house_detail_navi_ll = 2131296940;
  
  public static final int house_detail_reserver = 2131296941;
  
  public static final int house_detail_room_ll = 2131296942;
  
  public static final int house_detail_room_recyclerview = 2131296943;
  
  public static final int house_detail_subscribe_ll = 2131296944;
  
  public static final int house_detail_title = 2131296945;
  
  public static final int house_detail_traffic = 2131296946;
  
  public static final int house_detail_traffic_ll = 2131296947;
  
  public static final int house_distributed = 2131296948;
  
  public static final int house_facility_img = 2131296949;
  
  public static final int house_facility_title = 2131296950;
  
  public static final int house_form_row = 2131296951;
  
  public static final int house_indicator = 2131296952;
  
  public static final int house_lab_img = 2131296953;
  
  public static final int house_list_rl = 2131296954;
  
  public static final int house_location_tv = 2131296955;
  
  public static final int house_map_bank = 2131296956;
  
  public static final int house_map_bank_ll = 2131296957;
  
  public static final int house_map_bus = 2131296958;
  
  public static final int house_map_bus_ll = 2131296959;
  
  public static final int house_map_cinema = 2131296960;
  
  public static final int house_map_cinema_ll = 2131296961;
  
  public static final int house_map_mapview = 2131296962;
  
  public static final int house_map_metro = 2131296963;
  
  public static final int house_map_metro_ll = 2131296964;
  
  public static final int house_map_navi = 2131296965;
  
  public static final int house_map_restaurant = 2131296966;
  
  public static final int house_map_restaurant_ll = 2131296967;
  
  public static final int house_map_shop = 2131296968;
  
  public static final int house_map_shop_ll = 2131296969;
  
  public static final int house_photos_back = 2131296970;
  
  public static final int house_photos_title = 2131296971;
  
  public static final int house_phtots_head = 2131296972;
  
  public static final int house_price_tv = 2131296973;
  
  public static final int house_rl = 2131296974;
  
  public static final int house_room_constellation = 2131296975;
  
  public static final int house_room_gender = 2131296976;
  
  public static final int house_room_name = 2131296977;
  
  public static final int house_room_time = 2131296978;
  
  public static final int house_rule = 2131296979;
  
  public static final int house_search = 2131296980;
  
  public static final int house_service_hlv = 2131296981;
  
  public static final int house_service_img = 2131296982;
  
  public static final int house_service_title = 2131296983;
  
  public static final int house_trans_tv = 2131296984;
  
  public static final int house_type_amount = 2131296985;
  
  public static final int house_type_img = 2131296986;
  
  public static final int house_type_ll = 2131296987;
  
  public static final int house_type_rcv = 2131296988;
  
  public static final int house_type_title = 2131296989;
  
  public static final int house_type_tv = 2131296990;
  
  public static final int house_vetical_line = 2131296991;
  
  public static final int house_viewpager = 2131296992;
  
  /**
   * housekeeper_ follows all house_ names because '_' (95) is below 'k' (107).
   */
  public static final int housekeeper_call = 2131296993;
  
  public static final int housekeeper_im = 2131296994;
  
  public static final int housekeeper_name = 2131296995;
  
  public static final int housekeeper_phone = 2131296996;
  
  /**
   * First name starting with 'i', at position 741 = 2131296997; the 'i' names run through position
   * 893, 153 constants.
   */
  public static final int icon = 2131296997;
  
  public static final int icon_group = 2131296998;
  
  public static final int ifRoom = 2131296999;
  
  /**
   * At position 744, image is the first field whose value reaches 2131297000.
   */
  public static final int image = 2131297000;
  
  /**
   * imageView precedes image_view_crop because 'V' (86) is below '_' (95); the two hold 2131297001
   * and 2131297002.
   */
  public static final int imageView = 2131297001;
  
  public static final int image_view_crop = 2131297002;
  
  public static final int image_view_logo = 2131297003;
  
  public static final int image_view_state_aspect_ratio = 2131297004;
  
  public static final int image_view_state_rotate = 2131297005;
  
  public static final int image_view_state_scale = 2131297006;
  
  public static final int img_edit = 2131297007;
  
  public static final int img_indicator = 2131297008;
  
  public static final int img_view = 2131297009;
  
  public static final int indicator = 2131297010;
  
  public static final int indicator_container = 2131297011;
  
  public static final int info = 2131297012;
  
  public static final int integral_good_cv = 2131297013;
  
  public static final int integral_good_desc = 2131297014;
  
  public static final int integral_good_detail = 2131297015;
  
  public static final int integral_good_exchange = 2131297016;
  
  public static final int integral_good_img = 2131297017;
  
  public static final int integral_good_shadow_img = 2131297018;
  
  public static final int integral_good_switch = 2131297019;
  
  public static final int integral_good_title = 2131297020;
  
  public static final int integral_icon = 2131297021;
  
  public static final int integral_indicator = 2131297022;
  
  public static final int integral_line = 2131297023;
  
  public static final int integral_number = 2131297024;
  
  public static final int integral_redeem = 2131297025;
  
  public static final int integral_viewpage = 2131297026;
  
  public static final int intent_project = 2131297027;
  
  public static final int intent_project_ll = 2131297028;
  
  public static final int intent_property = 2131297029;
  
  public static final int intent_property_ll = 2131297030;
  
  public static final int intent_remark = 2131297031;
  
  public static final int intent_remark_num = 2131297032;
  
  public static final int intent_rent = 2131297033;
  
  public static final int intent_rent_ll = 2131297034;
  
  public static final int intent_time = 2131297035;
  
  public static final int intent_time_ll = 2131297036;
  
  public static final int intent_type = 2131297037;
  
  public static final int intent_type_ll = 2131297038;
  
  public static final int invisible = 2131297039;
  
  /**
   * invisible precedes invites_ because the fifth character 's' (115) is below 't' (116).
   */
  public static final int invites_add = 2131297040;
  
  public static final int invites_info_date = 2131297041;
  
  public static final int invites_info_hint = 2131297042;
  
  public static final int invites_info_img = 2131297043;
  
  public static final int invites_info_ll = 2131297044;
  
  public static final int invites_info_name = 2131297045;
  
  public static final int invites_info_phone = 2131297046;
  
  public static final int invites_search = 2131297047;
  
  public static final int invites_type = 2131297048;
  
  public static final int invoiceDetailsRecyclerView = 2131297049;
  
  public static final int italic = 2131297050;
  
  public static final int item_close1 = 2131297051;
  
  public static final int item_commission_fail = 2131297052;
  
  public static final int item_content_ll1 = 2131297053;
  
  public static final int item_content_ll2 = 2131297054;
  
  public static final int item_date2 = 2131297055;
  
  public static final int item_distribution_no = 2131297056;
  
  public static final int item_distribution_num = 2131297057;
  
  public static final int item_distribution_time = 2131297058;
  
  public static final int item_goodhouse_detail = 2131297059;
  
  public static final int item_goodhouse_img = 2131297060;
  
  public static final int item_goodhouse_title = 2131297061;
  
  public static final int item_goodhouse_value = 2131297062;
  
  public static final int item_house1 = 2131297063;
  
  public static final int item_house_ll1 = 2131297064;
  
  public static final int item_money1 = 2131297065;
  
  public static final int item_money1_ll = 2131297066;
  
  public static final int item_money2 = 2131297067;
  
  public static final int item_project_name1 = 2131297068;
  
  public static final int item_project_name2 = 2131297069;
  
  public static final int item_rec_commission2 = 2131297070;
  
  public static final int item_rec_commission_ll2 = 2131297071;
  
  public static final int item_region_name1 = 2131297072;
  
  public static final int item_remark1 = 2131297073;
  
  public static final int item_rent2 = 2131297074;
  
  public static final int item_show2 = 2131297075;
  
  public static final int item_show_commission2 = 2131297076;
  
  public static final int item_show_commission_ll2 = 2131297077;
  
  public static final int item_show_people1 = 2131297078;
  
  public static final int item_show_time1 = 2131297079;
  
  public static final int item_story_bottom_ll = 2131297080;
  
  public static final int item_story_img = 2131297081;
  
  public static final int item_story_ll = 2131297082;
  
  public static final int item_time_1 = 2131297083;
  
  public static final int item_time_2 = 2131297084;
  
  public static final int item_time_rl1 = 2131297085;
  
  public static final int item_time_rl2 = 2131297086;
  
  public static final int item_time_select_1 = 2131297087;
  
  public static final int item_time_select_2 = 2131297088;
  
  public static final int item_total_commission2 = 2131297089;
  
  public static final int item_total_commission_ll2 = 2131297090;
  
  public static final int item_touch_helper_previous_elevation = 2131297091;
  
  /**
   * item_type1 precedes item_type_1 because '1' (49) is below '_' (95), even though the two names
   * read almost alike.
   */
  public static final int item_type1 = 2131297092;
  
  public static final int item_type_1 = 2131297093;
  
  public static final int item_type_2 = 2131297094;
  
  /**
   * itemhire_ follows every item_ name because '_' (95) is below 'h' (104).
   */
  public static final int itemhire_detail = 2131297095;
  
  public static final int itemhire_img = 2131297096;
  
  public static final int itemhire_title = 2131297097;
  
  /**
   * ivCancel through ivTaxQuestion precede every iv_ name because uppercase letters are below '_'.
   */
  public static final int ivCancel = 2131297098;
  
  public static final int ivClose = 2131297099;
  
  public static final int ivGalleryFolderImage = 2131297100;
  
  public static final int ivGalleryIndicator = 2131297101;
  
  public static final int ivGalleryPhotoImage = 2131297102;
  
  public static final int ivImage = 2131297103;
  
  public static final int ivTaxQuestion = 2131297104;
  
  /**
   * iv_QR is the first iv_ name because 'Q' (81) is below every lowercase letter.
   */
  public static final int iv_QR = 2131297105;
  
  public static final int iv_activity = 2131297106;
  
  public static final int iv_add_picture = 2131297107;
  
  public static final int iv_alipay = 2131297108;
  
  public static final int iv_arrow = 2131297109;
  
  public static final int iv_avatar = 2131297110;
  
  public static final int iv_back = 2131297111;
  
  public static final int iv_background = 2131297112;
  
  public static final int iv_banner = 2131297113;
  
  public static final int iv_close = 2131297114;
  
  public static final int iv_coupon_inactive = 2131297115;
  
  public static final int iv_delete = 2131297116;
  
  public static final int iv_details_charges = 2131297117;
  
  public static final int iv_distributed = 2131297118;
  
  public static final int iv_edit = 2131297119;
  
  public static final int iv_help = 2131297120;
  
  public static final int iv_icon = 2131297121;
  
  public static final int iv_is_checked = 2131297122;
  
  public static final int iv_left_top_icon = 2131297123;
  
  public static final int iv_list = 2131297124;
  
  public static final int iv_loading = 2131297125;
  
  public static final int iv_logo = 2131297126;
  
  public static final int iv_map = 2131297127;
  
  public static final int iv_message = 2131297128;
  
  public static final int iv_new_version = 2131297129;
  
  public static final int iv_no_content = 2131297130;
  
  public static final int iv_open_or_close = 2131297131;
  
  public static final int iv_pujinpay = 2131297132;
  
  public static final int iv_qcode = 2131297133;
  
  public static final int iv_remove = 2131297134;
  
  public static final int iv_rocket = 2131297135;
  
  public static final int iv_save = 2131297136;
  
  public static final int iv_select = 2131297137;
  
  public static final int iv_setting = 2131297138;
  
  public static final int iv_share = 2131297139;
  
  public static final int iv_show_img = 2131297140;
  
  public static final int iv_slogen = 2131297141;
  
  public static final int iv_small_alipay = 2131297142;
  
  public static final int iv_small_wxpay = 2131297143;
  
  public static final int iv_takePhoto = 2131297144;
  
  public static final int iv_title_left = 2131297145;
  
  public static final int iv_tlpay = 2131297146;
  
  public static final int iv_top_right = 2131297147;
  
  public static final int iv_top_right_bg = 2131297148;
  
  public static final int iv_total_select = 2131297149;
  
  /**
   * The only name starting with 'j', at position 894 = 2131297150; no name starts with 'k', so the
   * 'l' names follow it directly.
   */
  public static final int jump_ad = 2131297150;
  
  /**
   * Heads the 'l' names because '_' (95) is below every lowercase letter; the 'l' names run from
   * position 895 to 1110, 216 constants.
   */
  public static final int l_recycler_view = 2131297151;
  
  public static final int label_round_img = 2131297152;
  
  public static final int label_tips_he_tv = 2131297153;
  
  public static final int label_tips_tv = 2131297154;
  
  public static final int label_tips_zheng_tv = 2131297155;
  
  public static final int labeled = 2131297156;
  
  public static final int largeLabel = 2131297157;
  
  public static final int last_refresh_time = 2131297158;
  
  public static final int layout = 2131297159;
  
  public static final int layout_address = 2131297160;
  
  public static final int layout_agent = 2131297161;
  
  public static final int layout_amount = 2131297162;
  
  public static final int layout_aspect_ratio = 2131297163;
  
  public static final int layout_banner = 2131297164;
  
  public static final int layout_bottom = 2131297165;
  
  public static final int layout_btn = 2131297166;
  
  public static final int layout_choice = 2131297167;
  
  public static final int layout_email = 2131297168;
  
  public static final int layout_friends = 2131297169;
  
  public static final int layout_his = 2131297170;
  
  public static final int layout_house = 2131297171;
  
  public static final int layout_housekeeper = 2131297172;
  
  public static final int layout_info = 2131297173;
  
  public static final int layout_input_psd = 2131297174;
  
  public static final int layout_integer = 2131297175;
  
  public static final int layout_join = 2131297176;
  
  public static final int layout_loan = 2131297177;
  
  public static final int layout_my_evaluation = 2131297178;
  
  public static final int layout_no_data = 2131297179;
  
  public static final int layout_old_new = 2131297180;
  
  public static final int layout_order = 2131297181;
  
  public static final int layout_pay = 2131297182;
  
  public static final int layout_rotate_wheel = 2131297183;
  
  public static final int layout_scale_wheel = 2131297184;
  
  public static final int layout_select_birth = 2131297185;
  
  public static final int layout_select_edu = 2131297186;
  
  public static final int layout_select_emotion = 2131297187;
  
  public static final int layout_select_gender = 2131297188;
  
  public static final int layout_select_poke = 2131297189;
  
  public static final int layout_select_time = 2131297190;
  
  public static final int layout_send = 2131297191;
  
  public static final int layout_statue = 2131297192;
  
  public static final int layout_tip = 2131297193;
  
  public static final int layout_top = 2131297194;
  
  public static final int lease_applydate_tv = 2131297195;
  
  public static final int lease_change_tv = 2131297196;
  
  public static final int lease_code_tv = 2131297197;
  
  public static final int lease_contract_code = 2131297198;
  
  public static final int lease_desc = 2131297199;
  
  public static final int lease_house_name = 2131297200;
  
  public static final int lease_housename_tv = 2131297201;
  
  public static final int lease_key_one = 2131297202;
  
  public static final int lease_key_two = 2131297203;
  
  public static final int lease_remind_tv = 2131297204;
  
  public static final int lease_status = 2131297205;
  
  public static final int lease_status_tv = 2131297206;
  
  public static final int lease_tenantname_tv = 2131297207;
  
  public static final int lease_term = 2131297208;
  
  public static final int lease_value_one = 2131297209;
  
  public static final int lease_value_two = 2131297210;
  
  public static final int left = 2131297211;
  
  public static final int lib_bannerContainer = 2131297212;
  
  public static final int lib_bannerDefaultImage = 2131297213;
  
  public static final int lib_bannerTitle = 2131297214;
  
  public static final int lib_bannerViewPager = 2131297215;
  
  public static final int lib_circleIndicator = 2131297216;
  
  public static final int lib_expand_collapse = 2131297217;
  
  public static final int lib_expandable_text = 2131297218;
  
  public static final int lib_glide_tag_id = 2131297219;
  
  public static final int lib_indicatorInside = 2131297220;
  
  public static final int lib_left_text = 2131297221;
  
  public static final int lib_numIndicator = 2131297222;
  
  public static final int lib_numIndicatorInside = 2131297223;
  
  public static final int lib_point_rl = 2131297224;
  
  public static final int lib_progressbar = 2131297225;
  
  public static final int lib_right_et = 2131297226;
  
  public static final int lib_right_text = 2131297227;
  
  public static final int lib_titleView = 2131297228;
  
  /**
   * line, line1, line3, line_bottom and line_tv follow the order prefix, digits, then underscore,
   * from 2131297229 to 2131297233.
   */
  public static final int line = 2131297229;
  
  public static final int line1 = 2131297230;
  
  public static final int line3 = 2131297231;
  
  public static final int line_bottom = 2131297232;
  
  public static final int line_tv = 2131297233;
  
  /**
   * listMode precedes list_item because 'M' (77) is below '_' (95).
   */
  public static final int listMode = 2131297234;
  
  public static final int list_item = 2131297235;
  
  public static final int listview_header_arrow = 2131297236;
  
  public static final int listview_header_content = 2131297237;
  
  public static final int listview_header_progressbar = 2131297238;
  
  public static final int listview_header_text = 2131297239;
  
  public static final int listview_lay = 2131297240;
  
  public static final int live_comments_tv = 2131297241;
  
  public static final int live_date_tv = 2131297242;
  
  public static final int live_desc_tv = 2131297243;
  
  public static final int live_img = 2131297244;
  
  public static final int live_lab_img = 2131297245;
  
  public static final int live_recyclerview = 2131297246;
  
  public static final int live_see_tv = 2131297247;
  
  public static final int live_title_tv = 2131297248;
  
  public static final int live_tv = 2131297249;
  
  public static final int live_ups_tv = 2131297250;
  
  /**
   * The bare name ll is followed by llButton, llContainer and llDepartmentInvoice, and then by the
   * ll_ names, because uppercase sorts below '_'.
   */
  public static final int ll = 2131297251;
  
  public static final int llButton = 2131297252;
  
  public static final int llContainer = 2131297253;
  
  public static final int llDepartmentInvoice = 2131297254;
  
  public static final int ll_QR = 2131297255;
  
  /**
   * The ll_ run covers positions 999 to 1094, 96 constants, beginning with ll_QR at 2131297255.
   */
  public static final int ll_add_interest = 2131297256;
  
  public static final int ll_address = 2131297257;
  
  public static final int ll_alipay = 2131297258;
  
  public static final int ll_area_layout = 2131297259;
  
  public static final int ll_back = 2131297260;
  
  public static final int ll_bottom_desc = 2131297261;
  
  public static final int ll_bottom_icon = 2131297262;
  
  public static final int ll_buttons = 2131297263;
  
  public static final int ll_buttons_container = 2131297264;
  
  public static final int ll_card_pwd = 2131297265;
  
  public static final int ll_card_value = 2131297266;
  
  public static final int ll_charges = 2131297267;
  
  public static final int ll_choose_reason = 2131297268;
  
  public static final int ll_companyArea = 2131297269;
  
  public static final int ll_container = 2131297270;
  
  public static final int ll_convenient_service = 2131297271;
  
  public static final int ll_coupon = 2131297272;
  
  public static final int ll_details_1 = 2131297273;
  
  public static final int ll_details_2 = 2131297274;
  
  public static final int ll_details_charges = 2131297275;
  
  public static final int ll_discountAmount = 2131297276;
  
  public static final int ll_education = 2131297277;
  
  public static final int ll_empty = 2131297278;
  
  public static final int ll_end_time = 2131297279;
  
  public static final int ll_entrance = 2131297280;
  
  public static final int ll_entrance_year = 2131297281;
  
  public static final int ll_evaluation = 2131297282;
  
  public static final int ll_evaluation_view = 2131297283;
  
  public static final int ll_face = 2131297284;
  
  public static final int ll_flow_label = 2131297285;
  
  public static final int ll_gallery_pick_main = 2131297286;
  
  public static final int ll_geographical_position = 2131297287;
  
  public static final int ll_get_amount = 2131297288;
  
  public static final int ll_hotel = 2131297289;
  
  public static final int ll_industry = 2131297290;
  
  public static final int ll_info = 2131297291;
  
  public static final int ll_integral = 2131297292;
  
  public static final int ll_job = 2131297293;
  
  public static final int ll_lease_finish = 2131297294;
  
  public static final int ll_level = 2131297295;
  
  public static final int ll_map = 2131297296;
  
  public static final int ll_my_face = 2131297297;
  
  public static final int ll_one = 2131297298;
  
  public static final int ll_open_or_close_desc = 2131297299;
  
  public static final int ll_order_elaborate = 2131297300;
  
  public static final int ll_order_no = 2131297301;
  
  public static final int ll_order_result = 2131297302;
  
  public static final int ll_password = 2131297303;
  
  public static final int ll_pay_type = 2131297304;
  
  public static final int ll_police_record = 2131297305;
  
  public static final int ll_project_rule = 2131297306;
  
  public static final int ll_property_name = 2131297307;
  
  public static final int ll_pujipay = 2131297308;
  
  public static final int ll_rechargePower = 2131297309;
  
  public static final int ll_recommend = 2131297310;
  
  public static final int ll_relationship = 2131297311;
  
  public static final int ll_rent = 2131297312;
  
  public static final int ll_rent_information = 2131297313;
  
  public static final int ll_rent_reason = 2131297314;
  
  public static final int ll_renter_gender = 2131297315;
  
  public static final int ll_renter_id_type = 2131297316;
  
  public static final int ll_repair_type = 2131297317;
  
  public static final int ll_reply = 2131297318;
  
  public static final int ll_right = 2131297319;
  
  public static final int ll_room_deposit = 2131297320;
  
  public static final int ll_room_rent = 2131297321;
  
  public static final int ll_score = 2131297322;
  
  public static final int ll_send_email = 2131297323;
  
  public static final int ll_service_time = 2131297324;
  
  public static final int ll_sign_detail = 2131297325;
  
  public static final int ll_small_alipay = 2131297326;
  
  public static final int ll_small_pay = 2131297327;
  
  public static final int ll_small_wxpay = 2131297328;
  
  public static final int ll_special_activity = 2131297329;
  
  public static final int ll_start_time = 2131297330;
  
  public static final int ll_stored_card = 2131297331;
  
  public static final int ll_success = 2131297332;
  
  public static final int ll_surrender_date = 2131297333;
  
  public static final int ll_switch = 2131297334;
  
  public static final int ll_tag_layout = 2131297335;
  
  public static final int ll_three = 2131297336;
  
  public static final int ll_tlpay = 2131297337;
  
  public static final int ll_tlpay_img = 2131297338;
  
  public static final int ll_top = 2131297339;
  
  public static final int ll_top_bar = 2131297340;
  
  public static final int ll_total = 2131297341;
  
  public static final int ll_two = 2131297342;
  
  public static final int ll_types = 2131297343;
  
  public static final int ll_view_time = 2131297344;
  
  public static final int ll_visitors_invited = 2131297345;
  
  public static final int ll_web = 2131297346;
  
  public static final int ll_welcome = 2131297347;
  
  public static final int ll_welfare_service = 2131297348;
  
  public static final int ll_work_industry = 2131297349;
  
  public static final int ll_young_life = 2131297350;
  
  public static final int load_more_load_end_view = 2131297351;
  
  public static final int load_more_load_fail_view = 2131297352;
  
  public static final int load_more_loading_view = 2131297353;
  
  public static final int loading = 2131297354;
  
  public static final int loading_layout = 2131297355;
  
  public static final int loading_progress = 2131297356;
  
  public static final int loading_text = 2131297357;
  
  public static final int location_icon = 2131297358;
  
  public static final int lock_screen = 2131297359;
  
  public static final int login_back_iv = 2131297360;
  
  public static final int login_bg_iv = 2131297361;
  
  public static final int login_btn = 2131297362;
  
  public static final int login_entrance = 2131297363;
  
  public static final int login_linear = 2131297364;
  
  public static final int login_number = 2131297365;
  
  public static final int login_psd = 2131297366;
  
  /**
   * First name starting with 'm', at position 1111 = 2131297367. Every name that continues with an
   * uppercase letter, up to mYoungLifeTitle, sorts before main_rl.
   */
  public static final int mBannerStore = 2131297367;
  
  /**
   * mBannerStore precedes mBtnConfirm because the third character 'a' (97) is below 't' (116).
   */
  public static final int mBtnConfirm = 2131297368;
  
  public static final int mBtnGetPassword = 2131297369;
  
  public static final int mBtnGetTempPassword = 2131297370;
  
  public static final int mCardImage = 2131297371;
  
  public static final int mCardView = 2131297372;
  
  public static final int mCardViewMap = 2131297373;
  
  public static final int mContent = 2131297374;
  
  public static final int mDropMenu = 2131297375;
  
  public static final int mEditReply = 2131297376;
  
  public static final int mEditVerifyCode = 2131297377;
  
  public static final int mEditWithdrawPhone = 2131297378;
  
  public static final int mEtCode = 2131297379;
  
  public static final int mEtDetailsAddress = 2131297380;
  
  public static final int mEtEmailAddress = 2131297381;
  
  public static final int mEtNewPhone = 2131297382;
  
  public static final int mEtOldPhone = 2131297383;
  
  public static final int mEtPhone = 2131297384;
  
  public static final int mEtRemark = 2131297385;
  
  public static final int mEtSearch = 2131297386;
  
  public static final int mEtVerifyCode = 2131297387;
  
  public static final int mFakeStatusBar = 2131297388;
  
  public static final int mFlBrandJoint = 2131297389;
  
  public static final int mFlCheckInGift = 2131297390;
  
  public static final int mFlContainer = 2131297391;
  
  public static final int mFlProprietaryWelfare = 2131297392;
  
  public static final int mFlSubscribeHouse = 2131297393;
  
  public static final int mFlTelCounseling = 2131297394;
  
  /**
   * Follows mFlTelCounseling because 'T' (84) is below 'o' (111) at the fourth character.
   */
  public static final int mFlowLayout = 2131297395;
  
  public static final int mFriendsAndMeIndicator = 2131297396;
  
  public static final int mFriendsAndMeVP = 2131297397;
  
  public static final int mIvActivityCover = 2131297398;
  
  public static final int mIvAddHalfPhoto = 2131297399;
  
  public static final int mIvAddHandIDPhoto = 2131297400;
  
  public static final int mIvAvatar = 2131297401;
  
  public static final int mIvBack = 2131297402;
  
  public static final int mIvBackground = 2131297403;
  
  public static final int mIvBg = 2131297404;
  
  public static final int mIvBrandJoint = 2131297405;
  
  public static final int mIvCheckInGift = 2131297406;
  
  public static final int mIvClose = 2131297407;
  
  public static final int mIvCommentAvatar = 2131297408;
  
  public static final int mIvDel = 2131297409;
  
  public static final int mIvHalfPhoto = 2131297410;
  
  public static final int mIvHalfPhotoDelete = 2131297411;
  
  public static final int mIvHandIDDelete = 2131297412;
  
  public static final int mIvHandIDPhoto = 2131297413;
  
  public static final int mIvHouseKeeperAvatar = 2131297414;
  
  public static final int mIvIcon = 2131297415;
  
  /**
   * mIvIcon precedes mIvIcon3 and mIvIcon4 by the prefix rule, giving 2131297415 to 2131297417.
   */
  public static final int mIvIcon3 = 2131297416;
  
  public static final int mIvIcon4 = 2131297417;
  
  public static final int mIvImage = 2131297418;
  
  public static final int mIvLike = 2131297419;
  
  public static final int mIvMyTipClose = 2131297420;
  
  public static final int mIvNegativePhoto = 2131297421;
  
  public static final int mIvPositivePhoto = 2131297422;
  
  public static final int mIvProprietaryWelfare = 2131297423;
  
  public static final int mIvQrCode = 2131297424;
  
  public static final int mIvRefresh = 2131297425;
  
  public static final int mIvReplyAvatar = 2131297426;
  
  public static final int mIvShare = 2131297427;
  
  public static final int mIvStart = 2131297428;
  
  public static final int mIvStoreCover = 2131297429;
  
  public static final int mLlActivity = 2131297430;
  
  public static final int mLlAddress = 2131297431;
  
  public static final int mLlAllHouseType = 2131297432;
  
  public static final int mLlAttitudeShow = 2131297433;
  
  public static final int mLlBar = 2131297434;
  
  public static final int mLlBg = 2131297435;
  
  public static final int mLlBottom = 2131297436;
  
  public static final int mLlCompanyInvoice = 2131297437;
  
  public static final int mLlCompanyInvoiceAccess = 2131297438;
  
  public static final int mLlCompanyInvoiceType = 2131297439;
  
  public static final int mLlCouponsValue = 2131297440;
  
  public static final int mLlFailReason = 2131297441;
  
  public static final int mLlFunc1 = 2131297442;
  
  public static final int mLlFunc2 = 2131297443;
  
  public static final int mLlFunc3 = 2131297444;
  
  public static final int mLlHandIDCard = 2131297445;
  
  public static final int mLlHouseFacility = 2131297446;
  
  public static final int mLlHouseKeeper = 2131297447;
  
  public static final int mLlInfo = 2131297448;
  
  public static final int mLlLabel = 2131297449;
  
  public static final int mLlLevel = 2131297450;
  
  public static final int mLlLocation = 2131297451;
  
  public static final int mLlLoginRegister = 2131297452;
  
  public static final int mLlMap = 2131297453;
  
  public static final int mLlMayLike = 2131297454;
  
  public static final int mLlMoreOptions = 2131297455;
  
  public static final int mLlNavigate = 2131297456;
  
  public static final int mLlPersonInvoice = 2131297457;
  
  public static final int mLlPersonInvoiceAccess = 2131297458;
  
  public static final int mLlPersonInvoiceType = 2131297459;
  
  public static final int mLlQQ = 2131297460;
  
  public static final int mLlRangeSeekBar = 2131297461;
  
  public static final int mLlRoot = 2131297462;
  
  public static final int mLlSendAddress = 2131297463;
  
  public static final int mLlStoreService = 2131297464;
  
  public static final int mLlTakerEmail = 2131297465;
  
  public static final int mLlTitleBar = 2131297466;
  
  public static final int mLlTop = 2131297467;
  
  public static final int mLlTopBar = 2131297468;
  
  public static final int mLlTwoOptions = 2131297469;
  
  public static final int mLlTwoOptionsNoVote = 2131297470;
  
  public static final int mLlTwoOptionsVoteResult = 2131297471;
  
  public static final int mLlUserInfo = 2131297472;
  
  public static final int mLlWechat = 2131297473;
  
  public static final int mLlWeibo = 2131297474;
  
  public static final int mLlWonderfulReview = 2131297475;
  
  public static final int mLlYoungHot = 2131297476;
  
  /**
   * mLl names precede mLoadingLayout because the third character 'l' (108) is below 'o' (111).
   */
  public static final int mLoadingLayout = 2131297477;
  
  public static final int mMapView = 2131297478;
  
  public static final int mMyHelpRcv = 2131297479;
  
  public static final int mMyRecommendRcv = 2131297480;
  
  public static final int mProgressOne = 2131297481;
  
  public static final int mProgressTwo = 2131297482;
  
  public static final int mRangeSeekBar = 2131297483;
  
  public static final int mRcvActivity = 2131297484;
  
  public static final int mRcvAttitudeShow = 2131297485;
  
  public static final int mRcvGoodHouse = 2131297486;
  
  public static final int mRcvHotStores = 2131297487;
  
  public static final int mRcvHouseFacility = 2131297488;
  
  public static final int mRcvLabel = 2131297489;
  
  public static final int mRcvList = 2131297490;
  
  public static final int mRcvLock = 2131297491;
  
  public static final int mRcvMayLike = 2131297492;
  
  public static final int mRcvPrice = 2131297493;
  
  public static final int mRcvRenter = 2131297494;
  
  public static final int mRcvReply = 2131297495;
  
  public static final int mRcvSameCityLife = 2131297496;
  
  public static final int mRcvStoreList = 2131297497;
  
  public static final int mRcvStoreService = 2131297498;
  
  public static final int mRcvStoreType = 2131297499;
  
  public static final int mRcvStory = 2131297500;
  
  public static final int mRcvWonderful = 2131297501;
  
  public static final int mRcvYoungHot = 2131297502;
  
  public static final int mRcvYoungLife = 2131297503;
  
  /**
   * Sits between the mRcv and mRl names because the third characters are 'c' (99), 'e' (101) and
   * 'l' (108).
   */
  public static final int mRefreshLayout = 2131297504;
  
  public static final int mRlBtnBackground = 2131297505;
  
  public static final int mRlComment = 2131297506;
  
  public static final int mRlCommentParent = 2131297507;
  
  public static final int mRlContent = 2131297508;
  
  public static final int mRlHalfPhoto = 2131297509;
  
  public static final int mRlHandIDPhoto = 2131297510;
  
  public static final int mRlImage = 2131297511;
  
  public static final int mRlMyWalletTip = 2131297512;
  
  public static final int mRlRenterInfo = 2131297513;
  
  public static final int mRlReply = 2131297514;
  
  public static final int mRlReplyContent = 2131297515;
  
  public static final int mRlRoot = 2131297516;
  
  public static final int mRlTitle = 2131297517;
  
  public static final int mScrollView = 2131297518;
  
  public static final int mSlRoot = 2131297519;
  
  public static final int mSpaceProgressOne = 2131297520;
  
  public static final int mSpaceProgressTwo = 2131297521;
  
  public static final int mStoreTitle = 2131297522;
  
  public static final int mTagLayout = 2131297523;
  
  public static final int mTitleLine = 2131297524;
  
  /**
   * The mTv names span positions 1269 to 1395, 127 constants, that is 2131297525 to 2131297651.
   */
  public static final int mTvAccountDot = 2131297525;
  
  public static final int mTvAddress = 2131297526;
  
  public static final int mTvAddressDot = 2131297527;
  
  public static final int mTvAllCoupons = 2131297528;
  
  public static final int mTvAttitude = 2131297529;
  
  public static final int mTvBatteryPower = 2131297530;
  
  public static final int mTvBindInfo = 2131297531;
  
  public static final int mTvBindPhone = 2131297532;
  
  public static final int mTvCenter = 2131297533;
  
  public static final int mTvCodeTips = 2131297534;
  
  public static final int mTvCommentContent = 2131297535;
  
  public static final int mTvCommentDate = 2131297536;
  
  public static final int mTvCommentName = 2131297537;
  
  public static final int mTvCompanyAddressTitle = 2131297538;
  
  public static final int mTvCompanyBankNameTitle = 2131297539;
  
  public static final int mTvCompanyBankNoTitle = 2131297540;
  
  public static final int mTvCompanyInvoiceAccess = 2131297541;
  
  public static final int mTvCompanyInvoiceArrow = 2131297542;
  
  public static final int mTvCompanyInvoiceType = 2131297543;
  
  public static final int mTvCompanyPhoneTitle = 2131297544;
  
  public static final int mTvConfirm = 2131297545;
  
  public static final int mTvContent = 2131297546;
  
  public static final int mTvCouponsValue = 2131297547;
  
  public static final int mTvDesc = 2131297548;
  
  public static final int mTvEntertainment = 2131297549;
  
  public static final int mTvFetchCode = 2131297550;
  
  public static final int mTvFindHouse = 2131297551;
  
  public static final int mTvGiftTitle = 2131297552;
  
  public static final int mTvHalfPicTitle = 2131297553;
  
  public static final int mTvHalfTips = 2131297554;
  
  public static final int mTvHandIDTips = 2131297555;
  
  public static final int mTvHandIDTitle = 2131297556;
  
  public static final int mTvHome = 2131297557;
  
  public static final int mTvHouseKeeperName = 2131297558;
  
  public static final int mTvHouseList = 2131297559;
  
  public static final int mTvIcon3 = 2131297560;
  
  public static final int mTvIcon4 = 2131297561;
  
  public static final int mTvJoin = 2131297562;
  
  public static final int mTvJoinVote = 2131297563;
  
  public static final int mTvLabel = 2131297564;
  
  public static final int mTvLife = 2131297565;
  
  public static final int mTvLifeTitle = 2131297566;
  
  public static final int mTvLike = 2131297567;
  
  public static final int mTvLiveType = 2131297568;
  
  public static final int mTvLocation = 2131297569;
  
  public static final int mTvLocationArrow = 2131297570;
  
  public static final int mTvLockName = 2131297571;
  
  public static final int mTvLoginQQ = 2131297572;
  
  public static final int mTvLoginRegister = 2131297573;
  
  public static final int mTvLoginWechat = 2131297574;
  
  public static final int mTvLoginWeibo = 2131297575;
  
  public static final int mTvLookAllType = 2131297576;
  
  public static final int mTvLookStore = 2131297577;
  
  public static final int mTvLookVoteResult = 2131297578;
  
  public static final int mTvMayLikeMore = 2131297579;
  
  public static final int mTvMayLikeTitle = 2131297580;
  
  public static final int mTvMayLikeTitleEn = 2131297581;
  
  public static final int mTvMine = 2131297582;
  
  public static final int mTvMoreHotStores = 2131297583;
  
  public static final int mTvNationDot = 2131297584;
  
  public static final int mTvNoFacility = 2131297585;
  
  public static final int mTvNoService = 2131297586;
  
  public static final int mTvOptionOne = 2131297587;
  
  public static final int mTvOptionResultOne = 2131297588;
  
  public static final int mTvOptionResultTwo = 2131297589;
  
  public static final int mTvOptionTwo = 2131297590;
  
  public static final int mTvOther = 2131297591;
  
  public static final int mTvPersonInvoiceAccess = 2131297592;
  
  public static final int mTvPersonInvoiceArrow = 2131297593;
  
  public static final int mTvPersonInvoiceType = 2131297594;
  
  public static final int mTvPrice = 2131297595;
  
  public static final int mTvPriceRange = 2131297596;
  
  public static final int mTvPrivate = 2131297597;
  
  public static final int mTvProgressOne = 2131297598;
  
  public static final int mTvProgressTwo = 2131297599;
  
  public static final int mTvPropertyName = 2131297600;
  
  public static final int mTvQQLink = 2131297601;
  
  public static final int mTvRatioOne = 2131297602;
  
  public static final int mTvRatioTwo = 2131297603;
  
  public static final int mTvRecommend = 2131297604;
  
  public static final int mTvRecordFailReason = 2131297605;
  
  public static final int mTvRecordStatus = 2131297606;
  
  public static final int mTvRemarkNum = 2131297607;
  
  public static final int mTvRenterIDNo = 2131297608;
  
  public static final int mTvRenterIDType = 2131297609;
  
  public static final int mTvRenterName = 2131297610;
  
  public static final int mTvRenterPhone = 2131297611;
  
  public static final int mTvReply = 2131297612;
  
  public static final int mTvReplyContent = 2131297613;
  
  public static final int mTvReplyDate = 2131297614;
  
  public static final int mTvReplyName = 2131297615;
  
  public static final int mTvReplySend = 2131297616;
  
  public static final int mTvReset = 2131297617;
  
  public static final int mTvRestaurant = 2131297618;
  
  public static final int mTvRoomArea = 2131297619;
  
  public static final int mTvRoomFloor = 2131297620;
  
  public static final int mTvRoomStyle = 2131297621;
  
  public static final int mTvRoomType = 2131297622;
  
  public static final int mTvSavePic = 2131297623;
  
  public static final int mTvScanCode = 2131297624;
  
  public static final int mTvSeeNum = 2131297625;
  
  public static final int mTvSegmentTitle = 2131297626;
  
  public static final int mTvSelectAddress = 2131297627;
  
  public static final int mTvSelectNation = 2131297628;
  
  public static final int mTvServiceDetails = 2131297629;
  
  public static final int mTvServiceName = 2131297630;
  
  public static final int mTvShop = 2131297631;
  
  public static final int mTvShowTitle = 2131297632;
  
  public static final int mTvSpecial = 2131297633;
  
  public static final int mTvSpecialDetails = 2131297634;
  
  public static final int mTvStoreListName = 2131297635;
  
  public static final int mTvStoreListNameEn = 2131297636;
  
  public static final int mTvStoreLocation = 2131297637;
  
  public static final int mTvStoreName = 2131297638;
  
  public static final int mTvStorePrice = 2131297639;
  
  public static final int mTvStoreStyleNum = 2131297640;
  
  public static final int mTvStoryTitle = 2131297641;
  
  public static final int mTvSubmit = 2131297642;
  
  public static final int mTvSure = 2131297643;
  
  public static final int mTvTime = 2131297644;
  
  public static final int mTvTitle = 2131297645;
  
  public static final int mTvTraffic = 2131297646;
  
  public static final int mTvTypeNum = 2131297647;
  
  public static final int mTvVRLabel = 2131297648;
  
  public static final int mTvVoteTitle = 2131297649;
  
  public static final int mTvWechatLink = 2131297650;
  
  public static final int mTvWeiboLink = 2131297651;
  
  public static final int mVideoPlayer = 2131297652;
  
  public static final int mViewBatteryPower = 2131297653;
  
  public static final int mViewDivider = 2131297654;
  
  public static final int mViewLine = 2131297655;
  
  public static final int mWebView = 2131297656;
  
  /**
   * Last of the 291 names that start with 'm' plus an uppercase letter, which fill positions 1111
   * to 1401; this one holds 2131297657.
   */
  public static final int mYoungLifeTitle = 2131297657;
  
  /**
   * First 'm' name with a lowercase second letter, at position 1402 = 2131297658.
   */
  public static final int main_rl = 2131297658;
  
  /**
   * mainframe_ follows main_rl because '_' (95) is below 'f' (102).
   */
  public static final int mainframe_error_container_id = 2131297659;
  
  public static final int mainframe_error_viewsub_id = 2131297660;
  
  /**
   * map is a full prefix of mapView, so it takes the lower of their two values: 2131297661 against
   * 2131297662.
   */
  public static final int map = 2131297661;
  
  public static final int mapView = 2131297662;
  
  public static final int margin_img = 2131297663;
  
  public static final int margin_img_left = 2131297664;
  
  public static final int margin_img_right = 2131297665;
  
  public static final int masked = 2131297666;
  
  public static final int matrix = 2131297667;
  
  public static final int media_actions = 2131297668;
  
  public static final int menu_crop = 2131297669;
  
  public static final int menu_loader = 2131297670;
  
  public static final int message = 2131297671;
  
  public static final int mid_indicator = 2131297672;
  
  public static final int middle = 2131297673;
  
  public static final int min = 2131297674;
  
  public static final int mine_gender = 2131297675;
  
  public static final int mini = 2131297676;
  
  public static final int mirror = 2131297677;
  
  public static final int mobcommon_authorize_dialog_accept_tv = 2131297678;
  
  public static final int mobcommon_authorize_dialog_content_tv = 2131297679;
  
  public static final int mobcommon_authorize_dialog_reject_tv = 2131297680;
  
  public static final int mobcommon_authorize_dialog_title_tv = 2131297681;
  
  public static final int mode_in = 2131297682;
  
  public static final int mode_out = 2131297683;
  
  public static final int model2_lay = 2131297684;
  
  public static final int modify_email_layout = 2131297685;
  
  public static final int modify_psd_layout = 2131297686;
  
  public static final int money = 2131297687;
  
  public static final int month = 2131297688;
  
  public static final int mtrl_child_content_container = 2131297689;
  
  public static final int mtrl_internal_children_alpha_tag = 2131297690;
  
  /**
   * mtrl_ precedes muattention_ because 't' (116) is below 'u' (117). muattention_ in turn
   * precedes multiply because 'a' (97) is below 'l' (108).
   */
  public static final int muattention_viewpage = 2131297691;
  
  public static final int multiply = 2131297692;
  
  public static final int my_favorite_recyclerview = 2131297693;
  
  public static final int my_reserve_fail_ll = 2131297694;
  
  /**
   * my_reserve_fail_ll precedes the my_reserver_ names because the eleventh character '_' (95) is
   * below 'r' (114).
   */
  public static final int my_reserver_date_tv = 2131297695;
  
  public static final int my_reserver_fail_tv = 2131297696;
  
  public static final int my_reserver_house_tip_tv = 2131297697;
  
  public static final int my_reserver_house_tv = 2131297698;
  
  public static final int my_reserver_money_tv = 2131297699;
  
  public static final int my_reserver_pay_hint = 2131297700;
  
  public static final int my_reserver_pay_tv = 2131297701;
  
  public static final int my_reserver_sign_date_tv = 2131297702;
  
  public static final int my_reserver_status_tv = 2131297703;
  
  public static final int my_reserver_type_tv = 2131297704;
  
  public static final int my_subscribe_date_tv = 2131297705;
  
  public static final int my_subscribe_recyclerview = 2131297706;
  
  /**
   * myattention_ follows every my_ name because '_' (95) is below 'a' (97).
   */
  public static final int myattention_comment_recyclerview = 2131297707;
  
  public static final int myattention_indicator = 2131297708;
  
  public static final int myattention_regiset_recyclerview = 2131297709;
  
  public static final int mymessagedetail_btn_evaluate = 2131297710;
  
  public static final int mymessagedetail_content = 2131297711;
  
  public static final int mymessagedetail_et_evaluate = 2131297712;
  
  public static final int mymessagedetail_img_bringCall = 2131297713;
  
  public static final int mymessagedetail_ll_bring = 2131297714;
  
  public static final int mymessagedetail_source = 2131297715;
  
  public static final int mymessagedetail_star_complex = 2131297716;
  
  public static final int mymessagedetail_star_lore = 2131297717;
  
  public static final int mymessagedetail_star_outside = 2131297718;
  
  public static final int mymessagedetail_star_service = 2131297719;
  
  public static final int mymessagedetail_time = 2131297720;
  
  public static final int mymessagedetail_title = 2131297721;
  
  public static final int mymessagedetail_txt_bringName = 2131297722;
  
  public static final int mymessagedetail_txt_bringNum = 2131297723;
  
  public static final int mymessagedetail_txt_bringProfile = 2131297724;
  
  public static final int mymessagedetail_txt_bringType = 2131297725;
  
  public static final int mymessagedetail_txt_evaluateNum = 2131297726;
  
  /**
   * First name starting with 'n', at position 1471 = 2131297727; the 'm' names took positions 1111
   * to 1470, 360 constants.
   */
  public static final int name = 2131297727;
  
  public static final int name_form_row = 2131297728;
  
  public static final int name_layout = 2131297729;
  
  public static final int name_textview = 2131297730;
  
  public static final int nav_back_img = 2131297731;
  
  public static final int nav_share_img = 2131297732;
  
  public static final int navi_baidu_map = 2131297733;
  
  public static final int navi_cancel = 2131297734;
  
  public static final int navi_gaode_map = 2131297735;
  
  public static final int navigation_header_container = 2131297736;
  
  public static final int never = 2131297737;
  
  public static final int new_psd_et = 2131297738;
  
  /**
   * noBottomCorner through noTopCorner precede none because uppercase letters are below 'n'.
   * noLT_RBCorner precedes noLeftCorner because 'T' (84) is below 'e' (101).
   */
  public static final int noBottomCorner = 2131297739;
  
  public static final int noLT_RBCorner = 2131297740;
  
  public static final int noLeftCorner = 2131297741;
  
  public static final int noRT_LBCorner = 2131297742;
  
  public static final int noRightCorner = 2131297743;
  
  public static final int noTopCorner = 2131297744;
  
  public static final int none = 2131297745;
  
  public static final int nonet_desc = 2131297746;
  
  public static final int nonet_img = 2131297747;
  
  public static final int nonet_retry = 2131297748;
  
  public static final int nonet_title = 2131297749;
  
  public static final int noregister_bt = 2131297750;
  
  public static final int noregister_desc = 2131297751;
  
  public static final int noregister_img = 2131297752;
  
  public static final int noregister_title = 2131297753;
  
  public static final int normal = 2131297754;
  
  public static final int notification_background = 2131297755;
  
  public static final int notification_main_column = 2131297756;
  
  public static final int notification_main_column_container = 2131297757;
  
  /**
   * num, number and number_et take 2131297758 to 2131297760, each a full prefix of the next.
   */
  public static final int num = 2131297758;
  
  public static final int number = 2131297759;
  
  public static final int number_et = 2131297760;
  
  /**
   * First name starting with 'o', at position 1505 = 2131297761; the 'n' names took positions 1471
   * to 1504, 34 constants.
   */
  public static final int one = 2131297761;
  
  /**
   * options1 to options3 precede optionspicker because the digits are below 'p' (112).
   */
  public static final int options1 = 2131297762;
  
  public static final int options2 = 2131297763;
  
  public static final int options3 = 2131297764;
  
  public static final int optionspicker = 2131297765;
  
  public static final int order_detail_address = 2131297766;
  
  public static final int order_detail_build = 2131297767;
  
  public static final int order_detail_buy_again = 2131297768;
  
  public static final int order_detail_buy_now = 2131297769;
  
  public static final int order_detail_cancel = 2131297770;
  
  public static final int order_detail_card_ll = 2131297771;
  
  public static final int order_detail_card_recycleview = 2131297772;
  
  public static final int order_detail_card_switch = 2131297773;
  
  public static final int order_detail_confirm = 2131297774;
  
  public static final int order_detail_contact = 2131297775;
  
  public static final int order_detail_coupon_deduction_amount = 2131297776;
  
  public static final int order_detail_coupon_deduction_amount_ll = 2131297777;
  
  public static final int order_detail_delete = 2131297778;
  
  public static final int order_detail_dist = 2131297779;
  
  public static final int order_detail_dist_ll = 2131297780;
  
  public static final int order_detail_dist_no = 2131297781;
  
  public static final int order_detail_dist_no_2 = 2131297782;
  
  public static final int order_detail_dist_num = 2131297783;
  
  public static final int order_detail_dist_num_rl = 2131297784;
  
  public static final int order_detail_dist_recycleview = 2131297785;
  
  public static final int order_detail_dist_switch = 2131297786;
  
  public static final int order_detail_dist_time = 2131297787;
  
  public static final int order_detail_dist_time_rl = 2131297788;
  
  public static final int order_detail_dist_total = 2131297789;
  
  public static final int order_detail_dists_ll = 2131297790;
  
  public static final int order_detail_gift_name = 2131297791;
  
  public static final int order_detail_gift_name_ll = 2131297792;
  
  public static final int order_detail_goods_amount = 2131297793;
  
  public static final int order_detail_goods_attrs = 2131297794;
  
  public static final int order_detail_goods_count = 2131297795;
  
  public static final int order_detail_goods_img = 2131297796;
  
  public static final int order_detail_goods_name = 2131297797;
  
  public static final int order_detail_goods_rl = 2131297798;
  
  public static final int order_detail_name = 2131297799;
  
  public static final int order_detail_name_line = 2131297800;
  
  public static final int order_detail_name_ll = 2131297801;
  
  public static final int order_detail_no_refund = 2131297802;
  
  public static final int order_detail_order_ll = 2131297803;
  
  public static final int order_detail_order_no = 2131297804;
  
  public static final int order_detail_order_time = 2131297805;
  
  public static final int order_detail_pay_hint = 2131297806;
  
  public static final int order_detail_pay_ll = 2131297807;
  
  public static final int order_detail_pay_no = 2131297808;
  
  public static final int order_detail_pay_time = 2131297809;
  
  public static final int order_detail_real_amount = 2131297810;
  
  public static final int order_detail_real_amount_type = 2131297811;
  
  public static final int order_detail_refund = 2131297812;
  
  public static final int order_detail_sale_amount = 2131297813;
  
  public static final int order_detail_sales_amount = 2131297814;
  
  public static final int order_detail_sales_amount_ll = 2131297815;
  
  public static final int order_detail_shop_civ = 2131297816;
  
  public static final int order_detail_shop_name = 2131297817;
  
  public static final int order_detail_show_refund = 2131297818;
  
  public static final int order_detail_state = 2131297819;
  
  public static final int order_detail_total_amount = 2131297820;
  
  /**
   * The order_detail_ run fills positions 1510 to 1564, 55 constants. order_hotel_ follows it
   * because 'd' (100) is below 'h' (104).
   */
  public static final int order_hotel_detail_ll = 2131297821;
  
  public static final int order_hotel_dist_ll = 2131297822;
  
  public static final int order_hotel_dist_no = 2131297823;
  
  public static final int order_hotel_order_number = 2131297824;
  
  public static final int order_hotel_order_time = 2131297825;
  
  public static final int other = 2131297826;
  
  public static final int outline = 2131297827;
  
  public static final int outmost_container = 2131297828;
  
  public static final int overlay_layout_params_backup = 2131297829;
  
  public static final int overlay_view = 2131297830;
  
  /**
   * First name starting with 'p', at position 1575 = 2131297831; the 'o' names took positions 1505
   * to 1574, 70 constants.
   */
  public static final int packed = 2131297831;
  
  public static final int parallax = 2131297832;
  
  public static final int parent = 2131297833;
  
  /**
   * parentMatrix (2131297834) and parent_matrix (2131297836) are separate names with separate
   * values. 'M' (77) and 'P' (80) both sort before '_', which puts parentPanel between them.
   */
  public static final int parentMatrix = 2131297834;
  
  public static final int parentPanel = 2131297835;
  
  public static final int parent_matrix = 2131297836;
  
  public static final int password_tv = 2131297837;
  
  public static final int pdf_page_container = 2131297838;
  
  public static final int percent = 2131297839;
  
  public static final int phone = 2131297840;
  
  public static final int phone_form_row = 2131297841;
  
  public static final int pickerViewDay = 2131297842;
  
  public static final int pickerViewHour = 2131297843;
  
  public static final int pickerViewList = 2131297844;
  
  public static final int pickerViewMin = 2131297845;
  
  public static final int pickerViewMonth = 2131297846;
  
  public static final int pickerViewTime = 2131297847;
  
  public static final int pickerViewYear = 2131297848;
  
  public static final int pin = 2131297849;
  
  public static final int place_hold = 2131297850;
  
  public static final int popup_recyclerview = 2131297851;
  
  public static final int preview_layout = 2131297852;
  
  public static final int price_form_row = 2131297853;
  
  public static final int progress = 2131297854;
  
  public static final int progress_circular = 2131297855;
  
  public static final int progress_horizontal = 2131297856;
  
  public static final int progressbar = 2131297857;
  
  public static final int project_city = 2131297858;
  
  public static final int project_search = 2131297859;
  
  public static final int psd_et = 2131297860;
  
  public static final int psd_visible_iv = 2131297861;
  
  public static final int ptr_classic_header_rotate_view_header_last_update = 2131297862;
  
  public static final int ptr_classic_header_rotate_view_header_text = 2131297863;
  
  public static final int ptr_classic_header_rotate_view_header_title = 2131297864;
  
  public static final int push_big_bigtext_defaultView = 2131297865;
  
  public static final int push_big_bigview_defaultView = 2131297866;
  
  public static final int push_big_defaultView = 2131297867;
  
  public static final int push_big_notification = 2131297868;
  
  public static final int push_big_notification_content = 2131297869;
  
  public static final int push_big_notification_date = 2131297870;
  
  public static final int push_big_notification_icon = 2131297871;
  
  public static final int push_big_notification_icon2 = 2131297872;
  
  public static final int push_big_notification_title = 2131297873;
  
  public static final int push_big_pic_default_Content = 2131297874;
  
  public static final int push_big_text_notification_area = 2131297875;
  
  public static final int push_pure_bigview_banner = 2131297876;
  
  public static final int push_pure_bigview_expanded = 2131297877;
  
  /**
   * First name starting with 'r', at position 1622 = 2131297878; no name starts with 'q', and the
   * 'p' names took positions 1575 to 1621, 47 constants.
   */
  public static final int radio = 2131297878;
  
  public static final int range = 2131297879;
  
  public static final int rb_bad = 2131297880;
  
  public static final int rb_good = 2131297881;
  
  public static final int rb_middle = 2131297882;
  
  public static final int rcv_recommend = 2131297883;
  
  public static final int reason_rv = 2131297884;
  
  public static final int recomm_call_ll = 2131297885;
  
  public static final int recomm_gender = 2131297886;
  
  public static final int recomm_head = 2131297887;
  
  public static final int recomm_name = 2131297888;
  
  public static final int recomm_phone = 2131297889;
  
  public static final int recomm_switch_iv = 2131297890;
  
  public static final int recomm_switch_line = 2131297891;
  
  public static final int recomm_switch_ll = 2131297892;
  
  public static final int recomm_switch_tv = 2131297893;
  
  public static final int recomm_type = 2131297894;
  
  /**
   * recomm_ names precede recommen_ because '_' (95) is below 'e' (101) at the seventh character.
   */
  public static final int recommen_add = 2131297895;
  
  public static final int recommen_add_project = 2131297896;
  
  public static final int recommen_search = 2131297897;
  
  public static final int recommen_type = 2131297898;
  
  /**
   * recommen_ names precede recommend_ because '_' (95) is below 'd' (100) at the ninth character.
   */
  public static final int recommend_banner_vp = 2131297899;
  
  public static final int recommend_img = 2131297900;
  
  public static final int recommend_sharegridview = 2131297901;
  
  public static final int record_detail = 2131297902;
  
  public static final int record_img = 2131297903;
  
  public static final int record_num = 2131297904;
  
  public static final int record_recyclerview = 2131297905;
  
  public static final int record_time = 2131297906;
  
  public static final int recycler_selected = 2131297907;
  
  public static final int recycler_unselected = 2131297908;
  
  /**
   * recycler_view is a full prefix of recycler_view1 to recycler_view3 and of
   * recycler_view_discount, so it takes the lowest value, 2131297909.
   */
  public static final int recycler_view = 2131297909;
  
  public static final int recycler_view1 = 2131297910;
  
  public static final int recycler_view2 = 2131297911;
  
  public static final int recycler_view3 = 2131297912;
  
  public static final int recycler_view_discount = 2131297913;
  
  public static final int recycler_view_status = 2131297914;
  
  /**
   * Follows every recycler_ name because '_' (95) is below 'v' (118).
   */
  public static final int recyclerview = 2131297915;
  
  public static final int recyclerview_pictures = 2131297916;
  
  public static final int refresh_status_textview = 2131297917;
  
  public static final int refund_amount = 2131297918;
  
  public static final int refund_amount_ll = 2131297919;
  
  public static final int refund_detail_apply = 2131297920;
  
  public static final int refund_detail_contact = 2131297921;
  
  public static final int refund_detail_express = 2131297922;
  
  public static final int refund_detail_order_no = 2131297923;
  
  public static final int refund_detail_pay_no = 2131297924;
  
  public static final int refund_detail_refund_no = 2131297925;
  
  public static final int refund_detail_remark_ll = 2131297926;
  
  public static final int refund_detail_remarks = 2131297927;
  
  public static final int refund_detail_state = 2131297928;
  
  public static final int refund_detail_state_bg = 2131297929;
  
  public static final int refund_money = 2131297930;
  
  public static final int refund_name = 2131297931;
  
  public static final int refund_phone = 2131297932;
  
  public static final int refund_reason = 2131297933;
  
  public static final int refund_reason_ll = 2131297934;
  
  public static final int refund_remark = 2131297935;
  
  public static final int refund_remark_num = 2131297936;
  
  public static final int refund_step_1 = 2131297937;
  
  public static final int refund_step_2 = 2131297938;
  
  public static final int refund_step_3 = 2131297939;
  
  public static final int refund_step_time_1 = 2131297940;
  
  public static final int refund_step_time_2 = 2131297941;
  
  public static final int refund_step_time_3 = 2131297942;
  
  public static final int refund_way = 2131297943;
  
  public static final int regist_age_et = 2131297944;
  
  public static final int regist_age_rl = 2131297945;
  
  public static final int regist_card_rl = 2131297946;
  
  public static final int regist_card_tv = 2131297947;
  
  public static final int regist_cards_rl = 2131297948;
  
  public static final int regist_cards_tv = 2131297949;
  
  public static final int regist_code_et = 2131297950;
  
  public static final int regist_code_rl = 2131297951;
  
  public static final int regist_commit = 2131297952;
  
  public static final int regist_name_et = 2131297953;
  
  public static final int regist_name_rl = 2131297954;
  
  public static final int regist_part_rl = 2131297955;
  
  public static final int regist_part_tv = 2131297956;
  
  public static final int regist_photo_civ = 2131297957;
  
  public static final int regist_photo_rl = 2131297958;
  
  public static final int regist_send_code = 2131297959;
  
  public static final int regist_sex_rl = 2131297960;
  
  public static final int regist_sex_tv = 2131297961;
  
  public static final int regist_tel_et = 2131297962;
  
  public static final int regist_tel_rl = 2131297963;
  
  /**
   * regist_ names precede register_ because '_' (95) is below 'e' (101) at the seventh character.
   */
  public static final int register_auth_accept = 2131297964;
  
  public static final int registeradpter_address = 2131297965;
  
  public static final int registeradpter_content = 2131297966;
  
  public static final int registeradpter_img = 2131297967;
  
  public static final int registeradpter_relay = 2131297968;
  
  public static final int registeradpter_statetxt = 2131297969;
  
  public static final int registeradpter_time = 2131297970;
  
  public static final int repeat = 2131297971;
  
  public static final int reserve_bg_step_img = 2131297972;
  
  public static final int reserve_bg_step_ll = 2131297973;
  
  public static final int reserve_step_first_rl = 2131297974;
  
  public static final int reserve_step_second_rl = 2131297975;
  
  public static final int reserve_step_third_rl = 2131297976;
  
  /**
   * reserve_ names precede reserver_ because '_' (95) is below 'r' (114) at the eighth character.
   */
  public static final int reserver_step_build_tv = 2131297977;
  
  public static final int reserver_step_center = 2131297978;
  
  public static final int reserver_step_city_tv = 2131297979;
  
  public static final int reserver_step_credentials_et = 2131297980;
  
  public static final int reserver_step_credentials_tv = 2131297981;
  
  public static final int reserver_step_credentials_type_rl = 2131297982;
  
  public static final int reserver_step_credentials_type_tv = 2131297983;
  
  public static final int reserver_step_data_rl = 2131297984;
  
  public static final int reserver_step_data_tv = 2131297985;
  
  public static final int reserver_step_fourth_house_tip_tv = 2131297986;
  
  public static final int reserver_step_fourth_house_tv = 2131297987;
  
  public static final int reserver_step_fourth_rl = 2131297988;
  
  public static final int reserver_step_fourth_room_tv = 2131297989;
  
  public static final int reserver_step_fourth_type_tv = 2131297990;
  
  public static final int reserver_step_fourth_unit_price_tv = 2131297991;
  
  public static final int reserver_step_left = 2131297992;
  
  public static final int reserver_step_name_et = 2131297993;
  
  public static final int reserver_step_name_tv = 2131297994;
  
  public static final int reserver_step_pn_et = 2131297995;
  
  public static final int reserver_step_right = 2131297996;
  
  public static final int reserver_step_room_tv = 2131297997;
  
  public static final int reserver_step_type_he_img = 2131297998;
  
  public static final int reserver_step_type_he_tv = 2131297999;
  
  public static final int reserver_step_type_man_img = 2131298000;
  
  public static final int reserver_step_type_man_tv = 2131298001;
  
  public static final int reserver_step_type_woman_img = 2131298002;
  
  public static final int reserver_step_type_woman_tv = 2131298003;
  
  public static final int reserver_step_type_zheng_img = 2131298004;
  
  public static final int reserver_step_type_zheng_tv = 2131298005;
  
  public static final int ri_heard = 2131298006;
  
  public static final int ri_heard2 = 2131298007;
  
  public static final int right = 2131298008;
  
  public static final int right_btn = 2131298009;
  
  public static final int right_icon = 2131298010;
  
  public static final int right_side = 2131298011;
  
  public static final int riv_icon = 2131298012;
  
  public static final int riv_picture = 2131298013;
  
  public static final int rl_addTenant = 2131298014;
  
  public static final int rl_banner = 2131298015;
  
  public static final int rl_content = 2131298016;
  
  public static final int rl_data = 2131298017;
  
  public static final int rl_info = 2131298018;
  
  public static final int rl_message = 2131298019;
  
  public static final int rl_no = 2131298020;
  
  public static final int rl_order_detail_dist_no = 2131298021;
  
  public static final int rl_order_detail_dist_no_2 = 2131298022;
  
  public static final int rl_reserve_step = 2131298023;
  
  public static final int rl_setting_check_in = 2131298024;
  
  public static final int rl_top = 2131298025;
  
  public static final int rl_way = 2131298026;
  
  public static final int room_name_tv = 2131298027;
  
  public static final int room_price_tv = 2131298028;
  
  public static final int room_select_img = 2131298029;
  
  public static final int room_xrecyclerview = 2131298030;
  
  public static final int root = 2131298031;
  
  public static final int rotate_scroll_wheel = 2131298032;
  
  public static final int round = 2131298033;
  
  public static final int rt_content = 2131298034;
  
  public static final int rt_deposit = 2131298035;
  
  public static final int rt_deposit_type = 2131298036;
  
  public static final int rt_select_pro = 2131298037;
  
  public static final int rtv_join_rent = 2131298038;
  
  public static final int rtv_whole_rent = 2131298039;
  
  public static final int runningTransitions = 2131298040;
  
  public static final int rvFolderList = 2131298041;
  
  public static final int rvGalleryImage = 2131298042;
  
  public static final int rvGalleryMiniImage = 2131298043;
  
  public static final int rv_calendar = 2131298044;
  
  public static final int rv_negative_pictures = 2131298045;
  
  public static final int rv_pictures = 2131298046;
  
  public static final int rv_tenant = 2131298047;
  
  public static final int rv_topbar = 2131298048;
  
  public static final int ry_takePhone = 2131298049;
  
  public static final int ry_takePhone_fail = 2131298050;
  
  public static final int ry_takePhone_success = 2131298051;
  
  /**
   * First name starting with 's', at position 1796 = 2131298052; the 'r' names took positions 1622
   * to 1795, 174 constants.
   */
  public static final int save_image_matrix = 2131298052;
  
  public static final int save_non_transition_alpha = 2131298053;
  
  public static final int save_scale_type = 2131298054;
  
  public static final int scale_scroll_wheel = 2131298055;
  
  public static final int scene_layoutid_cache = 2131298056;
  
  public static final int scll = 2131298057;
  
  public static final int scoreview_attitude = 2131298058;
  
  public static final int scoreview_rspSpeed = 2131298059;
  
  public static final int scoreview_technology = 2131298060;
  
  public static final int screen = 2131298061;
  
  public static final int scroll = 2131298062;
  
  public static final int scrollIndicatorDown = 2131298063;
  
  public static final int scrollIndicatorUp = 2131298064;
  
  /**
   * scrollView (2131298065), scroll_view (2131298067) and scrollable (2131298068) are separate
   * entries, ordered 'V' (86), then '_' (95), then 'a' (97).
   */
  public static final int scrollView = 2131298065;
  
  public static final int scroll_layout = 2131298066;
  
  public static final int scroll_view = 2131298067;
  
  public static final int scrollable = 2131298068;
  
  public static final int search_badge = 2131298069;
  
  public static final int search_bar = 2131298070;
  
  public static final int search_button = 2131298071;
  
  public static final int search_close_btn = 2131298072;
  
  public static final int search_edit_frame = 2131298073;
  
  public static final int search_go_btn = 2131298074;
  
  public static final int search_mag_icon = 2131298075;
  
  public static final int search_plate = 2131298076;
  
  public static final int search_src_text = 2131298077;
  
  public static final int search_voice_btn = 2131298078;
  
  /**
   * searcharea_ follows every search_ name because '_' (95) is below 'a' (97).
   */
  public static final int searcharea_cancelbt = 2131298079;
  
  public static final int searcharea_cityname = 2131298080;
  
  public static final int searcharea_cleardit = 2131298081;
  
  public static final int searcharea_searchbt = 2131298082;
  
  public static final int searchcity_cleardit = 2131298083;
  
  public static final int second = 2131298084;
  
  public static final int second_img = 2131298085;
  
  public static final int second_tv = 2131298086;
  
  public static final int select_dialog_listview = 2131298087;
  
  public static final int selected = 2131298088;
  
  public static final int selected_story_img = 2131298089;
  
  public static final int selected_story_ll = 2131298090;
  
  public static final int sensors_analytics_debug_mode_cancel = 2131298091;
  
  public static final int sensors_analytics_debug_mode_message = 2131298092;
  
  public static final int sensors_analytics_debug_mode_only = 2131298093;
  
  public static final int sensors_analytics_debug_mode_title = 2131298094;
  
  public static final int sensors_analytics_debug_mode_track = 2131298095;
  
  public static final int sensors_analytics_tag_view_activity = 2131298096;
  
  public static final int sensors_analytics_tag_view_fragment_name = 2131298097;
  
  public static final int sensors_analytics_tag_view_fragment_name2 = 2131298098;
  
  public static final int sensors_analytics_tag_view_id = 2131298099;
  
  public static final int sensors_analytics_tag_view_ignored = 2131298100;
  
  public static final int sensors_analytics_tag_view_onclick_timestamp = 2131298101;
  
  public static final int sensors_analytics_tag_view_properties = 2131298102;
  
  public static final int sensors_analytics_tag_view_value = 2131298103;
  
  public static final int sequential = 2131298104;
  
  public static final int setting_aboutus_iv = 2131298105;
  
  public static final int setting_aboutusrelay = 2131298106;
  
  public static final int setting_backLogin = 2131298107;
  
  public static final int setting_check_in_iv = 2131298108;
  
  public static final int setting_check_in_txt = 2131298109;
  
  public static final int setting_cleardata_iv = 2131298110;
  
  public static final int setting_cleardata_txt = 2131298111;
  
  public static final int setting_cleardatarelay = 2131298112;
  
  public static final int setting_feedback_iv = 2131298113;
  
  public static final int setting_feedbackrelay = 2131298114;
  
  public static final int setting_recommendto_iv = 2131298115;
  
  public static final int setting_recommendtorelay = 2131298116;
  
  public static final int setting_setting_updata_iv = 2131298117;
  
  public static final int setting_setting_updata_text = 2131298118;
  
  public static final int setting_updatarelay = 2131298119;
  
  public static final int setting_version_txt = 2131298120;
  
  public static final int share_close_iv = 2131298121;
  
  public static final int share_moments_ll = 2131298122;
  
  public static final int share_qq_ll = 2131298123;
  
  public static final int share_qzone_ll = 2131298124;
  
  public static final int share_wechat_ll = 2131298125;
  
  public static final int share_weibo_ll = 2131298126;
  
  public static final int shareadapter_img = 2131298127;
  
  public static final int shareadapter_txt = 2131298128;
  
  public static final int sharesdk_agreement_dialog_accept_tv = 2131298129;
  
  public static final int sharesdk_agreement_dialog_reject_tv = 2131298130;
  
  public static final int shortcut = 2131298131;
  
  /**
   * showCustom, showHome, showTitle and showWhenTouch precede show_bottom_rl because uppercase
   * letters are below '_'.
   */
  public static final int showCustom = 2131298132;
  
  public static final int showHome = 2131298133;
  
  public static final int showTitle = 2131298134;
  
  public static final int showWhenTouch = 2131298135;
  
  public static final int show_bottom_rl = 2131298136;
  
  public static final int show_detail_title = 2131298137;
  
  public static final int show_indicator = 2131298138;
  
  public static final int show_viewpager = 2131298139;
  
  public static final int show_webview = 2131298140;
  
  public static final int show_webview_author = 2131298141;
  
  public static final int show_webview_date = 2131298142;
  
  public static final int show_webview_hascomment = 2131298143;
  
  public static final int show_webview_no_comment = 2131298144;
  
  public static final int show_webview_title = 2131298145;
  
  public static final int sideBar = 2131298146;
  
  public static final int sign_button = 2131298147;
  
  public static final int sign_calendar = 2131298148;
  
  public static final int sign_calendar_title = 2131298149;
  
  public static final int sign_hint = 2131298150;
  
  public static final int sign_sign = 2131298151;
  
  public static final int sign_up_tv = 2131298152;
  
  public static final int sign_weather_rl = 2131298153;
  
  public static final int single = 2131298154;
  
  public static final int size_layout = 2131298155;
  
  public static final int slContainer = 2131298156;
  
  public static final int smallLabel = 2131298157;
  
  public static final int small_close = 2131298158;
  
  public static final int small_id = 2131298159;
  
  public static final int snackbar_action = 2131298160;
  
  public static final int snackbar_text = 2131298161;
  
  public static final int snap = 2131298162;
  
  public static final int snapMargins = 2131298163;
  
  public static final int space_view = 2131298164;
  
  public static final int spacer = 2131298165;
  
  public static final int spherical_view = 2131298166;
  
  public static final int splash_btn_go = 2131298167;
  
  public static final int splash_group = 2131298168;
  
  public static final int splash_img_linearlay = 2131298169;
  
  public static final int splash_ll = 2131298170;
  
  public static final int split_action_bar = 2131298171;
  
  public static final int spread = 2131298172;
  
  public static final int spread_inside = 2131298173;
  
  public static final int src_atop = 2131298174;
  
  public static final int src_in = 2131298175;
  
  public static final int src_over = 2131298176;
  
  public static final int ssdk_sina_web_title_id = 2131298177;
  
  public static final int ssdk_sms_id_clCountry = 2131298178;
  
  public static final int ssdk_sms_id_et_put_identify = 2131298179;
  
  public static final int ssdk_sms_id_ivSearch = 2131298180;
  
  public static final int ssdk_sms_id_iv_clear = 2131298181;
  
  public static final int ssdk_sms_id_llSearch = 2131298182;
  
  public static final int ssdk_sms_id_llTitle = 2131298183;
  
  public static final int ssdk_sms_id_ll_back = 2131298184;
  
  public static final int ssdk_sms_id_tv_title = 2131298185;
  
  public static final int standard = 2131298186;
  
  public static final int standardhalf_cancellay = 2131298187;
  
  public static final int standardhalf_griditem_name = 2131298188;
  
  /**
   * starBar precedes start because 'B' (66) is below 't' (116); the two hold 2131298189 and
   * 2131298190.
   */
  public static final int starBar = 2131298189;
  
  public static final int start = 2131298190;
  
  public static final int start_day = 2131298191;
  
  public static final int start_month = 2131298192;
  
  public static final int state_aspect_ratio = 2131298193;
  
  public static final int state_rotate = 2131298194;
  
  public static final int state_scale = 2131298195;
  
  public static final int status_bar_latest_event_content = 2131298196;
  
  public static final int store_address = 2131298197;
  
  public static final int store_address_ll = 2131298198;
  
  public static final int store_address_next = 2131298199;
  
  public static final int store_contact = 2131298200;
  
  public static final int store_form_row = 2131298201;
  
  public static final int store_img = 2131298202;
  
  public static final int store_name = 2131298203;
  
  public static final int store_price = 2131298204;
  
  public static final int store_recycler = 2131298205;
  
  public static final int store_self = 2131298206;
  
  public static final int store_slogan = 2131298207;
  
  public static final int store_timeslot = 2131298208;
  
  public static final int store_type = 2131298209;
  
  public static final int story_comments_tv = 2131298210;
  
  public static final int story_date_tv = 2131298211;
  
  public static final int story_desc_tv = 2131298212;
  
  public static final int story_from_tv = 2131298213;
  
  public static final int story_lay = 2131298214;
  
  public static final int story_recyclerview = 2131298215;
  
  public static final int story_see_tv = 2131298216;
  
  public static final int story_title_channel = 2131298217;
  
  public static final int story_title_tv = 2131298218;
  
  public static final int story_ups_tv = 2131298219;
  
  public static final int stretch = 2131298220;
  
  public static final int submenuarrow = 2131298221;
  
  public static final int submit_area = 2131298222;
  
  public static final int subscribe_checkin_date = 2131298223;
  
  public static final int subscribe_checkin_date_rl = 2131298224;
  
  public static final int subscribe_date = 2131298225;
  
  public static final int subscribe_date_rl = 2131298226;
  
  public static final int subscribe_detail_beizhu_tv = 2131298227;
  
  public static final int subscribe_detail_gender_tv = 2131298228;
  
  public static final int subscribe_detail_mobile_tv = 2131298229;
  
  public static final int subscribe_detail_name_tv = 2131298230;
  
  public static final int subscribe_intentional_rent = 2131298231;
  
  public static final int subscribe_intentional_rent_rl = 2131298232;
  
  public static final int subscribe_name = 2131298233;
  
  public static final int subscribe_now = 2131298234;
  
  public static final int subscribe_phone = 2131298235;
  
  public static final int subscribe_remark = 2131298236;
  
  public static final int subscribe_remark_num = 2131298237;
  
  public static final int subscribe_stayin_lease = 2131298238;
  
  public static final int subscribe_stayin_lease_rl = 2131298239;
  
  public static final int sureorder_adress_area = 2131298240;
  
  public static final int sureorder_adress_area_peoplevalue = 2131298241;
  
  public static final int sureorder_adress_chioceaddress_lay = 2131298242;
  
  public static final int sureorder_adress_firstsend = 2131298243;
  
  public static final int sureorder_adress_getbusiness = 2131298244;
  
  public static final int sureorder_adress_getbusinessvalue = 2131298245;
  
  public static final int sureorder_adress_goodsnumview = 2131298246;
  
  public static final int sureorder_adress_goodsnumviewtxt = 2131298247;
  
  public static final int sureorder_adress_leaveword = 2131298248;
  
  public static final int sureorder_adress_leavewordtxt = 2131298249;
  
  public static final int sureorder_adress_multidelivery_lay = 2131298250;
  
  public static final int sureorder_adress_people = 2131298251;
  
  public static final int sureorder_adress_peoplevalue = 2131298252;
  
  public static final int sureorder_adress_righticon = 2131298253;
  
  public static final int sureorder_adress_sendtime = 2131298254;
  
  public static final int sureorder_adress_sendtime_lay = 2131298255;
  
  public static final int sureorder_adress_sendtimevalue = 2131298256;
  
  public static final int sureorder_backmoney_lay = 2131298257;
  
  public static final int sureorder_backmoney_title = 2131298258;
  
  public static final int sureorder_business_lay = 2131298259;
  
  public static final int sureorder_business_title = 2131298260;
  
  public static final int sureorder_business_value = 2131298261;
  
  public static final int sureorder_buybt = 2131298262;
  
  public static final int sureorder_buynumber_lay = 2131298263;
  
  public static final int sureorder_buynumber_title = 2131298264;
  
  public static final int sureorder_buynumber_value = 2131298265;
  
  public static final int sureorder_capacity_lay = 2131298266;
  
  public static final int sureorder_capacity_title = 2131298267;
  
  public static final int sureorder_capacity_value = 2131298268;
  
  public static final int sureorder_cheap_lay = 2131298269;
  
  public static final int sureorder_cheap_title = 2131298270;
  
  public static final int sureorder_cheap_value = 2131298271;
  
  public static final int sureorder_coupon_deduction_lay = 2131298272;
  
  public static final int sureorder_coupon_deduction_value = 2131298273;
  
  public static final int sureorder_coupon_lay = 2131298274;
  
  public static final int sureorder_coupon_value = 2131298275;
  
  public static final int sureorder_detail = 2131298276;
  
  public static final int sureorder_discount_lay = 2131298277;
  
  public static final int sureorder_discount_title = 2131298278;
  
  public static final int sureorder_img = 2131298279;
  
  public static final int sureorder_paymoney_lay = 2131298280;
  
  public static final int sureorder_paymoney_title = 2131298281;
  
  public static final int sureorder_paymoney_value = 2131298282;
  
  public static final int sureorder_typr_lay = 2131298283;
  
  /**
   * surfaceView1 precedes surface_container because 'V' (86) is below '_' (95).
   */
  public static final int surfaceView1 = 2131298284;
  
  public static final int surface_container = 2131298285;
  
  public static final int surface_view = 2131298286;
  
  public static final int sv_submit_success = 2131298287;
  
  /**
   * First name starting with 't', at position 2032 = 2131298288; the 's' names took positions 1796
   * to 2031, 236 constants.
   */
  public static final int tabMode = 2131298288;
  
  public static final int tab_indicator = 2131298289;
  
  public static final int tab_viewpager = 2131298290;
  
  public static final int tag_transition_group = 2131298291;
  
  public static final int tag_unhandled_key_event_manager = 2131298292;
  
  public static final int tag_unhandled_key_listeners = 2131298293;
  
  public static final int task_detail = 2131298294;
  
  public static final int task_event_counts = 2131298295;
  
  public static final int task_event_name = 2131298296;
  
  public static final int task_event_progress = 2131298297;
  
  public static final int task_event_status = 2131298298;
  
  public static final int task_icon = 2131298299;
  
  public static final int task_once_num = 2131298300;
  
  public static final int task_recyclerview = 2131298301;
  
  public static final int task_selected = 2131298302;
  
  /**
   * text, text2, textSpacerNoButtons and the other textXxx names precede
   * text_input_password_toggle, following the order prefix, digit, uppercase, underscore.
   */
  public static final int text = 2131298303;
  
  public static final int text2 = 2131298304;
  
  public static final int textSpacerNoButtons = 2131298305;
  
  public static final int textSpacerNoTitle = 2131298306;
  
  public static final int textStart = 2131298307;
  
  public static final int textView3 = 2131298308;
  
  public static final int textViewCancel = 2131298309;
  
  public static final int textViewFinish = 2131298310;
  
  public static final int textViewMaoHao = 2131298311;
  
  public static final int text_input_password_toggle = 2131298312;
  
  public static final int text_view = 2131298313;
  
  public static final int text_view_rotate = 2131298314;
  
  public static final int text_view_scale = 2131298315;
  
  public static final int textinput_counter = 2131298316;
  
  public static final int textinput_error = 2131298317;
  
  public static final int textinput_helper_text = 2131298318;
  
  /**
   * textinput_ names precede texture_view because 'i' (105) is below 'u' (117) at the fifth
   * character.
   */
  public static final int texture_view = 2131298319;
  
  public static final int third_app_dl_progress_text = 2131298320;
  
  public static final int third_app_dl_progressbar = 2131298321;
  
  public static final int third_app_warn_text = 2131298322;
  
  public static final int three_content = 2131298323;
  
  public static final int thumb = 2131298324;
  
  public static final int tilte_layout = 2131298325;
  
  public static final int tilte_laypout = 2131298326;
  
  public static final int time = 2131298327;
  
  public static final int time_slot = 2131298328;
  
  public static final int timepicker = 2131298329;
  
  public static final int timeslot = 2131298330;
  
  public static final int tip_rl = 2131298331;
  
  /**
   * title is a full prefix of titleBar, titleDividerNoCustom and every title_ name, so it takes
   * 2131298332, the lowest of them.
   */
  public static final int title = 2131298332;
  
  public static final int titleBar = 2131298333;
  
  public static final int titleDividerNoCustom = 2131298334;
  
  public static final int title_container = 2131298335;
  
  public static final int title_line = 2131298336;
  
  public static final int title_service = 2131298337;
  
  public static final int title_template = 2131298338;
  
  public static final int together = 2131298339;
  
  public static final int toolbar = 2131298340;
  
  public static final int toolbar_title = 2131298341;
  
  public static final int top = 2131298342;
  
  public static final int topPanel = 2131298343;
  
  public static final int top_layout = 2131298344;
  
  public static final int top_view = 2131298345;
  
  public static final int topic_content_tv = 2131298346;
  
  public static final int topic_img = 2131298347;
  
  public static final int topic_list_recyclerview = 2131298348;
  
  public static final int topic_subtitle_tv = 2131298349;
  
  public static final int topic_title_tv = 2131298350;
  
  public static final int total = 2131298351;
  
  public static final int touch_outside = 2131298352;
  
  public static final int transitionAlpha = 2131298353;
  
  public static final int transitionName = 2131298354;
  
  /**
   * transitionPosition (2131298355) and transition_position (2131298359) are distinct entries, as
   * are transitionTransform and transition_transform; code that reads one spelling never receives
   * the value of the other.
   */
  public static final int transitionPosition = 2131298355;
  
  public static final int transitionTransform = 2131298356;
  
  public static final int transition_current_scene = 2131298357;
  
  public static final int transition_layout_save = 2131298358;
  
  public static final int transition_position = 2131298359;
  
  public static final int transition_scene_layoutid_cache = 2131298360;
  
  public static final int transition_transform = 2131298361;
  
  public static final int turename_cardnum_edit = 2131298362;
  
  public static final int turename_cardnumrelay = 2131298363;
  
  public static final int turename_surebt = 2131298364;
  
  public static final int turename_truename_edit = 2131298365;
  
  public static final int turename_truenamerlay = 2131298366;
  
  /**
   * tv is a full prefix of every tvXxx and tv_ name, so it takes the lowest of them, 2131298367 at
   * position 2111.
   */
  public static final int tv = 2131298367;
  
  /**
   * tvBillPeriod through tvViewInvoice, 31 names at positions 2112 to 2142, sort ahead of every
   * tv_ name.
   */
  public static final int tvBillPeriod = 2131298368;
  
  public static final int tvBillRemark = 2131298369;
  
  public static final int tvContent = 2131298370;
  
  public static final int tvContractNo = 2131298371;
  
  public static final int tvFinish = 2131298372;
  
  public static final int tvGalleryFolder = 2131298373;
  
  public static final int tvGalleryFolderName = 2131298374;
  
  public static final int tvGalleryPhotoNum = 2131298375;
  
  public static final int tvInvoice = 2131298376;
  
  public static final int tvInvoiceAccess = 2131298377;
  
  public static final int tvInvoiceAmount = 2131298378;
  
  public static final int tvInvoiceCode = 2131298379;
  
  public static final int tvInvoiceContent = 2131298380;
  
  public static final int tvInvoiceDepartment = 2131298381;
  
  public static final int tvInvoiceExplain = 2131298382;
  
  public static final int tvInvoiceMoney = 2131298383;
  
  public static final int tvInvoiceNo = 2131298384;
  
  public static final int tvInvoicePerson = 2131298385;
  
  public static final int tvInvoiceRemark = 2131298386;
  
  public static final int tvInvoiceState = 2131298387;
  
  public static final int tvInvoiceTitle = 2131298388;
  
  public static final int tvInvoiceType = 2131298389;
  
  public static final int tvPageCount = 2131298390;
  
  public static final int tvReason = 2131298391;
  
  public static final int tvSend = 2131298392;
  
  public static final int tvSendEmail = 2131298393;
  
  public static final int tvTakerEmail = 2131298394;
  
  public static final int tvTakerEmailTitle = 2131298395;
  
  public static final int tvTakerPhone = 2131298396;
  
  public static final int tvTitle = 2131298397;
  
  public static final int tvViewInvoice = 2131298398;
  
  /**
   * The tv_ run covers positions 2143 to 2464, 322 constants, that is 2131298399 to 2131298720.
   */
  public static final int tv_activity_tip = 2131298399;
  
  public static final int tv_add_visitor = 2131298400;
  
  public static final int tv_address = 2131298401;
  
  public static final int tv_address_txt = 2131298402;
  
  public static final int tv_again_invite = 2131298403;
  
  public static final int tv_album = 2131298404;
  
  public static final int tv_all_pro = 2131298405;
  
  public static final int tv_all_pro1 = 2131298406;
  
  public static final int tv_all_pro2 = 2131298407;
  
  public static final int tv_all_pro3 = 2131298408;
  
  public static final int tv_ammeter = 2131298409;
  
  public static final int tv_amount = 2131298410;
  
  public static final int tv_amount_desc = 2131298411;
  
  public static final int tv_amount_txt = 2131298412;
  
  public static final int tv_anount_paid = 2131298413;
  
  public static final int tv_apply = 2131298414;
  
  public static final int tv_apply_date = 2131298415;
  
  public static final int tv_apply_state = 2131298416;
  
  public static final int tv_area = 2131298417;
  
  public static final int tv_attr = 2131298418;
  
  public static final int tv_balance = 2131298419;
  
  public static final int tv_balance_title = 2131298420;
  
  public static final int tv_be_pay = 2131298421;
  
  public static final int tv_be_pay_txt = 2131298422;
  
  public static final int tv_bill = 2131298423;
  
  public static final int tv_bill_anount = 2131298424;
  
  public static final int tv_billing_cycle = 2131298425;
  
  public static final int tv_billing_number = 2131298426;
  
  public static final int tv_birth = 2131298427;
  
  public static final int tv_birth_desc = 2131298428;
  
  public static final int tv_build = 2131298429;
  
  public static final int tv_build_txt = 2131298430;
  
  public static final int tv_buy = 2131298431;
  
  public static final int tv_camera = 2131298432;
  
  public static final int tv_can_installment_money = 2131298433;
  
  public static final int tv_can_superimposed_use = 2131298434;
  
  public static final int tv_cancel = 2131298435;
  
  public static final int tv_capacity = 2131298436;
  
  public static final int tv_card_no = 2131298437;
  
  public static final int tv_card_no_copy = 2131298438;
  
  public static final int tv_card_pwd = 2131298439;
  
  public static final int tv_card_pwd_copy = 2131298440;
  
  public static final int tv_card_value = 2131298441;
  
  public static final int tv_cardnum = 2131298442;
  
  public static final int tv_choice_coupon_desc = 2131298443;
  
  public static final int tv_choice_storedcard_desc = 2131298444;
  
  public static final int tv_choose_reason = 2131298445;
  
  public static final int tv_commodity = 2131298446;
  
  public static final int tv_companyArea = 2131298447;
  
  public static final int tv_companyAreaDetail_desc = 2131298448;
  
  public static final int tv_companyArea_desc = 2131298449;
  
  public static final int tv_companyName_desc = 2131298450;
  
  public static final int tv_complaint = 2131298451;
  
  public static final int tv_complaint_desc = 2131298452;
  
  public static final int tv_complaint_number = 2131298453;
  
  public static final int tv_complaint_state = 2131298454;
  
  public static final int tv_complaint_time = 2131298455;
  
  public static final int tv_complaint_type = 2131298456;
  
  public static final int tv_complete_tip = 2131298457;
  
  public static final int tv_confirm = 2131298458;
  
  public static final int tv_contact = 2131298459;
  
  public static final int tv_content = 2131298460;
  
  public static final int tv_contract = 2131298461;
  
  public static final int tv_contract_number = 2131298462;
  
  public static final int tv_contract_property = 2131298463;
  
  public static final int tv_contract_state = 2131298464;
  
  public static final int tv_contract_type = 2131298465;
  
  public static final int tv_contracts = 2131298466;
  
  public static final int tv_count = 2131298467;
  
  public static final int tv_count_txt = 2131298468;
  
  public static final int tv_countdown = 2131298469;
  
  public static final int tv_couponnum = 2131298470;
  
  public static final int tv_current = 2131298471;
  
  public static final int tv_customer_desc = 2131298472;
  
  public static final int tv_date = 2131298473;
  
  public static final int tv_delete = 2131298474;
  
  public static final int tv_deposit = 2131298475;
  
  public static final int tv_desc = 2131298476;
  
  public static final int tv_desc_grey = 2131298477;
  
  public static final int tv_describe = 2131298478;
  
  public static final int tv_detail = 2131298479;
  
  public static final int tv_details_charges = 2131298480;
  
  public static final int tv_dic = 2131298481;
  
  public static final int tv_discount = 2131298482;
  
  public static final int tv_discountAmount = 2131298483;
  
  public static final int tv_dist = 2131298484;
  
  public static final int tv_done = 2131298485;
  
  public static final int tv_duration = 2131298486;
  
  public static final int tv_edu = 2131298487;
  
  public static final int tv_edu_time = 2131298488;
  
  public static final int tv_education = 2131298489;
  
  public static final int tv_effort_share = 2131298490;
  
  public static final int tv_emotion = 2131298491;
  
  public static final int tv_emotion_desc = 2131298492;
  
  public static final int tv_end_time = 2131298493;
  
  public static final int tv_entrance_year = 2131298494;
  
  /**
   * tv_every_money_pay is a full prefix of the three numbered forms, so the four hold 2131298495
   * to 2131298498 in that order.
   */
  public static final int tv_every_money_pay = 2131298495;
  
  public static final int tv_every_money_pay1 = 2131298496;
  
  public static final int tv_every_money_pay2 = 2131298497;
  
  public static final int tv_every_money_pay3 = 2131298498;
  
  public static final int tv_every_pay = 2131298499;
  
  public static final int tv_every_rate = 2131298500;
  
  public static final int tv_expand_collapse = 2131298501;
  
  public static final int tv_fail = 2131298502;
  
  public static final int tv_feetype = 2131298503;
  
  public static final int tv_gender = 2131298504;
  
  public static final int tv_gender_desc = 2131298505;
  
  public static final int tv_gender_phone = 2131298506;
  
  public static final int tv_geographical_position = 2131298507;
  
  public static final int tv_get_amount = 2131298508;
  
  public static final int tv_go = 2131298509;
  
  public static final int tv_go_back = 2131298510;
  
  public static final int tv_go_time = 2131298511;
  
  public static final int tv_help_value = 2131298512;
  
  public static final int tv_hint = 2131298513;
  
  public static final int tv_hot = 2131298514;
  
  public static final int tv_hotel_long = 2131298515;
  
  public static final int tv_hotel_time = 2131298516;
  
  public static final int tv_hour = 2131298517;
  
  public static final int tv_houseName = 2131298518;
  
  public static final int tv_house_guard = 2131298519;
  
  public static final int tv_house_num = 2131298520;
  
  public static final int tv_idCard = 2131298521;
  
  public static final int tv_indicator = 2131298522;
  
  public static final int tv_industry = 2131298523;
  
  public static final int tv_info = 2131298524;
  
  public static final int tv_info_tip = 2131298525;
  
  public static final int tv_input_text_size = 2131298526;
  
  public static final int tv_installment_money = 2131298527;
  
  public static final int tv_instructions = 2131298528;
  
  public static final int tv_instructions_tip = 2131298529;
  
  public static final int tv_integral = 2131298530;
  
  public static final int tv_invite_num = 2131298531;
  
  public static final int tv_job = 2131298532;
  
  public static final int tv_kind = 2131298533;
  
  public static final int tv_label = 2131298534;
  
  public static final int tv_lease_finish = 2131298535;
  
  public static final int tv_lease_house_name_desc = 2131298536;
  
  public static final int tv_lease_start = 2131298537;
  
  public static final int tv_lease_term = 2131298538;
  
  public static final int tv_like = 2131298539;
  
  public static final int tv_location = 2131298540;
  
  public static final int tv_lock = 2131298541;
  
  public static final int tv_look_key = 2131298542;
  
  public static final int tv_map = 2131298543;
  
  public static final int tv_member_level = 2131298544;
  
  public static final int tv_message_type = 2131298545;
  
  public static final int tv_metro = 2131298546;
  
  public static final int tv_minute = 2131298547;
  
  public static final int tv_more_activity = 2131298548;
  
  public static final int tv_more_attitude = 2131298549;
  
  public static final int tv_more_life = 2131298550;
  
  public static final int tv_more_story = 2131298551;
  
  public static final int tv_more_wonderful = 2131298552;
  
  public static final int tv_more_young_hot = 2131298553;
  
  public static final int tv_more_young_life = 2131298554;
  
  public static final int tv_my_join_num = 2131298555;
  
  public static final int tv_name = 2131298556;
  
  public static final int tv_name_txt = 2131298557;
  
  public static final int tv_new_price = 2131298558;
  
  public static final int tv_no = 2131298559;
  
  public static final int tv_no_more = 2131298560;
  
  public static final int tv_no_title = 2131298561;
  
  public static final int tv_no_value = 2131298562;
  
  public static final int tv_none = 2131298563;
  
  public static final int tv_nopassword_hint = 2131298564;
  
  public static final int tv_norm = 2131298565;
  
  public static final int tv_normal = 2131298566;
  
  public static final int tv_notic = 2131298567;
  
  public static final int tv_notice = 2131298568;
  
  public static final int tv_number = 2131298569;
  
  public static final int tv_old_price = 2131298570;
  
  public static final int tv_old_price2 = 2131298571;
  
  public static final int tv_on_server = 2131298572;
  
  public static final int tv_one = 2131298573;
  
  public static final int tv_order_desc = 2131298574;
  
  public static final int tv_order_elaborate = 2131298575;
  
  public static final int tv_order_number = 2131298576;
  
  public static final int tv_order_result = 2131298577;
  
  public static final int tv_order_state = 2131298578;
  
  public static final int tv_origin_price = 2131298579;
  
  public static final int tv_original_price = 2131298580;
  
  public static final int tv_own = 2131298581;
  
  public static final int tv_paid = 2131298582;
  
  public static final int tv_password = 2131298583;
  
  /**
   * tv_password_1 to tv_password_6 hold six consecutive values, 2131298584 to 2131298589, in digit
   * order.
   */
  public static final int tv_password_1 = 2131298584;
  
  public static final int tv_password_2 = 2131298585;
  
  public static final int tv_password_3 = 2131298586;
  
  public static final int tv_password_4 = 2131298587;
  
  public static final int tv_password_5 = 2131298588;
  
  public static final int tv_password_6 = 2131298589;
  
  public static final int tv_pay_no = 2131298590;
  
  public static final int tv_pay_no_txt = 2131298591;
  
  public static final int tv_pay_now = 2131298592;
  
  public static final int tv_pay_result = 2131298593;
  
  public static final int tv_pay_type = 2131298594;
  
  public static final int tv_pay_type_txt = 2131298595;
  
  public static final int tv_payment_amount = 2131298596;
  
  public static final int tv_payment_amount_desc = 2131298597;
  
  public static final int tv_payment_date = 2131298598;
  
  public static final int tv_phone = 2131298599;
  
  public static final int tv_picture_num = 2131298600;
  
  public static final int tv_pj = 2131298601;
  
  public static final int tv_pj_property = 2131298602;
  
  public static final int tv_pj_time = 2131298603;
  
  public static final int tv_pj_type = 2131298604;
  
  public static final int tv_points = 2131298605;
  
  public static final int tv_poke = 2131298606;
  
  public static final int tv_price = 2131298607;
  
  public static final int tv_price2 = 2131298608;
  
  public static final int tv_pro = 2131298609;
  
  public static final int tv_product = 2131298610;
  
  public static final int tv_project = 2131298611;
  
  public static final int tv_prompt = 2131298612;
  
  public static final int tv_property_name = 2131298613;
  
  public static final int tv_qingchun_tip = 2131298614;
  
  public static final int tv_real_amount = 2131298615;
  
  public static final int tv_reason = 2131298616;
  
  public static final int tv_rec_key = 2131298617;
  
  public static final int tv_rechargePower = 2131298618;
  
  public static final int tv_recommend_more = 2131298619;
  
  public static final int tv_recommend_project = 2131298620;
  
  public static final int tv_recommend_time = 2131298621;
  
  public static final int tv_refund = 2131298622;
  
  public static final int tv_register = 2131298623;
  
  public static final int tv_relationship = 2131298624;
  
  public static final int tv_release_time = 2131298625;
  
  public static final int tv_remark = 2131298626;
  
  public static final int tv_rent = 2131298627;
  
  public static final int tv_rent_date = 2131298628;
  
  public static final int tv_rent_reason = 2131298629;
  
  public static final int tv_rent_type = 2131298630;
  
  public static final int tv_renter_gender = 2131298631;
  
  public static final int tv_renter_id_type = 2131298632;
  
  public static final int tv_renter_type = 2131298633;
  
  public static final int tv_repair = 2131298634;
  
  public static final int tv_repair_time = 2131298635;
  
  public static final int tv_repair_type = 2131298636;
  
  public static final int tv_reply = 2131298637;
  
  public static final int tv_reporting_time = 2131298638;
  
  public static final int tv_reserve = 2131298639;
  
  public static final int tv_reset = 2131298640;
  
  public static final int tv_result = 2131298641;
  
  public static final int tv_reward_method = 2131298642;
  
  public static final int tv_reward_status = 2131298643;
  
  public static final int tv_room_name = 2131298644;
  
  public static final int tv_rule = 2131298645;
  
  public static final int tv_save_image = 2131298646;
  
  public static final int tv_school = 2131298647;
  
  public static final int tv_score = 2131298648;
  
  public static final int tv_search = 2131298649;
  
  public static final int tv_second = 2131298650;
  
  public static final int tv_selected = 2131298651;
  
  public static final int tv_self = 2131298652;
  
  public static final int tv_send_count = 2131298653;
  
  public static final int tv_send_count_txt = 2131298654;
  
  public static final int tv_send_email = 2131298655;
  
  public static final int tv_send_pend = 2131298656;
  
  public static final int tv_send_pend_txt = 2131298657;
  
  public static final int tv_send_time = 2131298658;
  
  public static final int tv_send_time_txt = 2131298659;
  
  public static final int tv_send_type = 2131298660;
  
  public static final int tv_send_type_txt = 2131298661;
  
  public static final int tv_service_tip = 2131298662;
  
  public static final int tv_servivce_time = 2131298663;
  
  public static final int tv_sex = 2131298664;
  
  public static final int tv_share = 2131298665;
  
  public static final int tv_show = 2131298666;
  
  public static final int tv_show_details = 2131298667;
  
  public static final int tv_show_time = 2131298668;
  
  public static final int tv_show_title = 2131298669;
  
  public static final int tv_show_view = 2131298670;
  
  public static final int tv_show_wallte = 2131298671;
  
  public static final int tv_sign_tips = 2131298672;
  
  public static final int tv_single_use = 2131298673;
  
  public static final int tv_special = 2131298674;
  
  public static final int tv_splite1 = 2131298675;
  
  public static final int tv_splite2 = 2131298676;
  
  public static final int tv_start_time = 2131298677;
  
  public static final int tv_state = 2131298678;
  
  public static final int tv_statement_date = 2131298679;
  
  public static final int tv_station = 2131298680;
  
  public static final int tv_status = 2131298681;
  
  public static final int tv_submit = 2131298682;
  
  public static final int tv_subscribe = 2131298683;
  
  public static final int tv_success = 2131298684;
  
  public static final int tv_sure = 2131298685;
  
  public static final int tv_surrender_date = 2131298686;
  
  public static final int tv_tax_amount = 2131298687;
  
  public static final int tv_tenant_information = 2131298688;
  
  public static final int tv_tenant_name = 2131298689;
  
  public static final int tv_term = 2131298690;
  
  public static final int tv_time = 2131298691;
  
  public static final int tv_time_title = 2131298692;
  
  public static final int tv_tips = 2131298693;
  
  public static final int tv_title = 2131298694;
  
  public static final int tv_title_center = 2131298695;
  
  public static final int tv_title_right = 2131298696;
  
  public static final int tv_total = 2131298697;
  
  public static final int tv_totalAmount = 2131298698;
  
  public static final int tv_totalAmount_title = 2131298699;
  
  public static final int tv_total_amount = 2131298700;
  
  public static final int tv_total_key = 2131298701;
  
  public static final int tv_transaction_number = 2131298702;
  
  public static final int tv_transaction_time = 2131298703;
  
  public static final int tv_two = 2131298704;
  
  public static final int tv_txt = 2131298705;
  
  public static final int tv_type = 2131298706;
  
  public static final int tv_type_name = 2131298707;
  
  public static final int tv_un_selected = 2131298708;
  
  public static final int tv_update_note = 2131298709;
  
  public static final int tv_use_project = 2131298710;
  
  public static final int tv_value = 2131298711;
  
  public static final int tv_version = 2131298712;
  
  public static final int tv_view_order = 2131298713;
  
  public static final int tv_view_time = 2131298714;
  
  public static final int tv_visitor_time = 2131298715;
  
  public static final int tv_wait_pay = 2131298716;
  
  public static final int tv_wallet = 2131298717;
  
  public static final int tv_warn = 2131298718;
  
  public static final int tv_way_title = 2131298719;
  
  public static final int tv_way_value = 2131298720;
  
  public static final int txtCancel = 2131298721;
  
  public static final int txtConfirm = 2131298722;
  
  public static final int txtDesc = 2131298723;
  
  /**
   * txtDialogCancel (2131298724) and txtDialogcancle (2131298727) differ in case and letter order.
   * They are distinct entries, and txtDialogConfirm and txtDialogTitle fall between them because
   * 'T' (84) is below 'c' (99).
   */
  public static final int txtDialogCancel = 2131298724;
  
  public static final int txtDialogConfirm = 2131298725;
  
  public static final int txtDialogTitle = 2131298726;
  
  public static final int txtDialogcancle = 2131298727;
  
  public static final int txtDialogview = 2131298728;
  
  public static final int txtPage = 2131298729;
  
  public static final int txtSubTitle = 2131298730;
  
  public static final int txtTitle = 2131298731;
  
  public static final int type_form_row = 2131298732;
  
  /**
   * First name starting with 'u', at position 2477 = 2131298733. The 't' names took positions 2032
   * to 2476, 445 constants, more than any other starting letter.
   */
  public static final int ucrop = 2131298733;
  
  public static final int ucrop_frame = 2131298734;
  
  public static final int ucrop_photobox = 2131298735;
  
  public static final int uniform = 2131298736;
  
  public static final int unlabeled = 2131298737;
  
  public static final int up = 2131298738;
  
  public static final int useLogo = 2131298739;
  
  public static final int userinfo_alias_edt = 2131298740;
  
  public static final int userinfo_alias_name = 2131298741;
  
  public static final int userinfo_alias_relay = 2131298742;
  
  public static final int userinfo_edu_auth = 2131298743;
  
  public static final int userinfo_edu_relay = 2131298744;
  
  public static final int userinfo_img_iv = 2131298745;
  
  public static final int userinfo_img_relay = 2131298746;
  
  public static final int userinfo_img_txt = 2131298747;
  
  public static final int userinfo_interest_auth = 2131298748;
  
  public static final int userinfo_interest_relay = 2131298749;
  
  public static final int userinfo_mobile_name = 2131298750;
  
  public static final int userinfo_mobile_relay = 2131298751;
  
  public static final int userinfo_mobile_txt = 2131298752;
  
  public static final int userinfo_trueinfo_auth = 2131298753;
  
  public static final int userinfo_trueinfo_edu = 2131298754;
  
  public static final int userinfo_trueinfo_interest = 2131298755;
  
  public static final int userinfo_trueinfo_relay = 2131298756;
  
  public static final int userinfo_trueinfo_truename = 2131298757;
  
  public static final int userinfo_trueinfo_work = 2131298758;
  
  public static final int userinfo_work_auth = 2131298759;
  
  public static final int userinfo_work_relay = 2131298760;
  
  /**
   * userionfo_ follows the userinfo_ names because the sixth character 'n' (110) is below 'o'
   * (111).
   */
  public static final int userionfo_surebt = 2131298761;
  
  /**
   * First name starting with 'v', at position 2506 = 2131298762; the 'u' names took positions 2477
   * to 2505, 29 constants.
   */
  public static final int vGalleryLine = 2131298762;
  
  public static final int vGalleryPhotoMask = 2131298763;
  
  public static final int v_divider = 2131298764;
  
  public static final int verification_code_tip_tv = 2131298765;
  
  public static final int verification_code_tv = 2131298766;
  
  public static final int verification_edt = 2131298767;
  
  public static final int verification_et = 2131298768;
  
  public static final int verification_login = 2131298769;
  
  public static final int verification_login_bottom = 2131298770;
  
  public static final int verification_rl = 2131298771;
  
  public static final int version_layout = 2131298772;
  
  public static final int version_textview = 2131298773;
  
  public static final int vertical = 2131298774;
  
  public static final int view = 2131298775;
  
  public static final int view1 = 2131298776;
  
  public static final int view2 = 2131298777;
  
  public static final int view3_tip = 2131298778;
  
  /**
   * viewPager (2131298779), view_pager (2131298802) and viewpager (2131298813) are three distinct
   * entries: uppercase 'P' sorts before '_', which sorts before lowercase 'p'.
   */
  public static final int viewPager = 2131298779;
  
  public static final int view_area1 = 2131298780;
  
  public static final int view_area2 = 2131298781;
  
  public static final int view_bottom_bg = 2131298782;
  
  public static final int view_bottom_buttons_centerline = 2131298783;
  
  public static final int view_bottom_line = 2131298784;
  
  public static final int view_cancel = 2131298785;
  
  public static final int view_center = 2131298786;
  
  public static final int view_count_down = 2131298787;
  
  public static final int view_guide = 2131298788;
  
  public static final int view_left = 2131298789;
  
  public static final int view_left_bottom_line = 2131298790;
  
  public static final int view_line = 2131298791;
  
  public static final int view_line_annex = 2131298792;
  
  public static final int view_linkage = 2131298793;
  
  public static final int view_load_more_end = 2131298794;
  
  public static final int view_load_more_fail = 2131298795;
  
  public static final int view_load_more_loading = 2131298796;
  
  public static final int view_message_icon = 2131298797;
  
  public static final int view_metro1 = 2131298798;
  
  public static final int view_metro2 = 2131298799;
  
  public static final int view_offset_helper = 2131298800;
  
  public static final int view_overlay = 2131298801;
  
  public static final int view_pager = 2131298802;
  
  public static final int view_posi_tv = 2131298803;
  
  public static final int view_rcv_topline = 2131298804;
  
  public static final int view_right = 2131298805;
  
  public static final int view_right2 = 2131298806;
  
  public static final int view_shadow = 2131298807;
  
  public static final int view_top_bg = 2131298808;
  
  public static final int view_top_space = 2131298809;
  
  public static final int view_type_tv = 2131298810;
  
  public static final int view_unread = 2131298811;
  
  public static final int view_viewpager = 2131298812;
  
  public static final int viewpager = 2131298813;
  
  public static final int visible = 2131298814;
  
  public static final int volume_progressbar = 2131298815;
  
  /**
   * First name starting with 'w', at position 2560 = 2131298816; the 'v' names took positions 2506
   * to 2559, 54 constants.
   */
  public static final int wallet_ll_bankcard = 2131298816;
  
  public static final int wallet_ll_coupon = 2131298817;
  
  public static final int wallet_ll_store_card = 2131298818;
  
  public static final int wallet_ll_withdraw = 2131298819;
  
  public static final int wallet_rv = 2131298820;
  
  public static final int wallet_rv_details = 2131298821;
  
  public static final int wallet_tv_amount = 2131298822;
  
  public static final int wallet_tv_detail = 2131298823;
  
  public static final int wallet_tv_state = 2131298824;
  
  public static final int wallet_tv_time = 2131298825;
  
  public static final int wallet_tv_type = 2131298826;
  
  public static final int wallet_txt_balance = 2131298827;
  
  public static final int wallet_txt_cardNum = 2131298828;
  
  public static final int wallet_txt_coupon_num = 2131298829;
  
  public static final int wallet_txt_store_card_num = 2131298830;
  
  public static final int web_main = 2131298831;
  
  public static final int web_parent_layout_id = 2131298832;
  
  public static final int webview = 2131298833;
  
  public static final int when_playing = 2131298834;
  
  public static final int widget_container = 2131298835;
  
  /**
   * withText precedes the withdraw_ names because 'T' (84) is below 'd' (100).
   */
  public static final int withText = 2131298836;
  
  public static final int withdraw_btn_again = 2131298837;
  
  public static final int withdraw_btn_back = 2131298838;
  
  public static final int withdraw_btn_back1 = 2131298839;
  
  public static final int withdraw_btn_back2 = 2131298840;
  
  public static final int withdraw_btn_confirm = 2131298841;
  
  public static final int withdraw_et_sum = 2131298842;
  
  public static final int withdraw_et_verify = 2131298843;
  
  public static final int withdraw_img_total = 2131298844;
  
  public static final int withdraw_ll_sum = 2131298845;
  
  public static final int withdraw_ll_total = 2131298846;
  
  public static final int withdraw_tv_bankInfo = 2131298847;
  
  public static final int withdraw_tv_bankName = 2131298848;
  
  public static final int withdraw_tv_cardInfo = 2131298849;
  
  public static final int withdraw_tv_cardName = 2131298850;
  
  public static final int withdraw_tv_cardNum = 2131298851;
  
  public static final int withdraw_tv_cardType = 2131298852;
  
  public static final int withdraw_tv_changePhone = 2131298853;
  
  public static final int withdraw_tv_commit = 2131298854;
  
  public static final int withdraw_tv_expense = 2131298855;
  
  public static final int withdraw_tv_fee = 2131298856;
  
  public static final int withdraw_tv_getVerify = 2131298857;
  
  public static final int withdraw_tv_mobile = 2131298858;
  
  public static final int withdraw_tv_receive = 2131298859;
  
  public static final int withdraw_tv_sum = 2131298860;
  
  public static final int withdraw_tv_total = 2131298861;
  
  public static final int withdraw_view_no = 2131298862;
  
  public static final int withdraw_view_selectBank = 2131298863;
  
  public static final int withdraw_view_yes = 2131298864;
  
  public static final int wll_inner_items = 2131298865;
  
  /**
   * wrap, wrap_content and the wrapper_ names follow the order prefix, then '_' (95), then 'p'
   * (112).
   */
  public static final int wrap = 2131298866;
  
  public static final int wrap_content = 2131298867;
  
  public static final int wrapper_controls = 2131298868;
  
  public static final int wrapper_reset_rotate = 2131298869;
  
  public static final int wrapper_rotate_by_angle = 2131298870;
  
  public static final int wrapper_states = 2131298871;
  
  /**
   * Differs from XRecyclerView only in case, yet they sit 2616 - 18 = 2598 positions apart,
   * 2131298872 against 2131296274. The 'w' names before it took positions 2560 to 2615, 56
   * constants.
   */
  public static final int xrecyclerview = 2131298872;
  
  public static final int xuzhi_content_tv = 2131298873;
  
  public static final int xuzhi_title_tv = 2131298874;
  
  /**
   * The only name starting with 'y', at position 2619 = 2131298875.
   */
  public static final int year = 2131298875;
  
  public static final int zhifu_amount_tv = 2131298876;
  
  public static final int zhifu_title_tv = 2131298877;
  
  /**
   * zoom is a full prefix of zoom_sv, so the two hold 2131298878 and 2131298879.
   */
  public static final int zoom = 2131298878;
  
  /**
   * Last and largest value: 2131296256 + 2623 = 2131298879, which is 2147483647 - 2131298879 =
   * 16184768 below Integer.MAX_VALUE, so every value in the table is a positive int.
   */
  public static final int zoom_sv = 2131298879;
  
  /**
   * Private and empty, so no instance is ever created; the type has no instance fields for one to
   * hold.
   */
  private R$id() {}
}
