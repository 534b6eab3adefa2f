package com.xm.cmycontrol;

public final class R {
    private R(){}
    public static final class drawable {
        private drawable(){}
        public static final int clear_all = 2131099745;
    }
    public static final class id {
        private id(){}
        public static final int fl_close=2131165261;
        public static final int iv_close=2131165279;
        public static final int native_ad_container=2131165296;
        public static final int banner_container = 2131165225;
        public static final int rl_banner = 2131165313;
    }
    public static final class layout {
        private layout(){}
        public static final int banner_layout = 2131296289;
        public static final int native_ad_layout=2131296295;
    }
    public static final class string {
        private string() {
        }

        public static final int app_name = 2131492914;
    }
}
