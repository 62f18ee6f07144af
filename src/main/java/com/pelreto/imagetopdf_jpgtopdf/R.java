package com.pelreto.imagetopdf_jpgtopdf;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int fade_in = 2130771996; //0x7f01001c
        public static final int fade_out = 2130771997; //0x7f01001d
        public static final int slide_from_right_slow = 2130772002; //0x7f010022
        public static final int slide_to_left_slow = 2130772003; //0x7f010023
        public static final int zoom_in = 2130772004; //0x7f010024

        private anim() {
        }
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903040; //0x7f030000
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041; //0x7f030001
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042; //0x7f030002
        public static final int preloaded_fonts = 2130903043; //0x7f030003

        private array() {
        }
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int blue_dark = 2131099682;
        public static final int blue_light = 2131099683;
        public static final int grey = 2131099743;
        public static final int grey_dark = 2131099744;
        public static final int grey_light = 2131099745;
        public static final int pdflogo2_background = 2131100223;
        public static final int pdflogo_background = 2131100224;
        public static final int pdflogosuae_background = 2131100225;
        public static final int purple_200 = 2131100234;
        public static final int purple_500 = 2131100235;
        public static final int purple_700 = 2131100236;
        public static final int red_bright = 2131100238;
        public static final int red_dark = 2131100239;
        public static final int red_light = 2131100240;
        public static final int scarlet = 2131100243;
        public static final int teal_200 = 2131100254;
        public static final int teal_700 = 2131100255;
        public static final int transparent = 2131100261;
        public static final int white = 2131100262;

        private color() {
        }
    }

    public static final class drawable {
        public static final int animation_list_main = 2131230806;
        public static final int drawable_btn_stroke = 2131230822;
        public static final int gallery = 2131230823;
        public static final int gradient_main = 2131230824;
        public static final int ic_arrow_back = 2131230825;
        public static final int ic_camera_custom = 2131230826;
        public static final int ic_camera_enhance = 2131230827;
        public static final int ic_card_camera_background = 2131230828;
        public static final int ic_card_gallery_background = 2131230829;
        public static final int ic_close = 2131230831;
        public static final int ic_gallery_custom = 2131230832;
        public static final int ic_illustration = 2131230833;
        public static final int ic_image = 2131230834;
        public static final int ic_launcher_background = 2131230836;
        public static final int ic_launcher_foreground = 2131230837;
        public static final int ic_more_vert = 2131230841;
        public static final int ic_pdf = 2131230846;
        public static final int ic_premium = 2131230847;
        public static final int ic_settings = 2131230848;
        public static final int ic_splash = 2131230849;
        public static final int logosfinalbea = 2131230850;
        public static final int pdflogo = 2131230892;
        public static final int selector_tab_text = 2131230893;

        private drawable() {
        }
    }

    public static final class font {
        public static final int abhaya_libre_bold = 2131296256; //0x7f090000
        public static final int aguafina_script = 2131296257; //0x7f090001
        public static final int akronim = 2131296258; //0x7f090002
        public static final int montserrat = 2131296259; //0x7f090003
        public static final int new_pdf = 2131296260; //0x7f090004
        public static final int roboto_bold = 2131296261; //0x7f090005
        public static final int roboto_medium = 2131296262; //0x7f090006
        public static final int roboto_regular = 2131296263; //0x7f090007
        public static final int rubik_bold = 2131296264; //0x7f090008
        public static final int ultra = 2131296265; //0x7f090009

        private font() {
        }
    }

    public static final class id {
        public static final int btn_openPDF = 2131361890;
        public static final int btn_sharePDF = 2131361891;
        public static final int card_camera = 2131361896;
        public static final int card_file = 2131361897;
        public static final int card_gallery_pick = 2131361898;
        public static final int customer_suport = 2131361937;
        public static final int frame_main = 2131362000;
        public static final int img_RecyclerView = 2131362025;
        public static final int img_close = 2131362026;
        public static final int img_icon = 2131362027;
        public static final int img_more = 2131362028;
        public static final int img_settings = 2131362029;
        public static final int layout_selection = 2131362045;
        public static final int layout_splash = 2131362046;
        public static final int logo = 2131362055;
        public static final int more_delete = 2131362088;
        public static final int more_share = 2131362089;
        public static final int privacy_policy = 2131362153;
        public static final int progressBar = 2131362154;
        public static final int radio_rotate_0 = 2131362158;
        public static final int radio_rotate_180 = 2131362159;
        public static final int radio_rotate_270 = 2131362160;
        public static final int radio_rotate_90 = 2131362161;
        public static final int radio_rotate_group = 2131362162;
        public static final int rateus = 2131362163;
        public static final int recycler_files = 2131362166;
        public static final int tabLayout = 2131362235;
        public static final int term_and_conditon = 2131362250;
        public static final int toolbar_settings = 2131362276;
        public static final int txt_date = 2131362288;
        public static final int txt_name = 2131362289;
        public static final int txt_size = 2131362290;
        public static final int view_pager_files = 2131362298;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131558428; //0x7f0d001c
        public static final int fragment_create = 2131558445; //0x7f0d002d
        public static final int fragment_dialogue = 2131558446; //0x7f0d002e
        public static final int fragment_history = 2131558447; //0x7f0d002f
        public static final int fragment_selection = 2131558448; //0x7f0d0030
        public static final int fragment_settings = 2131558449; //0x7f0d0031
        public static final int fragment_splash = 2131558450; //0x7f0d0032
        public static final int recycler_files_iv = 2131558505; //0x7f0d0069
        public static final int recycler_view_layout = 2131558506; //0x7f0d006a

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_more = 2131623938;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472; //0x7f0f0000
        public static final int ic_launcher_round = 2131689473; //0x7f0f0001
        public static final int pdflogo = 2131689474; //0x7f0f0002
        public static final int pdflogo2 = 2131689475; //0x7f0f0003
        public static final int pdflogo2_foreground = 2131689476; //0x7f0f0004
        public static final int pdflogo2_round = 2131689477; //0x7f0f0005
        public static final int pdflogo_foreground = 2131689478; //0x7f0f0006
        public static final int pdflogo_round = 2131689479; //0x7f0f0007
        public static final int pdflogosuae = 2131689480; //0x7f0f0008
        public static final int pdflogosuae_foreground = 2131689481; //0x7f0f0009
        public static final int pdflogosuae_round = 2131689482; //0x7f0f000a

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886108;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886117;
        public static final int default_web_client_id = 2131886119;
        public static final int gcm_defaultSenderId = 2131886124;
        public static final int google_api_key = 2131886125;
        public static final int google_app_id = 2131886126;
        public static final int google_crash_reporting_api_key = 2131886127;
        public static final int google_storage_bucket = 2131886128;
        public static final int project_id = 2131886209;
        public static final int splash_app = 2131886211;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_PdfCreater = 2131952221;
        public static final int tab_text = 2131952670;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int provider_paths = 2132082690;

        private xml() {
        }
    }
}
