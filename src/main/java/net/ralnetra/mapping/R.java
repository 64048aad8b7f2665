package net.ralnetra.mapping;

public final class R {
    private R() {
    }
    public static final class drawable {
        private drawable() {
        }
        public static int button_compass = 2131165328;
        public static int button_compass_selector = 2131165329;
        public static int ic_arrow_up = 2131165377;
        public static int ic_compass = 2131165396;
        public static int ic_round_keyboard_arrow_up = 2131165439;
        public static int mapbutton_background = 2131165474;
        public static int mapbutton_normal = 2131165475;
        public static int mapbutton_pressed = 2131165476;
        public static int marker = 2131165477;
        public static int moon_rover = 2131165492;
        public static int scale_bar_background = 2131165629;
    }
    public static final class id {
        private id() {
        }
        public static int compassBtn = 2131296458;
        public static int mapCustomViews = 2131296672;
        public static int osm_map = 2131296809;
        public static int scaleBar = 2131296893;
        public static int scaleText = 2131296894;
    }
    public static final class layout {
        private layout() {
        }
        public static int fab_menu = 2131492914;
        public static int map_view = 2131492956;
        public static int map_view_10 = 2131492957;
    }
    public static final class string {
        private string() {
        }
        public static int app_name = 2131951660;
        public static int compass = 2131951742;
        public static int zoom_in = 2131952249;
        public static int zoom_out = 2131952250;
    }
}
