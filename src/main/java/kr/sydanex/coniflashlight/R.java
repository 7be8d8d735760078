package kr.sydanex.coniflashlight;

public final class R {
    public static final class array {
        public static final int OperationSettings = 2131230720;
        public static final int Settings_values = 2131230721;
    }

    public static final class anim {
        public static final int alpha = 2130968576;
        public static final int alpha_scale_rotate_set = 2130968577;
        public static final int alpha_scale_set = 2130968578;
        public static final int fade_in = 2130968579;
        public static final int fade_out = 2130968580;
        public static final int rotate = 2130968581;
        public static final int scale = 2130968582;
        public static final int set = 2130968583;
        public static final int translate = 2130968584;
        public static final int translate_back = 2130968585;
        public static final int zoom_in = 2130968586;
        public static final int zoom_out = 2130968587;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int circleCrop = 2130771973;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131361792;
        public static final int common_signin_btn_dark_text_default = 2131361793;
        public static final int common_signin_btn_dark_text_disabled = 2131361794;
        public static final int common_signin_btn_dark_text_focused = 2131361795;
        public static final int common_signin_btn_dark_text_pressed = 2131361796;
        public static final int common_signin_btn_default_background = 2131361797;
        public static final int common_signin_btn_light_text_default = 2131361798;
        public static final int common_signin_btn_light_text_disabled = 2131361799;
        public static final int common_signin_btn_light_text_focused = 2131361800;
        public static final int common_signin_btn_light_text_pressed = 2131361801;
        public static final int common_signin_btn_text_dark = 2131361802;
        public static final int common_signin_btn_text_light = 2131361803;
    }

    public static final class drawable {
        public static final int bar = 2130837504;
        public static final int blue = 2130837505;
        public static final int blue_seekbar = 2130837506;
        public static final int blue_seekbar_progress = 2130837507;
        public static final int camera = 2130837508;
        public static final int choice_img = 2130837509;
        public static final int choice_off = 2130837510;
        public static final int choice_on = 2130837511;
        public static final int click_focus = 2130837512;
        public static final int common_full_open_on_phone = 2130837513;
        public static final int common_ic_googleplayservices = 2130837514;
        public static final int coni_img = 2130837515;
        public static final int coni_img_off = 2130837516;
        public static final int coni_img_on = 2130837517;
        public static final int content = 2130837518;
        public static final int sydanex_img = 2130837519;
        public static final int sydanex_img_icon64 = 2130837520;
        public static final int sydanex_img_icon72 = 2130837521;
        public static final int sydanex_img_off = 2130837522;
        public static final int sydanex_img_on = 2130837523;
        public static final int effect_none = 2130837524;
        public static final int focus_b = 2130837525;
        public static final int focus_m = 2130837526;
        public static final int g_play = 2130837527;
        public static final int green = 2130837528;
        public static final int green_seekbar = 2130837529;
        public static final int green_seekbar_progress = 2130837530;
        public static final int ic_action_search = 2130837531;
        public static final int ic_launcher = 2130837532;
        public static final int ic_launcher_plus = 2130837533;
        public static final int ic_launcher_pro = 2130837534;
        public static final int menu = 2130837535;
        public static final int pause = 2130837536;
        public static final int pause1 = 2130837537;
        public static final int pedi_img = 2130837538;
        public static final int pink = 2130837539;
        public static final int pink_seekbar = 2130837540;
        public static final int pink_seekbar_progress = 2130837541;
        public static final int plus_icon64 = 2130837542;
        public static final int push_button_off = 2130837543;
        public static final int push_button_on = 2130837544;
        public static final int radial_background = 2130837545;
        public static final int red = 2130837546;
        public static final int red_seekbar = 2130837547;
        public static final int red_seekbar_progress = 2130837548;
        public static final int sb = 2130837549;
        public static final int seekthumb = 2130837550;
        public static final int setting_icon = 2130837551;
        public static final int share = 2130837552;
        public static final int slider_bg = 2130837553;
        public static final int slider_thumb = 2130837554;
        public static final int sliderbg = 2130837555;
        public static final int sound_effect_off = 2130837556;
        public static final int sound_effect_on = 2130837557;
        public static final int start_background = 2130837558;
        public static final int strupbg = 2130837559;
        public static final int tip = 2130837560;
        public static final int tip48 = 2130837561;
        public static final int tip64 = 2130837562;
        public static final int wifi = 2130837563;
    }

    public static final class id {
        public static final int Mag_seekbar = 2131558415;
        public static final int Picturetmp = 2131558405;
        public static final int SOS_seekbar = 2131558414;
        public static final int adjust_height = 2131558400;
        public static final int adjust_width = 2131558401;
        public static final int btnSwitch = 2131558408;
        public static final int choice = 2131558422;
        public static final int click_focus = 2131558407;
        public static final int coniImg = 2131558413;
        public static final int coni_image = 2131558430;
        public static final int contentImg = 2131558418;
        public static final int custom_toast_image = 2131558425;
        public static final int custom_toast_layout = 2131558424;
        public static final int custom_toast_message = 2131558426;
        public static final int sydanexImg = 2131558419;
        public static final int sydanex_image = 2131558429;
        public static final int focus = 2131558406;
        public static final int gallery = 2131558409;
        public static final int group = 2131558433;
        public static final int group_item1 = 2131558434;
        public static final int group_item2 = 2131558435;
        public static final int im_sort = 2131558432;
        public static final int layout = 2131558403;
        public static final int menuImg = 2131558416;
        public static final int none = 2131558402;
        public static final int pauseImg = 2131558412;
        public static final int plus_icon = 2131558420;
        public static final int progressBar1 = 2131558427;
        public static final int save = 2131558411;
        public static final int select_menu_layout = 2131558417;
        public static final int setting = 2131558423;
        public static final int share = 2131558410;
        public static final int sound_effect = 2131558421;
        public static final int surfaceView = 2131558404;
        public static final int textView = 2131558428;
        public static final int textView2 = 2131558431;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131427328;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int activity_main_back = 2130903041;
        public static final int custom_toast = 2130903042;
        public static final int progressdialog = 2130903043;
        public static final int splash = 2130903044;
    }

    public static final class menu {
        public static final int activity_main = 2131492864;
    }

    public static final class raw {
        public static final int dial = 2131099648;
        public static final int light_switch_off = 2131099649;
        public static final int light_switch_on = 2131099650;
        public static final int switch_on = 2131099651;
    }

    public static final class string {
        public static final int Buy = 2131165214;
        public static final int Share_title = 2131165215;
        public static final int Ver_Message = 2131165216;
        public static final int Ver_Title = 2131165217;
        public static final int accept = 2131165274;
        public static final int action_settings = 2131165218;
        public static final int app_info = 2131165219;
        public static final int app_name = 2131165220;
        public static final int auth_google_play_services_client_facebook_display_name = 2131165275;
        public static final int auth_google_play_services_client_google_display_name = 2131165276;
        public static final int auto_up = 2131165221;
        public static final int auto_up_off = 2131165222;
        public static final int auto_up_on = 2131165223;
        public static final int back_button = 2131165224;
        public static final int camera_not_found = 2131165225;
        public static final int cancel = 2131165226;
        public static final int color_effect_dialog_title = 2131165227;
        public static final int common_android_wear_notification_needs_update_text = 2131165184;
        public static final int common_android_wear_update_text = 2131165185;
        public static final int common_android_wear_update_title = 2131165186;
        public static final int common_google_play_services_api_unavailable_text = 2131165187;
        public static final int common_google_play_services_enable_button = 2131165188;
        public static final int common_google_play_services_enable_text = 2131165189;
        public static final int common_google_play_services_enable_title = 2131165190;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131165191;
        public static final int common_google_play_services_install_button = 2131165192;
        public static final int common_google_play_services_install_text_phone = 2131165193;
        public static final int common_google_play_services_install_text_tablet = 2131165194;
        public static final int common_google_play_services_install_title = 2131165195;
        public static final int common_google_play_services_invalid_account_text = 2131165196;
        public static final int common_google_play_services_invalid_account_title = 2131165197;
        public static final int common_google_play_services_needs_enabling_title = 2131165198;
        public static final int common_google_play_services_network_error_text = 2131165199;
        public static final int common_google_play_services_network_error_title = 2131165200;
        public static final int common_google_play_services_notification_needs_update_title = 2131165201;
        public static final int common_google_play_services_notification_ticker = 2131165202;
        public static final int common_google_play_services_sign_in_failed_text = 2131165203;
        public static final int common_google_play_services_sign_in_failed_title = 2131165204;
        public static final int common_google_play_services_unknown_issue = 2131165205;
        public static final int common_google_play_services_unsupported_text = 2131165206;
        public static final int common_google_play_services_unsupported_title = 2131165207;
        public static final int common_google_play_services_update_button = 2131165208;
        public static final int common_google_play_services_update_text = 2131165209;
        public static final int common_google_play_services_update_title = 2131165210;
        public static final int common_google_play_services_updating_text = 2131165211;
        public static final int common_google_play_services_updating_title = 2131165212;
        public static final int common_open_on_phone = 2131165213;
        public static final int create_calendar_message = 2131165277;
        public static final int create_calendar_title = 2131165278;
        public static final int decline = 2131165279;
        public static final int download_plus_app = 2131165228;
        public static final int email_Alert_Message = 2131165229;
        public static final int email_Alert_Title = 2131165230;
        public static final int email_Message = 2131165231;
        public static final int email_Title = 2131165232;
        public static final int err_flash = 2131165233;
        public static final int flash_light = 2131165234;
        public static final int flashlight_Off = 2131165235;
        public static final int flashlight_On = 2131165236;
        public static final int flashlight_startup = 2131165237;
        public static final int focus_msg = 2131165238;
        public static final int magnifier_light = 2131165239;
        public static final int menu_settings = 2131165240;
        public static final int networkNot_Message = 2131165241;
        public static final int networkNot_Title = 2131165242;
        public static final int not_zoom = 2131165243;
        public static final int notifications = 2131165244;
        public static final int notifications_msg = 2131165245;
        public static final int notifications_sound = 2131165246;
        public static final int ok = 2131165247;
        public static final int okey = 2131165248;
        public static final int other_apps = 2131165249;
        public static final int plus_cheer = 2131165250;
        public static final int plus_info = 2131165251;
        public static final int pro_app_name = 2131165252;
        public static final int pro_mode = 2131165253;
        public static final int random_msg0 = 2131165254;
        public static final int random_msg1 = 2131165255;
        public static final int random_msg2 = 2131165256;
        public static final int random_msg3 = 2131165257;
        public static final int random_msg4 = 2131165258;
        public static final int random_msg5 = 2131165259;
        public static final int random_msg6 = 2131165260;
        public static final int save_jpg = 2131165261;
        public static final int select_menu = 2131165262;
        public static final int send_mail = 2131165263;
        public static final int send_mail_developer = 2131165264;
        public static final int star_Message = 2131165265;
        public static final int star_Title = 2131165266;
        public static final int stars_cheer = 2131165267;
        public static final int stars_rated = 2131165268;
        public static final int startup_flash = 2131165269;
        public static final int store_picture_message = 2131165280;
        public static final int store_picture_title = 2131165281;
        public static final int strobe_light = 2131165270;
        public static final int view_sydanex_app = 2131165271;
        public static final int welcom_view = 2131165272;
        public static final int welcom_view_set = 2131165273;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
        public static final int SettingsTheme = 2131296258;
        public static final int Theme_IAPTheme = 2131296259;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] AdsAttrs;
        public static final int[] LoadingImageView;

        static {
            LoadingImageView = new int[]{2130771971, 2130771972, 2130771973};
            AdsAttrs = new int[]{2130771968, 2130771969, 2130771970};
        }
    }

    public static final class xml {
        public static final int settings = 2131034112;
    }
}
