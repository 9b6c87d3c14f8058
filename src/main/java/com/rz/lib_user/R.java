package com.rz.lib_user;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int select_privacy_bg = 2131166073;

        public static int shape_common_user_btn_bg = 2131166079;
        public static int shape_good_medal_bg = 2131166088;
        public static int shape_good_sel_bg = 2131166089;
        public static int shape_good_un_sel_bg = 2131166090;
        public static int shape_login_confirm_sel_bg = 2131166095;

        public static int shape_login_confirm_un_sel_bg = 2131166096;
        public static int shape_login_sms_sel_bg = 2131166097;
        public static int shape_one_click_login_btn_bg = 2131166098;
        public static int shape_setting_item_bg = 2131166102;
        public static int shape_vip_buy_bg = 2131166103;

        public static int shape_vip_buy_common_bg = 2131166104;
        public static int shape_yzm_login_btn_bg = 2131166105;

        private drawable() {
        }
    }


    public static final class id {
        public static int clBottom = 2131230875;
        public static int clCurGood = 2131230876;

        public static int clTop = 2131230879;
        public static int clUserInfo = 2131230880;
        public static int clVip = 2131230881;

        public static int contentSecondary = 2131230900;
        public static int edPhone = 2131230951;

        public static int edSms = 2131230952;
        public static int imgBack = 2131231006;
        public static int imgBg = 2131231007;
        public static int imgCheckBox = 2131231008;

        public static int ivAvatar = 2131231026;
        public static int ivBack = 2131231027;
        public static int ivBanner = 2131231028;

        public static int ivContent = 2131231030;
        public static int ivLogo = 2131231033;
        public static int ivPurchase = 2131231034;

        public static int ivQuitLogin = 2131231035;
        public static int ivVipBg = 2131231038;
        public static int llUserInfo = 2131231060;

        public static int nsv = 2131231150;
        public static int rvContent = 2131231205;

        public static int rvGoods = 2131231206;
        public static int tvAppName = 2131231362;

        public static int tvAppVersion = 2131231363;
        public static int tvCurGoodDesc = 2131231370;
        public static int tvCurrentPrice = 2131231371;

        public static int tvExit = 2131231373;
        public static int tvLogin = 2131231374;
        public static int tvLoginStatusTip = 2131231375;

        public static int tvMedal = 2131231376;
        public static int tvName = 2131231377;

        public static int tvOff = 2131231378;
        public static int tvOriginalPrice = 2131231379;
        public static int tvOtherLogin = 2131231380;

        public static int tvRemarks = 2131231382;

        public static int tvSms = 2131231385;
        public static int tvTitle = 2131231389;

        public static int tvVipDate = 2131231394;
        public static int tvVipName = 2131231395;

        public static int tvVipProtocol = 2131231396;
        public static int tvVipType = 2131231397;






        public static int webView = 2131231527;

        private id() {
        }
    }


    public static final class layout {
        public static int activity_about_us_layout = 2131427356;
        public static int activity_login_layout = 2131427357;

        public static int activity_one_click_login_layout = 2131427360;
        public static int activity_privacy_layout = 2131427361;
        public static int activity_user_manger_layout = 2131427364;

        public static int activity_vip_layout = 2131427365;
        public static int fragment_mine_layout = 2131427394;
        public static int item_setting_layout = 2131427399;

        public static int item_vip_goods_layout = 2131427401;
        public static int one_key_login_dialog_top_title_layout = 2131427569;

        private layout() {
        }
    }


    public static final class mipmap {
        public static int aboutus = 2131558400;
        public static int agreement = 2131558402;
        public static int avatar = 2131558403;
        public static int avatar_int = 2131558404;
        public static int feedback = 2131558408;
        public static int icon_privacy_sel_bg = 2131558424;
        public static int icon_privacy_un_sel_bg = 2131558425;
        public static int icon_shutdown_dialog = 2131558427;
        public static int novip_banner = 2131558435;
        public static int privacy = 2131558436;

        public static int return_page = 2131558439;
        public static int right = 2131558440;
        public static int vip_banner = 2131558443;

        private mipmap() {
        }
    }


    public static final class string {
        public static int privacy_user_login = 2131755470;
        public static int user_pro_with_wrap = 2131755527;
        public static int user_server_with_wrap = 2131755528;

        private string() {
        }
    }


    public static final class style {
        public static int Shape_RoundImageStyle_16 = 2131820963;
        public static int circleImageStyle = 2131821684;

        private style() {
        }
    }
}
