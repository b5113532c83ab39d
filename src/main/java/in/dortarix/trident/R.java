package in.dortarix.trident;

/**
 * Resource ids of the trident module.
 */
public final class R {
    private R() {
    }

    /**
     * Wrapper class for application animations used in application
     */
    public static final class anim {
        public static final int jp_bottom_sheet_slide_down = 2130772002;
        public static final int jp_bottom_sheet_slide_up = 2130772003;
        public static final int jp_rotate_icon = 2130772004;

        private anim() {
        }

    }

    /**
     * Wrapper class for application drawables used in application
     */
    public static final class drawable {
        public static final int ic_secured_by_dortarix = 2131232352;
        public static final int ic_secured_dortarix = 2131232353;
        public static final int jp_dashed_separator = 2131232537;
        public static final int jp_down_arrow_cev = 2131232543;
        public static final int jp_ic_challenge_indicator = 2131232579;
        public static final int jp_ic_close = 2131232580;
        public static final int jp_ic_default_bank = 2131232582;
        public static final int jp_ic_default_network = 2131232583;
        public static final int jp_ic_dortarix_icon = 2131232586;
        public static final int jp_ic_dortarix_safe_loader = 2131232587;
        public static final int jp_ic_micro_loader = 2131232588;
        public static final int jp_ic_network_mastercard = 2131232591;
        public static final int jp_ic_network_visa = 2131232592;
        public static final int jp_ic_tick = 2131232606;
        public static final int jp_loader_background_rounded = 2131232623;
        public static final int jp_semi_black_color = 2131232689;
        public static final int jp_transparent_color = 2131232708;
        public static final int jp_visible_bottom_sheet_rounded = 2131232721;

        private drawable() {
        }

    }

    /**
     * Wrapper class for view item's ids used in application
     */
    public static final class id {
        public static final int action_buttons = 2131361877;
        public static final int bottom_divider = 2131362244;
        public static final int bottom_sheet_header = 2131362248;
        public static final int branding_zone = 2131362258;
        public static final int cancel = 2131362344;
        public static final int cancel_icon = 2131362355;
        public static final int cancel_text = 2131362356;
        public static final int challenge_action_zone = 2131362450;
        public static final int challenge_add_info = 2131362451;
        public static final int challenge_header_text = 2131362452;
        public static final int challenge_info_label = 2131362453;
        public static final int challenge_info_text = 2131362454;
        public static final int challenge_info_zone = 2131362455;
        public static final int challenge_label_zone = 2131362456;
        public static final int challenge_text_wrapper = 2131362457;
        public static final int checkbox_wrapper = 2131362470;
        public static final int content_text = 2131362581;
        public static final int continue_button = 2131362589;
        public static final int divider = 2131362885;
        public static final int ds_logo = 2131362928;
        public static final int exit_button = 2131363103;
        public static final int exit_button_wrapper = 2131363104;
        public static final int expand_info_icon = 2131363160;
        public static final int expand_info_label = 2131363161;
        public static final int expand_info_text = 2131363162;
        public static final int expand_info_wrapper = 2131363163;
        public static final int expand_info_zone = 2131363164;
        public static final int header_layout = 2131363407;
        public static final int header_text = 2131363410;
        public static final int header_zone = 2131363415;
        public static final int indicator_icon = 2131363564;
        public static final int issuer_image = 2131363610;
        public static final int dortarix_loader_layout = 2131363632;
        public static final int dortarix_safe_icon = 2131363633;
        public static final int dortarix_zone = 2131363634;
        public static final int loader_image_view = 2131363746;
        public static final int micro_loader = 2131363864;
        public static final int native_challenge_wrapper = 2131363957;
        public static final int otpLayout = 2131364126;
        public static final int otp_field = 2131364132;
        public static final int overlay_layout = 2131364144;
        public static final int processing_layout = 2131364466;
        public static final int processing_text = 2131364467;
        public static final int progress_bar = 2131364492;
        public static final int progress_bar_layout = 2131364493;
        public static final int ps_image = 2131364503;
        public static final int resendLayout = 2131364678;
        public static final int resend_button = 2131364682;
        public static final int resend_text = 2131364683;
        public static final int resend_timer = 2131364684;
        public static final int secured_by_dortarix = 2131364973;
        public static final int secured_dortarix = 2131364974;
        public static final int single_selection = 2131365070;
        public static final int snackbar_container = 2131365101;
        public static final int spacer = 2131365118;
        public static final int stop_auto_submit = 2131365176;
        public static final int sub_text = 2131365195;
        public static final int submit_and_pay = 2131365207;
        public static final int submit_button = 2131365210;
        public static final int switch_view = 2131365243;
        public static final int toolbar_title = 2131365447;
        public static final int top_divider = 2131365482;
        public static final int underline_stroke = 2131365583;
        public static final int visibleSheet = 2131365737;
        public static final int web_challenge_action_zone = 2131365783;
        public static final int web_challenge_wrapper = 2131365784;
        public static final int webview = 2131365788;
        public static final int whitelist_info_text = 2131365796;
        public static final int whitelist_info_zone = 2131365797;
        public static final int whole_layout = 2131365798;
        public static final int why_info_icon = 2131365799;
        public static final int why_info_label = 2131365800;
        public static final int why_info_text = 2131365801;
        public static final int why_info_wrapper = 2131365802;
        public static final int why_info_zone = 2131365803;

        private id() {
        }

    }

    /**
     * Wrapper class for application's layouts used in application
     */
    public static final class layout {
        public static final int activity_challenge = 2131558435;
        public static final int dialog_3ds_dortarix = 2131558648;
        public static final int dialog_3ds_network = 2131558649;
        public static final int fragment_auto_read_otp = 2131558743;
        public static final int fragment_bottom_chip = 2131558747;
        public static final int fragment_cancel_bottom_sheet_dialog = 2131558748;
        public static final int fragment_multi_select_challenge = 2131558766;
        public static final int fragment_oob_challenge = 2131558769;
        public static final int fragment_single_select_challenge = 2131558788;
        public static final int fragment_text_challenge = 2131558791;
        public static final int fragment_text_challenge_land = 2131558792;
        public static final int fragment_web_challenge = 2131558798;

        private layout() {
        }

    }

    /**
     * Wrapper class for application's textual resources used in application
     */
    public static final class string {
        public static final int jp_auto_reading_otp = 2131952482;
        public static final int jp_card_network_cd = 2131952483;
        public static final int jp_could_not_fetch = 2131952484;
        public static final int jp_down_arrow_cd = 2131952485;
        public static final int jp_enter_otp_manually = 2131952486;
        public static final int jp_indicator_icon_cd = 2131952487;
        public static final int jp_issuer_bank_cd = 2131952488;
        public static final int jp_dortarix_icon_cd = 2131952489;
        public static final int jp_micro_loader_cd = 2131952491;
        public static final int jp_opt_sent = 2131952492;
        public static final int jp_otp_hint = 2131952493;
        public static final int jp_otp_read_success = 2131952494;
        public static final int jp_processing_payment = 2131952495;
        public static final int jp_processing_your_payment = 2131952496;
        public static final int jp_resend_otp = 2131952497;
        public static final int jp_resend_timer = 2131952498;
        public static final int jp_secured_by_dortarix_cd = 2131952499;
        public static final int jp_stop_submit = 2131952500;
        public static final int jp_submit_and_pay = 2131952501;
        public static final int jp_submit_otp = 2131952502;
        public static final int jp_submitting_otp = 2131952503;
        public static final int jp_subtext_try_later = 2131952504;
        public static final int jp_subtext_try_resend = 2131952505;
        public static final int jp_tap_to_enter_manually = 2131952506;
        public static final int jp_toolbar_close_icon_cd = 2131952508;
        public static final int trident_version = 2131953284;

        private string() {
        }
    }

    /**
     * Wrapper class for application styles used in application
     */
    public static final class style {
        public static final int Theme_TridentSDK = 2132017961;
        public static final int TridentBottomSheetDialogAnimation = 2132018081;
        public static final int TridentBottomSheetDialogTheme = 2132018082;
        public static final int TridentModalStyle = 2132018083;

        private style() {
        }
    }
}
