package com.example.farolverde;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int led_pulse = 2130771968;
    }

    public static final class color {
        private color() {
        }

        public static int black = 2130903042;
        public static int ic_launcher_background = 2130903045;
        public static int purple_200 = 2130903048;
        public static int purple_500 = 2130903049;
        public static int purple_700 = 2130903050;
        public static int teal_200 = 2130903051;
        public static int teal_700 = 2130903052;
        public static int white = 2130903055;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int button_farol = 2131034113;
        public static int card_bg = 2131034114;
        public static int card_selected = 2131034115;
        public static int farol_login_bg = 2131034116;
        public static int ic_launcher_background = 2131034123;
        public static int ic_launcher_foreground = 2131034124;
        public static int led_glow = 2131034125;
        public static int led_verde = 2131034126;
        public static int semaforo = 2131034140;
        public static int splash_bg = 2131034141;
    }

    public static final class id {
        private id() {
        }

        public static int btnLogin = 2131099689;
        public static int btnStart = 2131099690;
        public static int cadastro = 2131099691;
        public static int cardBike = 2131099692;
        public static int cardPedestre = 2131099693;
        public static int cardVeiculo = 2131099694;
        public static int email = 2131099700;
        public static int semaforoImg = 2131099721;
        public static int senha = 2131099722;
        public static int textView = 2131099738;
        public static int txtWelcome = 2131099741;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_login = 2131230720;
        public static int activity_splash = 2131230721;
        public static int activity_welcome = 2131230722;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131296256;
        public static int ic_launcher_foreground = 2131296257;
        public static int ic_launcher_round = 2131296258;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131361793;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_FarolVerde = 2131427338;
        public static int Theme_FarolVerde_Splash = 2131427339;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2131558400;
        public static int data_extraction_rules = 2131558401;
    }
}
