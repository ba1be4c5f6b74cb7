package com.rallaren.smm;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int art_wallet = 2131165263;
        public static int ic_ai = 2131165295;
        public static int ic_alert = 2131165296;
        public static int ic_arrow_right = 2131165297;
        public static int ic_back = 2131165298;
        public static int ic_bell = 2131165299;
        public static int ic_bolt = 2131165300;
        public static int ic_cart = 2131165307;
        public static int ic_check = 2131165308;
        public static int ic_chev = 2131165309;
        public static int ic_clock = 2131165310;
        public static int ic_close = 2131165311;
        public static int ic_code = 2131165312;
        public static int ic_coin = 2131165313;
        public static int ic_crown = 2131165314;
        public static int ic_devices = 2131165315;
        public static int ic_download = 2131165316;
        public static int ic_eye = 2131165317;
        public static int ic_eyeoff = 2131165318;
        public static int ic_facebook = 2131165319;
        public static int ic_fb_brand = 2131165320;
        public static int ic_fg = 2131165321;
        public static int ic_fire = 2131165322;
        public static int ic_gift = 2131165323;
        public static int ic_globe = 2131165324;
        public static int ic_grid = 2131165325;
        public static int ic_headset = 2131165326;
        public static int ic_history = 2131165327;
        public static int ic_info = 2131165328;
        public static int ic_layers = 2131165329;
        public static int ic_layers2 = 2131165330;
        public static int ic_link = 2131165331;
        public static int ic_lock = 2131165332;
        public static int ic_logout = 2131165333;
        public static int ic_mail = 2131165334;
        public static int ic_megaphone = 2131165335;
        public static int ic_menu = 2131165336;
        public static int ic_moon = 2131165337;
        public static int ic_more = 2131165338;
        public static int ic_neworder = 2131165339;
        public static int ic_news = 2131165340;
        public static int ic_onesignal_large_icon_default = 2131165341;
        public static int ic_orders = 2131165342;
        public static int ic_palette = 2131165345;
        public static int ic_panel = 2131165346;
        public static int ic_percent = 2131165349;
        public static int ic_phone = 2131165350;
        public static int ic_plus = 2131165351;
        public static int ic_refresh = 2131165352;
        public static int ic_rocket = 2131165353;
        public static int ic_search = 2131165354;
        public static int ic_send = 2131165355;
        public static int ic_services = 2131165356;
        public static int ic_settings = 2131165357;
        public static int ic_shield = 2131165358;
        public static int ic_star = 2131165359;
        public static int ic_stat_onesignal_default = 2131165360;
        public static int ic_sun = 2131165361;
        public static int ic_telegram = 2131165362;
        public static int ic_ticket = 2131165363;
        public static int ic_tiktok = 2131165364;
        public static int ic_transfer = 2131165365;
        public static int ic_tt_brand = 2131165366;
        public static int ic_user = 2131165367;
        public static int ic_users = 2131165368;
        public static int ic_wallet = 2131165369;
        public static int ic_whatsapp = 2131165370;
        public static int ic_wifioff = 2131165371;
        public static int ic_youtube = 2131165372;
        public static int ic_yt_brand = 2131165373;
        public static int logo_full = 2131165375;
        public static int logo_mark = 2131165376;
        public static int shine = 2131165390;

        private drawable() {
        }
    }

    public static final class id {
        public static int home_tab_pos = 2131230819;

        private id() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_round = 2131492865;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int look_css = 2131558402;
        public static int look_js = 2131558403;
        public static int profile = 2131558404;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131623966;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131689477;
        public static int StartTheme = 2131689672;

        private style() {
        }
    }

    public static final class xml {
        public static int files = 2131820544;

        private xml() {
        }
    }
}
