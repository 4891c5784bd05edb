package com.cybebex.quizroid;

public final class R {

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adUnitId = 2130771969;
        public static final int cameraBearing = 2130771971;
        public static final int cameraTargetLat = 2130771972;
        public static final int cameraTargetLng = 2130771973;
        public static final int cameraTilt = 2130771974;
        public static final int cameraZoom = 2130771975;
        public static final int mapType = 2130771970;
        public static final int uiCompass = 2130771976;
        public static final int uiRotateGestures = 2130771977;
        public static final int uiScrollGestures = 2130771978;
        public static final int uiTiltGestures = 2130771979;
        public static final int uiZoomControls = 2130771980;
        public static final int uiZoomGestures = 2130771981;
        public static final int useViewLifecycle = 2130771982;
        public static final int zOrderOnTop = 2130771983;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2130968585;
        public static final int common_signin_btn_dark_text_default = 2130968576;
        public static final int common_signin_btn_dark_text_disabled = 2130968578;
        public static final int common_signin_btn_dark_text_focused = 2130968579;
        public static final int common_signin_btn_dark_text_pressed = 2130968577;
        public static final int common_signin_btn_default_background = 2130968584;
        public static final int common_signin_btn_light_text_default = 2130968580;
        public static final int common_signin_btn_light_text_disabled = 2130968582;
        public static final int common_signin_btn_light_text_focused = 2130968583;
        public static final int common_signin_btn_light_text_pressed = 2130968581;
        public static final int common_signin_btn_text_dark = 2130968587;
        public static final int common_signin_btn_text_light = 2130968588;
        public static final int transparent_color = 2130968586;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230720;
        public static final int activity_vertical_margin = 2131230721;
    }

    public static final class drawable {
        public static final int bg_parent_rounded_corner = 2130837504;
        public static final int box_black = 2130837505;
        public static final int box_white = 2130837506;
        public static final int common_signin_btn_icon_dark = 2130837507;
        public static final int common_signin_btn_icon_disabled_dark = 2130837508;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837509;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837510;
        public static final int common_signin_btn_icon_disabled_light = 2130837511;
        public static final int common_signin_btn_icon_focus_dark = 2130837512;
        public static final int common_signin_btn_icon_focus_light = 2130837513;
        public static final int common_signin_btn_icon_light = 2130837514;
        public static final int common_signin_btn_icon_normal_dark = 2130837515;
        public static final int common_signin_btn_icon_normal_light = 2130837516;
        public static final int common_signin_btn_icon_pressed_dark = 2130837517;
        public static final int common_signin_btn_icon_pressed_light = 2130837518;
        public static final int common_signin_btn_text_dark = 2130837519;
        public static final int common_signin_btn_text_disabled_dark = 2130837520;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837521;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837522;
        public static final int common_signin_btn_text_disabled_light = 2130837523;
        public static final int common_signin_btn_text_focus_dark = 2130837524;
        public static final int common_signin_btn_text_focus_light = 2130837525;
        public static final int common_signin_btn_text_light = 2130837526;
        public static final int common_signin_btn_text_normal_dark = 2130837527;
        public static final int common_signin_btn_text_normal_light = 2130837528;
        public static final int common_signin_btn_text_pressed_dark = 2130837529;
        public static final int common_signin_btn_text_pressed_light = 2130837530;
        public static final int database_delete = 2130837531;
        public static final int flag_no = 2130837532;
        public static final int flag_yes = 2130837533;
        public static final int gradient_bg = 2130837534;
        public static final int gradient_bg_hover = 2130837535;
        public static final int home = 2130837536;
        public static final int ic_launcher = 2130837537;
        public static final int ic_plusone_medium_off_client = 2130837538;
        public static final int ic_plusone_small_off_client = 2130837539;
        public static final int ic_plusone_standard_off_client = 2130837540;
        public static final int ic_plusone_tall_off_client = 2130837541;
        public static final int main_bg = 2130837542;
        public static final int no = 2130837543;
        public static final int progress = 2130837544;
        public static final int quizroid_title = 2130837545;
        public static final int round_button = 2130837546;
        public static final int score_icon = 2130837547;
        public static final int shape_bg = 2130837548;
        public static final int shape_white = 2130837549;
        public static final int splash = 2130837550;
        public static final int txt_box_blank = 2130837551;
        public static final int yes = 2130837552;
    }

    public static final class id {
        public static final int action_settings = 2131034168;
        public static final int ad = 2131034131;
        public static final int bt_cancel = 2131034137;
        public static final int bt_close = 2131034146;
        public static final int bt_save = 2131034145;
        public static final int bt_submit = 2131034136;
        public static final int bt_uclose = 2131034157;
        public static final int bt_usubmit = 2131034156;
        public static final int button_layout = 2131034135;
        public static final int cb_a = 2131034123;
        public static final int cb_b = 2131034124;
        public static final int cb_c = 2131034125;
        public static final int cb_d = 2131034126;
        public static final int et_name = 2131034143;
        public static final int et_uanswer = 2131034152;
        public static final int et_uname = 2131034150;
        public static final int et_uoptb = 2131034153;
        public static final int et_uoptc = 2131034154;
        public static final int et_uoptd = 2131034155;
        public static final int et_uquestion = 2131034151;
        public static final int header = 2131034148;
        public static final int headr_table = 2131034161;
        public static final int hybrid = 2131034116;
        public static final int image_dbdelete = 2131034159;
        public static final int image_home = 2131034128;
        public static final int image_myscore = 2131034130;
        public static final int list_ans_main = 2131034132;
        public static final int list_quiz_main = 2131034134;
        public static final int main_grid = 2131034117;
        public static final int main_table = 2131034160;
        public static final int myscroller = 2131034149;
        public static final int none = 2131034112;
        public static final int normal = 2131034113;
        public static final int picture = 2131034121;
        public static final int progressBar1 = 2131034147;
        public static final int satellite = 2131034114;
        public static final int terrain = 2131034115;
        public static final int text = 2131034122;
        public static final int timer_layout = 2131034127;
        public static final int tv_amount = 2131034163;
        public static final int tv_ans_right = 2131034119;
        public static final int tv_ans_wrong = 2131034120;
        public static final int tv_date = 2131034166;
        public static final int tv_info = 2131034141;
        public static final int tv_level = 2131034129;
        public static final int tv_message = 2131034140;
        public static final int tv_particpents = 2131034165;
        public static final int tv_person = 2131034162;
        public static final int tv_person_name = 2131034158;
        public static final int tv_question = 2131034118;
        public static final int tv_remarks = 2131034164;
        public static final int tv_timer = 2131034133;
        public static final int tv_title = 2131034138;
        public static final int tv_total = 2131034167;
        public static final int view1 = 2131034139;
        public static final int view2 = 2131034144;
        public static final int view3 = 2131034142;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131165184;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int item_ans_list = 2130903041;
        public static final int item_main_grid = 2130903042;
        public static final int item_main_list = 2130903043;
        public static final int quiz_ans_list = 2130903044;
        public static final int quiz_main_list = 2130903045;
        public static final int scorecard_dialog = 2130903046;
        public static final int splashscreen = 2130903047;
        public static final int userquiz = 2130903048;
        public static final int view_budget = 2130903049;
        public static final int viewscore = 2130903050;
    }

    public static final class menu {
        public static final int main = 2131361792;
    }

    public static final class string {
        public static final int action_settings = 2131099675;
        public static final int app_name = 2131099674;
        public static final int auth_client_needs_enabling_title = 2131099669;
        public static final int auth_client_needs_installation_title = 2131099670;
        public static final int auth_client_needs_update_title = 2131099671;
        public static final int auth_client_play_services_err_notification_msg = 2131099672;
        public static final int auth_client_requested_by_msg = 2131099673;
        public static final int auth_client_using_bad_version_title = 2131099668;
        public static final int cancel = 2131099680;
        public static final int close = 2131099683;
        public static final int common_google_play_services_enable_button = 2131099654;
        public static final int common_google_play_services_enable_text = 2131099653;
        public static final int common_google_play_services_enable_title = 2131099652;
        public static final int common_google_play_services_install_button = 2131099651;
        public static final int common_google_play_services_install_text_phone = 2131099649;
        public static final int common_google_play_services_install_text_tablet = 2131099650;
        public static final int common_google_play_services_install_title = 2131099648;
        public static final int common_google_play_services_invalid_account_text = 2131099660;
        public static final int common_google_play_services_invalid_account_title = 2131099659;
        public static final int common_google_play_services_network_error_text = 2131099658;
        public static final int common_google_play_services_network_error_title = 2131099657;
        public static final int common_google_play_services_unknown_issue = 2131099661;
        public static final int common_google_play_services_unsupported_date_text = 2131099664;
        public static final int common_google_play_services_unsupported_text = 2131099663;
        public static final int common_google_play_services_unsupported_title = 2131099662;
        public static final int common_google_play_services_update_button = 2131099665;
        public static final int common_google_play_services_update_text = 2131099656;
        public static final int common_google_play_services_update_title = 2131099655;
        public static final int common_signin_button_text = 2131099666;
        public static final int common_signin_button_text_long = 2131099667;
        public static final int entercurrectans = 2131099688;
        public static final int entername = 2131099684;
        public static final int enteroptb = 2131099689;
        public static final int enteroptc = 2131099690;
        public static final int enteroptd = 2131099691;
        public static final int enterquetion = 2131099687;
        public static final int hello_world = 2131099676;
        public static final int level = 2131099677;
        public static final int question = 2131099678;
        public static final int save = 2131099682;
        public static final int score = 2131099685;
        public static final int scorecard = 2131099681;
        public static final int scoreview = 2131099686;
        public static final int submit = 2131099679;
        public static final int userquiztext = 2131099692;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
        public static final int CB_style = 2131296258;
        public static final int ThemeDialogCustom = 2131296260;
        public static final int scrollStyle = 2131296259;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {attr.adSize, attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adUnitId = 1;
        public static final int[] MapAttrs = {attr.mapType, attr.cameraBearing, attr.cameraTargetLat, attr.cameraTargetLng, attr.cameraTilt, attr.cameraZoom, attr.uiCompass, attr.uiRotateGestures, attr.uiScrollGestures, attr.uiTiltGestures, attr.uiZoomControls, attr.uiZoomGestures, attr.useViewLifecycle, attr.zOrderOnTop};
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
