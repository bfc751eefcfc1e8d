package com.apkfuns.xprogressdialog;

public final class R {
    private R() {}

    public static final class attr {
        public static final int heartColor                 = 2130903286;
        private attr() {}
    }

    public static final class dimen {
        public static final int padding_dialog_bg          = 2131099866;
        public static final int spot_progress_margin       = 2131099867;
        public static final int spot_progress_spot_size;
        public static final int spot_progress_width;
        static {
                spot_progress_spot_size = 2131099868;
                spot_progress_width = 2131099869;
        }
        private dimen() {}
    }

    public static final class drawable {
        public static final int bg_dialog                  = 2131165283;
        public static final int spot;
        static {
                spot                 = 2131165412;
        }
        private drawable() {}
    }

    public static final class id {
        public static final int message;
        public static final int progress;
        static {
                message              = 2131230912;
                progress             = 2131230968;
        }
        private id() {}
    }

    public static final class layout {
        public static final int view_xprogressdialog_circle_progress;
        public static final int view_xprogressdialog_heart_progress;
        public static final int view_xprogressdialog_spot;
        static {
                view_xprogressdialog_circle_progress = 2131427453;
                view_xprogressdialog_heart_progress  = 2131427454;
                view_xprogressdialog_spot = 2131427455;
        }
        private layout() {}
    }

    public static final class style {
        public static final int dialog_msg_text            = 2131755524;
        private style() {}
    }

    public static final class styleable {
        public static final int[] HeartProgressView;
        public static final int HeartProgressView_heartColor;
        static {
                HeartProgressView_heartColor = 0;
                HeartProgressView = new int[]{
                        0x7f0300f6
                };
        }
        private styleable() {}
    }
}
