package com.misavik.bakerystory42;

public final class R {
    public static final class anim {
        public static final int animated_label=0x7f040000;
        public static final int fade_out=0x7f040001;
        public static final int flip_hide=0x7f040002;
        public static final int flip_show=0x7f040003;
        public static final int hide_collection_dialog=0x7f040004;
        public static final int hide_info_message=0x7f040005;
        public static final int promotion_fade_in=0x7f040006;
        public static final int promotion_slide_down=0x7f040007;
        public static final int promotion_slide_up_out=0x7f040008;
        public static final int show_collection_dialog=0x7f040009;
        public static final int show_info_message=0x7f04000a;
        public static final int slide_down=0x7f04000b;
        public static final int slide_down_in=0x7f04000c;
        public static final int slide_in_to_right=0x7f04000d;
        public static final int slide_left=0x7f04000e;
        public static final int slide_out=0x7f04000f;
        public static final int slide_out_from_right=0x7f040010;
        public static final int slide_right=0x7f040011;
        public static final int slide_up=0x7f040012;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int background=0x7f01001b;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int foreground=0x7f01001a;
        public static final int innerShadowColor=0x7f010011;
        public static final int innerShadowDx=0x7f010013;
        public static final int innerShadowDy=0x7f010014;
        public static final int innerShadowRadius=0x7f010012;
        public static final int mapType=0x7f010003;
        public static final int outerShadowColor=0x7f010015;
        public static final int outerShadowDx=0x7f010017;
        public static final int outerShadowDy=0x7f010018;
        public static final int outerShadowRadius=0x7f010016;
        public static final int strokeColor=0x7f01001e;
        public static final int strokeJoinStyle=0x7f01001f;
        public static final int strokeMiter=0x7f01001d;
        public static final int strokeWidth=0x7f01001c;
        public static final int typeface=0x7f010019;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
    }
    public static final class color {
        public static final int common_action_bar_splitter=0x7f060009;
        public static final int common_signin_btn_dark_text_default=0x7f060000;
        public static final int common_signin_btn_dark_text_disabled=0x7f060002;
        public static final int common_signin_btn_dark_text_focused=0x7f060003;
        public static final int common_signin_btn_dark_text_pressed=0x7f060001;
        public static final int common_signin_btn_default_background=0x7f060008;
        public static final int common_signin_btn_light_text_default=0x7f060004;
        public static final int common_signin_btn_light_text_disabled=0x7f060006;
        public static final int common_signin_btn_light_text_focused=0x7f060007;
        public static final int common_signin_btn_light_text_pressed=0x7f060005;
        public static final int common_signin_btn_text_dark=0x7f060029;
        public static final int common_signin_btn_text_light=0x7f06002a;
        public static final int contents_bg=0x7f06000a;
        public static final int controls_bg=0x7f06000b;
        public static final int s10_foreground=0x7f060023;
        public static final int s10_oshadow=0x7f060025;
        public static final int s10_stroke=0x7f060024;
        public static final int s11_foreground=0x7f060026;
        public static final int s11_oshadow=0x7f060028;
        public static final int s11_stroke=0x7f060027;
        public static final int s1_egradient=0x7f06000f;
        public static final int s1_oshadow=0x7f06000d;
        public static final int s1_sgradient=0x7f06000e;
        public static final int s1_stroke=0x7f06000c;
        public static final int s2_stroke=0x7f060010;
        public static final int s3_stroke=0x7f060011;
        public static final int s4_stroke=0x7f060012;
        public static final int s5_foreground=0x7f060013;
        public static final int s5_ishadow=0x7f060015;
        public static final int s5_stroke=0x7f060014;
        public static final int s6_foreground=0x7f060016;
        public static final int s6_oshadow=0x7f060017;
        public static final int s7_foreground=0x7f060018;
        public static final int s7_oshadow=0x7f06001a;
        public static final int s7_stroke=0x7f060019;
        public static final int s8_background=0x7f06001c;
        public static final int s8_foreground=0x7f06001b;
        public static final int s8_oshadow=0x7f06001e;
        public static final int s8_stroke=0x7f06001d;
        public static final int s9_foreground=0x7f06001f;
        public static final int s9_ishadow=0x7f060021;
        public static final int s9_oshadow=0x7f060022;
        public static final int s9_stroke=0x7f060020;
        public static final int textcolor_s8account_confirmation_view_btn_001=0x7f06002b;
        public static final int textcolor_s8account_selection_view_btn_001=0x7f06002c;
        public static final int textcolor_s8account_setting_dialog_view_btn_001=0x7f06002d;
        public static final int textcolor_s8create_account_view_btn_001=0x7f06002e;
        public static final int textcolor_s8login_view_btn_003=0x7f06002f;
    }
    public static final class drawable {
        public static final int achievements_itemrow_backgr=0x7f020000;
        public static final int arrow_left_color_2=0x7f020001;
        public static final int arrow_right_color_2=0x7f020002;
        public static final int avatar_boy=0x7f020003;
        public static final int avatar_boy_thumb=0x7f020004;
        public static final int avatar_button_remove_item=0x7f020005;
        public static final int avatar_girl=0x7f020006;
        public static final int avatar_girl_thumb=0x7f020007;
        public static final int avatar_item_shape=0x7f020008;
        public static final int avatar_item_shape_selected=0x7f020009;
        public static final int avatar_market_tab_category_shape=0x7f02000a;
        public static final int avatar_market_tab_category_shape_selected=0x7f02000b;
        public static final int avatar_market_tab_subcategory_shape=0x7f02000c;
        public static final int avatar_market_tab_subcategory_shape_selected=0x7f02000d;
        public static final int avatar_separator=0x7f02000e;
        public static final int back_button=0x7f02000f;
        public static final int bakery_table=0x7f020010;
        public static final int bonus_curr_day_backgr=0x7f020011;
        public static final int bonus_next_day_backgr=0x7f020012;
        public static final int bonus_prev_day_backgr=0x7f020013;
        public static final int btn_s8account_settings=0x7f020014;
        public static final int btn_s8back_grey=0x7f020015;
        public static final int btn_s8back_white=0x7f020016;
        public static final int btn_s8close_grey=0x7f020017;
        public static final int btn_s8close_white=0x7f020018;
        public static final int btn_s8close_white_down=0x7f020019;
        public static final int btn_s8fb_login_3sliced=0x7f02001a;
        public static final int btn_s8fb_login_3sliced_down=0x7f02001b;
        public static final int camera_close_button=0x7f02001c;
        public static final int camera_frame_bottom_left=0x7f02001d;
        public static final int camera_frame_bottom_right=0x7f02001e;
        public static final int camera_frame_inside=0x7f02001f;
        public static final int camera_frame_overlay=0x7f020020;
        public static final int camera_frame_top_left=0x7f020021;
        public static final int camera_frame_top_right=0x7f020022;
        public static final int camera_snap_button=0x7f020023;
        public static final int cash_container=0x7f020024;
        public static final int category10_11_button=0x7f020025;
        public static final int category10_12_button=0x7f020026;
        public static final int category10_13_button=0x7f020027;
        public static final int category10_14_button=0x7f020028;
        public static final int category10_21_button=0x7f020029;
        public static final int category10_22_button=0x7f02002a;
        public static final int category10_23_button=0x7f02002b;
        public static final int category_button_all=0x7f02002c;
        public static final int category_tab_sample=0x7f02002d;
        public static final int chain_quest_icon_backgr=0x7f02002e;
        public static final int chain_quest_list_backgr=0x7f02002f;
        public static final int chain_quest_list_header_backgr=0x7f020030;
        public static final int chain_quest_reward=0x7f020031;
        public static final int chain_quest_row_backgr=0x7f020032;
        public static final int check_mark=0x7f020033;
        public static final int close_button=0x7f020034;
        public static final int close_button_gems=0x7f020035;
        public static final int close_button_sm=0x7f020036;
        public static final int coins_add_button=0x7f020037;
        public static final int coins_bar_button=0x7f020038;
        public static final int coins_no_shadow=0x7f020039;
        public static final int coins_small=0x7f02003a;
        public static final int coins_small_bluebg=0x7f02003b;
        public static final int coins_xsmall=0x7f02003c;
        public static final int collectible_thumb=0x7f02003d;
        public static final int collection_completed_label=0x7f02003e;
        public static final int collection_congratulations=0x7f02003f;
        public static final int collection_earned=0x7f020040;
        public static final int collection_found_backgr=0x7f020041;
        public static final int collection_frame=0x7f020042;
        public static final int collection_mastery_backgr=0x7f020043;
        public static final int collection_mastery_glove=0x7f020044;
        public static final int collection_mastery_overlay=0x7f020045;
        public static final int collection_mastery_rank_1=0x7f020046;
        public static final int collection_mastery_rank_2=0x7f020047;
        public static final int collection_mastery_rank_3=0x7f020048;
        public static final int collection_mastery_rank_4=0x7f020049;
        public static final int common_signin_btn_icon_dark=0x7f02004a;
        public static final int common_signin_btn_icon_disabled_dark=0x7f02004b;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f02004c;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f02004d;
        public static final int common_signin_btn_icon_disabled_light=0x7f02004e;
        public static final int common_signin_btn_icon_focus_dark=0x7f02004f;
        public static final int common_signin_btn_icon_focus_light=0x7f020050;
        public static final int common_signin_btn_icon_light=0x7f020051;
        public static final int common_signin_btn_icon_normal_dark=0x7f020052;
        public static final int common_signin_btn_icon_normal_light=0x7f020053;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020054;
        public static final int common_signin_btn_icon_pressed_light=0x7f020055;
        public static final int common_signin_btn_text_dark=0x7f020056;
        public static final int common_signin_btn_text_disabled_dark=0x7f020057;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020058;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020059;
        public static final int common_signin_btn_text_disabled_light=0x7f02005a;
        public static final int common_signin_btn_text_focus_dark=0x7f02005b;
        public static final int common_signin_btn_text_focus_light=0x7f02005c;
        public static final int common_signin_btn_text_light=0x7f02005d;
        public static final int common_signin_btn_text_normal_dark=0x7f02005e;
        public static final int common_signin_btn_text_normal_light=0x7f02005f;
        public static final int common_signin_btn_text_pressed_dark=0x7f020060;
        public static final int common_signin_btn_text_pressed_light=0x7f020061;
        public static final int constructable_backgr=0x7f020062;
        public static final int cookbook_tabs_overlay=0x7f020063;
        public static final int crate_rarity_badge_1=0x7f020064;
        public static final int crate_rarity_badge_2=0x7f020065;
        public static final int crate_rarity_badge_3=0x7f020066;
        public static final int crate_rarity_badge_4=0x7f020067;
        public static final int crop_button=0x7f020068;
        public static final int crosspromo_banner_bg=0x7f020069;
        public static final int crosspromo_bubble=0x7f02006a;
        public static final int crosspromo_close=0x7f02006b;
        public static final int crosspromo_close_small=0x7f02006c;
        public static final int crosspromo_fader=0x7f02006d;
        public static final int crosspromo_fake_ads=0x7f02006e;
        public static final int crosspromo_highlight=0x7f02006f;
        public static final int crosspromo_menu=0x7f020070;
        public static final int crosspromo_playbutton=0x7f020071;
        public static final int crosspromo_row=0x7f020072;
        public static final int crosspromo_storm8_button=0x7f020073;
        public static final int crosspromo_storm8_button_01=0x7f020074;
        public static final int crosspromo_storm8_button_02=0x7f020075;
        public static final int crosspromo_storm8_button_03=0x7f020076;
        public static final int crosspromo_storm8_button_04=0x7f020077;
        public static final int crosspromo_storm8_button_05=0x7f020078;
        public static final int crosspromo_storm8_button_06=0x7f020079;
        public static final int crosspromo_storm8_button_07=0x7f02007a;
        public static final int crosspromo_storm8_logo=0x7f02007b;
        public static final int daily_bonus_coins=0x7f02007c;
        public static final int delete_button=0x7f02007d;
        public static final int delete_button_selected=0x7f02007e;
        public static final int dialog_backgr_apps=0x7f02007f;
        public static final int dialog_backgr_apps_part=0x7f020080;
        public static final int dialog_backgr_brownbg=0x7f020081;
        public static final int dialog_backgr_collection=0x7f020082;
        public static final int dialog_backgr_crate=0x7f020083;
        public static final int dialog_backgr_crate_text=0x7f020084;
        public static final int dialog_backgr_daily_bonus=0x7f020085;
        public static final int dialog_backgr_large=0x7f020086;
        public static final int dialog_backgr_levelup=0x7f020087;
        public static final int dialog_backgr_mastery_container=0x7f020088;
        public static final int dialog_backgr_med=0x7f020089;
        public static final int dialog_backgr_quests=0x7f02008a;
        public static final int dialog_backgr_small=0x7f02008b;
        public static final int dialog_backgr_spoiled=0x7f02008c;
        public static final int dialog_backgr_spoiled_fly=0x7f02008d;
        public static final int dialog_backgr_spoiled_text=0x7f02008e;
        public static final int dialog_backgr_welcome_back=0x7f02008f;
        public static final int dialog_backgr_welcome_back_coinstack=0x7f020090;
        public static final int dialog_backgr_welcome_back_decorative_left=0x7f020091;
        public static final int dialog_backgr_welcome_back_decorative_right=0x7f020092;
        public static final int dialog_backgr_welcome_back_inner=0x7f020093;
        public static final int dialog_backgr_welcome_back_outer=0x7f020094;
        public static final int dialog_backgr_welcome_back_text=0x7f020095;
        public static final int dialog_backgr_yellowbg_ltbrown_boarder=0x7f020096;
        public static final int dialog_bevel_avatar=0x7f020097;
        public static final int dialog_bevel_brown_tab_backgr=0x7f020098;
        public static final int dialog_bevel_crate=0x7f020099;
        public static final int dialog_bevel_crate_info=0x7f02009a;
        public static final int dialog_bevel_inside=0x7f02009b;
        public static final int dialog_bevel_inside_tabbed=0x7f02009c;
        public static final int dialog_bevel_inside_tabbed_4=0x7f02009d;
        public static final int dialog_bevel_lite_brown=0x7f02009e;
        public static final int dialog_bevel_lite_grey_brown=0x7f02009f;
        public static final int dialog_bevel_lite_grey_with_stroke=0x7f0200a0;
        public static final int dialog_bevel_lite_yellow=0x7f0200a1;
        public static final int dialog_bevel_pink_backgr=0x7f0200a2;
        public static final int dialog_bevel_settings=0x7f0200a3;
        public static final int dialog_bevel_settings2=0x7f0200a4;
        public static final int dialog_bevel_yellowbg=0x7f0200a5;
        public static final int dialog_btn_offerwall=0x7f0200a6;
        public static final int dialog_bubble_backgr=0x7f0200a7;
        public static final int dialog_button_accept=0x7f0200a8;
        public static final int dialog_button_accept2=0x7f0200a9;
        public static final int dialog_button_askfriends=0x7f0200aa;
        public static final int dialog_button_back=0x7f0200ab;
        public static final int dialog_button_build=0x7f0200ac;
        public static final int dialog_button_buy=0x7f0200ad;
        public static final int dialog_button_buy_gems=0x7f0200ae;
        public static final int dialog_button_buy_large=0x7f0200af;
        public static final int dialog_button_buy_more_gems=0x7f0200b0;
        public static final int dialog_button_buyagain=0x7f0200b1;
        public static final int dialog_button_buyall=0x7f0200b2;
        public static final int dialog_button_buyfor=0x7f0200b3;
        public static final int dialog_button_buynow=0x7f0200b4;
        public static final int dialog_button_cancel=0x7f0200b5;
        public static final int dialog_button_change=0x7f0200b6;
        public static final int dialog_button_change_noshadow=0x7f0200b7;
        public static final int dialog_button_choose=0x7f0200b8;
        public static final int dialog_button_close=0x7f0200b9;
        public static final int dialog_button_currency_large=0x7f0200ba;
        public static final int dialog_button_currency_medium=0x7f0200bb;
        public static final int dialog_button_decline=0x7f0200bc;
        public static final int dialog_button_delete=0x7f0200bd;
        public static final int dialog_button_download=0x7f0200be;
        public static final int dialog_button_facebook_post=0x7f0200bf;
        public static final int dialog_button_finish_with_favor=0x7f0200c0;
        public static final int dialog_button_forward=0x7f0200c1;
        public static final int dialog_button_free_gems=0x7f0200c2;
        public static final int dialog_button_gift=0x7f0200c3;
        public static final int dialog_button_gift_back=0x7f0200c4;
        public static final int dialog_button_ignore=0x7f0200c5;
        public static final int dialog_button_install=0x7f0200c6;
        public static final int dialog_button_installed=0x7f0200c7;
        public static final int dialog_button_invite=0x7f0200c8;
        public static final int dialog_button_let_them_wither=0x7f0200c9;
        public static final int dialog_button_medium=0x7f0200ca;
        public static final int dialog_button_no=0x7f0200cb;
        public static final int dialog_button_okay=0x7f0200cc;
        public static final int dialog_button_play=0x7f0200cd;
        public static final int dialog_button_positive_9sliced=0x7f0200ce;
        public static final int dialog_button_positive_large=0x7f0200cf;
        public static final int dialog_button_post=0x7f0200d0;
        public static final int dialog_button_publish_to_facebook=0x7f0200d1;
        public static final int dialog_button_rate=0x7f0200d2;
        public static final int dialog_button_redeem=0x7f0200d3;
        public static final int dialog_button_remove=0x7f0200d4;
        public static final int dialog_button_revive_them=0x7f0200d5;
        public static final int dialog_button_save_to_photos=0x7f0200d6;
        public static final int dialog_button_say_thanks=0x7f0200d7;
        public static final int dialog_button_send=0x7f0200d8;
        public static final int dialog_button_signup=0x7f0200d9;
        public static final int dialog_button_try_again=0x7f0200da;
        public static final int dialog_button_unlock_now=0x7f0200db;
        public static final int dialog_button_use_gift=0x7f0200dc;
        public static final int dialog_button_visit=0x7f0200dd;
        public static final int dialog_button_visit_blue=0x7f0200de;
        public static final int dialog_button_yes=0x7f0200df;
        public static final int dialog_checkbutton=0x7f0200e0;
        public static final int dialog_checkbutton_selected=0x7f0200e1;
        public static final int dialog_choose_avatar_backgr=0x7f0200e2;
        public static final int dialog_dark_blue_solid=0x7f0200e3;
        public static final int dialog_fader_bottom=0x7f0200e4;
        public static final int dialog_fader_bottom_notabs=0x7f0200e5;
        public static final int dialog_fader_top=0x7f0200e6;
        public static final int dialog_list_backgr=0x7f0200e7;
        public static final int dialog_list_col_sep=0x7f0200e8;
        public static final int dialog_list_col_sep2=0x7f0200e9;
        public static final int dialog_list_separator=0x7f0200ea;
        public static final int dialog_lite_blue_solid=0x7f0200eb;
        public static final int dialog_offer_description_backgr=0x7f0200ec;
        public static final int dialog_offer_item_backgr=0x7f0200ed;
        public static final int dialog_quest_done=0x7f0200ee;
        public static final int dialog_quest_in_progress=0x7f0200ef;
        public static final int dialog_sale_tag_10=0x7f0200f0;
        public static final int dialog_sale_tag_20=0x7f0200f1;
        public static final int dialog_sale_tag_30=0x7f0200f2;
        public static final int dialog_sale_tag_40=0x7f0200f3;
        public static final int dialog_sale_tag_item=0x7f0200f4;
        public static final int dialog_tab_achievements=0x7f0200f5;
        public static final int dialog_tab_achievements_selected=0x7f0200f6;
        public static final int dialog_tab_invite_friends=0x7f0200f7;
        public static final int dialog_tab_invite_friends_selected=0x7f0200f8;
        public static final int dialog_tab_karma_board=0x7f0200f9;
        public static final int dialog_tab_karma_board_selected=0x7f0200fa;
        public static final int dialog_tab_my_neighbors=0x7f0200fb;
        public static final int dialog_tab_my_neighbors_selected=0x7f0200fc;
        public static final int dialog_tab_newsfeed=0x7f0200fd;
        public static final int dialog_tab_newsfeed_selected=0x7f0200fe;
        public static final int dialog_tab_profile=0x7f0200ff;
        public static final int dialog_tab_profile_comments=0x7f020100;
        public static final int dialog_tab_profile_comments_selected=0x7f020101;
        public static final int dialog_tab_profile_selected=0x7f020102;
        public static final int done_btn=0x7f020103;
        public static final int drawable_s8login_view_btn_003=0x7f020104;
        public static final int edge_fader=0x7f020105;
        public static final int edit_btn=0x7f020106;
        public static final int energy_small=0x7f020107;
        public static final int ensemble_item_backgr=0x7f020108;
        public static final int ensemble_item_backgr_small=0x7f020109;
        public static final int ensemble_mastery_active=0x7f02010a;
        public static final int ensemble_mastery_inactive=0x7f02010b;
        public static final int ensemble_mastery_large_active=0x7f02010c;
        public static final int ensemble_mastery_large_inactive=0x7f02010d;
        public static final int exp_med=0x7f02010e;
        public static final int exp_small=0x7f02010f;
        public static final int exp_small_bluebg=0x7f020110;
        public static final int exp_xsmall=0x7f020111;
        public static final int expicon=0x7f020112;
        public static final int expire_quest_arrow=0x7f020113;
        public static final int factory_item_coins=0x7f020114;
        public static final int factory_item_gems=0x7f020115;
        public static final int factory_options_backgr=0x7f020116;
        public static final int farmer_dude=0x7f020117;
        public static final int food_sample=0x7f020118;
        public static final int food_xsmall=0x7f020119;
        public static final int friend_home_button=0x7f02011a;
        public static final int fullscreenoverlay=0x7f02011b;
        public static final int gamecenter_login_icon=0x7f02011c;
        public static final int gem_small=0x7f02011d;
        public static final int gem_small_bluebg=0x7f02011e;
        public static final int gem_xsmall=0x7f02011f;
        public static final int gems_add_button=0x7f020120;
        public static final int gems_bar_button=0x7f020121;
        public static final int gift_view_controller_mask=0x7f020122;
        public static final int gifting_button=0x7f020123;
        public static final int gifting_my_gifts_button=0x7f020124;
        public static final int gifting_send_gift_button=0x7f020125;
        public static final int gifting_send_gift_button_disabled=0x7f020126;
        public static final int gradiant_roundered_rect=0x7f020127;
        public static final int guide=0x7f020128;
        public static final int happiness_icon=0x7f020129;
        public static final int happiness_icon_1=0x7f02012a;
        public static final int happiness_icon_2=0x7f02012b;
        public static final int happiness_icon_3=0x7f02012c;
        public static final int happiness_icon_4=0x7f02012d;
        public static final int happiness_small=0x7f02012e;
        public static final int happiness_xsmall=0x7f02012f;
        public static final int harvest_button=0x7f020130;
        public static final int header_amazing=0x7f020131;
        public static final int header_build=0x7f020132;
        public static final int header_business=0x7f020133;
        public static final int header_button_camera=0x7f020134;
        public static final int header_button_social=0x7f020135;
        public static final int header_button_storm8=0x7f020136;
        public static final int header_buycoins=0x7f020137;
        public static final int header_choose_avatar=0x7f020138;
        public static final int header_coins=0x7f020139;
        public static final int header_coins_add=0x7f02013a;
        public static final int header_coins_small=0x7f02013b;
        public static final int header_collections=0x7f02013c;
        public static final int header_congrats=0x7f02013d;
        public static final int header_cookbook=0x7f02013e;
        public static final int header_decor=0x7f02013f;
        public static final int header_design=0x7f020140;
        public static final int header_dining=0x7f020141;
        public static final int header_enhance=0x7f020142;
        public static final int header_failure=0x7f020143;
        public static final int header_featured=0x7f020144;
        public static final int header_food_spoiled=0x7f020145;
        public static final int header_free_gift=0x7f020146;
        public static final int header_gems=0x7f020147;
        public static final int header_gifts=0x7f020148;
        public static final int header_great_shot=0x7f020149;
        public static final int header_helpfaq=0x7f02014a;
        public static final int header_interior=0x7f02014b;
        public static final int header_level=0x7f02014c;
        public static final int header_limited_time_offer=0x7f02014d;
        public static final int header_mainmenu=0x7f02014e;
        public static final int header_manage_counter=0x7f02014f;
        public static final int header_manage_stove=0x7f020150;
        public static final int header_mastered=0x7f020151;
        public static final int header_mastered2=0x7f020152;
        public static final int header_messages=0x7f020153;
        public static final int header_money=0x7f020154;
        public static final int header_money_add=0x7f020155;
        public static final int header_pickagift=0x7f020156;
        public static final int header_profile=0x7f020157;
        public static final int header_quest=0x7f020158;
        public static final int header_rating=0x7f020159;
        public static final int header_request_part=0x7f02015a;
        public static final int header_sale_gems=0x7f02015b;
        public static final int header_sendgift=0x7f02015c;
        public static final int header_service=0x7f02015d;
        public static final int header_settings=0x7f02015e;
        public static final int header_social=0x7f02015f;
        public static final int header_social_button=0x7f020160;
        public static final int header_special_item=0x7f020161;
        public static final int header_storage=0x7f020162;
        public static final int header_success=0x7f020163;
        public static final int header_thanks=0x7f020164;
        public static final int header_unlock=0x7f020165;
        public static final int header_visitor_name=0x7f020166;
        public static final int header_welcome_back=0x7f020167;
        public static final int header_you_won=0x7f020168;
        public static final int home_button=0x7f020169;
        public static final int horiz_gradient_overlay_left=0x7f02016a;
        public static final int horiz_gradient_overlay_right=0x7f02016b;
        public static final int hud_quest_button=0x7f02016c;
        public static final int ic_plusone_medium_off_client=0x7f02016d;
        public static final int ic_plusone_small_off_client=0x7f02016e;
        public static final int ic_plusone_standard_off_client=0x7f02016f;
        public static final int ic_plusone_tall_off_client=0x7f020170;
        public static final int icon=0x7f020171;
        public static final int icon_20=0x7f020172;
        public static final int info_button_bg=0x7f020173;
        public static final int info_button_dark=0x7f020174;
        public static final int info_message_bg_shape=0x7f020175;
        public static final int info_message_shape=0x7f020176;
        public static final int inventory_button=0x7f020177;
        public static final int invite_email_button=0x7f020178;
        public static final int invite_facebook_button=0x7f020179;
        public static final int invite_friends_account_bg=0x7f02017a;
        public static final int invite_friends_facebook_bg=0x7f02017b;
        public static final int invite_text_button=0x7f02017c;
        public static final int item_backdrop_small=0x7f02017d;
        public static final int item_sample=0x7f02017e;
        public static final int karma_max_level=0x7f02017f;
        public static final int karma_med=0x7f020180;
        public static final int karma_small=0x7f020181;
        public static final int karma_stars_backgr=0x7f020182;
        public static final int karma_stars_foregr=0x7f020183;
        public static final int karma_xsmall=0x7f020184;
        public static final int label_request_from_neighbors=0x7f020185;
        public static final int label_send_to_neighbors=0x7f020186;
        public static final int leaf_mastery_active=0x7f020187;
        public static final int leaf_mastery_inactive=0x7f020188;
        public static final int leaf_mastery_large_active=0x7f020189;
        public static final int leaf_mastery_large_inactive=0x7f02018a;
        public static final int left_arrow=0x7f02018b;
        public static final int left_bottom_corner=0x7f02018c;
        public static final int left_top_corner=0x7f02018d;
        public static final int level_bar_karma=0x7f02018e;
        public static final int levelup_dialog_textstar=0x7f02018f;
        public static final int limited_border_tab=0x7f020190;
        public static final int limited_buy_button=0x7f020191;
        public static final int limited_sale_tag=0x7f020192;
        public static final int low_memory_default_image=0x7f020193;
        public static final int main_collections_button=0x7f020194;
        public static final int main_helpfaq_button=0x7f020195;
        public static final int main_invite_button=0x7f020196;
        public static final int main_menu_button=0x7f020197;
        public static final int main_mygifts_button=0x7f020198;
        public static final int main_profile_button=0x7f020199;
        public static final int main_settings_button=0x7f02019a;
        public static final int main_social_button=0x7f02019b;
        public static final int mainmenu_dialog=0x7f02019c;
        public static final int market_arrow_left=0x7f02019d;
        public static final int market_arrow_right=0x7f02019e;
        public static final int market_dialog=0x7f02019f;
        public static final int market_dialog_locked=0x7f0201a0;
        public static final int market_dialog_pink=0x7f0201a1;
        public static final int market_dialog_pink_corner_bl=0x7f0201a2;
        public static final int market_dialog_pink_corner_br=0x7f0201a3;
        public static final int market_dialog_pink_corner_tl=0x7f0201a4;
        public static final int market_dialog_pink_corner_tr=0x7f0201a5;
        public static final int market_tab_locked_backgr=0x7f0201a6;
        public static final int market_tabs_backgr=0x7f0201a7;
        public static final int market_tabs_check=0x7f0201a8;
        public static final int mastery_bar_backgr=0x7f0201a9;
        public static final int mastery_earned_backgr=0x7f0201aa;
        public static final int mastery_promotion_1=0x7f0201ab;
        public static final int mastery_promotion_2=0x7f0201ac;
        public static final int mastery_promotion_3=0x7f0201ad;
        public static final int mastery_promotion_4=0x7f0201ae;
        public static final int mastery_small=0x7f0201af;
        public static final int message_bubble=0x7f0201b0;
        public static final int move_button=0x7f0201b1;
        public static final int move_button_selected=0x7f0201b2;
        public static final int multi_input_bottom_form=0x7f0201b3;
        public static final int multi_input_middle_form=0x7f0201b4;
        public static final int multi_input_single_long_form=0x7f0201b5;
        public static final int multi_input_single_short_form=0x7f0201b6;
        public static final int multi_input_top_form=0x7f0201b7;
        public static final int neighbor_done_button=0x7f0201b8;
        public static final int neighbor_edit_button=0x7f0201b9;
        public static final int neighbors_med=0x7f0201ba;
        public static final int new_quest_arrow=0x7f0201bb;
        public static final int newquest_icon=0x7f0201bc;
        public static final int notice_message_button=0x7f0201bd;
        public static final int notice_news_button=0x7f0201be;
        public static final int offer_timer=0x7f0201bf;
        public static final int offers_coins_standard=0x7f0201c0;
        public static final int offers_gems_standard=0x7f0201c1;
        public static final int offers_gems_standard_on_sale=0x7f0201c2;
        public static final int offerwall_hud_button=0x7f0201c3;
        public static final int page_next_button=0x7f0201c4;
        public static final int page_prev_button=0x7f0201c5;
        public static final int part_quest_list_header_backgr=0x7f0201c6;
        public static final int part_sample=0x7f0201c7;
        public static final int plow_button=0x7f0201c8;
        public static final int prep_small=0x7f0201c9;
        public static final int price_slash=0x7f0201ca;
        public static final int profile_cafename_label=0x7f0201cb;
        public static final int profile_comments_backgr=0x7f0201cc;
        public static final int profile_stats_backgr=0x7f0201cd;
        public static final int profile_stats_rating=0x7f0201ce;
        public static final int progress_bar_empty=0x7f0201cf;
        public static final int progress_bar_fill=0x7f0201d0;
        public static final int progress_bar_full=0x7f0201d1;
        public static final int progress_bubble_empty=0x7f0201d2;
        public static final int progress_bubble_fill=0x7f0201d3;
        public static final int progress_bubble_glow=0x7f0201d4;
        public static final int progress_quest_arrow=0x7f0201d5;
        public static final int progress_stamp=0x7f0201d6;
        public static final int progressbar_background=0x7f0201d7;
        public static final int progressbar_foreground=0x7f0201d8;
        public static final int progressbar_full=0x7f0201d9;
        public static final int quest_bottom_corners=0x7f0201da;
        public static final int quest_button=0x7f0201db;
        public static final int quest_done_icon=0x7f0201dc;
        public static final int quest_expired_icon=0x7f0201dd;
        public static final int quest_go_button=0x7f0201de;
        public static final int quest_header_guide=0x7f0201df;
        public static final int quest_manager_backgr=0x7f0201e0;
        public static final int quest_manager_row_backgr=0x7f0201e1;
        public static final int quest_manager_row_icon_backgr=0x7f0201e2;
        public static final int quest_progress_bar_full=0x7f0201e3;
        public static final int quest_progress_count_container=0x7f0201e4;
        public static final int quest_remove_icon=0x7f0201e5;
        public static final int quest_skip_button=0x7f0201e6;
        public static final int quest_taskmanager=0x7f0201e7;
        public static final int quest_timer=0x7f0201e8;
        public static final int quests_button_buy_now=0x7f0201e9;
        public static final int quests_button_no_thanks=0x7f0201ea;
        public static final int quests_button_okay=0x7f0201eb;
        public static final int quests_button_unlock_now=0x7f0201ec;
        public static final int rank_0=0x7f0201ed;
        public static final int rank_1=0x7f0201ee;
        public static final int rank_2=0x7f0201ef;
        public static final int rank_3=0x7f0201f0;
        public static final int rating_icon=0x7f0201f1;
        public static final int rating_small=0x7f0201f2;
        public static final int recover_spoiled=0x7f0201f3;
        public static final int removebtn=0x7f0201f4;
        public static final int revive_crops_dialog_view_inner=0x7f0201f5;
        public static final int right_arrow=0x7f0201f6;
        public static final int right_bottom_corner=0x7f0201f7;
        public static final int right_top_corner=0x7f0201f8;
        public static final int rotate_button=0x7f0201f9;
        public static final int rotate_button_selected=0x7f0201fa;
        public static final int s8_bevel_account=0x7f0201fb;
        public static final int s8_bevel_backgr=0x7f0201fc;
        public static final int s8_bevel_game_level=0x7f0201fd;
        public static final int s8_bevel_red_backgr=0x7f0201fe;
        public static final int s8_blue_btn_down=0x7f0201ff;
        public static final int s8_blue_btn_state=0x7f020200;
        public static final int s8_blue_btn_up=0x7f020201;
        public static final int s8_dialog_backgr=0x7f020202;
        public static final int s8_divider_or=0x7f020203;
        public static final int s8_gamecenter_link=0x7f020204;
        public static final int s8_gray_btn_down=0x7f020205;
        public static final int s8_gray_btn_state=0x7f020206;
        public static final int s8_gray_btn_up=0x7f020207;
        public static final int s8_green_btn_down=0x7f020208;
        public static final int s8_green_btn_state=0x7f020209;
        public static final int s8_green_btn_up=0x7f02020a;
        public static final int s8_input_field=0x7f02020b;
        public static final int s8_logo_white_small=0x7f02020c;
        public static final int s8_social_backgr=0x7f02020d;
        public static final int s8_social_blue_btn=0x7f02020e;
        public static final int s8_social_green_btn=0x7f02020f;
        public static final int s8_social_orange_btn=0x7f020210;
        public static final int s8account_back_btn_state=0x7f020211;
        public static final int s8bevel_account=0x7f020212;
        public static final int s8crosspromo_bg_blue=0x7f020213;
        public static final int s8crosspromo_bg_grey=0x7f020214;
        public static final int s8dialog_backgr=0x7f020215;
        public static final int save_screen_shot_backgr=0x7f020216;
        public static final int section_header_materials_requests=0x7f020217;
        public static final int section_header_neighbor_requests=0x7f020218;
        public static final int section_header_neighbors=0x7f020219;
        public static final int section_header_news_feed=0x7f02021a;
        public static final int section_header_pending_gifts=0x7f02021b;
        public static final int sell_button=0x7f02021c;
        public static final int settings_facebook_connect=0x7f02021d;
        public static final int settings_food_ready=0x7f02021e;
        public static final int settings_game_music=0x7f02021f;
        public static final int settings_kitchen_cleaned=0x7f020220;
        public static final int settings_profile_comments=0x7f020221;
        public static final int settings_sound_effects=0x7f020222;
        public static final int sign_post_comments=0x7f020223;
        public static final int small_close_button=0x7f020224;
        public static final int small_visit_button=0x7f020225;
        public static final int social_itemrow_backgr=0x7f020226;
        public static final int sound_button=0x7f020227;
        public static final int sound_disabled=0x7f020228;
        public static final int sparkle1=0x7f020229;
        public static final int sparkle2=0x7f02022a;
        public static final int sparkle3=0x7f02022b;
        public static final int storage_button=0x7f02022c;
        public static final int storage_small=0x7f02022d;
        public static final int storm8_button=0x7f02022e;
        public static final int storm8_separator=0x7f02022f;
        public static final int storm8id=0x7f020230;
        public static final int stormy_upper_half=0x7f020231;
        public static final int tab_seperator_pink_line=0x7f020232;
        public static final int thumb10004=0x7f020233;
        public static final int thumb10005=0x7f020234;
        public static final int thumb1001=0x7f020235;
        public static final int thumb10013=0x7f020236;
        public static final int thumb10016=0x7f020237;
        public static final int thumb10017=0x7f020238;
        public static final int thumb10018=0x7f020239;
        public static final int thumb10019=0x7f02023a;
        public static final int thumb1002=0x7f02023b;
        public static final int thumb10020=0x7f02023c;
        public static final int thumb10023=0x7f02023d;
        public static final int thumb10025=0x7f02023e;
        public static final int thumb10026=0x7f02023f;
        public static final int thumb10027=0x7f020240;
        public static final int thumb10028=0x7f020241;
        public static final int thumb10029=0x7f020242;
        public static final int thumb1003=0x7f020243;
        public static final int thumb10031=0x7f020244;
        public static final int thumb1004=0x7f020245;
        public static final int thumb10040=0x7f020246;
        public static final int thumb10041=0x7f020247;
        public static final int thumb10044=0x7f020248;
        public static final int thumb10045=0x7f020249;
        public static final int thumb10046=0x7f02024a;
        public static final int thumb10047=0x7f02024b;
        public static final int thumb1005=0x7f02024c;
        public static final int thumb10050=0x7f02024d;
        public static final int thumb10051=0x7f02024e;
        public static final int thumb1006=0x7f02024f;
        public static final int thumb1007=0x7f020250;
        public static final int thumb1008=0x7f020251;
        public static final int thumb1009=0x7f020252;
        public static final int thumb1010=0x7f020253;
        public static final int thumb1011=0x7f020254;
        public static final int thumb1012=0x7f020255;
        public static final int thumb1013=0x7f020256;
        public static final int thumb1014=0x7f020257;
        public static final int thumb1015=0x7f020258;
        public static final int thumb1016=0x7f020259;
        public static final int thumb1017=0x7f02025a;
        public static final int thumb1018=0x7f02025b;
        public static final int thumb1019=0x7f02025c;
        public static final int thumb1021=0x7f02025d;
        public static final int thumb1022=0x7f02025e;
        public static final int thumb1023=0x7f02025f;
        public static final int thumb1024=0x7f020260;
        public static final int thumb1025=0x7f020261;
        public static final int thumb1029=0x7f020262;
        public static final int thumb1030=0x7f020263;
        public static final int thumb1031=0x7f020264;
        public static final int thumb1032=0x7f020265;
        public static final int thumb1033=0x7f020266;
        public static final int thumb1034=0x7f020267;
        public static final int thumb11001=0x7f020268;
        public static final int thumb11001a=0x7f020269;
        public static final int thumb11002=0x7f02026a;
        public static final int thumb11051=0x7f02026b;
        public static final int thumb11052=0x7f02026c;
        public static final int thumb11060=0x7f02026d;
        public static final int thumb11061=0x7f02026e;
        public static final int thumb11062=0x7f02026f;
        public static final int thumb11063=0x7f020270;
        public static final int thumb11064=0x7f020271;
        public static final int thumb11066=0x7f020272;
        public static final int thumb11068=0x7f020273;
        public static final int thumb11069=0x7f020274;
        public static final int thumb15002=0x7f020275;
        public static final int thumb15005=0x7f020276;
        public static final int thumb15020=0x7f020277;
        public static final int thumb15023=0x7f020278;
        public static final int thumb15204=0x7f020279;
        public static final int thumb15205=0x7f02027a;
        public static final int thumb15206=0x7f02027b;
        public static final int thumb15207=0x7f02027c;
        public static final int thumb15218=0x7f02027d;
        public static final int thumb15401=0x7f02027e;
        public static final int thumb15402=0x7f02027f;
        public static final int thumb15415=0x7f020280;
        public static final int thumb15416=0x7f020281;
        public static final int thumb15601=0x7f020282;
        public static final int thumb15603=0x7f020283;
        public static final int thumb15611=0x7f020284;
        public static final int thumb15612=0x7f020285;
        public static final int thumb16001=0x7f020286;
        public static final int thumb16002=0x7f020287;
        public static final int thumb16005=0x7f020288;
        public static final int thumb16201=0x7f020289;
        public static final int thumb16601=0x7f02028a;
        public static final int thumb16602=0x7f02028b;
        public static final int thumb16604=0x7f02028c;
        public static final int thumb16616=0x7f02028d;
        public static final int thumb17001=0x7f02028e;
        public static final int thumb17002=0x7f02028f;
        public static final int thumb17003=0x7f020290;
        public static final int thumb17004=0x7f020291;
        public static final int thumb17005=0x7f020292;
        public static final int thumb17006=0x7f020293;
        public static final int thumb18001=0x7f020294;
        public static final int thumb18101=0x7f020295;
        public static final int thumb19003=0x7f020296;
        public static final int thumb19004=0x7f020297;
        public static final int thumb19005=0x7f020298;
        public static final int thumb19006=0x7f020299;
        public static final int thumb19007=0x7f02029a;
        public static final int thumb19008=0x7f02029b;
        public static final int thumb19009=0x7f02029c;
        public static final int thumb19010=0x7f02029d;
        public static final int thumb19011=0x7f02029e;
        public static final int thumb19012=0x7f02029f;
        public static final int thumb2001=0x7f0202a0;
        public static final int thumb2002=0x7f0202a1;
        public static final int thumb2003=0x7f0202a2;
        public static final int thumb2004=0x7f0202a3;
        public static final int thumb2005=0x7f0202a4;
        public static final int thumb2007=0x7f0202a5;
        public static final int thumb2008=0x7f0202a6;
        public static final int thumb2009=0x7f0202a7;
        public static final int thumb2010=0x7f0202a8;
        public static final int thumb2011=0x7f0202a9;
        public static final int thumb2012=0x7f0202aa;
        public static final int thumb2013=0x7f0202ab;
        public static final int thumb2014=0x7f0202ac;
        public static final int thumb2015=0x7f0202ad;
        public static final int thumb2017=0x7f0202ae;
        public static final int thumb2018=0x7f0202af;
        public static final int thumb2019=0x7f0202b0;
        public static final int thumb2020=0x7f0202b1;
        public static final int thumb2024=0x7f0202b2;
        public static final int thumb2025=0x7f0202b3;
        public static final int thumb2026=0x7f0202b4;
        public static final int thumb2027=0x7f0202b5;
        public static final int thumb2028=0x7f0202b6;
        public static final int thumb3001=0x7f0202b7;
        public static final int thumb3002=0x7f0202b8;
        public static final int thumb3003=0x7f0202b9;
        public static final int thumb3004=0x7f0202ba;
        public static final int thumb3005=0x7f0202bb;
        public static final int thumb3006=0x7f0202bc;
        public static final int thumb3007=0x7f0202bd;
        public static final int thumb3009=0x7f0202be;
        public static final int thumb3011=0x7f0202bf;
        public static final int thumb3013=0x7f0202c0;
        public static final int thumb3014=0x7f0202c1;
        public static final int thumb3015=0x7f0202c2;
        public static final int thumb3016=0x7f0202c3;
        public static final int thumb3017=0x7f0202c4;
        public static final int thumb3018=0x7f0202c5;
        public static final int thumb3019=0x7f0202c6;
        public static final int thumb3020=0x7f0202c7;
        public static final int thumb3024=0x7f0202c8;
        public static final int thumb3025=0x7f0202c9;
        public static final int thumb3026=0x7f0202ca;
        public static final int thumb3027=0x7f0202cb;
        public static final int thumb3028=0x7f0202cc;
        public static final int thumb3029=0x7f0202cd;
        public static final int thumb3030=0x7f0202ce;
        public static final int thumb3031=0x7f0202cf;
        public static final int thumb3032=0x7f0202d0;
        public static final int thumb3033=0x7f0202d1;
        public static final int thumb3035=0x7f0202d2;
        public static final int thumb3036=0x7f0202d3;
        public static final int thumb3037=0x7f0202d4;
        public static final int thumb3040=0x7f0202d5;
        public static final int thumb3041=0x7f0202d6;
        public static final int thumb3042=0x7f0202d7;
        public static final int thumb3048=0x7f0202d8;
        public static final int thumb3049=0x7f0202d9;
        public static final int thumb3050=0x7f0202da;
        public static final int thumb3051=0x7f0202db;
        public static final int thumb3052=0x7f0202dc;
        public static final int thumb3053=0x7f0202dd;
        public static final int thumb3054=0x7f0202de;
        public static final int thumb3055=0x7f0202df;
        public static final int thumb3056=0x7f0202e0;
        public static final int thumb3057=0x7f0202e1;
        public static final int thumb3058=0x7f0202e2;
        public static final int thumb3060=0x7f0202e3;
        public static final int thumb3061=0x7f0202e4;
        public static final int thumb3062=0x7f0202e5;
        public static final int thumb3063=0x7f0202e6;
        public static final int thumb3064=0x7f0202e7;
        public static final int thumb4001=0x7f0202e8;
        public static final int thumb4002=0x7f0202e9;
        public static final int thumb4003=0x7f0202ea;
        public static final int thumb4004=0x7f0202eb;
        public static final int thumb4005=0x7f0202ec;
        public static final int thumb4006=0x7f0202ed;
        public static final int thumb4007=0x7f0202ee;
        public static final int thumb4008=0x7f0202ef;
        public static final int thumb4009=0x7f0202f0;
        public static final int thumb4010=0x7f0202f1;
        public static final int thumb4011=0x7f0202f2;
        public static final int thumb4012=0x7f0202f3;
        public static final int thumb4013=0x7f0202f4;
        public static final int thumb4014=0x7f0202f5;
        public static final int thumb4015=0x7f0202f6;
        public static final int thumb4016=0x7f0202f7;
        public static final int thumb4017=0x7f0202f8;
        public static final int thumb4018=0x7f0202f9;
        public static final int thumb4019=0x7f0202fa;
        public static final int thumb4020=0x7f0202fb;
        public static final int thumb4021=0x7f0202fc;
        public static final int thumb4022=0x7f0202fd;
        public static final int thumb4023=0x7f0202fe;
        public static final int thumb4026=0x7f0202ff;
        public static final int thumb4027=0x7f020300;
        public static final int thumb4028=0x7f020301;
        public static final int thumb4029=0x7f020302;
        public static final int thumb4030=0x7f020303;
        public static final int thumb4031=0x7f020304;
        public static final int thumb4032=0x7f020305;
        public static final int thumb4035=0x7f020306;
        public static final int thumb4036=0x7f020307;
        public static final int thumb4037=0x7f020308;
        public static final int thumb4040=0x7f020309;
        public static final int thumb4041=0x7f02030a;
        public static final int thumb4042=0x7f02030b;
        public static final int thumb4043=0x7f02030c;
        public static final int thumb4049=0x7f02030d;
        public static final int thumb4054=0x7f02030e;
        public static final int thumb4064=0x7f02030f;
        public static final int thumb4065=0x7f020310;
        public static final int thumb4093=0x7f020311;
        public static final int thumb4096=0x7f020312;
        public static final int thumb5001=0x7f020313;
        public static final int thumb5002=0x7f020314;
        public static final int thumb5003=0x7f020315;
        public static final int thumb5004=0x7f020316;
        public static final int thumb5005=0x7f020317;
        public static final int thumb5006=0x7f020318;
        public static final int thumb5007=0x7f020319;
        public static final int thumb5008=0x7f02031a;
        public static final int thumb5009=0x7f02031b;
        public static final int thumb5010=0x7f02031c;
        public static final int thumb5011=0x7f02031d;
        public static final int thumb5012=0x7f02031e;
        public static final int thumb5013=0x7f02031f;
        public static final int thumb5014=0x7f020320;
        public static final int thumb5015=0x7f020321;
        public static final int thumb5016=0x7f020322;
        public static final int thumb5017=0x7f020323;
        public static final int thumb5018=0x7f020324;
        public static final int thumb5019=0x7f020325;
        public static final int thumb5020=0x7f020326;
        public static final int thumb5021=0x7f020327;
        public static final int thumb5022=0x7f020328;
        public static final int thumb5023=0x7f020329;
        public static final int thumb5025=0x7f02032a;
        public static final int thumb5026=0x7f02032b;
        public static final int thumb5027=0x7f02032c;
        public static final int thumb5028=0x7f02032d;
        public static final int thumb5030=0x7f02032e;
        public static final int thumb5031=0x7f02032f;
        public static final int thumb6001=0x7f020330;
        public static final int thumb6002=0x7f020331;
        public static final int thumb6003=0x7f020332;
        public static final int thumb6004=0x7f020333;
        public static final int thumb6005=0x7f020334;
        public static final int thumb6006=0x7f020335;
        public static final int thumb6007=0x7f020336;
        public static final int thumb6008=0x7f020337;
        public static final int thumb6009=0x7f020338;
        public static final int thumb6010=0x7f020339;
        public static final int thumb6011=0x7f02033a;
        public static final int thumb6012=0x7f02033b;
        public static final int thumb6013=0x7f02033c;
        public static final int thumb6014=0x7f02033d;
        public static final int thumb6015=0x7f02033e;
        public static final int thumb6016=0x7f02033f;
        public static final int thumb6017=0x7f020340;
        public static final int thumb6018=0x7f020341;
        public static final int thumb6019=0x7f020342;
        public static final int thumb6020=0x7f020343;
        public static final int thumb6021=0x7f020344;
        public static final int thumb6023=0x7f020345;
        public static final int thumb6024=0x7f020346;
        public static final int thumb6025=0x7f020347;
        public static final int thumb6026=0x7f020348;
        public static final int thumb7001=0x7f020349;
        public static final int thumb7002=0x7f02034a;
        public static final int thumb7003=0x7f02034b;
        public static final int thumb7004=0x7f02034c;
        public static final int thumb7005=0x7f02034d;
        public static final int thumb7006=0x7f02034e;
        public static final int thumb7007=0x7f02034f;
        public static final int thumb7008=0x7f020350;
        public static final int thumb7011=0x7f020351;
        public static final int thumb7012=0x7f020352;
        public static final int thumb7014=0x7f020353;
        public static final int thumb7015=0x7f020354;
        public static final int thumb7016=0x7f020355;
        public static final int thumb7021=0x7f020356;
        public static final int thumb7022=0x7f020357;
        public static final int thumb7024=0x7f020358;
        public static final int thumb7025=0x7f020359;
        public static final int thumb7029=0x7f02035a;
        public static final int thumb7031=0x7f02035b;
        public static final int thumb7032=0x7f02035c;
        public static final int thumb7033=0x7f02035d;
        public static final int thumb7034=0x7f02035e;
        public static final int thumb7037=0x7f02035f;
        public static final int thumb7038=0x7f020360;
        public static final int thumb7039=0x7f020361;
        public static final int thumb8001=0x7f020362;
        public static final int thumb8002=0x7f020363;
        public static final int thumb8003=0x7f020364;
        public static final int thumb8004=0x7f020365;
        public static final int thumb8005=0x7f020366;
        public static final int thumb8006=0x7f020367;
        public static final int thumb8007=0x7f020368;
        public static final int thumb8008=0x7f020369;
        public static final int thumb8009=0x7f02036a;
        public static final int thumb8010=0x7f02036b;
        public static final int thumb8011=0x7f02036c;
        public static final int thumb8012=0x7f02036d;
        public static final int thumb8013=0x7f02036e;
        public static final int thumb9013=0x7f02036f;
        public static final int thumb9017=0x7f020370;
        public static final int thumb9020=0x7f020371;
        public static final int thumb9042=0x7f020372;
        public static final int thumb9068=0x7f020373;
        public static final int thumb9081=0x7f020374;
        public static final int thumb9084=0x7f020375;
        public static final int thumb9085=0x7f020376;
        public static final int thumb9087=0x7f020377;
        public static final int thumb9088=0x7f020378;
        public static final int thumb9090=0x7f020379;
        public static final int thumb9091=0x7f02037a;
        public static final int thumb9092=0x7f02037b;
        public static final int thumb9093=0x7f02037c;
        public static final int thumb9094=0x7f02037d;
        public static final int thumb9096=0x7f02037e;
        public static final int thumb9097=0x7f02037f;
        public static final int thumb9098=0x7f020380;
        public static final int thumb_guide=0x7f020381;
        public static final int thumbnail_backgr=0x7f020382;
        public static final int thumbnail_backgr_02=0x7f020383;
        public static final int thumbnail_backgr_collections=0x7f020384;
        public static final int thumbnail_backgr_cookfront=0x7f020385;
        public static final int thumbnail_backgr_featured=0x7f020386;
        public static final int thumbnail_backgr_gift=0x7f020387;
        public static final int thumbnail_backgr_inventory=0x7f020388;
        public static final int thumbnail_backgr_sale=0x7f020389;
        public static final int thumbnail_build=0x7f02038a;
        public static final int thumbnail_checkmark=0x7f02038b;
        public static final int thumbnail_coin=0x7f02038c;
        public static final int thumbnail_dialog_sale=0x7f02038d;
        public static final int thumbnail_dialog_sale_short=0x7f02038e;
        public static final int thumbnail_gem=0x7f02038f;
        public static final int thumbnail_gem_small=0x7f020390;
        public static final int thumbnail_gift=0x7f020391;
        public static final int thumbnail_gifttag=0x7f020392;
        public static final int thumbnail_lock=0x7f020393;
        public static final int thumbnail_lock_small=0x7f020394;
        public static final int thumbnail_mastery_backgr=0x7f020395;
        public static final int thumbnail_new=0x7f020396;
        public static final int thumbnail_palette=0x7f020397;
        public static final int thumbnail_sale=0x7f020398;
        public static final int thumbnail_stats=0x7f020399;
        public static final int thumbnail_storage=0x7f02039a;
        public static final int thumbnail_timer=0x7f02039b;
        public static final int title_landscape=0x7f02039c;
        public static final int title_landscape_large=0x7f02039d;
        public static final int title_landscape_xlarge=0x7f02039e;
        public static final int title_landscape_xxlarge=0x7f02039f;
        public static final int tools_camera_button=0x7f0203a0;
        public static final int tools_close_button=0x7f0203a1;
        public static final int tools_edit_button=0x7f0203a2;
        public static final int tools_gift_button=0x7f0203a3;
        public static final int tools_market_button=0x7f0203a4;
        public static final int tools_social_button=0x7f0203a5;
        public static final int tutorial_business_locked=0x7f0203a6;
        public static final int tutorial_businesses_locked=0x7f0203a7;
        public static final int tutorial_chair_category_mask=0x7f0203a8;
        public static final int tutorial_chair_mask=0x7f0203a9;
        public static final int tutorial_dish_mask=0x7f0203aa;
        public static final int tutorial_done_mask=0x7f0203ab;
        public static final int tutorial_guide_gems=0x7f0203ac;
        public static final int tutorial_guide_gems_item=0x7f0203ad;
        public static final int tutorial_mastery_locked=0x7f0203ae;
        public static final int tutorial_residence_locked=0x7f0203af;
        public static final int tutorial_residences_locked=0x7f0203b0;
        public static final int tutorial_table_mask=0x7f0203b1;
        public static final int tutorial_timer_locked=0x7f0203b2;
        public static final int tutorial_up_arrow=0x7f0203b3;
        public static final int tutorial_visitor_home_arrow=0x7f0203b4;
        public static final int tutorial_visitor_home_arrow_left=0x7f0203b5;
        public static final int wall_backgr=0x7f0203b6;
        public static final int water_small=0x7f0203b7;
        public static final int water_xsmall=0x7f0203b8;
        public static final int watering_button=0x7f0203b9;
        public static final int you_won_underlay=0x7f0203ba;
    }
    public static final class id {
        public static final int AbsoluteLayout01=0x7f070069;
        public static final int AbsoluteLayout02=0x7f070193;
        public static final int ImageButton01=0x7f0701d2;
        public static final int ImageHeader=0x7f0701d4;
        public static final int ImageView00=0x7f07044e;
        public static final int ImageView01=0x7f070065;
        public static final int ImageView02=0x7f07005e;
        public static final int ImageView03=0x7f070070;
        public static final int ImageView04=0x7f070127;
        public static final int ImageView05=0x7f0704c7;
        public static final int LinearLayout01=0x7f0700a9;
        public static final int LinearLayout02=0x7f070100;
        public static final int RelativeLayout01=0x7f070052;
        public static final int RelativeLayout02=0x7f070087;
        public static final int RelativeLayout03=0x7f0700e7;
        public static final int RelativeLayout04=0x7f0700eb;
        public static final int SaleTagItem=0x7f070133;
        public static final int Subcategories=0x7f0701d5;
        public static final int TableLayout01=0x7f0700b0;
        public static final int TableRow01=0x7f0700b1;
        public static final int TextView01=0x7f070064;
        public static final int TextView02=0x7f070079;
        public static final int accept_button=0x7f0703ab;
        public static final int accept_gift_button=0x7f070444;
        public static final int accept_refill_button=0x7f0701d6;
        public static final int accept_request_button=0x7f0701d7;
        public static final int account_game_count=0x7f07046b;
        public static final int account_list_table_view=0x7f07046d;
        public static final int account_name_field=0x7f0704a1;
        public static final int account_name_label=0x7f0700f4;
        public static final int account_setting_button=0x7f070478;
        public static final int account_setting_description=0x7f070477;
        public static final int account_view=0x7f0704ad;
        public static final int achievementButton=0x7f0701d8;
        public static final int achievement_button=0x7f0701d9;
        public static final int achievement_detail_label=0x7f070014;
        public static final int achievement_image_view=0x7f07000e;
        public static final int achievement_table=0x7f0701da;
        public static final int action_button=0x7f070126;
        public static final int album_art_view=0x7f0701db;
        public static final int albums_button=0x7f0701dc;
        public static final int all_quest_button_view=0x7f070189;
        public static final int amount_label=0x7f070451;
        public static final int amount_text_field=0x7f0701dd;
        public static final int animalAttractionsInfoButton=0x7f0701de;
        public static final int animalAttractionsLabel=0x7f0701df;
        public static final int animal_label=0x7f0701e0;
        public static final int animal_thumbnail=0x7f0701e1;
        public static final int animation_image_view=0x7f0701e2;
        public static final int animation_view=0x7f0701e3;
        public static final int app_icon_image=0x7f070458;
        public static final int area_image_view=0x7f0701e4;
        public static final int area_master_coins_image=0x7f0701e5;
        public static final int area_master_coins_label=0x7f0701e6;
        public static final int area_master_coins_view=0x7f0701e7;
        public static final int area_master_experience_image=0x7f0701e8;
        public static final int area_master_experience_label=0x7f0701e9;
        public static final int area_master_experience_view=0x7f0701ea;
        public static final int area_master_first_message_label=0x7f0701eb;
        public static final int area_master_gems_image=0x7f0701ec;
        public static final int area_master_gems_label=0x7f0701ed;
        public static final int area_master_gems_view=0x7f0701ee;
        public static final int area_master_item_image=0x7f0701ef;
        public static final int area_master_item_name_frame_image=0x7f0701f0;
        public static final int area_master_item_name_label=0x7f0701f1;
        public static final int area_master_ok_button=0x7f0701f2;
        public static final int area_master_rank_image=0x7f0701f3;
        public static final int area_master_second_message_label=0x7f0701f4;
        public static final int area_master_third_message_label=0x7f0701f5;
        public static final int area_mastery_bar_background=0x7f0701f6;
        public static final int area_mastery_bar_view=0x7f0701f7;
        public static final int area_mastery_level_label=0x7f0701f8;
        public static final int area_mastery_level_view=0x7f0701f9;
        public static final int area_mastery_max_level_label=0x7f0701fa;
        public static final int area_mastery_max_view=0x7f0701fb;
        public static final int area_mastery_progress_label=0x7f0701fc;
        public static final int area_mastery_view=0x7f0701fd;
        public static final int area_name_label=0x7f0701fe;
        public static final int arrow_button=0x7f0703b7;
        public static final int arrow_image=0x7f0701ff;
        public static final int ask_friend_button=0x7f070200;
        public static final int ask_friends_button=0x7f07009b;
        public static final int attack_arrow_image_view=0x7f070201;
        public static final int attack_back_button=0x7f070202;
        public static final int attack_message_label=0x7f070203;
        public static final int attack_name_label=0x7f070204;
        public static final int attack_view=0x7f070205;
        public static final int attractionCapInfoButton=0x7f070206;
        public static final int attractionCapLabel=0x7f070207;
        public static final int avatar_body_image_view=0x7f070035;
        public static final int avatar_bottom_image_view=0x7f070036;
        public static final int avatar_button=0x7f0703d0;
        public static final int avatar_button_1=0x7f070208;
        public static final int avatar_button_2=0x7f070209;
        public static final int avatar_button_3=0x7f07020a;
        public static final int avatar_display_view=0x7f07004b;
        public static final int avatar_eyes_image_view=0x7f070037;
        public static final int avatar_face_accessory_image_view=0x7f070038;
        public static final int avatar_hair_back_image_view=0x7f070039;
        public static final int avatar_hair_front_image_view=0x7f07003a;
        public static final int avatar_image_view=0x7f0700f7;
        public static final int avatar_image_view_fixed=0x7f0703b0;
        public static final int avatar_left_accessory_image_view=0x7f07003b;
        public static final int avatar_market_tab_view=0x7f07004c;
        public static final int avatar_mouth_image_view=0x7f07003c;
        public static final int avatar_right_accessory_image_view=0x7f07003d;
        public static final int avatar_shoes_image_view=0x7f07003e;
        public static final int avatar_top_image_view=0x7f07003f;
        public static final int avatar_upper_accessory_image_view=0x7f070040;
        public static final int back_button=0x7f070073;
        public static final int background_image=0x7f070012;
        public static final int background_image_view=0x7f07020b;
        public static final int backpack_refill_button=0x7f07020c;
        public static final int badge_image_view=0x7f07000f;
        public static final int bevel=0x7f070006;
        public static final int bevel_inside=0x7f07006e;
        public static final int block_confirmation_switch=0x7f07049d;
        public static final int block_onstart_ping_switch=0x7f07049e;
        public static final int block_our_server_switch=0x7f07049c;
        public static final int bonus_label=0x7f0700b2;
        public static final int bottom_view_container=0x7f0703e6;
        public static final int bottom_view_new_quest=0x7f0703ed;
        public static final int bottom_view_quest_expired=0x7f0703e7;
        public static final int bottom_view_quest_locked=0x7f0703e9;
        public static final int bounty_label=0x7f07020d;
        public static final int boy_avatar_button=0x7f070074;
        public static final int boy_avatars_tab=0x7f07020e;
        public static final int boy_choose_button=0x7f070072;
        public static final int boy_image=0x7f07020f;
        public static final int breed_button=0x7f070210;
        public static final int breed_label=0x7f070211;
        public static final int breeding_expired_image=0x7f070212;
        public static final int breeding_notification_bubble_view=0x7f070213;
        public static final int breeding_notification_label=0x7f070214;
        public static final int breeding_ready_image=0x7f070215;
        public static final int bubble_image=0x7f070216;
        public static final int build_button=0x7f070096;
        public static final int build_label=0x7f070217;
        public static final int business_arrow=0x7f070218;
        public static final int button0=0x7f070219;
        public static final int button00=0x7f07021a;
        public static final int button1=0x7f0701c1;
        public static final int button10=0x7f0701ca;
        public static final int button2=0x7f0701c2;
        public static final int button3=0x7f0701c3;
        public static final int button4=0x7f0701c4;
        public static final int button5=0x7f0701c5;
        public static final int button6=0x7f0701c6;
        public static final int button7=0x7f0701c7;
        public static final int button8=0x7f0701c8;
        public static final int button9=0x7f0701c9;
        public static final int buttonDEL=0x7f07021b;
        public static final int button_image_1=0x7f070139;
        public static final int button_image_2=0x7f07013e;
        public static final int button_image_3=0x7f070143;
        public static final int button_layout=0x7f07008e;
        public static final int buy_all_button=0x7f070095;
        public static final int buy_amount_label=0x7f07021c;
        public static final int buy_button=0x7f070063;
        public static final int buy_button_1=0x7f07013d;
        public static final int buy_button_2=0x7f070142;
        public static final int buy_button_3=0x7f070147;
        public static final int buy_cost_label=0x7f07021d;
        public static final int buy_first_button=0x7f07021e;
        public static final int buy_first_button_back=0x7f07021f;
        public static final int buy_first_label=0x7f070220;
        public static final int buy_for_gems_view=0x7f070221;
        public static final int buy_gems_button=0x7f070053;
        public static final int buy_gems_layout=0x7f07005c;
        public static final int buy_more_cost_label=0x7f070222;
        public static final int buy_more_equipment_button=0x7f070223;
        public static final int buy_more_label=0x7f070224;
        public static final int buy_now_button=0x7f0703e8;
        public static final int buy_one_button=0x7f07009c;
        public static final int buy_second_button=0x7f070225;
        public static final int buy_second_button_back=0x7f070226;
        public static final int buy_second_label=0x7f070227;
        public static final int buy_slot_view=0x7f070228;
        public static final int buy_third_button=0x7f070229;
        public static final int buy_third_button_back=0x7f07022a;
        public static final int buy_third_label=0x7f07022b;
        public static final int buy_view=0x7f070138;
        public static final int buy_view_a=0x7f07022c;
        public static final int buy_view_b=0x7f07022d;
        public static final int buy_with_gems_button=0x7f0703c2;
        public static final int camera_button=0x7f070173;
        public static final int cancel_breed_button=0x7f07022e;
        public static final int cancel_button=0x7f07022f;
        public static final int cancel_dish_button=0x7f0700e4;
        public static final int career_status_view=0x7f070230;
        public static final int cash_button=0x7f070178;
        public static final int cash_cost_label=0x7f070231;
        public static final int cash_image_view=0x7f0703b2;
        public static final int cash_label=0x7f0703b3;
        public static final int catalog_arrow_view=0x7f070232;
        public static final int catalog_button=0x7f070233;
        public static final int category_tabs=0x7f0701c0;
        public static final int chain_quest_description_label=0x7f070430;
        public static final int chain_quest_view=0x7f07042f;
        public static final int chained_progress_stamp_image_view=0x7f070408;
        public static final int chained_quest_icon_image_view=0x7f070403;
        public static final int chained_quest_name_label=0x7f070404;
        public static final int chained_quest_reward_image_view=0x7f070409;
        public static final int chained_quest_time_label=0x7f070406;
        public static final int chained_quest_time_unit_label=0x7f070407;
        public static final int chained_quest_time_view=0x7f070405;
        public static final int chained_quest_view=0x7f070402;
        public static final int chained_quest_view_stub=0x7f070415;
        public static final int change_name_button=0x7f0703cc;
        public static final int change_storm_id_view=0x7f0700f3;
        public static final int check_button=0x7f070448;
        public static final int check_icon_image=0x7f070234;
        public static final int chief_friend_avatar=0x7f0700bd;
        public static final int chief_friend_layout=0x7f0700bc;
        public static final int chief_friend_name=0x7f0700be;
        public static final int choose_account_name_button=0x7f0700f2;
        public static final int choose_account_name_button1=0x7f0704ab;
        public static final int choose_account_name_button2=0x7f0704ac;
        public static final int choose_button_1=0x7f070235;
        public static final int choose_button_2=0x7f070236;
        public static final int choose_button_3=0x7f070237;
        public static final int choose_name_button=0x7f0703ce;
        public static final int clear_counter_button=0x7f07009e;
        public static final int clear_text_view=0x7f07009d;
        public static final int clipped_view=0x7f07014b;
        public static final int close1=0x7f07016d;
        public static final int close_button=0x7f070031;
        public static final int close_confirm_button=0x7f07004d;
        public static final int coin_cost_label=0x7f070044;
        public static final int coin_detail_label=0x7f070172;
        public static final int coin_gem_cost_label=0x7f070045;
        public static final int coin_gem_view=0x7f070041;
        public static final int coin_image_view=0x7f070042;
        public static final int coin_image_view1=0x7f070238;
        public static final int coin_only_view=0x7f070043;
        public static final int coin_small_view1=0x7f070239;
        public static final int coin_view=0x7f070171;
        public static final int coins_add_button=0x7f07011a;
        public static final int coins_earned_label=0x7f0704c6;
        public static final int coins_image_view=0x7f07023a;
        public static final int coins_label=0x7f0700ce;
        public static final int coins_view=0x7f0700cc;
        public static final int color_button_1=0x7f07023b;
        public static final int color_button_2=0x7f07023c;
        public static final int color_button_3=0x7f07023d;
        public static final int color_button_4=0x7f07023e;
        public static final int color_button_5=0x7f07023f;
        public static final int color_button_6=0x7f070240;
        public static final int color_button_7=0x7f070241;
        public static final int color_button_8=0x7f070242;
        public static final int color_button_9=0x7f070243;
        public static final int column01=0x7f070060;
        public static final int column02=0x7f070061;
        public static final int column_sep=0x7f070244;
        public static final int comments_button=0x7f07010b;
        public static final int complete_label=0x7f070245;
        public static final int completed_icon_image_view=0x7f07043e;
        public static final int completed_image_view=0x7f070098;
        public static final int completed_name_label=0x7f07043f;
        public static final int completed_row_view=0x7f07043c;
        public static final int confirm_dialog_description=0x7f070246;
        public static final int confirm_dialog_no_button=0x7f070247;
        public static final int confirm_dialog_title=0x7f070248;
        public static final int confirm_dialog_yes_button=0x7f070249;
        public static final int confirm_link_label=0x7f07045b;
        public static final int confirm_password=0x7f070484;
        public static final int confirm_purchase_view=0x7f07004e;
        public static final int confirm_text_label=0x7f07045a;
        public static final int confirm_undo_dialog_view=0x7f07004f;
        public static final int confirm_view=0x7f070488;
        public static final int congrats_image=0x7f07024a;
        public static final int constructable_Info_button=0x7f0701bd;
        public static final int constructable_info_button=0x7f0701a7;
        public static final int container_view=0x7f0703d7;
        public static final int content_view=0x7f07001b;
        public static final int continue_button=0x7f07024b;
        public static final int cost_image=0x7f0700a7;
        public static final int cost_image_view=0x7f07024c;
        public static final int cost_label=0x7f0700a8;
        public static final int cost_label_in_single_button_view=0x7f07024d;
        public static final int cost_label_in_two_button_view=0x7f07024e;
        public static final int cost_view=0x7f0701a8;
        public static final int costs_view=0x7f07024f;
        public static final int country_button=0x7f070250;
        public static final int crate_bg_image=0x7f070251;
        public static final int crate_image_view=0x7f0700af;
        public static final int crate_info_image=0x7f0700a2;
        public static final int crate_rarity_badge_1=0x7f0700a6;
        public static final int crate_rarity_badge_2=0x7f0700a5;
        public static final int crate_rarity_badge_3=0x7f0700a4;
        public static final int crate_rarity_badge_4=0x7f0700a3;
        public static final int crate_rarity_label_1=0x7f070252;
        public static final int crate_rarity_label_2=0x7f070253;
        public static final int crate_rarity_label_3=0x7f070254;
        public static final int crate_rarity_label_4=0x7f070255;
        public static final int create_account_button=0x7f070470;
        public static final int create_storm_id_view=0x7f0700f1;
        public static final int currencyLabel1=0x7f070256;
        public static final int currency_image_view=0x7f0700dc;
        public static final int currency_label=0x7f0700db;
        public static final int currency_type_image=0x7f070257;
        public static final int currenty_image_view=0x7f070258;
        public static final int custom_playlist_button=0x7f070259;
        public static final int customize_avatar_button=0x7f07025a;
        public static final int dance_button=0x7f07025b;
        public static final int date_label=0x7f0703ba;
        public static final int day1_image_view=0x7f0700b4;
        public static final int day1_view=0x7f07025c;
        public static final int day2_image_view=0x7f0700b6;
        public static final int day2_view=0x7f0700b5;
        public static final int day3_image_view=0x7f0700b8;
        public static final int day3_view=0x7f0700b7;
        public static final int day4_image_view=0x7f0700ba;
        public static final int day4_view=0x7f0700b9;
        public static final int day_1_view=0x7f0700b3;
        public static final int deaths_hit_list_label=0x7f07025d;
        public static final int deaths_view=0x7f07025e;
        public static final int decline_button=0x7f0703ac;
        public static final int defender_equip_label=0x7f07025f;
        public static final int defender_health_label=0x7f070260;
        public static final int defender_item_1=0x7f070261;
        public static final int defender_item_2=0x7f070262;
        public static final int defender_item_3=0x7f070263;
        public static final int defender_label=0x7f070264;
        public static final int defender_mob_label=0x7f070265;
        public static final int defender_name_label=0x7f070266;
        public static final int defender_view=0x7f070267;
        public static final int defense_label=0x7f070268;
        public static final int defense_view=0x7f070269;
        public static final int delete_button=0x7f0703ae;
        public static final int description=0x7f07026a;
        public static final int description_label=0x7f07008c;
        public static final int detail_label=0x7f07000d;
        public static final int dialog_background=0x7f07026b;
        public static final int dialog_bevel_inside=0x7f07026c;
        public static final int dialog_bg_image=0x7f0700a1;
        public static final int dialog_button_redeem=0x7f0700d9;
        public static final int dialog_choose_avatar_backgr=0x7f07026d;
        public static final int dialog_choose_avatar_backgr2=0x7f07026e;
        public static final int dialog_image_view=0x7f07026f;
        public static final int dialog_title_label=0x7f070481;
        public static final int dialog_view=0x7f07019e;
        public static final int do_it_button=0x7f070270;
        public static final int done_button=0x7f070271;
        public static final int drinks_label=0x7f070272;
        public static final int dude_image=0x7f070132;
        public static final int dynamic_bubbles=0x7f07014e;
        public static final int dynamic_layout=0x7f0703ff;
        public static final int dynamic_position_view=0x7f07002d;
        public static final int dynamic_view=0x7f070011;
        public static final int early_unlock_button=0x7f070273;
        public static final int editText1=0x7f070274;
        public static final int editText4=0x7f070275;
        public static final int edit_button=0x7f070199;
        public static final int edit_menu_view=0x7f0700ff;
        public static final int edit_move_button=0x7f070103;
        public static final int edit_sell_button=0x7f070102;
        public static final int effects_switch=0x7f070496;
        public static final int electo_button=0x7f070276;
        public static final int empty_row_view_color_label=0x7f070277;
        public static final int energy_bar=0x7f070278;
        public static final int energy_bar_backgr=0x7f070279;
        public static final int energy_bar_view=0x7f07027a;
        public static final int energy_cost_label=0x7f07027b;
        public static final int energy_icon_image=0x7f07027c;
        public static final int energy_image_view=0x7f07027d;
        public static final int energy_label=0x7f07027e;
        public static final int energy_timer_label=0x7f07027f;
        public static final int energy_view=0x7f070280;
        public static final int ensembleItemView1=0x7f070281;
        public static final int ensembleItemView2=0x7f070282;
        public static final int ensembleItemView3=0x7f070283;
        public static final int ensembleItemView4=0x7f070284;
        public static final int ensembleNameLabel1=0x7f070285;
        public static final int ensemble_image_view=0x7f0700d3;
        public static final int ensemble_list_table=0x7f0700c5;
        public static final int ensemble_name=0x7f07044b;
        public static final int ensemble_name_label=0x7f0700da;
        public static final int ensembles_list_table=0x7f070286;
        public static final int equipment1=0x7f070287;
        public static final int equipment2=0x7f070288;
        public static final int equipment3=0x7f070289;
        public static final int equipment4=0x7f07028a;
        public static final int equipment_row_view_1=0x7f07028b;
        public static final int equipment_row_view_2=0x7f07028c;
        public static final int equipment_row_view_3=0x7f07028d;
        public static final int equipment_table=0x7f07028e;
        public static final int equipment_view_1=0x7f07028f;
        public static final int equipment_view_2=0x7f070290;
        public static final int equipment_view_3=0x7f070291;
        public static final int equipment_view_4=0x7f070292;
        public static final int equipment_view_5=0x7f070293;
        public static final int equipment_view_6=0x7f070294;
        public static final int equp_status_view=0x7f070295;
        public static final int exit_edit_mode_button=0x7f070104;
        public static final int exit_market_mode_button=0x7f070296;
        public static final int exoerience_label=0x7f070297;
        public static final int exp_label=0x7f070298;
        public static final int exp_med_view1=0x7f070299;
        public static final int experienceLabel1=0x7f07029a;
        public static final int experience_bar_backgr=0x7f07017c;
        public static final int experience_bar_view=0x7f07017d;
        public static final int experience_button=0x7f07017e;
        public static final int experience_description_label=0x7f07029c;
        public static final int experience_image=0x7f07029b;
        public static final int experience_image_view=0x7f0700dd;
        public static final int experience_label=0x7f0700aa;
        public static final int experience_view=0x7f0700d1;
        public static final int expired_quest_icon_image_view=0x7f07040b;
        public static final int expired_quest_name_label=0x7f07040c;
        public static final int expired_quest_view=0x7f07040a;
        public static final int expired_quest_view_stub=0x7f070414;
        public static final int extra_info_label=0x7f0700ac;
        public static final int extra_login_view=0x7f070473;
        public static final int facebook_button=0x7f07016c;
        public static final int factory_limit_reached_label=0x7f0701cd;
        public static final int factory_limit_reached_overlay=0x7f0701cc;
        public static final int failed_robs_label=0x7f07029d;
        public static final int farm_dude_image=0x7f07008b;
        public static final int farmer_dude=0x7f0704c0;
        public static final int farmer_dude_image=0x7f0704c3;
        public static final int farmer_name_label=0x7f0703cb;
        public static final int favor_add_button=0x7f07011b;
        public static final int favor_button=0x7f070179;
        public static final int favor_cash_button=0x7f07019f;
        public static final int favor_label=0x7f07029e;
        public static final int fbButton=0x7f07029f;
        public static final int fbView=0x7f0702a0;
        public static final int fb_view=0x7f07016b;
        public static final int fertilize_cost_label=0x7f0700e3;
        public static final int fertilizer_cost_label=0x7f0702a1;
        public static final int fight_again_button=0x7f0702a2;
        public static final int fight_button=0x7f0702a3;
        public static final int fight_details_view=0x7f0702a4;
        public static final int fight_rival_button=0x7f0702a5;
        public static final int fights_lost_label=0x7f0702a6;
        public static final int fights_won_label=0x7f0702a7;
        public static final int find_it_button=0x7f0702a8;
        public static final int finish_breeding_button=0x7f0702a9;
        public static final int finish_button=0x7f07040d;
        public static final int finish_dish_button=0x7f0700e2;
        public static final int finish_intro_button=0x7f0702aa;
        public static final int first_message_label=0x7f0700c6;
        public static final int foo=0x7f0702ab;
        public static final int food_button=0x7f0702ac;
        public static final int food_image_view=0x7f0702ad;
        public static final int frameLayout1=0x7f0702ae;
        public static final int freeView=0x7f070077;
        public static final int friend_menu_view=0x7f07010c;
        public static final int full_dialog_button=0x7f07002f;
        public static final int full_health_button=0x7f0702af;
        public static final int game_app_image_view=0x7f070124;
        public static final int game_app_list=0x7f07011f;
        public static final int game_app_list_view=0x7f070123;
        public static final int game_app_name_label=0x7f070125;
        public static final int game_hint_view=0x7f0702b0;
        public static final int game_icon_long_scroll_view=0x7f070466;
        public static final int game_icon_scroll_view=0x7f070468;
        public static final int game_level_label=0x7f070459;
        public static final int game_scroll_long_view=0x7f070465;
        public static final int game_scroll_short_view=0x7f070467;
        public static final int games_overwritten_label=0x7f070455;
        public static final int games_transferred_label=0x7f070453;
        public static final int gc_alert_label=0x7f070475;
        public static final int gc_connect_button=0x7f070474;
        public static final int gemCostView=0x7f07007a;
        public static final int gem_cost_label=0x7f070046;
        public static final int gem_cost_view=0x7f0702b1;
        public static final int gem_detail_label=0x7f070170;
        public static final int gem_image_view1=0x7f0702b2;
        public static final int gem_sale_overlay=0x7f07011c;
        public static final int gem_view=0x7f07016f;
        public static final int gems_label=0x7f0700d0;
        public static final int gems_view=0x7f0700cf;
        public static final int gems_view_1=0x7f0702b3;
        public static final int gems_view_2=0x7f0702b4;
        public static final int gems_view_3=0x7f0702b5;
        public static final int gift_back_button=0x7f070443;
        public static final int gift_button=0x7f0703ad;
        public static final int gift_image=0x7f07012f;
        public static final int gift_send_label=0x7f070440;
        public static final int gift_tag_image=0x7f0702b6;
        public static final int gift_tag_label=0x7f0704b7;
        public static final int gift_tag_view=0x7f0704b6;
        public static final int girl_avatar_button=0x7f070075;
        public static final int girl_avatars_tab=0x7f0702b7;
        public static final int girl_choose_button=0x7f070071;
        public static final int girl_image=0x7f0702b8;
        public static final int go_to_farm_button=0x7f07015d;
        public static final int grid_view=0x7f0700f0;
        public static final int group_size_label=0x7f0702b9;
        public static final int guide_image_view=0x7f0702ba;
        public static final int happiness_arrow=0x7f0702bb;
        public static final int happiness_icon=0x7f0702bc;
        public static final int happiness_image_view=0x7f0702bd;
        public static final int happiness_info_button=0x7f0703d2;
        public static final int happiness_instruction_label=0x7f0702be;
        public static final int happiness_label=0x7f0702bf;
        public static final int harvest_button=0x7f070198;
        public static final int harvest_time=0x7f0700e9;
        public static final int harvest_time_clock=0x7f0702c0;
        public static final int harvest_time_label=0x7f0700ea;
        public static final int has_a_name=0x7f0703ca;
        public static final int has_no_name=0x7f0703cd;
        public static final int header_choose_avatar=0x7f0702c1;
        public static final int header_congrats=0x7f0704bf;
        public static final int header_image=0x7f070013;
        public static final int header_label=0x7f0704c2;
        public static final int header_storage=0x7f0704b5;
        public static final int health_bar_backgr=0x7f0702c2;
        public static final int health_bar_view=0x7f0702c3;
        public static final int health_button=0x7f0702c4;
        public static final int health_label=0x7f0702c5;
        public static final int health_timer_label=0x7f0702c6;
        public static final int health_view=0x7f0702c7;
        public static final int help_button=0x7f0702c8;
        public static final int hidden_button=0x7f07008d;
        public static final int hiphop_button=0x7f0702c9;
        public static final int hit_list_button=0x7f0702ca;
        public static final int hit_list_table=0x7f0702cb;
        public static final int hit_tip_button=0x7f0702cc;
        public static final int home_button=0x7f0702cd;
        public static final int home_hint_arrow_image=0x7f0702ce;
        public static final int hospital_hint_label=0x7f0702cf;
        public static final int host_image=0x7f0703dd;
        public static final int hot_tip_view=0x7f0702d0;
        public static final int hud_button=0x7f070175;
        public static final int hybrid=0x7f070004;
        public static final int iap_debug_view=0x7f07049b;
        public static final int icon_image_view=0x7f0703d5;
        public static final int icon_view_1=0x7f0702d1;
        public static final int icon_view_2=0x7f0702d2;
        public static final int icon_view_3=0x7f0702d3;
        public static final int ignore_gift_button=0x7f070442;
        public static final int ignore_request_button=0x7f0702d4;
        public static final int image=0x7f0703bc;
        public static final int imageButton01=0x7f0702d5;
        public static final int imageButton1=0x7f0702d6;
        public static final int imageView=0x7f07007c;
        public static final int imageView01=0x7f07043d;
        public static final int imageView02=0x7f0702d7;
        public static final int imageView04=0x7f0702d8;
        public static final int imageView1=0x7f07000a;
        public static final int imageView10=0x7f0702d9;
        public static final int imageView11=0x7f0702da;
        public static final int imageView12=0x7f0702db;
        public static final int imageView13=0x7f0702dc;
        public static final int imageView14=0x7f0702dd;
        public static final int imageView15=0x7f0702de;
        public static final int imageView16=0x7f0702df;
        public static final int imageView17=0x7f0702e0;
        public static final int imageView2=0x7f07005d;
        public static final int imageView3=0x7f0700bb;
        public static final int imageView4=0x7f0700cd;
        public static final int imageView5=0x7f0703de;
        public static final int imageView6=0x7f0703e3;
        public static final int imageView7=0x7f0703e4;
        public static final int imageView8=0x7f0702e1;
        public static final int imageView9=0x7f0702e2;
        public static final int image_view=0x7f07002e;
        public static final int in_progress_description_label=0x7f070437;
        public static final int in_progress_go_button=0x7f070439;
        public static final int in_progress_icon_image_view=0x7f070435;
        public static final int in_progress_name_label=0x7f070436;
        public static final int in_progress_row_view=0x7f070434;
        public static final int in_progress_skip_button=0x7f07043a;
        public static final int in_progress_skip_cost_label=0x7f07043b;
        public static final int in_progress_step_label=0x7f070438;
        public static final int income_image=0x7f0702e3;
        public static final int income_label=0x7f0700ab;
        public static final int income_view=0x7f0701a9;
        public static final int increment_button=0x7f0702e4;
        public static final int info_button=0x7f0700ad;
        public static final int info_details_view=0x7f0702e5;
        public static final int info_label=0x7f070176;
        public static final int info_message_bg=0x7f07019b;
        public static final int info_message_label=0x7f07019c;
        public static final int info_message_view=0x7f07019a;
        public static final int inventoryView1=0x7f0702e6;
        public static final int inventory_button=0x7f070101;
        public static final int inventory_view=0x7f070084;
        public static final int invite_button=0x7f0700fa;
        public static final int invite_email_button=0x7f0704a7;
        public static final int invite_fb_button=0x7f0704a8;
        public static final int invite_field=0x7f0700f5;
        public static final int invite_friend_button=0x7f0700f6;
        public static final int invite_friends_button=0x7f0703c8;
        public static final int invite_sms_button=0x7f0704a6;
        public static final int invite_text_field=0x7f0704b1;
        public static final int invite_with_email_button=0x7f07014f;
        public static final int invite_with_fb_button=0x7f0704b4;
        public static final int invite_with_text_button=0x7f070150;
        public static final int itemBackgr=0x7f0702e7;
        public static final int itemImageView=0x7f070135;
        public static final int itemImageView1=0x7f0702e8;
        public static final int itemInventoryLabel1=0x7f0702e9;
        public static final int itemInventoryView1=0x7f0702ea;
        public static final int itemLabel=0x7f070134;
        public static final int itemNameLabel1=0x7f0702eb;
        public static final int item_1_image_view=0x7f0700d5;
        public static final int item_1_view=0x7f0702ec;
        public static final int item_2_image_view=0x7f0700d6;
        public static final int item_2_view=0x7f0702ed;
        public static final int item_3_image_view=0x7f0700d7;
        public static final int item_3_view=0x7f0702ee;
        public static final int item_4_image_view=0x7f0700d8;
        public static final int item_4_view=0x7f0702ef;
        public static final int item_backdrop=0x7f0702f0;
        public static final int item_button=0x7f070081;
        public static final int item_defense_label=0x7f0702f1;
        public static final int item_icon1=0x7f07001f;
        public static final int item_icon2=0x7f070022;
        public static final int item_icon3=0x7f070025;
        public static final int item_icon4=0x7f070028;
        public static final int item_icon5=0x7f07002b;
        public static final int item_image=0x7f070083;
        public static final int item_image_view=0x7f0700ae;
        public static final int item_inventory_label=0x7f070086;
        public static final int item_inventory_view=0x7f070085;
        public static final int item_label=0x7f0702f2;
        public static final int item_label1=0x7f07001e;
        public static final int item_label2=0x7f070021;
        public static final int item_label3=0x7f070024;
        public static final int item_label4=0x7f070027;
        public static final int item_label5=0x7f07002a;
        public static final int item_mastery_view=0x7f0701b4;
        public static final int item_name_label=0x7f070082;
        public static final int item_offense_label=0x7f0702f3;
        public static final int item_reward_image=0x7f07044c;
        public static final int item_reward_name=0x7f07044d;
        public static final int item_status_image_view=0x7f07004a;
        public static final int item_view1=0x7f070066;
        public static final int item_view2=0x7f070067;
        public static final int item_view3=0x7f070068;
        public static final int item_view_1=0x7f07007d;
        public static final int item_view_2=0x7f07007e;
        public static final int item_view_3=0x7f07007f;
        public static final int item_view_4=0x7f070080;
        public static final int items_backgr=0x7f0702f4;
        public static final int items_layout=0x7f07006b;
        public static final int items_pagecontrol=0x7f0700c0;
        public static final int items_scrollview=0x7f07006a;
        public static final int karma_bar_backgr=0x7f070112;
        public static final int karma_bar_label=0x7f070115;
        public static final int karma_bar_max_level_label=0x7f070118;
        public static final int karma_bar_view=0x7f070113;
        public static final int karma_board_button=0x7f0703c6;
        public static final int karma_label=0x7f0700fd;
        public static final int karma_low_level_view=0x7f070111;
        public static final int karma_max_level_view=0x7f070116;
        public static final int karma_star_label=0x7f0703cf;
        public static final int karma_stars=0x7f07015e;
        public static final int karma_stars_view=0x7f07015f;
        public static final int karma_view=0x7f0700fc;
        public static final int keep_button=0x7f07008a;
        public static final int keep_item_button=0x7f0700a0;
        public static final int keep_text_view=0x7f07009f;
        public static final int kills_View=0x7f0702f5;
        public static final int kills_hit_list_label=0x7f0702f6;
        public static final int label=0x7f0700c3;
        public static final int label_choose_an_avatar=0x7f0702f7;
        public static final int label_header_line_1=0x7f070446;
        public static final int label_header_line_2=0x7f070447;
        public static final int label_view=0x7f070032;
        public static final int layout_key=0x7f070008;
        public static final int left_arrow=0x7f0701cf;
        public static final int left_arrow_view=0x7f0702f8;
        public static final int left_info_button=0x7f0701bc;
        public static final int left_scroll_button=0x7f0700c1;
        public static final int level1_mastery_image=0x7f0701b6;
        public static final int level1_mastery_image_view=0x7f070153;
        public static final int level2_mastery_image=0x7f0701b7;
        public static final int level2_mastery_image_view=0x7f070154;
        public static final int level3_mastery_image=0x7f0701b8;
        public static final int level3_mastery_image_view=0x7f070155;
        public static final int level4_mastery_image=0x7f0701b9;
        public static final int level4_mastery_image_view=0x7f070156;
        public static final int level_1_mastery_image_view=0x7f0700c8;
        public static final int level_2_mastery_image_view=0x7f0700c9;
        public static final int level_3_mastery_image_view=0x7f0700ca;
        public static final int level_4_mastery_image_view=0x7f0700cb;
        public static final int level_bar=0x7f07017b;
        public static final int level_bar_karma=0x7f070114;
        public static final int level_button=0x7f07017f;
        public static final int level_images=0x7f0701b5;
        public static final int level_label=0x7f070107;
        public static final int level_text_label=0x7f0702f9;
        public static final int level_up_star_image_view=0x7f0702fa;
        public static final int level_up_text_image_view=0x7f0702fb;
        public static final int limit_exceeded_label=0x7f0702fc;
        public static final int limit_exceeded_overlay=0x7f0702fd;
        public static final int limited_time_overlay=0x7f0701a5;
        public static final int linearLayout1=0x7f07005f;
        public static final int listView1=0x7f0702fe;
        public static final int list_view=0x7f07015c;
        public static final int location_details_view=0x7f0702ff;
        public static final int lock_image=0x7f070300;
        public static final int locked_image=0x7f070301;
        public static final int locked_label=0x7f070302;
        public static final int locked_view=0x7f070303;
        public static final int login_account_button=0x7f070472;
        public static final int login_account_name=0x7f07047d;
        public static final int login_password=0x7f07047e;
        public static final int login_account_view=0x7f0704a0;
        public static final int long_right_fader_image=0x7f07046a;
        public static final int long_scroll_view=0x7f070464;
        public static final int mafia_size_text_label=0x7f070304;
        public static final int main_button=0x7f070030;
        public static final int main_menu_button=0x7f070187;
        public static final int main_view=0x7f0701d3;
        public static final int map_arrow_image_view=0x7f070305;
        public static final int market_button=0x7f070188;
        public static final int market_header=0x7f070034;
        public static final int market_header_view=0x7f070119;
        public static final int market_menu_item_image_view=0x7f070194;
        public static final int market_tab_view=0x7f07011d;
        public static final int market_view=0x7f070306;
        public static final int masteryBarBackgr=0x7f070307;
        public static final int masteryBarForegr=0x7f070308;
        public static final int masteryLevelLabel1=0x7f070309;
        public static final int masteryView=0x7f07030a;
        public static final int mastery_bar_backgr=0x7f0700df;
        public static final int mastery_bar_foregr=0x7f0700e0;
        public static final int mastery_bar_label=0x7f07030b;
        public static final int mastery_bar_view=0x7f07030c;
        public static final int mastery_level_label=0x7f0700e1;
        public static final int mastery_progress=0x7f0700ed;
        public static final int mastery_progress_backgr=0x7f0700ec;
        public static final int mastery_rating=0x7f07030d;
        public static final int mastery_rating_view=0x7f0700c7;
        public static final int mastery_view=0x7f0700de;
        public static final int maturity_label=0x7f07030e;
        public static final int maturity_period_label=0x7f0701b3;
        public static final int maturity_unit_label=0x7f07030f;
        public static final int maturity_value_label=0x7f0701b2;
        public static final int maturity_view=0x7f0701b1;
        public static final int message_label=0x7f0703b8;
        public static final int meter_label=0x7f070310;
        public static final int meter_refill_button=0x7f070311;
        public static final int mission_details_view=0x7f070312;
        public static final int mission_home_button=0x7f070313;
        public static final int mission_item_row_views=0x7f070314;
        public static final int mission_item_views=0x7f070315;
        public static final int mission_menu_view=0x7f070316;
        public static final int mission_mission_button=0x7f070317;
        public static final int missions_button=0x7f070318;
        public static final int missions_completed_label=0x7f070319;
        public static final int missions_fight_button=0x7f07031a;
        public static final int miter=0x7f070005;
        public static final int mob_size_label=0x7f07031b;
        public static final int mode_action_menu_view=0x7f07031c;
        public static final int modify_rotate_button=0x7f07031d;
        public static final int modify_view=0x7f07031e;
        public static final int move_button=0x7f07031f;
        public static final int music_label=0x7f070320;
        public static final int music_label_artist=0x7f070321;
        public static final int music_label_image=0x7f070322;
        public static final int music_label_song=0x7f070323;
        public static final int music_switch=0x7f070495;
        public static final int my_gifts_button=0x7f070185;
        public static final int my_gifts_label=0x7f070186;
        public static final int my_gifts_view=0x7f070184;
        public static final int my_neighbors_button=0x7f0703c7;
        public static final int nameField=0x7f070076;
        public static final int name_and_level=0x7f0700f8;
        public static final int name_button=0x7f0703b6;
        public static final int name_editor=0x7f07006f;
        public static final int name_label=0x7f07000b;
        public static final int navigation_view=0x7f070181;
        public static final int need_to_be_done_by_eric=0x7f070324;
        public static final int neighbor_gifting_button=0x7f07010d;
        public static final int neighbor_label=0x7f0701ba;
        public static final int neighbors_label=0x7f0703c1;
        public static final int neighbors_list_table=0x7f0700fe;
        public static final int nest_notification=0x7f070325;
        public static final int new_image_view=0x7f0701bb;
        public static final int new_quest_arrow_image_view2=0x7f07018e;
        public static final int new_quest_arrow_image_view3=0x7f070191;
        public static final int news_button=0x7f070326;
        public static final int newsfeed_table=0x7f0703d3;
        public static final int next_map_image_view=0x7f070327;
        public static final int no_account_view=0x7f0704a9;
        public static final int no_animals_to_breed_overlay=0x7f070328;
        public static final int no_bonus_view=0x7f0703b4;
        public static final int no_button=0x7f070089;
        public static final int no_thanks_button=0x7f070329;
        public static final int none=0x7f070000;
        public static final int normal=0x7f070001;
        public static final int normal_price_text_1=0x7f07048b;
        public static final int normal_price_text_2=0x7f07048d;
        public static final int normal_price_text_3=0x7f07048f;
        public static final int normal_view=0x7f07032a;
        public static final int not_enough_animals_view=0x7f07032b;
        public static final int noticeLabel=0x7f070137;
        public static final int notice_button=0x7f070182;
        public static final int notification_button=0x7f0703d6;
        public static final int notification_view=0x7f070497;
        public static final int notify_comments_switch=0x7f07049a;
        public static final int notify_crop_switch=0x7f070498;
        public static final int notify_water_switch=0x7f070499;
        public static final int nursery_button=0x7f07032c;
        public static final int offender_equip_label=0x7f07032d;
        public static final int offender_image=0x7f07032e;
        public static final int offender_item_1=0x7f07032f;
        public static final int offender_item_2=0x7f070330;
        public static final int offender_item_3=0x7f070331;
        public static final int offender_mob_label=0x7f070332;
        public static final int offender_view=0x7f070333;
        public static final int offense_label=0x7f070334;
        public static final int offer_button=0x7f070062;
        public static final int offer_description_label=0x7f07044a;
        public static final int offer_frame=0x7f0703bf;
        public static final int offer_title_label=0x7f070449;
        public static final int offer_view=0x7f0703c0;
        public static final int ok_button=0x7f0700d2;
        public static final int okay=0x7f070160;
        public static final int okayButton=0x7f07007b;
        public static final int okay_button=0x7f07001a;
        public static final int only1=0x7f07013b;
        public static final int only2=0x7f070140;
        public static final int only3=0x7f070145;
        public static final int order_button=0x7f070335;
        public static final int order_expired_notification_image=0x7f070336;
        public static final int order_hit_button=0x7f070337;
        public static final int order_ready_notification_image=0x7f070338;
        public static final int order_status_detailed_notification_label=0x7f070339;
        public static final int order_status_detailed_notification_view=0x7f07033a;
        public static final int original_acct_view=0x7f070454;
        public static final int other_friend_info=0x7f0700bf;
        public static final int page_label=0x7f07033b;
        public static final int page_next_button=0x7f07006d;
        public static final int page_prev_button=0x7f07006c;
        public static final int paidView=0x7f070078;
        public static final int part_image_view=0x7f070097;
        public static final int part_label=0x7f070099;
        public static final int part_quest_view=0x7f070431;
        public static final int part_row_view_container=0x7f070433;
        public static final int part_view_1=0x7f07008f;
        public static final int part_view_2=0x7f070090;
        public static final int part_view_3=0x7f070092;
        public static final int part_view_4=0x7f070093;
        public static final int part_view_5=0x7f070091;
        public static final int part_view_6=0x7f070094;
        public static final int pending_label=0x7f0700f9;
        public static final int percent_label=0x7f07033c;
        public static final int percentage_bar_background_image=0x7f07033d;
        public static final int percentage_bar_image=0x7f07033e;
        public static final int percentage_bar_label=0x7f07033f;
        public static final int percentage_label=0x7f070151;
        public static final int percentage_view=0x7f070340;
        public static final int ping_market_button=0x7f07049f;
        public static final int play_button=0x7f070341;
        public static final int playlists_button=0x7f070342;
        public static final int plow_button=0x7f070197;
        public static final int points_label=0x7f070056;
        public static final int points_label_sale=0x7f070059;
        public static final int points_text_1=0x7f07013a;
        public static final int points_text_2=0x7f07013f;
        public static final int points_text_3=0x7f070144;
        public static final int pop_button=0x7f070343;
        public static final int population_arrow=0x7f070344;
        public static final int population_button=0x7f070345;
        public static final int population_image_view=0x7f070346;
        public static final int population_label=0x7f070347;
        public static final int populations_button=0x7f070348;
        public static final int post_comment_button=0x7f0704c4;
        public static final int price_label=0x7f070057;
        public static final int price_label_sale=0x7f07005a;
        public static final int price_text_1=0x7f07013c;
        public static final int price_text_2=0x7f070141;
        public static final int price_text_3=0x7f070146;
        public static final int prize_backgr=0x7f0703fd;
        public static final int processing_label=0x7f0703c4;
        public static final int profile_button=0x7f070349;
        public static final int profile_title=0x7f0703c9;
        public static final int progress_bar=0x7f07001c;
        public static final int progress_bar_empty=0x7f07014c;
        public static final int progress_bar_view=0x7f07014a;
        public static final int progress_image_view=0x7f07014d;
        public static final int promotion_button=0x7f0703d9;
        public static final int promotion_button_view=0x7f07019d;
        public static final int promotion_image_view=0x7f070152;
        public static final int promotion_list_table=0x7f0703db;
        public static final int promotion_news_icon_view=0x7f070183;
        public static final int promotion_notification_button=0x7f0703d8;
        public static final int publish_to_facebook_button=0x7f070493;
        public static final int purchase_button=0x7f070049;
        public static final int qty_owned_label=0x7f07034a;
        public static final int quantity_label=0x7f07009a;
        public static final int quantity_slider=0x7f07034b;
        public static final int quest_background_container=0x7f07042e;
        public static final int quest_button2=0x7f07018f;
        public static final int quest_button3=0x7f070192;
        public static final int quest_button_view1=0x7f07018a;
        public static final int quest_button_view2=0x7f07018d;
        public static final int quest_button_view3=0x7f070190;
        public static final int quest_cash_image_view=0x7f070429;
        public static final int quest_description_label=0x7f070432;
        public static final int quest_dialog_label=0x7f0703df;
        public static final int quest_expired_label=0x7f0703e0;
        public static final int quest_expired_view=0x7f0703e2;
        public static final int quest_guide_image_view=0x7f07042d;
        public static final int quest_header_label=0x7f0703dc;
        public static final int quest_item_reward_cash_image_view=0x7f0703fb;
        public static final int quest_item_reward_cash_label=0x7f0703fc;
        public static final int quest_item_reward_image_view=0x7f0703fe;
        public static final int quest_item_reward_xp_image_view=0x7f0703f9;
        public static final int quest_item_reward_xp_label=0x7f0703fa;
        public static final int quest_locked_ok_button=0x7f0703ea;
        public static final int quest_locked_unlock_now_button=0x7f0703eb;
        public static final int quest_manager_arrow_image_view=0x7f07018c;
        public static final int quest_manager_button=0x7f07018b;
        public static final int quest_menu_row_botton=0x7f07040f;
        public static final int quest_name=0x7f070400;
        public static final int quest_new_ok_button=0x7f0703ee;
        public static final int quest_normal_cash_image_view=0x7f0703f5;
        public static final int quest_normal_cash_label=0x7f0703f6;
        public static final int quest_normal_reward_view=0x7f0703f0;
        public static final int quest_normal_xp_image_view=0x7f0703f3;
        public static final int quest_normal_xp_label=0x7f0703f4;
        public static final int quest_part_cash_label=0x7f07042a;
        public static final int quest_part_table_view=0x7f070427;
        public static final int quest_part_xp_label=0x7f07042c;
        public static final int quest_prize_view=0x7f0703e1;
        public static final int quest_prize_view_container=0x7f0703ef;
        public static final int quest_reward_image_view=0x7f0703e5;
        public static final int quest_reward_view=0x7f070428;
        public static final int quest_table_view=0x7f070401;
        public static final int quest_title_label=0x7f070426;
        public static final int quest_unlock_cost=0x7f0703ec;
        public static final int quest_view_container=0x7f07040e;
        public static final int quest_xp_image_view=0x7f07042b;
        public static final int quests_item_reward_view=0x7f0703f7;
        public static final int rank_image_view=0x7f0700d4;
        public static final int rating_button=0x7f070180;
        public static final int rating_label=0x7f0703d1;
        public static final int recommended_label=0x7f07034c;
        public static final int recover_dish_button=0x7f0700e5;
        public static final int redeem_button1=0x7f07034d;
        public static final int redeem_skill_points_view=0x7f07034e;
        public static final int refillbar_backgr_view=0x7f07034f;
        public static final int refillbar_foregr_view=0x7f070350;
        public static final int refillmeter_view=0x7f070351;
        public static final int relativeLayout1=0x7f07002c;
        public static final int relativeLayout2=0x7f070352;
        public static final int relativeLayout3=0x7f070353;
        public static final int remove_comment_button=0x7f0703b9;
        public static final int requested_item_label=0x7f0703c3;
        public static final int reset_button=0x7f070494;
        public static final int reset_info_label=0x7f070486;
        public static final int reset_password_view=0x7f070485;
        public static final int residence_arrow=0x7f070354;
        public static final int restore_health_button=0x7f070355;
        public static final int restore_health_button_view=0x7f070356;
        public static final int revive_button=0x7f07044f;
        public static final int reward_image=0x7f070016;
        public static final int reward_label=0x7f070017;
        public static final int reward_view_center=0x7f070019;
        public static final int reward_view_left=0x7f070015;
        public static final int reward_view_right=0x7f070018;
        public static final int rewards_label=0x7f0703f2;
        public static final int right_arrow=0x7f0701d0;
        public static final int right_arrow_view=0x7f070357;
        public static final int right_scroll_button=0x7f0700c2;
        public static final int rival_board_table=0x7f070358;
        public static final int rival_fight_button=0x7f070359;
        public static final int rival_home_button=0x7f07035a;
        public static final int rival_mission_button=0x7f07035b;
        public static final int rivals_button=0x7f07035c;
        public static final int rivals_menu_view=0x7f07035d;
        public static final int rnb_button=0x7f07035e;
        public static final int root_view=0x7f070033;
        public static final int rotate_button=0x7f070159;
        public static final int round=0x7f070007;
        public static final int s8account_confirmation_view_button001=0x7f070456;
        public static final int s8account_confirmation_view_button002=0x7f070457;
        public static final int s8account_gcconfirmation_view_button001=0x7f07045c;
        public static final int s8account_gcconfirmation_view_button002=0x7f07045d;
        public static final int s8account_info_change_view_button001=0x7f07045e;
        public static final int s8account_info_change_view_button002=0x7f070461;
        public static final int s8account_info_change_view_button003=0x7f070462;
        public static final int s8account_name=0x7f07045f;
        public static final int s8account_selection_view_button001=0x7f07046c;
        public static final int s8account_selection_view_button002=0x7f07046e;
        public static final int s8account_setting_dialog_view_button001=0x7f07046f;
        public static final int s8create_account_view_button001=0x7f070479;
        public static final int s8create_account_view_button002=0x7f07047b;
        public static final int s8email_field=0x7f070460;
        public static final int s8login_view_button001=0x7f07047c;
        public static final int s8login_view_button002=0x7f07047f;
        public static final int s8login_view_button003=0x7f070480;
        public static final int s8password=0x7f07047a;
        public static final int s8reset_password_view_button001=0x7f070482;
        public static final int s8reset_password_view_button002=0x7f070487;
        public static final int s8reset_password_view_button003=0x7f070489;
        public static final int sale=0x7f070058;
        public static final int sale_image_view=0x7f07035f;
        public static final int sale_message_label=0x7f070054;
        public static final int sale_percent_label=0x7f070055;
        public static final int sale_price_label_sale=0x7f07005b;
        public static final int sale_tag=0x7f07017a;
        public static final int sale_tag_image=0x7f07048a;
        public static final int satellite=0x7f070002;
        public static final int save_to_photos_button=0x7f070492;
        public static final int screen_shot_image_view=0x7f070491;
        public static final int scroll_view=0x7f0701cb;
        public static final int second_message_label=0x7f070157;
        public static final int selected_item_button=0x7f070048;
        public static final int selected_key=0x7f070009;
        public static final int sell_button=0x7f07015b;
        public static final int send_button=0x7f070130;
        public static final int send_to_friends_button=0x7f070360;
        public static final int separator=0x7f0703b5;
        public static final int separator1=0x7f0703f1;
        public static final int separator2=0x7f0703f8;
        public static final int separator_image_view=0x7f0703d4;
        public static final int separator_view=0x7f070010;
        public static final int set_password_button=0x7f070471;
        public static final int settings_button=0x7f070361;
        public static final int setup_password_view=0x7f070483;
        public static final int short_right_fader_image=0x7f070469;
        public static final int short_scroll_view=0x7f070463;
        public static final int show_bonus_view=0x7f0703b1;
        public static final int show_foreign_profile_button=0x7f070362;
        public static final int shuffle_button=0x7f070363;
        public static final int single_button_view=0x7f070364;
        public static final int skill_points_button=0x7f070365;
        public static final int skill_points_label=0x7f070366;
        public static final int skill_points_left_label=0x7f070367;
        public static final int skill_points_view=0x7f070368;
        public static final int slash_image_1=0x7f07048c;
        public static final int slash_image_2=0x7f07048e;
        public static final int slash_image_3=0x7f070490;
        public static final int slot_button=0x7f070369;
        public static final int small_right_arrow=0x7f0704c5;
        public static final int social_account_login_view_button001=0x7f0704a2;
        public static final int social_account_login_view_button002=0x7f0704a3;
        public static final int social_account_login_view_button003=0x7f0704a5;
        public static final int social_button=0x7f070174;
        public static final int songs_button=0x7f07036a;
        public static final int spacer1=0x7f07001d;
        public static final int spacer2=0x7f070020;
        public static final int spacer3=0x7f070023;
        public static final int spacer4=0x7f070026;
        public static final int spacer5=0x7f070029;
        public static final int sparkle1_view=0x7f0701aa;
        public static final int sparkle2_view=0x7f0701ab;
        public static final int sparkle3_view=0x7f0701ac;
        public static final int sparkle_image=0x7f07036b;
        public static final int stamina_bar_backgr=0x7f07036c;
        public static final int stamina_bar_view=0x7f07036d;
        public static final int stamina_label=0x7f07036e;
        public static final int stamina_timer_label=0x7f07036f;
        public static final int stamina_view=0x7f070370;
        public static final int status_label=0x7f07000c;
        public static final int storage_bar=0x7f070371;
        public static final int storage_button=0x7f07015a;
        public static final int storage_item_image_view=0x7f070372;
        public static final int store_name_label=0x7f0703af;
        public static final int storm8IDLabel=0x7f0704af;
        public static final int storm8IDView=0x7f0704ae;
        public static final int subcatalog_item_view1=0x7f070373;
        public static final int subcatalog_item_view2=0x7f070374;
        public static final int subcatalog_item_view3=0x7f070375;
        public static final int subcatalog_item_view4=0x7f070376;
        public static final int subcategories_view=0x7f070129;
        public static final int subcategory_1_button=0x7f07012b;
        public static final int subcategory_2_button=0x7f07012c;
        public static final int subcategory_3_button=0x7f07012d;
        public static final int subcategory_4_button=0x7f07012e;
        public static final int subcategory_all_button=0x7f07012a;
        public static final int subcategory_button1=0x7f070377;
        public static final int subcategory_button2=0x7f070378;
        public static final int subcategory_button3=0x7f070379;
        public static final int subcategory_button4=0x7f07037a;
        public static final int subcategory_button5=0x7f07037b;
        public static final int subcategory_image=0x7f07037c;
        public static final int subcategory_tabs=0x7f07037d;
        public static final int successful_robs_label=0x7f07037e;
        public static final int switch_account_view=0x7f0704a4;
        public static final int table=0x7f07037f;
        public static final int table_view=0x7f070131;
        public static final int tap_order_view=0x7f070380;
        public static final int misavik_button=0x7f07011e;
        public static final int terrain=0x7f070003;
        public static final int text=0x7f0703be;
        public static final int textView1=0x7f0701be;
        public static final int textView1unhooked=0x7f0704aa;
        public static final int textView2=0x7f0701af;
        public static final int textView2unhooked=0x7f0704b0;
        public static final int textView3=0x7f0704b2;
        public static final int textView4=0x7f0704b3;
        public static final int text_label=0x7f070050;
        public static final int textview01=0x7f070381;
        public static final int third_message_label=0x7f070158;
        public static final int thumbnail_view1=0x7f070382;
        public static final int time_label=0x7f070441;
        public static final int time_left_label=0x7f0701a6;
        public static final int time_to_finish_label=0x7f070383;
        public static final int timed_progress_stamp_image_view=0x7f070417;
        public static final int timed_quest_cash_image_view=0x7f07041c;
        public static final int timed_quest_cash_label=0x7f07041d;
        public static final int timed_quest_icon_image_view=0x7f070416;
        public static final int timed_quest_name_label=0x7f07041b;
        public static final int timed_quest_time_label=0x7f070419;
        public static final int timed_quest_time_unit_label=0x7f07041a;
        public static final int timed_quest_time_view=0x7f070418;
        public static final int timed_quest_view=0x7f070413;
        public static final int timed_quest_view_stub=0x7f070412;
        public static final int timed_quest_xp_image_view=0x7f07041e;
        public static final int timed_quest_xp_label=0x7f07041f;
        public static final int timerView=0x7f070136;
        public static final int timer_duration_label1=0x7f070384;
        public static final int timer_duration_label2=0x7f070385;
        public static final int timer_duration_label3=0x7f070386;
        public static final int timer_duration_label4=0x7f070387;
        public static final int timer_image=0x7f0700e8;
        public static final int timer_number_label1=0x7f070388;
        public static final int timer_number_label2=0x7f070389;
        public static final int timer_number_label3=0x7f07038a;
        public static final int timer_number_label4=0x7f07038b;
        public static final int timer_text_1=0x7f0704bd;
        public static final int timer_text_2=0x7f0704bc;
        public static final int timer_text_3=0x7f0704bb;
        public static final int timer_text_4=0x7f0704ba;
        public static final int timer_text_5=0x7f0704b9;
        public static final int timer_text_6=0x7f0704b8;
        public static final int timer_view=0x7f07016e;
        public static final int timer_view1=0x7f07038c;
        public static final int timer_view2=0x7f07038d;
        public static final int timer_view3=0x7f07038e;
        public static final int timer_view4=0x7f07038f;
        public static final int title=0x7f0703bd;
        public static final int title_image=0x7f0704be;
        public static final int title_image_view=0x7f070128;
        public static final int to_acct_view=0x7f070452;
        public static final int toast_layout_root=0x7f0703bb;
        public static final int tool_label=0x7f070390;
        public static final int tool_menu_bar=0x7f070391;
        public static final int tool_menu_view=0x7f070195;
        public static final int tools_button=0x7f070196;
        public static final int top_header_view=0x7f070177;
        public static final int total_attack_label=0x7f070392;
        public static final int total_defense_label=0x7f070393;
        public static final int total_equipment_label=0x7f070394;
        public static final int trash_dish_button=0x7f0700e6;
        public static final int tutorial_arrow=0x7f070395;
        public static final int tutorial_arrow_image_view=0x7f070396;
        public static final int tutorial_arrow_view=0x7f070397;
        public static final int tutorial_background_image=0x7f070398;
        public static final int tutorial_business_overlay=0x7f070399;
        public static final int tutorial_cookbook_overlay=0x7f0703c5;
        public static final int tutorial_crop_mask=0x7f07039a;
        public static final int tutorial_dialog_bg=0x7f07039b;
        public static final int tutorial_dish_mask=0x7f0701a2;
        public static final int tutorial_home_arrow=0x7f070122;
        public static final int tutorial_label=0x7f070121;
        public static final int tutorial_market_arrow=0x7f0701a3;
        public static final int tutorial_mtv_arrow=0x7f0701d1;
        public static final int tutorial_overlay=0x7f0701a1;
        public static final int tutorial_overlay_label=0x7f0701a4;
        public static final int tutorial_overlay_view=0x7f07039c;
        public static final int tutorial_quest_arrow_image_view=0x7f07039d;
        public static final int tutorial_residence_overlay=0x7f07039e;
        public static final int tutorial_slot1_unlocked=0x7f07039f;
        public static final int tutorial_view=0x7f070120;
        public static final int tutorial_visit_label=0x7f0704c1;
        public static final int two_button_view=0x7f0703a0;
        public static final int undo_all_button=0x7f070051;
        public static final int undo_button=0x7f070047;
        public static final int unit_label=0x7f0700ee;
        public static final int unlock_button=0x7f0701ce;
        public static final int unlock_cost=0x7f0701b0;
        public static final int unlock_cost_label=0x7f0701bf;
        public static final int unlock_label=0x7f0703a1;
        public static final int unlock_level_label=0x7f0701ad;
        public static final int unlock_view=0x7f0701ae;
        public static final int unlocked_item1_image_view=0x7f070163;
        public static final int unlocked_item1_label=0x7f070164;
        public static final int unlocked_item1_view=0x7f070162;
        public static final int unlocked_item2_image_view=0x7f070166;
        public static final int unlocked_item2_label=0x7f070167;
        public static final int unlocked_item2_view=0x7f070165;
        public static final int unlocked_item3_image_view=0x7f070169;
        public static final int unlocked_item3_label=0x7f07016a;
        public static final int unlocked_item3_view=0x7f070168;
        public static final int unlocked_label=0x7f070161;
        public static final int unlocked_level_label=0x7f0703a2;
        public static final int unstarted_progress_stamp_image_view=0x7f070424;
        public static final int unstarted_quest_icon_image_view=0x7f070420;
        public static final int unstarted_quest_name_label=0x7f070425;
        public static final int unstarted_quest_time_label=0x7f070422;
        public static final int unstarted_quest_time_unit_label=0x7f070423;
        public static final int unstarted_quest_time_view=0x7f070421;
        public static final int unstarted_quest_view=0x7f070411;
        public static final int unstarted_quest_view_stub=0x7f070410;
        public static final int unstore_rotate_button=0x7f0703a3;
        public static final int unstore_view=0x7f0703a4;
        public static final int use_gift_button=0x7f070445;
        public static final int value_label=0x7f0703a5;
        public static final int version_label=0x7f070149;
        public static final int view1=0x7f0703da;
        public static final int visit_button=0x7f0700fb;
        public static final int visit_image=0x7f0703a6;
        public static final int visitor_fight_button=0x7f0703a7;
        public static final int visitor_gifting_button=0x7f0703a8;
        public static final int visitor_header=0x7f070106;
        public static final int visitor_home_button=0x7f070110;
        public static final int visitor_level_label=0x7f070108;
        public static final int visitor_missions_button=0x7f0703a9;
        public static final int visitor_name_label=0x7f070109;
        public static final int visitor_rating_label=0x7f07010a;
        public static final int visitor_view=0x7f070105;
        public static final int watering_button=0x7f07010e;
        public static final int watering_label=0x7f07010f;
        public static final int webViewHolder=0x7f0701a0;
        public static final int web_view=0x7f070148;
        public static final int welcome_label=0x7f070476;
        public static final int widget67=0x7f0700ef;
        public static final int wither_button=0x7f070450;
        public static final int xib_container=0x7f0700c4;
        public static final int xxxlevel_bar_karma=0x7f070117;
        public static final int yes_button=0x7f070088;
        public static final int you_are_here_image_view=0x7f0703aa;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f090000;
    }
    public static final class layout {
        public static final int achievement_row_view=0x7f030000;
        public static final int achievement_unlocked_dialog_view=0x7f030001;
        public static final int activity_indicator=0x7f030002;
        public static final int animated_label_view=0x7f030003;
        public static final int announcement_dialog_view=0x7f030004;
        public static final int avatar_display_view=0x7f030005;
        public static final int avatar_item_view=0x7f030006;
        public static final int avatar_market_tab_view=0x7f030007;
        public static final int avatar_thumb_display_view=0x7f030008;
        public static final int buy_gems_item_view=0x7f030009;
        public static final int buy_gems_view=0x7f03000a;
        public static final int cash_store_item_view=0x7f03000b;
        public static final int cash_store_view=0x7f03000c;
        public static final int category_activity=0x7f03000d;
        public static final int change_account_name_dialog_view=0x7f03000e;
        public static final int change_avatar_dialog_view=0x7f03000f;
        public static final int change_user_name_dialog_view=0x7f030010;
        public static final int collection_found_dialog_view=0x7f030011;
        public static final int collection_item_view=0x7f030012;
        public static final int confirm_sell_dialog_view=0x7f030013;
        public static final int confirm_undo_dialog_view=0x7f030014;
        public static final int connection_error_dialog_view=0x7f030015;
        public static final int constructable_activity=0x7f030016;
        public static final int constructable_item_view=0x7f030017;
        public static final int counter_actions_view=0x7f030018;
        public static final int crate_info_view=0x7f030019;
        public static final int crate_item_view=0x7f03001a;
        public static final int crate_result_view=0x7f03001b;
        public static final int daily_bonus_view=0x7f03001c;
        public static final int daily_gift_suggestion_activity=0x7f03001d;
        public static final int dialog_backgr_large=0x7f03001e;
        public static final int empty_row_view=0x7f03001f;
        public static final int ensemble_activity=0x7f030020;
        public static final int ensemble_item_view=0x7f030021;
        public static final int ensemble_list_view=0x7f030022;
        public static final int ensemble_mastery_dialog_view=0x7f030023;
        public static final int ensemble_row_view=0x7f030024;
        public static final int factory_actions_view=0x7f030025;
        public static final int factory_expiration_view=0x7f030026;
        public static final int factory_item_view=0x7f030027;
        public static final int factory_mastery_item_view=0x7f030028;
        public static final int food_gift_item_view=0x7f030029;
        public static final int friend_request_header=0x7f03002a;
        public static final int friend_request_row_view=0x7f03002b;
        public static final int friends_list_view=0x7f03002c;
        public static final int game_activity_edit=0x7f03002d;
        public static final int game_activity_foreign=0x7f03002e;
        public static final int game_activity_market=0x7f03002f;
        public static final int game_activity_misavik=0x7f030030;
        public static final int game_activity_tutorial=0x7f030031;
        public static final int game_app_list_view=0x7f030032;
        public static final int game_app_row_view=0x7f030033;
        public static final int gift_activity=0x7f030034;
        public static final int gift_item_view=0x7f030035;
        public static final int gift_recipient_activity=0x7f030036;
        public static final int gift_sale_dialog_view=0x7f030037;
        public static final int help_activity=0x7f030038;
        public static final int incremental_progress_bar=0x7f030039;
        public static final int invite_activity=0x7f03003a;
        public static final int item_details_view=0x7f03003b;
        public static final int item_mastery_dialog_view=0x7f03003c;
        public static final int item_mastery_item_dialog_view=0x7f03003d;
        public static final int item_modify_view=0x7f03003e;
        public static final int karma_board_view=0x7f03003f;
        public static final int karma_row_view=0x7f030040;
        public static final int level_up_view=0x7f030041;
        public static final int limited_time_item_dialog_view=0x7f030042;
        public static final int main=0x7f030043;
        public static final int main_activity=0x7f030044;
        public static final int mandatory_dialog_view=0x7f030045;
        public static final int market_activity=0x7f030046;
        public static final int market_activity_tutorial=0x7f030047;
        public static final int market_item_view=0x7f030048;
        public static final int market_item_view_animated=0x7f030049;
        public static final int market_locked_item_view=0x7f03004a;
        public static final int market_mastery_item_view=0x7f03004b;
        public static final int market_offer_item_view=0x7f03004c;
        public static final int market_tab_item_view=0x7f03004d;
        public static final int market_tab_view=0x7f03004e;
        public static final int menu_activity=0x7f03004f;
        public static final int menu_content=0x7f030050;
        public static final int message_center_activity=0x7f030051;
        public static final int message_dialog_view=0x7f030052;
        public static final int missing_ids=0x7f030053;
        public static final int neighbor_list_header=0x7f030054;
        public static final int neighbor_list_view=0x7f030055;
        public static final int neighbor_request_header=0x7f030056;
        public static final int neighbor_request_row_view=0x7f030057;
        public static final int neighbor_row_view=0x7f030058;
        public static final int neighbor_visit_bonus_view=0x7f030059;
        public static final int news_feed_row_view=0x7f03005a;
        public static final int notification_layout=0x7f03005b;
        public static final int notification_toast=0x7f03005c;
        public static final int offer_activity=0x7f03005d;
        public static final int on_board_expansion_dialog_view=0x7f03005e;
        public static final int part_request_activity=0x7f03005f;
        public static final int part_request_row_view=0x7f030060;
        public static final int processing_view=0x7f030061;
        public static final int production_activity=0x7f030062;
        public static final int profile_achievement_view=0x7f030063;
        public static final int profile_activity=0x7f030064;
        public static final int profile_comments_view=0x7f030065;
        public static final int profile_details_view=0x7f030066;
        public static final int profile_newsfeed_view=0x7f030067;
        public static final int promotion_ad_dialog_view=0x7f030068;
        public static final int promotion_ad_social_row_view=0x7f030069;
        public static final int promotion_bar_item_view=0x7f03006a;
        public static final int promotion_bar_view=0x7f03006b;
        public static final int promotion_button_view=0x7f03006c;
        public static final int promotion_menu_item_view=0x7f03006d;
        public static final int promotion_menu_view=0x7f03006e;
        public static final int promotion_news_icon_view=0x7f03006f;
        public static final int quest_alert_dialog_view=0x7f030070;
        public static final int quest_complete_dialog_view=0x7f030071;
        public static final int quest_menu_activity=0x7f030072;
        public static final int quest_menu_chained_view=0x7f030073;
        public static final int quest_menu_expired_view=0x7f030074;
        public static final int quest_menu_row_view=0x7f030075;
        public static final int quest_menu_timed_view=0x7f030076;
        public static final int quest_menu_unstarted_view=0x7f030077;
        public static final int quest_menu_view_controller=0x7f030078;
        public static final int quest_part_activity=0x7f030079;
        public static final int quest_part_header_view=0x7f03007a;
        public static final int quest_part_row_view=0x7f03007b;
        public static final int quest_part_view_controller=0x7f03007c;
        public static final int received_gift_row_view=0x7f03007d;
        public static final int recipients_header_view=0x7f03007e;
        public static final int recipients_row_view=0x7f03007f;
        public static final int redeem_dialog_view=0x7f030080;
        public static final int redeem_ensemble_dialog_view=0x7f030081;
        public static final int revive_crops_dialog_view=0x7f030082;
        public static final int s8account_confirmation_view=0x7f030083;
        public static final int s8account_game_item_view=0x7f030084;
        public static final int s8account_gcconfirmation_view=0x7f030085;
        public static final int s8account_info_change_view=0x7f030086;
        public static final int s8account_selection_item_view=0x7f030087;
        public static final int s8account_selection_view=0x7f030088;
        public static final int s8account_setting_dialog_view=0x7f030089;
        public static final int s8account_setting_item_view=0x7f03008a;
        public static final int s8create_account_view=0x7f03008b;
        public static final int s8login_view=0x7f03008c;
        public static final int s8reset_password_view=0x7f03008d;
        public static final int sale_dialog_view=0x7f03008e;
        public static final int save_screen_shot_dialog_view=0x7f03008f;
        public static final int screen_shot_activity=0x7f030090;
        public static final int section_header=0x7f030091;
        public static final int settings_activity=0x7f030092;
        public static final int social_account_login_view=0x7f030093;
        public static final int social_activity=0x7f030094;
        public static final int social_invite_view_header=0x7f030095;
        public static final int storage_activity=0x7f030096;
        public static final int storage_item_view=0x7f030097;
        public static final int timer_view=0x7f030098;
        public static final int title_screen_view=0x7f030099;
        public static final int tutorial_visit_dialog_view=0x7f03009a;
        public static final int unlock_dialog_view=0x7f03009b;
        public static final int unsupported_hardware_dialog_view=0x7f03009c;
        public static final int visiting_activity=0x7f03009d;
        public static final int wall_comment_header=0x7f03009e;
        public static final int wall_row_view=0x7f03009f;
        public static final int welcome_back_view=0x7f0300a0;
    }
    public static final class raw {
        public static final int action_menu_slide_in=0x7f050000;
        public static final int camera_snap=0x7f050001;
        public static final int cash=0x7f050002;
        public static final int delete_item=0x7f050003;
        public static final int farm_2r1=0x7f050004;
        public static final int fertilize_all=0x7f050005;
        public static final int found_cash=0x7f050006;
        public static final int found_treasure=0x7f050007;
        public static final int item1001_3=0x7f050008;
        public static final int item2=0x7f050009;
        public static final int level_up=0x7f05000a;
        public static final int main_menu_flip=0x7f05000b;
        public static final int main_menu_slide_in=0x7f05000c;
        public static final int main_menu_slide_out=0x7f05000d;
        public static final int market_category_change=0x7f05000e;
        public static final int plant_crop=0x7f05000f;
        public static final int plant_decoration=0x7f050010;
        public static final int plow_land=0x7f050011;
        public static final int stove_clean=0x7f050012;
        public static final int stove_cook1=0x7f050013;
        public static final int stove_cook2=0x7f050014;
        public static final int stove_prepare_post=0x7f050015;
        public static final int stove_prepare_pre1=0x7f050016;
        public static final int stove_prepare_pre2=0x7f050017;
        public static final int stove_serve=0x7f050018;
        public static final int water_crop=0x7f050019;
    }
    public static final class string {
        public static final int achievement=0x7f08001d;
        public static final int achievements=0x7f08001e;
        public static final int app_name=0x7f08001c;
        public static final int auth_client_needs_enabling_title=0x7f080015;
        public static final int auth_client_needs_installation_title=0x7f080016;
        public static final int auth_client_needs_update_title=0x7f080017;
        public static final int auth_client_play_services_err_notification_msg=0x7f080018;
        public static final int auth_client_requested_by_msg=0x7f080019;
        public static final int auth_client_using_bad_version_title=0x7f080014;
        public static final int bought_item_success=0x7f08001f;
        public static final int common_google_play_services_enable_button=0x7f080006;
        public static final int common_google_play_services_enable_text=0x7f080005;
        public static final int common_google_play_services_enable_title=0x7f080004;
        public static final int common_google_play_services_install_button=0x7f080003;
        public static final int common_google_play_services_install_text_phone=0x7f080001;
        public static final int common_google_play_services_install_text_tablet=0x7f080002;
        public static final int common_google_play_services_install_title=0x7f080000;
        public static final int common_google_play_services_invalid_account_text=0x7f08000c;
        public static final int common_google_play_services_invalid_account_title=0x7f08000b;
        public static final int common_google_play_services_network_error_text=0x7f08000a;
        public static final int common_google_play_services_network_error_title=0x7f080009;
        public static final int common_google_play_services_unknown_issue=0x7f08000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f080010;
        public static final int common_google_play_services_unsupported_text=0x7f08000f;
        public static final int common_google_play_services_unsupported_title=0x7f08000e;
        public static final int common_google_play_services_update_button=0x7f080011;
        public static final int common_google_play_services_update_text=0x7f080008;
        public static final int common_google_play_services_update_title=0x7f080007;
        public static final int common_signin_button_text=0x7f080012;
        public static final int common_signin_button_text_long=0x7f080013;
        public static final int connection_error=0x7f080020;
        public static final int constructable_buy_all_not_enough_gems=0x7f080021;
        public static final int constructable_confirm_buy_all=0x7f080022;
        public static final int constructable_description=0x7f080023;
        public static final int constructable_info_message=0x7f080024;
        public static final int constructable_need_friends=0x7f080025;
        public static final int constructable_part_info=0x7f080026;
        public static final int contract_tap_idle_factory=0x7f080027;
        public static final int counters_merged=0x7f080028;
        public static final int crate_info_view_message=0x7f080029;
        public static final int daily_gift_suggestion_other_friend_info=0x7f08002a;
        public static final int error_already_accepted_request=0x7f08002b;
        public static final int error_already_watered=0x7f08002c;
        public static final int error_board_not_load=0x7f08002d;
        public static final int error_cancel_contract_identical=0x7f08002e;
        public static final int error_constructable_parts_cannot_be_served=0x7f08002f;
        public static final int error_last_door_cannot_be_sold=0x7f080032;
        public static final int error_last_door_cannot_be_stored=0x7f080033;
        public static final int error_last_host_table_cannot_be_sold=0x7f080030;
        public static final int error_last_host_table_cannot_be_stored=0x7f080031;
        public static final int error_no_counter=0x7f080035;
        public static final int error_out_of_water=0x7f080034;
        public static final int error_withered_item_cannot_be_watered=0x7f080036;
        public static final int factory_limit_no_more_slots=0x7f080037;
        public static final int factory_limit_unlocks_at_level=0x7f080038;
        public static final int favor_point=0x7f080039;
        public static final int favor_points=0x7f08003a;
        public static final int fertilize_all_message=0x7f08003b;
        public static final int fertilize_nothing_to_revitalize=0x7f08003c;
        public static final int get_jar_currency_key=0x7f080056;
        public static final int get_jar_token=0x7f080055;
        public static final int gift_already_sent=0x7f08003d;
        public static final int gift_first_msg=0x7f08003e;
        public static final int gift_first_msg_use=0x7f08003f;
        public static final int gift_second_msg=0x7f080040;
        public static final int happiness_instruction=0x7f080041;
        public static final int hello=0x7f08001b;
        public static final int invite_friends_header=0x7f080042;
        public static final int item_mastery_more_coins=0x7f080043;
        public static final int level_up_unlock_items_msg=0x7f080052;
        public static final int location_client_powered_by_google=0x7f08001a;
        public static final int need_valid_name=0x7f080044;
        public static final int need_valid_wall_comment=0x7f080051;
        public static final int no_neighbor_message=0x7f080047;
        public static final int no_neighbors_header=0x7f080046;
        public static final int none_in_inventory=0x7f080048;
        public static final int notification_title=0x7f080045;
        public static final int quest_menu_header=0x7f080054;
        public static final int s_cash=0x7f080053;
        public static final int setup_tile=0x7f080049;
        public static final int tap_empty_land=0x7f08004a;
        public static final int tap_plowed_land=0x7f08004b;
        public static final int tap_to_water=0x7f08004c;
        public static final int unsupported_screen_resolution=0x7f08004d;
        public static final int wall_need_name=0x7f08004e;
        public static final int water_visit_others=0x7f08004f;
        public static final int xperiaplayoptimized_content=0x7f080050;
    }
    public static final class style {
        public static final int CustomTextStyle7=0x7f0a0001;
        public static final int Theme_Transparent=0x7f0a0000;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AdsAttrs_adSize com.misavik.bakerystory42:adSize}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adSizes com.misavik.bakerystory42:adSizes}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adUnitId com.misavik.bakerystory42:adUnitId}</code></td><td></td></tr>
           </table>
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.misavik.bakerystory42:adSize
        */
        public static final int AdsAttrs_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.misavik.bakerystory42:adSizes
        */
        public static final int AdsAttrs_adSizes = 1;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.misavik.bakerystory42:adUnitId
        */
        public static final int AdsAttrs_adUnitId = 2;
        /** Attributes that can be used with a MagicTextView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MagicTextView_background com.misavik.bakerystory42:background}</code></td><td></td></tr>
           <tr><td><code>{@link #MagicTextView_foreground com.misavik.bakerystory42:foreground}</code></td><td></td></tr>
           <tr><td><code>{@link #MagicTextView_innerShadowColor com.misavik.bakerystory42:innerShadowColor}</code></td><td></td></tr>
           <tr><td><code>{@link #MagicTextView_innerShadowDx com.misavik.bakerystory42:innerShadowDx}</code></td><td></td></tr>
           <tr><td><code>{@link #MagicTextView_innerShadowDy com.misavik.bakerystory42:innerShadowDy}</code></td><td></td></tr>
           <tr><td><code>{@link #MagicTextView_innerShadowRadius com.misavik.bakerystory42:innerShadowRadius}</code></td><td></td></tr>
           <tr><td><code>{@link #MagicTextView_outerShadowColor com.misavik.bakerystory42:outerShadowColor}</code></td><td></td></tr>
           <tr><td><code>{@link #MagicTextView_outerShadowDx com.misavik.bakerystory42:outerShadowDx}</code></td><td></td></tr>
           <tr><td><code>{@link #MagicTextView_outerShadowDy com.misavik.bakerystory42:outerShadowDy}</code></td><td></td></tr>
           <tr><td><code>{@link #MagicTextView_outerShadowRadius com.misavik.bakerystory42:outerShadowRadius}</code></td><td></td></tr>
           <tr><td><code>{@link #MagicTextView_strokeColor com.misavik.bakerystory42:strokeColor}</code></td><td></td></tr>
           <tr><td><code>{@link #MagicTextView_strokeJoinStyle com.misavik.bakerystory42:strokeJoinStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #MagicTextView_strokeMiter com.misavik.bakerystory42:strokeMiter}</code></td><td></td></tr>
           <tr><td><code>{@link #MagicTextView_strokeWidth com.misavik.bakerystory42:strokeWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #MagicTextView_typeface com.misavik.bakerystory42:typeface}</code></td><td></td></tr>
           </table>
           @see #MagicTextView_background
           @see #MagicTextView_foreground
           @see #MagicTextView_innerShadowColor
           @see #MagicTextView_innerShadowDx
           @see #MagicTextView_innerShadowDy
           @see #MagicTextView_innerShadowRadius
           @see #MagicTextView_outerShadowColor
           @see #MagicTextView_outerShadowDx
           @see #MagicTextView_outerShadowDy
           @see #MagicTextView_outerShadowRadius
           @see #MagicTextView_strokeColor
           @see #MagicTextView_strokeJoinStyle
           @see #MagicTextView_strokeMiter
           @see #MagicTextView_strokeWidth
           @see #MagicTextView_typeface
         */
        public static final int[] MagicTextView = {
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015,
            0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a,
            0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f
        };
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#background}
          attribute's value can be found in the {@link #MagicTextView} array.

          @attr name com.misavik.bakerystory42:background
        */
        public static final int MagicTextView_background = 10;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#foreground}
          attribute's value can be found in the {@link #MagicTextView} array.

          @attr name com.misavik.bakerystory42:foreground
        */
        public static final int MagicTextView_foreground = 9;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#innerShadowColor}
          attribute's value can be found in the {@link #MagicTextView} array.

          @attr name com.misavik.bakerystory42:innerShadowColor
        */
        public static final int MagicTextView_innerShadowColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#innerShadowDx}
          attribute's value can be found in the {@link #MagicTextView} array.

          @attr name com.misavik.bakerystory42:innerShadowDx
        */
        public static final int MagicTextView_innerShadowDx = 2;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#innerShadowDy}
          attribute's value can be found in the {@link #MagicTextView} array.

          @attr name com.misavik.bakerystory42:innerShadowDy
        */
        public static final int MagicTextView_innerShadowDy = 3;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#innerShadowRadius}
          attribute's value can be found in the {@link #MagicTextView} array.

          @attr name com.misavik.bakerystory42:innerShadowRadius
        */
        public static final int MagicTextView_innerShadowRadius = 1;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#outerShadowColor}
          attribute's value can be found in the {@link #MagicTextView} array.

          @attr name com.misavik.bakerystory42:outerShadowColor
        */
        public static final int MagicTextView_outerShadowColor = 4;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#outerShadowDx}
          attribute's value can be found in the {@link #MagicTextView} array.

          @attr name com.misavik.bakerystory42:outerShadowDx
        */
        public static final int MagicTextView_outerShadowDx = 6;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#outerShadowDy}
          attribute's value can be found in the {@link #MagicTextView} array.

          @attr name com.misavik.bakerystory42:outerShadowDy
        */
        public static final int MagicTextView_outerShadowDy = 7;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#outerShadowRadius}
          attribute's value can be found in the {@link #MagicTextView} array.

          @attr name com.misavik.bakerystory42:outerShadowRadius
        */
        public static final int MagicTextView_outerShadowRadius = 5;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#strokeColor}
          attribute's value can be found in the {@link #MagicTextView} array.

          @attr name com.misavik.bakerystory42:strokeColor
        */
        public static final int MagicTextView_strokeColor = 13;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#strokeJoinStyle}
          attribute's value can be found in the {@link #MagicTextView} array.

          @attr name com.misavik.bakerystory42:strokeJoinStyle
        */
        public static final int MagicTextView_strokeJoinStyle = 14;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#strokeMiter}
          attribute's value can be found in the {@link #MagicTextView} array.

          @attr name com.misavik.bakerystory42:strokeMiter
        */
        public static final int MagicTextView_strokeMiter = 12;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#strokeWidth}
          attribute's value can be found in the {@link #MagicTextView} array.

          @attr name com.misavik.bakerystory42:strokeWidth
        */
        public static final int MagicTextView_strokeWidth = 11;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#typeface}
          attribute's value can be found in the {@link #MagicTextView} array.

          @attr name com.misavik.bakerystory42:typeface
        */
        public static final int MagicTextView_typeface = 8;
        /** Attributes that can be used with a MapAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MapAttrs_cameraBearing com.misavik.bakerystory42:cameraBearing}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLat com.misavik.bakerystory42:cameraTargetLat}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLng com.misavik.bakerystory42:cameraTargetLng}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTilt com.misavik.bakerystory42:cameraTilt}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraZoom com.misavik.bakerystory42:cameraZoom}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_mapType com.misavik.bakerystory42:mapType}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiCompass com.misavik.bakerystory42:uiCompass}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiRotateGestures com.misavik.bakerystory42:uiRotateGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiScrollGestures com.misavik.bakerystory42:uiScrollGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiTiltGestures com.misavik.bakerystory42:uiTiltGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomControls com.misavik.bakerystory42:uiZoomControls}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomGestures com.misavik.bakerystory42:uiZoomGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_useViewLifecycle com.misavik.bakerystory42:useViewLifecycle}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_zOrderOnTop com.misavik.bakerystory42:zOrderOnTop}</code></td><td></td></tr>
           </table>
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010
        };
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.misavik.bakerystory42:cameraBearing
        */
        public static final int MapAttrs_cameraBearing = 1;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.misavik.bakerystory42:cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.misavik.bakerystory42:cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.misavik.bakerystory42:cameraTilt
        */
        public static final int MapAttrs_cameraTilt = 4;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.misavik.bakerystory42:cameraZoom
        */
        public static final int MapAttrs_cameraZoom = 5;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.misavik.bakerystory42:mapType
        */
        public static final int MapAttrs_mapType = 0;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.misavik.bakerystory42:uiCompass
        */
        public static final int MapAttrs_uiCompass = 6;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.misavik.bakerystory42:uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.misavik.bakerystory42:uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.misavik.bakerystory42:uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.misavik.bakerystory42:uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.misavik.bakerystory42:uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.misavik.bakerystory42:useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
          <p>This symbol is the offset where the {@link com.misavik.bakerystory42.R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.misavik.bakerystory42:zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop = 13;
    };
}
