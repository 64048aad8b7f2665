package net.ralnetra.ui;

public final class R {
    private R() {
    }

    public static final class style {
        public static int AppTheme = 2132017164;
        public static int CaptionStyle = 2132017443;
        public static int DialogTheme = 2132017453;
        public static int DialogTitleStyle = 2132017454;
        public static int ItemHolderStyle = 2132017456;
        public static int OutlineEditText = 2132017477;
        public static int ResponsiveDialogTheme = 2132017494;
        public static int TextLabel = 2132017703;
        public static int TitleStyle = 2132017925;

        private style() {
        }
    }

    public static final class id {
        public static int ALWAYS = 2131296257;
        public static int NEVER = 2131296263;
        public static int OVER = 2131296265;
        public static int UNDER = 2131296273;
        public static int bottomsheet = 2131296372;
        public static int btn_help = 2131296383;
        public static int cl_one_line = 2131296445;
        public static int dialog = 2131296499;
        public static int dropdown = 2131296517;
        public static int frame0 = 2131296554;
        public static int frame1 = 2131296555;
        public static int frame2 = 2131296556;
        public static int frame3 = 2131296557;
        public static int frame4 = 2131296558;
        public static int frame5 = 2131296559;
        public static int frame6 = 2131296560;
        public static int frame7 = 2131296561;
        public static int frame8 = 2131296562;
        public static int item_auto_edit = 2131296599;
        public static int item_btn1 = 2131296600;
        public static int item_btn2 = 2131296601;
        public static int item_btn3 = 2131296602;
        public static int item_caption = 2131296603;
        public static int item_caption2 = 2131296604;
        public static int item_checkbox = 2131296605;
        public static int item_color = 2131296606;
        public static int item_edit = 2131296607;
        public static int item_image = 2131296608;
        public static int item_image2 = 2131296609;
        public static int item_radioButton = 2131296610;
        public static int item_seekbar = 2131296611;
        public static int item_spinner = 2131296612;
        public static int item_title = 2131296613;
        public static int item_title2 = 2131296614;
        public static int linearLayout = 2131296661;
        public static int listView = 2131296663;
        public static int ll_set = 2131296665;
        public static int ll_two_line = 2131296666;
        public static int radio_card = 2131296848;
        public static int root = 2131296869;
        public static int text = 2131296973;
        public static int text_progress = 2131296985;
        public static int title = 2131296993;
        public static int toast_icon = 2131296996;
        public static int toast_root = 2131296997;
        public static int toast_text = 2131296998;

        private id() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 2131492897;
        public static int item_2columns = 2131492934;
        public static int item_autocomp = 2131492935;
        public static int item_buttons = 2131492936;
        public static int item_calibration = 2131492937;
        public static int item_checkbox = 2131492938;
        public static int item_color = 2131492939;
        public static int item_divider = 2131492940;
        public static int item_edittext = 2131492941;
        public static int item_icon = 2131492942;
        public static int item_icon_selection = 2131492943;
        public static int item_image = 2131492944;
        public static int item_radio_card = 2131492945;
        public static int item_radiobutton = 2131492946;
        public static int item_seekbar = 2131492947;
        public static int item_spinner = 2131492948;
        public static int item_textview = 2131492949;
        public static int linearlayout = 2131492950;
        public static int toast_layout = 2131493028;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131951660;

        private string() {
        }
    }

    public static final class color {
        public static int black_text_color = 2131034149;
        public static int default_text_color = 2131034186;
        public static int error_color = 2131034229;
        public static int gray_light = 2131034236;
        public static int green_1 = 2131034237;
        public static int info_color = 2131034240;
        public static int normalColor = 2131034895;
        public static int primary = 2131034899;
        public static int success_color = 2131034917;
        public static int text_gray = 2131034930;
        public static int warning_color = 2131034933;

        private color() {
        }
    }

    public static final class font {
        public static int iran_sans = 2131230720;

        private font() {
        }
    }

    public static final class drawable {
        public static int ic_arrow_drop_down = 2131165373;
        public static int ic_arrow_drop_up = 2131165374;
        public static int ic_check = 2131165391;
        public static int ic_clear = 2131165392;
        public static int ic_drop_down = 2131165403;
        public static int ic_error_outline = 2131165404;
        public static int ic_help = 2131165412;
        public static int ic_info_outline = 2131165414;
        public static int ic_spinner_drawable = 2131165451;
        public static int toast_frame = 2131165643;

        private drawable() {
        }
    }

    public static final class attr {
        public static int spinnerMode = 2130904140;
        public static int srcCompat = 2130904152;
        public static int zoom_animateOnReset = 2130904412;
        public static int zoom_autoCenter = 2130904413;
        public static int zoom_autoResetMode = 2130904414;
        public static int zoom_doubleTapToZoom = 2130904415;
        public static int zoom_doubleTapToZoomScaleFactor = 2130904416;
        public static int zoom_maxScale = 2130904417;
        public static int zoom_minScale = 2130904418;
        public static int zoom_restrictBounds = 2130904419;
        public static int zoom_translatable = 2130904420;
        public static int zoom_zoomable = 2130904421;

        private attr() {
        }
    }

    public static final class styleable {
        public static int MaterialSpinner_android_enabled;
        public static int MaterialSpinner_android_focusable = 4;
        public static int MaterialSpinner_android_focusableInTouchMode = 5;
        public static int MaterialSpinner_android_gravity = 3;
        public static int MaterialSpinner_android_prompt = 8;
        public static int MaterialSpinner_android_src = 6;
        public static int MaterialSpinner_android_text = 7;
        public static int MaterialSpinner_android_textColor = 2;
        public static int MaterialSpinner_android_textSize = 1;
        public static int MaterialSpinner_spinnerMode = 9;
        public static int MaterialSpinner_srcCompat = 10;
        public static int ZoomView_zoom_animateOnReset;
        public static int ZoomView_zoom_autoCenter = 1;
        public static int ZoomView_zoom_autoResetMode = 2;
        public static int ZoomView_zoom_doubleTapToZoom = 3;
        public static int ZoomView_zoom_doubleTapToZoomScaleFactor = 4;
        public static int ZoomView_zoom_maxScale = 5;
        public static int ZoomView_zoom_minScale = 6;
        public static int ZoomView_zoom_restrictBounds = 7;
        public static int ZoomView_zoom_translatable = 8;
        public static int ZoomView_zoom_zoomable = 9;
        public static int[] MaterialSpinner = {16842766, 16842901, 16842904, 16842927, 16842970, 16842971, 16843033,
                16843087, 16843131, 2130904140, 2130904152};
        public static int[] ZoomView = {2130904412, 2130904413, 2130904414, 2130904415, 2130904416, 2130904417,
                2130904418, 2130904419, 2130904420, 2130904421};

        private styleable() {
        }
    }
}
